// Stand-in for OpenTelemetry's disk-buffering io.opentelemetry.contrib.disk.buffering.SpanFromDiskExporter
// (opentelemetry-disk-buffering is not served by the Maven registry here): reads the span files
// under the storage root (SpanStore), oldest first, and sends them to the real exporter; a file
// whose export fails stays stored.
package io.opentelemetry.contrib.disk.buffering;

import io.opentelemetry.contrib.disk.buffering.config.StorageConfiguration;
import io.opentelemetry.sdk.common.CompletableResultCode;
import io.opentelemetry.sdk.trace.data.SpanData;
import io.opentelemetry.sdk.trace.export.SpanExporter;

import java.io.IOException;
import java.util.Collection;
import java.util.concurrent.TimeUnit;

public class SpanFromDiskExporter {

    private final SpanExporter delegate;
    private final SpanStore store;

    private SpanFromDiskExporter(SpanExporter delegate, SpanStore store) {
        this.delegate = delegate;
        this.store = store;
    }

    public static SpanFromDiskExporter create(SpanExporter delegate, StorageConfiguration config) throws IOException {
        return new SpanFromDiskExporter(delegate, SpanStore.of(config));
    }

    /**
     * true when a stored batch was there and went out within the timeout.
     */
    public boolean exportStoredBatch(long timeout, TimeUnit unit) throws IOException {
        return store.readOldest(batch -> delegate.export(batch).join(timeout, unit).isSuccess());
    }

    public void shutdown() throws IOException {
        delegate.shutdown();
    }
}
