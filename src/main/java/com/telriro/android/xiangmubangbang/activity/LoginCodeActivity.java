/*
 * Collects a phone number and asks the repository to send an SMS code, then opens
 * LoginInputCodeActivity with that number on success. The send button is enabled only while the
 * field holds a valid phone. Sending also requires the agreement to be checked, either already or
 * by accepting AgreementDialog, which checks it and then continues. Other controls go back, open
 * WeChat customer service, switch to password login carrying the phone and agreement state, or
 * open the agreement and privacy pages. The page stays registered on EventBus2 from onCreate to
 * onDestroy, so a later successful login can close it with ActivityCloseEvent code 2.
 */
package com.telriro.android.xiangmubangbang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;

import app.binding.PhoneLoginBinding;
import app.helper.WeChatHelper;
import app.imchat.LoginRepository;

import callback.CustomerServiceCallback;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.telriro.android.xiangmubangbang.base.BaseActivity;
import com.telriro.android.xiangmubangbang.model.BaseResponse;
import com.telriro.android.xiangmubangbang.view.AgreementView;

import dialog.AgreementDialog;

import io.reactivex.rxjava3.functions.Consumer;

import model.EventBus2;
import model.ActivityCloseEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.util.Analytics;

import app.util.Logger;
import app.util.StringUtils;
import app.util.ToastUtils;

/**
 * 手机号登录页面：输入手机号获取短信验证码。
 */
public class LoginCodeActivity extends BaseActivity<PhoneLoginBinding, LoginRepository> {

    public static final String TAG = "LoginCodeActivity";
    public IWXAPI wxApi;

    @Override
    public LoginRepository createViewModel() {
        return new LoginRepository();
    }

    @Override
    public PhoneLoginBinding createBinding() {
        return PhoneLoginBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupStatusBar(LoginCodeActivity.this, binding.spacerView);
        wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        // Paired with the unregister call in onDestroy. Without this registration, the close event
        // posted after a successful login would not reach this page.
        EventBus2.register(this);
        Analytics.trackEvent("page_register", "view_account");
        // The field is cleared and the button disabled so the page starts in the same state
        // afterTextChanged produces for an empty field.
        binding.phoneInput.setText("");
        binding.secondButton.setEnabled(false);
        binding.avatarImage.setOnTouchListener(pressListener);
        binding.avatarImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackInstrument.trackViewOnClick(v);
                finish();
            }
        });
        binding.titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackInstrument.trackViewOnClick(v);
                // WeChat opens only after the ids come back, while the analytics event below is
                // logged at click time, before that.
                fetchCustomerService(viewModel, new CustomerServiceCallback() {
                    @Override
                    public void onResult(String serviceAdminId, String agentId) {
                        WeChatHelper.openCustomerService(LoginCodeActivity.this, wxApi, serviceAdminId, agentId);
                    }
                });
                Analytics.trackEvent("login_question", "click_account");
            }
        });
        binding.phoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Rechecked on every edit, so the button follows the current text: enabled for a
                // valid number, and disabled again as soon as the number stops being valid.
                binding.secondButton.setEnabled(StringUtils.isValidPhone(binding.phoneInput.getPhoneText()));
            }
        });
        binding.secondButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackInstrument.trackViewOnClick(v);
                Analytics.trackEvent("submit_register", "click_account");
                String phone = binding.phoneInput.getPhoneText();
                // The checks run in order (empty, then format, then agreement), and only the first
                // one that fails is reported.
                if (TextUtils.isEmpty(phone)) {
                    Toast.makeText(context, "请输入手机号", Toast.LENGTH_SHORT).show();
                } else if (!StringUtils.isValidPhone(phone)) {
                    Toast.makeText(context, "手机号格式不正确", Toast.LENGTH_SHORT).show();
                } else if (!binding.agreementView.isAgreed()) {
                    AgreementDialog dialog = new AgreementDialog(context);
                    dialog.show();
                    // Only commit is handled. It checks the agreement box and sends the code, so a
                    // later tap goes straight to requestPhoneCode.
                    dialog.setCallback(new AgreementDialog.AgreementCallback() {
                        @Override
                        public void commit() {
                            binding.agreementView.setChecked(true);
                            requestPhoneCode(phone);
                        }
                    });
                } else {
                    requestPhoneCode(phone);
                }
            }
        });
        binding.firstButton.setOnTouchListener(pressListener);
        binding.firstButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackInstrument.trackViewOnClick(v);
                String phone = binding.phoneInput.getPhoneText();
                Intent intent = new Intent(context, LoginAccountPwdActivity.class);
                // An empty or invalid number is not passed to the password page, while the
                // agreement flag is passed in every case.
                if (!TextUtils.isEmpty(phone) && StringUtils.isValidPhone(phone)) {
                    intent.putExtra("login_user_phone", phone);
                }
                intent.putExtra("login_is_checked_agreement", binding.agreementView.isAgreed());
                startActivity(intent);
            }
        });
        binding.agreementView.setOnSpanClickListener(new AgreementView.SpanClickListener() {
            @Override
            public void onAgreementClick() {
                // protocol_type 1 is sent from the agreement link and 2 from the privacy link.
                startActivity(new Intent(context, H5AgreementSpecialActivity.class)
                        .putExtra("protocol_type", 1));
            }

            @Override
            public void onPrivacyClick() {
                startActivity(new Intent(context, H5AgreementSpecialActivity.class)
                        .putExtra("protocol_type", 2));
            }
        });
    }

    /**
     * Shows the loading view, sends the phone through submitEncrypted, and closes the loading view
     * on every reply and every error. On success it toasts and opens the code-entry page with the
     * phone under EXTRA_USER_PHONE. Otherwise it shows the server message, or a generic retry
     * message when that message is empty.
     */
    private void requestPhoneCode(String phone) {
        showLoading();
        viewModel.submitEncrypted(phone, new Consumer<BaseResponse>() {
            @Override
            public void accept(BaseResponse response) throws Throwable {
                closeLoading();
                if (viewModel.isSuccess(response)) {
                    ToastUtils.showToast("短信验证码已发送");
                    startActivity(new Intent(context, LoginInputCodeActivity.class).putExtra(LoginInputCodeActivity.EXTRA_USER_PHONE, phone));
                } else {
                    if (!TextUtils.isEmpty(response.getMsg())) {
                        ToastUtils.showToast(response.getMsg());
                    } else {
                        ToastUtils.showToast("获取失败，请稍后重试");
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                // Errors are logged and shown with the same generic retry message used for an
                // empty server reply.
                Logger.error(TAG, "getPhoneCode error: " + throwable.toString());
                ToastUtils.showToast("获取失败，请稍后重试");
                closeLoading();
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus2.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ActivityCloseEvent event) {
        Logger.info(TAG, "onMessageEvent " + event.getCode());
        // Only close code 2 finishes this page; any other code is logged and ignored.
        if (event.getCode() == 2) {
            finish();
        }
    }

}
