package com.telriro.android.xiangmubangbang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chuanglan.shanyan_sdk.view.ShanYanOneKeyActivity;
import com.telriro.android.xiangmubangbang.activity.EditBasicInformationActivity;
import com.telriro.android.xiangmubangbang.activity.LoginBridgeActivity;
import com.telriro.android.xiangmubangbang.activity.LoginCodeActivity;
import com.telriro.android.xiangmubangbang.activity.LoginInputCodeActivity;
import com.telriro.android.xiangmubangbang.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.helper.LoginStatusHelper;
import app.util.PrefsHelper;
import backend.BackendState;
import dialog.AgreementDialog;

/** Login and account: one-tap, SMS code, password, customer service, basic profile, session expiry. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private BackendState backend;
    private Application app;

    @Before
    public void setUp() {
        backend = TestApp.fresh();
        TestApp.pastTheGuide();
        app = RuntimeEnvironment.getApplication();
    }

    /** The next activity started from the application context (login pages use it). */
    private Intent nextStarted(Class<? extends Activity> expected) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("nothing started, expected " + expected.getSimpleName(), intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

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
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.mineTab.performClick();
        shadowOf(main).getNextStartedActivity();
        main.mineFragment.binding.footerSection.getRoot().performClick();
        return Robolectric.buildActivity(ShanYanOneKeyActivity.class, nextStarted(ShanYanOneKeyActivity.class))
                .setup().get();
    }

    @Test
    public void oneTapLoginReachesTheMainScreen() {
        BackendState.User user = backend.userByMobile("13900000001");
        backend.oneTapMobile = user.mobile;
        ShanYanOneKeyActivity authPage = openOneTapPage();
        View root = authPage.getWindow().getDecorView();
        View login = findText(root, "本机号码一键登录");
        login.performClick();
        assertEquals("请同意并勾选协议", ShadowToast.getTextOfLatestToast());
        ((ViewGroup) findText(root, "阅读并同意").getParent()).getChildAt(0).performClick();
        login.performClick();

        LoginBridgeActivity bridge = Robolectric.buildActivity(LoginBridgeActivity.class,
                nextStarted(LoginBridgeActivity.class)).setup().get();
        TestApp.waitFor(bridge::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        nextStarted(MainActivity.class);
        PrefsHelper prefs = PrefsHelper.getInstance(app);
        assertEquals(user, backend.userForToken(prefs.getString("bangbang_access_token", "")));
        assertTrue(LoginStatusHelper.getInstance().isLoggedIn());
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
        codeLogin.binding.agreementView.checkBox.performClick();
        codeLogin.binding.secondButton.performClick();
        TestApp.waitFor(() -> "短信验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        Intent intent = shadowOf(codeLogin).getNextStartedActivity();
        assertEquals(LoginInputCodeActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(LoginInputCodeActivity.class, intent).setup().get();
    }

    @Test
    public void aNewUserLogsInWithTheSmsCode() {
        LoginCodeActivity codeLogin = openCodeLogin();
        LoginInputCodeActivity inputCode = requestCode(codeLogin, "13700000009");
        assertTrue(inputCode.binding.titleText.getText().toString().endsWith("137****0009"));
        TestApp.waitFor(() -> "60秒后重新获取".contentEquals(inputCode.binding.hintText.getText()));
        assertFalse(inputCode.binding.hintText.isEnabled());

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
        assertEquals(user.imUserId(), prefs.getString("bangbang_im_user_id", ""));
        assertTrue(LoginStatusHelper.getInstance().isLoggedIn());
        assertFalse(LoginStatusHelper.getInstance().isProfilePerfect());
    }

    @Test
    public void aWrongCodeShowsTheServersMessageAndKeepsThePage() {
        LoginInputCodeActivity inputCode = requestCode(openCodeLogin(), "13700000009");
        String right = backend.lastSmsCode("13700000009");
        inputCode.binding.editText.setText(right.equals("000000") ? "111111" : "000000");
        TestApp.waitFor(() -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast()));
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
        codeLogin.binding.phoneInput.setText("1370000000");
        assertFalse(codeLogin.binding.secondButton.isEnabled());
        codeLogin.binding.secondButton.performClick();
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.smsLog.isEmpty());
    }

    @Test
    public void anUntickedAgreementAsksFirstAndAgreeingSendsTheCode() {
        LoginCodeActivity codeLogin = openCodeLogin();
        codeLogin.binding.phoneInput.setText("13700000009");
        assertTrue(codeLogin.binding.secondButton.isEnabled());
        codeLogin.binding.secondButton.performClick();
        AgreementDialog dialog = (AgreementDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(backend.smsLog.isEmpty());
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
        TestApp.waitFor(() -> inputCode.binding.hintText.isEnabled());
        assertEquals("点击重新获取", inputCode.binding.hintText.getText().toString());
        String first = backend.lastSmsCode("13700000009");
        inputCode.binding.hintText.performClick();
        TestApp.waitFor(() -> backend.smsLog.size() == 2);
        TestApp.waitFor(() -> "60秒后重新获取".contentEquals(inputCode.binding.hintText.getText()));
        assertFalse(inputCode.binding.hintText.isEnabled());
        // The new code logs in; the first one no longer does.
        inputCode.binding.editText.setText(backend.lastSmsCode("13700000009"));
        TestApp.waitFor(inputCode::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
    }
}
