// Stands in for the app's backend API server (api.app.example), which can't be reached from here.
// A small HTTP server on 127.0.0.1 (ephemeral port) that does the work in memory: it parses the
// requests exactly as the app's repositories build them (form fields, JSON bodies, headers) and
// answers in the app's envelope {"code":10000,"msg":...,"data":...}; 61001 means the token is not
// valid. Only the endpoints the app calls are served; the state lives in BackendState.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BackendServer {

    /** The system property api.RetrofitHelper reads to pick the stand-in instead of the given URL. */
    public static final String BASE_URL_PROPERTY = "app.api.baseUrl";
    public static final int CODE_SUCCESS = 10000;
    public static final int CODE_TOKEN_EXPIRED = 61001;
    /** The app's base URL ends with this path; paths are served below it. */
    public static final String PATH_PREFIX = "/v_1.0.0/";
    public static final String FILES_PREFIX = "/files/";

    private static BackendServer appServer;

    private final BackendState state;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private HttpServer server;
    private ExecutorService executor;

    /** One endpoint: returns the data of a success answer, or throws ApiError. */
    public interface Handler {
        Object handle(Request request) throws ApiError;
    }

    /** A failure answer: the code and msg the app shows or branches on. */
    public static class ApiError extends Exception {
        public final int code;

        public ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** A success answer whose msg is not the default one. */
    public static class Reply {
        final Object data;
        final String msg;

        public Reply(Object data, String msg) {
            this.data = data;
            this.msg = msg;
        }
    }

    public BackendServer() {
        this(new BackendState());
    }

    public BackendServer(BackendState state) {
        this.state = state;
        AccountApi.register(this);
        ResourceApi.register(this);
        EquityApi.register(this);
        H5Pages.register(this);
    }

    /**
     * Starts one server for the app in this JVM (once), seeds the
     * catalogue and demo content, has the payment stand-ins (Alipay, WeChat Pay) report paid
     * answers to it, and sets the system property the app reads for its API URL. Call it before
     * the app's first request. Returns the running server.
     */
    public static synchronized BackendServer startForApp() {
        if (appServer == null) {
            BackendServer created = new BackendServer();
            created.state.seedCatalog();
            created.state.seedDemoContent();
            created.start();
            com.alipay.sdk.app.PayTask.setPaidListener(created.state::paymentNotified);
            com.tencent.mm.opensdk.openapi.WXAPIFactory.setPaidListener(created.state::paymentNotified);
            appServer = created;
        }
        System.setProperty(BASE_URL_PROPERTY, appServer.baseUrl());
        System.setProperty(H5Pages.URL_PROPERTY, H5Pages.baseUrl(appServer));
        return appServer;
    }

    /** The server started by startForApp, or null. */
    public static synchronized BackendServer appServer() {
        return appServer;
    }

    public synchronized BackendServer start() {
        if (server != null) {
            return this;
        }
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in could not listen on 127.0.0.1", e);
        }
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::serve);
        H5Pages.serve(server, state);
        server.start();
        return this;
    }

    /** For example http://127.0.0.1:41234/v_1.0.0/ (the same path as the app's base URL). */
    public synchronized String baseUrl() {
        if (server == null) {
            throw new IllegalStateException("backend stand-in not started");
        }
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort() + PATH_PREFIX;
    }

    public BackendState state() {
        return state;
    }

    /** Hosts a file for download (e.g. a release APK) and returns its URL. */
    public synchronized String hostFile(String name, byte[] content) {
        state.files.put(name, content);
        return baseUrl().replace(PATH_PREFIX, FILES_PREFIX) + name;
    }

    private void serveFile(HttpExchange exchange) throws IOException {
        byte[] bytes;
        synchronized (state) {
            bytes = state.files.get(exchange.getRequestURI().getPath().substring(FILES_PREFIX.length()));
        }
        if (bytes == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    private void serve(HttpExchange exchange) throws IOException {
        if (exchange.getRequestURI().getPath().startsWith(FILES_PREFIX)) {
            serveFile(exchange);
            return;
        }
        Map<String, Object> body = new LinkedHashMap<>();
        int status = 200;
        try {
            String path = exchange.getRequestURI().getPath();
            Handler handler = path.startsWith(PATH_PREFIX) ? routes.get(path.substring(PATH_PREFIX.length())) : null;
            if (handler == null) {
                status = 404;
                body.put("code", 404);
                body.put("msg", "not found: " + path);
            } else {
                Request request = Request.parse(exchange, state);
                state.recordRequest(path.substring(PATH_PREFIX.length()), request);
                try {
                    Object result;
                    synchronized (state) {
                        result = handler.handle(request);
                    }
                    Reply reply = result instanceof Reply ? (Reply) result : new Reply(result, "success");
                    body.put("code", CODE_SUCCESS);
                    body.put("msg", reply.msg);
                    body.put("data", reply.data);
                } catch (ApiError e) {
                    body.put("code", e.code);
                    body.put("msg", e.getMessage());
                }
            }
        } catch (RuntimeException e) {
            status = 500;
            body.clear();
            body.put("code", 500);
            body.put("msg", String.valueOf(e));
        }
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** One parsed request: form fields or a JSON body, and the headers. */
    public static class Request {
        public final Map<String, String> fields = new LinkedHashMap<>();
        public final JsonObject json;
        public final Map<String, String> headers = new HashMap<>();
        private final BackendState state;

        Request(JsonObject json, BackendState state) {
            this.json = json;
            this.state = state;
        }

        static Request parse(HttpExchange exchange, BackendState state) throws IOException {
            String text = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
            String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
            JsonObject json = null;
            if (type.startsWith("application/json") && !text.trim().isEmpty()) {
                JsonElement element = JsonParser.parseString(text);
                json = element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
            }
            Request request = new Request(json, state);
            for (Map.Entry<String, java.util.List<String>> h : exchange.getRequestHeaders().entrySet()) {
                request.headers.put(h.getKey().toLowerCase(), h.getValue().isEmpty() ? "" : h.getValue().get(0));
            }
            if (json != null) {
                for (Map.Entry<String, JsonElement> e : json.entrySet()) {
                    if (e.getValue().isJsonPrimitive()) {
                        request.fields.put(e.getKey(), e.getValue().getAsString());
                    }
                }
            } else if (!text.isEmpty()) {
                for (String pair : text.split("&")) {
                    int eq = pair.indexOf('=');
                    String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                    String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                    request.fields.put(key, value);
                }
            }
            return request;
        }

        private static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }

        public String str(String name) {
            String value = fields.get(name);
            return value == null ? "" : value;
        }

        public boolean has(String name) {
            return fields.containsKey(name);
        }

        public int integer(String name, int fallback) {
            try {
                return Integer.parseInt(str(name).trim());
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        public String header(String name) {
            String value = headers.get(name.toLowerCase());
            return value == null ? "" : value;
        }

        /** access_token from the form or JSON body, else from "Authorization: Bearer ...". */
        public String token() {
            String token = str("access_token");
            if (token.isEmpty()) {
                String auth = header("Authorization");
                token = auth.startsWith("Bearer ") ? auth.substring(7).trim() : "";
            }
            return token;
        }

        /** The signed-in user; an unknown or revoked token answers 61001. */
        public BackendState.User user() throws ApiError {
            BackendState.User user = userOrNull();
            if (user == null) {
                throw new ApiError(CODE_TOKEN_EXPIRED, "登录已过期，请重新登录");
            }
            return user;
        }

        /** The signed-in user, or null for calls the app also makes while signed out. */
        public BackendState.User userOrNull() {
            BackendState.User user = state.userForToken(token());
            if (user != null) {
                user.lastActive = state.now();
            }
            return user;
        }
    }
}
