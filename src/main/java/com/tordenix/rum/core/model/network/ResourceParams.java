package com.tordenix.rum.core.model.network;

import java.util.List;
import java.util.Map;

/**
 * What a network request and its response looked like: the request's URL, method and headers, the
 * response's status and headers, or the error it failed with, plus the app's own attributes.
 */
public class ResourceParams {

    public String url;
    public String resourceMethod;
    public String requestHeader;
    public Map<String, List<String>> requestHeaderMap;
    public int resourceStatus;
    public String responseHeader;
    public Map<String, List<String>> responseHeaderMap;
    public String responseContentType;
    public String responseConnection;
    public String responseContentEncoding;
    public long responseContentLength;
    public String requestErrorMsg;
    public String requestErrorStack;
    public Map<String, Object> property;
}
