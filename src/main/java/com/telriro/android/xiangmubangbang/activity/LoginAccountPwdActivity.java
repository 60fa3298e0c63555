/*
 * Handles phone-and-password login. The phone field keeps the login button enabled only while
 * StringUtils.isValidPhone accepts it. The click checks phone, password and agreement before
 * loginByPassword encrypts the password and calls LoginRepository. On success, handleLoginSuccess
 * records analytics, stores the phone and tokens in preferences, connects IM, opens either the
 * profile editor or the main screen, posts EventBus2 events and finishes. phoneNumber is the state
 * shared between the click and handleLoginSuccess. The page is registered with EventBus2 from
 * onCreate until onDestroy and closes itself on a close event with code 2.
 */
package com.telriro.android.xiangmubangbang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import app.util.Analytics;

import androidx.annotation.Nullable;

import app.binding.PhoneRegisterBinding;

import callback.CustomerServiceCallback;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.telriro.android.xiangmubangbang.base.BaseActivity;
import com.telriro.android.xiangmubangbang.model.responsedto.AccessTokenResponse;
import com.telriro.android.xiangmubangbang.view.AgreementView;

import dialog.AgreementDialog;

import model.ActivityCloseEvent;
import model.EventBus2;
import model.TypedItem;

import app.helper.LoginStatusHelper;
import app.helper.WeChatHelper;

import app.im.JuggleIMManager;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.imchat.CustomerServiceViewModel;
import app.imchat.LoginRepository;

import io.reactivex.rxjava3.functions.Consumer;

import app.util.Logger;
import app.util.PrefsHelper;
import app.util.RsaUtils;
import app.util.StringUtils;
import app.util.ToastUtils;

/**
 * 账号密码登录页
 *
 * 提供手机号+密码的登录方式。
 * 登录成功后缓存登录信息，并根据 is_perfect 跳转：
 * 取值为 0 时进入资料编辑页面（EditBasicInformationActivity），
 * 否则进入主页面（MainActivity）。
 */
public class LoginAccountPwdActivity extends BaseActivity<PhoneRegisterBinding, LoginRepository> {

    /**
     * 日志标签
     */
    public static final String TAG = "LoginAccountPwdActivity";

    /**
     * 当前输入的手机号，登录成功后用于本地缓存
     */
    public String phoneNumber;

    /**
     * 微信 OpenAPI 入口，用于拉起微信客服会话
     */
    public IWXAPI wxApi;

    @Override
    public LoginRepository createViewModel() {
        return new LoginRepository();
    }

    @Override
    public PhoneRegisterBinding createBinding() {
        return PhoneRegisterBinding.inflate(getLayoutInflater());
    }

