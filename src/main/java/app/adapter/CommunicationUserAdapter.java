/*
 * Binds one user from a communication record to a card. The card shows the avatar, nickname,
 * company and position, and the nickname is coloured by the record's vip flags. The record's type
 * code decides which group of extra views is shown. Type 1 shows four of them, type 2 shows only
 * the count view, and any other type hides all five.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telriro.android.xiangmubangbang.base.BaseViewHolder;
import com.telriro.android.xiangmubangbang.model.CommunicationRecordBean;

import app.binding.UserCardBinding2;
import app.helper.ThemeColorHelper;
import app.util.ImageLoader;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import adapter.BaseRecyclerAdapter;

public class CommunicationUserAdapter extends BaseRecyclerAdapter<CommunicationRecordBean.DataBean.ListBean, BaseViewHolder<UserCardBinding2>> {

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<UserCardBinding2> holder, int position, @Nullable CommunicationRecordBean.DataBean.ListBean item) {
        if (item == null) {
            return;
        }

        CommunicationRecordBean.DataBean.ListBean.UserInfo userInfo = item.getUser_info();
        // A record without user_info is left unbound, because every field shown below comes from
        // it.
        if (userInfo == null) {
            return;
        }

        ImageLoader.loadWithPlaceholder(userInfo.getHead_pic(), holder.binding.avatarImage);
        holder.binding.tagText.setText(userInfo.getNickname());
        // The colour uses the svip and vip flags of the record (item), not of userInfo.
        int vip = ThemeColorHelper.getThemeColor(getContext(), item.getIs_svip(), item.getIs_vip());
        holder.binding.tagText.setTextColor(vip);
        holder.binding.nameText.setText(userInfo.getCompany());
        // The string is joined directly, so a null position shows as "·null".
        holder.binding.levelText.setText("·" + userInfo.getPosition());

        // Every branch sets all five views explicitly, so no visibility from a recycled row is
        // left behind.
        int type = item.getType();
        if (type == 1) {
            holder.binding.priceText.setVisibility(View.VISIBLE);
            holder.binding.countText.setVisibility(View.GONE);
            holder.binding.dateText.setVisibility(View.VISIBLE);
            holder.binding.scoreText.setVisibility(View.VISIBLE);
            holder.binding.statusText.setVisibility(View.VISIBLE);
        } else if (type == 2) {
            holder.binding.priceText.setVisibility(View.GONE);
            holder.binding.countText.setVisibility(View.VISIBLE);
            holder.binding.dateText.setVisibility(View.GONE);
            holder.binding.scoreText.setVisibility(View.GONE);
            holder.binding.statusText.setVisibility(View.GONE);
        } else {
            holder.binding.priceText.setVisibility(View.GONE);
            holder.binding.countText.setVisibility(View.GONE);
            holder.binding.dateText.setVisibility(View.GONE);
            holder.binding.scoreText.setVisibility(View.GONE);
            holder.binding.statusText.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public BaseViewHolder<UserCardBinding2> onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        UserCardBinding2 binding = UserCardBinding2.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new BaseViewHolder<>(binding);
    }
}
