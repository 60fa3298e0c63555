package com.telriro.android.xiangmubangbang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.telriro.android.xiangmubangbang.activity.MainActivity;
import com.telriro.android.xiangmubangbang.fragment.MainChildFragment;
import com.telriro.android.xiangmubangbang.model.responsedto.ResourceListResponse;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.adapter.ResourceAdapter;
import app.binding.RefreshListBinding3;
import app.binding.TabsLayoutBinding;
import backend.BackendState;

/** The main screen's resource feed (tabs, sort, filter, paging, tap) and the search screens. */
@RunWith(RobolectricTestRunner.class)
public class FeedSearchTest {

    private BackendState state;

    @Before
    public void setUp() {
        state = TestApp.fresh();
        TestApp.pastTheGuide();
    }

    private static ResourceAdapter resources(RecyclerView list) {
        for (RecyclerView.Adapter<?> a : ((ConcatAdapter) list.getAdapter()).getAdapters()) {
            if (a instanceof ResourceAdapter) {
                return (ResourceAdapter) a;
            }
        }
        throw new AssertionError("no resource adapter");
    }

    private static List<String> titles(ResourceAdapter adapter) {
        List<String> titles = new ArrayList<>();
        for (ResourceListResponse.Data.Item item : adapter.getItems()) {
            titles.add(item.getTitle());
        }
        return titles;
    }

    @Test
    public void feedListsResourcesPerCategory() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabsLayoutBinding tabs = main.mainFragment.binding;
        try { TestApp.waitFor(() -> tabs.viewPager.getAdapter() != null && tabs.viewPager.getAdapter().getCount() == 4); } catch (AssertionError e) {
            for (BackendState.Submission x : state.requestLog) System.out.println("REQ " + x.path + " " + x.fields);
            System.out.println("ADAPTER " + tabs.viewPager.getAdapter() + " " + (tabs.viewPager.getAdapter() == null ? -1 : tabs.viewPager.getAdapter().getCount()));
            throw e; }
        MainChildFragment featured = (MainChildFragment) main.mainFragment.getChildFragmentManager().getFragments().get(0);
        RefreshListBinding3 list = featured.binding;
        TestApp.waitFor(() -> resources(list.recyclerView).getItems().size() == 3);
        System.out.println(titles(resources(list.recyclerView)));
    }
}
