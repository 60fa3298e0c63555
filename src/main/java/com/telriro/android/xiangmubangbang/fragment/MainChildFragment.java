/*
 * Shows one paged list of resources for a category and lets the user change its sort order or tag
 * filter. A single request object holds the category, sort order, label filter and display mode
 * across calls. getInstance fills it, and onCreate fills it again from the arguments. A header
 * click, pull-to-refresh or tag choice clears the list, resets the page to 1 and calls doRequest,
 * while load-more only advances the page. Responses append items, update the refresh layout's
 * no-more-data state and roll the page back when a later page fails. Tag popup data comes from the
 * category's tag lookup, or from a fixed local list when the category id is empty.
 */
package com.telriro.android.xiangmubangbang.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import model.EventBus2;
import model.TypedItem;

import app.imchat.ResourceRepository;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.telriro.android.xiangmubangbang.base.BaseFragment;
import com.telriro.android.xiangmubangbang.model.PopupProjectTagModel;
import com.telriro.android.xiangmubangbang.model.requestdto.ResourceListRequest;
import com.telriro.android.xiangmubangbang.model.responsedto.ResourceListResponse;
import com.telriro.android.xiangmubangbang.model.responsedto.TagListByCategoryIdResponse;

import app.helper.LoginStatusHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.QuickAdapterHelper;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import popup.ProjectTagPopup;

import app.adapter.ResourceAdapter;
import app.adapter.StringAdapter;

import app.util.Logger;
import app.util.NetworkUtils;

import app.util.Analytics;

import app.binding.RefreshListBinding3;

public class MainChildFragment extends BaseFragment<RefreshListBinding3, ResourceRepository> {

    private static final String TAG = "MainChildFragment";
    /**
     * Shared by every load, so a filter or sort value set once stays in effect for later pages
     * until some handler overwrites it.
     */
    private final ResourceListRequest requestDTO = new ResourceListRequest();

    /**
     * One-based page sent with each request. It is advanced before a load-more and decremented
     * again when that load fails, so the next attempt asks for the same page.
     */
    private int page = 1;
    /**
     * Passed unchanged to loadResources. It is set both by the factory and from the arguments in
     * onCreate.
     */
    private boolean isReviewDevice = false;

    /**
     * Source for the tag popup. buildTagData or updateTagData replace it as a whole, and reset()
     * reads the selected position of its first category.
     */
    private List<TagListByCategoryIdResponse.Data.Category> popupListData = new ArrayList<>();
    private QuickAdapterHelper helper;
    private ResourceAdapter adapter;

    @Override
    public ResourceRepository createViewModel() {
        return new ResourceRepository();
    }

    @Override
    public RefreshListBinding3 getBinding(LayoutInflater inflater, ViewGroup container) {
        return RefreshListBinding3.inflate(inflater);
    }

    /**
     * Used only when the category id is empty. It returns one category holding four tabs with ids
     * 1 to 4, in that order.
     */
    private List<TagListByCategoryIdResponse.Data.Category> buildTagData() {
        List<TagListByCategoryIdResponse.Data.Category> dataList = new ArrayList<>();

        TagListByCategoryIdResponse.Data.Category.Tab model1 = new TagListByCategoryIdResponse.Data.Category.Tab();
        model1.setTitle("联系最多");
        model1.setId(1);

        TagListByCategoryIdResponse.Data.Category.Tab model2 = new TagListByCategoryIdResponse.Data.Category.Tab();
        model2.setTitle("留言最多");
        model2.setId(2);

        TagListByCategoryIdResponse.Data.Category.Tab model3 = new TagListByCategoryIdResponse.Data.Category.Tab();
        model3.setTitle("不看置顶信息");
        model3.setId(3);

        TagListByCategoryIdResponse.Data.Category.Tab model4 = new TagListByCategoryIdResponse.Data.Category.Tab();
        model4.setTitle("只看实名信息");
        model4.setId(4);

        TagListByCategoryIdResponse.Data.Category category = new TagListByCategoryIdResponse.Data.Category();

        List<TagListByCategoryIdResponse.Data.Category.Tab> tabList = new ArrayList<>();
        tabList.add(model1);
        tabList.add(model2);
        tabList.add(model3);
        tabList.add(model4);

        category.setTab_list(tabList);
        dataList.add(category);

        return dataList;
    }

