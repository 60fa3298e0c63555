/*
 * Shows another user's profile header and resource list, and drives one action button that either
 * requests that user's contact card or opens a private IM chat with them. onCreate registers IM
 * connection and ready listeners, wires the refresh layout and button, then loadResources fetches
 * the profile; bindUserInfo fills the header, derives imUserId and starts refreshChatStatus. The
 * contacted and chatReady fields feed updateChatButton, which picks the button label.
 * ensureImLoginThen gates chat on app login, stored IM credentials, connection and readiness, then
 * verifies the target through fetchImUserInfo before running the success callback.
 */
package com.telriro.android.xiangmubangbang.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.ResourceTimeAdapter;
import app.binding.MineFragmentBinding3;
import app.helper.LoginStatusHelper;
import app.helper.ThemeColorHelper;
import app.im.ImBootstrapper;
import app.im.JuggleIMManager;
import app.imchat.UserResourceViewModel;
import app.util.ImageLoader;
import app.util.Logger;
import app.util.NetworkUtils;
import app.util.PrefsHelper;
import app.util.ScreenUtils;
import app.util.StringUtils;
import app.util.TextViewUtils;
import app.util.ToastUtils;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.telriro.android.xiangmubangbang.BaseApplication;
import com.telriro.android.xiangmubangbang.R;
import com.telriro.android.xiangmubangbang.base.BaseActivity;
import com.telriro.android.xiangmubangbang.model.responsedto.ContactUserResponse;
import com.telriro.android.xiangmubangbang.model.responsedto.ImUserInfoResponse;
import com.telriro.android.xiangmubangbang.model.responsedto.UserResourceListResponse;

import connection.ConnectionManager;

import dialog.ContactInfoDialog;
import dialog.ContactPayServiceDialog;
import dialog.DialogHelper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import adapter.BaseRecyclerAdapter;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import model.EventBus2;
import model.TypedItem;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import app.util.Analytics;

import java.util.List;

public class PersonalHomepageActivity extends BaseActivity<MineFragmentBinding3, UserResourceViewModel> {
    /**
     * Keys under which the listeners are registered in onCreate; onDestroy removes them by the
     * same keys.
     */
    public static final String PRIVATE_CHAT_CONNECTION_KEY = "PersonalHomepageActivity_private_chat_connection";
    public static final String PRIVATE_CHAT_READY_KEY = "PersonalHomepageActivity_private_chat_ready";
    public static final String TAG = "PersonalHomepageActivity";

    public static final String RELEASE_USER_ID_EXTRA = "release_user_id";

    /**
     * Read from the intent extra; a missing value becomes an empty string before each request.
     */
    public String releaseUserId;
    public ResourceTimeAdapter resourceAdapter;
    /**
     * Set from the server's contacted flag in bindUserInfo and set to true after a contact card is
     * shown; it decides which label updateChatButton uses.
     */
    public boolean contacted = false;
    public String otherUserId;
    /**
     * Stays empty until bindUserInfo sees user equity, then becomes "user_" plus the numeric id.
     * While empty, openChat fails at once and refreshChatStatus returns early.
     */
    public String imUserId = "";
    /**
     * True only after ensureImLoginThen succeeds through onChatReady; every refreshChatStatus
     * resets it to false first.
     */
    public boolean chatReady = false;
    /**
     * Held in fields so the same listener instances stay registered for the activity's lifetime.
     */
    public final JuggleIMManager.ConnectionListener connectionListener = state -> onConnectionStateChanged(state);
    public final JuggleIMManager.ReadyListener readyListener = this::refreshChatStatus;

    /**
     * Status 0 enables pull-to-refresh and any other value disables it; the only caller passes 0.
     */
    private void updateRefreshState(int status) {
        if (status == 0) {
            binding.refreshLayout.setEnableRefresh(true);
        } else {
            binding.refreshLayout.setEnableRefresh(false);
        }
    }

