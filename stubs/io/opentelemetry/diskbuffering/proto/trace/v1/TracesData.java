// Stand-in for a Wire-generated OTLP message that OpenTelemetry's disk-buffering ships relocated under
// io.opentelemetry.diskbuffering.proto (opentelemetry-disk-buffering is not served by the Maven registry here): a plain
// value class with the proto's field names and a builder, holding only the fields the span mappers use.
package io.opentelemetry.diskbuffering.proto.trace.v1;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * opentelemetry.proto.trace.v1.TracesData.
 */
public final class TracesData {

    public final List<ResourceSpans> resource_spans;

    private TracesData(Builder builder) {
        this.resource_spans = Collections.unmodifiableList(new ArrayList<>(builder.resource_spans));
    }

    public static final class Builder {
        public List<ResourceSpans> resource_spans = new ArrayList<>();

        public Builder resource_spans(List<ResourceSpans> resource_spans) {
            this.resource_spans = resource_spans;
            return this;
        }

        public TracesData build() {
            return new TracesData(this);
        }
    }
}
