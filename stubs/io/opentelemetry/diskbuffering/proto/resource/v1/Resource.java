// Stand-in for a Wire-generated OTLP message that OpenTelemetry's disk-buffering ships relocated under
// io.opentelemetry.diskbuffering.proto (opentelemetry-disk-buffering is not served by the Maven registry here): a plain
// value class with the proto's field names and a builder, holding only the fields the span mappers use.
package io.opentelemetry.diskbuffering.proto.resource.v1;

import io.opentelemetry.diskbuffering.proto.common.v1.KeyValue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * opentelemetry.proto.resource.v1.Resource.
 */
public final class Resource {

    public final List<KeyValue> attributes;

    private Resource(Builder builder) {
        this.attributes = Collections.unmodifiableList(new ArrayList<>(builder.attributes));
    }

    public static final class Builder {
        public List<KeyValue> attributes = new ArrayList<>();

        public Builder attributes(List<KeyValue> attributes) {
            this.attributes = attributes;
            return this;
        }

        public Resource build() {
            return new Resource(this);
        }
    }
}
