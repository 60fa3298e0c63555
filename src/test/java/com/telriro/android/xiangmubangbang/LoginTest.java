/*
 * Robolectric tests that drive the app's login and account screens against a seeded BackendState.
 * They cover the one-tap page, SMS-code and password login, the basic-profile forms,
 * customer-service links and session expiry. Each test starts from a fresh backend with the guide
 * passed. Screens are built from the intents the previous screen started, read from the
 * application's shadow or the starting activity's, so every hop also checks the target class.
 * Outcomes are read from toasts, the stored prefs, LoginStatusHelper and the backend's records of
 * users, SMS codes and requests, polled with TestApp.waitFor where they follow a request.
 */
package com.telriro.android.xiangmubangbang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.chuanglan.shanyan_sdk.view.ShanYanOneKeyActivity;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.telriro.android.xiangmubangbang.activity.DialogEditBasicInfoActivity;
import com.telriro.android.xiangmubangbang.activity.EditBasicInformationActivity;
import com.telriro.android.xiangmubangbang.activity.LoginAccountPwdActivity;
import com.telriro.android.xiangmubangbang.activity.LoginBridgeActivity;
import com.telriro.android.xiangmubangbang.activity.LoginCodeActivity;
import com.telriro.android.xiangmubangbang.activity.LoginExpiredActivity;
import com.telriro.android.xiangmubangbang.activity.LoginInputCodeActivity;
import com.telriro.android.xiangmubangbang.activity.MainActivity;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.helper.LoginStatusHelper;
import app.im.JuggleIMManager;
import app.util.PrefsHelper;
import backend.BackendState;
import dialog.AgreementDialog;
import dialog.CustomServiceQRDialog;
import dialog.SelectPictureDialog;

