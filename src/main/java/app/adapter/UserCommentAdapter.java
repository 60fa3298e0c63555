/*
 * Shows comments in a list. Every row uses one avatar, read from preferences when the adapter is
 * constructed. Each row also shows the commenter's nickname with its vip colour, company, relative
 * time and content. When a comment has a reply, the second line shows the replier's name and the
 * reply. Without a reply, it shows the title of the resource the comment is on.
 */
package app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.telriro.android.xiangmubangbang.base.BaseViewHolder;
import com.telriro.android.xiangmubangbang.model.responsedto.UserCommentListResponse;

import app.binding.NiceProfileBinding;
import app.helper.ThemeColorHelper;
import app.util.ImageLoader;
import app.util.PrefsHelper;
import app.util.TimeUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import adapter.BaseRecyclerAdapter;

public class UserCommentAdapter extends BaseRecyclerAdapter<UserCommentListResponse.Data.Item, BaseViewHolder<NiceProfileBinding>> {

    public String userPic;

    /**
     * The picture is read once, under key "bangbang_user_pic" with an empty default, so later
     * changes to that preference do not reach this adapter.
     */
    public UserCommentAdapter(Context context) {
        String string = PrefsHelper.getInstance(context).getString("bangbang_user_pic", "");
        userPic = string;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<NiceProfileBinding> holder, int position, @Nullable UserCommentListResponse.Data.Item item) {
        if (item == null) {
            return;
        }

        // The same stored avatar is loaded for every row, not a picture taken from the item.
        ImageLoader.loadWithPlaceholder(userPic, holder.binding.avatarImage);
        holder.binding.emailText.setText(item.getNickname());
        int vip = ThemeColorHelper.getThemeColor(getContext(), item.getIs_svip(), item.getIs_vip());
        holder.binding.emailText.setTextColor(vip);
        holder.binding.idText.setText(" · " + item.getCompany());
        // timeAgo is given the comment's creation timestamp to produce a relative time.
        holder.binding.addressText.setText(TimeUtils.timeAgo(item.getCreate_time_timestamp()));
        holder.binding.nameText.setText(item.getContent());
        // The reply name prefers reply_real_name and falls back to reply_nickname when the real
        // name is empty. For example, an empty real name with the nickname "Li" gives "Li："
        // followed by the reply.
        if (!TextUtils.isEmpty(item.getReply_content())) {
            String reply_real_name = item.getReply_real_name();
            String name;
            if (TextUtils.isEmpty(reply_real_name)) {
                name = item.getReply_nickname();
            } else {
                name = reply_real_name;
            }

            holder.binding.phoneText.setText(name + "：" + item.getReply_content());
        } else {
            holder.binding.phoneText.setText(item.getResource_title());
        }

    }

    @NonNull
    @Override
    public BaseViewHolder<NiceProfileBinding> onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        NiceProfileBinding binding = NiceProfileBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new BaseViewHolder<>(binding);
    }
}
