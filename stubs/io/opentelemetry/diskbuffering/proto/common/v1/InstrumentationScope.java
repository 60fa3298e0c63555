// Stand-in for a Wire-generated OTLP message that OpenTelemetry's disk-buffering ships relocated under
// io.opentelemetry.diskbuffering.proto (opentelemetry-disk-buffering is not served by the Maven registry here): a plain
// value class with the proto's field names and a builder, holding only the fields the span mappers use.
package io.opentelemetry.diskbuffering.proto.common.v1;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * opentelemetry.proto.common.v1.InstrumentationScope.
 */
public final class InstrumentationScope {

    public final String name;
    public final String version;
    public final List<KeyValue> attributes;

    private InstrumentationScope(Builder builder) {
        this.name = builder.name;
        this.version = builder.version;
        this.attributes = Collections.unmodifiableList(new ArrayList<>(builder.attributes));
    }

    public static final class Builder {
        public String name = "";
        public String version = "";
        public List<KeyValue> attributes = new ArrayList<>();

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder version(String version) {
            this.version = version;
            return this;
        }

        public Builder attributes(List<KeyValue> attributes) {
            this.attributes = attributes;
            return this;
        }

        public InstrumentationScope build() {
            return new InstrumentationScope(this);
        }
    }
}
