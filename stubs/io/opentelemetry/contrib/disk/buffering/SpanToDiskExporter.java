// Stand-in for OpenTelemetry's disk-buffering io.opentelemetry.contrib.disk.buffering.SpanToDiskExporter
// (opentelemetry-disk-buffering is not served by the Maven registry here): writes each exported
// batch to a file under the storage root (SpanStore) for SpanFromDiskExporter to send later.
package io.opentelemetry.contrib.disk.buffering;

import io.opentelemetry.contrib.disk.buffering.config.StorageConfiguration;
import io.opentelemetry.sdk.common.CompletableResultCode;
import io.opentelemetry.sdk.trace.data.SpanData;
import io.opentelemetry.sdk.trace.export.SpanExporter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;

public class SpanToDiskExporter implements SpanExporter {

    private final SpanStore store;

    private SpanToDiskExporter(SpanStore store) {
        this.store = store;
    }

    public static SpanToDiskExporter create(SpanExporter delegate, StorageConfiguration config) throws IOException {
        return new SpanToDiskExporter(SpanStore.of(config));
    }

    @Override
    public CompletableResultCode export(Collection<SpanData> spans) {
        if (!spans.isEmpty()) {
            try {
                store.add(spans);
            } catch (IOException e) {
                return CompletableResultCode.ofFailure();
            }
        }
        return CompletableResultCode.ofSuccess();
    }

    @Override
    public CompletableResultCode flush() {
        return CompletableResultCode.ofSuccess();
    }

    @Override
    public CompletableResultCode shutdown() {
        return CompletableResultCode.ofSuccess();
    }
}
