package com.telriro.android.xiangmubangbang.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.InteractiveNewsAdapter;

import app.imchat.NewsListApi;

import binding.MineFragmentBinding;

import com.telriro.android.xiangmubangbang.base.BaseActivity;
import com.telriro.android.xiangmubangbang.model.responsedto.InterActiveNewsListResponse;

import e.o0_2;
import e.q0_2;

import java.util.List;

import k7.h_2;

import ke.f_2;

import nk.g_2;

import app.util.Logger;
import app.util.NetworkUtils;

/**
 * Paged list of interaction messages with pull-to-refresh and load-more. Tapping an item opens its
 * resource detail.
 */
public class InteractionMessageListActivity extends BaseActivity<MineFragmentBinding, NewsListApi> {

    public static final String TAG = "InteractionMessageListActivity";

    private InteractiveNewsAdapter adapter;
    /**
     * Pages start at 1. Refresh resets to 1 and load-more increments before requesting.
     */
    private int pageIndex = 1;

    @Override
    public NewsListApi createViewModel() {
        return new NewsListApi();
    }

    @Override
    public MineFragmentBinding createBinding() {
        return MineFragmentBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onCreate(@q0_2 Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupStatusBar(this, binding.view);

        binding.toolbar.setOnCloseClickListener(this::finish);

        setupList();

        binding.refreshLayout.k(new ne.h_2() {
            @Override
            public void o(@o0_2 f_2 refreshLayout) {
                resetPaging();
                requestList();
            }

            @Override
            public void c(@o0_2 f_2 refreshLayout) {
                pageIndex++;
                requestList();
            }
        });

        requestList();
    }

    private void setupList() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new InteractiveNewsAdapter();
        adapter.p0(new h_2.e_2<InterActiveNewsListResponse.Data.Item>() {
            @Override
            public void a(@o0_2 h_2<InterActiveNewsListResponse.Data.Item, ?> itemAdapter, @o0_2 View view, int position) {
                InterActiveNewsListResponse.Data.Item item = itemAdapter.A(position);

                if (item == null) {
                    Logger.error(TAG, "itemClick itemData is null.");
                    return;
                }

                int resourceId = item.getResource_id();
                // A resource_id of 0 is treated as missing and the click is ignored.
                if (resourceId == 0) {
                    Logger.error(TAG, "itemClick resourceId is zero.");
                    return;
                }

                openResourceDetail(resourceId);
            }
        });

        binding.recyclerView.setAdapter(adapter);
    }

    private void requestList() {
        // Offline, the no-network view is shown and the refresh states are ended. Loaded items are
        // kept.
        if (!NetworkUtils.isNetworkConnected(context)) {
            showNoNetView(context, adapter);
            binding.refreshLayout.u();
            binding.refreshLayout.T();
            binding.refreshLayout.P(false);
            return;
        }

        clearEmptyView(adapter);

        viewModel.loadInteractiveNews(pageIndex, new g_2<InterActiveNewsListResponse>() {
            @Override
            public void accept(InterActiveNewsListResponse response) throws Throwable {
                if (viewModel.isSuccess(response)) {
                    InterActiveNewsListResponse.Data data = response.getData();
                    // Missing data only ends the refresh and leaves the list as it is.
                    if (data == null) {
                        finishRefresh();
                        return;
                    }

                    List<InterActiveNewsListResponse.Data.Item> items = data.getItems();
                    // A null item list appends nothing, but the has-more state and the empty-view
                    // check still run.
                    if (items != null) {
                        adapter.k(data.getItems());
                    }

                    // 更新加载更多状态
                    updateLoadMoreState(data.getHasMore());
                    checkShowEmptyView(pageIndex, items, adapter);
                }
                finishRefresh();
            }
        }, new g_2<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                // Errors only end the refresh. No message or empty view is shown.
                finishRefresh();
            }
        });
    }

    /**
     * 根据 hasMore 更新加载更多状态
     */
    private void updateLoadMoreState(int hasNextPage) {
        // Only 0 counts as "no more pages". Any other value, including negatives, takes the false
        // branch.
        if (hasNextPage == 0) {
            binding.refreshLayout.a(true);
        } else {
            binding.refreshLayout.a(false);
        }
    }

    private void finishRefresh() {
        // Guarded so a failure while ending the refresh is logged instead of thrown into the
        // response callback.
        try {
            binding.refreshLayout.u();
            binding.refreshLayout.T();
        } catch (Throwable t) {
            Logger.warn(TAG, "onRefreshEnd: " + t);
        }
    }

    private void resetPaging() {
        pageIndex = 1;
        adapter.v0(null);
    }
}
