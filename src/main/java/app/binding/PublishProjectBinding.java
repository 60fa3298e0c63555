/*
 * Binds a LinearLayout-rooted layout to eighteen views found beneath it, among them five EditText
 * fields, a Button, image views, a NestedScrollView and several custom widget types. inflate
 * creates the tree and passes it to bind. bind resolves every ID in a fixed order and constructs
 * the binding only after the last one succeeds. Any missing ID ends in a NullPointerException
 * naming it. The resulting fields are final, so the set of views is fixed for the binding's
 * lifetime.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telriro.android.xiangmubangbang.R;
import com.telriro.android.xiangmubangbang.view.AnimationAgeTextView;
import com.telriro.android.xiangmubangbang.view.MineToolbar;
import com.telriro.android.xiangmubangbang.view.NiceImageView;
import com.telriro.android.xiangmubangbang.view.RadioGroupView;
import com.telriro.android.xiangmubangbang.view.SmartImageView;
import com.telriro.android.xiangmubangbang.view.flowlayout.TagFlowLayout;

public final class PublishProjectBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button submitButton;

    @NonNull
    public final EditText titleInput;

    @NonNull
    public final EditText contentInput;

    @NonNull
    public final EditText priceInput;

    @NonNull
    public final TextView categoryView;

    @NonNull
    public final EditText descriptionInput;

    @NonNull
    public final EditText contactInput;

    @NonNull
    public final TagFlowLayout tagLayout;

    @NonNull
    public final FrameLayout imageContainer;

    @NonNull
    public final NiceImageView coverImage;

    @NonNull
    public final SmartImageView photoView;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final RadioGroupView radioGroup;

    @NonNull
    public final View dividerView;

    @NonNull
    public final MineToolbar toolbar;

    @NonNull
    public final AnimationAgeTextView ageView;

    @NonNull
    public final TextView countView;

    @NonNull
    public final TextView hintView;

    /**
     * Parameters are positional and several share a type, such as the five EditText inputs. Their
     * order must match the argument order used by bind, since a swap compiles without complaint
     * but points fields at the wrong views.
     */
    public PublishProjectBinding(@NonNull LinearLayout rootView, @NonNull Button submitButton,
            @NonNull EditText titleInput, @NonNull EditText contentInput,
            @NonNull EditText priceInput, @NonNull TextView categoryView,
            @NonNull EditText descriptionInput, @NonNull EditText contactInput,
            @NonNull TagFlowLayout tagLayout, @NonNull FrameLayout imageContainer,
            @NonNull NiceImageView coverImage, @NonNull SmartImageView photoView,
            @NonNull NestedScrollView scrollView, @NonNull RadioGroupView radioGroup,
            @NonNull View dividerView, @NonNull MineToolbar toolbar,
            @NonNull AnimationAgeTextView ageView, @NonNull TextView countView,
            @NonNull TextView hintView) {
        this.rootView = rootView;
        this.submitButton = submitButton;
        this.titleInput = titleInput;
        this.contentInput = contentInput;
        this.priceInput = priceInput;
        this.categoryView = categoryView;
        this.descriptionInput = descriptionInput;
        this.contactInput = contactInput;
        this.tagLayout = tagLayout;
        this.imageContainer = imageContainer;
        this.coverImage = coverImage;
        this.photoView = photoView;
        this.scrollView = scrollView;
        this.radioGroup = radioGroup;
        this.dividerView = dividerView;
        this.toolbar = toolbar;
        this.ageView = ageView;
        this.countView = countView;
        this.hintView = hintView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the LinearLayout root that bind received.
        return rootView;
    }

    @NonNull
    public static PublishProjectBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attachment, so the root comes back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PublishProjectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated with attachment off, so the parent only shapes the LayoutParams.
        // attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.j, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the root may already have been added to parent. A missing child then
        // throws with the root left in place.
        return bind(root);
    }

    @NonNull
    public static PublishProjectBinding bind(@NonNull View rootView) {
        // A missing child view leaves the block and its ID is reported below.
        int id;
        missingId: {
            // Lookups run top to bottom, from R.id.v through R.id.W6. The exception names only the
            // first ID whose view is absent.
            id = R.id.v;
            Button submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = R.id.J0;
            EditText titleInput = ViewBindings.findChildViewById(rootView, id);
            if (titleInput == null) {
                break missingId;
            }

            id = R.id.L0;
            EditText contentInput = ViewBindings.findChildViewById(rootView, id);
            if (contentInput == null) {
                break missingId;
            }

            id = R.id.O0;
            EditText priceInput = ViewBindings.findChildViewById(rootView, id);
            if (priceInput == null) {
                break missingId;
            }

            id = R.id.Q0;
            TextView categoryView = ViewBindings.findChildViewById(rootView, id);
            if (categoryView == null) {
                break missingId;
            }

            id = R.id.R0;
            EditText descriptionInput = ViewBindings.findChildViewById(rootView, id);
            if (descriptionInput == null) {
                break missingId;
            }

            id = R.id.S0;
            EditText contactInput = ViewBindings.findChildViewById(rootView, id);
            if (contactInput == null) {
                break missingId;
            }

            id = R.id.i1;
            // findChildViewById is generic, so the cast to TagFlowLayout happens at this
            // assignment. A view of another type under R.id.i1 throws ClassCastException rather
            // than taking the missing-view path.
            TagFlowLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
            if (tagLayout == null) {
                break missingId;
            }

            id = R.id.z1;
            FrameLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
            if (imageContainer == null) {
                break missingId;
            }

            id = R.id.C1;
            NiceImageView coverImage = ViewBindings.findChildViewById(rootView, id);
            if (coverImage == null) {
                break missingId;
            }

            id = R.id.Q1;
            SmartImageView photoView = ViewBindings.findChildViewById(rootView, id);
            if (photoView == null) {
                break missingId;
            }

            id = R.id.o4;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.u4;
            RadioGroupView radioGroup = ViewBindings.findChildViewById(rootView, id);
            if (radioGroup == null) {
                break missingId;
            }

            // R.id.F4 and R.id.R4 are also bound by MineFragmentBinding3 with the same types. The
            // lookups here are confined to this root.
            id = R.id.F4;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            id = R.id.R4;
            MineToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.b5;
            // The cast to the custom AnimationAgeTextView type is checked here too. A found view
            // of a different class throws ClassCastException.
            AnimationAgeTextView ageView = ViewBindings.findChildViewById(rootView, id);
            if (ageView == null) {
                break missingId;
            }

            id = R.id.D5;
            TextView countView = ViewBindings.findChildViewById(rootView, id);
            if (countView == null) {
                break missingId;
            }

            id = R.id.W6;
            TextView hintView = ViewBindings.findChildViewById(rootView, id);
            if (hintView == null) {
                break missingId;
            }

            // All eighteen lookups have succeeded at this point. The remaining requirement is that
            // the root is a LinearLayout, or the cast throws.
            return new PublishProjectBinding((LinearLayout) rootView, submitButton, titleInput,
                    contentInput, priceInput, categoryView, descriptionInput, contactInput,
                    tagLayout, imageContainer, coverImage, photoView, scrollView, radioGroup,
                    dividerView, toolbar, ageView, countView, hintView);
        }
        // Builds the message from the resource name of the ID held in id, which is the failing
        // lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
