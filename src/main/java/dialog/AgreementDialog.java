/*
 * Shows a full-screen agreement prompt whose body text holds two tappable titles, each opening
 * H5AgreementSpecialActivity with a different protocol_type extra. A caller registers an
 * AgreementCallback through setCallback before the dialog is shown. The confirm button reports
 * agreement through commit() and then dismisses, while tapping the outer frame only dismisses.
 * Every click handler first passes its view to TrackInstrument.trackViewOnClick.
 */
package dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.telriro.android.xiangmubangbang.activity.H5AgreementSpecialActivity;
import com.telriro.android.xiangmubangbang.base.BaseDialog;

import app.binding.ClickSpanBinding;

/**
 * 同意服务协议弹窗
 */
public class AgreementDialog extends BaseDialog<ClickSpanBinding> {
    public static final String TAG = "AgreeMentDialog";

    /**
     * Optional; if it is left null, the confirm button still dismisses the dialog but reports no
     * agreement.
     */
    public AgreementCallback callback;

    public AgreementDialog(Context context) {
        super(context);
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }

    @Override
    public ClickSpanBinding createBinding() {
        return ClickSpanBinding.inflate(getLayoutInflater());
    }

    public void setCallback(AgreementCallback callback) {
        this.callback = callback;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Outside touches and the back key may both close the dialog, and neither route calls the
        // callback, so only the confirm button counts as agreement.
        setCanceledOnTouchOutside(true);
        setCancelable(true);

        binding.subtitleText.setText("服务协议及隐私保护");
        binding.titleText.setText("为保护您的合法权益，请阅读并同意以下协议");
        // The text is 16 characters: the first bracketed title takes indices 0 to 9 and the second
        // 10 to 15, which is why the spans below use 0 to 10 and 10 to 16. Changing this text
        // means recomputing those offsets.
        SpannableString spannableString = new SpannableString("《示例应用服务协议》《隐私政策》");
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                TrackInstrument.trackViewOnClick(widget);
                // protocol_type 1 marks the first title; the second span sends 2.
                context.startActivity(new Intent(getContext(), H5AgreementSpecialActivity.class).putExtra("protocol_type", 1));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Replaces the default link styling with a fixed color and no underline.
                ds.setColor(Color.parseColor("#1741B9"));
                ds.setUnderlineText(false);
            }
        }, 0, 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                TrackInstrument.trackViewOnClick(widget);
                context.startActivity(new Intent(getContext(), H5AgreementSpecialActivity.class).putExtra("protocol_type", 2));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#1741B9"));
                ds.setUnderlineText(false);
            }
        }, 10, 16, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.spanText.setText(spannableString);

        binding.frameLayout.setOnTouchListener(pressListener);
        binding.frameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TrackInstrument.trackViewOnClick(view);
                dismiss();
            }
        });
        binding.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TrackInstrument.trackViewOnClick(view);
                // The callback runs before dismiss, so commit() still sees the dialog showing.
                if (callback != null) {
                    callback.commit();
                }
                dismiss();
            }
        });
    }

    public interface AgreementCallback {
        void commit();
    }
}
