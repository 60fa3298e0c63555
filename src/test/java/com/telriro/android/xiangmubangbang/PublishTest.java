/*
 * Drives the publish flow end to end under Robolectric against an in-memory BackendState: each
 * test sets up users, cards and resources on that object, starts real activities, clicks their
 * views and dialogs, then asserts on both the screens and the records the state holds. Private
 * helpers chain the screens: open checks where an intent points and builds that activity, holder
 * scrolls a list until a row is bound, and openEditor, fillIn, addPictures and submit walk from
 * the publish button to the success page. The greeting tests advance the main looper's clock and
 * poll WorkManager. The order and card tests read counters back from the same state. setUp
 * replaces the state before each test.
 */
package com.telriro.android.xiangmubangbang;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.qiniu.android.storage.UploadManager;
import com.telriro.android.xiangmubangbang.activity.BuyReleaseCardActivity;
import com.telriro.android.xiangmubangbang.activity.BuyTopUpCardActivity;
import com.telriro.android.xiangmubangbang.activity.EditPersonalInformationActivityV2;
import com.telriro.android.xiangmubangbang.activity.MainActivity;
import com.telriro.android.xiangmubangbang.activity.RealNameAuthTipActivity;
import com.telriro.android.xiangmubangbang.activity.MyReleaseListActivity;
import com.telriro.android.xiangmubangbang.activity.ReleaseProjectActivity;
import com.telriro.android.xiangmubangbang.activity.ReleaseProjectDetailActivity;
import com.telriro.android.xiangmubangbang.activity.ReleaseProjectEditActivity;
import com.telriro.android.xiangmubangbang.activity.ReleaseProjectEditContentActivity;
import com.telriro.android.xiangmubangbang.activity.ReleaseProjectPreviewActivity;
import com.telriro.android.xiangmubangbang.activity.ReleaseSuccessActivity;
import com.telriro.android.xiangmubangbang.activity.ReservationDateActivity;
import com.telriro.android.xiangmubangbang.activity.ResourceEditActivity;
import com.telriro.android.xiangmubangbang.activity.ResourcePreviewActivity;
import com.telriro.android.xiangmubangbang.base.BaseViewHolder;
import com.telriro.android.xiangmubangbang.fragment.MainChildFragment;
import com.telriro.android.xiangmubangbang.model.responsedto.ResourceListResponse;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.telriro.android.xiangmubangbang.worker.SendGreetingWorker;

import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.telriro.android.xiangmubangbang.wxapi.WXPayEntryActivity;

import app.adapter.MediaGridAdapter;
import dialog.ConfirmDialog;
import dialog.PayDialog;
import dialog.RealNameAuthDialog;
import dialog.SortOutServiceDialog;
import dialog.TipsDialog;
import app.adapter.ResourceAdapter;
import app.binding.DetailBinding;
import app.binding.TagFlowBinding2;
import app.util.PrefsHelper;
import backend.BackendState;

/** Publishing a resource, editing it, managing my releases, and the greeting after publishing. */
@RunWith(RobolectricTestRunner.class)
public class PublishTest {
    /**
     * Backend records for the current test; tests write fields on it directly to arrange a case
     * and read them back to see what the app sent.
     */
    private BackendState state;

    @Before
    public void setUp() {
        // Runs before every test, so the helpers below always act on the object this call
        // returned.
        state = TestApp.fresh();
    }

    /** A logged-in publisher: complete profile, real-name authenticated, a WeChat id to be reached at. */
    private BackendState.User loginPublisher() {
        // Profile fields are set on the record before loginAs, so the session starts with a
        // complete user; two tests later clear cloudAuth or the WeChat ids before opening any
        // screen, to reach the checks these fields would otherwise pass.
        BackendState.User me = state.addUser("13700000001", "张三");
        me.gender = 1;
        me.ageGroup = "3";
        me.position = "上班族";
        me.wechatIds.add("zhangsan_wx");
        me.cloudAuth = true;
        TestApp.loginAs(state, me.mobile);
        return me;
    }

    /**
     * Fails at once when nothing was started or a different screen was, then builds the named
     * activity from that same intent and runs it through setup(), so its extras reach it as the
     * app sent them.
     */
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        assertNotNull("a screen was started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * RecyclerView binds rows lazily; scrolling first and polling until a holder exists at that
     * adapter position makes the returned holder non-null even for a row off screen or before the
     * first layout pass.
     */
    private static RecyclerView.ViewHolder holder(RecyclerView list, int position) {
        list.scrollToPosition(position);
        TestApp.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position);
    }

    /** The main screen once Mine has loaded the user centre (which keeps the real-name flag). */
    private static MainActivity startMain() {
        // Builds a new MainActivity on each call; tests call it again after changing the state, so
        // the new screen loads fresh data instead of showing the old one.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A non-empty nickname is the sign that Mine's user-centre request has come back; later
        // steps rely on what it stored, such as the publish card count checked in
        // aCardUsedUpSinceMineLoadedLeadsToBuyingPublishCards.
        TestApp.waitFor(() -> main.mineFragment.binding.menuSection.nicknameText.getText().length() > 0);
        return main;
    }

