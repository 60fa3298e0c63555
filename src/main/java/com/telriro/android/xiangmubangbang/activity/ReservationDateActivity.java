/*
 * Lets the user pick a start date and an end date for a resource and submits that range as a
 * reservation. Each date text view opens a picker. applyPickedDate checks the order of the two
 * dates, updates the text, weekday and highlight indicators, and recomputes dayCount once both
 * dates are set. The confirm button checks both dates and dayCount, converts the dates to epoch
 * seconds and calls requestReservation, which closes the screen on success.
 */
package com.telriro.android.xiangmubangbang.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.telriro.android.xiangmubangbang.base.BaseActivity;
import com.telriro.android.xiangmubangbang.model.BaseResponse;

import app.binding.MineFragmentBinding6;

import dialog.DialogHelper;

import androidx.annotation.Nullable;

import model.EventBus2;
import model.TextHolder;

import java.util.Calendar;

import io.reactivex.rxjava3.functions.Consumer;

import app.imchat.ResourceTimeRepository;

import app.util.ScreenUtils;
import app.util.TextViewUtils;
import app.util.TimeUtils;
import app.util.ToastUtils;

/**
 * 时间预约的页面
 */
public class ReservationDateActivity extends BaseActivity<MineFragmentBinding6, ResourceTimeRepository> {

    public static final String RESOURCE_ID_KEY = "resource_id";
    /// 天数
    public int dayCount = 0;
    /// 资源 id
    public int resourceId = 0;

    @Override
    public ResourceTimeRepository createViewModel() {
        return new ResourceTimeRepository();
    }

    @Override
    public MineFragmentBinding6 createBinding() {
        return MineFragmentBinding6.inflate(getLayoutInflater());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupStatusBar(this, binding.statusBar);
        binding.titleBar.setOnCloseClickListener(this::finish);
        // resourceId falls back to -1 when the extra is absent, replacing its initial 0.
        resourceId = getIntent().getIntExtra(RESOURCE_ID_KEY, -1);
        setupListeners();
    }

