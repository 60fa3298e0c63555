/*
 * Builds a purchase prompt in which only the bracketed agreement title can be tapped. Tapping it
 * opens H5AgreementActivity. Both builders join the same lead-in to a title and find the title
 * with indexOf. Each then attaches an anonymous ClickableSpan over exactly that range. The two
 * builders differ only in the title text and in the protocol_type extra, 3 or 5. Taps on the
 * returned text only register in a TextView that uses a link movement method.
 */
package app.helper;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.telriro.android.xiangmubangbang.activity.H5AgreementActivity;

import androidx.annotation.NonNull;

public class AgreementLinkHelper {

    /**
     * 构建购买前阅读协议的文案
     */
    public static CharSequence buildPurchaseAgreementSpan(Context context) {
        String fullText = "购买前请仔细阅读" + "《项目帮帮道具服务协议》";
        SpannableString spannableString = new SpannableString(fullText);

        String linkText = "《项目帮帮道具服务协议》";
        // The lead-in is 8 characters and the title 12, so the span covers indices 8 to 20.
        // indexOf cannot return -1 here, because fullText is built from linkText.
        int startIndex = fullText.indexOf(linkText);
        int endIndex = startIndex + linkText.length();

        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                TrackInstrument.trackViewOnClick(widget);
                // No FLAG_ACTIVITY_NEW_TASK is added, so the captured context should be an
                // Activity context.
                Intent intent = new Intent(context, H5AgreementActivity.class)
                        .putExtra("protocol_type", 3);
                context.startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // super applies the default link colour and underline from the paint, and the next
                // two lines then override both.
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#1741B9"));
                ds.setUnderlineText(false); // 取消下划线
            }
        }, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableString;
    }

    /**
     * 构建购买会员前阅读协议的文案
     */
    public static CharSequence buildMemberAgreementSpan(Context context) {
        String fullText = "购买前请仔细阅读" + "《项目帮帮会员用户协议》";
        SpannableString spannableString = new SpannableString(fullText);

        String linkText = "《项目帮帮会员用户协议》";
        int startIndex = fullText.indexOf(linkText);
        int endIndex = startIndex + linkText.length();

        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                TrackInstrument.trackViewOnClick(widget);
                Intent intent = new Intent(context, H5AgreementActivity.class)
                        .putExtra("protocol_type", 5);
                context.startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#1741B9"));
                ds.setUnderlineText(false); // 取消下划线
            }
        }, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableString;
    }

}
