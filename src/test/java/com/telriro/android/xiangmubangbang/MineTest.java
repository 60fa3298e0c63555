/*
 * Robolectric tests for the Mine tab of MainActivity and for the screens it opens: the profile
 * editor, the personal homepage, the contact records and the list of my comments. Each test starts
 * from a fresh fake backend and logs a user in through TestApp. It then opens MainActivity, clicks
 * the Mine tab, and waits with TestApp.waitFor until the asynchronous requests have filled the
 * views. The helpers tap and assertOpens read the next activity that main started, so openMine or
 * a test must set main before they run. The helper input drives a DataInputActivity and hands its
 * result back to the editor, and pick drives the wheel-picker dialogs.
 */
package com.telriro.android.xiangmubangbang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.recyclerview.widget.RecyclerView;

import com.chuanglan.shanyan_sdk.view.ShanYanOneKeyActivity;
import com.telriro.android.xiangmubangbang.activity.BuyReleaseCardActivity;
import com.telriro.android.xiangmubangbang.activity.BuyTopUpCardActivity;
import com.telriro.android.xiangmubangbang.activity.DataInputActivity;
import com.telriro.android.xiangmubangbang.activity.DialogEditBasicInfoActivity;
import com.telriro.android.xiangmubangbang.activity.EditBasicInformationActivity;
import com.telriro.android.xiangmubangbang.activity.EditPersonalInformationActivityV2;
import com.telriro.android.xiangmubangbang.activity.H5InvitationActivity;
import com.telriro.android.xiangmubangbang.activity.H5SignActivity;
import com.telriro.android.xiangmubangbang.activity.ImChatActivity;
import com.telriro.android.xiangmubangbang.activity.MainActivity;
import com.telriro.android.xiangmubangbang.activity.MyCollectListActivity;
import com.telriro.android.xiangmubangbang.activity.MyContactListActivity;
import com.telriro.android.xiangmubangbang.activity.MyMessageListActivity;
import com.telriro.android.xiangmubangbang.activity.MyReleaseListActivity;
import com.telriro.android.xiangmubangbang.activity.PersonalHomepageActivity;
import com.telriro.android.xiangmubangbang.activity.RealNameAuthSuccessActivity;
import com.telriro.android.xiangmubangbang.activity.ReleaseProjectDetailActivity;
import com.telriro.android.xiangmubangbang.activity.SettingAutoMessageActivity;
import com.telriro.android.xiangmubangbang.activity.SettingMainActivity;
import com.telriro.android.xiangmubangbang.activity.VIPCenterUserActivity;
import com.telriro.android.xiangmubangbang.base.BaseViewHolder;

import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;
import com.qiniu.android.storage.UploadManager;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.adapter.MediaGridAdapter;
import app.binding.ImageLabelBinding;
import app.binding.ProfileBinding;
import app.binding.RecyclerListBinding;
import app.imchat.ProjectDetailRepository;
import app.util.PrefsHelper;
import backend.BackendState;
import dialog.ConfirmDialog;
import dialog.ContactInfoDialog;
import dialog.ContactPayServiceDialog;
import dialog.SelectPictureDialog;
import dialog.TipsDialog;

