/*
 * Binds the R.layout.e layout: a FrameLayout root with an ImageView, a LinearLayout, a
 * SplitEditText, five TextViews and a plain View. inflate builds the tree, attaches it to
 * viewGroup only on request, and passes the root to bind. bind finds the nine children by id in a
 * fixed order. It throws a NullPointerException naming the first one it cannot find; on success
 * every field points into the same inflated tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.king.view.splitedittext.SplitEditText;
import com.telriro.android.xiangmubangbang.R;

/**
 * Binding class for view.
 */
public final class VerifyCodeBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final LinearLayout formLayout;
    /**
     * The view under y4 must be a SplitEditText, or the typed lookup in bind fails with
     * ClassCastException.
     */
    @NonNull
    public final SplitEditText codeInput;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final TextView timerText;
    @NonNull
    public final TextView sendText;
    @NonNull
    public final TextView resendText;
    /**
     * Declared as View, so any widget under e9 is accepted.
     */
    @NonNull
    public final View divider;

    public VerifyCodeBinding(@NonNull FrameLayout rootLayout, @NonNull ImageView imageView,
            @NonNull LinearLayout formLayout, @NonNull SplitEditText codeInput,
            @NonNull TextView titleText, @NonNull TextView hintText,
            @NonNull TextView timerText, @NonNull TextView sendText,
            @NonNull TextView resendText, @NonNull View divider) {
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.formLayout = formLayout;
        this.codeInput = codeInput;
        this.titleText = titleText;
        this.hintText = hintText;
        this.timerText = timerText;
        this.sendText = sendText;
        this.resendText = resendText;
        this.divider = divider;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static VerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached with no parent, so no parent layout parameters are applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        // The next line does the attaching rather than the inflater. If attachToRoot is true and
        // viewGroup is null, it throws NullPointerException.
        View root = inflater.inflate(R.layout.e, viewGroup, false);
        if (attachToRoot) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VerifyCodeBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Each id is written to id before its lookup. If y1, T2 and y4 are present but k6 is
            // not, the block exits with id holding k6 and nothing after it is searched.
            id = R.id.y1;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.T2;
            LinearLayout formLayout = ViewBindings.findChildViewById(rootView, id);
            if (formLayout == null) {
                break missingId;
            }

            id = R.id.y4;
            SplitEditText codeInput = ViewBindings.findChildViewById(rootView, id);
            if (codeInput == null) {
                break missingId;
            }

            id = R.id.k6;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.x6;
            TextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            id = R.id.B6;
            TextView timerText = ViewBindings.findChildViewById(rootView, id);
            if (timerText == null) {
                break missingId;
            }

            id = R.id.d8;
            TextView sendText = ViewBindings.findChildViewById(rootView, id);
            if (sendText == null) {
                break missingId;
            }

            // LoginFormBinding also reads R.id.i8. Each bind searches only below its own rootView,
            // so the two layouts are resolved independently.
            id = R.id.i8;
            TextView resendText = ViewBindings.findChildViewById(rootView, id);
            if (resendText == null) {
                break missingId;
            }

            id = R.id.e9;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // Casts the root to FrameLayout; any other type throws ClassCastException.
            return new VerifyCodeBinding((FrameLayout) rootView, imageView, formLayout, codeInput,
                titleText, hintText, timerText, sendText, resendText, divider);
        }
        // Only reached on a break; the id becomes its resource name in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
