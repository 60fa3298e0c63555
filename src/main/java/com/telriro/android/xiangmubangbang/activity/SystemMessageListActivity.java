/*
 * Shows system messages in pages, with pull-to-refresh and load-more. The page field is the shared
 * cursor: onLoadMore increments it, onRefresh sets it back to 1 and passes null to the adapter's
 * setItems, and loadData requests that page and appends the returned items. When a later page
 * fails, page is stepped back so the next load-more asks for the same page again. Without a
 * network, the no-network view is shown and load-more is turned off until a later loadData finds a
 * connection.
 */
package com.telriro.android.xiangmubangbang.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.SystemNewsAdapter;
import app.binding.RefreshToolbarBinding;
import app.imchat.NewsListApi;

import com.telriro.android.xiangmubangbang.base.BaseActivity;
import com.telriro.android.xiangmubangbang.model.responsedto.SystemNewsListResponse;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.rxjava3.functions.Consumer;

import app.util.Logger;
import app.util.NetworkUtils;

public class SystemMessageListActivity extends BaseActivity<RefreshToolbarBinding, NewsListApi> {

    public static final String TAG = "SystemMessageListActivity";

    /**
     * Counts from 1; the first request asks for page 1.
     */
    public int page = 1;
    public SystemNewsAdapter adapter;

    @Override
    public NewsListApi createViewModel() {
        return new NewsListApi();
    }

    @Override
    public RefreshToolbarBinding createBinding() {
        return RefreshToolbarBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupStatusBar(this, binding.separator);
        binding.toolbar.setOnCloseClickListener(this::finish);

        initList();
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // This callback moves to the next page and appends it; onRefresh goes back to
                // page 1 and clears the list.
                page++;
                loadData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                resetPage();
                loadData();
            }
        });
        loadData();
    }

    private void setLoadMoreEnabled(int hasMore) {
        // hasMore arrives as an int: 0 marks the last page, and any other value keeps load-more
        // open.
        if (hasMore == 0) {
            binding.refreshLayout.setNoMoreData(true);
        } else {
            binding.refreshLayout.setNoMoreData(false);
        }
    }


    private void loadData() {
        if (!NetworkUtils.isNetworkConnected(context)) {
            // Both indicators are finished because either one may be running, depending on which
            // gesture triggered this call.
            showNoNetView(context, adapter);
            binding.refreshLayout.finishRefresh();
            binding.refreshLayout.finishLoadMore();
            binding.refreshLayout.setEnableLoadMore(false);
            return;
        }

        clearEmptyView(adapter);
        binding.refreshLayout.setEnableLoadMore(true);
        viewModel.loadSystemNews(page, new Consumer<SystemNewsListResponse>() {
            @Override
            public void accept(SystemNewsListResponse systemNewsListResponse) throws Throwable {
                if (viewModel.isSuccess(systemNewsListResponse)) {
                    SystemNewsListResponse.Data data = systemNewsListResponse.getData();

                    // A null data block stops the indicators and returns without changing page, so
                    // the next load-more asks for the following page anyway.
                    if (null == data) {
                        finishRefreshing();
                        return;
                    }

                    List<SystemNewsListResponse.Data.Item> items = data.getItems();

                    if (null != items) {
                        // Items are always appended here; only resetPage hands the adapter a
                        // replacement.
                        adapter.addItems(data.getItems());
                    }

                    setLoadMoreEnabled(data.getHasMore());

                    // items may be null here, because the null check above only guards the append.
                    checkShowEmptyView(page, items, adapter);
                } else if (page > 1) {
                    page--;
                }
                // Unsuccessful responses also reach this, so the indicators stop on every reply.
                finishRefreshing();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                // Network errors roll the page back in the same way as unsuccessful replies.
                if (page > 1) {
                    page--;
                }
                finishRefreshing();
            }
        });
    }

    private void initList() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));

        adapter = new SystemNewsAdapter();
        adapter.setListener(new SystemNewsAdapter.ResourceClickListener() {
            @Override
            public void onResourceSelected(int index) {
                openResourceDetail(index);
            }
        });

        binding.recyclerView.setAdapter(adapter);
    }

    private void finishRefreshing() {
        // Exceptions from stopping the indicators are caught and only logged, so the reply
        // handlers do not throw from here.
        try {
            binding.refreshLayout.finishRefresh();
            binding.refreshLayout.finishLoadMore();
        } catch (Throwable t) {
            Logger.warn(TAG, "onRefreshEnd: " + t);
        }
    }

    private void resetPage() {
        page = 1;
        adapter.setItems(null);
    }
}
