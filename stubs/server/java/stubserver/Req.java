/*
 * Stand-in for the app's backend: one request as the actions see it. Parameters come from the
 * query string, urlencoded bodies and multipart text parts; values are URL-decoded once and then
 * undone the way JavaScript unescape() does (the app sends Escape.escape()d values).
 */
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Req {
    /** One uploaded file part, already stored; path is relative to baseUrl() and served back by GET. */
    public static class FilePart {
        public final String name;
        public final String filename;
        public final String contentType;
        public final byte[] bytes;
        public final String path;

        FilePart(String name, String filename, String contentType, byte[] bytes, String path) {
            this.name = name;
            this.filename = filename;
            this.contentType = contentType;
            this.bytes = bytes;
            this.path = path;
        }
    }

    public final StubServer server;
    /** Values as sent, only URL-decoded (multipart text parts: as sent). */
    final Map<String, String> raw = new LinkedHashMap<>();
    public final List<FilePart> files = new ArrayList<>();
    /** The caller's session; null only for actions registered as open (directory, login). */
    public Session session;

    Req(StubServer server) {
        this.server = server;
    }

    /** True when the key was sent at all (even empty). */
    public boolean has(String key) {
        return raw.containsKey(key);
    }

    /** The unescaped value; a missing key, "" and "null" all give "". */
    public String get(String key) {
        String v = raw.get(key);
        if (v == null || v.equals("null")) {
            return "";
        }
        return unescape(v);
    }

    /** The value without the unescape step (for JSON whose inner values are escaped one by one). */
    public String raw(String key) {
        String v = raw.get(key);
        return v == null || v.equals("null") ? "" : v;
    }

    /** A filter code: null when missing, "" or "null" ("no filter"). */
    public String filter(String key) {
        String v = get(key);
        return v.isEmpty() ? null : v;
    }

    /** An integer parameter, or the default when missing or not a number. */
    public int num(String key, int def) {
        try {
            return Integer.parseInt(get(key).trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** JavaScript unescape(): %uXXXX and %XX become characters, anything else stays. */
    public static String unescape(String s) {
        if (s.indexOf('%') < 0) {
            return s;
        }
        StringBuilder b = new StringBuilder(s.length());
        int i = 0;
        while (i < s.length()) {
            char c = s.charAt(i);
            if (c == '%') {
                if (i + 1 < s.length() && s.charAt(i + 1) == 'u' && hex(s, i + 2, 4) >= 0) {
                    b.append((char) hex(s, i + 2, 4));
                    i += 6;
                    continue;
                }
                if (hex(s, i + 1, 2) >= 0) {
                    b.append((char) hex(s, i + 1, 2));
                    i += 3;
                    continue;
                }
            }
            b.append(c);
            i++;
        }
        return b.toString();
    }

    private static int hex(String s, int from, int n) {
        if (from + n > s.length()) {
            return -1;
        }
        int v = 0;
        for (int k = from; k < from + n; k++) {
            int d = Character.digit(s.charAt(k), 16);
            if (d < 0) {
                return -1;
            }
            v = v * 16 + d;
        }
        return v;
    }
}
