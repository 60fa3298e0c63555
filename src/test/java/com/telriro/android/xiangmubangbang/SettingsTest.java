/*
 * Drives a logged-in user's settings flows end to end on Robolectric screens, against a backend
 * whose BackendState the tests both seed and inspect. setUp resets that backend, adds one user and
 * writes the prefs the login screens would leave. Most tests then open MainActivity, switch to the
 * Mine tab and follow its settings entry, so the settings screen reads flags stored by Mine's
 * reload. Requests answer asynchronously on the main looper, so any assertion that follows a
 * request waits through TestApp.waitFor. Started activities are taken from Robolectric's queue of
 * started intents and built by hand, so helpers assert the target component before setup.
 */
package com.telriro.android.xiangmubangbang;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chuanglan.shanyan_sdk.view.ShanYanOneKeyActivity;
import com.telriro.android.xiangmubangbang.activity.DialogDownloadActivity;
import com.telriro.android.xiangmubangbang.activity.H5AgreementActivity;
import com.telriro.android.xiangmubangbang.activity.H5AgreementSpecialActivity;
import com.telriro.android.xiangmubangbang.activity.ImageActivity;
import com.telriro.android.xiangmubangbang.activity.LoginAccountPwdActivity;
import com.telriro.android.xiangmubangbang.activity.LoginCodeActivity;
import com.telriro.android.xiangmubangbang.activity.MainActivity;
import com.telriro.android.xiangmubangbang.activity.SettingMainActivity;
import com.telriro.android.xiangmubangbang.activity.SettingsAboutActivity;
import com.telriro.android.xiangmubangbang.activity.SettingsChangePasswordActivity;
import com.telriro.android.xiangmubangbang.activity.SettingsChangePhoneActivity;
import com.telriro.android.xiangmubangbang.services.DownloadService;
import com.telriro.android.xiangmubangbang.services.ForegroundService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import app.binding.ProfileBinding;
import app.helper.LoginStatusHelper;
import app.im.JuggleIMManager;
import app.util.FileUtils;
import app.util.PrefsHelper;
import backend.BackendServer;
import backend.BackendState;
import dialog.ConfirmDialog;
import dialog.UpdateVersionDialog;