    /**
     * Offline, the no-network view is shown and any running refresh or load-more animation is
     * stopped, and no request is sent.
     */
    private void loadResources() {
        if (!NetworkUtils.isNetworkConnected(context)) {
            showNoNetView(context, resourceAdapter);
            binding.refreshLayout.finishRefresh();
            binding.refreshLayout.finishLoadMore();
            binding.refreshLayout.setNoMoreData(false);
            return;
        }
        clearEmptyView(resourceAdapter);
        showLoading();

        // Only a successful response with non-null data binds the header and list; endRefresh runs
        // in both callbacks so the spinner stops on failure or null data too.
        viewModel.getUserResources(StringUtils.nullToEmpty(releaseUserId), response -> {
            closeLoading();
            if (viewModel.isSuccess(response)) {
                UserResourceListResponse.Data data = response.getData();
                if (data != null) {
                    bindUserInfo(data);
                    updateRefreshState(0);
                    checkShowEmptyView(1, data.getResource_list(), resourceAdapter);
                }
            }
            endRefresh();
        }, error -> {
            Logger.error(TAG, error + "");
            closeLoading();
            endRefresh();
        });
    }

    private void initResourceList() {
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        resourceAdapter = new ResourceTimeAdapter();
        resourceAdapter.setOnItemClickListener(new BaseRecyclerAdapter.ItemClickListener<UserResourceListResponse.Data.ResourceInfo>() {
            @Override
            public void onItemClick(@NonNull BaseRecyclerAdapter<UserResourceListResponse.Data.ResourceInfo, ?> adapter,
                                    @NonNull View view, int position) {
                UserResourceListResponse.Data.ResourceInfo resourceInfo = adapter.getItem(position);
                // A null item at the clicked position is logged and the click is ignored.
                if (resourceInfo == null) {
                    Logger.error(TAG, "resourceInfo is null.");
                    return;
                }
                openResourceDetail(resourceInfo.getId());
            }
        });
        binding.recyclerView.setAdapter(resourceAdapter);
    }

    /**
     * Any throwable from finishing the animations is logged instead of propagating out of the
     * request callbacks.
     */
    private void endRefresh() {
        try {
            binding.refreshLayout.finishRefresh();
            binding.refreshLayout.finishLoadMore();
        } catch (Throwable t) {
            Logger.warn(TAG, "onRefreshEnd: " + t);
        }
    }

    private void clearResourceSelection() {
        resourceAdapter.setSelectedItem(null);
    }

    /**
     * 确保 IM 已登录且连接就绪，并校验对方 IM 账号后再执行回调，否则执行失败回调
     */
    public final void ensureImLoginThen(String targetId, @NonNull Runnable onReady, @NonNull Runnable onFailed) {
        // Checks run in order: app login, non-empty target id, then stored IM credentials; each
        // failure runs onFailed and stops.
        if (!LoginStatusHelper.getInstance().isLoggedIn()) {
            onFailed.run();
            return;
        }
        if (TextUtils.isEmpty(targetId)) {
            onFailed.run();
            return;
        }
        // With stored credentials but no connection, a connect is started and the caller fails
        // now; success arrives later, because the CONNECTED and ready listeners call
        // refreshChatStatus, which repeats this check.
        if (isImLoggedIn()) {
            String imToken = PrefsHelper.getInstance(context).getString("bangbang_im_token", "");
            if (!JuggleIMManager.getInstance().isConnected()) {
                JuggleIMManager.getInstance().connect(imToken);
                onFailed.run();
            } else if (!JuggleIMManager.getInstance().isReady()) {
                onFailed.run();
            } else {
                verifyAndChat(targetId, onReady, onFailed);
            }
            return;
        }

        // Without stored credentials the IM login is bootstrapped first, and onSuccess reruns the
        // same connection and readiness checks.
        ImBootstrapper.getInstance().bootstrap(new ImBootstrapper.ImLoginListener() {
            @Override
            public void onSuccess() {
                if (isImLoggedIn()) {
                    PrefsHelper prefsHelper = PrefsHelper.getInstance(context);
                    String imToken = prefsHelper.getString("bangbang_im_token", "");
                    if (!JuggleIMManager.getInstance().isConnected()) {
                        JuggleIMManager.getInstance().connect(imToken);
                        onFailed.run();
                    } else if (!JuggleIMManager.getInstance().isReady()) {
                        onFailed.run();
                    } else {
                        verifyAndChat(targetId, onReady, onFailed);
                    }
                } else {
                    onFailed.run();
                }
            }

            @Override
            public void onFailure() {
                onFailed.run();
            }
        });
    }

