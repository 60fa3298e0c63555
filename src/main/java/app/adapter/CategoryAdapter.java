package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import adapter.BaseRecyclerAdapter;
import app.binding.PhotoItemBinding;
import app.util.ImageLoader;

import com.telriro.android.xiangmubangbang.base.BaseViewHolder;
import com.telriro.android.xiangmubangbang.model.responsedto.CategoryListResponse;

public class CategoryAdapter
        extends BaseRecyclerAdapter<CategoryListResponse.Data,
        BaseViewHolder<PhotoItemBinding>> {

    @Override
    public void onBindViewHolder(
            @androidx.annotation.NonNull BaseViewHolder<PhotoItemBinding> holder,
            int position,
            @androidx.annotation.Nullable CategoryListResponse.Data data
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
    @androidx.annotation.NonNull
    public BaseViewHolder<PhotoItemBinding> onCreateViewHolder(
            @androidx.annotation.NonNull Context context,
            @androidx.annotation.NonNull ViewGroup parent,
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