/** Settings: password, phone, show-phone switch, rules, logout, account deletion, about and update. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Reset by setUp for each test; tests read its users, tokens and issued SMS codes to check
     * what the app actually sent.
     */
    private BackendState state;
    /**
     * Set by openMain and reused by openSettings, so the Mine fragment a test later inspects is
     * the one that launched settings.
     */
    private ActivityController<MainActivity> main;
    /**
     * The logged-in account; the backend edits this object in place, so its fields are read only
     * after a wait for the matching answer.
     */
    private BackendState.User me;
    /**
     * Kept so a test can pause and resume the settings screen to replay its resume path.
     */
    private ActivityController<SettingMainActivity> settingsScreen;

    @Before
    public void setUp() {
        // fresh() must run first because it resets the backend state that addUser writes into.
        state = TestApp.fresh();
        me = state.addUser("13700000001", "张三");
        me.gender = 1;
        me.ageGroup = "95后";
        me.position = "上班族";
        me.company = "山海科技";
        // Runs before any activity is built, so every screen starts with the token and login flags
        // already in place.
        TestApp.loginAs(state, me.mobile);
    }

    private PrefsHelper prefs() {
        // Looked up on each call rather than cached, because TestApp.fresh drops the PrefsHelper
        // singleton between tests.
        return PrefsHelper.getInstance(RuntimeEnvironment.getApplication());
    }

    /** The app's main screen, once its update check has answered. */
    private MainActivity openMain() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        // The flag starts at -1; any other value means the answer arrived, so update dialogs and
        // the settings footer divider already reflect the published version.
        TestApp.waitFor(() -> main.get().getNewVersionFlag() != -1);
        return main.get();
    }

    /** Mine's "设置" entry, with the intent Mine builds. */
    private SettingMainActivity openSettings() {
        // Reusing an existing main keeps the update test's later openSettings on the same
        // MainActivity whose dialog it compares against.
        if (main == null) {
            openMain();
        }
        main.get().mineTab.performClick();
        // Choosing the tab reloads Mine: its answer writes the stored flags the settings read.
        TestApp.settleRequests();
        ProfileBinding mine = main.get().mineFragment.binding;
        // The click only queues an intent; building SettingMainActivity from that intent carries
        // any extras Mine adds into the screen.
        mine.itemThree.rootView.performClick();
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(SettingMainActivity.class.getName(), intent.getComponent().getClassName());
        settingsScreen = Robolectric.buildActivity(SettingMainActivity.class, intent).setup();
        return settingsScreen.get();
    }

    private static <T extends Activity> T open(Activity from, Class<T> screen) {
        // getNextStartedActivity removes the intent from the queue, so calls must follow the order
        // in which the app started screens; assertNotNull fails if nothing was started.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // setup() runs create, start and resume, so the returned screen is already showing.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static View findText(View root, String text) {
        // Matches on a prefix, and the search is depth-first, so the first TextView in tree order
        // whose text starts with the given text wins; null means none matched.
        if (root instanceof TextView && ((TextView) root).getText().toString().startsWith(text)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Logged out: Mine's login footer, "other ways", the code page's password link. */
    private LoginAccountPwdActivity openPasswordLogin(String mobile) {
        // A separate MainActivity built while logged out, so Mine shows its login footer instead
        // of the profile.
        MainActivity fresh = Robolectric.buildActivity(MainActivity.class).setup().get();
        fresh.mineTab.performClick();
        fresh.mineFragment.binding.footerSection.getRoot().performClick();
        Application app = RuntimeEnvironment.getApplication();
        ShanYanOneKeyActivity authPage = Robolectric.buildActivity(ShanYanOneKeyActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        findText(authPage.getWindow().getDecorView(), "选择其他方式登录").performClick();
        LoginCodeActivity codeLogin = Robolectric.buildActivity(LoginCodeActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        codeLogin.binding.phoneInput.setText(mobile);
        codeLogin.binding.agreementView.checkBox.performClick();
        codeLogin.binding.firstButton.performClick();
        // Pressing the code page's first button with the agreement ticked leads, per the asserted
        // target, to the password login page.
        return open(codeLogin, LoginAccountPwdActivity.class);
    }

    /** Settings' 退出登录 with its confirmation. */
    private void logout(SettingMainActivity settings) {
        // The confirmation dialog must show before anything is sent; the account stays logged in
        // until its second button is pressed.
        settings.binding.button.performClick();
        ConfirmDialog confirm = (ConfirmDialog) ShadowDialog.getLatestDialog();
        assertEquals("确定要退出登录吗？", confirm.binding.secondText.getText().toString());
        confirm.binding.secondButton.performClick();
        // Logging out finishes settings only after the app has done its work, so the test waits
        // instead of checking at once.
        TestApp.waitFor(settings::isFinishing);
    }

    @Test
    public void aNewPasswordNeedsSixCharactersAndTheRightCodeThenLogsIn() {
        SettingMainActivity settings = openSettings();
        settings.binding.label6.performClick();
        SettingsChangePasswordActivity page = open(settings, SettingsChangePasswordActivity.class);
        // The mobile 13700000001 shows with its middle four digits masked: 137 and 0001 stay,
        // giving 137****0001.
        assertEquals("137****0001", page.binding.secondText.getText().toString());
        page.binding.firstText.performClick();
        TestApp.waitFor(() -> "短信验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // The code is read back from the backend, which records the last code it sent to each
        // number.
        page.binding.nameInput.setText(state.lastSmsCode(me.mobile));
        page.binding.emailInput.setText("abc12");
        page.binding.submitButton.performClick();
        // Five characters are rejected on the device with an immediate toast and no request; the
        // next step shows six are accepted.
        assertEquals("新密码要大于6位", ShadowToast.getTextOfLatestToast());
        page.binding.emailInput.setText("abc123");
        page.binding.submitButton.performClick();
        TestApp.waitFor(page::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        // Logged out, the password logs the same account in again.
        logout(settings);
        // Logging out and then logging in by password proves the backend stored the new password,
        // not just the local screen.
        LoginAccountPwdActivity pwdLogin = openPasswordLogin(me.mobile);
        pwdLogin.binding.codeInput.setText("abc123");
        pwdLogin.binding.firstButton.performClick();
        TestApp.waitFor(pwdLogin::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        // The token saved by that login resolves to the same account.
        assertEquals(me, state.userForToken(prefs().getString("bangbang_access_token", "")));
    }

    @Test
    public void aWrongCodeKeepsThePasswordPage() {
        SettingMainActivity settings = openSettings();
        settings.binding.label6.performClick();
        SettingsChangePasswordActivity page = open(settings, SettingsChangePasswordActivity.class);
        // With both fields empty the code is checked first; then the password; each check toasts
        // at once without a request.
        page.binding.submitButton.performClick();
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        // No code was requested in this test, so this value cannot match one the backend issued.
        page.binding.nameInput.setText("000000");
        page.binding.submitButton.performClick();
        assertEquals("请输入新密码", ShadowToast.getTextOfLatestToast());
        page.binding.emailInput.setText("abc123");
        page.binding.submitButton.performClick();
        TestApp.waitFor(() -> "修改失败，请重试".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(page.isFinishing());
        // The backend kept no password for the account.
        assertFalse(me.hasPassword);
    }

    @Test
    public void aNewPhoneIsCheckedThenSavedWithItsCode() {
        SettingMainActivity settings = openSettings();
        settings.binding.firstSection.performClick();
        SettingsChangePhoneActivity page = open(settings, SettingsChangePhoneActivity.class);
        // Confirming before any code was requested is refused on the device.
        page.binding.confirmButton.performClick();
        assertEquals("请先获取验证码", ShadowToast.getTextOfLatestToast());
        // Seven digits fail the format check, so no code is sent.
        page.binding.phoneEdit.setText("1370000");
        page.binding.titleText.performClick();
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
        // The account's own number is refused as already registered before any code is sent.
        page.binding.phoneEdit.setText(me.mobile);
        page.binding.titleText.performClick();
        assertEquals("该手机号已注册", ShadowToast.getTextOfLatestToast());
        page.binding.phoneEdit.setText("13700000099");
        page.binding.titleText.performClick();
        TestApp.waitFor(() -> "短信验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        page.binding.codeEdit.setText(state.lastSmsCode("13700000099"));
        page.binding.confirmButton.performClick();
        TestApp.waitFor(page::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // Both the backend account and the stored phone pref carry the new number.
        assertEquals("13700000099", me.mobile);
        assertEquals("13700000099", prefs().getString("bangbang_user_phone", ""));
        // Back on settings the new number shows.
        settingsScreen.pause().resume();
        assertEquals("137****0099", settings.binding.label5.getText().toString());
    }

    @Test
    public void aWrongCodeOrATakenNumberKeepsThePhone() {
        SettingMainActivity settings = openSettings();
        settings.binding.firstSection.performClick();
        SettingsChangePhoneActivity page = open(settings, SettingsChangePhoneActivity.class);
        page.binding.phoneEdit.setText("13900000001");
        page.binding.titleText.performClick();
        TestApp.waitFor(() -> "短信验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong code is refused by the backend with its own message, and the page stays open.
        page.binding.codeEdit.setText("000000");
        page.binding.confirmButton.performClick();
        TestApp.waitFor(() -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast()));
        // The number belongs to another account: the server's message shows.
        page.binding.codeEdit.setText(state.lastSmsCode("13900000001"));
        page.binding.confirmButton.performClick();
        TestApp.waitFor(() -> "该手机号已被其他账号使用".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(page.isFinishing());
        // Neither the stored pref nor the backend account changes after either refusal.
        assertEquals(me.mobile, prefs().getString("bangbang_user_phone", ""));
        assertEquals("13700000001", me.mobile);
    }

    @Test
    public void theShowPhoneSwitchIsSavedOnTheServer() {
        SettingMainActivity settings = openSettings();
        // Waits because the switch state comes from flags that Mine's reload stored.
        TestApp.waitFor(() -> settings.binding.switchButton.isChecked());
        settings.binding.secondSection.performClick();
        TestApp.waitFor(() -> !settings.binding.switchButton.isChecked());
        // The backend stores the flag as 0 or 1 while the pref is a boolean; both are checked
        // after each toggle.
        assertEquals(0, me.isShowMobile);
        // The default of true means a missing key would fail the assertion, so the pref must have
        // been written as false.
        assertFalse(prefs().getBoolean("bangbang_is_show_phone", true));
        settings.binding.secondSection.performClick();
        TestApp.waitFor(() -> settings.binding.switchButton.isChecked());
        assertEquals(1, me.isShowMobile);
    }

    @Test
    public void logoutEndsTheSessionAndMineShowsLoggedOut() {
        // VIP ends one day (86400 s) after the backend's now, so Mine starts with the open-VIP
        // card hidden and the test can see it return after logout.
        me.vipEnd = state.now() + 86400;
        SettingMainActivity settings = openSettings();
        ProfileBinding mine = main.get().mineFragment.binding;
        assertEquals(View.GONE, mine.actionSection.openVipView.getVisibility());
        String token = prefs().getString("bangbang_access_token", "");
        // IM connected as the login screens leave it.
        JuggleIMManager.getInstance().connect(me.imToken);
        assertTrue(JuggleIMManager.getInstance().isConnected());
        logout(settings);
        assertFalse(JuggleIMManager.getInstance().isConnected());
        // Logout also stops the foreground service started for the session.
        assertEquals(ForegroundService.class.getName(),
                shadowOf(settings).getNextStoppedService().getComponent().getClassName());
        assertFalse(LoginStatusHelper.getInstance().isLoggedIn());
        // The default "x" separates a removed key from one stored as an empty string; both tokens
        // must be stored as empty.
        assertEquals("", prefs().getString("bangbang_access_token", "x"));
        assertEquals("", prefs().getString("bangbang_im_token", "x"));
        // The server ended the session only: the token no longer works, the account stays.
        assertNull(state.userForToken(token));
        assertFalse(me.cancelled);
        TestApp.waitFor(() -> "未登录".equals(mine.menuSection.nicknameText.getText().toString()));
        assertEquals("登录/注册", mine.footerSection.loginButton.getText().toString());
        // The VIP card goes back to its not-opened state with the account.
        assertEquals(View.VISIBLE, mine.actionSection.openVipView.getVisibility());
        assertEquals(View.GONE, mine.actionSection.vipBadgeView.getVisibility());
    }

    @Test
    public void deletingTheAccountAsksFirstThenCancelsIt() {
        SettingMainActivity settings = openSettings();
        settings.binding.label4.performClick();
        ConfirmDialog confirm = (ConfirmDialog) ShadowDialog.getLatestDialog();
        assertEquals("确定要注销账号吗？", confirm.binding.secondText.getText().toString());
        // The first button dismisses the dialog without sending anything, so the account stays
        // active.
        confirm.binding.firstButton.performClick();
        assertFalse(me.cancelled);
        settings.binding.label4.performClick();
        ((ConfirmDialog) ShadowDialog.getLatestDialog()).binding.secondButton.performClick();
        TestApp.waitFor(settings::isFinishing);
        assertEquals("您的账号已注销", ShadowToast.getTextOfLatestToast());
        assertTrue(me.cancelled);
        // Cancelling also clears the local login flag, and Mine falls back to its logged-out name.
        assertFalse(LoginStatusHelper.getInstance().isLoggedIn());
        ProfileBinding mine = main.get().mineFragment.binding;
        TestApp.waitFor(() -> "未登录".equals(mine.menuSection.nicknameText.getText().toString()));
    }

    /** The download the update dialog started, with its progress page up before the stand-in answers. */
    private DialogDownloadActivity download(Activity from, String url, int force) {
        // The update dialog starts DownloadService with the file URL and the forced flag as
        // extras; the default of -1 makes a missing force extra fail.
        Intent start = shadowOf(from).getNextStartedService();
        assertEquals(DownloadService.class.getName(), start.getComponent().getClassName());
        assertEquals(url, start.getStringExtra("download_url"));
        assertEquals(force, start.getIntExtra("is_force_update", -1));
        // Starts the service and opens the progress page while holding the lock on state, so both
        // are in place before the download can answer.
        synchronized (state) {
            // startCommand(0, 1) delivers the intent with no flags and start id 1, as if the
            // system had started the service.
            Robolectric.buildService(DownloadService.class, start).create().startCommand(0, 1);
            return open(from, DialogDownloadActivity.class);
        }
    }

    @Test
    public void aNewerVersionDownloadsWithProgressAndStartsTheInstaller() throws Exception {
        // 3 MiB plus 123 bytes is 3,145,851 bytes; the odd tail makes a dropped final partial
        // chunk fail the byte comparison, and seed 1 keeps the content the same on every run.
        byte[] apk = new byte[3 * 1024 * 1024 + 123];
        new java.util.Random(1).nextBytes(apk);
        String url = BackendServer.appServer().hostFile("app-1.1.0.apk", apk);
        // Version code 2, not forced, hosted at the URL just created.
        state.publishAppVersion("android", 2, "1.1.0", "修复了一些问题", false, url);
        MainActivity start = openMain();
        UpdateVersionDialog update = (UpdateVersionDialog) ShadowDialog.getLatestDialog();
        assertEquals("V1.1.0", update.binding.subtitleText.getText().toString());
        assertEquals("修复了一些问题", update.binding.titleText.getText().toString());
        update.binding.button.performClick();
        // Not on Wi-Fi: the data use is confirmed first.
        ConfirmDialog data = (ConfirmDialog) ShadowDialog.getLatestDialog();
        assertEquals("当前网络环境将消耗数据流量，是否确认下载？", data.binding.secondText.getText().toString());
        data.binding.secondButton.performClick();
        // The version was published as not forced, so the service receives 0.
        DialogDownloadActivity progress = download(start, url, 0);
        // Waits for both the progress page finishing and the installer intent, since they happen
        // in separate steps.
        TestApp.waitFor(() -> progress.isFinishing()
                && shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(100, progress.binding.progressView.percent);
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The file path is derived from the URL, so the same URL locates the downloaded copy; its
        // bytes must equal what was hosted.
        java.io.File file = new java.io.File(FileUtils.getApkFilePath(RuntimeEnvironment.getApplication(), url));
        assertArrayEquals(apk, java.nio.file.Files.readAllBytes(file.toPath()));

        // Downloaded once, the update from settings goes straight to the installer.
        SettingMainActivity settings = openSettings();
        // A newer version exists, so the settings footer divider is visible; the no-update test
        // expects it invisible.
        assertEquals(View.VISIBLE, settings.binding.footerDivider.getVisibility());
        settings.binding.thirdSection.performClick();
        // Waits for a new UpdateVersionDialog, not the one main showed at start.
        TestApp.waitFor(() -> ShadowDialog.getLatestDialog() instanceof UpdateVersionDialog
                && ShadowDialog.getLatestDialog() != update);
        ((UpdateVersionDialog) ShadowDialog.getLatestDialog()).binding.button.performClick();
        // With the file already downloaded, no download service starts and the installer opens for
        // the same file URI.
        assertNull(shadowOf(settings).getNextStartedService());
        assertEquals(install.getData(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getData());
    }

    @Test
    public void aForcedUpdateCannotBeClosed() {
        // A 4096-byte file of zeros is enough here; only the forced-update behaviour is checked.
        String url = BackendServer.appServer().hostFile("app-2.0.0.apk", new byte[4096]);
        // Version code 3 with forced set to true.
        state.publishAppVersion("android", 3, "2.0.0", "", true, url);
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // A connected Wi-Fi network makes the app skip the mobile-data confirmation.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        MainActivity start = openMain();
        UpdateVersionDialog update = (UpdateVersionDialog) ShadowDialog.getLatestDialog();
        // The forced dialog hides its close image and cannot be cancelled.
        assertEquals(View.INVISIBLE, update.binding.imageView.getVisibility());
        assertFalse(shadowOf(update).isCancelable());
        // On Wi-Fi the download starts without asking.
        update.binding.button.performClick();
        // Published as forced, so the service receives 1.
        DialogDownloadActivity progress = download(start, url, 1);
        assertEquals(View.GONE, progress.binding.titleText.getVisibility());
        progress.onBackPressed();
        // Back is ignored; the page finishes only when the download ends.
        assertFalse(progress.isFinishing());
        TestApp.waitFor(progress::isFinishing);
    }

    @Test
    public void withNoNewerVersionTheCheckSaysItIsTheLatest() {
        SettingMainActivity settings = openSettings();
        // No newer version is published in this test, so the divider is invisible.
        assertEquals(View.INVISIBLE, settings.binding.footerDivider.getVisibility());
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // With no active network the check stops on the device with a toast; the network is
        // restored afterwards for the second attempt.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        settings.binding.thirdSection.performClick();
        assertEquals("网络不可用", ShadowToast.getTextOfLatestToast());
        shadowOf(connectivity).setActiveNetworkInfo(online);
        settings.binding.thirdSection.performClick();
        TestApp.waitFor(() -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        // No dialog appears when the installed version is already the latest.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void theRulesAndAboutPagesOpenWithTheirLinks() {
        SettingMainActivity settings = openSettings();
        // The settings screen shows the app version with a V prefix.
        assertEquals("V1.0.0", settings.binding.label7.getText().toString());
        settings.binding.label2.performClick();
        Intent rules = shadowOf(settings).getNextStartedActivity();
        assertEquals(H5AgreementActivity.class.getName(), rules.getComponent().getClassName());
        // Rules open with protocol_type 4; the privacy link later opens with 2.
        assertEquals(4, rules.getIntExtra("protocol_type", 0));
        settings.binding.label1.performClick();
        SettingsAboutActivity about = open(settings, SettingsAboutActivity.class);
        assertEquals("V1.0.0", about.binding.countText.getText().toString());
        Spanned links = (Spanned) about.binding.descriptionText.getText();
        ClickableSpan[] spans = links.getSpans(0, links.length(), ClickableSpan.class);
        // The about text carries three links; the third opens the licence image page.
        assertEquals(3, spans.length);
        spans[2].onClick(about.binding.descriptionText);
        ImageActivity licence = open(about, ImageActivity.class);
        assertEquals("营业执照", licence.binding.toolbar.binding.text.getText().toString());
        assertEquals(R.drawable.j0, shadowOf(licence.binding.headerImage.getDrawable()).getCreatedFromResId());
        Spanned agreements = (Spanned) about.binding.contentText.getText();
        // The link spanning characters 10 to 16 of the agreements text is the one that opens the
        // privacy page.
        agreements.getSpans(10, 16, ClickableSpan.class)[0].onClick(about.binding.contentText);
        Intent privacy = shadowOf(about).getNextStartedActivity();
        assertEquals(H5AgreementSpecialActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals(2, privacy.getIntExtra("protocol_type", 0));
    }
}
