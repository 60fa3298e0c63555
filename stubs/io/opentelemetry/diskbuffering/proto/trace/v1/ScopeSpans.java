// Stand-in for a Wire-generated OTLP message that OpenTelemetry's disk-buffering ships relocated under
// io.opentelemetry.diskbuffering.proto (opentelemetry-disk-buffering is not served by the Maven registry here): a plain
// value class with the proto's field names and a builder, holding only the fields the span mappers use.
package io.opentelemetry.diskbuffering.proto.trace.v1;

import io.opentelemetry.diskbuffering.proto.common.v1.InstrumentationScope;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * opentelemetry.proto.trace.v1.ScopeSpans.
 */
public final class ScopeSpans {

    public final InstrumentationScope scope;
    public final List<Span> spans;
    public final String schema_url;

    private ScopeSpans(Builder builder) {
        this.scope = builder.scope;
        this.spans = Collections.unmodifiableList(new ArrayList<>(builder.spans));
        this.schema_url = builder.schema_url;
    }

    public static final class Builder {
        public InstrumentationScope scope;
        public List<Span> spans = new ArrayList<>();
        public String schema_url = "";

        public Builder scope(InstrumentationScope scope) {
            this.scope = scope;
            return this;
        }

        public Builder schema_url(String schema_url) {
            this.schema_url = schema_url;
            return this;
        }

        public ScopeSpans build() {
            return new ScopeSpans(this);
        }
    }
}
