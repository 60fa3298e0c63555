// Stand-in for OpenTelemetry's disk-buffering io.opentelemetry.contrib.disk.buffering.internal.files.DefaultTemporaryFileProvider
// (opentelemetry-disk-buffering is not served by the Maven registry here).
package io.opentelemetry.contrib.disk.buffering.internal.files;

import io.opentelemetry.contrib.disk.buffering.config.TemporaryFileProvider;

public final class DefaultTemporaryFileProvider implements TemporaryFileProvider {

    private static final DefaultTemporaryFileProvider INSTANCE = new DefaultTemporaryFileProvider();

    public static TemporaryFileProvider getInstance() {
        return INSTANCE;
    }

    private DefaultTemporaryFileProvider() {
    }
}
