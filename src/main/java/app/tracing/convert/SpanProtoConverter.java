package app.tracing.convert;

import io.opentelemetry.sdk.trace.data.EventData;
import io.opentelemetry.sdk.trace.data.LinkData;
import io.opentelemetry.sdk.trace.data.SpanData;
import io.opentelemetry.sdk.trace.data.StatusData;

import io.opentelemetry.sdk.common.InstrumentationScopeInfo;
import io.opentelemetry.sdk.resources.Resource;
import io.opentelemetry.api.common.Attributes;
import io.opentelemetry.api.trace.propagation.internal.W3CTraceContextEncoding;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import io.opentelemetry.diskbuffering.proto.common.v1.KeyValue;
import io.opentelemetry.diskbuffering.proto.trace.v1.Span;
import io.opentelemetry.diskbuffering.proto.trace.v1.Status;

import io.opentelemetry.api.trace.SpanContext;
import io.opentelemetry.api.trace.SpanKind;
import io.opentelemetry.api.trace.StatusCode;
import io.opentelemetry.api.trace.TraceFlags;
import io.opentelemetry.api.trace.TraceState;

import io.opentelemetry.contrib.disk.buffering.internal.serialization.mapping.common.AttributesMapper;
import io.opentelemetry.contrib.disk.buffering.internal.serialization.mapping.common.ByteStringMapper;
import io.opentelemetry.contrib.disk.buffering.internal.serialization.mapping.spans.models.SpanDataImpl;
import io.opentelemetry.contrib.disk.buffering.internal.utils.ProtobufTools;

/**
 * Converts span data to and from its protobuf form.
 */
public final class SpanProtoConverter {
	public static final SpanProtoConverter INSTANCE = new SpanProtoConverter();

	public static SpanProtoConverter getInstance() {
		return INSTANCE;
	}

	public final ByteStringMapper idEncoder = ByteStringMapper.getInstance();

	/**
	 * Null event or link lists are skipped. Counts are written as dropped counts, meaning totals
	 * minus the entries actually carried.
	 */
	public Span toSpanProto(SpanData spanData) {
		Span.Builder spanProtoBuilder = new Span.Builder();
		spanProtoBuilder.z(spanData.h());
		spanProtoBuilder.r(spanData.m());
		if (spanData.q() != null) {
			for (EventData eventData : spanData.q()) {
				spanProtoBuilder.o.add(toEventProto(eventData));
			}
		}
		if (spanData.n() != null) {
			for (LinkData linkData : spanData.n()) {
				spanProtoBuilder.q.add(toLinkProto(linkData));
			}
		}
		spanProtoBuilder.B(idEncoder.stringToProto(spanData.k()));
		spanProtoBuilder.y(idEncoder.stringToProto(spanData.j()));
		spanProtoBuilder.t(spanData.b().f().d());
		spanProtoBuilder.x(idEncoder.stringToProto(spanData.p()));
		spanProtoBuilder.w(spanData.getName());
		spanProtoBuilder.u(toSpanKindProto(spanData.getKind()));
		spanProtoBuilder.A(fromStatusModel(spanData.i()));
		copyCounts(spanData, spanProtoBuilder);
		return spanProtoBuilder.c();
	}

	public SpanData toSpanModel(Span spanProto, Resource resource, InstrumentationScopeInfo scope) {
		SpanDataImpl.Builder spanData = SpanDataImpl.builder();
		spanData.l(spanProto.i0);
		spanData.c(spanProto.j0);
		spanData.d(toEventModels(spanProto.m0));
		spanData.g(fromLinkProtoList(spanProto.o0));
		spanData.h(spanProto.g0);
		spanData.f(fromSpanKindProto(spanProto.h0));
		Status statusProto = spanProto.q0;
		// When the proto has no status, the builder's default status is kept.
		if (statusProto != null) {
			spanData.m(toStatusModel(statusProto));
		}
		copySpanProperties(spanProto, spanData, resource, scope);
		return spanData.a();
	}

	/**
	 * A null list counts as empty, so the dropped count equals the recorded total.
	 */
	public static int sizeOf(List<?> l) {
		if (l == null) {
			return 0;
		}
		return l.size();
	}

