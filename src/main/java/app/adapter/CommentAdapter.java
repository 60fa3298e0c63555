/*
 * Binds top-level comments, each with a header row, its content and a nested list of replies
 * driven by a new ReplyAdapter per bind. Avatar taps, reply taps and long presses on the reply
 * button go to the CommentActionListener, and the reply adapter's events are relayed to it through
 * a ReplyActionListener. Result callbacks passed to that listener edit the nested adapter in
 * place, inserting a new reply at the top or removing a deleted one. Replies beyond the first two
 * stay hidden behind an expand label until it is tapped.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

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
import app.binding.ProfileBinding2;

import listener.CommentActionListener;
import app.listener.ReplyActionListener;

import listener.NoOpTouchListener;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class CommentAdapter extends BaseRecyclerAdapter<CommentListResponse.Data.Item, BaseViewHolder<ProfileBinding2>> {
    public static final String TAG = "ProjectDetailCommentAdapter";

    /**
     * Measured once from the constructor's context; it is the width budget for each header row and
     * is also passed to every ReplyAdapter as its container width.
     */
    public final int screenWidth;
    public CommentActionListener listener;

    public CommentAdapter(Context context) {
        screenWidth = ScreenUtils.getScreenWidth(context);
    }

    public void setCommentActionListener(CommentActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<ProfileBinding2> holder, int position, @Nullable CommentListResponse.Data.Item item) {
        if (item == null) {
            return;
        }

        // 针对每一行单独处理
        final ReplyAdapter childAdapter = new ReplyAdapter(screenWidth, item.getId());
        holder.binding.avatarImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackInstrument.trackViewOnClick(v);
                if (listener != null) {
                    listener.onAvatarClick(item.getComment_user_id());
                }
            }
        });
        holder.binding.replyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackInstrument.trackViewOnClick(v);
                String nickname = holder.binding.nicknameText.getText().toString();
                if (listener != null) {
                    // The nickname is read from the TextView as displayed rather than from the
                    // model. The callback inserts a non-null new reply at the top of this row's
                    // reply list; a null result is ignored.
                    listener.onReplyComment(item.getId(), nickname, info -> {
                        if (info != null) {
                            childAdapter.addItem(0, info);
                        }
                    });
                }
            }
        });
        holder.binding.replyButton.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int commentId = item.getId();
                int uid = item.getComment_user_id();
                if (listener != null) {
                    // The adapter position is read when the long press happens, not the bind-time
                    // position, so it stays current after rows above have been inserted or
                    // removed.
                    listener.onDeleteComment(commentId, uid, holder.getAdapterPosition());
                }
                // Returning true consumes the long press, so releasing it does not fire the click
                // handler above.
                return true;
            }
        });
        ImageLoader.loadWithPlaceholder(item.getHead_pic(), holder.binding.avatarImage);
        // Any cap left on this recycled view by an earlier item is cleared before the text is set,
        // so the company width measured below is not limited by it.
        holder.binding.companyText.setMaxWidth(Integer.MAX_VALUE);
        holder.binding.companyText.setText(StringUtils.nullToEmpty(item.getCompany()));
        holder.binding.nicknameText.setTextColor(ThemeColorHelper.getThemeColor(getContext(), item.getIs_svip(), item.getIs_vip()));
        holder.binding.nicknameText.setText(StringUtils.nullToEmpty(item.getNickname()));
        holder.binding.timeText.setText(TimeUtils.timeAgo(item.getCreate_time_timestamp()));
        holder.binding.contentText.setText(item.getContent());

        // 上边5个控件布局超长处理
        int widthRelease;
        // A visible publisher badge reserves its width plus an 8dp gap; otherwise only a 4dp gap
        // is reserved.
        if (item.getIs_release() == 1) {
            holder.binding.publisherBadge.setVisibility(View.VISIBLE);
            widthRelease = TextViewUtils.getViewWidth(holder.binding.publisherBadge) + ScreenUtils.dp2px(getContext(), 8f);
        } else {
            holder.binding.publisherBadge.setVisibility(View.GONE);
            widthRelease = ScreenUtils.dp2px(getContext(), 4f);
        }
        int widthPaddingLR = ScreenUtils.dp2px(getContext(), 16f) * 2;
        int widthAvatar = ScreenUtils.dp2px(getContext(), 32f);
        int widthUserName = TextViewUtils.getViewWidth(holder.binding.nicknameText) + ScreenUtils.dp2px(getContext(), 8f);
        int widthTimeMargin = ScreenUtils.dp2px(getContext(), 10f);
        int widthTime = TextViewUtils.getViewWidth(holder.binding.timeText);
        int widthCompany = TextViewUtils.getViewWidth(holder.binding.companyText);
        // The remaining width is the screen width minus 16dp padding on each side, the 32dp avatar
        // and the measured label widths. Example: on a 1080px screen where the parts sum to
        // 1180px, canUseWidth is -100, so a 300px company label is capped at 200px and the row
        // fits.
        int canUseWidth = screenWidth - (widthPaddingLR + widthAvatar + widthUserName + widthTimeMargin + widthCompany + widthRelease + widthTime);
        if (canUseWidth >= 0) {
            holder.binding.companyText.setMaxWidth(Integer.MAX_VALUE);
        } else {
            int delta = Math.abs(canUseWidth);
            holder.binding.companyText.setMaxWidth(widthCompany - delta);
        }

        holder.binding.itemList.setLayoutManager(new LinearLayoutManager(getContext()));
        // Reply events are relayed to the comment listener, and the two result callbacks edit
        // childAdapter directly.
        childAdapter.setListener(new ReplyActionListener() {
            @Override
            public void onUserClick(int uid) {
                if (listener != null) {
                    listener.onAvatarClick(uid);
                }
            }

            @Override
            public void onReplyLongClick(int replyId, int uid, int childPosition) {
                if (listener != null) {
                    listener.onDeleteReply(replyId, uid, new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean newValue) {
                            // The log is written whether or not the deletion succeeded; only a
                            // true result removes the reply, at the position captured when the
                            // long press happened.
                            Logger.silent(TAG, "deleteChild success childPosition = " + childPosition);
                            if (newValue != null && newValue) {
                                childAdapter.removeItem(childPosition);
                            }
                        }
                    });
                }
            }

            @Override
            public void onReplyClick(int commentId, String nickname, int replyId) {
                if (listener != null) {
                    listener.onReplyToReply(commentId, nickname, replyId, new Consumer<CommentListResponse.Data.Item.ReplyInfo>() {
                        @Override
                        public void accept(CommentListResponse.Data.Item.ReplyInfo replyInfo) {
                            childAdapter.addItem(0, replyInfo);
                        }
                    });
                }
            }
        });
        holder.binding.itemList.setAdapter(childAdapter);

        // 子评处理
        if (item.getReply_list() == null) {
            // A missing reply list is replaced with an empty one stored on the item, so the size
            // and subList calls below work and later rebinds see the same list.
            item.setReply_list(new ArrayList<>());
        }
        List<CommentListResponse.Data.Item.ReplyInfo> replyList = item.getReply_list();

        int showCount = 2;
        // Example: five replies give more = 3, so two replies show and the label offers the
        // remaining three; with two or fewer replies, more is zero or negative and the whole list
        // is shown without a label.
        int more = replyList.size() - showCount;
        if (more > 0) {
            holder.binding.expandText.setVisibility(View.VISIBLE);
            holder.binding.expandText.setText("展开 " + more + " 条回复");
            // The collapsed view gets a view of the first two replies backed by the full list.
            // Expanding hands over the full list instead.
            List<CommentListResponse.Data.Item.ReplyInfo> list1 = replyList.subList(0, showCount);
            childAdapter.setItems(list1);
            holder.binding.expandText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TrackInstrument.trackViewOnClick(v);
                    childAdapter.submitList(replyList);
                    holder.binding.expandText.setVisibility(View.GONE);
                }
            });
        } else {
            // The text is also cleared because this view may be recycled from a row that showed a
            // count.
            holder.binding.expandText.setVisibility(View.GONE);
            holder.binding.expandText.setText("");
            childAdapter.setItems(replyList);
        }
    }

    @NonNull
    @Override
    public BaseViewHolder<ProfileBinding2> onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        ProfileBinding2 binding = ProfileBinding2.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        binding.expandText.setOnTouchListener(new NoOpTouchListener());
        return new BaseViewHolder<>(binding);
    }
}
