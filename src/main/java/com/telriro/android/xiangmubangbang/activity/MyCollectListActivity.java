/*
 * Shows the user's favourites as a paged list with refresh and load-more, opens a resource detail
 * screen for a result, and cancels favourites. Loading follows the same page rules as the bill
 * list, with DEFAULT_PAGE as the lowest page. Tapping a row stores its position in
 * selectedPosition and opens the detail with request code 1. When that screen returns RESULT_OK,
 * onActivityResult marks the row at the stored position with is_delete 1 and redraws it.
 * cancelCollect sends status 0 for a resource, removes the row on success, and reloads from the
 * first page once the list is empty.
 */
package com.telriro.android.xiangmubangbang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.CollectListAdapter;
import app.binding.RefreshListBinding2;
import app.imchat.CollectRepository;
import app.util.Logger;
import app.util.NetworkUtils;
import app.util.ToastUtils;

import com.telriro.android.xiangmubangbang.base.BaseActivity;
import com.telriro.android.xiangmubangbang.model.BaseResponse;
import com.telriro.android.xiangmubangbang.model.responsedto.CollectListResponse;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import com.chad.library.adapter4.BaseQuickAdapter;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * 功能描述：我的收藏列表页面
 *
 */
public class MyCollectListActivity extends BaseActivity<RefreshListBinding2, CollectRepository> {

    public static final String TAG = "MyCollectListActivity";
    /**
     * This is the first page number and also the floor for every page rollback in loadList.
     */
    public static final int DEFAULT_PAGE = 1;

    /**
     * This holds the adapter position of the last row opened from the list. It is only meaningful
     * if the list has not changed between opening the detail and returning.
     */
    public int selectedPosition = 0;
    public int page = DEFAULT_PAGE;
    public CollectListAdapter adapter;

    @Override
    public CollectRepository createViewModel() {
        return new CollectRepository();
    }

    @Override
    public RefreshListBinding2 createBinding()  {
        return RefreshListBinding2.inflate(getLayoutInflater());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the code passed to openResourceDetailForResult in the item click.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            try {
                // If the stored position no longer points at an item, the exception is logged and
                // the result is ignored.
                adapter.getItem(selectedPosition).setIs_delete(1);
                adapter.notifyItemChanged(selectedPosition);
            } catch (Exception e) {
                Logger.warn(TAG, "onActivityResult error: " + e);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupStatusBar(this, binding.divider);
        binding.toolbar.setOnCloseClickListener(this::finish);
        initRecyclerView();
        binding.refreshLayout.setOnRefreshLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                loadList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                resetPage();
                loadList();
            }
        });
        loadList();
    }

    private void setRefreshEnabled(int hasMore) {
        if (hasMore == 0) {
            binding.refreshLayout.setNoMoreData(true);
        } else {
            binding.refreshLayout.setNoMoreData(false);
        }
    }

    /**
     * This has the same flow as the bill list. Offline skips the request, and endRefresh runs on
     * both success and failure.
     */
    private void loadList() {
        if (!NetworkUtils.isNetworkConnected(context)) {
            // Offline, the load-more increment is reverted before the no-network view is shown, so
            // a later retry asks for the same page.
            if (page > DEFAULT_PAGE) {
                page--;
            }
            showNoNetView(context, adapter);
            binding.refreshLayout.finishRefresh();
            binding.refreshLayout.finishLoadMore();
            binding.refreshLayout.setEnableLoadMore(false);
            return;
        }
        binding.refreshLayout.setEnableLoadMore(true);
        clearEmptyView(adapter);
        viewModel.loadCollectList(page, new Consumer<CollectListResponse>() {
            @Override
            public void accept(CollectListResponse response) throws Throwable {
                if (viewModel.isSuccess(response)) {
                    CollectListResponse.Data data = response.getData();
                    if (data == null) {
                        endRefresh();
                        return;
                    }

                    List<CollectListResponse.Data.Item> items = data.getItems();
                    if (items != null) {
                        adapter.addAll(data.getItems());
                    }
                    // Only a hasMore of 0 sets the no-more-data state; any other value clears it.
                    setRefreshEnabled(data.getHasMore());
                    checkShowEmptyView(page, items, adapter);
                } else if (page > DEFAULT_PAGE) {
                    page--;
                }
                endRefresh();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                if (page > DEFAULT_PAGE) {
                    page--;
                }
                endRefresh();
            }
        });
    }

    private void initRecyclerView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CollectListAdapter();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<CollectListResponse.Data.Item>() {
            @Override
            public void onClick(@NonNull BaseQuickAdapter<CollectListResponse.Data.Item, ?> a, @NonNull View v, int position) {
                CollectListResponse.Data.Item item = a.getItem(position);

                if (item == null) {
                    Logger.error(TAG, "model is null.");
                    return;
                }

                // Invalid resources are logged and never opened, and selectedPosition keeps its
                // previous value.
                if (item.isInvalid()) {
                    Logger.warn(TAG, "resource is invalid.");
                    return;
                }

                selectedPosition = position;
                openResourceDetailForResult(item.getResource_id(), 1);
            }
        });

        // 取消收藏
        adapter.setListener(new CollectListAdapter.OnCollectClickListener() {
            @Override
            public void onItemClick(CollectListResponse.Data.Item bean, int position) {
                // The position captured when the cancel control was tapped is carried through to
                // removeAt when the server confirms.
                cancelCollect(bean.getResource_id(), position);
            }
        });
        binding.recyclerView.setAdapter(adapter);
    }

    private void endRefresh() {
        try {
            binding.refreshLayout.finishRefresh();
            binding.refreshLayout.finishLoadMore();
        } catch (Throwable e) {
            Logger.warn(TAG, "onRefreshEnd: " + e);
        }
    }

    private void resetPage() {
        page = DEFAULT_PAGE;
        adapter.submitList(null);
    }

    // 取消收藏
    public final void cancelCollect(int ids, int pos) {
        // A loading indicator is shown for the request. Both callbacks close it first, and the
        // second argument 0 is sent as the new favourite status.
        showLoading();
        viewModel.updateCollectStatus(ids, 0, new Consumer<BaseResponse>() {
            @Override
            public void accept(BaseResponse response) throws Throwable {
                closeLoading();
                if (viewModel.isSuccess(response)) {
                    if (adapter != null) {
                        // The row is removed locally instead of reloading, so the rows already
                        // loaded on other pages stay in place.
                        adapter.removeAt(pos);
                        ToastUtils.showToast(response.getMsg());
                    }

                    // When the last visible row is removed, the list is reset and page 1 is
                    // fetched again rather than left blank.
                    if (adapter != null && adapter.getItems().isEmpty()) {
                        resetPage();
                        loadList();
                    }
                    return;
                }
                // A failed status shows the server message. The error callback only closes the
                // loading indicator and shows no message.
                ToastUtils.showToast(response.getMsg());
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                closeLoading();
            }
        });
    }
}
