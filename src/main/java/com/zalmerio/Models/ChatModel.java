/*
 * Holds one chat message exchanged between a patient and a doctor, and converts it to and from
 * Firestore documents. A model is built in one of two ways: from a QueryDocumentSnapshot, which it
 * keeps for later field updates, or from local input for a new text or media message, whose
 * getRepresentation or getSilentRepresentation map is returned to be written. Message types are
 * stored as integers, written through ChatMessageType.getValue and read back through
 * returnMessageType, while returnType turns an integer into a list view type. The update methods
 * patch fields on the kept snapshot's document with server timestamps, so they need a model read
 * from Firestore. equals, hashCode and compareTo match and order models by documentId, senderId
 * and sentOn.
 */
package com.zalmerio.Models;

import android.content.Context;

import com.zalmerio.Helpers.ChatUtils;
import com.zalmerio.Helpers.DrappSharedClass;
import com.zalmerio.Helpers.EncryptionManager;
import com.google.firebase.Timestamp;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.QueryDocumentSnapshot;

import java.util.HashMap;
import java.util.Objects;

/**
 * Implements Comparable so that lists of messages can be sorted chronologically by compareTo
 * below, with documentId breaking ties within the same second.
 */
public class ChatModel implements Comparable<ChatModel>{

    /**
     * The integer behind each constant is what getRepresentation stores under "messageType", and
     * returnMessageType maps it back when a snapshot is read. Renumbering a constant would
     * therefore change how stored messages are decoded.
     */
    public enum ChatMessageType {
        Text(1), Image(2), PDF(3), Video(4), Voice(5), VideoCall(6),
        AudioCall(7), SilentText(8), RecatchScheduled(9), CaseClosed(10),
        CaseBilled(11), CaseRated(12),WordDoc(13),ExcelDoc(14),PowerPointDoc(15),TxtDoc(16),Location(17);
        private final int value;
        private ChatMessageType(int value) {
            this.value = value;
        }
        public int getValue() {
            return value;
        }
    }

    /**
     * View types for a message list. For the first twelve kinds, each receiver value is the sender
     * value plus 12: TextSender is 1 and TextReceiver is 13, CaseRatedSender is 12 and
     * CaseRatedReceiver is 24. BotMessage and the two document entries (25 to 27) fall outside
     * that pairing.
     */
    public enum ChatMessageViewType{
        TextSender(1), ImageSender(2), PDFSender(3), VideoSender(4), VoiceSender(5), VideoCallSender(6),
        AudioCallSender(7), SilentTextSender(8), RecatchScheduledSender(9), CaseClosedSender(10),
        CaseBilledSender(11), CaseRatedSender(12), TextReceiver(13), ImageReceiver(14),
        PDFReceiver(15), VideoReceiver(16), VoiceReceiver(17), VideoCallReceiver(18),
        AudioCallReceiver(19), SilentTextReceiver(20), RecatchScheduledReceiver(21),
        CaseClosedReceiver(22), CaseBilledReceiver(23), CaseRatedReceiver(24),BotMessage(25),
        DocumentSender(26),DocumentReceiver(27);
        private final int value;
        private ChatMessageViewType(int value) {
            this.value = value;
        }
        public int getValue() {
            return value;
        }
    }

    /**
     * Set only when the model comes from a snapshot or through setDocumentId. equals and compareTo
     * treat a null or empty id as "not yet stored".
     */
    String documentId;
    String senderId;
    String message;
    String messageForDoctor;
    String messageForPatient;
    String platform;
    String fcmToken;
    /**
     * Null when a snapshot has no "messageType" field. Both representations then leave the key
     * out.
     */
    ChatMessageType messageType;
    /**
     * Filled only from a snapshot. Outgoing maps always send a server-timestamp placeholder
     * instead of this value, so a freshly built model keeps a null sentOn until it is read back.
     */
    Timestamp sentOn;
    Timestamp deliveredToDoctorOn;
    Timestamp deliveredToPatientOn;
    Timestamp readByDoctorOn;
    Timestamp readByPatientOn;
    String thumbnailURL;
    String fileURL;
    /**
     * True when messageForPatient and messageForDoctor hold per-recipient ciphertext rather than
     * plain text. Both representation maps always write it, false included.
     */
    public boolean isEncrypted;
    /**
     * Public upload flags that none of the code shown here sets back. Only the constructor that
     * takes per-recipient file URLs sets fileUploaded to true.
     */
    public boolean fileUploading = false;
    public boolean fileUploaded = false;
    /**
     * Per-recipient file links used alongside fileURL. They are written only when non-empty, and
     * updateFileUrlsEncrypted can patch them after upload.
     */
    String fileURLForPatient;
    String fileURLForDoctor;
    String fileName;
    String filePathExtension;
    long fileSize;
    long duration;
    long numberOfPages;
    String senderLocalThumbnailURL;
    String senderLocalFileURL;
    String receiverLocalThumbnailURL;
    String receiverLocalFileURL;
    String eventId;
    boolean readByPatient;
    boolean readByDoctor;
    Timestamp voiceNotePlayedOn;
    boolean voiceNotePlayed;
    /**
     * The snapshot this model was read from. Every update method writes through
     * document.getReference(), so it must be non-null before any of them is called. Only the
     * snapshot constructor and setDocument assign it.
     */
    QueryDocumentSnapshot document;

