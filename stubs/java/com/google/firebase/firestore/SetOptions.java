// Stand-in for Firebase Firestore (not served by any registry here): how set() writes a document;
// merge() keeps the stored fields that the data does not name.
package com.google.firebase.firestore;

public final class SetOptions {
    private SetOptions() {
    }

    public static SetOptions merge() {
        return new SetOptions();
    }
}
