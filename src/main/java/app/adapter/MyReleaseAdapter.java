/*
 * Lists the user's published resources and sets each row's controls from the resource's state.
 * Binding reads status, is_show, is_topping and the reservation list, then picks one display
 * state. updateStatus first hides every action view through resetItemViews, then shows only the
 * views that belong to that state. showReservation adds the reservation count and countdown after
 * the reserve state is applied. Every action view gets a click handler on each bind, and each
 * handler forwards the resource id and bound position to the registered ReleaseActionListener.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telriro.android.xiangmubangbang.base.BaseViewHolder;
import com.telriro.android.xiangmubangbang.model.responsedto.UserResourceListResponse;

import java.util.List;

import app.binding.DetailBinding;
import app.helper.ResourceHelper;
import app.util.Logger;
import app.util.TimeUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import adapter.BaseRecyclerAdapter;

public class MyReleaseAdapter extends BaseRecyclerAdapter<UserResourceListResponse.Data.ResourceInfo, BaseViewHolder<DetailBinding>> {

    /**
     * Label shown in the time view for rejected items, which are the only rows where that view is
     * clickable.
     */
    public static final String REJECT_REASON_LABEL = "审核未通过？原因";
    public static final String TAG = "MyReleaseListAdapter";

    // Display states passed to updateStatus
    private static final int RELEASED = 0;
    /**
     * These codes are internal to the adapter: onBindViewHolder maps the server's status fields
     * onto them and passes the result to updateStatus.
     */
    private static final int STAT_REJECTED = 1;
    private static final int STAT_AUDITING = 2;
    private static final int STAT_RESERVE = 3;
    private static final int STAT_TOPPING = 4;
    private static final int STAT_DEACTIVATE = 5;

    /**
     * May stay null; every click handler checks it when the click happens, so a listener set after
     * binding still gets later clicks.
     */
    public ReleaseActionListener listener;


    @NonNull
    @Override
    public BaseViewHolder<DetailBinding> onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup viewGroup, int i) {
        final DetailBinding binding = DetailBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new BaseViewHolder<>(binding);
    }

    public void setListener(ReleaseActionListener listener) {
        this.listener = listener;
    }

    /**
     * Must reset first because holders are recycled: each case turns on only its own views, so any
     * view a previous state showed would otherwise stay visible. An unknown status falls to
     * default and leaves the row fully reset, with blank text and all actions hidden. The position
     * is only logged.
     */
    public final void updateStatus(DetailBinding binding,
                              int status, int pos) {
        Logger.info(TAG, "updateStatus status is " + status + " and position is " + pos);
        resetItemViews(binding);

        switch (status) {
            case RELEASED://已发布
                binding.timeView.setText("已发布");
                binding.timeView.setTextColor(Color.parseColor("#5E638E"));
                binding.dateView.setVisibility(View.VISIBLE);
                binding.amountView.setVisibility(View.VISIBLE);
                binding.statusView.setVisibility(View.VISIBLE);
                binding.phoneView.setVisibility(View.VISIBLE);
                binding.addressView.setVisibility(View.VISIBLE);
                break;
            case STAT_REJECTED://审核未通过
                binding.timeView.setText(REJECT_REASON_LABEL);
                binding.timeView.setTextColor(Color.parseColor("#E74A55"));
                binding.dateView.setVisibility(View.VISIBLE);
                binding.statusView.setVisibility(View.VISIBLE);
                break;
            case STAT_AUDITING://审核中
                binding.timeView.setText("审核中");
                binding.timeView.setTextColor(Color.parseColor("#FF8727"));
                binding.dateView.setVisibility(View.VISIBLE);
                binding.statusView.setVisibility(View.VISIBLE);
                break;
            case STAT_RESERVE://预约状态
                binding.timeView.setText("已预约");//this will be replaced as needed
                binding.timeView.setTextColor(Color.parseColor("#579C00"));
                // Cleared here and filled in by showReservation, which the caller runs right after
                // this state is applied.
                binding.categoryView.setText("");
                binding.categoryView.setTextColor(Color.parseColor("#E74A55"));
                binding.titleView.setVisibility(View.VISIBLE);
                break;
            case STAT_TOPPING: //置顶
                binding.timeView.setText("置顶中");
                binding.timeView.setTextColor(Color.parseColor("#579C00"));
                binding.subtitleView.setVisibility(View.VISIBLE);
                break;
            case STAT_DEACTIVATE: //下线
                binding.timeView.setText("已下架");
                binding.timeView.setTextColor(Color.parseColor("#999999"));
                binding.dateView.setVisibility(View.VISIBLE);
                binding.countView.setVisibility(View.VISIBLE);
                binding.statusView.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Needs a non-empty list because it reads element 0. The only caller checks for null and empty
     * first. For example, a list of 3 entries shows "已预约（3天）", and the countdown is taken from the
     * first entry's reservation time only.
     */
    public final void showReservation(DetailBinding binding, List<UserResourceListResponse.Data.ResourceInfo.ReservationTop> topList) {
        final int count = topList.size();
        final UserResourceListResponse.Data.ResourceInfo.ReservationTop top = topList.get(0);
        String countdown = TimeUtils.countdownText(top.getReservation_time());
        binding.timeView.setText("已预约（" + count + "天）");
        binding.categoryView.setText(countdown + "后开启置顶");
    }

    /**
     * Clears the time and category text and hides all eight action views. This gives updateStatus
     * a known baseline no matter what the recycled row showed before.
     */
    public final void resetItemViews(DetailBinding binding) {
        binding.timeView.setText("");
        binding.categoryView.setText("");
        binding.dateView.setVisibility(View.GONE);
        binding.amountView.setVisibility(View.GONE);
        binding.statusView.setVisibility(View.GONE);
        binding.phoneView.setVisibility(View.GONE);
        binding.addressView.setVisibility(View.GONE);
        binding.countView.setVisibility(View.GONE);
        binding.subtitleView.setVisibility(View.GONE);
        binding.titleView.setVisibility(View.GONE);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<DetailBinding> holder, int position, @Nullable UserResourceListResponse.Data.ResourceInfo info) {

        holder.binding.typeView.setText(info.getCategory_name());
        holder.binding.emailView.setText(ResourceHelper.formatCount(info.getShow_view_number()));
        holder.binding.nameView.setText(ResourceHelper.formatCount(info.getComment_count()));
        holder.binding.noteView.setText(info.getTitle());

        // Clears any click handler left from a previous bind, so that only rejected rows, set up
        // below, respond to taps on the time view.
        holder.binding.timeView.setOnClickListener(null);
        holder.binding.timeView.setClickable(false);

        int status = info.getStatus();//审核状态
        int isShow = info.getIs_show();//是否下架
        int isTopping = info.getIs_topping();//是否置顶，1=置顶
        // Status 2 maps to rejected and status 1 to the published branches; any other value,
        // including 0 or unexpected codes, falls to auditing.
        if (status == 2) {//审核不通过
            updateStatus(holder.binding, STAT_REJECTED, position);
            holder.binding.timeView.setClickable(true);
            holder.binding.timeView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onPublish(info.getId());
                }
            });
        } else if (status == 1) {
            // Inside status 1: if is_show is anything other than 1, the row counts as off-shelf;
            // if is_show is 1 and is_topping is 1, topping wins over any reservations. Example:
            // status 1, is_show 1, is_topping 0 with two reservations ends in the reserve state
            // with "已预约（2天）".
            if (isShow == 1) {//未下架
                if (isTopping == 1) { //置顶
                    updateStatus(holder.binding, STAT_TOPPING, position);
                } else {
                    final List<UserResourceListResponse.Data.ResourceInfo.ReservationTop> topList = info.getReservation_top_list();
                    if (topList == null || topList.isEmpty()) {//已预约列表为空
                        updateStatus(holder.binding, RELEASED, position);
                    } else {//显示预约中的项
                        updateStatus(holder.binding, STAT_RESERVE, position);
                        showReservation(holder.binding, topList);
                    }
                }
            } else {//下架
                updateStatus(holder.binding, STAT_DEACTIVATE, position);
            }
        } else {//审核中
            updateStatus(holder.binding, STAT_AUDITING, position);
        }

        // Handlers are attached to every action view whatever the state. Only the views that
        // updateStatus made visible can be tapped, and the captured position is the one from this
        // bind.
        holder.binding.dateView.setOnClickListener(v -> {
            if (listener != null) {
                listener.delete(info.getId(), position);
            }
        });

        holder.binding.amountView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onEdit(info.getId(), position);
            }
        });

        holder.binding.statusView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCategoryClick(info.getId(), info.getCategory_id(), info.getCategory_name());
            }
        });

        holder.binding.phoneView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onSetTop(info.getId(), position);
            }
        });

        holder.binding.addressView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onOffShelf(info.getId(), position);
            }
        });

        holder.binding.countView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onShowDetail(info.getId(), position);
            }
        });

        holder.binding.subtitleView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onUnpin(info.getId(), position);
            }
        });

        holder.binding.titleView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCancelReservation(info.getId(), position);
            }
        });
    }

    public interface ReleaseActionListener {
       
        /**
         * Fired from the time view on rejected rows only; it passes just the resource id.
         */
        void onPublish(int resourceId);
       
        /**
         * Fired from the date view, which is shown in released, rejected, auditing and off-shelf
         * states.
         */
        void delete(int resourceId, int position);
       
        /**
         * Fired from the amount view, which only the released state shows.
         */
        void onEdit(int resourceId, int position);
       
        /**
         * Fired from the status view and passes the category id and name along with the resource
         * id.
         */
        void onCategoryClick(int resourceId, int categoryId, String categoryName);
       
        /**
         * Fired from the phone view, which only the released state shows.
         */
        void onSetTop(int resourceId, int position);
       
        /**
         * Fired from the address view, which only the released state shows.
         */
        void onOffShelf(int resourceId, int position);
       
        /**
         * Fired from the count view, which only the off-shelf state shows.
         */
        void onShowDetail(int resourceId, int position);
       
        /**
         * Fired from the subtitle view, which only the topping state shows.
         */
        void onUnpin(int resourceId, int position);
       
        /**
         * Fired from the title view, which only the reserve state shows.
         */
        void onCancelReservation(int resourceId, int position);
    }
}
