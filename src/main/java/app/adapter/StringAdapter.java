/*
 * Shows a single row inflated from the single view binding. Binding leaves it untouched, so the
 * string item never reaches the screen.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.telriro.android.xiangmubangbang.base.BaseViewHolder;

import app.binding.SingleViewBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter4.BaseSingleItemAdapter;

public class StringAdapter extends BaseSingleItemAdapter<String, BaseViewHolder<SingleViewBinding>> {
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<SingleViewBinding> binding, @Nullable String label) {
    }

    @NonNull
    @Override
    public BaseViewHolder<SingleViewBinding> onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup viewGroup, int i) {
        // Uses the parent's context and does not attach, so the row is added by the recycler.
        final SingleViewBinding binding = SingleViewBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new BaseViewHolder<>(binding);
    }
}
