// Stand-in for a Wire-generated OTLP message that OpenTelemetry's disk-buffering ships relocated under
// io.opentelemetry.diskbuffering.proto (opentelemetry-disk-buffering is not served by the Maven registry here): a plain
// value class with the proto's field names and a builder, holding only the fields the span mappers use.
package io.opentelemetry.diskbuffering.proto.trace.v1;

import io.opentelemetry.diskbuffering.proto.common.v1.KeyValue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okio.ByteString;

/**
 * opentelemetry.proto.trace.v1.Span, with its Event, Link and SpanKind.
 */
public final class Span {

    public final ByteString trace_id;
    public final ByteString span_id;
    public final String trace_state;
    public final ByteString parent_span_id;
    public final int flags;
    public final String name;
    public final SpanKind kind;
    public final long start_time_unix_nano;
    public final long end_time_unix_nano;
    public final List<KeyValue> attributes;
    public final int dropped_attributes_count;
    public final List<Event> events;
    public final int dropped_events_count;
    public final List<Link> links;
    public final int dropped_links_count;
    public final Status status;

    /**
     * Unlike a Wire-generated message, this stub defines no equals, hashCode or ADAPTER, so two
     * spans with equal fields compare unequal and none can be encoded.
     */
    private Span(Builder builder) {
        this.trace_id = builder.trace_id;
        this.span_id = builder.span_id;
        this.trace_state = builder.trace_state;
        this.parent_span_id = builder.parent_span_id;
        this.flags = builder.flags;
        this.name = builder.name;
        this.kind = builder.kind;
        this.start_time_unix_nano = builder.start_time_unix_nano;
        this.end_time_unix_nano = builder.end_time_unix_nano;
        this.attributes = Collections.unmodifiableList(new ArrayList<>(builder.attributes));
        this.dropped_attributes_count = builder.dropped_attributes_count;
        this.events = Collections.unmodifiableList(new ArrayList<>(builder.events));
        this.dropped_events_count = builder.dropped_events_count;
        this.links = Collections.unmodifiableList(new ArrayList<>(builder.links));
        this.dropped_links_count = builder.dropped_links_count;
        this.status = builder.status;
    }

    /**
     * The OTLP SpanKind enum also has SPAN_KIND_UNSPECIFIED as its zero value, which this stub
     * leaves out.
     */
    public enum SpanKind {
        SPAN_KIND_INTERNAL,
        SPAN_KIND_SERVER,
        SPAN_KIND_CLIENT,
        SPAN_KIND_PRODUCER,
        SPAN_KIND_CONSUMER
    }

    public static final class Builder {
        public ByteString trace_id = ByteString.EMPTY;
        public ByteString span_id = ByteString.EMPTY;
        public String trace_state = "";
        public ByteString parent_span_id = ByteString.EMPTY;
        public int flags;
        public String name = "";
        /**
         * With no default, an unset kind stays null here, whereas Wire starts a proto3 enum field
         * at its zero value.
         */
        public SpanKind kind;
        public long start_time_unix_nano;
        public long end_time_unix_nano;
        /**
         * Wire's builder has setters for attributes, events and links; this stub has none, so
         * these lists are filled only through the public fields.
         */
        public List<KeyValue> attributes = new ArrayList<>();
        public int dropped_attributes_count;
        public List<Event> events = new ArrayList<>();
        public int dropped_events_count;
        public List<Link> links = new ArrayList<>();
        public int dropped_links_count;
        public Status status;

        public Builder trace_id(ByteString trace_id) {
            this.trace_id = trace_id;
            return this;
        }

        public Builder span_id(ByteString span_id) {
            this.span_id = span_id;
            return this;
        }

        public Builder trace_state(String trace_state) {
            this.trace_state = trace_state;
            return this;
        }

        public Builder parent_span_id(ByteString parent_span_id) {
            this.parent_span_id = parent_span_id;
            return this;
        }

        public Builder flags(int flags) {
            this.flags = flags;
            return this;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder kind(SpanKind kind) {
            this.kind = kind;
            return this;
        }

        public Builder start_time_unix_nano(long start_time_unix_nano) {
            this.start_time_unix_nano = start_time_unix_nano;
            return this;
        }

        public Builder end_time_unix_nano(long end_time_unix_nano) {
            this.end_time_unix_nano = end_time_unix_nano;
            return this;
        }

        public Builder dropped_attributes_count(int dropped_attributes_count) {
            this.dropped_attributes_count = dropped_attributes_count;
            return this;
        }

        public Builder dropped_events_count(int dropped_events_count) {
            this.dropped_events_count = dropped_events_count;
            return this;
        }

        public Builder dropped_links_count(int dropped_links_count) {
            this.dropped_links_count = dropped_links_count;
            return this;
        }

        public Builder status(Status status) {
            this.status = status;
            return this;
        }

        public Span build() {
            return new Span(this);
        }
    }

    /**
     * opentelemetry.proto.trace.v1.Span.Event.
     */
    public static final class Event {

        public final long time_unix_nano;
        public final String name;
        public final List<KeyValue> attributes;
        public final int dropped_attributes_count;

        private Event(Builder builder) {
            this.time_unix_nano = builder.time_unix_nano;
            this.name = builder.name;
            this.attributes = Collections.unmodifiableList(new ArrayList<>(builder.attributes));
            this.dropped_attributes_count = builder.dropped_attributes_count;
        }

        public static final class Builder {
            public long time_unix_nano;
            public String name = "";
            /**
             * No attributes setter exists here as it does in Wire's Event builder, so the list is
             * filled only through this field.
             */
            public List<KeyValue> attributes = new ArrayList<>();
            public int dropped_attributes_count;

            public Builder time_unix_nano(long time_unix_nano) {
                this.time_unix_nano = time_unix_nano;
                return this;
            }

            public Builder name(String name) {
                this.name = name;
                return this;
            }

            public Builder dropped_attributes_count(int dropped_attributes_count) {
                this.dropped_attributes_count = dropped_attributes_count;
                return this;
            }

            public Event build() {
                return new Event(this);
            }
        }
    }

    /**
     * opentelemetry.proto.trace.v1.Span.Link.
     */
    public static final class Link {

        public final ByteString trace_id;
        public final ByteString span_id;
        public final String trace_state;
        public final List<KeyValue> attributes;
        public final int dropped_attributes_count;
        public final int flags;

        private Link(Builder builder) {
            this.trace_id = builder.trace_id;
            this.span_id = builder.span_id;
            this.trace_state = builder.trace_state;
            this.attributes = Collections.unmodifiableList(new ArrayList<>(builder.attributes));
            this.dropped_attributes_count = builder.dropped_attributes_count;
            this.flags = builder.flags;
        }

        public static final class Builder {
            public ByteString trace_id = ByteString.EMPTY;
            public ByteString span_id = ByteString.EMPTY;
            public String trace_state = "";
            public List<KeyValue> attributes = new ArrayList<>();
            public int dropped_attributes_count;
            /**
             * Wire's Link builder also has attributes and flags setters, which this stub lacks, so
             * both are set only through the public fields.
             */
            public int flags;

            public Builder trace_id(ByteString trace_id) {
                this.trace_id = trace_id;
                return this;
            }

            public Builder span_id(ByteString span_id) {
                this.span_id = span_id;
                return this;
            }

            public Builder trace_state(String trace_state) {
                this.trace_state = trace_state;
                return this;
            }

            public Builder dropped_attributes_count(int dropped_attributes_count) {
                this.dropped_attributes_count = dropped_attributes_count;
                return this;
            }

            public Link build() {
                return new Link(this);
            }
        }
    }
}
