/*
 * Shows a check box next to a one-line consent sentence in which two bracketed document titles are
 * tappable links. The constructor inflates the layout first, which assigns checkBox and textView.
 * Only then does it build the spans, because setupAgreementText writes into textView. A tap on
 * either title is recorded for tracking and then passed to the SpanClickListener registered
 * through setOnSpanClickListener; if no listener is set, nothing further happens. Callers read the
 * consent state with isAgreed and set it with setChecked.
 */
package com.telriro.android.xiangmubangbang.view;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.telriro.android.xiangmubangbang.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding.AgreementCheckBinding;

public class AgreementView extends FrameLayout {
    /**
     * The span offsets in setupAgreementText are hard-coded against this exact string, so any
     * change to the wording must move them as well.
     */
    public static final String AGREEMENT_TEXT = "已阅读并同意《项目帮帮服务协议》和《隐私政策》";
    public final Context context;
    public ClickSpanTextView textView;
    public SmoothCheckBox checkBox;
    public AgreementCheckBinding binding;
    public SpanClickListener spanClickListener;

    public AgreementView(Context context) {
        this(context, null);
    }

    public AgreementView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AgreementView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        inflateLayout();
        setupAgreementText();
    }

    public final void setupAgreementText() {
        SpannableString spannableString = new SpannableString(AGREEMENT_TEXT);

        ClickableSpan agreementSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                TrackInstrument.trackViewOnClick(widget);
                if (spanClickListener != null) spanClickListener.onAgreementClick();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Both spans draw in color H without the default link underline.
                ds.setColor(ContextCompat.getColor(context, R.color.H));
                ds.setUnderlineText(false);
            }
        };
        // Characters 6 to 15 are the first bracketed title, both brackets included; the exclusive
        // end of 16 leaves the following conjunction unlinked.
        spannableString.setSpan(agreementSpan, 6, 16, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ClickableSpan privacySpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                TrackInstrument.trackViewOnClick(widget);
                if (spanClickListener != null) spanClickListener.onPrivacyClick();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(context, R.color.H));
                ds.setUnderlineText(false);
            }
        };
        // Range 17 to 23 covers the second bracketed title through its closing bracket, which is
        // the last character of the 23-character string.
        spannableString.setSpan(privacySpan, 17, 23, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Replaces the normal and pressed colors that ClickSpanTextView lays over these ranges on
        // touch and on visibility changes; the arguments are resource ids, which it resolves.
        textView.setLinkColors(R.color.o, R.color.p);
        textView.setText(spannableString);
    }

    public final void inflateLayout() {
        LayoutInflater inflater = LayoutInflater.from(context);

        // Inflated without attaching and then added below, so the binding root becomes this
        // FrameLayout's only child.
        binding = AgreementCheckBinding.inflate(inflater, this, false);
        checkBox = binding.agreementBox;
        textView = binding.agreementText;

        addView(binding.getRoot());
    }

    public boolean isAgreed() {
        return checkBox.isChecked();
    }

    public void setChecked(boolean checked){
        checkBox.setChecked(checked, true);
    }

    public interface SpanClickListener {
        void onAgreementClick();
        void onPrivacyClick();
    }

    public void setOnSpanClickListener(SpanClickListener listener) {
        this.spanClickListener = listener;
    }
}
