/*
 * Wraps an app-supplied WebChromeClient so a WebView can report page-load progress to a
 * WebViewProgressListener while keeping the app's own chrome behavior. Each callback forwards to
 * the delegate when one is set and otherwise falls back to the WebChromeClient default; only
 * onProgressChanged differs, notifying delegate, listener and super in turn. Both constructor
 * arguments may be null, since each method checks before use.
 */
package com.tordenix.rum.android.sdk.webview;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Message;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;
import android.webkit.WebView;

import com.tordenix.rum.android.sdk.log.RumLogger;

import androidx.annotation.Nullable;

public class DelegatingWebChromeClient extends WebChromeClient {
    /**
     * Gets each progress value after the delegate has seen it; when null, progress reaches only
     * the delegate and super.
     */
    public final WebViewProgressListener progressListener;
    public final WebChromeClient delegate;
    public static final String TAG = "WebView [WebChromeClient]";

    /**
     * Neither argument is checked here; a null delegate makes every other callback use the
     * WebChromeClient default.
     */
    public DelegatingWebChromeClient(WebViewProgressListener progressListener, WebChromeClient delegate) {
        super();
        this.progressListener = progressListener;
        this.delegate = delegate;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // The delegate runs first, so the app's own progress handling comes before the listener; a
        // delegate that throws stops the listener and super for that update.
        if (this.delegate != null) {
            this.delegate.onProgressChanged(view, newProgress);
            RumLogger.verbose(TAG, "<onProgressChanged> call delegate end");
        }

        if (this.progressListener != null) {
            this.progressListener.onProgressChanged(view, newProgress);
        }

        // Unlike the other callbacks, super is called even when a delegate exists, so the base
        // implementation runs on every progress update.
        super.onProgressChanged(view, newProgress);
    }


    @Override
    public void onReceivedTitle(WebView view, String title) {
        // From here on, with a delegate only the delegate runs and super is skipped, so the
        // delegate alone decides the outcome.
        if (this.delegate != null) {
            this.delegate.onReceivedTitle(view, title);
        } else {
            super.onReceivedTitle(view, title);
        }
    }

    @Override
    public void onReceivedIcon(WebView view, Bitmap icon) {
        if (this.delegate != null) {
            this.delegate.onReceivedIcon(view, icon);
        } else {
            super.onReceivedIcon(view, icon);
        }
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        // Boolean callbacks return the delegate's answer as is; true means the delegate has taken
        // charge of the JsResult, false lets the WebView show its default dialog.
        return this.delegate != null ? this.delegate.onJsAlert(view, url, message, result) : super.onJsAlert(view, url, message, result);
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        return this.delegate != null ? this.delegate.onJsConfirm(view, url, message, result) : super.onJsConfirm(view, url, message, result);
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        return this.delegate != null ? this.delegate.onJsPrompt(view, url, message, defaultValue, result) : super.onJsPrompt(view, url, message, defaultValue, result);
    }

    @Override
    public void onReceivedTouchIconUrl(WebView view, String url, boolean precomposed) {
        if (this.delegate != null) {
            this.delegate.onReceivedTouchIconUrl(view, url, precomposed);
        } else {
            super.onReceivedTouchIconUrl(view, url, precomposed);
        }
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        if (this.delegate != null) {
            this.delegate.onShowCustomView(view, callback);
        } else {
            super.onShowCustomView(view, callback);
        }
    }

    @Override
    public void onShowCustomView(View view, int requestedOrientation, CustomViewCallback callback) {
        if (this.delegate != null) {
            this.delegate.onShowCustomView(view, requestedOrientation, callback);
        } else {
            super.onShowCustomView(view, requestedOrientation, callback);
        }
    }

    @Override
    public void onHideCustomView() {
        if (this.delegate != null) {
            this.delegate.onHideCustomView();
        } else {
            super.onHideCustomView();
        }
    }

    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        return this.delegate != null ? this.delegate.onCreateWindow(view, isDialog, isUserGesture, resultMsg) : super.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
    }

    @Override
    public void onRequestFocus(WebView view) {
        if (this.delegate != null) {
            this.delegate.onRequestFocus(view);
        } else {
            super.onRequestFocus(view);
        }
    }

    @Override
    public void onCloseWindow(WebView window) {
        if (this.delegate != null) {
            this.delegate.onCloseWindow(window);
        } else {
            super.onCloseWindow(window);
        }
    }

    @Override
    public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
        return this.delegate != null ? this.delegate.onJsBeforeUnload(view, url, message, result) : super.onJsBeforeUnload(view, url, message, result);
    }

    @Override
    public void onExceededDatabaseQuota(String url, String databaseIdentifier, long currentQuota, long estimatedSize, long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {
        if (this.delegate != null) {
            this.delegate.onExceededDatabaseQuota(url, databaseIdentifier, currentQuota, estimatedSize, totalUsedQuota, quotaUpdater);
        } else {
            super.onExceededDatabaseQuota(url, databaseIdentifier, currentQuota, estimatedSize, totalUsedQuota, quotaUpdater);
        }
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        if (this.delegate != null) {
            this.delegate.onGeolocationPermissionsShowPrompt(origin, callback);
        } else {
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }
    }

    @Override
    public void onGeolocationPermissionsHidePrompt() {
        if (this.delegate != null) {
            this.delegate.onGeolocationPermissionsHidePrompt();
        } else {
            super.onGeolocationPermissionsHidePrompt();
        }
    }

    @Override
    public void onPermissionRequest(PermissionRequest request) {
        if (this.delegate != null) {
            // The request is handed over unanswered; without a delegate the default implementation
            // denies it.
            this.delegate.onPermissionRequest(request);
        } else {
            super.onPermissionRequest(request);
        }
    }

    @Override
    public void onPermissionRequestCanceled(PermissionRequest request) {
        if (this.delegate != null) {
            this.delegate.onPermissionRequestCanceled(request);
        } else {
            super.onPermissionRequestCanceled(request);
        }
    }

    @Override
    public boolean onJsTimeout() {
        return this.delegate != null ? this.delegate.onJsTimeout() : super.onJsTimeout();
    }

    @Override
    public void onConsoleMessage(String message, int lineNumber, String sourceID) {
        // Both console-message overloads are forwarded separately, so a delegate sees whichever
        // one WebView calls.
        if (delegate != null) {
            delegate.onConsoleMessage(message, lineNumber, sourceID);
        } else {
            super.onConsoleMessage(message, lineNumber, sourceID);
        }
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        return delegate != null ? delegate.onConsoleMessage(consoleMessage) : super.onConsoleMessage(consoleMessage);
    }

    @Override
    @Nullable
    public Bitmap getDefaultVideoPoster() {
        // Either path may return null, as the Nullable annotation allows.
        return delegate != null ? delegate.getDefaultVideoPoster() : super.getDefaultVideoPoster();
    }

    @Override
    @Nullable
    public View getVideoLoadingProgressView() {
        return delegate != null ? delegate.getVideoLoadingProgressView() : super.getVideoLoadingProgressView();
    }

    @Override
    public void getVisitedHistory(ValueCallback<String[]> callback) {
        if (delegate != null) {
            // The callback is passed on unanswered; the delegate is responsible for invoking it.
            delegate.getVisitedHistory(callback);
        } else {
            super.getVisitedHistory(callback);
        }
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        // Returning true obliges the delegate to call filePathCallback later; the default returns
        // false, letting the WebView cancel the chooser.
        return delegate != null ? delegate.onShowFileChooser(webView, filePathCallback, fileChooserParams) : super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
    }
}
