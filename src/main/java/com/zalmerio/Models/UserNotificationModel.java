/*
 * Wraps one Firestore notification document: it copies known fields out of a DocumentSnapshot,
 * keeps the snapshot for later writes, and orders instances by document id. The constructor and
 * update run the same field-by-field copy. Each field is copied only when the document contains
 * that key, so update leaves a field's earlier value in place when the new snapshot lacks the key.
 * updateIsSeen writes back through the kept snapshot's reference. compareTo lets lists or sorted
 * sets of notifications be kept in document-id order.
 */
package com.zalmerio.Models;

import com.zalmerio.Helpers.Enums;
import com.google.firebase.firestore.DocumentSnapshot;

import java.util.HashMap;
import java.util.Objects;

public class UserNotificationModel implements Comparable<UserNotificationModel>{
    /**
     * Kept so updateIsSeen can reach the stored document; it is replaced whenever update is
     * called.
     */
    DocumentSnapshot document;
    String documentId;
    String actionTitle;
    String actionValue;
    String profileId;
    String title;
    String message;
    /**
     * Stays 0 when the document has no actionType key.
     */
    int actionType;
    /**
     * canDismiss and isSeen stay false when their keys are missing.
     */
    boolean canDismiss;
    boolean isSeen;
    String extraActionValue1;
    String extraActionValue2;
    String extraActionValue3;
    /**
     * Read from a map-valued field of the document; it stays null unless that key exists.
     */
    HashMap<String,String> actionValueDic;



    public String getActionTitle() {
        return actionTitle;
    }

    public void setActionTitle(String actionTitle) {
        this.actionTitle = actionTitle;
    }

    public String getActionValue() {
        return actionValue;
    }

    public void setActionValue(String actionValue) {
        this.actionValue = actionValue;
    }

    public String getProfileId() {
        return profileId;
    }

    public void setProfileId(String profileId) {
        this.profileId = profileId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getActionType() {
        return actionType;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public boolean isCanDismiss() {
        return canDismiss;
    }

    public void setCanDismiss(boolean canDismiss) {
        this.canDismiss = canDismiss;
    }

    public boolean isSeen() {
        return isSeen;
    }

    public void setSeen(boolean seen) {
        isSeen = seen;
    }

    public DocumentSnapshot getDocument() {
        return document;
    }

    public void setDocument(DocumentSnapshot document) {
        this.document = document;
    }

    public String getDocumentId() {
        return documentId;
    }

    public void setDocumentId(String documentId) {
        this.documentId = documentId;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public HashMap<String, String> getActionValueDic() {
        return actionValueDic;
    }

    public void setActionValueDic(HashMap<String, String> actionValueDic) {
        this.actionValueDic = actionValueDic;
    }

    /**
     * document must be non-null, because getId is called on it first. A missing key leaves the
     * Java default: null, 0 or false.
     */
    public UserNotificationModel(DocumentSnapshot document) {
        this.document = document;
        this.documentId = document.getId();
        if (document.contains("actionTitle"))
            this.actionTitle = document.getString("actionTitle");
        if (document.contains("actionValue"))
            this.actionValue = document.getString("actionValue");
        if (document.contains("profileId"))
            this.profileId = document.getString("profileId");
        if (document.contains("title"))
            this.title = document.getString("title");
        if (document.contains("message"))
            this.message = document.getString("message");
        if (document.contains("actionType"))
            this.actionType = Math.toIntExact(document.getLong("actionType"));
        if (document.contains("canDismiss"))
            this.canDismiss = (Boolean)document.get("canDismiss");
        if (document.contains("isSeen"))
            this.isSeen = (Boolean)document.get("isSeen");
        if (document.contains("extraActionValue1"))
            this.extraActionValue1 = document.getString("extraActionValue1");
        if (document.contains("extraActionValue2"))
            this.extraActionValue2 = document.getString("extraActionValue2");
        if (document.contains("extraActionValue3"))
            this.extraActionValue3 = document.getString("extraActionValue3");
        if (document.contains("actionValueDic"))
            this.actionValueDic = (HashMap<String, String>) document.get("actionValueDic");
    }

    /**
     * Marks the stored document as seen on the server by writing isSeen=true, and is skipped for
     * FollowUpReconnect notifications. The local isSeen field is not changed here; it catches up
     * only through update or setSeen.
     */
    public void updateIsSeen() {
        if(this.actionType != Enums.AppActionType.FollowUpReconnect.getValue()) {
            HashMap<String, Object> data = new HashMap<>();
            data.put("isSeen", true);
            // update changes only the listed field and leaves the rest of the document as it is.
            // The returned Task is not kept, so this call does not wait for the write.
            document.getReference().update(data);
        }
    }

    /**
     * Refreshes the fields from a newer snapshot of the document. Keys absent from the new
     * snapshot keep their earlier values instead of being reset: if the first snapshot had title
     * "A" and the new one has no title, title stays "A".
     */
    public void update(DocumentSnapshot document) {
        this.document = document;
        this.documentId = document.getId();
        if (document.contains("actionTitle"))
            this.actionTitle = document.getString("actionTitle");
        if (document.contains("actionValue"))
            this.actionValue = document.getString("actionValue");
        if (document.contains("profileId"))
            this.profileId = document.getString("profileId");
        if (document.contains("title"))
            this.title = document.getString("title");
        if (document.contains("message"))
            this.message = document.getString("message");
        if (document.contains("actionType"))
            this.actionType = Math.toIntExact(document.getLong("actionType"));
        if (document.contains("canDismiss"))
            this.canDismiss = (Boolean)document.get("canDismiss");
        if (document.contains("isSeen"))
            this.isSeen = (Boolean)document.get("isSeen");
        if (document.contains("extraActionValue1"))
            this.extraActionValue1 = document.getString("extraActionValue1");
        if (document.contains("extraActionValue2"))
            this.extraActionValue2 = document.getString("extraActionValue2");
        if (document.contains("extraActionValue3"))
            this.extraActionValue3 = document.getString("extraActionValue3");
        if (document.contains("actionValueDic"))
            this.actionValueDic = (HashMap<String, String>) document.get("actionValueDic");
    }

    public String getExtraActionValue2() {
        return extraActionValue2;
    }

    public void setExtraActionValue2(String extraActionValue2) {
        this.extraActionValue2 = extraActionValue2;
    }

    /**
     * Returns 0 only when documentIds are equal, with two nulls counting as equal. Different
     * ids are ordered by documentId, with a null id before any other.
     */
    @Override
    public int compareTo(UserNotificationModel compareTo) {
        if (Objects.equals(this.documentId, compareTo.documentId)) {
            return 0;
        }
        if (this.documentId == null) {
            return -1;
        }
        if (compareTo.documentId == null) {
            return 1;
        }
        // Plain String ordering by char codes: "a1" sorts before "b0", and "A" sorts before "a".
        return this.documentId.compareTo(compareTo.documentId);
    }

    public String getExtraActionValue1() {
        return extraActionValue1;
    }

    public void setExtraActionValue1(String extraActionValue1) {
        this.extraActionValue1 = extraActionValue1;
    }

    public String getExtraActionValue3() {
        return extraActionValue3;
    }

    public void setExtraActionValue3(String extraActionValue3) {
        this.extraActionValue3 = extraActionValue3;
    }
}
