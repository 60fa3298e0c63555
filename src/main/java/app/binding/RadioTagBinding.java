/*
 * Holds typed references to the views of one inflated layout rooted at a FrameLayout, including
 * app-specific radio, tag-flow and animated text views. The inflate methods inflate and optionally
 * attach the layout, then call bind. bind resolves each required child in order and throws with
 * the first missing id's resource name. One field takes the root itself rather than a looked-up
 * child.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telriro.android.xiangmubangbang.R;
import com.telriro.android.xiangmubangbang.view.AnimationAgeTextView;
import com.telriro.android.xiangmubangbang.view.RadioGroupView;
import com.telriro.android.xiangmubangbang.view.flowlayout.TagFlowLayout;

public final class RadioTagBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootFrame;

    @NonNull
    public final Button submitButton;

    @NonNull
    public final ConstraintLayout constraintPanel;

    @NonNull
    public final TagFlowLayout tagFlow;

    @NonNull
    public final FrameLayout frameOne;

    @NonNull
    public final LinearLayout linearOne;

    /**
     * Refers to the same FrameLayout object as rootFrame, since bind assigns the root view to
     * both.
     */
    @NonNull
    public final FrameLayout frameTwo;

    @NonNull
    public final RadioGroupView radioGroup;

    @NonNull
    public final AnimationAgeTextView ageText;

    @NonNull
    public final TextView textOne;

    @NonNull
    public final TextView textTwo;

    /**
     * Stores the references without checks; bind supplies them positionally, so parameter order
     * must match that call.
     */
    public RadioTagBinding(@NonNull FrameLayout rootFrame, @NonNull Button submitButton,
            @NonNull ConstraintLayout constraintPanel, @NonNull TagFlowLayout tagFlow,
            @NonNull FrameLayout frameOne, @NonNull LinearLayout linearOne,
            @NonNull FrameLayout frameTwo, @NonNull RadioGroupView radioGroup,
            @NonNull AnimationAgeTextView ageText, @NonNull TextView textOne,
            @NonNull TextView textTwo) {
        this.rootFrame = rootFrame;
        this.submitButton = submitButton;
        this.constraintPanel = constraintPanel;
        this.tagFlow = tagFlow;
        this.frameOne = frameOne;
        this.linearOne = linearOne;
        this.frameTwo = frameTwo;
        this.radioGroup = radioGroup;
        this.ageText = ageText;
        this.textOne = textOne;
        this.textTwo = textTwo;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootFrame;
    }

    @NonNull
    public static RadioTagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RadioTagBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if given, only supplies layout params here. Attachment happens below, and
        // when attachToParent is true the parent must be non-null.
        View root = inflater.inflate(R.layout.o0, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first missing required id. The root must be a
     * FrameLayout, because it is cast twice.
     */
    @NonNull
    public static RadioTagBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one leaves the block with its id.
        int id;
        missingId: {
            // Setting id before each lookup is what lets the failure path report which view was
            // missing.
            id = R.id.t;
            Button submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = R.id.y0;
            ConstraintLayout constraintPanel = ViewBindings.findChildViewById(rootView, id);
            if (constraintPanel == null) {
                break missingId;
            }

            id = R.id.i1;
            TagFlowLayout tagFlow = ViewBindings.findChildViewById(rootView, id);
            if (tagFlow == null) {
                break missingId;
            }

            id = R.id.l1;
            FrameLayout frameOne = ViewBindings.findChildViewById(rootView, id);
            if (frameOne == null) {
                break missingId;
            }

            id = R.id.R2;
            LinearLayout linearOne = ViewBindings.findChildViewById(rootView, id);
            if (linearOne == null) {
                break missingId;
            }

            // No lookup and no id change happen here: frameTwo is the root itself. It can fail
            // only through a ClassCastException, never through the missing-id path.
            FrameLayout frameTwo = (FrameLayout) rootView;

            id = R.id.u4;
            RadioGroupView radioGroup = ViewBindings.findChildViewById(rootView, id);
            if (radioGroup == null) {
                break missingId;
            }

            id = R.id.b5;
            AnimationAgeTextView ageText = ViewBindings.findChildViewById(rootView, id);
            if (ageText == null) {
                break missingId;
            }

            id = R.id.e8;
            TextView textOne = ViewBindings.findChildViewById(rootView, id);
            if (textOne == null) {
                break missingId;
            }

            id = R.id.i8;
            TextView textTwo = ViewBindings.findChildViewById(rootView, id);
            if (textTwo == null) {
                break missingId;
            }

            // Passes the root twice, as rootFrame and as frameTwo, so both fields point at the
            // same view.
            return new RadioTagBinding((FrameLayout) rootView, submitButton, constraintPanel,
                    tagFlow, frameOne, linearOne, frameTwo, radioGroup, ageText, textOne, textTwo);
        }
        // Reached only via a break, with id holding the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
