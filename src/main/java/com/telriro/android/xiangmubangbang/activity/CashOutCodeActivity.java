/*
 * Second step of a withdrawal. It takes the amount, user phone and payout details that
 * CashOutActivity put in the Intent, shows the amount and the phone, and starts a countdown on the
 * resend control. When the split code input is filled, the code goes to WithdrawRepository's
 * Alipay or bank withdrawal call, chosen by accountTypeCode. On success it shows a toast, posts
 * ActivityCloseEvent(4) so the form closes too, and finishes. The resend control asks for a new
 * code and, if the request succeeds, restarts the same countdown helper.
 */
package com.telriro.android.xiangmubangbang.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import app.binding.VerifyCodeBinding;
import app.helper.CountdownButtonHelper;
import app.imchat.WithdrawRepository;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.king.view.splitedittext.SplitEditText;
import com.telriro.android.xiangmubangbang.base.BaseActivity;

import androidx.annotation.Nullable;

import model.ActivityCloseEvent;
import model.EventBus2;

import app.util.StringUtils;
import app.util.ToastUtils;

// 提现验证码界面：用户输入短信验证码确认提现，支持重发验证码，提交后完成提现申请
public class CashOutCodeActivity extends BaseActivity<VerifyCodeBinding, WithdrawRepository> {

    public static final String TAG = "CashOutCodeActivity";
    /**
     * These key strings are read back through the same constants that CashOutActivity uses when it
     * fills the Intent.
     */
    public static final String EXTRA_USER_PHONE = "user_phone";         // 用户手机号
    public static final String EXTRA_AMOUNT = "amount";                 // 提现金额
    public static final String EXTRA_ACCOUNT_TYPE = "account_type";     // 收款方式类型(1=支付宝,2=银行卡)
    public static final String EXTRA_ALIPAY_ACCOUNT = "alipay_account"; // 支付宝账号
    public static final String EXTRA_ALIPAY_ACCOUNT_NAME = "alipay_account_name"; // 支付宝姓名
    public static final String EXTRA_BANK_ACCOUNT = "bank_account";     // 银行卡账号
    public static final String EXTRA_BANK_ACCOUNT_NAME = "bank_account_name";   // 银行卡开户名
    public static final String EXTRA_BANK_NAME = "bank_name";           // 银行名称

    public String userPhone;           // 用户手机号
    public String amount;              // 提现金额（字符串形式）
    /**
     * Created on first use in startCountdown and reused for every resend. onDestroy destroys it
     * and sets it to null.
     */
    public CountdownButtonHelper countDownHelper;
    public int accountTypeCode = 1;    // 收款方式：1=支付宝，2=银行卡
    public String alipayAccount;       // 支付宝账号
    public String alipayAccountName;   // 支付宝姓名
    public String bankAccount;         // 银行卡账号
    public String bankAccountName;     // 银行卡开户人姓名
    public String bankName;            // 开户行名称

    @Override
    public WithdrawRepository createViewModel() {
        return new WithdrawRepository();
    }

