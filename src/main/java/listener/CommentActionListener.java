package listener;

import com.telriro.android.xiangmubangbang.model.responsedto.CommentListResponse;

import java.util.function.Consumer;

/**
 * Actions from the comment list (CommentAdapter and its nested reply lists) handled by the screen.
 * The callbacks hand a result back to the list: a new reply to insert, or whether a reply was
 * deleted.
 */
public interface CommentActionListener {

    void onAvatarClick(int userId);

    void onReplyComment(int commentId, String nickname, Consumer<CommentListResponse.Data.Item.ReplyInfo> callback);

    void onDeleteComment(int commentId, int userId, int position);

    void onDeleteReply(int replyId, int userId, Consumer<Boolean> callback);

    void onReplyToReply(int commentId, String nickname, int replyId, Consumer<CommentListResponse.Data.Item.ReplyInfo> callback);
}
