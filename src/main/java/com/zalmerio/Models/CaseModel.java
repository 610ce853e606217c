/*
 * Wraps one Firestore case document as an in-memory object. The constructor and update() copy the
 * snapshot's fields, turn stored integer codes into Enums values through private switch helpers,
 * and fill defaults for absent flags and prices. The write methods send small partial maps to the
 * reference of the snapshot held in `document`, so an instance must be built from a snapshot
 * before any of them is called. acceptCase re-reads the case from the server before it moves the
 * case to Active and posts a silent chat message. equals, hashCode and compareTo key on
 * documentId, and the price getters format doctor or patient amounts by caseChargeType.
 */
package com.zalmerio.Models;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;

import com.zalmerio.Helpers.DrappSharedClass;
import com.zalmerio.Helpers.Enums;
import com.zalmerio.Interfaces.JobCompletionResult;
import com.zalmerio.R;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.Timestamp;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.Source;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * Identity is the Firestore document id. equals and hashCode use only documentId, and compareTo
 * returns 0 only for the same documentId, so sorting agrees with equality. Sorted collections
 * therefore keep two snapshots of one case as a single element.
 */
public class CaseModel implements Comparable<CaseModel> {
    /**
     * Set from the snapshot id, so it always matches documentId after construction or update();
     * setCaseId can make the two differ, and equality still follows documentId.
     */
    String caseId;
    String doctorId;
    String doctorName;
    String doctorDescription;
    String patientId;
    String patientName;
    String patientThumb;
    String patientPicture;
    String doctorThumb;
    String doctorPicture;
    String lastMsg;
    String lastSenderId;
    /**
     * Only update() and the setter fill this and patientLastSeen; a freshly constructed instance
     * leaves both null until update() runs.
     */
    Timestamp doctorLastSeen;
    Timestamp patientLastSeen;
    Timestamp lastMsgSentOn;
    Timestamp lastMsgDeliveredOn;
    Timestamp lastMsgReadOn;
    /**
     * compareTo falls back to this timestamp when lastMsgSentOn is null, so it must be present for
     * cases without a last message to be ordered.
     */
    Timestamp requestedDate;
    boolean doctorIsOnline;
    boolean isFastResponse;
    boolean patientIsOnline;
    /**
     * Read only by the constructor; update() never refreshes it, so a later change in the document
     * is seen only after a new instance is built.
     */
    boolean consentViewPatientProfile;
    Enums.ConsultCaseStatus caseStatus;
    Enums.CaseType caseType;
    Enums.RateStatus rateStatus;
    Enums.EPrescriptionStatus ePrescriptionStatus;
    Enums.CaseChargeType caseChargeType;
    Enums.ConsultationRate consultationRate;
    /**
     * Not read from the document; it stays 0 until setUnreadChatCount is called.
     */
    int unreadChatCount = 0;

    String doctorUserId;
    String patientUserId;
    String patientCountryIso;
    /**
     * Price fields hold the text of a Firestore Long. String.valueOf on an absent Long yields the
     * four-character text "null", not an empty string, while the two patient prices fall back to
     * "0".
     */
    String doctorRegularPrice;
    String doctorDiscountedPrice;
    String patientRegularPrice;
    String patientDiscountedPrice;
    String doctorPriceStr;
    String settlementCurrency;
    String settlementCurrencyId;
    Enums.UserStatus doctorStatus;
    Enums.UserStatus patientStatus;
    String caseReview;
    boolean clearChatByPatient;
    boolean clearChatByDoctor;
    /**
     * Only the constructor reads these two deleted flags; update() leaves them as they were, and
     * updateCaseChargeTypeStatus writes both as false to the document.
     */
    boolean deletedByDoctor;
    boolean deletedByPatient;
    public String patientPublicKey;
    public String doctorPublicKey;
    boolean isPurchaseEventTracked;
    String documentId;
    /**
     * Source of the DocumentReference that every write method updates; replacing it through
     * setDocument or update() redirects all later writes.
     */
    public DocumentSnapshot document;

    /**
     * These flags are cleared in the document by cancel24H (one side) or cancel24HForBoth; the
     * local copies change only on the next read.
     */
    boolean caseOpenSince24hForPatient;
    boolean caseOpenSince24hForDoctor;
    boolean isDemoCase;

    /**
     * Read by acceptCase to pick the language of the connection message; it stays null when the
     * document lacks the key.
     */
    String patientPrefferredLang;
    String doctorSpecialties;
    String doctorSpecialtiesAr;
    /**
     * Stays 0 when the document has no doctorTRT value, since the int field is only assigned
     * inside the presence check.
     */
    public int doctorTRT;

    //start follow up plan feature fields
    String followUpForCaseId;
    Enums.FollowUpBillType followUpBillType;
    public boolean hasScheduledFollowUp;

    //start references to doctor Recommendation feature
    boolean isDoctorRecommended;
    /**
     * Loaded from the document key spelled isPatientInsurred, not from a key matching this field
     * name.
     */
    boolean isPatientInsured;
    //end references to doctor Recommendation feature


    public boolean finishedCase;

    /**
     * Read only in the constructor and defaults to false; update() keeps the value from
     * construction.
     */
    public boolean shouldEncrypt;

    /**
     * Maps the stored integer code to a case status. Codes 1 to 7 map in order from Requested to
     * Paid; any other value, such as 0 or 8, becomes Requested rather than failing.
     */
    private Enums.ConsultCaseStatus returnCaseStatus(int value){
        switch (value){
            case 1:
                return Enums.ConsultCaseStatus.Requested;
            case 2:
                return Enums.ConsultCaseStatus.Cancelled;
            case 3:
                return Enums.ConsultCaseStatus.Rejected;
            case 4:
                return Enums.ConsultCaseStatus.Active;
            case 5:
                return Enums.ConsultCaseStatus.StoppedByPatient;
            case 6:
                return Enums.ConsultCaseStatus.Billed;
            case 7:
                return Enums.ConsultCaseStatus.Paid;
            default:
                return Enums.ConsultCaseStatus.Requested;

        }
    }

    /**
     * Codes 1, 2 and 3 give Pending, Skipped and Rated; anything else, including 0, is treated as
     * Pending.
     */
    private Enums.RateStatus returnRateStatus(int value){
        switch (value){
            case 1:
                return Enums.RateStatus.Pending;
            case 2:
                return Enums.RateStatus.Skipped;
            case 3:
                return Enums.RateStatus.Rated;
            default:
                return Enums.RateStatus.Pending;
        }
    }

