package com.telsarix.v3mobileplus.interfaces.parser.json;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * An ordered sequence of values, after JSON-java (org.json), repackaged into the SDK.
 * Iterating it gives the values themselves; the iterator's remove() removes from the array.
 */
public class JSONArray implements Iterable<Object> {
    private final ArrayList<Object> list = new ArrayList<>();

    JSONArray() {
    }

    /** Parses a JSON array text such as {@code [{"ret":0,"detectedType":0}]}. */
    public JSONArray(String source) {
        JSONObject.Parser p = new JSONObject.Parser(source);
        p.expect('[');
        p.readArrayBody(this);
        p.end();
    }

    public int length() {
        return list.size();
    }

    public boolean isEmpty() {
        return list.isEmpty();
    }

    public JSONObject getJSONObject(int index) {
        if (index < 0 || index >= list.size()) {
            throw new JSONException("JSONArray[" + index + "] not found.");
        }
        Object value = list.get(index);
        if (value instanceof JSONObject) {
            return (JSONObject) value;
        }
        throw new JSONException("JSONArray[" + index + "] is not a JSONObject.");
    }

    /** Appends a value. */
    public JSONArray put(Object value) {
        JSONObject.testValidity(value);
        list.add(value == null ? JSONObject.NULL : value);
        return this;
    }

    /** Sets the value at index, padding with nulls when index is past the end. */
    public JSONArray put(int index, Object value) {
        if (index < 0) {
            throw new JSONException("JSONArray[" + index + "] not found.");
        }
        if (index < list.size()) {
            JSONObject.testValidity(value);
            list.set(index, value == null ? JSONObject.NULL : value);
            return this;
        }
        while (index > list.size()) {
            list.add(JSONObject.NULL);
        }
        return put(value);
    }

    @Override
    public Iterator<Object> iterator() {
        return list.iterator();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("[");
        for (int i = 0; i < list.size(); i++) {
            if (i > 0) {
                sb.append(',');
            }
            JSONObject.writeValue(sb, list.get(i));
        }
        return sb.append(']').toString();
    }
}
