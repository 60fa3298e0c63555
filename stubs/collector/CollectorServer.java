// Stands in for the RUM service (the collector) that the monitoring SDK (com.tordenix.rum) sends to,
// which can't be reached from here. A small HTTP server on 127.0.0.1 (ephemeral port): it answers
// the SDK's remote-config request (/RUM/config) with the config of a setting, and takes in what the
// exporters post - gzip or plain, JSON (the SDK's batch of events, or OTLP/HTTP JSON) or protobuf -
// and keeps it in memory for tests to read.
package collector;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.zip.GZIPInputStream;

public class CollectorServer {

    /** The system property the app reads for the SDK's endpoint (BaseApplication). */
    public static final String ENDPOINT_PROPERTY = "rum.endpoint";
    /** The remote config to answer with (JSON text), when no config was set on the server. */
    public static final String CONFIG_PROPERTY = "rum.collector.config";
    public static final String CONFIG_PATH = "/RUM/config";
    /** The SDK's accepted status code of a config answer. */
    public static final int CODE_OK = 10000;

    private static CollectorServer appServer;

    private HttpServer server;
    private ExecutorService executor;
    private volatile String config;

    /** Everything that arrived, in order. */
    public final List<Received> received = new CopyOnWriteArrayList<>();
    /** The events of every JSON batch that arrived, each with the batch's top-level fields under "batch". */
    public final List<JSONObject> events = new CopyOnWriteArrayList<>();

    /** One request as it arrived: path, query, lower-cased headers, the decoded body. */
    public static class Received {
        public final String path;
        public final String query;
        public final Map<String, String> headers;
        public final byte[] body;

        Received(String path, String query, Map<String, String> headers, byte[] body) {
            this.path = path;
            this.query = query;
            this.headers = headers;
            this.body = body;
        }

        public String text() {
            return new String(body, StandardCharsets.UTF_8);
        }
    }

    /**
     * Starts one server for the app in this JVM (once) and sets the system
     * property the app reads for the SDK's endpoint. Call it before the app starts the SDK.
     */
    public static synchronized CollectorServer startForApp() {
        if (appServer == null) {
            appServer = new CollectorServer().start();
        }
        System.setProperty(ENDPOINT_PROPERTY, appServer.endpointUrl());
        return appServer;
    }

    public synchronized CollectorServer start() {
        if (server != null) {
            return this;
        }
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        } catch (IOException e) {
            throw new IllegalStateException("collector stand-in could not listen on 127.0.0.1", e);
        }
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "collector-stand-in");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::serve);
        server.start();
        return this;
    }

    /** For example http://127.0.0.1:41234 : the endpoint with the scheme the SDK is to use. */
    public synchronized String endpointUrl() {
        if (server == null) {
            throw new IllegalStateException("collector stand-in not started");
        }
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort();
    }

    /** The remote config the server answers with from now on (JSON text); null goes back to the property. */
    public void setConfig(String config) {
        this.config = config;
    }

    /**
     * The config answer: the one set on the server, else the property's, else a plain accepted
     * config without trace rules; the server's time is filled in where the config has none.
     */
    public String configAnswer() {
        String text = config != null ? config : System.getProperty(CONFIG_PROPERTY);
        JSONObject answer = text == null ? new JSONObject() : JSON.parseObject(text);
        if (!answer.containsKey("code")) {
            answer.put("code", CODE_OK);
        }
        if (!answer.containsKey("serverTime")) {
            answer.put("serverTime", System.currentTimeMillis());
        }
        return answer.toJSONString();
    }

    /** The config requests that arrived. */
    public List<Received> configRequests() {
        List<Received> list = new ArrayList<>();
        for (Received r : received) {
            if (r.path.equals(CONFIG_PATH)) {
                list.add(r);
            }
        }
        return list;
    }

    /** Waits up to timeoutMillis for an event matching the test; returns it, or null. */
    public JSONObject awaitEvent(Predicate<JSONObject> test, long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        do {
            for (JSONObject e : events) {
                if (test.test(e)) {
                    return e;
                }
            }
            Thread.sleep(50);
        } while (System.currentTimeMillis() < end);
        return null;
    }

    public void clear() {
        received.clear();
        events.clear();
    }

    private void serve(HttpExchange exchange) throws IOException {
        int status = 200;
        String answer = "{}";
        try {
            Map<String, String> headers = new HashMap<>();
            for (Map.Entry<String, List<String>> h : exchange.getRequestHeaders().entrySet()) {
                headers.put(h.getKey().toLowerCase(), h.getValue().isEmpty() ? "" : h.getValue().get(0));
            }
            byte[] body = decode(readAll(exchange.getRequestBody()));
            String path = exchange.getRequestURI().getPath();
            Received request = new Received(path,
                    exchange.getRequestURI().getRawQuery(), headers, body);
            received.add(request);
            if (path.equals(CONFIG_PATH)) {
                answer = configAnswer();
            } else if (!String.valueOf(headers.get("content-type")).contains("protobuf") && body.length > 0) {
                keepEvents(request.text());
            }
        } catch (RuntimeException e) {
            status = 400;
            answer = JSON.toJSONString(java.util.Collections.singletonMap("error", String.valueOf(e)));
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * The SDK's batch: top-level app/device/os/user fields and an "events" array. Other bodies
     * (OTLP JSON, text that doesn't parse) stay in received only: they are taken all the same, as
     * the exporter retries whatever isn't.
     */
    private void keepEvents(String text) {
        Object parsed;
        try {
            parsed = JSON.parse(text);
        } catch (RuntimeException e) {
            return;
        }
        if (!(parsed instanceof JSONObject)) {
            return;
        }
        JSONObject batch = (JSONObject) parsed;
        JSONArray list = batch.getJSONArray("events");
        if (list == null) {
            return;
        }
        JSONObject top = new JSONObject(new HashMap<>(batch));
        top.remove("events");
        for (int i = 0; i < list.size(); i++) {
            JSONObject event = list.getJSONObject(i);
            event.put("batch", top);
            events.add(event);
        }
    }

    /** Bodies come gzip-compressed (whatever header says so) or plain. */
    private static byte[] decode(byte[] body) throws IOException {
        if (body.length >= 2 && (body[0] & 0xff) == 0x1f && (body[1] & 0xff) == 0x8b) {
            try (InputStream in = new GZIPInputStream(new ByteArrayInputStream(body))) {
                return readAll(in);
            }
        }
        return body;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