    /**
     * Same scheme as the rate status: 1 Pending, 2 Skipped, 3 Filled, and every unknown code
     * Pending.
     */
    private Enums.EPrescriptionStatus returnEPrescriptionStatus(int value){
        switch (value){
            case 1:
                return Enums.EPrescriptionStatus.Pending;
            case 2:
                return Enums.EPrescriptionStatus.Skipped;
            case 3:
                return Enums.EPrescriptionStatus.Filled;
            default:
                return Enums.EPrescriptionStatus.Pending;
        }
    }

    /**
     * Codes 1 to 4 give Pending, FullPrice, Discounted and NoCharge. The price getters branch on
     * the result, so an unknown code such as 7 shows as Pending and prices as "0".
     */
    private Enums.CaseChargeType returnCaseChargeType(int value){
        switch (value){
            case 1:
                return Enums.CaseChargeType.Pending;
            case 2:
                return Enums.CaseChargeType.FullPrice;
            case 3:
                return Enums.CaseChargeType.Discounted;
            case 4:
                return Enums.CaseChargeType.NoCharge;
            default:
                return Enums.CaseChargeType.Pending;

        }
    }

    /**
     * Codes 1 to 5 rise from Poor to Excellent. Unknown codes map to Excellent, not to the lowest
     * rating, so a stored 0 or 6 reads as Excellent.
     */
    private Enums.ConsultationRate returnConsultationRate(int value){
        switch (value){
            case 1:
                return Enums.ConsultationRate.Poor;
            case 2:
                return Enums.ConsultationRate.Weak;
            case 3:
                return Enums.ConsultationRate.Average;
            case 4:
                return Enums.ConsultationRate.AboveAverage;
            case 5:
                return Enums.ConsultationRate.Excellent;
            default:
                return Enums.ConsultationRate.Excellent;

        }
    }

    /**
     * Codes 1 to 5 give None, Online, Offline, Typing and Recording; any other code falls back to
     * None.
     */
    private Enums.UserStatus returnUserStatus(int value){
        switch (value){
            case 1:
                return Enums.UserStatus.None;
            case 2:
                return Enums.UserStatus.Online;
            case 3:
                return Enums.UserStatus.Offline;
            case 4:
                return Enums.UserStatus.Typing;
            case 5:
                return Enums.UserStatus.Recording;
            default:
                return Enums.UserStatus.None;
        }
    }

    /**
     * Unlike the other helpers this scale starts at 0: 0 NormalCase, 1 DemoCase, 2 FastResponse,
     * and any other value NormalCase. It has package access while the others are private.
     */
    Enums.CaseType returnCaseType(int value){
        switch (value){
            case 0:
                return Enums.CaseType.NormalCase;
            case 1:
                return Enums.CaseType.DemoCase;
            case 2:
                return Enums.CaseType.FastResponse;
            default:
                return Enums.CaseType.NormalCase;

        }
    }

