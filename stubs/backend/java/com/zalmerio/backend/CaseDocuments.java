/*
 * Stand-in for the app's REST backend: the server-side Firestore writes the real backend
 * makes. A created case becomes cases/{caseId} and a fast response request becomes
 * fastresponse/{requestId}, with the fields CaseModel and FastResponseCaseModel read, so
 * that the app's listeners (case lists, chat, waiting screens) open on them; a doctor's follow-up
 * becomes the patient's FollowUpReconnect (44) notifications/followup-{caseId}, seen once a case
 * uses it; files shared into a chat are put into Firebase Storage. See BackendServer.
 */
package com.zalmerio.backend;

import android.net.Uri;

import com.google.firebase.Timestamp;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static com.zalmerio.backend.Json.d;
import static com.zalmerio.backend.Json.i;
import static com.zalmerio.backend.Json.o;
import static com.zalmerio.backend.Json.s;

/**
 * Each write method gathers fields from the record, from its users as Store looks them up and from
 * Store's price, currency, specialty and seed tables, then sends them to Firestore. A set call
 * replaces the whole document, while updateFastResponse and seeFollowUp change only the fields
 * they name, so those two need the document to exist already. writeCase also adds a "connected"
 * chat message when the record's status is 4. writeFollowUp reads a given followUpDate as UTC, or
 * else uses now plus followUpDays. storeFile decodes the base64 into a temporary file, starts the
 * upload from that file and returns the reference's address at once.
 */
final class CaseDocuments {
    private CaseDocuments() {
    }

