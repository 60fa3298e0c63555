// Stands in for the app's web pages on its H5 host (h5.app.example), which can't be reached from
// here: the invitation, check-in, agreement and bridge-test pages, served by the backend
// stand-in's server from its state. The app's WebView screens keep the pages' paths and take the
// host from the system property app.h5.baseUrl, which startForApp sets to this server. A page talks
// to the app as the screens expect: it calls window.NativeBridge.getUserInfoFromApp('{"callbackId":..}')
// and hears the answer through window.invokeWebFunction(name, replyJson, callbackId); with the
// user's token it calls the backend's API on the same server.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import backend.BackendServer.ApiError;
import backend.BackendState.User;

final class H5Pages {

    /** The system property the app's WebView screens read for the H5 host. */
    static final String URL_PROPERTY = "app.h5.baseUrl";

    private H5Pages() {
    }

    /** The pages' own API: the daily check-in, below the backend's path like its other endpoints. */
    static void register(BackendServer server) {
        BackendState s = server.state();

        server.route("h5/checkIn/status", r -> status(s, r.user()));

        server.route("h5/checkIn", r -> {
            User user = r.user();
            List<String> days = s.checkIns.computeIfAbsent(user.id, id -> new ArrayList<>());
            String today = day(s.now());
            if (days.contains(today)) {
                throw new ApiError(68001, "今日已签到");
            }
            days.add(today);
            return status(s, user);
        });
    }

    /** The pages, on the server that serves the API (the H5 host's paths). */
    static void serve(HttpServer http, BackendState s) {
        http.createContext("/invite/index", ex -> send(ex, page("邀请有礼", ""
                + "<p id='link'></p>"
                + "<button id='invite' disabled>立即邀请</button> <button id='withdraw'>提现</button>",
                "userInfo(function (u) {"
                        + " api('api/comm/getBackgroundImg', u.token, {}, function (r) {"
                        + "  var url = r.data.qr_code; text('link', url);"
                        + "  var b = document.getElementById('invite'); b.disabled = false;"
                        + "  b.onclick = function () { NativeBridge.webCallInvite(JSON.stringify({params: JSON.stringify({url: url})})); };"
                        + " });"
                        + "});"
                        + "document.getElementById('withdraw').onclick = function () { NativeBridge.webCallWithdraw('{}'); };")));

        http.createContext("/check-in/index", ex -> send(ex, page("每日签到", ""
                + "<p id='days'></p><button id='sign' disabled>签到</button>",
                "function show(r) { if (r.code != 10000) { text('days', r.msg); return; }"
                        + " text('days', '已连续签到 ' + r.data.days + ' 天');"
                        + " document.getElementById('sign').disabled = r.data.signed_today; }"
                        + "userInfo(function (u) {"
                        + " api('h5/checkIn/status', u.token, {}, show);"
                        + " document.getElementById('sign').onclick = function () { api('h5/checkIn', u.token, {}, show); };"
                        + "});")));

        http.createContext("/agreement/index", ex -> {
            String type = query(ex, "type");
            String[] protocol;
            synchronized (s) {
                protocol = s.protocols.get(type.matches("\\d+") ? Integer.parseInt(type) : 0);
            }
            if (protocol == null) {
                send(ex, 404, page("协议不存在", "<p>协议不存在</p>", ""));
            } else {
                send(ex, 200, page(protocol[0], unescape(protocol[1]), ""));
            }
        });

        http.createContext("/test/bridge", ex -> send(ex, page("H5测试", "<pre id='reply'></pre>",
                "userInfo(function (u) { text('reply', JSON.stringify(u, null, 2)); });")));
    }

    /** For example http://127.0.0.1:41234 (the H5 host's scheme, host and port). */
    static String baseUrl(BackendServer server) {
        String api = server.baseUrl();
        return api.substring(0, api.length() - BackendServer.PATH_PREFIX.length());
    }

    private static Object status(BackendState s, User user) {
        List<String> days = s.checkIns.getOrDefault(user.id, new ArrayList<>());
        long now = s.now();
        // Consecutive days up to today, or up to yesterday while today is not signed yet.
        int run = 0;
        long at = days.contains(day(now)) ? now : now - 86400;
        while (days.contains(day(at))) {
            run++;
            at -= 86400;
        }
        return AccountApi.obj("days", run, "signed_today", days.contains(day(now)), "total", days.size());
    }

    private static String day(long epochSeconds) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(epochSeconds * 1000));
    }

    /**
     * One page: its title (the WebView screens show it in the toolbar), body and script, with the
     * bridge helpers: userInfo(cb) asks the app for the user (id, token), api(path, token, fields,
     * cb) posts a form to the backend.
     */
    private static String page(String title, String body, String script) {
        return "<!DOCTYPE html><html><head><meta charset='utf-8'>"
                + "<meta name='viewport' content='width=device-width, initial-scale=1'>"
                + "<title>" + title + "</title></head><body>" + body
                + "<script>"
                + "var callbacks = {}, seq = 0;"
                + "window.invokeWebFunction = function (name, reply, callbackId) {"
                + " var cb = callbacks[callbackId]; delete callbacks[callbackId];"
                + " if (cb) { cb(JSON.parse(reply)); } };"
                + "function userInfo(cb) {"
                + " if (!window.NativeBridge) { return; }"
                + " var id = 'getUserInfoFromApp_' + (++seq);"
                + " callbacks[id] = function (reply) { if (reply.success) { cb(reply.data); } };"
                + " NativeBridge.getUserInfoFromApp(JSON.stringify({callbackId: id})); }"
                + "function api(path, token, fields, cb) {"
                + " fields.access_token = token;"
                + " fetch('" + BackendServer.PATH_PREFIX + "' + path, {method: 'POST',"
                + "  headers: {'Content-Type': 'application/x-www-form-urlencoded'},"
                + "  body: new URLSearchParams(fields)}).then(function (r) { return r.json(); }).then(cb); }"
                + "function text(id, value) { document.getElementById(id).textContent = value; }"
                + script
                + "</script></body></html>";
    }

    /** The protocol's content is kept HTML-escaped, as the API hands it to the app. */
    private static String unescape(String html) {
        return html.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&#39;", "'")
                .replace("&amp;", "&");
    }

    private static String query(HttpExchange ex, String name) throws IOException {
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0 && URLDecoder.decode(pair.substring(0, eq), "UTF-8").equals(name)) {
                    return URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                }
            }
        }
        return "";
    }

    private static void send(HttpExchange ex, String html) throws IOException {
        send(ex, 200, html);
    }

    private static void send(HttpExchange ex, int status, String html) throws IOException {
        byte[] bytes = html.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
