/*
 * Replaces the account's phone number in two steps: the user enters a new number and requests an
 * SMS code for it, then submits the code to confirm. onCreate loads and masks the current number,
 * then wires titleText to check the new number and call requestSmsCode, and wires confirmButton to
 * call changePhone. newPhone carries the checked number from the first step to the second, so
 * confirmation needs a prior code request. On success the new number is written back under the
 * same preferences key it was read from, and the screen closes. The countdown helper is created on
 * the first successful send and released in onDestroy.
 */
package com.telriro.android.xiangmubangbang.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import app.binding.PhoneBindBinding;
import app.helper.CountdownButtonHelper;
import app.imchat.SmsRepository;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.telriro.android.xiangmubangbang.base.BaseActivity;
import com.telriro.android.xiangmubangbang.model.BaseResponse;

import androidx.annotation.Nullable;

import io.reactivex.rxjava3.functions.Consumer;

import app.util.PrefsHelper;
import app.util.StringUtils;
import app.util.ToastUtils;

public class SettingsChangePhoneActivity extends BaseActivity<PhoneBindBinding, SmsRepository> {

    public static final String TAG = "SettingsChangePhoneActivity";
    /**
     * Set by loadCurrentPhone. It is empty when nothing is stored, and that turns off the
     * same-number check below.
     */
    public String currentPhone;
    /**
     * Set as soon as a number passes the checks, before the SMS reply is known; confirmation uses
     * it as the target number.
     */
    public String newPhone;
    public CountdownButtonHelper countdown;

    @Override
    public SmsRepository createViewModel() {
        return new SmsRepository();
    }

    @Override
    public PhoneBindBinding createBinding() {
        return PhoneBindBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupStatusBar(this, binding.contentView);
        binding.toolbar.setOnCloseClickListener(this::finish);

        loadCurrentPhone();
        binding.titleText.setOnTouchListener(pressListener);
        binding.titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TrackInstrument.trackViewOnClick(view);
                String phone = binding.phoneEdit.getPhoneText();
                if (TextUtils.isEmpty(phone)) {
                    Toast.makeText(context, "请输入新手机号码", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!StringUtils.isValidPhone(phone)) {
                    Toast.makeText(context, "手机号格式不正确", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Entering the stored number again is rejected. The check is skipped when no
                // number is stored.
                if (!TextUtils.isEmpty(currentPhone)){
                    if(currentPhone.equals(phone)){
                        Toast.makeText(context, "该手机号已注册", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }

                // Because this assignment happens before the reply arrives, a failed send still
                // leaves newPhone set, and confirm will go ahead with it.
                newPhone = phone;
                requestSmsCode(newPhone);
            }
        });
        binding.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TrackInstrument.trackViewOnClick(view);
                // This guard only shows that a number was accepted locally, not that a code was
                // delivered.
                if (TextUtils.isEmpty(newPhone)){
                    ToastUtils.showToast("请先获取验证码");
                    return;
                }
                String code = binding.codeEdit.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    Toast.makeText(context, "请输入验证码", Toast.LENGTH_SHORT).show();
                    return;
                }
                changePhone(newPhone,code);
            }
        });
    }

    private void loadCurrentPhone() {
        currentPhone = PrefsHelper.getInstance(context).getString("bangbang_user_phone", "");
        binding.subtitleText.setText(StringUtils.maskPhone(currentPhone));
    }

    public final void changePhone(String phone, String code) {
        showLoading();
        // verifySmsCode takes the code first and the phone second, the reverse of changePhone's
        // own parameters.
        viewModel.verifySmsCode(code, phone, new Consumer<BaseResponse>() {
            @Override
            public void accept(BaseResponse response) throws Throwable {
                closeLoading();
                if (!viewModel.isSuccess(response)) {
                    String msg = response.getMsg();
                    if (!TextUtils.isEmpty(msg)){
                        ToastUtils.showToast(msg);
                    } else {
                        ToastUtils.showToast("修改失败，请重试");
                    }
                    return;
                }
                // Saves the field newPhone, not the phone parameter. The two are the same when
                // this is called from confirmButton.
                PrefsHelper.getInstance(context).putString("bangbang_user_phone", newPhone);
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

    private void requestSmsCode(String phone){
        showLoading();
        viewModel.sendSmsCode(phone, new Consumer<BaseResponse>() {
            @Override
            public void accept(BaseResponse response) throws Throwable {
                closeLoading();
                if (!viewModel.isSuccess(response)) {
                    // The server's message is preferred, with a fixed fallback when it is empty or
                    // null. Only success starts the countdown.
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
                // Errors close the loading indicator and show nothing.
                closeLoading();
            }
        });
    }

    private void startCountdown() {
        if (countdown == null) {
            countdown = new CountdownButtonHelper(binding.titleText);
        }
        countdown.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countdown != null){
            countdown.destroy();
            countdown = null;
        }
    }
}
