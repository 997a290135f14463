package com.valvotor.zhangshangyingxin.Util;

/**
 * The same encoding as JavaScript escape()/unescape(): letters, digits and @*_+-./ stay as they
 * are, other characters below 256 become %XX and the rest %uXXXX (upper-case hex). null stays null,
 * so Retrofit leaves that parameter out.
 */
public class Escape {
    private static final String SAFE = "@*_+-./";
    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    public static String escape(String src) {
        if (src == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(src.length() * 3);
        for (int i = 0; i < src.length(); i++) {
            char c = src.charAt(i);
            if ((c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z') || (c >= '0' && c <= '9')
                    || SAFE.indexOf(c) >= 0) {
                sb.append(c);
            } else if (c < 256) {
                sb.append('%').append(HEX[c >> 4]).append(HEX[c & 0xF]);
            } else {
                sb.append("%u").append(HEX[c >> 12]).append(HEX[(c >> 8) & 0xF])
                        .append(HEX[(c >> 4) & 0xF]).append(HEX[c & 0xF]);
            }
        }
        return sb.toString();
    }

    /**
     * A '%' not followed by a valid %XX or %uXXXX sequence is kept as it is.
     */
    public static String unescape(String src) {
        StringBuilder sb = new StringBuilder(src.length());
        int i = 0;
        while (i < src.length()) {
            char c = src.charAt(i);
            if (c == '%') {
                if (i + 1 < src.length() && src.charAt(i + 1) == 'u') {
                    int v = hex(src, i + 2, 4);
                    if (v >= 0) {
                        sb.append((char) v);
                        i += 6;
                        continue;
                    }
                }
                int v = hex(src, i + 1, 2);
                if (v >= 0) {
                    sb.append((char) v);
                    i += 3;
                    continue;
                }
            }
            sb.append(c);
            i++;
        }
        return sb.toString();
    }

    /** Value of n hex digits at start, or -1 if they are missing or not hex. */
    private static int hex(String s, int start, int n) {
        if (start + n > s.length()) {
            return -1;
        }
        int v = 0;
        for (int k = start; k < start + n; k++) {
            int d = Character.digit(s.charAt(k), 16);
            if (d < 0) {
                return -1;
            }
            v = v * 16 + d;
        }
        return v;
    }
}
