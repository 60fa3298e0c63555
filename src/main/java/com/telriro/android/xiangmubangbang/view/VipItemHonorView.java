/*
 * Shows an icon with a subtitle and a title whose text can carry colored spans, built in the
 * constructor from XML attributes into an inflated icon-and-texts binding. Styled attributes flow
 * into initViews, which fills the binding and adds its root as this frame's child. The later
 * setters and fitTextSize all write to that binding's title, so they depend on the constructor
 * having run first. A shared paint measures text when shrinking the title font.
 */
package com.telriro.android.xiangmubangbang.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.telriro.android.xiangmubangbang.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding.IconTextsBinding;

public class VipItemHonorView extends FrameLayout {
    public final Context context;
    public IconTextsBinding binding;
    public final Paint paint = new Paint();
    /**
     * Pixel size from a dimension resource; fitTextSize always restarts its search from this
     * value, so repeated calls do not compound earlier shrinking.
     */
    public final int defaultTextSize;
    public VipItemHonorView(@NonNull Context context) {
        this(context, null);
    }

    public VipItemHonorView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VipItemHonorView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // 默认字号
        defaultTextSize = context.getResources().getDimensionPixelSize(R.dimen.vip_honor_text_size);
        paint.setAntiAlias(true);
        paint.setTextSize(defaultTextSize);

        // Every attribute is read before recycle releases the array; the strings are null when an
        // attribute is not set in XML.
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.VipItemHonorView);
        Drawable iconSrc = array.getDrawable(R.styleable.VipItemHonorView_iconSrc);
        boolean isHighLight = array.getBoolean(R.styleable.VipItemHonorView_isHighLight, false);
        String subtitleText = array.getString(R.styleable.VipItemHonorView_subtitleText);
        String titleText = array.getString(R.styleable.VipItemHonorView_titleText);
        String highColor1 = array.getString(R.styleable.VipItemHonorView_highColor1);
        String highColorText = array.getString(R.styleable.VipItemHonorView_highColorText);
        String highColor2 = array.getString(R.styleable.VipItemHonorView_highColor2);
        array.recycle();

        initViews(iconSrc, isHighLight, subtitleText, titleText, highColor1, highColorText, highColor2);
    }

    /**
     * Colors the first "10" and then the first "1" found after it. Tracing the sample text
     * "每月可免费发10条\n每隔72小时可发1条": "10" starts at index 6 and spans 6 to 8, and the search for "1"
     * begins at 8 and lands on index 18.
     */
    public SpannableString colorizeDigits(String text) {
        SpannableString spannable = new SpannableString(text);
        int highlightColor = ContextCompat.getColor(context, R.color.highlight);

        // 1. 处理 "10"（第一处 10）
        int firstTwo = text.indexOf("10");
        if (firstTwo != -1) {
            spannable.setSpan(
                    new ForegroundColorSpan(highlightColor),
                    firstTwo,
                    firstTwo + 2,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            );
        }
        // 2. 处理 "1"（10 之后的第一处 1）
        int firstOne = text.indexOf("1", firstTwo + 2); // 从上一个匹配结束位置开始
        if (firstOne != -1) {
            spannable.setSpan(
                    new ForegroundColorSpan(highlightColor),
                    firstOne,
                    firstOne + 1,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            );
        }

        return spannable;
    }

    public final void initViews(Drawable iconSrc, boolean isHighLight, String subtitleText, String titleText, String highColor1, String highColorText, String highColor2) {
        binding = IconTextsBinding.inflate(LayoutInflater.from(context), this, false);
        if (iconSrc != null) {
            binding.icon.setImageDrawable(iconSrc);
        }
        binding.subtitleText.setText(subtitleText);
        // With highlighting on, the title attribute is not used; the title becomes the three parts
        // joined, with the middle part colored. For the parts "每月", "10" and "条", the text is
        // "每月10条" and the span covers indexes 2 to 4.
        if (isHighLight) {
            String text = highColor1 + highColorText + highColor2;
            SpannableString spannable = new SpannableString(text);
            int start = text.indexOf(highColorText); // 找到子串开始位置
            int end = start + highColorText.length();
            spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.highlight)),
                    start, end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.titleText.setText(spannable);
        } else {
            binding.titleText.setText(titleText);
        }
        // The binding was inflated without attaching, so its root is added here as this frame's
        // child.
        addView(binding.getRoot());
    }

    /**
     * Shrinks the title font one pixel at a time, remeasuring the text's bounding box with the
     * shared paint, until the text fits maxWidth or the size reaches 1px. A maxWidth of 0, such as
     * a width read before layout, drives the size down to 1px. The result is applied to the title
     * in pixels.
     */
    public final void fitTextSize(String text, int maxWidth) {
        Rect bounds = new Rect();
        paint.setTextSize(defaultTextSize);
        paint.getTextBounds(text, 0, text.length(), bounds);
        int currentWidth = bounds.width();
        int currentSize = defaultTextSize;

        while (currentWidth > maxWidth && currentSize > 1) {
            currentSize--;
            paint.setTextSize(currentSize);
            paint.getTextBounds(text, 0, text.length(), bounds);
            currentWidth = bounds.width();
        }

        binding.titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, currentSize);
    }

    /**
     * Uses the same coloring as the highlight branch in initViews; the span starts at the first
     * occurrence of highColorText in the joined text.
     */
    public void setHighlightedText(String highColor1, String highColorText, String highColor2) {
        String text = highColor1 + highColorText + highColor2;
        SpannableString spannable = new SpannableString(text);
        int start = text.indexOf(highColorText); // 找到子串开始位置
        int end = start + highColorText.length();
        spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.highlight)),
                start, end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.titleText.setText(spannable);
    }

    /**
     * Sizes the font against this view's current width using one string, then sets a two-line
     * title whose digits are colored by colorizeDigits.
     */
    public void setSampleText(){
        fitTextSize("每隔72小时可发10条", getWidth());
        binding.titleText.setText(colorizeDigits("每月可免费发10条\n每隔72小时可发1条"));
    }
}