    /**
     * EventBus2 registration happens inside onCreate and is undone only in onDestroy, so close
     * events reach the page for as long as it exists.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 处理状态栏
        setupStatusBar(this, binding.spacerView);

        // 初始化微信 API
        wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");

        // 统计页面浏览事件
        Analytics.trackEvent("page_login", "view_account");

        // 注册 EventBus 接收 ActivityCloseEvent
        EventBus2.register(this);

        // 绑定返回按钮点击事件，关闭当前页面
        binding.avatarImage.setOnTouchListener(pressListener);
        binding.avatarImage.setOnClickListener(this::onBackClicked);

        // 绑定客服入口点击事件
        binding.titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackInstrument.trackViewOnClick(v);
                // fetchCustomerService receives the view model cast to CustomerServiceViewModel
                // and reports back a corp id and chat URL, which WeChatHelper uses together with
                // wxApi.
                fetchCustomerService((CustomerServiceViewModel) viewModel, new CustomerServiceCallback() {
                    @Override
                    public void onResult(String corpId, String chatUrl) {
                        WeChatHelper.openCustomerService(LoginAccountPwdActivity.this, wxApi, corpId, chatUrl);
                    }
                });
                // 统计客服入口点击事件
                Analytics.trackEvent("login_question", "click_account");
            }
        });

        // 获取启动时携带的协议勾选状态和手机号
        boolean isAgreed = getIntent().getBooleanExtra("login_is_checked_agreement", false);
        binding.agreementView.setChecked(isAgreed);
        // The button starts disabled and is enabled here only for a prefilled phone of exactly 11
        // characters. This explicit enable is needed because the TextWatcher is attached only
        // after setText, so it never sees the prefill. A 10-character extra, for example, leaves
        // the field empty and the button disabled.
        binding.firstButton.setEnabled(false);
        String phone = getIntent().getStringExtra("login_user_phone");
        if (!TextUtils.isEmpty(phone) && 11 == phone.length()) {
            binding.phoneInput.setText(phone);
            binding.firstButton.setEnabled(true);
        }

        // 手机号输入框文本变化监听，动态更新登录按钮状态
        binding.phoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            // After every edit the button is re-enabled or disabled from isValidPhone on
            // getPhoneText, so deleting one digit of a valid number disables it again.
            @Override
            public void afterTextChanged(Editable editable) {
                // 根据手机号输入框内容动态设置登录按钮可用状态
                binding.firstButton.setEnabled(StringUtils.isValidPhone(binding.phoneInput.getPhoneText()));
            }
        });

        // 登录按钮点击事件（第一个按钮）
        binding.firstButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in order: phone present, phone valid, password present,
                // agreement. The first failure shows its message and stops the click.
                TrackInstrument.trackViewOnClick(v);
                // 统计提交登录按钮点击事件
                Analytics.trackEvent("submit_login", "click_account");
                // 获取当前输入框中的手机号
                String phone = binding.phoneInput.getPhoneText();
                // 校验手机号
                if (TextUtils.isEmpty(phone)) {
                    Toast.makeText(context, "请输入手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!StringUtils.isValidPhone(phone)) {
                    Toast.makeText(context, "手机号格式不正确", Toast.LENGTH_SHORT).show();
                    return;
                }
                // phoneNumber is assigned before the password and agreement checks, so it can hold
                // a number even if login never starts. handleLoginSuccess reads it for the masked
                // analytics value and the preference cache.
                phoneNumber = phone;
                String password = binding.codeInput.getText().toString();
                // The password is used exactly as typed, without trimming; only an empty one is
                // rejected.
                if (TextUtils.isEmpty(password)) {
                    Toast.makeText(context, "请输入密码", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Without agreement, login waits for the dialog's commit callback. The callback
                // ticks the box and logs in with the phone and password captured at this click,
                // not with whatever the fields hold later.
                if (!binding.agreementView.isAgreed()) {
                    AgreementDialog dialog = new AgreementDialog(context);
                    dialog.show();
                    dialog.setCallback(new AgreementDialog.AgreementCallback() {
                        @Override
                        public void commit() {
                            binding.agreementView.setChecked(true);
                            loginByPassword(phone, password);
                        }
                    });
                    return;
                }
                loginByPassword(phone, password);
            }
        });

        // 第二个按钮：关闭当前页面
        binding.secondButton.setOnTouchListener(pressListener);
        // A second way to close the page, with the same effect as the back button.
        binding.secondButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackInstrument.trackViewOnClick(v);
                finish();
            }
        });

        // 协议区域点击事件：按点击位置打开对应的协议 H5 页
        binding.agreementView.setOnSpanClickListener(
                new AgreementView.SpanClickListener() {
                    // protocol_type 1 opens the user agreement and 2 the privacy policy, both in
                    // H5AgreementSpecialActivity.
                    @Override
                    public void onAgreementClick() {
                        startActivity(new Intent(context, H5AgreementSpecialActivity.class)
                                .putExtra("protocol_type", 1));
                    }

                    @Override
                    public void onPrivacyClick() {
                        startActivity(new Intent(context, H5AgreementSpecialActivity.class)
                                .putExtra("protocol_type", 2));
                    }
                }
        );
    }

    /**
     * 返回按钮点击回调
     * <p>
     * 关闭当前 Activity，返回上一页。
     *
     * @param view 被点击的返回按钮
     */
    private void onBackClicked(View view) {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 注销 EventBus 注册，防止内存泄漏
        EventBus2.unregister(this);
    }

