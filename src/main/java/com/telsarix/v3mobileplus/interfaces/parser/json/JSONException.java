package com.telsarix.v3mobileplus.interfaces.parser.json;

/**
 * Thrown on malformed JSON text or a missing or mistyped value. Unchecked, as in JSON-java (org.json)
 * of which this package is a repackaged copy.
 */
public class JSONException extends RuntimeException {
    public JSONException(String message) {
        super(message);
    }
}
