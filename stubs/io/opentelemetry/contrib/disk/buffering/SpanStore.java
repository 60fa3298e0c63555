// Part of the stand-in for OpenTelemetry's disk-buffering (opentelemetry-disk-buffering is not
// served by the Maven registry here): the batches written under one storage root, kept in memory
// for this process instead of in files, oldest first, each dropped once older than the
// configuration's maximum read age.
package io.opentelemetry.contrib.disk.buffering;

import io.opentelemetry.contrib.disk.buffering.config.StorageConfiguration;
import io.opentelemetry.sdk.trace.data.SpanData;

import java.util.ArrayDeque;
import java.util.Collection;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;

final class SpanStore {

    private static final Map<String, SpanStore> STORES = new HashMap<>();

    private final Deque<Batch> batches = new ArrayDeque<>();
    private final long maxAgeMillis;

    private SpanStore(long maxAgeMillis) {
        this.maxAgeMillis = maxAgeMillis;
    }

    static synchronized SpanStore of(StorageConfiguration configuration) {
        String key = String.valueOf(configuration.getRootDir());
        SpanStore store = STORES.get(key);
        if (store == null) {
            store = new SpanStore(configuration.getMaxFileAgeForReadMillis());
            STORES.put(key, store);
        }
        return store;
    }

    synchronized void add(Collection<SpanData> spans) {
        batches.addLast(new Batch(spans, System.currentTimeMillis()));
    }

    synchronized Collection<SpanData> takeOldest() {
        long now = System.currentTimeMillis();
        while (!batches.isEmpty()) {
            Batch batch = batches.pollFirst();
            if (maxAgeMillis <= 0 || now - batch.writtenAt <= maxAgeMillis) {
                return batch.spans;
            }
        }
        return null;
    }

    synchronized void putBack(Collection<SpanData> spans) {
        batches.addFirst(new Batch(spans, System.currentTimeMillis()));
    }

    private static final class Batch {
        final Collection<SpanData> spans;
        final long writtenAt;

        Batch(Collection<SpanData> spans, long writtenAt) {
            this.spans = spans;
            this.writtenAt = writtenAt;
        }
    }
}
