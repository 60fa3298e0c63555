/*
 * Binds each auto-comment text option to a checkbox row and shows its text beside the box. The
 * checked state comes only from the item's is_selected flag, so the list shows whatever selection
 * the data holds.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.telriro.android.xiangmubangbang.base.BaseViewHolder;
import com.telriro.android.xiangmubangbang.model.responsedto.AutoCommentTextListResponse;

import app.binding.CheckItemBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import adapter.BaseRecyclerAdapter;

public class AutoCommentAdapter extends BaseRecyclerAdapter<AutoCommentTextListResponse.Data, BaseViewHolder<CheckItemBinding>> {

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<CheckItemBinding> holder, int position, @Nullable AutoCommentTextListResponse.Data item) {
        if (item == null) {
            return;
        }
        // Only is_selected equal to 1 counts as selected, and such rows pass true to both
        // arguments. Any other value, such as 0 or 2, passes false to both.
        if (item.getIs_selected() == 1) {
            holder.binding.checkBox.setChecked(true, true);
        } else {
            holder.binding.checkBox.setChecked(false, false);
        }

        holder.binding.label.setText(item.getText());
    }

    @NonNull
    @Override
    public BaseViewHolder<CheckItemBinding> onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        // The view is inflated with attachToRoot false because the RecyclerView adds the row
        // itself.
        CheckItemBinding binding = CheckItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new BaseViewHolder<>(binding);
    }
}
