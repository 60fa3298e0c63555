/*
 * Shows one of two agreement pages in a WebView, chosen by an integer intent extra, and answers
 * the page's request for the signed-in user's details. onCreate maps the extra to a title and a
 * URL. loadWebPage then stores that URL in pageUrl, installs the NativeBridge object and loads the
 * page. Bridge replies are built on the JavaScript thread and posted to the UI thread, which sends
 * them only while the WebView still shows the origin of pageUrl.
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
import app.imchat.ProtocolRepository;
import app.util.AppUtils;
import app.util.Logger;
import app.util.WebSettingsConfigurer;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.telriro.android.xiangmubangbang.base.BaseActivity;

import androidx.annotation.Nullable;

import org.json.JSONObject;

public class H5AgreementSpecialActivity extends BaseActivity<WebPageBinding, ProtocolRepository> {

    /**
     * Intent extra key for the agreement type: 1 is the service agreement, 2 the privacy policy,
     * and a missing value closes the screen.
     */
    public static final String PROTOCOL_TYPE_EXTRA = "protocol_type";

    /**
     * URL passed to loadWebPage; bridge replies are sent only while the page on screen has the
     * same scheme, host and port as this URL.
     */
    private String pageUrl;

    @Override
    public ProtocolRepository createViewModel() {
        return new ProtocolRepository();
    }

    @Override
    public WebPageBinding createBinding() {
        return WebPageBinding.inflate(getLayoutInflater());
    }

    /**
     * The bridge is added before loadUrl because a page sees an object from addJavascriptInterface
     * only from its next load. Zoom is switched off after the shared settings are applied, so
     * these calls win over whatever the configurer set.
     */
    private void loadWebPage(String url) {

        WebView webView = binding.webView;
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);

        pageUrl = url;
        addNativeBridge(webView);

        WebSettingsConfigurer.configure(webSettings);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setSupportZoom(false);
        webSettings.setDisplayZoomControls(false);

        final String demoUrl = url;

        TrackInstrument.loadUrl(webView, demoUrl);
        webView.loadUrl(demoUrl);

        WebViewClient client = new WebViewClient();
        com.tordenix.rum.android.sdk.track.TrackInstrument.setWebViewClient(webView, client);
        webView.setWebViewClient(client);

        // Swaps in the page's own title when it arrives; a null title keeps the one set in
        // onCreate.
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

    public final void addNativeBridge(WebView webView) {
        webView.addJavascriptInterface(new Object() {

            @JavascriptInterface
            public void getUserInfoFromApp(String message) {

                Logger.error(TAG, "getUserInfoFromApp message=" + message.toString());

                // A message that is not JSON or has no callbackId throws here and is only logged,
                // so the page gets no callback.
                try {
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

                    // JSONObject.quote turns each argument into an escaped JavaScript string
                    // literal, so the page receives the reply as a string; with callbackId cb1 the
                    // script is window.invokeWebFunction("getUserInfoFromApp",
                    // "{\"success\":true,...}", "cb1").
                    final String js = String.format("window.invokeWebFunction(%s, %s, %s)",
                            JSONObject.quote("getUserInfoFromApp"), JSONObject.quote(reply), JSONObject.quote(callbackId));

                    // Bridge methods run on a WebView background thread while WebView calls belong
                    // on the UI thread, so delivery is posted. The origin is checked at that
                    // point, so a page that has since moved to another host gets nothing.
                    webView.post(() -> {
                        if (isSameOrigin(webView.getUrl(), pageUrl)) {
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
     * Compares scheme and host, ignoring case, and port; path and query play no part. Uri.getPort
     * returns -1 when no port is written, so a URL with an explicit :443 does not match one
     * without a port.
     */
    private static boolean isSameOrigin(String url, String expected) {
        if (url == null || expected == null) return false;
        Uri actual = Uri.parse(url);
        Uri base = Uri.parse(expected);
        return actual.getScheme() != null && actual.getScheme().equalsIgnoreCase(base.getScheme())
                && actual.getHost() != null && actual.getHost().equalsIgnoreCase(base.getHost())
                && actual.getPort() == base.getPort();
    }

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

        binding.toolbar.setOnCloseClickListener(this::finish);

        if (getIntent() != null) {

            int type = getIntent().getIntExtra(PROTOCOL_TYPE_EXTRA, -1);

            if (type == -1) {
                finish();
                return;// 提前返回
            }

            // Any type other than 1 or 2 leaves this empty, and it is loaded as is.
            String url = "";

            switch (type) {

                case 1:// 服务协议

                    binding.toolbar.setTitle("示例服务协议");
                    url = System.getProperty("app.h5.baseUrl", "https://h5.app.example") + "/agreement/index?type=1";
                    break;

                case 2:// 隐私政策

                    binding.toolbar.setTitle("隐私政策");
                    url = System.getProperty("app.h5.baseUrl", "https://h5.app.example") + "/agreement/index?type=2";
                    break;
            }

            loadWebPage(url);
        }
    }

    /**
     * Both clients are detached from TrackInstrument and from the view before destroy, so the
     * title callback that touches binding.toolbar is no longer attached. A failure here is logged,
     * and super.onDestroy still runs.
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

    public static final String TAG = "H5AgreementActivity";
}
