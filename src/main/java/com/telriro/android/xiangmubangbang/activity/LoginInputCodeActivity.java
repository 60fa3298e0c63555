/*
 * Takes the SMS code for the phone passed in by LoginCodeActivity and logs in with it. Once the
 * split field is full, loginWithSms is called. On success, saveLoginInfo stores the session,
 * routes to the profile editor or the main page, posts the events that close the other login
 * pages, and finishes. The resend link is disabled at start and its countdown begins at once. A
 * successful resend restarts the same CountdownButtonHelper, and onDestroy releases it.
 */
package com.telriro.android.xiangmubangbang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;

import app.binding.EditNoteBinding;
import app.helper.CountdownButtonHelper;
import app.helper.LoginStatusHelper;
import app.im.JuggleIMManager;
import app.imchat.LoginRepository;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.king.view.splitedittext.SplitEditText;
import com.telriro.android.xiangmubangbang.base.BaseActivity;
import com.telriro.android.xiangmubangbang.model.BaseResponse;
import com.telriro.android.xiangmubangbang.model.responsedto.AccessTokenResponse;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

import model.ActivityCloseEvent;
import model.EventBus2;
import model.TypedItem;

import app.util.Analytics;

import app.util.Logger;
import app.util.PrefsHelper;
import app.util.StringUtils;
import app.util.ToastUtils;

/**
 * 手机验证码登录页面。
 */
public class LoginInputCodeActivity extends BaseActivity<EditNoteBinding, LoginRepository> {

    public static final String TAG = "LoginInputCodeActivity";
    public static final String EXTRA_USER_PHONE = "user_phone";

    /**
     * Set only from the intent extra. When the extra is missing this stays null, both the login
     * and resend requests are sent with a null phone, and the title keeps its layout text.
     */
    public String userPhone;
    /**
     * Created lazily by startCountDownTimer and reused for every resend; onDestroy calls destroy()
     * on it and then sets it to null.
     */
    public CountdownButtonHelper countDownHelper;

    @Override
    public LoginRepository createViewModel() {
        return new LoginRepository();
    }

    @Override
    public EditNoteBinding createBinding() {
        return EditNoteBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupStatusBar(LoginInputCodeActivity.this, binding.divider);
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra(EXTRA_USER_PHONE)) {
            userPhone = intent.getStringExtra(EXTRA_USER_PHONE);
            binding.titleText.setText("验证码已通过短信发送至" + StringUtils.maskPhone(userPhone));
        }
        bindListeners();
        // Made disabled and unclickable before the countdown starts, so the code cannot be
        // requested again right away.
        binding.hintText.setEnabled(false);
        binding.hintText.setClickable(false);
        startCountDownTimer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownHelper != null) {
            countDownHelper.destroy();
            countDownHelper = null;
        }
    }

    private void bindListeners() {
        binding.iconImage.setOnTouchListener(pressListener);
        binding.iconImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackInstrument.trackViewOnClick(v);
                finish();
            }
        });
        binding.editText.setOnTextInputListener(new SplitEditText.OnTextInputListener() {
            @Override
            public void onTextInputCompleted(String text) {
                // Fires once every cell of the split field is filled, and the entered text is sent
                // as the captcha.
                verifyCodeRequest(text);
                Analytics.trackEvent("submit_login", "click_account");
            }

            @Override
            public void onTextInputChanged(String text, int pos) {

            }
        });
        binding.hintText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackInstrument.trackViewOnClick(v);
                resendCodeRequest(userPhone);
            }
        });
    }


    private void verifyCodeRequest(String captcha) {
        showLoading();
        // A failed reply shows the server message. An error only closes the loading view, with no
        // message shown.
        viewModel.loginWithSms(userPhone, captcha,
                new Consumer<AccessTokenResponse>() {
                    @Override
                    public void accept(AccessTokenResponse response) throws Throwable {
                        closeLoading();
                        if (viewModel.isSuccess(response)) {
                            saveLoginInfo(response.getData());
                        } else {
                            ToastUtils.showToast(response.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        closeLoading();
                    }
                });
    }


    private void resendCodeRequest(String phone) {
        showLoading();
        viewModel.submitEncrypted(phone, new Consumer<BaseResponse>() {
            @Override
            public void accept(BaseResponse response) throws Throwable {
                closeLoading();
                if (viewModel.isSuccess(response)) {
                    ToastUtils.showToast("短信验证码已发送");
                    // Restarts the countdown on the existing helper instead of creating a second
                    // one.
                    startCountDownTimer();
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
                closeLoading();
                ToastUtils.showToast("获取失败，请稍后重试");
            }
        });
    }


    private void saveLoginInfo(AccessTokenResponse.Data data) {
        Map<String, Object> map = new HashMap<>();
        // The phone used here and stored below comes from the intent, not from the reply.
        map.put("phone", StringUtils.maskPhone(userPhone));
        Analytics.trackEventWithParams("success_login", "state_account", map);
        Toast.makeText(context, "登录成功", Toast.LENGTH_SHORT).show();
        LoginStatusHelper.getInstance().setLoggedIn(true);
        PrefsHelper.getInstance(context).putString("bangbang_user_phone", userPhone);
        PrefsHelper.getInstance(context).putString("bangbang_access_token", data.getAccess_token());
        PrefsHelper.getInstance(context).putString("bangbang_im_user_id", data.getIm_user_id());
        PrefsHelper.getInstance(context).putString("bangbang_im_token", data.getIm_token());
        PrefsHelper.getInstance(context).putString("bangbang_im_service_admin_id", data.getIm_service_admin_id());
        JuggleIMManager.getInstance().connect(data.getIm_token());
        // An is_perfect of 0 sets the profile-perfect flag to false and opens
        // EditBasicInformationActivity. Any other value sets the flag to true and opens
        // MainActivity.
        boolean isPerfect = data.getIs_perfect() == 0;
        LoginStatusHelper.getInstance().setProfilePerfect(!isPerfect);
        if (isPerfect) {
            startActivity(new Intent(context, EditBasicInformationActivity.class));
        } else {
            startActivity(new Intent(context, MainActivity.class));
        }
        EventBus2.post(new TypedItem(1, "login success and update mine."));
        //关闭所有登录相关的页面
        EventBus2.post(new ActivityCloseEvent(2));
        EventBus2.post(new TypedItem(2, "Real auth success and update mine."));
        onLoginSucceeded();
        // This page has no subscriber for the close event posted above, so it finishes itself
        // here.
        finish();
        Logger.info(TAG, "login success and finish activity.");
    }

    private void startCountDownTimer() {
        if (countDownHelper == null) {
            // The helper is bound to binding.hintText, the same view whose click sends
            // resendCodeRequest.
            countDownHelper = new CountdownButtonHelper(binding.hintText);
        }
        countDownHelper.start();
    }

    /**
     * Closes the one-key login auth page, which may still lie under the login pages, once the
     * login has gone through.
     */
    public final void onLoginSucceeded() {
        LoginStatusHelper.getInstance().finishAuthActivity2();
    }

}
