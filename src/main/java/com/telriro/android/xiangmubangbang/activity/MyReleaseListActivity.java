/*
 * Shows all of the user's published resources in one request, under a header with the remaining
 * refresh and top-card counts. Pull-to-refresh and any TextHolder event posted on EventBus2 clear
 * the list and reload it. Row actions from MyReleaseAdapter either open other screens or call the
 * view model directly, some after a confirm dialog that handleActionByType picks by a type code.
 * Each request shows the loading indicator and closes it in both the success and the error
 * consumer. On success the row at the given position is changed in place and redrawn, so the list
 * is not fetched again.
 */
package com.telriro.android.xiangmubangbang.activity;

import dialog.DialogHelper;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.MyReleaseAdapter;
import app.binding.ListPageWithStatsBinding;
import app.helper.ResourceHelper;
import app.imchat.UserResourceViewModel;
import app.util.Logger;
import app.util.NetworkUtils;
import app.util.StringUtils;
import app.util.ToastUtils;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.telriro.android.xiangmubangbang.base.BaseActivity;
import com.telriro.android.xiangmubangbang.model.BaseResponse;
import com.telriro.android.xiangmubangbang.model.responsedto.ReasonResponse;
import com.telriro.android.xiangmubangbang.model.responsedto.UserResourceListResponse;
import com.telriro.android.xiangmubangbang.model.responsedto.UserResourceListResponse.Data.ResourceInfo;
import com.telriro.android.xiangmubangbang.model.responsedto.UserResourceListResponse.Data.UserInfo;
import com.telriro.android.xiangmubangbang.model.responsedto.UserResourceListResponse.Data.UserInfo.UserEquity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;
import java.util.function.Consumer;

import adapter.BaseRecyclerAdapter;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import model.EventBus2;
import model.TextHolder;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;



public class MyReleaseListActivity extends BaseActivity<ListPageWithStatsBinding, UserResourceViewModel> {

    public static final String TAG = "MyReleaseListActivity";

    public MyReleaseAdapter adapter;

    @Override
    public UserResourceViewModel createViewModel() {
        return new UserResourceViewModel();
    }

