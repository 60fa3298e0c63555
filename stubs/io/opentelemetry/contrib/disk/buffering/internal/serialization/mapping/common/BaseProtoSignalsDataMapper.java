// Stand-in for OpenTelemetry disk-buffering's ...internal.serialization.mapping.common.BaseProtoSignalsDataMapper
// (opentelemetry-disk-buffering is not served by the Maven registry here): the hooks a signal mapper fills in, and the
// resource and instrumentation scope conversions it shares.
package io.opentelemetry.contrib.disk.buffering.internal.serialization.mapping.common;

import io.opentelemetry.diskbuffering.proto.common.v1.InstrumentationScope;
import io.opentelemetry.sdk.common.InstrumentationScopeInfo;
import io.opentelemetry.sdk.common.InstrumentationScopeInfoBuilder;
import io.opentelemetry.sdk.resources.Resource;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

public abstract class BaseProtoSignalsDataMapper<SIGNAL_ITEM, PROTO_SIGNAL_ITEM, PROTO_DATA, PROTO_RESOURCE_ITEM, PROTO_SCOPE_ITEM> {

    /**
     * The items as one proto message, grouped by resource and then by instrumentation scope.
     */
    public PROTO_DATA toProto(Collection<SIGNAL_ITEM> sourceItems) {
        Map<Resource, Map<InstrumentationScopeInfo, List<PROTO_SIGNAL_ITEM>>> itemsByResource = new LinkedHashMap<>();
        for (SIGNAL_ITEM item : sourceItems) {
            itemsByResource.computeIfAbsent(getResourceFromSignal(item), r -> new LinkedHashMap<>())
                    .computeIfAbsent(getInstrumentationScopeInfo(item), s -> new ArrayList<>())
                    .add(signalItemToProto(item));
        }
        return createProtoData(itemsByResource);
    }

    /**
     * The items of a proto message, each with its resource and instrumentation scope.
     */
    public List<SIGNAL_ITEM> fromProto(PROTO_DATA protoData) {
        List<SIGNAL_ITEM> result = new ArrayList<>();
        for (PROTO_RESOURCE_ITEM resourceSignal : getProtoResources(protoData)) {
            Resource resource = getResourceFromProto(resourceSignal);
            for (PROTO_SCOPE_ITEM scopeSignals : getScopes(resourceSignal)) {
                InstrumentationScopeInfo scope = getInstrumentationScopeFromProto(scopeSignals);
                for (PROTO_SIGNAL_ITEM item : getSignalsFromProto(scopeSignals)) {
                    result.add(protoToSignalItem(item, resource, scope));
                }
            }
        }
        return result;
    }

    protected abstract PROTO_SIGNAL_ITEM signalItemToProto(SIGNAL_ITEM sourceData);

    protected abstract SIGNAL_ITEM protoToSignalItem(PROTO_SIGNAL_ITEM protoSignalItem, Resource resource, InstrumentationScopeInfo scopeInfo);

    protected abstract List<PROTO_RESOURCE_ITEM> getProtoResources(PROTO_DATA protoData);

    protected abstract PROTO_DATA createProtoData(Map<Resource, Map<InstrumentationScopeInfo, List<PROTO_SIGNAL_ITEM>>> itemsByResource);

    protected abstract List<PROTO_SIGNAL_ITEM> getSignalsFromProto(PROTO_SCOPE_ITEM scopeSignals);

    protected abstract InstrumentationScopeInfo getInstrumentationScopeFromProto(PROTO_SCOPE_ITEM scopeSignals);

    protected abstract List<PROTO_SCOPE_ITEM> getScopes(PROTO_RESOURCE_ITEM resourceSignal);

    protected abstract Resource getResourceFromProto(PROTO_RESOURCE_ITEM resourceSignal);

    protected abstract Resource getResourceFromSignal(SIGNAL_ITEM source);

    protected abstract InstrumentationScopeInfo getInstrumentationScopeInfo(SIGNAL_ITEM source);

    protected io.opentelemetry.diskbuffering.proto.resource.v1.Resource resourceToProto(Resource resource) {
        return new io.opentelemetry.diskbuffering.proto.resource.v1.Resource.Builder()
                .attributes(AttributesMapper.getInstance().attributesToProto(resource.getAttributes()))
                .build();
    }

    protected Resource protoToResource(io.opentelemetry.diskbuffering.proto.resource.v1.Resource protoResource, @Nullable String schemaUrl) {
        return Resource.create(AttributesMapper.getInstance().protoToAttributes(protoResource.attributes), emptyToNull(schemaUrl));
    }

    protected InstrumentationScope instrumentationScopeToProto(InstrumentationScopeInfo source) {
        InstrumentationScope.Builder builder = new InstrumentationScope.Builder().name(source.getName());
        if (source.getVersion() != null) {
            builder.version(source.getVersion());
        }
        return builder.attributes(AttributesMapper.getInstance().attributesToProto(source.getAttributes())).build();
    }

    protected InstrumentationScopeInfo protoToInstrumentationScopeInfo(InstrumentationScope scope, @Nullable String schemaUrl) {
        InstrumentationScopeInfoBuilder builder = InstrumentationScopeInfo.builder(scope.name);
        builder.setAttributes(AttributesMapper.getInstance().protoToAttributes(scope.attributes));
        if (emptyToNull(scope.version) != null) {
            builder.setVersion(scope.version);
        }
        if (emptyToNull(schemaUrl) != null) {
            builder.setSchemaUrl(schemaUrl);
        }
        return builder.build();
    }

    // Proto3 strings are never null: an unset one arrives as "".
    @Nullable
    private static String emptyToNull(@Nullable String value) {
        return value == null || value.isEmpty() ? null : value;
    }
}
