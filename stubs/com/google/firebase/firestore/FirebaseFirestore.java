// Stand-in for com.google.firebase.firestore.FirebaseFirestore (firebase-firestore, not obtainable
// here). An in-memory store for the process: documents are kept by path, so a later read sees the
// earlier writes. Nothing leaves the device and nothing survives a restart.
package com.google.firebase.firestore;

import com.google.firebase.FirebaseApp;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class FirebaseFirestore {
    private static FirebaseFirestore defaultInstance;

    /** Document path ("collection/id") to the document's fields. */
    private final Map<String, Map<String, Object>> documents = new HashMap<>();

    private FirebaseFirestore() {
    }

    /** The store of the default app, which must be initialised first, as with the library. */
    public static FirebaseFirestore getInstance() {
        FirebaseApp.getInstance();
        synchronized (FirebaseFirestore.class) {
            if (defaultInstance == null) {
                defaultInstance = new FirebaseFirestore();
            }
            return defaultInstance;
        }
    }

    public CollectionReference collection(String collectionPath) {
        if (collectionPath == null || collectionPath.isEmpty()) {
            throw new IllegalArgumentException("Provided collection path must not be null or empty.");
        }
        return new CollectionReference(this, collectionPath);
    }

    /** A copy of the stored fields, or null when there is no such document. */
    synchronized Map<String, Object> read(String path) {
        Map<String, Object> data = documents.get(path);
        return data != null ? new LinkedHashMap<>(data) : null;
    }

    synchronized void write(String path, Map<String, Object> data) {
        documents.put(path, new LinkedHashMap<>(data));
    }

    /** Merges the fields into an existing document; false when the document does not exist. */
    synchronized boolean merge(String path, Map<String, Object> fields) {
        Map<String, Object> data = documents.get(path);
        if (data == null) {
            return false;
        }
        data.putAll(fields);
        return true;
    }
}
