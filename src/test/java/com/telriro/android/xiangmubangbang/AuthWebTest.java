/*
 * Robolectric tests that drive real-name authentication, the app's web pages and the invite poster
 * against a backend whose state each test sets and reads. Each test starts from TestApp.fresh(),
 * logs a user in, opens the Mine tab through MainActivity and follows each started intent by
 * building the next activity from it. Verdicts come from the backend state, the request log,
 * preferences, toasts and dialogs. Web pages are checked by what their WebView loads and by
 * calling the NativeBridge interface as page script does, then reading the reply from the last
 * JavaScript the app evaluated. Shares are read from the SDK classes' last recorded share, and the
 * poster's QR bitmap is decoded with ZXing.
 */
package com.telriro.android.xiangmubangbang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import com.telriro.android.xiangmubangbang.activity.H5AgreementActivity;
import com.telriro.android.xiangmubangbang.activity.H5AgreementSpecialActivity;
import com.telriro.android.xiangmubangbang.activity.H5InvitationActivity;
import com.telriro.android.xiangmubangbang.activity.H5SignActivity;
import com.telriro.android.xiangmubangbang.activity.InvitePosterActivity;
import com.telriro.android.xiangmubangbang.activity.MainActivity;
import com.telriro.android.xiangmubangbang.activity.RealNameAuthInputActivity;
import com.telriro.android.xiangmubangbang.activity.RealNameAuthSuccessActivity;
import com.telriro.android.xiangmubangbang.activity.RealNameAuthTipActivity;
import com.telriro.android.xiangmubangbang.activity.SettingMainActivity;
import com.telriro.android.xiangmubangbang.activity.SplashActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.json.JSONArray;
import org.json.JSONObject;

import app.binding.ProfileBinding;
import app.util.PrefsHelper;
import backend.BackendState;
import dialog.PrivacyDialog;
import dialog.RealNameAuthDialog;
import dialog.ShareDialog;

/**
 * Real-name authentication, the web pages (agreements, invitation, check-in) with their bridge,
 * and the invite poster.
 */
@RunWith(RobolectricTestRunner.class)
public class AuthWebTest {
    /**
     * The ID number every passing flow submits; the failing cases in the publish-gate test use
     * other numbers.
     */
    private static final String VALID_ID = "11010519491231002X";

    /**
     * Replaced in setUp for each test; tests change its fields to steer what the backend answers.
     */
    private BackendState state;
    /**
     * Kept by openMine so later helpers and assertions can reach the same MainActivity and its
     * fragments.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() {
        // A reset backend state per test, so users, requests and protocols from one test do not
        // leak into the next.
        state = TestApp.fresh();
    }

    /** The backend's configuration outlives reset(): back to its defaults for the next tests. */
    @After
    public void restoreFaceService() {
        // Restored in @After, which runs even when an assertion failed, so a test that changed
        // these still leaves the defaults behind.
        state.faceProvider = "tencent";
        state.faceCheckPasses = true;
    }

    /** A logged-in user whose basic profile is complete. */
    private BackendState.User loginComplete() {
        // Gender, age group, position, company and head picture are all filled before login so the
        // profile counts as complete and flows that check it do not divert to an editor.
        BackendState.User me = state.addUser("13700000001", "张三");
        me.gender = 1;
        me.ageGroup = "95后";
        me.position = "上班族";
        me.company = "山海科技";
        me.headPic = "https://cdn.example/images/me.jpg";
        return TestApp.loginAs(state, me.mobile);
    }

    private ProfileBinding openMine() {
        // setup() runs create, start and resume, so the tabs exist before the click.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        // Switches to the Mine fragment; its binding is what the real-name and settings steps tap.
        main.get().mineTab.performClick();
        return main.get().mineFragment.binding;
    }

