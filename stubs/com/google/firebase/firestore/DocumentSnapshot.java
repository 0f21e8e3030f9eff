// Stand-in for com.google.firebase.firestore.DocumentSnapshot (firebase-firestore, not obtainable
// here): the fields of one document as they were when it was read.
package com.google.firebase.firestore;

import java.util.Map;

public class DocumentSnapshot {
    private final Map<String, Object> data;

    DocumentSnapshot(Map<String, Object> data) {
        this.data = data;
    }

    public boolean exists() {
        return data != null;
    }

    /** The field as a Long; null when the document or the field is missing or holds null. */
    public Long getLong(String field) {
        Object value = data != null ? data.get(field) : null;
        if (value != null && !(value instanceof Number)) {
            throw new RuntimeException("Field '" + field + "' is not a java.lang.Number");
        }
        return value != null ? ((Number) value).longValue() : null;
    }

    /** Firestore keeps whole numbers as 64-bit integers and fractions as doubles. */
    static Object storedValue(Object value) {
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Float) {
            return ((Float) value).doubleValue();
        }
        return value;
    }
}
