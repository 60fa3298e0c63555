/*
 * Shows interaction messages in pages, with pull-to-refresh and load-more on a smart refresh
 * layout. pageIndex is shared state: refresh sets it to 1 and empties the list, load-more
 * increments it before requesting, and offline, failed or error outcomes roll it back so the next
 * load-more asks for the same page again. Successful pages are appended to the adapter, the
 * response's hasMore value turns "no more data" on or off, and tapping an item opens the resource
 * detail for its id.
 */
package com.telriro.android.xiangmubangbang.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.InteractiveNewsAdapter;

import app.imchat.NewsListApi;

import app.binding.MineFragmentBinding7;

import com.telriro.android.xiangmubangbang.base.BaseActivity;
import com.telriro.android.xiangmubangbang.model.responsedto.InterActiveNewsListResponse;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import com.chad.library.adapter4.BaseQuickAdapter;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import io.reactivex.rxjava3.functions.Consumer;

import app.util.Logger;
import app.util.NetworkUtils;

public class InteractionMessageListActivity extends BaseActivity<MineFragmentBinding7, NewsListApi> {

    public static final String TAG = "InteractionMessageListActivity";

    private InteractiveNewsAdapter adapter;
    /**
     * Page number of the current request, counting from 1.
     */
    private int pageIndex = 1;

    @Override
    public NewsListApi createViewModel() {
        return new NewsListApi();
    }

    @Override
    public MineFragmentBinding7 createBinding() {
        return MineFragmentBinding7.inflate(getLayoutInflater());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupStatusBar(this, binding.view);

        binding.toolbar.setOnCloseClickListener(this::finish);

        setupList();

        binding.refreshLayout.setOnRefreshLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                resetPaging();
                requestList();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageIndex++;
                requestList();
            }
        });

        // First load, for page 1.
        requestList();
    }

    private void setupList() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new InteractiveNewsAdapter();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<InterActiveNewsListResponse.Data.Item>() {
            @Override
            public void onClick(@NonNull BaseQuickAdapter<InterActiveNewsListResponse.Data.Item, ?> itemAdapter, @NonNull View view, int position) {
                InterActiveNewsListResponse.Data.Item item = itemAdapter.getItem(position);

                if (item == null) {
                    Logger.error(TAG, "itemClick itemData is null.");
                    return;
                }

                int resourceId = item.getResource_id();
                // A resource id of zero is treated as missing, and the item is not opened.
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
        // When offline, the list shows the no-network view, both spinners stop, load-more is
        // disabled and the page increment is undone, so 3 drops back to 2.
        if (!NetworkUtils.isNetworkConnected(context)) {
            showNoNetView(context, adapter);
            binding.refreshLayout.finishRefresh();
            binding.refreshLayout.finishLoadMore();
            binding.refreshLayout.setEnableLoadMore(false);
            if (pageIndex > 1) {
                pageIndex--;
            }
            return;
        }

        clearEmptyView(adapter);
        // Turns load-more back on, because the offline branch may have disabled it.
        binding.refreshLayout.setEnableLoadMore(true);

        viewModel.loadInteractiveNews(pageIndex, new Consumer<InterActiveNewsListResponse>() {
            @Override
            public void accept(InterActiveNewsListResponse response) throws Throwable {
                if (viewModel.isSuccess(response)) {
                    InterActiveNewsListResponse.Data data = response.getData();
                    // A success without data only stops the spinners and keeps the page number.
                    if (data == null) {
                        finishRefresh();
                        return;
                    }

                    List<InterActiveNewsListResponse.Data.Item> items = data.getItems();
                    if (items != null) {
                        // Items are appended, so a refresh relies on resetPaging having emptied
                        // the list first.
                        adapter.addAll(data.getItems());
                    }

                    // 更新加载更多状态
                    updateLoadMoreState(data.getHasMore());
                    checkShowEmptyView(pageIndex, items, adapter);
                } else if (pageIndex > 1) {
                    pageIndex--;
                }
                finishRefresh();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                // A network or parse error undoes the page increment, just like an unsuccessful
                // response.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                finishRefresh();
            }
        });
    }

    /**
     * 根据 hasMore 更新加载更多状态
     */
    private void updateLoadMoreState(int hasNextPage) {
        // hasMore 0 marks the last page; any other value allows further loading.
        if (hasNextPage == 0) {
            binding.refreshLayout.setNoMoreData(true);
        } else {
            binding.refreshLayout.setNoMoreData(false);
        }
    }

    private void finishRefresh() {
        // Errors thrown by the refresh layout are logged and do not escape the response callbacks.
        try {
            binding.refreshLayout.finishRefresh();
            binding.refreshLayout.finishLoadMore();
        } catch (Throwable t) {
            Logger.warn(TAG, "onRefreshEnd: " + t);
        }
    }

    private void resetPaging() {
        pageIndex = 1;
        // Empties the adapter so page 1 is not appended after the old items.
        adapter.submitList(null);
    }
}
