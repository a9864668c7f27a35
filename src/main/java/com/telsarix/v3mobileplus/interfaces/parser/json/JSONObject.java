package com.telsarix.v3mobileplus.interfaces.parser.json;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An unordered collection of name/value pairs, after JSON-java (org.json), repackaged into the SDK.
 * Values are Boolean, Integer, Long, BigInteger, Double, BigDecimal, String, JSONObject, JSONArray or {@link #NULL}.
 */
public class JSONObject {
    /** The JSON null value, distinct from a missing key. */
    public static final Object NULL = new Object() {
        @Override
        public boolean equals(Object o) {
            return o == null || o == this;
        }

        @Override
        public int hashCode() {
            return 0;
        }

        @Override
        public String toString() {
            return "null";
        }
    };

    private final Map<String, Object> map = new LinkedHashMap<>();

    public JSONObject() {
    }

    /** Parses a JSON object text such as {@code {"auth":"-1","root":"..."}}. */
    public JSONObject(String source) {
        Parser p = new Parser(source);
        p.expect('{');
        p.readObjectBody(this);
        p.end();
    }

    public JSONObject put(String key, Object value) {
        if (key == null) {
            throw new NullPointerException("Null key.");
        }
        if (value == null) {
            map.remove(key);
        } else {
            testValidity(value);
            map.put(key, value);
        }
        return this;
    }

    public Object get(String key) {
        if (key == null) {
            throw new JSONException("Null key.");
        }
        Object value = map.get(key);
        if (value == null) {
            throw new JSONException("JSONObject[" + quote(key) + "] not found.");
        }
        return value;
    }

    public String getString(String key) {
        Object value = get(key);
        if (value instanceof String) {
            return (String) value;
        }
        throw new JSONException("JSONObject[" + quote(key) + "] is not a string.");
    }

    public boolean getBoolean(String key) {
        Object value = get(key);
        if (Boolean.FALSE.equals(value) || (value instanceof String && ((String) value).equalsIgnoreCase("false"))) {
            return false;
        }
        if (Boolean.TRUE.equals(value) || (value instanceof String && ((String) value).equalsIgnoreCase("true"))) {
            return true;
        }
        throw new JSONException("JSONObject[" + quote(key) + "] is not a Boolean.");
    }

    public JSONArray getJSONArray(String key) {
        Object value = get(key);
        if (value instanceof JSONArray) {
            return (JSONArray) value;
        }
        throw new JSONException("JSONObject[" + quote(key) + "] is not a JSONArray.");
    }

    public Object remove(String key) {
        return map.remove(key);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("{");
        boolean first = true;
        for (Map.Entry<String, Object> e : map.entrySet()) {
            if (!first) {
                sb.append(',');
            }
            first = false;
            sb.append(quote(e.getKey())).append(':');
            writeValue(sb, e.getValue());
        }
        return sb.append('}').toString();
    }

    static void testValidity(Object o) {
        if ((o instanceof Double && (((Double) o).isInfinite() || ((Double) o).isNaN()))
                || (o instanceof Float && (((Float) o).isInfinite() || ((Float) o).isNaN()))) {
            throw new JSONException("JSON does not allow non-finite numbers.");
        }
    }

    static void writeValue(StringBuilder sb, Object value) {
        if (value == null || value == NULL) {
            sb.append("null");
        } else if (value instanceof Number) {
            sb.append(numberToString((Number) value));
        } else if (value instanceof Boolean || value instanceof JSONObject || value instanceof JSONArray) {
            sb.append(value.toString());
        } else {
            sb.append(quote(value.toString()));
        }
    }

    static String numberToString(Number number) {
        String s = number.toString();
        if ((number instanceof Double || number instanceof Float || number instanceof BigDecimal)
                && s.indexOf('.') > 0 && s.indexOf('e') < 0 && s.indexOf('E') < 0) {
            while (s.endsWith("0")) {
                s = s.substring(0, s.length() - 1);
            }
            if (s.endsWith(".")) {
                s = s.substring(0, s.length() - 1);
            }
        }
        return s;
    }

    static String quote(String string) {
        StringBuilder sb = new StringBuilder(string.length() + 2).append('"');
        char b;
        char c = 0;
        for (int i = 0; i < string.length(); i++) {
            b = c;
            c = string.charAt(i);
            switch (c) {
                case '\\':
                case '"':
                    sb.append('\\').append(c);
                    break;
                case '/':
                    if (b == '<') {
                        sb.append('\\');
                    }
                    sb.append(c);
                    break;
                case '\b':
                    sb.append("\\b");
                    break;
                case '\t':
                    sb.append("\\t");
                    break;
                case '\n':
                    sb.append("\\n");
                    break;
                case '\f':
                    sb.append("\\f");
                    break;
                case '\r':
                    sb.append("\\r");
                    break;
                default:
                    if (c < ' ' || (c >= '\u0080' && c < '\u00a0') || (c >= '\u2000' && c < '\u2100')) {
                        sb.append(String.format("\\u%04x", (int) c));
                    } else {
                        sb.append(c);
                    }
            }
        }
        return sb.append('"').toString();
    }

    /** Reads JSON text for JSONObject and JSONArray. */
    static final class Parser {
        private final String s;
        private int pos;

        Parser(String source) {
            if (source == null) {
                throw new JSONException("Null source.");
            }
            s = source;
        }

        private JSONException error(String message) {
            return new JSONException(message + " at " + pos + " [character " + (pos + 1) + "]");
        }

        private char nextClean() {
            while (pos < s.length() && Character.isWhitespace(s.charAt(pos))) {
                pos++;
            }
            return pos < s.length() ? s.charAt(pos++) : 0;
        }

        void expect(char c) {
            if (nextClean() != c) {
                throw error("A JSON text must begin with '" + c + "'");
            }
        }

        void end() {
            if (nextClean() != 0) {
                throw error("Unexpected text after the JSON value");
            }
        }

        void readObjectBody(JSONObject o) {
            char c = nextClean();
            if (c == '}') {
                return;
            }
            pos--;
            while (true) {
                if (nextClean() != '"') {
                    throw error("A JSONObject key must be a string");
                }
                String key = readString();
                if (nextClean() != ':') {
                    throw error("Expected a ':' after a key");
                }
                if (o.map.containsKey(key)) {
                    throw error("Duplicate key " + quote(key));
                }
                o.map.put(key, readValue());
                c = nextClean();
                if (c == '}') {
                    return;
                }
                if (c != ',') {
                    throw error("Expected a ',' or '}'");
                }
            }
        }

        void readArrayBody(JSONArray a) {
            char c = nextClean();
            if (c == ']') {
                return;
            }
            if (c != 0) {
                pos--;
            }
            while (true) {
                a.put(readValue());
                c = nextClean();
                if (c == ']') {
                    return;
                }
                if (c != ',') {
                    throw error("Expected a ',' or ']'");
                }
            }
        }

        private Object readValue() {
            char c = nextClean();
            switch (c) {
                case '"':
                    return readString();
                case '{': {
                    JSONObject o = new JSONObject();
                    readObjectBody(o);
                    return o;
                }
                case '[': {
                    JSONArray a = new JSONArray();
                    readArrayBody(a);
                    return a;
                }
                case 0:
                    throw error("Missing value");
                default:
                    pos--;
                    return readLiteral();
            }
        }

        private String readString() {
            StringBuilder sb = new StringBuilder();
            while (true) {
                if (pos >= s.length()) {
                    throw error("Unterminated string");
                }
                char c = s.charAt(pos++);
                if (c == '"') {
                    return sb.toString();
                }
                if (c == '\n' || c == '\r') {
                    throw error("Unterminated string");
                }
                if (c != '\\') {
                    sb.append(c);
                    continue;
                }
                if (pos >= s.length()) {
                    throw error("Unterminated string");
                }
                c = s.charAt(pos++);
                switch (c) {
                    case 'b': sb.append('\b'); break;
                    case 't': sb.append('\t'); break;
                    case 'n': sb.append('\n'); break;
                    case 'f': sb.append('\f'); break;
                    case 'r': sb.append('\r'); break;
                    case 'u':
                        if (pos + 4 > s.length()) {
                            throw error("Illegal escape");
                        }
                        try {
                            sb.append((char) Integer.parseInt(s.substring(pos, pos + 4), 16));
                        } catch (NumberFormatException e) {
                            throw error("Illegal escape");
                        }
                        pos += 4;
                        break;
                    case '"':
                    case '\'':
                    case '\\':
                    case '/':
                        sb.append(c);
                        break;
                    default:
                        throw error("Illegal escape");
                }
            }
        }

        private Object readLiteral() {
            int start = pos;
            while (pos < s.length() && ",:]}/\\\"[{;=#".indexOf(s.charAt(pos)) < 0
                    && !Character.isWhitespace(s.charAt(pos))) {
                pos++;
            }
            String t = s.substring(start, pos);
            if (t.isEmpty()) {
                throw error("Missing value");
            }
            if (t.equals("true")) {
                return Boolean.TRUE;
            }
            if (t.equals("false")) {
                return Boolean.FALSE;
            }
            if (t.equals("null")) {
                return NULL;
            }
            char first = t.charAt(0);
            if ((first >= '0' && first <= '9') || first == '-') {
                try {
                    if (t.indexOf('.') >= 0 || t.indexOf('e') >= 0 || t.indexOf('E') >= 0) {
                        BigDecimal d = new BigDecimal(t);
                        double dv = d.doubleValue();
                        return (!Double.isInfinite(dv) && new BigDecimal(String.valueOf(dv)).compareTo(d) == 0) ? (Object) dv : d;
                    }
                    BigInteger i = new BigInteger(t);
                    if (i.bitLength() <= 31) {
                        return i.intValue();
                    }
                    if (i.bitLength() <= 63) {
                        return i.longValue();
                    }
                    return i;
                } catch (NumberFormatException e) {
                    throw error("Illegal number " + t);
                }
            }
            throw error("Unquoted text " + t);
        }
    }
}
