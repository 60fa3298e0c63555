package app.util;

import android.webkit.WebSettings;

/**
 * The settings shared by the app's H5 pages. The callers switch JavaScript on and zoom off
 * themselves.
 */
public class WebSettingsConfigurer {

    public static void configure(WebSettings settings) {
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
    }
}
