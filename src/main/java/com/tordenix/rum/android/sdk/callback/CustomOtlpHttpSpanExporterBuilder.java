/*
 * Collects the endpoint, headers and callback for CustomOtlpHttpSpanExporter and passes them
 * straight to its constructor in build.
 */
package com.tordenix.rum.android.sdk.callback;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class CustomOtlpHttpSpanExporterBuilder {
    public final Map<String, String> headers = new HashMap<>();
    public String endpoint;
    public CustomOtlpHttpSpanExporter.ConfigCallback callback;
    public  CustomOtlpHttpSpanExporterBuilder setCallback(CustomOtlpHttpSpanExporter.ConfigCallback callback) {
        this.callback = callback;
        return this;
    }
    public  CustomOtlpHttpSpanExporterBuilder setEndpoint(String endpoint) {
        this.endpoint = Objects.requireNonNull(endpoint, "endpoint");
        return this;
    }
    public CustomOtlpHttpSpanExporterBuilder addHeader(String key, String value) {
        headers.put(key, value);
        return this;
    }
    /**
     * Builds a new exporter.
     */
    public CustomOtlpHttpSpanExporter build() {
        // The exporter receives this builder's own header map, not a copy, so addHeader calls
        // after build still change the built exporter's headers.
        return new CustomOtlpHttpSpanExporter(endpoint, headers, callback);
    }

}
