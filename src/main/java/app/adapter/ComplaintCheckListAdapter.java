/*
 * Shows complaint entries as rows with a check box and a label inside a recycler list. Creating a
 * row inflates the smooth check item binding into a shared holder type. Binding a row copies the
 * entry's checked flag and content text onto it.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.telriro.android.xiangmubangbang.base.BaseViewHolder;
import com.telriro.android.xiangmubangbang.model.responsedto.ComplaintListResponse;

import app.binding.SmoothCheckItemBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import adapter.BaseRecyclerAdapter;

public class ComplaintCheckListAdapter extends BaseRecyclerAdapter<ComplaintListResponse.Data, BaseViewHolder<SmoothCheckItemBinding>> {

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<SmoothCheckItemBinding> holder, int position, @Nullable ComplaintListResponse.Data data) {
        // A null entry returns before touching the row, so a recycled row keeps the state and text
        // from its previous bind.
        if (null == data) return;
        holder.binding.checkBox.setChecked(data.isChecked(), true);
        holder.binding.label.setText(data.getContent());
    }

    @NonNull
    @Override
    public BaseViewHolder<SmoothCheckItemBinding> onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup viewGroup, int i) {
        // Inflates with the parent's context and without attaching, so the recycler adds the row
        // itself; the separate context argument goes unused.
        final SmoothCheckItemBinding binding = SmoothCheckItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new BaseViewHolder<>(binding);
    }
}