    /**
     * Only 0 marks the end. Any other value, for example 1, re-enables load-more after an earlier
     * end.
     */
    private void checkHasMore(int hasMore) {
        if (hasMore == 0) {
            binding.refreshLayout.setNoMoreData(true);
        } else {
            binding.refreshLayout.setNoMoreData(false);
        }
    }

    private void doRequest() {
        // Offline, no request is sent. Both spinners are stopped and load-more is disabled until a
        // later online call re-enables it two steps below.
        if (!NetworkUtils.isNetworkConnected(context)) {
            showNoNetView(context, adapter);

            binding.refreshLayout.finishRefresh();
            binding.refreshLayout.finishLoadMore();
            binding.refreshLayout.setEnableLoadMore(false);
            return;
        }

        clearEmptyView(adapter);
        binding.refreshLayout.setEnableLoadMore(true);
        // The page is copied in just before sending, so the value after any increment or reset is
        // what goes out.
        requestDTO.setPage(page);

        mViewModel.loadResources(requestDTO, isReviewDevice, response -> {
            if (mViewModel.isSuccess(response)) {
                ResourceListResponse.Data data = response.getData();
                // A success with no data only stops the spinners and leaves page as it is.
                if (data == null) {
                    onRefreshEnd();
                    return;
                }

                List<ResourceListResponse.Data.Item> resourceList = data.getItems();
                if (resourceList != null) {
                    // Items are appended, never replaced, so a fresh list depends on
                    // resetDataAndRefresh having cleared the adapter first.
                    adapter.addAll(resourceList);
                }

                checkHasMore(data.getHasMore());
                checkShowEmptyView(page, resourceList, adapter);

                // When the first page reports more data, page 2 is fetched at once. For example,
                // page 1 with hasMore 1 sets page to 2 and recurses once. That nested call does
                // not recurse again because page is no longer 1.
                if (data.getHasMore() == 1 && page == 1) {
                    ++page;
                    doRequest();
                }
            } else if (page > 1) {
                --page;
            }

            onRefreshEnd();
        }, throwable -> {
            if (page > 1) {
                --page;
            }
            onRefreshEnd();
        });
    }

    /**
     * Fills the request directly and also stores the values in the arguments. A fragment rebuilt
     * by the framework keeps only its Bundle, so onCreate repeats this setup from it.
     */
    public static MainChildFragment getInstance(String categoryId, boolean isReviewDevice) {
        MainChildFragment fragment = new MainChildFragment();
        Bundle args = new Bundle();
        args.putString("category_id", categoryId);
        args.putBoolean("is_review_device", isReviewDevice);
        fragment.setArguments(args);
        fragment.requestDTO.setCategory_id(categoryId);
        fragment.requestDTO.setSort_order(1);
        fragment.requestDTO.setIs_all_show(1);

        fragment.isReviewDevice = isReviewDevice;
        return fragment;
    }

    private void getTagListByCategoryId() {
        final String categoryId = requestDTO.getCategory_id();
        // With no category id, the local tag list is used and no network call is made.
        if (TextUtils.isEmpty(categoryId)) {
            popupListData = buildTagData();
            return;
        }

        mViewModel.loadTagsByCategory(categoryId, response -> {
            closeLoading();
            if (mViewModel.isSuccess(response)) {
                TagListByCategoryIdResponse.Data data = response.getData();
                if (data != null) {
                    // updateTagData changes the popup data only when one of the returned lists is
                    // non-empty.
                    updateTagData(data);
                }
            }
        }, throwable -> closeLoading());
    }

