// Stand-in for Firebase Firestore (not served by any registry here): the handle of a snapshot
// listener of the in-memory document database.
package com.google.firebase.firestore;

public interface ListenerRegistration {
    void remove();
}
