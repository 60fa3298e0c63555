/*
 * Immutable protobuf message holding a repeated list of resource metrics, plus any unknown fields
 * kept from decoding. The Builder gathers a mutable list, and build() turns it into a fresh
 * message whose list is an immutable copy. The nested adapter sizes, encodes, decodes and redacts
 * instances; decode fills a Builder tag by tag and then builds. Equality and hashing cover both
 * the list and the unknown fields.
 */
package metrics;

import java.util.List;

import com.squareup.wire.ProtoReader;
import com.squareup.wire.Syntax;

import com.squareup.wire.internal.Internal;

public final class MetricsData extends com.squareup.wire.Message<MetricsData, MetricsData.Builder> {
  public static final long serialVersionUID = 0L;

  public static final com.squareup.wire.ProtoAdapter<MetricsData> ADAPTER = new MetricsDataAdapter();

  @com.squareup.wire.WireField(
      tag = 1,
      adapter = "io.opentelemetry.diskbuffering.proto.metrics.v1.ResourceMetrics#ADAPTER",
      label = com.squareup.wire.WireField.Label.REPEATED,
      jsonName = "resourceMetrics"
  )
  public final java.util.List<ResourceMetrics> resourceMetrics;

  public MetricsData(java.util.List<ResourceMetrics> resourceMetrics) {
    this(resourceMetrics, okio.ByteString.EMPTY);
  }

  public MetricsData(java.util.List<ResourceMetrics> resourceMetrics, okio.ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // The copy is immutable, so later edits to the caller's or a builder's list never reach this
    // message.
    this.resourceMetrics = Internal.immutableCopyOf("resource_metrics", resourceMetrics);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof MetricsData)) return false;
    MetricsData o = (MetricsData) other;
    return unknownFields().equals(o.unknownFields())
        && resourceMetrics.equals(o.resourceMetrics);
  }

  @Override
  public int hashCode() {
    // Cached in the superclass field; 0 means not computed yet.
    int result = hashCode;
    // A hash that really works out to zero is never cached and is recomputed on each call.
    // Example: unknown-field hash 2 and list hash 5 give 2*37+5 = 79.
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + resourceMetrics.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // The builder gets its own mutable copy, so adding to it leaves this immutable message
    // unchanged.
    builder.resourceMetrics = Internal.copyOf(resourceMetrics);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (!resourceMetrics.isEmpty()) builder.append(", resource_metrics=").append(resourceMetrics);
    // Each field is written with a leading ", ", which replace(0, 2, ...) swaps for the class
    // prefix; with an empty list the builder is empty and the result is "MetricsData{}".
    return builder.replace(0, 2, "MetricsData{").append('}').toString();
  }

  public static final class Builder extends com.squareup.wire.Message.Builder<MetricsData, Builder> {
    public List<ResourceMetrics> resourceMetrics;

    public Builder() {
      resourceMetrics = Internal.newMutableList();
    }

    public Builder setResourceMetrics(List<ResourceMetrics> resourceMetrics) {
      // Null elements are rejected here, but the list itself is kept by reference, so the caller's
      // later changes show up until build() copies it.
      Internal.checkElementsNotNull(resourceMetrics);
      this.resourceMetrics = resourceMetrics;
      return this;
    }

    @Override
    public MetricsData build() {
      return new MetricsData(resourceMetrics, super.buildUnknownFields());
    }
  }

  public static final class MetricsDataAdapter extends com.squareup.wire.ProtoAdapter<MetricsData> {
    public MetricsDataAdapter() {
      super(
          com.squareup.wire.FieldEncoding.LENGTH_DELIMITED,
          MetricsData.class,
          "type.googleapis.com/opentelemetry.proto.metrics.v1.MetricsData",
          Syntax.PROTO_3,
          null,
          "opentelemetry/proto/metrics/v1/metrics.proto"
      );
    }

    @Override
    public int encodedSize(MetricsData value) {
      // Counts each element under tag 1 plus the raw unknown-field bytes, which are written back
      // verbatim.
      return ResourceMetrics.ADAPTER.asRepeated().encodedSizeWithTag(1, value.resourceMetrics)
          + value.unknownFields().size();
    }

    @Override
    public void encode(com.squareup.wire.ReverseProtoWriter writer, MetricsData value) throws java.io.IOException {
      // Written back to front, so the unknown fields go first.
      writer.writeBytes(value.unknownFields());
      ResourceMetrics.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.resourceMetrics);
    }

    @Override
    public void encode(com.squareup.wire.ProtoWriter writer, MetricsData value) throws java.io.IOException {
      // Fields then unknown bytes, the same final order the reverse writer produces by writing
      // them last to first.
      ResourceMetrics.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.resourceMetrics);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public MetricsData decode(ProtoReader reader) throws java.io.IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 once the current message ends.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1:{
            // Each tag-1 occurrence appends one element, so repeated entries keep their wire
            // order.
            builder.resourceMetrics.add(ResourceMetrics.ADAPTER.decode(reader));
            break;
          }
          default: {
            // Skipped fields are buffered by the reader and reattached below, so re-encoding
            // preserves them.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public MetricsData redact(MetricsData value) {
      Builder builder = value.newBuilder();
      // Every element is redacted through its own adapter, and unknown fields are dropped because
      // they cannot be inspected.
      Internal.redactElements(builder.resourceMetrics, ResourceMetrics.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
