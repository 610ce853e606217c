/*
 * Binds an outgoing document message and drives its send lifecycle from inside the bind. Each
 * update sorts the model by its fileUploading and fileUploaded flags, its document id and sentOn.
 * A fresh local-only message starts uploadFile, and an uploaded one with no id or sentOn goes to
 * sendMessageToFirestore. A stored one switches the upload container between hidden and a download
 * prompt. A recorded local path whose file is gone triggers downloadSenderFile automatically; the
 * download icon offers the same call on tap.
 */
package com.zalmerio.Adapters.chatholders;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.zalmerio.Helpers.ChatUtils;
import com.zalmerio.Interfaces.ChatViewHolderListener;
import com.zalmerio.Models.CaseModel;
import com.zalmerio.Models.ChatModel;
import com.zalmerio.R;
import com.google.android.material.imageview.ShapeableImageView;

public class DocumentSendViewHolder extends ChatBaseViewHolder implements View.OnClickListener {
    public AppCompatTextView fileNameTextView;
    public AppCompatTextView documentDetailTextView;
    public RelativeLayout openDocumentLayout;
    public AppCompatImageView FileTypeImageView;

    public ShapeableImageView PdfThumbnailImageView;

    public DocumentSendViewHolder(@NonNull View itemView, Context context) {
        super(itemView, context);
        fileNameTextView = itemView.findViewById(R.id.FileNameTextView);
        documentDetailTextView = itemView.findViewById(R.id.DocumentDetailTextView);
        FileTypeImageView = itemView.findViewById(R.id.FileTypeImageView);

        openDocumentLayout = itemView.findViewById(R.id.OpenDocumentLayout);
        // Opens the sender's local copy only if it exists on disk; otherwise the tap is ignored
        // and the download icon is the way to fetch the file.
        openDocumentLayout.setOnClickListener(view -> {
            if (ChatUtils.isFileExists(context, chat.getSenderLocalFileURL())) {
                openDocument(chat.getSenderLocalFileURL(), chat.getFilePathExtension());
            }
        });

        // Lets the user start the same download that update may start on its own when the local
        // file is missing.
        downloadIcon.setOnClickListener(view -> downloadSenderFile());
    }

    public void update(ChatModel chatModel, CaseModel caseModel, String pdfCaption, ChatViewHolderListener listener) {
        super.update(chatModel, caseModel, pdfCaption, true, listener);
        fileNameTextView.setText(chatModel.getFileName());

        // Uses the same case-insensitive extension-to-icon mapping as the receive side; an
        // unlisted extension leaves the current drawable.
        if (chatModel.getFilePathExtension() != null && chatModel.getFilePathExtension().length() > 0) {
            switch (chatModel.getFilePathExtension().toLowerCase()) {
                case "docx": case "doc" :
                    FileTypeImageView.setImageDrawable(mContext.getDrawable(R.drawable.ic_file_word));
                    break;
                case "txt" :
                    FileTypeImageView.setImageDrawable(mContext.getDrawable(R.drawable.ic_text));
                    break;
                case "csv": case "xls": case "xlsx" :
                    FileTypeImageView.setImageDrawable(mContext.getDrawable(R.drawable.ic_excel));
                    break;
                case "ppt": case "pptx": FileTypeImageView.setImageDrawable(mContext.getDrawable(R.drawable.ic_power_point));
                    break;
            }
        }

        // This first branch means nothing is uploading or uploaded, there is no document id and no
        // sentOn, so the message exists only locally. Setting fileUploading before calling
        // uploadFile makes a later rebind of the same model skip this branch instead of starting a
        // second upload.
        if (!chatModel.fileUploading && !chatModel.fileUploaded && (chatModel.getDocumentId() == null || chatModel.getDocumentId().isEmpty()) && chatModel.getSentOn() == null) {
            chatModel.fileUploading = true;
            uploadFile(chatModel);
        } else if (chatModel.fileUploaded && (chatModel.getDocumentId() == null || chatModel.getDocumentId().isEmpty()) && chatModel.getSentOn() == null) {
            // Reached when the upload has finished but the message still has no document id or
            // sentOn, so the message record is written now.
            sendMessageToFirestore(chatModel);
            if (uploadContainer != null) {
                uploadContainer.setVisibility(View.GONE);
            }
            // The container is shown again with the download icon when the local file is missing or no
            // local path is recorded.
            if (!ChatUtils.isFileExists(mContext, chatModel.getSenderLocalFileURL()) || chatModel.getSenderLocalFileURL() == null || TextUtils.isEmpty(chatModel.getSenderLocalFileURL())) {
                uploadContainer.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                downloadIcon.setVisibility(View.VISIBLE);
            }
        } else if (chatModel.getDocumentId() != null) {
            // A document id means the message is stored. With no local path, the download prompt
            // shows and the spinner is hidden; with a path, the whole container is hidden.
            if (chatModel.getSenderLocalFileURL() == null || TextUtils.isEmpty(chatModel.getSenderLocalFileURL())) {
                uploadContainer.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                downloadIcon.setVisibility(View.VISIBLE);
            } else {
                uploadContainer.setVisibility(View.GONE);
            }
        }

        // Shows the extension as stored, for example "<size> • docx", with no page count. The
        // receive side uppercases the extension instead.
        if (chatModel.getFileSize() > 0 && chatModel.getFilePathExtension() != null) {
            documentDetailTextView.setText(ChatUtils.humanReadableByteCountSI(chatModel.getFileSize()) + " • " + chatModel.getFilePathExtension());
        }

        // This check runs on every bind, whatever branch ran above. A recorded local path whose
        // file no longer exists starts downloadSenderFile.
        if (chatModel.getSenderLocalFileURL() != null && chatModel.getSenderLocalFileURL().length() > 0) {
            if (!ChatUtils.isFileExists(mContext, chatModel.getSenderLocalFileURL())) {
                downloadSenderFile();
            }
        }

    }

}
