/*
 * Picks the charset for a body from its media type, using UTF-8 when the media type is null or
 * gives no charset.
 */
package com.tordenix.rum.android.sdk.okhttp3;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;

public class OkHttp3Utils {
    public static String TAG = "OkHttp3Utils";
    public static Charset getCharset(MediaType mediaType) {
        Charset charset;
        if (mediaType != null) {
            charset = mediaType.charset(StandardCharsets.UTF_8);
        } else {
            charset = StandardCharsets.UTF_8;
        }
        // Extra guard so the method never returns null.
        if (charset == null) {
            charset = StandardCharsets.UTF_8;
        }
        return charset;
    }
}
