/*
 * Lists system messages in StatsPanelBinding2 rows and reports taps on rows that name a resource
 * to a single ResourceClickListener. setItems swaps the whole list and addItems appends a page.
 * Each row's click handler reads the listener field at tap time, not at bind time, so a listener
 * set or replaced after binding still receives later taps.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telriro.android.xiangmubangbang.base.BaseViewHolder;
import com.telriro.android.xiangmubangbang.model.responsedto.SystemNewsListResponse;

import app.binding.StatsPanelBinding2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import adapter.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * System message rows: title, text and time. Tapping a row that names a resource reports that
 * resource's id.
 */
public class SystemNewsAdapter extends BaseRecyclerAdapter<SystemNewsListResponse.Data.Item, BaseViewHolder<StatsPanelBinding2>> {

    public interface ResourceClickListener {
        void onResourceSelected(int resourceId);
    }

    /**
     * Public and nullable; taps are ignored while it is null.
     */
    public ResourceClickListener listener;

    public void setListener(ResourceClickListener listener) {
        this.listener = listener;
    }

    /**
     * Appends the rows of the next page.
     */
    public void addItems(List<SystemNewsListResponse.Data.Item> items) {
        // Unlike setItems, no null check is made here before the list reaches the base adapter.
        addAll(items);
    }

    /**
     * Replaces the rows; null clears them.
     */
    @Override
    public void setItems(@Nullable List<? extends SystemNewsListResponse.Data.Item> items) {
        // A null list becomes a new empty list, so passing null clears the rows instead of handing
        // null to the base adapter.
        super.setItems(items == null ? new ArrayList<>() : items);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<StatsPanelBinding2> holder, int position, @Nullable SystemNewsListResponse.Data.Item item) {
        if (item == null) {
            return;
        }
        holder.binding.labelText.setText(item.getTitle());
        holder.binding.valueText.setText(item.getContent());
        holder.binding.footerText.setText(item.getCreate_time());
        // Each bind sets a fresh handler that replaces the one a recycled row held, and it
        // captures this row's item. An item with resource_id 57 reports onResourceSelected(57),
        // while resource_id 0 does nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A resource_id of 0 means the message names no resource.
                if (listener != null && item.getResource_id() != 0) {
                    listener.onResourceSelected(item.getResource_id());
                }
            }
        });
    }

    @NonNull
    @Override
    public BaseViewHolder<StatsPanelBinding2> onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        StatsPanelBinding2 binding = StatsPanelBinding2.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new BaseViewHolder<>(binding);
    }
}
