/*
 * Binds the replies under one comment, each with an avatar, a header row of nickname, optional
 * publisher badge, company and time, and the reply text. The parent comment id and the available
 * width are fixed at construction, and CommentAdapter passes its screen width and comment id.
 * Avatar taps, row taps and row long presses go to a ReplyActionListener, which CommentAdapter
 * uses to add or remove replies in this adapter. Type 3 replies are prefixed with the replied
 * user's name in grey, and the company label is capped when the header would overflow.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.telriro.android.xiangmubangbang.base.BaseViewHolder;
import com.telriro.android.xiangmubangbang.model.responsedto.CommentListResponse;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import adapter.BaseRecyclerAdapter;

import app.helper.ThemeColorHelper;
import app.util.ImageLoader;
import app.util.Logger;
import app.util.ScreenUtils;
import app.util.StringUtils;
import app.util.TextViewUtils;
import app.util.TimeUtils;
import app.binding.AvatarProfileBinding;

import app.listener.ReplyActionListener;

public class ReplyAdapter extends BaseRecyclerAdapter<CommentListResponse.Data.Item.ReplyInfo, BaseViewHolder<AvatarProfileBinding>> {
    public static final String TAG = "ProjectDetailCommentChildAdapter";
    /**
     * Every reply in this adapter belongs to this comment; the id is sent with each row tap
     * alongside the reply's own id.
     */
    public final int commentId;
    public final int containerWidth;
    public ReplyActionListener listener;

    public ReplyAdapter(int containerWidth, int commentId) {
        this.containerWidth = containerWidth;
        this.commentId = commentId;
    }

    @NonNull
    @Override
    public BaseViewHolder<AvatarProfileBinding> onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        AvatarProfileBinding binding = AvatarProfileBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new BaseViewHolder<>(binding);
    }

    public void setListener(ReplyActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<AvatarProfileBinding> holder, int position, @Nullable CommentListResponse.Data.Item.ReplyInfo replyInfo) {
        if (replyInfo == null) {
            return;
        }
        holder.binding.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackInstrument.trackViewOnClick(v);
                if (listener != null) {
                    listener.onUserClick(replyInfo.getReply_user_id());
                }
            }
        });
        holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackInstrument.trackViewOnClick(v);
                String nickname = holder.binding.nicknameText.getText().toString();
                if (listener != null) {
                    listener.onReplyClick(commentId, nickname, replyInfo.getId());
                }
            }
        });
        holder.binding.getRoot().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The log shows the bind-time position, while the listener gets the current
                // adapter position, which is the one later used for removal.
                Logger.silent(TAG, "deleteChild click childPosition = " + position);

                int replyId = replyInfo.getId();
                int uid = replyInfo.getReply_user_id();
                if (listener != null) {
                    listener.onReplyLongClick(replyId, uid, holder.getAdapterPosition());
                }
                // Returning true consumes the long press, so releasing it does not fire the reply
                // click.
                return true;
            }
        });
        ImageLoader.loadWithPlaceholder(replyInfo.getHead_pic(), holder.binding.avatar);
        // Any cap left on this recycled view by an earlier item is cleared before the text is set,
        // so the width measured below is not limited by it.
        holder.binding.companyText.setMaxWidth(Integer.MAX_VALUE);
        holder.binding.companyText.setText(StringUtils.nullToEmpty(replyInfo.getCompany()));
        holder.binding.nicknameText.setTextColor(ThemeColorHelper.getThemeColor(getContext(), replyInfo.getIs_svip(), replyInfo.getIs_vip()));
        holder.binding.nicknameText.setText(StringUtils.nullToEmpty(replyInfo.getNickname()));
        holder.binding.timeText.setText(TimeUtils.timeAgo(replyInfo.getCreate_time_timestamp()));

        int widthRelease;
        // A visible badge reserves its width plus 8dp; otherwise only 4dp is reserved.
        if (replyInfo.getIs_release() == 1) {
            holder.binding.publisherBadge.setVisibility(View.VISIBLE);
            widthRelease = TextViewUtils.getViewWidth(holder.binding.publisherBadge) + ScreenUtils.dp2px(getContext(), 8f);
        } else {
            holder.binding.publisherBadge.setVisibility(View.GONE);
            widthRelease = ScreenUtils.dp2px(getContext(), 4f);
        }
        // Type 2 shows the content as it is, type 3 prefixes it with the replied user, and any
        // other type leaves contentText unchanged.
        switch (replyInfo.getType()) {
            case 2: {
                holder.binding.contentText.setText(replyInfo.getContent());
            }
            break;
            case 3: {
                // The real name is preferred, and a null or empty one falls back to the nickname.
                String replyName = replyInfo.getReplied_real_name();
                if (TextUtils.isEmpty(replyName)) {
                    replyName = replyInfo.getReplied_nickname();
                }
                StringBuilder replyBuilder = new StringBuilder();
                replyBuilder.append(replyName).append("：");

                String name = replyBuilder.toString();
                String text = "回复 " + name + replyInfo.getContent();

                SpannableString ss = new SpannableString(text);
                // The span covers the name and its full-width colon. Example: a name of Abc gives
                // text starting "回复 Abc：", so the grey span runs from index 3 to 7.
                int index = text.indexOf(name);
                ss.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")),
                        index, index + name.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                holder.binding.contentText.setText(ss);
            }
            break;
        }

        // Shrink the company label when the header row would overflow the container
        int widthPaddingLR = (ScreenUtils.dp2px(getContext(), 24f) + ScreenUtils.dp2px(getContext(), 25f));
        // Here 24dp plus 25dp of padding and a 48dp avatar are reserved. Example: with
        // containerWidth 1080px and parts summing to 1130px, canUseWidth is -50, so a 260px
        // company label is capped at 210px.
        int widthAvatar = ScreenUtils.dp2px(getContext(), 48f);
        int widthUserName = TextViewUtils.getViewWidth(holder.binding.nicknameText) + ScreenUtils.dp2px(getContext(), 8f);
        int widthTimeMargin = ScreenUtils.dp2px(getContext(), 10f);
        int widthTime = TextViewUtils.getViewWidth(holder.binding.timeText);
        int widthCompany = TextViewUtils.getViewWidth(holder.binding.companyText);
        int canUseWidth = containerWidth - (widthAvatar + widthPaddingLR + widthUserName + widthTimeMargin + widthCompany + widthRelease + widthTime);
        StringBuilder builder = new StringBuilder();
        // Logs the row position, the measured widths and the remaining width on every bind.
        builder.append(position)
                .append(", widthUserName=").append(widthUserName)
                .append(", widthTime=").append(widthTime)
                .append(", widthCompany=").append(widthCompany)
                .append(", canUseWidth=").append(canUseWidth);
        Logger.silent(TAG, builder.toString());
        if (canUseWidth >= 0) {
            holder.binding.companyText.setMaxWidth(Integer.MAX_VALUE);
        } else {
            int delta = Math.abs(canUseWidth);
            holder.binding.companyText.setMaxWidth(widthCompany - delta);
        }
    }
}
