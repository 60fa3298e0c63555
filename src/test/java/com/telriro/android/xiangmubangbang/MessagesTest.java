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
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;
import com.raldazo.im.client.ImClient;
import com.telriro.android.xiangmubangbang.activity.ImChatActivity;
import com.telriro.android.xiangmubangbang.activity.ImagePreviewActivity;
import com.telriro.android.xiangmubangbang.activity.MainActivity;
import com.telriro.android.xiangmubangbang.activity.ReleaseProjectDetailActivity;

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
import backend.BackendState;
import content.ImageContent;
import content.TextContent;
import model.AdSlot;
import model.Message3;

/**
 * Messages: the IM chat between two users (this device's client and a second client in the same
 * process), the conversation list, phrases, FAQ, system and interaction messages, the auto message
 * and push routing.
 */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {
    private static final String VISITOR = "13700000001";
    private static final String PUBLISHER = "13900000001";

    private BackendState state;
    private Context app;

    @Before
    public void setUp() {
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
        BackendState.User me = state.userForLogin(mobile);
        if (me.nickname.isEmpty()) {
            me.nickname = "张三";
            me.gender = 1;
            me.ageGroup = "3";
            me.position = "上班族";
            me.wechatIds.add("zhang_san");
        }
        me.cloudAuth = true;
        TestApp.loginAs(state, mobile);
        PrefsHelper prefs = PrefsHelper.getInstance(app);
        prefs.putString("bangbang_im_service_admin_id", state.imServiceAdminId);
        JuggleIMManager.getInstance().connect(me.imToken);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.mineTab.performClick();
        TestApp.waitFor(() -> prefs.getBoolean("bangbang_is_real_name_auth", false));
        return me;
    }

    /** Another user's phone: a second IM client connected as that user, keeping what arrives. */
    private static final class OtherPhone implements ImClient.EventListener {
        final ImClient client = new ImClient();
        final List<Message3> received = new ArrayList<>();
        final List<String> readReceipts = new ArrayList<>();

        OtherPhone(BackendState.User user) {
            client.setEventListener(this);
            client.connect(user.imToken, user.imUserId());
        }

        @Override
        public synchronized void onMessageReceived(Message3 message) {
            received.add(message);
        }

        @Override
        public synchronized void onReadReceipt(AdSlot conversation, List<String> messageIds) {
            readReceipts.addAll(messageIds);
        }
    }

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
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " of " + list, holder);
        return holder.itemView;
    }

    private static String rowText(RecyclerView list, int position, int id) {
        return ((TextView) rowView(list, position).findViewById(id)).getText().toString();
    }

    private Intent nextStarted(Activity activity, Class<?> target) {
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
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        try {
            java.lang.reflect.Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void pressEnter(TextView input) {
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the chat with the publisher from their resource's detail, as a visitor taps 私信. */
    private ImChatActivity chatFromResource(BackendState.Resource res) {
        ReleaseProjectDetailActivity detail = Robolectric.buildActivity(ReleaseProjectDetailActivity.class,
                new Intent(app, ReleaseProjectDetailActivity.class).putExtra("resource_id", res.id)).setup().get();
        TestApp.waitFor(() -> "私信".contentEquals(detail.visitorBinding.messageButton.getText()));
        detail.visitorBinding.messageButton.performClick();
        Intent open = nextStarted(detail, ImChatActivity.class);
        ImChatActivity chat = Robolectric.buildActivity(ImChatActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return chat;
    }

    // ---------------------------------------------------------------- job 15: the chat

    @Test
    public void aTextAndAnImageReachThePublisherAndTheirReplyAndReadReceiptComeBack() throws IOException {
        BackendState.User me = signIn(VISITOR);
        BackendState.User publisher = state.userByMobile(PUBLISHER);
        BackendState.Resource res = resourceOf(PUBLISHER);
        res.isFreeContact = 1;
        OtherPhone other = new OtherPhone(publisher);

        ImChatActivity chat = chatFromResource(res);
        assertEquals("user_" + publisher.id, chat.chatTargetId);
        TestApp.waitFor(() -> "王经理".contentEquals(chat.binding.textLabel7.getText()));

        chat.binding.searchInput.setText("您好，项目还在找合作吗？");
        pressEnter(chat.binding.searchInput);
        assertEquals("", chat.binding.searchInput.getText().toString());

        File picture = File.createTempFile("chat", ".jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{1, 2, 3, 4});
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        forgetPictureSelectorTaps();
        chat.binding.imageFilter.performClick();
        chat.binding.rowLayout1.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        LocalMedia media = LocalMedia.generateLocalMedia(picture.getPath(), "image/jpeg");
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);
        shadowOf(Looper.getMainLooper()).idle();

        // The publisher's phone got the visitor's WeChat card (sent on opening an empty chat),
        // the text and the picture.
        TestApp.waitFor(() -> other.received.size() == 3);
        assertEquals("zhang_san", ((TextContent) other.received.get(0).getContent()).getText());
        assertEquals("wechat_id", ((TextContent) other.received.get(0).getContent()).getExtra());
        assertEquals("您好，项目还在找合作吗？", ((TextContent) other.received.get(1).getContent()).getText());
        assertEquals(picture.getPath(), ((ImageContent) other.received.get(2).getContent()).getLocalPath());
        assertEquals("user_" + me.id, other.received.get(1).getSenderUserId());
        RecyclerView list = chat.binding.listSecondary;
        assertEquals(2, chat.messageAdapter.getItemCount());
        assertEquals("您好，项目还在找合作吗？", rowText(list, 0, R.id.tv_content));
        assertEquals("刚刚 未读", rowText(list, 0, R.id.tv_send_status));
        assertEquals(View.VISIBLE, rowView(list, 1).findViewById(R.id.iv_content).getVisibility());

        // The publisher replies: it shows in the chat, which tells their phone it was read.
        Message3 reply = other.client.send("user_" + me.id, new TextContent("还在的，欢迎详谈", null));
        TestApp.waitFor(() -> chat.messageAdapter.getItemCount() == 3);
        assertEquals("还在的，欢迎详谈", rowText(list, 2, R.id.tv_content));
        assertTrue(other.readReceipts.contains(reply.getMessageId()));

        // The publisher reads the visitor's messages: their bubbles turn read.
        List<String> ids = new ArrayList<>();
        for (Message3 m : other.received) {
            ids.add(m.getMessageId());
        }
        other.client.markRead("user_" + me.id, ids);
        TestApp.waitFor(() -> rowText(list, 0, R.id.tv_send_status).equals("刚刚 已读"));
        assertEquals("刚刚 已读", rowText(list, 1, R.id.tv_send_status));

        // The picture opens in the preview.
        rowView(list, 1).findViewById(R.id.iv_content).performClick();
        Intent preview = nextStarted(chat, ImagePreviewActivity.class);
        assertEquals(picture.getPath(), preview.getStringArrayListExtra("EXTRA_IMAGE_URLS").get(0));
    }

    // ---------------------------------------------------------------- job 17: phrases

    /** The bottom sheet shown under the tag, once it shows (some open after a request). */
    private static View sheetView(ImChatActivity chat, String tag) {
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

        chat.binding.textLabel1.performClick();
        View panel = sheetView(chat, "phrase_panel");
        TestApp.waitFor(() -> panel.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);
        panel.findViewById(R.id.ll_custom_phrase).performClick();
        View add = sheetView(chat, "phrase_add");
        add.findViewById(R.id.tv_save).performClick();
        assertEquals("请输入常用语内容", ShadowToast.getTextOfLatestToast());
        ((TextView) add.findViewById(R.id.et_content)).setText("  方便加个微信详聊吗？ ");
        add.findViewById(R.id.tv_save).performClick();

        // Saved: the panel opens again and lists it; a tap puts it into the input.
        TestApp.waitFor(() -> state.phrases.size() == 1);
        assertEquals("方便加个微信详聊吗？", state.phrases.get(0).text);
        View again = sheetView(chat, "phrase_panel");
        RecyclerView phrases = again.findViewById(R.id.rv_phrases);
        TestApp.waitFor(() -> phrases.getAdapter().getItemCount() == 1);
        rowView(phrases, 0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("方便加个微信详聊吗？", chat.binding.searchInput.getText().toString());
    }
}