    /**
     * The throwable is ignored; any error just runs the failure callback.
     */
    public static void runOnError(Runnable onFailed, Throwable throwable) throws Throwable {
        onFailed.run();
    }

    public final void verifyAndChat(String targetId, @NonNull Runnable onSuccess, @NonNull Runnable onFailed) {
        // The target counts as verified only when the lookup succeeds and returns data with a
        // non-empty user id.
        viewModel.fetchImUserInfo(targetId, response -> onUserVerified(onSuccess, onFailed, response), error -> runOnError(onFailed, error));
    }

    public final void onUserVerified(Runnable onSuccess, Runnable onFailed, ImUserInfoResponse response) throws Throwable {
        if (viewModel.isSuccess(response) && response.getData() != null && !TextUtils.isEmpty(response.getData().getUserId())) {
            onSuccess.run();
        } else {
            onFailed.run();
        }
    }

    /**
     * 请求查看联系方式
     */
    public final void loadContactCard() {
        // The -1 is passed through as is; the response code picks the branch.
        viewModel.fetchContactUser(StringUtils.nullToEmpty(releaseUserId), -1, response -> {
            if (viewModel.isSuccess(response)) {
                showContactDialog(response.getData());
            } else if (response.getCode() == 62007) {
                DialogHelper.showContactQuotaDialog(context, result -> {
                    startActivity(new Intent(context, VIPCenterUserActivity.class));
                });
            } else if (response.getCode() == 62015) {
                ToastUtils.showToast(response.getMsg());
                openEditBasicInfo();
            } else {
                ToastUtils.showToast(response.getMsg());
            }
        }, error -> { });
    }

    /**
     * onFailure may be null. An empty imUserId also clears chatReady so the label stops offering
     * chat.
     */
    public final void openChat(@Nullable Runnable onFailure) {
        if (TextUtils.isEmpty(imUserId)) {
            chatReady = false;
            updateChatButton();
            if (onFailure != null) {
                onFailure.run();
            }
            return;
        }
        PrefsHelper prefsHelper = PrefsHelper.getInstance(context);
        String imToken = prefsHelper.getString("bangbang_im_token", "");
        String savedImUserId = prefsHelper.getString("bangbang_im_user_id", "");
        // Fast path: with stored credentials and a connected, ready client, the chat opens without
        // verifying the target again.
        if (!TextUtils.isEmpty(imToken) && !TextUtils.isEmpty(savedImUserId) && JuggleIMManager.getInstance().isConnected() && JuggleIMManager.getInstance().isReady()) {
            openImChat();
            return;
        }
        // From the button, onFailure is loadContactCard, so a failed chat attempt falls back to
        // the contact card.
        ensureImLoginThen(imUserId, this::openImChat, () -> onChatFailed(onFailure));
    }

    public final void openImChat() {
        ImChatActivity.launch(context, imUserId, false);
    }

    public final void onChatFailed(Runnable onFailure) {
        chatReady = false;
        updateChatButton();
        if (onFailure != null) {
            onFailure.run();
        }
    }

