// Stand-in for a Wire-generated OTLP message that OpenTelemetry's disk-buffering ships relocated under
// io.opentelemetry.diskbuffering.proto (opentelemetry-disk-buffering is not served by the Maven registry here): a plain
// value class with the proto's field names and a builder, holding only the fields the span mappers use.
package io.opentelemetry.diskbuffering.proto.common.v1;

/**
 * opentelemetry.proto.common.v1.AnyValue: one of the value fields is set, the others are null.
 */
public final class AnyValue {

    public final String string_value;
    public final Boolean bool_value;
    public final Long int_value;
    public final Double double_value;
    public final ArrayValue array_value;

    private AnyValue(Builder builder) {
        this.string_value = builder.string_value;
        this.bool_value = builder.bool_value;
        this.int_value = builder.int_value;
        this.double_value = builder.double_value;
        this.array_value = builder.array_value;
    }

    public static final class Builder {
        public String string_value;
        public Boolean bool_value;
        public Long int_value;
        public Double double_value;
        public ArrayValue array_value;

        public Builder string_value(String string_value) {
            this.string_value = string_value;
            return this;
        }

        public Builder bool_value(Boolean bool_value) {
            this.bool_value = bool_value;
            return this;
        }

        public Builder int_value(Long int_value) {
            this.int_value = int_value;
            return this;
        }

        public Builder double_value(Double double_value) {
            this.double_value = double_value;
            return this;
        }

        public Builder array_value(ArrayValue array_value) {
            this.array_value = array_value;
            return this;
        }

        public AnyValue build() {
            return new AnyValue(this);
        }
    }
}
