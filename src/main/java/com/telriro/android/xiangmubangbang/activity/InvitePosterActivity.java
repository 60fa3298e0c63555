/*
 * Builds the invitation poster screen: avatar, nickname and VIP colour come from local
 * preferences, while a repository request supplies an invite link and a list of background image
 * URLs. A successful response fills the three background fields, using fixed fallback URLs when
 * fewer than three arrive. It then selects the first template and starts encoding the link as a QR
 * bitmap on an IO thread, which is shown on the main thread. The three template buttons switch
 * between the stored backgrounds through selectTab. The share and save buttons capture the scroll
 * view as a bitmap and hand it to WeChat sharing or the gallery. mQrCodeDisposable holds the
 * running QR task, and disposeQrTask releases it once the task yields a bitmap or an error.
 */
package com.telriro.android.xiangmubangbang.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;

import app.binding.MineFragmentBinding8;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.UMShareAPI;
import com.telriro.android.xiangmubangbang.base.BaseActivity;
import com.telriro.android.xiangmubangbang.model.responsedto.InvitePosterResponse;

import app.helper.ThemeColorHelper;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import com.google.zxing.common.BitMatrix;

import com.google.zxing.qrcode.QRCodeWriter;

import encoder.BitmapEncoder;

import app.imchat.InvitePosterRepository;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import app.util.ImageLoader;
import app.util.Logger;
import app.util.PrefsHelper;
import app.util.ScreenUtils;
import app.util.ShareUtils;
import app.util.StringUtils;
import app.util.ToastUtils;

/**
 * 邀请海报页
 * <p>
 * 提供邀请好友的海报分享功能，支持按钮切换模板、微信分享和本地保存。
 * 页面加载后获取邀请码和背景图列表，并使用邀请码生成专属二维码。
 */
@SuppressLint("ClickableViewAccessibility")
public class InvitePosterActivity extends BaseActivity<MineFragmentBinding8, InvitePosterRepository> {

    /**
     * 日志标签
     */
    public static final String TAG = "InvitePosterActivity";

    /**
     * 海报区域宽高比（宽/高）
     */
    public static final float POSTER_RATIO = 0.743f;

    /**
     * 第一个模板背景图 URL
     */
    public String mFirstBackground;

    /**
     * 第二个模板背景图 URL
     */
    public String mSecondBackground;

    /**
     * 第三个模板背景图 URL
     */
    public String mThirdBackground;

    /**
     * 微信 OpenAPI 入口，用于分享到微信
     */
    public IWXAPI wxApi;

    /**
     * 二维码生成任务的 Disposable 引用，用于取消任务
     */
    public io.reactivex.rxjava3.disposables.Disposable mQrCodeDisposable;

    /**
     * Supplies the repository that loadInvitePoster reaches through viewModel; a new instance is
     * made each time this is called.
     */
    @Override
    public InvitePosterRepository createViewModel() {
        return new InvitePosterRepository();
    }

    /**
     * Inflates the layout whose views (photo, avatar, text1 to text6, button1 to button3,
     * scrollView) the rest of the class reaches through binding.
     */
    @Override
    public MineFragmentBinding8 createBinding() {
        return MineFragmentBinding8.inflate(getLayoutInflater());
    }

