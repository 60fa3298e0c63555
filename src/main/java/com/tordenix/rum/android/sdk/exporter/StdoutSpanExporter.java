package com.tordenix.rum.android.sdk.exporter;

import com.tordenix.rum.android.sdk.log.RumLogger;

import dk.m_2;

import ek.n_2;

import fj.f_2;

import ig.h_2;

import java.util.Collection;
import java.util.List;

/**
 * Writes each span as one verbose log entry. Nothing is buffered, so flush and shutdown have no
 * pending work.
 */
public class StdoutSpanExporter implements n_2 {

    public static final String LOG_TAG = "AlibabaCloudStdoutSpanExporter";
    public static final String NEWLINE = "\r\n";

    public static StdoutSpanExporter create() {
        return new StdoutSpanExporter();
    }

    @Override
    public f_2 export(Collection<m_2> spans) {
        for (m_2 span : spans) {
            // A fresh builder per span keeps each log call to exactly one span's block.
            StringBuilder builder = new StringBuilder();
            // Start is printed as returned, but Duration is the difference of m() and h() divided
            // by 1000 with integer division. A difference of 2,500,999 prints as 2500. Lines end
            // in "\r\n", and the underscore and dash rules frame each block.
            builder.append("")
                .append(NEWLINE).append("__________________").append(NEWLINE)
                .append("Span ").append(span.getName()).append(NEWLINE)
                .append("TraceId: ").append(span.k()).append(NEWLINE)
                .append("SpanId: ").append(span.j()).append(NEWLINE)
                .append("Span Kind: ").append(span.getKind().name()).append(NEWLINE)
                .append("ParentSpanId: ").append(span.p()).append(NEWLINE)
                .append("Start: ").append(span.h()).append(NEWLINE)
                .append("Duration: ").append((span.m() - span.h()) / 1000).append(NEWLINE);

            h_2 resourceAttributes = span.e().h();
            builder.append("Resource: {").append(NEWLINE);
            // A null attribute map still prints empty braces, so every block has the same
            // sections.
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

            h_2 attributes = span.a();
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

            List<dk.f_2> events = span.q();
            builder.append("Events: {").append(NEWLINE);
            for (dk.f_2 event : events) {
                builder.append("    ").append(event.getName()).append(NEWLINE);
                builder.append("    Time: ").append(event.d()).append(NEWLINE);
                h_2 eventAttributes = event.a();
                builder.append("    Attributes: {").append(NEWLINE);
                if (eventAttributes != null) {
                    eventAttributes.forEach(
                        (key, value) -> {
                            builder.append("                    ")
                                .append(key.getKey())
                                .append(": ")
                                .append(value)
                                .append(NEWLINE);
                        });
                }
                builder.append("    }").append(NEWLINE);
            }
            builder.append("}").append(NEWLINE).append("------------------").append(NEWLINE);

            // The whole block is built first and logged in a single call.
            RumLogger.verbose(LOG_TAG, builder.toString());
        }

        return f_2.m();
    }

    @Override
    public f_2 flush() {
        return f_2.m();
    }

    @Override
    public f_2 shutdown() {
        return f_2.m();
    }
}