    /**
     * Builds the model from a snapshot. Absent optional keys leave object fields null or apply
     * fixed defaults: Pending for rate, e-prescription and charge type, "0" for patient prices,
     * false for flags. The snapshot is kept so later writes target the same document.
     */
    public CaseModel(DocumentSnapshot docRef){
        document = docRef;
        caseId = docRef.getId();
        documentId = docRef.getId();

        doctorPublicKey = docRef.getString("doctorPublicKey");
        patientPublicKey = docRef.getString("patientPublicKey");

        doctorId = docRef.getString("doctorId");
        doctorName = docRef.getString("doctorName");
        doctorDescription = docRef.getString("doctorDescription");
        patientId = docRef.getString("patientId");
        patientName = docRef.getString("patientName");
        patientThumb = docRef.getString("patientThumb");
        patientPicture = docRef.getString("patientPicture");
        doctorThumb = docRef.getString("doctorThumb");
        doctorPicture = docRef.getString("doctorPicture");
        lastMsg = docRef.getString("lastMsg");
        lastSenderId = docRef.getString("lastSenderId");

        // The presence check leaves the field null when the key is missing, which acceptCase
        // treats as the English message.
        if (docRef.contains("patientPrefferredLang"))
            patientPrefferredLang = docRef.getString("patientPrefferredLang");

        doctorSpecialties = docRef.getString("doctorSpecialties");
        doctorSpecialtiesAr = docRef.getString("doctorSpecialtiesAr");
        // Math.toIntExact throws ArithmeticException if the stored Long lies outside the int
        // range, and unboxing fails if the key exists with a null value.
        if (docRef.contains("doctorTRT")){
            doctorTRT = Math.toIntExact(docRef.getLong("doctorTRT"));
        }
        // Plain casts: a missing key gives null, and a value of another type throws
        // ClassCastException.
        lastMsgSentOn = (Timestamp)docRef.get("lastMsgSentOn");
        lastMsgDeliveredOn = (Timestamp)docRef.get("lastMsgDeliveredOn");
        lastMsgReadOn = (Timestamp)docRef.get("lastMsgReadOn");
        requestedDate = (Timestamp)docRef.get("requestedDate");
        // getBoolean returns a Boolean that is unboxed here, so each flag key must hold a real
        // boolean when present; when absent the primitive keeps its default false.
        if (docRef.contains("doctorIsOnline")){
            doctorIsOnline = docRef.getBoolean("doctorIsOnline");
        }

        if (docRef.contains("isFastResponse")){
            isFastResponse = docRef.getBoolean("isFastResponse");
        }

        if (docRef.contains("patientIsOnline")){
            patientIsOnline = docRef.getBoolean("patientIsOnline");
        }

        if (docRef.contains("consentViewPatientProfile")){
            consentViewPatientProfile = docRef.getBoolean("consentViewPatientProfile");
        }

        // caseStatus and caseType stay null when their keys are missing here, whereas update()
        // reads both without a presence check.
        if (docRef.contains("caseStatus"))
            caseStatus = returnCaseStatus(Math.toIntExact(docRef.getLong("caseStatus")));
        if (docRef.contains("caseType"))
            caseType = returnCaseType(Math.toIntExact(docRef.getLong("caseType")));

        // Tests the Long for null instead of checking presence, so a key present with a null value
        // also takes the Pending branch. The field is read twice, once for the test and once for
        // the value.
        if (docRef.getLong("rateStatus") != null)
            rateStatus = returnRateStatus(Math.toIntExact(docRef.getLong("rateStatus")));
        else
            rateStatus = Enums.RateStatus.Pending;

        if (docRef.getLong("eprescriptionStatus") != null){
            ePrescriptionStatus = returnEPrescriptionStatus(Math.toIntExact(docRef.getLong("eprescriptionStatus")));
        }
        else{
            ePrescriptionStatus = Enums.EPrescriptionStatus.Pending;
        }

        // Guarantees a non-null caseChargeType after construction, which getCasePrice and getPrice
        // rely on since a switch on a null enum throws.
        if (docRef.getLong("caseChargeType") != null)
            caseChargeType = returnCaseChargeType(Math.toIntExact(docRef.getLong("caseChargeType")));
        else
            caseChargeType = Enums.CaseChargeType.Pending;

        // No fallback here, so consultationRate stays null for a case that has never been rated.
        if (docRef.getLong("consultationRate") != null)
            consultationRate = returnConsultationRate(Math.toIntExact(docRef.getLong("consultationRate")));

        doctorUserId = docRef.getString("doctorUserId");
        patientUserId = docRef.getString("patientUserId");
        patientCountryIso = docRef.getString("patientCountryIso");
        // Example: a stored 150 becomes "150"; a missing key becomes "null", which the price
        // getters then print as is.
        doctorRegularPrice = String.valueOf(docRef.getLong("doctorRegularPrice"));
        doctorDiscountedPrice = String.valueOf(docRef.getLong("doctorDiscountedPrice"));

        // The patient prices use a presence check and default to "0", so getPatientCaseBilledPrice
        // shows "0" plus the currency when the document has no patient price.
        if (docRef.contains("patientRegularPrice"))
            patientRegularPrice = String.valueOf(docRef.getLong("patientRegularPrice"));
        else patientRegularPrice = "0";

        if (docRef.contains("patientDiscountedPrice"))
            patientDiscountedPrice = String.valueOf(docRef.getLong("patientDiscountedPrice"));
        else patientDiscountedPrice = "0";

        doctorPriceStr = docRef.getString("doctorPriceStr");
        settlementCurrency = docRef.getString("settlementCurrency");
        // Stored as a number but kept as text; a missing key yields "null", as with the doctor
        // prices.
        settlementCurrencyId = String.valueOf(docRef.getLong("settlementCurrencyId"));

        if (docRef.contains("doctorStatus"))
            doctorStatus = returnUserStatus(Math.toIntExact(docRef.getLong("doctorStatus")));
        if (docRef.contains("patientStatus"))
            patientStatus = returnUserStatus(Math.toIntExact(docRef.getLong("patientStatus")));

        if (docRef.contains("caseReview")){
            caseReview = docRef.getString("caseReview");
        }
        // Each of these flags is read only when its key exists and otherwise is set to false; the
        // explicit else also resets any value left by a field initializer.
        if (docRef.contains("clearChatByPatient"))
            clearChatByPatient = docRef.getBoolean("clearChatByPatient");
        else
            clearChatByPatient = false;

        if (docRef.contains("clearChatByDoctor"))
            clearChatByDoctor = docRef.getBoolean("clearChatByDoctor");
        else
            clearChatByDoctor = false;

        if (docRef.contains("deletedByDoctor"))
            deletedByDoctor = docRef.getBoolean("deletedByDoctor");
        else
            deletedByDoctor = false;

        if (docRef.contains("deletedByPatient"))
            deletedByPatient = docRef.getBoolean("deletedByPatient");
        else
            deletedByPatient = false;

        if (docRef.contains("isPurchaseEventTracked")){
            isPurchaseEventTracked = docRef.getBoolean("isPurchaseEventTracked");
        }else{
            isPurchaseEventTracked = false;
        }

        if (docRef.contains("caseOpenSince24hForPatient"))
            caseOpenSince24hForPatient = docRef.getBoolean("caseOpenSince24hForPatient");
        else
            caseOpenSince24hForPatient = false;

        if (docRef.contains("caseOpenSince24hForDoctor"))
            caseOpenSince24hForDoctor = docRef.getBoolean("caseOpenSince24hForDoctor");
        else
            caseOpenSince24hForDoctor = false;

        if (docRef.contains("isDemoCase"))
            isDemoCase = docRef.getBoolean("isDemoCase");
        else
            isDemoCase = false;


        // An absent key gives an empty string, so callers can test for "" instead of null.
        if (docRef.contains("followUpForCaseId")){
            followUpForCaseId = docRef.getString("followUpForCaseId");
        }else{
            followUpForCaseId = "";
        }
        // Checks both presence and non-null value, because a key stored as null would make
        // toIntExact fail on unboxing. Without either, the type is NotSet.
        if (docRef.contains("followUpBillType") && docRef.get("followUpBillType") != null)
            followUpBillType = Enums.FollowUpBillType.getTValue(Math.toIntExact(docRef.getLong("followUpBillType")));
        else
            followUpBillType = Enums.FollowUpBillType.NotSet;

        // The remaining optional flags use the same two-step test, so a missing key and an
        // explicit null both give false.
        if (docRef.contains("isDoctorRecommended") && docRef.get("isDoctorRecommended") != null)
            isDoctorRecommended = docRef.getBoolean("isDoctorRecommended");
        else
            isDoctorRecommended = false;
        if (docRef.contains("isPatientInsurred") && docRef.get("isPatientInsurred") != null)
            isPatientInsured = docRef.getBoolean("isPatientInsurred");
        else
            isPatientInsured = false;

        if (docRef.contains("shouldEncrypt") && docRef.get("shouldEncrypt") != null)
            shouldEncrypt = docRef.getBoolean("shouldEncrypt");
        else
            shouldEncrypt = false;




        // finishedCase and hasScheduledFollowUp default to false; updateFollowUp sets the latter
        // to true only in the document.
        if (docRef.contains("finishedCase") && docRef.get("finishedCase") != null)
            finishedCase = docRef.getBoolean("finishedCase");
        else
            finishedCase = false;


        if (docRef.contains("hasScheduledFollowUp") && docRef.get("hasScheduledFollowUp") != null)
            hasScheduledFollowUp = docRef.getBoolean("hasScheduledFollowUp");
        else
            hasScheduledFollowUp = false;
    }

