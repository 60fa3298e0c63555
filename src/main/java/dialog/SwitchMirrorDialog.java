/*
 * Lets the user pick between two options stored as the boolean preference "bangbang_is_mirror",
 * where checkBox1 means true and checkBox2 means false. The two rows act as a radio pair, so
 * exactly one box is checked. Confirm saves checkBox1's state, shows a restart toast, dismisses,
 * and ends the process three seconds later.
 */
package dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import app.util.PrefsHelper;
import app.util.ScreenUtils;
import app.util.ToastUtils;
import app.binding.SmoothCheckBoxBinding;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.telriro.android.xiangmubangbang.BaseApplication;
import com.telriro.android.xiangmubangbang.base.BaseDialog;

public class SwitchMirrorDialog extends BaseDialog<SmoothCheckBoxBinding> {

    public static final String TAG = "SwitchMirrorDialog";

    /**
     * Bound to the main looper, so the delayed exit runs on the main thread even after the dialog
     * is gone.
     */
    public final Handler handler;

    public SwitchMirrorDialog(Context context) {
        super(context);
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public int getDialogWidth() {
        // For example, a 1080 px screen gives 918 px.
        return (int) ((ScreenUtils.getScreenWidth(getContext()) * 0.85f));
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    public SmoothCheckBoxBinding createBinding() {
        return SmoothCheckBoxBinding.inflate(getLayoutInflater());
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        boolean isMirror = PrefsHelper.getInstance(BaseApplication.getInstance()).getBoolean("bangbang_is_mirror", false);
        // The two boxes start opposite each other and match the stored value, which defaults to
        // false, so checkBox2 is checked on first use.
        binding.checkBox1.setChecked(isMirror, false);
        binding.checkBox2.setChecked(!isMirror, false);

        binding.relativeLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackInstrument.trackViewOnClick(v);
                // Checking one box and clearing the other keeps exactly one option selected.
                binding.checkBox2.setChecked(true, true);
                binding.checkBox1.setChecked(false);
            }
        });

        binding.relativeLayout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackInstrument.trackViewOnClick(v);
                binding.checkBox1.setChecked(true, true);
                binding.checkBox2.setChecked(false);
            }
        });

        binding.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackInstrument.trackViewOnClick(v);
                // Only checkBox1's state is persisted; checkBox2 is always its inverse.
                PrefsHelper.getInstance(BaseApplication.getInstance()).putBoolean("bangbang_is_mirror", binding.checkBox1.isChecked());
                ToastUtils.showToast("系统即将退出，请重新启动App");
                // Quit the process a few seconds after the toast
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Ends the whole process with status 0, whether or not the dialog is still
                        // showing.
                        System.exit(0);
                    }
                }, 3000);

                // Dismissal happens immediately; the exit follows 3000 ms later.
                SwitchMirrorDialog.this.dismiss();
            }
        });
    }
}
