// Stand-in for the app's backend: tiny JSON writer for its answers and reader for its seed file (plain JVM, no library).
package backend;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Json {
    private final String s;
    private int i;

    private Json(String s) {
        this.s = s;
    }

    /** Maps, lists, strings, Integer/Long/Double, Boolean and null; "//" line comments count as blanks. */
    static Object parse(String text) {
        Json j = new Json(text);
        Object v = j.value();
        j.blank();
        if (j.i < j.s.length()) throw j.error();
        return v;
    }

    static String write(Object v) {
        StringBuilder b = new StringBuilder();
        write(b, v);
        return b.toString();
    }

    private static void write(StringBuilder b, Object v) {
        if (v instanceof Map) {
            b.append('{');
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                if (b.charAt(b.length() - 1) != '{') b.append(',');
                quote(b, String.valueOf(e.getKey()));
                b.append(':');
                write(b, e.getValue());
            }
            b.append('}');
        } else if (v instanceof Collection) {
            b.append('[');
            for (Object o : (Collection<?>) v) {
                if (b.charAt(b.length() - 1) != '[') b.append(',');
                write(b, o);
            }
            b.append(']');
        } else if (v == null) {
            b.append("null");
        } else if (v instanceof Number || v instanceof Boolean) {
            b.append(v);
        } else {
            quote(b, v.toString());
        }
    }

    private static void quote(StringBuilder b, String t) {
        b.append('"');
        for (char c : t.toCharArray()) {
            if (c == '"' || c == '\\') b.append('\\').append(c);
            else if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
            else b.append(c);
        }
        b.append('"');
    }

    private IllegalArgumentException error() {
        return new IllegalArgumentException("bad JSON at offset " + i);
    }

    private void blank() {
        while (i < s.length()) {
            if (Character.isWhitespace(s.charAt(i))) i++;
            else if (s.startsWith("//", i)) while (i < s.length() && s.charAt(i) != '\n') i++;
            else break;
        }
    }

    private char next() {
        blank();
        if (i >= s.length()) throw error();
        return s.charAt(i);
    }

    private Object value() {
        char c = next();
        if (c == '{') {
            Map<String, Object> m = new LinkedHashMap<>();
            i++;
            if (next() == '}') { i++; return m; }
            while (true) {
                if (next() != '"') throw error();
                String k = string();
                if (next() != ':') throw error();
                i++;
                m.put(k, value());
                c = next();
                i++;
                if (c == '}') return m;
                if (c != ',') throw error();
            }
        }
        if (c == '[') {
            List<Object> l = new ArrayList<>();
            i++;
            if (next() == ']') { i++; return l; }
            while (true) {
                l.add(value());
                c = next();
                i++;
                if (c == ']') return l;
                if (c != ',') throw error();
            }
        }
        if (c == '"') return string();
        for (String w : new String[] {"true", "false", "null"}) {
            if (s.startsWith(w, i)) {
                i += w.length();
                return w.equals("null") ? null : Boolean.valueOf(w);
            }
        }
        int start = i;
        while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0) i++;
        String n = s.substring(start, i);
        if (n.isEmpty()) throw error();
        if (n.matches("-?\\d+")) {
            long l = Long.parseLong(n);
            return l == (int) l ? (Object) (int) l : (Object) l;
        }
        return Double.valueOf(n);
    }

    private String string() {
        StringBuilder b = new StringBuilder();
        i++;
        while (true) {
            if (i >= s.length()) throw error();
            char c = s.charAt(i++);
            if (c == '"') return b.toString();
            if (c != '\\') { b.append(c); continue; }
            char e = s.charAt(i++);
            switch (e) {
                case 'n': b.append('\n'); break;
                case 't': b.append('\t'); break;
                case 'r': b.append('\r'); break;
                case 'b': b.append('\b'); break;
                case 'f': b.append('\f'); break;
                case 'u': b.append((char) Integer.parseInt(s.substring(i, i + 4), 16)); i += 4; break;
                default: b.append(e);
            }
        }
    }
}