    /**
     * 设置各种击监听器
     */
    private void setupListeners() {
        int padding2dp = ScreenUtils.dp2px(context, 2.0F);
        int startHeight = TextViewUtils.getViewHeight(binding.startDateText);
        // Posting to the scroll view's queue reads getHeight() on a later turn of the main thread
        // rather than during onCreate, when the view has no size yet.
        binding.scrollView.post(() -> adjustScrollPadding(startHeight, padding2dp));
        binding.startDateText.setOnClickListener(this::onStartDateClick);
        binding.endDateText.setOnClickListener(this::onEndDateClick);
        binding.confirmButton.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                TrackInstrument.trackViewOnClick(v);
                String startDate = binding.startDateText.getText().toString();
                if (TextUtils.isEmpty(startDate)) {
                    ToastUtils.showToast("请选择开始时间");
                    return;
                }
                String endDate = binding.endDateText.getText().toString();
                if (TextUtils.isEmpty(endDate)) {
                    ToastUtils.showToast("请选择结束时间");
                    return;
                }
                // dayCount stays 0 until both dates are set, and it counts both ends of the range.
                // A range whose daysBetween is 7 gives 8, the shortest range accepted.
                if(dayCount < 8) {
                    ToastUtils.showToast("单次预约时问不可少于8天");
                    return;
                }
                // The checks run in the order start, end, length, so only the first problem is
                // reported. The dates are read back from the text views, so the range submitted is
                // exactly the one shown.
                int startTime = TimeUtils.dateToEpochSeconds(startDate);
                int endTime = TimeUtils.dateToEpochSeconds(endDate);
                requestReservation(startTime, endTime);
            }
        });
    }
    
    // ========== UI 布局 ==========

    /**
     * 调整底部 padding
     */
    public final void adjustScrollPadding(int startHeight, int padding2dp) {
        // 使用 layout 布局的尺寸去自适应
        int paddingBottom = (int) (startHeight / 2.0 + padding2dp - binding.scrollView.getHeight() / 2.0);
        // The bottom padding is half the start text's height plus 2dp minus half the scroll view's
        // height, truncated to int. For example, startHeight 40, padding2dp 4 and a scroll view 20
        // high give 20 + 4 − 10 = 14. Start, top and end padding are kept.
        binding.scrollView.setPadding(binding.scrollView.getPaddingStart(), binding.scrollView.getPaddingTop(), binding.scrollView.getPaddingEnd(), paddingBottom);
    }

    // ========== 响应点击事件 ==========

    /**
     * 开始时间的点击事件
     */
    public final void onStartDateClick(android.view.View view) {
        // Type 1 marks the start field for showDatePicker and applyPickedDate. onEndDateClick
        // passes 2, and any value other than 1 is treated as the end field.
        showDatePicker(1);
    }

    /**
     * 结束时间的点击事件
     */
    public final void onEndDateClick(android.view.View view) {
        showDatePicker(2);
    }

    public final void requestReservation(int startTime, int endTime) {
        showLoading();
        // showLoading is paired with closeLoading in both callbacks. On success the screen posts a
        // TextHolder event and finishes. On a failed response it stays open and shows the server
        // message, and a thrown error only hides the loading.
        viewModel.setResourceTimeRange(resourceId, startTime, endTime, new Consumer<BaseResponse>() {
            @Override
            public void accept(BaseResponse listBaseResponse) throws Throwable {
                closeLoading();
                if (viewModel.isSuccess(listBaseResponse)) {
                    ToastUtils.showToast("预约成功");
                    EventBus2.post(new TextHolder("reservation success and refresh resource list."));
                    finish();
                } else {
                    ToastUtils.showToast(listBaseResponse.getMsg());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                closeLoading();
            }
        });
    }

    // ========== 选择时间 ==========

    /**
     * 显示日期选择器
     * @param type：1 开始时间，2 结束时间
     */
    public final void showDatePicker(final int type) {
        // current stays null when the matching field is empty, so DialogHelper receives no current
        // date; otherwise it receives the date already shown.
        Calendar current = null;
        if (type == 1) { // 开始时间
            String startString = binding.startDateText.getText().toString();
            if (!TextUtils.isEmpty(startString)) {
                current = TimeUtils.parseDateToCalendar(startString);
            }
        } else {
            String endString = binding.endDateText.getText().toString();
            if (!TextUtils.isEmpty(endString)) {
                current = TimeUtils.parseDateToCalendar(endString);
            }
        }
        Calendar min = Calendar.getInstance();
        // The earliest pickable day is tomorrow, measured from the device clock when the picker
        // opens.
        min.add(Calendar.DAY_OF_YEAR, 1);

        Calendar max = Calendar.getInstance();;
        // Calendar months are zero-based, so month 11 with day 31 puts the upper bound on the last
        // day of the year set just above. The time of day stays the current one.
        max.set(Calendar.YEAR, 2100);
        max.set(Calendar.MONTH, 11);
        max.set(Calendar.DAY_OF_MONTH, 31);
        DialogHelper.showDatePicker(this, current, min, max, new DialogHelper.DatePickListener() {
            @Override
            public void onDatePicked(String date, String weekday) {
                applyPickedDate(type, date);
            }
            @Override
            public void onDismiss() {
            }
        });
    }

    /**
     * 更新开始/结束时间的 UI
     */
    public final void applyPickedDate(int type, String date) {
        if (type == 1) { // 开始时间
            String endDate = binding.endDateText.getText().toString();
            // When compareDates(date, endDate) is positive, the new start is refused with a toast
            // and both fields are left unchanged.
            if (!TextUtils.isEmpty(endDate) && TimeUtils.compareDates(date, endDate) > 0) {
                Toast.makeText(context, "开始时间不能比结束时间大", Toast.LENGTH_SHORT).show();
            } else {
                binding.startDateText.setText(date);
                binding.startWeekText.setText(TimeUtils.getWeekdayName(date));

                // The indicator of the field just set is highlighted and the other one is greyed
                // out.
                binding.startIndicator.setBackgroundColor(Color.parseColor("#1741B9"));
                binding.endIndicator.setBackgroundColor(Color.parseColor("#EEEEEE"));
            }
        } else {
            String beginDate = binding.startDateText.getText().toString();
            if (!TextUtils.isEmpty(beginDate) && TimeUtils.compareDates(beginDate, date) > 0) {
                Toast.makeText(context, "结束时间不能比开始时间小", Toast.LENGTH_SHORT).show();
            } else {
                binding.endDateText.setText(date);
                binding.endWeekText.setText(TimeUtils.getWeekdayName(date));

                binding.startIndicator.setBackgroundColor(Color.parseColor("#EEEEEE"));
                binding.endIndicator.setBackgroundColor(Color.parseColor("#1741B9"));
            }
        }
        // This runs even after a refused pick, recomputing dayCount from the unchanged texts.
        // While only one date is set, dayCount and its label keep their old values.
        String startTime = binding.startDateText.getText().toString();
        String endTime = binding.endDateText.getText().toString();
        if(!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
            //两天中间相隔的天数包含首尾，所以+1
            this.dayCount = TimeUtils.daysBetween(startTime, endTime) + 1;
            binding.dayCountText.setText("共 " + dayCount + " 天");
        }
    }
}
