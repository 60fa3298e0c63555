// Part of the stand-in for OpenTelemetry's disk-buffering (opentelemetry-disk-buffering is not served
// by the Maven registry here): turns a batch of spans into the bytes stored in a file and back. The
// spans are mapped to OTLP TracesData by the app's span mappers (app.tracing.convert, the library's
// relocated mappers) and written in the protobuf wire format of opentelemetry/proto/trace/v1 with
// Wire's runtime.
package io.opentelemetry.contrib.disk.buffering.internal.serialization.serializers;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import app.tracing.convert.SpanBatchConverter;

import io.opentelemetry.diskbuffering.proto.common.v1.AnyValue;
import io.opentelemetry.diskbuffering.proto.common.v1.ArrayValue;
import io.opentelemetry.diskbuffering.proto.common.v1.InstrumentationScope;
import io.opentelemetry.diskbuffering.proto.common.v1.KeyValue;
import io.opentelemetry.diskbuffering.proto.resource.v1.Resource;
import io.opentelemetry.diskbuffering.proto.trace.v1.ResourceSpans;
import io.opentelemetry.diskbuffering.proto.trace.v1.ScopeSpans;
import io.opentelemetry.diskbuffering.proto.trace.v1.Span;
import io.opentelemetry.diskbuffering.proto.trace.v1.Status;
import io.opentelemetry.diskbuffering.proto.trace.v1.TracesData;
import io.opentelemetry.sdk.trace.data.SpanData;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import okio.Buffer;
import okio.ByteString;

/**
 * Hand-encodes and hand-decodes the OTLP trace messages with Wire's ProtoWriter and ProtoReader,
 * where Wire's generated message adapters would do this, so fields without a case below are
 * skipped on reading and no unknown fields are kept.
 */
public final class SpanDataSerializer {

    private static final SpanDataSerializer INSTANCE = new SpanDataSerializer();

    public static SpanDataSerializer getInstance() {
        return INSTANCE;
    }

    public byte[] serialize(Collection<SpanData> spans) throws IOException {
        return tracesData(SpanBatchConverter.getInstance().toProto(spans)).toByteArray();
    }

    public List<SpanData> deserialize(byte[] bytes) throws IOException {
        return SpanBatchConverter.getInstance().fromProto(readTracesData(ByteString.of(bytes)));
    }

    // ------------------------------------------------------------------ writing

    private interface Body {
        void write(ProtoWriter writer) throws IOException;
    }

    private static ByteString message(Body body) throws IOException {
        Buffer buffer = new Buffer();
        body.write(new ProtoWriter(buffer));
        return buffer.readByteString();
    }

    private static void nested(ProtoWriter w, int tag, ByteString bytes) throws IOException {
        ProtoAdapter.BYTES.encodeWithTag(w, tag, bytes);
    }

    private static void string(ProtoWriter w, int tag, String value) throws IOException {
        if (value != null && !value.isEmpty()) {
            ProtoAdapter.STRING.encodeWithTag(w, tag, value);
        }
    }

    private static void bytes(ProtoWriter w, int tag, ByteString value) throws IOException {
        if (value != null && value.size() > 0) {
            ProtoAdapter.BYTES.encodeWithTag(w, tag, value);
        }
    }

    private static void uint32(ProtoWriter w, int tag, int value) throws IOException {
        if (value != 0) {
            ProtoAdapter.UINT32.encodeWithTag(w, tag, value);
        }
    }

    private static void fixed64(ProtoWriter w, int tag, long value) throws IOException {
        if (value != 0) {
            ProtoAdapter.FIXED64.encodeWithTag(w, tag, value);
        }
    }

    private static ByteString tracesData(TracesData data) throws IOException {
        return message(w -> {
            for (ResourceSpans r : data.resource_spans) {
                nested(w, 1, resourceSpans(r));
            }
        });
    }

    private static ByteString resourceSpans(ResourceSpans r) throws IOException {
        return message(w -> {
            if (r.resource != null) {
                nested(w, 1, resource(r.resource));
            }
            for (ScopeSpans s : r.scope_spans) {
                nested(w, 2, scopeSpans(s));
            }
            string(w, 3, r.schema_url);
        });
    }

    private static ByteString resource(Resource r) throws IOException {
        return message(w -> keyValues(w, 1, r.attributes));
    }

    private static ByteString scopeSpans(ScopeSpans s) throws IOException {
        return message(w -> {
            if (s.scope != null) {
                nested(w, 1, scope(s.scope));
            }
            for (Span span : s.spans) {
                nested(w, 2, span(span));
            }
            string(w, 3, s.schema_url);
        });
    }