    /** Publish button, first category: the editor with its tags and the publisher card loaded. */
    private static ReleaseProjectEditActivity openEditor(MainActivity main) {
        // With cloudAuth set, this starts the category list instead of showing the real-name
        // dialog seen in publishingNeedsRealNameAuthentication.
        main.mainFragment.binding.imageOne.performClick();
        ReleaseProjectActivity categories = open(ReleaseProjectActivity.class, shadowOf(main).getNextStartedActivity());
        // The categories load asynchronously; clicking before all three rows are in could find no
        // row at position 0.
        TestApp.waitFor(() -> categories.adapter.getItemCount() == 3);
        holder(categories.binding.recyclerView, 0).itemView.performClick();
        ReleaseProjectEditActivity edit = open(ReleaseProjectEditActivity.class, shadowOf(categories).getNextStartedActivity());
        // Both tag groups and the publisher data must be in before fillIn clicks tags or the next
        // button checks the contact.
        TestApp.waitFor(() -> edit.tagAdapter.getItemCount() == 2 && edit.publishHelper.isDataLoaded());
        return edit;
    }

    /** Title, the second tag of each group, and the detail text through its own screen. */
    @SuppressWarnings("unchecked")
    private static void fillIn(ReleaseProjectEditActivity edit, String title, String detail) {
        edit.binding.editText.setText(title);
        // Clicking child 1 in each of the two groups picks the second tag of each; the preview
        // then shows one tag per group, and the saved provideAttr has two comma-separated entries.
        for (int group = 0; group < 2; group++) {
            ((BaseViewHolder<TagFlowBinding2>) holder(edit.binding.list2, group)).binding.tagLayout.getChildAt(1).performClick();
        }
        // The detail text is edited on its own screen for a result; the intent is kept because
        // receiveResult must be given the intent that started that screen.
        edit.binding.text6.performClick();
        Intent contentIntent = shadowOf(edit).getNextStartedActivity();
        ReleaseProjectEditContentActivity content = open(ReleaseProjectEditContentActivity.class, contentIntent);
        content.binding.inputEdit.setText(detail);
        // This click saves and finishes the content screen with a result, which the next line
        // checks before the result is handed back.
        content.binding.hintText.performClick();
        assertTrue(content.isFinishing());
        // The two activities are built separately, so the content screen's result code and data
        // are passed to the editor's onActivityResult by hand.
        shadowOf(edit).receiveResult(contentIntent, shadowOf(content).getResultCode(), shadowOf(content).getResultIntent());
    }

