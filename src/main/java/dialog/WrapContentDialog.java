/*
 * A plain dialog that inflates a fixed layout, then sizes its window to wrap the content, centres
 * it and applies window animations. Back cancels it, but tapping outside does not.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.telriro.android.xiangmubangbang.R;

/**
 * 可以根据内容自适应大小的dialog
 */
public class WrapContentDialog extends Dialog {

    public WrapContentDialog(Context context) {
        super(context, R.style.g);
        setCancelable(true);
        setCanceledOnTouchOutside(false);
    }

    public final void applyWindowParams() {
        // With no window attached there is nothing to size, so the call is skipped.
        if (getWindow() == null) return;
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // 宽度随内容自适应
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        // 高度随内容自适应
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;

        getWindow().setWindowAnimations(R.style.h);
        getWindow().setAttributes(params);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.q0);
        // The window parameters are applied right after the content view is set. applyWindowParams
        // is public, so it can also be called again later.
        applyWindowParams();
    }

}
