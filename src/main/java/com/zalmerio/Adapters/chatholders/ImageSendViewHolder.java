/*
 * Binds an outgoing image message. It advances the upload lifecycle, replaces the image's click
 * handler for the bound model and picks an image source. An upload starts only when a local
 * thumbnail path is recorded, and fileUploading is then set so rebinds don't repeat it; an
 * uploaded but unstored message is sent to Firestore. The image comes from the local file when
 * present, otherwise from the remote file URL. When the case's shouldEncrypt is set, the thumbnail
 * URL is shown instead.
 */
package com.zalmerio.Adapters.chatholders;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.zalmerio.Activities.openPictureActivity;
import com.zalmerio.Helpers.ChatUtils;
import com.zalmerio.Interfaces.ChatViewHolderListener;
import com.zalmerio.Models.CaseModel;
import com.zalmerio.Models.ChatModel;
import com.zalmerio.R;
import com.google.android.material.imageview.ShapeableImageView;

import java.io.File;

public class ImageSendViewHolder extends ChatBaseViewHolder {


    public ShapeableImageView imageView;
    public ImageSendViewHolder(@NonNull View itemView, Context context) {
        super(itemView, context);
        imageView = itemView.findViewById(R.id.ChatSendImageView);

        // This listener reads the inherited chat field. Each update installs its own listener, so
        // this one applies only until the first bind.
        imageView.setOnClickListener(view -> {
            if (chat.getSenderLocalFileURL() != null && chat.getSenderLocalFileURL().length() > 0) {
                Intent intent = new Intent(context, openPictureActivity.class);
                String pic = chat.getSenderLocalFileURL();
                if (!chat.getSenderLocalFileURL().startsWith("http")) {
                    pic = ChatUtils.getUriFromSubPath(mContext, chat.getSenderLocalFileURL()).toString();
                }
                intent.putExtra("picture", pic);
                context.startActivity(intent);
            } else if (chat.getFileURL() != null && chat.getFileURL().length() > 0) {
                Intent intent = new Intent(context, openPictureActivity.class);
                intent.putExtra("picture", chat.getFileURL());
                context.startActivity(intent);
            }
        });
    }

    /**
     * Unlike the other holders, this update takes a Context, which the click handler uses to build
     * and start its intents.
     */
    public void update(ChatModel chatModel, CaseModel caseModel, String imageCaption, Context context, ChatViewHolderListener listener) {
        super.update(chatModel, caseModel, imageCaption, true, listener);


        // Fresh local-only message. An upload is attempted only if a local thumbnail path is
        // recorded; with none, nothing starts and fileUploading stays false, so a later bind
        // checks again.
        if (!chatModel.fileUploading && !chatModel.fileUploaded && (chatModel.getDocumentId() == null || chatModel.getDocumentId().isEmpty()) && chatModel.getSentOn() == null) {

            if (chatModel.getSenderLocalThumbnailURL() != null && chatModel.getSenderLocalThumbnailURL().length() > 0) {
                chatModel.fileUploading = true;
                uploadFile(chatModel);
            }
        } else if (chatModel.fileUploaded && (chatModel.getDocumentId() == null || chatModel.getDocumentId().isEmpty()) && chatModel.getSentOn() == null) {
            // The upload has finished but there is no document id or sentOn yet, so the message
            // record is written and the upload container is hidden.
            sendMessageToFirestore(chatModel);
            if (uploadContainer != null) {
                uploadContainer.setVisibility(View.GONE);
            }
        } else if (chatModel.getDocumentId() != null) {
            // A stored message hides the container here; the source selection below may show it
            // again when the local file is missing.
            uploadContainer.setVisibility(View.GONE);
        }

        // This replaces the constructor's listener and captures this bind's model. It tries the
        // local path first, then the remote file URL.
        imageView.setOnClickListener(view1 -> {
            if (chatModel.getSenderLocalFileURL() != null && chatModel.getSenderLocalFileURL().length() > 0) {
                String fileUrl = chatModel.getSenderLocalFileURL();
                if (!fileUrl.startsWith("http")) {
                    fileUrl = ChatUtils.getUriFromSubPath(mContext, fileUrl).toString();
                }
                Intent intent = new Intent(context, openPictureActivity.class);
                intent.putExtra("picture", fileUrl);
                context.startActivity(intent);
            } else if (chatModel.getFileURL() != null && chatModel.getFileURL().length() > 0) {
                Intent intent = new Intent(context, openPictureActivity.class);
                intent.putExtra("picture", chatModel.getFileURL());
                context.startActivity(intent);
            }
        });



        // An existing local file wins. A recorded but missing local file shows the container and
        // starts downloadSenderFile. With no local path at all, the remote file URL decides.
        if (chatModel.getSenderLocalFileURL() != null && chatModel.getSenderLocalFileURL().length() > 0) {
            if (ChatUtils.isFileExists(mContext, chatModel.getSenderLocalFileURL())) {
                String fileUrl = ChatUtils.getUriFromSubPath(mContext, chatModel.getSenderLocalFileURL()).toString();

                Glide.with(mContext).load(fileUrl).into(imageView);
            } else {
                uploadContainer.setVisibility(View.VISIBLE);
                downloadSenderFile();
            }
        } else if (chatModel.getFileURL() != null && chatModel.getFileURL().length() > 0) {
            // When shouldEncrypt is set, the view loads the thumbnail URL rather than the file
            // URL, and under the condition below it also shows the container and calls
            // downloadSenderFile.
            if (caseModel.shouldEncrypt) {
                Glide.with(mContext).load(chatModel.getThumbnailURL()).into(imageView);
                if (chatModel.getSenderLocalFileURL() == null || new File(chatModel.getSenderLocalFileURL()).exists()) {
                    uploadContainer.setVisibility(View.VISIBLE);
                    downloadSenderFile();
                }
            } else {
                // When shouldEncrypt is not set, the remote file URL is loaded directly into the
                // view.
                Glide.with(mContext).load(chatModel.getFileURL()).into(imageView);
            }
        }
    }

}