    /**
     * Refreshes this instance in place from a newer snapshot of the same case. It also loads the
     * last-seen timestamps the constructor skips. It leaves consentViewPatientProfile, the deleted
     * flags, the follow-up fields, shouldEncrypt and consultationRate with their earlier values.
     * The snapshot must hold caseStatus and caseType.
     */
    public void update(DocumentSnapshot docRef){
        document = docRef;
        caseId = docRef.getId();
        documentId = docRef.getId();
        doctorPublicKey = docRef.getString("doctorPublicKey");
        patientPublicKey = docRef.getString("patientPublicKey");
        // Casts to String instead of calling getString; a non-string value throws
        // ClassCastException rather than being converted.
        doctorId = (String) docRef.get("doctorId");
        doctorName = (String) docRef.get("doctorName");
        doctorDescription = docRef.getString("doctorDescription");

        patientId = (String) docRef.get("patientId");
        patientName = (String) docRef.get("patientName");
        patientThumb = (String) docRef.get("patientThumb");
        patientPicture = (String) docRef.get("patientPicture");
        doctorThumb = (String) docRef.get("doctorThumb");
        doctorPicture = (String) docRef.get("doctorPicture");
        lastMsg = (String) docRef.get("lastMsg");
        lastSenderId = (String) docRef.get("lastSenderId");

        // Only this method reads the two last-seen timestamps from the document.
        doctorLastSeen = (Timestamp)docRef.get("doctorLastSeen");
        patientLastSeen = (Timestamp)docRef.get("patientLastSeen");
        doctorSpecialties = (String)docRef.get("doctorSpecialties");
        doctorSpecialtiesAr = (String)docRef.get("doctorSpecialtiesAr");

        if (docRef.contains("patientPrefferredLang"))
            patientPrefferredLang = docRef.getString("patientPrefferredLang");

        if (docRef.contains("doctorTRT")){
            doctorTRT = Math.toIntExact(docRef.getLong("doctorTRT"));
        }

        if (docRef.contains("isFastResponse")){
            isFastResponse = docRef.getBoolean("isFastResponse");
        }
        lastMsgSentOn = (Timestamp)docRef.get("lastMsgSentOn");
        lastMsgDeliveredOn = (Timestamp)docRef.get("lastMsgDeliveredOn");
        lastMsgReadOn = (Timestamp)docRef.get("lastMsgReadOn");
        requestedDate = (Timestamp)docRef.get("requestedDate");

        if (docRef.contains("doctorIsOnline")){
            doctorIsOnline = docRef.getBoolean("doctorIsOnline");
        }
        if (docRef.contains("patientIsOnline")){
            patientIsOnline = docRef.getBoolean("patientIsOnline");
        }

        // No presence check: the document must contain caseStatus and caseType here, since
        // unboxing a null Long in toIntExact throws.
        caseStatus = returnCaseStatus(Math.toIntExact(docRef.getLong("caseStatus")));
        caseType = returnCaseType(Math.toIntExact(docRef.getLong("caseType")));

        doctorUserId = (String) docRef.get("doctorUserId");
        patientUserId = (String) docRef.get("patientUserId");
        patientCountryIso = (String) docRef.get("patientCountryIso");

        if (docRef.contains("patientRegularPrice"))
            patientRegularPrice = String.valueOf(docRef.getLong("patientRegularPrice"));
        else patientRegularPrice = "0";

        if (docRef.contains("patientDiscountedPrice"))
            patientDiscountedPrice = String.valueOf(docRef.getLong("patientDiscountedPrice"));
        else patientDiscountedPrice = "0";


        // When a key is null or missing the earlier value is kept; the constructor would reset it
        // to Pending.
        if (docRef.getLong("rateStatus") != null)
            rateStatus = returnRateStatus(Math.toIntExact(docRef.getLong("rateStatus")));
        if (docRef.getLong("eprescriptionStatus") != null)
            ePrescriptionStatus = returnEPrescriptionStatus(Math.toIntExact(docRef.getLong("eprescriptionStatus")));
        if (docRef.getLong("caseChargeType") != null)
            caseChargeType = returnCaseChargeType(Math.toIntExact(docRef.getLong("caseChargeType")));
        // As in the constructor, a missing doctor price or currency id turns into the text "null".
        doctorRegularPrice = String.valueOf(docRef.getLong("doctorRegularPrice"));
        doctorDiscountedPrice = String.valueOf(docRef.getLong("doctorDiscountedPrice"));
        doctorPriceStr = docRef.getString("doctorPriceStr");
        settlementCurrency = docRef.getString("settlementCurrency");
        settlementCurrencyId = String.valueOf(docRef.getLong("settlementCurrencyId"));

        // When the key is absent the old review stays; it is not cleared.
        if (docRef.contains("caseReview")){
            caseReview = docRef.getString("caseReview");
        }

        if (docRef.contains("doctorStatus"))
            doctorStatus = returnUserStatus(Math.toIntExact(docRef.getLong("doctorStatus")));

        if (docRef.contains("patientStatus"))
            patientStatus = returnUserStatus(Math.toIntExact(docRef.getLong("patientStatus")));

        // The clear-chat, tracking, 24-hour, demo, recommendation, finished and follow-up flags
        // are reset to false whenever their key is missing.
        if (docRef.contains("clearChatByPatient"))
            clearChatByPatient = docRef.getBoolean("clearChatByPatient");
        else
            clearChatByPatient = false;

        if (docRef.contains("clearChatByDoctor"))
            clearChatByDoctor = docRef.getBoolean("clearChatByDoctor");
        else
            clearChatByDoctor = false;

        if (docRef.contains("isPurchaseEventTracked")){
            isPurchaseEventTracked = docRef.getBoolean("isPurchaseEventTracked");
        }else{
            isPurchaseEventTracked = false;
        }

        if (docRef.contains("caseOpenSince24hForPatient"))
            caseOpenSince24hForPatient = docRef.getBoolean("caseOpenSince24hForPatient");
        else
            caseOpenSince24hForPatient = false;

        if (docRef.contains("caseOpenSince24hForDoctor"))
            caseOpenSince24hForDoctor = docRef.getBoolean("caseOpenSince24hForDoctor");
        else
            caseOpenSince24hForDoctor = false;

        if (docRef.contains("isDemoCase"))
            isDemoCase = docRef.getBoolean("isDemoCase");
        else
            isDemoCase = false;

        if (docRef.contains("isDoctorRecommended") && docRef.get("isDoctorRecommended") != null)
            isDoctorRecommended = docRef.getBoolean("isDoctorRecommended");
        else
            isDoctorRecommended = false;
        if (docRef.contains("isPatientInsurred") && docRef.get("isPatientInsurred") != null)
            isPatientInsured = docRef.getBoolean("isPatientInsurred");
        else
            isPatientInsured = false;




        if (docRef.contains("finishedCase") && docRef.get("finishedCase") != null)
            finishedCase = docRef.getBoolean("finishedCase");
        else
            finishedCase = false;


        if (docRef.contains("hasScheduledFollowUp") && docRef.get("hasScheduledFollowUp") != null)
            hasScheduledFollowUp = docRef.getBoolean("hasScheduledFollowUp");
        else
            hasScheduledFollowUp = false;
    }

