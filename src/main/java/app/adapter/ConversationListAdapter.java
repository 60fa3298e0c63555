/*
 * Shows the conversation list with a plain RecyclerView.Adapter over its own item list. Each row
 * shows the title, formatted time, last message, avatar, an unread badge, dimming for muted
 * conversations and a star for starred ones. setItems replaces the list and redraws everything.
 * Row clicks go through dispatchItemClick to the optional listener.
 */
package app.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.binding.AvatarGridBinding;
import app.util.ImageLoader;

import chat.ChatUtils;
import chat.ConversationItem;

import androidx.annotation.NonNull;

public class ConversationListAdapter extends RecyclerView.Adapter<ConversationListAdapter.ConversationViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(int position, ConversationItem item);
    }

    /**
     * This list is the adapter's only data, and getItemCount and onBindViewHolder both read it by
     * position.
     */
    public final List<ConversationItem> items = new ArrayList<>();
    public OnItemClickListener itemClickListener;

    @NonNull
    @Override
    public ConversationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AvatarGridBinding binding = AvatarGridBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ConversationViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ConversationViewHolder holder, int position) {
        ConversationItem item = items.get(position);
        holder.binding.phoneText.setText(item.getTitle());
        holder.binding.addressText.setText(ChatUtils.formatTime(item.getTime()));
        holder.binding.nameText.setText(item.getLastMessage());
        ImageLoader.loadWithPlaceholder(item.getAvatarUrl(), holder.binding.avatarImage);

        // The badge is shown only for a positive unread count. Counts above 99 are capped in the
        // text, so 150 shows "99+" and 12 shows "12".
        if (item.getUnreadCount() > 0) {
            holder.binding.remarkText.setVisibility(View.VISIBLE);
            holder.binding.remarkText.setText(item.getUnreadCount() > 99 ? "99+" : String.valueOf(item.getUnreadCount()));
        } else {
            holder.binding.remarkText.setVisibility(View.GONE);
        }

        // Muted conversations dim the message to 60 percent opacity and the title to 70 percent.
        // Unmuted ones are reset to full opacity so that recycled rows do not stay dimmed.
        holder.binding.nameText.setAlpha(item.isMuted() ? 0.6f : 1f);
        holder.binding.phoneText.setAlpha(item.isMuted() ? 0.7f : 1f);

        // The star goes in the end slot of the title. A resource id of 0 clears any star left from
        // a recycled row.
        holder.binding.phoneText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                item.isStarred() ? android.R.drawable.star_on : 0,
                0
        );
        // The padding value is in pixels and is 0 when there is no star.
        holder.binding.phoneText.setCompoundDrawablePadding(item.isStarred() ? 8 : 0);

        if (TextUtils.isEmpty(item.getLastMessage())) {
            holder.binding.nameText.setText("");
        }

        // The lambda captures this bind's position and item, and the click is forwarded through
        // dispatchItemClick.
        holder.itemView.setOnClickListener(v -> dispatchItemClick(position, item, v));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The new items are copied into the adapter's own list, and a null argument leaves the list
     * empty. The whole data set is then reported as changed.
     */
    public void setItems(List<ConversationItem> newItems) {
        items.clear();
        if (newItems != null) {
            items.addAll(newItems);
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * A click with no listener set is ignored.
     */
    public final void dispatchItemClick(int position, ConversationItem item, View view) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(position, item);
        }
    }

    public static class ConversationViewHolder extends RecyclerView.ViewHolder {
        public AvatarGridBinding binding;

        public ConversationViewHolder(AvatarGridBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
