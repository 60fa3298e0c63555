/*
 * Binds a LinearLayout-rooted panel to four LinearLayout rows and four TextViews, all required.
 * ProfileBinding calls bind on the view found for its included stats section. inflate and
 * inflateWithParent inflate the layout on their own and then call the same bind. bind resolves the
 * eight ids in a fixed order, builds the binding only if all are found, and otherwise throws a
 * NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telriro.android.xiangmubangbang.R;
import com.telriro.android.xiangmubangbang.R;

/**
 * View binding for a layout whose root is a {@link LinearLayout}.
 * The root view is available through {@link #getRoot()}.
 */
public final class StatsPanelBinding implements ViewBinding {

    // root view (non-null)
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Set from the view found under W2; the next three button fields take X2, Y2 and Z2 in that
     * order.
     */
    @NonNull
    public final LinearLayout collectButton;
    @NonNull
    public final LinearLayout contactButton;
    @NonNull
    public final LinearLayout messageButton;
    @NonNull
    public final LinearLayout releaseButton;
    /**
     * Set from the view found under D6; the other count texts take E6, F6 and H6 in that order.
     */
    @NonNull
    public final TextView collectionCountText;
    @NonNull
    public final TextView commentCountText;
    @NonNull
    public final TextView contactCountText;
    @NonNull
    public final TextView releaseCountText;

    /**
     * The parameters are renamed on assignment: layoutOne through layoutFour become collectButton,
     * contactButton, messageButton and releaseButton, and textOne through textFour become
     * collectionCountText, commentCountText, contactCountText and releaseCountText. Because these
     * are positional, same-typed values, swapping two arguments would compile and silently swap
     * the fields.
     */
    public StatsPanelBinding(@NonNull LinearLayout rootLayout, @NonNull LinearLayout layoutOne, @NonNull LinearLayout layoutTwo, @NonNull LinearLayout layoutThree, @NonNull LinearLayout layoutFour, @NonNull TextView textOne, @NonNull TextView textTwo, @NonNull TextView textThree, @NonNull TextView textFour) {
        this.rootLayout = rootLayout;
        this.collectButton = layoutOne;
        this.contactButton = layoutTwo;
        this.messageButton = layoutThree;
        this.releaseButton = layoutFour;
        this.collectionCountText = textOne;
        this.commentCountText = textTwo;
        this.contactCountText = textThree;
        this.releaseCountText = textFour;

    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static StatsPanelBinding bind(@NonNull View rootView2) {
        int id;
        // The four row lookups come first (W2, X2, Y2, Z2), and each runs only if the previous one
        // succeeded.
        id = R.id.W2;
        LinearLayout layoutOne = ViewBindings.findChildViewById(rootView2, id);
        if (layoutOne != null) {
            id = R.id.X2;
            LinearLayout layoutTwo = ViewBindings.findChildViewById(rootView2, id);
            if (layoutTwo != null) {
                id = R.id.Y2;
                LinearLayout layoutThree = ViewBindings.findChildViewById(rootView2, id);
                if (layoutThree != null) {
                    id = R.id.Z2;
                    LinearLayout layoutFour = ViewBindings.findChildViewById(rootView2, id);
                    if (layoutFour != null) {
                        // The four text lookups follow (D6, E6, F6, H6); the order matters only
                        // for which missing id is reported first.
                        id = R.id.D6;
                        TextView textOne = ViewBindings.findChildViewById(rootView2, id);
                        if (textOne != null) {
                            id = R.id.E6;
                            TextView textTwo = ViewBindings.findChildViewById(rootView2, id);
                            if (textTwo != null) {
                                id = R.id.F6;
                                TextView textThree = ViewBindings.findChildViewById(rootView2, id);
                                if (textThree != null) {
                                    id = R.id.H6;
                                    TextView textFour = ViewBindings.findChildViewById(rootView2, id);
                                    if (textFour != null) {
                                        // All eight lookups have succeeded; the root is cast to
                                        // LinearLayout, so a different root type fails here.
                                        return new StatsPanelBinding((LinearLayout) rootView2,
                                            layoutOne, layoutTwo, layoutThree, layoutFour,
                                            textOne, textTwo, textThree, textFour);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // a required child view was not found; id holds the missing one
        String resourceName = rootView2.getResources().getResourceName(id);
        // When ProfileBinding calls this bind, this message propagates out of ProfileBinding.bind
        // unchanged, naming the id in this panel rather than ProfileBinding's f2.
        String missingId = "Missing required view with ID: ".concat(resourceName);
        RuntimeException nullPointerException = new NullPointerException(missingId);
        throw nullPointerException;
    }

    @NonNull
    public static StatsPanelBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the panel's root layout_ attributes are not applied and the view
        // stays detached.
        return StatsPanelBinding.inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static StatsPanelBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parentView, boolean attachToParent) {
        // false is passed regardless of attachToParent, so inflate returns the panel root;
        // attaching, if requested, is done by the addView call below.
        View rootView = inflater.inflate(R.layout.F1, parentView, false);
        if (attachToParent) {
            parentView.addView(rootView);
        }
        StatsPanelBinding viewBinding = bind(rootView);
        return viewBinding;
    }
}
