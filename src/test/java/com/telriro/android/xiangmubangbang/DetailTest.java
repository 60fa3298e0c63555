/*
 * Robolectric tests of the resource detail screen as a visitor and as its owner, driven against a
 * backend whose state each test seeds and reads. A user is logged in and the Mine tab loaded once
 * so the preferences the detail reads are filled; then the detail is built from the intent the
 * feed uses and awaited until its title shows. Taps lead to dialogs, started intents and backend
 * requests, which the helpers wait for, follow or hand results back through. Assertions read the
 * backend's resources, comments, contact logs, collections and submissions, the toasts shown and
 * what SDK classes recorded for shares. An @After step waits for traffic to stop so no late answer
 * reaches the next test.
 */
package com.telriro.android.xiangmubangbang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.dialog.PictureCommonDialog;
import com.luck.picture.lib.entity.LocalMedia;
import com.telriro.android.xiangmubangbang.activity.ComplaintActivity;
import com.telriro.android.xiangmubangbang.activity.DialogEditBasicInfoActivity;
import com.telriro.android.xiangmubangbang.activity.GeneratePictureActivity;
import com.telriro.android.xiangmubangbang.activity.ImChatActivity;
import com.telriro.android.xiangmubangbang.activity.ImagePreviewActivity;
import com.telriro.android.xiangmubangbang.activity.MainActivity;
import com.telriro.android.xiangmubangbang.activity.MyCollectListActivity;
import com.telriro.android.xiangmubangbang.activity.PersonalHomepageActivity;
import com.telriro.android.xiangmubangbang.activity.ReleaseProjectDetailActivity;
import com.telriro.android.xiangmubangbang.activity.ResourceEditActivity;
import com.telriro.android.xiangmubangbang.activity.VIPCenterUserActivity;
import com.telriro.android.xiangmubangbang.activity.WordInputActivity;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.binding.PreviewItemBinding;
import app.binding.ProfileBinding2;
import app.binding.ProfileBinding3;
import app.util.PrefsHelper;
import backend.BackendState;
import dialog.ConfirmDialog;
import dialog.ContactFeedBackDialog;
import dialog.ContactInfoDialog;
import dialog.ContactPayServiceDialog;
import dialog.DeleteCommentDialog;
import dialog.ShareDialog;
import dialog.TipsDialog;
import dialog.WechatInputDialog;

/** The resource detail and what a visitor or the owner does there. */
@RunWith(RobolectricTestRunner.class)
public class DetailTest {
    /**
     * Mobile of the seeded user who owns a resource is PUBLISHER; VISITOR is the other side of the
     * contact flows.
     */
    private static final String VISITOR = "13700000001";
    private static final String PUBLISHER = "13900000001";

    private BackendState state;
    private Context app;