    /**
     * The label is reset to its non-chat form before the asynchronous check, so a stale chat label
     * is never shown while it runs.
     */
    public final void refreshChatStatus() {
        chatReady = false;
        updateChatButton();
        if (TextUtils.isEmpty(imUserId) || !LoginStatusHelper.getInstance().isLoggedIn()) {
            return;
        }
        ensureImLoginThen(imUserId, this::onChatReady, this::onChatNotReady);
    }

    public final void onChatReady() {
        chatReady = true;
        updateChatButton();
    }

    public final void onChatNotReady() {
        chatReady = false;
        updateChatButton();
    }

    /**
     * A null payload only shows a toast and leaves contacted unchanged; otherwise contacted
     * becomes true, the label updates and an event of type 1 is posted.
     */
    public final void showContactDialog(ContactUserResponse.Data userData) {
        if (userData == null) {
            ToastUtils.showToast("服务器异常，请重试");
            return;
        }
        Analytics.trackEvent("success_contact", "state_resource");
        contacted = true;
        updateChatButton();
        EventBus2.post(new TypedItem(1, "Look contact success and update mine."));

        // Contact mode 1 goes through contactWechat, and chat opens afterwards only if the
        // callback reports not added and chat is enabled; any other mode shows ContactInfoDialog,
        // told whether chat is enabled.
        if (userData.getContactMode() == 1) {
            contactWechat(userData, viewModel, isAddWechat -> {
                if (!isAddWechat && isChatEnabled()) {
                    openChat(null);
                }
            });
        } else {
            ContactInfoDialog dialog = new ContactInfoDialog(context, userData, isChatEnabled());
            dialog.show();
            dialog.setListener(new ContactInfoDialog.ContactActionListener() {
                @Override
                public void onPrimaryAction() {
                    openChat(null);
                }

                @Override
                public void onSecondaryAction() {
                    // Dialog actions stay disabled until the contactWechat callback fires, so the
                    // action cannot be started twice.
                    dialog.setActionEnabled(false);
                    contactWechat(userData, viewModel, isAddWechat -> {
                        dialog.setActionEnabled(true);
                    });
                }

                @Override
                public void onCloseClick() {
                    showFeedbackDialog(context, otherUserId, -1, viewModel);
                }

                @Override
                public void onQrCodeLongClick(String imageUrl) {
                    DialogHelper.showSaveImageDialog(context, imageUrl);
                }
            });
        }
    }

    /**
     * Both conditions are needed: a ready client is useless without a target id, and vice versa.
     */
    public final boolean isChatEnabled() {
        return chatReady && !TextUtils.isEmpty(imUserId);
    }

    /**
     * Three labels: not contacted asks to view the contact; contacted with chat enabled offers a
     * private chat; contacted without chat shows the already-viewed label. Nothing happens before
     * binding exists.
     */
    public final void updateChatButton() {
        if (binding != null && binding.button != null) {
            if (contacted) {
                if (isChatEnabled()) {
                    binding.button.setText("私信沟通");
                } else {
                    binding.button.setText("查看联系方式（已查看）");
                }
            } else {
                binding.button.setText("查看联系方式");
            }
        }
    }

    /**
     * Checks only the stored IM token and own IM user id, not connection state; the local imUserId
     * shadows the field and is the signed-in user's id, not the target's.
     */
    public final boolean isImLoggedIn() {
        PrefsHelper prefsHelper = PrefsHelper.getInstance(context);
        String imToken = prefsHelper.getString("bangbang_im_token", "");
        String imUserId = prefsHelper.getString("bangbang_im_user_id", "");
        return !TextUtils.isEmpty(imToken) && !TextUtils.isEmpty(imUserId);
    }

    /**
     * CONNECTED reruns the chat check; DISCONNECTED and FAILURE mark chat unavailable without
     * reconnecting. Any other state leaves chatReady as it is.
     */
    public final void onConnectionStateChanged(ConnectionManager.ConnectionState state) {
        if (state == ConnectionManager.ConnectionState.CONNECTED) {
            refreshChatStatus();
        } else if (state == ConnectionManager.ConnectionState.DISCONNECTED
            || state == ConnectionManager.ConnectionState.FAILURE) {
            onChatNotReady();
        }
    }

