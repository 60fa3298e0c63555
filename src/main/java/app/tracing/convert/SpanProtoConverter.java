package app.tracing.convert;

import dk.f_2;
import dk.l_2;
import dk.n_2;

import fj.h_2;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import lh.d_2;

import mg.m_2;
import mg.p_2;
import mg.q_2;
import mg.r_2;
import mg.t_2;

import xg.e_2;

/**
 * Converts span data to and from its protobuf form.
 */
public final class SpanProtoConverter {
	public static final SpanProtoConverter INSTANCE = new SpanProtoConverter();

	public static SpanProtoConverter getInstance() {
		return INSTANCE;
	}

	public final e_2 idEncoder = e_2.a();

	/**
	 * Null event or link lists are skipped. Counts are written as dropped counts, meaning totals
	 * minus the entries actually carried.
	 */
	public ph.c_2 toSpanProto(dk.m_2 spanData) {
		ph.c_2.a_2 spanProtoBuilder = new ph.c_2.a_2();
		spanProtoBuilder.z(spanData.h());
		spanProtoBuilder.r(spanData.m());
		if (spanData.q() != null) {
			for (f_2 eventData : spanData.q()) {
				spanProtoBuilder.o.add(toEventProto(eventData));
			}
		}
		if (spanData.n() != null) {
			for (l_2 linkData : spanData.n()) {
				spanProtoBuilder.q.add(toLinkProto(linkData));
			}
		}
		spanProtoBuilder.B(idEncoder.c(spanData.k()));
		spanProtoBuilder.y(idEncoder.c(spanData.j()));
		spanProtoBuilder.t(spanData.b().f().d());
		spanProtoBuilder.x(idEncoder.c(spanData.p()));
		spanProtoBuilder.w(spanData.getName());
		spanProtoBuilder.u(toSpanKindProto(spanData.getKind()));
		spanProtoBuilder.A(fromStatusModel(spanData.i()));
		copyCounts(spanData, spanProtoBuilder);
		return spanProtoBuilder.c();
	}

