/*
 * Shows a paged list of cash-out records in a pull-to-refresh RecyclerView. onCreate wires the
 * list and the refresh layout, then makes the first request. Pull-to-refresh resets to page 1 and
 * empties the adapter, load-more moves to the next page, and both go through requestRecords. A
 * successful response appends its items, sets whether more pages exist from hasMore, and runs the
 * base class's empty-view check. With no network, a no-network view is shown and load-more is
 * switched off.
 */
package com.telriro.android.xiangmubangbang.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.CashOutRecordAdapter;
import app.binding.ListPageBinding;
import app.util.Logger;
import app.util.NetworkUtils;
import app.imchat.CashOutRepository;

import com.telriro.android.xiangmubangbang.base.BaseActivity;
import com.telriro.android.xiangmubangbang.model.responsedto.CashOutRecordListResponse;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 提现记录列表
 */
public class CashOutRecordListActivity extends BaseActivity<ListPageBinding, CashOutRepository> {

    public static final String TAG = "CashOutRecordListActivity";

    public CashOutRecordAdapter adapter;
    /**
     * 1-based page number sent with each request; the refresh listener resets it to 1 and
     * load-more increments it, both before requestRecords reads it.
     */
    public int page = 1;

    @Override
    public CashOutRepository createViewModel() {
        return new CashOutRepository();
    }

    @Override
    public ListPageBinding createBinding() {
        return ListPageBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupStatusBar(this, binding.divider);

        binding.toolbar.setOnCloseClickListener(this::finish);
        setupRecyclerView();
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The counter is advanced before the request so requestRecords asks for the
                // following page; after the first load page is 1, so the first load-more fetches
                // page 2.
                page++;
                requestRecords();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The reset has to come before the request so that page 1 is fetched and its rows
                // are appended to an emptied adapter rather than after the old rows.
                resetList();
                requestRecords();
            }
        });
        requestRecords();
    }

    private void setupRecyclerView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CashOutRecordAdapter();
        binding.recyclerView.setAdapter(adapter);
    }

    private void requestRecords() {
        if (NetworkUtils.isNetworkConnected(context)) {
            // Removes any earlier empty or no-network view before loading, so it does not stay
            // over newly loaded rows.
            clearEmptyView(adapter);
            viewModel.loadCashOutRecords(page, (Consumer<CashOutRecordListResponse>) response -> {
                if (viewModel.isSuccess(response)) {
                    CashOutRecordListResponse.Data data = response.getData();
                    if (data == null) {
                        return;
                    }
                    List<CashOutRecordListResponse.Data.Item> items = data.getItems();
                    if (items != null) {
                        // Rows are appended, never replaced; a refresh shows fresh data only
                        // because resetList cleared the adapter first.
                        adapter.addAll(data.getItems());
                    }
                    updateLoadMoreState(data.getHasMore());
                    // Runs after the append with the current page and this response's items, so
                    // the empty-view check sees the updated adapter.
                    checkShowEmptyView(page, items, adapter);
                }
                finishRefresh();
            }, (Consumer<Throwable>) throwable -> {
                // On a request error only the indicators are stopped; rows already shown stay in
                // the list.
                finishRefresh();
            });
        } else {
            showNoNetView(context, adapter);
            binding.refreshLayout.finishRefresh();
            binding.refreshLayout.finishLoadMore();
            // Offline, both indicators are stopped and paging is turned off so the user cannot
            // keep triggering load-more.
            binding.refreshLayout.setEnableLoadMore(false);
        }
    }

    public final void finishRefresh() {
        // Errors from stopping the indicators are logged as warnings instead of being thrown out
        // of the response callbacks that call this.
        try {
            binding.refreshLayout.finishRefresh();
            binding.refreshLayout.finishLoadMore();
        } catch (Throwable throwable) {
            Logger.warn(TAG, "onRefreshEnd: " + throwable);
        }
    }

    public final void resetList() {
        page = 1;
        adapter.submitList(null);
    }

    /**
     * hasMore is an int flag: 0 marks the last page and stops further load-more; any other value,
     * such as 1, allows it again.
     */
    public final void updateLoadMoreState(int hasMore) {
        if (hasMore == 0) {
            binding.refreshLayout.setNoMoreData(true);
        } else {
            binding.refreshLayout.setNoMoreData(false);
        }
    }

}
