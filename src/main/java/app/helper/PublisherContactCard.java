/*
 * Fills a settings contact card from the user profile fetched through UserProfileApi. init wires
 * the card click to the profile editor and starts the request. A successful response with data
 * goes to bindData, which records the WeChat id and QR code counts and writes the text, avatar,
 * verification icon and company line. dataLoaded and the two counts start at false and 0 and
 * change only in bindData, so hasContactInfo reports false until a response has been bound.
 * dispose releases the pending request.
 */
package app.helper;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import app.imchat.UserProfileApi;

import com.telriro.android.xiangmubangbang.activity.EditPersonalInformationActivityV2;
import com.telriro.android.xiangmubangbang.model.responsedto.UserInfoResponse;

import java.util.List;

import app.util.ImageLoader;
import app.util.Logger;
import app.util.StringUtils;

/**
 * 发布者联系方式卡片辅助类。
 * 负责从 server 拉取用户信息并填充联系方式卡片视图。
 */
public class PublisherContactCard {

    public static final String TAG = "PublisherContactCard";

    public final Context context;
    public final app.binding.SettingsBinding binding;
    public final UserProfileApi contactRepository = new UserProfileApi();

    /** 服务器是否已成功返回联系方式数据 */
    public boolean dataLoaded = false;
    /** 已完善微信号数量（来自服务器，用于 hasContactInfo 判断） */
    public int wechatIdCount = 0;
    /** 已完善二维码数量（来自服务器，用于 hasContactInfo 判断） */
    public int qrCodeCount = 0;

    public PublisherContactCard(Context context, app.binding.SettingsBinding binding) {
        this.context = context;
        this.binding = binding;
    }

    /** 初始化卡片点击事件并拉取最新数据。 */
    public void init() {
        // The method reference matches View.OnClickListener, so tapping the item opens the profile
        // editor. The fetch starts right away and does not wait for a click.
        binding.itemLayout.setOnClickListener(this::openEditProfile);
        loadUserInfo();
    }

    /** 释放网络请求订阅。 */
    public void dispose() {
        contactRepository.disposeRequest();
    }

    /** 服务器是否已返回数据 */
    public boolean isDataLoaded() {
        return dataLoaded;
    }

    /**
     * 判断当前是否已填写任意联系方式。
     * 依据服务器返回的微信号/二维码数量判断。
     */
    public boolean hasContactInfo() {
        // The counts stay 0 after a failed or unsuccessful request. Callers can therefore tell "no
        // contact info" apart from "not loaded" only by also checking isDataLoaded.
        return wechatIdCount > 0 || qrCodeCount > 0;
    }

    /** 打开个人信息编辑页。 */
    public final void openEditProfile(View view) {
        context.startActivity(new android.content.Intent(context, EditPersonalInformationActivityV2.class));
    }

    /**
     * 从服务器拉取用户信息并绑定到卡片视图。
     */
    public void loadUserInfo() {
        // 请求用户信息接口，响应成功后绑定数据。
        contactRepository.fetchUserInfo("", new io.reactivex.rxjava3.functions.Consumer<UserInfoResponse>() {
            // Responses that fail isSuccess or carry no data are ignored without logging, leaving
            // the card and flags unchanged.
            @Override
            public void accept(UserInfoResponse userInfoResponse) throws Throwable {
                // 首先判断响应是否成功
                if (contactRepository.isSuccess(userInfoResponse) && userInfoResponse.getData() != null) {
                    // 获取响应数据
                    UserInfoResponse.Data data = userInfoResponse.getData();
                    // 绑定数据到卡片视图
                    bindData(data);
                }
            }
            // 失败回调-记录错误日志
        }, new io.reactivex.rxjava3.functions.Consumer<Throwable>() {
            // Errors are only logged: dataLoaded stays false and no retry is made.
            @Override
            public void accept(Throwable throwable) throws Throwable {
                // 记录错误日志
                Logger.error(TAG, "refresh error: " + throwable);
            }
        });
    }

    /**
     * 把真实用户数据映射到联系方式卡片的文案与图标。
     *
     * @param data 用户信息。
     */
    public final void bindData(UserInfoResponse.Data data) {
        // 标记数据已从服务器加载完成
        dataLoaded = true;
        // 从服务器响应记录联系方式数量，用于 hasContactInfo 判断
        List<String> wechatIds = data.getWechat_ids();
        List<String> qrCodes = data.getWechat_qrcodes();
        // A null list counts as 0. For example, two WeChat ids and a null QR list give the text
        // "已完善2个微信号 | 0个二维码".
        wechatIdCount = wechatIds == null ? 0 : wechatIds.size();
        qrCodeCount = qrCodes == null ? 0 : qrCodes.size();
        // 联系方式数量文案
        binding.text3.setText("已完善" + wechatIdCount + "个微信号 | " + qrCodeCount + "个二维码");
        // 加载头像
        String headPic = StringUtils.nullToEmpty(data.getHead_pic());
        // With no head picture, the avatar view keeps whatever image it already had.
        if (!TextUtils.isEmpty(headPic)) {
            ImageLoader.loadWithPlaceholder(headPic, binding.avatar);
        }
        // 设置昵称
        String nickname = StringUtils.nullToEmpty(data.getNickname());
        binding.text8.setText(TextUtils.isEmpty(nickname) ? "未设置" : nickname);
        // 设置认证图标的显示状态
        binding.icon1.setVisibility(data.isCloud_auth() ? View.VISIBLE : View.GONE);
        // 构建公司信息文案
        String company = StringUtils.nullToEmpty(data.getCompany());
        String position = StringUtils.nullToEmpty(data.getPosition());
        // 设置公司信息文案
        String companyInfo;
        // Example: company "A" and position "B" give "A · B". If only one is present, that value
        // is used alone. If neither is present, the result is an empty string, which hides text1
        // below.
        if (!TextUtils.isEmpty(company) && !TextUtils.isEmpty(position)) {
            companyInfo = company + " · " + position;
        } else {
            companyInfo = company + position;
        }
        // 设置公司信息文案
        if (TextUtils.isEmpty(companyInfo)) {
            // Visibility is set in both branches, so binding again after the data changes shows or
            // hides the line correctly.
            binding.text1.setVisibility(View.GONE);
        } else {
            binding.text1.setVisibility(View.VISIBLE);
            binding.text1.setText(companyInfo);
        }
    }

}