    /**
     * Builds a map of the identity, names, thumbnails, last message and presence fields. The case
     * id goes under the key "id", and lastMsgSentOn is only included when non-null, so a case
     * without a message has no such key instead of a null entry.
     */
    public HashMap<String, Object> getCaseRepresentation(){
        HashMap<String, Object> dataDic = new HashMap<>();
        dataDic.put("id", this.caseId);
        dataDic.put("doctorId", this.doctorId);
        dataDic.put("doctorName", this.doctorName);

        dataDic.put("patientId", this.patientId);
        dataDic.put("patientName", this.patientName);

        dataDic.put("patientThumb", this.patientThumb);
        dataDic.put("doctorThumb", this.doctorThumb);

        dataDic.put("lastMsg", this.lastMsg);
        dataDic.put("lastSenderId", this.lastSenderId);
        dataDic.put("doctorLastSeen", this.doctorLastSeen);
        dataDic.put("patientLastSeen", this.patientLastSeen);

        dataDic.put("doctorIsOnline", this.doctorIsOnline);
        dataDic.put("patientIsOnline", this.patientIsOnline);

        dataDic.put("isPurchaseEventTracked", this.isPurchaseEventTracked);

        if (this.lastMsgSentOn != null && !this.lastMsgSentOn.equals("")) {
            dataDic.put("lastMsgSentOn", this.lastMsgSentOn);
        }

        return dataDic;
    }

    /**
     * Writes only the integer code of the new status to the document; the local caseStatus field
     * keeps its old value until update() or a new instance reads it back. No completion listener
     * is attached.
     */
    public void updateCaseStatus(Enums.ConsultCaseStatus caseStatus) {
        HashMap<String, Object> updateDic = new HashMap<>();
        updateDic.put("caseStatus", caseStatus.getValue());
        this.document.getReference().update(updateDic);

    }

    /**
     * Accepts a requested case. It reads the case from the server, ignoring the local cache,
     * checks the status, then writes Active and adds a silent chat message. result.onFailure runs
     * only when the read fails; a case not in Requested gets neither callback.
     */
    public void acceptCase(Context context, JobCompletionResult result){
        FirebaseFirestore db = FirebaseFirestore.getInstance();

        // Source.SERVER means the read fails offline instead of falling back to a cached snapshot,
        // so the status check never uses stale local data.
        Task<DocumentSnapshot> task = db.collection("cases").document(this.caseId).get(Source.SERVER);
        task.addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
            @Override
            public void onSuccess(DocumentSnapshot documentSnapshot) {

                // Unboxing into a primitive long requires the server document to hold caseStatus.
                long numberInDatabase = documentSnapshot.getLong("caseStatus");

                // only a case that is still requested can be accepted
                if (numberInDatabase == Enums.ConsultCaseStatus.Requested.getValue()){

                    HashMap<String, Object> updateDic = new HashMap<>();
                    // Sets the local status before the write has completed, so the model shows
                    // Active even if the write later fails.
                    caseStatus = Enums.ConsultCaseStatus.Active;
                    updateDic.put("caseStatus", Enums.ConsultCaseStatus.Active.getValue());
                    // The status write and the chat add are queued without listeners, and
                    // result.onSuccess is called right away, before either has been confirmed.
                    documentSnapshot.getReference().update(updateDic);

                    // Any language value containing "ar", such as "ar" or "ar-SA", picks the
                    // Arabic literal; null or any other value picks the English text.
                    String chatMessageString = patientPrefferredLang != null &&patientPrefferredLang.contains("ar")? "أنت الآن متصل. ابدأ الدردشة." : "You are now connected. Start chatting.";

                    // The message text goes in as a literal picked from patientPrefferredLang,
                    // while the third argument comes from the app's string resources.
                    ChatModel chat = new ChatModel(ChatModel.ChatMessageType.SilentText, chatMessageString, context.getString(R.string.you_are_connected_doctor));
                    HashMap<String, Object> chatDic = chat.getSilentRepresentation();
                    // The message is added to the "chats" subcollection under this case document,
                    // with a generated id.
                    documentSnapshot.getReference().collection("chats").add(chatDic);

                    result.onSuccess();
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            // Reached only when the server read itself fails.
            @Override
            public void onFailure(Exception e) {
                result.onFailure();
            }
        });
    }

    /**
     * Writes whatever map the caller passes straight to the document; the keys and values are
     * chosen by the caller.
     */
    public void deleteChat(HashMap<String, Object> updateDic) {
        this.document.getReference().update(updateDic);
    }

    public void updateRateStatus(Enums.RateStatus rateStatus) {
        HashMap<String, Object> updateDic = new HashMap<>();
        updateDic.put("rateStatus", rateStatus.getValue());
        this.document.getReference().update(updateDic);
    }

    /**
     * The caller picks the field name, for example "doctorStatus" or "patientStatus", the keys the
     * constructor and update() map back through returnUserStatus.
     */
    public void updateUserStatus(String field, Enums.UserStatus uStatus) {
        HashMap<String, Object> updateDic = new HashMap<>();
        updateDic.put(field, uStatus.getValue());
        this.document.getReference().update(updateDic);
    }

    /**
     * The same rating code is written under both consultationRate and rateValue, and the review
     * text under the key patientReview, in one update.
     */
    public void updateConsultationRate(Enums.ConsultationRate cRate, Enums.RateStatus rateStatus, String review) {
        HashMap<String, Object> updateDic = new HashMap<>();
        updateDic.put("consultationRate", cRate.getValue());
        updateDic.put("rateValue", cRate.getValue());
        updateDic.put("rateStatus", rateStatus.getValue());
        updateDic.put("patientReview", review);
        this.document.getReference().update(updateDic);
    }

    /**
     * Writes the new status and then calls updatePatientMessageIsRead, which runs its own query;
     * the two writes are independent and neither waits for the other.
     */
    public void updateEPrescriptionStatus(Enums.EPrescriptionStatus ePrescriptionStatus) {
        HashMap<String, Object> updateDic = new HashMap<>();
        updateDic.put("eprescriptionStatus", ePrescriptionStatus.getValue());
        this.document.getReference().update(updateDic);
        this.updatePatientMessageIsRead();
    }

    /**
     * Sets hasScheduledFollowUp to true in the document only; the public field on this instance is
     * not changed here.
     */
    public void updateFollowUp() {
        HashMap<String, Object> updateDic = new HashMap<>();
        updateDic.put("hasScheduledFollowUp", true);
        this.document.getReference().update(updateDic);
        this.updatePatientMessageIsRead();

        }


    /**
     * Changes the local charge type and status first, then sends one update that sets the charge
     * type, the Billed status and both deleted flags to false together.
     */
    public void updateCaseChargeTypeStatus(Enums.CaseChargeType caseChargeType) {
        this.caseChargeType = caseChargeType; caseStatus=Enums.ConsultCaseStatus.Billed;
        HashMap<String, Object> updateDic = new HashMap<>();
        updateDic.put("caseChargeType", caseChargeType.getValue());

        updateDic.put("caseStatus", Enums.ConsultCaseStatus.Billed.getValue());
        updateDic.put("deletedByDoctor", false);
        updateDic.put("deletedByPatient", false);

        this.document.getReference().update(updateDic);
    }

