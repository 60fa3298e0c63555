// Stand-in for OpenTelemetry's disk-buffering io.opentelemetry.contrib.disk.buffering.config.TemporaryFileProvider
// (opentelemetry-disk-buffering is not served by the Maven registry here): makes the scratch files
// the storage writes through.
package io.opentelemetry.contrib.disk.buffering.config;

public interface TemporaryFileProvider {
}
