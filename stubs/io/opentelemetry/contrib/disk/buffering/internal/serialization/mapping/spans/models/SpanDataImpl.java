// Stand-in for OpenTelemetry disk-buffering's ...internal.serialization.mapping.spans.models.SpanDataImpl
// (opentelemetry-disk-buffering is not served by the Maven registry here): the SpanData read back from a stored span.
package io.opentelemetry.contrib.disk.buffering.internal.serialization.mapping.spans.models;

import io.opentelemetry.api.common.Attributes;
import io.opentelemetry.api.trace.SpanContext;
import io.opentelemetry.api.trace.SpanKind;
import io.opentelemetry.sdk.common.InstrumentationLibraryInfo;
import io.opentelemetry.sdk.common.InstrumentationScopeInfo;
import io.opentelemetry.sdk.resources.Resource;
import io.opentelemetry.sdk.trace.data.EventData;
import io.opentelemetry.sdk.trace.data.LinkData;
import io.opentelemetry.sdk.trace.data.SpanData;
import io.opentelemetry.sdk.trace.data.StatusData;

import java.util.Collections;
import java.util.List;

public final class SpanDataImpl implements SpanData {

    private final Builder b;

    // A copy, so later changes to the builder do not reach this span.
    private SpanDataImpl(Builder builder) {
        this.b = builder.copy();
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String getName() {
        return b.name;
    }

    @Override
    public SpanKind getKind() {
        return b.kind;
    }

    @Override
    public SpanContext getSpanContext() {
        return b.spanContext;
    }

    @Override
    public SpanContext getParentSpanContext() {
        return b.parentSpanContext;
    }

    @Override
    public StatusData getStatus() {
        return b.status;
    }

    @Override
    public long getStartEpochNanos() {
        return b.startEpochNanos;
    }

    @Override
    public Attributes getAttributes() {
        return b.attributes;
    }

    @Override
    public List<EventData> getEvents() {
        return b.events;
    }

    @Override
    public List<LinkData> getLinks() {
        return b.links;
    }

    @Override
    public long getEndEpochNanos() {
        return b.endEpochNanos;
    }

    // A stored span was exported, so it has ended.
    @Override
    public boolean hasEnded() {
        return true;
    }

    @Override
    public int getTotalRecordedEvents() {
        return b.totalRecordedEvents;
    }

    @Override
    public int getTotalRecordedLinks() {
        return b.totalRecordedLinks;
    }

    @Override
    public int getTotalAttributeCount() {
        return b.totalAttributeCount;
    }

    @Override
    @SuppressWarnings("deprecation")
    public InstrumentationLibraryInfo getInstrumentationLibraryInfo() {
        return InstrumentationLibraryInfo.create(b.instrumentationScopeInfo.getName(), b.instrumentationScopeInfo.getVersion());
    }

    @Override
    public InstrumentationScopeInfo getInstrumentationScopeInfo() {
        return b.instrumentationScopeInfo;
    }

    @Override
    public Resource getResource() {
        return b.resource;
    }

    /**
     * Every field starts from a default in this stub, so build() never fails on a field left
     * unset. The library's generated builder throws for a missing required property instead.
     */
    public static final class Builder {
        private String name = "";
        private SpanKind kind = SpanKind.INTERNAL;
        private SpanContext spanContext = SpanContext.getInvalid();
        private SpanContext parentSpanContext = SpanContext.getInvalid();
        private StatusData status = StatusData.unset();
        private long startEpochNanos;
        private long endEpochNanos;
        private Attributes attributes = Attributes.empty();
        private List<EventData> events = Collections.emptyList();
        private List<LinkData> links = Collections.emptyList();
        private int totalRecordedEvents;
        private int totalRecordedLinks;
        private int totalAttributeCount;
        private InstrumentationScopeInfo instrumentationScopeInfo = InstrumentationScopeInfo.empty();
        private Resource resource = Resource.empty();

        private Builder() {
        }

        public Builder setAttributes(Attributes attributes) {
            this.attributes = attributes;
            return this;
        }

        public Builder setEndEpochNanos(long endEpochNanos) {
            this.endEpochNanos = endEpochNanos;
            return this;
        }

        public Builder setEvents(List<EventData> events) {
            this.events = events;
            return this;
        }

        public Builder setInstrumentationScopeInfo(InstrumentationScopeInfo instrumentationScopeInfo) {
            this.instrumentationScopeInfo = instrumentationScopeInfo;
            return this;
        }

        public Builder setKind(SpanKind kind) {
            this.kind = kind;
            return this;
        }

        public Builder setLinks(List<LinkData> links) {
            this.links = links;
            return this;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setParentSpanContext(SpanContext parentSpanContext) {
            this.parentSpanContext = parentSpanContext;
            return this;
        }

        public Builder setResource(Resource resource) {
            this.resource = resource;
            return this;
        }

        public Builder setSpanContext(SpanContext spanContext) {
            this.spanContext = spanContext;
            return this;
        }

        public Builder setStartEpochNanos(long startEpochNanos) {
            this.startEpochNanos = startEpochNanos;
            return this;
        }

        public Builder setStatus(StatusData status) {
            this.status = status;
            return this;
        }

        public Builder setTotalAttributeCount(int totalAttributeCount) {
            this.totalAttributeCount = totalAttributeCount;
            return this;
        }

        public Builder setTotalRecordedEvents(int totalRecordedEvents) {
            this.totalRecordedEvents = totalRecordedEvents;
            return this;
        }

        public Builder setTotalRecordedLinks(int totalRecordedLinks) {
            this.totalRecordedLinks = totalRecordedLinks;
            return this;
        }

        private Builder copy() {
            return new Builder().setAttributes(attributes).setEndEpochNanos(endEpochNanos).setEvents(events)
                    .setInstrumentationScopeInfo(instrumentationScopeInfo).setKind(kind).setLinks(links).setName(name)
                    .setParentSpanContext(parentSpanContext).setResource(resource).setSpanContext(spanContext)
                    .setStartEpochNanos(startEpochNanos).setStatus(status).setTotalAttributeCount(totalAttributeCount)
                    .setTotalRecordedEvents(totalRecordedEvents).setTotalRecordedLinks(totalRecordedLinks);
        }

        public SpanDataImpl build() {
            return new SpanDataImpl(this);
        }
    }
}