    /**
     * Builds a message from prepared per-recipient texts, leaving senderId, platform and every
     * timestamp unset.
     */
    public ChatModel(ChatMessageType messageType, String messageForPatient, String messageForDoctor) {
        this.messageForDoctor = messageForDoctor;
        this.messageForPatient = messageForPatient;
        this.messageType = messageType;
        // An empty string, not null, so getMessage never returns null for this kind of model.
        // getRepresentation still omits the key because it skips empty strings.
        this.message = "";
    }

    /**
     * Copies each field only when the snapshot contains its key, so absent keys keep Java
     * defaults: null for objects, false for booleans and 0 for numbers. The context argument is
     * not read here.
     */
    public ChatModel(QueryDocumentSnapshot document, Context context) {
        this.document = document;
        // The Firestore id is taken from the snapshot itself rather than from a field, which gives
        // every read model a non-empty documentId for equals and compareTo.
        this.documentId = document.getId();

        if (document.contains("messageType")) {
            // getLong returns the stored number, and returnMessageType narrows it to int and picks
            // the enum. For example, a stored 3 becomes PDF.
            this.messageType = returnMessageType(document.getLong("messageType"));
        }
        if (document.contains("message")) {
            this.message = document.getString("message");
        }
        if (document.contains("isEncrypted")) {
            this.isEncrypted = document.getBoolean("isEncrypted");
        }
        if (document.contains("messageForDoctor")) {
            this.messageForDoctor = document.getString("messageForDoctor");
        }
        if (document.contains("messageForPatient")) {
            this.messageForPatient = document.getString("messageForPatient");
        }
        if (document.contains("senderId")) {
            this.senderId = document.getString("senderId");
        }
        if (document.contains("platform")) {
            this.platform = document.getString("platform");
        }
        if (document.contains("thumbnailURL")) {
            this.thumbnailURL = document.getString("thumbnailURL");
        }
        if (document.contains("fileURL")) {
            this.fileURL = document.getString("fileURL");
        }
        if (document.contains("fileName")) {
            this.fileName = document.getString("fileName");
        }
        if (document.contains("filePathExtension")) {
            this.filePathExtension = document.getString("filePathExtension");
        }
        // A timestamp is copied only when it is present, non-null and not a String. A
        // string-valued sentOn is ignored and the field stays null, so the cast to Timestamp is
        // reached only for non-string values. The four delivery and read timestamps below follow
        // the same guard.
        if (document.contains("sentOn") && document.get("sentOn") != null && document.get("sentOn").getClass() != String.class) {
            Timestamp timestamp = (Timestamp) document.get("sentOn");
            this.sentOn = timestamp;
        }
        if (document.contains("deliveredToDoctorOn") && document.get("deliveredToDoctorOn") != null && document.get("deliveredToDoctorOn").getClass() != String.class) {
            Timestamp timestamp = (Timestamp) document.get("deliveredToDoctorOn");
            this.deliveredToDoctorOn = timestamp;
        }
        if (document.contains("deliveredToPatientOn") && document.get("deliveredToPatientOn") != null && document.get("deliveredToPatientOn").getClass() != String.class) {
            Timestamp timestamp = (Timestamp) document.get("deliveredToPatientOn");
            this.deliveredToPatientOn = timestamp;
        }
        if (document.contains("readByDoctorOn") && document.get("readByDoctorOn") != null && document.get("readByDoctorOn").getClass() != String.class) {
            Timestamp timestamp = (Timestamp) document.get("readByDoctorOn");
            this.readByDoctorOn = timestamp;
        }
        if (document.contains("readByPatientOn") && document.get("readByPatientOn") != null && document.get("readByPatientOn").getClass() != String.class) {
            Timestamp timestamp = (Timestamp) document.get("readByPatientOn");
            this.readByPatientOn = timestamp;
        }
        // Unlike the timestamps, these booleans are cast straight from get() whenever the key is
        // present, with no type or null check.
        if (document.contains("readByPatient")) {
            this.readByPatient = (boolean) document.get("readByPatient");
        }
        if (document.contains("readByDoctor")) {
            this.readByDoctor = (boolean) document.get("readByDoctor");
        }
        // fileSize and duration use the same present, non-null and non-string guard as the
        // timestamps, so a string-valued size leaves the default 0.
        if (document.contains("fileSize") && document.get("fileSize") != null && document.get("fileSize").getClass() != String.class) {
            this.fileSize = document.getLong("fileSize");
        }
        if (document.contains("duration") && document.get("duration") != null && document.get("duration").getClass() != String.class) {
            this.duration = document.getLong("duration");
        }
        if (document.contains("senderLocalThumbnailURL")) {
            this.senderLocalThumbnailURL = document.getString("senderLocalThumbnailURL");
        }
        if (document.contains("senderLocalFileURL")) {
            this.senderLocalFileURL = document.getString("senderLocalFileURL");
        }
        if (document.contains("receiverLocalThumbnailURL")) {
            this.receiverLocalThumbnailURL = document.getString("receiverLocalThumbnailURL");
        }
        if (document.contains("receiverLocalFileURL")) {
            this.receiverLocalFileURL = document.getString("receiverLocalFileURL");
        }
        // numberOfPages has no null or type guard, unlike fileSize and duration above.
        if (document.contains("numberOfPages")) {
            this.numberOfPages = document.getLong("numberOfPages");
        }
        if (document.contains("eventId")) {
            this.eventId = document.getString("eventId");
        }

        // The voice-note fields are read whenever their keys exist. updateVoicePlayed writes both
        // of them together.
        if (document.contains("voiceNotePlayedOn")) {
            this.voiceNotePlayedOn = (Timestamp) document.get("voiceNotePlayedOn");
        }
        if (document.contains("voiceNotePlayed")) {
            this.voiceNotePlayed = (boolean) document.get("voiceNotePlayed");
        }

        if (document.contains("fileURLForPatient")) {
            this.fileURLForPatient = document.getString("fileURLForPatient");
        }

        if (document.contains("fileURLForDoctor")) {
            this.fileURLForDoctor = document.getString("fileURLForDoctor");
        }

    }

