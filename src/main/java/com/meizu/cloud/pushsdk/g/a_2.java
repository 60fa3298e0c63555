/*
 * Performs blocking HTTP calls with HttpURLConnection and wraps each outcome in a response object.
 * The request-object overload copies the request method, timeouts, streaming mode, caching,
 * input/output flags and headers onto a connection. It writes the body when one is present and
 * reads the whole reply through the private line reader. It then returns the status code, message,
 * body and header fields, or a response holding the exception if anything throws. The URL overload
 * turns a parameter map into a query string, builds a request around it and delegates to the first
 * overload.
 */
package com.meizu.cloud.pushsdk.g;

import android.util.Log;

import com.tordenix.rum.android.sdk.track.TrackInstrument;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public abstract class a_2 {

    // Reads the whole stream line by line, without line separators
    private static String a(InputStream stream) {
        // Uses the platform default charset and drops line breaks, so a body of "a\nb" comes back
        // as "ab". If an IOException occurs, the text read so far is returned.
        StringBuilder sb = new StringBuilder();
        BufferedReader bufferedReader = null;
        try {
            bufferedReader = new BufferedReader(new InputStreamReader(stream));
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                sb.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    // Executes the request and wraps the result or the exception in a response
    public static c_2 a(b_2 request) {

        // A null request yields null rather than an error response, so callers must null-check the
        // result.
        if (request == null) {
            return null;
        }
        Log.d("NetworkRequestUtils", "networking request url:" + request.j());
        Log.d("NetworkRequestUtils", "networking request parameters:" + request.f());
        DataOutputStream out = null;
        InputStream in = null;
        HttpURLConnection connection = null;
        try {
            URL url = new URL(request.j());
            // The connection passes through an instrumentation wrapper before it is configured.
            connection = (HttpURLConnection) TrackInstrument.trackHttpUrlConnection(url.openConnection());
            connection.setRequestMethod(request.h());
            // A zero from any of these getters leaves the connection default in place.
            if (request.b() != 0) {
                connection.setConnectTimeout(request.b());
            }
            if (request.g() != 0) {
                connection.setReadTimeout(request.g());
            }
            // HttpURLConnection lets only one streaming mode be enabled, so at most one of these
            // two values may be nonzero. Otherwise the second setter throws, and the catch below
            // turns that into an error response.
            if (request.a() != 0) {
                connection.setChunkedStreamingMode(request.a());
            }
            if (request.e() != 0) {
                connection.setFixedLengthStreamingMode(request.e());
            }
            connection.setUseCaches(request.k());
            connection.setDoInput(request.c());
            connection.setDoOutput(request.d());
            if (request.i() != null) {
                // Header keys and values must be Strings; any other type throws
                // ClassCastException, which also ends up as an error response.
                for (Map.Entry<?, ?> entry : ((Map<?, ?>) request.i()).entrySet()) {
                    connection.setRequestProperty((String) entry.getKey(), (String) entry.getValue());
                }
            }

            // Writing a body requires output to be enabled through d() above; otherwise
            // getOutputStream throws.
            if (request.f() != null) {
                out = new DataOutputStream(connection.getOutputStream());
                out.write(request.f());
                out.flush();
            }

            // Reading the status code sends the request and waits for the reply, bounded by the
            // read timeout when one is set.
            int responseCode = connection.getResponseCode();
            // Only status 200 counts as success, so any other code, including other 2xx codes such
            // as 201, has its body read from the error stream.
            if (responseCode == HttpURLConnection.HTTP_OK) {
                in = new BufferedInputStream(connection.getInputStream());
            } else {
                in = new BufferedInputStream(connection.getErrorStream());
            }
            String body = a(in);
            return new c_2.b_2()
                .a(request)
                .a(responseCode)
                .b(connection.getResponseMessage())
                .a(body)
                .a(connection.getHeaderFields())
                .a();
        } catch (Exception e) {
            e.printStackTrace();
            // The error response holds only the exception and its message; it carries no request,
            // status code or headers.
            return new c_2.b_2()
                .a(e)
                .b(e.getMessage())
                .a();
        } finally {
            // Disconnecting happens before the streams are closed, and close failures are only
            // logged.
            if (connection != null) {
                connection.disconnect();
            }
            try {
                if (out != null) {
                    out.close();
                }
                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    // Appends the parameters to the URL as a query string and executes the request
    public static c_2 a(String url, final HashMap<String, String> headers,
                                          final HashMap<String, String> paramMap) {
        StringBuilder stringBuilder = new StringBuilder();
        if (paramMap != null) {
            for (Map.Entry<String, String> paramEntry : paramMap.entrySet()) {
                stringBuilder.append(paramEntry.getKey()).append("=")
                        .append(paramEntry.getValue().replaceAll(" ", "%20"))
                        .append("&");
            }
            url += "?";
            url += stringBuilder.toString();
            // This strips the trailing "&", or with an empty map the lone "?", which leaves the
            // URL unchanged.
            url = url.substring(0, url.length() - 1);
        }
        // Builds a request from the URL, the two 5000 values and the given headers, then runs it
        // through the overload above.
        b_2 request = new b_2.b_3(url)
                .a(5000)
                .b(5000)
                .a(headers)
                .a();
        return a(request);
    }
}
