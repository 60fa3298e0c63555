/*
 * Base adapter that supplies tag views for a flow layout from a list of data, and keeps a set of
 * preselected positions. getCount() and getItem() give the positions and items that the abstract
 * getView() turns into views. notifyDataChanged() tells the registered OnDataChangedListener to
 * rebuild, and setSelectedList() calls it after replacing the selection.
 */
package com.telriro.android.xiangmubangbang.view.flowlayout;

import android.util.Log;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;


/**
 * 采用适配器模式，解耦View与数据
 */
public abstract class TagAdapter<T>
{
    public List<T> datas;

    public @Deprecated HashSet<Integer> selectedPositions = new HashSet<Integer>();
    public OnDataChangedListener onDataChangedListener;

    public TagAdapter(List<T> datas)
    {
        this.datas = datas;
    }

    @Deprecated
    public TagAdapter(T[] datas)
    {
        // The array is copied into a new ArrayList, so later changes to the list leave the
        // caller's array untouched.
        this.datas = new ArrayList<T>(Arrays.asList(datas));
    }

    public interface OnDataChangedListener
    {
        void onChanged();
    }

    public void setOnDataChangedListener(OnDataChangedListener listener)
    {
        onDataChangedListener = listener;
    }

    @Deprecated
    public void setSelectedList(int... poses)
    {
        Set<Integer> set = new HashSet<>();
        for (int pos : poses)
        {
            set.add(pos);
        }
        setSelectedList(set);
    }

    @Deprecated
    public void setSelectedList(Set<Integer> set)
    {
        // The old selection is cleared first, so passing null leaves nothing selected; duplicate
        // positions collapse into one entry in the set.
        selectedPositions.clear();
        if (set != null)
            selectedPositions.addAll(set);
        notifyDataChanged();
    }

    @Deprecated
    public HashSet<Integer> getSelectedList()
    {
        // Returns the live set, not a copy, so changes made through it skip notifyDataChanged().
        return selectedPositions;
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public void notifyDataChanged()
    {
        // With no listener registered, the change goes unreported.
        if (onDataChangedListener != null)
            onDataChangedListener.onChanged();


    }

    public int getCount()
    {
        // A null list counts as empty.
        return datas == null ? 0 : datas.size();
    }

    public T getItem(int position)
    {
        return datas.get(position);
    }


    public void onSelected(int position, View view)
    {
        Log.d("TagAdapter", "onSelected " + position);

    }

    public void onUnselected(int position, View view)
    {
        Log.d("TagAdapter", "unSelected " + position);

    }

    //on tag selected
    public boolean setSelected(int position, T t)
    {
        // The default returns false for every position and item.
        return false;
    }
}
