/*
 * Stand-in for the app's backend (the real server cannot be had): a small working replacement on
 * 127.0.0.1 with a free port, run in-process by the tests and the start. It routes on the last
 * path segment (".action" stripped; for ".../wapController.jsp" on the "action" parameter), also
 * for proxied requests (absolute-form URI, the directory's fixed host), reads parameters from the
 * query string, urlencoded bodies and multipart parts, and answers HTTP 200 with JSON; uploads,
 * the plain pages and images under stubserver/www/ and the pay page (pay/<order>) are served as
 * they are.
 * Every answer is computed from the data files under stubserver/ (classpath), copied fresh for
 * each instance, so each instance starts from the same state.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class StubServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final Map<String, Action> actions = new HashMap<>();
    private final Set<String> open = new HashSet<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, Req.FilePart> uploads = new HashMap<>();
    private final Map<String, JsonObject> data = new HashMap<>();
    private HttpServer http;
    private int seq;

    public StubServer() {
        LoginActions.register(this);
        NewsActions.register(this);
        QaActions.register(this);
        ScanActions.register(this);
        StaffStatsActions.register(this);
        ProgressActions.register(this);
        MenuActions.register(this);
        StepActions.register(this);
        SurveyActions.register(this);
        FeeActions.register(this);
        HealthActions.register(this);
        MeActions.register(this);
    }

    /** Registers an action that needs a valid tocken (flag "9" otherwise). */
    public void on(String name, Action a) {
        actions.put(name, a);
    }

    /** The action registered under name, or null (lets a later area pass cases on to it). */
    public Action action(String name) {
        return actions.get(name);
    }

    /** Registers an action callable without a session (directory, login). */
    public void onOpen(String name, Action a) {
        actions.put(name, a);
        open.add(name);
    }

    public synchronized StubServer start() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::serve);
        http.start();
        return this;
    }

    /** Not synchronized: HttpServer.stop waits for the request being served, which holds the lock. */
    public void stop() {
        HttpServer h = http;
        if (h != null) {
            http = null;
            h.stop(0);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** "http://127.0.0.1:<port>/manager/", the app's service URL (SU). */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/manager/";
    }

    /** A data file under stubserver/ on the classpath, loaded once per instance (mutable). */
    public synchronized JsonObject data(String file) {
        return data.computeIfAbsent(file, f -> {
            InputStream in = StubServer.class.getClassLoader().getResourceAsStream("stubserver/" + f);
            if (in == null) {
                throw new IllegalStateException("missing data file stubserver/" + f);
            }
            try (InputStreamReader rd = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                return JsonParser.parseReader(rd).getAsJsonObject();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    /** Lookups over school.json (schools, users, organisation, students, ...). */
    public SchoolData school() {
        return new SchoolData(data("school.json"));
    }

    /** Issues a new token for a login; earlier tokens stay valid. */
    public synchronized Session newSession(String xxdm, String userid, String usertype, JsonObject user) {
        Session s = new Session(UUID.randomUUID().toString().replace("-", ""), xxdm, userid, usertype, user);
        sessions.put(s.token, s);
        return s;
    }

    /** A reply envelope: flag "0", msg "", and the session's token (added by the core if left out). */
    public static JsonObject ok() {
        JsonObject o = new JsonObject();
        o.addProperty("flag", "0");
        o.addProperty("msg", "");
        return o;
    }

    public static JsonObject fail(String flag, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("flag", flag);
        o.addProperty("msg", msg);
        return o;
    }

    private synchronized void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            path = path == null ? "/" : path.replaceAll("/+", "/");
            String rel = path.startsWith("/manager/") ? path.substring("/manager/".length()) : path.substring(1);
            Req.FilePart f = uploads.get(rel);
            if (f != null) {
                send(ex, f.contentType, f.bytes);
                return;
            }
            InputStream page = StubServer.class.getClassLoader().getResourceAsStream("stubserver/www/" + rel);
            if (page != null && !rel.isEmpty() && !rel.endsWith("/")) {
                try (InputStream in = page) {
                    send(ex, rel.endsWith(".png") ? "image/png" : "text/html; charset=utf-8", in.readAllBytes());
                }
                return;
            }
            if (rel.startsWith("pay/")) {
                send(ex, "text/html; charset=utf-8", FeeActions.payPage(this, rel.substring("pay/".length()))
                        .getBytes(StandardCharsets.UTF_8));
                return;
            }
            String seg = path.substring(path.lastIndexOf('/') + 1);
            Req r = new Req(this);
            parseQuery(ex.getRequestURI().getRawQuery(), r);
            parseBody(ex, r);
            if (seg.equals("wapController.jsp")) {
                seg = r.get("action");
            } else if (seg.endsWith(".action")) {
                seg = seg.substring(0, seg.length() - ".action".length());
            }
            JsonElement out = dispatch(seg, r);
            if (out.isJsonObject()) {
                JsonObject o = out.getAsJsonObject();
                String tok = r.session == null ? "" : r.session.token;
                fill(o, "flag", "0");
                fill(o, "msg", "");
                fill(o, "tocken", tok);
                fill(o, "token", tok);
                fill(o, "xxdm", r.session == null ? r.get("xxdm") : r.session.xxdm);
            }
            send(ex, "application/json; charset=utf-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, "application/json; charset=utf-8",
                    GSON.toJson(fail("1", "服务器出错: " + e)).getBytes(StandardCharsets.UTF_8));
        }
    }

    private JsonElement dispatch(String name, Req r) {
        Action a = actions.get(name);
        if (a == null) {
            return fail("1", "未知的请求: " + name);
        }
        if (!open.contains(name)) {
            r.session = sessions.get(r.get("tocken"));
            if (r.session == null) {
                return fail("9", "登录已失效，请重新登录");
            }
        }
        try {
            return a.handle(r);
        } catch (Exception e) {
            e.printStackTrace();
            return fail("1", "服务器出错: " + e);
        }
    }

    private static void fill(JsonObject o, String key, String value) {
        if (!o.has(key) || o.get(key).isJsonNull()) {
            o.addProperty(key, value == null ? "" : value);
        }
    }

    private static void send(HttpExchange ex, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    private static void parseQuery(String q, Req r) {
        if (q == null || q.isEmpty()) {
            return;
        }
        for (String pair : q.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq));
            String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
            r.raw.putIfAbsent(k, v);
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (IllegalArgumentException | java.io.UnsupportedEncodingException e) {
            return s;
        }
    }

    private void parseBody(HttpExchange ex, Req r) throws IOException {
        byte[] body;
        try (InputStream in = ex.getRequestBody()) {
            body = in.readAllBytes();
        }
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (body.length == 0 || type == null) {
            return;
        }
        String lower = type.toLowerCase();
        if (lower.startsWith("application/x-www-form-urlencoded")) {
            parseQuery(new String(body, StandardCharsets.UTF_8), r);
        } else if (lower.startsWith("multipart/")) {
            String boundary = param(type, "boundary");
            if (boundary != null) {
                parseMultipart(body, boundary, r);
            }
        }
    }

    /** A parameter of a header value, e.g. boundary=... or name="...". */
    private static String param(String header, String name) {
        for (String p : header.split(";")) {
            p = p.trim();
            if (p.toLowerCase().startsWith(name + "=")) {
                String v = p.substring(name.length() + 1).trim();
                if (v.length() >= 2 && v.startsWith("\"") && v.endsWith("\"")) {
                    v = v.substring(1, v.length() - 1);
                }
                return v;
            }
        }
        return null;
    }

    private void parseMultipart(byte[] body, String boundary, Req r) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, delim, start);
            if (next < 0) {
                break;
            }
            int end = next - 2; // CRLF before the next delimiter
            int hdrEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (hdrEnd >= 0 && hdrEnd < end) {
                String headers = new String(body, start, hdrEnd - start, StandardCharsets.UTF_8);
                byte[] content = java.util.Arrays.copyOfRange(body, hdrEnd + 4, Math.max(hdrEnd + 4, end));
                String disp = null;
                String ctype = null;
                for (String h : headers.split("\r\n")) {
                    int c = h.indexOf(':');
                    if (c < 0) {
                        continue;
                    }
                    String hn = h.substring(0, c).trim().toLowerCase();
                    if (hn.equals("content-disposition")) {
                        disp = h.substring(c + 1).trim();
                    } else if (hn.equals("content-type")) {
                        ctype = h.substring(c + 1).trim();
                    }
                }
                String name = disp == null ? null : param(disp, "name");
                String filename = disp == null ? null : param(disp, "filename");
                if (filename != null) {
                    r.files.add(storeUpload(name == null ? "" : name, filename, ctype, content));
                } else if (name != null) {
                    r.raw.putIfAbsent(name, new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /** Stores an uploaded file; its path (relative to baseUrl(), no leading "/") is served back by GET. */
    public synchronized Req.FilePart storeUpload(String name, String filename, String contentType, byte[] bytes) {
        String safe = filename.replaceAll("[^A-Za-z0-9._-]", "_");
        if (safe.isEmpty()) {
            safe = "file";
        }
        String path = "upload/" + (++seq) + "/" + safe;
        String lower = safe.toLowerCase();
        String type = lower.endsWith(".jpg") || lower.endsWith(".jpeg") ? "image/jpeg"
                : lower.endsWith(".png") ? "image/png"
                : contentType == null ? "application/octet-stream" : contentType;
        Req.FilePart f = new Req.FilePart(name, filename, type, bytes, path);
        uploads.put(path, f);
        return f;
    }

    /** Runs the server until the process ends and prints its base URL. */
    public static void main(String[] args) throws Exception {
        StubServer s = new StubServer().start();
        System.out.println(s.baseUrl());
        Thread.currentThread().join();
    }
}
