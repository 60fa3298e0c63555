/*
 * Shows the wallet balance and two menu entries (bills and withdrawal records), with a header that
 * fades in as the content scrolls. onCreate builds the header and menu once, and onResume calls
 * loadUserInfo every time the screen comes back, so the balance is fetched again on each return. A
 * successful fetch stores the raw amount in a field, shows it in labelThree, and the withdraw
 * entry later passes that field to CashOutActivity. The spring-back scroll listener maps the
 * scroll offset to both the header's background alpha and the inverted gray tint of its title and
 * back icon.
 */
package com.telriro.android.xiangmubangbang.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import app.imchat.UserInfoViewModel;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.telriro.android.xiangmubangbang.R;
import com.telriro.android.xiangmubangbang.base.BaseActivity;
import com.telriro.android.xiangmubangbang.model.responsedto.UserInfoResponse;
import com.telriro.android.xiangmubangbang.view.springback.SpringBackLayout;

import app.binding.MineFragmentBinding2;

import androidx.annotation.Nullable;

import app.util.TextViewUtils;
import app.util.ScreenUtils;

/**
 * 我的钱包
 */
public class MyWalletActivity extends BaseActivity<MineFragmentBinding2, UserInfoViewModel> {

    /**
     * Raw balance from the last successful fetch; it stays null until then, so a withdraw tap
     * before the first load sends a null "my_amount" extra. Null or empty values are kept here
     * even though the label shows "0.00".
     */
    public String amount;

    /**
     * Maps a 0–255 level to the opposite gray: 0 gives white, 255 gives black and 128 gives
     * rgb(127,127,127).
     */
    public int toInvertedGray(int gray) {
        int inverted = 255 - gray;
        return Color.rgb(inverted, inverted, inverted);
    }


    @Override
    public UserInfoViewModel createViewModel() {
        return new UserInfoViewModel();
    }

    @Override
    public MineFragmentBinding2 createBinding() {
        return MineFragmentBinding2.inflate(getLayoutInflater());
    }

