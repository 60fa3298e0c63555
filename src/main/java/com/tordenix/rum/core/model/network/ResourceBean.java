package com.tordenix.rum.core.model.network;

import io.opentelemetry.api.trace.Span;

/**
 * One network call being recorded: its span, and what is known of it so far.
 */
public class ResourceBean {

    public final String id;
    public final String url;
    public final Span span;
    public ResourceParams params;
    public NetStatusBean netStatus;

    public ResourceBean(String id, String url, Span span) {
        this.id = id;
        this.url = url;
        this.span = span;
    }
}
