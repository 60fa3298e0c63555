package com.meizu.cloud.pushsdk.g;

import java.util.HashMap;

/**
 * A network request that a_2 executes: GET with input only, unless the builder says otherwise.
 */
public class b_2 {

    private final String url;
    private final int connectTimeout;
    private final int readTimeout;
    private final HashMap<String, String> headers;

    private b_2(b_3 builder) {
        this.url = builder.url;
        this.connectTimeout = builder.connectTimeout;
        this.readTimeout = builder.readTimeout;
        this.headers = builder.headers;
    }

    // Chunked streaming length, 0 for none
    public int a() {
        return 0;
    }

    // Connect timeout in ms, 0 for the connection's default
    public int b() {
        return connectTimeout;
    }

    // Reads the response
    public boolean c() {
        return true;
    }

    // Writes a body
    public boolean d() {
        return false;
    }

    // Fixed streaming length, 0 for none
    public int e() {
        return 0;
    }

    // Body, null for none
    public byte[] f() {
        return null;
    }

    // Read timeout in ms, 0 for the connection's default
    public int g() {
        return readTimeout;
    }

    // Request method
    public String h() {
        return "GET";
    }

    // Headers, may be null
    public HashMap<String, String> i() {
        return headers;
    }

    // Url
    public String j() {
        return url;
    }

    // Use caches
    public boolean k() {
        return false;
    }

    public static class b_3 {
        private final String url;
        private int connectTimeout;
        private int readTimeout;
        private HashMap<String, String> headers;

        public b_3(String url) {
            this.url = url;
        }

        public b_3 a(int connectTimeout) {
            this.connectTimeout = connectTimeout;
            return this;
        }

        public b_3 b(int readTimeout) {
            this.readTimeout = readTimeout;
            return this;
        }

        public b_3 a(HashMap<String, String> headers) {
            this.headers = headers;
            return this;
        }

        public b_2 a() {
            return new b_2(this);
        }
    }
}
