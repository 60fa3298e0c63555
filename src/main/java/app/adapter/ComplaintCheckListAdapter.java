package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.telriro.android.xiangmubangbang.base.BaseViewHolder;
import com.telriro.android.xiangmubangbang.model.responsedto.ComplaintListResponse;

import app.binding.SmoothCheckItemBinding;

import e.NonNull;
import e.Nullable;

import k7.h_2;

public class ComplaintCheckListAdapter extends h_2<ComplaintListResponse.Data, BaseViewHolder<SmoothCheckItemBinding>> {

    @Override
    public void S(@NonNull BaseViewHolder<SmoothCheckItemBinding> holder, int position, @Nullable ComplaintListResponse.Data data) {
        // A null item returns early, so the checkbox and label keep what an earlier bind set.
        if (null == data) return;
        holder.binding.checkBox.u(data.isChecked(), true);
        holder.binding.label.setText(data.getContent());
    }

    @NonNull
    @Override
    public BaseViewHolder<SmoothCheckItemBinding> U(@NonNull Context context, @NonNull ViewGroup viewGroup, int i) {
        // Inflated with attachToRoot false, so the parent gives layout params only and does not
        // receive the row here.
        final SmoothCheckItemBinding binding = SmoothCheckItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new BaseViewHolder<>(binding);
    }
}
