/*
 * Lets the user set a new password after proving control of the stored phone number with an SMS
 * code. onCreate shows the masked phone read from preferences and wires two clicks: firstText
 * calls requestSmsCode, and submitButton checks the code and password before calling
 * changePassword. Both network calls show a loading indicator and close it in both the success and
 * the error consumer. The countdown helper is created on the first successful code request and
 * released in onDestroy.
 */
package com.telriro.android.xiangmubangbang.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import app.binding.ToolbarPageBinding;
import app.helper.CountdownButtonHelper;
import app.imchat.SmsRepository;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.telriro.android.xiangmubangbang.base.BaseActivity;
import com.telriro.android.xiangmubangbang.model.BaseResponse;

import androidx.annotation.Nullable;

import io.reactivex.rxjava3.functions.Consumer;

import app.util.PrefsHelper;
import app.util.RsaUtils;
import app.util.StringUtils;
import app.util.ToastUtils;

public class SettingsChangePasswordActivity extends BaseActivity<ToolbarPageBinding, SmsRepository> {

    /**
     * Created only after a code is sent, so it stays null if no request ever succeeded; onDestroy
     * checks for that.
     */
    public CountdownButtonHelper countdown;

    @Override
    public SmsRepository createViewModel() {
        return new SmsRepository();
    }

    @Override
    public ToolbarPageBinding createBinding() {
        return ToolbarPageBinding.inflate(getLayoutInflater());
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupStatusBar(this, binding.headerDivider);
        binding.toolbar.setOnCloseClickListener(this::finish);

        // The value is read once here and captured by the click listener. The empty default means
        // a missing phone is still passed to maskPhone and to sendSmsCode, as an empty string.
        String phone = PrefsHelper.getInstance(context).getString("bangbang_user_phone", "");
        binding.secondText.setText(StringUtils.maskPhone(phone));

        binding.firstText.setOnTouchListener(pressListener);
        binding.firstText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TrackInstrument.trackViewOnClick(view);
                requestSmsCode(phone);
            }
        });
        binding.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TrackInstrument.trackViewOnClick(view);
                // The field bound as nameInput is read as the SMS code and trimmed; the password
                // field below is not trimmed, so spaces count toward its length.
                String code = binding.nameInput.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    Toast.makeText(context, "请输入验证码", Toast.LENGTH_SHORT).show();
                    return;
                }
                String password = binding.emailInput.getText().toString();
                if (TextUtils.isEmpty(password)) {
                    Toast.makeText(context, "请输入新密码", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Only lengths below six are rejected: a five-character password stops here, while
                // a six-character one passes.
                if (password.length() < 6) {
                    Toast.makeText(context, "新密码要大于6位", Toast.LENGTH_SHORT).show();
                    return;
                }
                changePassword(code, password);
            }
        });
    }

    private void requestSmsCode(String phone) {
        showLoading();
        viewModel.sendSmsCode(phone, new Consumer<BaseResponse>() {
            @Override
            public void accept(BaseResponse response) throws Throwable {
                closeLoading();
                // A failed reply shows the server's own message and falls back to a fixed text
                // when that message is empty or null. The countdown starts only on success, so a
                // failed request never starts the timer.
                if (!viewModel.isSuccess(response)) {
                    String msg = response.getMsg();
                    if (!TextUtils.isEmpty(msg)) {
                        ToastUtils.showToast(msg);
                    } else {
                        ToastUtils.showToast("获取失败，请稍后重试");
                    }
                    return;
                }
                ToastUtils.showToast("短信验证码已发送");
                startCountdown();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                // Errors only close the loading indicator, and no message is shown.
                closeLoading();
            }
        });
    }

    private void startCountdown() {
        if (countdown == null) {
            countdown = new CountdownButtonHelper(binding.firstText);
        }
        countdown.start();
    }

    private void changePassword(String code, String password) {
        showLoading();
        // The password is encrypted with RsaUtils first, so resetPassword receives only the
        // encrypted form, never the typed text.
        String ep = RsaUtils.rsaEncryptDefault(password);
        viewModel.resetPassword(code, ep, new Consumer<BaseResponse>() {
            @Override
            public void accept(BaseResponse response) throws Throwable {
                closeLoading();
                // Unlike the code request, a failed reset ignores the server message and shows a
                // fixed text. Success closes the screen.
                if (!viewModel.isSuccess(response)) {
                    ToastUtils.showToast("修改失败，请重试");
                    return;
                }
                ToastUtils.showToast("修改成功");
                finish();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                closeLoading();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulling the field after destroy means a later call to this method skips the helper.
        if (countdown != null){
            countdown.destroy();
            countdown = null;
        }
    }
}
