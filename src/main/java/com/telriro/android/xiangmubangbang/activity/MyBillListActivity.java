/*
 * Shows the user's bills as a paged list with pull-to-refresh and load-more, and opens a detail
 * screen when a row is tapped. onCreate wires the refresh layout and calls loadBills once at
 * start. Refresh resets page to 1 and empties the adapter before loading; load-more increments
 * page first. loadBills asks BillRepository for the current page, appends the returned items and
 * sets the no-more-data state from hasMore. If a page after the first fails, page is rolled back
 * so the next load-more asks for it again.
 */
package com.telriro.android.xiangmubangbang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.BillListAdapter;
import app.binding.RefreshListBinding;
import app.imchat.BillRepository;
import app.util.Logger;
import app.util.NetworkUtils;

import com.telriro.android.xiangmubangbang.base.BaseActivity;
import com.telriro.android.xiangmubangbang.model.responsedto.MyBillListResponse;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import com.chad.library.adapter4.BaseQuickAdapter;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * 功能描述：我的账单
 *
 */
public class MyBillListActivity extends BaseActivity<RefreshListBinding, BillRepository> {

    public static final String TAG = "MyBillListActivity";

    /**
     * The page number starts at 1. onLoadMore raises it before the request, and a failure lowers
     * it again. For example, a load-more from page 3 asks for 4 and falls back to 3 on error.
     */
    public int page = 1;
    public BillListAdapter adapter;

    @Override
    public BillRepository createViewModel() {
        return new BillRepository();
    }

    @Override
    public RefreshListBinding createBinding() {
        return RefreshListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupStatusBar(this, binding.separator);
        binding.toolbar.setOnCloseClickListener(this::finish);
        initRecyclerView();
        binding.refreshLayout.setOnRefreshLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                loadBills();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                resetList();
                loadBills();
            }
        });
        loadBills();
    }

    /**
     * Only a hasMore of exactly 0 puts the footer into its no-more-data state. Any other value,
     * negative ones included, lets load-more fire again.
     */
    private void setRefreshEnabled(int hasMore) {
        if (hasMore == 0) {
            binding.refreshLayout.setNoMoreData(true);
        } else {
            binding.refreshLayout.setNoMoreData(false);
        }
    }

    private void loadBills() {
        // Offline, no request is made. The no-network view is shown and the same calls as
        // endRefresh run, plus setEnableLoadMore(false).
        if (!NetworkUtils.isNetworkConnected(context)) {
            showNoNetView(context, adapter);
            binding.refreshLayout.finishRefresh();
            binding.refreshLayout.finishLoadMore();
            binding.refreshLayout.setEnableLoadMore(false);
            // This undoes the increment from onLoadMore so that reconnecting retries the same
            // page. Page 1 is never lowered.
            if (page > 1) {
                page--;
            }
            return;
        }
        binding.refreshLayout.setEnableLoadMore(true);
        // Any no-network or empty view left from an earlier call is removed before the new page
        // arrives.
        clearEmptyView(adapter);
        viewModel.loadBillList(page, new Consumer<MyBillListResponse>() {
            @Override
            public void accept(MyBillListResponse response) throws Throwable {
                if (viewModel.isSuccess(response)) {
                    MyBillListResponse.Data data = response.getData();
                    // A success with null data only stops the indicators. It does not change the
                    // no-more-data state or the empty view.
                    if (data == null) {
                        endRefresh();
                        return;
                    }

                    List<MyBillListResponse.Data.Item> items = data.getItems();
                    // Null items are not added to the adapter, but they are still passed with page
                    // to the base class's empty-view check.
                    if (items != null) {
                        adapter.addAll(data.getItems());
                    }
                    setRefreshEnabled(data.getHasMore());
                    checkShowEmptyView(page, items, adapter);
                } else if (page > 1) {
                    page--;
                }
                endRefresh();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                if (page > 1) {
                    page--;
                }
                endRefresh();
            }
        });
    }

    private void initRecyclerView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BillListAdapter();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<MyBillListResponse.Data.Item>() {
            @Override
            public void onClick(@NonNull BaseQuickAdapter<MyBillListResponse.Data.Item, ?> a, @NonNull View v, int position) {
                MyBillListResponse.Data.Item item = a.getItem(position);

                if (item == null) {
                    Logger.warn(TAG, "item is null.");
                    return;
                }

                // Rows without withdraw_info are not opened. The detail screen gets withdraw_info
                // and change_type as intent extras.
                if (item.getWithdraw_info() == null) {
                    Logger.warn(TAG, "withdraw_info is null.");
                    return;
                }

                startActivity(new Intent(context, MyBillDetailActivity.class)
                        .putExtra("change_type", item.getChange_type())
                        .putExtra("withdraw_info",item.getWithdraw_info()));
            }
        });
        binding.recyclerView.setAdapter(adapter);
    }

    private void endRefresh() {
        // Any Throwable from the finish calls is logged and swallowed, so it never escapes the
        // response callbacks.
        try {
            binding.refreshLayout.finishRefresh();
            binding.refreshLayout.finishLoadMore();
        } catch (Throwable e) {
            Logger.warn(TAG, "onRefreshEnd: " + e);
        }
    }

    /**
     * submitList(null) empties the adapter, so the addAll in the next response starts a fresh list
     * instead of appending to the old rows.
     */
    private void resetList() {
        page = 1;
        adapter.submitList(null);
    }
}