    public final void showContactCardTips() {
        // A stored card count of 0 opens the quota dialog. Otherwise the pay-service dialog is
        // shown; confirming loads the card and stores the "next" choice, which the button reads to
        // skip this dialog later.
        int cardCount = PrefsHelper.getInstance(BaseApplication.getAppContext()).getInt("bangbang_contact_card_count", 0);
        if (cardCount == 0) {
            DialogHelper.showContactQuotaDialog(context, result -> {
                startActivity(new Intent(context, VIPCenterUserActivity.class));
            });
        } else {
            ContactPayServiceDialog payServiceDialog = new ContactPayServiceDialog(context);
            payServiceDialog.show();
            payServiceDialog.setListener(next -> {
                loadContactCard();
                PrefsHelper.getInstance(context).putBoolean("bangbang_show_tips_next", next);
            });
        }
    }

    /**
     * The request code is matched in onActivityResult. The enter and exit animations are
     * overridden right after starting.
     */
    public final void openEditBasicInfo() {
        // The request code is matched in onActivityResult. The enter and exit animations are
        // overridden right after starting.
        startActivityForResult(new Intent(context, DialogEditBasicInfoActivity.class), DialogEditBasicInfoActivity.REQUEST_CODE_EDIT);
        overridePendingTransition(R.anim.m, R.anim.f);
    }

