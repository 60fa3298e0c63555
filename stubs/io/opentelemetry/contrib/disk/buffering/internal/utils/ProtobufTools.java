// Stand-in for OpenTelemetry disk-buffering's io.opentelemetry.contrib.disk.buffering.internal.utils.ProtobufTools
// (opentelemetry-disk-buffering is not served by the Maven registry here).
package io.opentelemetry.contrib.disk.buffering.internal.utils;

public final class ProtobufTools {

    private ProtobufTools() {
    }

    public static int toUnsignedInt(byte x) {
        return x & 0xff;
    }
}
