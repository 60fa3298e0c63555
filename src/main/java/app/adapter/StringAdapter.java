package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.telriro.android.xiangmubangbang.base.BaseViewHolder;

import app.binding.SingleViewBinding;

import e.NonNull;
import e.Nullable;

import k7.i_2;

public class StringAdapter extends i_2<String, BaseViewHolder<SingleViewBinding>> {
    @Override
    public void y0(@NonNull BaseViewHolder<SingleViewBinding> binding, @Nullable String label) {
    }

    @NonNull
    @Override
    public BaseViewHolder<SingleViewBinding> U(@NonNull Context context, @NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false: the parent gives layout params only, and the row is not added to
        // it here.
        final SingleViewBinding binding = SingleViewBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new BaseViewHolder<>(binding);
    }
}
