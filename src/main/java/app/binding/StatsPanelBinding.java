package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telriro.android.xiangmubangbang.R;
import com.telriro.android.xiangmubangbang.R.ResourceIds;

/**
 * View binding for a layout whose root is a {@link LinearLayout}.
 * The root view is available through {@link #getRoot()}.
 */
public final class StatsPanelBinding implements q2.b_2 {

    // root view (non-null)
    @e.o0_2
    public final LinearLayout rootLayout;

    @e.o0_2
    public final LinearLayout layoutOne;
    @e.o0_2
    public final LinearLayout layoutTwo;
    @e.o0_2
    public final LinearLayout layoutThree;
    @e.o0_2
    public final LinearLayout layoutFour;
    @e.o0_2
    public final TextView textOne;
    @e.o0_2
    public final TextView textTwo;
    @e.o0_2
    public final TextView textThree;
    @e.o0_2
    public final TextView textFour;

    /**
     * Stores the views exactly as given, with no checks. Instances built through bind always have
     * all eight children present.
     */
    public StatsPanelBinding(@e.o0_2 LinearLayout rootLayout, @e.o0_2 LinearLayout layoutOne, @e.o0_2 LinearLayout layoutTwo, @e.o0_2 LinearLayout layoutThree, @e.o0_2 LinearLayout layoutFour, @e.o0_2 TextView textOne, @e.o0_2 TextView textTwo, @e.o0_2 TextView textThree, @e.o0_2 TextView textFour) {
        this.rootLayout = rootLayout;
        this.layoutOne = layoutOne;
        this.layoutTwo = layoutTwo;
        this.layoutThree = layoutThree;
        this.layoutFour = layoutFour;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;

    }

    @Override
    @e.o0_2
    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * Looks up the eight children in a fixed order and stops at the first null result. Reordering
     * the lookups changes which id is reported when several children are missing.
     */
    @e.o0_2
    public static StatsPanelBinding bind(@e.o0_2 View rootView2) {
        int id;
        // id is reassigned before every lookup so that, on failure, it still holds the id that was
        // tried last.
        id = ResourceIds.W2;
        LinearLayout layoutOne = q2.c_2.a(rootView2, id);
        if (layoutOne != null) {
            id = ResourceIds.X2;
            LinearLayout layoutTwo = q2.c_2.a(rootView2, id);
            if (layoutTwo != null) {
                id = ResourceIds.Y2;
                LinearLayout layoutThree = q2.c_2.a(rootView2, id);
                if (layoutThree != null) {
                    id = ResourceIds.Z2;
                    LinearLayout layoutFour = q2.c_2.a(rootView2, id);
                    if (layoutFour != null) {
                        id = ResourceIds.D6;
                        TextView textOne = q2.c_2.a(rootView2, id);
                        if (textOne != null) {
                            id = ResourceIds.E6;
                            TextView textTwo = q2.c_2.a(rootView2, id);
                            if (textTwo != null) {
                                id = ResourceIds.F6;
                                TextView textThree = q2.c_2.a(rootView2, id);
                                if (textThree != null) {
                                    id = ResourceIds.H6;
                                    TextView textFour = q2.c_2.a(rootView2, id);
                                    if (textFour != null) {
                                        // The root is cast only after every child is found. A
                                        // missing child is therefore reported before a root that
                                        // is not a LinearLayout, which fails here with
                                        // ClassCastException.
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
        String missingId = "Missing required view with ID: ".concat(resourceName);
        // This is a NullPointerException carrying the resource name, in the form "Missing required
        // view with ID: package:id/entry".
        RuntimeException nullPointerException = new NullPointerException(missingId);
        throw nullPointerException;
    }

    @e.o0_2
    public static StatsPanelBinding inflate(@e.o0_2 LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes produce no LayoutParams. The container it
        // is later added to decides them.
        return StatsPanelBinding.inflateWithParent(inflater, null, false);
    }

    @e.o0_2
    public static StatsPanelBinding inflateWithParent(@e.o0_2 LayoutInflater inflater, @e.q0_2 ViewGroup parentView, boolean attachToParent) {
        // Passing parentView with attachToRoot false lets the inflater build LayoutParams from the
        // root's layout attributes without attaching the view.
        View rootView = inflater.inflate(R.layout.F1, parentView, false);
        if (attachToParent) {
            // attachToParent true needs a non-null parentView. The view is added before bind runs,
            // so a failing bind leaves it attached.
            parentView.addView(rootView);
        }
        StatsPanelBinding viewBinding = bind(rootView);
        return viewBinding;
    }
}