    @Override
    public ListPageWithStatsBinding createBinding() {
        return ListPageWithStatsBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupStatusBar(this, binding.divider);
        // Paired with the unregister call in onDestroy, so no events reach this activity after it
        // is destroyed.
        EventBus2.register(this);

        binding.toolbar.setOnCloseClickListener(this::finish);
        initRecyclerView();
        // The whole list arrives in one response, so only pull-to-refresh is offered.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The list is cleared first because loadResources appends with addData; without
                // this a refresh would show each row twice.
                resetList();
                loadResources();
            }
        });

        binding.textOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackInstrument.trackViewOnClick(v);
                startActivity(new Intent(context, BuyTopUpCardActivity.class));
            }
        });

        loadResources();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus2.unregister(this);
    }

    /**
     * Runs on the main thread, so it can update the adapter directly. Any TextHolder triggers a
     * full reload; its value is only logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TextHolder holder) {
        Logger.info(TAG, "onMessageEvent " + holder.getValue());

        resetList();
        loadResources();
    }

    private void setRefreshEnabled(int hasMore) {
        // loadResources always passes 0 here, so the footer always shows no more data.
        if (hasMore == 0) {
            binding.refreshLayout.setNoMoreData(true);
        } else {
            binding.refreshLayout.setNoMoreData(false);
        }
    }

    private void initRecyclerView() {

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));

        adapter = new MyReleaseAdapter();
        // Each callback gets the resource id and the row position. The position is used later to
        // change that row once the server confirms the action.
        adapter.setListener(new MyReleaseAdapter.ReleaseActionListener() {
            @Override
            public void onEdit(int resourceID, int position) {
                // Goes through the confirm dialog, then updateShelfStatus with 0.
                handleActionByType(resourceID, position, 4);
            }

            @Override
            public void onPublish(int resourceID) {

                showReviewReason(resourceID);
            }

            @Override
            public void onShowDetail(int resourceID, int position) {
                // Called without a confirm dialog; it sets the shelf status to 1 for this row.
                updateShelfStatus(resourceID, position, 1);
            }

            @Override
            public void onOffShelf(int resourceID, int position) {

                // The Boolean passed to the callback is not checked, so requestRefresh runs
                // whenever the dialog helper calls back.
                DialogHelper.showConfirmDialog(context, "", "刷新后该帖子将获得更多曝光", "确认刷新", new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) {
                        requestRefresh(resourceID, position);
                    }
                });

            }

            @Override
            public void onSetTop(int resourceID, int position) {
                startActivity(new Intent(context, ReservationDateActivity.class).putExtra("resource_id", resourceID));
            }

            @Override
            public void onUnpin(int resourceID, int position) {
                handleActionByType(resourceID, position, 3);
            }

            @Override
            public void onCancelReservation(int resourceID, int position) {
                handleActionByType(resourceID, position, 2);
            }

            @Override
            public void delete(int resourceID, int position) {
                handleActionByType(resourceID, position, 1);
            }

            @Override
            public void onCategoryClick(int resourceID, int categoryId, String categoryName) {
                // ResourceEditActivity gets the resource id and the category id and name.
                startActivity(new Intent(context, ResourceEditActivity.class)
                        .putExtra("resource_id", resourceID)
                        .putExtra("category_id", categoryId)
                        .putExtra("category_name", categoryName));
            }
        });

        adapter.setOnItemClickListener(new BaseRecyclerAdapter.ItemClickListener<UserResourceListResponse.Data.ResourceInfo>() {
            @Override
            public void onItemClick(@NonNull BaseRecyclerAdapter<UserResourceListResponse.Data.ResourceInfo, ?> adapter, @NonNull View view, int position) {

                ResourceInfo info = adapter.getItemOrNull(position);

                // A missing item is logged and the click is ignored.
                if (info == null) {
                    Logger.error(TAG, "onClick == info is null.");
                    return;
                }

                openResourceDetail(info.getId());
            }
        });

        binding.recyclerView.setAdapter(adapter);
    }

    private void finishRefresh() {
        try {
            binding.refreshLayout.finishRefresh();
            binding.refreshLayout.finishLoadMore();

        } catch (Throwable e) {
            Logger.warn(TAG, "onRefreshEnd: " + e);
        }
    }

    private void resetList() {
        adapter.submitList(null);
    }


    public final void loadResources() {

        // When offline, the no-network view is shown and the animations are stopped without
        // showing the loading indicator.
        if (!NetworkUtils.isNetworkConnected(context)) {
            showNoNetView(context, adapter);

            binding.refreshLayout.finishRefresh();
            binding.refreshLayout.finishLoadMore();

            binding.refreshLayout.setEnableLoadMore(false);
            return;
        }

        clearEmptyView(adapter);
        showLoading();
        // Loads every resource for the user from getUserId2() in one call; there is no page
        // number.
        viewModel.getUserResources(getUserId2(), new io.reactivex.rxjava3.functions.Consumer<UserResourceListResponse>() {
            @Override
            public void accept(UserResourceListResponse response) throws Throwable {

                closeLoading();
                if (viewModel.isSuccess(response)) {

                    UserResourceListResponse.Data data = response.getData();
                    if (data != null) {

                        // The header is bound before the list is read, so the counts update even
                        // when the list is null.
                        bindTopInfo(data);

                        List<ResourceInfo> list = data.getResource_list();

                        if (list != null) {
                            adapter.addData(list);
                        }

                        setRefreshEnabled(0);
                        // 检查是否显示空视图
                        checkShowEmptyView(1, data.getResource_list(), adapter);
                    }
                }

                // Runs after both successful and failed responses, so the pull-to-refresh spinner
                // always stops.
                finishRefresh();
            }
        }, new io.reactivex.rxjava3.functions.Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {

                // The error is only logged; the list stays as it was, which after resetList is
                // empty.
                Logger.error(TAG, "" + throwable);

                closeLoading();
                finishRefresh();
            }
        });
    }

    /**
     * Shows a confirm dialog chosen by ResourceHelper from the type. On confirm, type 1 deletes,
     * types 2 and 3 call setTopResource with 1 and 2, and type 4 calls updateShelfStatus with 0.
     * Any other type shows the dialog but does nothing afterwards.
     */
    public final void handleActionByType(int resourceID, int position, int type) {

        ResourceHelper.showConfirmDialog(context, type, new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) {

                if (type == 1) {// 删除
                    deleteResource(resourceID, position);

                } else if (type == 2) {// 取消预约
                    setTopResource(resourceID, position, 1);

                } else if (type == 3) {// 取消置顶
                    setTopResource(resourceID, position, 2);

                } else if (type == 4) {// 下架
                    updateShelfStatus(resourceID, position, 0);
                }
            }
        });
    }

    /**
     * @param selectType 1-上架， 0-下架
     */
    public final void updateShelfStatus(int resourceID, int position, int selectType) {

        // On success, is_show is set to selectType on the local item and that row is redrawn. For
        // example, selectType 0 stores is_show 0 and shows the second toast text.
        showLoading();
        viewModel.changeResourceStatus(resourceID, selectType, new io.reactivex.rxjava3.functions.Consumer<BaseResponse>() {
            @Override
            public void accept(BaseResponse response) throws Throwable {

                closeLoading();

                if (viewModel.isSuccess(response)) {
                    // A missing item skips the field update, but the position is still notified.
                    ResourceInfo info = adapter.getItemOrNull(position);
                    if (info != null) {
                        info.setIs_show(selectType);
                    }

                    adapter.notifyItemChanged(position);

                    ToastUtils.showToast((selectType == 1) ? "上架成功" : "下架成功");
                }
            }
        }, new io.reactivex.rxjava3.functions.Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                closeLoading();
            }
        });
    }

    /**
     * Fetches the reason for resourceId from the view model. A null reason becomes an empty string
     * in the dialog, and a failed response shows nothing.
     */
    public final void showReviewReason(int resourceId) {

        showLoading();
        viewModel.fetchReportReasons(resourceId, new io.reactivex.rxjava3.functions.Consumer<ReasonResponse>() {
            @Override
            public void accept(ReasonResponse response) throws Throwable {

                closeLoading();
                if (viewModel.isSuccess(response)) {
                    DialogHelper.showInfoDialog(context, "审核未通过", StringUtils.nullToEmpty(response.getData()));
                }

            }
        }, new io.reactivex.rxjava3.functions.Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                closeLoading();
            }
        });


    }

    /**
     * On success only the header counts are reloaded through loadTopInformation; the list is left
     * as it is. A failed response is handled by ResourceHelper.
     */
    public final void requestRefresh(int resourceID, int position) {

        showLoading();
        viewModel.refreshResource(resourceID, new io.reactivex.rxjava3.functions.Consumer<BaseResponse>() {
            @Override
            public void accept(BaseResponse response) throws Throwable {

                closeLoading();
                if (viewModel.isSuccess(response)) {
                    ToastUtils.showToast("刷新成功");
                    loadTopInformation();

                } else {
                    ResourceHelper.handleErrorResponse(context, response);
                }

            }
        }, new io.reactivex.rxjava3.functions.Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                closeLoading();

            }
        });
    }

    /**
     * On success the row at position is removed. The empty-view check runs after every response,
     * using the adapter's current data and page 1.
     */
    public final void deleteResource(int resourceID, int position) {

        showLoading();
        viewModel.deleteResource(resourceID, new io.reactivex.rxjava3.functions.Consumer<BaseResponse>() {
            @Override
            public void accept(BaseResponse response) throws Throwable {
                closeLoading();

                if (viewModel.isSuccess(response)) {
                    adapter.removeAt(position);
                    ToastUtils.showToast("删除成功");
                }

                checkShowEmptyView(1, adapter.getData(), adapter);

            }
        }, new io.reactivex.rxjava3.functions.Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                closeLoading();
            }
        });

    }

    /**
     * @param type 1-取消预约， 2-取消置顶
     */
    public final void setTopResource(int resourceID, int position, int type) {

        // Both types call hideResource and, on success, clear reservation_top_list on the local
        // item. Type 2 also sets is_topping to 0. Only type 1 shows a toast, and only when the
        // item exists.
        showLoading();
        viewModel.hideResource(resourceID, new io.reactivex.rxjava3.functions.Consumer<BaseResponse>() {
            @Override
            public void accept(BaseResponse response) throws Throwable {
                closeLoading();

                if (viewModel.isSuccess(response)) {

                    ResourceInfo info = adapter.getItemOrNull(position);

                    // 取消预约
                    if (type == 1) {
                        if (info != null) {
                            info.setReservation_top_list(null);
                            ToastUtils.showToast("取消成功");
                        }

                    } else {
                        // 取消置顶

                        if (info != null) {
                            info.setReservation_top_list(null);
                            info.setIs_topping(0);
                        }
                    }

                    adapter.notifyItemChanged(position);
                }
            }
        }, new io.reactivex.rxjava3.functions.Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                closeLoading();
            }
        });

    }

    /**
     * 绑定顶部信息
     */
    public final void bindTopInfo(UserResourceListResponse.Data data) {

        // The refresh count is shown as "X" followed by the number.
        int refreshNum = data.getRefresh_num();
        binding.textTwo.setText("X" + refreshNum);

        UserInfo userInfo = data.getUser_info();
        if (userInfo != null) {

            UserEquity equity = userInfo.getUser_equity();
            // 剩余能置顶次数
            if (equity != null) {
                // Remaining top cards are the cards granted minus the cards used, floored at 0.
                // For example, 3 granted and 5 used gives -2, which is shown as "X0". When the
                // user info or equity is null, textFour keeps its old text.
                int topCount = equity.getTop_card() - equity.getUsed_top_card();

                topCount = Math.max(topCount, 0);
                binding.textFour.setText("X" + topCount);
            }
        }
    }

    /**
     * 更新顶部信息
     */
    public final void loadTopInformation() {

        // Sends the same request as loadResources but only rebinds the header; the list is
        // untouched. It closes the indicator that requestRefresh may still show, and an error is
        // only logged.
        viewModel.getUserResources(getUserId2(), new io.reactivex.rxjava3.functions.Consumer<UserResourceListResponse>() {
            @Override
            public void accept(UserResourceListResponse response) throws Throwable {

                closeLoading();

                if (viewModel.isSuccess(response)) {
                    UserResourceListResponse.Data data = response.getData();
                    if (data != null) {
                        bindTopInfo(data);
                    }

                }
            }
        }, new io.reactivex.rxjava3.functions.Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {

                Logger.error(TAG, "updateTopInformation error " + throwable);
            }
        });
    }
}
