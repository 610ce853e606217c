// Stand-in for Firebase Firestore (not served by any registry here): the error a failed operation
// of the in-memory document database reports.
package com.google.firebase.firestore;

import com.google.firebase.FirebaseException;

public class FirebaseFirestoreException extends FirebaseException {
    FirebaseFirestoreException(String message) {
        super(message);
    }
}
