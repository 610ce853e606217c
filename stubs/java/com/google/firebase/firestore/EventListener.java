// Stand-in for Firebase Firestore (not served by any registry here): the callback of a snapshot
// listener of the in-memory document database.
package com.google.firebase.firestore;

public interface EventListener<T> {
    void onEvent(T value, FirebaseFirestoreException error);
}
