/*
 * Shows an update prompt as a plain Dialog that manages its own binding and window size. It
 * displays "V" + versionName and the update text; the button calls updateListener.onConfirm and
 * then dismisses. When isForceUpdate equals 1, back and outside taps cannot cancel the dialog and
 * the close image is hidden, so only the button closes it. onCreate inflates the binding, binds
 * content, and then centres the window at 82% of the screen width with wrap-content height.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import app.util.Logger;
import app.util.ScreenUtils;
import app.binding.CardItemBinding;
import listener.NoOpTouchListener;

import com.tordenix.rum.android.sdk.track.TrackInstrument;

import androidx.annotation.NonNull;

public class UpdateVersionDialog extends Dialog {

    public static final String TAG = "UpdateVersionDialog";

    public String versionName;
    /**
     * Filled from the constructor's version parameter and shown as the update description.
     */
    public final String updateContent;
    /**
     * Created in onCreate and set to null in dismiss, so it is only usable while the dialog is
     * showing.
     */
    public CardItemBinding binding;
    /**
     * True only when isForceUpdate is exactly 1; any other value, such as 0 or 2, makes the update
     * optional.
     */
    public boolean forceUpdate = false;

    public interface UpdateListener {
        void onConfirm();
    }

    public UpdateListener updateListener;

    public UpdateVersionDialog(@NonNull Context context, String versionName, String version, int isForceUpdate) {
        super(context);
        this.versionName = versionName;
        this.updateContent = version;
        // A forced update can't be cancelled by the user
        forceUpdate = isForceUpdate == 1;
        // Set in the constructor, so the dialog is already non-cancellable before it is first
        // shown.
        setCanceledOnTouchOutside(!forceUpdate);
        setCancelable(!forceUpdate);
    }

    /**
     * Requires binding to be non-null, which is why onCreate calls it right after inflating.
     */
    public final void bindContent() {
        binding.subtitleText.setText("V" + versionName);
        // An empty update text leaves the layout's own text in titleText.
        if (!TextUtils.isEmpty(updateContent)) {
            binding.titleText.setText(updateContent);
        }
        binding.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackInstrument.trackViewOnClick(v);
                if (UpdateVersionDialog.this.updateListener != null) {
                    UpdateVersionDialog.this.updateListener.onConfirm();
                }
                UpdateVersionDialog.this.dismiss();
            }
        });
        if (forceUpdate) {
            // INVISIBLE keeps the image's space, so the layout does not shift between forced and
            // optional updates.
            binding.imageView.setVisibility(View.INVISIBLE);
        } else {
            binding.imageView.setVisibility(View.VISIBLE);
            binding.imageView.setOnTouchListener(new NoOpTouchListener());
            binding.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TrackInstrument.trackViewOnClick(v);
                    // forceUpdate is checked again at tap time, so the close image never dismisses
                    // a forced update.
                    if (UpdateVersionDialog.this.forceUpdate) {
                        return;
                    }
                    UpdateVersionDialog.this.dismiss();
                }
            });
        }
    }

    public void setUpdateListener(UpdateListener updateListener) {
        this.updateListener = updateListener;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Drops the binding after the dialog closes; nothing may use it after dismiss.
        binding = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = CardItemBinding.inflate(LayoutInflater.from(getContext()), null, false);
        setContentView(binding.getRoot());
        bindContent();
        Window window = getWindow();
        // Without a window, the content stays set but keeps the default size and position.
        if (window == null) {
            Logger.error(TAG, "window is null.");
            return;
        }
        // A null background removes the window's default frame, so only the inflated layout is
        // drawn.
        window.setBackgroundDrawable(null);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        // For example, a 1080 px screen gives 885 px, since 885.6 is truncated by the int cast.
        params.width = (int) (ScreenUtils.getScreenWidth(getContext()) * 0.82f);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }
}
