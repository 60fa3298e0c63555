/*
 * Runs a one-to-one chat screen: the view model pushes data in through the ChatView callbacks, and
 * the screen hands user actions back to it. onCreate reads the target id and official flag from
 * the launch intent, wires up the view model, sets up the header and action bar for an official or
 * a user chat, then builds the message list, input handlers and emoji grid; the first onResume
 * starts the history load. The input area switches between a text field, a hold-to-talk button, an
 * emoji panel (rowLayout3) and an extra panel (rowLayout4), and the click handlers keep the toggle
 * icons in step. In non-official chats, sending is gated on a stored real-name flag, and picked
 * images are copied out of content URIs into cache files before sending.
 */
package com.telriro.android.xiangmubangbang.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.transition.TransitionManager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ChatAdapter;
import app.adapter.ImageAdapter;
import app.binding.ConstraintContentBinding;
import app.imchat.ImChatViewModel;
import picture.PictureSelectorHelper;
import app.util.Logger;
import app.util.PrefsHelper;
import app.util.ToastUtils;
import app.util.VoiceManager;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.luck.picture.lib.entity.LocalMedia;
import com.telriro.android.xiangmubangbang.R;
import com.telriro.android.xiangmubangbang.base.BaseActivity;
import com.telriro.android.xiangmubangbang.im.faq.FaqPanelBottomSheet;
import com.telriro.android.xiangmubangbang.im.phrase.PhraseAddBottomSheet;
import com.telriro.android.xiangmubangbang.im.phrase.PhraseManageBottomSheet;
import com.telriro.android.xiangmubangbang.im.phrase.PhrasePanelBottomSheet;
import com.telriro.android.xiangmubangbang.model.responsedto.FaqCategoryListResponse;

import dialog.RealNameAuthDialog;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import model.CodeMessage;
import model.ConversationRefreshEvent;
import model.EventBus2;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * IM 聊天页面（独立 Activity）
 *
 * 支持文本、表情、语音、录音、发图片消息
 */
