// Stand-in for Firebase Firestore (not served by any registry here): a collection of the in-memory
// document database.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.util.Objects;

public class CollectionReference extends Query {
    CollectionReference(FirebaseFirestore firestore, String path) {
        super(firestore, path);
    }

    public DocumentReference document(String documentPath) {
        Objects.requireNonNull(documentPath, "Provided document path must not be null.");
        return new DocumentReference(firestore, FirebaseFirestore.path(collectionPath + "/" + documentPath, false));
    }

    public Task<DocumentReference> add(Object data) {
        DocumentReference reference = new DocumentReference(firestore, collectionPath + "/" + FirebaseFirestore.autoId());
        // The write is applied to the store at once, while Firestore completes an add task only
        // when the server acknowledges the write.
        firestore.write(collectionPath + "/" + reference.getId(), DocumentReference.toDocument(data));
        return FirebaseFirestore.succeeded(reference);
    }
}
