/*
 * Shows saved (collected) entries. Each row has the poster's avatar, nickname, position, title,
 * view count and category. Each bind decides whether the entry is still valid from its status,
 * is_show and is_delete flags. The bind writes that result back into the item through setInvalid.
 * Invalid rows are disabled and show two marker views, and only those rows forward a click on one
 * marker to the OnCollectClickListener with the item and its position.
 */
package app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.telriro.android.xiangmubangbang.base.BaseViewHolder;
import com.telriro.android.xiangmubangbang.model.responsedto.CollectListResponse;

import app.binding.ProfileBinding3;
import app.helper.ThemeColorHelper;

import app.util.ImageLoader;
import app.util.StringUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import adapter.BaseRecyclerAdapter;

public class CollectListAdapter extends BaseRecyclerAdapter<CollectListResponse.Data.Item, BaseViewHolder<ProfileBinding3>> {

    public interface OnCollectClickListener {
        void onItemClick(CollectListResponse.Data.Item item, int position);
    }

    /**
     * This listener may be null, and the click handler checks for null before calling it.
     */
    public OnCollectClickListener listener;

    public void setListener(OnCollectClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<ProfileBinding3> holder, int position, @Nullable CollectListResponse.Data.Item item) {
        if (item == null) {
            return;
        }

        int status = item.getStatus();
        int isShow = item.getIs_show();
        int isDelete = item.getIs_delete();

        // An entry is valid only when status is 1, is_show is not 0 and is_delete is not 1. For
        // example, status 1 with is_delete 1 is invalid.
        if (status == 1 && isShow != 0 && isDelete != 1) {
            // The bind records validity on the item itself, so code that reads isInvalid later
            // sees the result of the most recent bind.
            item.setInvalid(false);
            holder.itemView.setEnabled(true);
            holder.binding.fansText.setVisibility(View.GONE);
            holder.binding.nameText.setVisibility(View.GONE);
        } else {
            // Entry is no longer available: disable the row and show the invalid markers
            item.setInvalid(true);
            holder.itemView.setEnabled(false);

            holder.binding.fansText.setVisibility(View.VISIBLE);
            holder.binding.nameText.setVisibility(View.VISIBLE);
            holder.binding.fansText.setEnabled(true);
            holder.binding.nameText.setEnabled(true);

            // The listener is attached only to invalid rows, and it reports the item and position
            // captured at bind time.
            holder.binding.nameText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TrackInstrument.trackViewOnClick(view);
                    if (listener != null) {
                        listener.onItemClick(item, position);
                    }
                }
            });
        }
        ImageLoader.loadWithPlaceholder(item.getHead_pic(), holder.binding.avatarImage);
        holder.binding.levelText.setText(StringUtils.nullToEmpty(item.getNickname()));
        // The nickname colour comes from ThemeColorHelper, which is given the item's svip and vip
        // flags.
        int themeColor = ThemeColorHelper.getThemeColor(getContext(), item.getIs_svip(), item.getIs_vip());
        holder.binding.levelText.setTextColor(themeColor);
        // A null position becomes an empty string, so the text is at least " · ".
        holder.binding.bioText.setText(" · " + StringUtils.nullToEmpty(item.getPosition()));
        holder.binding.followText.setText(item.getTitle());
        holder.binding.likesText.setText(String.valueOf(item.getShow_view_number()));
        // An empty or null category hides the tag with INVISIBLE, which keeps its space in the
        // layout, and clears the tag's text.
        if (TextUtils.isEmpty(item.getCategory_name())) {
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
        ProfileBinding3 binding = ProfileBinding3.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new BaseViewHolder<>(binding);
    }
}
