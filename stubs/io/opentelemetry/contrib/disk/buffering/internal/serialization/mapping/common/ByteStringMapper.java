// Stand-in for OpenTelemetry disk-buffering's ...internal.serialization.mapping.common.ByteStringMapper
// (opentelemetry-disk-buffering is not served by the Maven registry here): trace and span ids as hex strings <-> bytes.
package io.opentelemetry.contrib.disk.buffering.internal.serialization.mapping.common;

import okio.ByteString;

public final class ByteStringMapper {

    private static final ByteStringMapper INSTANCE = new ByteStringMapper();

    public static ByteStringMapper getInstance() {
        return INSTANCE;
    }

    public ByteString stringToProto(String source) {
        return ByteString.decodeHex(source);
    }

    public String protoToString(ByteString source) {
        return source.hex();
    }
}
