package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.telriro.android.xiangmubangbang.base.BaseViewHolder;
import com.telriro.android.xiangmubangbang.model.ShareDialogModel;

import app.base.BaseRecyclerAdapter;
import app.binding.IconTextItemBinding;
import app.listener.NoOpTouchListener;

public class ShareDialogAdapter
        extends BaseRecyclerAdapter<
        ShareDialogModel,
        BaseViewHolder<IconTextItemBinding>
        > {

    @Override
    public void onBindViewHolder(
            @e.o0_2 BaseViewHolder<IconTextItemBinding> holder,
            int position,
            @e.q0_2 ShareDialogModel model
    ) {

        holder.binding.icon.setImageResource(
                model.getIm_app_logos()
        );

        holder.binding.label.setText(
                model.getTv_app_name()
        );
    }

    @Override
    @e.o0_2
    public BaseViewHolder<IconTextItemBinding> onCreateViewHolder(
            @e.o0_2 Context context,
            @e.o0_2 ViewGroup parent,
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
