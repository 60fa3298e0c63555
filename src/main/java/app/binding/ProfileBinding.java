/*
 * Binds a SpringBackLayout-rooted profile layout to sixteen required descendants. Five of these
 * are included layouts, each wrapped in its own binding class. bind walks the ids in a fixed
 * order. Each included section is found as a plain View and handed at once to its own bind, so
 * errors raised inside a section's bind propagate before the later ids are searched. Reaching the
 * constructor requires every lookup to succeed; a null lookup in this method leads to a
 * NullPointerException naming that id. inflate and inflateWithParent only produce the root and
 * pass it to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telriro.android.xiangmubangbang.R;
import com.telriro.android.xiangmubangbang.R;
import com.telriro.android.xiangmubangbang.view.MineItemView;
import com.telriro.android.xiangmubangbang.view.ResizableImageView;
import com.telriro.android.xiangmubangbang.view.ShadowLayout;
import com.telriro.android.xiangmubangbang.view.springback.SpringBackLayout;

/**
 * View binding for a layout whose root is a {@link SpringBackLayout}.
 * The root view is available through {@link #getRoot()}.
 */
public final class ProfileBinding implements ViewBinding {

    // root view (non-null)
    @NonNull
    public final SpringBackLayout springBackLayout;

    @NonNull
    public final ShadowLayout shadowLayout;
    @NonNull
    public final CardView cardOne;
    @NonNull
    public final CardView cardTwo;
    /**
     * Holds a nested binding rather than a view; the included layout's views are reached through
     * this object, whose root is the view found under e2.
     */
    @NonNull
    public final ProfileMenuBinding headerSection;
    @NonNull
    public final StatsPanelBinding statsSection;
    @NonNull
    public final ProjectCardBinding menuSection;
    @NonNull
    public final UserCardBinding footerSection;
    @NonNull
    public final RelativeImageBinding actionSection;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final View divider;
    @NonNull
    public final ResizableImageView avatarImage;
    @NonNull
    public final MineItemView itemOne;
    @NonNull
    public final MineItemView itemTwo;
    @NonNull
    public final MineItemView itemThree;
    @NonNull
    public final MineItemView itemFour;
    @NonNull
    public final MineItemView itemFive;

    /**
     * The seventeen arguments are positional; several share a type (two CardView, five
     * MineItemView), so their order here and in bind must stay aligned.
     */
    public ProfileBinding(@NonNull SpringBackLayout springBackLayout, @NonNull ShadowLayout shadowLayout, @NonNull CardView cardOne, @NonNull CardView cardTwo, @NonNull ProfileMenuBinding headerSection, @NonNull StatsPanelBinding statsSection, @NonNull ProjectCardBinding menuSection, @NonNull UserCardBinding footerSection, @NonNull RelativeImageBinding actionSection, @NonNull NestedScrollView scrollView, @NonNull View divider, @NonNull ResizableImageView avatarImage, @NonNull MineItemView itemOne, @NonNull MineItemView itemTwo, @NonNull MineItemView itemThree, @NonNull MineItemView itemFour, @NonNull MineItemView itemFive) {
        this.springBackLayout = springBackLayout;
        this.shadowLayout = shadowLayout;
        this.cardOne = cardOne;
        this.cardTwo = cardTwo;
        this.headerSection = headerSection;
        this.statsSection = statsSection;
        this.menuSection = menuSection;
        this.footerSection = footerSection;
        this.actionSection = actionSection;
        this.scrollView = scrollView;
        this.divider = divider;
        this.avatarImage = avatarImage;
        this.itemOne = itemOne;
        this.itemTwo = itemTwo;
        this.itemThree = itemThree;
        this.itemFour = itemFour;
        this.itemFive = itemFive;

    }

    @Override
    @NonNull
    public SpringBackLayout getRoot() {
        return springBackLayout;
    }

