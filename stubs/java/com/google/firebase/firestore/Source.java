// Stand-in for Firebase Firestore (not served by any registry here): where a read of the in-memory
// document database is answered from; the store itself is the server.
package com.google.firebase.firestore;

public enum Source {
    SERVER
}
