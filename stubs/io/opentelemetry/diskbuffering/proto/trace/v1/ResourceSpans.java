// Stand-in for a Wire-generated OTLP message that OpenTelemetry's disk-buffering ships relocated under
// io.opentelemetry.diskbuffering.proto (opentelemetry-disk-buffering is not served by the Maven registry here): a plain
// value class with the proto's field names and a builder, holding only the fields the span mappers use.
package io.opentelemetry.diskbuffering.proto.trace.v1;

import io.opentelemetry.diskbuffering.proto.resource.v1.Resource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * opentelemetry.proto.trace.v1.ResourceSpans.
 */
public final class ResourceSpans {

    public final Resource resource;
    public final List<ScopeSpans> scope_spans;
    public final String schema_url;

    private ResourceSpans(Builder builder) {
        this.resource = builder.resource;
        this.scope_spans = Collections.unmodifiableList(new ArrayList<>(builder.scope_spans));
        this.schema_url = builder.schema_url;
    }

    public static final class Builder {
        public Resource resource;
        public List<ScopeSpans> scope_spans = new ArrayList<>();
        public String schema_url = "";

        public Builder resource(Resource resource) {
            this.resource = resource;
            return this;
        }

        public Builder schema_url(String schema_url) {
            this.schema_url = schema_url;
            return this;
        }

        public ResourceSpans build() {
            return new ResourceSpans(this);
        }
    }
}