    @NonNull
    public static ProfileBinding bind(@NonNull View rootView2) {
        // id is updated before each lookup in this method, but not while a nested binding's bind
        // runs; that call throws its own exception instead of returning here.
        int id;
        id = R.id.n0;
        ShadowLayout shadowLayout = ViewBindings.findChildViewById(rootView2, id);
        if (shadowLayout != null) {
            id = R.id.p0;
            CardView cardOne = ViewBindings.findChildViewById(rootView2, id);
            if (cardOne != null) {
                id = R.id.q0;
                CardView cardTwo = ViewBindings.findChildViewById(rootView2, id);
                if (cardTwo != null) {
                    id = R.id.e2;
                    // An included layout is looked up as plain View because its own binding class
                    // decides what type its root must be.
                    View headerView = ViewBindings.findChildViewById(rootView2, id);
                    if (headerView != null) {
                        // included layouts are bound through their own binding classes
                        ProfileMenuBinding headerSection = ProfileMenuBinding.bind(headerView);
                        // ProfileMenuBinding.bind has already run on the e2 view, so any exception
                        // it throws leaves this method before f2 and every later id are searched.
                        id = R.id.f2;
                        View statsView = ViewBindings.findChildViewById(rootView2, id);
                        if (statsView != null) {
                            // StatsPanelBinding.bind throws a NullPointerException naming its own
                            // missing id (one of W2 through H6) rather than f2, so a failure here
                            // reports an id inside the included layout.
                            StatsPanelBinding statsSection = StatsPanelBinding.bind(statsView);
                            id = R.id.g2;
                            View menuView = ViewBindings.findChildViewById(rootView2, id);
                            if (menuView != null) {

                                // Like the header and stats sections, the g2 view is bound
                                // immediately, before h2 is looked up.
                                ProjectCardBinding menuSection = ProjectCardBinding.bind(menuView);
                                id = R.id.h2;
                                View footerView = ViewBindings.findChildViewById(rootView2, id);
                                if (footerView != null) {
                                    // The h2 section is bound by UserCardBinding before the last
                                    // included section, j2, is searched.
                                    UserCardBinding footerSection = UserCardBinding.bind(footerView);
                                    id = R.id.j2;
                                    View actionView = ViewBindings.findChildViewById(rootView2, id);
                                    if (actionView != null) {
                                        RelativeImageBinding actionSection = RelativeImageBinding.bind(actionView);
                                        // Direct views resume after the five included sections; o4
                                        // must be a NestedScrollView, or the assignment throws
                                        // ClassCastException.
                                        id = R.id.o4;
                                        NestedScrollView scrollView = ViewBindings.findChildViewById(rootView2, id);
                                        if (scrollView != null) {
                                            // F4 is the same id as the divider in the list page
                                            // bindings; the lookup searches only this root's
                                            // descendants, so layouts that reuse the id do not
                                            // affect it.
                                            id = R.id.F4;
                                            View divider = ViewBindings.findChildViewById(rootView2, id);
                                            if (divider != null) {
                                                id = R.id.W8;
                                                ResizableImageView avatarImage = ViewBindings.findChildViewById(rootView2, id);
                                                if (avatarImage != null) {
                                                    id = R.id.q9;
                                                    // q9 through u9 are resolved in order, and the first
                                                    // missing one ends the chain.
                                                    MineItemView itemOne = ViewBindings.findChildViewById(rootView2, id);
                                                    if (itemOne != null) {
                                                        id = R.id.r9;
                                                        MineItemView itemTwo = ViewBindings.findChildViewById(rootView2, id);
                                                        if (itemTwo != null) {
                                                            id = R.id.s9;
                                                            MineItemView itemThree = ViewBindings.findChildViewById(rootView2, id);
                                                            if (itemThree != null) {
                                                                id = R.id.t9;
                                                                MineItemView itemFour = ViewBindings.findChildViewById(rootView2, id);
                                                                if (itemFour != null) {
                                                                    id = R.id.u9;
                                                                    MineItemView itemFive = ViewBindings.findChildViewById(rootView2, id);
                                                                    if (itemFive != null) {
                                                                        // The root is cast to SpringBackLayout only after
                                                                        // all sixteen lookups and five nested binds have
                                                                        // succeeded.
                                                                        return new ProfileBinding((SpringBackLayout) rootView2,
                                                                            shadowLayout, cardOne, cardTwo,
                                                                            headerSection,
                                                                            statsSection, menuSection, footerSection, actionSection,
                                                                            scrollView,
                                                                            divider,
                                                                            avatarImage, itemOne, itemTwo, itemThree, itemFour,
                                                                            itemFive);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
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
        // Only nulls from lookups in this method reach this line; a failure inside a nested
        // binding's bind never gets here.
        String missingId = "Missing required view with ID: ".concat(resourceName);
        RuntimeException nullPointerException = new NullPointerException(missingId);
        throw nullPointerException;
    }

    @NonNull
    public static ProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout_ attributes are ignored until the caller
        // supplies layout params.
        return ProfileBinding.inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static ProfileBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parentView, boolean attachToParent) {
        // The parent is passed only for layout params; attaching is done by addView below, so bind
        // always receives the SpringBackLayout root.
        View rootView = inflater.inflate(R.layout.G0, parentView, false);
        if (attachToParent) {
            parentView.addView(rootView);
        }
        ProfileBinding viewBinding = bind(rootView);
        return viewBinding;
    }
}
