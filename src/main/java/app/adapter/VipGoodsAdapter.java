/*
 * Fills the VIP goods grid. onCreateViewHolder wraps a new VipItemView in a QuickViewHolder, and
 * onBindViewHolder hands that view the entry's months, price text and card count and mirrors the
 * entry's checked flag in the selected state. A change of the checked entry shows only after the
 * affected cells are bound again.
 */
package app.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.telriro.android.xiangmubangbang.model.responsedto.VipEquityGoodsResponse;
import com.telriro.android.xiangmubangbang.view.VipItemView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import adapter.BaseRecyclerAdapter;

/**
 * VIP goods grid: each cell is a VipItemView showing months, price and gifted contact cards. The
 * checked goods is marked by the cell's selected state.
 */
public class VipGoodsAdapter extends BaseRecyclerAdapter<VipEquityGoodsResponse.Data.VipInfo, QuickViewHolder> {

    @Override
    public void onBindViewHolder(@NonNull QuickViewHolder holder, int position, @Nullable VipEquityGoodsResponse.Data.VipInfo info) {
        if (info == null) {
            return;
        }
        // The cast holds because onCreateViewHolder builds every holder around a VipItemView.
        VipItemView itemView = (VipItemView) holder.itemView;
        itemView.bindData(info.getMonth(), String.valueOf(info.getAndroid_price()), info.getNum());
        itemView.setSelected(info.isChecked());
    }

    @NonNull
    @Override
    public QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        VipItemView itemView = new VipItemView(parent.getContext());
        // A view built in code has no layout params; these make each cell fill its column's width
        // and take its content's height.
        itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new QuickViewHolder(itemView);
    }
}
