package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.telriro.android.xiangmubangbang.R;
import com.telriro.android.xiangmubangbang.base.BaseViewHolder;
import com.telriro.android.xiangmubangbang.model.responsedto.TopCardGoodsResponse;

import app.binding.InfoItemBinding;

import e.o0_2;
import e.q0_2;

import k7.h_2;

public class GoodsCardAdapter extends h_2<TopCardGoodsResponse.Data, BaseViewHolder<InfoItemBinding>> {

    @Override
    public void S(@o0_2 BaseViewHolder<InfoItemBinding> holder, int position, @q0_2 TopCardGoodsResponse.Data item) {
        if (item == null) {
            return;
        }
        // The checked flag alone chooses between the two drawables.
        holder.binding.image.setImageResource(item.isChecked() ? R.drawable.T5 : R.drawable.U5);
        // The count gets an "X " prefix, so num 3 shows "X 3".
        holder.binding.text3.setText("X " + item.getNum());
        holder.binding.text5.setText("" + item.getNotes());
        // The price is shown as-is, with no currency symbol or formatting.
        holder.binding.text1.setText(String.valueOf(item.getAndroid_price()));
    }

    @o0_2
    @Override
    public BaseViewHolder<InfoItemBinding> U(@o0_2 Context context, @o0_2 ViewGroup parent, int viewType) {
        InfoItemBinding binding = InfoItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new BaseViewHolder<>(binding);
    }
}
