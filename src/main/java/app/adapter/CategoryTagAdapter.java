/*
 * Shows one row per category, each with a title and a flow layout of that category's tabs as
 * selectable tags. Selection lives on the category model: onBindViewHolder applies
 * category.getPosition() to a fresh TagAdapter, and the layout's select listener writes changes
 * back with setPosition. A recycled row therefore gets the right selection back on its next bind.
 * setSelectedTabs overwrites the selection of every loaded category and redraws all rows, and
 * getTabList reads a category's tabs by row position.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telriro.android.xiangmubangbang.base.BaseViewHolder;
import com.telriro.android.xiangmubangbang.model.responsedto.TagListByCategoryIdResponse;
import com.telriro.android.xiangmubangbang.view.flowlayout.TagAdapter;
import com.telriro.android.xiangmubangbang.view.flowlayout.TagFlowLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telriro.android.xiangmubangbang.view.flowlayout.FlowLayout;

import adapter.BaseRecyclerAdapter;

import java.util.List;
import java.util.Set;

import app.binding.SingleTextBinding3;
import app.binding.TagFlowBinding2;

public class CategoryTagAdapter extends BaseRecyclerAdapter<TagListByCategoryIdResponse.Data.Category, BaseViewHolder<TagFlowBinding2>> {

    /**
     * Returns the tab list stored on the category at the given row; the selected positions kept by
     * that category index into this same list, since it backs the row's TagAdapter.
     */
    public List<TagListByCategoryIdResponse.Data.Category.Tab> getTabList(int posOfCategory) {
        TagListByCategoryIdResponse.Data.Category category = getItem(posOfCategory);
        List<TagListByCategoryIdResponse.Data.Category.Tab> tabList = category.getTab_list();
        return tabList;
    }

    /**
     * Sets the selected tab positions of every category shown; null clears them.
     */
    public void setSelectedTabs(Set<Integer> positions) {
        for (TagListByCategoryIdResponse.Data.Category category : getItems()) {
            category.setPosition(positions);
        }
        // A full refresh is needed because the selection of every row may have changed.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<TagFlowBinding2> holder, int position, @Nullable TagListByCategoryIdResponse.Data.Category category) {
        holder.binding.titleText.setText(category.getTitle());
        List<TagListByCategoryIdResponse.Data.Category.Tab> tabList = category.getTab_list();
        // A new TagAdapter is built on every bind, so each tag view is inflated fresh from
        // SingleTextBinding3 showing only the tab title.
        TagAdapter<TagListByCategoryIdResponse.Data.Category.Tab> tagAdapter = new TagAdapter<TagListByCategoryIdResponse.Data.Category.Tab>(tabList) {
            @Override
            public View getView(FlowLayout parent, int position, TagListByCategoryIdResponse.Data.Category.Tab tab) {
                SingleTextBinding3 binding = SingleTextBinding3.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                binding.textView.setText(tab.getTitle());
                return binding.getRoot();
            }
        };
        holder.binding.tagLayout.setAdapter(tagAdapter);
        tagAdapter.setSelectedList(category.getPosition());
        // The listener is replaced on each bind and captures this row's category, so selection
        // changes go to the item currently shown.
        holder.binding.tagLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelectChanged(Set<Integer> selectPosSet) {
                category.setPosition(selectPosSet);
            }
        });
    }

    @NonNull
    @Override
    public BaseViewHolder<TagFlowBinding2> onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        TagFlowBinding2 binding = TagFlowBinding2.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new BaseViewHolder<>(binding);
    }
}
