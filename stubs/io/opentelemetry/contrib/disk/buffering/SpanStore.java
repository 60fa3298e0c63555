// Part of the stand-in for OpenTelemetry's disk-buffering (opentelemetry-disk-buffering is not served
// by the Maven registry here): the span files under one storage root. Batches are appended to the
// newest file while it is writable (younger than the maximum write age and under the maximum file
// size), else to a new file named by its creation time; a file is read once it is older than the
// minimum read age and no longer written, oldest first, and deleted when its spans went out. Files
// older than the maximum read age are dropped unread.
package io.opentelemetry.contrib.disk.buffering;

import io.opentelemetry.contrib.disk.buffering.config.StorageConfiguration;
import io.opentelemetry.contrib.disk.buffering.internal.serialization.serializers.SpanDataSerializer;
import io.opentelemetry.sdk.trace.data.SpanData;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;
import java.util.function.Predicate;

final class SpanStore {

    private static final Map<String, SpanStore> STORES = new HashMap<>();

    private final StorageConfiguration configuration;
    private final File dir;
    /** One reader at a time: a second one finds nothing to read while the first exports. */
    private final ReentrantLock reading = new ReentrantLock();
    private File writableFile;

    private SpanStore(StorageConfiguration configuration) {
        this.configuration = configuration;
        this.dir = configuration.getRootDir();
    }

    static synchronized SpanStore of(StorageConfiguration configuration) {
        String key = configuration.getRootDir().getAbsolutePath();
        SpanStore store = STORES.get(key);
        if (store == null) {
            store = new SpanStore(configuration);
            STORES.put(key, store);
        }
        return store;
    }

    synchronized void add(Collection<SpanData> spans) throws IOException {
        byte[] record = SpanDataSerializer.getInstance().serialize(spans);
        long now = System.currentTimeMillis();
        File file = writableFile;
        if (file == null || !file.exists()
                || now - createdAt(file) >= configuration.getMaxFileAgeForWriteMillis()
                || file.length() + record.length + 4 > configuration.getMaxFileSize()) {
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            long name = now;
            while (new File(dir, String.valueOf(name)).exists()) {
                name++;
            }
            file = new File(dir, String.valueOf(name));
            writableFile = file;
        }
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file, true))) {
            out.writeInt(record.length);
            out.write(record);
        }
    }

    /**
     * Reads the oldest readable file and hands its spans to the exporter; the file is deleted when
     * the exporter succeeds and kept for a later try when it fails. false when no file was
     * readable, another read was under way, or the export failed.
     */
    boolean readOldest(Predicate<Collection<SpanData>> exporter) throws IOException {
        if (!reading.tryLock()) {
            return false;
        }
        try {
            File file = oldestReadable();
            if (file == null) {
                return false;
            }
            List<SpanData> spans = read(file);
            if (spans.isEmpty() || exporter.test(spans)) {
                file.delete();
                return !spans.isEmpty();
            }
            return false;
        } finally {
            reading.unlock();
        }
    }

    private synchronized File oldestReadable() {
        File[] files = dir.listFiles();
        if (files == null) {
            return null;
        }
        Arrays.sort(files, (a, b) -> Long.compare(createdAt(a), createdAt(b)));
        long now = System.currentTimeMillis();
        for (File file : files) {
            long age = now - createdAt(file);
            if (createdAt(file) < 0) {
                continue;
            }
            if (configuration.getMaxFileAgeForReadMillis() > 0 && age > configuration.getMaxFileAgeForReadMillis()) {
                file.delete();
            } else if (age >= configuration.getMinFileAgeForReadMillis()
                    && (!file.equals(writableFile) || age >= configuration.getMaxFileAgeForWriteMillis())) {
                return file;
            }
        }
        return null;
    }

    private static List<SpanData> read(File file) throws IOException {
        List<SpanData> spans = new ArrayList<>();
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            while (true) {
                int length;
                try {
                    length = in.readInt();
                } catch (EOFException end) {
                    break;
                }
                byte[] record = new byte[length];
                in.readFully(record);
                spans.addAll(SpanDataSerializer.getInstance().deserialize(record));
            }
        }
        return spans;
    }

    /** The creation time a file is named by, or -1 for a file that isn't one of the store's. */
    private static long createdAt(File file) {
        try {
            return Long.parseLong(file.getName());
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
