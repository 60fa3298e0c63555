package app.listener;

/**
 * Actions from one reply row of ReplyAdapter, handled by the comment row that holds the list.
 */
public interface ReplyActionListener {

    void onUserClick(int userId);

    void onReplyClick(int commentId, String nickname, int replyId);

    void onReplyLongClick(int replyId, int userId, int position);
}
