/*
 * Lists phrases as tappable text rows and forwards every tap to a single ItemClickListener.
 * setData swaps the whole list and redraws it. Each bind sets the text, the divider and a fresh
 * click handler, so recycled rows never keep state from a previous phrase.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telriro.android.xiangmubangbang.R;

import java.util.ArrayList;
import java.util.List;

import model.Phrase;

import androidx.annotation.NonNull;

public class TextItemAdapter extends RecyclerView.Adapter<TextItemAdapter.TextItemHolder> {

    public List<Phrase> items = new ArrayList<>();
    public ItemClickListener listener;

    public interface ItemClickListener {
        void onItemClick(Phrase item);
    }

    public TextItemAdapter(ItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public TextItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.d1, parent, false);
        return new TextItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TextItemHolder holder, int position) {
        Phrase item = items.get(position);
        holder.titleView.setText(item.text);
        // The divider is shown only for selectable phrases; for the rest it is GONE, so it takes
        // no space in the layout.
        holder.divider.setVisibility(item.isSelectable() ? View.VISIBLE : View.GONE);
        // Every row, selectable or not, gets a click handler.
        holder.itemView.setOnClickListener(v -> notifyItemClick(item, v));
    }

    /**
     * The listener comes from the constructor and may be null; a null listener drops the click
     * without error.
     */
    public final void notifyItemClick(Phrase item, View v) {
        if (listener != null) {
            listener.onItemClick(item);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setData(List<Phrase> items) {
        // A null list is replaced by an empty one so the count and binding never fail on null.
        this.items = items != null ? items : new ArrayList<>();
        notifyDataSetChanged();
    }

    public static class TextItemHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public View divider;
        
        public TextItemHolder(@NonNull View itemView) {
            super(itemView);
            this.titleView = itemView.findViewById(R.id.N5);
            this.divider = itemView.findViewById(R.id.T5);
        }
    }
    
}