    /**
     * 网络请求用户信息
     */
    public final void loadUserInfo() {
        showLoading();
        // Both callbacks close the loading indicator that was opened above.
        viewModel.getUserInfo(response -> {
            closeLoading();
            if (viewModel.isSuccess(response)) {

                UserInfoResponse.Data data = response.getData();
                // If data is null the label keeps whatever it showed before.
                if (data != null) {
                    amount = data.getAmount();
                    if (!TextUtils.isEmpty(amount)) {
                        binding.labelThree.setText(amount);//可提现
                    } else {
                        binding.labelThree.setText("0.00");//可提现
                    }
                }
            }
        }, throwable -> {
            //请求异常
            closeLoading();
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupStatusBar(this, binding.header);
        initHeader();
        initMenuItems();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including a return from the cash-out screen, so the balance is
        // refreshed each time.
        loadUserInfo();
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void initHeader() {
        // The divider takes the measured height of card, and rowOne below is sized to that height
        // plus the footer's height.
        int statusBarHeight = TextViewUtils.getViewHeight(binding.card);
        ViewGroup.LayoutParams params = binding.divider.getLayoutParams();
        params.height = statusBarHeight;
        binding.divider.setLayoutParams(params);

        binding.avatar.setOnTouchListener(pressListener);
        binding.avatar.setOnClickListener(this::onBackClicked);


        ViewGroup.LayoutParams rowParams = binding.rowOne.getLayoutParams();
        int rowHeight = statusBarHeight + TextViewUtils.getViewHeight(binding.footer);
        rowParams.height = rowHeight;
        binding.rowOne.setLayoutParams(rowParams);

        // A solid white background is set first so that getBackground() returns a drawable whose
        // alpha the scroll listener can change; alpha 0 makes the header start fully transparent.
        binding.card.setBackgroundColor(Color.WHITE);
        binding.card.getBackground().setAlpha(0);

        Drawable shadow = ContextCompat.getDrawable(context, R.drawable.z4);
        binding.avatar.setImageDrawable(shadow);
        binding.avatar.setImageTintList(ColorStateList.valueOf(Color.WHITE));

        // Scroll distance over which the header goes from transparent to opaque.
        int maxScrollY = ScreenUtils.dp2px(context, 100.0F);

        binding.springBack.setOnScrollListener(new SpringBackLayout.OnScrollListener() {
            @Override
            public void onScrolled(SpringBackLayout layout, int x, int y) {
                int scrollY = layout.getScrollY();

                // A non-positive offset, including a negative pull-down offset, resets the header
                // to transparent with white text and icon rather than computing a negative alpha.
                if (scrollY <= 0) {
                    binding.card.getBackground().setAlpha(0);
                    binding.labelFour.setTextColor(Color.WHITE);
                    binding.avatar.setImageTintList(ColorStateList.valueOf(Color.WHITE));
                } else {
                    // Integer math, clamped at 255: with maxScrollY of 300 px, scrollY 150 gives
                    // 127, and any scrollY of 300 or more gives 255. The same value sets the tint
                    // through toInvertedGray, so text and icon darken as the background whitens.
                    int alpha = Math.min(255 * scrollY / maxScrollY, 255);
                    binding.card.getBackground().setAlpha(alpha);
                    int gradeColor = toInvertedGray(alpha);
                    binding.labelFour.setTextColor(gradeColor);
                    binding.avatar.setImageTintList(ColorStateList.valueOf(gradeColor));
                }
            }

            @Override
            public void onSpringBack(int x, int y, boolean ended) {

            }
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initMenuItems() {
        binding.nameText.setOnTouchListener(pressListener);
        binding.nameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackInstrument.trackViewOnClick(v);
                // Hands the last loaded amount to the withdrawal screen.
                startActivity(new Intent(context, CashOutActivity.class).putExtra("my_amount", amount));
            }
        });


        int mySubscriptionDrawableWidth = ScreenUtils.dp2px(context, 20.0F);
        // Keeps the icon's 56:66 aspect ratio, e.g. a 60 px width gives 60*66/56 = 70 px after
        // integer division.
        int mySubscriptionDrawableHeight = mySubscriptionDrawableWidth * 66 / 56;
        binding.itemOne.setTypeName("我的账单");
        binding.itemOne.setTintAndTextSize(ContextCompat.getColor(context, R.color.a),
                context.getResources().getDimensionPixelSize(R.dimen.f));
        binding.itemOne.setImageResource(R.drawable.D0);
        binding.itemOne.setIconSize(mySubscriptionDrawableWidth, mySubscriptionDrawableHeight);
        binding.itemOne.setLabelText("");
        int itemOneDrawableWidth = ScreenUtils.dp2px(context, 20.0F);
        binding.itemOne.setLabelSize(itemOneDrawableWidth, itemOneDrawableWidth);

        binding.itemOne.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackInstrument.trackViewOnClick(v);
                startActivity(new Intent(context, MyBillListActivity.class));
            }
        });


        int mySFDrawableWidth = ScreenUtils.dp2px(context, 22.0F);
        // Same idea with a 60:63 ratio: a 66 px width gives 69 px high.
        int mySFDrawableHeight = mySFDrawableWidth * 63 / 60;
        binding.itemTwo.setTypeName("提现记录");
        binding.itemTwo.setTintAndTextSize(ContextCompat.getColor(context, R.color.a),
                context.getResources().getDimensionPixelSize(R.dimen.f));
        binding.itemTwo.setImageResource(R.drawable.l0);
        binding.itemTwo.setIconSize(mySFDrawableWidth, mySFDrawableHeight);
        binding.itemTwo.setLabelText("");
        // Reuses itemOne's 20 dp label size so both rows match.
        binding.itemTwo.setLabelSize(itemOneDrawableWidth, itemOneDrawableWidth);

        binding.itemTwo.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackInstrument.trackViewOnClick(v);
                startActivity(new Intent(context, CashOutRecordListActivity.class));
            }
        });


    }

    /**
     * Bound to the header avatar in initHeader, which serves as the back button.
     */
    public final void onBackClicked(View v) {
        finish();
    }
}
