/*
 * Maps a schedule event between a Firestore document and Java fields. The DocumentSnapshot
 * constructor reads stored fields into the model, setters adjust it, and getRepresentation builds
 * the map to write back. Some field names differ between the two sides. Title, subtitle and the
 * document id are read but never written back, while the calendar event id is written but never
 * read.
 */
package com.zalmerio.Models;

import com.zalmerio.Helpers.Enums;
import com.google.firebase.Timestamp;
import com.google.firebase.firestore.DocumentSnapshot;

import java.util.HashMap;

public class ScheduleModel {

    String documentId;
    String title;
    String id;
    String subTitle;

    /**
     * Keeps the snapshot the model was built from; no method here reads it after construction.
     */
    DocumentSnapshot document;

    ScheduleType eventType;

    Timestamp acceptedOn;
    Timestamp rejectedOn;
    Timestamp requestedOn;

    Enums.EventStatus eventStatus;

    long eventDate;
    String calenderEventId;
    String note;

    public ScheduleModel() {

    }

    /**
     * Expects eventDate and eventType as numbers. getLong returns a Long, and a missing field
     * gives null, which throws when unboxed to long or passed to toIntExact. The Timestamp casts
     * throw if a field holds another type.
     */
    public ScheduleModel(DocumentSnapshot doc){
        this.document = doc;
        this.documentId = doc.getId();
        this.acceptedOn = (Timestamp) doc.get("acceptedOn");
        this.eventDate = doc.getLong("eventDate");
        this.rejectedOn = (Timestamp) doc.get("rejectedOn");
        this.requestedOn = (Timestamp) doc.get("requestedOn");
        this.title = (String) doc.get("title");
        // Read from the lowercase key subtitle.
        this.subTitle = (String) doc.get("subtitle");
        this.note = doc.getString("note");
        // toIntExact throws if the stored number does not fit in an int. Any value other than 1 or
        // 2 maps to Recatch.
        this.eventType = returnScheduleType(Math.toIntExact(doc.getLong("eventType")));
    }

    /**
     * Puts the uid argument under id, not the model's own id field. Each timestamp and the note is
     * left out when null rather than stored as null.
     */
    public HashMap<String, Object> getRepresentation(String uid) {
        HashMap<String, Object> representation = new HashMap<>();
        representation.put("id", uid);
        if (acceptedOn != null)
            representation.put("acceptedOn", acceptedOn);
        if (rejectedOn != null)
            representation.put("rejectedOn", rejectedOn);
        if (requestedOn != null)
            representation.put("requestedOn", requestedOn);
        if (note != null)
            representation.put("note", note);
        if (eventType != null)
            representation.put("eventType", eventType.getValue());
        if (calenderEventId != null)
            representation.put("doctorLocalEventId", calenderEventId);

        // eventStatus is always sent as 1; eventType is sent as 1 when it was never set
        representation.put("eventType", eventType != null ? eventType.getValue() : 1);
        representation.put("eventStatus", 1);
        // Always written, as 0 if it was never set.
        representation.put("eventDate", eventDate);

        return representation;
    }

    /**
     * For example, 2 gives Schedule, while 1, 0 or 7 give Recatch.
     */
    private ScheduleType returnScheduleType(int type) {
        switch (type) {
            case (1):
                return ScheduleType.Recatch;
            case (2):
                return ScheduleType.Schedule;
            default:
                return ScheduleType.Recatch;
        }
    }

    /**
     * Each constant carries the number stored in the document. returnScheduleType turns those
     * numbers back into constants, so the two must agree.
     */
    public enum ScheduleType {
        Recatch(1),
        Schedule(2);

        private final int value;

        private ScheduleType(final int newValue) {
            value = newValue;
        }

        public int getValue() {
            return value;
        }
    }

    public Timestamp getAcceptedOn() {
        return acceptedOn;
    }

    public void setAcceptedOn(Timestamp acceptedOn) {
        this.acceptedOn = acceptedOn;
    }

    public Timestamp getRejectedOn() {
        return rejectedOn;
    }

    public void setRejectedOn(Timestamp rejectedOn) {
        this.rejectedOn = rejectedOn;
    }

    public Timestamp getRequestedOn() {
        return requestedOn;
    }

    public void setRequestedOn(Timestamp requestedOn) {
        this.requestedOn = requestedOn;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public long getEventDate() {
        return eventDate;
    }

    public void setEventDate(long eventDate) {
        this.eventDate = eventDate;
    }

    public ScheduleType getEventType() {
        return eventType;
    }

    public void setEventType(ScheduleType eventType) {
        this.eventType = eventType;
    }

    public String getDocumentId() {
        return documentId;
    }

    public void setDocumentId(String documentId) {
        this.documentId = documentId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getCalenderEventId() {
        return calenderEventId;
    }

    public void setCalenderEventId(String calenderEventId) {
        this.calenderEventId = calenderEventId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Enums.EventStatus getEventStatus() {
        return eventStatus;
    }

    public void setEventStatus(Enums.EventStatus eventStatus) {
        this.eventStatus = eventStatus;
    }
}