    /**
     * Header fields fall back to empty text. For one's own profile the button is hidden and no
     * chat check runs; the label is refreshed in both cases.
     */
    public final void bindUserInfo(UserResourceListResponse.Data data) {
        UserResourceListResponse.Data.UserInfo userInfo = data.getUser_info();
        if (userInfo != null) {
            ImageLoader.loadWithPlaceholder(userInfo.getHead_pic(), binding.userInfo.avatarImage);
            binding.userInfo.nicknameText.setText(StringUtils.nullToEmpty(userInfo.getNickname()));
            binding.userInfo.companyText.setText(StringUtils.nullToEmpty(userInfo.getCompany()));
            binding.userInfo.positionText.setText("·" + StringUtils.nullToEmpty(userInfo.getPosition()));
            binding.userInfo.authIcon.setVisibility(userInfo.isCloud_auth() ? View.VISIBLE : View.INVISIBLE);
            UserResourceListResponse.Data.UserInfo.UserEquity userEquity = userInfo.getUser_equity();
            if (userEquity != null) {
                // For user_id 42 this yields otherUserId "42" and imUserId "user_42", the id used
                // for IM lookups and the chat screen.
                otherUserId = String.valueOf(userEquity.getUser_id());
                imUserId = "user_" + userEquity.getUser_id();
                binding.userInfo.nicknameText.setTextColor(ThemeColorHelper.getThemeColor(context, userEquity.getIs_svip(), userEquity.getIs_vip()));
                // SVIP takes precedence over VIP; neither clears the icon with resource 0.
                if (userEquity.getIs_svip() == 1) {
                    binding.userInfo.vipIcon.setImageResource(R.drawable.D5);
                } else if (userEquity.getIs_vip() == 1) {
                    binding.userInfo.vipIcon.setImageResource(R.drawable.L5);
                } else {
                    binding.userInfo.vipIcon.setImageResource(0);
                }
            }
            binding.button.setVisibility(userInfo.getIs_oneself() == 1 ? View.GONE : View.VISIBLE);
            contacted = userInfo.isIs_contacted();
            if (userInfo.getIs_oneself() != 1) {
                refreshChatStatus();
            }
            updateChatButton();
        }
        List<UserResourceListResponse.Data.ResourceInfo> list = data.getResource_list();
        if (list != null) {
            // A null list leaves the adapter's current items in place.
            resourceAdapter.submitList(list);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_CODE_EDITED from the edit screen counts. When the edit succeeded, the button
        // is clicked again so the contact flow is retried.
        if (requestCode == DialogEditBasicInfoActivity.REQUEST_CODE_EDIT
                && resultCode == DialogEditBasicInfoActivity.RESULT_CODE_EDITED) {
            if (data == null) {
                Logger.error(TAG, "second data is null.");
                return;
            }
            // A missing extra reads as false, so no retry happens.
            boolean isEditResult = data.getBooleanExtra("info_edit_result", false);
            Logger.info(TAG, "isEditResult is " + isEditResult);
            if (isEditResult) {
                if (binding.button != null) {
                    binding.button.performClick();
                }
            }
        }
    }

    @Override
    public UserResourceViewModel createViewModel() {
        return new UserResourceViewModel();
    }

    @Override
    public MineFragmentBinding3 createBinding() {
        return MineFragmentBinding3.inflate(getLayoutInflater());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here pairs with removal in onDestroy; the listeners rerun or clear the chat
        // check when the IM connection changes.
        JuggleIMManager.getInstance().addConnectionListener(PRIVATE_CHAT_CONNECTION_KEY, connectionListener);
        JuggleIMManager.getInstance().addReadyListener(PRIVATE_CHAT_READY_KEY, readyListener);
        setupStatusBar(this, binding.headerView);

        releaseUserId = getIntent().getStringExtra(RELEASE_USER_ID_EXTRA);

        binding.toolbar.setOnCloseClickListener(this::finish);
        binding.userInfo.editButton.setVisibility(View.INVISIBLE);

        // The background image is made 20dp, converted to pixels, taller than the measured shadow
        // layout.
        int height = TextViewUtils.getViewHeight(binding.shadowLayout);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.imageView.getLayoutParams();
        layoutParams.height = height + ScreenUtils.dp2px(context, 20.0F);
        binding.imageView.setLayoutParams(layoutParams);

        // Load-more is disabled and its listener does nothing; only pull-to-refresh reloads the
        // data.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> loadResources());
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }
        });

        binding.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackInstrument.trackViewOnClick(v);
                // Profile gate: a sex of 0 (the default) or an empty age sends the user to the
                // edit screen first; a successful edit re-clicks this button.
                int sex = PrefsHelper.getInstance(context).getInt("bangbang_user_sex", 0);
                Logger.silent(TAG, "click userSex is " + sex);
                if (sex == 0) {
                    ToastUtils.showToast("请先完善性别信息");
                    openEditBasicInfo();
                    return;
                }
                String age = PrefsHelper.getInstance(context).getString("bangbang_user_age", "");
                Logger.silent(TAG, "click userAge is " + age);
                if (TextUtils.isEmpty(age)) {
                    ToastUtils.showToast("请先完善年龄阶段信息");
                    openEditBasicInfo();
                    return;
                }
                // Contacted with chat enabled tries chat and falls back to the card; contacted
                // without chat reloads the card; first contact shows the tips dialog unless the
                // user chose to skip it.
                if (contacted && isChatEnabled()) {
                    openChat(PersonalHomepageActivity.this::loadContactCard);
                } else if (contacted) {
                    loadContactCard();
                } else {
                    boolean showTipsNext = PrefsHelper.getInstance(context).getBoolean("bangbang_show_tips_next", false);
                    if (showTipsNext) {
                        loadContactCard();
                    } else {
                        showContactCardTips();
                    }
                }
            }
        });

        initResourceList();
        // initResourceList must run first, because loadResources and bindUserInfo use
        // resourceAdapter.
        loadResources();
    }

    @Override
    public void onDestroy() {
        // Listeners are removed before super.onDestroy so the IM manager no longer calls back into
        // this activity.
        JuggleIMManager.getInstance().removeConnectionListener(PRIVATE_CHAT_CONNECTION_KEY);
        JuggleIMManager.getInstance().removeReadyListener(PRIVATE_CHAT_READY_KEY);
        super.onDestroy();
    }
}
