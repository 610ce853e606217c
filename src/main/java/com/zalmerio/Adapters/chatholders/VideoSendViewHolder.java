/*
 * Shows an outgoing video message and drives its upload. On the first bind of an unsent message,
 * update sets fileUploading and calls compressAndUpload. That method compresses the video at very
 * low quality into app-specific storage and copies the result into the case's files directory. It
 * then points the chat at the compressed copy and hands it to the base class's uploadFile. Once
 * the chat is marked uploaded, a later bind calls sendMessageToFirestore. After that, the document
 * id decides between showing the play overlay and the download container. The fileUploading and
 * fileUploaded flags live on the ChatModel, not the holder, so the state survives view recycling.
 */
package com.zalmerio.Adapters.chatholders;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.abedelazizshe.lightcompressorlibrary.CompressionListener;
import com.abedelazizshe.lightcompressorlibrary.VideoCompressor;
import com.abedelazizshe.lightcompressorlibrary.VideoQuality;
import com.abedelazizshe.lightcompressorlibrary.config.AppSpecificStorageConfiguration;
import com.abedelazizshe.lightcompressorlibrary.config.Configuration;
import com.bumptech.glide.Glide;
import com.zalmerio.Activities.ConsultActivity;
import com.zalmerio.Activities.ViewVideoActivity;
import com.zalmerio.Helpers.ChatUtils;
import com.zalmerio.Interfaces.ChatViewHolderListener;
import com.zalmerio.Models.CaseModel;
import com.zalmerio.Models.ChatModel;
import com.zalmerio.R;
import com.google.android.material.imageview.ShapeableImageView;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.UUID;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class VideoSendViewHolder extends ChatBaseViewHolder {

    public ShapeableImageView imageView;
    public AppCompatTextView chatTimeTextView;
    public LinearLayoutCompat playLayout;

    /**
     * Written by update before compressAndUpload reads it, so update must run first on any bind
     * that compresses.
     */
    String caseId;

    public VideoSendViewHolder(View v, Context context) {
        super(v, context);

        imageView = v.findViewById(R.id.ChatSendImageView);
        playLayout = v.findViewById(R.id.PlayLayout);

        // Plays the sender's local file, using whichever chat is bound at tap time.
        playLayout.setOnClickListener(view -> {
            Intent intent = new Intent(context, ViewVideoActivity.class);
            intent.putExtra("url", ChatUtils.getUriFromSubPath(mContext, chat.getSenderLocalFileURL()).toString());
            context.startActivity(intent);
        });

        // The base class's download icon fetches the sender's own file back when it is missing
        // locally.
        downloadIcon.setOnClickListener(view -> {

            downloadSenderFile();
        });
    }

    /**
     * The argument order differs from the receive holder: the patient image URL comes before the
     * case model.
     */
    public void update(ChatModel chat, String patientImageUrl, CaseModel caseModel, ChatViewHolderListener listener) {

        super.update(chat, caseModel, patientImageUrl, true, listener);

        this.caseId = caseModel.getCaseId();

        // This is a new outgoing video: not uploading, not uploaded, no document id and no sent
        // time. Setting fileUploading first keeps a rebind during compression from starting a
        // second compression.
        if (!chat.fileUploading && !chat.fileUploaded && (chat.getDocumentId() == null || chat.getDocumentId().isEmpty()) && chat.getSentOn() == null) {

            chat.fileUploading = true;

            uploadContainer.setVisibility(View.VISIBLE);
            downloadContainer.setVisibility(View.GONE);
            playLayout.setVisibility(View.GONE);

            compressAndUpload();

            uploadContainer.setVisibility(View.VISIBLE);
        } else if (chat.fileUploaded && (chat.getDocumentId() == null || chat.getDocumentId().isEmpty()) && chat.getSentOn() == null) {

            // Upload has finished but the message has no document yet, so the message record is
            // written now.
            sendMessageToFirestore(chat);

            if (this.uploadContainer != null) {

                this.uploadContainer.setVisibility(View.GONE);
            }

            // The download container is shown when the local file is missing or when the local path is
            // null or empty. Otherwise the play overlay is shown.
            if (!ChatUtils.isFileExists(mContext, chat.getSenderLocalFileURL()) || chat.getSenderLocalFileURL() == null || TextUtils.isEmpty(chat.getSenderLocalFileURL())) {

                this.uploadContainer.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                playLayout.setVisibility(View.GONE);
                downloadContainer.setVisibility(View.VISIBLE);
            } else {

                playLayout.setVisibility(View.VISIBLE);
                downloadContainer.setVisibility(View.GONE);
            }
        } else if (chat.getDocumentId() != null) {

            // With a document id, the row is final; a local sender path chooses play over
            // download. An empty-string id that is not null also lands here when the first two
            // branches do not match.
            uploadContainer.setVisibility(View.GONE);
            playLayout.setVisibility(View.VISIBLE);

            // Only a non-empty path string is checked here, not whether the file exists. A missing
            // file is handled by the download call at the end of update.
            if (chat.getSenderLocalFileURL() != null && !TextUtils.isEmpty(chat.getSenderLocalFileURL())) {

                this.uploadContainer.setVisibility(View.GONE);
                playLayout.setVisibility(View.VISIBLE);
                downloadContainer.setVisibility(View.GONE);

            } else {

                this.uploadContainer.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                playLayout.setVisibility(View.GONE);
                downloadContainer.setVisibility(View.VISIBLE);
            }
        }

        CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(mContext);
        circularProgressDrawable.setStrokeWidth(5f);
        circularProgressDrawable.setCenterRadius(30f);
        circularProgressDrawable.start();

        // A remote thumbnail URL wins and is drawn blurred. A local thumbnail is used only when no
        // remote URL is set and is drawn unblurred.
        if (chat.getThumbnailURL() != null && chat.getThumbnailURL().length() > 0) {

            Glide.with(mContext)
                    .load(chat.getThumbnailURL())
                    .transform(new BlurTransformation())
                    .into(imageView);

        } else if (chat.getSenderLocalThumbnailURL() != null && chat.getSenderLocalThumbnailURL().length() > 0) {

            String localUrl = ChatUtils.getUriFromSubPath(mContext, chat.getSenderLocalThumbnailURL()).toString();
            Glide.with(mContext).load(localUrl).into(imageView);
        }

        // Runs on every bind, whatever branch ran above, whenever the sender's local file cannot
        // be found.
        if (!ChatUtils.isFileExists(mContext, chat.getSenderLocalFileURL())) {

            downloadSenderFile();
        }
    }

    /**
     * Builds a unique target name under the case's files path and makes sure the target directory
     * exists. It then starts an asynchronous compression whose callbacks finish the job on the
     * captured chat.
     */
    void compressAndUpload() {

        // The relative case folder; the compressed file's relative path is built by appending the
        // new file name to it.
        String senderLocalPath = ChatUtils.getFilesPathForCaseId(caseId);

        ChatUtils.getUriFromSubPath(mContext, senderLocalPath);

        // The name comes from epoch seconds plus a random UUID, so compressions started in the
        // same second get distinct names.
        String compressedFileName = "Compressed_" + Calendar.getInstance().toInstant().getEpochSecond() + "_" + UUID.randomUUID() + ".mp4";
        // Stored later as the chat's sender path, so it must stay relative to the same root that
        // getUriFromSubPath resolves.
        String compressedLocalUrl = senderLocalPath + "/" + compressedFileName;

        Uri videoUri = ChatUtils.getUriFromSubPath(mContext, chat.getSenderLocalFileURL());

        // Removing the file name from the resolved path leaves the folder. For example,
        // ".../files/case/Compressed_1_x.mp4" becomes ".../files/case/".
        String folderPath = ChatUtils.getUriFromSubPath(mContext, compressedLocalUrl).getPath().replace(compressedFileName, "");

        File compressedFile = new File(folderPath);

        // Creates any missing parent folders; a failure is only logged, and compression still
        // starts.
        if (!compressedFile.exists()) {

            try {

                Log.d("ChatVideo", "VideoCompressor - Creating file: " + compressedFile.getPath());
                boolean created = compressedFile.mkdirs();

                Log.d("ChatVideo", "VideoCompressor - File created: " + created);
            } catch (Exception e) {

                e.printStackTrace();
            }
        }

        List<Uri> videoList = new ArrayList<>();
        videoList.add(videoUri);

        // The holder's chat field is replaced when the holder is rebound. The final local keeps
        // every callback writing to the message being compressed.
        final ChatModel compressingChat = chat;

        // The library writes its output into app-specific storage under compressedFileName.
        AppSpecificStorageConfiguration appSpecificStorageConfiguration = new AppSpecificStorageConfiguration(
                compressedFileName,
                null
        );

        Configuration config = new Configuration(
                VideoQuality.VERY_LOW,
                false,
                1,
                false,
                false,
                null,
                null
        );

        // The call returns at once; results arrive through the listener below.
        VideoCompressor.start(
                mContext,
                videoList,
                false,
                null,
                appSpecificStorageConfiguration,
                config,
                new CompressionListener() {
                    @Override
                    public void onStart(int index) {

                    }

                    // The compressed file at path is read fully into memory and saved under the
                    // same name in the case directory. That copy is the one compressedLocalUrl
                    // points to.
                    @Override
                    public void onSuccess(int index, long size, String path) {

                        Log.v("ChatVideo", "VideoCompressor - onSuccess" + path);

                        try {

                            InputStream iStream;
                            byte[] inputData;

                            File videoFile = new File(path);
                            Uri videoUri = Uri.fromFile(videoFile);

                            iStream = mContext.getContentResolver().openInputStream(videoUri);
                            inputData = ConsultActivity.getBytesFromInputStream(iStream);

                            ChatUtils.saveFile(inputData, ChatUtils.getFilesDirectoryForCaseId(mContext, caseModel.getCaseId()), compressedFileName);

                            // Uploads only when the chat does not already point at this compressed
                            // file. It records the compressed size before uploadFile runs.
                            if (compressingChat.getSenderLocalFileURL() == null || !compressingChat.getSenderLocalFileURL().equals(compressedLocalUrl)) {

                                compressingChat.setSenderLocalFileURL(compressedLocalUrl);
                                compressingChat.setFileSize(new File(path).length());

                                uploadFile(compressingChat);
                            }
                        } catch (Exception e) {

                            e.printStackTrace();
                            // Any read or save error clears fileUploading, so the next bind starts
                            // compression again.
                            compressingChat.fileUploading = false;
                        }
                    }

                    // Failure is logged and fileUploading is cleared, so the next bind compresses
                    // again.
                    @Override
                    public void onFailure(int index, String failureMessage) {

                        Log.v("ChatVideo", "VideoCompressor - onFailure" + failureMessage);
                        compressingChat.fileUploading = false;
                    }

                    @Override
                    public void onProgress(int i, float v) {

                    }

                    @Override
                    public void onCancelled(int i) {

                    }
                }
        );
    }
}
