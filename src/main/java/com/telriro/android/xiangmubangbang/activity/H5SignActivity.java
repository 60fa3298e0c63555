/*
 * Shows the check-in page in a WebView and answers its request for the signed-in user's id, access
 * token and app version through a NativeBridge object. onCreate sets the title and calls
 * loadSignPage. That method installs the bridge before loading PAGE_URL and then attaches clients,
 * registering each with TrackInstrument too. Replies are composed on the bridge thread and posted
 * to the UI thread, where they are sent only if the page still shares PAGE_URL's origin.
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

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.telriro.android.xiangmubangbang.base.BaseActivity;

import androidx.annotation.Nullable;

import org.json.JSONObject;

public class H5SignActivity extends BaseActivity<WebPageBinding, BaseRepository> {

    /**
     * Static final, so it is fixed when the class first loads; a later change to the system
     * property does not affect it.
     */
    private static final String PAGE_URL = System.getProperty("app.h5.baseUrl", "https://h5.app.example") + "/check-in/index";

    @Override
    public BaseRepository createViewModel() {
        return null;
    }

    @Override
    public WebPageBinding createBinding() {
        return WebPageBinding.inflate(getLayoutInflater());
    }

    /**
     * Settings and bridge come first, then the load, so the first page load already sees
     * NativeBridge.
     */
    private void loadSignPage() {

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
                    // Fails with a JSONException when callbackId is absent, and the page then gets
                    // no reply.
                    JSONObject msgJson = new JSONObject(message);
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

                    // Produces window.invokeWebFunction("getUserInfoFromApp", "<escaped reply>",
                    // "<callbackId>"); quoting keeps quotes and backslashes inside the reply from
                    // breaking the script.
                    final String js = String.format("window.invokeWebFunction(%s, %s, %s)",
                            JSONObject.quote("getUserInfoFromApp"), JSONObject.quote(reply), JSONObject.quote(callbackId));

                    // Posted because bridge calls arrive off the UI thread; getUrl is read at
                    // delivery, after any navigation that happened in between.
                    webView.post(() -> {
                        if (isSameOrigin(webView.getUrl(), PAGE_URL)) {
                            evaluate(webView, js);
                        }
                    });

                } catch (Exception e) {
                    Logger.error(TAG, "e=" + e.toString());
                }
            }
        }, "NativeBridge");
    }

    private static void evaluate(WebView webView, String js) {
        webView.evaluateJavascript(js, null);
    }

    /**
     * Example: a current URL on PAGE_URL's host with any other path or query matches, while http
     * in place of https, another host, or an explicit port where PAGE_URL has none does not.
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
     * Back walks the WebView history first and closes the screen only when there is no earlier
     * page.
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

        binding.toolbar.setTitle("签到");
        binding.toolbar.setOnCloseClickListener(this::finish);

        loadSignPage();
    }

    /**
     * Detaches both clients from TrackInstrument and the view before destroy, so no title callback
     * reaches the toolbar afterwards; errors are logged and super.onDestroy still runs.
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

    public static final String TAG = "H5SignActivity";
}
