/*
 * Hosts the invitation page in a WebView and lets it call into the app through a NativeBridge
 * object with three methods. One returns the user's id, token and app version, one opens a share
 * dialog for a link the page supplies, and one opens the wallet screen. Bridge calls arrive on a
 * WebView background thread, so any work that touches views or starts activities is moved to the
 * UI thread. The share dialog hands the user's choice to a SharePanelListener, which reads the
 * head picture and poster context back from this activity.
 */
package com.telriro.android.xiangmubangbang.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.binding.WebPageBinding;
import app.imchat.BaseRepository;
import app.util.AppUtils;
import app.util.Logger;
import app.util.WebSettingsConfigurer;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.telriro.android.xiangmubangbang.base.BaseActivity;

import dialog.ShareDialog;

import androidx.annotation.Nullable;

import org.json.JSONObject;

public class H5InvitationActivity extends BaseActivity<WebPageBinding, BaseRepository> {

    /**
     * Intent extra key for the head picture string; getStringExtra yields null when it is absent,
     * which the share listener turns into an empty string.
     */
    public static final String HEAD_PIC_EXTRA = "head_pic";

    /**
     * Built once, when the class loads, from the app.h5.baseUrl system property or its default. It
     * is both the load target and the origin that bridge replies are checked against.
     */
    private static final String PAGE_URL = System.getProperty("app.h5.baseUrl", "https://h5.app.example") + "/invite/index";

    @Override
    public BaseRepository createViewModel() {
        // This screen uses no repository, so none is created.
        return null;
    }

    @Override
    public WebPageBinding createBinding() {
        return WebPageBinding.inflate(getLayoutInflater());
    }

    /**
     * The bridge is installed before the load, so the page can reach NativeBridge on its first
     * load; the page title later replaces the toolbar title set in onCreate.
     */
    public final void loadInvitePage() {

        WebView webView = binding.webView;
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);

        addNativeBridge(webView);

        WebSettingsConfigurer.configure(webSettings);

        TrackInstrument.loadUrl(webView, PAGE_URL);
        webView.loadUrl(PAGE_URL);

        WebViewClient client = new WebViewClient();
        com.tordenix.rum.android.sdk.track.TrackInstrument.setWebViewClient(webView, client);
        webView.setWebViewClient(client);