    @Override
    public VerifyCodeBinding createBinding() {
        return VerifyCodeBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 从Intent中读取传入的提现相关参数
        readIntentExtras(getIntent());
        // 设置界面交互
        setupListeners();
        // 验证码发送按钮初始置灰
        binding.sendText.setEnabled(false);
        // The resend control starts disabled because the previous screen has just sent a code.
        // Only the countdown helper's handling of this view can make it usable again.
        binding.sendText.setClickable(false);
        // 启动倒计时
        startCountdown();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownHelper != null) {
            countDownHelper.destroy();
            countDownHelper = null;
        }
    }

    // ========================数据初始化========================

    // [从Intent中读取所有提现相关数据并填充到界面]
    public final void readIntentExtras(Intent intent) {
        // A null intent leaves every field at its default, so amount and userPhone stay null.
        if (intent == null) return;

        // 读取并显示提现金额
        amount = intent.getStringExtra(EXTRA_AMOUNT);
        binding.timerText.setText(amount);

        // 读取用户手机号并脱敏显示
        userPhone = intent.getStringExtra(EXTRA_USER_PHONE);
        binding.hintText.setText("验证码已发送到" + StringUtils.maskPhone(userPhone));

        // 读取收款方式，使用对应字段
        accountTypeCode = intent.getIntExtra(EXTRA_ACCOUNT_TYPE, 1);
        if (accountTypeCode == 1) {
            alipayAccount = intent.getStringExtra(EXTRA_ALIPAY_ACCOUNT);
            alipayAccountName = intent.getStringExtra(EXTRA_ALIPAY_ACCOUNT_NAME);
        } else {
            bankAccount = intent.getStringExtra(EXTRA_BANK_ACCOUNT);
            bankAccountName = intent.getStringExtra(EXTRA_BANK_ACCOUNT_NAME);
            bankName = intent.getStringExtra(EXTRA_BANK_NAME);
        }
    }

    // ========================事件处理========================

    // [为各个交互控件设置点击事件]
    @SuppressLint("ClickableViewAccessibility")
    private void setupListeners() {
        // 返回：点击后关闭当前界面
        binding.rootLayout.setOnTouchListener(pressListener);
        binding.rootLayout.setOnClickListener(this::onBackClick);
        // 验证码输入框：输入完成后自动调用submitVerification提交
        binding.codeInput.setOnTextInputListener(new SplitEditText.OnTextInputListener() {
            @Override
            public void onTextInputCompleted(String value) {
                // Called once every box of the split input is filled, so submission starts with no
                // separate confirm tap.
                submitVerification(value);
            }

            @Override
            public void onTextInputChanged(String value, int oldLength) {
            }
        });

        // 重发按钮：重新请求验证码短信
        binding.sendText.setOnClickListener(v -> {
            TrackInstrument.trackViewOnClick(v);
            requestVerifyCode(userPhone);
        });
    }

    // [返回上一页]
    public final void onBackClick(View view) {
        finish();
    }

    // ========================验证码提交========================

    // [用户输入完成验证码后，根据收款方式调用支付宝或银行卡提现API]
    public final void submitVerification(String code) {
        // 判断用户选择的收款方式
        if (accountTypeCode == 1) {
            // Any value other than 1 takes the bank path, matching the branch in readIntentExtras.
            submitAlipayCash(code);
        } else {
            submitBankCash(code);
        }
    }

    // [调用支付宝提现API，传入金额、验证码、支付宝账号和姓名]
    public final void submitAlipayCash(String verifyCode) {
        showLoading();
        // Sends the amount string exactly as received in the Intent, already normalised by
        // CashOutActivity through BigDecimal.
        viewModel.withdrawToAlipay(amount, verifyCode,
                alipayAccount, alipayAccountName, response -> {
                    // 关闭加载动画
                    closeLoading();

                    boolean ok = viewModel.isSuccess(response);
                    if (ok == false) {
                        // Unlike requestVerifyCode, this shows the server message directly, with
                        // no fallback text when it is empty.
                        ToastUtils.showToast(response.getMsg());
                        return;
                    }

                    // 提现申请成功处理
                    onSubmitSucceeded();
                }, throwable -> {
                    // 关闭加载动画
                    closeLoading();
                });
    }

    // [调用银行卡提现API，传入金额、验证码和银行卡信息]
    public final void submitBankCash(String verifyCode) {
        showLoading();
        // Mirrors the Alipay call, with the bank trio in place of the Alipay pair. The error
        // callback only closes the loading indicator, with no message.
        viewModel.withdrawToBank(amount, verifyCode,
                bankAccount, bankAccountName, bankName, response -> {
                    // 关闭加载动画
                    closeLoading();

                    boolean ok = viewModel.isSuccess(response);
                    if (ok == false) {
                        ToastUtils.showToast(response.getMsg());
                        return;
                    }

                    // 提现申请成功处理
                    onSubmitSucceeded();
                }, throwable -> {
                    // 关闭加载动画
                    closeLoading();
                });
    }

    // ========================状态刷新========================

    // [启动验证码倒计时，首次发送和重发时各调用一次]
    public final void startCountdown() {
        // Built once, around sendText, and reused on every later call.
        if (countDownHelper == null) {
            countDownHelper = new CountdownButtonHelper(binding.sendText, "s");
        }
        countDownHelper.start();
    }

    // [提现成功：显示吐司、发布界面关闭事件通知上一页、结束当前界面]
    public final void onSubmitSucceeded() {
        // The event is posted before finish. CashOutActivity finishes on type 4, so both
        // withdrawal screens close together.
        Toast.makeText(context, "提现申请成功，请耐心等待审核", Toast.LENGTH_SHORT).show();
        // 发布类型为4的事件，通知CashOutActivity关闭
        EventBus2.post(new ActivityCloseEvent(4));
        finish();
    }

    // ========================API调用========================

    // [调用API重新发送验证码短信，发送成功后重启倒计时]
    private void requestVerifyCode(String userPhone) {
        showLoading();
        viewModel.requestCode(userPhone, response -> {
            // 关闭加载动画
            closeLoading();

            boolean ok = viewModel.isSuccess(response);
            if (ok == false) {
                if (!TextUtils.isEmpty(response.getMsg())) {
                    ToastUtils.showToast(response.getMsg());
                } else {
                    ToastUtils.showToast("获取失败，请稍后重试");
                }
                return;
            }

            // 提示已发送并重新开始倒计时
            ToastUtils.showToast("短信验证码已发送");
            // The countdown restarts only when the server confirms the resend.
            startCountdown();
        }, throwable -> {
            // 关闭加载动画
            closeLoading();
            // Unlike the error path in CashOutActivity's request, this one also shows the generic
            // failure toast.
            ToastUtils.showToast("获取失败，请稍后重试");
        });
    }
}
