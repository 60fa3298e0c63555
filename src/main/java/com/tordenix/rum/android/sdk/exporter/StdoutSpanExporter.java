/*
 * Formats each exported span as one multi-line text block and writes it to RumLogger at verbose
 * level. The block covers ids, kind, timing, resource and span attributes, and events with their
 * attributes. export always reports success, and flush and shutdown have nothing to do.
 */
package com.tordenix.rum.android.sdk.exporter;

import com.tordenix.rum.android.sdk.log.RumLogger;

import io.opentelemetry.sdk.trace.data.SpanData;

import io.opentelemetry.sdk.trace.export.SpanExporter;

import io.opentelemetry.sdk.common.CompletableResultCode;

import io.opentelemetry.api.common.Attributes;
import io.opentelemetry.sdk.trace.data.EventData;

import java.util.Collection;
import java.util.List;

public class StdoutSpanExporter implements SpanExporter {

    public static final String LOG_TAG = "AlibabaCloudStdoutSpanExporter";
    public static final String NEWLINE = "\r\n";

    public static StdoutSpanExporter create() {
        return new StdoutSpanExporter();
    }

    @Override
    public CompletableResultCode export(Collection<SpanData> spans) {
        // Each span gets its own StringBuilder and its own log call, so one block never mixes two
        // spans; an empty collection logs nothing.
        for (SpanData span : spans) {
            StringBuilder builder = new StringBuilder();
            // Start is printed as returned, but Duration is the difference of the end and start nanos divided
            // by 1000 with integer division. A difference of 2,500,999 prints as 2500. Lines end
            // in "\r\n", and the underscore and dash rules frame each block.
            builder.append("")
                .append(NEWLINE).append("__________________").append(NEWLINE)
                .append("Span ").append(span.getName()).append(NEWLINE)
                .append("TraceId: ").append(span.getTraceId()).append(NEWLINE)
                .append("SpanId: ").append(span.getSpanId()).append(NEWLINE)
                .append("Span Kind: ").append(span.getKind().name()).append(NEWLINE)
                .append("ParentSpanId: ").append(span.getParentSpanId()).append(NEWLINE)
                .append("Start: ").append(span.getStartEpochNanos()).append(NEWLINE)
                .append("Duration: ").append((span.getEndEpochNanos() - span.getStartEpochNanos()) / 1000).append(NEWLINE);

            // Resource attributes are listed one per line, indented four spaces, as key: value
            // using the value's string form. A null Attributes still prints the empty braces.
            Attributes resourceAttributes = span.getResource().getAttributes();
            builder.append("Resource: {").append(NEWLINE);
            if (resourceAttributes != null) {
                resourceAttributes.forEach(
                    (key, value) -> {
                        builder.append("    ")
                            .append(key.getKey())
                            .append(": ")
                            .append(value)
                            .append(NEWLINE);
                    });
            }
            builder.append("}").append(NEWLINE);

            // Span attributes use the same layout as the resource block.
            Attributes attributes = span.getAttributes();
            builder.append("Attributes: {").append(NEWLINE);
            if (attributes != null) {
                attributes.forEach(
                    (key, value) -> {
                        builder.append("    ")
                            .append(key.getKey())
                            .append(": ")
                            .append(value)
                            .append(NEWLINE);
                    });
            }
            builder.append("}").append(NEWLINE);

            List<EventData> events = span.getEvents();
            builder.append("Events: {").append(NEWLINE);
            // Each event prints its name and its epoch-nanos time four spaces in, then its
            // attributes inside their own nested braces.
            for (EventData event : events) {
                builder.append("    ").append(event.getName()).append(NEWLINE);
                builder.append("    Time: ").append(event.getEpochNanos()).append(NEWLINE);
                Attributes eventAttributes = event.getAttributes();
                builder.append("    Attributes: {").append(NEWLINE);
                if (eventAttributes != null) {
                    eventAttributes.forEach(
                        (key, value) -> {
                            // Event attribute lines are indented twenty spaces, deeper than the
                            // four used for span and resource attributes.
                            builder.append("                    ")
                                .append(key.getKey())
                                .append(": ")
                                .append(value)
                                .append(NEWLINE);
                        });
                }
                builder.append("    }").append(NEWLINE);
            }
            // The closing brace for events and the dash rule end the block opened by the
            // underscore rule.
            builder.append("}").append(NEWLINE).append("------------------").append(NEWLINE);

            RumLogger.verbose(LOG_TAG, builder.toString());
        }

        return CompletableResultCode.ofSuccess();
    }

    /**
     * Nothing is buffered, so flush and shutdown succeed at once.
     */
    @Override
    public CompletableResultCode flush() {
        return CompletableResultCode.ofSuccess();
    }

    @Override
    public CompletableResultCode shutdown() {
        return CompletableResultCode.ofSuccess();
    }
}
