package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.base.BaseRecyclerAdapter;
import app.binding.PhotoItemBinding;
import app.util.ImageLoader;

import com.telriro.android.xiangmubangbang.base.BaseViewHolder;
import com.telriro.android.xiangmubangbang.model.responsedto.CategoryListResponse;

public class CategoryAdapter
        extends BaseRecyclerAdapter<CategoryListResponse.Data,
        BaseViewHolder<PhotoItemBinding>> {

    @Override
    public void onBindViewHolder(
            @e.o0_2 BaseViewHolder<PhotoItemBinding> holder,
            int position,
            @e.q0_2 CategoryListResponse.Data data
    ) {
        if (data == null) {
            return;
        }

        ImageLoader.loadUrl(
                data.getImg(),
                holder.binding.photoImage
        );

        holder.binding.detailView.setText(
                data.getName()
        );

        holder.binding.captionView.setText(
                data.getIntroduction()
        );
    }

    @Override
    @e.o0_2
    public BaseViewHolder<PhotoItemBinding> onCreateViewHolder(
            @e.o0_2 Context context,
            @e.o0_2 ViewGroup parent,
            int viewType
    ) {

        PhotoItemBinding binding =
                PhotoItemBinding.inflate(
                        LayoutInflater.from(parent.getContext()),
                        parent,
                        false
                );

        return new BaseViewHolder<>(binding);
    }
}
