package app.tracing.convert;

import dk.m_2;

import fj.h_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import ph.a_2;
import ph.e_2;

import xg.d_2;

/**
 * This holds no state, so the single INSTANCE is shared.
 */
public final class SpanBatchConverter
        extends d_2<m_2, ph.c_2, e_2, a_2, ph.b_2> {

    public static final SpanBatchConverter INSTANCE = new SpanBatchConverter();

    /**
     * Adds one resource entry holding one scope entry per map key, each carrying that scope's
     * spans. Output order follows the map's iteration order.
     */
    private void addResourceSpans(List<a_2> resourceSpans, bk.c_2 traceResource, Map<h_2, List<ph.c_2>> scopeSortedSpans) {
        a_2.a_3 resourceSpanBuilder = buildResourceBuilder(traceResource);
        for (Map.Entry<h_2, List<ph.c_2>> entry : scopeSortedSpans.entrySet()) {
            ph.b_2.a_2 scopeSpanBuilder = buildScopeBuilder(entry.getKey());
            scopeSpanBuilder.e.addAll(entry.getValue());
            resourceSpanBuilder.e.add(scopeSpanBuilder.c());
        }
        resourceSpans.add(resourceSpanBuilder.c());
    }

    /** Returns the static instance of this {@link SpanBatchConverter}. */
    public static SpanBatchConverter getInstance() {
        return INSTANCE;
    }

    @Override
    public h_2 f(m_2 item) {
        return item.d();
    }

    @Override
    public List<a_2> g(e_2 message) {
        return message.b0;
    }

    @Override
    public bk.c_2 h(a_2 batch) {
        return p(batch.b0, batch.d0);
    }

    @Override
    public bk.c_2 i(m_2 item) {
        return item.e();
    }

    @Override
    public List<ph.b_2> j(a_2 scope) {
        return scope.c0;
    }

    @Override
    public List<ph.c_2> k(ph.b_2 spans) {
        return spans.c0;
    }

    @Override
    public m_2 q(ph.c_2 proto, bk.c_2 resource, h_2 scope) {
        // Per-span conversion in both directions is delegated to SpanProtoConverter.
        return SpanProtoConverter.getInstance().toSpanModel(proto, resource, scope);
    }

    @Override
    public ph.c_2 s(m_2 item) {
        return SpanProtoConverter.getInstance().toSpanProto(item);
    }

    @Override
    public e_2 c(Map<bk.c_2, Map<h_2, List<ph.c_2>>> sortedItems) {
        List<a_2> resourceSpans = new ArrayList<>();
        // Each resource in sortedItems becomes exactly one entry in the message, in the map's
        // iteration order.
        sortedItems.forEach((traceResource, scopeSortedSpans) -> addResourceSpans(resourceSpans, traceResource, scopeSortedSpans));
        return new e_2.a_2().n(resourceSpans).c();
    }

    public final a_2.a_3 buildResourceBuilder(bk.c_2 resource) {
        a_2.a_3 builder = new a_2.a_3().n(r(resource));
        // The optional field is set only when present; otherwise the builder default is kept.
        if (resource.j() != null) {
            builder.o(resource.j());
        }
        return builder;
    }

    public final ph.b_2.a_2 buildScopeBuilder(h_2 scope) {
        ph.b_2.a_2 builder = new ph.b_2.a_2().o(l(scope));
        // The optional field is set only when present.
        if (scope.h() != null) {
            builder.n(scope.h());
        }
        return builder;
    }

    @Override
    public h_2 e(ph.b_2 batch) {
        return o(batch.b0, batch.d0);
    }
}
