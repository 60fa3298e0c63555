/*
 * Builds the rows of a conversation list from Message2 records. buildSession takes the name and
 * subtitle from resolveDisplayInfo, the preview text from describeLastMessage and the ordering
 * time from getSortTime. It marks the conversation whose id equals the admin id stored in
 * preferences. Every call repeats the IM manager lookups and the preference read, because nothing
 * is cached. formatTime and sanitizeEmoji only shape display strings.
 */
package chat;

import android.text.TextUtils;

import model.AdSlot;
import model.ContentBody;
import model.Message2;
import model.FriendInfo;
import model.Message3;

import com.raldazo.im.model.UserInfo;
import com.telriro.android.xiangmubangbang.BaseApplication;

import content.ImageContent;
import content.TextContent;
import content.VoiceContent;

import app.im.JuggleIMManager;
import app.util.PrefsHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class ChatUtils {

    public static final String EMOJI_TAG_PREFIX = "[emoji:";

    /**
     * Zero or negative times give an empty string. The day check compares yyyyMMdd strings in the
     * device time zone. A time on the same calendar day prints as 今天 plus HH:mm. Any other day
     * prints MM-dd HH:mm without a year, so a date from last year shows only month and day.
     */
    public static String formatTime(long timeMillis) {
        if (timeMillis <= 0) {
            return "";
        }
        Date target = new Date(timeMillis);
        Date now = new Date();
        if (new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(target)
                .equals(new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(now))) {
            return "今天" + new SimpleDateFormat("HH:mm", Locale.CHINA).format(target);
        }
        return new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(target);
    }

    /**
     * Returns false for a null slot. Otherwise it compares the conversation id with the admin id
     * in preferences, using TextUtils.equals so that either value may be null.
     */
    public static boolean isAdminConversation(AdSlot adSlot) {
        if (adSlot == null) {
            return false;
        }
        String adminUserId = PrefsHelper.getInstance(BaseApplication.getContext())
                .getString("bangbang_im_service_admin_id", "");
        return TextUtils.equals(adminUserId, adSlot.getConversationId());
    }

    /**
     * Returns null when the message or its conversation is missing. Otherwise it falls back to the
     * conversation id when the resolved name is empty.
     */
    public static ConversationItem buildSession(Message2 message) {
        if (message == null || message.getConversation() == null) {
            return null;
        }
        AdSlot adSlot = message.getConversation();
        String id = adSlot.getConversationId();
        DisplayInfo displayInfo = resolveDisplayInfo(message);
        long sortTime = getSortTime(message);
        return new ConversationItem(
                adSlot.getConversationType(),
                id,
                TextUtils.isEmpty(DisplayInfo.getName(displayInfo)) ? id : DisplayInfo.getName(displayInfo),
                DisplayInfo.getSubtitle(displayInfo),
                describeLastMessage(message),
                sortTime,
                message.getUnreadCount(),
                message.isTop(),
                message.isMute(),
                isAdminConversation(adSlot)
        );
    }

    /**
     * Only a string that both starts with the tag prefix and ends with "]" is masked. For example,
     * "[emoji:smile]" becomes "[表情]", while "hi [emoji:smile]" is returned unchanged. Null or
     * empty input gives "".
     */
    public static String sanitizeEmoji(String rawText) {
        if (TextUtils.isEmpty(rawText)) {
            return "";
        }
        return rawText.startsWith(EMOJI_TAG_PREFIX) && rawText.endsWith("]") ? "[表情]" : rawText;
    }

    /**
     * Checks in a fixed order: a draft wins over the last message, then known content types, then
     * the digest in brackets. For example, a digest "file" gives "[file]". The message itself must
     * not be null.
     */
    public static String describeLastMessage(Message2 message) {
        if (!TextUtils.isEmpty(message.getDraft())) {
            return "[草稿] " + message.getDraft();
        }
        Message3 lastMessage = message.getLastMessage();
        if (lastMessage == null) {
            return "";
        }
        ContentBody contentBody = lastMessage.getContent();
        if (contentBody instanceof TextContent) {
            return sanitizeEmoji(((TextContent) contentBody).getText());
        }
        if (contentBody instanceof ImageContent) {
            return "[图片]";
        }
        if (contentBody instanceof VoiceContent) {
            return "[语音]";
        }
        String digest = lastMessage.getDigest();
        if (TextUtils.isEmpty(digest)) {
            return "[消息]";
        }
        return "[" + digest + "]";
    }

    /**
     * PRIVATE conversations look up user info and every other type looks up friend info, both
     * keyed by the conversation id. An empty name falls back to the id. When the lookup returns
     * null, the result is the id with an empty subtitle. The subtitle carries the portrait value.
     */
    public static DisplayInfo resolveDisplayInfo(Message2 message) {
        AdSlot adSlot = message.getConversation();
        if (adSlot == null) {
            return new DisplayInfo("", "");
        }
        if (adSlot.getConversationType() == AdSlot.ConversationType.PRIVATE) {
            UserInfo userInfo = JuggleIMManager.getInstance().getUserInfo(adSlot.getConversationId());
            if (userInfo != null) {
                return new DisplayInfo(
                        TextUtils.isEmpty(userInfo.getUserName()) ? adSlot.getConversationId() : userInfo.getUserName(),
                        TextUtils.isEmpty(userInfo.getPortrait()) ? "" : userInfo.getPortrait()
                );
            }
        } else {
            FriendInfo friendInfo = JuggleIMManager.getInstance().getFriendInfo(adSlot.getConversationId());
            if (friendInfo != null) {
                return new DisplayInfo(
                        TextUtils.isEmpty(friendInfo.getName()) ? adSlot.getConversationId() : friendInfo.getName(),
                        TextUtils.isEmpty(friendInfo.getPortrait()) ? "" : friendInfo.getPortrait()
                );
            }
        }
        return new DisplayInfo(adSlot.getConversationId(), "");
    }

    /**
     * A pinned conversation sorts by its top time only when that time is positive. For example,
     * isTop with topTime 0 falls back to getSortTime.
     */
    public static long getSortTime(Message2 message) {
        if (message.isTop() && message.getTopTime() > 0) {
            return message.getTopTime();
        }
        return message.getSortTime();
    }

    /**
     * Immutable name and subtitle pair. Its static getters read the fields directly, so callers
     * must pass a non-null instance.
     */
    public static final class DisplayInfo {
        public final String name;
        public final String subtitle;

        public DisplayInfo(String name, String subtitle) {
            this.name = name;
            this.subtitle = subtitle;
        }

        public static String getName(DisplayInfo info) {
            return info.name;
        }

        public static String getSubtitle(DisplayInfo info) {
            return info.subtitle;
        }
    }
}
