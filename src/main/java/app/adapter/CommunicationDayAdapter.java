/*
 * Shows communication records grouped by day. Each day row shows a month-and-day heading and holds
 * a nested vertical list of the users from that day, drawn by CommunicationUserAdapter. A click on
 * a nested user is turned into that user's id and passed to the OnUserClickListener.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.telriro.android.xiangmubangbang.base.BaseViewHolder;
import com.telriro.android.xiangmubangbang.model.CommunicationRecordBean;

import app.binding.RecyclerListBinding;
import app.binding.UserCardBinding2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import adapter.BaseRecyclerAdapter;

public class CommunicationDayAdapter extends BaseRecyclerAdapter<CommunicationRecordBean, BaseViewHolder<RecyclerListBinding>> {

    public interface OnUserClickListener {
        void onUserClick(int userId);
    }

    public OnUserClickListener listener;

    public void setListener(OnUserClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<RecyclerListBinding> holder, int position, @Nullable CommunicationRecordBean item) {
        // The time string is split on "-", and when it has at least three parts the second and
        // third become the heading. For example, "a-05-07" shows "05月07日".
        String time = item.getTime();
        String[] split = time.split("-");
        if (split.length > 2) {
            holder.binding.emptyText.setText(split[1] + "月" + split[2] + "日");
        }

        // Each bind creates a new layout manager and a new inner adapter, so the nested list holds
        // only this day's users.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        holder.binding.list.setLayoutManager(layoutManager);
        BaseRecyclerAdapter<CommunicationRecordBean.DataBean.ListBean, BaseViewHolder<UserCardBinding2>> adapter = new CommunicationUserAdapter();
        // The inner click resolves the item at the clicked position. It skips items that are
        // missing or have no user_info, so the listener only receives a real user id.
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.ItemClickListener<CommunicationRecordBean.DataBean.ListBean>() {
            @Override
            public void onItemClick(@NonNull BaseRecyclerAdapter<CommunicationRecordBean.DataBean.ListBean, ?> adapter, @NonNull View view, int position) {
                if (listener != null) {
                    CommunicationRecordBean.DataBean.ListBean listBean = adapter.getItem(position);
                    if (listBean == null || listBean.getUser_info() == null) {
                        return;
                    }
                    int userId = listBean.getUser_info().getUser_id();
                    listener.onUserClick(userId);
                }

            }
        });
        holder.binding.list.setAdapter(adapter);
        // The users are added after the adapter is attached to the list, and they come from
        // item.getData().getItems().
        adapter.addAll(item.getData().getItems());
    }

    @NonNull
    @Override
    public BaseViewHolder<RecyclerListBinding> onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        RecyclerListBinding binding = RecyclerListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new BaseViewHolder<>(binding);
    }
}
