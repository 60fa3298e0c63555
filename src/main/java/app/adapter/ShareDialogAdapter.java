package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.telriro.android.xiangmubangbang.base.BaseViewHolder;
import com.telriro.android.xiangmubangbang.model.ShareDialogModel;

import adapter.BaseRecyclerAdapter;
import app.binding.IconTextItemBinding;
import listener.NoOpTouchListener;

public class ShareDialogAdapter
        extends BaseRecyclerAdapter<
        ShareDialogModel,
        BaseViewHolder<IconTextItemBinding>
        > {

    @Override
    public void onBindViewHolder(
            @androidx.annotation.NonNull BaseViewHolder<IconTextItemBinding> holder,
            int position,
            @androidx.annotation.Nullable ShareDialogModel model
    ) {

        holder.binding.icon.setImageResource(
                model.getIm_app_logos()
        );

        holder.binding.label.setText(
                model.getTv_app_name()
        );
    }

    @Override
    @androidx.annotation.NonNull
    public BaseViewHolder<IconTextItemBinding> onCreateViewHolder(
            @androidx.annotation.NonNull Context context,
            @androidx.annotation.NonNull ViewGroup parent,
            int viewType
    ) {

        IconTextItemBinding binding =
                IconTextItemBinding.inflate(
                        LayoutInflater.from(parent.getContext()),
                        parent,
                        false
                );

        binding.getRoot().setOnTouchListener(
                new NoOpTouchListener()
        );

        return new BaseViewHolder<>(binding);
    }
}