    private static ByteString scope(InstrumentationScope s) throws IOException {
        return message(w -> {
            string(w, 1, s.name);
            string(w, 2, s.version);
            keyValues(w, 3, s.attributes);
        });
    }

    private static void keyValues(ProtoWriter w, int tag, List<KeyValue> keyValues) throws IOException {
        for (KeyValue kv : keyValues) {
            nested(w, tag, message(kw -> {
                string(kw, 1, kv.key);
                if (kv.value != null) {
                    nested(kw, 2, anyValue(kv.value));
                }
            }));
        }
    }

    private static ByteString anyValue(AnyValue v) throws IOException {
        return message(w -> {
            if (v.string_value != null) {
                ProtoAdapter.STRING.encodeWithTag(w, 1, v.string_value);
            } else if (v.bool_value != null) {
                ProtoAdapter.BOOL.encodeWithTag(w, 2, v.bool_value);
            } else if (v.int_value != null) {
                ProtoAdapter.INT64.encodeWithTag(w, 3, v.int_value);
            } else if (v.double_value != null) {
                ProtoAdapter.DOUBLE.encodeWithTag(w, 4, v.double_value);
            } else if (v.array_value != null) {
                ArrayValue array = v.array_value;
                nested(w, 5, message(aw -> {
                    for (AnyValue item : array.values) {
                        nested(aw, 1, anyValue(item));
                    }
                }));
            }
        });
    }

    private static ByteString span(Span s) throws IOException {
        return message(w -> {
            bytes(w, 1, s.trace_id);
            bytes(w, 2, s.span_id);
            string(w, 3, s.trace_state);
            bytes(w, 4, s.parent_span_id);
            string(w, 5, s.name);
            if (s.kind != null) {
                // SPAN_KIND_UNSPECIFIED (0) has no constant here, so the numbers start at 1.
                ProtoAdapter.INT32.encodeWithTag(w, 6, s.kind.ordinal() + 1);
            }
            fixed64(w, 7, s.start_time_unix_nano);
            fixed64(w, 8, s.end_time_unix_nano);
            keyValues(w, 9, s.attributes);
            uint32(w, 10, s.dropped_attributes_count);
            for (Span.Event e : s.events) {
                nested(w, 11, message(ew -> {
                    fixed64(ew, 1, e.time_unix_nano);
                    string(ew, 2, e.name);
                    keyValues(ew, 3, e.attributes);
                    uint32(ew, 4, e.dropped_attributes_count);
                }));
            }
            uint32(w, 12, s.dropped_events_count);
            for (Span.Link l : s.links) {
                nested(w, 13, message(lw -> {
                    bytes(lw, 1, l.trace_id);
                    bytes(lw, 2, l.span_id);
                    string(lw, 3, l.trace_state);
                    keyValues(lw, 4, l.attributes);
                    uint32(lw, 5, l.dropped_attributes_count);
                    if (l.flags != 0) {
                        ProtoAdapter.FIXED32.encodeWithTag(lw, 6, l.flags);
                    }
                }));
            }
            uint32(w, 14, s.dropped_links_count);
            if (s.status != null) {
                Status status = s.status;
                nested(w, 15, message(sw -> {
                    string(sw, 2, status.message);
                    if (status.code != null && status.code.ordinal() != 0) {
                        ProtoAdapter.INT32.encodeWithTag(sw, 3, status.code.ordinal());
                    }
                }));
            }
            if (s.flags != 0) {
                ProtoAdapter.FIXED32.encodeWithTag(w, 16, s.flags);
            }
        });
    }

    // ------------------------------------------------------------------ reading

    private interface Field {
        /** Reads the field of this tag; returns false for a field it doesn't know. */
        boolean read(int tag, ProtoReader reader) throws IOException;
    }