    /** The add tile, the storage permission prompt, and the pictures picked in PictureSelector. */
    private static void addPictures(ReleaseProjectEditActivity edit, String... names) throws IOException {
        // PictureSelector ignores a request within 600 ms of the clock's start (its double-tap guard).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ((MediaGridAdapter.AddViewHolder) holder(edit.binding.list1, 0)).addImage.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling lets the permission callback run and start PictureSelector's host activity, which
        // is only checked here, not built.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PictureSelectorSupporterActivity.class.getName(),
                shadowOf(edit).getNextStartedActivity().getComponent().getClassName());
        // Each file is written to the cache dir with its own name as its bytes, so the upload
        // check can match stored bytes to each file by name.
        ArrayList<LocalMedia> picked = new ArrayList<>();
        for (String name : names) {
            File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(name.getBytes(StandardCharsets.UTF_8));
            }
            LocalMedia media = LocalMedia.generateLocalMedia(RuntimeEnvironment.getApplication(), file.getAbsolutePath());
            // The real path points at the file just written, which is what the upload reads.
            media.setRealPath(file.getAbsolutePath());
            picked.add(media);
        }
        // The picker UI is bypassed: the list goes straight to the result listener the editor
        // registered on the selector config, as if the user had confirmed the choice.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);
    }

    private static ReleaseSuccessActivity submit(ReleaseProjectPreviewActivity preview) {
        // Submitting goes through the backend before the success page starts, hence the poll; peek
        // leaves the intent in place for getNextStartedActivity inside open.
        preview.binding.firstButton.performClick();
        TestApp.waitFor(() -> shadowOf(preview).peekNextStartedActivity() != null);
        return open(ReleaseSuccessActivity.class, shadowOf(preview).getNextStartedActivity());
    }

    /**
     * The assert inside the loop fails the test on a second live resource of the user, and the one
     * after it fails on none, so the result is the user's single resource not marked deleted.
     */
    private BackendState.Resource onlyResourceOf(BackendState.User user) {
        BackendState.Resource found = null;
        for (BackendState.Resource res : state.resources.values()) {
            if (res.userId == user.id && !res.deleted) {
                assertEquals("one resource of the user", null, found);
                found = res;
            }
        }
        assertNotNull(found);
        return found;
    }

    /** The titles in the feed's first tab (精选), once its tabs are there. */
    private static List<String> feedTitles(MainActivity main) {
        List<String> titles = new ArrayList<>();
        // Returns an empty list rather than failing while the tabs are not there yet, so waitFor
        // callers can keep polling until the feed arrives.
        if (main.mainFragment.getChildFragmentManager().getFragments().isEmpty()) {
            return titles;
        }
        MainChildFragment featured = (MainChildFragment) main.mainFragment.getChildFragmentManager().getFragments().get(0);
        // The feed list is a ConcatAdapter; only its ResourceAdapter parts hold resource items,
        // and any other adapters in it are skipped.
        for (RecyclerView.Adapter<?> a : ((ConcatAdapter) featured.binding.recyclerView.getAdapter()).getAdapters()) {
            if (a instanceof ResourceAdapter) {
                for (ResourceListResponse.Data.Item item : ((ResourceAdapter) a).getItems()) {
                    titles.add(item.getTitle());
                }
            }
        }
        return titles;
    }

    @Test
    public void publishAResourceWithTagsTextAndPictures() throws IOException {
        // Runs the full path: editor, preview, submit, then the stored record and uploads, then
        // visibility once approved.
        BackendState.User me = loginPublisher();
        MainActivity main = startMain();
        ReleaseProjectEditActivity edit = openEditor(main);
        fillIn(edit, "智能硬件项目寻求合作", "团队十人，已有样机，寻求渠道与投资。");
        addPictures(edit, "a.jpg", "b.jpg");
        // Everything is filled in, so the editor's checks pass and it opens the preview.
        edit.binding.button.performClick();

        ReleaseProjectPreviewActivity preview = open(ReleaseProjectPreviewActivity.class, shadowOf(edit).getNextStartedActivity());
        assertEquals("智能硬件项目寻求合作", preview.binding.countText.getText().toString());
        // The subtitle is filled asynchronously, one line per tag group, with the second tag
        // picked in each.
        TestApp.waitFor(() -> "行业：制造业\n合作方式：代理加盟".contentEquals(preview.binding.subtitleText.getText()));
        assertEquals(2, preview.pictureAdapter.getItemCount());
        submit(preview);
        // The success page closes the publish flow behind it.
        assertTrue(edit.isFinishing() && preview.isFinishing());

        BackendState.Resource res = onlyResourceOf(me);
        assertEquals("智能硬件项目寻求合作", res.title);
        assertEquals("团队十人，已有样机，寻求渠道与投资。", res.provideDescribe);
        // Two entries, one for the tag picked in each group.
        assertEquals(2, res.provideAttr.split(",").length);
        // The sort-out switch was never touched, so the record is not marked for it.
        assertEquals(0, res.isCombing);
        assertEquals(2, res.images.size());
        // Each picture went to the object-storage stand-in; the URL is its domain and the file's key.
        String prefix = state.ossDomain + "/";
        // The images keep the order they were picked in, so index 0 is a.jpg; the URL minus the
        // domain and slash is the key under which UploadManager kept the bytes.
        for (int i = 0; i < 2; i++) {
            assertTrue(res.images.get(i), res.images.get(i).startsWith(prefix));
            assertArrayEquals((i == 0 ? "a.jpg" : "b.jpg").getBytes(StandardCharsets.UTF_8),
                    UploadManager.getStoredForTests(res.images.get(i).substring(prefix.length())));
        }

        // Once the review passes it is in the feed, and in My releases, whose row opens it with its pictures.
        state.approveResource(res.id);
        // A new main screen loads after the approval; the feed fills asynchronously, so its titles
        // are polled.
        MainActivity again = startMain();
        TestApp.waitFor(() -> feedTitles(again).contains("智能硬件项目寻求合作"));
        // Exactly one row is expected, the resource just published.
        MyReleaseListActivity mine = openMyReleases(again, 1);
        holder(mine.binding.recyclerView, 0).itemView.performClick();
        ReleaseProjectDetailActivity detail = open(ReleaseProjectDetailActivity.class, shadowOf(mine).getNextStartedActivity());
        TestApp.waitFor(() -> detail.imageAdapter.getItemCount() == 2);
        // The detail shows the same URLs in the same order as the record.
        assertEquals(res.images, detail.imageAdapter.getItems());
    }

    /** Publishes a resource without pictures from the main screen; the preview's submit schedules the greeting. */
    private void publishPlain() {
        // Opens its own main screen, so callers only need to log in and set the network first.
        ReleaseProjectEditActivity edit = openEditor(startMain());
        fillIn(edit, "社区团购渠道合作", "覆盖本地两百个小区。");
        edit.binding.button.performClick();
        submit(open(ReleaseProjectPreviewActivity.class, shadowOf(edit).getNextStartedActivity()));
    }

    /** A device on a working (validated) network, which the greeting's network constraint waits for. */
    private static void online() {
        // Makes the shadowed ConnectivityManager report an active Wi-Fi connection whose network
        // has internet and validated capabilities.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        // The capabilities are attached to whatever getActiveNetwork returns after
        // setActiveNetworkInfo above, so that call must come first.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), capabilities);
    }

    /**
     * Looks the work up by the worker's class name as its tag and blocks on the future; the size
     * check also fails the test if publishing enqueued the greeting twice.
     */
    private static WorkInfo greetingWork() throws Exception {
        List<WorkInfo> infos = WorkManager.getInstance(RuntimeEnvironment.getApplication())
                .getWorkInfosByTag(SendGreetingWorker.class.getName()).get();
        assertEquals(1, infos.size());
        return infos.get(0);
    }

    /**
     * Reads the submissions under the state's monitor and copies the matching ones, so callers
     * work on a snapshot outside the lock.
     */
    private List<BackendState.Submission> greetings() {
        List<BackendState.Submission> found = new ArrayList<>();
        synchronized (state) {
            for (BackendState.Submission s : state.submissions) {
                if (s.path.equals("api/im/sendGreeting")) {
                    found.add(s);
                }
            }
        }
        return found;
    }

    /**
     * Robolectric instruments the androidx.work classes for this test, which drives the enqueued
     * greeting by advancing the main looper's clock.
     */
    @Config(instrumentedPackages = "androidx.work")
    @Test
    public void theGreetingIsSentThreeMinutesAfterPublishing() throws Exception {
        BackendState.User me = loginPublisher();
        online();
        publishPlain();
        // Right after publishing, the greeting is waiting, not run.
        assertEquals(WorkInfo.State.ENQUEUED, greetingWork().getState());
        // Two minutes in, nothing has been sent yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        assertTrue(greetings().isEmpty());

        // One more minute reaches three; the request itself runs asynchronously, hence the poll.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        TestApp.waitFor(() -> !greetings().isEmpty());
        BackendState.Submission greeting = greetings().get(0);
        assertEquals(me.id, greeting.userId);
        // The greeting goes to the publisher's IM id, sent as the admin id held by the state.
        assertEquals(me.imUserId(), greeting.fields.get("target_user_id"));
        assertEquals(state.imServiceAdminId, greeting.fields.get("admin_user_id"));
        // The supplier can't throw checked exceptions, so lookup failures are wrapped in an
        // AssertionError that fails the test.
        TestApp.waitFor(() -> {
            try {
                return greetingWork().getState() == WorkInfo.State.SUCCEEDED;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    @Config(instrumentedPackages = "androidx.work")
    @Test
    public void theGreetingFailsWithoutRetryWhenTheBackendRefusesIt() throws Exception {
        BackendState.User me = loginPublisher();
        online();
        publishPlain();
        assertEquals(WorkInfo.State.ENQUEUED, greetingWork().getState());
        // With the tokens revoked, the backend refuses the greeting request.
        state.revokeTokens(me);
        // All three minutes pass at once, so the delay is over and the work runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3));
        // FAILED rather than ENQUEUED again shows no retry was scheduled.
        TestApp.waitFor(() -> {
            try {
                return greetingWork().getState() == WorkInfo.State.FAILED;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        assertTrue(greetings().isEmpty());
    }

    /**
     * Returns the first goods of kind publish in the map's order and fails the test when there is
     * none.
     */
    private int publishCardGoodsId() {
        for (BackendState.Goods g : state.goods.values()) {
            if (g.kind.equals("publish")) {
                return g.id;
            }
        }
        throw new AssertionError("no publish card goods");
    }

    /** The 专业梳理 switch without a publish card: the offer, then the pay dialog (WeChat preselected). */
    private Intent buySortOutCard(ReleaseProjectEditActivity edit) {
        // Without a publish card, this row shows the sort-out offer instead of turning the switch
        // on.
        edit.binding.layout2.performClick();
        TestApp.waitFor(() -> ShadowDialog.getLatestDialog() instanceof SortOutServiceDialog);
        SortOutServiceDialog offer = (SortOutServiceDialog) ShadowDialog.getLatestDialog();
        assertEquals("支付 ¥29.90 立即开通", offer.binding.actionButton.getText().toString());
        offer.binding.actionButton.performClick();
        // The offer's button replaces the latest dialog with the pay dialog for the card.
        PayDialog pay = (PayDialog) ShadowDialog.getLatestDialog();
        assertEquals("专业梳理卡", pay.binding.text3.getText().toString());
        // WeChat is preselected, so paying needs only this click; the answer comes back as an
        // intent started from the editor, returned unopened so the caller decides when to deliver
        // it.
        pay.binding.button.performClick();
        // WeChat answers through the app's WXPayEntryActivity.
        TestApp.waitFor(() -> shadowOf(edit).peekNextStartedActivity() != null);
        return shadowOf(edit).getNextStartedActivity();
    }

    @Test
    public void withoutAPublishCardTheSortOutSwitchSellsOneAndStaysOffUnpaid() {
        BackendState.User me = loginPublisher();
        ReleaseProjectEditActivity edit = openEditor(startMain());
        Intent answer = buySortOutCard(edit);

        // Buying creates an order for the publish card goods, paid with the preselected method.
        BackendState.Order order = state.lastOrder(me);
        assertEquals(publishCardGoodsId(), order.goodsId);
        assertEquals(2, order.payType);
        // Without setPayAnswerForTests(true) the answer is a cancel: a toast, the switch stays
        // off, the order unpaid, and no card granted.
        open(WXPayEntryActivity.class, answer);
        assertEquals("支付取消", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.binding.switchButton.isChecked());
        assertFalse(order.paid);
        assertEquals(0, me.publishCardsLeft());
    }

    @Test
    public void aPaidSortOutCardTurnsTheSwitchOnAndTheReleaseSpendsIt() {
        BackendState.User me = loginPublisher();
        ReleaseProjectEditActivity edit = openEditor(startMain());
        // The finally block resets the answer, so a failing step here can't leave payments
        // succeeding for later tests.
        WXAPIFactory.setPayAnswerForTests(true);
        try {
            Intent answer = buySortOutCard(edit);
            open(WXPayEntryActivity.class, answer);
        } finally {
            WXAPIFactory.setPayAnswerForTests(false);
        }
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertTrue(edit.binding.switchButton.isChecked());
        // The payment service told the backend, which granted the card.
        assertTrue(state.lastOrder(me).paid);
        assertEquals(1, me.publishCardsLeft());

        fillIn(edit, "跨境电商代运营", "提供店铺搭建与运营。");
        edit.binding.button.performClick();
        submit(open(ReleaseProjectPreviewActivity.class, shadowOf(edit).getNextStartedActivity()));
        // With the switch on, the resource is marked for sort-out and the card count drops from 1
        // to 0.
        assertEquals(1, onlyResourceOf(me).isCombing);
        assertEquals(0, me.publishCardsLeft());
    }

    @Test
    public void aCardUsedUpSinceMineLoadedLeadsToBuyingPublishCards() {
        BackendState.User me = loginPublisher();
        // One card is granted before Mine loads, so the app stores a count of 1.
        me.publishCard = 1;
        MainActivity main = startMain();
        // Waits for Mine to write that count into the prefs, which the switch reads later.
        TestApp.waitFor(() -> PrefsHelper.getInstance(main).getInt("bangbang_public_card_count", 0) == 1);
        // The card is used up on the backend only after that, so the app's stored count of 1 is
        // now stale.
        me.usedPublishCard = 1;
        ReleaseProjectEditActivity edit = openEditor(main);
        // With a card counted the switch turns on at once, without an offer.
        edit.binding.layout2.performClick();
        assertTrue(edit.binding.switchButton.isChecked());
        fillIn(edit, "跨境电商代运营", "提供店铺搭建与运营。");
        edit.binding.button.performClick();
        ReleaseProjectPreviewActivity preview = open(ReleaseProjectPreviewActivity.class, shadowOf(edit).getNextStartedActivity());
        // On submit the backend finds no card left, so a prompt appears instead of the success
        // page.
        preview.binding.firstButton.performClick();
        TestApp.waitFor(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog);
        ConfirmDialog prompt = (ConfirmDialog) ShadowDialog.getLatestDialog();
        // The server's **…** marks the highlighted part; the markers themselves are not shown.
        assertEquals("您的发布卡数量不足，购买后即可使用专业梳理服务", prompt.binding.firstText.getText().toString());
        assertEquals("前往购买", prompt.binding.secondButton.getText().toString());
        prompt.binding.secondButton.performClick();
        assertEquals(BuyReleaseCardActivity.class.getName(),
                shadowOf(preview).getNextStartedActivity().getComponent().getClassName());
        // No resource of the user was created by the refused submit.
        assertTrue(state.resources.values().stream().noneMatch(r -> r.userId == me.id));
    }

    /** An approved resource of the user on the shelf, in the first category, with its first tag of each group and a picture. */
    private BackendState.Resource seedResource(BackendState.User owner, String title) {
        // Takes the first category in map order and the first tag key of each of its first two
        // groups, so the resource has two tags as a published one does.
        BackendState.Category c = state.categories.values().iterator().next();
        BackendState.Resource res = state.addResource(owner, c, title, "原有的项目介绍。",
                c.groups.get(0).tags.keySet().iterator().next(), c.groups.get(1).tags.keySet().iterator().next());
        // The picture URL uses the same domain as uploaded pictures, so the edit screen shows it
        // as one existing picture.
        res.images.add(state.ossDomain + "/images/old.jpg");
        return res;
    }

    /** Mine's "发布" count on the main screen opens My releases, which loads the user's resources. */
    private static MyReleaseListActivity openMyReleases(MainActivity main, int rows) {
        // Switches to the Mine tab before clicking its release count.
        main.mineTab.performClick();
        main.mineFragment.binding.statsSection.releaseButton.performClick();
        MyReleaseListActivity mine = open(MyReleaseListActivity.class, shadowOf(main).getNextStartedActivity());
        // Waits for exactly the expected number of rows, so callers know the list has loaded.
        TestApp.waitFor(() -> mine.adapter.getItems().size() == rows);
        return mine;
    }

    @SuppressWarnings("unchecked")
    private static DetailBinding rowOf(MyReleaseListActivity mine, int position) {
        // Each call goes back through holder, so it returns the binding bound at that position
        // now, even after the list reloads.
        return ((BaseViewHolder<DetailBinding>) holder(mine.binding.recyclerView, position)).binding;
    }

    /** Confirms the app's ConfirmDialog that shows now, after checking its button text. */
    private static void confirm(String button) {
        // Checking isShowing skips an earlier dialog that is still the latest but already
        // dismissed; the wait covers a dialog shown after a request.
        TestApp.waitFor(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog && ShadowDialog.getLatestDialog().isShowing());
        ConfirmDialog dialog = (ConfirmDialog) ShadowDialog.getLatestDialog();
        assertEquals(button, dialog.binding.secondButton.getText().toString());
        dialog.binding.secondButton.performClick();
    }

    @SuppressWarnings("unchecked")
    @Test
    public void editingAResourceChangesItsTitleEverywhere() {
        BackendState.User me = loginPublisher();
        BackendState.Resource res = seedResource(me, "旧标题：教育项目合作");
        MainActivity main = startMain();
        MyReleaseListActivity mine = openMyReleases(main, 1);
        // This row view opens the edit screen for the resource.
        rowOf(mine, 0).statusView.performClick();

        ResourceEditActivity edit = open(ResourceEditActivity.class, shadowOf(mine).getNextStartedActivity());
        // Waits for the title, the one picture and a null disposable, the sign the screen's load
        // has finished, before any field is changed.
        TestApp.waitFor(() -> "旧标题：教育项目合作".contentEquals(edit.binding.editText.getText())
                && edit.imageAdapter.getMedia().size() == 1 && edit.disposable == null);
        assertEquals("原有的项目介绍。", edit.binding.text6.getText().toString());
        // The saved tags show as chosen.
        assertEquals(1, ((BaseViewHolder<TagFlowBinding2>) holder(edit.binding.list2, 0)).binding.tagLayout.getSelectedList().size());
        edit.binding.editText.setText("新标题：教育项目寻求投资");
        // Only the title changed, so the checks pass and the preview opens.
        edit.binding.button.performClick();

        ResourcePreviewActivity preview = open(ResourcePreviewActivity.class, shadowOf(edit).getNextStartedActivity());
        assertEquals("新标题：教育项目寻求投资", preview.binding.countText.getText().toString());
        preview.binding.firstButton.performClick();
        TestApp.waitFor(() -> shadowOf(preview).peekNextStartedActivity() != null);
        open(ReleaseSuccessActivity.class, shadowOf(preview).getNextStartedActivity());

        // Only the title was changed; the description, both tags and the single picture are kept.
        assertEquals("新标题：教育项目寻求投资", res.title);
        assertEquals("原有的项目介绍。", res.provideDescribe);
        assertEquals(2, res.provideAttr.split(",").length);
        assertEquals(1, res.images.size());
        assertEquals(0, res.status);

        // After the review: the feed and My releases show the new title.
        state.approveResource(res.id);
        MainActivity again = startMain();
        TestApp.waitFor(() -> feedTitles(again).contains("新标题：教育项目寻求投资"));
        // The old title is gone from the feed, so the edit replaced the resource instead of adding
        // one.
        assertFalse(feedTitles(again).contains("旧标题：教育项目合作"));
        // The row shows the title in noteView.
        assertEquals("新标题：教育项目寻求投资", rowOf(openMyReleases(again, 1), 0).noteView.getText().toString());
    }

    @Test
    public void takingAResourceOffTheShelfHidesItFromTheFeedUntilItIsBack() {
        BackendState.User me = loginPublisher();
        BackendState.Resource res = seedResource(me, "本地生活服务合作");
        MainActivity main = startMain();
        MyReleaseListActivity mine = openMyReleases(main, 1);
        // timeView holds the row's state label.
        assertEquals("已发布", rowOf(mine, 0).timeView.getText().toString());

        // This row view takes the resource off the shelf after the confirm dialog.
        rowOf(mine, 0).amountView.performClick();
        confirm("确认下架");
        TestApp.waitFor(() -> "已下架".contentEquals(rowOf(mine, 0).timeView.getText()));
        assertEquals("下架成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, res.isShow);
        MainActivity feed = startMain();
        // Three titles means the feed has fully loaded, so the missing title is a real absence and
        // not a partial load.
        TestApp.waitFor(() -> feedTitles(feed).size() == 3);
        assertFalse(feedTitles(feed).contains("本地生活服务合作"));

        // Putting it back on the shelf needs no confirmation.
        rowOf(mine, 0).countView.performClick();
        TestApp.waitFor(() -> "已发布".contentEquals(rowOf(mine, 0).timeView.getText()));
        assertEquals("上架成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, res.isShow);
    }

    @Test
    public void refreshingAsksFirstAndAllowsOneRefreshPerHalfHour() {
        BackendState.User me = loginPublisher();
        // Thirty days counted in seconds, 86400 per day, past state.now().
        me.vipEnd = state.now() + 30 * 86400;
        BackendState.Resource res = seedResource(me, "工业设备租赁");
        MyReleaseListActivity mine = openMyReleases(startMain(), 1);
        // The header reads "X" and a count; the count is parsed from the second character on, so
        // "X3" should become "X2" after one refresh.
        String before = mine.binding.textTwo.getText().toString();

        rowOf(mine, 0).addressView.performClick();
        confirm("确认刷新");
        // String.valueOf turns a missing toast into the text "null", so the check stays false
        // instead of throwing.
        TestApp.waitFor(() -> "刷新成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertTrue(res.lastRefreshAt > 0);
        // The header shows the refreshes left today.
        TestApp.waitFor(() -> !before.contentEquals(mine.binding.textTwo.getText()));
        assertEquals("X" + (Integer.parseInt(before.substring(1)) - 1), mine.binding.textTwo.getText().toString());

        // A second refresh right after the first falls inside the half hour, so a TipsDialog
        // refuses it.
        rowOf(mine, 0).addressView.performClick();
        confirm("确认刷新");
        TestApp.waitFor(() -> ShadowDialog.getLatestDialog() instanceof TipsDialog);
        assertEquals("30分钟内只能刷新一次，请30分钟后刷新",
                ((TipsDialog) ShadowDialog.getLatestDialog()).binding.titleText.getText().toString());
    }

    @Test
    public void deletingAskFirstAndRemovesTheRow() {
        BackendState.User me = loginPublisher();
        BackendState.Resource res = seedResource(me, "待删除的资源");
        MyReleaseListActivity mine = openMyReleases(startMain(), 1);
        // This row view deletes the resource after the confirm dialog.
        rowOf(mine, 0).dateView.performClick();
        confirm("确认删除");
        TestApp.waitFor(() -> mine.adapter.getItems().isEmpty());
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertTrue(res.deleted);
    }

    @Test
    public void aRejectedResourceShowsWhy() {
        BackendState.User me = loginPublisher();
        BackendState.Resource res = seedResource(me, "夸大宣传的项目");
        // The reason given here is the text the row's dialog must show.
        state.rejectResource(res.id, "标题含有夸大宣传用语");
        MyReleaseListActivity mine = openMyReleases(startMain(), 1);
        assertEquals("审核未通过？原因", rowOf(mine, 0).timeView.getText().toString());
        rowOf(mine, 0).timeView.performClick();
        TestApp.waitFor(() -> ShadowDialog.getLatestDialog() instanceof TipsDialog);
        TipsDialog reason = (TipsDialog) ShadowDialog.getLatestDialog();
        assertEquals("审核未通过", reason.binding.messageText.getText().toString());
        assertEquals("标题含有夸大宣传用语", reason.binding.titleText.getText().toString());
    }

    /** Turns the date picker's wheels to the day, as a finger would, and confirms. */
    private static void pickDate(Calendar day) throws ReflectiveOperationException {
        // The latest dialog is the picker opened by the click just before the call.
        Dialog picker = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        TextView[] confirm = new TextView[1];
        collect(picker.getWindow().getDecorView(), wheels, confirm);
        // The wheels are taken in layout order as year, month, day; Calendar months start at 0, so
        // March becomes 2 + 1 = 3.
        int[] values = {day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1, day.get(Calendar.DAY_OF_MONTH)};
        // setValueInternal with notify set to true fires the wheel's value-change listener as a
        // finger would; the method is private, hence reflection.
        Method scrollTo = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
        scrollTo.setAccessible(true);
        for (int i = 0; i < 3; i++) {
            scrollTo.invoke(wheels.get(i), values[i], true);
        }
        confirm[0].performClick();
    }

    private static void collect(View view, List<NumberPicker> wheels, TextView[] confirm) {
        // A NumberPicker is matched before the ViewGroup branch, so its own children are not
        // searched; if several views read 确定, the last one found wins.
        if (view instanceof NumberPicker) {
            wheels.add((NumberPicker) view);
        } else if (view instanceof TextView && "确定".contentEquals(((TextView) view).getText())) {
            confirm[0] = (TextView) view;
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), wheels, confirm);
            }
        }
    }

    private static Calendar daysFromNow(int days) {
        // Local time now, moved by whole days, crossing month and year ends as needed.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_YEAR, days);
        return day;
    }

    @Test
    public void aTopReservationMustLastAtLeastEightDays() throws ReflectiveOperationException {
        BackendState.User me = loginPublisher();
        me.topCard = 10;
        BackendState.Resource res = seedResource(me, "高端装备制造合作");
        MyReleaseListActivity mine = openMyReleases(startMain(), 1);
        // The header shows the ten top cards set above.
        assertEquals("X10", mine.binding.textFour.getText().toString());
        // This header view opens the top-up card shop, which is only checked, not built.
        mine.binding.textOne.performClick();
        assertEquals(BuyTopUpCardActivity.class.getName(),
                shadowOf(mine).getNextStartedActivity().getComponent().getClassName());
        // This row view opens the reservation screen for the resource.
        rowOf(mine, 0).phoneView.performClick();
        ReservationDateActivity reserve = open(ReservationDateActivity.class, shadowOf(mine).getNextStartedActivity());

        // With no dates picked, confirming is refused with a toast.
        reserve.binding.confirmButton.performClick();
        assertEquals("请选择开始时间", ShadowToast.getTextOfLatestToast());
        reserve.binding.startDateText.performClick();
        pickDate(daysFromNow(1));
        reserve.binding.endDateText.performClick();
        pickDate(daysFromNow(7));
        // Both days count: 7 - 1 + 1 = 7.
        assertEquals("共 7 天", reserve.binding.dayCountText.getText().toString());
        reserve.binding.confirmButton.performClick();
        // Seven days is below the minimum of eight, so confirming is refused.
        assertEquals("单次预约时问不可少于8天", ShadowToast.getTextOfLatestToast());
        // A start after the end is refused as it is picked.
        reserve.binding.startDateText.performClick();
        // Day 9 is after the end on day 7, so this start is refused at once and the start stays on
        // day 1.
        pickDate(daysFromNow(9));
        assertEquals("开始时间不能比结束时间大", ShadowToast.getTextOfLatestToast());

        reserve.binding.endDateText.performClick();
        pickDate(daysFromNow(8));
        // With the start still on day 1, 8 - 1 + 1 = 8 days.
        assertEquals("共 8 天", reserve.binding.dayCountText.getText().toString());
        reserve.binding.confirmButton.performClick();
        TestApp.waitFor(reserve::isFinishing);
        assertEquals("预约成功", ShadowToast.getTextOfLatestToast());
        // One top day per reserved day; 10 cards minus 8 leaves 2.
        assertEquals(8, res.topDays.size());
        assertEquals(2, me.topCardsLeft());
        // My releases reloads: the row shows the reservation, the header the cards left.
        TestApp.waitFor(() -> mine.adapter.getItems().size() == 1 && "X2".contentEquals(mine.binding.textFour.getText()));
        assertEquals("已预约（8天）", rowOf(mine, 0).timeView.getText().toString());
    }

    private static long todayStart() {
        // Midnight of today in local time, returned in seconds, the unit of the topDays entries
        // below.
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return day.getTimeInMillis() / 1000;
    }

    @Test
    public void cancellingAReservationReturnsItsCardsAndCancellingTheTopDoesNot() {
        BackendState.User me = loginPublisher();
        me.topCard = 10;
        BackendState.Resource pinned = seedResource(me, "置顶中的资源");
        BackendState.Resource reserved = seedResource(me, "已预约的资源");
        long today = todayStart();
        // The pinned resource covers today and tomorrow, the reserved one the next three days from
        // tomorrow; the five used cards cover both, leaving 10 - 5 = 5.
        pinned.topDays.add(today);
        pinned.topDays.add(today + 86400);
        for (int d = 1; d <= 3; d++) {
            reserved.topDays.add(today + d * 86400L);
        }
        me.usedTopCard = 5;
        MyReleaseListActivity mine = openMyReleases(startMain(), 2);
        // Newest first.
        DetailBinding reservedRow = rowOf(mine, 0);
        assertEquals("已预约（3天）", reservedRow.timeView.getText().toString());
        assertEquals("置顶中", rowOf(mine, 1).timeView.getText().toString());

        // Cancelling the reservation returns all three of its cards: 5 + 3 = 8.
        reservedRow.titleView.performClick();
        confirm("确认取消");
        TestApp.waitFor(() -> "已发布".contentEquals(rowOf(mine, 0).timeView.getText()));
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        assertTrue(reserved.topDays.isEmpty());
        assertEquals(8, me.topCardsLeft());

        // Cancelling the pinned resource returns only tomorrow's card: 8 + 1 = 9.
        rowOf(mine, 1).subtitleView.performClick();
        confirm("确认取消");
        TestApp.waitFor(() -> "已发布".contentEquals(rowOf(mine, 1).timeView.getText()));
        assertTrue(pinned.topDays.isEmpty());
        // Today's card is spent; tomorrow's comes back.
        assertEquals(9, me.topCardsLeft());
    }

    @Test
    public void publishingNeedsRealNameAuthentication() {
        BackendState.User me = loginPublisher();
        // Cleared after loginPublisher set it, so the publish button meets the real-name check.
        me.cloudAuth = false;
        MainActivity main = startMain();
        main.mainFragment.binding.imageOne.performClick();
        // The dialog shows at once on the click, with no request to wait for.
        RealNameAuthDialog gate = (RealNameAuthDialog) ShadowDialog.getLatestDialog();
        assertTrue(gate.isShowing());
        // This button starts the authentication tip screen and dismisses the dialog.
        gate.binding.secondButton.performClick();
        assertEquals(RealNameAuthTipActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertFalse(gate.isShowing());
    }

    @Test
    public void theEditorChecksTitleTagsAndTheContactBeforeThePreview() {
        BackendState.User me = loginPublisher();
        // No WeChat id, so the contact check is the one that stops the last attempt.
        me.wechatIds.clear();
        ReleaseProjectEditActivity edit = openEditor(startMain());
        // The detail starts as the category's description template.
        assertEquals("请介绍项目内容、合作方式与优势", edit.binding.text6.getText().toString());
        // Each click stops at the first failed check, in the order title, tags, contact.
        edit.binding.button.performClick();
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        edit.binding.editText.setText("新能源汽车配件");
        edit.binding.button.performClick();
        // The title is set now, but no tag is picked.
        assertEquals("请选择行业", ShadowToast.getTextOfLatestToast());
        fillIn(edit, "新能源汽车配件", "供应电池包结构件。");
        edit.binding.button.performClick();
        assertEquals("请先完善发布者微信联系方式", ShadowToast.getTextOfLatestToast());
        // Null shows that no preview was started after the contact check failed.
        assertEquals(null, shadowOf(edit).getNextStartedActivity());
        // The publisher card opens the profile editor, and the agreement link the review rules.
        edit.binding.itemLayout.performClick();
        assertEquals(EditPersonalInformationActivityV2.class.getName(),
                shadowOf(edit).getNextStartedActivity().getComponent().getClassName());
        edit.binding.text5.performClick();
        // The agreement link is checked only by the protocol_type extra it passes.
        assertEquals(6, shadowOf(edit).getNextStartedActivity().getIntExtra("protocol_type", 0));
    }
}