    /**
     * Builds an outgoing text message. When encryptMessage is true, the text is turned into two
     * separate copies, one made with each recipient's public key, and message stays null.
     * Otherwise all three text fields carry the same plain text.
     */
    public ChatModel(String messageText, Context context, String patientPublicKey, String doctorPublicKey, boolean encryptMessage) {
        // The sender is the profile id kept in shared preferences under "APP_PROFILE_ID_KEY".
        // updateVoicePlayed compares against the same key to tell sender from recipient.
        this.senderId = DrappSharedClass.getInstance().getSharedPreferencesValue(context, "APP_PROFILE_ID_KEY");
        if (encryptMessage) {
            // The patient copy uses patientPublicKey and the doctor copy uses doctorPublicKey.
            // Swapping the two arguments would hand each party text made with the other's key.
            this.messageForPatient = (EncryptionManager.Companion.getInstance(context).encryptOthers(messageText, patientPublicKey));
            this.messageForDoctor = (EncryptionManager.Companion.getInstance(context).encryptOthers(messageText, doctorPublicKey));
            this.isEncrypted = true;
        } else {
            this.messageForPatient = messageText;
            this.messageForDoctor = messageText;
            // Only the unencrypted path fills message, so encrypted texts reach Firestore without
            // a "message" key.
            this.message = messageText;
            this.isEncrypted = false;
        }
        // Both local constructors tag new messages with "Android" and getRepresentation writes it,
        // but getSilentRepresentation does not.
        this.platform = "Android";
        this.messageType = ChatMessageType.Text;
    }

