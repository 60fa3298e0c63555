package adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter4.BaseQuickAdapter;

import java.util.List;

/**
 * The app's list adapter base. Rows are created and bound through BaseQuickAdapter's
 * onCreateViewHolder(Context, ViewGroup, int) and onBindViewHolder(VH, int, T); this class adds the
 * app's own names for the list, empty-view and item-click calls.
 */
public abstract class BaseRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends BaseQuickAdapter<T, VH> {

    /**
     * Item click with this adapter, the clicked row view and its position.
     */
    public interface ItemClickListener<T> {
        void onItemClick(@NonNull BaseRecyclerAdapter<T, ?> adapter, @NonNull View view, int position);
    }

    public void setOnItemClickListener(@Nullable ItemClickListener<T> listener) {
        setOnItemClickListener(listener == null ? null : new OnItemClickListener<T>() {
            @Override
            public void onClick(@NonNull BaseQuickAdapter<T, ?> adapter, @NonNull View view, int position) {
                listener.onItemClick(BaseRecyclerAdapter.this, view, position);
            }
        });
    }

    /**
     * Whether the empty view (set with setEmptyView) is shown while the list is empty.
     */
    public void setEmptyVisible(boolean visible) {
        setStateViewEnable(visible);
    }

    /**
     * Appends the given rows at the end.
     */
    public void addData(@NonNull List<T> list) {
        addAll(list);
    }

    @NonNull
    public List<T> getData() {
        return getItems();
    }

    @Nullable
    public T getItemOrNull(int position) {
        return getItem(position);
    }

    public void removeItem(int position) {
        removeAt(position);
    }

    public void addItem(int position, T item) {
        add(position, item);
    }
}
