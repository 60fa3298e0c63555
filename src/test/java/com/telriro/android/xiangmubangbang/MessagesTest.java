/*
 * Drives the app's messaging screens end to end under Robolectric, against a fake backend whose
 * BackendState each test seeds and then inspects. Each test changes the state, signs a user in
 * through signIn (which connects the app's IM facade and builds the main screen), taps views,
 * waits, and then asserts on both the screen and the backend state. Screens are opened by building
 * the activity named in the intent the previous screen started. OtherPhone, a second ImClient,
 * plays the other party: it sends messages and collects what arrives and which ids were read.
 * TestApp.waitFor waits until asynchronous network and IM work has landed, and the main looper is
 * idled after taps so posted work runs before the assertions.
 */
package com.telriro.android.xiangmubangbang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;
import com.raldazo.im.client.ImClient;
import com.telriro.android.xiangmubangbang.activity.GeneratePictureActivity;
import com.telriro.android.xiangmubangbang.activity.ImChatActivity;
import com.telriro.android.xiangmubangbang.activity.ImagePreviewActivity;
import com.telriro.android.xiangmubangbang.activity.InteractionMessageListActivity;
import com.telriro.android.xiangmubangbang.activity.MainActivity;
import com.telriro.android.xiangmubangbang.activity.PersonalHomepageActivity;
import com.telriro.android.xiangmubangbang.activity.ReleaseProjectDetailActivity;
import com.telriro.android.xiangmubangbang.activity.SettingAutoMessageActivity;
import com.telriro.android.xiangmubangbang.activity.SettingAutoMessageEditActivity;
import com.telriro.android.xiangmubangbang.activity.SystemMessageListActivity;
import com.telriro.android.xiangmubangbang.fragment.MessageFragment;
import com.telriro.android.xiangmubangbang.wxapi.WXEntryActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.im.JuggleIMManager;
import app.util.PrefsHelper;
import backend.BackendServer;
import backend.BackendState;
import cn.jpush.android.service.JPushMessageReceiver;
import content.ImageContent;
import content.TextContent;
import content.VoiceContent;
import dialog.RealNameAuthDialog;
import dialog.ShareDialog;
import model.AdSlot;
import model.Message3;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Messages: the IM chat between two users (this device's client and a second client in the same
 * process), the conversation list, phrases, FAQ, system and interaction messages, the auto message
 * and push routing.
 */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {
    /**
     * Login mobiles of two seeded accounts. The tests rely on PUBLISHER already owning a resource;
     * resourceOf throws otherwise.
     */
    private static final String VISITOR = "13700000001";
    private static final String PUBLISHER = "13900000001";

    /**
     * Replaced in every setUp. Tests change its users and resources directly and read back what
     * requests changed, such as phrases, autoTexts and isAutoComment.
     */
    private BackendState state;
    private Context app;
    /** The main screen the signed-in user sees. */
    private MainActivity main;

    @Before
    public void setUp() {
        // State is reset first, so signIn and the helpers below work against this test's backend
        // and never a previous one.
        state = TestApp.fresh();
        app = RuntimeEnvironment.getApplication();
        // The IM facade holds the previous test's listeners.
        JuggleIMManager.instance = null;
    }

    // ---------------------------------------------------------------- helpers

    /**
     * A user with a complete, real-name profile logs in (IM connects as the login screens do) and
     * the Mine tab loads once, which stores the real-name flag the chat checks.
     */
    private BackendState.User signIn(String mobile) {
        // Defaults to a real-name user. The chat refuses to send for anyone else, as
        // withoutRealNameNothingIsSentAndAnEmptyTextNeverIs shows.
        return signIn(mobile, true);
    }

    private BackendState.User signIn(String mobile, boolean realName) {
        BackendState.User me = state.userForLogin(mobile);
        // Only a blank profile is filled, so a user already set up by someoneElse keeps their
        // nickname. The WeChat id added here is what an empty chat sends first; the first chat
        // test reads it back as received.get(0).
        if (me.nickname.isEmpty()) {
            me.nickname = "张三";
            me.gender = 1;
            me.ageGroup = "3";
            me.position = "上班族";
            me.wechatIds.add("zhang_san");
        }
        me.cloudAuth = realName;
        // Called after the profile and auth edits above, so what is synced already includes them.
        state.syncImUser(me);
        TestApp.loginAs(state, mobile);
        PrefsHelper prefs = PrefsHelper.getInstance(app);
        // Stored before MainActivity is built, so anything read from prefs during its setup
        // already sees the admin id.
        prefs.putString("bangbang_im_service_admin_id", state.imServiceAdminId);
        // Connects with the token the backend issued before any screen that sends or lists
        // messages is opened.
        JuggleIMManager.getInstance().connect(me.imToken);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.mineTab.performClick();
        // Both parts must hold. The log must contain the userCenter request, and the stored flag
        // must equal realName. The default is !realName, so a missing key reads as the wrong value
        // and the wait goes on until the flag is really stored. For example, with realName false
        // the default is true, and only a stored false ends the wait.
        TestApp.waitFor(() -> state.requestLog.stream().anyMatch(r -> r.path.equals("api/user/userCenter"))
                && prefs.getBoolean("bangbang_is_real_name_auth", !realName) == realName);
        return me;
    }

    /** Another user's phone: a second IM client connected as that user, keeping what arrives. */
    private static final class OtherPhone implements ImClient.EventListener {
        /**
         * A client of its own, separate from ImClient.getInstance() that the app uses, so both
         * users are connected at once in one process.
         */
        final ImClient client = new ImClient();
        /**
         * Kept in arrival order and indexed by the tests; for example, get(0) is the card sent
         * when the visitor opens an empty chat.
         */
        final List<Message3> received = new ArrayList<>();
        /**
         * Ids reported as read, gathered across every receipt whatever the conversation.
         */
        final List<String> readReceipts = new ArrayList<>();

        OtherPhone(BackendState.User user) {
            // Set before connect, so the listener is in place for the first event after
            // connecting.
            client.setEventListener(this);
            client.connect(user.imToken, user.imUserId());
        }

        @Override
        public synchronized void onMessageReceived(Message3 message) {
            received.add(message);
        }

        @Override
        public synchronized void onReadReceipt(AdSlot conversation, List<String> messageIds) {
            // The conversation is not kept; tests only ask whether a given message id is in the
            // list.
            readReceipts.addAll(messageIds);
        }
    }

    /** A user with a name and a WeChat id, known to the IM service, who is not on this device. */
    private BackendState.User someoneElse(String mobile, String nickname) {
        // Unlike signIn, this always overwrites the nickname, leaves wechatIds and cloudAuth
        // untouched, and neither logs in nor connects IM. Wrap the result in OtherPhone when that
        // user must send or receive.
        BackendState.User user = state.userForLogin(mobile);
        user.nickname = nickname;
        user.gender = 1;
        user.ageGroup = "3";
        user.position = "上班族";
        state.syncImUser(user);
        return user;
    }

    /** A request another user's phone makes to the backend (form fields and its access token). */
    private void post(BackendState.User user, String path, String... fields) throws IOException {
        // A token is issued for this user on each call, so the request acts as them without
        // touching the app's own login.
        FormBody.Builder form = new FormBody.Builder().add("access_token", state.issueToken(user));
        // fields holds name/value pairs read two at a time. For example, ("text", "您好") adds the
        // single field text=您好; an odd count runs past the end of the array on the last name.
        for (int i = 0; i < fields.length; i += 2) {
            form.add(fields[i], fields[i + 1]);
        }
        // The base URL comes from the system property named by BackendServer.BASE_URL_PROPERTY,
        // and path is appended as is, so callers pass it without a leading slash.
        Request request = new Request.Builder().url(System.getProperty(BackendServer.BASE_URL_PROPERTY) + path)
                .post(form.build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            // Success means the JSON body contains code 10000; any other code fails the test here.
            // The response is closed by try-with-resources.
            assertTrue(response.body().string().contains("\"code\":10000"));
        }
    }

    /** The message tab of the main screen, once its conversation list shows count rows. */
    private MessageFragment messageTab(int count) {
        // Waits for an exact row count, so callers pass the number they expect once the list has
        // loaded, for example 1 for a single conversation.
        main.messageTab.performClick();
        MessageFragment messages = main.messageFragment;
        TestApp.waitFor(() -> messages.adapter.getItemCount() == count);
        return messages;
    }

    /**
     * Returns the first resource owned by that mobile's user, in the iteration order of
     * state.resources, and throws AssertionError when the user owns none.
     */
    private BackendState.Resource resourceOf(String mobile) {
        BackendState.User owner = state.userByMobile(mobile);
        for (BackendState.Resource res : state.resources.values()) {
            if (res.userId == owner.id) {
                return res;
            }
        }
        throw new AssertionError("no resource of " + mobile);
    }

    private static View rowView(RecyclerView list, int position) {
        // Pending main-thread work runs first, so the adapter's latest data is what gets bound.
        shadowOf(Looper.getMainLooper()).idle();
        // Measured and laid out by hand at 1080 px wide and at most 20000 px tall, so the
        // RecyclerView creates holders for many rows and not only a small window. A row still
        // without a holder fails the assertNotNull below.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " of " + list, holder);
        return holder.itemView;
    }

    private static String rowText(RecyclerView list, int position, int id) {
        // The id must name a TextView inside that row, or the cast fails.
        return ((TextView) rowView(list, position).findViewById(id)).getText().toString();
    }

    private Intent nextStarted(Activity activity, Class<?> target) {
        // Takes the intent off the shadow's queue, so two calls see two different starts. Asserts
        // the intent targets the given class.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull("nothing started, expected " + target.getSimpleName(), intent);
        assertEquals(target.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * PictureSelector ignores a call within 600 ms of its last one by a static time, which an
     * earlier test's (reset) clock may have left in the future; a person takes longer too.
     */
    private static void forgetPictureSelectorTaps() {
        // Moves the main looper's clock on by one second, past the 600 ms window, before the
        // static below is zeroed.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        try {
            // Zeroing the private static makes the next tap look long after the last one, whatever
            // an earlier test left there.
            java.lang.reflect.Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Hands the result an activity finished with back to the screen that started it. */
    private static void returnResult(Activity from, Activity to) {
        // Only a finished activity has its result set, so this checks that the edit screen
        // finished.
        assertTrue(from.isFinishing());
        // Pairs the result with the request the target started for it, delivering it as
        // onActivityResult would.
        shadowOf(to).receiveResult(shadowOf(to).getNextStartedActivityForResult().intent,
                shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void touch(View view, int action, float y) {
        // x is fixed at 10 and only y and the action vary. Down and event times are both 0, so the
        // event carries no duration; the voice test waits on the wall clock between press and
        // release instead.
        MotionEvent event = MotionEvent.obtain(0, 0, action, 10, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void pressEnter(TextView input) {
        // Only the key-down of Enter is dispatched; the tests rely on it alone to send.
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the chat with the publisher from their resource's detail, as a visitor taps 私信. */
    private ImChatActivity chatFromResource(BackendState.Resource res) {
        // Opens the resource detail by its id and waits until the visitor layout exists and its
        // button reads 私信 before tapping it.
        ReleaseProjectDetailActivity detail = Robolectric.buildActivity(ReleaseProjectDetailActivity.class,
                new Intent(app, ReleaseProjectDetailActivity.class).putExtra("resource_id", res.id)).setup().get();
        TestApp.waitFor(() -> detail.visitorBinding != null
                && "私信".contentEquals(detail.visitorBinding.messageButton.getText()));
        detail.visitorBinding.messageButton.performClick();
        // The chat is built from the intent the detail started, so it gets the extras the app
        // itself passes. Callers set isFreeContact to 1 on the resource before calling.
        Intent open = nextStarted(detail, ImChatActivity.class);
        ImChatActivity chat = Robolectric.buildActivity(ImChatActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return chat;
    }

    // ---------------------------------------------------------------- the chat

    @Test
    public void aTextAndAnImageReachThePublisherAndTheirReplyAndReadReceiptComeBack() throws IOException {
        BackendState.User me = signIn(VISITOR);
        BackendState.User publisher = state.userByMobile(PUBLISHER);
        BackendState.Resource res = resourceOf(PUBLISHER);
        // Set before the detail screen loads the resource.
        res.isFreeContact = 1;
        // The publisher connects before the chat opens, so they receive the WeChat card an empty
        // chat sends on opening.
        OtherPhone other = new OtherPhone(publisher);

        ImChatActivity chat = chatFromResource(res);
        // Chat target ids are "user_" followed by the backend user id; for example, user 5 gives
        // "user_5".
        assertEquals("user_" + publisher.id, chat.chatTargetId);
        TestApp.waitFor(() -> "王经理".contentEquals(chat.binding.textLabel7.getText()));

        chat.binding.searchInput.setText("您好，项目还在找合作吗？");
        pressEnter(chat.binding.searchInput);
        // Enter both sends the text and clears the input.
        assertEquals("", chat.binding.searchInput.getText().toString());

        File picture = File.createTempFile("chat", ".jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{1, 2, 3, 4});
        }
        // Both permissions are granted, so the picker opens whichever one the SDK level checks.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        forgetPictureSelectorTaps();
        // Opens the extra panel and taps the entry that starts PictureSelector. The picker's UI is
        // not driven; its result callback is invoked below.
        chat.binding.imageFilter.performClick();
        chat.binding.rowLayout1.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        LocalMedia media = LocalMedia.generateLocalMedia(picture.getPath(), "image/jpeg");
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        // Calls the listener the chat registered with the selector config, handing it the one
        // picked image as the picker would.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);
        shadowOf(Looper.getMainLooper()).idle();

        // An emoji from the panel.
        chat.binding.imageShare.performClick();
        assertEquals(View.VISIBLE, chat.binding.rowLayout3.getVisibility());
        // Tapping the first emoji sends it at once.
        rowView(chat.binding.listPrimary, 0).performClick();

        // The publisher's phone got the visitor's WeChat card (sent on opening an empty chat),
        // the text, the picture and the emoji.
        TestApp.waitFor(() -> other.received.size() == 4);
        // An emoji travels as a TextContent marked by the extra "emoji", with its text ending in
        // the picture's file name.
        assertEquals("emoji", ((TextContent) other.received.get(3).getContent()).getExtra());
        assertTrue(((TextContent) other.received.get(3).getContent()).getText().endsWith("EMOJI-_1.png]"));
        assertEquals("zhang_san", ((TextContent) other.received.get(0).getContent()).getText());
        assertEquals("wechat_id", ((TextContent) other.received.get(0).getContent()).getExtra());
        assertEquals("您好，项目还在找合作吗？", ((TextContent) other.received.get(1).getContent()).getText());
        assertEquals(picture.getPath(), ((ImageContent) other.received.get(2).getContent()).getLocalPath());
        assertEquals("user_" + me.id, other.received.get(1).getSenderUserId());
        RecyclerView list = chat.binding.listSecondary;
        // Three bubbles against four received: the card sent on opening is not listed, so row 0 is
        // the text and row 1 the image.
        assertEquals(3, chat.messageAdapter.getItemCount());
        assertEquals("您好，项目还在找合作吗？", rowText(list, 0, R.id.tv_content));
        // Sent, but the peer has not read it yet.
        assertEquals("刚刚 未读", rowText(list, 0, R.id.tv_send_status));
        assertEquals(View.VISIBLE, rowView(list, 1).findViewById(R.id.iv_content).getVisibility());

        // The publisher replies: it shows in the chat, which tells their phone it was read.
        Message3 reply = other.client.send("user_" + me.id, new TextContent("还在的，欢迎详谈", null));
        TestApp.waitFor(() -> chat.messageAdapter.getItemCount() == 4);
        assertEquals("还在的，欢迎详谈", rowText(list, 3, R.id.tv_content));
        // Showing the reply makes the app send a read receipt, so its id reaches readReceipts.
        assertTrue(other.readReceipts.contains(reply.getMessageId()));

        // The publisher reads the visitor's messages: their bubbles turn read.
        List<String> ids = new ArrayList<>();
        for (Message3 m : other.received) {
            ids.add(m.getMessageId());
        }
        // Marks all four received ids read, the card included, so each visitor bubble switches to
        // 已读.
        other.client.markRead("user_" + me.id, ids);
        TestApp.waitFor(() -> rowText(list, 0, R.id.tv_send_status).equals("刚刚 已读"));
        assertEquals("刚刚 已读", rowText(list, 1, R.id.tv_send_status));

        // The picture opens in the preview.
        rowView(list, 1).findViewById(R.id.iv_content).performClick();
        Intent preview = nextStarted(chat, ImagePreviewActivity.class);
        // The preview gets the local file path as the first EXTRA_IMAGE_URLS entry.
        assertEquals(picture.getPath(), preview.getStringArrayListExtra("EXTRA_IMAGE_URLS").get(0));
    }

    @Test
    public void olderMessagesLoadPageByPageWhenScrollingUp() {
        BackendState.User me = signIn(VISITOR);
        OtherPhone other = new OtherPhone(state.userByMobile(PUBLISHER));
        // All 25 are sent before the chat opens, so they are history when it loads.
        for (int i = 1; i <= 25; i++) {
            other.client.send(me.imUserId(), new TextContent("第" + i + "条", null));
        }
        BackendState.Resource res = resourceOf(PUBLISHER);
        res.isFreeContact = 1;
        ImChatActivity chat = chatFromResource(res);
        RecyclerView list = chat.binding.listSecondary;
        // The first page holds the newest 20, messages 6 to 25, with the oldest at row 0. That
        // leaves 25 − 20 = 5 older ones.
        TestApp.waitFor(() -> chat.messageAdapter.getItemCount() == 20);
        assertEquals("第6条", rowText(list, 0, R.id.tv_content));
        assertEquals("第25条", rowText(list, 19, R.id.tv_content));
        // Not empty: no WeChat card goes out on its own.
        assertTrue(other.received.isEmpty());

        // The screen shows a few rows, the newest at the bottom: the user scrolls up to the top.
        list.requestLayout();
        // Scrolls to the newest row and then far up, so the list reaches its top and the chat
        // loads the next older page. The 5 left bring the total to 25.
        list.scrollToPosition(19);
        shadowOf(Looper.getMainLooper()).idle();
        list.scrollBy(0, -100_000);
        TestApp.waitFor(() -> chat.messageAdapter.getItemCount() == 25);
        assertEquals("第1条", rowText(list, 0, R.id.tv_content));
        // Once the last 5 are loaded, nothing older is left.
        assertFalse(chat.viewModel.getHasMore());
    }

    @Test
    public void withoutRealNameNothingIsSentAndAnEmptyTextNeverIs() {
        // cloudAuth is false, so the chat must refuse to send.
        signIn(VISITOR, false);
        BackendState.User publisher = state.userByMobile(PUBLISHER);
        OtherPhone other = new OtherPhone(publisher);
        // Cleared after signIn filled it and before the chat opens, so the card cannot go out.
        state.userByMobile(VISITOR).wechatIds.clear();
        BackendState.Resource res = resourceOf(PUBLISHER);
        res.isFreeContact = 1;
        ImChatActivity chat = chatFromResource(res);
        // The WeChat card that an empty chat sends first needs one of the user's own.
        TestApp.waitFor(() -> "请先设置您的微信号".equals(ShadowToast.getTextOfLatestToast()));

        // Whitespace only: refused before the real-name check, so no dialog appears.
        chat.binding.searchInput.setText("   ");
        pressEnter(chat.binding.searchInput);
        assertFalse(org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof RealNameAuthDialog);

        chat.binding.searchInput.setText("您好");
        pressEnter(chat.binding.searchInput);
        // A non-blank text gets the dialog instead. The text stays in the input, and nothing is
        // listed or delivered.
        RealNameAuthDialog dialog = (RealNameAuthDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("您好", chat.binding.searchInput.getText().toString());
        assertEquals(0, chat.messageAdapter.getItemCount());
        assertTrue(other.received.isEmpty());

        // The other actions ask the same; the homepage is open to everyone.
        chat.binding.textLabel3.performClick();
        // The homepage intent carries the publisher's id as a string extra.
        Intent home = nextStarted(chat, PersonalHomepageActivity.class);
        assertEquals(String.valueOf(publisher.id), home.getStringExtra("release_user_id"));
    }

    @Test
    public void aTextSentWhileImIsDisconnectedIsMarkedFailed() {
        signIn(VISITOR);
        OtherPhone other = new OtherPhone(state.userByMobile(PUBLISHER));
        BackendState.Resource res = resourceOf(PUBLISHER);
        res.isFreeContact = 1;
        ImChatActivity chat = chatFromResource(res);
        // Waits for the card sent on opening, so the count below starts at 1.
        TestApp.waitFor(() -> other.received.size() == 1);
        // Only the app's facade disconnects; the other phone stays connected.
        JuggleIMManager.getInstance().disconnect();

        chat.binding.searchInput.setText("在吗？");
        pressEnter(chat.binding.searchInput);
        // The failed text is still listed, and the tv_selected view in its row becomes visible.
        assertEquals(1, chat.messageAdapter.getItemCount());
        assertEquals(View.VISIBLE, rowView(chat.binding.listSecondary, 0).findViewById(R.id.tv_selected).getVisibility());
        // Still only the card: the text never reached the peer.
        assertEquals(1, other.received.size());
    }

    @Test
    public void holdingToTalkSendsAVoiceWhileSlidingUpOrATapSendsNothing() {
        BackendState.User me = signIn(VISITOR);
        OtherPhone other = new OtherPhone(state.userByMobile(PUBLISHER));
        BackendState.Resource res = resourceOf(PUBLISHER);
        res.isFreeContact = 1;
        ImChatActivity chat = chatFromResource(res);
        TestApp.waitFor(() -> other.received.size() == 1);
        // Granted before switching to voice, so recording may start on the press.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        // Switches the input area to hold-to-talk.
        chat.binding.imageSort.performClick();
        TextView talk = chat.binding.textLabel2;
        assertEquals(View.VISIBLE, talk.getVisibility());

        // A press at y = 10 relabels the button.
        touch(talk, MotionEvent.ACTION_DOWN, 10);
        assertEquals("松开 结束", talk.getText().toString());
        // Moving to y = −300, above the button, shows the cancel hint, and releasing there cancels
        // the recording.
        touch(talk, MotionEvent.ACTION_MOVE, -300);
        assertEquals("松开手指，取消发送", chat.binding.textLabel8.getText().toString());
        touch(talk, MotionEvent.ACTION_UP, -300);
        assertEquals("已取消", ShadowToast.getTextOfLatestToast());

        // A press released at once is too short and adds no row.
        touch(talk, MotionEvent.ACTION_DOWN, 10);
        touch(talk, MotionEvent.ACTION_UP, 10);
        assertEquals("录音时间太短", ShadowToast.getTextOfLatestToast());
        assertEquals(0, chat.messageAdapter.getItemCount());

        touch(talk, MotionEvent.ACTION_DOWN, 10);
        // Held for more than 1100 ms of wall-clock time, then released in place; the test expects
        // a voice of duration 1, shown as 1".
        long pressed = System.currentTimeMillis();
        TestApp.waitFor(() -> System.currentTimeMillis() - pressed > 1100);
        touch(talk, MotionEvent.ACTION_UP, 10);
        // Index 1 because the card is at index 0. The chat lists only the voice, at row 0.
        TestApp.waitFor(() -> other.received.size() == 2);
        VoiceContent voice = (VoiceContent) other.received.get(1).getContent();
        assertEquals(1, voice.getDuration());
        assertEquals("user_" + me.id, other.received.get(1).getSenderUserId());
        assertEquals("1\"", rowText(chat.binding.listSecondary, 0, R.id.tv_voice_duration));
    }

    // ---------------------------------------------------------------- phrases

    /** The bottom sheet shown under the tag, once it shows (some open after a request). */
    private static View sheetView(ImChatActivity chat, String tag) {
        // A sheet can still be found by its tag while it is being dismissed. The wait requires it
        // to be added, not removing, and with a view, so the view returned is the showing one.
        TestApp.waitFor(() -> {
            Fragment sheet = chat.getSupportFragmentManager().findFragmentByTag(tag);
            return sheet != null && sheet.isAdded() && !sheet.isRemoving() && sheet.getView() != null;
        });
        return chat.getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    @Test
    public void aPhraseAddedInThePanelIsListedAndFillsTheInput() {
        signIn(VISITOR);
        BackendState.Resource res = resourceOf(PUBLISHER);
        res.isFreeContact = 1;
        ImChatActivity chat = chatFromResource(res);

        // With no phrases yet, the panel's empty view shows.
        chat.binding.textLabel1.performClick();
        View panel = sheetView(chat, "phrase_panel");
        TestApp.waitFor(() -> panel.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);
        panel.findViewById(R.id.ll_custom_phrase).performClick();
        View add = sheetView(chat, "phrase_add");
        add.findViewById(R.id.tv_save).performClick();
        // Saving an empty input is refused with a toast.
        assertEquals("请输入常用语内容", ShadowToast.getTextOfLatestToast());
        ((TextView) add.findViewById(R.id.et_content)).setText("  方便加个微信详聊吗？ ");
        // The text is saved trimmed of its leading and trailing spaces, as the stored text
        // asserted below shows.
        add.findViewById(R.id.tv_save).performClick();

        // Saved: the panel opens again and lists it; a tap puts it into the input.
        TestApp.waitFor(() -> state.phrases.size() == 1);
        assertEquals("方便加个微信详聊吗？", state.phrases.get(0).text);
        // The panel is looked up again after saving instead of reusing the earlier view.
        View again = sheetView(chat, "phrase_panel");
        RecyclerView phrases = again.findViewById(R.id.rv_phrases);
        TestApp.waitFor(() -> phrases.getAdapter().getItemCount() == 1);
        rowView(phrases, 0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("方便加个微信详聊吗？", chat.binding.searchInput.getText().toString());
    }

    @Test
    public void aFourthPhraseIsRefusedAndOneIsDeletedInTheManager() throws IOException {
        BackendState.User me = signIn(VISITOR);
        // Three phrases are created through the backend as this user before the panel opens, which
        // reaches the limit of 3.
        for (String text : new String[]{"您好", "方便电话沟通吗？", "资料已发您"}) {
            post(me, "api/commonlySentence/create", "text", text);
        }
        BackendState.Resource res = resourceOf(PUBLISHER);
        res.isFreeContact = 1;
        ImChatActivity chat = chatFromResource(res);
        chat.binding.textLabel1.performClick();
        View panel = sheetView(chat, "phrase_panel");
        RecyclerView phrases = panel.findViewById(R.id.rv_phrases);
        TestApp.waitFor(() -> phrases.getAdapter().getItemCount() == 3);
        // With 3 already, the custom entry shows the limit toast and no add sheet is opened.
        panel.findViewById(R.id.ll_custom_phrase).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("最多只能创建 3 条自定义常用语", ShadowToast.getTextOfLatestToast());
        assertNull(chat.getSupportFragmentManager().findFragmentByTag("phrase_add"));

        // The panel is opened again to reach the manager.
        chat.binding.textLabel1.performClick();
        View again = sheetView(chat, "phrase_panel");
        TestApp.waitFor(() -> ((RecyclerView) again.findViewById(R.id.rv_phrases)).getAdapter().getItemCount() == 3);
        again.findViewById(R.id.ll_manage).performClick();
        RecyclerView managed = sheetView(chat, "phrase_manage").findViewById(R.id.rv_phrases);
        TestApp.waitFor(() -> managed.getAdapter().getItemCount() == 3);
        // Deletes row 1, the second phrase created; both the list and the backend drop to 2.
        rowView(managed, 1).findViewById(R.id.o2).performClick();
        TestApp.waitFor(() -> managed.getAdapter().getItemCount() == 2);
        assertEquals(2, state.phrases.size());
        assertFalse(state.phrases.stream().anyMatch(p -> p.text.equals("方便电话沟通吗？")));
    }

    // ---------------------------------------------------------------- auto message

    @Test
    public void theAutoMessageIsSwitchedOnEditedAndSwitchedOff() {
        BackendState.User me = signIn(VISITOR);
        // The fourth item of the Mine tab opens the auto-message settings.
        main.mineFragment.binding.itemFour.rootView.performClick();
        SettingAutoMessageActivity auto = Robolectric.buildActivity(SettingAutoMessageActivity.class,
                nextStarted(main, SettingAutoMessageActivity.class)).setup().get();
        RecyclerView list = auto.binding.recyclerView;
        // Three preset texts, with the switch starting off.
        TestApp.waitFor(() -> auto.autoMessageAdapter.getItemCount() == 3);
        assertFalse(auto.binding.switchButton.isChecked());

        // Off: a text cannot be edited yet.
        rowView(list, 1).performClick();
        assertEquals("请先开启自动留言功能", ShadowToast.getTextOfLatestToast());
        // Tapping the switch row turns it on through the backend, which sets isAutoComment to 1.
        auto.binding.contentLayout.performClick();
        TestApp.waitFor(() -> "开启成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(auto.binding.switchButton.isChecked());
        assertEquals(1, me.isAutoComment);

        rowView(list, 1).performClick();
        // Peeked and not taken, so the intent stays queued for returnResult, which takes it with
        // getNextStartedActivityForResult.
        Intent editIntent = shadowOf(auto).peekNextStartedActivityForResult().intent;
        assertEquals(SettingAutoMessageEditActivity.class.getName(), editIntent.getComponent().getClassName());
        SettingAutoMessageEditActivity edit = Robolectric.buildActivity(SettingAutoMessageEditActivity.class,
                editIntent).setup().get();
        TextView text = edit.findViewById(R.id.A0);
        assertEquals(me.autoTexts.get(1).text, text.getText().toString());
        text.setText("您好，对项目很感兴趣，期待联系");
        // The new text has 15 characters against a limit of 100, hence "15/100".
        assertEquals("15/100", ((TextView) edit.findViewById(R.id.V7)).getText().toString());
        edit.findViewById(R.id.Y).performClick();
        // Hands the edit screen's result to the settings screen, which then saves the text.
        returnResult(edit, auto);

        // Saved and chosen: the list shows it, the server leaves it from now on.
        TestApp.waitFor(() -> "您好，对项目很感兴趣，期待联系".equals(rowText(list, 1, R.id.x6)));
        // Editing row 1 also selects it and deselects row 0.
        assertEquals("您好，对项目很感兴趣，期待联系", me.autoTexts.get(1).text);
        assertTrue(me.autoTexts.get(1).selected);
        assertFalse(me.autoTexts.get(0).selected);

        auto.binding.contentLayout.performClick();
        TestApp.waitFor(() -> "关闭成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(auto.binding.switchButton.isChecked());
        assertEquals(0, me.isAutoComment);
        // The list reloads after that.
        TestApp.waitFor(() -> !auto.loadingDialog.isShowing());
    }

    // ---------------------------------------------------------------- WeChat's answer

    @Test
    public void afterSharingThePosterWeChatReturnsToTheEntryThatCloses() {
        signIn(VISITOR);
        BackendState.Resource res = resourceOf(PUBLISHER);
        ReleaseProjectDetailActivity detail = Robolectric.buildActivity(ReleaseProjectDetailActivity.class,
                new Intent(app, ReleaseProjectDetailActivity.class).putExtra("resource_id", res.id)).setup().get();
        TestApp.waitFor(() -> res.title.contentEquals(detail.binding.textItem7.getText()));
        // The toolbar's share icon opens the share dialog, and row 1 of its first list starts the
        // poster screen.
        detail.binding.toolbar.binding.image2.performClick();
        TestApp.waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof ShareDialog);
        ShareDialog share = (ShareDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        rowView(share.binding.firstRecycler, 1).performClick();
        GeneratePictureActivity poster = Robolectric.buildActivity(GeneratePictureActivity.class,
                nextStarted(detail, GeneratePictureActivity.class)).setup().get();
        // The package is registered with the package manager, so the share can go ahead.
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(app.getPackageManager()).installPackage(wechat);
        poster.binding.statusView.performClick();

        // The poster screen starts the entry activity, which finishes as soon as it is set up.
        Intent answer = nextStarted(poster, WXEntryActivity.class);
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, answer).setup().get();
        assertTrue(entry.isFinishing());
    }

    // ---------------------------------------------------------------- push

    /** JPush hands an event to the app's receiver (declared in the manifest). */
    private void jpush(String event, String extraKey, String extraValue) {
        // Scoped to this package, so only the app's own receiver gets it. The extras carry the
        // event name and its payload.
        app.sendBroadcast(new Intent(JPushMessageReceiver.ACTION_RECEIVER_MESSAGE)
                .setPackage(app.getPackageName())
                .putExtra(JPushMessageReceiver.EXTRA_EVENT, event)
                .putExtra(extraKey, extraValue));
        // Idles so the receiver's handling, and any activity it starts, has run before the caller
        // checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent tapNotification(String extras) {
        jpush(JPushMessageReceiver.ACTION_NOTIFICATION_OPENED, JPushMessageReceiver.EXTRA_EXTRA, extras);
        // Activities started from the receiver go through the Application, so its shadow holds the
        // intent.
        Intent open = shadowOf((android.app.Application) app).getNextStartedActivity();
        assertNotNull("the tap opened nothing", open);
        return open;
    }

    @Test
    public void aTappedNotificationOpensWhatItsUrlNamesAndRegistrationReconnectsIm() {
        BackendState.User me = signIn(VISITOR);
        BackendState.Resource res = resourceOf(PUBLISHER);

        // The url's path picks the screen and its id query becomes the extra. sourceDetail opens
        // the detail with an int resource_id, center opens the homepage with a string
        // release_user_id, and systemMessage opens the system list.
        Intent detail = tapNotification("{\"url\":\"https://h5.app.example/sourceDetail?id=" + res.id + "\"}");
        assertEquals(ReleaseProjectDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(res.id, detail.getIntExtra("resource_id", 0));
        ReleaseProjectDetailActivity opened = Robolectric.buildActivity(ReleaseProjectDetailActivity.class, detail)
                .setup().get();
        TestApp.waitFor(() -> res.title.contentEquals(opened.binding.textItem7.getText()));

        Intent home = tapNotification("{\"url\":\"https://h5.app.example/center?id=" + res.userId + "\"}");
        assertEquals(PersonalHomepageActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(String.valueOf(res.userId), home.getStringExtra("release_user_id"));
        assertEquals(SystemMessageListActivity.class.getName(),
                tapNotification("{\"url\":\"https://h5.app.example/systemMessage\"}").getComponent().getClassName());
        // Extras that are not JSON fall back to the main screen.
        assertEquals(MainActivity.class.getName(), tapNotification("not json").getComponent().getClassName());

        // A new registration id: IM connects again with the saved token.
        JuggleIMManager.getInstance().disconnect();
        // The registration event alone reconnects the facade with the token saved at login, as the
        // user id check below confirms.
        jpush(JPushMessageReceiver.ACTION_REGISTRATION, JPushMessageReceiver.EXTRA_REGISTRATION_ID, "1a0018970a");
        assertTrue(JuggleIMManager.getInstance().isConnected());
        // ImClient.getInstance() is the client the facade drives, distinct from the OtherPhone
        // clients.
        assertEquals(me.imUserId(), ImClient.getInstance().userId);
    }

    // ---------------------------------------------------------------- conversation list

    @Test
    public void theReceiverFindsTheChatUnreadAtTheTopOpensItAndTheSenderSeesItRead() {
        // Both peers connect before the publisher signs in. someoneElse gives the visitor a
        // profile without logging them in on this device.
        OtherPhone visitor = new OtherPhone(someoneElse(VISITOR, "张三"));
        // This mobile's user is used as seeded, nickname included.
        OtherPhone li = new OtherPhone(state.userByMobile("13900000002"));
        BackendState.User me = signIn(PUBLISHER);
        // Sent before the message tab opens, so the list starts with one unread conversation.
        li.client.send(me.imUserId(), new TextContent("[emoji:12]", "emoji"));

        // Read once: opening the chat clears its count.
        MessageFragment messages = messageTab(1);
        RecyclerView list = messages.binding.list;
        assertEquals("李女士", rowText(list, 0, R.id.I6));
        assertEquals("[表情]", rowText(list, 0, R.id.m6));
        // The emoji is previewed as [表情], with an unread count of 1.
        assertEquals("1", rowText(list, 0, R.id.s8));
        rowView(list, 0).performClick();
        Intent liChat = nextStarted(main, ImChatActivity.class);
        assertFalse(liChat.getBooleanExtra(ImChatActivity.EXTRA_IS_OFFICIAL_KEY, true));
        // The chat goes through its whole lifecycle; opening it marks the message read, and the
        // row's badge then hides.
        Robolectric.buildActivity(ImChatActivity.class, liChat).setup().pause().stop().destroy();
        TestApp.waitFor(() -> rowView(list, 0).findViewById(R.id.s8).getVisibility() == View.GONE);

        // The visitor writes: newest first, two unread, the only one left under 只看未读.
        Message3 text = visitor.client.send(me.imUserId(), new TextContent("您好，项目还在找合作吗？", null));
        Message3 image = visitor.client.send(me.imUserId(), new ImageContent(null, "/sdcard/DCIM/p1.jpg", 0, 0));
        TestApp.waitFor(() -> messages.adapter.getItemCount() == 2 && "张三".equals(rowText(list, 0, R.id.I6)));
        assertEquals("[图片]", rowText(list, 0, R.id.m6));
        assertEquals("2", rowText(list, 0, R.id.s8));
        assertTrue(rowText(list, 0, R.id.W7).startsWith("今天"));
        assertEquals("李女士", rowText(list, 1, R.id.I6));
        // The unread-only filter leaves just the visitor's conversation.
        messages.binding.unreadOnly.performClick();
        TestApp.waitFor(() -> messages.adapter.getItemCount() == 1);
        assertEquals("张三", rowText(list, 0, R.id.I6));

        rowView(list, 0).performClick();
        ImChatActivity chat = Robolectric.buildActivity(ImChatActivity.class, nextStarted(main, ImChatActivity.class))
                .setup().get();
        TestApp.waitFor(() -> chat.messageAdapter.getItemCount() == 2);
        assertEquals("您好，项目还在找合作吗？", rowText(chat.binding.listSecondary, 0, R.id.tv_content));
        assertEquals(View.VISIBLE, rowView(chat.binding.listSecondary, 1).findViewById(R.id.iv_content).getVisibility());
        // The sender's phone learns both were read; the list has nothing unread left.
        assertTrue(visitor.readReceipts.contains(text.getMessageId()));
        assertTrue(visitor.readReceipts.contains(image.getMessageId()));
        // After reading, the unread-only list is empty and its empty text shows.
        TestApp.waitFor(() -> messages.adapter.getItemCount() == 0);
        assertEquals(View.VISIBLE, messages.binding.emptyText.getVisibility());
    }

    // ---------------------------------------------------------------- the official chat

    @Test
    public void theServiceAccountsChatAnswersAQuestionPickedFromTheFaq() throws IOException {
        BackendState.User me = signIn(VISITOR);
        // The app asks the backend to greet a user who has just published (SendGreetingWorker).
        post(me, "api/im/sendGreeting", "admin_user_id", state.imServiceAdminId, "target_user_id", me.imUserId());
        // The greeting creates one conversation, listed under the service account's name.
        MessageFragment messages = messageTab(1);
        assertEquals("官方客服", rowText(messages.binding.list, 0, R.id.I6));
        rowView(messages.binding.list, 0).performClick();
        Intent open = nextStarted(main, ImChatActivity.class);
        // The list marks this conversation as official in the intent, and the chat then labels
        // that button 常见问题.
        assertTrue(open.getBooleanExtra(ImChatActivity.EXTRA_IS_OFFICIAL_KEY, false));
        ImChatActivity chat = Robolectric.buildActivity(ImChatActivity.class, open).setup().get();
        assertEquals("常见问题", chat.binding.textLabel3.getText().toString());
        TestApp.waitFor(() -> chat.messageAdapter.getItemCount() == 1);
        assertEquals(state.imGreeting, rowText(chat.binding.listSecondary, 0, R.id.tv_content));

        // A category's tag opens the panel on it; a question brings its answer.
        LinearLayout tags = chat.binding.getRoot().findViewById(R.id.I2);
        // Two category tags; the second is tapped.
        TestApp.waitFor(() -> tags.getChildCount() == 2);
        assertEquals("权益问题", ((TextView) tags.getChildAt(1)).getText().toString());
        tags.getChildAt(1).performClick();
        RecyclerView questions = sheetView(chat, "faq_panel").findViewById(R.id.rv_questions);
        // The list text numbers each question.
        assertEquals("1、联系卡如何使用？", rowText(questions, 0, R.id.tv_question));
        rowView(questions, 0).findViewById(R.id.tv_question).performClick();
        // The answer is added as a second bubble after the greeting.
        TestApp.waitFor(() -> chat.messageAdapter.getItemCount() == 2);
        assertEquals("查看他人联系方式时消耗1张联系卡，同一用户再次查看不重复消耗。",
                rowText(chat.binding.listSecondary, 1, R.id.tv_content));
    }

    // ---------------------------------------------------------------- news

    @Test
    public void systemAndInteractionMessagesListTheNewsAndOpenTheResource() throws IOException {
        BackendState.Resource res = resourceOf(PUBLISHER);
        res.isFreeContact = 1;
        // Approving the resource gives its owner one system message, and the comment another user
        // posts below gives one interaction message.
        state.approveResource(res.id);
        post(someoneElse(VISITOR, "张三"), "api/comment/addComment", "resource_id", String.valueOf(res.id),
                "type", "1", "content", "请问还需要渠道合作吗？");
        signIn(PUBLISHER);
        // The chat list has no conversations; system and interaction news open from their own
        // entries.
        MessageFragment messages = messageTab(0);

        messages.binding.systemMessage.performClick();
        SystemMessageListActivity system = Robolectric.buildActivity(SystemMessageListActivity.class,
                nextStarted(main, SystemMessageListActivity.class)).setup().get();
        RecyclerView systemList = system.binding.recyclerView;
        // Waits for both the row count and bound text before reading the row.
        TestApp.waitFor(() -> system.adapter.getItemCount() == 1 && !rowText(systemList, 0, R.id.O).isEmpty());
        assertEquals("审核通过", rowText(systemList, 0, R.id.O));
        assertEquals("您发布的「" + res.title + "」已通过审核", rowText(systemList, 0, R.id.x6));
        rowView(systemList, 0).performClick();
        // Tapping a system message opens the resource it refers to, by id.
        assertEquals(res.id, nextStarted(system, ReleaseProjectDetailActivity.class).getIntExtra("resource_id", 0));

        messages.binding.interactionMessage.performClick();
        InteractionMessageListActivity interaction = Robolectric.buildActivity(InteractionMessageListActivity.class,
                nextStarted(main, InteractionMessageListActivity.class)).setup().get();
        RecyclerView interactionList = interaction.binding.recyclerView;
        // The same wait as for the system list: count and bound text.
        TestApp.waitFor(() -> interactionList.getAdapter().getItemCount() == 1
                && !rowText(interactionList, 0, R.id.l5).isEmpty());
        assertEquals("张三", rowText(interactionList, 0, R.id.l5));
        assertEquals("请问还需要渠道合作吗？", rowText(interactionList, 0, R.id.x5));
        rowView(interactionList, 0).performClick();
        // Tapping an interaction message also opens the commented resource by id.
        assertEquals(res.id, nextStarted(interaction, ReleaseProjectDetailActivity.class).getIntExtra("resource_id", 0));
    }
}
