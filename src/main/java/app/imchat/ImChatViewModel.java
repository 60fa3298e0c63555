/*
 * Data and logic layer for a one-to-one chat screen, passing results to a ChatView. The view
 * receives every result and does no IM or network work itself. init must run first, because it
 * sets myId, targetUserId and the conversation handle that every later SDK call and filter uses.
 * History pages come from JuggleIMManager through onHistoryResult and onMoreResult, are turned
 * into ChatAdapter items by toListItem, and are handed to the view. Sending creates an own-side
 * pending bubble at once and reports success or failure through SDK callbacks. FAQ questions and
 * WeChat requests go through the HTTP event API with RxJava, doing the work on the io scheduler
 * and handling results on the main thread.
 */
package app.imchat;

import android.content.Context;

import app.adapter.ChatAdapter;
import app.im.JuggleIMManager;
import app.util.Logger;
import app.util.PrefsHelper;
import app.util.ToastUtils;

import api.RetrofitHelper;

import model.AdSlot;
import model.Message3;
import model.UserDetail;
import model.UserProfile;

import com.google.gson.JsonObject;
import com.raldazo.im.model.UserInfo;
import com.telriro.android.xiangmubangbang.model.responsedto.EventMsgResponse;
import com.telriro.android.xiangmubangbang.model.responsedto.FaqCategoryListResponse;
import com.telriro.android.xiangmubangbang.model.responsedto.ImUserInfoResponse;

import content.ImageContent;
import content.TextContent;
import content.VoiceContent;

import im.callback.ImApi;

import io.reactivex.rxjava3.schedulers.Schedulers;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 聊天界面的数据与业务逻辑层。
 * <p>
 * 职责：
 * <ul>
 *   <li>加载历史消息（分页）、常见问题、对方用户信息</li>
 *   <li>发送文字、表情、图片、语音消息及常见问题</li>
 *   <li>注册 / 注销消息监听器</li>
 *   <li>已读上报、申请微信号</li>
 * </ul>
 * View 通过 {@link ChatView} 接口接收数据回调，ViewModel 不直接操作任何 widget。
 */
public class ImChatViewModel extends BaseRepository {

    public static final String TAG = "ImChatViewModel";
    public static final int PAGE_SIZE = 20;

    // ───────────────────────────────────────────────────────
    // View 回调接口（由 Activity 实现）
    // ───────────────────────────────────────────────────────

    public interface ChatView {
        /** 首页历史消息加载完成 */
        void onHistoryLoaded(List<ChatAdapter.ChatMessage> items, boolean hasMore);
        /** 分页加载更多完成 */
        void onMoreLoaded(List<ChatAdapter.ChatMessage> items, boolean hasMore);
        /** 用户信息加载完成 */
        void updateUserInfo(String name, String avatarUrl, String company, String position);
        /** 常见问题分类加载完成 */
        void showFaqCategories(List<FaqCategoryListResponse.FaqCategory> categories);
        /** 新增一条消息（收到的或发送中的） */
        void onMessageAdded(ChatAdapter.ChatMessage item);
        /** 已读回执更新 */
        void onReceiptUpdated(List<String> readMsgIds);
        /** 换微信请求发送成功 */
        void onWechatRequestSent();
        /** 消息发送失败。 */
        void onSendFailed(ChatAdapter.ChatMessage failedItem);
    }

    // ───────────────────────────────────────────────────────
    // 内部状态
    // ───────────────────────────────────────────────────────

    public ChatView view;
    /**
     * Read in init, and an empty string when nothing is stored. It is compared with each message's
     * sender to choose own or other bubbles and to decide which messages get read receipts.
     */
    public String   myId;
    public String   targetUserId;
    /**
     * Conversation handle built from targetUserId in init. Every SDK load, send, receipt and
     * unread-count call passes it, and isSameConversation compares its id to filter pushed
     * messages and receipts.
     */
    public AdSlot conversation;

