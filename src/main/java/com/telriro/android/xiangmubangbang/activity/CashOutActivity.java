/*
 * Runs the withdrawal form. It shows the balance passed in through EXTRA_AMOUNT, restores the
 * Alipay and bank-card details saved in PrefsHelper, and lets the user switch between the two
 * payout types held in accountType. On confirm it saves the current type's details, checks the
 * amount against the balance and a 50 minimum, checks the required fields, then asks
 * WithdrawRepository to text a code to the stored user phone. A successful reply opens
 * CashOutCodeActivity with the amount and payout details. When that screen later posts an
 * ActivityCloseEvent of type 4, this form receives it through EventBus2 and finishes.
 */
package com.telriro.android.xiangmubangbang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;

import app.binding.FormBinding2;
import app.imchat.WithdrawRepository;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.telriro.android.xiangmubangbang.base.BaseActivity;

import androidx.annotation.Nullable;

import model.ActivityCloseEvent;
import model.EventBus2;

import java.math.BigDecimal;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.util.Logger;
import app.util.PrefsHelper;
import app.util.ToastUtils;

// 提现界面：输入金额、选择收款方式(支付宝/银行卡)、填写收款信息
public class CashOutActivity extends BaseActivity<FormBinding2, WithdrawRepository> {

    public static final String TAG = "CashOutActivity";
    /**
     * Intent key for the balance string. The string is shown as-is, copied by the fill-all button
     * and parsed with Double.parseDouble on confirm, so a value that does not parse sends the
     * confirm check down its fallback path.
     */
    public static final String EXTRA_AMOUNT = "my_amount";

    // [金额输入框的数字限制过滤器（限制整数位数和小数位数）]
    public static class DecimalInputFilter implements InputFilter {
        public final Pattern pattern;

        public DecimalInputFilter(int maxIntegerDigits, int maxDecimalDigits) {
            // Accepts up to maxIntegerDigits digits, optionally followed by a dot and up to
            // maxDecimalDigits digits, or a dot with decimals and no integer part. With (9, 2):
            // "123.45", ".5", "12." and "" match, while "123.456" and a 10-digit integer do not.
            String regex = "^([0-9]{0," + maxIntegerDigits + "}((\\.[0-9]{0," + maxDecimalDigits + "})?)|(\\.[0-9]{0," + maxDecimalDigits + "}))$";
            this.pattern = Pattern.compile(regex);
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, android.text.Spanned dest, int dstart, int dend) {
            // Builds the text as it would read after the edit: the part of dest before dstart,
            // then the whole inserted source, then the part of dest after dend.
            String currentText = dest.subSequence(0, dstart).toString() +
                    source.toString() +
                    dest.subSequence(dend, dest.length()).toString();
            // Returning null keeps the edit and returning "" drops it. For example, with "12.3" in
            // the field, typing "4" gives "12.34", which is kept; typing "5" next gives "12.345",
            // which fails, so the field stays "12.34".
            if (pattern.matcher(currentText).matches()) {
                return null;
            }
            return "";
        }
    }

    /**
     * Kept as the raw string from the Intent, because the fill-all button copies it verbatim and
     * only the confirm handler parses it.
     */
    public String amount;          // 当前剩余余额（字符串形式）
    /**
     * Starts at 1 to match the Alipay box that loadSavedAccounts checks. selectAccountType returns
     * early when the requested type equals this value.
     */
    public int accountType = 1;    // 当前选中的收款方式（1为支付宝，2为银行卡）

    @Override
    public FormBinding2 createBinding() {
        return FormBinding2.inflate(getLayoutInflater());
    }

