package com.tordenix.rum.android.sdk.track;

import android.content.DialogInterface;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.tordenix.rum.android.sdk.okhttp3.CaptureOkHttp3Service;
import com.tordenix.rum.capture.action.CaptureActionService;

import java.net.URLConnection;

import okhttp3.OkHttpClient;

/**
 * Auto-instrumentation hooks. The app calls these in place of the plain listener, WebView and
 * HTTP client calls. Clicks, touches and dialog buttons go to the action capture service, which
 * records them as actions while it is started; OkHttp clients get the network capture while that
 * service is started; the WebView calls and URL connections do what the plain call did.
 */
public class TrackInstrument {

    public static void trackViewOnClick(View view) {
        CaptureActionService.dispatchViewClick(view);
    }

    /**
     * Click on a view whose listener lives in owner (adapters pass their view holder's class).
     */
    public static void trackViewOnClick(Class<?> owner, View view) {
        CaptureActionService.dispatchViewClick(view);
    }

    public static void trackViewOnTouch(View view, MotionEvent event) {
        CaptureActionService.dispatchTouch(view, event);
    }

    public static void trackDialog(DialogInterface dialog, int which) {
        CaptureActionService.dispatchDialogClick(dialog, which);
    }

    public static URLConnection trackHttpUrlConnection(URLConnection connection) {
        return connection;
    }

    /**
     * While the network capture service is started, the client records its calls.
     */
    public static OkHttpClient trackOkHttpBuilder(OkHttpClient.Builder builder) {
        OkHttpClient client = CaptureOkHttp3Service.instrumentBuilder(builder);
        return client != null ? client : builder.build();
    }

    public static void loadUrl(WebView webView, String url) {
        webView.loadUrl(url);
    }

    public static void loadDataWithBaseURL(WebView webView, String baseUrl, String data, String mimeType,
                                           String encoding, String historyUrl) {
        webView.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
    }

    public static void setWebViewClient(WebView webView, WebViewClient client) {
        webView.setWebViewClient(client);
    }

    public static void setWebChromeClient(WebView webView, WebChromeClient client) {
        webView.setWebChromeClient(client);
    }
}