    /**
     * Paging state: loadCursor is the SDK cursor from the last successful page and is passed to
     * loadMessagesBefore. hasMore mirrors the SDK's more flag, and loading blocks overlapping
     * loadMore calls until onMoreResult runs.
     */
    public long    loadCursor = 0L;
    public boolean hasMore    = true;
    public boolean loading    = false;

    // ───────────────────────────────────────────────────────
    // 初始化
    // ───────────────────────────────────────────────────────

    /**
     * 初始化当前会话。
     *
     * @param context      用于读取当前 IM 用户 ID
     * @param targetUserId 对端用户 ID
     */
    public void init(Context context, String targetUserId) {
        // The empty-string default keeps myId non-null, so the later myId.equals calls in
        // toListItem and markAsRead do not need a null check.
        this.myId           = PrefsHelper.getInstance(context).getString("bangbang_im_user_id", "");
        this.targetUserId   = targetUserId;
        // Must run before any load, send or listener call, since all of them pass this
        // conversation to the SDK.
        this.conversation = JuggleIMManager.getInstance().buildConversation(targetUserId);
        Logger.info(TAG, "init: targetUserId=" + targetUserId + ", myId=" + myId);
    }

    /**
     * The view may stay null; every callback checks it before use, so results that arrive with no
     * view attached are dropped.
     */
    public void setView(ChatView view) {
        this.view = view;
    }

    public boolean getHasMore() { return hasMore; }

    // ───────────────────────────────────────────────────────
    // 历史消息加载
    // ───────────────────────────────────────────────────────

    /**
     * 加载最新一页历史消息。
     */
    public void loadInitial() {
        // Resets all paging state so the reload starts from the newest page. Clearing loading also
        // lets loadMore run again even if an earlier page request never came back.
        loadCursor = 0L;
        hasMore    = true;
        loading    = false;

        // The first page goes through onHistoryResult, which also sends read receipts and clears
        // the unread count.
        JuggleIMManager.getInstance().loadLatestMessages(conversation,
                (messages, cursor, more, code) -> onHistoryResult(messages, cursor, more, code));
    }

    /**
     * 加载更多历史消息。
     * 正在加载或已无更多时不重复请求。
     */
    public void loadMore() {
        // Example: after a page that returned more=false, hasMore is false, and every later call
        // returns here until loadInitial resets it.
        if (!hasMore || loading) {
            Logger.info(TAG, "loadMore: 跳过（hasMore=" + hasMore + ", loading=" + loading + "）");
            return;
        }
        // Set before the request, so a second call made while the request is running is skipped.
        // onMoreResult clears it.
        loading = true;

        JuggleIMManager.getInstance().loadMessagesBefore(conversation, loadCursor,
                (messages, cursor, more, code) -> onMoreResult(messages, cursor, more, code));
    }

    /** 将 SDK 返回的消息列表转换为 UI 列表项，并上报已读回执。 */
    public final void onHistoryResult(List<Message3> msgList, long cursor, boolean more, int code) {
        // On a non-zero code the cursor and hasMore keep their previous values, and the view gets
        // no callback.
        if (code != 0) {
            Logger.error(TAG, "loadHistory 失败，code=" + code);
            return;
        }
        loadCursor = cursor;
        hasMore    = more;

        List<ChatAdapter.ChatMessage> items = convertMessages(msgList);
        // Receipts and the unread reset happen only for this first page; pages from loadMore are
        // converted without being marked read.
        markAsRead(msgList);
        JuggleIMManager.getInstance().clearUnreadCount(conversation);

        if (view != null) view.onHistoryLoaded(items, more);
    }

    /**
     * Clears loading before checking the code, even on failure, so the next loadMore can retry the
     * same cursor.
     */
    public final void onMoreResult(List<Message3> msgList, long cursor, boolean more, int code) {
        loading = false;
        if (code != 0) {
            Logger.error(TAG, "loadMore 失败，code=" + code);
            return;
        }
        loadCursor = cursor;
        hasMore    = more;

        List<ChatAdapter.ChatMessage> items = convertMessages(msgList);
        if (view != null) view.onMoreLoaded(items, more);
    }