public class ImChatActivity extends BaseActivity<ConstraintContentBinding, ImChatViewModel>
        implements ImChatViewModel.ChatView {

    public static final String TAG = "ImChatActivity";
    public static final String EXTRA_O_ID_KEY = "EXTRA_O_ID";
    public static final String EXTRA_IS_OFFICIAL_KEY = "EXTRA_IS_OFFICIAL";
    /**
     * Read from the launch intent in onCreate. For user chats it has the form "user_" plus a user
     * id, and the part after the prefix is used to open that user's homepage.
     */
    public String chatTargetId;
    /**
     * Chooses the official or user layout in initBottomActions, decides whether FAQ categories are
     * fetched, and lets runIfAuthenticated skip the real-name check.
     */
    public boolean isOfficial;
    public ChatAdapter messageAdapter;
    public LinearLayoutManager messageLayoutManager;
    /**
     * Null until showFaqCategories arrives; until then showFaqPanel shows a "loading" toast
     * instead of the sheet.
     */
    public List<FaqCategoryListResponse.FaqCategory> faqCategories;
    /**
     * onResume runs on every return to the foreground, so this flag limits loadInitial to the
     * first resume.
     */
    public boolean hasResumed = false;

    /**
     * Any CodeMessage posted on the bus closes this screen. It is delivered on the main thread and
     * only while registered, between onCreate and onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CodeMessage codeMessage) {
        this.finish();
    }

    /**
     * A conversation refresh event also closes the screen rather than reloading it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ConversationRefreshEvent event) {
        this.finish();
    }

    /**
     * Both extras are read back in onCreate; if the flag is missing the chat is treated as
     * non-official.
     */
    public static void launch(Context context, String targetId, boolean isOfficial) {
        Intent intent = new Intent(context, ImChatActivity.class);
        intent.putExtra(EXTRA_O_ID_KEY, targetId);
        intent.putExtra(EXTRA_IS_OFFICIAL_KEY, isOfficial);
        context.startActivity(intent);
    }

    // region ImChatView 接口实现

    @Override
    public void showFaqCategories(java.util.List<FaqCategoryListResponse.FaqCategory> categories) {
        // Keeps the list for showFaqPanel, then rebuilds the horizontal tag strip. Each tag opens
        // the FAQ sheet preselected at its own category index.
        this.faqCategories = categories;
        ViewGroup container = (LinearLayout) binding.getRoot().findViewById(R.id.I2);
        // Clears the old tags first so a repeated callback does not append a second set.
        container.removeAllViews();
        for (int i = 0; i < categories.size(); i++) {
            FaqCategoryListResponse.FaqCategory category = categories.get(i);
            TextView tagView = new TextView(this);
            // Sizes are converted from dp with the screen density; at density 3.0 a tag is 81 px
            // tall with a 24 px end margin and 24 px side padding.
            ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    (int) (getResources().getDisplayMetrics().density * 27.0F));
            params.setMarginEnd((int) (getResources().getDisplayMetrics().density * 8.0F));
            tagView.setLayoutParams(params);
            tagView.setBackgroundResource(R.drawable.p);
            tagView.setGravity(Gravity.CENTER_VERTICAL);
            int horizontalPadding = (int) (getResources().getDisplayMetrics().density * 8.0F);
            int drawablePadding = (int) (getResources().getDisplayMetrics().density * 6.0F);
            tagView.setPadding(horizontalPadding, 0, horizontalPadding, 0);
            tagView.setCompoundDrawablePadding(drawablePadding);
            tagView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.o, 0, 0, 0);
            tagView.setText(category.getCategory());
            tagView.setTextColor(Color.parseColor("#666666"));
            tagView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0F);
            // Copies the loop counter into a final local so each click lambda captures its own
            // category position.
            final int index = i;
            tagView.setOnClickListener(v -> onFaqItemClick(index, v));
            container.addView(tagView);
        }
    }

    @Override
    public void updateUserInfo(String username, String pic, String country, String city) {
        // When the name is null or empty, the placeholder title set by initHeader stays.
        if (username != null && !username.isEmpty()) {
            binding.textLabel7.setText(username);
        }
        // Own avatar comes from preferences (empty string if never stored), and the peer's picture
        // comes from the callback; the adapter gets both together.
        String selfPic = PrefsHelper.getInstance(this)
                .getString("bangbang_user_pic", "");
        messageAdapter.setAvatars(selfPic, pic);

        // Location is shown only for user chats. Country "A" and city "B" give "A·B", and a single
        // non-empty part is shown alone. If both are empty the label stays hidden, as
        // initBottomActions left it.
        if (!isOfficial) {
            String location = "";
            boolean hasCountry = country != null && !country.isEmpty();
            boolean hasCity = city != null && !city.isEmpty();
            if (hasCountry && hasCity) {
                location = country + "·" + city;
            } else if (hasCountry) {
                location = country;
            } else if (hasCity) {
                location = city;
            }
            if (!location.isEmpty()) {
                binding.textLabel5.setVisibility(android.view.View.VISIBLE);
                binding.textLabel5.setText(location);
            }
        }
    }

    @Override
    public void onReceiptUpdated(List<String> msgIds) {
        messageAdapter.markMessagesRead(msgIds);
    }

    @Override
    public void onHistoryLoaded(List<ChatAdapter.ChatMessage> messages, boolean hasMore) {
        // Replaces the whole list with the first page and jumps to the newest message.
        messageAdapter.updateMessages(messages);
        scrollToLatest();
        // A user chat with no messages and no older history automatically makes the same
        // requestWechat call as the exchange button.
        if (!isOfficial && messages.isEmpty() && !hasMore) {
            viewModel.requestWechat();
        }
    }

    @Override
    public void onMoreLoaded(List<ChatAdapter.ChatMessage> messages, boolean hasMore) {
        // Returning early avoids a scroll jump when the older page is empty.
        if (messages.isEmpty()) {
            return;
        }
        // Keeps the viewport on the same message: the first visible position is read before
        // prepending and then shifted by the number added. With first visible 0 and 20 older
        // messages, the list scrolls to position 20.
        int firstVisible = messageLayoutManager.findFirstVisibleItemPosition();
        messageAdapter.prependMessages(messages);
        binding.listSecondary.scrollToPosition(firstVisible + messages.size());
    }

    @Override
    public void onMessageAdded(ChatAdapter.ChatMessage message) {
        // Appends and scrolls to the bottom; only messageType 0 plays the notification sound.
        messageAdapter.addMessage(message);
        scrollToLatest();
        if (message.messageType == 0) {
            playMessageSound();
        }
    }

    @Override
    public void onSendFailed(ChatAdapter.ChatMessage message) {
        // A failed send is flagged on that message through the adapter's markMessageSelected.
        messageAdapter.markMessageSelected(message);
    }

    @Override
    public void onWechatRequestSent() {
        // 无需额外操作
    }

    // endregion

    // region 生命周期

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Everything below uses binding and viewModel, so it runs after the base onCreate.
        super.onCreate(savedInstanceState);
        EventBus2.register(this);
        setupStatusBar(this, binding.divider);
        // The extras must be read before viewModel.init, which receives the target id. With no
        // intent, the id stays null and the chat counts as non-official.
        Intent intent = getIntent();
        if (intent != null) {
            chatTargetId = intent.getStringExtra(EXTRA_O_ID_KEY);
            isOfficial = intent.getBooleanExtra(EXTRA_IS_OFFICIAL_KEY, false);
        }

        // 初始化 ViewModel
        viewModel.init(this, chatTargetId);

        // 注册 IM 消息监听
        viewModel.registerMessageListener();

        // 设置 View 接口（接收 ViewModel 回调）
        viewModel.setView(this);

        // 初始化界面
        initHeader();
        // Depends on isOfficial, so it must run after the extras are read.
        initBottomActions();

        // 加载用户信息
        viewModel.loadUserInfo();

        // FAQ categories exist only for official chats; showFaqCategories fills the tag strip when
        // they arrive.
        if (isOfficial) {
            viewModel.loadFaqCategories();
        }
        // The message adapter is created here, so callbacks that use messageAdapter rely on it
        // existing by the time they fire.
        initMessageList();
        bindClickListeners();
        initEmojiPanel();
    }

    @Override
    public void onDestroy() {
        // Clears the view reference and removes the IM listener before leaving the event bus, so
        // no callback reaches this screen while it is being destroyed.
        viewModel.setView(null);
        viewModel.unregisterMessageListener();
        EventBus2.unregister(this);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Marks the conversation read every time the screen leaves the foreground, not only on
        // exit.
        viewModel.markRead();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume after creation loads history; later resumes rely on the registered
        // listener for new messages.
        if (!hasResumed) {
            hasResumed = true;
            viewModel.loadInitial();
        }
    }

    // endregion

    // region 初始化

    public final void initHeader() {
        // Placeholder title until updateUserInfo supplies a real username.
        binding.textLabel7.setText(isOfficial ? "官方账号" : "用户");
        binding.imageBack.setOnClickListener(this::onBackClick);
    }

    public final void initBottomActions() {
        // Official chats get a red "官方" badge, no location, an exchange-WeChat button, a FAQ
        // button and the FAQ tag strip; textLabel1 is hidden.
        if (isOfficial) {
            binding.textLabel6.setVisibility(View.VISIBLE);
            binding.textLabel6.setText("官方");
            binding.textLabel6.setTextColor(Color.parseColor("#F35A5A"));
            binding.textLabel6.setBackgroundResource(R.drawable.s2);
            binding.textLabel6.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            binding.textLabel5.setVisibility(View.GONE);
            binding.textLabel4.setText("换微信");
            binding.textLabel4.setTextColor(Color.parseColor("#999999"));
            binding.textLabel4.setOnClickListener(this::onWechatClick);
            binding.textLabel3.setText("常见问题");
            binding.textLabel3.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.a, 0, 0, 0);
            binding.textLabel3.setOnClickListener(this::onFaqClick);
            binding.textLabel1.setVisibility(View.GONE);
            binding.scrollTabs.setVisibility(View.VISIBLE);
        } else {
            // User chats show an image badge and a homepage button in place of FAQ, and textLabel1
            // opens the phrase panel; the tag strip is hidden.
            binding.textLabel6.setVisibility(View.VISIBLE);
            binding.textLabel6.setText("");
            binding.textLabel6.setBackgroundResource(R.mipmap.u);
            binding.textLabel6.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            
            binding.textLabel5.setVisibility(View.GONE);
            binding.textLabel4.setText("换微信");
            binding.textLabel4.setTextColor(Color.parseColor("#999999"));
            binding.textLabel4.setOnClickListener(this::onWechatUserClick);
            binding.textLabel3.setText("访问主页");
            binding.textLabel3.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.B, 0, 0, 0);
            binding.textLabel3.setOnClickListener(this::onHomepageClick);
            binding.textLabel1.setVisibility(View.VISIBLE);
            binding.textLabel1.setOnClickListener(this::onOfficialInfoClick);
            binding.scrollTabs.setVisibility(View.GONE);
        }
    }

    private void initMessageList() {
        messageLayoutManager = new LinearLayoutManager(this);
        binding.listSecondary.setLayoutManager(messageLayoutManager);
        messageAdapter = new ChatAdapter();
        // Image messages change height once loaded, so the adapter calls back to scroll to the
        // bottom again.
        messageAdapter.setOnLastImageLoadedListener(this::scrollToLatest);

        // 用户聊天：非官方账号，聊天 ID 格式为 user_{userId}，点击头像跳转主页
        if (!isOfficial && chatTargetId != null && chatTargetId.startsWith("user_")) {
            final String targetUserId = chatTargetId.substring(5);
            messageAdapter.setOnHeaderClickListener(() -> openUserHomepage(targetUserId));
        }

        binding.listSecondary.setAdapter(messageAdapter);

        // Shrinking the list, for example when the keyboard opens, triggers a delayed scroll to
        // the latest message (see onLayoutChanged).
        binding.listSecondary.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            onLayoutChanged(v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
        });

        // Tapping the list hides the keyboard and panels; the handler returns false so scrolling
        // still works.
        binding.listSecondary.setOnTouchListener((v, event) -> onMessageListTouch(v, event));

        binding.listSecondary.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // dy below zero means the user is scrolling toward older messages. Once the first
                // item is visible and the view model reports more history, the next page is
                // requested.
                if (dy < 0 && messageLayoutManager.findFirstVisibleItemPosition() == 0 && viewModel.getHasMore()) {
                    viewModel.loadMore();
                }
            }
        });
    }

    public final void initEmojiPanel() {
        // The emoji grid has seven columns.
        GridLayoutManager emojiLayoutManager = new GridLayoutManager(this, 7);
        binding.listPrimary.setLayoutManager(emojiLayoutManager);

        List<String> emojiUrls = new ArrayList<>();
        // Builds 55 numbered emoji image URLs, 1 to 55. Tapping one passes its URL to
        // onEmojiSelected, so the emoji is sent as an image reference.
        for (int i = 1; i <= 55; i++) {
            emojiUrls.add("https://img.chat.example/app/emoji/EMOJI-_" + i + ".png");
        }

        ImageAdapter emojiAdapter = new ImageAdapter(emojiUrls, this::onEmojiSelected);
        binding.listPrimary.setAdapter(emojiAdapter);
    }

    public final void bindClickListeners() {
        binding.imageFilter.setOnClickListener(this::onToggleInputClick);

        binding.rowLayout1.setOnClickListener(this::onImageClick);
        binding.rowLayout2.setOnClickListener(this::onCameraClick);
        binding.imageShare.setOnClickListener(this::onEmojiToggleClick);
        binding.imageSort.setOnClickListener(this::onPhraseToggleClick);
        binding.searchInput.setOnFocusChangeListener(this::onInputFocusChanged);
        binding.searchInput.setOnKeyListener(this::onInputKey);

        // Hold-to-talk: press starts recording, dragging up far enough arms cancel, and release
        // either sends or discards.
        binding.textLabel2.setOnTouchListener(new View.OnTouchListener() {
            // Kept across the events of one press so that ACTION_UP knows whether the finger ended
            // in the cancel zone.
            private boolean isCancelZone = false;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Forwards every touch to the tracking instrumentation before it is handled.
                TrackInstrument.trackViewOnTouch(v, event);
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // In non-official chats without real-name status, a press only shows the
                        // prompt and starts no recording.
                        if (!isOfficial && !isRealNameAuthenticated()) {
                            showRealNameTip();
                            return false;
                        }

                        if (ContextCompat.checkSelfPermission(ImChatActivity.this, Manifest.permission.RECORD_AUDIO)
                                != PackageManager.PERMISSION_GRANTED) {
                            // Without microphone permission, the press only requests it (request
                            // code 100); the user has to press again after granting.
                            ActivityCompat.requestPermissions(ImChatActivity.this,
                                    new String[]{Manifest.permission.RECORD_AUDIO}, 100);
                            return false;
                        }

                        isCancelZone = false;
                        binding.rowLayout8.setVisibility(View.VISIBLE);
                        binding.textLabel2.setText("松开 结束");
                        binding.textLabel8.setText("手指上滑，取消发送");
                        binding.textLabel8.setBackgroundColor(Color.TRANSPARENT);
                        binding.imageClose.setImageResource(R.mipmap.k);

                        // Recordings go into a "voice" folder inside the app's external cache
                        // directory.
                        String cacheDir = getExternalCacheDir().getAbsolutePath() + "/voice";
                        VoiceManager.getInstance().startRecord(cacheDir);
                        break;

                    case MotionEvent.ACTION_MOVE:
                        // The Y coordinate is relative to the button, so the finger must be more
                        // than 200 px above its top to arm cancel; moving back below re-arms
                        // sending.
                        if (event.getY() < -200) {
                            isCancelZone = true;
                            binding.textLabel8.setText("松开手指，取消发送");
                            binding.textLabel8.setBackgroundColor(Color.parseColor("#CCFF0000"));
                        } else {
                            isCancelZone = false;
                            binding.textLabel8.setText("手指上滑，取消发送");
                            binding.textLabel8.setBackgroundColor(Color.TRANSPARENT);
                        }
                        break;

                    case MotionEvent.ACTION_UP:
                        binding.rowLayout8.setVisibility(View.GONE);
                        binding.textLabel2.setText("按住 说话");
                        if (isCancelZone) {
                            ToastUtils.showToast("已取消");
                            VoiceManager.getInstance().cancelRecord();
                        } else {
                            // Recordings under one second are discarded. Longer ones are sent with
                            // whole seconds, truncated: 2500 ms becomes 2.
                            long duration = VoiceManager.getInstance().stopRecordAndGetDuration();
                            if (duration < 1000) {
                                ToastUtils.showToast("录音时间太短");
                                VoiceManager.getInstance().cancelRecord();
                            } else {
                                int durationSec = (int) (duration / 1000);
                                String voicePath = VoiceManager.getInstance().getRecordPath();
                                viewModel.sendVoice(voicePath, durationSec);
                            }
                        }
                        break;

                    // A cancelled gesture restores the button and discards the recording without
                    // sending.
                    case MotionEvent.ACTION_CANCEL:
                        binding.rowLayout8.setVisibility(View.GONE);
                        binding.textLabel2.setText("按住 说话");
                        VoiceManager.getInstance().cancelRecord();
                        break;
                }
                // Returning true consumes the remaining events of the gesture.
                return true;
            }
        });
    }

    // endregion

    // region 工具方法

    public final void scrollToLatest() {
        // Scrolls to the last item at once, then corrects after layout, because the first scroll
        // may not reach the true bottom of a tall last item.
        int count = messageAdapter.getItemCount();
        if (count == 0) return;

        binding.listSecondary.scrollToPosition(count - 1);

        // 二次校正：等布局完成后再滚动到底部
        binding.listSecondary.post(() -> {
            scrollToBottomDelayed();
        });
    }

    public final void scrollToBottomDelayed() {
        int lastPosition = messageAdapter.getItemCount() - 1;
        View lastChildView = messageLayoutManager.findViewByPosition(lastPosition);
        if (lastChildView != null) {
            // If the last item's bottom lies below the list's height, the list scrolls by the
            // difference: bottom 1900 with height 1800 scrolls 100 px. If the item is not laid out
            // yet, nothing happens.
            int offset = lastChildView.getBottom() - binding.listSecondary.getHeight();
            if (offset > 0) {
                binding.listSecondary.scrollBy(0, offset);
            }
        }
    }

    /**
     * Opens the extra panel (rowLayout4) and closes the emoji panel, resetting the emoji toggle
     * icon.
     */
    public final void showInputPanel() {
        binding.rowLayout3.setVisibility(View.GONE);
        binding.rowLayout4.setVisibility(View.VISIBLE);
        binding.imageShare.setImageResource(R.mipmap.h);
    }

    public final void showEmojiPanel() {
        // The keyboard is hidden first so the emoji panel does not share the space with it.
        hideKeyboard();
        binding.rowLayout4.setVisibility(View.GONE);
        binding.rowLayout3.setVisibility(View.VISIBLE);
        binding.imageShare.setImageResource(R.mipmap.l);
    }

    /**
     * Switches to the hold-to-talk button and closes both panels, with the change animated.
     */
    public final void showPhraseInput() {
        binding.searchInput.setVisibility(View.GONE);
        binding.textLabel2.setVisibility(View.VISIBLE);
        binding.imageSort.setImageResource(R.mipmap.l);
        hideKeyboard();
        // beginDelayedTransition must come before the visibility changes for them to animate.
        TransitionManager.beginDelayedTransition(binding.frameTop);
        binding.rowLayout3.setVisibility(View.GONE);
        binding.rowLayout4.setVisibility(View.GONE);
        binding.imageShare.setImageResource(R.mipmap.h);
    }

    public final void showKeyboard() {
        // The field needs focus before showSoftInput can bring up the keyboard for it.
        binding.searchInput.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(binding.searchInput, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public final void hideKeyboard() {
        binding.searchInput.clearFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(binding.searchInput.getWindowToken(), 0);
        }
    }

    /**
     * Any failure to play the notification sound is logged and ignored, so a new message never
     * crashes the screen.
     */
    public final void playMessageSound() {
        try {
            Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            Ringtone ringtone = RingtoneManager.getRingtone(this, soundUri);
            if (ringtone != null) {
                ringtone.play();
            }
        } catch (Exception e) {
            Logger.warn(TAG, "playMessageSound 失败: " + e.getMessage());
        }
    }

    public final boolean isRealNameAuthenticated() {
        // Reads the real-name flag stored in preferences; if it is absent, the user counts as not
        // verified.
        return PrefsHelper.getInstance(this).getBoolean("bangbang_is_real_name_auth", false);
    }

    public final void openRealNameAuth() {
        startActivity(new Intent(this, RealNameAuthTipActivity.class));
    }

    public final void openUserHomepage(String userId) {
        startActivity(new Intent(this, PersonalHomepageActivity.class)
                .putExtra("release_user_id", userId));
    }

    public final void showRealNameTip() {
        RealNameAuthDialog dialog = new RealNameAuthDialog(this);
        dialog.setCallback(this::openRealNameAuth);
        dialog.show();
    }

    /** 需要实名认证的动作拦截：官方账号或已实名则执行，否则弹窗 */
    public final void runIfAuthenticated(Runnable action) {
        // Official chats skip the check; otherwise the action runs only with real-name status, and
        // the prompt dialog appears instead.
        if (isOfficial || isRealNameAuthenticated()) {
            action.run();
        } else {
            showRealNameTip();
        }
    }

    public final String resolveRealPath(String contentUri) {
        if (contentUri == null) return null;
        if (!contentUri.startsWith("content://")) return contentUri;

        try {
            Uri uri = Uri.parse(contentUri);
            InputStream is = getContentResolver().openInputStream(uri);
            if (is == null) return null;

            File cacheDir = new File(getCacheDir(), "im_images");
            if (!cacheDir.exists()) cacheDir.mkdirs();
            File tempFile = new File(cacheDir, System.currentTimeMillis() + ".jpg");

            FileOutputStream fos = new FileOutputStream(tempFile);
            byte[] buffer = new byte[4096];
            int len;
            // Copies in 4096-byte chunks until read returns -1 at end of stream.
            while ((len = is.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
            }
            is.close();
            fos.close();

            return tempFile.getAbsolutePath();
        } catch (Exception e) {
            Logger.error(TAG, "resolveRealPath 失败: " + e.getMessage());
            return null;
        }
    }

    // endregion

    // region 事件处理

    public final boolean onMessageListTouch(View v, MotionEvent event) {
        // Only ACTION_DOWN is handled: it hides the keyboard and closes whichever panel is open.
        // Returning false lets the list scroll normally.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            hideKeyboard();
            if (binding.rowLayout3.getVisibility() == View.VISIBLE) {
                binding.rowLayout3.setVisibility(View.GONE);
                binding.imageShare.setImageResource(R.mipmap.h);
            }
            if (binding.rowLayout4.getVisibility() == View.VISIBLE) {
                binding.rowLayout4.setVisibility(View.GONE);
            }
        }
        return false;
    }

    public final void onBackClick(View v) {
        finish();
    }

    public final void onFaqClick(View v) {
        // The FAQ button opens the sheet at the first category.
        showFaqPanel(0);
    }

    public final void onFaqItemClick(int index, View v) {
        showFaqPanel(index);
    }

    public final void onOfficialInfoClick(View v) {
        // textLabel1 is visible only in user chats and opens the phrase sheet behind the real-name
        // check.
        runIfAuthenticated(this::showPhrasePanel);
    }

    public final void onWechatClick(View v) {
        // Official and user chats both end in the same view model call.
        viewModel.requestWechat();
    }

    public final void onWechatUserClick(View v) {
        viewModel.requestWechat();
    }

    public final void onHomepageClick(View v) {
        // Same "user_" prefix handling as initMessageList; any other id makes the button do
        // nothing.
        if (chatTargetId != null && chatTargetId.startsWith("user_")) {
            String targetUserId = chatTargetId.substring(5);
            startActivity(new Intent(this, PersonalHomepageActivity.class)
                    .putExtra("release_user_id", targetUserId));
        }
    }

    /**
     * Toggles the extra panel. If the hold-to-talk button is showing, text mode is restored first.
     * Closing is always allowed, while opening is gated by the real-name check.
     */
    public final void onToggleInputClick(View v) {
        if (binding.textLabel2.getVisibility() == View.VISIBLE) {
            binding.searchInput.setVisibility(View.VISIBLE);
            binding.textLabel2.setVisibility(View.GONE);
            binding.imageSort.setImageResource(R.mipmap.k);
        }
        hideKeyboard();
        TransitionManager.beginDelayedTransition(binding.frameTop);
        if (binding.rowLayout4.getVisibility() == View.VISIBLE) {
            binding.rowLayout4.setVisibility(View.GONE);
        } else {
            runIfAuthenticated(this::showInputPanel);
        }
    }

    public final void onImageClick(View v) {
        binding.rowLayout4.setVisibility(View.GONE);
        // Allows up to nine images. Each picked path is resolved to a file, paths that fail are
        // skipped, and images are sent with width and height 0.
        PictureSelectorHelper.openSelector(this, 9, null, new PictureSelectorHelper.PictureResultCallback() {
            @Override
            public void onResult(ArrayList<LocalMedia> medias) {
                if (medias == null) return;
                for (LocalMedia media : medias) {
                    String path = media.isCompressed() ? media.getCompressPath() : media.getPath();
                    String realPath = resolveRealPath(path);
                    if (realPath != null) {
                        viewModel.sendImage(realPath, 0, 0);
                    }
                }
            }
        });
    }

    public final void onCameraClick(View v) {
        binding.rowLayout4.setVisibility(View.GONE);
        // Camera results take the same path as the picker: prefer the compressed file, resolve it,
        // and skip failures.
        PictureSelectorHelper.openCamera(this, false, new PictureSelectorHelper.PictureResultCallback() {
            @Override
            public void onResult(ArrayList<LocalMedia> medias) {
                if (medias == null) return;
                for (LocalMedia media : medias) {
                    String path = media.isCompressed() ? media.getCompressPath() : media.getPath();
                    String realPath = resolveRealPath(path);
                    if (realPath != null) {
                        viewModel.sendImage(realPath, 0, 0);
                    }
                }
            }
        });
    }

    /**
     * Closing the emoji panel brings the keyboard back for typing; opening it is gated by the
     * real-name check. If voice mode is showing, text mode is restored first.
     */
    public final void onEmojiToggleClick(View v) {
        if (binding.textLabel2.getVisibility() == View.VISIBLE) {
            binding.searchInput.setVisibility(View.VISIBLE);
            binding.textLabel2.setVisibility(View.GONE);
            binding.imageSort.setImageResource(R.mipmap.k);
        }
        TransitionManager.beginDelayedTransition(binding.frameTop);
        if (binding.rowLayout3.getVisibility() == View.VISIBLE) {
            binding.rowLayout3.setVisibility(View.GONE);
            binding.imageShare.setImageResource(R.mipmap.h);
            showKeyboard();
        } else {
            runIfAuthenticated(this::showEmojiPanel);
        }
    }

    /**
     * Toggles between typing and hold-to-talk: from text mode it goes to voice behind the check,
     * and from voice mode it returns to the text field with the keyboard and both panels closed.
     */
    public final void onPhraseToggleClick(View v) {
        if (binding.searchInput.getVisibility() == View.VISIBLE) {
            runIfAuthenticated(this::showPhraseInput);
        } else {
            binding.searchInput.setVisibility(View.VISIBLE);
            binding.textLabel2.setVisibility(View.GONE);
            binding.imageSort.setImageResource(R.mipmap.k);
            showKeyboard();
            TransitionManager.beginDelayedTransition(binding.frameTop);
            binding.rowLayout3.setVisibility(View.GONE);
            binding.rowLayout4.setVisibility(View.GONE);
            binding.imageShare.setImageResource(R.mipmap.h);
        }
    }

    /**
     * Focusing the text field closes both panels so they do not compete with the keyboard.
     */
    public final void onInputFocusChanged(View v, boolean hasFocus) {
        if (hasFocus) {
            binding.rowLayout3.setVisibility(View.GONE);
            binding.rowLayout4.setVisibility(View.GONE);
            binding.imageShare.setImageResource(R.mipmap.h);
        }
    }

    /**
     * Enter on key-down sends the trimmed text, and Shift+Enter is left to the field. Blank input
     * is swallowed without sending, and other keys return false.
     */
    public final boolean onInputKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (event.isShiftPressed()) {
                return false;
            }
            String content = binding.searchInput.getText().toString().trim();
            if (!content.isEmpty()) {
                runIfAuthenticated(() -> sendTextMessage(content));
            }
            return true;
        }
        return false;
    }

    /**
     * The field is cleared right after handing the text to the view model.
     */
    public final void sendTextMessage(String content) {
        viewModel.sendText(content);
        binding.searchInput.setText("");
    }

    public final void onEmojiSelected(String emojiUrl) {
        // Emoji taps from the grid pass the real-name check before sending.
        runIfAuthenticated(() -> sendEmoji(emojiUrl));
    }

    public final void sendEmoji(String emojiUrl) {
        viewModel.sendEmoji(emojiUrl);
    }

    public final void showPhraseAddPanel() {
        PhraseAddBottomSheet sheet = new PhraseAddBottomSheet();
        // Saving or closing the add sheet both reopen the phrase sheet.
        sheet.setListener(new PhraseAddBottomSheet.PhraseAddListener() {
            @Override
            public void onSaved() {
                // 保存后，返回常用语面板
                showPhrasePanel();
            }

            @Override
            public void onClose() {
                // 关闭后，返回常用语面板
                showPhrasePanel();
            }
        });
        sheet.show(getSupportFragmentManager(), "phrase_add");
    }

    public final void showPhraseManagePanel() {
        PhraseManageBottomSheet sheet = new PhraseManageBottomSheet();
        sheet.show(getSupportFragmentManager(), "phrase_manage");
    }

    public final void showPhrasePanel() {
        PhrasePanelBottomSheet sheet = new PhrasePanelBottomSheet();
        sheet.setListener(new PhrasePanelBottomSheet.PhrasePanelListener() {
            @Override
            public void onPhraseSelected(String content) {
                // The chosen phrase is put into the field with the cursor at its end, for editing
                // before sending.
                binding.searchInput.setText(content);
                binding.searchInput.setSelection(content.length());
                showKeyboard();
            }

            @Override
            public void onCustomPhraseSelected(int position) {
                // 检查是否已达上限
                if (position >= 3) {
                    ToastUtils.showToast("最多只能创建 3 条自定义常用语");
                    return;
                }
                // 跳转到添加面板
                showPhraseAddPanel();
            }

            @Override
            public void onManageClicked() {
                showPhraseManagePanel();
            }
        });
        sheet.show(getSupportFragmentManager(), "phrase_panel");
    }

    public final void showFaqPanel(int selectedIndex) {
        // The sheet needs the loaded categories; before showFaqCategories, or with an empty list,
        // only a toast appears.
        if (faqCategories != null && !faqCategories.isEmpty()) {
            FaqPanelBottomSheet sheet = FaqPanelBottomSheet.newInstance(faqCategories, selectedIndex);
            sheet.setListener((categoryIndex, question) -> onFaqSelected(categoryIndex, question));
            sheet.show(getSupportFragmentManager(), "faq_panel");
        } else {
            ToastUtils.showToast("常见问题加载中，请稍后再试");
        }
    }

    public final void onFaqSelected(int categoryIndex, String question) {
        // Only the category index is sent to the view model.
        viewModel.sendQuestion(categoryIndex);
    }

    public final void onLayoutChanged(View v, int left, int top, int right, int bottom,
                                 int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // A smaller bottom means the list shrank, for example under the keyboard. The scroll waits
        // 100 ms for the new size to settle, and empty lists are skipped.
        if (bottom < oldBottom) {
            if (messageAdapter.getItemCount() > 0) {
                binding.listSecondary.postDelayed(this::refreshLatest, 100);
            }
        }
    }

    public final void refreshLatest() {
        scrollToLatest();
    }

    // endregion

    @Override
    public ConstraintContentBinding createBinding() {
        // Supplies the layout binding for the BaseActivity type parameter.
        return ConstraintContentBinding.inflate(getLayoutInflater());
    }

    @Override
    public ImChatViewModel createViewModel() {
        // Supplies a fresh view model for the BaseActivity type parameter.
        return new ImChatViewModel();
    }
}