    private void initListener() {
        // The title and subtitle select sort orders 1 and 2 and highlight the chosen header. Each
        // also clears any tab position 0 or 1 through reset before reloading from page 1.
        binding.titleText.setOnClickListener(view -> {
            TrackInstrument.trackViewOnClick(view);
            updateMenuStyle(0);
            requestDTO.setSort_order(1);

            reset();

            resetDataAndRefresh();
            doRequest();
        });

        binding.subtitleText.setOnClickListener(view -> {
            TrackInstrument.trackViewOnClick(view);
            updateMenuStyle(1);
            requestDTO.setSort_order(2);

            reset();

            resetDataAndRefresh();
            doRequest();
        });

        binding.actionText.setOnClickListener(view -> {
            TrackInstrument.trackViewOnClick(view);
            // The popup opens only once tag data exists. For a real category that depends on the
            // asynchronous tag lookup having succeeded.
            if (popupListData == null || popupListData.isEmpty()) {
                Logger.warn(TAG, "popupListData is empty.");
                return;
            }

            ProjectTagPopup popup = new ProjectTagPopup(mContext, popupListData);
            popup.setOnTagSelectedListener(list -> {
                // An empty selection drops the label filter and restores display mode 1. The
                // reload keeps the current sort order.
                if (list == null || list.isEmpty()) {
                    requestDTO.setLabels_ids("");
                    requestDTO.setIs_all_show(1);

                    resetDataAndRefresh();
                    doRequest();
                    return;
                }

                // For the empty-category list, only the first selected tag counts, and it changes
                // sort or display mode instead of the label filter. Tag 1 gives sort 4 and tag 2
                // gives sort 3, and both clear the header highlight. Tag 3 keeps sort 1 with
                // display mode 2. Any other id keeps sort 1 and display mode 1.
                if (TextUtils.isEmpty(requestDTO.getCategory_id())) {
                    requestDTO.setIs_all_show(1);
                    requestDTO.setSort_order(1);

                    int tagId = list.get(0).getTabModel().getTagId();
                    switch (tagId) {
                        case 1:
                            updateMenuStyle(-1);
                            requestDTO.setSort_order(4);
                            break;

                        case 2:
                            updateMenuStyle(-1);
                            requestDTO.setSort_order(3);
                            break;

                        case 3:
                            requestDTO.setIs_all_show(2);
                            break;
                    }

                    resetDataAndRefresh();
                    doRequest();
                    return;
                }

                // Other categories send every selected tag id joined by commas. For example, tags
                // 5 and 8 build "5,8," and the trailing comma is then removed.
                StringBuilder labelsBuilder = new StringBuilder();
                for (PopupProjectTagModel tabModel : list) {
                    labelsBuilder.append(tabModel.getTabModel().getTagId());
                    labelsBuilder.append(",");
                }

                String labelsIds = "";
                if (labelsBuilder.length() > 0) {
                    labelsIds = labelsBuilder.deleteCharAt(labelsBuilder.length() - 1).toString();
                }

                requestDTO.setLabels_ids(labelsIds);

                resetDataAndRefresh();
                doRequest();

                // The event records the same joined id string that was sent with the request.
                Map<String, Object> params = new HashMap<>();
                params.put("label_id", labelsIds);
                Analytics.trackEventWithParams("tap_filter", "click_resource", params);
            });

            popup.showAtView(binding.emptyContainer);
        });
    }