	public dk.m_2 toSpanModel(ph.c_2 spanProto, bk.c_2 resource, h_2 scope) {
		ch.b_2.a_2 spanData = ch.b_2.f();
		spanData.l(spanProto.i0);
		spanData.c(spanProto.j0);
		spanData.d(toEventModels(spanProto.m0));
		spanData.g(fromLinkProtoList(spanProto.o0));
		spanData.h(spanProto.g0);
		spanData.f(fromSpanKindProto(spanProto.h0));
		ph.d_2 statusProto = spanProto.q0;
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

	public static void copyCounts(dk.m_2 spanData, ph.c_2.a_2 spanProtoBuilder) {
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
	public static void copySpanProperties(ph.c_2 spanProto, ch.b_2.a_2 spanData, bk.c_2 resource, h_2 scope) {
		ig.h_2 attributes = toAttributes(spanProto.k0);
		spanData.b(attributes);
		spanData.j(resource);
		spanData.e(scope);
		String traceId = e_2.a().b(spanProto.b0);
		String spanId = e_2.a().b(spanProto.c0);
		r_2 flags = toTraceFlags(spanProto.f0);
		spanData.k(m_2.h(traceId, spanId, flags, toBaggage(spanProto.d0)));
		String parentSpanId = e_2.a().b(spanProto.e0);
		// The parent context reuses this span's own trace ID.
		spanData.i(m_2.h(traceId, parentSpanId, r_2.g(), t_2.b()));
		spanData.n(spanProto.l0 + attributes.size());
		spanData.o(sum(spanProto.n0, spanProto.m0.size()));
		spanData.p(sum(spanProto.p0, spanProto.o0.size()));
	}

	public static ph.c_2.b_2 toEventProto(f_2 eventData) {
		ph.c_2.b_2.a_2 eventProto = new ph.c_2.b_2.a_2();
		eventProto.q(eventData.d());
		eventProto.p(eventData.getName());
		eventProto.o(eventData.h());
		copyEvents(eventData, eventProto);
		return eventProto.c();
	}

	public static void copyEvents(f_2 eventData, ph.c_2.b_2.a_2 eventProtoBuilder) {
		ig.h_2 attributes = eventData.a();
		List<d_2> protoAttributes = convertAttributes(attributes);
		eventProtoBuilder.f.addAll(protoAttributes);
	}

	public static ph.c_2.c_3 toLinkProto(l_2 linkData) {
		ph.c_2.c_3.a_2 linkProto = new ph.c_2.c_3.a_2();
		m_2 spanContext = linkData.b();
		linkProto.r(e_2.a().c(spanContext.k()));
		linkProto.q(e_2.a().c(spanContext.j()));
		linkProto.i = kh.b_2.b(spanContext.f().d());
		linkProto.g.addAll(convertAttributes(linkData.a()));
		linkProto.o(linkData.c() - linkData.a().size());
		linkProto.s(toBaggageString(spanContext.e()));
		return linkProto.c();
	}

	/**
	 * Any constant not listed throws, so new enum constants must be mapped here. A null kind
	 * throws NullPointerException from the switch.
	 */
	public static ph.c_2.e_2 toSpanKindProto(p_2 kind) {
		switch (kind) {
			case INTERNAL:
				return ph.c_2.e_2.SPAN_KIND_INTERNAL;
			case SERVER:
				return ph.c_2.e_2.SPAN_KIND_SERVER;
			case CLIENT:
				return ph.c_2.e_2.SPAN_KIND_CLIENT;
			case PRODUCER:
				return ph.c_2.e_2.SPAN_KIND_PRODUCER;
			case CONSUMER:
				return ph.c_2.e_2.SPAN_KIND_CONSUMER;
		}
		throw new IllegalArgumentException("Unexpected enum constant: " + kind);
	}

	/**
	 * Any proto constant not listed throws IllegalArgumentException.
	 */
	public static p_2 fromSpanKindProto(ph.c_2.e_2 kind) {
		switch (kind) {
			case SPAN_KIND_INTERNAL:
				return p_2.INTERNAL;
			case SPAN_KIND_SERVER:
				return p_2.SERVER;
			case SPAN_KIND_CLIENT:
				return p_2.CLIENT;
			case SPAN_KIND_PRODUCER:
				return p_2.PRODUCER;
			case SPAN_KIND_CONSUMER:
				return p_2.CONSUMER;
		}
		throw new IllegalArgumentException("Unexpected enum constant: " + kind);
	}

	public static ph.d_2 fromStatusModel(n_2 statusData) {
		ph.d_2.a_2 status = new ph.d_2.a_2();
		status.o(statusData.getDescription());
		status.n(toStatusProto(statusData.getStatusCode()));
		return status.c();
	}

	public static ph.d_2.c_2 toStatusProto(q_2 statusCode) {
		switch (statusCode) {
			case UNSET:
				return ph.d_2.c_2.STATUS_CODE_UNSET;
			case OK:
				return ph.d_2.c_2.STATUS_CODE_OK;
			case ERROR:
				return ph.d_2.c_2.STATUS_CODE_ERROR;
		}
		throw new IllegalArgumentException("Unexpected enum constant: " + statusCode);
	}

	public static n_2 toStatusModel(ph.d_2 statusProto) {
		return n_2.f(toStatus(statusProto.c0), statusProto.b0);
	}

	public static q_2 toStatus(ph.d_2.c_2 statusCodeProto) {
		switch (statusCodeProto) {
			case STATUS_CODE_UNSET:
				return q_2.UNSET;
			case STATUS_CODE_OK:
				return q_2.OK;
			case STATUS_CODE_ERROR:
				return q_2.ERROR;
		}
		throw new IllegalArgumentException("Unexpected enum constant: " + statusCodeProto);
	}

	/**
	 * The events list must not be null; its size only pre-sizes the result.
	 */
	public static List<f_2> toEventModels(List<ph.c_2.b_2> events) {
		List<f_2> result = new ArrayList<>(events.size());
		for (ph.c_2.b_2 eventProto : events) {
			result.add(fromEventProto(eventProto));
		}
		return result;
	}

	public static f_2 fromEventProto(ph.c_2.b_2 eventProto) {
		ig.h_2 attributeMap = toAttributes(eventProto.d0);
		// The last argument is the total attribute count, kept plus dropped.
		return f_2.f(eventProto.b0, eventProto.c0, attributeMap, attributeMap.size() + eventProto.e0);
	}

	public static List<l_2> fromLinkProtoList(List<ph.c_2.c_3> linkProtos) {
		List<l_2> result = new ArrayList<>(linkProtos.size());
		for (ph.c_2.c_3 linkProto : linkProtos) {
			result.add(fromLinkProto(linkProto));
		}
		return result;
	}

	public static l_2 fromLinkProto(ph.c_2.c_3 proto) {
		ig.h_2 attributeMap = toAttributes(proto.e0);
		return l_2
			.d(
				m_2
					.h(
						e_2.a().b(proto.b0),
						e_2.a().b(proto.c0),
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

	public static List<d_2> convertAttributes(ig.h_2 attributes) {
		return xg.b_2.t().o(attributes);
	}

	public static ig.h_2 toAttributes(List<d_2> attributes) {
		return xg.b_2.t().x(attributes);
	}

	public static t_2 toBaggage(@Nullable String baggage) {
		// Null and empty strings both map to t_2.b().
		if (baggage == null || baggage.isEmpty()) {
			return t_2.b();
		}
		return og.b_2.b(baggage);
	}

	public static String toBaggageString(t_2 baggage) {
		// Empty baggage is written as an empty string, which toBaggage reads back through its
		// empty check.
		if (!baggage.isEmpty()) {
			return og.b_2.c(baggage);
		}
		return "";
	}

	/**
	 * Only the low 8 bits are kept; 0x101 becomes 0x01.
	 */
	public static r_2 toTraceFlags(int nib) {
		return r_2.f((byte) (0xffL & nib));
	}
}