    // ───────────────────────────────────────────────────────
    // 用户信息 & 常见问题
    // ───────────────────────────────────────────────────────

    public void loadUserInfo() {
        // Posts the target user id and the access token as a JSON body. The response is parsed on
        // the main thread by onUserInfoLoaded, and errors are only logged.
        JsonObject body = new JsonObject();
        body.addProperty("user_id", targetUserId);
        body.addProperty("access_token", getAccessToken());

        // Each request here stores its subscription in the inherited disposable field, replacing
        // whatever that field held before.
        disposable = RetrofitHelper.getInstance().getApiService()
                .getImUserInfo(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onUserInfoLoaded, e -> Logger.error(TAG, "loadUserInfo 失败: " + e.getMessage()));
    }

    /** 解析用户信息响应，提取昵称/头像/公司/职位，回调 view。 */
    public final void onUserInfoLoaded(ImUserInfoResponse resp) throws Throwable {
        if (resp == null || resp.getData() == null) return;
        ImUserInfoResponse.ImUserInfoData data = resp.getData();
        // company and position stay null when the response has no extension fields, and are passed
        // to the view as null.
        String company = null, position = null;
        if (data.getExtFields() != null) {
            company  = data.getExtFields().getCompany();
            position = data.getExtFields().getPosition();
        }
        if (view != null) view.updateUserInfo(data.getNickname(), data.getUserPortrait(), company, position);
    }

