/*
 * Shows a single fixed row inflated from R.layout.A1 through a QuickViewHolder. Binding does
 * nothing, so the row looks the same whatever string item is set.
 */
package app.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.telriro.android.xiangmubangbang.R;

import com.chad.library.adapter4.viewholder.QuickViewHolder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter4.BaseSingleItemAdapter;

public class PlaceholderAdapter extends BaseSingleItemAdapter<String, QuickViewHolder> {
    @Override
    public void onBindViewHolder(@NonNull QuickViewHolder placeholderHolder, @Nullable String s) { }

    @NonNull
    @Override
    public QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup viewGroup, int i) {
        return new QuickViewHolder(R.layout.A1, viewGroup);
    }
}
