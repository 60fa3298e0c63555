package com.telriro.android.xiangmubangbang.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.telriro.android.xiangmubangbang.model.responsedto.MyBillListResponse;

import app.util.Logger;

/**
 * 账单详情。MyBillListActivity opens it only for a bill row that carries withdraw_info, and passes
 * the row's change_type and withdraw_info as extras.
 */
public class MyBillDetailActivity extends AppCompatActivity {

    public static final String TAG = "MyBillDetailActivity";

    public int changeType;
    public MyBillListResponse.Data.Item.WithdrawInfo withdrawInfo;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        changeType = getIntent().getIntExtra("change_type", 0);
        withdrawInfo = (MyBillListResponse.Data.Item.WithdrawInfo) getIntent().getSerializableExtra("withdraw_info");
        Logger.info(TAG, "changeType is " + changeType);
    }
}
