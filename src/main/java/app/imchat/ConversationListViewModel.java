/*
 * Keeps an in-memory, deduplicated, time-sorted list of IM conversations and pushes snapshots of
 * it to one listener on the main thread. Paging goes through loadConversations to a single-thread
 * executor, which asks JuggleIMManager for PAGE_SIZE entries older than a cursor. Add, update and
 * delete callbacks from watched conversations change the same list. Each change ends in
 * notifyListChanged. Request completion is reported separately through onRequestFinished. cancel
 * stops the executor and drops the listener.
 */
package app.imchat;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.im.JuggleIMManager;
import chat.ChatUtils;
import chat.ConversationItem;
import connection.ConnectionManager;
import model.AdSlot;
import model.Message2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ConversationListViewModel extends BaseRepository {

    /**
     * Serves as both the fetch count and the hasMore threshold, so a page of exactly 50 is taken
     * to mean more may follow.
     */
    public static final int PAGE_SIZE = 50;

    /**
     * Both callbacks are invoked on the main thread through mainHandler.
     */
    public interface ConversationListener {
        void onListChanged(List<ConversationItem> list, boolean hasMore);
        void onRequestFinished(boolean isRefresh);
    }

    // ========== 成员变量 ==========
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Shared by the executor thread and IM callbacks. Each read or write goes through
     * synchronized(conversations), and sortConversations expects its caller to already hold that
     * lock.
     */
    public final List<Message2> conversations = new ArrayList<>();

    public ConversationListener listener;
    // 为 1 时只展示未读数大于 0 的会话
    public int filterMode;
    /**
     * The sort time the next older page starts from; 0 starts from the newest.
     */
    public long cursor;
    /**
     * Starts true so the first loadMore can fetch; reset sets it to false.
     */
    public boolean hasMore = true;
    /**
     * Set before a fetch is queued and cleared in the fetch's finally block, so a load request
     * made meanwhile only reports finished.
     */
    public boolean loading;

    // 会话数据监听
    public final JuggleIMManager.ConversationListener dataListener = new JuggleIMManager.ConversationListener() {
        // Added and updated conversations share one merge, so an update replaces the stored entry
        // with the same type and ID.
        @Override
        public void onConversationsAdded(List<Message2> list) {
            mergeConversations(list);
        }

        @Override
        public void onConversationsUpdated(List<Message2> list) {
            mergeConversations(list);
        }

        @Override
        public void onConversationsDeleted(List<Message2> list) {
            removeConversations(list);
        }

        // The total itself is not stored; the snapshot is rebuilt so unread counts and the
        // unread-only filter pick up the change.
        @Override
        public void onTotalUnreadChanged(int totalUnread) {
            notifyListChanged();
        }
    };

    // ========== 初始化与设置 ==========
    public void setListener(ConversationListener l) {
        this.listener = l;
    }

    public void setFilterMode(int filterMode) {
        // Takes effect at the next notifyListChanged and does not rebuild the list by itself.
        this.filterMode = filterMode;
    }

    // ========== 重置 ==========
    public void reset() {
        loading = false;
        cursor = 0;
        // After reset, loadMore only reports finished until a refresh fetches a page again.
        hasMore = false;
        synchronized (conversations) {
            conversations.clear();
        }
        notifyListChanged();
    }


    // ========== 监听 ==========
    public void watchConversation(String conversationId) {
        // The same dataListener is registered for every watched conversation, so they all feed one
        // list.
        JuggleIMManager.getInstance().addConversationListener(conversationId, dataListener);
    }

    public void deleteConversation(String targetId) {
        // Only detaches the listener for targetId through the manager; the entry stays in the
        // local list until a delete callback removes it.
        JuggleIMManager.getInstance().removeConversationListener(targetId);
    }


    // ========== 数据请求 ==========
    public void refresh() {
        loadConversations(true);
    }

    public void loadMore() {
        // When no further page exists or a fetch is running, the caller still gets
        // onRequestFinished.
        if (hasMore && !loading) {
            loadConversations(false);
        } else {
            postRequestFinished(false);
        }
    }


    // ========== 数据加载与更新 ==========
    public final void loadConversations(boolean refresh) {
        if (loading) {
            postRequestFinished(refresh);
            return;
        }
        loading = true;
        // The start cursor is captured here, so a refresh starts from the newest entries whatever
        // the stored cursor holds.
        long startCursor = refresh ? 0L : cursor;
        executor.execute(() -> fetchConversations(startCursor, refresh));
    }

    public final void fetchConversations(long cursor, boolean refresh) {
        try {
            List<Message2> fetched =
                    JuggleIMManager.getInstance().getMessages(PAGE_SIZE, cursor,
                            ConnectionManager.MessageDirection.OLDER);
            // A null result counts as an empty page, which ends paging and keeps the cursor where
            // it was.
            if (fetched == null) {
                fetched = Collections.emptyList();
            }
            // A refresh replaces the whole list, dropping entries that arrived through callbacks;
            // later pages are merged so duplicates collapse by key.
            if (refresh) {
                synchronized (conversations) {
                    conversations.clear();
                    conversations.addAll(fetched);
                    sortConversations();
                }
            } else {
                mergeConversations(fetched);
            }
            hasMore = fetched.size() >= PAGE_SIZE;
            if (!fetched.isEmpty()) {
                // The next page starts just below the last fetched sort time: a last sortTime of
                // 1000 gives a cursor of 999, and a sortTime of 0 clamps to 0 instead of -1.
                this.cursor = Math.max(0L, fetched.get(fetched.size() - 1).getSortTime() - 1);
            } else {
                this.cursor = cursor;
            }
        } catch (Exception e) {
            // On failure, hasMore and cursor keep their earlier values.
            Log.e("ConvListVM", "getConversationInfoList failed", e);
        } finally {
            // Runs whether the fetch succeeds or throws, so loading is cleared and both listener
            // callbacks are posted either way.
            loading = false;
            notifyListChanged();
            postRequestFinished(refresh);
        }
    }

    // 按会话类型与会话 ID 去重合并，并排序
    public final void mergeConversations(List<Message2> list) {
        // A null or empty batch changes nothing but still pushes a snapshot.
        if (list == null || list.isEmpty()) {
            notifyListChanged();
            return;
        }
        synchronized (conversations) {
            // Existing entries go in first and incoming ones second, so an incoming entry replaces
            // the stored one with the same key; the stable sort afterwards keeps this order only
            // among equal keys.
            Map<String, Message2> map = new LinkedHashMap<>();
            for (Message2 item : conversations) {
                map.put(conversationKey(item), item);
            }
            for (Message2 item : list) {
                map.put(conversationKey(item), item);
            }
            conversations.clear();
            conversations.addAll(map.values());
            sortConversations();
        }
        notifyListChanged();
    }

    /**
     * 排序时间：置顶且置顶时间大于 0 时取置顶时间，否则取 {@link Message2#getSortTime()}。
     */
    public final long sortKey(Message2 item) {
        // A pinned item with topTime 5000 and sortTime 9000 sorts by 5000; an unpinned item, or a
        // pinned one with topTime 0, uses sortTime.
        if (item.isTop() && item.getTopTime() > 0L) {
            return item.getTopTime();
        }
        return item.getSortTime();
    }

    public final void sortConversations() {
        // Comparing t2 against t1 puts larger keys first; null entries get a key of 0.
        conversations.sort(new Comparator<Message2>() {
            @Override
            public int compare(Message2 o1, Message2 o2) {
                long t1 = o1 == null ? 0 : sortKey(o1);
                long t2 = o2 == null ? 0 : sortKey(o2);
                return Long.compare(t2, t1);
            }
        });
    }

    public final String conversationKey(Message2 item) {
        // Items without a conversation all get the same fallback key, so a merge collapses them
        // into one entry.
        if (item == null || item.getConversation() == null) {
            return "";
        }
        AdSlot slot = item.getConversation();
        // The key joins the enum name and the ID, so equal IDs of different conversation types
        // stay separate.
        return slot.getConversationType().name() + "_" + slot.getConversationId();
    }

    public final void removeConversations(List<Message2> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        synchronized (conversations) {
            for (Message2 item : list) {
                String key = conversationKey(item);
                // Walks backwards so removing index i does not shift entries not yet checked;
                // every match for the key is removed.
                for (int i = conversations.size() - 1; i >= 0; i--) {
                    Message2 exist = conversations.get(i);
                    if (key.equals(conversationKey(exist))) {
                        conversations.remove(i);
                    }
                }
            }
        }
        notifyListChanged();
    }

    // ========== 列表通知 ==========
    // 在调用线程组装 ConversationItem 快照，再回主线程通知
    public final void notifyListChanged() {
        // The snapshot is a fresh list, so the main thread never iterates conversations itself.
        List<ConversationItem> snapshot = new ArrayList<>();
        synchronized (conversations) {
            for (Message2 info : conversations) {
                if (info == null || info.getConversation() == null) {
                    continue;
                }
                // With filterMode 1, entries with an unread count of zero or less are left out of
                // the snapshot but stay in conversations.
                if (filterMode == 1 && info.getUnreadCount() <= 0) {
                    continue;
                }
                ConversationItem item = ChatUtils.buildSession(info);
                // Entries for which buildSession returns null are skipped.
                if (item != null) {
                    snapshot.add(item);
                }
            }
        }
        final List<ConversationItem> result = snapshot;
        mainHandler.post(() -> dispatchListChanged(result));
    }

    public final void dispatchListChanged(List<ConversationItem> list) {
        // The listener is read once into a local variable so a cancel cannot null it between the
        // check and the call. hasMore is read at dispatch time, not when the snapshot was built.
        ConversationListener l = listener;
        if (l != null) {
            l.onListChanged(list, hasMore);
        }
    }

    public final void dispatchRequestFinished(boolean isRefresh) {
        ConversationListener l = listener;
        if (l != null) {
            l.onRequestFinished(isRefresh);
        }
    }

    public final void postRequestFinished(boolean isRefresh) {
        mainHandler.post(() -> dispatchRequestFinished(isRefresh));
    }

    @Override
    public void cancel() {
        super.cancel();
        // Runnables already posted to mainHandler still run after this, but they find the listener
        // null and do nothing.
        executor.shutdownNow();
        listener = null;
    }
}
