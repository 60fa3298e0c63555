/*
 * Shows a list of image URLs with one ImageView per item, loading each through
 * ImageLoader.loadWithErrorPlaceholder; the adapter declares no fields of its own.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.telriro.android.xiangmubangbang.base.BaseViewHolder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import adapter.BaseRecyclerAdapter;

import app.util.ImageLoader;
import app.binding.ImageOnlyBinding;

public class ImageUrlAdapter extends BaseRecyclerAdapter<String, BaseViewHolder<ImageOnlyBinding>> {

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<ImageOnlyBinding> holder, int position, @Nullable String url) {
        // The URL is passed on as given, even when null, so ImageLoader decides what a missing or
        // failing URL shows.
        ImageLoader.loadWithErrorPlaceholder(url, holder.binding.image);
    }

    @NonNull
    @Override
    public BaseViewHolder<ImageOnlyBinding> onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        ImageOnlyBinding binding = ImageOnlyBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new BaseViewHolder<>(binding);
    }
}
