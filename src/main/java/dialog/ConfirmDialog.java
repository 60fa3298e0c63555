/*
 * Shows a two-button confirmation sized to 80% of screen width, with an optional title and message
 * given at construction. onCreate reads title, message and buttonText once, so changing those
 * public fields after the dialog is created does not update the views. The first button only
 * dismisses. The second calls ConfirmCallback.onConfirm when one is set and then dismisses.
 */
package dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.telriro.android.xiangmubangbang.base.BaseDialog;

import app.binding.DualActionBinding;
import app.util.ScreenUtils;

public class ConfirmDialog extends BaseDialog<DualActionBinding> {
    public static final String TAG = "ConfirmDialog";

    public String title;
    public CharSequence message;
    public String buttonText;
    public ConfirmCallback callback;

    public ConfirmDialog(Context context, String title, CharSequence message, String buttonText) {
        super(context);
        this.title = title;
        this.message = message;
        this.buttonText = buttonText;
    }

    @Override
    public int getDialogWidth() {
        // For a 1080 px wide screen this gives 864 px; the cast drops any fraction.
        return (int) (ScreenUtils.getScreenWidth(getContext()) * 0.8f);
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    public DualActionBinding createBinding() {
        return DualActionBinding.inflate(getLayoutInflater());
    }

    public void setCallback(ConfirmCallback callback) {
        this.callback = callback;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setCanceledOnTouchOutside(true);
        setCancelable(true);

        // TextUtils.isEmpty treats null and "" alike, so a missing title hides its view with GONE
        // instead of leaving blank space; the message below follows the same rule.
        if (!TextUtils.isEmpty(title)) {
            binding.secondText.setVisibility(View.VISIBLE);
            binding.secondText.setText(title);
        } else {
            binding.secondText.setVisibility(View.GONE);
            binding.secondText.setText("");
        }
        if (!TextUtils.isEmpty(message)) {
            binding.firstText.setVisibility(View.VISIBLE);
            binding.firstText.setText(message);
        } else {
            binding.firstText.setVisibility(View.GONE);
            binding.firstText.setText("");
        }

        binding.firstButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TrackInstrument.trackViewOnClick(view);
                dismiss();
            }
        });
        // Unlike title and message, buttonText is not checked for emptiness, so this button stays
        // visible even with no label.
        binding.secondButton.setText(buttonText);
        binding.secondButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TrackInstrument.trackViewOnClick(view);
                if (callback != null) {
                    callback.onConfirm();
                }
                dismiss();
            }
        });
    }

    public interface ConfirmCallback {

        void onConfirm();
    }
}