    //constructing media messages
    public ChatModel(String senderLocalFileURL, String fileURL, String senderLocalThumbnailURL, String thumbnailURL, String fileName, String filePathExtension, ChatMessageType messageType, int duration, long fileSize, int numberOfPages, Context context, boolean areMessagesEncrypted) {
        // Builds an outgoing media message from both local and remote file locations. fileUploaded
        // stays false here, and the per-recipient file URLs stay null until set later, for example
        // before updateFileUrlsEncrypted.
        this.senderId = DrappSharedClass.getInstance().getSharedPreferencesValue(context, "APP_PROFILE_ID_KEY");
        this.fileURL = fileURL;
        this.thumbnailURL = thumbnailURL;
        this.fileName = fileName;
        this.filePathExtension = filePathExtension;
        this.platform = "Android";
        this.messageType = messageType;
        // The int duration and numberOfPages parameters widen into long fields. A value of 0 is
        // later left out of getRepresentation.
        this.duration = duration;
        this.fileSize = fileSize;
        this.senderLocalFileURL = senderLocalFileURL;
        this.senderLocalThumbnailURL = senderLocalThumbnailURL;
        this.numberOfPages = numberOfPages;
        this.isEncrypted = areMessagesEncrypted;
    }

    /**
     * Same as the media constructor above, but also takes the per-recipient file URLs. It is the
     * only constructor that marks the file as already uploaded.
     */
    public ChatModel(String senderLocalFileURL, String fileURL, String fileURLForPatient, String fileURLForDoctor, String senderLocalThumbnailURL, String thumbnailURL, String fileName, String filePathExtension, ChatMessageType messageType, int duration, long fileSize, int numberOfPages, Context context, boolean areMessagesEncrypted) {
        this.senderId = DrappSharedClass.getInstance().getSharedPreferencesValue(context, "APP_PROFILE_ID_KEY");
        this.fileURL = fileURL;
        this.fileURLForDoctor = fileURLForDoctor;
        this.fileURLForPatient = fileURLForPatient;
        this.thumbnailURL = thumbnailURL;
        this.fileName = fileName;
        this.filePathExtension = filePathExtension;
        this.platform = "Android";
        this.messageType = messageType;
        this.duration = duration;
        this.fileSize = fileSize;
        this.senderLocalFileURL = senderLocalFileURL;
        this.senderLocalThumbnailURL = senderLocalThumbnailURL;
        this.numberOfPages = numberOfPages;
        this.isEncrypted = areMessagesEncrypted;
        // Only this constructor starts with fileUploaded set to true. The other media constructor
        // leaves it false.
        this.fileUploaded = true;
    }

    /**
     * Static lookup from an integer to a list view type. It needs no model instance, so it can
     * serve as a view-type callback.
     */
    public static ChatMessageViewType returnType(int messageType) {

        // Each value from 1 to 27 maps to the view type with the same getValue, for example 5 to
        // VoiceSender and 17 to VoiceReceiver.
        switch (messageType) {
            case 1:
                return ChatMessageViewType.TextSender;
            case 2:
                return ChatMessageViewType.ImageSender;
            case 3:
                return ChatMessageViewType.PDFSender;
            case 4:
                return ChatMessageViewType.VideoSender;
            case 5:
                return ChatMessageViewType.VoiceSender;
            case 6:
                return ChatMessageViewType.VideoCallSender;
            case 7:
                return ChatMessageViewType.AudioCallSender;
            case 8:
                return ChatMessageViewType.SilentTextSender;
            case 9:
                return ChatMessageViewType.RecatchScheduledSender;
            case 10:
                return ChatMessageViewType.CaseClosedSender;
            case 11:
                return ChatMessageViewType.CaseBilledSender;
            case 12:
                return ChatMessageViewType.CaseRatedSender;
            case 13:
                return ChatMessageViewType.TextReceiver;
            case 14:
                return ChatMessageViewType.ImageReceiver;
            case 15:
                return ChatMessageViewType.PDFReceiver;
            case 16:
                return ChatMessageViewType.VideoReceiver;
            case 17:
                return ChatMessageViewType.VoiceReceiver;
            case 18:
                return ChatMessageViewType.VideoCallReceiver;
            case 19:
                return ChatMessageViewType.AudioCallReceiver;
            case 20:
                return ChatMessageViewType.SilentTextReceiver;
            case 21:
                return ChatMessageViewType.RecatchScheduledReceiver;
            case 22:
                return ChatMessageViewType.CaseClosedReceiver;
            case 23:
                return ChatMessageViewType.CaseBilledReceiver;
            case 24:
                return ChatMessageViewType.CaseRatedReceiver;
            case 25:
                return ChatMessageViewType.BotMessage;
            case 26:
                return ChatMessageViewType.DocumentSender;
            case 27:
                return ChatMessageViewType.DocumentReceiver;
            // Any number outside 1 to 27, including 0 and negative values, is shown as
            // TextReceiver.
            default:
                return ChatMessageViewType.TextReceiver;
        }


    }