    private static void read(ByteString bytes, Field field) throws IOException {
        ProtoReader reader = new ProtoReader(new Buffer().write(bytes));
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1; ) {
            if (!field.read(tag, reader)) {
                reader.skip();
            }
        }
        // The unknown fields gathered here are thrown away, unlike Wire's generated decoding,
        // which keeps them on the built message.
        reader.endMessageAndGetUnknownFields(token);
    }

    private static ByteString nested(ProtoReader reader) throws IOException {
        return ProtoAdapter.BYTES.decode(reader);
    }

    private static TracesData readTracesData(ByteString bytes) throws IOException {
        List<ResourceSpans> resourceSpans = new ArrayList<>();
        read(bytes, (tag, r) -> {
            if (tag != 1) {
                return false;
            }
            resourceSpans.add(readResourceSpans(nested(r)));
            return true;
        });
        return new TracesData.Builder().resource_spans(resourceSpans).build();
    }

    private static ResourceSpans readResourceSpans(ByteString bytes) throws IOException {
        ResourceSpans.Builder builder = new ResourceSpans.Builder();
        // A ResourceSpans without a resource field is read with an empty Resource, where Wire's
        // generated decoding leaves that message field null.
        builder.resource(new Resource.Builder().build());
        read(bytes, (tag, r) -> {
            switch (tag) {
                case 1:
                    builder.resource(new Resource.Builder().attributes(readKeyValues(nested(r), 1)).build());
                    return true;
                case 2:
                    builder.scope_spans.add(readScopeSpans(nested(r)));
                    return true;
                case 3:
                    builder.schema_url(ProtoAdapter.STRING.decode(r));
                    return true;
                default:
                    return false;
            }
        });
        return builder.build();
    }

    private static ScopeSpans readScopeSpans(ByteString bytes) throws IOException {
        ScopeSpans.Builder builder = new ScopeSpans.Builder();
        // A ScopeSpans without a scope field gets an empty InstrumentationScope here, where Wire's
        // generated decoding leaves it null.
        builder.scope(new InstrumentationScope.Builder().build());
        read(bytes, (tag, r) -> {
            switch (tag) {
                case 1:
                    builder.scope(readScope(nested(r)));
                    return true;
                case 2:
                    builder.spans.add(readSpan(nested(r)));
                    return true;
                case 3:
                    builder.schema_url(ProtoAdapter.STRING.decode(r));
                    return true;
                default:
                    return false;
            }
        });
        return builder.build();
    }

    private static InstrumentationScope readScope(ByteString bytes) throws IOException {
        InstrumentationScope.Builder builder = new InstrumentationScope.Builder();
        read(bytes, (tag, r) -> {
            switch (tag) {
                case 1:
                    builder.name(ProtoAdapter.STRING.decode(r));
                    return true;
                case 2:
                    builder.version(ProtoAdapter.STRING.decode(r));
                    return true;
                case 3:
                    builder.attributes.add(readKeyValue(nested(r)));
                    return true;
                default:
                    return false;
            }
        });
        return builder.build();
    }

    /** The key-values in the given field of a message. */
    private static List<KeyValue> readKeyValues(ByteString bytes, int field) throws IOException {
        List<KeyValue> list = new ArrayList<>();
        read(bytes, (tag, r) -> {
            if (tag != field) {
                return false;
            }
            list.add(readKeyValue(nested(r)));
            return true;
        });
        return list;
    }

    private static KeyValue readKeyValue(ByteString bytes) throws IOException {
        KeyValue.Builder builder = new KeyValue.Builder();
        read(bytes, (tag, r) -> {
            switch (tag) {
                case 1:
                    builder.key(ProtoAdapter.STRING.decode(r));
                    return true;
                case 2:
                    builder.value(readAnyValue(nested(r)));
                    return true;
                default:
                    return false;
            }
        });
        return builder.build();
    }

    private static AnyValue readAnyValue(ByteString bytes) throws IOException {
        AnyValue.Builder builder = new AnyValue.Builder();
        read(bytes, (tag, r) -> {
            switch (tag) {
                case 1:
                    builder.string_value(ProtoAdapter.STRING.decode(r));
                    return true;
                case 2:
                    builder.bool_value(ProtoAdapter.BOOL.decode(r));
                    return true;
                case 3:
                    builder.int_value(ProtoAdapter.INT64.decode(r));
                    return true;
                case 4:
                    builder.double_value(ProtoAdapter.DOUBLE.decode(r));
                    return true;
                case 5:
                    List<AnyValue> values = new ArrayList<>();
                    read(nested(r), (t, ar) -> {
                        if (t != 1) {
                            return false;
                        }
                        values.add(readAnyValue(nested(ar)));
                        return true;
                    });
                    builder.array_value(new ArrayValue.Builder().values(values).build());
                    return true;
                // Other AnyValue fields, such as OTLP's kvlist_value and bytes_value, are skipped,
                // which leaves an AnyValue with no value set.
                default:
                    return false;
            }
        });
        return builder.build();
    }

    private static Span readSpan(ByteString bytes) throws IOException {
        Span.Builder builder = new Span.Builder();
        builder.trace_id(ByteString.EMPTY).span_id(ByteString.EMPTY).parent_span_id(ByteString.EMPTY).trace_state("").name("");
        read(bytes, (tag, r) -> {
            switch (tag) {
                case 1:
                    builder.trace_id(ProtoAdapter.BYTES.decode(r));
                    return true;
                case 2:
                    builder.span_id(ProtoAdapter.BYTES.decode(r));
                    return true;
                case 3:
                    builder.trace_state(ProtoAdapter.STRING.decode(r));
                    return true;
                case 4:
                    builder.parent_span_id(ProtoAdapter.BYTES.decode(r));
                    return true;
                case 5:
                    builder.name(ProtoAdapter.STRING.decode(r));
                    return true;
                case 6:
                    // Zero and numbers past the last constant become SPAN_KIND_INTERNAL here; in
                    // OTLP 0 is SPAN_KIND_UNSPECIFIED, and Wire's generated decoding keeps an
                    // unknown enum number as an unknown field instead of mapping it.
                    int kind = ProtoAdapter.INT32.decode(r);
                    builder.kind(kind < 1 || kind > Span.SpanKind.values().length
                            ? Span.SpanKind.SPAN_KIND_INTERNAL : Span.SpanKind.values()[kind - 1]);
                    return true;
                case 7:
                    builder.start_time_unix_nano(ProtoAdapter.FIXED64.decode(r));
                    return true;
                case 8:
                    builder.end_time_unix_nano(ProtoAdapter.FIXED64.decode(r));
                    return true;
                case 9:
                    builder.attributes.add(readKeyValue(nested(r)));
                    return true;
                case 10:
                    builder.dropped_attributes_count(ProtoAdapter.UINT32.decode(r));
                    return true;
                case 11:
                    builder.events.add(readEvent(nested(r)));
                    return true;
                case 12:
                    builder.dropped_events_count(ProtoAdapter.UINT32.decode(r));
                    return true;
                case 13:
                    builder.links.add(readLink(nested(r)));
                    return true;
                case 14:
                    builder.dropped_links_count(ProtoAdapter.UINT32.decode(r));
                    return true;
                case 15:
                    builder.status(readStatus(nested(r)));
                    return true;
                case 16:
                    builder.flags(ProtoAdapter.FIXED32.decode(r));
                    return true;
                default:
                    return false;
            }
        });
        return builder.build();
    }

    private static Span.Event readEvent(ByteString bytes) throws IOException {
        Span.Event.Builder builder = new Span.Event.Builder();
        builder.name("");
        read(bytes, (tag, r) -> {
            switch (tag) {
                case 1:
                    builder.time_unix_nano(ProtoAdapter.FIXED64.decode(r));
                    return true;
                case 2:
                    builder.name(ProtoAdapter.STRING.decode(r));
                    return true;
                case 3:
                    builder.attributes.add(readKeyValue(nested(r)));
                    return true;
                case 4:
                    builder.dropped_attributes_count(ProtoAdapter.UINT32.decode(r));
                    return true;
                default:
                    return false;
            }
        });
        return builder.build();
    }

    private static Span.Link readLink(ByteString bytes) throws IOException {
        Span.Link.Builder builder = new Span.Link.Builder();
        builder.trace_id(ByteString.EMPTY).span_id(ByteString.EMPTY).trace_state("");
        read(bytes, (tag, r) -> {
            switch (tag) {
                case 1:
                    builder.trace_id(ProtoAdapter.BYTES.decode(r));
                    return true;
                case 2:
                    builder.span_id(ProtoAdapter.BYTES.decode(r));
                    return true;
                case 3:
                    builder.trace_state(ProtoAdapter.STRING.decode(r));
                    return true;
                case 4:
                    builder.attributes.add(readKeyValue(nested(r)));
                    return true;
                case 5:
                    builder.dropped_attributes_count(ProtoAdapter.UINT32.decode(r));
                    return true;
                case 6:
                    builder.flags = ProtoAdapter.FIXED32.decode(r);
                    return true;
                default:
                    return false;
            }
        });
        return builder.build();
    }

    private static Status readStatus(ByteString bytes) throws IOException {
        Status.Builder builder = new Status.Builder();
        read(bytes, (tag, r) -> {
            switch (tag) {
                case 2:
                    builder.message(ProtoAdapter.STRING.decode(r));
                    return true;
                case 3:
                    // A code outside the constants becomes STATUS_CODE_UNSET here, where Wire's
                    // generated decoding would keep the number as an unknown field.
                    int code = ProtoAdapter.INT32.decode(r);
                    builder.code(code < 0 || code >= Status.StatusCode.values().length
                            ? Status.StatusCode.STATUS_CODE_UNSET : Status.StatusCode.values()[code]);
                    return true;
                default:
                    return false;
            }
        });
        return builder.build();
    }
}
