/*
 * Shows one cash-out record per row: its status, creation time, amount and the kind of account it
 * went to. Status and account type are integer codes that are mapped to fixed Chinese labels in
 * onBindViewHolder.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.telriro.android.xiangmubangbang.base.BaseViewHolder;
import com.telriro.android.xiangmubangbang.model.responsedto.CashOutRecordListResponse;

import app.binding.ProfileCardBinding;
import app.util.StringUtils;
import app.util.TimeUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import adapter.BaseRecyclerAdapter;

public class CashOutRecordAdapter extends BaseRecyclerAdapter<CashOutRecordListResponse.Data.Item, BaseViewHolder<ProfileCardBinding>> {

    public interface OnPositionClickListener {
        void onItemClick(int position);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<ProfileCardBinding> holder, int position, @Nullable CashOutRecordListResponse.Data.Item item) {
        if (item == null) {
            return;
        }

        int status = item.getStatus();

        // Status 0 reads "waiting to arrive", 1 reads "arrived" and 2 reads "withdrawal failed".
        // Other values set no subtitle text.
        if (status == 0) {
            holder.binding.subtitleView.setText("等待到账");
        } else if (status == 1){
            holder.binding.subtitleView.setText("已到账");
        } else if (status == 2){
            holder.binding.subtitleView.setText("提现失败");
        }

        // create_time is treated as seconds and is scaled to milliseconds in long arithmetic
        // before it is formatted.
        holder.binding.valueView.setText(TimeUtils.formatDateTime(item.getCreate_time()*1000L));
        holder.binding.titleView.setText(StringUtils.nullToEmpty(item.getAmount()));
        // Account type 1 gets its own label. Every other value, including 0, is shown as a bank
        // card.
        if (item.getAccount_type() == 1) {
            holder.binding.countView.setText("支付宝");
        } else {
            holder.binding.countView.setText("银行卡");
        }
    }

    @NonNull
    @Override
    public BaseViewHolder<ProfileCardBinding> onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        ProfileCardBinding binding = ProfileCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new BaseViewHolder<>(binding);
    }
}
