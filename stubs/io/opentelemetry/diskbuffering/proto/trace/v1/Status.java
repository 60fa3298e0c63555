// Stand-in for a Wire-generated OTLP message that OpenTelemetry's disk-buffering ships relocated under
// io.opentelemetry.diskbuffering.proto (opentelemetry-disk-buffering is not served by the Maven registry here): a plain
// value class with the proto's field names and a builder, holding only the fields the span mappers use.
package io.opentelemetry.diskbuffering.proto.trace.v1;

/**
 * opentelemetry.proto.trace.v1.Status.
 */
public final class Status {

    public final String message;
    public final StatusCode code;

    private Status(Builder builder) {
        this.message = builder.message;
        this.code = builder.code;
    }

    public enum StatusCode {
        STATUS_CODE_UNSET,
        STATUS_CODE_OK,
        STATUS_CODE_ERROR
    }

    public static final class Builder {
        public String message = "";
        public StatusCode code = StatusCode.STATUS_CODE_UNSET;

        public Builder message(String message) {
            this.message = message;
            return this;
        }

        public Builder code(StatusCode code) {
            this.code = code;
            return this;
        }

        public Status build() {
            return new Status(this);
        }
    }
}