    static void writeCase(Store store, JsonObject record) {
        JsonObject doctorUser = store.doctorUser(s(record, "doctorId"));
        JsonObject patientUser = store.userById(s(record, "patientUserId"));
        JsonObject doctor = o(doctorUser, "doctor"), patient = o(patientUser, "patient");
        JsonObject block = store.priceBlock(doctorUser, s(patientUser, "countryIso"));
        int currencyId = i(record, "currencyId");
        Timestamp now = Timestamp.now();
        Map<String, Object> doc = new HashMap<>();
        doc.put("id", s(record, "id"));
        doc.put("doctorId", s(doctor, "id"));
        doc.put("doctorUserId", Store.firebaseUid(doctorUser));
        doc.put("doctorName", Store.fullName(doctorUser));
        doc.put("doctorThumb", s(Store.picture(doctor), "thumbnail"));
        doc.put("doctorPicture", s(Store.picture(doctor), "original"));
        doc.put("doctorSpecialties", store.specialtiesText(doctor, false));
        doc.put("doctorSpecialtiesAr", store.specialtiesText(doctor, true));
        doc.put("doctorDescription", s(doctor, "description"));
        doc.put("doctorTRT", (long) i(store.trt(i(doctor, "trtId")), "timeInHours"));
        doc.put("doctorRegularPrice", Math.round(d(block, "regular")));
        doc.put("doctorDiscountedPrice", Math.round(d(block, "discounted")));
        doc.put("doctorPriceStr", store.formatPrice(d(record, "price"), currencyId));
        doc.put("doctorPublicKey", s(doctorUser, "publicKey"));
        doc.put("patientId", s(patient, "id"));
        doc.put("patientUserId", Store.firebaseUid(patientUser));
        doc.put("patientName", s(patientUser, "firstName") + " " + s(patientUser, "lastName"));
        doc.put("patientThumb", s(Store.picture(patient), "thumbnail"));
        doc.put("patientPicture", s(Store.picture(patient), "original"));
        doc.put("patientCountryIso", s(patientUser, "countryIso"));
        doc.put("patientPrefferredLang", s(patientUser, "language").isEmpty() ? "en" : s(patientUser, "language"));
        doc.put("patientRegularPrice", Math.round(d(record, "regular")));
        doc.put("patientDiscountedPrice", Math.round(d(record, "price")));
        doc.put("patientPublicKey", s(patientUser, "publicKey"));
        doc.put("settlementCurrency", s(store.currency(currencyId), "code"));
        doc.put("settlementCurrencyId", (long) currencyId);
        doc.put("caseStatus", (long) i(record, "status"));
        doc.put("caseType", (long) i(record, "caseType"));
        doc.put("isFastResponse", i(record, "caseType") == 2);
        doc.put("isDemoCase", false);
        doc.put("rateStatus", 1L);
        doc.put("eprescriptionStatus", 1L);
        doc.put("caseChargeType", 1L);
        doc.put("doctorStatus", 1L);
        doc.put("patientStatus", 1L);
        doc.put("doctorIsOnline", false);
        doc.put("patientIsOnline", false);
        doc.put("followUpForCaseId", s(record, "followUpForCaseId"));
        doc.put("consentViewPatientProfile", Json.b(patient, "consentViewProfile"));
        doc.put("isDoctorRecommended", Json.find(store.list("recommended", s(patientUser, "userId")), "doctorId", s(doctor, "id")) != null);
        doc.put("isPatientInsurred", !s(o(patient, "insurance"), "insuranceCompanyId").isEmpty());
        doc.put("shouldEncrypt", !s(doctorUser, "publicKey").isEmpty() && !s(patientUser, "publicKey").isEmpty());
        doc.put("lastMsg", "");
        doc.put("lastSenderId", "");
        doc.put("lastMsgSentOn", now);
        doc.put("requestedDate", now);
        for (String flag : new String[]{"deletedByDoctor", "deletedByPatient", "clearChatByDoctor", "clearChatByPatient", "finishedCase",
                "hasScheduledFollowUp", "caseOpenSince24hForDoctor", "caseOpenSince24hForPatient", "isPurchaseEventTracked", "readByDoctor"})
            doc.put(flag, false);
        FirebaseFirestore.getInstance().collection("cases").document(s(record, "id")).set(doc);
        if (i(record, "status") == 4) {
            // An accepted fast response opens Active with the silent "connected" message CaseModel.acceptCase adds for a waiting-room case.
            Map<String, Object> chat = new HashMap<>();
            chat.put("messageType", 8L);
            chat.put("messageForPatient", s(patientUser, "language").contains("ar") ? "أنت الآن متصل. ابدأ الدردشة." : "You are now connected. Start chatting.");
            chat.put("messageForDoctor", "You are now connected with your patient. Start the chat.");
            chat.put("sentOn", now);
            chat.put("readByPatient", false);
            chat.put("readByDoctor", false);
            chat.put("isEncrypted", false);
            FirebaseFirestore.getInstance().collection("cases").document(s(record, "id")).collection("chats").add(chat);
        }
    }