    /**
     * Decodes a stored "messageType" number. It is used by the snapshot constructor and by
     * setMessageType(String).
     */
    private ChatMessageType returnMessageType(long type) {
        // The long is narrowed to int before the switch, so only its low 32 bits choose the case.
        int value = (int) type;
        switch (value) {
            case 1:
                return ChatMessageType.Text;
            case 2:
                return ChatMessageType.Image;
            case 3:
                return ChatMessageType.PDF;
            case 4:
                return ChatMessageType.Video;
            case 5:
                return ChatMessageType.Voice;
            case 6:
                return ChatMessageType.VideoCall;
            case 7:
                return ChatMessageType.AudioCall;
            case 8:
                return ChatMessageType.SilentText;
            case 9:
                return ChatMessageType.RecatchScheduled;
            case 10:
                return ChatMessageType.CaseClosed;
            case 11:
                return ChatMessageType.CaseBilled;
            case 12:
                return ChatMessageType.CaseRated;
            case 13:
                return ChatMessageType.WordDoc;
            case 14:
                return ChatMessageType.ExcelDoc;
            case 15:
                return ChatMessageType.PowerPointDoc;
            case 16:
                return ChatMessageType.TxtDoc;
            // Any value not listed above, including 0, falls back to Text, so an unknown type is
            // still decoded and does not throw here.
            default:
                return ChatMessageType.Text;
        }
    }

    /**
     * Builds a smaller Firestore map with no file, platform, token or event fields: only sender,
     * texts, type, read flags, encryption flag and a sentOn placeholder. Null or empty strings are
     * left out.
     */
    public HashMap<String, Object> getSilentRepresentation() {
        HashMap<String, Object> representation = new HashMap<>();

        if (this.senderId != null && !this.senderId.isEmpty()) {
            representation.put("senderId", this.senderId);
        }
        if (this.message != null && !this.message.isEmpty()) {
            representation.put("message", this.message);
        }

        // Timestamps
        representation.put("sentOn", FieldValue.serverTimestamp());
        // FieldValue.serverTimestamp() is a placeholder that Firestore replaces with the server's
        // time when the map is written, so sentOn never carries the device clock.
        if (this.messageType != null) {
            representation.put("messageType", this.messageType.getValue());
        }
        // Both read flags are always written, so a new message starts as unread by both parties
        // unless a flag was set beforehand.
        representation.put("readByPatient", this.readByPatient);
        representation.put("readByDoctor", this.readByDoctor);
        if (this.messageForPatient != null && !this.messageForPatient.isEmpty()) {
            representation.put("messageForPatient", this.messageForPatient);
        }
        if (this.messageForDoctor != null && !this.messageForDoctor.isEmpty()) {
            representation.put("messageForDoctor", this.messageForDoctor);
        }
        representation.put("isEncrypted", this.isEncrypted);

        return representation;
    }

