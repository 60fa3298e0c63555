/*
 * Shows a VIP plan row of three texts: a bonus line with its number colored, a month count and a
 * price. The constructor reads months, discount and sendNum from XML, defaulting to 1, 198 and
 * 200. It passes them through initView to bindData, which can also be called later to rebind the
 * same inflated views with new values.
 */
package com.telriro.android.xiangmubangbang.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.telriro.android.xiangmubangbang.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding.TripleTextBinding;

public class VipItemView extends FrameLayout {
    public final Context context;
    public TripleTextBinding binding;

    public VipItemView(@NonNull Context context) {
        this(context, null);
    }

    public VipItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VipItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.VipItemView);
        int months = array.getInt(R.styleable.VipItemView_months, 1);
        int discount = array.getInt(R.styleable.VipItemView_discount, 198);
        int sendNum = array.getInt(R.styleable.VipItemView_sendNum, 200);
        array.recycle();

        initView(months, discount, sendNum);
    }

    public final void initView(int months, int discount, int sendNum) {
        binding = TripleTextBinding.inflate(LayoutInflater.from(context), this, false);
        // bindData takes the discount as text, so the integer is converted to a string here.
        bindData(months, String.valueOf(discount), sendNum);
        addView(binding.getRoot());
    }

    public void bindData(int months, String discount, int sendNum) {
        binding.secondText.setText(months + "个月");
        // Every ".00" is removed, so "198.00" shows as "198" while "19.50" stays unchanged.
        binding.thirdText.setText(discount.replace(".00",""));

        // 1. 准备数值字符串
        String numStr = String.valueOf(sendNum);

        // 2. 构建完整文本："送" + 数值 + "张联系卡"
        String fullText = "送" + numStr + "张联系卡";
        SpannableString spannable = new SpannableString(fullText);

        // 3. 定位数值起始位置（"送"之后）
        int start = fullText.indexOf(numStr); // 找到数值开始位置
        int end = start + numStr.length();   // 数值结束位置

        // 4. 设置高亮 Span
        spannable.setSpan(
                new ForegroundColorSpan(
                        ContextCompat.getColor(context, R.color.highlight)
                ),
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        binding.firstText.setText(spannable);
    }
}
