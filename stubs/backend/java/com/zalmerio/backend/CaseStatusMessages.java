/*
 * Stand-in for the server function of the app's backend that watches the Firestore case documents:
 * when a case's caseStatus becomes StoppedByPatient (5) it adds a CaseClosed (10) bot message to
 * cases/{caseId}/chats, and when it becomes Billed (6) a CaseBilled (11) message, each sent by
 * "FIREBASE_FUNCTIONS" with the fields ChatModel reads for a bot message. ConsultActivity acts on
 * them: the doctor is taken to billing, the patient gets the rating pop-up. Started and stopped
 * with BackendServer.
 */
package com.zalmerio.backend;

import com.google.firebase.Timestamp;
import com.google.firebase.firestore.DocumentChange;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.ListenerRegistration;

import java.util.HashMap;
import java.util.Map;

final class CaseStatusMessages {
    private CaseStatusMessages() {
    }

    /** Listens to the cases collection; a case's status is known from the snapshot that first shows it. */
    static ListenerRegistration start() {
        Map<String, Long> statuses = new HashMap<>();
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        return db.collection("cases").addSnapshotListener((snapshot, error) -> {
            if (snapshot == null) return;
            for (DocumentChange change : snapshot.getDocumentChanges()) {
                DocumentSnapshot doc = change.getDocument();
                Long status = doc.getLong("caseStatus");
                Long before = statuses.put(doc.getId(), status);
                if (change.getType() != DocumentChange.Type.MODIFIED || status == null || status.equals(before)) continue;
                if (status == 5) post(db, doc.getId(), 10, "The patient closed the consultation.");
                else if (status == 6) post(db, doc.getId(), 11, "The consultation was billed.");
            }
        });
    }

    private static void post(FirebaseFirestore db, String caseId, int messageType, String text) {
        Map<String, Object> message = new HashMap<>();
        message.put("senderId", "FIREBASE_FUNCTIONS");
        message.put("messageType", messageType);
        message.put("message", text);
        message.put("sentOn", Timestamp.now());
        message.put("readByPatient", false);
        message.put("readByDoctor", false);
        db.collection("cases").document(caseId).collection("chats").add(message);
    }
}