    /**
     * The current user's role, from DrappSharedClass, picks which side's 24-hour flag is cleared;
     * the other side's flag is left as it is.
     */
    public void cancel24H(Context context){
        HashMap<String, Object> updateDic = new HashMap<>();
        if(DrappSharedClass.getInstance().currentUserIsDoctor(context)){
            updateDic.put("caseOpenSince24hForDoctor", false);
        }
        else{
            updateDic.put("caseOpenSince24hForPatient", false);
        }

        this.document.getReference().update(updateDic);
    }

    /**
     * Clears both 24-hour flags in a single update.
     */
    public void cancel24HForBoth(){
        HashMap<String, Object> updateDic = new HashMap<>();
        updateDic.put("caseOpenSince24hForDoctor", false);
        updateDic.put("caseOpenSince24hForPatient", false);

        this.document.getReference().update(updateDic);
    }

    /**
     * Finds every case document whose "id" field equals this caseId, not the document id, and sets
     * readByDoctor to true on each. If none match nothing is written, and query failures are not
     * handled.
     */
    public void updatePatientMessageIsRead() {
        Map<String, Object> dataDic = new HashMap<>();
        dataDic.put("readByDoctor", true);

        FirebaseFirestore db = FirebaseFirestore.getInstance();
        Task<QuerySnapshot> task = db.collection("cases")
                .whereEqualTo("id", this.caseId)
                .get();

        task.addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
            @Override
            public void onSuccess(QuerySnapshot result) {
                if (result != null) {
                    if(result.getDocuments().size() > 0){
                        for (int i = 0; i < result.getDocuments().size(); i++) {
                            // Each match is wrapped in a full CaseModel just to reach its
                            // reference, so the constructor's parsing runs and must succeed for
                            // that document.
                            CaseModel _caseObj = new CaseModel(result.getDocuments().get(i));
                            _caseObj.document.getReference().update(dataDic);
                        }
                    }
                }
            }
        });

    }

    public void updateDeletedByDoctor(Boolean isDeleted){
        HashMap<String, Object> updateDic = new HashMap<>();
        updateDic.put("deletedByDoctor", isDeleted);
        this.document.getReference().update(updateDic);
    }

    public void updateDeletedByPatient(Boolean isDeleted){
        HashMap<String, Object> updateDic = new HashMap<>();
        updateDic.put("deletedByPatient", isDeleted);
        this.document.getReference().update(updateDic);
    }

    /**
     * Writes a server-side timestamp placeholder that Firestore resolves on commit; the local
     * lastMsgSentOn stays as it was.
     */
    public void updateLastMessageSentOn(){
        HashMap<String, Object> updateDic = new HashMap<>();
        updateDic.put("lastMsgSentOn", FieldValue.serverTimestamp());
        this.document.getReference().update(updateDic);
    }

    public void updateIsTracked(){
        HashMap<String, Object> updateDic = new HashMap<>();
        updateDic.put("isPurchaseEventTracked", true);
        this.document.getReference().update(updateDic);
    }

    /**
     * Two instances are equal when their documentIds match, whatever their other fields hold;
     * documentId must be non-null, which holds for any instance built from a snapshot.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CaseModel)) return false;
        CaseModel caseModel = (CaseModel) o;
        return documentId.equals(caseModel.documentId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(documentId);
    }

    /**
     * Sorts older activity first. Each side uses lastMsgSentOn when present, otherwise
     * requestedDate. Example: A sent its last message at 100 s and B has no message but was
     * requested at 200 s, so compareSeconds(100, 200) gives -1 and A comes first.
     */
    @Override
    public int compareTo(CaseModel o) {

        // Only this check can return 0. Every later branch answers -1 or 1, and equal seconds fall
        // back to documentId order.
        if (this.documentId.equals(o.documentId))
            return 0;

        if (this.lastMsgSentOn != null){
            if (o.lastMsgSentOn != null)
                return compareSeconds(this.lastMsgSentOn.getSeconds(), o.lastMsgSentOn.getSeconds(), o);
            else{
                return compareSeconds(this.lastMsgSentOn.getSeconds(), o.requestedDate.getSeconds(), o);
            }
        }
        else{
            if (o.lastMsgSentOn != null){
                return compareSeconds(this.requestedDate.getSeconds(), o.lastMsgSentOn.getSeconds(), o);
            }
            else{
                return compareSeconds(this.requestedDate.getSeconds(), o.requestedDate.getSeconds(), o);
            }
        }
    }

    /**
     * Only whole seconds are compared, so timestamps within the same second tie. Example: 300 and
     * 300 with ids "a" and "b" give a negative result from the String comparison, so "a" sorts
     * first.
     */
    private int compareSeconds(long mine, long theirs, CaseModel o) {
        if (mine != theirs)
            return mine < theirs ? -1 : 1;
        return this.documentId.compareTo(o.documentId);
    }

    public String getCaseId() {
        return caseId;
    }

    public void setCaseId(String caseId) {
        this.caseId = caseId;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    /**
     * Returns "" in place of null so the name can be shown or concatenated directly.
     */
    public String getDoctorName() {
        if (doctorName == null)
            return "";
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getPatientId() {
        return patientId;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public String getPatientName() {
        if (patientName == null)
            return "";
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public String getPatientThumb() {
        return patientThumb;
    }

    public void setPatientThumb(String patientThumb) {
        this.patientThumb = patientThumb;
    }

    public String getDoctorThumb() {
        return doctorThumb;
    }

    public void setDoctorThumb(String doctorThumb) {
        this.doctorThumb = doctorThumb;
    }

    public String getLastMsg() {
        return lastMsg;
    }

    public void setLastMsg(String lastMsg) {
        this.lastMsg = lastMsg;
    }

    public String getLastSenderId() {
        return lastSenderId;
    }

    public void setLastSenderId(String lastSenderId) {
        this.lastSenderId = lastSenderId;
    }

    public Timestamp getLastMsgSentOn() {
        return lastMsgSentOn;
    }

    public void setLastMsgSentOn(Timestamp lastMsgSentOn) {
        this.lastMsgSentOn = lastMsgSentOn;
    }

    public Timestamp getLastMsgDeliveredOn() {
        return lastMsgDeliveredOn;
    }

    public void setLastMsgDeliveredOn(Timestamp lastMsgDeliveredOn) {
        this.lastMsgDeliveredOn = lastMsgDeliveredOn;
    }

    public Timestamp getLastMsgReadOn() {
        return lastMsgReadOn;
    }

    public void setLastMsgReadOn(Timestamp lastMsgReadOn) {
        this.lastMsgReadOn = lastMsgReadOn;
    }

    public boolean isDoctorIsOnline() {
        return doctorIsOnline;
    }

    public void setDoctorIsOnline(boolean doctorIsOnline) {
        this.doctorIsOnline = doctorIsOnline;
    }

    public boolean isPatientIsOnline() {
        return patientIsOnline;
    }

    public boolean getIsFastResponse(){
        return this.isFastResponse;
    }

    public void setPatientIsOnline(boolean patientIsOnline) {
        this.patientIsOnline = patientIsOnline;
    }

    public Timestamp getRequestedDate() {
        return requestedDate;
    }

    public void setRequestedDate(Timestamp requestedDate) {
        this.requestedDate = requestedDate;
    }

    public Enums.ConsultCaseStatus getCaseStatus() {
        return caseStatus;
    }

    public void setCaseStatus(Enums.ConsultCaseStatus caseStatus) {
        this.caseStatus = caseStatus;
    }

    /**
     * Parses the text as an int before mapping: "4" gives Active, "9" gives Requested, and
     * non-numeric text throws NumberFormatException.
     */
    public void setCaseStatus(String status) {
        this.caseStatus = returnCaseStatus(Integer.parseInt(status));
    }

    public Enums.CaseType getCaseType() {
        return caseType;
    }

    public void setCaseType(Enums.CaseType caseType) {
        this.caseType = caseType;
    }

    public String getDoctorUserId() {
        return doctorUserId;
    }

    public void setDoctorUserId(String doctorUserId) {
        this.doctorUserId = doctorUserId;
    }

    public String getPatientUserId() {
        return patientUserId;
    }

    public void setPatientUserId(String patientUserId) {
        this.patientUserId = patientUserId;
    }

    public String getPatientPicture() {
        return patientPicture;
    }

    public void setPatientPicture(String patientPicture) {
        this.patientPicture = patientPicture;
    }

    public String getDoctorPicture() {
        return doctorPicture;
    }

    public void setDoctorPicture(String doctorPicture) {
        this.doctorPicture = doctorPicture;
    }

    public String getPatientCountryIso() {
        return patientCountryIso;
    }

    public void setPatientCountryIso(String patientCountryIso) {
        this.patientCountryIso = patientCountryIso;
    }

    public String getDoctorSpecialties() {
        return doctorSpecialties;
    }

    public String getDoctorSpecialtiesAr(){
        return this.doctorSpecialtiesAr;
    }
    public void setDoctorSpecialtiesAr(String doctorSpecialtiesAr){
        this.doctorSpecialtiesAr = doctorSpecialtiesAr;
    }

    public String getDoctorRegularPrice() {
        return doctorRegularPrice;
    }

    public String getDoctorPriceStr() {
        return doctorPriceStr;
    }

    public void setDoctorRegularPrice(String doctorRegularPrice) {
        this.doctorRegularPrice = doctorRegularPrice;
    }

    public String getPatientDiscountedPrice() {
        return patientDiscountedPrice;
    }

    public void setPatientDiscountedPrice(String patientDiscountedPrice) {
        this.patientDiscountedPrice = patientDiscountedPrice;
    }

    public String getPatientRegularPrice() {
        return patientRegularPrice;
    }

    public void setPatientRegularPrice(String patientRegularPrice) {
        this.patientRegularPrice = patientRegularPrice;
    }

    public String getDoctorDiscountedPrice() {
        return doctorDiscountedPrice;
    }

    public void setDoctorDiscountedPrice(String doctorDiscountedPrice) {
        this.doctorDiscountedPrice = doctorDiscountedPrice;
    }

    public void setDoctorSpecialties(String doctorSpecialties) {
        this.doctorSpecialties = doctorSpecialties;
    }

    public void setDoctorPriceStr(String doctorPriceStr) {
        this.doctorPriceStr = doctorPriceStr;
    }

    public String getDoctorDescription() {
        return doctorDescription;
    }

    public void setDoctorDescription(String doctorDescription) {
        this.doctorDescription = doctorDescription;
    }

    public int getDoctorTRT() {
        return doctorTRT;
    }

    public void setDoctorTRT(int doctorTRT) {
        this.doctorTRT = doctorTRT;
    }

    public String getSettlementCurrency() {
        return settlementCurrency;
    }

    public void setSettlementCurrency(String settlementCurrency) {
        this.settlementCurrency = settlementCurrency;
    }

    public String getSettlementCurrencyId() {
        return settlementCurrencyId;
    }

    public void setSettlementCurrencyId(String settlementCurrencyId) {
        this.settlementCurrencyId = settlementCurrencyId;
    }

    public Enums.RateStatus getRateStatus() {
        return rateStatus;
    }

    public void setRateStatus(Enums.RateStatus rateStatus) {
        this.rateStatus = rateStatus;
    }

    public Enums.EPrescriptionStatus getePrescriptionStatus() {
        return this.ePrescriptionStatus;
    }

    public void setePrescriptionStatus(Enums.EPrescriptionStatus value) {
        this.ePrescriptionStatus = value;
    }

    public Enums.UserStatus getDoctorStatus() {
        return doctorStatus;
    }

    public void setDoctorStatus(Enums.UserStatus doctorStatus) {
        this.doctorStatus = doctorStatus;
    }

    public Enums.UserStatus getPatientStatus() {
        return patientStatus;
    }

    public void setPatientStatus(Enums.UserStatus patientStatus) {
        this.patientStatus = patientStatus;
    }

    public Timestamp getDoctorLastSeen() {
        return doctorLastSeen;
    }

    public void setDoctorLastSeen(Timestamp doctorLastSeen) {
        this.doctorLastSeen = doctorLastSeen;
    }

    public Timestamp getPatientLastSeen() {
        return patientLastSeen;
    }

    public void setPatientLastSeen(Timestamp patientLastSeen) {
        this.patientLastSeen = patientLastSeen;
    }

    public Enums.CaseChargeType getCaseChargeType() {
        return caseChargeType;
    }

    public void setCaseChargeType(Enums.CaseChargeType caseChargeType) {
        this.caseChargeType = caseChargeType;
    }

    public int getUnreadChatCount() {
        return unreadChatCount;
    }

    public void setUnreadChatCount(int unreadChatCount) {
        this.unreadChatCount = unreadChatCount;
    }


    public boolean isConsentViewPatientProfile() {
        return consentViewPatientProfile;
    }

    public void setConsentViewPatientProfile(boolean consentViewPatientProfile) {
        this.consentViewPatientProfile = consentViewPatientProfile;
    }

    public boolean isClearChatByPatient() {
        return clearChatByPatient;
    }

    public void setClearChatByPatient(boolean clearChatByPatient) {
        this.clearChatByPatient = clearChatByPatient;
    }

    public boolean isClearChatByDoctor() {
        return clearChatByDoctor;
    }

    public void setClearChatByDoctor(boolean clearChatByDoctor) {
        this.clearChatByDoctor = clearChatByDoctor;
    }

    public boolean isDeletedByDoctor() {
        return deletedByDoctor;
    }

    public void setDeletedByDoctor(boolean deletedByDoctor) {
        this.deletedByDoctor = deletedByDoctor;
    }

    public boolean isDeletedByPatient() {
        return deletedByPatient;
    }

    public void setDeletedByPatient(boolean deletedByPatient) {
        this.deletedByPatient = deletedByPatient;
    }

    public boolean isPurchaseEventTracked() {
        return isPurchaseEventTracked;
    }

    public void setPurchaseEventTracked(boolean purchaseEventTracked) {
        isPurchaseEventTracked = purchaseEventTracked;
    }

    /**
     * Amount and currency separated by a space. Example: Discounted with doctorDiscountedPrice
     * "50" and currency "USD" gives "50 USD". Pending gives "0" with no currency. caseChargeType
     * must not be null, because a switch on a null enum throws.
     */
    public String getCasePrice() {

        switch (caseChargeType) {
            case NoCharge:
                return "0 " + settlementCurrency;
            case Discounted:
                return doctorDiscountedPrice + " " + settlementCurrency;
            case FullPrice:
                return doctorRegularPrice + " " + settlementCurrency;
        }

        return "0";
    }

    /**
     * Returns the bare doctor amount for the charge type; NoCharge and Pending both give "0".
     */
    public String getPrice() {

        switch (caseChargeType) {
            case Discounted:
                return doctorDiscountedPrice;
            case FullPrice:
                return doctorRegularPrice;
            default:
                return "0";
        }

    }

    /**
     * Builds a localized label followed by the doctor amount and styles the amount with
     * TextGreenBold. Example: Discounted, "50" and "USD" give the Discounted label, a space, then
     * "50USD", with the span starting just after that space. Pending leaves both strings empty and
     * returns an empty, unstyled SpannableString.
     */
    public SpannableString getCaseBilledPrice(Context context) {

        String fullString = "";
        String amount = "";
        if(caseChargeType == null){
            return new SpannableString("");
        }

        switch (caseChargeType) {
            case NoCharge:
                fullString = context.getString(R.string.no_charge);
                break;
            case Discounted:
                amount = doctorDiscountedPrice + settlementCurrency;
                fullString = context.getString(R.string.Discounted) + " " + amount;
                break;
            case FullPrice:
                amount = doctorRegularPrice + settlementCurrency;
                fullString = context.getString(R.string.full_price) + " " + amount;
                break;
        }

        // NoCharge and Pending leave the amount empty, so no span is applied; NoCharge returns the
        // plain label.
        if (amount.isEmpty()){
            return  new SpannableString(fullString);
        }else{
            SpannableString str = new SpannableString(fullString);
            // indexOf returns the first occurrence, so the span lands on the amount as long as the
            // label does not itself contain the same text.
            int amountStartIndex = fullString.indexOf(amount);
            int amountEndIndex = amountStartIndex + amount.length();
            str.setSpan(new TextAppearanceSpan(context, R.style.TextGreenBold), amountStartIndex, amountEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return str;
        }
    }


    /**
     * Same layout as the doctor version but with the patient amounts, which fall back to "0" when
     * the document lacks them, giving for example the FullPrice label and "0USD".
     */
    public SpannableString getPatientCaseBilledPrice(Context context) {

        String fullString = "";
        String amount = "";
        if(caseChargeType == null){
            return new SpannableString("");
        }

        switch (caseChargeType) {
            case NoCharge:
                fullString = context.getString(R.string.no_charge);
                break;
            case Discounted:
                amount = patientDiscountedPrice + settlementCurrency;
                fullString = context.getString(R.string.Discounted) + " " + amount;
                break;
            case FullPrice:
                amount = patientRegularPrice + settlementCurrency;
                fullString = context.getString(R.string.full_price) + " " + amount;
                break;
        }

        if (amount.isEmpty()){
            return  new SpannableString(fullString);
        }else{
            SpannableString str = new SpannableString(fullString);
            int amountStartIndex = fullString.indexOf(amount);
            int amountEndIndex = amountStartIndex + amount.length();
            str.setSpan(new TextAppearanceSpan(context, R.style.TextGreenBold), amountStartIndex, amountEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return str;
        }
    }

    public DocumentSnapshot getDocument() {
        return document;
    }

    public void setDocument(DocumentSnapshot document) {
        this.document = document;
    }

    public boolean isCaseOpenSince24hForPatient() {
        return caseOpenSince24hForPatient;
    }

    public void setCaseOpenSince24hForPatient(boolean caseOpenSince24hForPatient) {
        this.caseOpenSince24hForPatient = caseOpenSince24hForPatient;
    }

    public boolean isCaseOpenSince24hForDoctor() {
        return caseOpenSince24hForDoctor;
    }

    public void setCaseOpenSince24hForDoctor(boolean caseOpenSince24hForDoctor) {
        this.caseOpenSince24hForDoctor = caseOpenSince24hForDoctor;
    }

    public boolean isDemoCase() {
        return isDemoCase;
    }

    public void setDemoCase(boolean demoCase) {
        isDemoCase = demoCase;
    }


    /**
     * Amount and currency with no space between, e.g. "50USD", or "0USD" for NoCharge. Null and
     * Pending both give an empty string, so unlike getCasePrice this is not affected by a null
     * charge type.
     */
    public String getCasePriceAndCurrency() {

        if (caseChargeType == null)
            return "";

        switch (caseChargeType) {
            case NoCharge:
                return "0" + settlementCurrency;
            case Discounted:
                return doctorDiscountedPrice + settlementCurrency;
            case FullPrice:
                return doctorRegularPrice + settlementCurrency;
        }

        return "";
    }

    public String getFollowUpForCaseId() {
        return followUpForCaseId;
    }

    public void setFollowUpForCaseId(String followUpForCaseId) {
        this.followUpForCaseId = followUpForCaseId;
    }

    public Enums.FollowUpBillType getFollowUpBillType() {
        return followUpBillType;
    }

    public void setFollowUpBillType(Enums.FollowUpBillType followUpBillType) {
        this.followUpBillType = followUpBillType;
    }

    public boolean isDoctorRecommended() {
        return isDoctorRecommended;
    }

    public void setDoctorRecommended(boolean doctorRecommended) {
        isDoctorRecommended = doctorRecommended;
    }

    public boolean isPatientInsured() {
        return isPatientInsured;
    }

    public void setPatientInsured(boolean patientInsured) {
        isPatientInsured = patientInsured;
    }
}