    public void loadFaqCategories() {
        // Sends an empty JSON object as the body. The category list from the response is passed to
        // the view unchanged, and failures are only logged.
        disposable = RetrofitHelper.getInstance().getApiService()
                .getFaqCategoryList(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), "{}"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onFaqCategoriesLoaded, e -> Logger.error(TAG, "loadFaqCategories 失败: " + e.getMessage()));
    }

    public final void onFaqCategoriesLoaded(FaqCategoryListResponse resp) throws Throwable {
        if (resp == null || resp.getData() == null) return;
        if (view != null) view.showFaqCategories(resp.getData());
    }

    // ───────────────────────────────────────────────────────
    // 消息发送
    // ───────────────────────────────────────────────────────

    public void sendText(String content) {
        // The pending item is the same object handed to the view below and to onSendFailed. The
        // success callback only fills its messageId, so that change lands on the bubble the view
        // already holds.
        ChatAdapter.ChatMessage pending = createPendingItem(content);
        JuggleIMManager.getInstance().sendTextMessage(conversation, content, new ImApi.RetryCallback() {
            @Override public void onRetry(Message3 message) {
                    Logger.info(TAG, "文本消息发送成功");
                    pending.messageId = message.getMessageId();
            }

            @Override public void onRetryCount(Message3 message, int code) {
                Logger.error(TAG, "文本消息发送失败，code=" + code);
                if (view != null) view.onSendFailed(pending);
            }
        });
        // The bubble is added once the send has been started, without waiting for its result.
        if (view != null) view.onMessageAdded(pending);
    }

    public void sendEmoji(String emojiKey) {
        // Uses the [EMOJI] prefix that toListItem also builds for stored emoji messages, so
        // pending and loaded emoji bubbles share one content format.
        ChatAdapter.ChatMessage pending = createPendingItem("[EMOJI]" + emojiKey);
        JuggleIMManager.getInstance().sendEmojiMessage(conversation, emojiKey, new ImApi.RetryCallback() {
            @Override public void onRetry(Message3 message) {
                    Logger.info(TAG, "表情消息发送成功");
                    pending.messageId = message.getMessageId();
            }
            @Override public void onRetryCount(Message3 message, int code) {
                Logger.error(TAG, "表情消息发送失败，code=" + code);
                if (view != null) view.onSendFailed(pending);
            }
        });
        if (view != null) view.onMessageAdded(pending);
    }

    public void sendImage(String sourcePath, int width, int height) {
        // Uses the same [IMAGE] prefix form as toListItem, with the source path or URL as the
        // address.
        ChatAdapter.ChatMessage pending = createPendingItem("[IMAGE]" + sourcePath);

        // 判断是否是网络 URL
        boolean isNetUrl = sourcePath.startsWith("http://") || sourcePath.startsWith("https://");
        // http and https sources are sent by URL through the retry-style callback. Anything else
        // is treated as a local file and sent with width and height through the four-method
        // callback, which also reports cancel and upload progress.
        if (isNetUrl) {
            JuggleIMManager.getInstance().sendImageUrlMessage(conversation, sourcePath, new ImApi.RetryCallback() {
                @Override public void onRetry(Message3 message) {
                    Logger.info(TAG, "表情消息发送成功");
                    pending.messageId = message.getMessageId();
                }
                @Override public void onRetryCount(Message3 message, int code) {
                    Logger.error(TAG, "表情消息发送失败，code=" + code);
                    if (view != null) view.onSendFailed(pending);
                }
            });
        } else {
            // 本地路径（含上传进度）
            JuggleIMManager.getInstance().sendImageMessage(conversation, sourcePath, width, height, new ImApi.ActionCallback() {
                @Override public void onFirst(Message3 msg) {
                    Logger.info(TAG, "图片消息发送成功");
                    pending.messageId = msg.getMessageId();
                }
                // A cancel only logs: the pending bubble stays, and onSendFailed is not called.
                @Override public void onSecond(Message3 msg) {
                    Logger.info(TAG, "图片上传已取消");
                }
                @Override public void onThird(Message3 msg, int code) {
                    Logger.error(TAG, "图片消息发送失败，code=" + code);
                    if (view != null) view.onSendFailed(pending);
                }
                @Override public void onFourth(int i, Message3 message3) {
                    Logger.info(TAG, "图片上传进度: " + i + "%");
                }
            });
        }
        if (view != null) view.onMessageAdded(pending);
    }

    public void sendVoice(String path, int durationSeconds) {
        // Joins the path and the duration in seconds with '|', the same form toListItem builds for
        // stored voice messages.
        ChatAdapter.ChatMessage pending = createPendingItem("[VOICE]" + path + "|" + durationSeconds);
        JuggleIMManager.getInstance().sendVoiceMessage(conversation, path, durationSeconds,new ImApi.ActionCallback() {
            @Override public void onFirst(Message3 msg) {
                Logger.info(TAG, "语音消息发送成功");
                pending.messageId = msg.getMessageId();
            }
            @Override public void onSecond(Message3 msg) {
                Logger.info(TAG, "语音上传已取消");
            }
            @Override public void onThird(Message3 msg, int code) {
                Logger.error(TAG, "语音消息发送失败，code=" + code);
                if (view != null) view.onSendFailed(pending);
            }
            @Override public void onFourth(int i, Message3 message3) {
                Logger.info(TAG, "语音上传进度: " + i + "%");
            }
        });
        if (view != null) view.onMessageAdded(pending);
    }

    /**
     * Goes through the HTTP event API instead of the IM SDK, so no pending bubble is added. The id
     * is sent twice: for example, 12 gives content "12" and question_id 12. Success and failure
     * are only logged.
     */
    public void sendQuestion(int questionId) {
        JsonObject events = new JsonObject();
        events.addProperty("content", String.valueOf(questionId));
        events.addProperty("question_id", questionId);

        JsonObject body = new JsonObject();
        body.addProperty("type", "question");
        body.addProperty("request_user_id", myId);
        body.addProperty("target_user_id", targetUserId);
        body.add("events", events);
        body.addProperty("access_token", getAccessToken());

        disposable = RetrofitHelper.getInstance().getApiService()
                .sendEventMsg(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> Logger.info(TAG, "常见问题发送成功: questionId=" + questionId),
                        e -> Logger.error(TAG, "常见问题发送失败: " + e.getMessage()));
    }

    /**
     * Builds the same event request as sendQuestion, but with type contact and content wechat.
     * Unlike sendQuestion, both a network error and a non-success response are shown as a toast.
     */
    public void requestWechat() {
        JsonObject events = new JsonObject();
        events.addProperty("content", "wechat");

        JsonObject body = new JsonObject();
        body.addProperty("type", "contact");
        body.addProperty("request_user_id", myId);
        body.addProperty("target_user_id", targetUserId);
        body.add("events", events);
        body.addProperty("access_token", getAccessToken());

        disposable = RetrofitHelper.getInstance().getApiService()
                .sendEventMsg(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onWechatResult,
                        e -> { Logger.error(TAG, "换微信请求失败: " + e.getMessage()); ToastUtils.showToast(e.getMessage()); });
    }

    /** 换微信请求结果回调，成功时通知 view，失败时提示错误信息。 */
    public final void onWechatResult(EventMsgResponse resp) throws Throwable {
        // Success is decided by the inherited isSuccess, and the view is notified only in that
        // case.
        if (isSuccess(resp)) {
            Logger.info(TAG, "换微信请求发送成功");
            if (view != null) view.onWechatRequestSent();
        } else {
            Logger.error(TAG, "换微信请求失败: " + resp.getMsg());
            ToastUtils.showToast(resp.getMsg());
        }
    }

    // ───────────────────────────────────────────────────────
    // 消息监听 & 已读
    // ───────────────────────────────────────────────────────

    public void registerMessageListener() {
        // onRemoved is the override that acts on incoming messages, and onGroup only logs. The
        // other overrides are empty, so those events are ignored on this screen.
        JuggleIMManager.getInstance().setChatDelegate(new ImApi.UserCallback() {
            @Override public void onUser(AdSlot aSlot, long l, String string) {}
            @Override public void onMember(AdSlot aSlot, UserDetail operationCallback) {}
            @Override public void onGroup(AdSlot aSlot, UserDetail operationCallback) { Logger.info(TAG, "onMessageReactionAdd");}
            @Override public void onIds(AdSlot aSlot, List<Long> list) {}
            @Override public void onAdded(Message3 message) {}
            @Override public void onRemoved(Message3 message) {
                Logger.info(TAG, "onMessageReceive");
                // 只处理属于当前会话的消息，避免其他会话的推送在本界面弹气泡
                if (!isCurrentMessage(message)) return;
                // If the message id is null the receipt is still sent, with an empty id list.
                List<String> ids = new ArrayList<>();
                if (message.getMessageId() != null) ids.add(message.getMessageId());
                // Each accepted incoming message is marked read at once, through a receipt and an
                // unread-count reset, before it is shown.
                JuggleIMManager.getInstance().sendReadReceipt(conversation, ids);
                JuggleIMManager.getInstance().clearUnreadCount(conversation);
                ChatAdapter.ChatMessage item = toListItem(message);
                if (ImChatViewModel.this.view != null) ImChatViewModel.this.view.onMessageAdded(item);
            }
            @Override public void onUpdated(Message3 message) {}
            @Override public void onUserInfo(Message3 message, UserInfo info, boolean isFriend) { }
        });


        // Receipt updates for other conversations are ignored. For this one, the list of read
        // message ids goes to the view as is.
        JuggleIMManager.getInstance().setReadReceiptDelegate(new ImApi.FriendCallback() {
            @Override public void onFriends(AdSlot aSlot, List<String> list) {
                if (!isSameConversation(aSlot)) return;
                if (view != null) view.onReceiptUpdated(list);
            }
            @Override public void onFriendMap(AdSlot aSlot, Map<String, UserProfile> map) {}
        });
    }

    /** 注销 SDK 监听器。 */
    public void unregisterMessageListener() {
        Logger.info(TAG, "unregisterMessageListener");
        // Passing null to both setters detaches the two delegates installed by
        // registerMessageListener, pairing with that call.
        JuggleIMManager.getInstance().setChatDelegate(null);
        JuggleIMManager.getInstance().setReadReceiptDelegate(null);
    }

    // ───────────────────────────────────────────────────────
    // 内部工具方法
    // ───────────────────────────────────────────────────────

    /** 构建发送中的占位气泡项。 */
    public final ChatAdapter.ChatMessage createPendingItem(String content) {
        // Type 1 is the value toListItem gives the current user's own messages, so a pending item
        // renders as an own bubble. Its messageId stays null until a send callback fills it.
        ChatAdapter.ChatMessage item = new ChatAdapter.ChatMessage(1, content);
        // Stamped with the current time, which formatTime renders as 刚刚.
        item.statusText = formatTime(System.currentTimeMillis());
        item.showStatus = true;
        return item;
    }

    /** 对当前列表中所有来自对方的未读消息发送已读回执。 */
    public final void markAsRead(List<Message3> msgList) {
        // A null or empty list sends nothing. Otherwise a receipt is sent even when every message
        // is filtered out, in which case the id list is empty.
        if (msgList == null || msgList.isEmpty()) return;
        List<String> msgIds = new ArrayList<>();
        for (Message3 msg : msgList) {
            // Skips messages whose sender equals myId (the test toListItem uses for own bubbles),
            // messages already marked read, and messages without
            // an id.
            if (!myId.equals(msg.getSenderUserId()) && !msg.isHasRead() && msg.getMessageId() != null) {
                msgIds.add(msg.getMessageId());
            }
        }
        JuggleIMManager.getInstance().sendReadReceipt(conversation, msgIds);
    }

    /** 清除当前会话未读数。 */
    public void markRead() {
        // Unlike the other SDK calls here, this one checks conversation, so it does nothing if
        // init has not run.
        if (conversation != null) {
            JuggleIMManager.getInstance().clearUnreadCount(conversation);
        }
    }

    /**
     * Keeps the SDK's order and never returns null; a null input gives an empty list.
     */
    public final List<ChatAdapter.ChatMessage> convertMessages(List<Message3> msgList) {
        List<ChatAdapter.ChatMessage> items = new ArrayList<>();
        if (msgList == null) return items;
        for (Message3 msg : msgList) {
            items.add(toListItem(msg));
        }
        return items;
    }

    /**
     * 判断消息是否属于当前会话（targetUserId 对应的单聊会话）。
     * 通过对比 AdSlot 的会话ID来过滤其他会话的消息推送。
     */
    public final boolean isCurrentMessage(Message3 msg) {
        return isSameConversation(msg.getConversation());
    }

    /** 对比 AdSlot 的会话ID是否与当前会话一致 */
    public final boolean isSameConversation(AdSlot other) {
        // A null on either side counts as a different conversation, so isCurrentMessage drops
        // messages that carry no conversation.
        if (conversation == null || other == null) return false;
        return conversation.getConversationId().equals(other.getConversationId());
    }

    public final ChatAdapter.ChatMessage toListItem(Message3 msg) {
        // 1 marks the current user's own message and 0 the other side's. Content types other than
        // text, image and voice leave the content empty.
        int type = myId.equals(msg.getSenderUserId()) ? 1 : 0;
        String content = "";

        if (msg.getContent() instanceof TextContent) {
            TextContent text = (TextContent) msg.getContent();
            // Example: extra "emoji" with text "[emoji:smile]" gives "[EMOJI]smile", cutting the
            // seven-character "[emoji:" prefix and the closing bracket. Emoji text in any other
            // form is kept as is.
            if ("emoji".equals(text.getExtra())) {
                String raw = text.getText();
                if (raw != null && raw.startsWith("[emoji:") && raw.endsWith("]")) {
                    content = "[EMOJI]" + raw.substring(7, raw.length() - 1);
                } else {
                    content = raw != null ? raw : "";
                }
            } else if ("wechat_id".equals(text.getExtra())) {
                // Text tagged wechat_id is always prefixed with [WECHAT], with an empty rest when
                // the text is null.
                String raw = text.getText();
                content = "[WECHAT]" + (raw != null ? raw : "");
            } else if (text.getText() != null) {
                content = text.getText();
            }

        } else if (msg.getContent() instanceof ImageContent) {
            // 优先使用 getUrl() 的地址，为空时回退到 getLocalPath()
            ImageContent image = (ImageContent) msg.getContent();
            String url = image.getUrl();
            if (url == null || url.isEmpty()) url = image.getLocalPath();
            content = "[IMAGE]" + (url != null ? url : "");
        } else if (msg.getContent() instanceof VoiceContent) {
            VoiceContent voice = (VoiceContent) msg.getContent();
            String url = voice.getUrl();
            if (url == null || url.isEmpty()) url = voice.getLocalPath();
            int duration = voice.getDuration();
            // Same form as the pending voice item. For example, url "v.amr" with a duration of 8 gives
            // "[VOICE]v.amr|8".
            content = "[VOICE]" + (url != null ? url : "") + "|" + duration;
        }

        // Uses the message's own timestamp, so a message with timestamp 0 gets an empty status
        // text.
        String statusText = formatTime(msg.getTimestamp());

        ChatAdapter.ChatMessage item = new ChatAdapter.ChatMessage(type, content);
        item.messageId  = msg.getMessageId();
        item.statusText = statusText;
        item.showStatus = true;
        // Carries the SDK read flag, which markAsRead also checks before sending receipts.
        item.read       = msg.isHasRead();
        return item;
    }

    /** 将时间戳格式化为：刚刚 / X分钟前 / HH:mm / 昨天 HH:mm / MM-dd HH:mm */
    public final String formatTime(long timestamp) {
        // Zero is treated as having no time, and gives an empty label.
        if (timestamp == 0) return "";
        Calendar msgCal = Calendar.getInstance();
        msgCal.setTimeInMillis(timestamp);
        Calendar now = Calendar.getInstance();
        // diffMs is in milliseconds, so the integer division by 60 000 below rounds down to whole
        // minutes.
        long diffMs  = now.getTimeInMillis() - timestamp;

        // Example: 30 000 ms ago gives 0 minutes and 刚刚, and 90 000 ms gives 1 and 1分钟前. A
        // timestamp in the future has a negative diff and also gives 刚刚.
        if (diffMs / 60_000 < 1) return "刚刚";
        if (diffMs / 60_000 < 60) return (diffMs / 60_000) + "分钟前";
        // From 60 minutes on, a message from today shows only the time, for example 09:05.
        if (isSameDay(msgCal, now))
            return String.format(Locale.getDefault(), "%02d:%02d",
                    msgCal.get(Calendar.HOUR_OF_DAY), msgCal.get(Calendar.MINUTE));
        // Yesterday is found by moving the current calendar back one day, and Calendar.add carries
        // that change across month and year boundaries.
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        if (isSameDay(msgCal, yesterday))
            return String.format(Locale.getDefault(), "昨天 %02d:%02d",
                    msgCal.get(Calendar.HOUR_OF_DAY), msgCal.get(Calendar.MINUTE));
        // Older messages show month, day and time. MONTH is zero-based in Calendar, hence the +1,
        // so 5 March at 14:07 gives 03-05 14:07.
        return String.format(Locale.getDefault(), "%02d-%02d %02d:%02d",
                msgCal.get(Calendar.MONTH) + 1, msgCal.get(Calendar.DAY_OF_MONTH),
                msgCal.get(Calendar.HOUR_OF_DAY), msgCal.get(Calendar.MINUTE));
    }

    /**
     * Compares both year and day of year, so the same date in different years is not treated as
     * the same day.
     */
    public final boolean isSameDay(Calendar a, Calendar b) {
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
                && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

}