    /**
     * Builds the full Firestore map for a new message. Every string key is added only when
     * non-null and non-empty, numeric keys only when greater than zero, and read flags,
     * isEncrypted and the sentOn placeholder are always present. Reading the map back through the
     * snapshot constructor gives the same defaults for anything omitted.
     */
    public HashMap<String, Object> getRepresentation() {
        HashMap<String, Object> representation = new HashMap<>();


        if (this.senderId != null && !this.senderId.isEmpty()) {
            representation.put("senderId", this.senderId);
        }
        if (this.message != null && !this.message.isEmpty()) {
            representation.put("message", this.message);
        }
        if (this.fileURL != null && !this.fileURL.isEmpty()) {
            representation.put("fileURL", this.fileURL);
        }
        if (this.thumbnailURL != null && !this.thumbnailURL.isEmpty()) {
            representation.put("thumbnailURL", this.thumbnailURL);
        }

        // Timestamps
        representation.put("sentOn", FieldValue.serverTimestamp());
        if (this.platform != null && !this.platform.isEmpty()) {
            representation.put("platform", this.platform);
        }
        if (this.fcmToken != null && !this.fcmToken.isEmpty()) {
            representation.put("fcmToken", this.fcmToken);
        }
        if (this.fileName != null && !this.fileName.isEmpty()) {
            representation.put("fileName", this.fileName);
        }
        if (this.filePathExtension != null && !this.filePathExtension.isEmpty()) {
            representation.put("filePathExtension", this.filePathExtension);
        }
        if (this.messageType != null) {
            representation.put("messageType", this.messageType.getValue());
        }
        // A zero size, page count or duration is left out. For example, a text message with
        // fileSize 0 has no "fileSize" key, and reading it back still gives 0.
        if (this.fileSize > 0) {
            representation.put("fileSize", this.fileSize);
        }
        if (this.numberOfPages > 0) {
            representation.put("numberOfPages", this.numberOfPages);
        }
        if (this.duration > 0) {
            representation.put("duration", this.duration);
        }
        //prepare local file representation
        if (this.senderLocalFileURL != null && !this.senderLocalFileURL.isEmpty()) {
            representation.put("senderLocalFileURL", this.senderLocalFileURL);
        }
        if (this.senderLocalThumbnailURL != null && !this.senderLocalThumbnailURL.isEmpty()) {
            representation.put("senderLocalThumbnailURL", this.senderLocalThumbnailURL);
        }
        if (this.receiverLocalFileURL != null && !this.receiverLocalFileURL.isEmpty()) {
            representation.put("receiverLocalFileURL", this.receiverLocalFileURL);
        }
        if (this.receiverLocalThumbnailURL != null && !this.receiverLocalThumbnailURL.isEmpty()) {
            representation.put("receiverLocalThumbnailURL", this.receiverLocalThumbnailURL);
        }
        if (this.eventId != null && !this.eventId.isEmpty()) {
            representation.put("eventId", this.eventId);
        }
        // Written unconditionally, like in getSilentRepresentation, so the document always has
        // both read flags that the update methods later flip to true.
        representation.put("readByPatient", this.readByPatient);
        representation.put("readByDoctor", this.readByDoctor);
        if (this.messageForPatient != null && !this.messageForPatient.isEmpty()) {
            representation.put("messageForPatient", this.messageForPatient);
        }

        if (this.messageForDoctor != null && !this.messageForDoctor.isEmpty()) {
            representation.put("messageForDoctor", this.messageForDoctor);
        }

        if (this.fileURLForDoctor != null && !this.fileURLForDoctor.isEmpty()) {
            representation.put("fileURLForDoctor", this.fileURLForDoctor);
        }

        if (this.fileURLForPatient != null && !this.fileURLForPatient.isEmpty()) {
            representation.put("fileURLForPatient", this.fileURLForPatient);
        }

        // Always present, so readers can rely on the key even when it is false.
        representation.put("isEncrypted", this.isEncrypted);

        return representation;
    }

    /**
     * Marks delivery to the patient on the stored document. The update task is not waited on, so
     * completion or failure is not observed here.
     */
    public void updateDeliveredToPatient() {
        HashMap<String, Object> representation = new HashMap<>();
        representation.put("deliveredToPatientOn", FieldValue.serverTimestamp());
        // Throws a NullPointerException if the model was not built from a snapshot and setDocument
        // was never called.
        document.getReference().update(representation);
    }

    /**
     * Records that a voice note was played, but only when the current profile did not send it.
     * This keeps the sender's own playback from marking it as played.
     */
    public void updateVoicePlayed(Context context) {
        String profileID = DrappSharedClass.getInstance().getSharedPreferencesValue(context, "APP_PROFILE_ID_KEY");
        // getSenderId() must be non-null here, otherwise equals throws. Comparing against the
        // profile id from "APP_PROFILE_ID_KEY" uses the same source that the local constructors
        // use to fill senderId.
        if (!this.getSenderId().equals(profileID)) {
            HashMap<String, Object> representation = new HashMap<>();
            representation.put("voiceNotePlayedOn", FieldValue.serverTimestamp());
            representation.put("voiceNotePlayed", true);
            document.getReference().update(representation);
        }
    }

    /**
     * Doctor-side counterpart of updateDeliveredToPatient. It writes only the delivery timestamp
     * and leaves readByDoctor as it is.
     */
    public void updateDeliveredToDoctor() {
        HashMap<String, Object> representation = new HashMap<>();
        representation.put("deliveredToDoctorOn", FieldValue.serverTimestamp());
        document.getReference().update(representation);
    }
    /**
     * Writes both the timestamp and the boolean together, so readByDoctor and readByDoctorOn
     * change in one update call.
     */
    public void updateReadByDoctor() {
        HashMap<String, Object> representation = new HashMap<>();
        representation.put("readByDoctorOn", FieldValue.serverTimestamp());
        representation.put("readByDoctor", true);
        document.getReference().update(representation);
    }

