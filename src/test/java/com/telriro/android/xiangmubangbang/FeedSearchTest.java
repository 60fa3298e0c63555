/*
 * Robolectric tests that seed a BackendState with categories, users and resources, then open
 * MainActivity and drive its feed tabs and the search screens through their real views. Assertions
 * check what the adapters hold and which intents the screens start. Each test starts from a fresh
 * backend with the guide already passed, both set in setUp before any screen is built. Helpers
 * find the ResourceAdapter behind a list, read its item titles, and find and click views by their
 * text. TestApp.waitFor polls for results that show up only after the app's requests complete. The
 * search tests go from the feed's sub-header through SearchActivity to SearchListActivity by
 * replaying the intent each screen starts.
 */
package com.telriro.android.xiangmubangbang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.chuanglan.shanyan_sdk.view.ShanYanOneKeyActivity;
import com.telriro.android.xiangmubangbang.activity.MainActivity;
import com.telriro.android.xiangmubangbang.activity.ReleaseProjectDetailActivity;
import com.telriro.android.xiangmubangbang.activity.SearchActivity;
import com.telriro.android.xiangmubangbang.activity.SearchListActivity;
import com.telriro.android.xiangmubangbang.fragment.MainChildFragment;
import com.telriro.android.xiangmubangbang.model.responsedto.ResourceListResponse;
import com.telriro.android.xiangmubangbang.view.flowlayout.TagFlowLayout;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import app.adapter.ResourceAdapter;
import app.adapter.TabPagerAdapter;
import app.binding.RefreshListBinding3;
import app.binding.TabsLayoutBinding;
import app.util.PrefsHelper;
import backend.BackendState;
import dialog.ConfirmDialog;

/** The main screen's resource feed and the search screens. */
@RunWith(RobolectricTestRunner.class)
public class FeedSearchTest {

    /**
     * The backend the screens load from; each test seeds it before opening any screen, since the
     * lists read it as they open.
     */
    private BackendState state;

    @Before
    public void setUp() {
        // A new backend per test, taken before pastTheGuide, so both hold before the test body
        // builds its first activity.
        state = TestApp.fresh();
        TestApp.pastTheGuide();
    }

    /**
     * Finds the ResourceAdapter behind a list. For a ConcatAdapter it returns the first
     * ResourceAdapter among the parts; otherwise it casts the adapter itself. A list with no
     * ResourceAdapter therefore fails with ClassCastException, and so does a ConcatAdapter without
     * one, since it falls through to the same cast.
     */
    private static ResourceAdapter resources(RecyclerView list) {
        RecyclerView.Adapter<?> adapter = list.getAdapter();
        if (adapter instanceof ConcatAdapter) {
            for (RecyclerView.Adapter<?> a : ((ConcatAdapter) adapter).getAdapters()) {
                if (a instanceof ResourceAdapter) {
                    return (ResourceAdapter) a;
                }
            }
        }
        return (ResourceAdapter) adapter;
    }

