// Stand-in for Firebase Firestore (not served by any registry here): a document of the in-memory
// document database.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class DocumentReference {
    private final FirebaseFirestore firestore;
    private final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public CollectionReference collection(String collectionPath) {
        Objects.requireNonNull(collectionPath, "Provided collection path must not be null.");
        return new CollectionReference(firestore, FirebaseFirestore.path(path + "/" + collectionPath, true));
    }

    public Task<Void> set(Object data) {
        HashMap<String, Object> document = toDocument(data);
        firestore.write(path, document);
        return FirebaseFirestore.succeeded(null);
    }

    /**
     * The options are ignored and top-level fields are replaced whole, so a nested map in data
     * overwrites the stored one, while Firestore's SetOptions.merge() merges nested maps field by
     * field and mergeFields limits which fields are written.
     */
    public Task<Void> set(Object data, SetOptions options) {
        HashMap<String, Object> document = firestore.read(path);
        if (document == null) {
            return set(data);
        }
        document.putAll(toDocument(data));
        firestore.write(path, document);
        return FirebaseFirestore.succeeded(null);
    }

    public Task<Void> update(Map<String, Object> data) {
        List<String[]> fields = new ArrayList<>();
        List<Object> values = new ArrayList<>();
        for (Map.Entry<String, Object> entry : data.entrySet()) {
            fields.add(Values.fieldPath(entry.getKey()));
            values.add(Values.normalize(entry.getValue()));
        }
        return update(fields, values);
    }

    public Task<Void> update(String field, Object value, Object... moreFieldsAndValues) {
        if (moreFieldsAndValues.length % 2 != 0) {
            throw new IllegalArgumentException("Missing value in call to update(). There must be an even number of arguments that alternate between field names and values");
        }
        List<String[]> fields = new ArrayList<>();
        List<Object> values = new ArrayList<>();
        fields.add(Values.fieldPath(field));
        values.add(Values.normalize(value));
        for (int i = 0; i < moreFieldsAndValues.length; i += 2) {
            fields.add(Values.fieldPath((String) moreFieldsAndValues[i]));
            values.add(Values.normalize(moreFieldsAndValues[i + 1]));
        }
        return update(fields, values);
    }

    private Task<Void> update(List<String[]> fields, List<Object> values) {
        if (!firestore.update(path, fields, values)) {
            return FirebaseFirestore.failed(new FirebaseFirestoreException("NOT_FOUND: No document to update: " + path));
        }
        return FirebaseFirestore.succeeded(null);
    }

    public Task<DocumentSnapshot> get() {
        return FirebaseFirestore.succeeded(new DocumentSnapshot(firestore, path, firestore.read(path)));
    }

    /**
     * The source is ignored and the store is always read, while in Firestore Source.CACHE fails
     * when the document is not in the cache.
     */
    public Task<DocumentSnapshot> get(Source source) {
        return get();
    }

    public ListenerRegistration addSnapshotListener(EventListener<DocumentSnapshot> listener) {
        return firestore.listen(new FirebaseFirestore.Watch(firestore) {
            private boolean delivered;
            private HashMap<String, Object> last;

            @Override
            void check() {
                HashMap<String, Object> data = firestore.read(path);
                if (delivered && Objects.equals(data, last)) {
                    return;
                }
                delivered = true;
                last = data;
                DocumentSnapshot snapshot = new DocumentSnapshot(firestore, path, Values.copyMap(data));
                deliver(() -> listener.onEvent(snapshot, null));
            }
        });
    }

    static HashMap<String, Object> toDocument(Object data) {
        Object document = Values.normalize(Objects.requireNonNull(data, "Provided data must not be null."));
        if (!(document instanceof HashMap)) {
            throw new IllegalArgumentException("Invalid data. Data must be a Map<String, Object> or a suitable POJO object, but it was of type: " + data.getClass().getName());
        }
        @SuppressWarnings("unchecked")
        HashMap<String, Object> map = (HashMap<String, Object>) document;
        return map;
    }
}