    /**
     * The steps run in a fixed order: status bar, WeChat API, close button, poster ratio,
     * listeners, user info, then the poster request. The request goes last so the template buttons
     * already have their listeners when its callback selects the first template.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 处理状态栏
        setupStatusBar(this, binding.divider);

        // 初始化微信 API
        wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");

        // 设置关闭按钮点击事件
        binding.toolbar.setOnCloseClickListener(this::finish);

        // 设置海报预览区域宽高比
        binding.photo.setRatio(POSTER_RATIO);

        // 绑定点击事件
        bindClickListeners();

        // 绑定用户信息（头像和昵称）
        bindUserInfo();

        // 加载邀请海报列表
        loadInvitePoster();
    }

    /**
     * 绑定用户信息到海报预览区域
     * <p>
     * 从本地存储中获取用户头像和昵称，并应用到海报预览中。
     * 根据VIP/SVIP状态设置昵称颜色。
     */
    public final void bindUserInfo() {
        // 从本地存储获取用户信息
        String userPic = PrefsHelper.getInstance(context).getString("bangbang_user_pic", "");
        String nickName = PrefsHelper.getInstance(context).getString("bangbang_user_nike_name", "");
        // Both VIP flags default to 0 when the preference is missing, and both go to
        // ThemeColorHelper, which picks the nickname colour from their combination.
        int isVip = PrefsHelper.getInstance(context).getInt("bangbang_is_vip", 0);
        int isSvip = PrefsHelper.getInstance(context).getInt("bangbang_is_svip", 0);

        // 加载头像
        ImageLoader.loadWithPlaceholder(userPic, binding.avatar);

        // 设置昵称
        binding.text4.setText(nickName);

        // 根据VIP/SVIP状态设置昵称颜色
        int color = ThemeColorHelper.getThemeColor(context, isSvip, isVip);
        binding.text4.setTextColor(color);
    }

    /**
     * 调用接口获取邀请海报列表
     * <p>
     * 返回数据包含 qr_code（邀请码）和 background_img_list（背景图列表）。
     * 使用邀请码生成二维码并展示。
     */
    private void loadInvitePoster() {
        // When isSuccess rejects the response nothing happens, so the poster keeps no background
        // and no QR code; a null data object is only logged with the same result.
        viewModel.loadInvitePoster(new Consumer<InvitePosterResponse>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void accept(InvitePosterResponse response) throws Throwable {
                if (viewModel.isSuccess(response)) {
                    InvitePosterResponse.Data data = response.getData();
                    if (data == null) {
                        Logger.error(TAG, "data is null.");
                        return;
                    }

                    List<String> backgroundList = data.getBackground_img_list();
                    // A null or empty list falls back to all three fixed URLs, so selectTab always
                    // finds a value once a successful response has been handled.
                    if (backgroundList == null || backgroundList.isEmpty()) {
                        // 空数据容错：使用默认背景图
                        mFirstBackground = "https://cdn.example/Background/1.png";
                        mSecondBackground = "https://cdn.example/Background/2.png";
                        mThirdBackground = "https://cdn.example/Background/3.png";
                    } else {
                        int size = backgroundList.size();

                        // Each size keeps the server's images first and fills the rest from fixed
                        // URLs. For example, a list of two sets the first two fields from indices
                        // 0 and 1 and the third from the fixed URL. A list of five uses indices 0,
                        // 1 and 2 and ignores the rest.
                        switch (size) {
                            case 1:
                                // 仅1张：第一个使用接口返回的图，其余使用默认图
                                mFirstBackground = backgroundList.get(0);
                                mSecondBackground = "https://cdn.example/Background/2.png";
                                mThirdBackground = "https://cdn.example/Background/3.png";
                                break;
                            case 2:
                                // 2张：使用接口两张，第三个使用默认图
                                mFirstBackground = backgroundList.get(0);
                                mSecondBackground = backgroundList.get(1);
                                mThirdBackground = "https://cdn.example/Background/3.png";
                                break;
                            // Reached only for sizes of three or more, because the empty case was
                            // handled above, so get(2) is always in range here.
                            default:
                                mFirstBackground = backgroundList.get(0);
                                mSecondBackground = backgroundList.get(1);
                                mThirdBackground = backgroundList.get(2);
                                break;
                        }
                    }

                    // 默认选中第一个
                    selectTab(0);

                    // 使用邀请码生成二维码
                    binding.text1.setText("邀请码" + StringUtils.nullToEmpty(extractShareUserId(data.getQr_code())));
                    // The QR code encodes the whole link, while the label set just above shows
                    // only the digits extracted from it, or nothing when extraction fails. For
                    // example, a link ending in share_user_id=123&x=1 shows 邀请码123.
                    generateQrCode(data.getQr_code());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                // Network or parsing failures are only logged; the screen stays without a
                // background or QR code until the activity is reopened.
                Logger.error(TAG, "getInvitePosterList error: " + throwable);
            }
        });
    }

