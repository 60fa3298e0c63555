package com.tordenix.rum.android.sdk.url;

import android.text.TextUtils;

import com.tordenix.rum.android.sdk.context.ActionContext;
import com.tordenix.rum.android.sdk.model.RemoteConfig;
import com.tordenix.rum.android.sdk.model.TraceRule;

import java.util.List;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * Ignores the SDK's own requests to the RUM service and the URLs matching a pattern of notAllow;
 * adds trace headers to requests matching a rule of the remote config's network trace config. A
 * pattern is a regular expression, or plain text when it isn't one.
 */
public class DefaultResourceUrlHandler implements ResourceUrlHandler {

    private final List<String> notAllow;

    public DefaultResourceUrlHandler(List<String> notAllow) {
        this.notAllow = notAllow;
    }

    @Override
    public boolean shouldIgnore(String url) {
        ActionContext context = ActionContext.getInstance();
        if (context != null && !TextUtils.isEmpty(context.getEndpoint()) && url.contains(context.getEndpoint())) {
            return true;
        }
        for (String pattern : notAllow) {
            if (matches(url, pattern)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public UrlHandleResult resolveTraceConfig(String url) {
        ActionContext context = ActionContext.getInstance();
        RemoteConfig config = context == null ? null : context.getRemoteConfig();
        if (config != null && config.getNetworkTraceConfig() != null && config.getNetworkTraceConfig().getRules() != null) {
            for (TraceRule rule : config.getNetworkTraceConfig().getRules()) {
                if (matches(url, rule.getRule())) {
                    return new UrlHandleResult(true, rule.getName() == null ? "" : rule.getName());
                }
            }
        }
        return new UrlHandleResult(false, "");
    }

    private static boolean matches(String url, String pattern) {
        if (TextUtils.isEmpty(pattern)) {
            return false;
        }
        try {
            return Pattern.compile(pattern).matcher(url).find();
        } catch (PatternSyntaxException e) {
            return url.contains(pattern);
        }
    }
}
