/*
 * Converts a single span between the OpenTelemetry SpanData model and the disk-buffering Span
 * protobuf, including its events, links, status, kind, trace state and attribute counts.
 * toSpanProto() and toSpanModel() are the entry points, and the static helpers each handle one
 * field type in both directions. Counts are stored as dropped = total - kept on the way out and
 * restored as total = dropped + kept on the way in. Resource and scope are not part of the Span
 * proto, so toSpanModel() takes them as arguments. Ids go through ByteStringMapper, and trace
 * state goes through the W3C tracestate text form.
 */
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
	/**
	 * Shared instance; the only instance field is the id encoder.
	 */
	public static final SpanProtoConverter INSTANCE = new SpanProtoConverter();

	public static SpanProtoConverter getInstance() {
		return INSTANCE;
	}

	public final ByteStringMapper idEncoder = ByteStringMapper.getInstance();

	/**
	 * A null events or links list is skipped, which leaves the proto list empty. Ids are encoded
	 * from their string form through idEncoder.
	 */
	public Span toSpanProto(SpanData spanData) {
		Span.Builder spanProtoBuilder = new Span.Builder();
		spanProtoBuilder.start_time_unix_nano(spanData.getStartEpochNanos());
		spanProtoBuilder.end_time_unix_nano(spanData.getEndEpochNanos());
		if (spanData.getEvents() != null) {
			for (EventData eventData : spanData.getEvents()) {
				spanProtoBuilder.events.add(toEventProto(eventData));
			}
		}
		if (spanData.getLinks() != null) {
			for (LinkData linkData : spanData.getLinks()) {
				spanProtoBuilder.links.add(toLinkProto(linkData));
			}
		}
		spanProtoBuilder.trace_id(idEncoder.stringToProto(spanData.getTraceId()));
		spanProtoBuilder.span_id(idEncoder.stringToProto(spanData.getSpanId()));
		// Trace flags come from the span's own context, not from the parent's.
		spanProtoBuilder.flags(spanData.getSpanContext().getTraceFlags().asByte());
		// Only the parent span id is written; the parent's flags and trace state are not stored.
		spanProtoBuilder.parent_span_id(idEncoder.stringToProto(spanData.getParentSpanId()));
		spanProtoBuilder.name(spanData.getName());
		spanProtoBuilder.kind(toSpanKindProto(spanData.getKind()));
		spanProtoBuilder.status(fromStatusModel(spanData.getStatus()));
		copyCounts(spanData, spanProtoBuilder);
		return spanProtoBuilder.build();
	}

	/**
	 * The events and links lists are read directly, so they must not be null. setStatus is skipped
	 * when the proto has no status.
	 */
	public SpanData toSpanModel(Span spanProto, Resource resource, InstrumentationScopeInfo scope) {
		SpanDataImpl.Builder spanData = SpanDataImpl.builder();
		spanData.setStartEpochNanos(spanProto.start_time_unix_nano);
		spanData.setEndEpochNanos(spanProto.end_time_unix_nano);
		spanData.setEvents(toEventModels(spanProto.events));
		spanData.setLinks(fromLinkProtoList(spanProto.links));
		spanData.setName(spanProto.name);
		spanData.setKind(fromSpanKindProto(spanProto.kind));
		Status statusProto = spanProto.status;
		if (statusProto != null) {
			spanData.setStatus(toStatusModel(statusProto));
		}
		copySpanProperties(spanProto, spanData, resource, scope);
		return spanData.build();
	}

	/**
	 * Null-tolerant size, so a span with null event or link lists counts zero kept items.
	 */
	public static int sizeOf(List<?> l) {
		if (l == null) {
			return 0;
		}
		return l.size();
	}

	/**
	 * Example: 12 recorded attributes with 10 kept give dropped_attributes_count 2, and the same
	 * subtraction is used for events and links. An empty trace state is written as an empty
	 * string.
	 */
	public static void copyCounts(SpanData spanData, Span.Builder spanProtoBuilder) {
		spanProtoBuilder.attributes.addAll(convertAttributes(spanData.getAttributes()));
		spanProtoBuilder.dropped_attributes_count(spanData.getTotalAttributeCount() - spanData.getAttributes().size());
		spanProtoBuilder.dropped_events_count(spanData.getTotalRecordedEvents() - sizeOf(spanData.getEvents()));
		spanProtoBuilder.dropped_links_count(spanData.getTotalRecordedLinks() - sizeOf(spanData.getLinks()));
		spanProtoBuilder.trace_state(toBaggageString(spanData.getSpanContext().getTraceState()));
	}

	/**
	 * Inverse of copyCounts: 3 dropped events and 5 stored events give 8 recorded events. The
	 * parent context reuses the span's trace id and is built with sampled flags and the default
	 * trace state, because only the parent span id is stored.
	 */
	public static void copySpanProperties(Span spanProto, SpanDataImpl.Builder spanData, Resource resource, InstrumentationScopeInfo scope) {
		Attributes attributes = toAttributes(spanProto.attributes);
		spanData.setAttributes(attributes);
		spanData.setResource(resource);
		spanData.setInstrumentationScopeInfo(scope);
		String traceId = ByteStringMapper.getInstance().protoToString(spanProto.trace_id);
		String spanId = ByteStringMapper.getInstance().protoToString(spanProto.span_id);
		TraceFlags flags = toTraceFlags(spanProto.flags);
		spanData.setSpanContext(SpanContext.create(traceId, spanId, flags, toBaggage(spanProto.trace_state)));
		String parentSpanId = ByteStringMapper.getInstance().protoToString(spanProto.parent_span_id);
		spanData.setParentSpanContext(SpanContext.create(traceId, parentSpanId, TraceFlags.getSampled(), TraceState.getDefault()));
		spanData.setTotalAttributeCount(spanProto.dropped_attributes_count + attributes.size());
		spanData.setTotalRecordedEvents(sum(spanProto.dropped_events_count, spanProto.events.size()));
		spanData.setTotalRecordedLinks(sum(spanProto.dropped_links_count, spanProto.links.size()));
	}

	/**
	 * The event's dropped attribute count is copied as given, not derived from the kept
	 * attributes.
	 */
	public static Span.Event toEventProto(EventData eventData) {
		Span.Event.Builder eventProto = new Span.Event.Builder();
		eventProto.time_unix_nano(eventData.getEpochNanos());
		eventProto.name(eventData.getName());
		eventProto.dropped_attributes_count(eventData.getDroppedAttributesCount());
		copyEvents(eventData, eventProto);
		return eventProto.build();
	}

	public static void copyEvents(EventData eventData, Span.Event.Builder eventProtoBuilder) {
		Attributes attributes = eventData.getAttributes();
		List<KeyValue> protoAttributes = convertAttributes(attributes);
		eventProtoBuilder.attributes.addAll(protoAttributes);
	}

	/**
	 * Builds the link from its own context's ids, flags and trace state. The dropped attribute
	 * count is total minus kept, as for spans.
	 */
	public static Span.Link toLinkProto(LinkData linkData) {
		Span.Link.Builder linkProto = new Span.Link.Builder();
		SpanContext spanContext = linkData.getSpanContext();
		linkProto.trace_id(ByteStringMapper.getInstance().stringToProto(spanContext.getTraceId()));
		linkProto.span_id(ByteStringMapper.getInstance().stringToProto(spanContext.getSpanId()));
		linkProto.flags = ProtobufTools.toUnsignedInt(spanContext.getTraceFlags().asByte());
		linkProto.attributes.addAll(convertAttributes(linkData.getAttributes()));
		linkProto.dropped_attributes_count(linkData.getTotalAttributeCount() - linkData.getAttributes().size());
		linkProto.trace_state(toBaggageString(spanContext.getTraceState()));
		return linkProto.build();
	}

	/**
	 * Maps each API span kind to the proto constant of the same meaning; any constant not listed
	 * reaches the throw.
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
	 * No default kind is chosen: any proto value outside the five listed throws
	 * IllegalArgumentException.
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

	/**
	 * The description becomes the proto message, and the code is mapped through toStatusProto.
	 */
	public static Status fromStatusModel(StatusData statusData) {
		Status.Builder status = new Status.Builder();
		status.message(statusData.getDescription());
		status.code(toStatusProto(statusData.getStatusCode()));
		return status.build();
	}

	/**
	 * Unlisted codes throw instead of mapping to UNSET.
	 */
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

	/**
	 * Reverse of fromStatusModel; an unlisted proto code throws from toStatus.
	 */
	public static StatusData toStatusModel(Status statusProto) {
		return StatusData.create(toStatus(statusProto.code), statusProto.message);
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
	 * The output keeps the input order and is presized to its length.
	 */
	public static List<EventData> toEventModels(List<Span.Event> events) {
		List<EventData> result = new ArrayList<>(events.size());
		for (Span.Event eventProto : events) {
			result.add(fromEventProto(eventProto));
		}
		return result;
	}

	/**
	 * The total attribute count is rebuilt as kept plus dropped, so 4 kept and 1 dropped give 5.
	 */
	public static EventData fromEventProto(Span.Event eventProto) {
		Attributes attributeMap = toAttributes(eventProto.attributes);
		return EventData.create(eventProto.time_unix_nano, eventProto.name, attributeMap, attributeMap.size() + eventProto.dropped_attributes_count);
	}

	public static List<LinkData> fromLinkProtoList(List<Span.Link> linkProtos) {
		List<LinkData> result = new ArrayList<>(linkProtos.size());
		for (Span.Link linkProto : linkProtos) {
			result.add(fromLinkProto(linkProto));
		}
		return result;
	}

	/**
	 * Rebuilds the link's span context from the stored ids, flags and trace state. Total
	 * attributes are kept plus dropped, as for events.
	 */
	public static LinkData fromLinkProto(Span.Link proto) {
		Attributes attributeMap = toAttributes(proto.attributes);
		return LinkData
			.create(
				SpanContext
					.create(
						ByteStringMapper.getInstance().protoToString(proto.trace_id),
						ByteStringMapper.getInstance().protoToString(proto.span_id),
						toTraceFlags(proto.flags),
						toBaggage(proto.trace_state)),
				attributeMap,
				proto.dropped_attributes_count + attributeMap.size());
	}

	/**
	 * Plain int addition; results beyond Integer.MAX_VALUE wrap around.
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
		// Null and empty strings both map to TraceState.getDefault().
		if (baggage == null || baggage.isEmpty()) {
			return TraceState.getDefault();
		}
		// Non-empty text is parsed as a W3C tracestate header value.
		return W3CTraceContextEncoding.decodeTraceState(baggage);
	}

	/**
	 * An empty trace state becomes an empty string, which toBaggage turns back into the default,
	 * so the round trip keeps it unchanged.
	 */
	public static String toBaggageString(TraceState baggage) {
		if (!baggage.isEmpty()) {
			return W3CTraceContextEncoding.encodeTraceState(baggage);
		}
		return "";
	}

	/**
	 * Keeps only the low eight bits: 0x101 becomes 0x01, and 0xFF becomes the byte -1, which
	 * TraceFlags reads as ff.
	 */
	public static TraceFlags toTraceFlags(int nib) {
		return TraceFlags.fromByte((byte) (0xffL & nib));
	}
}
