/*
 * Lists phrases with a remove icon and supports one pending selection, tracked by id. The selected
 * row swaps its icons for a progress bar and drops its click handler. While a selection is
 * pending, every other selectable row is dimmed and cannot be clicked. Non-selectable phrases
 * never get handlers. setSelectedId, clearSelection and removeItem change the selection and redraw
 * the whole list.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telriro.android.xiangmubangbang.R;

import java.util.ArrayList;
import java.util.List;

import model.Phrase;

import androidx.annotation.NonNull;

public class SelectableItemAdapter extends RecyclerView.Adapter<SelectableItemAdapter.SelectableItemHolder> {

    /**
     * Held by reference as given to setData, so removeItem changes the caller's list too.
     */
    public List<Phrase> items = new ArrayList<>();
    public ItemRemoveListener removeListener;
    public ItemSelectListener selectListener;
    /**
     * -1 means nothing is selected; any other value puts every row into the pending mode described
     * above.
     */
    public int selectedId = -1;

    public interface ItemRemoveListener {
        void onRemove(Phrase item);
    }

    public interface ItemSelectListener {
        void onSelect(Phrase item);
    }

    public SelectableItemAdapter(ItemRemoveListener removeListener) {
        this.removeListener = removeListener;
    }

    @NonNull
    @Override
    public SelectableItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.e1, parent, false);
        return new SelectableItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SelectableItemHolder holder, int position) {
        Phrase item = items.get(position);
        holder.nameView.setText(item.text);

        boolean isCurrentSelected = selectedId == item.id;
        // This is true whenever any id is selected, but it only takes effect in the selectable
        // branch below, which the selected row itself never reaches.
        boolean hasOtherSelection = selectedId != -1;

        if (isCurrentSelected) {
            holder.actionIcon.setVisibility(View.INVISIBLE);
            holder.progressBar.setVisibility(View.VISIBLE);
            holder.secondaryIcon.setVisibility(View.INVISIBLE);
            holder.itemView.setOnClickListener(null);
        } else if (item.isSelectable()) {
            holder.actionIcon.setVisibility(View.VISIBLE);
            holder.progressBar.setVisibility(View.GONE);
            holder.secondaryIcon.setVisibility(View.VISIBLE);

            // Handlers are set or cleared on every bind because holders are recycled. A row bound
            // during a selection must lose the handlers it had before, and it gets them back once
            // the selection clears.
            if (!hasOtherSelection) {
                holder.actionIcon.setOnClickListener(v -> notifyRemoveClick(item, v));
                holder.actionIcon.setAlpha(1.0f);
                holder.secondaryIcon.setAlpha(1.0f);
                holder.itemView.setOnClickListener(v -> notifySelectClick(item, v));
            } else {
                holder.actionIcon.setOnClickListener(null);
                // With 0.4 alpha, both icons look disabled while another item is pending.
                holder.actionIcon.setAlpha(0.4f);
                holder.secondaryIcon.setAlpha(0.4f);
                holder.itemView.setOnClickListener(null);
            }
        } else {
            holder.actionIcon.setVisibility(View.INVISIBLE);
            holder.progressBar.setVisibility(View.GONE);
            holder.actionIcon.setOnClickListener(null);
            holder.secondaryIcon.setVisibility(View.INVISIBLE);
            holder.itemView.setOnClickListener(null);
        }
    }

    private void notifyRemoveClick(Phrase item, View v) {
        if (removeListener != null) {
            removeListener.onRemove(item);
        }
    }

    public final void notifySelectClick(Phrase item, View v) {
        if (selectListener != null) {
            selectListener.onSelect(item);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setData(List<Phrase> items) {
        // A null list becomes an empty one, so getItemCount and onBindViewHolder never see null.
        this.items = items != null ? items : new ArrayList<>();
        notifyDataSetChanged();
    }

    public void removeItem(int id) {
        // Clears the selection before searching, so the pending state ends even when no phrase has
        // the given id. Only the first phrase with a matching id is removed.
        selectedId = -1;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).id == id) {
                items.remove(i);
                notifyDataSetChanged();
                break;
            }
        }
    }

    public void setSelectListener(ItemSelectListener listener) {
        this.selectListener = listener;
    }

    /**
     * Any id is accepted. An id that matches no row still dims and disables every selectable row
     * until clearSelection or removeItem runs.
     */
    public void setSelectedId(int id) {
        this.selectedId = id;
        notifyDataSetChanged();
    }

    public void clearSelection() {
        this.selectedId = -1;
        notifyDataSetChanged();
    }

    /**
     * Looks up the four views once at creation so each bind can reuse them.
     */
    public static class SelectableItemHolder extends RecyclerView.ViewHolder {
        public ImageView actionIcon;
        public ImageView secondaryIcon;
        public ProgressBar progressBar;
        public TextView nameView;

        public SelectableItemHolder(@NonNull View itemView) {
            super(itemView);
            actionIcon = itemView.findViewById(R.id.o2);
            secondaryIcon = itemView.findViewById(R.id.l2);
            progressBar = itemView.findViewById(R.id.k3);
            nameView = itemView.findViewById(R.id.N5);
        }
    }
}