    private static <T extends Activity> T follow(Activity from, Class<T> target) {
        // getNextStartedActivity removes the intent from the queue, so a second follow from the
        // same activity sees the next screen started after it.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("a screen was opened", intent);
        assertEquals(target.getName(), intent.getComponent().getClassName());
        // Building from the started intent hands its extras to the target, as the system would.
        return Robolectric.buildActivity(target, intent).setup().get();
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    private static boolean realNameFlag() {
        // The key read with default false, so a flag never written reads as not verified.
        return PrefsHelper.getInstance(RuntimeEnvironment.getApplication()).getBoolean("bangbang_is_real_name_auth", false);
    }

    /** The app's H5 host as the setting points it at the stand-in, e.g. http://127.0.0.1:41234. */
    private static String h5Host() {
        String api = backend.BackendServer.appServer().baseUrl();
        // Strips the nine characters of "/v_1.0.0/" from the end of the API base, leaving scheme,
        // host and port; a base of host plus "/v_1.0.0/" yields the host alone, with no trailing
        // slash.
        return api.substring(0, api.length() - "/v_1.0.0/".length());
    }

    private static void installApp(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        // Only the package name is set; registering it with the shadow package manager makes the
        // app count as installed for share targets.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** Taps the row at position of a list (laid out first if the window has not done it). */
    private static void clickRow(RecyclerView list, int position) {
        // Runs pending main-thread work first so adapter updates are applied before the holder is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        if (list.findViewHolderForAdapterPosition(position) == null) {
            // With no window the list may never have been laid out, so it is measured 1080 wide
            // exactly and up to 20000 tall, which gives rows inside that height a view holder.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1080, list.getMeasuredHeight());
        }
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Runs what the click posted, such as dismissing a panel or starting a share.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Calls a NativeBridge method as the page's script does: from the WebView's own thread. */
    private static void callBridge(WebView web, String method, String message) throws Exception {
        // The object the screen registered under the name NativeBridge; its class is not visible
        // here, so the method is found by reflection.
        Object bridge = shadowOf(web).getJavascriptInterface("NativeBridge");
        Method call = bridge.getClass().getMethod(method, String.class);
        // Lets the call succeed even when the interface class is not public.
        call.setAccessible(true);
        // A one-element array so the lambda can hand a reflection failure back to the test thread.
        Throwable[] failed = {null};
        // The bridge method runs on a thread other than the main looper, as it does for a real
        // page, so code that must hop to the main thread is exercised.
        Thread pageThread = new Thread(() -> {
            try {
                call.invoke(bridge, message);
            } catch (ReflectiveOperationException e) {
                failed[0] = e;
            }
        });
        pageThread.start();
        // Waits for the call to return before checking for a failure.
        pageThread.join();
        assertNull(failed[0]);
        // Runs whatever the bridge posted to the main thread, such as evaluating the answer or
        // showing a dialog, before the test looks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The arguments of the last window.invokeWebFunction(...) the app evaluated in the page, or null. */
    private static JSONArray lastAnswer(WebView web) throws Exception {
        // Null when the app has evaluated no script in this page at all.
        String js = shadowOf(web).getLastEvaluatedJavascript();
        if (js == null) {
            return null;
        }
        String call = "window.invokeWebFunction(";
        // The script itself is the assertion message, so a failure shows what was evaluated.
        assertTrue(js, js.startsWith(call) && js.endsWith(")"));
        // Wraps the argument list in brackets: window.invokeWebFunction("getUserInfoFromApp",
        // reply, "cb1") becomes a three-element array with the method name at 0, the reply JSON
        // string at 1 and the callback id at 2.
        return new JSONArray("[" + js.substring(call.length(), js.length() - 1) + "]");
    }

    private static String fetch(String url) throws Exception {
        // A plain GET reads the page the WebView would receive; getInputStream throws for an error
        // status, which fails the test.
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static boolean requested(BackendState state, String path) {
        // Exact match on the logged path, written without a leading slash, e.g.
        // "api/cloudAuth/getToken".
        return state.requestLog.stream().anyMatch(r -> r.path.equals(path));
    }

    // ---------------------------------------------------------------- real-name authentication

    private RealNameAuthTipActivity tip;

    /** Mine -> tip -> input; waits for Mine's first load so its flag is the server's. */
    private RealNameAuthInputActivity openAuthInput(ProfileBinding mine) {
        // Waits for Mine's first load to show 未认证, so the tap below acts on the server's flag, not
        // a default.
        TestApp.waitFor(() -> "未认证".equals(text(mine.itemOne.labelView)));
        mine.itemOne.rootView.performClick();
        // Stored in the field so tests can later check that the tip screen was closed.
        tip = follow(main.get(), RealNameAuthTipActivity.class);
        tip.binding.actionButton.performClick();
        return follow(tip, RealNameAuthInputActivity.class);
    }

    @Test
    public void realNameAuthPassesThroughTheFaceCheckAndMineShowsIt() {
        BackendState.User me = loginComplete();
        ProfileBinding mine = openMine();
        RealNameAuthInputActivity input = openAuthInput(mine);
        // The name goes into passwordInput and the ID number into emailInput; the submit step
        // reads them in that role.
        input.binding.passwordInput.setText("张三丰");
        input.binding.emailInput.setText(VALID_ID);
        input.binding.submitButton.performClick();
        // peek does not consume the intent, so follow can still take it next.
        TestApp.waitFor(() -> shadowOf(input).peekNextStartedActivity() != null);
        RealNameAuthSuccessActivity success = follow(input, RealNameAuthSuccessActivity.class);

        // The Tencent service (the backend's choice) took the order; its verdict made the user real-name.
        assertTrue(requested(state, "api/cloudAuth/getStatusByTencent"));
        assertTrue(me.cloudAuth);
        assertEquals("张三丰", me.realName);
        assertTrue(realNameFlag());
        assertEquals("张三丰", text(success.binding.subtitleText));
        // The success screen finishes both earlier steps of the flow, the input and the tip.
        assertTrue(input.isFinishing());
        assertTrue(tip.isFinishing());
        success.binding.button.performClick();
        // Closing the success screen lets Mine reload and show 已认证 with the verified badge.
        TestApp.waitFor(() -> "已认证".equals(text(mine.itemOne.labelView)));
        assertEquals(View.VISIBLE, mine.menuSection.verifiedBadge.getVisibility());
    }

    /**
     * The publish button's gate leads to the same flow; here the backend picks the Aliyun service,
     * which checks the number itself.
     */
    @Test
    public void thePublishGateLeadsToTheChecksAndTheServersAnswerOnTheNumber() {
        BackendState.User me = loginComplete();
        // Set before Mine opens so the app's provider query gets this answer.
        state.faceProvider = "aliyun";
        ProfileBinding mine = openMine();
        TestApp.waitFor(() -> "未认证".equals(text(mine.itemOne.labelView)));
        // imageOne is the publish button; an unverified user gets the gate dialog instead of the
        // release screen.
        main.get().mainFragment.binding.imageOne.performClick();
        RealNameAuthDialog gate = (RealNameAuthDialog) ShadowDialog.getLatestDialog();
        assertTrue(gate.isShowing());
        // The gate's second button starts the same tip screen as Mine's entry.
        gate.binding.secondButton.performClick();
        RealNameAuthTipActivity tip = follow(main.get(), RealNameAuthTipActivity.class);
        tip.binding.actionButton.performClick();
        RealNameAuthInputActivity input = follow(tip, RealNameAuthInputActivity.class);

        // These three submits fail on local checks (empty name, empty number, a 16-digit number),
        // so no request reaches the backend.
        input.binding.submitButton.performClick();
        assertEquals("请输入您的姓名", ShadowToast.getTextOfLatestToast());
        input.binding.passwordInput.setText("张三丰");
        input.binding.submitButton.performClick();
        assertEquals("请输入您的身份证号码", ShadowToast.getTextOfLatestToast());
        input.binding.emailInput.setText("1101051949123100");
        input.binding.submitButton.performClick();
        assertEquals("身份证号码输入错误，请重新输入", ShadowToast.getTextOfLatestToast());
        // Proves the local checks run before the provider is fetched.
        assertFalse(requested(state, "api/cloudAuth/getProvider"));

        // Well formed, but its check digit is wrong: the server answers 67006.
        input.binding.emailInput.setText("110101199003074478");
        // The expected toast text equals the one already shown, so the wait counts toasts instead
        // of matching text.
        int toasts = ShadowToast.shownToastCount();
        input.binding.submitButton.performClick();
        TestApp.waitFor(() -> ShadowToast.shownToastCount() > toasts);
        assertTrue(requested(state, "api/cloudAuth/getToken"));
        assertEquals("身份证号码输入错误，请重新输入", ShadowToast.getTextOfLatestToast());
        assertFalse(me.cloudAuth);
        // A refusal keeps the user on the input screen.
        assertNull(shadowOf(input).peekNextStartedActivity());

        // Corrected, the same page goes on: token, face scan, the server's status.
        input.binding.emailInput.setText(VALID_ID);
        input.binding.submitButton.performClick();
        TestApp.waitFor(() -> shadowOf(input).peekNextStartedActivity() != null);
        assertTrue(requested(state, "api/cloudAuth/getStatus"));
        assertTrue(me.cloudAuth);
        RealNameAuthSuccessActivity success = follow(input, RealNameAuthSuccessActivity.class);
        // The tip screen opened from the gate is also closed on success.
        assertTrue(tip.isFinishing());
        success.binding.button.performClick();
        // Now the publish button opens the release screen.
        main.get().mainFragment.binding.imageOne.performClick();
        assertEquals("com.telriro.android.xiangmubangbang.activity.ReleaseProjectActivity",
                shadowOf(main.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFailedFaceCheckOrNoServiceEndsTheFlowWithItsMessage() {
        BackendState.User me = loginComplete();
        // Makes the backend's face-check verdict negative while everything before it succeeds.
        state.faceCheckPasses = false;
        RealNameAuthInputActivity input = openAuthInput(openMine());
        input.binding.passwordInput.setText("张三丰");
        input.binding.emailInput.setText(VALID_ID);
        input.binding.submitButton.performClick();
        TestApp.waitFor(() -> "认证失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(me.cloudAuth);
        assertFalse(realNameFlag());
        // No success screen, the backend flag and the stored flag stay false.
        assertNull(shadowOf(input).peekNextStartedActivity());

        // The flow ended, so another try runs: the backend offers no service now.
        state.faceProvider = "";
        input.binding.submitButton.performClick();
        TestApp.waitFor(() -> "认证服务暂不可用".equals(ShadowToast.getTextOfLatestToast()));
        // The input screen stays open for another try.
        assertFalse(input.isFinishing());
    }

    // ---------------------------------------------------------------- agreements

    @Test
    public void anAgreementShowsTheServersText() {
        loginComplete();
        ProfileBinding mine = openMine();
        // Waiting for the nickname ensures Mine has loaded before the settings row is tapped.
        TestApp.waitFor(() -> "张三".equals(text(mine.menuSection.nicknameText)));
        mine.itemThree.rootView.performClick();
        SettingMainActivity settings = follow(main.get(), SettingMainActivity.class);
        // label2 on the settings screen opens the in-app agreement page.
        settings.binding.label2.performClick();
        H5AgreementActivity page = follow(settings, H5AgreementActivity.class);
        // The page loads the server's HTML with loadDataWithBaseURL, not a URL, once the request
        // answers.
        TestApp.waitFor(() -> shadowOf(page.binding.webView).getLastLoadDataWithBaseURL() != null);

        // protocol[0] is the title shown in the toolbar and protocol[1] the body as the backend
        // stores it.
        String[] protocol = state.protocols.get(4);
        assertEquals(protocol[0], text(page.binding.toolbar.binding.text));
        // The backend keeps the body with angle brackets escaped; the page unescapes them before
        // loading, so the expected HTML is built the same way.
        String html = protocol[1].replace("&lt;", "<").replace("&gt;", ">");
        assertEquals(html, shadowOf(page.binding.webView).getLastLoadDataWithBaseURL().data);
        // This page runs with JavaScript off, unlike the check-in page.
        assertFalse(page.binding.webView.getSettings().getJavaScriptEnabled());
    }

    /** The privacy dialog's links open the agreement pages on the app's H5 host (the stand-in). */
    @Test
    public void thePrivacyDialogsLinksOpenTheAgreementPages() throws Exception {
        // A fresh install shows the privacy dialog on the splash screen.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        PrivacyDialog dialog = (PrivacyDialog) ShadowDialog.getLatestDialog();
        Spanned text = (Spanned) dialog.binding.agreementText.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // The first clickable span covers the privacy-policy title.
        assertEquals("《隐私政策》", text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());
        links[0].onClick(dialog.binding.agreementText);
        H5AgreementSpecialActivity privacy = follow(splash, H5AgreementSpecialActivity.class);
        String url = shadowOf(privacy.binding.webView).getLastLoadedUrl();
        // type=2 selects the privacy policy and type=1 the terms, as the second link shows.
        assertEquals(h5Host() + "/agreement/index?type=2", url);
        assertEquals("隐私政策", text(privacy.binding.toolbar.binding.text));
        // What the WebView gets there: the backend's privacy policy.
        assertTrue(fetch(url).contains("<h3>" + state.protocols.get(2)[0] + "</h3>"));
        // Opening a link leaves the dialog up, so the user still has to answer it.
        assertTrue(dialog.isShowing());

        links[1].onClick(dialog.binding.agreementText);
        H5AgreementSpecialActivity terms = follow(splash, H5AgreementSpecialActivity.class);
        assertEquals(h5Host() + "/agreement/index?type=1", shadowOf(terms.binding.webView).getLastLoadedUrl());
    }

    // ---------------------------------------------------------------- check-in; the bridge

    private H5SignActivity openCheckIn() {
        ProfileBinding mine = openMine();
        // The check-in button on Mine opens the check-in web page.
        mine.menuSection.signButton.performClick();
        return follow(main.get(), H5SignActivity.class);
    }

    @Test
    public void theCheckInPageLearnsWhoIsSignedInThroughTheBridge() throws Exception {
        BackendState.User me = loginComplete();
        WebView web = openCheckIn().binding.webView;
        assertEquals(h5Host() + "/check-in/index", shadowOf(web).getLastLoadedUrl());
        // The bridge only works with JavaScript on, unlike the agreement page.
        assertTrue(web.getSettings().getJavaScriptEnabled());

        // The message carries a callbackId, which the app echoes back so the page can match its
        // reply.
        callBridge(web, "getUserInfoFromApp", "{\"callbackId\":\"cb1\"}");
        JSONArray answer = lastAnswer(web);
        assertEquals("getUserInfoFromApp", answer.getString(0));
        assertEquals("cb1", answer.getString(2));
        JSONObject reply = new JSONObject(answer.getString(1));
        // The reply is itself a JSON string in the second argument, with a success flag and the
        // user under data.
        assertTrue(reply.getBoolean("success"));
        JSONObject user = reply.getJSONObject("data");
        // The id is sent as a string.
        assertEquals(String.valueOf(me.id), user.getString("id"));
        // The token opens the user's account on the backend, as the page needs it.
        assertEquals(me, state.userForToken(user.getString("token")));
    }

    @Test
    public void theBridgeAnswersOnlyThePagesOfTheAppsOwnOrigin() throws Exception {
        loginComplete();
        WebView web = openCheckIn().binding.webView;
        // No callback id: nothing to answer.
        callBridge(web, "getUserInfoFromApp", "{}");
        // Null means nothing at all was evaluated, not even an error reply.
        assertNull(lastAnswer(web));
        // The page moved to another site: it hears nothing.
        web.loadUrl("https://elsewhere.example/check-in/index");
        callBridge(web, "getUserInfoFromApp", "{\"callbackId\":\"cb1\"}");
        assertNull(lastAnswer(web));
        // Back on the app's own origin, any of its pages is answered.
        web.loadUrl(h5Host() + "/invite/index");
        callBridge(web, "getUserInfoFromApp", "{\"callbackId\":\"cb2\"}");
        // A different path on the app's own host still gets its answer.
        assertEquals("cb2", lastAnswer(web).getString(2));
    }

    // ---------------------------------------------------------------- invitation; poster

    private H5InvitationActivity openInvitePage() {
        ProfileBinding mine = openMine();
        // Waits for the nickname so the profile is loaded before the invite row is used.
        TestApp.waitFor(() -> "张三".equals(text(mine.menuSection.nicknameText)));
        // itemTwo on Mine opens the invitation page.
        mine.itemTwo.rootView.performClick();
        return follow(main.get(), H5InvitationActivity.class);
    }

    /** The page's "invite" button: webCallInvite with the link in its params. */
    private static ShareDialog invite(H5InvitationActivity page, String link) throws Exception {
        // The params field is itself a JSON string holding the url, so the message is nested:
        // params is a string, not an object.
        callBridge(page.binding.webView, "webCallInvite",
                new JSONObject().put("params", new JSONObject().put("url", link).toString()).toString());
        // The latest dialog is the share panel the bridge call opened.
        ShareDialog panel = (ShareDialog) ShadowDialog.getLatestDialog();
        assertTrue(panel.isShowing());
        return panel;
    }

    @Test
    public void theInvitePageSharesItsLinkThroughThePanel() throws Exception {
        BackendState.User me = loginComplete();
        H5InvitationActivity page = openInvitePage();
        assertEquals(h5Host() + "/invite/index", shadowOf(page.binding.webView).getLastLoadedUrl());
        // A message without params opens nothing.
        callBridge(page.binding.webView, "webCallInvite", "{\"url\":\"https://h5.app.example/\"}");
        // Null means no dialog has been shown in this test at all.
        assertNull(ShadowDialog.getLatestDialog());

        // The same link the invite page builds for this user, with share_user_id set to the user's
        // id.
        String link = state.shareHost + "/invite/index?share_user_id=" + me.id;
        ShareDialog panel = invite(page, link);
        // The top row of the panel offers three actions.
        assertEquals(3, panel.topAdapter.getItemCount());
        // The WeChat package must count as installed before row 0 of the second list can share.
        installApp("com.tencent.mm");
        clickRow(panel.binding.secondRecycler, 0);
        // The share the SDK class recorded last; its platform and web media show where it went.
        ShareAction shared = ShareAction.getLastSharedForTests();
        assertEquals(SHARE_MEDIA.WEIXIN, shared.getPlatform());
        assertEquals(link, ((UMWeb) shared.getMedia()).toUrl());
        // Sharing closes the panel.
        assertFalse(panel.isShowing());
    }

    @Test
    public void theInvitePosterCarriesTheUserAndAQrCodeOfTheInviteLink() throws Exception {
        BackendState.User me = loginComplete();
        H5InvitationActivity page = openInvitePage();
        String link = state.shareHost + "/invite/index?share_user_id=" + me.id;
        // Row 2 of the panel's second list opens the poster instead of sharing directly.
        clickRow(invite(page, link).binding.secondRecycler, 2);
        InvitePosterActivity poster = follow(page, InvitePosterActivity.class);
        // The QR drawable is set after the bitmap is built, so the test waits for it.
        TestApp.waitFor(() -> poster.binding.text2.getDrawable() instanceof BitmapDrawable);

        assertEquals("张三", text(poster.binding.text4));
        assertEquals("邀请码" + me.id, text(poster.binding.text1));
        // The first background the backend lists is the one shown first.
        assertEquals(state.posterBackgrounds.get(0), poster.mFirstBackground);
        Bitmap qr = ((BitmapDrawable) poster.binding.text2.getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        // Copies the bitmap's ARGB pixels row by row, the input RGBLuminanceSource expects.
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // QRCodeReader throws when no code can be read, which fails the test; otherwise the text
        // must equal the invite link.
        String decoded = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
        assertEquals(link, decoded);

        // Selecting the second background deselects the first.
        poster.binding.button2.performClick();
        assertTrue(poster.binding.button2.isSelected());
        assertFalse(poster.binding.button1.isSelected());
        // text3 saves the poster to the gallery.
        poster.binding.text3.performClick();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        installApp("com.tencent.mm");
        // text6 sends the poster to WeChat's timeline scene.
        poster.binding.text6.performClick();
        SendMessageToWX.Req sent = (SendMessageToWX.Req) WXAPIFactory.getLastSentForTests();
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, sent.scene);
    }
}
