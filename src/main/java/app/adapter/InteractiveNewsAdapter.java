package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.telriro.android.xiangmubangbang.base.BaseViewHolder;
import com.telriro.android.xiangmubangbang.model.responsedto.InterActiveNewsListResponse;

import app.binding.ProfileCardBinding2;
import app.util.ImageLoader;
import app.util.StringUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import adapter.BaseRecyclerAdapter;

/**
 * Interaction message rows (another user's action on the user's resources): the other user's
 * avatar and nickname, the message text and its time. Row taps go to the adapter's item click
 * listener.
 */
public class InteractiveNewsAdapter extends BaseRecyclerAdapter<InterActiveNewsListResponse.Data.Item, BaseViewHolder<ProfileCardBinding2>> {

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<ProfileCardBinding2> holder, int position, @Nullable InterActiveNewsListResponse.Data.Item item) {
        if (item == null) {
            return;
        }
        ImageLoader.loadWithPlaceholder(item.getHead_pic(), holder.binding.avatarImage);
        holder.binding.titleText.setText(StringUtils.nullToEmpty(item.getNickname()));
        holder.binding.subtitleText.setText(item.getContent());
        holder.binding.dateText.setText(item.getCreate_time());
    }

    @NonNull
    @Override
    public BaseViewHolder<ProfileCardBinding2> onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        ProfileCardBinding2 binding = ProfileCardBinding2.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new BaseViewHolder<>(binding);
    }
}
