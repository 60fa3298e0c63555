/*
 * Shows a real-name verification prompt at 80% of screen width with two buttons. button only
 * dismisses, and secondButton calls RealNameCallback.onConfirm when a callback is set, then
 * dismisses. Unlike ConfirmDialog, onCreate calls neither setCancelable nor
 * setCanceledOnTouchOutside, so cancel behaviour stays as the base class leaves it.
 */
package dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.telriro.android.xiangmubangbang.base.BaseDialog;

import app.binding.ConstraintButtonsBinding;
import app.util.ScreenUtils;

/**
 * 实名验证弹窗
 */
public class RealNameAuthDialog extends BaseDialog<ConstraintButtonsBinding> {
    public static final String TAG = "RealNameAuthDialog";

    /**
     * May stay null; the confirm tap then only dismisses.
     */
    public RealNameCallback callback;

    public RealNameAuthDialog(Context context) {
        super(context);
    }

    @Override
    public int getDialogWidth() {
        // Same rule as ConfirmDialog: a 720 px wide screen gives 576 px.
        return (int) (ScreenUtils.getScreenWidth(getContext()) * 0.8f);
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    public ConstraintButtonsBinding createBinding() {
        return ConstraintButtonsBinding.inflate(getLayoutInflater());
    }

    public void setCallback(RealNameCallback callback) {
        this.callback = callback;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TrackInstrument.trackViewOnClick(view);
                dismiss();
            }
        });
        binding.secondButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TrackInstrument.trackViewOnClick(view);
                // The callback runs before dismiss, so if it throws, the dialog stays on screen.
                if (callback != null) {
                    callback.onConfirm();
                }
                dismiss();
            }
        });
    }

    public interface RealNameCallback {
        void onConfirm();
    }
}
