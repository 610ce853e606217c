/*
 * Wraps a Firestore document describing a fast-response request and copies its fields into public
 * members. The constructor delegates to update, which can be called again with a newer snapshot to
 * refresh the same object. The kept snapshot is later used by rejectFastResponseCase to write the
 * rejected-doctor list back. Equality and hashing use only the document id, while ordering sorts
 * by requested time in seconds and breaks ties by id.
 */
package com.zalmerio.Models;

import com.zalmerio.Helpers.Enums;
import com.google.firebase.Timestamp;
import com.google.firebase.firestore.DocumentSnapshot;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Objects;

public class FastResponseCaseModel implements Comparable<FastResponseCaseModel> {
    public String id;
    public String acceptedByDoctorId;
    public String acceptedDoctorName;
    public String acceptedDoctorSpecialties;
    public String acceptedDoctorSpecialtiesAr;
    public String selectedSpecialties;
    public String selectedSpecialtiesAR;
    public String patientId;
    public String patientName;
    public String patientPicture;
    public String patientThumb;
    public String patientCountryIso;
    public String documentId;
    public DocumentSnapshot document;
    public Enums.FastResponseStatus status;
    public Timestamp requestedDate;
    public ArrayList<HashMap<String, Object>> rejectedDoctors;
    public String createdCaseId;
    public long waitingTime;
    public String networkId;
    public String patientUserId;
    public String networkName;
    public String networkThumb;
    public Timestamp acceptedOn;

    public FastResponseCaseModel(DocumentSnapshot document) {

        update(document);
    }

    /**
     * The accepted-doctor fields, createdCaseId and acceptedOn are overwritten only when their key
     * exists, so on a refresh they keep their earlier values if the new snapshot lacks them. Every
     * other field is reassigned on each call, and getString gives null for a missing key.
     */
    public void update(DocumentSnapshot doc) {
        this.document = doc;
        this.documentId = doc.getId();
        this.id = this.documentId;
        if (doc.contains("acceptedByDoctorId"))
            this.acceptedByDoctorId = doc.getString("acceptedByDoctorId");
        if (doc.contains("acceptedDoctorName"))
            this.acceptedDoctorName = doc.getString("acceptedDoctorName");
        if (doc.contains("acceptedDoctorSpecialties"))
            this.acceptedDoctorSpecialties = doc.getString("acceptedDoctorSpecialties");
        if (doc.contains("acceptedDoctorSpecialtiesAr"))
            this.acceptedDoctorSpecialtiesAr = doc.getString("acceptedDoctorSpecialtiesAr");
        if (doc.contains("createdCaseId"))
            this.createdCaseId = doc.getString("createdCaseId");
        if (doc.contains("acceptedOn"))
            this.acceptedOn = (Timestamp) doc.get("acceptedOn");

        this.networkId = doc.getString("networkId");
        this.networkName = doc.getString("networkName");
        this.networkThumb = doc.getString("networkThumb");

        this.selectedSpecialties = doc.getString("selectedSpecialties");
        this.selectedSpecialtiesAR = doc.getString("selectedSpecialtiesAR");

        this.patientId = doc.getString("patientId");
        this.patientName = doc.getString("patientName");
        this.patientPicture = doc.getString("patientPicture");
        this.patientThumb = doc.getString("patientThumb");
        this.patientCountryIso = doc.getString("patientCountryIso");
        this.patientUserId = doc.getString("patientUserId");
        // Unchecked cast. A missing field leaves the list null, which rejectFastResponseCase
        // handles.
        this.rejectedDoctors = (ArrayList<HashMap<String, Object>>) doc.get("rejectedDoctors");

        this.requestedDate = (Timestamp) doc.get("requestedDate");
        // status must be present: getLong returns null for a missing field, and unboxing that null
        // throws. Math.toIntExact also throws if the stored value is outside the int range.
        this.status = Enums.FastResponseStatus.getStatusFromValue(Math.toIntExact(doc.getLong("status")));
        // A missing waitingTime defaults to 24 * 60 = 1440. The cast assumes Firestore returns the
        // stored number as a Long.
        if (doc.contains("waitingTime"))
            this.waitingTime = (long) doc.get("waitingTime");
        else
            this.waitingTime = 24 * 60;
    }

    /**
     * Appends an entry holding the doctor id and the current device time to the in-memory list,
     * creating the list if it is null. It then writes the whole list back, replacing the stored
     * field rather than merging with it. The write is not awaited, so local state has already
     * changed even if the write fails.
     */
    public void rejectFastResponseCase(String doctorId) {
        if (this.rejectedDoctors == null) {
            this.rejectedDoctors = new ArrayList<>();
        }
        HashMap<String, Object> rejectedObj = new HashMap<>();
        rejectedObj.put("doctorId", doctorId);
        rejectedObj.put("rejectedOn", new Date());
        this.rejectedDoctors.add(rejectedObj);
        HashMap<String, Object> map = new HashMap<>();
        map.put("rejectedDoctors", this.rejectedDoctors);
        // Relies on the snapshot kept by update to know which document to write to.
        this.document.getReference().update(map);
    }

    /**
     * Two cases are equal when their document ids match, even if their other fields differ.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FastResponseCaseModel)) {
            return false;
        }
        FastResponseCaseModel fastResponseCaseModel = (FastResponseCaseModel) o;
        return this.documentId.equals(fastResponseCaseModel.documentId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.documentId);
    }

    /**
     * Returns 0 for the same id first, so ordering stays consistent with equals. Otherwise the
     * earlier requestedDate in whole seconds sorts first (100 before 200) and sub-second parts are
     * ignored. Ties fall back to id order.
     */
    @Override
    public int compareTo(FastResponseCaseModel o) {
        if (Objects.equals(this.documentId, o.documentId)) {
            return 0;
        }
        int bySeconds = Long.compare(this.requestedDate.getSeconds(), o.requestedDate.getSeconds());
        return bySeconds != 0 ? bySeconds : this.documentId.compareTo(o.documentId);
    }
}
