/*
 * Shows a full-screen payment sheet with two mutually exclusive pay options, the order title, the
 * amount, and a confirm button whose label mixes two text sizes. fillViews sets the views from
 * title and amount and preselects the second option. Row taps then switch the selection, and the
 * confirm button reports the chosen option to PayCallback as 2 or 1 before dismissing. Tapping the
 * outer frame dismisses without any callback.
 */
package dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.telriro.android.xiangmubangbang.R;
import com.telriro.android.xiangmubangbang.base.BaseDialog;

import app.binding.CheckItemBinding2;

/**
 * 支付弹窗
 */
public class PayDialog extends BaseDialog<CheckItemBinding2> {
    public static final String TAG = "PayDialog";

    public String title;
    public String amount;
    public PayCallback listener;

    public PayDialog(Context context, String title, String amount) {
        super(context);
        this.title = title;
        this.amount = amount;
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }

    @Override
    public CheckItemBinding2 createBinding() {
        return CheckItemBinding2.inflate(getLayoutInflater());
    }

    /**
     * amount must be non-null: string concatenation would turn null into "null", but
     * amount.length() below would throw.
     */
    public void fillViews() {
        binding.checkBox2.setChecked(true);
        binding.checkBox1.setChecked(false);
        binding.text3.setText(title);
        binding.text4.setText("¥" + amount);

        String name = "确认支付¥" + amount;
        SpannableString spannableString = new SpannableString(name);
        // With amount "9.90", name is "确认支付¥9.90" with length 9 and ¥ at index 4. The prefix span
        // therefore covers 0 to 4 and the amount span covers 9 - 4 = 5 to 9, so the ¥ itself gets
        // neither span and keeps the button's own text size.
        int index = name.indexOf("¥");
        // getDimension returns the dimension resource in pixels, and AbsoluteSizeSpan's int
        // constructor takes pixels, so the truncated value is used as is.
        int _18 = (int) context.getResources().getDimension(R.dimen.pay_prefix_text_size);
        spannableString.setSpan(new AbsoluteSizeSpan(_18), 0, index, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        int _24 = (int) context.getResources().getDimension(R.dimen.pay_amount_text_size);
        spannableString.setSpan(new AbsoluteSizeSpan(_24), name.length() - amount.length(), name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.button.setText(spannableString);
    }

    public void setListener(PayCallback listener) {
        this.listener = listener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        fillViews();

        binding.frame.setOnTouchListener(pressListener);
        binding.frame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TrackInstrument.trackViewOnClick(view);
                dismiss();
            }
        });
        binding.row2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TrackInstrument.trackViewOnClick(view);
                // Each row checks its own box and clears the other, so exactly one option stays
                // selected.
                binding.checkBox2.setChecked(true, true);
                binding.checkBox1.setChecked(false);
            }
        });
        binding.row1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TrackInstrument.trackViewOnClick(view);
                binding.checkBox1.setChecked(true, true);
                binding.checkBox2.setChecked(false);
            }
        });
        binding.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TrackInstrument.trackViewOnClick(view);
                if (listener != null) {
                    // Only checkBox2 is read: whenever it is unchecked the result is 1, whatever
                    // checkBox1 holds.
                    boolean isWallet = binding.checkBox2.isChecked();
                    listener.onPayTypeSelected(isWallet ? 2 : 1);
                }
                dismiss();
            }
        });
    }

    public interface PayCallback {
        /**
         * 支付类型选择
         *
         * @param type 第二项选中时为 2，否则为 1
         */
        void onPayTypeSelected(int type);
    }
}
