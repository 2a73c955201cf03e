// Part of the bank stand-in, a working replacement for FIB's server (see stubs/bank/README.md).
package bank;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** A tiny lenient JSON reader and writer: objects become maps, arrays lists, numbers their literal text. */
final class Json {
    private final String s;
    private int i;

    private Json(String s) { this.s = s; }

    /** Parses an object; anything that is not a readable JSON object gives an empty map. */
    static Map<String, Object> parseObject(String text) {
        try {
            Object v = new Json(text).value();
            if (v instanceof Map) {
                @SuppressWarnings("unchecked") Map<String, Object> m = (Map<String, Object>) v;
                return m;
            }
        } catch (RuntimeException | StackOverflowError e) {
            // lenient: not an object
        }
        return new LinkedHashMap<>();
    }

    private Object value() {
        skip();
        char c = s.charAt(i);
        if (c == '{') {
            Map<String, Object> m = new LinkedHashMap<>();
            i++;
            while (true) {
                skip();
                if (s.charAt(i) == '}') { i++; return m; }
                if (s.charAt(i) == ',') { i++; continue; }
                String key = String.valueOf(value());
                skip();
                if (s.charAt(i) == ':') i++;
                m.put(key, value());
            }
        }
        if (c == '[') {
            List<Object> l = new ArrayList<>();
            i++;
            while (true) {
                skip();
                if (s.charAt(i) == ']') { i++; return l; }
                if (s.charAt(i) == ',') { i++; continue; }
                l.add(value());
            }
        }
        if (c == '"') return string();
        int start = i;
        while (i < s.length() && ",:}] \t\r\n".indexOf(s.charAt(i)) < 0) i++;
        String word = s.substring(start, i);
        if (word.isEmpty()) throw new IllegalArgumentException("no value at " + i);
        if (word.equals("true") || word.equals("false")) return Boolean.valueOf(word);
        return word.equals("null") ? null : word;
    }

    private String string() {
        StringBuilder b = new StringBuilder();
        i++;
        while (true) {
            char c = s.charAt(i++);
            if (c == '"') return b.toString();
            if (c != '\\') { b.append(c); continue; }
            char e = s.charAt(i++);
            if (e == 'u') {
                b.append((char) Integer.parseInt(s.substring(i, i + 4), 16));
                i += 4;
            } else {
                int k = "nrtbf".indexOf(e);
                b.append(k < 0 ? e : "\n\r\t\b\f".charAt(k));
            }
        }
    }

    private void skip() {
        while (Character.isWhitespace(s.charAt(i))) i++;
    }

    /** Writes maps, lists, strings, booleans, numbers and null as JSON text. */
    static String write(Object v) {
        StringBuilder b = new StringBuilder();
        write(v, b);
        return b.toString();
    }

    private static void write(Object v, StringBuilder b) {
        if (v instanceof Map) {
            b.append('{');
            String sep = "";
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                b.append(sep);
                quote(String.valueOf(e.getKey()), b);
                b.append(':');
                write(e.getValue(), b);
                sep = ",";
            }
            b.append('}');
        } else if (v instanceof List) {
            b.append('[');
            String sep = "";
            for (Object o : (List<?>) v) { b.append(sep); write(o, b); sep = ","; }
            b.append(']');
        } else if (v instanceof Boolean || v instanceof Number || v == null) {
            b.append(v);
        } else {
            quote(v.toString(), b);
        }
    }

    private static void quote(String s, StringBuilder b) {
        b.append('"');
        for (char c : s.toCharArray()) {
            if (c == '"' || c == '\\') b.append('\\').append(c);
            else if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
            else b.append(c);
        }
        b.append('"');
    }
}