	public static void copyCounts(SpanData spanData, Span.Builder spanProtoBuilder) {
		spanProtoBuilder.m.addAll(convertAttributes(spanData.a()));
		// The dropped-attribute count is the total recorded minus the attributes kept; 12 recorded
		// with 10 kept gives 2.
		spanProtoBuilder.o(spanData.c() - spanData.a().size());
		spanProtoBuilder.p(spanData.o() - sizeOf(spanData.q()));
		spanProtoBuilder.q(spanData.l() - sizeOf(spanData.n()));
		spanProtoBuilder.C(toBaggageString(spanData.b().e()));
	}

	/**
	 * This reverses copyCounts by adding carried entries back to the dropped counts; 2 dropped
	 * plus 10 attributes gives a total of 12.
	 */
	public static void copySpanProperties(Span spanProto, SpanDataImpl.Builder spanData, Resource resource, InstrumentationScopeInfo scope) {
		Attributes attributes = toAttributes(spanProto.k0);
		spanData.b(attributes);
		spanData.j(resource);
		spanData.e(scope);
		String traceId = ByteStringMapper.getInstance().protoToString(spanProto.b0);
		String spanId = ByteStringMapper.getInstance().protoToString(spanProto.c0);
		TraceFlags flags = toTraceFlags(spanProto.f0);
		spanData.k(SpanContext.h(traceId, spanId, flags, toBaggage(spanProto.d0)));
		String parentSpanId = ByteStringMapper.getInstance().protoToString(spanProto.e0);
		// The parent context reuses this span's own trace ID.
		spanData.i(SpanContext.h(traceId, parentSpanId, TraceFlags.g(), TraceState.b()));
		spanData.n(spanProto.l0 + attributes.size());
		spanData.o(sum(spanProto.n0, spanProto.m0.size()));
		spanData.p(sum(spanProto.p0, spanProto.o0.size()));
	}

	public static Span.Event toEventProto(EventData eventData) {
		Span.Event.Builder eventProto = new Span.Event.Builder();
		eventProto.q(eventData.d());
		eventProto.p(eventData.getName());
		eventProto.o(eventData.h());
		copyEvents(eventData, eventProto);
		return eventProto.c();
	}

	public static void copyEvents(EventData eventData, Span.Event.Builder eventProtoBuilder) {
		Attributes attributes = eventData.a();
		List<KeyValue> protoAttributes = convertAttributes(attributes);
		eventProtoBuilder.f.addAll(protoAttributes);
	}

	public static Span.Link toLinkProto(LinkData linkData) {
		Span.Link.Builder linkProto = new Span.Link.Builder();
		SpanContext spanContext = linkData.b();
		linkProto.r(ByteStringMapper.getInstance().stringToProto(spanContext.k()));
		linkProto.q(ByteStringMapper.getInstance().stringToProto(spanContext.j()));
		linkProto.i = ProtobufTools.toUnsignedInt(spanContext.f().d());
		linkProto.g.addAll(convertAttributes(linkData.a()));
		linkProto.o(linkData.c() - linkData.a().size());
		linkProto.s(toBaggageString(spanContext.e()));
		return linkProto.c();
	}

	/**
	 * Any constant not listed throws, so new enum constants must be mapped here. A null kind
	 * throws NullPointerException from the switch.
	 */
	public static Span.SpanKind toSpanKindProto(SpanKind kind) {
		switch (kind) {
			case INTERNAL:
				return Span.SpanKind.SPAN_KIND_INTERNAL;
			case SERVER:
				return Span.SpanKind.SPAN_KIND_SERVER;
			case CLIENT:
				return Span.SpanKind.SPAN_KIND_CLIENT;
			case PRODUCER:
				return Span.SpanKind.SPAN_KIND_PRODUCER;
			case CONSUMER:
				return Span.SpanKind.SPAN_KIND_CONSUMER;
		}
		throw new IllegalArgumentException("Unexpected enum constant: " + kind);
	}

