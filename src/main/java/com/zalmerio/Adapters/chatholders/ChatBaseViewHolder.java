/*
 * Binds one chat message row in a RecyclerView: send time, avatar, delivery-status icon and a
 * download control for the attached file. It also pushes the message's attachment to Firebase
 * Storage and then hands the message to a listener, which writes it to Firestore. update must run
 * first, because the download, upload and thumbnail methods read the chat, caseModel and listener
 * it stores. The upload path starts in uploadFile. For cases that need encryption, uploadFile
 * chains into uploadSenderFile for a second copy. For PDF, Image and Video, uploadThumbnail runs
 * as well. Whichever step finishes the chain sets fileUploaded and calls sendMessageToFirestore.
 */
package com.zalmerio.Adapters.chatholders;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalmerio.Activities.BaseActivity;
import com.zalmerio.Helpers.ChatUtils;
import com.zalmerio.Helpers.DonutProgress;
import com.zalmerio.Helpers.DrappSharedClass;
import com.zalmerio.Helpers.EncryptionManager;
import com.zalmerio.Helpers.Enums;
import com.zalmerio.Interfaces.ChatViewHolderListener;
import com.zalmerio.Models.CaseModel;
import com.zalmerio.Models.ChatModel;
import com.zalmerio.NotificationUtils.FireStoreManager;
import com.zalmerio.R;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.firebase.Timestamp;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageMetadata;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.util.Calendar;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class ChatBaseViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
    /**
     * One Storage handle shared by the upload, download and thumbnail methods. uploadThumbnail
     * gets its own instance instead.
     */
    FirebaseStorage storage = FirebaseStorage.getInstance();
    /**
     * Views are looked up by id in the constructor. Several of them (avatars, download container,
     * size label, upload progress) are null-checked before use, so those spots work with row
     * layouts that lack them.
     */
    public AppCompatTextView chatTimeTextView;
    public RelativeLayout uploadContainer;
    public DonutProgress progressBar;
    public CircleImageView senderImageView;
    public CircleImageView receiverImageView;
    public AppCompatImageView statusImageView;

    /**
     * Download control shown by update when the attachment is not yet on the device. The icon is
     * shown for a tap-to-download, and the ring is shown while a download runs.
     */
    public RelativeLayout downloadContainer;
    public AppCompatImageView downloadIcon;
    public DonutProgress downloadProgress;
    public TextView downloadSize;

    /**
     * mContext is cast to BaseActivity in the upload methods and the progress listener, so those
     * paths need a context of that type.
     */
    protected Context mContext;
    /**
     * Set by update and read later by the download, upload and thumbnail code. Binding a new
     * message replaces it.
     */
    protected ChatModel chat;
    private ChatViewHolderListener listener;
    /**
     * Records whether the bound message was sent by the current user. The click handler in update
     * uses the captured parameter rather than this field.
     */
    private boolean senderIsSelf;
    CaseModel caseModel;
    /**
     * Wires up every optional view once per holder and registers the holder as the row's click
     * listener. onClick in this class has an empty body.
     */
    public ChatBaseViewHolder(@NonNull View itemView, Context mContext) {
        super(itemView);
        this.mContext = mContext;
        this.chatTimeTextView = itemView.findViewById(R.id.ChatTimeTextView);
        this.uploadContainer = itemView.findViewById(R.id.upload_container);
        this.progressBar = itemView.findViewById(R.id.progress_circular);
        this.senderImageView = itemView.findViewById(R.id.SenderImageView);
        this.statusImageView = itemView.findViewById(R.id.StatusImageView);
        this.receiverImageView = itemView.findViewById(R.id.ReceiveImageView);

        this.downloadContainer = itemView.findViewById(R.id.download_container);
        this.downloadIcon = itemView.findViewById(R.id.download_icon);
        this.downloadProgress = itemView.findViewById(R.id.download_progress);
        this.downloadSize = itemView.findViewById(R.id.download_size);

        itemView.setOnClickListener(this);
    }
    /**
     * Rebinds the row to a new message. It stores the model, case and listener for later
     * callbacks, shows the time, loads the correct avatar and status icon, and decides whether the
     * attachment must be downloaded.
     */
    public void update(ChatModel model,
                       CaseModel caseModel,
                       String senderImageUrl,
                       boolean senderIsSelf,
                       ChatViewHolderListener listener){
        chat=model;
        this.listener = listener;
        this.caseModel = caseModel;
        Timestamp timeStamp = model.getSentOn();
        this.senderIsSelf = senderIsSelf;
        if (timeStamp != null) {
            // The time is built from the Timestamp's whole seconds. A message with no sentOn yet
            // gets an empty label instead of a time.
            chatTimeTextView.setText(ChatUtils.getHourMinute(timeStamp.getSeconds()));
        } else{
            chatTimeTextView.setText("");
        }
        // For the user's own messages, the sender avatar and a status icon are shown. For messages
        // from others, the given image URL goes into receiverImageView and no status icon is
        // touched.
        if(senderIsSelf){
            if(senderImageUrl!=null && !senderImageUrl.isEmpty()) {
                if(senderImageView!=null)
                    Glide.with(mContext).load(senderImageUrl).into(senderImageView);
            }
            // The status is read from the other party's fields. A doctor looks at the patient's
            // delivered and read times, and a patient looks at the doctor's. The first missing
            // time decides the icon. For example, if sentOn and deliveredToPatientOn are set but
            // readByPatientOn is null, a doctor sees the delivered icon.
            if(DrappSharedClass.getInstance().currentUserIsDoctor(mContext)){
                if (chat.getSentOn() == null) {
                    Glide.with(mContext).load(R.drawable.ic_chat_sending).into(statusImageView);
                } else if (chat.getDeliveredToPatientOn() == null) {
                    Glide.with(mContext).load(R.drawable.ic_chat_sent).into(statusImageView);
                } else if (chat.getReadByPatientOn() == null) {
                    Glide.with(mContext).load(R.drawable.ic_chat_delivered).into(statusImageView);
                } else {
                    Glide.with(mContext).load(R.drawable.ic_chat_read).into(statusImageView);
                }
            } else {
                if (chat.getSentOn() == null) {
                    Glide.with(mContext).load(R.drawable.ic_chat_sending).into(statusImageView);
                } else if (chat.getDeliveredToDoctorOn() == null) {
                    Glide.with(mContext).load(R.drawable.ic_chat_sent).into(statusImageView);
                } else if (chat.getReadByDoctorOn() == null) {
                    Glide.with(mContext).load(R.drawable.ic_chat_delivered).into(statusImageView);
                } else {
                    Glide.with(mContext).load(R.drawable.ic_chat_read).into(statusImageView);
                }
            }
        } else {
            if(senderImageUrl!=null && !senderImageUrl.isEmpty()) {
                if(receiverImageView!=null)
                    Glide.with(mContext).load(senderImageUrl).into(receiverImageView);
            }
        }
        // The check uses the receiver-side local path for both own and received messages. When no
        // file exists there, the download control is shown with its icon and size.
        if(!ChatUtils.isFileExists(mContext, model.getReceiverLocalFileURL())) {
            if (downloadContainer!=null) {
                downloadContainer.setVisibility(View.VISIBLE);
                downloadIcon.setVisibility(View.VISIBLE);
                downloadProgress.setVisibility(View.GONE);
                if (downloadSize != null) {
                    downloadSize.setText(model.getFileSizeString());
                    downloadSize.setVisibility(View.VISIBLE);
                }
                // A tap downloads with the sender-side helper for own messages and the
                // receiver-side helper otherwise. The lambda captures the senderIsSelf parameter
                // of this call.
                downloadContainer.setOnClickListener((View v) -> {
                    if(senderIsSelf)
                        downloadSenderFile();
                    else
                        downloadFile();
                });
                // Voice messages do not wait for a tap. The icon and size are hidden, the ring is
                // reset to 0 and shown, and the receiver-side download starts at once.
                if(model.getMessageType() == ChatModel.ChatMessageType.Voice){
                    downloadContainer.setVisibility(View.VISIBLE);
                    downloadIcon.setVisibility(View.GONE);
                    if(downloadSize!=null) downloadSize.setVisibility(View.GONE);
                    downloadProgress.setVisibility(View.VISIBLE);
                    downloadProgress.setProgress(0);
                    downloadFile();
                }
            }
        } else{
            // The file is already local, so the control is hidden. This matters because a recycled
            // holder may still show it from an earlier message.
            if (downloadContainer!=null) downloadContainer.setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View v) {

    }
    /**
     * Both download helpers pass this holder and the bound chat to ChatUtils. caseModel must be
     * non-null, so update has to run first.
     */
    protected void downloadFile(){
        ChatUtils.downloadFile(caseModel.getCaseId(), chat, this, mContext);
    }
    protected void downloadSenderFile(){
        ChatUtils.downloadSenderFile2(caseModel.getCaseId(), chat, this, mContext);
    }
    /**
     * Opens a local PDF in another app. The URI goes in both the data and a ClipData, with read
     * and write grant flags, so the viewer can open it. If startActivity throws, for example
     * because no app handles PDFs, the error is only printed.
     */
    protected void openPDF(String pdfPath){
        Uri pdfUri = ChatUtils.getFileUriFromSubPath(pdfPath, mContext);
        Log.d("pdfPath",pdfUri+"");
        Intent target = new Intent(Intent.ACTION_VIEW);
        target.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        ClipData clipData = ClipData.newRawUri("", pdfUri);
        target.setClipData(clipData);
        target.setDataAndType(pdfUri,"application/pdf");
        target.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

        try {
            mContext.startActivity(target);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Does nothing when the extension is null or empty. The MIME type starts as the two Word types
     * joined by a comma, and each later match overwrites it. For example, "pptx" ends as the
     * presentation type, and "pdf" keeps the default. The intent is then built the same way as in
     * openPDF.
     */
    protected void openDocument(String docPath, String docExt){
        if(docExt!=null && docExt.length()>0){
            String mimeType = "application/msword,application/vnd.openxmlformats-officedocument.wordprocessingml.document";
            if(docExt.equals("xls") || docExt.equals("xlsx"))
                mimeType = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
            if(docExt.toLowerCase().equals("txt"))
                mimeType = "text/plain";
            if(docExt.toLowerCase().equals("doc") || docExt.equals("docx"))
                mimeType = "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
            if(docExt.toLowerCase().equals("ppt") || docExt.equals("pptx"))
                mimeType = "application/vnd.openxmlformats-officedocument.presentationml.presentation";

            Uri docUri = ChatUtils.getFileUriFromSubPath(docPath, mContext);
            Log.d("pdfPath",docUri+"");
            Intent target = new Intent(Intent.ACTION_VIEW);
            target.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            ClipData clipData = ClipData.newRawUri("", docUri);
            target.setClipData(clipData);
            target.setDataAndType(docUri,mimeType);
            target.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

            try {
                mContext.startActivity(target);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * First upload of a message's attachment. The content type is chosen only for Voice, PDF and
     * ExcelDoc, and it is applied only in the unencrypted branch. The result is saved into chat,
     * and the next step of the send chain is triggered.
     */
    void  uploadFile(ChatModel chat){
        UploadTask uploadTask = null;
        StorageMetadata metadata = null;

            switch (chat.getMessageType()) {
                case Image:
                    break;
                case Video:
                    break;
                case Voice:
                    metadata = new StorageMetadata.Builder()
                            .setContentType("audio/x-m4a")
                            .build();
                    break;
                case Location:
                    break;
                case PDF:
                    metadata = new StorageMetadata.Builder()
                            .setContentType("application/pdf")
                            .build();
                    break;
                case WordDoc:
                    break;
                case ExcelDoc:
                    metadata = new StorageMetadata.Builder()
                            .setContentType("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet")
                            .build();
                    break;
                default:
                    break;
            }

            StorageReference storageRef = storage.getReference();
            // The local attachment path is stored relative to the app. It is resolved to a URI
            // that the content resolver can open.
            Uri fileUri = ChatUtils.getUriFromSubPath(mContext, chat.getSenderLocalFileURL());
            // For encrypted cases, the whole file is read into memory and encrypted with the
            // recipient's public key. That is the patient key when the current user is a doctor,
            // and the doctor key otherwise. Any exception here is printed and uploadTask stays
            // null.
            if(caseModel.shouldEncrypt){
                try {
                    InputStream inputStream;
                    inputStream = mContext.getContentResolver().openInputStream(fileUri);
                    byte[] inputData = ((BaseActivity)mContext).getBytesFromInputStream(inputStream);
                    byte[] encryptedBytes = null;
                    if (DrappSharedClass.getInstance().currentUserIsDoctor(mContext)) {
                        encryptedBytes = EncryptionManager.Companion.getInstance(mContext).encryptOthers(inputData, caseModel.patientPublicKey);
                    } else {
                        encryptedBytes = EncryptionManager.Companion.getInstance(mContext).encryptOthers(inputData, caseModel.doctorPublicKey);
                    }
                    // The folder names the recipient. A doctor's upload goes under "Patient", and
                    // a patient's under "Doctor".
                    String folder;
                    if (DrappSharedClass.getInstance().currentUserIsDoctor(mContext)) {
                        folder = "Patient";
                    } else {
                        folder = "Doctor";
                    }
                    File dirPath = ChatUtils.getFilesDirectoryForCaseId(mContext, caseModel.getCaseId());
                    // The ciphertext is written to the case's files directory under a name made
                    // from the current epoch seconds plus ".txt". It is this file, not the
                    // original, that gets uploaded.
                    String fileName = Calendar.getInstance().toInstant().getEpochSecond()+"";
                    String fileExt = ".txt";
                    fileName = fileName + fileExt;
                    ChatUtils.saveFile(encryptedBytes, dirPath, fileName);
                    String saved_path = dirPath.getPath() + "/" + fileName;

                    File encryptedFile = new File(saved_path);
                    // The file is created here only if saveFile did not leave one at that path.
                    if(!encryptedFile.exists()) {
                        encryptedFile.createNewFile();
                    }
                    Uri encryptedFileUri = Uri.fromFile(encryptedFile);
                    // The recipient folder is inserted before the file name, and a leading slash
                    // is added. For example, a doctor sending "cases/42/files/a.pdf" uploads to
                    // "/cases/42/files/Patient/a.pdf".
                    String[] chunks = chat.getSenderLocalFileURL().split("/");
                    String localRelativePathURL = "";
                    for (int i = 0; i < chunks.length - 1; i ++)
                        localRelativePathURL += chunks[i] +"/";
                    localRelativePathURL += folder + "/" + chunks[chunks.length - 1];
                    if (!localRelativePathURL.startsWith("/")) localRelativePathURL = "/" + localRelativePathURL;
                    uploadTask = storageRef.child(localRelativePathURL).putFile(encryptedFileUri);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Unencrypted uploads use the local relative path itself as the storage path, with
                // the content type when one was chosen above.
                if (metadata != null) {
                    uploadTask = storageRef.child(chat.getSenderLocalFileURL()).putFile(fileUri, metadata);
                } else {
                    uploadTask = storageRef.child(chat.getSenderLocalFileURL()).putFile(fileUri);
                }
            }
            FireStoreManager.getInstance().logEvents(mContext, false, "start upload file : "+ chat.getSenderLocalFileURL(), Enums.FireStoreLogTag.chat);
        uploadTask.addOnSuccessListener(taskSnapshot -> {
            storageRef.child(taskSnapshot.getMetadata().getPath()).getDownloadUrl().addOnSuccessListener(uri -> {
                Log.v("downloadUrl",uri.toString());
                String fileURL = storageRef.child(taskSnapshot.getMetadata().getPath()).toString();
                if(chat.getMessageType() == ChatModel.ChatMessageType.Image){
                    fileURL = uri.toString();
                }
                // In encrypted cases the shared fileURL is cleared and only the recipient's field
                // is filled. uploadSenderFile then uploads the sender's own copy and sets both
                // per-party fields. In plain cases the shared field holds the URL and both
                // per-party fields are emptied.
                if(caseModel.shouldEncrypt) {
                    chat.setFileURL("");
                    if(DrappSharedClass.getInstance().currentUserIsDoctor(mContext))
                        chat.setFileURLForPatient(fileURL);
                    else
                        chat.setFileURLForDoctor(fileURL);
                    uploadSenderFile(chat, fileURL);
                }
                else {
                    chat.setFileURL(fileURL);
                    chat.setFileURLForDoctor("");
                    chat.setFileURLForPatient("");
                }
                // PDF, Image and Video messages are sent only after their thumbnail upload
                // succeeds. An encrypted Voice message is sent by uploadSenderFile. Every other
                // type is marked uploaded and sent right here.
                if(chat.getMessageType()==ChatModel.ChatMessageType.PDF ||
                        chat.getMessageType()==ChatModel.ChatMessageType.Image ||
                        chat.getMessageType()==ChatModel.ChatMessageType.Video){
                    uploadThumbnail(chat);
                } else if(!caseModel.shouldEncrypt || chat.getMessageType()!=ChatModel.ChatMessageType.Voice) {
                    chat.fileUploaded = true;
                    sendMessageToFirestore(chat);
                    if(uploadContainer!=null) uploadContainer.setVisibility(View.GONE);
                    FireStoreManager.getInstance().logEvents(mContext, false, "upload file successful: "+ chat.getSenderLocalFileURL(), Enums.FireStoreLogTag.chat);
                }
            });
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception exception) {
                // Handle unsuccessful uploads
                exception.printStackTrace();
                // A failure is only logged. The message is not sent, fileUploaded stays false and
                // the upload ring stays visible.
                FireStoreManager.getInstance().logEvents(mContext, true, "upload file failure: "+ chat.getSenderLocalFileURL()+ " / "+exception.getMessage(), Enums.FireStoreLogTag.chat);
            }
        });
        // The progress ring is reset to 0 of 100 before progress events arrive. uploadContainer is
        // shown only when the row has a progressBar.
        if(progressBar!=null) {
            uploadContainer.setVisibility(View.VISIBLE);
            progressBar.setProgress(0);
            progressBar.setMax(100);
            progressBar.setVisibility(View.VISIBLE);
        }
        // Report upload progress
        uploadTask.addOnProgressListener(taskSnapshot -> {
            // The percentage is bytes sent over total bytes. For example, 512 of 2048 bytes gives
            // 25.0, which the ring shows as 25. The update is posted to the UI thread through the
            // activity.
            double progress = (100.0 * taskSnapshot.getBytesTransferred()) / taskSnapshot.getTotalByteCount();
            Log.d("Harlow", "Upload is " + progress + "% done");
            if(progressBar!=null) {
                ((BaseActivity) mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressBar.setProgress((int) progress);
                    }
                });
            }
        });
    }
    /**
     * Second upload, used only for encrypted cases. It stores the sender's own copy of the
     * attachment, encrypted through EncryptionManager.encrypt rather than with the recipient's
     * key. otherPersonURl is the recipient copy's URL from uploadFile. Both URLs are written into
     * chat once this upload succeeds.
     */
    void  uploadSenderFile(ChatModel chat, String otherPersonURl) {
        UploadTask uploadTask = null;
        StorageMetadata metadata = null;
        switch (chat.getMessageType()) {
            case Image:
                break;
            case Video:
                break;
            case Voice:
                metadata = new StorageMetadata.Builder()
                        .setContentType("audio/x-m4a")
                        .build();
                break;
            case Location:
                break;
            case PDF:
                metadata = new StorageMetadata.Builder()
                        .setContentType("application/pdf")
                        .build();
                break;
            case WordDoc:
                break;
            case ExcelDoc:
                metadata = new StorageMetadata.Builder()
                        .setContentType("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet")
                        .build();
                break;
            default:
                break;
        }

        StorageReference storageRef = storage.getReference();
        // The single-element array lets the same variable first hold the original file's URI and
        // later the ciphertext file's URI.
        final Uri[] fileUri = {ChatUtils.getUriFromSubPath(mContext, chat.getSenderLocalFileURL())};

        try {
            InputStream inputstream;
            inputstream = mContext.getContentResolver().openInputStream(fileUri[0]);
            byte[] inputData = ((BaseActivity)mContext).getBytesFromInputStream(inputstream);
            byte[] encryptedBytes=null;
            encryptedBytes = EncryptionManager.Companion.getInstance(mContext).encrypt(mContext, inputData);
            // Here the folder names the current user, the reverse of uploadFile. A doctor's copy
            // goes under "Doctor". The cache file name also carries this prefix, as in
            // "Doctor_<epoch seconds>.txt".
            String folder;
            if (DrappSharedClass.getInstance().currentUserIsDoctor(mContext)) {
                folder = "Doctor";
            } else {
                folder = "Patient";
            }
            File dirPath = ChatUtils.getFilesDirectoryForCaseId(mContext, caseModel.getCaseId());
            String fileName = folder +"_"+Calendar.getInstance().toInstant().getEpochSecond();
            String fileExt = ".txt";
            fileName = fileName + fileExt;
            ChatUtils.saveFile(encryptedBytes, dirPath, fileName);
            String saved_path = dirPath.getPath() + "/" + fileName;

            File encryptedFile = new File(saved_path);
            if(!encryptedFile.exists()) {
                encryptedFile.createNewFile();
            }
            fileUri[0] = Uri.fromFile(encryptedFile);


            // Same path rewrite as in uploadFile, giving for example
            // "/cases/42/files/Doctor/a.pdf".
            String[] chunks = chat.getSenderLocalFileURL().split("/");
            String localRelativePathURL = "";
            for (int i = 0; i < chunks.length - 1; i ++)
                localRelativePathURL += chunks[i] +"/";
            localRelativePathURL += folder + "/" + chunks[chunks.length - 1];
            if (!localRelativePathURL.startsWith("/")) localRelativePathURL = "/" + localRelativePathURL;
            uploadTask = storageRef.child(localRelativePathURL).putFile(fileUri[0]);
        } catch (Exception e) {
            e.printStackTrace();
        }

        FireStoreManager.getInstance().logEvents(mContext, false, "start Second upload file : "+ chat.getSenderLocalFileURL(), Enums.FireStoreLogTag.chat);
        uploadTask.addOnSuccessListener(taskSnapshot -> {
                storageRef.child(taskSnapshot.getMetadata().getPath()).getDownloadUrl().addOnSuccessListener(uri -> {
                    Log.v("downloadUrl", uri.toString());
                    String fileURL = storageRef.child(taskSnapshot.getMetadata().getPath()).toString();
                    if (chat.getMessageType() == ChatModel.ChatMessageType.Image) {
                        fileURL = uri.toString();
                    }
                    // The current user's field gets this upload's URL, and the other party's field
                    // gets the URL passed in from the first upload.
                    chat.setFileURL("");
                    if(DrappSharedClass.getInstance().currentUserIsDoctor(mContext)) {
                        chat.setFileURLForDoctor(fileURL);
                        chat.setFileURLForPatient(otherPersonURl);
                    }
                    else {
                        chat.setFileURLForPatient(fileURL);
                        chat.setFileURLForDoctor(otherPersonURl);
                    }
                    // Only Voice is sent from here. Other types were already sent by uploadFile or
                    // are sent by uploadThumbnail, so sending them again here would write the
                    // message twice.
                    if(chat.getMessageType()==ChatModel.ChatMessageType.Voice){
                        chat.fileUploaded = true;
                        sendMessageToFirestore(chat);
                        if (uploadContainer != null)
                            uploadContainer.setVisibility(View.GONE);
                        FireStoreManager.getInstance().logEvents(mContext, false, "upload file successful: " + chat.getSenderLocalFileURL(), Enums.FireStoreLogTag.chat);
                    }
                    FireStoreManager.getInstance().logEvents(mContext, false, "upload Second file successful: " + chat.getSenderLocalFileURL(), Enums.FireStoreLogTag.chat);
                });
        }).addOnFailureListener(e -> {
            // Handle unsuccessful uploads
            e.printStackTrace();
            FireStoreManager.getInstance().logEvents(mContext, true, "upload Second file failure: "+ chat.getSenderLocalFileURL()+ " / "+e.getMessage(), Enums.FireStoreLogTag.chat);
        });
        // The second upload does not move the progress ring.
        uploadTask.addOnProgressListener(taskSnapshot -> {
        });
    }
    /**
     * Uploads the local thumbnail, unencrypted, to the same relative path in Storage. On success
     * it stores the thumbnail's https download URL, marks the message uploaded, sends it and hides
     * the upload container. A failure is only printed, so the message is not sent.
     */
    void uploadThumbnail(ChatModel chat){
        FirebaseStorage storage = FirebaseStorage.getInstance();
        StorageReference storageRef = storage.getReference();
        Uri file = ChatUtils.getUriFromSubPath(mContext,chat.getSenderLocalThumbnailURL());
        UploadTask uploadTask = storageRef.child(chat.getSenderLocalThumbnailURL()).putFile(file);

        uploadTask.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception exception) {
                // Handle unsuccessful uploads
                exception.printStackTrace();
            }
        }).addOnSuccessListener(taskSnapshot -> {
            storageRef.child(taskSnapshot.getMetadata().getPath()).getDownloadUrl().addOnSuccessListener(new OnSuccessListener<Uri>() {
                @Override
                public void onSuccess(Uri uri) {
                    Log.d("thumbUrl downloadUrl",uri.toString());
                    String thumbUrl = uri.toString();
                    chat.setThumbnailURL(thumbUrl);
                    chat.fileUploaded = true;
                    sendMessageToFirestore(chat);
                    if(uploadContainer!=null) uploadContainer.setVisibility(View.GONE);
                }
            });
        });
    }
    void downloadImage(ChatModel model, ShapeableImageView imageView, Context context){
        if(model.getFileURL()!=null && model.getFileURL().length()>0) {
            StorageReference storageRef = storage.getReference();
            String downloadURL = model.getFileURL();
            StorageReference httpsReference = storage.getReferenceFromUrl(model.getFileURL());
            final long ONE_MEGABYTE = 1024 * 1024;
            httpsReference.getBytes(ONE_MEGABYTE).addOnSuccessListener(bytes -> {

                // The bytes are cached as IMAGES/Image_<epoch seconds>.jpeg under the external
                // cache directory. That path becomes the message's local file and thumbnail.
                String templeMessagePath = context.getExternalCacheDir().getAbsolutePath() + "/IMAGES/";
                String filename = "Image_" + Calendar.getInstance().toInstant().getEpochSecond() + ".jpeg";
                Bitmap bmp = BitmapFactory.decodeStream(new ByteArrayInputStream(bytes));
                Uri outputFileUri = Uri.fromFile(new File(templeMessagePath + filename));
                ChatUtils.saveFile(bytes, filename, templeMessagePath);
                String location = templeMessagePath + filename;
                // A message from someone else, with no receiver path yet, records the file on the
                // receiver side. Otherwise the sender-side path is filled, but only if it is
                // empty. An existing path is never overwritten, and Firestore is updated only when
                // a path is set.
                String selfPatientId = DrappSharedClass.getInstance().getSharedPreferencesValue(context, "APP_PROFILE_ID_KEY");
                if (!model.getSenderId().equals(selfPatientId) && (model.getReceiverLocalFileURL() == null || model.getReceiverLocalFileURL().length() == 0)) {
                    model.setReceiverLocalFileURL(location);
                    model.setReceiverLocalThumbnailURL(location);
                    model.updateReceiverLocalFileOnFirestore();
                } else {
                    if (model.getSenderLocalFileURL() == null || model.getSenderLocalFileURL().length() == 0) {
                        model.setSenderLocalFileURL(location);
                        model.setSenderLocalThumbnailURL(location);
                        model.updateSenderLocalFileOnFirestore();
                    }
                }
                // The bytes are decoded again into the bitmap that is shown, so display does not
                // depend on the saved file.
                Bitmap bm = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                imageView.setImageBitmap(bm);
            }).addOnFailureListener(e -> {
            });
        }
    }
    /**
     * Loads the thumbnail without blur.
     */
    void downloadThumbnail(String thumbnailURL, ShapeableImageView imageView, Context context){
        downloadThumbnail(thumbnailURL, imageView, context, false);
    }
    void downloadThumbnail(String thumbnailURL, ShapeableImageView imageView, Context context, boolean shouldBlur){
        if (thumbnailURL == null || thumbnailURL.isEmpty()) return;
        if(!thumbnailURL.startsWith("gs")){
            if (shouldBlur)
                Glide.with(mContext).load(chat.getThumbnailURL()).transform(new BlurTransformation()).into(imageView);
            else
                Glide.with(mContext).load(chat.getThumbnailURL()).into(imageView);
        } else {
            final long ONE_MEGABYTE = 1024 * 1024;
            storage.getReferenceFromUrl(thumbnailURL).getBytes(ONE_MEGABYTE).addOnSuccessListener(bytes -> {
                Bitmap bm = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                if (shouldBlur)
                    Glide.with(context).asBitmap().load(bm).transform(new BlurTransformation()).into(imageView);
                else
                    imageView.setImageBitmap(bm);
            }).addOnFailureListener(e -> {
            });
        }
    }

    /**
     * Hands the finished message to the listener stored by update. Nothing happens if no listener
     * was given.
     */
    protected void sendMessageToFirestore(ChatModel chat){
        if(listener!=null)
            listener.sendChatToFirestore(chat);
    }
}
