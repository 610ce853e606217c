// Stand-in for Firebase Firestore (not served by any registry here): the contents of one document of
// the in-memory document database at the time it was read.
package com.google.firebase.firestore;

import java.util.Map;

public class DocumentSnapshot {
    private final FirebaseFirestore firestore;
    private final String path;
    final Map<String, Object> data;

    DocumentSnapshot(FirebaseFirestore firestore, String path, Map<String, Object> data) {
        this.firestore = firestore;
        this.path = path;
        this.data = data;
    }

    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public DocumentReference getReference() {
        return new DocumentReference(firestore, path);
    }

    public boolean exists() {
        return data != null;
    }

    public boolean contains(String field) {
        return data != null && Values.get(data, Values.fieldPath(field)) != Values.MISSING;
    }

    public Object get(String field) {
        if (data == null) {
            return null;
        }
        Object value = Values.get(data, Values.fieldPath(field));
        return value == Values.MISSING ? null : value;
    }

    public String getString(String field) {
        return typed(field, String.class);
    }

    public Long getLong(String field) {
        Number value = typed(field, Number.class);
        return value == null ? null : value.longValue();
    }

    public Boolean getBoolean(String field) {
        return typed(field, Boolean.class);
    }

    private <T> T typed(String field, Class<T> type) {
        Object value = get(field);
        if (value != null && !type.isInstance(value)) {
            throw new RuntimeException("Field '" + field + "' is not a " + type.getName());
        }
        return type.cast(value);
    }

    String getPath() {
        return path;
    }
}
