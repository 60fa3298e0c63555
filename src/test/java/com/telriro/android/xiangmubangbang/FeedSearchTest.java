package com.telriro.android.xiangmubangbang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.telriro.android.xiangmubangbang.activity.MainActivity;
import com.telriro.android.xiangmubangbang.activity.ReleaseProjectDetailActivity;
import com.telriro.android.xiangmubangbang.activity.SearchActivity;
import com.telriro.android.xiangmubangbang.activity.SearchListActivity;
import com.telriro.android.xiangmubangbang.fragment.MainChildFragment;
import com.telriro.android.xiangmubangbang.model.responsedto.ResourceListResponse;
import com.telriro.android.xiangmubangbang.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.adapter.ResourceAdapter;
import app.adapter.TabPagerAdapter;
import app.binding.RefreshListBinding3;
import app.binding.TabsLayoutBinding;
import app.util.PrefsHelper;
import backend.BackendState;
import dialog.ConfirmDialog;

/** The main screen's resource feed (job 11) and the search screens (job 12). */
@RunWith(RobolectricTestRunner.class)
public class FeedSearchTest {

    private BackendState state;

    @Before
    public void setUp() {
        state = TestApp.fresh();
        TestApp.pastTheGuide();
        com.scwang.smart.refresh.layout.SmartRefreshLayout.setDefaultRefreshHeaderCreator((c, l) -> new com.telriro.android.xiangmubangbang.view.refresh.CustomRefreshHeader(c)); // TEMP
        com.scwang.smart.refresh.layout.SmartRefreshLayout.setDefaultRefreshFooterCreator((c, l) -> new com.telriro.android.xiangmubangbang.view.refresh.CustomClassicsFooter(c)); // TEMP
    }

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

    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (ResourceListResponse.Data.Item item : resources(list).getItems()) {
            titles.add(item.getTitle());
        }
        return titles;
    }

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
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        holder[0] = main;
        TabsLayoutBinding tabs = main.mainFragment.binding;
        TestApp.waitFor(() -> tabs.viewPager.getAdapter() != null && tabs.viewPager.getAdapter().getCount() == tabCount);
        return tabs;
    }

    private static RefreshListBinding3 tab(TabsLayoutBinding tabs, int index) {
        return ((MainChildFragment) ((TabPagerAdapter) tabs.viewPager.getAdapter()).getItem(index)).binding;
    }

    /** Clicks the tag with this text in the latest popup, then 确定. */
    private static void filter(String tag) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        click(popup.getContentView(), tag);
        click(popup.getContentView(), "确定");
        assertFalse(popup.isShowing());
    }

    /** Clicks the clickable view around the text view showing text. */
    private static void click(View root, String text) {
        View found = find(root, text);
        while (!found.isClickable()) {
            found = (View) found.getParent();
        }
        found.performClick();
    }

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

    private static String textIn(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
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

    @Test
    public void feedShowsCategoryTabsAndReloadsOnSortAndFilter() {
        state.reset(false);
        List<BackendState.Category> categories = new ArrayList<>(state.categories.values());
        BackendState.Category projects = categories.get(0);
        BackendState.Category funds = categories.get(1);
        int internet = projects.groups.get(0).tags.keySet().iterator().next();
        int education = new ArrayList<>(projects.groups.get(0).tags.keySet()).get(2);
        BackendState.User publisher = state.addUser("13900000009", "赵总");
        BackendState.Resource older = state.addResource(publisher, projects, "在线课程平台合作", "课程", education);
        state.advanceClock(60);
        BackendState.Resource funding = state.addResource(publisher, funds, "工厂扩产资金需求", "资金", funds.groups.get(0).tags.keySet().iterator().next());
        state.advanceClock(60);
        state.addResource(publisher, projects, "社交软件寻求推广", "推广", internet);
        state.advanceClock(60);
        older.refreshedAt = state.now();
        funding.topDays.add(state.now() - 10);

        MainActivity[] main = new MainActivity[1];
        TabsLayoutBinding tabs = openFeed(main, 1 + categories.size());
        assertEquals("精选", tabs.viewPager.getAdapter().getPageTitle(0));
        assertEquals(projects.name, tabs.viewPager.getAdapter().getPageTitle(1));
        // 精选: everything, pinned first, then by refresh time (sort_order 1).
        RefreshListBinding3 featured = tab(tabs, 0);
        waitForTitles(featured.recyclerView, "工厂扩产资金需求", "在线课程平台合作", "社交软件寻求推广");
        // A category tab lists only its own resources.
        RefreshListBinding3 projectTab = tab(tabs, 1);
        waitForTitles(projectTab.recyclerView, "在线课程平台合作", "社交软件寻求推广");

        // The header's second sort: newest first (sort_order 2).
        featured.subtitleText.performClick();
        waitForTitles(featured.recyclerView, "社交软件寻求推广", "工厂扩产资金需求", "在线课程平台合作");
        // 精选's filter: hide pinned resources.
        featured.actionText.performClick();
        filter("不看置顶信息");
        waitForTitles(featured.recyclerView, "在线课程平台合作", "社交软件寻求推广");

        // A category's filter: its tags from the backend.
        TestApp.waitFor(() -> {
            projectTab.actionText.performClick();
            return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                    && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing()
                    && find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "互联网") != null;
        });
        filter("互联网");
        waitForTitles(projectTab.recyclerView, "社交软件寻求推广");
    }

    @Test
    public void feedPagesOnLoadMoreAndRefreshAndOpensDetailWhenLoggedIn() {
        BackendState.Category funds = new ArrayList<>(state.categories.values()).get(1);
        BackendState.User publisher = state.addUser("13900000009", "赵总");
        for (int i = 1; i <= 40; i++) {
            state.addResource(publisher, funds, "资金需求" + i, "说明", funds.groups.get(0).tags.keySet().iterator().next());
        }
        MainActivity[] main = new MainActivity[1];
        RefreshListBinding3 featured = tab(openFeed(main, 1 + state.categories.size()), 0);
        // A first page with more behind it loads the second page at once.
        TestApp.waitFor(() -> titles(featured.recyclerView).size() == 30);
        assertEquals("资金需求40", titles(featured.recyclerView).get(0));

        System.out.println("STATE " + featured.refreshLayout.getState() + " " + featured.refreshLayout.getRefreshFooter());
        System.out.println("AUTO " + featured.refreshLayout.autoLoadMore());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        System.out.println("STATE " + featured.refreshLayout.getState() + " " + titles(featured.recyclerView).size());
        TestApp.waitFor(() -> titles(featured.recyclerView).size() == 43);
        assertEquals("华东地区线下门店渠道", titles(featured.recyclerView).get(40));

        state.addResource(publisher, funds, "新发布的资金需求", "说明");
        featured.refreshLayout.autoRefresh();
        TestApp.waitFor(() -> titles(featured.recyclerView).size() == 30);
        assertEquals("新发布的资金需求", titles(featured.recyclerView).get(0));

        // Tapping an item needs a login; then it opens the detail with the resource id.
        int firstId = resources(featured.recyclerView).getItems().get(0).getResource_id();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        System.out.println("RV " + featured.recyclerView.getWidth() + "x" + featured.recyclerView.getHeight() + " children " + featured.recyclerView.getChildCount() + " " + featured.recyclerView.isLaidOut());
        View row = featured.recyclerView.findViewHolderForAdapterPosition(1).itemView;
        row.performClick();
        assertNull(shadowOf(main[0]).getNextStartedActivity());
        TestApp.loginAs(state, "13700000001");
        row.performClick();
        Intent detail = shadowOf(main[0]).getNextStartedActivity();
        assertEquals(ReleaseProjectDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(firstId, detail.getIntExtra("resource_id", -1));
    }
}
