// Stand-in for a Wire-generated OTLP message that OpenTelemetry's disk-buffering ships relocated under
// io.opentelemetry.diskbuffering.proto (opentelemetry-disk-buffering is not served by the Maven registry here): a plain
// value class with the proto's field names and a builder, holding only the fields the span mappers use.
package io.opentelemetry.diskbuffering.proto.common.v1;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * opentelemetry.proto.common.v1.ArrayValue.
 */
public final class ArrayValue {

    public final List<AnyValue> values;

    private ArrayValue(Builder builder) {
        this.values = Collections.unmodifiableList(new ArrayList<>(builder.values));
    }

    public static final class Builder {
        public List<AnyValue> values = new ArrayList<>();

        public Builder values(List<AnyValue> values) {
            this.values = values;
            return this;
        }

        public ArrayValue build() {
            return new ArrayValue(this);
        }
    }
}
