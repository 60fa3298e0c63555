/*
 * Drives a span exporter on one shared background thread until stop is called. It calls the
 * exporter's export method with an empty batch once right away, then again one second after each
 * previous call finishes.
 */
package com.tordenix.rum.android.sdk.exporter;

import com.tordenix.rum.android.sdk.log.RumLogger;

import io.opentelemetry.sdk.trace.export.SpanExporter;

import java.util.ArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class ReadExportScheduler {
    public static String TAG = "ReadExportScheduler";
    public static ScheduledExecutorService scheduler =
        Executors.newSingleThreadScheduledExecutor();

    public static void stop() {
        if (!scheduler.isShutdown()) {
            // The static executor is never recreated, so after stop a later start has its task
            // rejected by the executor.
            scheduler.shutdownNow();
            RumLogger.debug(TAG, "ReadExportScheduler stopped and resources released.");
        }
    }

    public static void start(SpanExporter exporter) {
        if (exporter == null) {
            RumLogger.error(TAG, "SpanExporter is null, cannot start scheduler.");
            return;
        }

        Runnable exportTask =
            () -> {
                // Catching here matters: an exception escaping a periodic task cancels all of its
                // later runs.
                try {
                    // Call the SpanExporter's export method with an empty batch
                    exporter.export(new ArrayList<>());
                } catch (Exception e) {
                    RumLogger.error(TAG, "ReadExportScheduler error " + e.getMessage());
                }
            };

        scheduler.scheduleWithFixedDelay(exportTask, 0, 1, TimeUnit.SECONDS);
    }
}
