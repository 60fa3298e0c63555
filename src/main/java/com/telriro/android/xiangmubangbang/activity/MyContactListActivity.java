/*
 * Shows the user's communication records grouped by day, filtered by a year/month picker and a
 * type picker, with refresh and load-more. year, month and type are held in fields. Each picker
 * sets its field, resets page to 1 and calls requestRecords, which passes all three filters with
 * the page to ContactRecordViewModel. bindRecords turns a flat page of items into one
 * CommunicationRecordBean per date inside records. It merges the first date of a later page into
 * the last group when that page continues the same day. records is handed to the adapter once in
 * initRecyclerView and afterwards changed in place, followed by notifyDataSetChanged.
 */
package com.telriro.android.xiangmubangbang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.CommunicationDayAdapter;
import app.binding.ToolbarListBinding;
import app.imchat.ContactRecordViewModel;
import app.util.Logger;
import app.util.TimeUtils;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.telriro.android.xiangmubangbang.base.BaseActivity;
import com.telriro.android.xiangmubangbang.model.CommunicationRecordBean;
import com.telriro.android.xiangmubangbang.model.ContactTypeModel;

import dialog.DialogHelper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * 功能描述：我的沟通记录
 *
 */
public class MyContactListActivity extends BaseActivity<ToolbarListBinding, ContactRecordViewModel> {

    public static final String TAG = "MyContactListActivity";
    public int page = 1;
    /**
     * The filter fields start empty until a picker sets them, and they are passed unchanged to
     * every request.
     */
    public String year = "";
    public String month = "";
    public String type = "";
    public String typeName = "";
    /**
     * This holds the date of the last group before a later page is merged in, or an empty string
     * on page 1. bindRecords uses it to decide whether the new page's first day joins that group.
     */
    public String lastTime = "";
    public CommunicationDayAdapter adapter;
    public final List<CommunicationRecordBean> records = new ArrayList<>();

    @Override
    public ContactRecordViewModel createViewModel() {
        return new ContactRecordViewModel();
    }

