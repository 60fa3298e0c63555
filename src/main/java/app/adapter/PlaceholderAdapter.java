package app.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.telriro.android.xiangmubangbang.R;

import t7.b_2;

import e.NonNull;
import e.Nullable;

import k7.i_2;

/**
 * The bound string is never shown; every row is the same fixed layout.
 */
public class PlaceholderAdapter extends i_2<String, b_2> {
    @Override
    public void y0(@NonNull b_2 placeholderHolder, @Nullable String s) { }

    @NonNull
    @Override
    public b_2 U(@NonNull Context context, @NonNull ViewGroup viewGroup, int i) {
        return new b_2(R.layout.A1, viewGroup);
    }
}
