/*
 * Shows a centred dialog at 85% of the screen width offering a paid service. The action button
 * label is "支付 ¥<price> 立即开通", with the "¥" and price set at one text size and the rest at
 * another. Pressing the action button calls commitListener.commit and then dismisses; clicking the
 * outer container only dismisses.
 */
package dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;

import app.util.ScreenUtils;
import app.binding.CardImageBinding;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.telriro.android.xiangmubangbang.R;
import com.telriro.android.xiangmubangbang.base.BaseDialog;

public class SortOutServiceDialog extends BaseDialog<CardImageBinding> {

    public static final String TAG = "SortOutServiceDialog";

    /**
     * Inserted verbatim into the label. It must be non-null, because onCreate reads its length.
     */
    public String price;

    public interface CommitListener {
        void commit();
    }

    public CommitListener commitListener;

    public SortOutServiceDialog(Context context, String price) {
        super(context);
        this.price = price;
    }

    @Override
    public int getDialogWidth() {
        // For example, a 1080 px wide screen gives a dialog width of 918 px.
        return (int) ((ScreenUtils.getScreenWidth(getContext()) * 0.85f));
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    public CardImageBinding createBinding() {
        return CardImageBinding.inflate(getLayoutInflater());
    }

    public void setCommitListener(CommitListener commitListener) {
        this.commitListener = commitListener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String price = this.price;
        String text = "支付 ¥" + price + " 立即开通";
        SpannableString spannableString = new SpannableString(text);
        // The "¥" and the price use a larger text size than the rest
        int startIndex = text.indexOf("¥");
        // Exclusive end of the price span. For price "9.9" the text is "支付 ¥9.9 立即开通", "¥" sits at
        // index 3, and the end is 3 + 1 + 3 = 7, so the span covers "¥9.9".
        int priceSize = startIndex + 1 + price.length();
        int priceSizeDim = (int) context.getResources().getDimension(R.dimen.g);
        spannableString.setSpan(new AbsoluteSizeSpan(priceSizeDim), startIndex, priceSize, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        int dim = (int) context.getResources().getDimension(R.dimen.f);
        // The prefix [0, startIndex) and the suffix [priceSize, end) share the size from
        // R.dimen.f, leaving the price span as the only differently sized part.
        spannableString.setSpan(new AbsoluteSizeSpan(dim), 0, startIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(dim), priceSize, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.actionButton.setText(spannableString);

        // Touches on the outer container go to the base class's pressListener, and a click there
        // dismisses the dialog.
        binding.containerLayout.setOnTouchListener(pressListener);
        binding.containerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackInstrument.trackViewOnClick(v);
                SortOutServiceDialog.this.dismiss();
            }
        });
        binding.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackInstrument.trackViewOnClick(v);
                // The commit callback runs before dismiss; without a listener, the button only
                // closes the dialog.
                if (SortOutServiceDialog.this.commitListener != null) {
                    SortOutServiceDialog.this.commitListener.commit();
                }
                SortOutServiceDialog.this.dismiss();
            }
        });
    }
}