    /** The fields UserNotificationModel reads; the dictionary as UserNotificationAdapter and AppActionsUtils parse it (FollowUpDate in UTC). */
    static void writeFollowUp(Store store, JsonObject cs) {
        JsonObject followUp = o(cs, "followUp");
        Instant at = s(followUp, "followUpDate").isEmpty() ? Instant.now().plus(i(followUp, "followUpDays"), ChronoUnit.DAYS)
                : LocalDateTime.parse(s(followUp, "followUpDate"), DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm a", Locale.ENGLISH)).toInstant(ZoneOffset.UTC);
        Map<String, Object> dic = new HashMap<>();
        dic.put("DoctorId", s(cs, "doctorId"));
        dic.put("CaseId", s(cs, "id"));
        dic.put("BillingType", String.valueOf(i(followUp, "followUpBillingType")));
        dic.put("FollowUpDate", DateTimeFormatter.ofPattern("MM/dd/yyyy hh:mm:ss a", Locale.ENGLISH).withZone(ZoneOffset.UTC).format(at));
        Map<String, Object> doc = new HashMap<>();
        doc.put("profileId", s(cs, "patientId"));
        doc.put("actionType", 44L);
        doc.put("actionValue", s(cs, "id"));
        doc.put("actionValueDic", dic);
        doc.put("title", "Follow-up");
        doc.put("message", Store.fullName(store.doctorUser(s(cs, "doctorId"))));
        doc.put("actionTitle", "Book your follow-up");
        doc.put("isSeen", false);
        doc.put("canDismiss", false);
        FirebaseFirestore.getInstance().collection("notifications").document("followup-" + s(cs, "id")).set(doc);
    }

    static void seeFollowUp(String caseId) {
        FirebaseFirestore.getInstance().collection("notifications").document("followup-" + caseId).update("isSeen", true);
    }

    /** Puts a file's bytes (base64) into Firebase Storage at {@code path}, as the backend does for files shared into a chat; returns its gs:// address. */
    static String storeFile(String path, String base64) {
        try {
            File copy = File.createTempFile("storage", null);
            copy.deleteOnExit();
            Files.write(copy.toPath(), Base64.getMimeDecoder().decode(base64));
            StorageReference reference = FirebaseStorage.getInstance().getReference().child(path);
            reference.putFile(Uri.fromFile(copy));
            return reference.toString();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static void writeFastResponse(Store store, JsonObject request) {
        JsonObject patientUser = store.userById(s(request, "patientUserId"));
        JsonObject patient = o(patientUser, "patient");
        JsonObject type = Json.find(store.seedList("fastResponseTypes"), "id", s(request, "typeId"));
        List<String> names = new ArrayList<>(), namesAr = new ArrayList<>();
        for (String id : Json.strings(request.get("specialtyIds"))) {
            JsonObject sp = store.specialty(AccountRoutes.parseInt(id));
            if (sp != null) {
                names.add(s(sp, "name"));
                namesAr.add(s(sp, "nameAr"));
            }
        }
        Map<String, Object> doc = new HashMap<>();
        doc.put("id", s(request, "id"));
        doc.put("status", (long) i(request, "status"));
        doc.put("networkId", s(request, "typeId"));
        doc.put("networkName", s(type, "title"));
        doc.put("networkThumb", "");
        doc.put("patientId", s(patient, "id"));
        doc.put("patientUserId", Store.firebaseUid(patientUser));
        doc.put("patientName", s(patientUser, "firstName") + " " + s(patientUser, "lastName"));
        doc.put("patientThumb", s(Store.picture(patient), "thumbnail"));
        doc.put("patientPicture", s(Store.picture(patient), "original"));
        doc.put("patientCountryIso", s(patientUser, "countryIso"));
        doc.put("selectedSpecialties", String.join(", ", names));
        doc.put("selectedSpecialtiesAR", String.join("، ", namesAr));
        doc.put("requestedDate", Timestamp.now());
        doc.put("waitingTime", (long) i(request, "waitingTime"));
        doc.put("sentToDoctorIDs", Json.strings(request.get("sentToDoctorIDs")));
        doc.put("rejectedDoctors", new ArrayList<>());
        doc.put("createdCaseId", "");
        doc.put("acceptedByDoctorId", "");
        FirebaseFirestore.getInstance().collection("fastresponse").document(s(request, "id")).set(doc);
    }

    /** A later change of a request (cancelled, or accepted with its new case); fields the app wrote stay. */
    static void updateFastResponse(Store store, JsonObject request) {
        Map<String, Object> changes = new HashMap<>();
        changes.put("status", (long) i(request, "status"));
        JsonObject acceptedBy = store.doctorUser(s(request, "acceptedByDoctorId"));
        if (acceptedBy != null) {
            changes.put("acceptedByDoctorId", s(request, "acceptedByDoctorId"));
            changes.put("acceptedDoctorName", Store.fullName(acceptedBy));
            changes.put("acceptedDoctorSpecialties", store.specialtiesText(o(acceptedBy, "doctor"), false));
            changes.put("acceptedDoctorSpecialtiesAr", store.specialtiesText(o(acceptedBy, "doctor"), true));
            changes.put("acceptedOn", Timestamp.now());
            changes.put("createdCaseId", s(request, "createdCaseId"));
        }
        FirebaseFirestore.getInstance().collection("fastresponse").document(s(request, "id")).update(changes);
    }
}
