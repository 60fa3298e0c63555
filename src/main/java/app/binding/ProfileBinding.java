package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import com.telriro.android.xiangmubangbang.R;
import com.telriro.android.xiangmubangbang.R.ResourceIds;
import com.telriro.android.xiangmubangbang.view.MineItemView;
import com.telriro.android.xiangmubangbang.view.ResizableImageView;
import com.telriro.android.xiangmubangbang.view.ShadowLayout;
import com.telriro.android.xiangmubangbang.view.springback.SpringBackLayout;

/**
 * View binding for a layout whose root is a {@link SpringBackLayout}.
 * The root view is available through {@link #getRoot()}.
 */
public final class ProfileBinding implements q2.b_2 {

    // root view (non-null)
    @e.o0_2
    public final SpringBackLayout springBackLayout;

    @e.o0_2
    public final ShadowLayout shadowLayout;
    @e.o0_2
    public final CardView cardOne;
    @e.o0_2
    public final CardView cardTwo;
    /**
     * The included sections are held as bindings rather than views. Each one is built by that
     * layout's own bind on the view found under the include's id.
     */
    @e.o0_2
    public final ProfileMenuBinding headerSection;
    @e.o0_2
    public final StatsPanelBinding statsSection;
    @e.o0_2
    public final ProjectCardBinding menuSection;
    @e.o0_2
    public final UserCardBinding footerSection;
    @e.o0_2
    public final RelativeImageBinding actionSection;
    @e.o0_2
    public final NestedScrollView scrollView;
    @e.o0_2
    public final View divider;
    @e.o0_2
    public final ResizableImageView avatarImage;
    @e.o0_2
    public final MineItemView itemOne;
    @e.o0_2
    public final MineItemView itemTwo;
    @e.o0_2
    public final MineItemView itemThree;
    @e.o0_2
    public final MineItemView itemFour;
    @e.o0_2
    public final MineItemView itemFive;

    /**
     * Stores the views and nested bindings as given. Only bind guarantees that each one is present
     * and already bound.
     */
    public ProfileBinding(@e.o0_2 SpringBackLayout springBackLayout, @e.o0_2 ShadowLayout shadowLayout, @e.o0_2 CardView cardOne, @e.o0_2 CardView cardTwo, @e.o0_2 ProfileMenuBinding headerSection, @e.o0_2 StatsPanelBinding statsSection, @e.o0_2 ProjectCardBinding menuSection, @e.o0_2 UserCardBinding footerSection, @e.o0_2 RelativeImageBinding actionSection, @e.o0_2 NestedScrollView scrollView, @e.o0_2 View divider, @e.o0_2 ResizableImageView avatarImage, @e.o0_2 MineItemView itemOne, @e.o0_2 MineItemView itemTwo, @e.o0_2 MineItemView itemThree, @e.o0_2 MineItemView itemFour, @e.o0_2 MineItemView itemFive) {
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
    @e.o0_2
    public SpringBackLayout getRoot() {
        return springBackLayout;
    }

    /**
     * Performs sixteen lookups in a fixed order. Five of them are included layouts, each bound as
     * soon as its view is found. The first null result or nested failure stops everything after
     * it.
     */
    @e.o0_2
    public static ProfileBinding bind(@e.o0_2 View rootView2) {
        int id;
        // id is reassigned before each lookup, so the error below names the last id tried at this
        // level.
        id = ResourceIds.n0;
        ShadowLayout shadowLayout = q2.c_2.a(rootView2, id);
        if (shadowLayout != null) {
            id = ResourceIds.p0;
            CardView cardOne = q2.c_2.a(rootView2, id);
            if (cardOne != null) {
                id = ResourceIds.q0;
                CardView cardTwo = q2.c_2.a(rootView2, id);
                if (cardTwo != null) {
                    id = ResourceIds.e2;
                    View headerView = q2.c_2.a(rootView2, id);
                    if (headerView != null) {
                        // included layouts are bound through their own binding classes
                        ProfileMenuBinding headerSection = ProfileMenuBinding.bind(headerView);
                        id = ResourceIds.f2;
                        View statsView = q2.c_2.a(rootView2, id);
                        if (statsView != null) {
                            // StatsPanelBinding.bind casts its argument to LinearLayout. The view
                            // under this id must be a LinearLayout, or this throws
                            // ClassCastException.
                            StatsPanelBinding statsSection = StatsPanelBinding.bind(statsView);
                            id = ResourceIds.g2;
                            View menuView = q2.c_2.a(rootView2, id);
                            if (menuView != null) {

                                ProjectCardBinding menuSection = ProjectCardBinding.bind(menuView);
                                id = ResourceIds.h2;
                                View footerView = q2.c_2.a(rootView2, id);
                                if (footerView != null) {
                                    UserCardBinding footerSection = UserCardBinding.bind(footerView);
                                    id = ResourceIds.j2;
                                    View actionView = q2.c_2.a(rootView2, id);
                                    if (actionView != null) {
                                        RelativeImageBinding actionSection = RelativeImageBinding.bind(actionView);
                                        id = ResourceIds.o4;
                                        NestedScrollView scrollView = q2.c_2.a(rootView2, id);
                                        if (scrollView != null) {
                                            // F4 is also the divider id used by ListPageBinding
                                            // and ListPageWithStatsBinding.
                                            id = ResourceIds.F4;
                                            View divider = q2.c_2.a(rootView2, id);
                                            if (divider != null) {
                                                id = ResourceIds.W8;
                                                ResizableImageView avatarImage = q2.c_2.a(rootView2, id);
                                                if (avatarImage != null) {
                                                    id = ResourceIds.q9;
                                                    MineItemView itemOne = q2.c_2.a(rootView2, id);
                                                    if (itemOne != null) {
                                                        id = ResourceIds.r9;
                                                        MineItemView itemTwo = q2.c_2.a(rootView2, id);
                                                        if (itemTwo != null) {
                                                            id = ResourceIds.s9;
                                                            MineItemView itemThree = q2.c_2.a(rootView2, id);
                                                            if (itemThree != null) {
                                                                id = ResourceIds.t9;
                                                                MineItemView itemFour = q2.c_2.a(rootView2, id);
                                                                if (itemFour != null) {
                                                                    id = ResourceIds.u9;
                                                                    MineItemView itemFive = q2.c_2.a(rootView2, id);
                                                                    if (itemFive != null) {
                                                                        // The root must be a SpringBackLayout. This cast
                                                                        // runs only after every child and included section
                                                                        // has been found and bound.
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
        String missingId = "Missing required view with ID: ".concat(resourceName);
        // Only outer lookups reach this point. Failures inside included layouts throw from their
        // own bind with their own message.
        RuntimeException nullPointerException = new NullPointerException(missingId);
        throw nullPointerException;
    }

    @e.o0_2
    public static ProfileBinding inflate(@e.o0_2 LayoutInflater inflater) {
        // No parent is given, so the SpringBackLayout root gets no LayoutParams from its layout_
        // attributes.
        return ProfileBinding.inflateWithParent(inflater, null, false);
    }

    @e.o0_2
    public static ProfileBinding inflateWithParent(@e.o0_2 LayoutInflater inflater, @e.q0_2 ViewGroup parentView, boolean attachToParent) {
        // Inflated unattached, with parentView used only to build LayoutParams. Attaching is done
        // below when requested.
        View rootView = inflater.inflate(R.layout.G0, parentView, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parentView. Adding happens before bind, so a
            // failing bind leaves the view attached.
            parentView.addView(rootView);
        }
        ProfileBinding viewBinding = bind(rootView);
        return viewBinding;
    }
}
