/*
 * Wraps a ViewBinding so each RecyclerView item keeps its typed binding, with the binding's root
 * as the item view.
 */
package com.telriro.android.xiangmubangbang.base;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public class BaseViewHolder<T extends ViewBinding> extends RecyclerView.ViewHolder {
    public T binding;

    public BaseViewHolder(T binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
