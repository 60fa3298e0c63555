/*
 * Shows a full-screen confirmation dialog with its own background resource and two buttons. The
 * second button calls deleteListener.onConfirm and then dismisses; the first button only
 * dismisses.
 */
package dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import app.binding.TextPairBinding;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.telriro.android.xiangmubangbang.R;
import com.telriro.android.xiangmubangbang.base.BaseDialog;

public class DeleteCommentDialog extends BaseDialog<TextPairBinding> {

    public static final String TAG = "DeleteCommentDialog";

    public interface DeleteListener {
        void onConfirm();
    }

    /**
     * Optional; when it is null, the confirm button just closes the dialog.
     */
    public DeleteListener deleteListener;

    public DeleteCommentDialog(Context context) {
        super(context);
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }

    @Override
    public int getFullscreenBackgroundRes() {
        // Supplies the drawable the base class uses as the full-screen background in place of its
        // default.
        return R.drawable.s;
    }

    @Override
    public TextPairBinding createBinding() {
        return TextPairBinding.inflate(getLayoutInflater());
    }

    public void setDeleteListener(DeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding.second.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackInstrument.trackViewOnClick(v);
                // The listener runs before dismiss, while the dialog is still showing.
                if (DeleteCommentDialog.this.deleteListener != null) {
                    DeleteCommentDialog.this.deleteListener.onConfirm();
                }
                DeleteCommentDialog.this.dismiss();
            }
        });
        binding.first.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackInstrument.trackViewOnClick(v);
                // Cancel path: no listener call, only dismissal.
                DeleteCommentDialog.this.dismiss();
            }
        });
    }
}
