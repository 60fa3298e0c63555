/*
 * Turns resource feed items into rows backed by ProfileBinding3. BaseQuickAdapter calls
 * onCreateViewHolder once for each new holder, and onBindViewHolder each time a holder is given an
 * item. Each bind writes every view it touches, visibility included, so a recycled holder keeps
 * nothing from the item it showed before.
 */
package app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telriro.android.xiangmubangbang.base.BaseViewHolder;
import com.telriro.android.xiangmubangbang.model.responsedto.ResourceListResponse;

import app.binding.ProfileBinding3;
import app.helper.ThemeColorHelper;

import app.util.ImageLoader;
import app.util.StringUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import adapter.BaseRecyclerAdapter;

/**
 * Resource feed rows (home tabs and search results): the publisher's avatar, nickname and
 * position, the resource title, its view count and its category. Uses the same row layout as the
 * collection list, whose invalid-entry markers stay hidden here.
 */
public class ResourceAdapter extends BaseRecyclerAdapter<ResourceListResponse.Data.Item, BaseViewHolder<ProfileBinding3>> {

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<ProfileBinding3> holder, int position, @Nullable ResourceListResponse.Data.Item item) {
        if (item == null) {
            return;
        }
        // These are set on every bind rather than once at creation, because nothing here makes
        // these two views visible again.
        holder.binding.fansText.setVisibility(View.GONE);
        holder.binding.nameText.setVisibility(View.GONE);
        ImageLoader.loadWithPlaceholder(item.getHead_pic(), holder.binding.avatarImage);
        holder.binding.levelText.setText(StringUtils.nullToEmpty(item.getNickname()));
        // The nickname color comes from ThemeColorHelper, using the item's svip and vip flags and
        // the adapter's context.
        holder.binding.levelText.setTextColor(ThemeColorHelper.getThemeColor(getContext(), item.getIs_svip(), item.getIs_vip()));
        // A null position still leaves the separator, so the text is " · " alone.
        holder.binding.bioText.setText(" · " + StringUtils.nullToEmpty(item.getPosition()));
        holder.binding.followText.setText(item.getTitle());
        holder.binding.likesText.setText(String.valueOf(item.getShow_view_number()));
        if (TextUtils.isEmpty(item.getCategory_name())) {
            // INVISIBLE keeps the tag's space in the row, where GONE would not; clearing the text
            // drops a recycled row's old category.
            holder.binding.idText.setVisibility(View.INVISIBLE);
            holder.binding.idText.setText("");
        } else {
            holder.binding.idText.setVisibility(View.VISIBLE);
            holder.binding.idText.setText(item.getCategory_name());
        }
    }

    @NonNull
    @Override
    public BaseViewHolder<ProfileBinding3> onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        // The context parameter is not used; the parent's context inflates the row.
        ProfileBinding3 binding = ProfileBinding3.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new BaseViewHolder<>(binding);
    }
}
