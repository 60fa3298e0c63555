/*
 * Shows a dialog at 80% of the screen width with a main message, an optional secondary line and
 * one confirm button. The confirm button calls confirmListener.onConfirm and then dismisses.
 */
package dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.util.ScreenUtils;
import app.binding.DialogConfirmBinding;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.telriro.android.xiangmubangbang.base.BaseDialog;

public class TipsDialog extends BaseDialog<DialogConfirmBinding> {

    public static final String TAG = "TipsDialog";

    /**
     * Shown in messageText.
     */
    public String title;
    /**
     * Shown in titleText, and only when it is not empty.
     */
    public String subtitle;

    public interface ConfirmListener {
        void onConfirm();
    }

    public ConfirmListener confirmListener;

    public TipsDialog(Context context, String title, String subtitle) {
        super(context);
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public int getDialogWidth() {
        // For example, a 1080 px screen gives 864 px.
        return (int) ((ScreenUtils.getScreenWidth(getContext()) * 0.8f));
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    public DialogConfirmBinding createBinding() {
        return DialogConfirmBinding.inflate(getLayoutInflater());
    }

    public void setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding.messageText.setText(title);
        // A null or empty subtitle sets the view to GONE, so it takes no space and the message
        // stands alone.
        if (TextUtils.isEmpty(subtitle)) {
            binding.titleText.setVisibility(View.GONE);
        } else {
            binding.titleText.setVisibility(View.VISIBLE);
            binding.titleText.setText(subtitle);
        }
        binding.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackInstrument.trackViewOnClick(v);
                // The listener is optional and runs before dismissal; without it the button only
                // closes the dialog.
                if (TipsDialog.this.confirmListener != null) {
                    TipsDialog.this.confirmListener.onConfirm();
                }
                TipsDialog.this.dismiss();
            }
        });
    }
}
