/*
 * Lists resources as rows showing the creation month and day, the title, and an optional category
 * tag. Each bind derives month and day from the create time through TimeUtils and sets every text
 * view, so recycled rows carry nothing over.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telriro.android.xiangmubangbang.base.BaseViewHolder;
import com.telriro.android.xiangmubangbang.model.responsedto.UserResourceListResponse;

import app.binding.StatsLayoutBinding;
import app.util.TimeUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import adapter.BaseRecyclerAdapter;

public class ResourceTimeAdapter extends BaseRecyclerAdapter<UserResourceListResponse.Data.ResourceInfo, BaseViewHolder<StatsLayoutBinding>> {

    @Nullable
    public UserResourceListResponse.Data.ResourceInfo selectedItem;

    /**
     * Remembers the chosen resource; null clears the choice.
     */
    public void setSelectedItem(@Nullable UserResourceListResponse.Data.ResourceInfo item) {
        this.selectedItem = item;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<StatsLayoutBinding> holder, int position, @Nullable UserResourceListResponse.Data.ResourceInfo resourceInfo) {
        if (resourceInfo == null) {
            return;
        }

        // A zero month or day shows a dash instead of a number. For example, x=3 and y=15 display
        // "3月" and "15日", while x=0 displays "-" for the month.
        final Point monthAndDay = TimeUtils.getMonthAndDay(resourceInfo.getCreate_time());
        if (0 == monthAndDay.x) {
            holder.binding.textFour.setText("-");
        } else {
            holder.binding.textFour.setText(monthAndDay.x + "月");
        }
        if (0 == monthAndDay.y) {
            holder.binding.textThree.setText("-");
        } else {
            holder.binding.textThree.setText(monthAndDay.y + "日");
        }
        holder.binding.textTwo.setText(resourceInfo.getTitle());
        // An empty or null category name hides the tag and also clears its text. The next bind
        // sets visibility again either way, so a recycled row never shows an old category.
        if (TextUtils.isEmpty(resourceInfo.getCategory_name())) {
            holder.binding.textOne.setVisibility(View.GONE);
            holder.binding.textOne.setText("");
        } else {
            holder.binding.textOne.setVisibility(View.VISIBLE);
            holder.binding.textOne.setText(resourceInfo.getCategory_name());
        }
    }

    @NonNull
    @Override
    public BaseViewHolder<StatsLayoutBinding> onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup viewGroup, int i) {
        final StatsLayoutBinding binding = StatsLayoutBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new BaseViewHolder<>(binding);
    }
}
