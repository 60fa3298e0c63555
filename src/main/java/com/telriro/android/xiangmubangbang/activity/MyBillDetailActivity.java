package com.telriro.android.xiangmubangbang.activity;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.adapter.BillListAdapter;
import app.binding.MineDetailBinding;
import app.imchat.BaseRepository;
import app.util.StringUtils;
import app.util.TimeUtils;

import com.telriro.android.xiangmubangbang.base.BaseActivity;
import com.telriro.android.xiangmubangbang.model.responsedto.MyBillListResponse;

/**
 * 账单详情。MyBillListActivity opens it only for a bill row that carries withdraw_info, and passes
 * the row's change_type and withdraw_info as extras. It shows the withdrawal the bill records.
 */
public class MyBillDetailActivity extends BaseActivity<MineDetailBinding, BaseRepository> {

    public static final String TAG = "MyBillDetailActivity";

    public int changeType;
    public MyBillListResponse.Data.Item.WithdrawInfo withdrawInfo;

    @Override
    public MineDetailBinding createBinding() {
        return MineDetailBinding.inflate(getLayoutInflater());
    }

    /**
     * Everything shown arrives in the intent, so no repository is needed.
     */
    @Override
    public BaseRepository createViewModel() {
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupStatusBar(this, binding.divider);
        binding.toolbar.setOnCloseClickListener(this::finish);

        changeType = getIntent().getIntExtra("change_type", 0);
        withdrawInfo = (MyBillListResponse.Data.Item.WithdrawInfo) getIntent().getSerializableExtra("withdraw_info");
        // The type name and the sign of the amount follow the bill list's own rules.
        BillListAdapter names = new BillListAdapter();
        binding.label1.setText(names.getTypeName(changeType));
        if (withdrawInfo == null) {
            return;
        }
        binding.label2.setText(names.formatSignedAmount(changeType, StringUtils.nullToEmpty(withdrawInfo.getAmount())));
        // The same status and account words as the withdrawal record list.
        if (withdrawInfo.getStatus() == 0) {
            binding.label4.setText("等待到账");
        } else if (withdrawInfo.getStatus() == 1) {
            binding.label4.setText("已到账");
        } else if (withdrawInfo.getStatus() == 2) {
            binding.label4.setText("提现失败");
        }
        binding.label6.setText(withdrawInfo.getAccount_type() == 1 ? "支付宝" : "银行卡");
        // The payee's name, then (bank card only) the bank, then the account.
        StringBuilder account = new StringBuilder(StringUtils.nullToEmpty(withdrawInfo.getAccount_name()));
        if (!TextUtils.isEmpty(withdrawInfo.getBank())) {
            account.append(' ').append(withdrawInfo.getBank());
        }
        binding.label8.setText(account.append(' ').append(StringUtils.nullToEmpty(withdrawInfo.getAccount())).toString().trim());
        // create_time is in seconds.
        binding.label10.setText(TimeUtils.formatDateTime(withdrawInfo.getCreate_time() * 1000L));
    }
}
