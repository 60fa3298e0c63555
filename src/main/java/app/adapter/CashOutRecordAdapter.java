package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.telriro.android.xiangmubangbang.base.BaseViewHolder;
import com.telriro.android.xiangmubangbang.model.responsedto.CashOutRecordListResponse;

import app.binding.ProfileCardBinding;
import app.util.StringUtils;
import app.util.TimeUtils;

import e.o0_2;
import e.q0_2;

import k7.h_2;

public class CashOutRecordAdapter extends h_2<CashOutRecordListResponse.Data.Item, BaseViewHolder<ProfileCardBinding>> {

    public interface OnPositionClickListener {
        void onItemClick(int position);
    }

    @Override
    public void S(@o0_2 BaseViewHolder<ProfileCardBinding> holder, int position, @q0_2 CashOutRecordListResponse.Data.Item item) {
        if (item == null) {
            return;
        }

        int status = item.getStatus();

        // Only statuses 0, 1 and 2 set the subtitle. Any other value leaves whatever text the row
        // already had.
        if (status == 0) {
            holder.binding.subtitleView.setText("等待到账");
        } else if (status == 1){
            holder.binding.subtitleView.setText("已到账");
        } else if (status == 2){
            holder.binding.subtitleView.setText("提现失败");
        }

        // create_time is in seconds and 1000L gives milliseconds as a long.
        holder.binding.valueView.setText(TimeUtils.formatDateTime(item.getCreate_time()*1000L));
        holder.binding.titleView.setText(StringUtils.nullToEmpty(item.getAmount()));
        // Only account type 1 gets the first label. Every other value falls back to the card
        // label.
        if (item.getAccount_type() == 1) {
            holder.binding.countView.setText("支付宝");
        } else {
            holder.binding.countView.setText("银行卡");
        }
    }

    @o0_2
    @Override
    public BaseViewHolder<ProfileCardBinding> U(@o0_2 Context context, @o0_2 ViewGroup parent, int viewType) {
        ProfileCardBinding binding = ProfileCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new BaseViewHolder<>(binding);
    }
}
