/*
 * Maps batches of OpenTelemetry SpanData to and from the disk-buffering TracesData protobuf by
 * filling in the span-specific overrides of BaseProtoSignalsDataMapper. When writing,
 * createProtoData() takes spans already grouped by resource and then by instrumentation scope. It
 * nests them as one ResourceSpans per resource, each holding one ScopeSpans per scope. When
 * reading, the getters walk from TracesData to ResourceSpans to ScopeSpans to Span, and each Span
 * is rebuilt with the resource and scope of its enclosing groups. Per-span conversion is delegated
 * to SpanProtoConverter.
 */
package app.tracing.convert;

import io.opentelemetry.sdk.trace.data.SpanData;

import io.opentelemetry.sdk.common.InstrumentationScopeInfo;
import io.opentelemetry.sdk.resources.Resource;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.opentelemetry.diskbuffering.proto.trace.v1.ResourceSpans;
import io.opentelemetry.diskbuffering.proto.trace.v1.ScopeSpans;
import io.opentelemetry.diskbuffering.proto.trace.v1.Span;
import io.opentelemetry.diskbuffering.proto.trace.v1.TracesData;

import io.opentelemetry.contrib.disk.buffering.internal.serialization.mapping.common.BaseProtoSignalsDataMapper;

public final class SpanBatchConverter
        extends BaseProtoSignalsDataMapper<SpanData, Span, TracesData, ResourceSpans, ScopeSpans> {

    /**
     * Shared instance holding no state; getInstance() returns this same object.
     */
    public static final SpanBatchConverter INSTANCE = new SpanBatchConverter();

    /**
     * Example: a resource with spans from two scopes yields one ResourceSpans holding two
     * ScopeSpans, each with its scope's span list, in map iteration order.
     */
    private void addResourceSpans(List<ResourceSpans> resourceSpans, Resource traceResource, Map<InstrumentationScopeInfo, List<Span>> scopeSortedSpans) {
        ResourceSpans.Builder resourceSpanBuilder = buildResourceBuilder(traceResource);
        for (Map.Entry<InstrumentationScopeInfo, List<Span>> entry : scopeSortedSpans.entrySet()) {
            ScopeSpans.Builder scopeSpanBuilder = buildScopeBuilder(entry.getKey());
            scopeSpanBuilder.spans.addAll(entry.getValue());
            resourceSpanBuilder.scope_spans.add(scopeSpanBuilder.build());
        }
        resourceSpans.add(resourceSpanBuilder.build());
    }

    /** Returns the static instance of this {@link SpanBatchConverter}. */
    public static SpanBatchConverter getInstance() {
        return INSTANCE;
    }

    @Override
    public InstrumentationScopeInfo getInstrumentationScopeInfo(SpanData item) {
        return item.getInstrumentationScopeInfo();
    }

    @Override
    public List<ResourceSpans> getProtoResources(TracesData message) {
        return message.resource_spans;
    }

    @Override
    public Resource getResourceFromProto(ResourceSpans batch) {
        // The resource schema URL is stored beside the resource on ResourceSpans, so both are
        // passed back together.
        return protoToResource(batch.resource, batch.schema_url);
    }

    @Override
    public Resource getResourceFromSignal(SpanData item) {
        return item.getResource();
    }

    @Override
    public List<ScopeSpans> getScopes(ResourceSpans scope) {
        return scope.scope_spans;
    }

    @Override
    public List<Span> getSignalsFromProto(ScopeSpans spans) {
        return spans.spans;
    }

    /**
     * The Span proto carries neither resource nor scope, so both come from the enclosing
     * ResourceSpans and ScopeSpans.
     */
    @Override
    public SpanData protoToSignalItem(Span proto, Resource resource, InstrumentationScopeInfo scope) {
        return SpanProtoConverter.getInstance().toSpanModel(proto, resource, scope);
    }

    @Override
    public Span signalItemToProto(SpanData item) {
        return SpanProtoConverter.getInstance().toSpanProto(item);
    }

    @Override
    public TracesData createProtoData(Map<Resource, Map<InstrumentationScopeInfo, List<Span>>> sortedItems) {
        List<ResourceSpans> resourceSpans = new ArrayList<>();
        sortedItems.forEach((traceResource, scopeSortedSpans) -> addResourceSpans(resourceSpans, traceResource, scopeSortedSpans));
        return new TracesData.Builder().resource_spans(resourceSpans).build();
    }

    /**
     * schema_url is set only when present, so a null URL leaves the proto field unset.
     */
    public final ResourceSpans.Builder buildResourceBuilder(Resource resource) {
        ResourceSpans.Builder builder = new ResourceSpans.Builder().resource(resourceToProto(resource));
        if (resource.getSchemaUrl() != null) {
            builder.schema_url(resource.getSchemaUrl());
        }
        return builder;
    }

    public final ScopeSpans.Builder buildScopeBuilder(InstrumentationScopeInfo scope) {
        ScopeSpans.Builder builder = new ScopeSpans.Builder().scope(instrumentationScopeToProto(scope));
        if (scope.getSchemaUrl() != null) {
            builder.schema_url(scope.getSchemaUrl());
        }
        return builder;
    }

    @Override
    public InstrumentationScopeInfo getInstrumentationScopeFromProto(ScopeSpans batch) {
        // Pairs the scope with the schema URL kept on ScopeSpans, mirroring buildScopeBuilder.
        return protoToInstrumentationScopeInfo(batch.scope, batch.schema_url);
    }
}
