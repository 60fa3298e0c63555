/*
 * Shows complaint entries as check-box rows, built from the check box item binding. Its bind logic
 * matches the smooth-check adapter: the entry's checked flag goes to the check box and its content
 * text goes to the label.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.telriro.android.xiangmubangbang.base.BaseViewHolder;
import com.telriro.android.xiangmubangbang.model.responsedto.ComplaintListResponse;

import app.binding.CheckBoxItemBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import adapter.BaseRecyclerAdapter;

public class ComplaintListAdapter extends BaseRecyclerAdapter<ComplaintListResponse.Data, BaseViewHolder<CheckBoxItemBinding>> {

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<CheckBoxItemBinding> holder, int position, @Nullable ComplaintListResponse.Data data) {
        // Returning early on a null entry leaves the recycled row unchanged, so it may still show
        // an earlier entry's check state.
        if (data == null) return;
        holder.binding.checkBox.setChecked(data.isChecked(), true);
        holder.binding.label.setText(data.getContent());
    }

    @NonNull
    @Override
    public BaseViewHolder<CheckBoxItemBinding> onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup viewGroup, int i) {
        // Inflates with attachToRoot false, so the recycler can add the row to the list itself.
        final CheckBoxItemBinding binding = CheckBoxItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new BaseViewHolder<>(binding);
    }
}