/** Login and account: one-tap, SMS code, password, customer service, basic profile, session expiry. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * The backend the app talks to; tests read its users, SMS log and request log and set its
     * switches before opening screens.
     */
    private BackendState backend;
    /**
     * Application context, used for prefs, for building intents and for reading activities started
     * from the application.
     */
    private Application app;

    @Before
    public void setUp() {
        backend = TestApp.fresh();
        TestApp.pastTheGuide();
        app = RuntimeEnvironment.getApplication();
    }

    /** The next activity started from the application context (login pages use it). */
    private Intent nextStarted(Class<? extends Activity> expected) {
        // Takes the oldest unread intent the application started, so each call consumes one and a
        // later call sees the next.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("nothing started, expected " + expected.getSimpleName(), intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Depth-first search for the first TextView whose text starts with the given text. The prefix
     * match finds labels that run on, such as the agreement line. Returns null when none matches.
     */
    private static View findText(View root, String text) {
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

    /** From the Mine tab's login footer to the carrier's auth page. */
    private ShanYanOneKeyActivity openOneTapPage() {
        // Built with no intent. With nobody logged in, the Mine tab's footer is what opens the
        // one-tap page.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.mineTab.performClick();
        main.mineFragment.binding.footerSection.getRoot().performClick();
        return Robolectric.buildActivity(ShanYanOneKeyActivity.class, nextStarted(ShanYanOneKeyActivity.class))
                .setup().get();
    }

    @Test
    public void oneTapLoginReachesTheMainScreen() {
        BackendState.User user = backend.userByMobile("13900000001");
        // The one-tap flow resolves to this user's number.
        backend.oneTapMobile = user.mobile;
        ShanYanOneKeyActivity authPage = openOneTapPage();
        View root = authPage.getWindow().getDecorView();
        View login = findText(root, "本机号码一键登录");
        // Without the agreement ticked, the first tap only shows a toast.
        login.performClick();
        assertEquals("请同意并勾选协议", ShadowToast.getTextOfLatestToast());
        ((ViewGroup) findText(root, "阅读并同意").getParent()).getChildAt(0).performClick();
        // The box is the first child of the agreement line's parent; once it is ticked, the same
        // tap goes through.
        login.performClick();

        // The tap starts LoginBridgeActivity, which finishes after the login, closes the auth page
        // and starts MainActivity.
        LoginBridgeActivity bridge = Robolectric.buildActivity(LoginBridgeActivity.class,
                nextStarted(LoginBridgeActivity.class)).setup().get();
        TestApp.waitFor(bridge::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(authPage.isFinishing());
        nextStarted(MainActivity.class);
        PrefsHelper prefs = PrefsHelper.getInstance(app);
        // The stored token maps back to the seeded user, so it is a token the backend itself
        // issued.
        assertEquals(user, backend.userForToken(prefs.getString("bangbang_access_token", "")));
        assertTrue(LoginStatusHelper.getInstance().isLoggedIn());
    }

    @Test
    public void aOneTapTokenTheServerRefusesShowsItsMessageAndLogsNobodyIn() {
        ShanYanOneKeyActivity authPage = openOneTapPage();
        View root = authPage.getWindow().getDecorView();
        ((ViewGroup) findText(root, "阅读并同意").getParent()).getChildAt(0).performClick();
        findText(root, "本机号码一键登录").performClick();
        Intent intent = nextStarted(LoginBridgeActivity.class);
        // Marking the bridge's login_token as used before the bridge runs makes the server refuse
        // it.
        backend.usedNonces.add(intent.getStringExtra("login_token"));
        LoginBridgeActivity bridge = Robolectric.buildActivity(LoginBridgeActivity.class, intent).setup().get();
        TestApp.waitFor(bridge::isFinishing);
        assertEquals("一键登录失败，请使用验证码登录", ShadowToast.getTextOfLatestToast());
        // Nothing further was started from the application, so no MainActivity.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(LoginStatusHelper.getInstance().isLoggedIn());
    }

    @Test
    public void loginGatedTapsAskForTheLoginAndThenForTheBasicProfile() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.mineTab.performClick();
        // A login-gated action. Logged out, it opens the one-tap page; logged in with a new
        // account whose profile is incomplete, the same tap opens the profile editor.
        main.mineFragment.binding.actionSection.vipActionText.performClick();
        nextStarted(ShanYanOneKeyActivity.class);
        TestApp.loginAs(backend, "13700000009");
        main.mineFragment.binding.actionSection.vipActionText.performClick();
        nextStarted(EditBasicInformationActivity.class);
    }

    /** The one-tap page's "选择其他方式登录": the code login page, as the app opens it. */
    private LoginCodeActivity openCodeLogin() {
        ShanYanOneKeyActivity authPage = openOneTapPage();
        findText(authPage.getWindow().getDecorView(), "选择其他方式登录").performClick();
        assertTrue(authPage.isFinishing());
        return Robolectric.buildActivity(LoginCodeActivity.class, nextStarted(LoginCodeActivity.class)).setup().get();
    }

    /** Types the number, ticks the agreement and asks for the code; returns the code entry page. */
    private LoginInputCodeActivity requestCode(LoginCodeActivity codeLogin, String mobile) {
        codeLogin.binding.phoneInput.setText(mobile);
        // Ticking the box first keeps the agreement dialog, tested on its own, out of this path.
        codeLogin.binding.agreementView.checkBox.performClick();
        codeLogin.binding.secondButton.performClick();
        // The toast shows the server accepted the request before the next page is read.
        TestApp.waitFor(() -> "短信验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        Intent intent = shadowOf(codeLogin).getNextStartedActivity();
        assertEquals(LoginInputCodeActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(LoginInputCodeActivity.class, intent).setup().get();
    }

    @Test
    public void aNewUserLogsInWithTheSmsCode() {
        LoginCodeActivity codeLogin = openCodeLogin();
        LoginInputCodeActivity inputCode = requestCode(codeLogin, "13700000009");
        // The title masks the middle four digits of the number.
        assertTrue(inputCode.binding.titleText.getText().toString().endsWith("137****0009"));
        // The resend hint counts down from 60 and stays disabled meanwhile.
        TestApp.waitFor(() -> "60秒后重新获取".contentEquals(inputCode.binding.hintText.getText()));
        assertFalse(inputCode.binding.hintText.isEnabled());

        // Entering the code logs in by itself; no submit click is needed.
        inputCode.binding.editText.setText(backend.lastSmsCode("13700000009"));
        TestApp.waitFor(inputCode::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        // A new account has no basic profile yet: the app asks for it before the main screen.
        assertEquals(EditBasicInformationActivity.class.getName(),
                shadowOf(inputCode).getNextStartedActivity().getComponent().getClassName());
        assertTrue("the code login page closes on ActivityCloseEvent(2)", codeLogin.isFinishing());
        PrefsHelper prefs = PrefsHelper.getInstance(app);
        BackendState.User user = backend.userForToken(prefs.getString("bangbang_access_token", ""));
        assertEquals("13700000009", user.mobile);
        // The IM user id from the server is stored alongside the access token.
        assertEquals(user.imUserId(), prefs.getString("bangbang_im_user_id", ""));
        assertTrue(LoginStatusHelper.getInstance().isLoggedIn());
        assertFalse(LoginStatusHelper.getInstance().isProfilePerfect());
    }

    @Test
    public void aWrongCodeShowsTheServersMessageAndKeepsThePage() {
        LoginInputCodeActivity inputCode = requestCode(openCodeLogin(), "13700000009");
        String right = backend.lastSmsCode("13700000009");
        // Picks a code that surely differs from the real one.
        inputCode.binding.editText.setText(right.equals("000000") ? "111111" : "000000");
        TestApp.waitFor(() -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast()));
        // The page stays open so the user can try again.
        assertFalse(inputCode.isFinishing());
        assertFalse(LoginStatusHelper.getInstance().isLoggedIn());
    }

    @Test
    public void thePhoneNumberIsCheckedBeforeAnyCodeIsSent() {
        LoginCodeActivity codeLogin = openCodeLogin();
        // The send button stays off until the number is valid; a click that still arrives is checked.
        assertFalse(codeLogin.binding.secondButton.isEnabled());
        codeLogin.binding.secondButton.performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        // Ten digits is still too short: the button stays disabled, and a click that still arrives
        // reports the format.
        codeLogin.binding.phoneInput.setText("1370000000");
        assertFalse(codeLogin.binding.secondButton.isEnabled());
        codeLogin.binding.secondButton.performClick();
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
        // Neither click reached the backend as an SMS.
        assertTrue(backend.smsLog.isEmpty());
    }

    @Test
    public void anUntickedAgreementAsksFirstAndAgreeingSendsTheCode() {
        LoginCodeActivity codeLogin = openCodeLogin();
        codeLogin.binding.phoneInput.setText("13700000009");
        assertTrue(codeLogin.binding.secondButton.isEnabled());
        codeLogin.binding.secondButton.performClick();
        // With the agreement unticked, the click opens AgreementDialog instead of sending.
        AgreementDialog dialog = (AgreementDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(backend.smsLog.isEmpty());
        // Agreeing ticks the box and goes on to send the code without a second click.
        dialog.binding.button.performClick();
        assertTrue(codeLogin.binding.agreementView.isAgreed());
        TestApp.waitFor(() -> "短信验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("13700000009", backend.smsLog.get(0).mobile);
    }

    @Test
    public void theCodeCanBeSentAgainOnlyAfterTheCountdown() {
        LoginInputCodeActivity inputCode = requestCode(openCodeLogin(), "13700000009");
        TestApp.waitFor(() -> "60秒后重新获取".contentEquals(inputCode.binding.hintText.getText()));
        // Let the countdown run out (its last second).
        inputCode.countDownHelper.countdown = 1;
        // With the counter set to 1, the next tick ends the countdown and the hint becomes the
        // enabled resend link, with no sixty seconds of clock.
        TestApp.waitFor(() -> inputCode.binding.hintText.isEnabled());
        assertEquals("点击重新获取", inputCode.binding.hintText.getText().toString());
        inputCode.binding.hintText.performClick();
        // The resend is a second entry in the SMS log, and the countdown starts over at 60.
        TestApp.waitFor(() -> backend.smsLog.size() == 2);
        TestApp.waitFor(() -> "60秒后重新获取".contentEquals(inputCode.binding.hintText.getText()));
        assertFalse(inputCode.binding.hintText.isEnabled());
        // The new code logs in.
        inputCode.binding.editText.setText(backend.lastSmsCode("13700000009"));
        TestApp.waitFor(inputCode::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
    }

    /** The code login page's password link, with the number and the ticked agreement passed on. */
    private LoginAccountPwdActivity openPasswordLogin(String mobile) {
        LoginCodeActivity codeLogin = openCodeLogin();
        codeLogin.binding.phoneInput.setText(mobile);
        codeLogin.binding.agreementView.checkBox.performClick();
        codeLogin.binding.firstButton.performClick();
        Intent intent = shadowOf(codeLogin).getNextStartedActivity();
        assertEquals(LoginAccountPwdActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(LoginAccountPwdActivity.class, intent).setup().get();
    }

    @Test
    public void aUserWithAPasswordLogsInWithIt() {
        BackendState.User user = backend.userByMobile("13900000001");
        // With hasPassword set, the backend accepts the password typed below.
        user.hasPassword = true;
        LoginAccountPwdActivity pwdLogin = openPasswordLogin(user.mobile);
        // The carried-over number is shown grouped 3-4-4.
        assertEquals("139 0000 0001", pwdLogin.binding.phoneInput.getText().toString());
        assertTrue(pwdLogin.binding.agreementView.isAgreed());
        pwdLogin.binding.codeInput.setText("secret123");
        pwdLogin.binding.firstButton.performClick();
        TestApp.waitFor(pwdLogin::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(),
                shadowOf(pwdLogin).getNextStartedActivity().getComponent().getClassName());
        assertEquals(user, backend.userForToken(PrefsHelper.getInstance(app).getString("bangbang_access_token", "")));
        // The password travels sealed with the app's RSA key, never as typed.
        String sent = backend.requestLog.stream().filter(r -> r.path.equals("api/auth/getAccessToken"))
                .findFirst().get().fields.get("password");
        // RSA output is as long as the key's modulus, so 128 bytes after decoding means a 1024-bit
        // key. MIME decoding tolerates line breaks in the sent value.
        assertEquals(128, Base64.getMimeDecoder().decode(sent).length);
    }

    @Test
    public void passwordLoginChecksInTheCodesOrderAndShowsTheServersRefusal() {
        LoginAccountPwdActivity pwdLogin = openPasswordLogin("13900000002");
        // The checks run in the code's order: an empty password is reported first, then, once a
        // password is typed, an empty number.
        pwdLogin.binding.firstButton.performClick();
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        pwdLogin.binding.phoneInput.setText("");
        pwdLogin.binding.codeInput.setText("secret123");
        pwdLogin.binding.firstButton.performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        // This user never set a password: the server refuses and the page stays.
        pwdLogin.binding.phoneInput.setText("13900000002");
        pwdLogin.binding.firstButton.performClick();
        TestApp.waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(pwdLogin.isFinishing());
        assertFalse(LoginStatusHelper.getInstance().isLoggedIn());
    }

    @Test
    public void aNewUserCompletesTheBasicProfileAndReachesTheMainScreen() throws Exception {
        // loginAs returns the backend's user, so its fields can be read after submitting.
        BackendState.User user = TestApp.loginAs(backend, "13700000009");
        EditBasicInformationActivity profile = Robolectric.buildActivity(EditBasicInformationActivity.class,
                new Intent(app, EditBasicInformationActivity.class)).setup().get();
        pickAvatar(profile, picture());
        // The avatar URL is set only when the upload finishes; until then it is empty.
        TestApp.waitFor(() -> !profile.avatarUrl.isEmpty());
        // Uploaded images land under the backend's storage domain.
        assertTrue(profile.avatarUrl.startsWith(backend.ossDomain + "/images/"));

        // Submitting checks one field at a time: the nickname first, then, with gender and age
        // set, the position tag.
        profile.binding.button.performClick();
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        profile.binding.input.setText("小陈");
        // The second radio child, which the backend later records as gender 2.
        profile.binding.radioGroup.getChildAt(1).performClick();
        profile.binding.ageText.performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ((NumberPicker) findView(picker.getWindow().getDecorView(), NumberPicker.class)).setValue(4);
        // Picker value 4 shows as 90后 once confirmed.
        findText(picker.getWindow().getDecorView(), "确定").performClick();
        assertEquals("90后", profile.binding.ageText.getText());
        profile.binding.button.performClick();
        assertEquals("请选择职位或身份", ShadowToast.getTextOfLatestToast());
        // The third tag, recorded as the position 上班族.
        profile.binding.tagLayout.getChildAt(2).performClick();
        profile.binding.button.performClick();

        TestApp.waitFor(profile::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        Intent next = shadowOf(profile).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        main.mineTab.performClick();
        // The Mine tab loads the profile from the server, so the nickname shows up after that
        // request.
        TestApp.waitFor(() -> "小陈".contentEquals(main.mineFragment.binding.menuSection.nicknameText.getText()));
        assertEquals("小陈", user.nickname);
        assertEquals(2, user.gender);
        assertEquals("90后", user.ageGroup);
        assertEquals("上班族", user.position);
        assertEquals(profile.avatarUrl, user.headPic);
        assertTrue(user.isPerfect());
    }

    /** Avatar: album, the permission notice, then the picker hands back the picture at path. */
    private void pickAvatar(EditBasicInformationActivity profile, String path) {
        // The avatar opens SelectPictureDialog, and its valueText picks the album.
        profile.binding.avatar.performClick();
        ((SelectPictureDialog) ShadowDialog.getLatestDialog()).binding.valueText.performClick();
        // A person reads the notice (the picker ignores an open within 600 ms of the last one).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The notice's positive button goes on to the picker, and idling lets it start.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PictureSelectorSupporterActivity.class.getName(),
                shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
        // The result goes straight to the selector config's listener, as if the user had chosen
        // the picture. The real path is set so the upload reads this file.
        LocalMedia media = LocalMedia.generateLocalMedia(path, "image/png");
        media.setRealPath(path);
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener
                .onResult(new ArrayList<>(Collections.singletonList(media)));
    }

    /**
     * A small temp file with a .png name, deleted when the JVM exits; its path is what the picker
     * hands back.
     */
    private static String picture() throws IOException {
        File picture = File.createTempFile("avatar", ".png");
        picture.deleteOnExit();
        Files.write(picture.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        return picture.getPath();
    }

    @Test
    public void anAvatarThatCanNotBeUploadedIsReported() {
        TestApp.loginAs(backend, "13700000009");
        EditBasicInformationActivity profile = Robolectric.buildActivity(EditBasicInformationActivity.class,
                new Intent(app, EditBasicInformationActivity.class)).setup().get();
        // A path in the cache dir with no file behind it, so the upload cannot read it.
        pickAvatar(profile, new File(app.getCacheDir(), "gone.png").getPath());
        TestApp.waitFor(() -> "头像上传失败，请更换网络后重试".equals(ShadowToast.getTextOfLatestToast()));
        // After the failure the avatar URL stays empty.
        assertEquals("", profile.avatarUrl);
    }

    @Test
    public void theShortFormFillsGenderAgeAndOccupationForTheCaller() {
        BackendState.User user = TestApp.loginAs(backend, "13900000002");
        // The stored position decides which tag the form preselects.
        user.position = "自由职业";
        DialogEditBasicInfoActivity form = Robolectric.buildActivity(DialogEditBasicInfoActivity.class,
                new Intent(app, DialogEditBasicInfoActivity.class)).setup().get();
        // The form loads the profile: the gender radio shows position 2 and the tag at index 0 is
        // selected for that position.
        TestApp.waitFor(() -> form.binding.radioGroup.getSelectPosition() == 2);
        assertEquals(Collections.singleton(0), form.binding.tagFlow.getSelectedList());

        // The first radio means gender 1, which ends up both in prefs and on the server.
        form.binding.radioGroup.getChildAt(0).performClick();
        form.binding.submitButton.performClick();
        TestApp.waitFor(form::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals(DialogEditBasicInfoActivity.RESULT_CODE_EDITED, shadowOf(form).getResultCode());
        assertTrue(shadowOf(form).getResultIntent().getBooleanExtra("info_edit_result", false));
        assertEquals(1, PrefsHelper.getInstance(app).getInt("bangbang_user_sex", 0));
        assertEquals(1, user.gender);
        // The rest of the profile is sent back as it was.
        assertEquals("李女士", user.nickname);
        assertEquals("远山资本", user.company);
        assertEquals("li_yuanshan", user.wechatIds.get(0));
    }

    @Test
    public void customerServiceFromTheLoginPageOpensTheServersLink() {
        LoginCodeActivity codeLogin = openCodeLogin();
        // The title text is this page's customer-service entry; with the backend's default link
        // type it starts a view intent for the link.
        codeLogin.binding.titleText.performClick();
        // The link comes from a request, so the test waits for the started intent.
        TestApp.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent browser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(backend.customerServiceLink, browser.getDataString());
    }

    @Test
    public void customerServiceShowsAQrCodeOrNeedsWeChatByTheLinkType() {
        // With the qrcode type, the link is shown as a QR code in a dialog.
        backend.customerServiceType = "qrcode";
        LoginCodeActivity codeLogin = openCodeLogin();
        codeLogin.binding.titleText.performClick();
        TestApp.waitFor(() -> ShadowDialog.getLatestDialog() instanceof CustomServiceQRDialog);
        CustomServiceQRDialog qr = (CustomServiceQRDialog) ShadowDialog.getLatestDialog();
        assertEquals(backend.customerServiceLink, qr.qrCode);
        qr.dismiss();

        // The wework type needs WeChat: with it missing, only a toast. After a WeChat package with
        // SDK metadata is installed, the same tap sends an open-customer-service request carrying
        // the link.
        backend.customerServiceType = "wework";
        codeLogin.binding.titleText.performClick();
        TestApp.waitFor(() -> "未安装微信".equals(ShadowToast.getTextOfLatestToast()));
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.applicationInfo = new ApplicationInfo();
        weChat.applicationInfo.packageName = weChat.packageName;
        weChat.applicationInfo.metaData = new Bundle();
        weChat.applicationInfo.metaData.putInt("com.tencent.mm.BuildInfo.OPEN_SDK_VERSION", 671090490);
        shadowOf(app.getPackageManager()).installPackage(weChat);
        codeLogin.binding.titleText.performClick();
        // getLastSentForTests exposes the last request handed to the WeChat API.
        TestApp.waitFor(() -> WXAPIFactory.getLastSentForTests() instanceof WXOpenCustomerServiceChat.Req
                && backend.customerServiceLink.equals(((WXOpenCustomerServiceChat.Req) WXAPIFactory.getLastSentForTests()).url));
    }

    @Test
    public void theOneTapPagesFeedbackLinkOpensCustomerService() {
        ShanYanOneKeyActivity authPage = openOneTapPage();
        // The feedback link goes through the bridge with bridge_type 1, which opens the
        // customer-service link instead of logging in.
        findText(authPage.getWindow().getDecorView(), "反馈问题").performClick();
        Intent intent = nextStarted(LoginBridgeActivity.class);
        assertEquals(1, intent.getIntExtra("bridge_type", 0));
        Robolectric.buildActivity(LoginBridgeActivity.class, intent).setup();
        TestApp.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(backend.customerServiceLink, shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void anExpiredSessionEndsTheLoginAndLeadsToTheCodeLogin() {
        BackendState.User user = TestApp.loginAs(backend, "13900000001");
        // An IM connection is opened so the test can see the expiry close it.
        JuggleIMManager.getInstance().connect(user.imToken);
        // After this, requests with the user's tokens are answered as expired.
        backend.revokeTokens(user);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Opening Mine sends a request, and its expired answer starts LoginExpiredActivity.
        main.mineTab.performClick();
        TestApp.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginExpiredActivity.class.getName(), intent.getComponent().getClassName());
        // Coming back to the tabs opens no second session-expired screen.
        main.messageTab.performClick();
        main.mineTab.performClick();
        // Requests from the second Mine visit are allowed to finish before the test checks that
        // nothing more was started.
        TestApp.settleRequests();
        assertNull(shadowOf(main).peekNextStartedActivity());
        LoginExpiredActivity expired = Robolectric.buildActivity(LoginExpiredActivity.class, intent).setup().get();
        PrefsHelper prefs = PrefsHelper.getInstance(app);
        assertFalse(LoginStatusHelper.getInstance().isLoggedIn());
        // The tokens are cleared to empty strings; the x default shows they are not merely absent.
        assertEquals("", prefs.getString("bangbang_access_token", "x"));
        assertEquals("", prefs.getString("bangbang_im_token", "x"));
        assertFalse(JuggleIMManager.getInstance().isConnected());

        // secondButton closes the expired screen and opens the code login.
        expired.binding.secondButton.performClick();
        assertTrue(expired.isFinishing());
        assertEquals(LoginCodeActivity.class.getName(),
                shadowOf(expired).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Depth-first search for the first view of the given type, the root included; null when none.
     */
    private static View findView(View root, Class<?> type) {
        if (type.isInstance(root)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findView(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
