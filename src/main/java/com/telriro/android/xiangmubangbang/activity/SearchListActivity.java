/*
 * Result list for one search term: the keyword from the launching intent goes into a shared
 * request object, and loadData sends it one page at a time, appending each page's items to the
 * adapter. The page field is the only paging state. Load-more increments it before loading,
 * refresh resets it to 1 and clears the list, and a failed or unsuccessful load of a later page
 * steps it back. The server's has-more flag sets the refresh layout's no-more-data state, and
 * tapping a row opens its detail only after a login check passes.
 */
package com.telriro.android.xiangmubangbang.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.ResourceAdapter;
import app.binding.ListPageBinding;
import app.helper.LoginStatusHelper;
import app.imchat.ResourceRepository;
import app.util.Logger;
import app.util.NetworkUtils;
import app.util.PrefsHelper;

import com.telriro.android.xiangmubangbang.base.BaseActivity;
import com.telriro.android.xiangmubangbang.model.requestdto.ResourceListRequest;
import com.telriro.android.xiangmubangbang.model.responsedto.ResourceListResponse;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.chad.library.adapter4.BaseQuickAdapter;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import io.reactivex.rxjava3.functions.Consumer;

import app.util.Analytics;

/**
 * 搜索列表界面。
 */
public class SearchListActivity extends BaseActivity<ListPageBinding, ResourceRepository> {

    public static final String TAG = "SearchListActivity";

    public static final String EXTRA_SEARCH_TEXT = "search_text";

    // 列表adapter
    public ResourceAdapter resourceAdapter;

    // 请求数据
    public final ResourceListRequest request = new ResourceListRequest();

    // 是否审核设备
    public boolean isReviewDevice = false;

    // 页码
    public int page = 1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupStatusBar(this, binding.divider);

        binding.toolbar.setOnCloseClickListener(this::finish);

        // 获取搜索内容
        String keyword = getIntent().getStringExtra(EXTRA_SEARCH_TEXT);
        // Request fields are set first; setupViews must then run before loadData, because loadData
        // uses resourceAdapter in every branch.
        request.setKeyword(keyword);
        // 排序
        request.setSort_order(2);
        // 获取所有的数据
        request.setIs_all_show(1);

        // 获取设备是否在审核阶段
        isReviewDevice = PrefsHelper.getInstance(context).getBoolean("bangbang_is_review_device", false);

        // 设置视图
        setupViews();

        // 加载数据
        loadData();

        Map<String, Object> params = new HashMap<>();
        params.put("keyword", keyword);
        Analytics.trackEventWithParams("submit_search", "click_resource", params);

        Analytics.trackEvent("page_list", "view_resource");
    }

    @Override
    public ResourceRepository createViewModel() {
        return new ResourceRepository();
    }

    @Override
    public ListPageBinding createBinding() {
        return ListPageBinding.inflate(getLayoutInflater());
    }

    /**
     * 加载数据
     */
    private void loadData() {
        // When offline, it shows the no-network view, stops both refresh indicators and disables
        // load-more, without sending a request or changing page.
        if (!NetworkUtils.isNetworkConnected(context)) {
            showNoNetView(context, resourceAdapter);

            // 关闭刷新头部和尾部
            binding.refreshLayout.finishRefresh();
            binding.refreshLayout.finishLoadMore();

            binding.refreshLayout.setEnableLoadMore(false);
            return;
        }

        // When online, any earlier empty or no-network view is cleared and load-more is re-enabled
        // before the request is sent.
        clearEmptyView(resourceAdapter);
        binding.refreshLayout.setEnableLoadMore(true);

        // 设置页面
        request.setPage(page);

        // 加载数据
        viewModel.loadResources(request, isReviewDevice, new Consumer<ResourceListResponse>() {
            @Override
            public void accept(ResourceListResponse resourceListResponse) throws Throwable {
                if (viewModel.isSuccess(resourceListResponse)) {
                    ResourceListResponse.Data data = resourceListResponse.getData();
                    // A successful response with null data only stops the indicators; page is not
                    // stepped back in this case.
                    if (null == data) {
                        finishRefresh();
                        return;
                    }
                    // 设置adapter
                    List<ResourceListResponse.Data.Item> items = data.getItems();
                    if (null != items) {
                        // Items are appended, not replaced; a refresh relies on resetPage having
                        // cleared the list first.
                        resourceAdapter.addAll(items);
                    }

                    applyHasMore(data.getHasMore());

                    // 显示是否空页面
                    checkShowEmptyView(page, items, resourceAdapter);
                } else if (page > 1) {
                    page--;
                }
                finishRefresh();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                // Same rollback for a request error; page 1 is never decremented, so page stays at
                // least 1.
                if (page > 1) {
                    page--;
                }
                finishRefresh();
            }
        });
    }

    /**
     * 设置列表视图
     */
    private void setupViews() {
        // 设置行布局
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));

        // 设置adapter
        resourceAdapter = new ResourceAdapter();
        binding.recyclerView.setAdapter(resourceAdapter);

        // 设置点击事件
        resourceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<ResourceListResponse.Data.Item>() {
            @Override
            public void onClick(@NonNull BaseQuickAdapter<ResourceListResponse.Data.Item, ?> adapter, @NonNull View view, int position) {
                // 判断是否登录
                if (LoginStatusHelper.getInstance().checkLoginAndProfile()) {
                    ResourceListResponse.Data.Item model = adapter.getItem(position);
                    if (null == model) {
                        Logger.error(TAG, "model is null.");
                        return;
                    }
                    // 打开详情
                    openResourceDetail(model.getResource_id());
                }
            }
        });


        // 设置刷新监听器
        binding.refreshLayout.setOnRefreshLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // 加载下一页
                page++;
                loadData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // 重置页码后重新加载
                resetPage();
                loadData();
            }
        });
    }

    /**
     * 完成刷新
     */
    private void finishRefresh() {
        // Exceptions from the refresh layout are logged and swallowed, so the response callbacks
        // do not fail on them.
        try {
            binding.refreshLayout.finishRefresh();
            binding.refreshLayout.finishLoadMore();
        } catch (Throwable throwable) {
            Logger.warn(TAG,"onRefreshEnd: " + throwable);
        }
    }

    /**
     * 重置页码
     */
    private void resetPage() {
        page = 1;

        resourceAdapter.submitList(null);
    }

    /**
     * 设置是否还有更多数据的状态
     *
     * @param has_more 0：标识已经没有了，1：表示还可以加载使用
     */
    private void applyHasMore(int has_more) {
        // Only 0 marks the end; any other value leaves more pages loadable.
        if (has_more == 0) {
            // 没有更多数据
            binding.refreshLayout.setNoMoreData(true);
        } else {
            // 还有更多数据
            binding.refreshLayout.setNoMoreData(false);
        }
    }

}