    /**
     * 绑定所有点击事件
     */
    private void bindClickListeners() {
        // 模板选择：按钮1
        binding.button1.setOnTouchListener(pressListener);
        // Each template button pairs the shared pressListener with a click handler that first
        // records the tap through TrackInstrument and then selects its own index (0, 1 or 2).
        binding.button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackInstrument.trackViewOnClick(v);
                selectTab(0);
            }
        });

        // 模板选择：按钮2
        binding.button2.setOnTouchListener(pressListener);
        binding.button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackInstrument.trackViewOnClick(v);
                selectTab(1);
            }
        });

        // 模板选择：按钮3
        binding.button3.setOnTouchListener(pressListener);
        binding.button3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackInstrument.trackViewOnClick(v);
                selectTab(2);
            }
        });

        // 分享到微信好友
        binding.text5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The capture is taken from binding.scrollView as currently drawn, so the shared
                // image contains whichever template, nickname and QR code are on screen at the
                // moment of the tap.
                TrackInstrument.trackViewOnClick(v);
                // 截图分享
                Bitmap bitmap = ScreenUtils.captureView(binding.scrollView);
                // A null capture ends the click with a toast, and nothing is passed to ShareUtils.
                if (bitmap == null) {
                    ToastUtils.showToast("分享失败");
                    return;
                }

                // 使用 ShareUtils 分享图片
                ShareUtils.shareImageToWeChat(context, wxApi, bitmap, 1);
            }
        });

        // 分享到朋友圈
        binding.text6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same capture as the friend share; only the final argument differs, 2 here for
                // Moments against 1 above.
                TrackInstrument.trackViewOnClick(v);
                // 截图分享
                Bitmap bitmap = ScreenUtils.captureView(binding.scrollView);
                if (bitmap == null) {
                    ToastUtils.showToast("分享失败");
                    return;
                }

                // 使用 ShareUtils 分享图片到朋友圈
                ShareUtils.shareImageToWeChat(context, wxApi, bitmap, 2);
            }
        });

        // 保存图片到相册
        binding.text3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same scroll-view capture as sharing; the boolean from saveToGallery
                // alone decides which toast appears.
                TrackInstrument.trackViewOnClick(v);
                // 截图保存
                Bitmap bitmap = ScreenUtils.captureView(binding.scrollView);
                if (bitmap == null) {
                    ToastUtils.showToast("保存失败");
                    return;
                }

                // 保存到相册
                boolean success = ScreenUtils.saveToGallery(bitmap, context);
                if (success) {
                    ToastUtils.showToast("保存成功");
                } else {
                    ToastUtils.showToast("保存失败");
                }
            }
        });
    }

    /**
     * 从邀请码中提取分享用户ID
     * <p>
     * 邀请码为带查询参数的链接，需要提取 share_user_id 参数的数字值。
     *
     * @param qrCode 邀请码链接
     * @return 提取到的用户ID，如果未找到则返回null
     */
    public final String extractShareUserId(String qrCode) {
        // Returns null for a null or empty link, for a link without the share_user_id= marker, and
        // for a value that is not all digits.
        if (qrCode == null || qrCode.isEmpty()) {
            return null;
        }

        // 查找 share_user_id= 的位置
        String prefix = "share_user_id=";
        int index = qrCode.indexOf(prefix);
        if (index == -1) {
            return null;
        }

        // 提取 share_user_id 后面直到 & 或结尾的内容
        int startIndex = index + prefix.length();
        // The search for & starts after the marker, so only the value's own terminator ends it.
        // For example, a?share_user_id=42&b=1 gives 42, while a?share_user_id=4x has no & and
        // yields 4x, which the digit check below rejects.
        int endIndex = qrCode.indexOf("&", startIndex);
        if (endIndex == -1) {
            endIndex = qrCode.length();
        }

        String userId = qrCode.substring(startIndex, endIndex);

        // 验证是否为纯数字
        if (userId.matches("\\d+")) {
            return userId;
        }

        return null;
    }

    /**
     * 根据二维码内容生成二维码图片并显示
     * <p>
     * 在后台线程生成二维码，回到主线程显示。
     *
     * @param qrCode 二维码内容（包含邀请码的链接）
     */
    private void generateQrCode(String qrCode) {
        // An empty or null link is logged and no task starts, so mQrCodeDisposable keeps whatever
        // it held before.
        if (TextUtils.isEmpty(qrCode)) {
            Logger.error(TAG, "qrCode is null.");
            return;
        }

        // Encoding runs on the IO scheduler and the result is delivered on the Android main
        // thread, where the ImageView may be touched. The subscription is stored so disposeQrTask
        // can release it.
        mQrCodeDisposable = Observable.just(qrCode)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .map(new Function<String, Bitmap>() {
                    @Override
                    public Bitmap apply(String qrCode) throws Throwable {
                        // Runs on the IO thread chosen above, keeping the 512 by 512 encoding off
                        // the main thread.
                        return createQrBitmap(qrCode);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Bitmap>() {
                    @Override
                    public void accept(Bitmap bitmap) throws Throwable {
                        // The stream carries a single bitmap, so once it arrives the subscription
                        // is disposed and the field is set back to null.
                        disposeQrTask();

                        if (bitmap != null) {
                            binding.text2.setImageBitmap(bitmap);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        // Errors are neither logged nor shown here; the QR view keeps its previous
                        // content and only the subscription is released.
                        disposeQrTask();
                    }
                });
    }

    /**
     * 创建二维码 Bitmap
     *
     * @param content 二维码内容
     * @return 二维码 Bitmap，失败时返回 null
     */
    private Bitmap createQrBitmap(String content) {
        if (TextUtils.isEmpty(content)) {
            return null;
        }

        // 生成二维码
        QRCodeWriter writer = new QRCodeWriter();
        try {
            // Width and height are both 512 pixels; passing null hints leaves ZXing's QRCodeWriter
            // at its default settings.
            int size = 512; // 二维码尺寸
            BitMatrix bitMatrix = writer.encode(content, BarcodeFormat.QR_CODE, size, size, null);
            // Only WriterException is caught and turned into null; any other exception thrown
            // during encoding propagates to the caller, here the Rx error consumer.
            return new BitmapEncoder().createBitmap(bitMatrix);
        } catch (WriterException e) {
            Logger.error(TAG, "encodeAsBitmap error.");
            return null;
        }
    }

    /**
     * 切换当前选中的模板
     * <p>
     * 更新按钮选中态和海报区域显示的背景图片。
     *
     * @param index 要选中的标签索引，范围 0~2
     */
    private void selectTab(int index) {
        // 根据索引选择背景图
        String backgroundImg = "";
        // Indices outside 0 to 2 load an empty string. A click that arrives before the response
        // has filled the fields passes null to ImageLoader.loadUrl.
        switch (index) {
            case 0:
                backgroundImg = mFirstBackground;
                break;
            case 1:
                backgroundImg = mSecondBackground;
                break;
            case 2:
                backgroundImg = mThirdBackground;
                break;
            default:
                backgroundImg = "";
                break;
        }

        // 加载背景图
        ImageLoader.loadUrl(backgroundImg, binding.photo);

        // 更新按钮选中态
        binding.button1.setSelected(index == 0);
        // Each button is selected only when its own index matches, so a valid index leaves exactly
        // one selected and an invalid one leaves none.
        binding.button2.setSelected(index == 1);
        binding.button3.setSelected(index == 2);
    }

    /**
     * 取消二维码生成任务，释放 Disposable 引用
     */
    public void disposeQrTask() {
        // Repeated calls, or calls after the task is already disposed, do nothing; the field is
        // nulled only when a live subscription is disposed here.
        if (mQrCodeDisposable != null && !mQrCodeDisposable.isDisposed()) {
            mQrCodeDisposable.dispose();
            mQrCodeDisposable = null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is passed on to UMShareAPI after the base class has handled it, so
        // the Umeng share SDK receives results for the screens it opened.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