	/**
	 * Any proto constant not listed throws IllegalArgumentException.
	 */
	public static SpanKind fromSpanKindProto(Span.SpanKind kind) {
		switch (kind) {
			case SPAN_KIND_INTERNAL:
				return SpanKind.INTERNAL;
			case SPAN_KIND_SERVER:
				return SpanKind.SERVER;
			case SPAN_KIND_CLIENT:
				return SpanKind.CLIENT;
			case SPAN_KIND_PRODUCER:
				return SpanKind.PRODUCER;
			case SPAN_KIND_CONSUMER:
				return SpanKind.CONSUMER;
		}
		throw new IllegalArgumentException("Unexpected enum constant: " + kind);
	}

	public static Status fromStatusModel(StatusData statusData) {
		Status.Builder status = new Status.Builder();
		status.o(statusData.getDescription());
		status.n(toStatusProto(statusData.getStatusCode()));
		return status.c();
	}

	public static Status.StatusCode toStatusProto(StatusCode statusCode) {
		switch (statusCode) {
			case UNSET:
				return Status.StatusCode.STATUS_CODE_UNSET;
			case OK:
				return Status.StatusCode.STATUS_CODE_OK;
			case ERROR:
				return Status.StatusCode.STATUS_CODE_ERROR;
		}
		throw new IllegalArgumentException("Unexpected enum constant: " + statusCode);
	}

	public static StatusData toStatusModel(Status statusProto) {
		return StatusData.f(toStatus(statusProto.c0), statusProto.b0);
	}

	public static StatusCode toStatus(Status.StatusCode statusCodeProto) {
		switch (statusCodeProto) {
			case STATUS_CODE_UNSET:
				return StatusCode.UNSET;
			case STATUS_CODE_OK:
				return StatusCode.OK;
			case STATUS_CODE_ERROR:
				return StatusCode.ERROR;
		}
		throw new IllegalArgumentException("Unexpected enum constant: " + statusCodeProto);
	}

	/**
	 * The events list must not be null; its size only pre-sizes the result.
	 */
	public static List<EventData> toEventModels(List<Span.Event> events) {
		List<EventData> result = new ArrayList<>(events.size());
		for (Span.Event eventProto : events) {
			result.add(fromEventProto(eventProto));
		}
		return result;
	}

	public static EventData fromEventProto(Span.Event eventProto) {
		Attributes attributeMap = toAttributes(eventProto.d0);
		// The last argument is the total attribute count, kept plus dropped.
		return EventData.f(eventProto.b0, eventProto.c0, attributeMap, attributeMap.size() + eventProto.e0);
	}

	public static List<LinkData> fromLinkProtoList(List<Span.Link> linkProtos) {
		List<LinkData> result = new ArrayList<>(linkProtos.size());
		for (Span.Link linkProto : linkProtos) {
			result.add(fromLinkProto(linkProto));
		}
		return result;
	}

	public static LinkData fromLinkProto(Span.Link proto) {
		Attributes attributeMap = toAttributes(proto.e0);
		return LinkData
			.d(
				SpanContext
					.h(
						ByteStringMapper.getInstance().protoToString(proto.b0),
						ByteStringMapper.getInstance().protoToString(proto.c0),
						toTraceFlags(proto.g0),
						toBaggage(proto.d0)),
				attributeMap,
				proto.f0 + attributeMap.size());
	}

	/**
	 * This is plain int addition and wraps on overflow.
	 */
	public static int sum(int x, int y) {
		return x + y;
	}

	public static List<KeyValue> convertAttributes(Attributes attributes) {
		return AttributesMapper.getInstance().attributesToProto(attributes);
	}

	public static Attributes toAttributes(List<KeyValue> attributes) {
		return AttributesMapper.getInstance().protoToAttributes(attributes);
	}

	public static TraceState toBaggage(@Nullable String baggage) {
		// Null and empty strings both map to TraceState.b().
		if (baggage == null || baggage.isEmpty()) {
			return TraceState.b();
		}
		return W3CTraceContextEncoding.decodeTraceState(baggage);
	}

	public static String toBaggageString(TraceState baggage) {
		// Empty baggage is written as an empty string, which toBaggage reads back through its
		// empty check.
		if (!baggage.isEmpty()) {
			return W3CTraceContextEncoding.encodeTraceState(baggage);
		}
		return "";
	}

	/**
	 * Only the low 8 bits are kept; 0x101 becomes 0x01.
	 */
	public static TraceFlags toTraceFlags(int nib) {
		return TraceFlags.f((byte) (0xffL & nib));
	}
}
