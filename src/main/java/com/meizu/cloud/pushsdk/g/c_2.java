/*
 * Holds the outcome of one request in final fields filled from the nested builder b_2. Each setter
 * stores one value and returns the builder for chaining, and a() copies the builder's current
 * values into a new c_2. Values never set stay null, and code stays 0.
 */
package com.meizu.cloud.pushsdk.g;

import java.util.List;
import java.util.Map;

/**
 * The result of a request: code, message, body and headers, or the exception that ended it.
 */
public class c_2 {

    private final com.meizu.cloud.pushsdk.g.b_2 request;
    private final int code;
    private final String message;
    private final String body;
    private final Map<String, List<String>> headers;
    private final Exception exception;

    /**
     * The builder's fields are assigned by reference, so the headers map here is the same object
     * the builder was given.
     */
    private c_2(b_2 builder) {
        this.request = builder.request;
        this.code = builder.code;
        this.message = builder.message;
        this.body = builder.body;
        this.headers = builder.headers;
        this.exception = builder.exception;
    }

    public static class b_2 {
        private com.meizu.cloud.pushsdk.g.b_2 request;
        private int code;
        private String message;
        private String body;
        private Map<String, List<String>> headers;
        private Exception exception;

        public b_2 a(com.meizu.cloud.pushsdk.g.b_2 request) {
            this.request = request;
            return this;
        }

        public b_2 a(int code) {
            this.code = code;
            return this;
        }

        /**
         * The message setter is named b because a(String) already sets the body; swapping the two
         * calls would put the message into the body.
         */
        public b_2 b(String message) {
            this.message = message;
            return this;
        }

        public b_2 a(String body) {
            this.body = body;
            return this;
        }

        public b_2 a(Map<String, List<String>> headers) {
            this.headers = headers;
            return this;
        }

        public b_2 a(Exception exception) {
            this.exception = exception;
            return this;
        }

        /**
         * Each call makes a new c_2 from the values set so far, so the builder can be changed and
         * built again.
         */
        public c_2 a() {
            return new c_2(this);
        }
    }
}
