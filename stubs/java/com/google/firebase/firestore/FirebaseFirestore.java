// Stand-in for Firebase Firestore (not served by any registry here): an in-memory document database
// for the running app, one store per process. Writes apply at once; snapshot listeners and task
// results are delivered on the main looper.
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FirebaseFirestore {
    private static final String ID_CHARACTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();
    private static FirebaseFirestore instance;

    private final Map<String, HashMap<String, Object>> documents = new HashMap<>();
    private final List<Watch> watches = new ArrayList<>();

    private FirebaseFirestore() {
    }

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            instance = new FirebaseFirestore();
        }
        return instance;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, path(collectionPath, true));
    }

    /** Checks a slash-separated path: collections have an odd number of segments, documents an even number. */
    static String path(String path, boolean collection) {
        if (path == null) {
            throw new NullPointerException("Provided path must not be null.");
        }
        String[] segments = path.split("/", -1);
        for (String segment : segments) {
            if (segment.isEmpty()) {
                throw new IllegalArgumentException("Invalid path (" + path + "). Paths must not be empty or contain empty segments.");
            }
        }
        if ((segments.length % 2 == 1) != collection) {
            throw new IllegalArgumentException("Invalid " + (collection ? "collection" : "document") + " reference. "
                    + (collection ? "Collection" : "Document") + " references must have an "
                    + (collection ? "odd" : "even") + " number of segments, but " + path + " has " + segments.length);
        }
        return path;
    }

    static String autoId() {
        StringBuilder id = new StringBuilder();
        for (int i = 0; i < 20; i++) {
            id.append(ID_CHARACTERS.charAt(RANDOM.nextInt(ID_CHARACTERS.length())));
        }
        return id.toString();
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    static <T> Task<T> succeeded(T result) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        post(() -> source.setResult(result));
        return source.getTask();
    }

    static <T> Task<T> failed(Exception exception) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        post(() -> source.setException(exception));
        return source.getTask();
    }

    synchronized HashMap<String, Object> read(String documentPath) {
        return Values.copyMap(documents.get(documentPath));
    }

    /** Stores (or with null data deletes) a document and lets every listener see the change. */
    synchronized void write(String documentPath, HashMap<String, Object> data) {
        if (data == null) {
            documents.remove(documentPath);
        } else {
            documents.put(documentPath, data);
        }
        for (Watch watch : new ArrayList<>(watches)) {
            watch.check();
        }
    }

    /** Applies field-path updates to an existing document; false when there is no such document. */
    synchronized boolean update(String documentPath, List<String[]> fields, List<Object> values) {
        HashMap<String, Object> data = read(documentPath);
        if (data == null) {
            return false;
        }
        for (int i = 0; i < fields.size(); i++) {
            Values.set(data, fields.get(i), values.get(i));
        }
        write(documentPath, data);
        return true;
    }

    /** The paths and data (copies) of the documents directly in a collection. */
    synchronized Map<String, HashMap<String, Object>> readCollection(String collectionPath) {
        Map<String, HashMap<String, Object>> result = new HashMap<>();
        String prefix = collectionPath + "/";
        for (Map.Entry<String, HashMap<String, Object>> entry : documents.entrySet()) {
            String documentPath = entry.getKey();
            if (documentPath.startsWith(prefix) && documentPath.indexOf('/', prefix.length()) < 0) {
                result.put(documentPath, Values.copyMap(entry.getValue()));
            }
        }
        return result;
    }

    synchronized ListenerRegistration listen(Watch watch) {
        watches.add(watch);
        watch.check();
        return watch;
    }

    synchronized void unlisten(Watch watch) {
        watches.remove(watch);
    }

    /** A snapshot listener: check() runs under the store's lock after every write and posts an event when its view changed. */
    abstract static class Watch implements ListenerRegistration {
        private final FirebaseFirestore firestore;
        private volatile boolean removed;

        Watch(FirebaseFirestore firestore) {
            this.firestore = firestore;
        }

        abstract void check();

        void deliver(Runnable event) {
            post(() -> {
                if (!removed) {
                    event.run();
                }
            });
        }

        @Override
        public void remove() {
            removed = true;
            firestore.unlisten(this);
        }
    }
}
