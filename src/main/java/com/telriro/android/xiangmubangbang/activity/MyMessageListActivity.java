/*
 * Shows the user's comments as a paged list with pull-to-refresh and load-more, and opens the
 * related resource when a row is tapped. onCreate wires the toolbar, list and refresh listener,
 * then loads the first page. loadComments asks the view model for the current page, appends the
 * items, sets the no-more-data flag from hasMore and lets the base class decide on the empty view.
 * The page field is shared across these calls: load-more increments it before loading, refresh
 * resets it to 1 and clears the list, and a failed request steps it back.
 */
package com.telriro.android.xiangmubangbang.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.UserCommentAdapter;
import app.binding.MineListBinding;
import app.imchat.UserCommentViewModel;
import app.util.Logger;
import app.util.NetworkUtils;

import com.telriro.android.xiangmubangbang.base.BaseActivity;
import com.telriro.android.xiangmubangbang.model.responsedto.UserCommentListResponse;
import com.telriro.android.xiangmubangbang.model.responsedto.UserCommentListResponse.Data.Item;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import adapter.BaseRecyclerAdapter;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.rxjava3.functions.Consumer;

public class MyMessageListActivity extends BaseActivity<MineListBinding, UserCommentViewModel> {

    public static final String TAG = "MyMessageListActivity";

    /**
     * Page number of the request loadComments sends, starting at 1. If page 2 fails, it goes back
     * to 1, so the next load-more asks for page 2 again.
     */
    public int page = 1;
    public UserCommentAdapter adapter;

    @Override
    public UserCommentViewModel createViewModel() {
        return new UserCommentViewModel();
    }

    @Override
    public MineListBinding createBinding() {
        return MineListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupStatusBar(this, binding.dividerView);

        binding.toolbar.setOnCloseClickListener(this::finish);
        initRecyclerView();
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Must be incremented before loadComments, which reads page when it builds the
                // request.
                page++;
                loadComments();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Runs before loading because results are appended with addData; without the reset
                // a refresh would duplicate rows.
                resetList();
                loadComments();
            }
        });

        loadComments();
    }

    /**
     * A hasMore of 0 shows the no-more-data footer; any other value, including a negative one,
     * allows loading more.
     */
    private void setRefreshEnabled(int hasMore) {
        if (hasMore == 0) {
            binding.refreshLayout.setNoMoreData(true);
        } else {
            binding.refreshLayout.setNoMoreData(false);
        }
    }

    private void loadComments() {

        // When offline, both refresh animations are stopped, the no-network view is shown and
        // load-more is turned off until a later call gets through.
        if (!NetworkUtils.isNetworkConnected(context)) {
            showNoNetView(context, adapter);

            binding.refreshLayout.finishRefresh();
            binding.refreshLayout.finishLoadMore();

            binding.refreshLayout.setEnableLoadMore(false);
            return;
        }

        clearEmptyView(adapter);
        // Turns load-more back on after the offline branch may have disabled it.
        binding.refreshLayout.setEnableLoadMore(true);
        viewModel.getUserComments(page, new Consumer<UserCommentListResponse>() {
            @Override
            public void accept(UserCommentListResponse response) throws Throwable {

                if (viewModel.isSuccess(response)) {
                    UserCommentListResponse.Data data = response.getData();
                    // A successful response without data only stops the animations; the list and
                    // page stay as they were.
                    if (data == null) {
                        finishRefresh();
                        return;
                    }

                    List<UserCommentListResponse.Data.Item> list = data.getItems();

                    if (list != null) {
                        adapter.addData(data.getItems());
                    }

                    // Runs only for a successful response with data, so a failure leaves the
                    // previous no-more-data state.
                    setRefreshEnabled(data.getHasMore());

                    checkShowEmptyView(page, list, adapter);
                }

                // Reached for both successful and failed responses, so the spinners always stop
                // once a response arrives.
                finishRefresh();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                // The page never drops below 1, even when the first page fails.
                if (page > 1) {
                    page--;
                }
                finishRefresh();
            }
        });
    }

    private void initRecyclerView() {

        binding.listView.setLayoutManager(new LinearLayoutManager(this));

        adapter = new UserCommentAdapter(this);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.ItemClickListener<UserCommentListResponse.Data.Item>() {
            @Override
            public void onItemClick(@NonNull BaseRecyclerAdapter<UserCommentListResponse.Data.Item, ?> adapter, @NonNull View view, int position) {

                Item model = adapter.getItemOrNull(position);
                // A missing item is logged and the click is ignored.
                if (model == null) {
                    Logger.error(TAG, "model is null.");
                    return;
                }

                openResourceDetail(model.getResource_id());

            }
        });

        binding.listView.setAdapter(adapter);
    }

    private void finishRefresh() {
        // Any throwable from the refresh layout is logged as a warning and does not escape the
        // response callback.
        try {
            binding.refreshLayout.finishRefresh();
            binding.refreshLayout.finishLoadMore();

        } catch (Throwable e) {
            Logger.warn(TAG, "onRefreshEnd: " + e);
        }
    }

    private void resetList() {
        page = 1;
        // Clearing the adapter here is what makes the following load start from an empty list.
        adapter.submitList(null);
    }
}
