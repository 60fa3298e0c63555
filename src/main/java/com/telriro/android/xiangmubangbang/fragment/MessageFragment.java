/*
 * Connects the tab's views to a ConversationListViewModel. The view model reports list snapshots
 * and finished requests through a listener, and the fragment draws the list and stops the matching
 * refresh or load-more spinner. It refreshes whenever the tab becomes visible, whether by resume
 * or by being shown again. It calls watchConversation(TAG) when the view is created and
 * deleteConversation(TAG) before the view is destroyed, with the same tag in both calls.
 */
package com.telriro.android.xiangmubangbang.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.telriro.android.xiangmubangbang.activity.ImChatActivity;
import com.telriro.android.xiangmubangbang.activity.InteractionMessageListActivity;
import com.telriro.android.xiangmubangbang.activity.SystemMessageListActivity;
import com.telriro.android.xiangmubangbang.base.BaseFragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import app.adapter.ConversationListAdapter;
import app.binding.MessageFragmentBinding;
import app.imchat.ConversationListViewModel;
import chat.ConversationItem;

/**
 * The message tab of MainActivity: the entries to the system and interaction messages, and the IM
 * conversation list (newest first, a pinned one by its pin time), all of them or only those with
 * unread messages. A tap opens the chat; the service admin's conversation opens as the official
 * chat.
 */
public class MessageFragment extends BaseFragment<MessageFragmentBinding, ConversationListViewModel> {

    /**
     * Used as the key for both watchConversation and deleteConversation, so the two calls always
     * match.
     */
    public static final String TAG = "MessageFragment";

    /**
     * A new adapter is made in each onViewCreated, so a recreated view never shows the old view's
     * rows.
     */
    public ConversationListAdapter adapter;

    @Override
    public MessageFragmentBinding getBinding(LayoutInflater inflater, ViewGroup container) {
        return MessageFragmentBinding.inflate(inflater, container, false);
    }

    @Override
    public ConversationListViewModel createViewModel() {
        return new ConversationListViewModel();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.systemMessage.setOnClickListener(v ->
                startActivity(new Intent(mContext, SystemMessageListActivity.class)));
        binding.interactionMessage.setOnClickListener(v ->
                startActivity(new Intent(mContext, InteractionMessageListActivity.class)));

        adapter = new ConversationListAdapter();
        adapter.setOnItemClickListener(this::openChat);
        binding.list.setLayoutManager(new LinearLayoutManager(mContext));
        binding.list.setAdapter(adapter);

        // Checked sets filter mode 1 (only conversations with unread messages), unchecked sets 0
        // (all of them). notifyListChanged then lets onListChanged redraw the list under the new
        // mode.
        binding.unreadOnly.setOnCheckedChangeListener((button, checked) -> {
            mViewModel.setFilterMode(checked ? 1 : 0);
            mViewModel.notifyListChanged();
        });
        // Pull-down calls refresh and pull-up calls loadMore; each spinner stops only when
        // onRequestFinished reports that request.
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mViewModel.refresh();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mViewModel.loadMore();
            }
        });
        mViewModel.setListener(new ConversationListViewModel.ConversationListener() {
            @Override
            public void onListChanged(List<ConversationItem> list, boolean hasMore) {
                showConversations(list, hasMore);
            }

            @Override
            public void onRequestFinished(boolean isRefresh) {
                // A request can finish after the view is gone, so nothing is touched when binding
                // is null.
                if (binding == null) {
                    return;
                }
                // isRefresh picks the spinner to stop: a loadMore answer arrives with false and
                // calls finishLoadMore.
                if (isRefresh) {
                    binding.refreshLayout.finishRefresh();
                } else {
                    binding.refreshLayout.finishLoadMore();
                }
            }
        });
        // Messages that arrive or are read while the tab lives update the list.
        mViewModel.watchConversation(TAG);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A tab hidden by MainActivity skips this refresh; it refreshes through onHiddenChanged
        // when it is shown.
        if (!isHidden()) {
            mViewModel.refresh();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing the tab again reloads the list, so switching back to it always shows fresh
        // conversations.
        if (!hidden) {
            mViewModel.refresh();
        }
    }

    @Override
    public void onDestroyView() {
        // This undoes the watchConversation(TAG) call from onViewCreated, so each view that is
        // created gets one watch call and one delete call.
        mViewModel.deleteConversation(TAG);
        super.onDestroyView();
    }

    public final void showConversations(List<ConversationItem> list, boolean hasMore) {
        // A snapshot may arrive after the view is gone.
        if (binding == null) {
            return;
        }
        adapter.setItems(list);
        // An empty list shows the empty text. hasMore false marks no more data, so the footer
        // stops offering load-more.
        binding.emptyText.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        binding.refreshLayout.setNoMoreData(!hasMore);
    }

    public final void openChat(int position, ConversationItem item) {
        // item.admin is passed through so ImChatActivity can open the service admin's conversation
        // as the official chat.
        ImChatActivity.launch(mContext, item.conversationId, item.admin);
    }
}