    private void initView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // 初始化RecyclerAdapter
        adapter = new ResourceAdapter();
        // The RecyclerView shows the helper's combined adapter, with a StringAdapter placed before
        // the resource list.
        helper = new QuickAdapterHelper.Builder(adapter).build();
        binding.recyclerView.setAdapter(helper.getAdapter());
        helper.addBeforeAdapter(0, new StringAdapter());

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<ResourceListResponse.Data.Item>() {
            @Override
            public void onClick(@NonNull BaseQuickAdapter<ResourceListResponse.Data.Item, ?> adapter, @NonNull View view, int position) {
                // The detail page opens only when checkLogin returns true.
                if (LoginStatusHelper.getInstance().checkLogin()) {
                    ResourceListResponse.Data.Item model = adapter.getItem(position);
                    if (model == null) {
                        Logger.error(TAG, "model is null.");
                        return;
                    }

                    openResourceDetail(model.getResource_id());
                }
            }
        });

        binding.refreshLayout.setOnRefreshLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced first, and doRequest rolls it back if the load fails.
                ++page;
                doRequest();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Each pull-to-refresh posts kind 2. MainFragment reloads its categories on that
                // event while it holds only its default tab.
                EventBus2.post(new TypedItem(2, "refresh main type."));

                // 重置分页
                resetDataAndRefresh();
                doRequest();
            }
        });
    }

    /**
     * Errors while stopping the spinners are logged, not thrown, so response callbacks always
     * finish.
     */
    private void onRefreshEnd() {
        try {
            binding.refreshLayout.finishRefresh();
            binding.refreshLayout.finishLoadMore();
        } catch (Throwable e) {
            Logger.warn(TAG, "onRefreshEnd: " + e);
        }
    }

    private void reset() {
        try {
            // Takes the first selected position of the first popup category. An empty list or
            // empty positions throws and is only logged. A position of 0 or 1 clears the selection
            // and restores display mode 1.
            int tabPosition = popupListData.get(0).getPosition().stream().findFirst().get();
            if (tabPosition == 0 || tabPosition == 1) {
                popupListData.get(0).setPosition(null);
                requestDTO.setIs_all_show(1);
            }
        } catch (Throwable e) {
            Logger.error(TAG, "reset error: " + e);
        }
    }

    /**
     * The request is not sent here, so callers follow this with doRequest.
     */
    private void resetDataAndRefresh() {
        page = 1;
        adapter.submitList(null);
    }

    /**
     * Index 0 bolds the title, index 1 bolds the subtitle, and any other value such as -1 shows
     * both plain.
     */
    private void updateMenuStyle(int index) {
        if (index == 0) {
            binding.titleText.setTextColor(Color.parseColor("#333333"));
            binding.titleText.getPaint().setFakeBoldText(true);
            binding.subtitleText.setTextColor(Color.parseColor("#666666"));
            binding.subtitleText.getPaint().setFakeBoldText(false);
            return;
        }

        if (index == 1) {
            binding.titleText.setTextColor(Color.parseColor("#666666"));
            binding.titleText.getPaint().setFakeBoldText(false);
            binding.subtitleText.setTextColor(Color.parseColor("#333333"));
            binding.subtitleText.getPaint().setFakeBoldText(true);
            return;
        }

        binding.titleText.setTextColor(Color.parseColor("#666666"));
        binding.titleText.getPaint().setFakeBoldText(false);
        binding.subtitleText.setTextColor(Color.parseColor("#666666"));
        binding.subtitleText.getPaint().setFakeBoldText(false);
    }

    /**
     * need_category is preferred over provide_category. If both are null or empty, the existing
     * popup data is kept.
     */
    private void updateTagData(TagListByCategoryIdResponse.Data data) {
        List<TagListByCategoryIdResponse.Data.Category> need_category = data.getNeed_category();
        List<TagListByCategoryIdResponse.Data.Category> provide_category = data.getProvide_category();

        if (need_category != null && !need_category.isEmpty()) {
            popupListData = need_category;
        } else if (provide_category != null && !provide_category.isEmpty()) {
            popupListData = provide_category;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            requestDTO.setCategory_id(args.getString("category_id"));
            requestDTO.setSort_order(1);
            requestDTO.setIs_all_show(1);
            isReviewDevice = args.getBoolean("is_review_device", false);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // initView must run before doRequest because doRequest passes the adapter it creates.
        initView();
        initListener();

        doRequest();
        // The tag lookup starts right after the first list request, so the two can finish in
        // either order.
        getTagListByCategoryId();
    }
}
