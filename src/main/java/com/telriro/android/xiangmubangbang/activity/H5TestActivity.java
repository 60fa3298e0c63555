/*
 * Opens a bridge test page in a WebView and answers its getUserInfoFromApp calls with the user's
 * id, access token and app version. loadTestPage adds the NativeBridge object before loading
 * testUrl, then attaches clients, registering each with TrackInstrument too. Replies are posted to
 * the UI thread and sent only while the page keeps testUrl's scheme, host and port.
 */
package com.telriro.android.xiangmubangbang.activity;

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

import com.telriro.android.xiangmubangbang.base.BaseActivity;

import androidx.annotation.Nullable;

import org.json.JSONObject;

public class H5TestActivity extends BaseActivity<WebPageBinding, BaseRepository> {

    @Override
    public BaseRepository createViewModel() {
        return null;
    }

    @Override
    public WebPageBinding createBinding() {
        return WebPageBinding.inflate(getLayoutInflater());
    }

    private void loadTestPage() {

        WebView webView = binding.webView;

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);

        WebSettingsConfigurer.configure(webSettings);

        webView.addJavascriptInterface(new Object() {

            @JavascriptInterface
            public void getUserInfoFromApp(String message) {

                Logger.error(TAG, "getUserInfoFromApp message=" + message.toString());

                try {
                    JSONObject msgJson = new JSONObject(message);
                    String callbackId = msgJson.getString("callbackId");

                    JSONObject dataJson = new JSONObject();
                    // notification goes out as the string "0", whereas the other screens' bridges
                    // send the number 0.
                    dataJson.put("notification", "0");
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

                    // testUrl is read when the post runs, so a change to this public field by then
                    // changes which origin is accepted.
                    webView.post(() -> {
                        if (isSameOrigin(webView.getUrl(), testUrl)) {
                            evaluate(webView, js);
                        }
                    });

                } catch (Exception e) {
                    Logger.error(TAG, "e=" + e.toString());
                }
            }
        }, "NativeBridge");

        // The load comes after addJavascriptInterface, so the first page load already sees
        // NativeBridge.
        com.tordenix.rum.android.sdk.track.TrackInstrument.loadUrl(webView, testUrl);
        webView.loadUrl(testUrl);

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
        com.tordenix.rum.android.sdk.track.TrackInstrument.setWebChromeClient(webView, webChromeClient);
        webView.setWebChromeClient(webChromeClient);
    }

    private static void evaluate(WebView webView, String js) {
        webView.evaluateJavascript(js, null);
    }

    /**
     * Null on either side, as getUrl gives before any page has loaded, counts as a mismatch, so no
     * reply is sent.
     */
    private static boolean isSameOrigin(String url, String expected) {
        if (url == null || expected == null) return false;
        Uri actual = Uri.parse(url);
        Uri base = Uri.parse(expected);
        return actual.getScheme() != null && actual.getScheme().equalsIgnoreCase(base.getScheme())
                && actual.getHost() != null && actual.getHost().equalsIgnoreCase(base.getHost())
                && actual.getPort() == base.getPort();
    }

    /**
     * Back walks the WebView history before leaving the screen.
     */
    @Override
    public void onBackPressed() {
        if (binding.webView != null && binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else super.onBackPressed();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupStatusBar(this, binding.overlayView);

        binding.toolbar.setTitle("H5测试");
        binding.toolbar.setOnCloseClickListener(this::finish);

        loadTestPage();
    }

    /**
     * An instance field initialised before onCreate runs, so loadTestPage already sees the full
     * address.
     */
    public String testUrl = System.getProperty("app.h5.baseUrl", "https://h5.app.example") + "/test/bridge";
    public static final String TAG = "H5TestActivity";
}