    @Override
    public ToolbarListBinding createBinding() {
        return ToolbarListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupStatusBar(this, binding.overlayView);
        binding.toolbar.setOnCloseClickListener(this::finish);

        binding.leftTabText.setTxtLabel("时间选择");
        binding.leftTabText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackInstrument.trackViewOnClick(v);
                binding.leftTabText.expand();
                showTimePicker();
            }
        });

        binding.rightTabText.setTxtLabel("类型");
        binding.rightTabText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackInstrument.trackViewOnClick(v);
                binding.rightTabText.expand();
                showTypePicker();
            }
        });

        initRecyclerView();

        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                requestRecords();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh does not clear records here. The old groups stay until a successful
                // page-1 response reaches bindRecords and clears them.
                page = 1;
                requestRecords();
            }
        });

        requestRecords();
    }

    private void setRefreshEnabled(int hasMore) {
        if (hasMore == 0) {
            binding.refreshLayout.setNoMoreData(true);
        } else {
            binding.refreshLayout.setNoMoreData(false);
        }
    }

    private void requestRecords() {
        // The loading dialog is shown only for the first page, but both callbacks close it on
        // every page.
        if (page == 1) {
            showLoading();
        }

        Logger.info(TAG, "request page=" + page + ",type=" + type + ",year=" + year + ",month=" + month);
        viewModel.getCommunicationRecords(page, type, year, month, new Consumer<CommunicationRecordBean>() {
            @Override
            public void accept(CommunicationRecordBean communicationRecordBean) throws Throwable {
                closeLoading();
                // An unsuccessful status leaves the list as it is and only ends the refresh
                // indicators.
                if (viewModel.isSuccess(communicationRecordBean)) {
                    bindRecords(communicationRecordBean.getData());
                }
                endRefresh();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                closeLoading();
                if (page > 1) {
                    page--;
                }
                endRefresh();
            }
        });
    }

    private void initRecyclerView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CommunicationDayAdapter();
        adapter.setListener(new CommunicationDayAdapter.OnUserClickListener() {
            @Override
            public void onUserClick(int receiveUserId) {
                // The clicked receiver's numeric id is sent to the profile screen as a string
                // extra.
                startActivity(new Intent(context, PersonalHomepageActivity.class)
                        .putExtra("release_user_id", String.valueOf(receiveUserId)));
            }
        });
        binding.recyclerView.setAdapter(adapter);
        adapter.submitList(records);
    }

    private void endRefresh() {
        try {
            binding.refreshLayout.finishRefresh();
            binding.refreshLayout.finishLoadMore();
        } catch (Throwable e) {
            Logger.warn(TAG, "onRefreshEnd: " + e);
        }
    }

    public final void bindRecords(CommunicationRecordBean.DataBean records) {
        // The total is shown in the type tab label. When no type has been picked, the label uses
        // the default name 全部.
        int total = records.getTotal();
        String typeName = TextUtils.isEmpty(this.typeName) ? "全部" : this.typeName;
        binding.rightTabText.setTxtLabel(typeName + "(" + total + ")");
        binding.rightTabText.setTxtColorChecked(true);

        // Page 1 replaces all groups. Later pages read the time of the current last group, which
        // is a date that bindRecords set from toDateOnly, so it compares directly with the new
        // dates.
        if (page == 1) {
            this.records.clear();
            lastTime = "";
        } else {
            lastTime = this.records.get(this.records.size() - 1).getTime();
        }

        // 获取当前返回的数据所有日期
        List<CommunicationRecordBean.DataBean.ListBean> itemList = new ArrayList<>();
        itemList.addAll(records.getItems());

        // dateList keeps each distinct date in the order it first appears, so the groups follow
        // the order the server returned the items in.
        List<String> dateList = new ArrayList<>();
        for (int i = 0; i < itemList.size(); i++) {
            String date = TimeUtils.toDateOnly(itemList.get(i).getCreate_time());
            if (!dateList.contains(date)) {
                dateList.add(date);
            }
        }

        for (int i = 0; i < dateList.size(); i++) {
            CommunicationRecordBean bean = new CommunicationRecordBean();
            bean.setTime(dateList.get(i));


            CommunicationRecordBean.DataBean data = new CommunicationRecordBean.DataBean();
            List<CommunicationRecordBean.DataBean.ListBean> listBeans = new ArrayList<>();

            // 找到日期在当前记录里的数据
            for (int j = 0; j < itemList.size(); j++) {
                String date = TimeUtils.toDateOnly(itemList.get(j).getCreate_time());
                if (dateList.get(i).equals(date)) {
                    listBeans.add(itemList.get(j));
                }
            }

            // 如果第一个时间日期刚好是上次加载数据的最后一条时间日期，直接添加到上次数据item里面
            if (i == 0 && lastTime.equals(dateList.get(i))) {
                for (int j = 0; j < listBeans.size(); j++) {
                    this.records.get(this.records.size() - 1).getData().getItems().add(listBeans.get(j));

                }
            } else {
                data.setItems(listBeans);
                bean.setData(data);
                this.records.add(bean);
            }
        }
        // A full redraw is used because groups may have been both added and changed in place.
        adapter.notifyDataSetChanged();

        setRefreshEnabled(records.getHasMore());
        // The empty-view check receives the grouped list, not the raw page items.
        checkShowEmptyView(page, this.records, adapter);
    }

    public final void showTimePicker() {
        DialogHelper.showYearMonthPicker(this, new DialogHelper.DatePickListener() {
            @Override
            public void onDatePicked(String val, String label) {
                // The picked value is split on "-" into a year and a month. The month goes through
                // parseInt, so a month part of 05 becomes 5. An empty value keeps the previous
                // year and month but still updates the label and reloads.
                if (!TextUtils.isEmpty(val)) {
                    String[] split = val.split("-");
                    if (split != null && split.length == 2) {
                        year = split[0];
                        month = String.valueOf(Integer.parseInt(split[1]));
                    }
                }
                binding.leftTabText.setTxtLabel(label);
                binding.leftTabText.setTxtColorChecked(true);
                page = 1;
                requestRecords();
            }

            @Override
            public void onDismiss() {
                // Dismissing the picker collapses the tab whether or not a value was picked.
                binding.leftTabText.collapse();
            }
        });
    }

    public final void showTypePicker() {
        // The current type is handed to the picker along with the listener.
        DialogHelper.showContactTypePicker(MyContactListActivity.this, type, new DialogHelper.OptionPickListener<ContactTypeModel>() {
            @Override
            public void onOptionPicked(ContactTypeModel val) {
                // The picked name is stored so that later responses can rebuild the tab label with
                // the total count.
                typeName = val.getName();
                type = val.getType();
                binding.rightTabText.setTxtLabel(typeName);
                binding.rightTabText.setTxtColorChecked(true);
                page = 1;
                requestRecords();
            }

            @Override
            public void onDismiss() {
                binding.rightTabText.collapse();
            }
        });
    }
}