    /**
     * EventBus 事件接收方法（主线程回调）
     *
     * 接收 ActivityCloseEvent 事件，code == 2 时关闭当前页面。
     *
     * @param event 从 EventBus 发布的 ActivityCloseEvent 事件对象
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final ActivityCloseEvent event) {
        Logger.info(TAG, "onMessageEvent " + event.getCode());
        // Other codes are only logged. handleLoginSuccess posts code 2 itself so that the other
        // login pages listening for it close.
        if (event.getCode() == 2) {
            finish();
        }
    }

    /**
     * 调用账号密码登录接口
     * <p>
     * 使用加密后的密码进行登录，登录成功后调用 {@link #handleLoginSuccess}。
     *
     * @param phone    用户输入的手机号
     * @param password 用户输入的明文密码
     */
    public final void loginByPassword(String phone, String password) {
        // showLoading is paired with closeLoading at the start of both consumers, so the loading
        // state ends on success, on server rejection and on a request error.
        showLoading();

        // RsaUtils.rsaEncryptDefault encrypts the password before the request, so LoginRepository
        // receives only the encrypted string.
        String encryptedPassword = RsaUtils.rsaEncryptDefault(password);
        viewModel.loginWithPassword(phone, encryptedPassword, new Consumer<AccessTokenResponse>() {
            @Override
            public void accept(AccessTokenResponse response) throws Throwable {
                closeLoading();
                // A response that isSuccess rejects shows the server's msg and keeps the page open
                // so the user can try again.
                if (!viewModel.isSuccess(response)) {
                    ToastUtils.showToast(response.getMsg());
                    return;
                }
                handleLoginSuccess(response.getData());
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                closeLoading();
                ToastUtils.showToast("登录失败，请稍后重试");
            }
        });
    }

    /**
     * 处理登录成功逻辑
     * <p>
     * 统计登录成功事件，缓存登录信息到本地、连接 IM，
     * 并跳转到主页面或资料编辑页。
     *
     * @param data 登录接口返回的业务数据，包含 access_token、im_user_id、im_token 等
     */
    public final void handleLoginSuccess(AccessTokenResponse.Data data) {
        // 统计登录成功事件
        Map<String, Object> params = new HashMap<>();
        // The phone goes through StringUtils.maskPhone before it enters analytics; the unmasked
        // value is written only to preferences below.
        params.put("phone", StringUtils.maskPhone(phoneNumber));
        Analytics.trackEventWithParams("success_login", "state_account", params);
        Toast.makeText(context, "登录成功", Toast.LENGTH_SHORT).show();

        // The logged-in flag is set before any preference write, IM connection or navigation.
        LoginStatusHelper.getInstance().setLoggedIn(true);

        // 缓存手机号、access_token、im_user_id、im_token、im_service_admin_id 到本地
        PrefsHelper.getInstance(context).putString("bangbang_user_phone", phoneNumber);
        PrefsHelper.getInstance(context).putString("bangbang_access_token", data.getAccess_token());
        PrefsHelper.getInstance(context).putString("bangbang_im_user_id", data.getIm_user_id());
        PrefsHelper.getInstance(context).putString("bangbang_im_token", data.getIm_token());
        PrefsHelper.getInstance(context).putString("bangbang_im_service_admin_id", data.getIm_service_admin_id());

        // 使用 IM token 连接 IM
        JuggleIMManager.getInstance().connect(data.getIm_token());

        // 根据 is_perfect 字段判断跳转：
        // - 0：跳转到基础信息编辑页（EditBasicInformationActivity）
        // - 其他：跳转到主页面（MainActivity）
        int isPerfect = data.getIs_perfect();
        // Only 0 means the profile still needs basic information; any other value opens
        // MainActivity. setProfilePerfect always receives the opposite of needBasicInformation, so
        // 0 stores false and 1 stores true.
        boolean needBasicInformation = isPerfect == 0;
        LoginStatusHelper.getInstance().setProfilePerfect(!needBasicInformation);
        if (needBasicInformation) {
            startActivity(new Intent(context, EditBasicInformationActivity.class));
        } else {
            startActivity(new Intent(context, MainActivity.class));
        }
        // 发送事件更新我的页面
        EventBus2.post(new TypedItem(1, "login success and update mine."));
        // 通知其他登录页面关闭
        EventBus2.post(new ActivityCloseEvent(2));
        // 发送实名认证状态更新事件
        EventBus2.post(new TypedItem(2, "Real auth success and update mine."));
        // After the events are posted, the auth page is closed through LoginStatusHelper and this
        // page finishes last.
        onLoginComplete();
        finish();
        Logger.info(TAG, "login success and finish activity.");
    }

    /**
     * Closes the one-key login auth page, which may still lie under the login pages, once the
     * login has gone through.
     */
    public final void onLoginComplete() {
        // Uses the same LoginStatusHelper singleton that received the logged-in and profile flags
        // in handleLoginSuccess.
        LoginStatusHelper.getInstance().finishAuthActivity2();
    }
}