        WebChromeClient webChromeClient = new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (title != null) {
                    binding.toolbar.setTitle(title);
                }
            }
        };
        TrackInstrument.setWebChromeClient(webView, webChromeClient);
        webView.setWebChromeClient(webChromeClient);
    }

    private void addNativeBridge(WebView webView) {
        webView.addJavascriptInterface(new Object() {

            @JavascriptInterface
            public void getUserInfoFromApp(String message) {

                Logger.error(TAG, "getUserInfoFromApp message=" + message.toString());

                try {
                    JSONObject msgJson = new JSONObject(message);
                    // Throws when callbackId is missing; the catch below only logs it, and no
                    // reply reaches the page.
                    String callbackId = msgJson.getString("callbackId");

                    JSONObject dataJson = new JSONObject();
                    dataJson.put("notification", 0);
                    dataJson.put("id", getUserId2());
                    dataJson.put("token", getAccessToken());
                    dataJson.put("version", AppUtils.getVersionName(context));

                    JSONObject replyObject = new JSONObject();
                    replyObject.put("success", true);
                    replyObject.put("data", dataJson);

                    String reply = replyObject.toString();
                    // the reply carries the access token, so only the callback id is logged
                    Logger.error(TAG, "response callbackId=" + callbackId);

                    final String js = String.format("window.invokeWebFunction(%s, %s, %s)",
                            JSONObject.quote("getUserInfoFromApp"), JSONObject.quote(reply), JSONObject.quote(callbackId));

                    // Sent only while the current page shares PAGE_URL's scheme, host and port; a
                    // reply for any other origin is dropped without a log.
                    webView.post(() -> {
                        if (isSameOrigin(webView.getUrl(), PAGE_URL)) {
                            evaluate(webView, js);
                        }
                    });

                } catch (Exception e) {
                    Logger.error(TAG, "e=" + e.toString());
                }
            }

            // Expects a message whose params field holds url as a JSON string, for example
            // {"params":"{\"url\":\"...\"}"}, since params is read as a string and parsed a second
            // time. Any parse or key failure is logged, and no dialog opens.
            @JavascriptInterface
            public void webCallInvite(String message) {

                Logger.error(TAG, "webCallInvite message=" + message);

                try {
                    JSONObject jsonObject = new JSONObject(message);
                    String params = jsonObject.getString("params");
                    JSONObject paramsObject = new JSONObject(params);
                    String url = paramsObject.getString("url");
                    openInviteDialog(url);// 打开邀请分享弹窗
                } catch (Exception e) {
                    Logger.error(TAG, "webCallInvite e=" + e);
                }
            }

            // The message is ignored, so any call opens the wallet. The catch covers only the
            // hand-off to runOnUiThread, because startActivity runs later on the UI thread.
            @JavascriptInterface
            public void webCallWithdraw(String message) {

                try {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            startActivity(new Intent(context, MyWalletActivity.class));// 打开我的钱包
                        }
                    });
                } catch (Exception e) {
                    Logger.error(TAG, "webCallWithdraw e=" + e);
                }
            }
        }, "NativeBridge");
    }

    private static void evaluate(WebView webView, String js) {
        webView.evaluateJavascript(js, null);
    }

    private static boolean isSameOrigin(String url, String expected) {
        if (url == null || expected == null) return false;
        Uri actual = Uri.parse(url);
        Uri base = Uri.parse(expected);
        return actual.getScheme() != null && actual.getScheme().equalsIgnoreCase(base.getScheme())
                && actual.getHost() != null && actual.getHost().equalsIgnoreCase(base.getHost())
                && actual.getPort() == base.getPort();
    }

    /**
     * Called from the bridge thread, so building and showing the dialog is handed to the UI
     * thread.
     */
    public final void openInviteDialog(String url) {

        Logger.silent(TAG, "webCallInvite url=" + url);

        runOnUiThread(() -> showShareDialog(url));
    }

    public final void showShareDialog(String url) {

        ShareDialog shareDialog = new ShareDialog(context, 3);
        shareDialog.show();
        // The listener is attached after show and keeps this activity and the link for whichever
        // share action is picked.
        shareDialog.setCallback(new SharePanelListener(this, url));
    }

    @Override
    public void onBackPressed() {
        if (binding.webView != null && binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else super.onBackPressed();
    }

    /**
     * Head picture from the intent, set in onCreate; it is null when the extra is missing.
     */
    public String headPic = "";

    public String getHeadPic() {
        return headPic;
    }

    /**
     * Context the share listener uses to start the poster screen.
     */
    public Context getPosterContext() {
        return context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupStatusBar(this, binding.overlayView);

        binding.toolbar.setTitle("邀请有礼");
        binding.toolbar.setOnCloseClickListener(this::finish);

        headPic = getIntent().getStringExtra(HEAD_PIC_EXTRA);

        loadInvitePage();
    }

    /**
     * Stops loading, detaches both clients from TrackInstrument and the view, then destroys the
     * WebView before the base class tears down; errors are only logged.
     */
    @Override
    public void onDestroy() {

        if (binding.webView != null) {
            try {
                binding.webView.stopLoading();
                TrackInstrument.setWebChromeClient(binding.webView, null);
                binding.webView.setWebChromeClient(null);
                TrackInstrument.setWebViewClient(binding.webView, null);
                binding.webView.setWebViewClient(null);
                binding.webView.destroy();
            } catch (Exception e) {
                Logger.error(TAG, "webView onDestroy error: " + e);
            }
        }

        super.onDestroy();
    }

    public static final String TAG = "H5InvitationActivity";
}
