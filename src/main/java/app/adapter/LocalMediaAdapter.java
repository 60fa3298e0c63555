/*
 * Displays picked LocalMedia entries as images, choosing which path of each entry to load. The
 * mode is fixed at construction: a mode of 1 loads the real path as a file, and any other value
 * loads getPath() through ImageLoader.loadUrl.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.luck.picture.lib.entity.LocalMedia;
import com.telriro.android.xiangmubangbang.base.BaseViewHolder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import adapter.BaseRecyclerAdapter;

import app.util.ImageLoader;
import app.binding.ImageOnlyBinding;

public class LocalMediaAdapter extends BaseRecyclerAdapter<LocalMedia, BaseViewHolder<ImageOnlyBinding>> {
    public static final int MODE_REAL_PATH = 1;
    public static final int MODE_PATH = 2;
    public int mode;

    public LocalMediaAdapter(int mode) {
        this.mode = mode;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<ImageOnlyBinding> holder, int position, @Nullable LocalMedia localMedia) {
        // The literal 1 here equals MODE_REAL_PATH, so MODE_PATH and any unknown mode both take
        // the else branch.
        if (mode == 1) {
            ImageLoader.loadFile(localMedia.getRealPath(), holder.binding.image);
        } else {
            ImageLoader.loadUrl(localMedia.getPath(), holder.binding.image);
        }
    }

    @NonNull
    @Override
    public BaseViewHolder<ImageOnlyBinding> onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        ImageOnlyBinding binding = ImageOnlyBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new BaseViewHolder<>(binding);
    }
}
