// Stand-in for the app's shop server: a small HTTP server on the JDK's com.sun.net.httpserver that answers
// the app's "api/..." calls as JSON {code, message, data}, and its web pages and files, from in-memory state.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public class ShopServer {

    /** a business failure: code 500 (or 401 when not logged in) with a message */
    public static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) { super(msg); this.code = code; }

        Fail(String msg) { this(500, msg); }
    }

    interface Handler { Object handle(Req r) throws Exception; }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();

    final State st;
    private final HttpServer http;
    private final Map<String, Handler> routes = new HashMap<>();

    public ShopServer(int port) throws IOException { this("127.0.0.1", port); }

    public ShopServer(String host, int port) throws IOException {
        st = new State();
        http = HttpServer.create(new InetSocketAddress(host, port), 0);
        http.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        http.createContext("/", this::serve);
        UserApis.register(this);
        ShopApis.register(this);
        OrderApis.register(this);
        ServiceApis.register(this);
    }

    public void start() { http.start(); }

    public void stop() { http.stop(0); ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow(); }

    public int port() { return http.getAddress().getPort(); }

    /** the last verification code the server made for this phone (or e-mail), null if none */
    public String lastCode(String phone) { synchronized (st) { return st.codes.get(phone); } }

    /** the server's in-memory state (users, goods, orders, ...) */
    public State state() { return st; }

    /** the stand-in seller ships a paid order (state 20 -> 30) */
    public void shipOrder(String orderId) {
        synchronized (st) {
            for (Obj o : st.orders) if (o.s("orderId").equals(orderId) || o.s("orderSn").equals(orderId)) { OrderApis.ship(st, o); return; }
            throw new Fail("订单不存在");
        }
    }

    /** the platform audits a ticket awaiting audit (26): passed -> 40, refused -> feedback again (recordAuditState 3) */
    public void auditTicket(String ticketId, boolean pass) {
        synchronized (st) {
            for (Obj t : st.tickets)
                if (t.s("id").equals(ticketId) && t.i("state") == 26) {
                    if (pass) t.with("state", 40, "recordAuditState", 103);
                    else t.put("recordAuditState", 3);
                    return;
                }
            throw new Fail("工单不存在或不在审核中");
        }
    }

    /** the customer evaluates a finished ticket (40 -> 50) */
    public void evaluateTicket(String ticketId, int score, String content) {
        synchronized (st) {
            for (Obj t : st.tickets)
                if (t.s("id").equals(ticketId) && t.i("state") == 40) {
                    t.put("state", 50);
                    t.put("evaluate", Obj.of("id", String.valueOf(st.nextId()), "memberName", t.s("contactUser"), "memberAvatar", "",
                            "createTime", State.now(), "content", content, "gevalImage", "", "gevalScores", (double) score));
                    return;
                }
            throw new Fail("工单不存在或未完成");
        }
    }

    /** the platform decides a store application (storeProgress): passed -> 30, refused -> 40 with the reason */
    public void decideStoreApply(String mobile, boolean pass, String message) {
        synchronized (st) {
            Obj u = st.userByAccount(mobile);
            if (u == null || u.o("storeApply") == null) throw new Fail("申请不存在");
            u.o("storeApply").with("status", pass ? 30 : 40, "message", message);
        }
    }

    /** route "api/a/b" (a trailing ".json"-like suffix of the request is ignored) */
    void on(String path, Handler h) { routes.put(strip(path), h); }

    private static String strip(String p) {
        if (p.startsWith("/")) p = p.substring(1);
        int slash = p.lastIndexOf('/'), dot = p.lastIndexOf('.');
        return dot > slash ? p.substring(0, dot) : p;
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            Req r = new Req(this, ex);
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/api/")) {
                Handler h = routes.get(strip(path));
                Object reply;
                if (h == null) {
                    reply = result(404, "接口不存在: " + path, null);
                } else {
                    try {
                        Object data;
                        synchronized (st) { data = h.handle(r); }
                        reply = result(200, "成功", data == null ? new Obj() : data);
                    } catch (Fail f) {
                        reply = result(f.code, f.getMessage(), null);
                    }
                }
                send(ex, 200, "application/json; charset=utf-8", GSON.toJson(absolute(GSON.toJsonTree(reply), r.base))
                        .getBytes(StandardCharsets.UTF_8));
            } else {
                byte[] body;
                synchronized (st) { body = Pages.serve(this, r, path); }
                if (body == null) send(ex, 404, "text/plain; charset=utf-8", "404".getBytes());
                else send(ex, 200, path.startsWith("/files/") ? Pages.mime(path) : "text/html; charset=utf-8", body);
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "application/json; charset=utf-8",
                    GSON.toJson(result(500, "服务器错误: " + e, null)).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** the server's own links ("/files/...", "/h5/...", "/views/...") become absolute URLs */
    static com.google.gson.JsonElement absolute(com.google.gson.JsonElement e, String base) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, com.google.gson.JsonElement> en : e.getAsJsonObject().entrySet())
                en.setValue(absolute(en.getValue(), base));
        } else if (e.isJsonArray()) {
            com.google.gson.JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) a.set(i, absolute(a.get(i), base));
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            String s = e.getAsString();
            if (s.startsWith("/files/") || s.startsWith("/h5/") || s.startsWith("/views/"))
                return new com.google.gson.JsonPrimitive(base + s);
        }
        return e;
    }

    private static Map<String, Object> result(int code, String msg, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("message", msg);
        m.put("data", data);
        return m;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(body); }
    }

    /** one request: query + form fields, multipart files, the session's user */
    static class Req {
        final ShopServer srv;
        final Map<String, String> p = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        final Map<String, String> fileNames = new HashMap<>();
        final String sessionId;
        /** "http://host:port" as the client addressed the server */
        final String base;

        Req(ShopServer srv, HttpExchange ex) throws IOException {
            this.srv = srv;
            String host = ex.getRequestHeaders().getFirst("Host");
            base = "http://" + (host != null ? host : "127.0.0.1:" + srv.port());
            parseForm(ex.getRequestURI().getRawQuery());
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/")) parseMultipart(body, type);
            else if (body.length > 0) parseForm(new String(body, StandardCharsets.UTF_8));
            String sid = ex.getRequestHeaders().getFirst("sessionId");
            sessionId = sid != null && !sid.isEmpty() ? sid : p.get("sessionId");
        }

        private void parseForm(String s) {
            if (s == null || s.isEmpty()) return;
            for (String kv : s.split("&")) {
                int eq = kv.indexOf('=');
                String k = URLDecoder.decode(eq < 0 ? kv : kv.substring(0, eq), StandardCharsets.UTF_8);
                p.put(k, eq < 0 ? "" : URLDecoder.decode(kv.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }

        private void parseMultipart(byte[] body, String type) {
            int bi = type.indexOf("boundary=");
            if (bi < 0) return;
            String b = type.substring(bi + 9).split(";")[0].trim().replace("\"", "");
            byte[] delim = ("--" + b).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delim, 0);
            while (pos >= 0) {
                int start = pos + delim.length;
                if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
                start += 2; // CRLF
                int next = indexOf(body, delim, start);
                if (next < 0) break;
                int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                if (headEnd < 0 || headEnd > next) break;
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                int end = next - 2; // CRLF before the delimiter
                byte[] data = java.util.Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, end));
                String name = attr(head, "name"), file = attr(head, "filename");
                if (name != null) {
                    if (file != null) { files.put(name, data); fileNames.put(name, file); }
                    else p.put(name, new String(data, StandardCharsets.UTF_8));
                }
                pos = next;
            }
        }

        private static String attr(String head, String a) {
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + a + "=\"([^\"]*)\"").matcher(head);
            return m.find() ? m.group(1) : null;
        }

        private static int indexOf(byte[] h, byte[] n, int from) {
            outer:
            for (int i = Math.max(from, 0); i <= h.length - n.length; i++) {
                for (int j = 0; j < n.length; j++) if (h[i + j] != n[j]) continue outer;
                return i;
            }
            return -1;
        }

        static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            in.transferTo(bo);
            return bo.toByteArray();
        }

        String s(String k) { String v = p.get(k); return v == null || v.isEmpty() ? null : v; }

        /** a required field */
        String need(String k, String msg) {
            String v = s(k);
            if (v == null) throw new Fail(msg);
            return v;
        }

        long l(String k, long def) {
            try { return s(k) == null ? def : (long) Double.parseDouble(s(k)); } catch (NumberFormatException e) { return def; }
        }

        int i(String k, int def) { return (int) l(k, def); }

        double d(String k) {
            try { return s(k) == null ? 0 : Double.parseDouble(s(k)); } catch (NumberFormatException e) { return 0; }
        }

        /** the logged-in user, or 401 */
        Obj user() {
            Obj u = userOrNull();
            if (u == null) throw new Fail(401, "请先登录");
            return u;
        }

        Obj userOrNull() { return sessionId == null ? null : srv.st.sessions.get(sessionId); }

        int page() { return Math.max(1, i("pageNumber", i("page", 1))); }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        String host = args.length > 1 ? args[1] : "127.0.0.1";
        ShopServer s = new ShopServer(host, port);
        s.start();
        System.out.println("[stub server] listening on http://" + host + ":" + s.port());
    }
}
