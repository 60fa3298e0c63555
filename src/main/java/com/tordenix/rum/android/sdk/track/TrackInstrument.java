package com.tordenix.rum.android.sdk.track;

import android.content.DialogInterface;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.net.URLConnection;

import okhttp3.OkHttpClient;

/**
 * Auto-instrumentation hooks. The app calls these in place of the plain listener, WebView and
 * HTTP client calls: each hook records the user action or hands the object on, then does what the
 * plain call did.
 */
public class TrackInstrument {

    public static final String TAG = "TrackInstrument";

    public static void trackViewOnClick(View view) {
        recordAction("click", view);
    }

    /**
     * Click on a view whose listener lives in owner (adapters pass their view holder's class).
     */
    public static void trackViewOnClick(Class<?> owner, View view) {
        recordAction("click", view);
    }

    public static void trackViewOnTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            recordAction("touch", view);
        }
    }

    public static void trackDialog(DialogInterface dialog, int which) {
        Log.d(TAG, "action click: dialog button " + which);
    }

    public static URLConnection trackHttpUrlConnection(URLConnection connection) {
        return connection;
    }

    public static OkHttpClient trackOkHttpBuilder(OkHttpClient.Builder builder) {
        return builder.build();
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

    /**
     * Names the view by its id's resource name where it has one.
     */
    public static void recordAction(String type, View view) {
        String name = view.getClass().getSimpleName();
        if (view.getId() != View.NO_ID) {
            try {
                name = view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException e) {
                // an id made in code has no resource name
            }
        }
        Log.d(TAG, "action " + type + ": " + name);
    }
}
