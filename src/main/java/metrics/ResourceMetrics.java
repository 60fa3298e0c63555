/*
 * Treats the whole message body as one opaque run of bytes held in the unknown-field buffer. The
 * adapter's decode fills that buffer, both encode paths and encodedSize read it back, and equals
 * and hashCode compare it, so the buffer is the only state the builder, message and adapter share.
 */
package metrics;

import com.squareup.wire.ProtoReader;
import com.squareup.wire.Syntax;

/**
 * One resource's metrics inside {@link MetricsData}. No field of it is read here, so every field
 * is kept as an unknown field and written back out unchanged on encode.
 */
public final class ResourceMetrics extends com.squareup.wire.Message<ResourceMetrics, ResourceMetrics.Builder> {
  public static final long serialVersionUID = 0L;

  public static final com.squareup.wire.ProtoAdapter<ResourceMetrics> ADAPTER = new ResourceMetricsAdapter();

  public ResourceMetrics(okio.ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // Copying the bytes into the builder lets build() on an untouched builder give back an equal
    // message.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ResourceMetrics)) return false;
    // Equality is plain byte equality, so the same fields written in a different order compare
    // unequal.
    return unknownFields().equals(((ResourceMetrics) other).unknownFields());
  }

  @Override
  public int hashCode() {
    return unknownFields().hashCode();
  }

  @Override
  public String toString() {
    // No known fields are printed, so this is always "ResourceMetrics{}".
    return "ResourceMetrics{}";
  }

  public static final class Builder extends com.squareup.wire.Message.Builder<ResourceMetrics, Builder> {
    @Override
    public ResourceMetrics build() {
      return new ResourceMetrics(super.buildUnknownFields());
    }
  }

  public static final class ResourceMetricsAdapter extends com.squareup.wire.ProtoAdapter<ResourceMetrics> {
    public ResourceMetricsAdapter() {
      super(
          com.squareup.wire.FieldEncoding.LENGTH_DELIMITED,
          ResourceMetrics.class,
          "type.googleapis.com/opentelemetry.proto.metrics.v1.ResourceMetrics",
          Syntax.PROTO_3,
          null,
          "opentelemetry/proto/metrics/v1/metrics.proto"
      );
    }

    @Override
    public int encodedSize(ResourceMetrics value) {
      // Must match what encode writes; since encode writes only these bytes, their count is the
      // full size.
      return value.unknownFields().size();
    }

    @Override
    public void encode(com.squareup.wire.ReverseProtoWriter writer, ResourceMetrics value) throws java.io.IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public void encode(com.squareup.wire.ProtoWriter writer, ResourceMetrics value) throws java.io.IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ResourceMetrics decode(ProtoReader reader) throws java.io.IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message; each field is read into the reader's
      // unknown-field buffer rather than skipped.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        reader.readUnknownField(tag);
      }
      // The token from beginMessage marks where this message started, so only its own fields are
      // collected.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public ResourceMetrics redact(ResourceMetrics value) {
      Builder builder = value.newBuilder();
      // Unknown fields may hold unredacted data, so they are dropped.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
