// Stand-in for a Wire-generated OTLP message that OpenTelemetry's disk-buffering ships relocated under
// io.opentelemetry.diskbuffering.proto (opentelemetry-disk-buffering is not served by the Maven registry here): a plain
// value class with the proto's field names and a builder, holding only the fields the span mappers use.
package io.opentelemetry.diskbuffering.proto.common.v1;

/**
 * opentelemetry.proto.common.v1.KeyValue.
 */
public final class KeyValue {

    public final String key;
    public final AnyValue value;

    private KeyValue(Builder builder) {
        this.key = builder.key;
        this.value = builder.value;
    }

    public static final class Builder {
        public String key = "";
        public AnyValue value;

        public Builder key(String key) {
            this.key = key;
            return this;
        }

        public Builder value(AnyValue value) {
            this.value = value;
            return this;
        }

        public KeyValue build() {
            return new KeyValue(this);
        }
    }
}