    @Override
    public WithdrawRepository createViewModel() {
        return new WithdrawRepository();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 适配状态栏
        setupStatusBar(this, binding.divider);
        // Registered here and unregistered in onDestroy, so the bus drops its reference to this
        // activity once it is destroyed.
        EventBus2.register(this);

        // 关闭按钮
        binding.toolbar.setOnCloseClickListener(this::finish);

        // 获取剩余余额并显示
        amount = getIntent().getStringExtra(EXTRA_AMOUNT);
        binding.hintText.setText("余额 ¥ " + amount);
        // 加载之前保存的收款信息到界面
        loadSavedAccounts();
        // 设置各按钮事件监听
        setupListeners();
        // 选中支付宝收款方式
        selectAccountType(1, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus2.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ActivityCloseEvent event) {
        Logger.info(TAG, "onMessageEvent " + event.getType());
        // Type 4 is the event CashOutCodeActivity posts after a successful withdrawal request, so
        // this form closes along with the code screen.
        if (event.getType() == 4) {
            finish();
        }
    }

    // ========================数据初始化========================

    // [从SharedPreferences恢复上次填写的收款方式（支付宝/银行卡）信息]
    private void loadSavedAccounts() {
        // 默认勾选支付宝
        binding.agreeCheckBox.setChecked(true, false);
        // 金额输入框限制最多9位整数+2位小数
        binding.addressInput.setFilters(new InputFilter[]{new DecimalInputFilter(9, 2)});

        // 恢复支付宝账号/姓名
        String alipayAc = PrefsHelper.getInstance(context).getString("bangbang_alipay_account", "");
        // The input names do not match their content. nameInput holds the Alipay account,
        // phoneInput the Alipay name, emailInput the bank account, passwordInput the holder name
        // and codeInput the bank name. saveAccountInfo and openCashOutCode use the same mapping,
        // so any change must be made in all three places.
        binding.nameInput.setText(alipayAc);
        String alipayAcName = PrefsHelper.getInstance(context).getString("bangbang_alipay_account_name", "");
        binding.phoneInput.setText(alipayAcName);
        // 恢复银行卡账号/姓名/银行
        String bankAc = PrefsHelper.getInstance(context).getString("bangbang_bank_account", "");
        binding.emailInput.setText(bankAc);
        String bankAcName = PrefsHelper.getInstance(context).getString("bangbang_bank_account_name", "");
        binding.passwordInput.setText(bankAcName);
        String bankNameStr = PrefsHelper.getInstance(context).getString("bangbang_bank_name", "");
        binding.codeInput.setText(bankNameStr);
    }

    // ========================事件处理========================

    // [将当前界面填写的收款信息保存到本地]
    public final void saveAccountInfo(int type) {
        // Type 1 writes the Alipay pair and any other value writes the bank trio. Only the current
        // type's keys are written, so the other type's stored values stay as they were. The values
        // are trimmed before being stored.
        if (type == 1) {
            String accountStr = binding.nameInput.getText().toString().trim();
            String nameStr = binding.phoneInput.getText().toString().trim();
            PrefsHelper.getInstance(context).putStringAsync("bangbang_alipay_account", accountStr);
            PrefsHelper.getInstance(context).putStringAsync("bangbang_alipay_account_name", nameStr);
        } else {
            String accountStr = binding.emailInput.getText().toString().trim();
            String nameStr = binding.passwordInput.getText().toString().trim();
            String bankNameStr = binding.codeInput.getText().toString().trim();
            PrefsHelper.getInstance(context).putStringAsync("bangbang_bank_account", accountStr);
            PrefsHelper.getInstance(context).putStringAsync("bangbang_bank_account_name", nameStr);
            PrefsHelper.getInstance(context).putStringAsync("bangbang_bank_name", bankNameStr);
        }
    }

    // [为各个交互控件设置点击事件]
    public final void setupListeners() {
        // submitButton serves as the fill-all control here; its click copies the whole balance
        // into the amount input.
        binding.submitButton.setOnTouchListener(pressListener);
        // 提现"全部"按钮：将剩余全部余额填入金额输入框
        binding.submitButton.setOnClickListener(v -> {
            TrackInstrument.trackViewOnClick(v);
            String amountAll = String.valueOf(amount);
            binding.addressInput.setText(amountAll);
            // Moves the cursor to the end of the inserted balance so the user can keep typing
            // after it.
            binding.addressInput.setSelection(amountAll.length());
        });

        // 支付宝收款方式按钮：切换为支付宝模式
        binding.rowThree.setOnClickListener(v -> {
            TrackInstrument.trackViewOnClick(v);
            selectAccountType(1, true);
        });
        // 银行卡收款方式按钮：切换为银行卡模式
        binding.rowFour.setOnClickListener(v -> {
            TrackInstrument.trackViewOnClick(v);
            selectAccountType(2, true);
        });

        // 提现确认按钮：校验输入后发送验证码并打开输入验证码页面
        binding.confirmButton.setOnClickListener(v -> {
            // Details are saved before any check runs, so entered details are kept for the next
            // visit even when validation below stops the request.
            TrackInstrument.trackViewOnClick(v);
            // 保存当前方式的收款信息到本地
            saveAccountInfo(accountType);

            // 校验提现金额合法性
            String amountStr = binding.addressInput.getText().toString().trim();
            if (TextUtils.isEmpty(amountStr)) {
                ToastUtils.showToast("请输入提现金额");
                return;
            }
            double amountDbl, balance;
            try {
                // Both parses share one try block. If either throws, the fallback sets the amount
                // to 50 and the balance to 0, so the next check sees 50 > 0 and shows the
                // insufficient-balance toast.
                amountDbl = Double.parseDouble(amountStr);
                balance = Double.parseDouble(amount);
            } catch (Exception e) {
                Logger.error(TAG, "parseDouble error.");
                amountDbl = 50; balance = 0;
            }
            // Example: with a balance of "120.00", an input of "130" stops at the balance check,
            // "30" stops at the minimum check, and "50" passes both, since the minimum comparison
            // is strict.
            if (amountDbl > balance) {
                ToastUtils.showToast("余额不足");
                return;
            }
            if (amountDbl < 50) {
                ToastUtils.showToast("单笔金额不得低于50元");
                return;
            }

            // 根据选中的方式校验对应收款信息是否填写完整
            if (accountType == 1) {
                // Only the selected type's fields are required. The hidden type's inputs are not
                // checked.
                if (TextUtils.isEmpty(binding.nameInput.getText().toString().trim())) {
                    ToastUtils.showToast("请输入支付宝账号");
                    return;
                }
                if (TextUtils.isEmpty(binding.phoneInput.getText().toString().trim())) {
                    ToastUtils.showToast("请输入支付宝姓名");
                    return;
                }
            } else {
                if (TextUtils.isEmpty(binding.emailInput.getText().toString().trim())) {
                    ToastUtils.showToast("请输入银行卡账号");
                    return;
                }
                if (TextUtils.isEmpty(binding.passwordInput.getText().toString().trim())) {
                    ToastUtils.showToast("请输入开户姓名");
                    return;
                }
                if (TextUtils.isEmpty(binding.codeInput.getText().toString().trim())) {
                    ToastUtils.showToast("请输入开户行全名");
                    return;
                }
            }

            // 获取当前登录用户手机号，请求发送提现验证码
            String userPhone = PrefsHelper.getInstance(context).getString("bangbang_user_phone", "");
            // An empty stored phone ends the flow with only a log entry; the user sees no toast.
            if (TextUtils.isEmpty(userPhone)) {
                Logger.error(TAG, "user phone is empty.");
                return;
            }
            binding.addressInput.clearFocus();
            requestVerifyCode(userPhone);
        });
    }

    // [打开验证码界面，通过Intent传递用户手机号、金额和收款信息]
    public final void openCashOutCode(String userPhone) {
        // Reads the amount from the input again when the code request succeeds, rather than
        // reusing the value checked in the click handler.
        String amountStr = binding.addressInput.getText().toString().trim();

        // BigDecimal keeps the scale but drops leading zeros: "0050.10" becomes "50.10". This
        // normalised string is the amount the code screen submits.
        BigDecimal decimal = new BigDecimal(amountStr);

        String amount2 = decimal.toString();

        Logger.error(TAG, "amountStr= " + amount2);

        // CashOutCodeActivity reads these extras through the same constants and picks which
        // account fields to read from EXTRA_ACCOUNT_TYPE.
        Intent intent = new Intent(context, CashOutCodeActivity.class);
        intent.putExtra(CashOutCodeActivity.EXTRA_USER_PHONE, userPhone);
        intent.putExtra(CashOutCodeActivity.EXTRA_AMOUNT, amount2);
        intent.putExtra(CashOutCodeActivity.EXTRA_ACCOUNT_TYPE, accountType);

        // 根据收款方式携带对应的账号和姓名信息
        if (accountType == 1) {
            String accountStr = binding.nameInput.getText().toString().trim();
            String nameStr = binding.phoneInput.getText().toString().trim();
            intent.putExtra(CashOutCodeActivity.EXTRA_ALIPAY_ACCOUNT, accountStr);
            intent.putExtra(CashOutCodeActivity.EXTRA_ALIPAY_ACCOUNT_NAME, nameStr);
        } else {
            String accountStr = binding.emailInput.getText().toString().trim();
            String nameStr = binding.passwordInput.getText().toString().trim();
            String bankNameStr = binding.codeInput.getText().toString().trim();
            intent.putExtra(CashOutCodeActivity.EXTRA_BANK_ACCOUNT, accountStr);
            intent.putExtra(CashOutCodeActivity.EXTRA_BANK_ACCOUNT_NAME, nameStr);
            intent.putExtra(CashOutCodeActivity.EXTRA_BANK_NAME, bankNameStr);
        }
        startActivity(intent);
    }

    // ========================选择器和验证码UI========================

    // [切换收款方式（支付宝/银行卡），更新单选框和输入区域的显示状态]
    public final void selectAccountType(int type, boolean exeAnim) {
        // Because accountType starts at 1, the call with 1 from onCreate returns here. The initial
        // checkbox state therefore comes from loadSavedAccounts and the layout.
        if (accountType == type) return; // 避免重复切换
        accountType = type;
        // type: 1=支付宝, 2=银行卡
        if (type == 1) {
            // 选中支付宝：勾选支付宝框，取消银行卡框，显示支付宝输入区
            binding.agreeCheckBox.setChecked(true, exeAnim);
            binding.noticeCheckBox.setChecked(false, exeAnim);
            binding.rowOne.setVisibility(View.VISIBLE);
            binding.rowTwo.setVisibility(View.GONE);
        } else {
            // 选中银行卡：取消支付宝框，勾选银行卡框，显示银行卡输入区
            binding.agreeCheckBox.setChecked(false, exeAnim);
            binding.noticeCheckBox.setChecked(true, exeAnim);
            binding.rowOne.setVisibility(View.GONE);
            binding.rowTwo.setVisibility(View.VISIBLE);
        }
    }

    // ========================API调用========================

    // [调用API发送提现验证码短信到指定手机号]
    public final void requestVerifyCode(String userPhone) {
        // The loading indicator is closed in both the response callback and the error callback.
        showLoading();
        viewModel.requestCode(userPhone, response -> {
            // 关闭加载动画
            closeLoading();

            // On failure the server message is preferred, with a generic text used when the
            // message is empty.
            boolean ok = viewModel.isSuccess(response);
            if (ok == false) {
                if (!TextUtils.isEmpty(response.getMsg())) {
                    ToastUtils.showToast(response.getMsg());
                } else {
                    ToastUtils.showToast("获取失败，请稍后重试");
                }
                return;
            }

            ToastUtils.showToast("短信验证码已发送");
            // The code screen opens only after the server accepts the request. This form stays
            // open beneath it until the close event arrives.
            openCashOutCode(userPhone);
        }, throwable -> {
            // The error path only logs and closes the loading indicator, with no toast.
            Logger.error(TAG, "getPhoneCode error: " + throwable.toString());
            // 关闭加载动画
            closeLoading();
        });
    }
}
