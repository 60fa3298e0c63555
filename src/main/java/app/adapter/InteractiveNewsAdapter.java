package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.telriro.android.xiangmubangbang.base.BaseViewHolder;
import com.telriro.android.xiangmubangbang.model.responsedto.InterActiveNewsListResponse;

import app.binding.AvatarCardBinding;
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
public class InteractiveNewsAdapter extends BaseRecyclerAdapter<InterActiveNewsListResponse.Data.Item, BaseViewHolder<AvatarCardBinding>> {

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<AvatarCardBinding> holder, int position, @Nullable InterActiveNewsListResponse.Data.Item item) {
        if (item == null) {
            return;
        }
        ImageLoader.loadWithPlaceholder(item.getHead_pic(), holder.binding.avatarImage);
        holder.binding.nameText.setText(StringUtils.nullToEmpty(item.getNickname()));
        holder.binding.subtitleText.setText(item.getContent());
        holder.binding.countText.setText(item.getCreate_time());
    }

    @NonNull
    @Override
    public BaseViewHolder<AvatarCardBinding> onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        AvatarCardBinding binding = AvatarCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new BaseViewHolder<>(binding);
    }
}