    public void updateReadByPatient() {
        HashMap<String, Object> representation = new HashMap<>();
        representation.put("readByPatientOn", FieldValue.serverTimestamp());
        representation.put("readByPatient", true);
        document.getReference().update(representation);
    }
    /**
     * Sets delivery and read in one update. The two serverTimestamp placeholders are resolved by
     * the same write.
     */
    public void updateDeliveredAndReadByDoctor() {
        HashMap<String, Object> representation = new HashMap<>();
        representation.put("deliveredToDoctorOn", FieldValue.serverTimestamp());
        representation.put("readByDoctorOn", FieldValue.serverTimestamp());
        representation.put("readByDoctor", true);
        document.getReference().update(representation);
    }

    public void updateDeliveredAndReadByPatient() {
        HashMap<String, Object> representation = new HashMap<>();
        representation.put("deliveredToPatientOn", FieldValue.serverTimestamp());
        representation.put("readByPatientOn", FieldValue.serverTimestamp());
        representation.put("readByPatient", true);
        document.getReference().update(representation);
    }

    /**
     * Records where the receiver stored the file on its device. The thumbnail path is sent only
     * when non-empty, so an earlier stored thumbnail is left unchanged when there is none.
     */
    public void updateReceiverLocalFileOnFirestore() {
        HashMap<String, Object> representation = new HashMap<>();
        // Put without a null check. If receiverLocalFileURL is null, a null value is written to
        // the field.
        representation.put("receiverLocalFileURL", this.receiverLocalFileURL);

        if (this.receiverLocalThumbnailURL != null && !this.receiverLocalThumbnailURL.isEmpty()) {
            representation.put("receiverLocalThumbnailURL", this.receiverLocalThumbnailURL);
        }

        document.getReference().update(representation);
    }

    /**
     * Patches only senderLocalFileURL, which may be null. It needs the kept snapshot like the
     * other update methods.
     */
    public void updateSenderLocalFileOnFirestore() {
        HashMap<String, Object> representation = new HashMap<>();
        representation.put("senderLocalFileURL", this.senderLocalFileURL);
        document.getReference().update(representation);
    }

    /**
     * Writes both per-recipient file URLs at once, null included, typically after the media
     * constructor that leaves them unset.
     */
    public void updateFileUrlsEncrypted() {
        HashMap<String, Object> representation = new HashMap<>();
        representation.put("fileURLForDoctor", this.fileURLForDoctor);
        representation.put("fileURLForPatient", this.fileURLForPatient);
        document.getReference().update(representation);
    }

    public String getDocumentId() {
        return documentId;
    }

    public void setDocumentId(String documentId) {
        this.documentId = documentId;
    }

