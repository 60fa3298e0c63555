/*
 * Binds the R.layout.E0 layout: a FrameLayout root with three more FrameLayouts, a LinearLayout, a
 * RelativeLayout, a MySlidingTabLayout, three TextViews and a ViewPager. inflate produces the view
 * tree and may attach it to a parent before calling bind. bind looks up the ten children by id in
 * the order the fields are declared, throwing on the first that is absent. Callers get either a
 * fully filled binding or an exception naming the missing id, never a partial binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.telriro.android.xiangmubangbang.R;
import com.telriro.android.xiangmubangbang.view.MySlidingTabLayout;

/**
 * Binding class for view.
 */
public final class TabPagerBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final FrameLayout topFrame;
    @NonNull
    public final FrameLayout bottomFrame;
    @NonNull
    public final LinearLayout infoLayout;
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final RelativeLayout relativeLayout;
    /**
     * The view under v4 must be a MySlidingTabLayout or a subclass, or the assignment in bind
     * throws ClassCastException.
     */
    @NonNull
    public final MySlidingTabLayout tabLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView countText;
    /**
     * The view under w9 must be an androidx ViewPager. The binding only holds references and does
     * not link pager with tabLayout.
     */
    @NonNull
    public final ViewPager pager;

    /**
     * Parameters are positional and several share a type: four FrameLayouts and three TextViews.
     * Argument order alone ties each view to its field.
     */
    public TabPagerBinding(@NonNull FrameLayout rootLayout, @NonNull FrameLayout topFrame,
            @NonNull FrameLayout bottomFrame, @NonNull LinearLayout infoLayout,
            @NonNull FrameLayout contentFrame, @NonNull RelativeLayout relativeLayout,
            @NonNull MySlidingTabLayout tabLayout, @NonNull TextView titleText,
            @NonNull TextView subtitleText, @NonNull TextView countText,
            @NonNull ViewPager pager) {
        this.rootLayout = rootLayout;
        this.topFrame = topFrame;
        this.bottomFrame = bottomFrame;
        this.infoLayout = infoLayout;
        this.contentFrame = contentFrame;
        this.relativeLayout = relativeLayout;
        this.tabLayout = tabLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.countText = countText;
        this.pager = pager;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static TabPagerBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attach, giving a detached root without parent layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabPagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        // attachToRoot is never passed to the inflater. The check below does the attaching and,
        // when attachToRoot is true, needs a non-null viewGroup.
        View root = inflater.inflate(R.layout.E0, viewGroup, false);
        if (attachToRoot) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TabPagerBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // id is reassigned before each lookup, so after a break it names the view that failed.
            // With w2 missing, d1 and e1 are found, the block exits at w2, and F2 onward are not
            // searched.
            id = R.id.d1;
            FrameLayout topFrame = ViewBindings.findChildViewById(rootView, id);
            if (topFrame == null) {
                break missingId;
            }

            id = R.id.e1;
            FrameLayout bottomFrame = ViewBindings.findChildViewById(rootView, id);
            if (bottomFrame == null) {
                break missingId;
            }

            id = R.id.w2;
            LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
            if (infoLayout == null) {
                break missingId;
            }

            id = R.id.F2;
            FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
            if (contentFrame == null) {
                break missingId;
            }

            id = R.id.R3;
            RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout == null) {
                break missingId;
            }

            id = R.id.v4;
            MySlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.L5;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.g6;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.Q7;
            TextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            id = R.id.w9;
            ViewPager pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            // The root is cast to FrameLayout, so a different top element throws
            // ClassCastException instead of the missing-view error.
            return new TabPagerBinding((FrameLayout) rootView, topFrame, bottomFrame, infoLayout,
                contentFrame, relativeLayout, tabLayout, titleText, subtitleText, countText, pager
                );
        }
        // Runs only after a break; the resource name in the message identifies the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