    /**
     * Titles of the items the adapter holds, in adapter order, which the ordering assertions
     * compare; it reads the adapter's data, not the rows laid out on screen.
     */
    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (ResourceListResponse.Data.Item item : resources(list).getItems()) {
            titles.add(item.getTitle());
        }
        return titles;
    }

    /**
     * Polls until the titles equal the expected list exactly, in order and count. If waitFor gives
     * up with an AssertionError, assertEquals fails again with the wanted and the actual lists, so
     * the report shows the difference.
     */
    private static void waitForTitles(RecyclerView list, String... expected) {
        List<String> want = Arrays.asList(expected);
        try {
            TestApp.waitFor(() -> titles(list).equals(want));
        } catch (AssertionError e) {
            assertEquals(want, titles(list));
        }
    }

    /** The main screen as the app opens it, once the categories have become tabs. */
    private TabsLayoutBinding openFeed(MainActivity[] holder, int tabCount) {
        // Built with an explicit launch intent and run through setup (create, start, resume), as
        // the launcher would start it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        // The activity goes back to the caller through the one-element array because the return
        // value is the tabs binding; callers need the activity to read the intents it starts.
        holder[0] = main;
        TabsLayoutBinding tabs = main.mainFragment.binding;
        // The tabs exist only once the categories are loaded, so this waits until the pager has an
        // adapter holding tabCount pages; callers pass one featured tab plus one per category.
        TestApp.waitFor(() -> tabs.viewPager.getAdapter() != null && tabs.viewPager.getAdapter().getCount() == tabCount);
        return tabs;
    }

    /**
     * Index 0 is the featured tab; the fragment is cast to MainChildFragment to reach its list
     * binding.
     */
    private static RefreshListBinding3 tab(TabsLayoutBinding tabs, int index) {
        return ((MainChildFragment) ((TabPagerAdapter) tabs.viewPager.getAdapter()).getItem(index)).binding;
    }

    /** Opens the list's filter popup (once its tags are there), picks the tag and confirms. */
    private static void filter(RefreshListBinding3 list, String tag) {
        // The application's shadow records the most recent PopupWindow shown, which is how the
        // filter popup is found.
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        TestApp.waitFor(() -> {
            // The click is repeated on every poll because the tags may not be loaded yet; polling
            // stops only when a showing popup contains the tag text.
            list.actionText.performClick();
            PopupWindow popup = app.getLatestPopupWindow();
            return popup != null && popup.isShowing() && find(popup.getContentView(), tag) != null;
        });
        PopupWindow popup = app.getLatestPopupWindow();
        click(popup.getContentView(), tag);
        click(popup.getContentView(), "确定");
        // Confirming must close the popup.
        assertFalse(popup.isShowing());
    }

    /** Clicks the clickable view around the text view showing text. */
    private static void click(View root, String text) {
        // The match may be a plain TextView inside a clickable row, so the walk climbs parents
        // until one is clickable. If the text is absent, found is null and the loop throws.
        View found = find(root, text);
        while (!found.isClickable()) {
            found = (View) found.getParent();
        }
        found.performClick();
    }

    /**
     * Depth-first search for the first TextView whose text equals the given text exactly;
     * contentEquals compares against any CharSequence, spanned text included. Returns null when no
     * view matches.
     */
    private static View find(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View hit = find(((ViewGroup) root).getChildAt(i), text);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }

    /**
     * Text of the first TextView in a depth-first walk, or null for a view that is neither a
     * TextView nor a group holding one. Used for tag chips and state views whose text sits in a
     * child.
     */
    private static String textIn(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        if (!(view instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            String text = textIn(group.getChildAt(i));
            if (text != null) {
                return text;
            }
        }
        return null;
    }

    /** Pulls the list (the gesture's animation runs on the clock) once the last pull has settled. */
    private static void pull(BooleanSupplier gesture) {
        // The gesture must return true, meaning the layout started it. The second idle lets its
        // animation run so the request it triggers can go out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(gesture.getAsBoolean());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void feedShowsCategoryTabsAndReloadsOnSortAndFilter() {
        state.reset(false);
        // Categories in the backend's map order: the first is used as projects, the second as
        // funds, and tab 1 carries the first one's name.
        List<BackendState.Category> categories = new ArrayList<>(state.categories.values());
        BackendState.Category projects = categories.get(0);
        BackendState.Category funds = categories.get(1);
        // Tag ids from the first group of the projects category: its first key and its third key,
        // in that group's order.
        int internet = projects.groups.get(0).tags.keySet().iterator().next();
        int education = new ArrayList<>(projects.groups.get(0).tags.keySet()).get(2);
        BackendState.User publisher = state.addUser("13900000009", "赵总");
        BackendState.Resource older = state.addResource(publisher, projects, "在线课程平台合作", "课程", education);
        // Creation times step by 60: older at t, funding at t+60 and the promotion post at t+120;
        // the clock then moves on to t+180 for the changes below.
        state.advanceClock(60);
        BackendState.Resource funding = state.addResource(publisher, funds, "工厂扩产资金需求", "资金", funds.groups.get(0).tags.keySet().iterator().next());
        state.advanceClock(60);
        state.addResource(publisher, projects, "社交软件寻求推广", "推广", internet);
        state.advanceClock(60);
        // Refreshing the oldest resource at the latest time makes refresh order differ from
        // creation order, so the two sorts give different lists.
        older.refreshedAt = state.now();
        // An entry ten before now in topDays is what puts funding first in the featured order
        // asserted below.
        funding.topDays.add(state.now() - 10);

        MainActivity[] main = new MainActivity[1];
        TabsLayoutBinding tabs = openFeed(main, 1 + categories.size());
        assertEquals("精选", tabs.viewPager.getAdapter().getPageTitle(0));
        assertEquals(projects.name, tabs.viewPager.getAdapter().getPageTitle(1));
        // 精选: everything, pinned first, then by refresh time (sort_order 1).
        RefreshListBinding3 featured = tab(tabs, 0);
        // Pinned funding comes first, then older, refreshed at t+180, ahead of the promotion post.
        waitForTitles(featured.recyclerView, "工厂扩产资金需求", "在线课程平台合作", "社交软件寻求推广");
        // A category tab lists only its own resources.
        RefreshListBinding3 projectTab = tab(tabs, 1);
        waitForTitles(projectTab.recyclerView, "在线课程平台合作", "社交软件寻求推广");

        // The header's second sort: newest first (sort_order 2).
        featured.subtitleText.performClick();
        // By creation time, newest first: promotion post (t+120), funding (t+60), older (t);
        // older's later refresh no longer counts.
        waitForTitles(featured.recyclerView, "社交软件寻求推广", "工厂扩产资金需求", "在线课程平台合作");
        // 精选's filter: hide pinned resources.
        filter(featured, "不看置顶信息");
        // The two that remain appear with older before the promotion post, in refresh order, not
        // in the newest-first order chosen just before.
        waitForTitles(featured.recyclerView, "在线课程平台合作", "社交软件寻求推广");

        // A category's filter: its tags from the backend.
        filter(projectTab, "互联网");
        // Only the resource tagged with the first tag id remains; the one tagged with the third is
        // filtered out.
        waitForTitles(projectTab.recyclerView, "社交软件寻求推广");
    }

    @Test
    public void feedPagesOnLoadMoreAndRefreshAndOpensDetailWhenLoggedIn() {
        BackendState.Category funds = new ArrayList<>(state.categories.values()).get(1);
        BackendState.User publisher = state.addUser("13900000009", "赵总");
        // Forty seeded resources; the list later reaches 43, so three resources already in the
        // fresh backend come after these.
        for (int i = 1; i <= 40; i++) {
            state.addResource(publisher, funds, "资金需求" + i, "说明");
        }
        MainActivity[] main = new MainActivity[1];
        RefreshListBinding3 featured = tab(openFeed(main, 1 + state.categories.size()), 0);
        // A first page with more behind it loads the second page at once.
        TestApp.waitFor(() -> titles(featured.recyclerView).size() == 30);
        // Newest first: the last one seeded leads.
        assertEquals("资金需求40", titles(featured.recyclerView).get(0));

        pull(featured.refreshLayout::autoLoadMore);
        TestApp.waitFor(() -> titles(featured.recyclerView).size() == 43);
        // Index 40 is the first item beyond the forty seeded, one of the backend's own three; 43
        // is everything, because the last page brings only 13.
        assertEquals("华东地区线下门店渠道", titles(featured.recyclerView).get(40));

        state.addResource(publisher, funds, "新发布的资金需求", "说明");
        pull(featured.refreshLayout::autoRefresh);
        // A refresh drops back to the first two pages, 30 items, with the new resource on top.
        TestApp.waitFor(() -> titles(featured.recyclerView).size() == 30);
        assertEquals("新发布的资金需求", titles(featured.recyclerView).get(0));

        // Tapping an item needs a login; then it opens the detail with the resource id.
        int firstId = resources(featured.recyclerView).getItems().get(0).getResource_id();
        // The assertions expect the row at adapter position 1 to open data item 0, so one view
        // comes before the resources in the list's adapter.
        View row = featured.recyclerView.findViewHolderForAdapterPosition(1).itemView;
        row.performClick();
        // Logged out, the tap starts the one-tap login page instead of the detail.
        assertEquals(ShanYanOneKeyActivity.class.getName(), shadowOf(main[0]).getNextStartedActivity().getComponent().getClassName());
        TestApp.loginAs(state, "13700000001");
        row.performClick();
        Intent detail = shadowOf(main[0]).getNextStartedActivity();
        assertEquals(ReleaseProjectDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(firstId, detail.getIntExtra("resource_id", -1));
    }

    /**
     * Text of each direct child of the tag layout, in display order; a child without any TextView
     * adds null.
     */
    private static List<String> tagTexts(TagFlowLayout layout) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < layout.getChildCount(); i++) {
            texts.add(textIn(layout.getChildAt(i)));
        }
        return texts;
    }

    /**
     * Clicking the feed's sub-header starts SearchActivity; the recorded intent is replayed into a
     * built activity so it gets the same extras.
     */
    private SearchActivity openSearch() {
        MainActivity[] main = new MainActivity[1];
        TabsLayoutBinding tabs = openFeed(main, 1 + state.categories.size());
        tabs.subHeaderLayout.performClick();
        Intent intent = shadowOf(main[0]).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
    }

    /**
     * Types the text and fires the search IME action as the keyboard would. Returns the next
     * activity the search screen started, or null when it started none.
     */
    private static Intent searchFor(SearchActivity search, String text) {
        search.binding.editText.setText(text);
        search.binding.editText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return shadowOf(search).getNextStartedActivity();
    }

    @Test
    public void searchFindsByTitleWordWithHotTermsAndHistory() {
        // A hot term with a search count, which the search screen lists among its hot terms.
        state.searchCounts.put("渠道", 3);
        SearchActivity search = openSearch();
        // Hot terms come from the backend, so tagFlowLayout2 turns visible only after that load.
        // constraintLayout, which becomes visible once a history exists and goes when it is
        // cleared, stays hidden while the history is empty.
        TestApp.waitFor(() -> search.binding.tagFlowLayout2.getVisibility() == View.VISIBLE);
        assertEquals(Arrays.asList("渠道"), tagTexts(search.binding.tagFlowLayout2));
        assertEquals(View.GONE, search.binding.constraintLayout.getVisibility());

        // A blank keyword searches nothing.
        assertNull(searchFor(search, "   "));
        // Whitespace is not stored as history either: the history section stays hidden.
        assertEquals(View.GONE, search.binding.constraintLayout.getVisibility());

        Intent results = searchFor(search, "教育");
        assertEquals(SearchListActivity.class.getName(), results.getComponent().getClassName());
        assertEquals("教育", results.getStringExtra("search_text"));
        assertEquals(View.VISIBLE, search.binding.constraintLayout.getVisibility());
        assertEquals(Arrays.asList("教育"), tagTexts(search.binding.tagFlowLayout1));

        SearchListActivity list = Robolectric.buildActivity(SearchListActivity.class, results).setup().get();
        // Only the backend resource whose title contains the keyword is listed.
        waitForTitles(list.binding.recyclerView, "互联网教育平台寻求投资合作");

        // A hot term searches too and goes on top of the history.
        click(search.binding.tagFlowLayout2, "渠道");
        // Tapping a hot term starts a search for it, just as typing it would.
        assertEquals("渠道", shadowOf(search).getNextStartedActivity().getStringExtra("search_text"));
        assertEquals(Arrays.asList("渠道", "教育"), tagTexts(search.binding.tagFlowLayout1));

        // A result opens its detail for a user who is logged in with a complete profile.
        TestApp.loginAs(state, "13900000002");
        // Here adapter position 0 is the first resource itself; nothing precedes the items in this
        // list.
        list.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(ReleaseProjectDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(resources(list.binding.recyclerView).getItems().get(0).getResource_id(), detail.getIntExtra("resource_id", -1));
    }

    @Test
    public void historyKeepsTheTwentyNewestAndClearsOnlyAfterConfirming() {
        // The history is stored as one string with @ between terms. With k1 to k20 stored, the
        // screen shows k20 first, so the last stored term is the newest.
        StringBuilder stored = new StringBuilder("k1");
        for (int i = 2; i <= 20; i++) {
            stored.append("@k").append(i);
        }
        PrefsHelper.getInstance(RuntimeEnvironment.getApplication()).putString("bangbang_search_history", stored.toString());
        SearchActivity search = openSearch();
        assertEquals(20, tagTexts(search.binding.tagFlowLayout1).size());
        assertEquals("k20", tagTexts(search.binding.tagFlowLayout1).get(0));

        // A repeated term moves to the top; a new one pushes out the oldest.
        searchFor(search, "k5");
        // After k5 moved up, k21 is new: 21 terms, so k1, the oldest, is dropped to keep 20,
        // leaving k21, k5, k20 on top.
        searchFor(search, "k21");
        List<String> shown = tagTexts(search.binding.tagFlowLayout1);
        assertEquals(20, shown.size());
        assertEquals(Arrays.asList("k21", "k5", "k20"), shown.subList(0, 3));
        assertFalse(shown.contains("k1"));

        // The clear icon asks first: firstButton dismisses without clearing, secondButton
        // confirms.
        search.binding.imageView3.performClick();
        ((ConfirmDialog) ShadowDialog.getLatestDialog()).binding.firstButton.performClick();
        // Declining leaves the history shown.
        assertEquals(View.VISIBLE, search.binding.constraintLayout.getVisibility());
        search.binding.imageView3.performClick();
        ((ConfirmDialog) ShadowDialog.getLatestDialog()).binding.secondButton.performClick();
        assertEquals(View.GONE, search.binding.constraintLayout.getVisibility());
        // Clearing stores an empty string rather than removing the key, so the null default is not
        // what comes back.
        assertEquals("", PrefsHelper.getInstance(RuntimeEnvironment.getApplication()).getString("bangbang_search_history", null));
    }

    /**
     * Text of the adapter's state view, such as the no-network or empty message, when the state
     * view is enabled; otherwise null.
     */
    private static String stateText(RecyclerView list) {
        View stateView = resources(list).getStateView();
        return resources(list).isStateViewEnable() && stateView != null ? textIn(stateView) : null;
    }

    @Test
    public void anOfflineFeedShowsTheNoNetworkViewAndPagesAgainAfterARefresh() {
        BackendState.Category funds = new ArrayList<>(state.categories.values()).get(1);
        BackendState.User publisher = state.addUser("13900000009", "赵总");
        for (int i = 1; i <= 40; i++) {
            state.addResource(publisher, funds, "资金需求" + i, "说明");
        }
        // Removing the active network makes the app see no connection; the original NetworkInfo is
        // kept so it can be put back.
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        MainActivity[] main = new MainActivity[1];
        RefreshListBinding3 featured = tab(openFeed(main, 1 + state.categories.size()), 0);
        // Opened offline, the list shows the state view with its no-network text and holds no
        // items.
        assertEquals("网络连接失败，请检查网络后下拉刷新", stateText(featured.recyclerView));
        assertTrue(titles(featured.recyclerView).isEmpty());

        // With the network back, a refresh loads two pages (30) and the state view goes away; a
        // load-more then reaches all 43, as in the online feed.
        shadowOf(connectivity).setActiveNetworkInfo(online);
        pull(featured.refreshLayout::autoRefresh);
        TestApp.waitFor(() -> titles(featured.recyclerView).size() == 30);
        assertNull(stateText(featured.recyclerView));
        pull(featured.refreshLayout::autoLoadMore);
        TestApp.waitFor(() -> titles(featured.recyclerView).size() == 43);
    }

    @Test
    public void aSearchWithoutMatchesShowsTheEmptyView() {
        Intent intent = searchFor(openSearch(), "不存在的词");
        SearchListActivity list = Robolectric.buildActivity(SearchListActivity.class, intent).setup().get();
        // The search request completes after setup, so the test waits for the state view before
        // reading its text.
        TestApp.waitFor(() -> stateText(list.binding.recyclerView) != null);
        assertEquals("暂无数据", stateText(list.binding.recyclerView));
    }
}