/** Mine: the dashboard, editing the profile, the homepage and my lists. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {
    /**
     * The fake backend, replaced before each test. Tests change its users, resources and contact
     * logs directly, and the app sees those changes through its requests.
     */
    private BackendState state;
    /**
     * Controller of the MainActivity that openMine or a test built. tap, assertOpens and
     * main.pause().resume() all read it, so it is null until one of those has run.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() {
        // A fresh state for every test keeps card counts, comments and contact logs from carrying
        // over between tests.
        state = TestApp.fresh();
    }

    /** A logged-in user whose basic profile is complete. */
    private BackendState.User loginComplete() {
        // The fields set below (gender, age group, position, company and avatar) make up the
        // complete basic profile. anIncompleteProfileIsAskedToComplete differs from this only by
        // an empty nickname.
        BackendState.User me = state.addUser("13700000001", "张三");
        me.gender = 1;
        me.ageGroup = "95后";
        me.position = "上班族";
        me.company = "山海科技";
        me.headPic = "https://cdn.example/images/me.jpg";
        // Tests change the returned user and expect the app to see the change, so it acts as the
        // backend's own record.
        return TestApp.loginAs(state, me.mobile);
    }

    private BackendState.User publisher() {
        // The publisher is looked up by mobile in the seeded state. The homepage tests expect two
        // resources from this user.
        return state.userByMobile("13900000001");
    }

    private ProfileBinding openMine() {
        // setup() creates, starts and resumes the activity. The tab click then makes the Mine
        // fragment load, and its binding stays readable while main is alive.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().mineTab.performClick();
        return main.get().mineFragment.binding;
    }

    private static String text(android.widget.TextView view) {
        return view.getText().toString();
    }

    private PrefsHelper prefs() {
        // The same preferences the app writes, so tests can check what Mine stored after loading
        // the user centre.
        return PrefsHelper.getInstance(RuntimeEnvironment.getApplication());
    }

    @Test
    public void mineShowsTheUsersDataAndRefreshesOnResume() {
        BackendState.User me = loginComplete();
        // Remaining cards are total minus used. Contact cards are 5 - 2 = 3 and publish cards 5 -
        // 2 = 3. Top cards are 4 - 5 = -1, which the header shows as 0.
        me.contactCard = 5;
        me.usedContactCard = 2;
        me.publishCard = 5;
        me.usedPublishCard = 2;
        me.topCard = 4;
        me.usedTopCard = 5;
        // Both memberships end one day (86400 seconds) after the backend's now, so the VIP badge
        // shows and the action reads as a renewal.
        me.vipEnd = state.now() + 86400;
        me.svipEnd = state.now() + 86400;
        // Mine's view loads once at the start; choosing its tab loads the user centre again.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        // Settles the requests made at startup, so the count below covers only the loads made
        // before the tab click.
        TestApp.settleRequests();
        long loads = state.requestLog.stream().filter(r -> r.path.equals("api/user/userCenter")).count();
        main.get().mineTab.performClick();
        // Passes only once a new user-centre request has been logged after the tab click, which
        // proves that choosing the tab reloads the user centre.
        TestApp.waitFor(() -> state.requestLog.stream().filter(r -> r.path.equals("api/user/userCenter")).count() > loads);
        ProfileBinding b = main.get().mineFragment.binding;
        // The response arrives asynchronously, so the test waits for the nickname before reading
        // the other fields in one pass.
        TestApp.waitFor(() -> "张三".equals(text(b.menuSection.nicknameText)));
        assertEquals("山海科技", text(b.menuSection.companyText));
        assertEquals("0", text(b.statsSection.commentCountText));
        assertEquals("0", text(b.statsSection.contactCountText));
        assertEquals("0", text(b.statsSection.releaseCountText));
        assertEquals("0", text(b.statsSection.collectionCountText));
        assertEquals("剩余3张联系卡", text(b.actionSection.contactCountText));
        assertEquals("3", text(b.headerSection.publishCountText));
        assertEquals("0", text(b.headerSection.topCountText));
        assertEquals("立即续费", text(b.actionSection.vipActionText));
        assertEquals(View.VISIBLE, b.menuSection.vipBadge.getVisibility());
        // The footer holds the login or complete-profile prompt, so it is hidden for a logged-in
        // user with a complete profile.
        assertEquals(View.GONE, b.footerSection.getRoot().getVisibility());
        // Mine mirrors the user centre into preferences: both remaining counts (3), the SVIP flag
        // (1), the user id as a string and the age group. The -1 and empty defaults make a missing
        // key fail.
        assertEquals(3, prefs().getInt("bangbang_contact_card_count", -1));
        assertEquals(3, prefs().getInt("bangbang_public_card_count", -1));
        assertEquals(1, prefs().getInt("bangbang_is_svip", -1));
        assertEquals(String.valueOf(me.id), prefs().getString("bangbang_user_id", ""));
        assertEquals("95后", prefs().getString("bangbang_user_age", ""));

        // A comment and a collect made elsewhere show when Mine comes back to the front.
        BackendState.Resource resource = state.resources.values().iterator().next();
        // The comment test further down marks its resource the same way before commenting.
        resource.isFreeContact = 1;
        ProjectDetailRepository repository = new ProjectDetailRepository();
        // The success callbacks set these flags and the error callbacks do nothing, so a failed
        // call shows only as a wait that is never met.
        boolean[] done = new boolean[2];
        repository.addResourceComment(resource.id, "很感兴趣", r -> done[0] = true, e -> { });
        TestApp.waitFor(() -> done[0]);
        repository.collectResource(resource.id, 1, r -> done[1] = true, e -> { });
        TestApp.waitFor(() -> done[1]);
        // Pausing and then resuming runs Mine's resume refresh. The comment and collection counts
        // go from 0 to 1.
        main.pause().resume();
        TestApp.waitFor(() -> "1".equals(text(b.statsSection.commentCountText)));
        assertEquals("1", text(b.statsSection.collectionCountText));
    }

    private PersonalHomepageActivity openHomepage(BackendState.User user) {
        // The homepage takes the user id as a string extra, not an int.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalHomepageActivity.class)
                .putExtra("release_user_id", String.valueOf(user.id));
        PersonalHomepageActivity page = Robolectric.buildActivity(PersonalHomepageActivity.class, intent).setup().get();
        // The nickname is waited for because the homepage fills it from an asynchronous request.
        TestApp.waitFor(() -> user.nickname.equals(text(page.binding.userInfo.nicknameText)));
        return page;
    }

    @Test
    public void viewingAContactOnAHomepageUsesACardAndRefreshesMine() {
        BackendState.User me = loginComplete();
        // Three cards, so one view of a contact leaves two. Both the counter text and the contact
        // count on Mine check this.
        me.contactCard = 3;
        ProfileBinding mine = openMine();
        TestApp.waitFor(() -> "剩余3张联系卡".equals(text(mine.actionSection.contactCountText)));

        PersonalHomepageActivity page = openHomepage(publisher());
        assertEquals("星河科技", text(page.binding.userInfo.companyText));
        assertEquals(2, page.resourceAdapter.getItemCount());
        // Idling the main looper lets the RecyclerView lay out. Without it,
        // findViewHolderForAdapterPosition would return null.
        shadowOf(Looper.getMainLooper()).idle();
        page.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = shadowOf(page).getNextStartedActivity();
        assertEquals(ReleaseProjectDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen receives a resource id whose resource belongs to the homepage's user.
        assertEquals(publisher().id, state.resource(detail.getIntExtra("resource_id", 0)).userId);
        assertEquals("查看联系方式", text(page.binding.button));
        // The contact button opens the pay dialog. Its button asks the server, and only the
        // server's answer opens the contact info dialog, so the test waits for it.
        page.binding.button.performClick();
        ContactPayServiceDialog pay = (ContactPayServiceDialog) ShadowDialog.getLatestDialog();
        pay.binding.button.performClick();
        TestApp.waitFor(() -> ShadowDialog.getLatestDialog() instanceof ContactInfoDialog);
        ContactInfoDialog info = (ContactInfoDialog) ShadowDialog.getLatestDialog();
        assertEquals("13900000001", text(info.binding.countText));
        // One card is spent on the backend, so remaining goes from 3 to 2.
        assertEquals(1, me.usedContactCard);
        // A contact from the homepage is logged without a resource.
        assertEquals(0, state.contactLogs.get(0).resourceId);
        // Contacted and the IM client ready: the button now opens the private chat.
        TestApp.waitFor(() -> "私信沟通".equals(text(page.binding.button)));
        info.dismiss();
        page.binding.button.performClick();
        Intent chat = shadowOf(page).getNextStartedActivity();
        assertEquals(ImChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat target id is the prefix "user_" followed by the publisher's numeric id.
        assertEquals("user_" + publisher().id, chat.getStringExtra(ImChatActivity.EXTRA_O_ID_KEY));

        // The homepage's event refreshes Mine.
        TestApp.waitFor(() -> "1".equals(text(mine.statsSection.contactCountText)));
        // 3 cards minus 1 used gives the "2 left" text that Mine shows after the homepage's event.
        assertEquals("剩余2张联系卡", text(mine.actionSection.contactCountText));
        // ... and the contact records list it.
        MyContactListActivity records = Robolectric.buildActivity(MyContactListActivity.class,
                tap(mine.statsSection.contactButton)).setup().get();
        // Records are grouped by day, so the single contact made today forms one group.
        TestApp.waitFor(() -> records.records.size() == 1);
        assertEquals(publisher().id, records.records.get(0).getData().getItems().get(0).getUser_info().getUser_id());
    }

    @Test
    public void loggedOutMineShowsPlaceholdersAndEntriesAskToLogIn() {
        // Skips the guide screen without logging in, so Mine shows its logged-out placeholders.
        TestApp.pastTheGuide();
        ProfileBinding b = openMine();
        assertEquals("未登录", text(b.menuSection.nicknameText));
        assertEquals("--", text(b.statsSection.contactCountText));
        assertEquals("剩余--张联系卡", text(b.actionSection.contactCountText));
        assertEquals("登录/注册", text(b.footerSection.loginButton));
        assertEquals(View.VISIBLE, b.footerSection.getRoot().getVisibility());
        b.statsSection.contactButton.performClick();
        // The login screen is checked on the application's shadow, not on main's.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ShanYanOneKeyActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void anIncompleteProfileIsAskedToComplete() {
        // The empty nickname is what makes this profile incomplete.
        state.addUser("13700000002", "");
        TestApp.loginAs(state, "13700000002");
        ProfileBinding b = openMine();
        assertEquals("完善资料", text(b.footerSection.loginButton));
        b.footerSection.getRoot().performClick();
        Intent next = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(EditBasicInformationActivity.class.getName(), next.getComponent().getClassName());
        // source_type 1 tells the basic-info editor that it was opened from Mine's prompt.
        assertEquals(1, next.getIntExtra("source_type", 0));
    }

    /**
     * Clicks the view and takes the next intent that main started. Intents queue, so each tap
     * consumes one. The assertNotNull fails at once on a click that starts nothing.
     */
    private Intent tap(View view) {
        view.performClick();
        Intent next = shadowOf(main.get()).getNextStartedActivity();
        assertNotNull(next);
        return next;
    }

    private void assertOpens(Class<?> screen, View view) {
        assertEquals(screen.getName(), tap(view).getComponent().getClassName());
    }

    @Test
    public void eachEntryOpensItsScreen() {
        BackendState.User me = loginComplete();
        // A cloud-authenticated user with a real name makes the first item read as verified, and
        // its intent carries that name.
        me.cloudAuth = true;
        me.realName = "张三丰";
        ProfileBinding b = openMine();
        // Waits for the verified label, which shows that the user centre has loaded before any
        // entry is tapped.
        TestApp.waitFor(() -> "已认证".equals(text(b.itemOne.labelView)));
        assertOpens(EditPersonalInformationActivityV2.class, b.menuSection.editButton);
        assertOpens(EditPersonalInformationActivityV2.class, b.menuSection.avatarView);
        assertOpens(H5SignActivity.class, b.menuSection.signButton);
        assertOpens(VIPCenterUserActivity.class, b.actionSection.vipActionText);
        assertOpens(BuyReleaseCardActivity.class, b.headerSection.publishButton);
        assertOpens(BuyTopUpCardActivity.class, b.headerSection.topUpButton);
        assertOpens(MyReleaseListActivity.class, b.statsSection.releaseButton);
        assertOpens(MyContactListActivity.class, b.statsSection.contactButton);
        assertOpens(MyMessageListActivity.class, b.statsSection.messageButton);
        assertOpens(MyCollectListActivity.class, b.statsSection.collectButton);
        Intent auth = tap(b.itemOne.rootView);
        assertEquals(RealNameAuthSuccessActivity.class.getName(), auth.getComponent().getClassName());
        assertEquals("张三丰", auth.getStringExtra("real_name"));
        Intent invite = tap(b.itemTwo.rootView);
        assertEquals(H5InvitationActivity.class.getName(), invite.getComponent().getClassName());
        assertEquals(me.headPic, invite.getStringExtra("head_pic"));
        Intent settings = tap(b.itemThree.rootView);
        assertEquals(SettingMainActivity.class.getName(), settings.getComponent().getClassName());
        // The settings screen receives main's new-version flag. The -2 default makes a missing
        // extra fail.
        assertEquals(main.get().getNewVersionFlag(), settings.getIntExtra("is_find_new_version", -2));
        assertOpens(SettingAutoMessageActivity.class, b.itemFour.rootView);
        // "New message notification" opens the system's notification settings of this app.
        Intent notifications = tap(b.itemFive.rootView);
        // The intent uses the system action for this app's notification settings and names the
        // package in the extra.
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, notifications.getAction());
        assertEquals(RuntimeEnvironment.getApplication().getPackageName(),
                notifications.getStringExtra(Settings.EXTRA_APP_PACKAGE));
    }

    /** Opens the profile editor the way Mine does and waits for the user's data. */
    private EditPersonalInformationActivityV2 openEditor(ProfileBinding mine, String nickname) {
        // The editor gets the very intent Mine started, so its extras match real use.
        Intent intent = tap(mine.menuSection.editButton);
        EditPersonalInformationActivityV2 edit =
                Robolectric.buildActivity(EditPersonalInformationActivityV2.class, intent).setup().get();
        // In the editor, countText holds the nickname, so a match means the user's data has
        // loaded.
        TestApp.waitFor(() -> nickname.equals(text(edit.binding.countText)));
        return edit;
    }

    /** Runs the DataInputActivity the editor started and hands its answer back to the editor. */
    private void input(EditPersonalInformationActivityV2 edit, int type, java.util.function.Consumer<DataInputActivity> typing) {
        // Takes the next intent started for a result. data_type says which field is being edited;
        // in these tests 1 is the nickname, 2 the position and 4 a WeChat id.
        Intent started = shadowOf(edit).getNextStartedActivityForResult().intent;
        assertEquals(type, started.getIntExtra("data_type", 0));
        DataInputActivity screen = Robolectric.buildActivity(DataInputActivity.class, started).setup().get();
        typing.accept(screen);
        // The hint view acts as the save button. The screen must finish, or the editor would never
        // get an answer.
        screen.binding.hint.performClick();
        assertTrue(screen.isFinishing());
        // Delivers the input screen's result intent to the editor as RESULT_OK, as the framework
        // would.
        shadowOf(edit).receiveResult(started, Activity.RESULT_OK, shadowOf(screen).getResultIntent());
    }

    @Test
    public void editingTheProfileSavesItAndMineShowsIt() {
        BackendState.User me = loginComplete();
        ProfileBinding mine = openMine();
        TestApp.waitFor(() -> "张三".equals(text(mine.menuSection.nicknameText)));
        EditPersonalInformationActivityV2 edit = openEditor(mine, "张三");
        assertEquals("男", text(edit.binding.statusText));
        assertEquals("山海科技", text(edit.binding.subtitleText));

        edit.binding.countText.performClick();
        input(edit, 1, screen -> {
            // An empty nickname brings up a toast and keeps the input screen open.
            screen.binding.input.setText("");
            screen.binding.hint.performClick();
            assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
            assertFalse(screen.isFinishing());
            screen.binding.input.setText("李四五六七八");
            // The input keeps at most five characters, so a six-character entry loses its last
            // one.
            assertEquals("李四五六七", text(screen.binding.input));
        });
        assertEquals("李四五六七", text(edit.binding.countText));

        edit.binding.priceText.performClick();
        // The tag at index 3 (the fourth) sets the position that the assertion below checks.
        input(edit, 2, screen -> screen.binding.tagLayout.getChildAt(3).performClick());
        assertEquals("创业者", text(edit.binding.priceText));

        // A changed nickname asks for confirmation first.
        edit.binding.button.performClick();
        // A changed nickname brings up a confirmation. Until it is confirmed, the backend still
        // holds the old position.
        ConfirmDialog confirm = (ConfirmDialog) ShadowDialog.getLatestDialog();
        assertEquals("上班族", me.position);
        // secondButton confirms. Only then is the save sent, the editor finishes and the success
        // toast shows.
        confirm.binding.secondButton.performClick();
        TestApp.waitFor(edit::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals("李四五六七", me.nickname);
        assertEquals("创业者", me.position);
        // Mine picks up the saved nickname and position without a manual resume.
        TestApp.waitFor(() -> "李四五六七".equals(text(mine.menuSection.nicknameText)));
        assertEquals("创业者", text(mine.menuSection.positionText));
    }

    @Test
    public void genderAndAgeFromThePickersSaveWithoutConfirmation() {
        BackendState.User me = loginComplete();
        EditPersonalInformationActivityV2 edit = openEditor(openMine(), "张三");
        edit.binding.statusText.performClick();
        // Index 1 on the gender wheel shows female, and the backend stores that as gender 2.
        pick(1);
        assertEquals("女", text(edit.binding.statusText));
        edit.binding.titleText.performClick();
        // Index 4 on the age wheel is the age group that the assertion below checks.
        pick(4);
        assertEquals("90后", text(edit.binding.titleText));
        // Neither avatar, nickname nor company changed: saved at once.
        edit.binding.button.performClick();
        // Because no confirmation is needed, the click alone saves the profile and finishes the
        // editor.
        TestApp.waitFor(edit::isFinishing);
        assertEquals(2, me.gender);
        assertEquals("90后", me.ageGroup);
        assertEquals("张三", me.nickname);
    }

    @Test
    public void aLockedNicknameAndAMissingAvatarStopTheEdit() {
        BackendState.User me = loginComplete();
        // An empty avatar makes saving fail with the upload-avatar toast further down.
        me.headPic = "";
        // The nickname was already changed this month.
        me.nicknameChangedMonth = Integer.parseInt(new java.text.SimpleDateFormat("yyyyMM", java.util.Locale.CHINA)
                .format(new java.util.Date(state.now() * 1000)));
        EditPersonalInformationActivityV2 edit = openEditor(openMine(), "张三");
        edit.binding.countText.performClick();
        TipsDialog locked = (TipsDialog) ShadowDialog.getLatestDialog();
        assertEquals("资料处于保护期", text(locked.binding.messageText));
        // While the nickname is protected, tapping it shows only the tips dialog and starts no
        // input screen.
        assertEquals(null, shadowOf(edit).getNextStartedActivity());
        locked.binding.confirmButton.performClick();

        edit.binding.button.performClick();
        // With the avatar missing, save stops at the toast and the editor stays open.
        assertEquals("请上传头像", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
    }

    /**
     * A second passes before each tap that opens PictureSelector: the selector ignores taps within
     * 600 ms of its last opening (a static of the library, kept from earlier tests in this JVM).
     */
    private static void aMomentLater() throws ReflectiveOperationException {
        // lastClickTime is a private static of the library, so reflection resets it to 0. The
        // one-second idle then clears the 600 ms guard even if the clock is near an earlier tap.
        java.lang.reflect.Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0L);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Lets the user pick one picture in the selector the app opened: a real file on disk. */
    private File pickPicture(Activity screen, String name) throws IOException {
        // The app must have started the library's selector activity. Its intent is checked and
        // then dropped.
        Intent selector = shadowOf(screen).getNextStartedActivity();
        assertEquals(PictureSelectorSupporterActivity.class.getName(), selector.getComponent().getClassName());
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // The file's content is "picture " followed by the name, so the upload can be checked byte
        // for byte.
        Files.write(file.toPath(), ("picture " + name).getBytes(StandardCharsets.UTF_8));
        LocalMedia media = LocalMedia.generateLocalMedia(RuntimeEnvironment.getApplication(), file.getAbsolutePath());
        media.setRealPath(file.getAbsolutePath());
        // Calls the selector config's result listener directly with a list of one, as the library
        // would after a pick.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener
                .onResult(new ArrayList<>(Collections.singletonList(media)));
        return file;
    }

    @Test
    public void avatarQrPictureAndWechatIdAreUploadedAndSaved() throws Exception {
        BackendState.User me = loginComplete();
        me.wechatIds.add("old_wx");
        // Granting both image permissions lets the picker open without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE);
        EditPersonalInformationActivityV2 edit = openEditor(openMine(), "张三");

        aMomentLater();
        edit.binding.avatar.performClick();
        SelectPictureDialog choose = (SelectPictureDialog) ShadowDialog.getLatestDialog();
        // This option of the choose dialog starts the picture selector that pickPicture handles.
        choose.binding.valueText.performClick();
        String before = edit.uploadedHeadPic; // the profile's own avatar, on the same domain
        pickPicture(edit, "avatar.jpg");
        // Waits until the upload has replaced the old avatar URL with one under the OSS domain's
        // images path.
        TestApp.waitFor(() -> !edit.uploadedHeadPic.equals(before) && edit.uploadedHeadPic.startsWith(state.ossDomain + "/images/"));
        // The storage key is the URL without the domain and the following slash, hence the +1.
        String avatarKey = edit.uploadedHeadPic.substring(state.ossDomain.length() + 1);
        assertEquals("picture avatar.jpg", new String(UploadManager.getStoredForTests(avatarKey), StandardCharsets.UTF_8));

        aMomentLater();
        ((MediaGridAdapter.AddViewHolder) edit.binding.recyclerView.findViewHolderForAdapterPosition(0))
                .addImage.performClick();
        pickPicture(edit, "qr.jpg");
        // descriptionText counts QR pictures out of eight, so one upload reads 1/8.
        TestApp.waitFor(() -> "1/8".equals(text(edit.binding.descriptionText)));

        // A tap on a WeChat id removes it; the last tag adds one.
        assertEquals("1/8", text(edit.binding.footerText));
        // The first tag is the seeded id, and a tap removes it. The first tag is then the add tag,
        // and the second tap opens the input for type 4.
        edit.binding.tagLayoutTwo.getChildAt(0).performClick();
        assertEquals("0/8", text(edit.binding.footerText));
        edit.binding.tagLayoutTwo.getChildAt(0).performClick();
        input(edit, 4, screen -> {
            screen.binding.input.setText("wx_123456789012345678901234");
            // The input keeps 20 characters, so the 27-character entry is cut to its first 20.
            assertEquals(20, text(screen.binding.input).length());
        });
        assertEquals("1/8", text(edit.binding.footerText));

        edit.binding.button.performClick();
        ((ConfirmDialog) ShadowDialog.getLatestDialog()).binding.secondButton.performClick();
        TestApp.waitFor(edit::isFinishing);
        assertEquals(edit.uploadedHeadPic, me.headPic);
        // The removed id is gone and only the 20-character id is saved.
        assertEquals(Collections.singletonList("wx_12345678901234567"), me.wechatIds);
        assertEquals(1, me.wechatQrcodes.size());
        // The QR picture is stored as an uploaded URL under the OSS domain.
        assertTrue(me.wechatQrcodes.get(0).startsWith(state.ossDomain + "/images/"));
    }

    private void contactLog(BackendState.User from, BackendState.User to, long createdAt) {
        BackendState.ContactLog log = new BackendState.ContactLog();
        // Ids start at 1000 and grow with the list size, so logs added one after another get
        // distinct ids.
        log.id = state.contactLogs.size() + 1000;
        log.userId = from.id;
        log.toUserId = to.id;
        // createdAt is in backend seconds. The record lists group by the day of this time.
        log.createdAt = createdAt;
        state.contactLogs.add(log);
    }

    /** Turns a picker's wheel as a finger would (its listener hears the change) and confirms. */
    private static void pick(int... values) {
        // Reads the latest dialog's layout by position. Child 1 of the content holds the wheels in
        // order, and child 0 holds the buttons.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewGroup content = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        ViewGroup wheels = (ViewGroup) content.getChildAt(1);
        for (int i = 0; i < values.length; i++) {
            NumberPicker wheel = (NumberPicker) wheels.getChildAt(i);
            int old = wheel.getValue();
            // setValue alone does not notify the listener, so the shadow's listener is called with
            // the old and new values, as a finger turn would.
            wheel.setValue(values[i]);
            shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, old, values[i]);
        }
        ((ViewGroup) content.getChildAt(0)).getChildAt(2).performClick();
    }

    @Test
    public void contactRecordsAreGroupedByDayFilteredAndOpenTheHomepage() {
        BackendState.User me = loginComplete();
        BackendState.User wang = publisher();
        BackendState.User li = state.userByMobile("13900000002");
        long now = state.now();
        // 40 days is 3,456,000 seconds. Because no month has more than 31 days, this time always
        // falls in an earlier month than now.
        long earlier = now - 40L * 86400;
        contactLog(li, me, earlier);
        contactLog(me, wang, now);
        // The user contacted two people today and was contacted once 40 days ago.
        contactLog(me, li, now);
        ProfileBinding mine = openMine();
        MyContactListActivity list = Robolectric.buildActivity(MyContactListActivity.class,
                tap(mine.statsSection.contactButton)).setup().get();
        // Two day groups: today's holds the two outgoing contacts and the older one holds the
        // incoming one.
        TestApp.waitFor(() -> list.records.size() == 2);
        assertEquals(2, list.records.get(0).getData().getItems().size());
        assertEquals(1, list.records.get(1).getData().getItems().size());

        // "联系我的" (type 2): only Li's view of my contact, 40 days ago.
        list.binding.rightTabText.performClick();
        // Type 2 keeps only contacts made to this user, which leaves the single older log.
        pick(2);
        TestApp.waitFor(() -> list.records.size() == 1);
        assertEquals(li.id, list.records.get(0).getData().getItems().get(0).getUser_info().getUser_id());

        // This month: nothing of that type.
        list.binding.leftTabText.performClick();
        Calendar today = Calendar.getInstance();
        // Year and then month on two wheels. Calendar months count from 0, hence the +1. The older
        // log lies 40 days back, outside this month, so nothing of type 2 remains.
        pick(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1);
        TestApp.waitFor(() -> list.records.isEmpty());

        // All types this month: my two contacts, in one day; a tap opens the user's homepage.
        list.binding.rightTabText.performClick();
        // Type 0 shows all types. With this month still selected, the two contacts from today form
        // one group.
        pick(0);
        TestApp.waitFor(() -> list.records.size() == 1 && list.records.get(0).getData().getItems().size() == 2);
        shadowOf(Looper.getMainLooper()).idle();
        // Each outer holder binds a RecyclerListBinding whose inner list holds that day's records.
        RecyclerView day = ((BaseViewHolder<RecyclerListBinding>) list.binding.recyclerView
                .findViewHolderForAdapterPosition(0)).binding.list;
        day.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent homepage = shadowOf(list).getNextStartedActivity();
        assertEquals(PersonalHomepageActivity.class.getName(), homepage.getComponent().getClassName());
        // The first record of today's group leads to the homepage of the second user contacted.
        assertEquals(String.valueOf(li.id), homepage.getStringExtra("release_user_id"));
    }

    @Test
    public void aNextPageOfTheSameDayJoinsThatDaysGroup() {
        BackendState.User me = loginComplete();
        // Sixteen contacts at the same moment, one more than the first page returns, so all of
        // them fall on one day.
        for (int i = 0; i < 16; i++) {
            contactLog(me, publisher(), state.now());
        }
        MyContactListActivity list = Robolectric.buildActivity(MyContactListActivity.class,
                tap(openMine().statsSection.contactButton)).setup().get();
        // The first page holds 15 records, all in a single day group.
        TestApp.waitFor(() -> list.records.size() == 1 && list.records.get(0).getData().getItems().size() == 15);
        list.binding.refreshLayout.autoLoadMore();
        // Gives the load-more request and its handling a second of simulated time to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The sixteenth record from page 2 joins the existing group, not a new one, and the page
        // counter reaches 2.
        TestApp.waitFor(() -> list.records.get(0).getData().getItems().size() == 16);
        assertEquals(1, list.records.size());
        assertEquals(2, list.page);
    }

    @Test
    public void myCommentsAreListedAndOpenTheResource() {
        BackendState.User me = loginComplete();
        BackendState.Resource resource = state.resources.values().iterator().next();
        resource.isFreeContact = 1;
        ProjectDetailRepository repository = new ProjectDetailRepository();
        boolean[] done = new boolean[1];
        // A comment made through the repository is what the message list then shows.
        repository.addResourceComment(resource.id, "请问还在招商吗", r -> done[0] = true, e -> { });
        TestApp.waitFor(() -> done[0]);
        ProfileBinding mine = openMine();
        MyMessageListActivity list = Robolectric.buildActivity(MyMessageListActivity.class,
                tap(mine.statsSection.messageButton)).setup().get();
        // The list has one item only after its asynchronous request answers.
        TestApp.waitFor(() -> list.adapter.getItemCount() == 1);
        assertEquals("请问还在招商吗", list.adapter.getItem(0).getContent());
        shadowOf(Looper.getMainLooper()).idle();
        list.binding.listView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(ReleaseProjectDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The list item leads to the detail of the resource that was commented on.
        assertEquals(resource.id, detail.getIntExtra("resource_id", 0));
    }

    @Test
    public void theHomepageContactButtonChecksBasicInfoAndCardsFirst() {
        BackendState.User me = loginComplete();
        // Before Mine has stored the user's gender, the basic-info editor comes first.
        PersonalHomepageActivity page = openHomepage(publisher());
        page.binding.button.performClick();
        assertEquals("请先完善性别信息", ShadowToast.getTextOfLatestToast());
        assertEquals(DialogEditBasicInfoActivity.class.getName(),
                shadowOf(page).getNextStartedActivityForResult().intent.getComponent().getClassName());

        // Mine knows of one card, but it was used elsewhere: the server's answer leads to the quota
        // dialog and the VIP centre.
        me.contactCard = 1;
        ProfileBinding mine = openMine();
        TestApp.waitFor(() -> "剩余1张联系卡".equals(text(mine.actionSection.contactCountText)));
        // The card is marked used on the backend only. Mine still shows one, so the click still
        // asks the server.
        me.usedContactCard = 1;
        page.binding.button.performClick();
        ((ContactPayServiceDialog) ShadowDialog.getLatestDialog()).binding.button.performClick();
        TestApp.waitFor(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog);
        ConfirmDialog quota = (ConfirmDialog) ShadowDialog.getLatestDialog();
        // The server's refusal leads to the quota dialog, and its second button leads to the VIP
        // centre.
        assertEquals("您的联系卡数量不足，开通会员获得更多联系卡", text(quota.binding.secondText));
        quota.binding.secondButton.performClick();
        assertEquals(VIPCenterUserActivity.class.getName(),
                shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        // The refused attempt logs no contact.
        assertTrue(state.contactLogs.isEmpty());

        // Once Mine shows no cards, the button goes to the quota dialog without asking the server.
        main.pause().resume();
        TestApp.waitFor(() -> "剩余0张联系卡".equals(text(mine.actionSection.contactCountText)));
        quota.dismiss();
        page.binding.button.performClick();
        // Checked at once with no wait: with zero cards Mine opens a new quota dialog without a
        // request.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ConfirmDialog);
        assertTrue(ShadowDialog.getLatestDialog() != quota);

        // My own homepage has no contact button.
        PersonalHomepageActivity own = openHomepage(me);
        // The logged-in user's own homepage hides the contact button.
        assertEquals(View.GONE, own.binding.button.getVisibility());
    }

    @Test
    public void offlineMyCommentsShowTheNoNetworkView() {
        loginComplete();
        ProfileBinding mine = openMine();
        TestApp.waitFor(() -> "张三".equals(text(mine.menuSection.nicknameText)));
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app see itself as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        MyMessageListActivity list = Robolectric.buildActivity(MyMessageListActivity.class,
                tap(mine.statsSection.messageButton)).setup().get();
        // Idling the main looper lets the list try to load and set its state view.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(list.adapter.isStateViewEnable());
        assertEquals("网络连接失败，请检查网络后下拉刷新",
                text(ImageLabelBinding.bind(list.adapter.getStateView()).labelText));
        assertEquals(0, list.adapter.getItems().size());
    }
}