    public String getSenderId() {
        return senderId;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getFcmToken() {
        return fcmToken;
    }

    public void setFcmToken(String fcmToken) {
        this.fcmToken = fcmToken;
    }

    public Timestamp getDeliveredToDoctorOn() {
        return deliveredToDoctorOn;
    }

    public Timestamp getDeliveredToPatientOn() {
        return deliveredToPatientOn;
    }

    public Timestamp getReadByDoctorOn() {
        return readByDoctorOn;
    }

    public Timestamp getReadByPatientOn() {
        return readByPatientOn;
    }

    public QueryDocumentSnapshot getDocument() {
        return document;
    }

    public void setDocument(QueryDocumentSnapshot document) {
        this.document = document;
    }

    public String getThumbnailURL() {
        return thumbnailURL;
    }

    public void setThumbnailURL(String thumbnailURL) {
        this.thumbnailURL = thumbnailURL;
    }

    public String getFileURL() {
        return fileURL;
    }

    public void setFileURL(String fileURL) {
        this.fileURL = fileURL;
    }

    public String getFileURLForDoctor() {
        return fileURLForDoctor;
    }

    public void setFileURLForDoctor(String fileURLForDoctor) {
        this.fileURLForDoctor = fileURLForDoctor;
    }

    public String getFileURLForPatient() {
        return fileURLForPatient;
    }

    public void setFileURLForPatient(String fileURLForPatient) {
        this.fileURLForPatient = fileURLForPatient;
    }

    public ChatMessageType getMessageType() {
        return messageType;
    }

    public void setMessageType(ChatMessageType messageType) {
        this.messageType = messageType;
    }

    /**
     * Parses a numeric string and decodes it like a stored type, so "3" becomes PDF. A non-numeric
     * string makes Integer.parseInt throw NumberFormatException.
     */
    public void setMessageType(String messageType) {
        this.messageType = returnMessageType(Integer.parseInt(messageType));
    }

    public Timestamp getSentOn() {
        return sentOn;
    }

    public void setSentOn(Timestamp sentOn) {
        this.sentOn = sentOn;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePathExtension() {
        return filePathExtension;
    }

    public void setFilePathExtension(String filePathExtension) {
        this.filePathExtension = filePathExtension;
    }

    public String getSenderLocalFileURL() {
        return senderLocalFileURL;
    }

    public void setSenderLocalFileURL(String senderLocalFileURL) {
        this.senderLocalFileURL = senderLocalFileURL;
    }

    public String getReceiverLocalFileURL() {
        return receiverLocalFileURL;
    }

    public void setReceiverLocalFileURL(String receiverLocalFileURL) {
        this.receiverLocalFileURL = receiverLocalFileURL;
    }

    public long getFileSize() {
        return fileSize;
    }

    /**
     * Formatting of the byte count is left to ChatUtils.humanReadableByteCountSI. A model with no
     * size passes 0.
     */
    public String getFileSizeString() {
        return ChatUtils.humanReadableByteCountSI(fileSize);
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    /**
     * The long field is cast to int, so only its low 32 bits are returned.
     */
    public int getNumberOfPages() {
        return (int)numberOfPages;
    }

    public void setNumberOfPages(int numberOfPages) {
        this.numberOfPages = numberOfPages;
    }

    public String getSenderLocalThumbnailURL() {
        return senderLocalThumbnailURL;
    }

    public void setSenderLocalThumbnailURL(String senderLocalThumbnailURL) {
        this.senderLocalThumbnailURL = senderLocalThumbnailURL;
    }

    public String getReceiverLocalThumbnailURL() {
        return receiverLocalThumbnailURL;
    }

    public void setReceiverLocalThumbnailURL(String receiverLocalThumbnailURL) {
        this.receiverLocalThumbnailURL = receiverLocalThumbnailURL;
    }

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    /**
     * Two models with non-empty documentIds are equal only by id. If either id is missing,
     * equality falls back to senderId and sentOn, so this.senderId must be non-null on that path.
     * Two null sentOn match: a just-sent message's pending snapshot has no server time yet, and
     * this pairs it with its local copy in the chat list.
     */
    @Override
    public boolean equals(Object o) {
        // Same-instance and type checks come first, so the id or sender comparison below only runs
        // for two ChatModel objects.
        if (this == o) return true;
        if (!(o instanceof ChatModel)) return false;
        ChatModel that = (ChatModel) o;
        if (this.documentId != null && !this.documentId.isEmpty() && that.documentId != null && !that.documentId.isEmpty())
            return this.documentId.equals(that.documentId);
        else
            return this.senderId.equals(that.senderId) && Objects.equals(this.sentOn, that.sentOn);
    }

    public String getMessageForDoctor() {
        return messageForDoctor;
    }

    public void setMessageForDoctor(String messageForDoctor) {
        this.messageForDoctor = messageForDoctor;
    }

    public Timestamp getVoiceNotePlayedOn() {
        return voiceNotePlayedOn;
    }

    public void setVoiceNotePlayedOn(Timestamp voiceNotePlayedOn) {
        this.voiceNotePlayedOn = voiceNotePlayedOn;
    }

    public boolean isVoiceNotePlayed() {
        return voiceNotePlayed;
    }

    public void setVoiceNotePlayed(boolean voiceNotePlayed) {
        this.voiceNotePlayed = voiceNotePlayed;
    }

    public String getMessageForPatient() {
        return messageForPatient;
    }

    public void setMessageForPatient(String messageForPatient) {
        this.messageForPatient = messageForPatient;
    }

    /**
     * Only senderId is hashed, so every model from one sender lands in the same bucket.
     */
    @Override
    public int hashCode() {
        return Objects.hash(senderId);
    }

    /**
     * Equal documentIds (both null included) compare as 0; otherwise only whole seconds of sentOn
     * are compared, and ties are ordered by documentId, a missing id first. sentOn must be
     * non-null on both sides unless the ids match.
     */
    @Override
    public int compareTo(ChatModel o) {
        if (Objects.equals(this.documentId, o.documentId)) {
            return 0;
        }else if (this.sentOn.getSeconds() > o.sentOn.getSeconds()) {
            return 1;
        }else if (this.sentOn.getSeconds() < o.sentOn.getSeconds()) {
            return -1;
        }else if (this.documentId == null) {
            return -1;
        }else if (o.documentId == null) {
            return 1;
        }else{
            return this.documentId.compareTo(o.documentId);
        }
    }
}
