package com.tordenix.rum.android.sdk.webview;

import android.webkit.WebView;

/**
 * Told how far a page in a WebView has loaded (0 to 100).
 */
public interface WebViewProgressListener {

    void onProgressChanged(WebView view, int newProgress);
}
