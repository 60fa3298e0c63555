/*
 * Shows purchasable top-card goods. Each row shows a checked or unchecked image, the quantity, the
 * notes and the price. The checked state is read from the item, so selection is driven by the
 * data.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.telriro.android.xiangmubangbang.R;
import com.telriro.android.xiangmubangbang.base.BaseViewHolder;
import com.telriro.android.xiangmubangbang.model.responsedto.TopCardGoodsResponse;

import app.binding.InfoItemBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import adapter.BaseRecyclerAdapter;

public class GoodsCardAdapter extends BaseRecyclerAdapter<TopCardGoodsResponse.Data, BaseViewHolder<InfoItemBinding>> {

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<InfoItemBinding> holder, int position, @Nullable TopCardGoodsResponse.Data item) {
        if (item == null) {
            return;
        }
        // isChecked picks between two drawables, T5 when checked and U5 when not.
        holder.binding.image.setImageResource(item.isChecked() ? R.drawable.T5 : R.drawable.U5);
        // The quantity is shown after "X ", so 3 reads "X 3".
        holder.binding.text3.setText("X " + item.getNum());
        holder.binding.text5.setText("" + item.getNotes());
        // String.valueOf accepts any type of price value and turns it into text.
        holder.binding.text1.setText(String.valueOf(item.getAndroid_price()));
    }

    @NonNull
    @Override
    public BaseViewHolder<InfoItemBinding> onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        InfoItemBinding binding = InfoItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new BaseViewHolder<>(binding);
    }
}