    @Before
    public void setUp() {
        // A reset backend per test; each test edits it to steer answers.
        state = TestApp.fresh();
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * Lets the answers still on their way land in this test: a late one would run its callback
     * in the next test and write this test's user into that test's preferences.
     */
    @After
    public void settle() {
        // seen starts at -1 so the first poll always records the current log size and starts the
        // quiet timer.
        int[] seen = {-1};
        long[] since = {0};
        // Returns once no new request has been logged for more than 300 ms: sizes 10 at 0 ms and
        // 11 at 200 ms, then nothing, end the wait after 500 ms.
        TestApp.waitFor(() -> {
            long now = System.currentTimeMillis();
            if (state.requestLog.size() != seen[0]) {
                seen[0] = state.requestLog.size();
                since[0] = now;
            }
            return now - since[0] > 300;
        });
    }

    // ---------------------------------------------------------------- helpers

    /** The intent the feed builds on an item tap (BaseFragment.openResourceDetail). */
    private Intent detailIntent(int resourceId) {
        // The detail reads the resource id from the "resource_id" extra.
        return new Intent(app, ReleaseProjectDetailActivity.class).putExtra("resource_id", resourceId);
    }

    private BackendState.Resource resourceOf(String mobile) {
        // Returns the first resource of that user in the iteration order of resources.values(),
        // failing the test when the user owns none.
        BackendState.User owner = state.userByMobile(mobile);
        for (BackendState.Resource res : state.resources.values()) {
            if (res.userId == owner.id) {
                return res;
            }
        }
        throw new AssertionError("no resource of " + mobile);
    }

    /**
     * Logs a user with a complete profile in and lets the Mine tab load once, which stores what
     * the detail reads (gender, age, contact cards left).
     */
    private BackendState.User loginAndOpenMine(String mobile, int contactCards) {
        // An existing seeded user keeps its own profile; a user with an empty nickname gets
        // gender, age group and position so its profile counts as complete.
        BackendState.User me = state.userForLogin(mobile);
        if (me.nickname.isEmpty()) {
            me.nickname = "张三";
            me.gender = 1;
            me.ageGroup = "3";
            me.position = "上班族";
        }
        // Set before login so the user center answers with this count.
        me.contactCard = contactCards;
        TestApp.loginAs(state, mobile);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.mineTab.performClick();
        PrefsHelper prefs = PrefsHelper.getInstance(app);
        // The request can be logged before its answer is stored, so the wait also needs the stored
        // card count to match.
        TestApp.waitFor(() -> requested("api/user/userCenter") && prefs.getInt("bangbang_contact_card_count", -1) == contactCards);
        return me;
    }

    private BackendState.User visitor(int contactCards) {
        return loginAndOpenMine(VISITOR, contactCards);
    }

    private ReleaseProjectDetailActivity openDetail(BackendState.Resource res) {
        // Built from the feed's intent, so the detail starts as it would from a list tap.
        ReleaseProjectDetailActivity detail = Robolectric.buildActivity(ReleaseProjectDetailActivity.class,
                detailIntent(res.id)).setup().get();
        // The title showing means the detail request answered and the screen filled.
        TestApp.waitFor(() -> res.title.contentEquals(detail.binding.textItem7.getText()));
        return detail;
    }

    private boolean requested(String path) {
        return state.requestLog.stream().anyMatch(s -> s.path.equals(path));
    }

    private static <T extends Dialog> T waitForDialog(Class<T> type) {
        // Both the type and showing are required, since a dismissed dialog of the right type can
        // still be the latest.
        TestApp.waitFor(() -> type.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing());
        return type.cast(ShadowDialog.getLatestDialog());
    }

    private static void waitForToast(String text) {
        TestApp.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Taps the row at position of a list (laid out first if the window has not done it). */
    private static void clickRow(RecyclerView list, int position) {
        rowView(list, position).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View rowView(RecyclerView list, int position) {
        // Runs pending adapter updates before looking for the holder.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            // With no window the list may not be laid out; measuring 1080 wide and up to 20000
            // tall gives rows inside that height a holder.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1080, list.getMeasuredHeight());
            holder = list.findViewHolderForAdapterPosition(position);
        }
        // The message names the row and list when the position has no row.
        assertNotNull("row " + position + " of " + list, holder);
        return holder.itemView;
    }

    private Intent nextStarted(Activity activity, Class<?> target) {
        // Consumes the intent, so the next call sees the following start.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull("nothing started, expected " + target.getSimpleName(), intent);
        assertEquals(target.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private void installApp(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    private ShareDialog openSharePanel(ReleaseProjectDetailActivity detail) {
        detail.binding.toolbar.binding.image2.performClick();
        return waitForDialog(ShareDialog.class);
    }

    /** Hands the result an activity finished with back to the screen that started it. */
    private static void returnResult(Activity from, Activity to, int requestCode) {
        // The result is only read from an activity that has finished.
        assertTrue(from.isFinishing());
        // The for-result start is consumed here, so its request code is checked once.
        org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(to).getNextStartedActivityForResult();
        assertEquals(requestCode, started.requestCode);
        // Delivers the finished activity's result code and data to onActivityResult of the
        // starting screen, then runs what that posted.
        shadowOf(to).receiveResult(started.intent, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    // ---------------------------------------------------------------- the detail

    @Test
    public void aVisitorSeesTheResourceItsPublisherAndComments() {
        visitor(0);
        BackendState.Resource res = resourceOf(PUBLISHER);
        BackendState.User owner = state.user(res.userId);
        // A membership ending a day after the backend's clock makes the owner show the VIP badge.
        owner.vipEnd = state.now() + 86400;
        res.images = Arrays.asList("https://cdn.example/p1.png", "https://cdn.example/p2.png");
        // Sixteen comments by the owner, ids 5001 to 5016, one more than the first page holds.
        for (int i = 1; i <= 16; i++) {
            BackendState.Comment c = new BackendState.Comment();
            c.id = 5000 + i;
            c.resourceId = res.id;
            c.userId = owner.id;
            c.type = 1;
            c.content = "留言" + i;
            c.createdAt = state.now();
            state.comments.put(c.id, c);
        }
        // The stay is reported once the delay the backend gives ("second") has passed; a long
        // one, as the test's clock also moves while animations run.
        state.autoCommentSeconds = 60;
        ReleaseProjectDetailActivity detail;
        try {
            detail = openDetail(res);
            // Message 0 queued on the handler means the report is scheduled, not yet sent.
            TestApp.waitFor(() -> detail.commentPromptHandler.hasMessages(0));
        } finally {
            // Restored in finally so a failed open still leaves the default delay.
            state.autoCommentSeconds = 5;
        }
        // The report waits for the delay, so nothing is sent yet.
        assertFalse(requested("api/comment/viewResourceComment"));

        // The seeded publisher's nickname on the user bar.
        assertEquals("王经理", detail.binding.includedBar.nicknameText.getText().toString());
        assertEquals(R.drawable.ic_vip_badge,
                shadowOf(detail.binding.includedBar.vipIcon.getDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, detail.binding.includedBar.authIcon.getVisibility());
        assertEquals("刚刚活跃", detail.binding.textItem1.getText().toString());
        assertEquals(res.provideDescribe, detail.binding.textItem5.getText().toString());
        // The industry and cooperation lines fill after the first load, so the test waits for
        // them.
        TestApp.waitFor(() -> detail.binding.textItem6.getText().toString().startsWith("行业："));
        assertEquals("行业：互联网\n合作方式：投资入股", detail.binding.textItem6.getText().toString());
        assertEquals(2, detail.imageAdapter.getItemCount());
        assertEquals("1", detail.binding.textItem11.getText().toString());
        // The first page holds 15 comments, newest first, while the header shows the total of 16.
        TestApp.waitFor(() -> detail.commentAdapter.getItemCount() == 15);
        assertEquals("全部留言·16", detail.binding.textItem2.getText().toString());
        assertEquals("留言16", detail.commentAdapter.getItem(0).getContent());

        // Loading more fetches the sixteenth comment.
        detail.binding.refreshLayout.autoLoadMore();
        TestApp.waitFor(() -> detail.commentAdapter.getItemCount() == 16);

        // Advancing the main looper 60 seconds lets the queued report run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        TestApp.waitFor(() -> requested("api/comment/viewResourceComment"));

        detail.binding.includedBar.userLayout.performClick();
        Intent homepage = nextStarted(detail, PersonalHomepageActivity.class);
        // The owner id is passed as a string extra.
        assertEquals(String.valueOf(owner.id), homepage.getStringExtra("release_user_id"));

        // PictureSelector ignores an open within 600 ms of the last one (TestApp.fresh resets it).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Tapping the second image opens the library's preview.
        clickRow(detail.binding.recyclerGrid, 1);
        Intent preview = shadowOf(detail).getNextStartedActivity();
        assertNotNull("tapping an image opens the picture preview", preview);
        // Only the package prefix is checked, since the preview class belongs to the picker
        // library.
        assertTrue(preview.getComponent().getClassName().startsWith("com.luck.picture.lib"));
    }

    @Test
    public void aResourceThatIsGoneClosesAfterItsNotice() {
        visitor(0);
        BackendState.Resource res = resourceOf(PUBLISHER);
        // The backend answers a deleted resource as gone.
        res.deleted = true;
        ReleaseProjectDetailActivity detail = Robolectric.buildActivity(ReleaseProjectDetailActivity.class,
                detailIntent(res.id)).setup().get();
        TipsDialog notice = waitForDialog(TipsDialog.class);
        assertEquals("当前帖子已失效", notice.binding.messageText.getText().toString());
        // Confirming the notice closes the detail with RESULT_OK, so the caller can refresh.
        notice.binding.confirmButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(detail.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
    }

    @Test
    public void aToppedResourceOffersItsContactFreeAfterAWhile() {
        BackendState.User me = visitor(0);
        BackendState.Resource res = resourceOf(PUBLISHER);
        // A top period that started an hour before the backend's clock, so the resource counts as
        // topped.
        res.topDays.add(state.now() - 3600);
        ReleaseProjectDetailActivity detail = openDetail(res);
        // While topped the button offers the contact for free.
        assertEquals("免费查看联系方式", detail.visitorBinding.contactButton.getText().toString());
        assertEquals(View.VISIBLE, detail.binding.relativePanel.getVisibility());

        // After chat_wx_second the app asks whether to see the contact; it costs no card.
        TestApp.waitFor(() -> detail.wechatPromptHandler.hasMessages(0) || ShadowDialog.getLatestDialog() instanceof ConfirmDialog);
        // Advances the looper by the delay the backend gives to run the prompt.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(state.wechatPromptSeconds));
        ConfirmDialog prompt = waitForDialog(ConfirmDialog.class);
        assertEquals("该项目正在置顶推广，是否立即查看联系方式？", prompt.binding.secondText.getText().toString());
        // Confirming shows the contact without spending a card.
        prompt.binding.secondButton.performClick();
        ContactInfoDialog info = waitForDialog(ContactInfoDialog.class);
        assertEquals(PUBLISHER, info.binding.countText.getText().toString());
        assertEquals(0, me.usedContactCard);
    }

    // ---------------------------------------------------------------- the contact gate

    @Test
    public void viewingTheContactSpendsACardAndShowsThePhone() {
        BackendState.User me = visitor(5);
        BackendState.Resource res = resourceOf(PUBLISHER);
        ReleaseProjectDetailActivity detail = openDetail(res);
        assertEquals("查看联系方式", detail.visitorBinding.contactButton.getText().toString());
        detail.visitorBinding.contactButton.performClick();

        ContactPayServiceDialog pay = waitForDialog(ContactPayServiceDialog.class);
        // The remaining count comes from the preference the Mine load stored.
        assertEquals("当前剩余 5张 联系卡", pay.binding.textView2.getText().toString());
        // Confirming spends one card and logs the contact against this resource.
        pay.binding.button.performClick();
        ContactInfoDialog info = waitForDialog(ContactInfoDialog.class);
        assertEquals(PUBLISHER, info.binding.countText.getText().toString());
        assertEquals(1, me.usedContactCard);
        assertEquals(1, state.contactLogs.size());
        assertEquals(res.id, state.contactLogs.get(0).resourceId);

        // timeText copies the phone number.
        info.binding.timeText.performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(PUBLISHER, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制至剪贴板", ShadowToast.getTextOfLatestToast());
        // The adapter lists the publisher's WeChat ids.
        assertEquals(Arrays.asList("wang_xinghe"), info.adapter.getItems());
        assertTrue(info.binding.descText.getText().toString().startsWith("最后更新于 "));
        // priceText starts a dial intent and closes the card.
        info.binding.priceText.performClick();
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + PUBLISHER, dial.getDataString());
        assertFalse(info.isShowing());

        // Viewed, and the publisher is on IM: the button now opens the private chat.
        TestApp.waitFor(() -> "私信沟通".contentEquals(detail.visitorBinding.contactButton.getText()));
        detail.visitorBinding.contactButton.performClick();
        Intent chat = nextStarted(detail, ImChatActivity.class);
        // The chat peer is "user_" followed by the publisher's id.
        assertEquals("user_" + res.userId, chat.getStringExtra(ImChatActivity.EXTRA_O_ID_KEY));
        // Opening the chat spends no further card.
        assertEquals(1, me.usedContactCard);
    }

    @Test
    public void withoutCardsTheContactLeadsToTheVipCenter() {
        BackendState.User me = visitor(0);
        BackendState.Resource res = resourceOf(PUBLISHER);
        ReleaseProjectDetailActivity detail = openDetail(res);
        detail.visitorBinding.contactButton.performClick();
        // With no card left the app offers membership instead of the pay dialog.
        ConfirmDialog quota = waitForDialog(ConfirmDialog.class);
        quota.binding.secondButton.performClick();
        nextStarted(detail, VIPCenterUserActivity.class);
        assertTrue(state.contactLogs.isEmpty());

        // The card count on the phone may be stale: the backend still refuses (62007).
        me.contactCard = 0;
        // A stale local count of 3 lets the app show the pay dialog while the backend holds 0.
        PrefsHelper.getInstance(app).putInt("bangbang_contact_card_count", 3);
        detail.visitorBinding.contactButton.performClick();
        waitForDialog(ContactPayServiceDialog.class).binding.button.performClick();
        // Waits for the request so the refusal dialog below is the backend's answer.
        TestApp.waitFor(() -> requested("api/contact/contactUser"));
        waitForDialog(ConfirmDialog.class).binding.secondButton.performClick();
        nextStarted(detail, VIPCenterUserActivity.class);
        // The refusal logs no contact.
        assertTrue(state.contactLogs.isEmpty());
    }

    @Test
    public void withoutAKnownGenderTheBasicInfoEditorComesFirstThenTheContact() {
        // Signed in, but the Mine tab never loaded: the phone knows no gender or age yet.
        BackendState.User me = state.userForLogin(VISITOR);
        me.nickname = "张三";
        me.gender = 2;
        me.ageGroup = "3";
        me.position = "上班族";
        TestApp.loginAs(state, VISITOR);
        ReleaseProjectDetailActivity detail = openDetail(resourceOf(PUBLISHER));
        detail.visitorBinding.contactButton.performClick();
        // Without a stored gender the contact tap stops with this toast and opens the basic-info
        // editor.
        assertEquals("请先完善性别信息", ShadowToast.getTextOfLatestToast());
        // peek keeps the start, so its intent can be read below and consumed by returnResult.
        assertEquals(19, shadowOf(detail).peekNextStartedActivityForResult().requestCode);
        Intent editIntent = shadowOf(detail).peekNextStartedActivityForResult().intent;
        assertEquals(DialogEditBasicInfoActivity.class.getName(), editIntent.getComponent().getClassName());

        DialogEditBasicInfoActivity edit = Robolectric.buildActivity(DialogEditBasicInfoActivity.class, editIntent)
                .setup().get();
        // The editor preselects the user's current gender from the backend, here 2.
        TestApp.waitFor(() -> edit.binding.radioGroup.getSelectPosition() == 2);
        edit.binding.radioGroup.setSelectPosition(1);
        edit.binding.submitButton.performClick();
        // The editor finishes only after the save answered.
        TestApp.waitFor(edit::isFinishing);
        assertEquals(1, me.gender);
        // The saved gender is also stored locally, where the detail's check reads it.
        assertEquals(1, PrefsHelper.getInstance(app).getInt("bangbang_user_sex", 0));
        // Request code 19 makes the detail resume the contact view it interrupted.
        returnResult(edit, detail, 19);

        // The interrupted contact view runs again; with no card count known it offers membership.
        assertNotNull(waitForDialog(ConfirmDialog.class));
        assertTrue(state.contactLogs.isEmpty());
    }

    @Test
    public void afterThreeFreeViewsTheVisitorLeavesAWechatIdFirst() {
        BackendState.User me = visitor(5);
        // The per-mobile view count already at 3, so the next contact asks for a WeChat id first.
        PrefsHelper.getInstance(app).putInt("bangbang_contact_view_count_" + VISITOR, 3);
        ReleaseProjectDetailActivity detail = openDetail(resourceOf(PUBLISHER));
        detail.visitorBinding.contactButton.performClick();
        WechatInputDialog wechat = waitForDialog(WechatInputDialog.class);
        // Once the profile has loaded the button is on even with nothing typed.
        TestApp.waitFor(() -> wechat.binding.submitButton.isEnabled());
        // An empty field is refused locally with a toast.
        wechat.binding.submitButton.performClick();
        assertEquals("请输入微信号", ShadowToast.getTextOfLatestToast());

        wechat.binding.inputField.setText("zhang_wx");
        // Saving the id goes on to the pay dialog.
        wechat.binding.submitButton.performClick();
        waitForDialog(ContactPayServiceDialog.class);
        assertEquals(Arrays.asList("zhang_wx"), me.wechatIds);
        assertTrue(ShadowToast.showedToast("微信号已保存"));
    }

    @Test
    public void contactModeOneOpensTheWechatMiniProgram() {
        visitor(5);
        BackendState.Resource res = resourceOf(PUBLISHER);
        // The publisher gets a WeChat QR code as contact.
        state.userByMobile(PUBLISHER).wechatQrcodes.add("https://cdn.example/qr/wang.png");
        // contactMode 1 sends the visitor to a mini program instead of the contact card.
        state.contactMode = 1;
        state.miniProgramOriginalId = "gh_0123456789ab";
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // The WeChat package is registered with application info and SDK-version meta-data, which
        // a bare PackageInfo lacks, so the launch request can be sent.
        wechat.applicationInfo = new android.content.pm.ApplicationInfo();
        wechat.applicationInfo.packageName = "com.tencent.mm";
        wechat.applicationInfo.metaData = new android.os.Bundle();
        wechat.applicationInfo.metaData.putInt("com.tencent.mm.BuildInfo.OPEN_SDK_VERSION", 0x28000000);
        shadowOf(app.getPackageManager()).installPackage(wechat);
        try {
            ReleaseProjectDetailActivity detail = openDetail(res);
            detail.visitorBinding.contactButton.performClick();
            waitForDialog(ContactPayServiceDialog.class).binding.button.performClick();
            // The launch path ends with scene= and the id of the contact log this view created.
            TestApp.waitFor(() -> WXAPIFactory.getLastSentForTests() instanceof WXLaunchMiniProgram.Req
                    && ((WXLaunchMiniProgram.Req) WXAPIFactory.getLastSentForTests()).path.endsWith(
                    "scene=" + state.contactLogs.get(0).id));
            assertEquals("gh_0123456789ab", ((WXLaunchMiniProgram.Req) WXAPIFactory.getLastSentForTests()).userName);
        } finally {
            // Restored in finally so a failure here still leaves the defaults for other tests.
            state.contactMode = 2;
            state.miniProgramOriginalId = "";
        }
    }

    // ---------------------------------------------------------------- contact feedback

    @Test
    public void closingTheContactCardLetsTheVisitorReportItAbnormal() {
        visitor(5);
        BackendState.Resource res = resourceOf(PUBLISHER);
        ReleaseProjectDetailActivity detail = openDetail(res);
        detail.visitorBinding.contactButton.performClick();
        waitForDialog(ContactPayServiceDialog.class).binding.button.performClick();
        // Closing the contact card with titleText opens the feedback dialog.
        waitForDialog(ContactInfoDialog.class).binding.titleText.performClick();

        ContactFeedBackDialog feedback = waitForDialog(ContactFeedBackDialog.class);
        // Submit stays off until a reason is picked.
        assertFalse(feedback.binding.secondButton.isEnabled());
        // Row 2 is the reason sent as abnormal_content below.
        clickRow(feedback.binding.itemList, 2);
        feedback.binding.secondButton.performClick();
        waitForToast("提交反馈成功");
        assertFalse(feedback.isShowing());
        BackendState.Submission sent = state.submissions.get(0);
        assertEquals("api/contact/abnormalSubmit", sent.path);
        assertEquals("电话号码错误，无法拨通", sent.fields.get("abnormal_content"));
        // The report names the publisher, not the visitor.
        assertEquals(String.valueOf(res.userId), sent.fields.get("user_id"));
    }

    // ---------------------------------------------------------------- comments

    private WordInputActivity typeIn(Intent input, String text) {
        WordInputActivity word = Robolectric.buildActivity(WordInputActivity.class, input).setup().get();
        // Submit is off until something is typed; the activity is returned for returnResult.
        assertFalse(word.submitView.isEnabled());
        word.inputEditText.setText(text);
        word.submitView.performClick();
        return word;
    }

    /** A finger held on the view past the long-press timeout, then lifted. */
    private static void longPress(View view) {
        // Down and up share the same down time, as one gesture does.
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // Idling past the long-press timeout plus 200 ms lets the posted long-press callback fire
        // before the finger lifts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 200));
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aCommentAndAReplyAppearAndTheAuthorDeletesThem() {
        visitor(0);
        BackendState.Resource res = resourceOf(PUBLISHER);
        // Free contact on, so a visitor with no card may comment.
        res.isFreeContact = 1;
        ReleaseProjectDetailActivity detail = openDetail(res);
        // The state view is the empty-comments view the adapter shows when there are none.
        TestApp.waitFor(() -> detail.commentAdapter.getStateView() != null);
        detail.commentAdapter.getStateView().findViewById(R.id.empty_comment_action).performClick();
        Intent input = shadowOf(detail).peekNextStartedActivityForResult().intent;
        // Type 1 marks a top-level comment.
        assertEquals(1, input.getIntExtra("comment_type", 0));
        WordInputActivity word = typeIn(input, "对项目很感兴趣");
        // The input returns with request code 17, which makes the detail post the comment.
        returnResult(word, detail, 17);
        TestApp.waitFor(() -> detail.commentAdapter.getItems().size() == 1);
        assertEquals("对项目很感兴趣", detail.commentAdapter.getItem(0).getContent());
        assertEquals(1, state.commentCount(res.id));

        // A reply to the comment (type 2) lands under it.
        View row = rowView(detail.binding.recyclerList, 0);
        // The row's reply button opens the input with type 2.
        ProfileBinding2.bind(row).replyButton.performClick();
        Intent reply = shadowOf(detail).peekNextStartedActivityForResult().intent;
        assertEquals(2, reply.getIntExtra("comment_type", 0));
        returnResult(typeIn(reply, "补充一下"), detail, 17);
        TestApp.waitFor(() -> state.commentCount(res.id) == 2);
        // Replies show in a nested list inside the comment's row.
        RecyclerView replies = ProfileBinding2.bind(row).itemList;
        TestApp.waitFor(() -> replies.getAdapter().getItemCount() == 1);

        // The author deletes the comment with a long press, which opens no reply when the finger lifts.
        longPress(ProfileBinding2.bind(row).replyButton);
        // The long press is consumed, so lifting the finger starts no reply input.
        assertNull(shadowOf(detail).getNextStartedActivityForResult());
        DeleteCommentDialog delete = waitForDialog(DeleteCommentDialog.class);
        delete.binding.second.performClick();
        TestApp.waitFor(() -> detail.commentAdapter.getItems().isEmpty());
        // Deleting the comment leaves a count of 0, so its reply went with it.
        assertEquals(0, state.commentCount(res.id));
    }

    @Test
    public void othersCommentsCannotBeDeletedAndCommentingNeedsTheContactFirst() {
        BackendState.User me = visitor(5);
        BackendState.Resource res = resourceOf(PUBLISHER);
        // A comment by the publisher, not by the visitor.
        BackendState.Comment c = new BackendState.Comment();
        c.id = 7001;
        c.resourceId = res.id;
        c.userId = res.userId;
        c.type = 1;
        c.content = "欢迎咨询";
        state.comments.put(c.id, c);
        ReleaseProjectDetailActivity detail = openDetail(res);
        TestApp.waitFor(() -> detail.commentAdapter.getItemCount() == 1);
        // The dialog latest before the long press; it must still be the latest after, so none
        // opened.
        Dialog before = ShadowDialog.getLatestDialog();
        ProfileBinding2.bind(rowView(detail.binding.recyclerList, 0)).replyButton.performLongClick();
        assertEquals(before, ShadowDialog.getLatestDialog());

        // Not contacted yet: the backend refuses (65009) and the app offers the contact view.
        detail.openWordInput();
        returnResult(typeIn(shadowOf(detail).peekNextStartedActivityForResult().intent, "你好"), detail, 17);
        ConfirmDialog confirm = waitForDialog(ConfirmDialog.class);
        assertEquals("查看联系方式后才能留言，是否查看联系方式？", confirm.binding.firstText.getText().toString());
        // Confirming spends a card and shows the contact card.
        confirm.binding.secondButton.performClick();
        ContactInfoDialog info = waitForDialog(ContactInfoDialog.class);
        assertEquals(PUBLISHER, info.binding.countText.getText().toString());
        assertEquals(1, me.usedContactCard);
        // The refused comment was not stored; only the publisher's remains.
        assertEquals(1, state.commentCount(res.id));
    }

    // ---------------------------------------------------------------- collections

    @Test
    public void collectingShowsInMyCollectionsAndAGoneOneCanBeCancelled() {
        BackendState.User me = visitor(0);
        BackendState.Resource res = resourceOf(PUBLISHER);
        ReleaseProjectDetailActivity detail = openDetail(res);
        assertFalse(detail.visitorBinding.collectButton.isSelected());
        // The collect button toggles and shows its toast on success.
        detail.visitorBinding.collectButton.performClick();
        waitForToast("收藏成功");
        assertTrue(detail.visitorBinding.collectButton.isSelected());
        assertTrue(state.isCollected(me.id, res.id));

        // The share panel's 收藏 knows it is collected already.
        clickRow(openSharePanel(detail).binding.firstRecycler, 2);
        assertEquals("已收藏", ShadowToast.getTextOfLatestToast());

        BackendState.Resource other = resourceOf("13900000002");
        // Collected directly in the backend, then marked deleted.
        state.collections.get(me.id).add(other.id);
        other.deleted = true;
        MyCollectListActivity list = Robolectric.buildActivity(MyCollectListActivity.class,
                new Intent(app, MyCollectListActivity.class)).setup().get();
        // Both collections are listed, the one added last first.
        TestApp.waitFor(() -> list.adapter.getItemCount() == 2);
        assertEquals(other.title, list.adapter.getItem(0).getTitle());
        assertEquals(res.title, list.adapter.getItem(1).getTitle());
        View gone = rowView(list.binding.recyclerView, 0);
        // A gone resource shows nameText as its cancel action.
        assertEquals(View.VISIBLE, ProfileBinding3.bind(gone).nameText.getVisibility());
        ProfileBinding3.bind(gone).nameText.performClick();
        // Cancelling removes the row and the backend collection.
        TestApp.waitFor(() -> list.adapter.getItemCount() == 1);
        assertFalse(state.isCollected(me.id, other.id));

        // The remaining live row opens its detail with its resource id.
        clickRow(list.binding.recyclerView, 0);
        Intent open = nextStarted(list, ReleaseProjectDetailActivity.class);
        assertEquals(res.id, open.getIntExtra("resource_id", 0));
    }

    // ---------------------------------------------------------------- share

    @Test
    public void sharingReachesTheTargetAppsAndCopiesTheLink() {
        visitor(0);
        BackendState.Resource res = resourceOf(PUBLISHER);
        // The link every share target receives for this resource.
        String shareUrl = state.shareHost + "/share/resource?resource_id=" + res.id;
        ReleaseProjectDetailActivity detail = openDetail(res);

        // WeChat missing: the code's message.
        clickRow(openSharePanel(detail).binding.secondRecycler, 0);
        assertEquals("应用未安装", ShadowToast.getTextOfLatestToast());

        installApp("com.tencent.mm");
        // Row 1 shares to WeChat moments, row 2 to QQ and row 3 to DingTalk, each needing its
        // package installed.
        clickRow(openSharePanel(detail).binding.secondRecycler, 1);
        ShareAction moments = ShareAction.getLastSharedForTests();
        assertEquals(SHARE_MEDIA.WEIXIN_CIRCLE, moments.getPlatform());
        assertEquals(shareUrl, moments.getMedia().toUrl());
        assertEquals(res.title, moments.getMedia().getTitle());

        installApp("com.tencent.mobileqq");
        clickRow(openSharePanel(detail).binding.secondRecycler, 2);
        // The QQ share is read from the Tencent class's recorded bundle.
        assertEquals(shareUrl, Tencent.getLastSharedForTests().getString("targetUrl"));

        installApp("com.alibaba.android.rimet");
        clickRow(openSharePanel(detail).binding.secondRecycler, 3);
        assertEquals(SHARE_MEDIA.DINGTALK, ShareAction.getLastSharedForTests().getPlatform());

        // Row 0 of the first list copies the link.
        clickRow(openSharePanel(detail).binding.firstRecycler, 0);
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(shareUrl, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制至剪贴板", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void thePosterCarriesAReadableQrCodeOfTheLinkAndIsSaved() throws Exception {
        visitor(0);
        BackendState.Resource res = resourceOf(PUBLISHER);
        ReleaseProjectDetailActivity detail = openDetail(res);
        // Row 1 of the first list opens the poster screen.
        clickRow(openSharePanel(detail).binding.firstRecycler, 1);
        Intent posterIntent = nextStarted(detail, GeneratePictureActivity.class);
        GeneratePictureActivity poster = Robolectric.buildActivity(GeneratePictureActivity.class, posterIntent)
                .setup().get();
        assertEquals("王经理", poster.binding.includedInfo.nicknameText.getText().toString());
        assertEquals(res.title, poster.binding.addressView.getText().toString());
        // The QR bitmap is set later, so the test waits for it.
        TestApp.waitFor(() -> poster.binding.badgeView.getDrawable() instanceof BitmapDrawable);
        Bitmap qr = ((BitmapDrawable) poster.binding.badgeView.getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        // Copies the ARGB pixels row by row for RGBLuminanceSource.
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // QRCodeReader throws when no code can be read, failing the test.
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
        assertEquals(state.shareHost + "/share/resource?resource_id=" + res.id, text);

        poster.binding.icon2.performClick();
        assertTrue(poster.binding.icon2.isSelected());
        // priceView saves the poster and toasts on success.
        poster.binding.priceView.performClick();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        installApp("com.tencent.mm");
        // statusView sends the poster to a WeChat chat, not the timeline.
        poster.binding.statusView.performClick();
        SendMessageToWX.Req sent = (SendMessageToWX.Req) WXAPIFactory.getLastSentForTests();
        assertEquals(SendMessageToWX.Req.WXSceneSession, sent.scene);
    }

    // ---------------------------------------------------------------- complaint

    @Test
    public void aComplaintWithTypeNoteAndPictureReachesTheBackend() throws IOException {
        visitor(0);
        BackendState.Resource res = resourceOf(PUBLISHER);
        ReleaseProjectDetailActivity detail = openDetail(res);
        // For a visitor row 3 of the first list opens the complaint screen.
        clickRow(openSharePanel(detail).binding.firstRecycler, 3);
        Intent complaintIntent = nextStarted(detail, ComplaintActivity.class);
        ComplaintActivity complaint = Robolectric.buildActivity(ComplaintActivity.class, complaintIntent).setup().get();
        // Five complaint reasons from the backend.
        TestApp.waitFor(() -> complaint.adapter.getItemCount() == 5);

        // No type chosen: the button is off, and the code's own check answers too.
        assertFalse(complaint.binding.submitButton.isEnabled());
        complaint.binding.submitButton.performClick();
        assertEquals("请选择投诉类型", ShadowToast.getTextOfLatestToast());
        assertTrue(state.submissions.isEmpty());

        // Picking row 1 turns the button on.
        clickRow(complaint.binding.list, 1);
        assertTrue(complaint.binding.submitButton.isEnabled());
        complaint.binding.input.setText("联系后要求先付费");

        // Both the newer and older media permissions are granted so the picker opens on any API
        // level.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        // PictureSelector ignores an open within 600 ms of the last one (TestApp.fresh resets it).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The first slot's u1 view opens the picker.
        rowView(complaint.binding.secondList, 0).findViewById(R.id.u1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A small temp file stands for the picked photo; its content is arbitrary bytes.
        File picture = File.createTempFile("proof", ".jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{1, 2, 3, 4});
        }
        LocalMedia media = LocalMedia.generateLocalMedia(picture.getPath(), "image/jpeg");
        media.setRealPath(picture.getPath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        // The gallery answers with the picked picture.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);

        complaint.binding.submitButton.performClick();
        waitForToast("已提交投诉信息");
        assertTrue(complaint.isFinishing());
        BackendState.Submission sent = state.submissions.get(0);
        assertEquals("api/complaint/saveComplaint", sent.path);
        assertEquals(String.valueOf(res.id), sent.fields.get("resource_id"));
        assertEquals("联系后要求先付费", sent.fields.get("content"));
        // reason_id is the key at index 1 of complaintReasons, the row picked above.
        assertEquals(new ArrayList<>(state.complaintReasons.keySet()).get(1).toString(), sent.fields.get("reason_id"));
        // The picture was uploaded, so its URL starts with the storage domain's images path.
        assertTrue(sent.fields.get("images").startsWith(state.ossDomain + "/images/"));
    }

    // ---------------------------------------------------------------- the owner

    private ReleaseProjectDetailActivity ownerOpens(BackendState.Resource res) {
        loginAndOpenMine(PUBLISHER, 0);
        ReleaseProjectDetailActivity detail = openDetail(res);
        // The owner gets the owner panel; the visitor binding is never made.
        assertNull(detail.visitorBinding);
        return detail;
    }

    @Test
    public void theOwnerSwitchesFreeContactAndTakesTheResourceOffAndOnTheShelf() {
        BackendState.Resource res = resourceOf(PUBLISHER);
        ReleaseProjectDetailActivity detail = ownerOpens(res);
        assertEquals(View.VISIBLE, detail.ownerBinding.offShelfButton.getVisibility());
        // textItem10 stays hidden while the resource is approved and on the shelf.
        assertEquals(View.GONE, detail.binding.textItem10.getVisibility());

        assertFalse(detail.ownerBinding.freeContactSwitch.isChecked());
        detail.ownerBinding.freeContactLayout.performClick();
        // Turning free contact on asks for confirmation first.
        waitForDialog(ConfirmDialog.class).binding.secondButton.performClick();
        waitForToast("开启成功");
        assertTrue(detail.ownerBinding.freeContactSwitch.isChecked());
        assertEquals(1, res.isFreeContact);
        // Turning it off asks nothing and switches at once.
        detail.ownerBinding.freeContactLayout.performClick();
        waitForToast("关闭成功");
        assertEquals(0, res.isFreeContact);

        detail.ownerBinding.offShelfButton.performClick();
        waitForDialog(ConfirmDialog.class).binding.secondButton.performClick();
        waitForToast("下架成功");
        assertEquals(0, res.isShow);
        // Off the shelf, textItem10 shows the status and the on-shelf button replaces off-shelf.
        TestApp.waitFor(() -> "资源被下架".contentEquals(detail.binding.textItem10.getText()));
        assertEquals(View.VISIBLE, detail.binding.textItem10.getVisibility());
        assertEquals(View.VISIBLE, detail.ownerBinding.onShelfButton.getVisibility());

        // Putting it back on the shelf asks no confirmation.
        detail.ownerBinding.onShelfButton.performClick();
        waitForToast("上架成功");
        assertEquals(1, res.isShow);
        TestApp.waitFor(() -> detail.ownerBinding.offShelfButton.getVisibility() == View.VISIBLE);
    }

    @Test
    public void theOwnerRefreshesEditsAndDeletes() {
        BackendState.Resource res = resourceOf(PUBLISHER);
        ReleaseProjectDetailActivity detail = ownerOpens(res);

        // Refreshing needs a membership or top cards: the backend says so (65007) and the app
        // sends the owner to the VIP center.
        detail.ownerBinding.refreshButton.performClick();
        // The first dialog confirms the refresh; the backend's refusal brings a second one.
        waitForDialog(ConfirmDialog.class).binding.secondButton.performClick();
        // The second dialog has the same class, so its button text 成为会员 tells it apart.
        TestApp.waitFor(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog
                && "成为会员".contentEquals(((ConfirmDialog) ShadowDialog.getLatestDialog()).binding.secondButton.getText()));
        ((ConfirmDialog) ShadowDialog.getLatestDialog()).binding.secondButton.performClick();
        nextStarted(detail, VIPCenterUserActivity.class);
        // A membership for a day lets the next refresh succeed.
        state.userByMobile(PUBLISHER).vipEnd = state.now() + 86400;
        detail.ownerBinding.refreshButton.performClick();
        waitForDialog(ConfirmDialog.class).binding.secondButton.performClick();
        waitForToast("刷新成功");

        detail.ownerBinding.editButton.performClick();
        Intent edit = nextStarted(detail, ResourceEditActivity.class);
        assertEquals(res.id, edit.getIntExtra("resource_id", 0));
        assertEquals(res.categoryId, edit.getIntExtra("category_id", 0));

        // For the owner row 3 of the first list deletes instead of reporting.
        clickRow(openSharePanel(detail).binding.firstRecycler, 3);
        waitForDialog(ConfirmDialog.class).binding.secondButton.performClick();
        waitForToast("删除成功");
        assertTrue(res.deleted);
        // Deleting closes the detail.
        assertTrue(detail.isFinishing());
    }

    @Test
    public void theOwnerSeesWhyTheResourceWasRejectedAndCancelsATop() {
        BackendState.Resource res = resourceOf(PUBLISHER);
        // Rejects the resource with a reason the owner can read.
        state.rejectResource(res.id, "图片不清晰");
        ReleaseProjectDetailActivity detail = ownerOpens(res);
        assertEquals("审核未通过？原因", detail.binding.textItem10.getText().toString());
        assertEquals(View.VISIBLE, detail.ownerBinding.editButton.getVisibility());
        // Tapping the status line shows the reason in titleText.
        detail.binding.textItem10.performClick();
        TipsDialog reason = waitForDialog(TipsDialog.class);
        assertEquals("图片不清晰", reason.binding.titleText.getText().toString());
        reason.dismiss();

        state.approveResource(res.id);
        res.topDays.add(state.now() - 3600);
        // Reloads the resource's status on the screen without reopening it.
        detail.changeResourceStatus(res.id, 1);
        TestApp.waitFor(() -> detail.ownerBinding.cancelTopButton.getVisibility() == View.VISIBLE);
        // A topped resource shows the top panel and the cancel-top button.
        assertEquals(View.VISIBLE, detail.binding.relativePanel.getVisibility());
        detail.ownerBinding.cancelTopButton.performClick();
        waitForDialog(ConfirmDialog.class).binding.secondButton.performClick();
        waitForToast("取消成功");
        assertFalse(state.isTopping(res));
        // After cancelling, the owner panel falls back to its off-shelf button.
        TestApp.waitFor(() -> detail.ownerBinding.offShelfButton.getVisibility() == View.VISIBLE);
    }

    // ---------------------------------------------------------------- image preview

    @Test
    public void theImagePreviewCountsSwipesAndDropsBlankUrls() {
        // A blank first URL and three real ones.
        ArrayList<String> urls = new ArrayList<>(Arrays.asList("", "https://cdn.example/a.png",
                "https://cdn.example/b.png", "https://cdn.example/c.png"));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Of the three non-blank URLs, position 1 shows one-based as 2/3.
        ImagePreviewActivity.start2(host, urls, 1);
        Intent intent = nextStarted(host, ImagePreviewActivity.class);
        ImagePreviewActivity preview = Robolectric.buildActivity(ImagePreviewActivity.class, intent).setup().get();
        assertEquals("2/3", preview.binding.title.getText().toString());
        // Moving to position 2 updates the title to 3/3.
        preview.binding.pager.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("3/3", preview.binding.title.getText().toString());
        // A long press asks whether to save the image.
        View photo = PreviewItemBinding.bind(rowView((RecyclerView) preview.binding.pager.getChildAt(0), 2)).photoView;
        long now = android.os.SystemClock.uptimeMillis();
        // Down, one second held, then up, which the photo view takes as a long press.
        photo.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 50, 50, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        photo.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 1000, android.view.MotionEvent.ACTION_UP, 50, 50, 0));
        assertTrue(ShadowDialog.getLatestDialog() instanceof PictureCommonDialog);
        // image closes the preview.
        preview.binding.image.performClick();
        assertTrue(preview.isFinishing());

        // With only blank URLs nothing is left to show, so the preview finishes at once.
        Intent blanks = new Intent(app, ImagePreviewActivity.class)
                .putStringArrayListExtra("EXTRA_IMAGE_URLS", new ArrayList<>(Arrays.asList("", "")));
        assertTrue(Robolectric.buildActivity(ImagePreviewActivity.class, blanks).setup().get().isFinishing());
    }
}
