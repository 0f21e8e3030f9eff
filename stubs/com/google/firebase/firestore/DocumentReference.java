// Stand-in for com.google.firebase.firestore.DocumentReference (firebase-firestore, not obtainable
// here); see FirebaseFirestore. Every call works on the in-memory store at once and returns a
// completed Task, whose listeners run on the main thread as the library's do.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;

import java.util.LinkedHashMap;
import java.util.Map;

public class DocumentReference {
    private final FirebaseFirestore firestore;
    private final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public Task<DocumentSnapshot> get() {
        return Tasks.forResult(new DocumentSnapshot(firestore.read(path)));
    }

    /** Replaces the whole document with the fields of the given map. */
    public Task<Void> set(Object data) {
        if (!(data instanceof Map)) {
            throw new IllegalArgumentException("This in-memory Firestore stores maps of fields only, not " + data);
        }
        Map<String, Object> fields = new LinkedHashMap<>();
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) data).entrySet()) {
            fields.put(String.valueOf(entry.getKey()), DocumentSnapshot.storedValue(entry.getValue()));
        }
        firestore.write(path, fields);
        return Tasks.forResult(null);
    }

    /** Changes the named fields of an existing document; fails, as the library does, when there is none. */
    public Task<Void> update(String field, Object value, Object... moreFieldsAndValues) {
        if (moreFieldsAndValues.length % 2 != 0) {
            throw new IllegalArgumentException("Missing value in call to update(). There must be an even number of arguments that alternate between field names and values");
        }
        Map<String, Object> fields = new LinkedHashMap<>();
        fields.put(field, DocumentSnapshot.storedValue(value));
        for (int i = 0; i < moreFieldsAndValues.length; i += 2) {
            fields.put((String) moreFieldsAndValues[i], DocumentSnapshot.storedValue(moreFieldsAndValues[i + 1]));
        }
        if (!firestore.merge(path, fields)) {
            return Tasks.forException(new FirebaseException("NOT_FOUND: No document to update: " + path));
        }
        return Tasks.forResult(null);
    }
}
