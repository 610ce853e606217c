/*
 * Binds an outgoing PDF message, combining the send lifecycle of the other send holders with a
 * thumbnail. Each update sorts the model by fileUploading, fileUploaded, document id and sentOn,
 * then starts uploadFile, calls sendMessageToFirestore or sets the download prompt. It then loads
 * the remote thumbnail blurred, or else the local thumbnail, both behind a spinning placeholder.
 * When the local PDF exists, downloadThumbnail is also called with false as its flag. Tapping the
 * open area opens the local PDF only if it exists, and the download icon calls downloadSenderFile.
 */
package com.zalmerio.Adapters.chatholders;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.bumptech.glide.Glide;
import com.zalmerio.Helpers.ChatUtils;
import com.zalmerio.Interfaces.ChatViewHolderListener;
import com.zalmerio.Models.CaseModel;
import com.zalmerio.Models.ChatModel;
import com.zalmerio.R;
import com.google.android.material.imageview.ShapeableImageView;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class PdfSendViewHolder extends ChatBaseViewHolder implements View.OnClickListener {

    public AppCompatTextView fileNameTextView;
    public ShapeableImageView PdfThumbnailImageView;
    public AppCompatTextView pdfDetailTextView;
    public RelativeLayout OpenPDFRelativeLayout;
    public AppCompatImageView FileTypeImageView;

    public PdfSendViewHolder(@NonNull View itemView, Context context) {
        super(itemView, context);
        fileNameTextView = itemView.findViewById(R.id.FileNameTextView);
        PdfThumbnailImageView = itemView.findViewById(R.id.PdfThumbnailImageView);
        pdfDetailTextView = itemView.findViewById(R.id.PdfDetailTextView);
        FileTypeImageView = itemView.findViewById(R.id.FileTypeImageView);

        OpenPDFRelativeLayout = itemView.findViewById(R.id.OpenPDFRelativeLayout);
        // Uses the inherited chat field at tap time rather than the model passed to update.
        OpenPDFRelativeLayout.setOnClickListener(view -> {
            if (ChatUtils.isFileExists(context, chat.getSenderLocalFileURL())) {
                openPDF(chat.getSenderLocalFileURL());
            }
        });

        downloadIcon.setOnClickListener(view -> downloadSenderFile());
    }

    public void update(ChatModel chatModel, CaseModel caseModel, String title, ChatViewHolderListener listener) {
        super.update(chatModel, caseModel, title, true, listener);
        fileNameTextView.setText(chatModel.getFileName());
        // if exist thumbnailURLs
        if (!chatModel.fileUploading && !chatModel.fileUploaded && (chatModel.getDocumentId() == null || chatModel.getDocumentId().isEmpty()) && chatModel.getSentOn() == null) {
            // The upload depends on a local thumbnail path. Without one the message stays unsent
            // and fileUploading stays false, so the next bind checks again.
            if (chatModel.getSenderLocalThumbnailURL() != null && chatModel.getSenderLocalThumbnailURL().length() > 0) {
                chatModel.fileUploading = true;
                uploadFile(chatModel);
            }
        } else if (chatModel.fileUploaded && (chatModel.getDocumentId() == null || chatModel.getDocumentId().isEmpty()) && chatModel.getSentOn() == null) {
                        // The upload is done but there is no id or sentOn yet, so the record is
                        // written first. The container's visibility is then set from whether the
                        // local copy exists.
                        sendMessageToFirestore(chatModel);
                        if (uploadContainer != null) {
                            uploadContainer.setVisibility(View.GONE);
                        }

                        // The container is shown again with the download icon when the local file
                        // is missing or no local path is recorded.
                        if (!ChatUtils.isFileExists(mContext, chatModel.getSenderLocalFileURL()) || chatModel.getSenderLocalFileURL() == null || TextUtils.isEmpty(chatModel.getSenderLocalFileURL())) {
                            uploadContainer.setVisibility(View.VISIBLE);
                            progressBar.setVisibility(View.GONE);
                            downloadIcon.setVisibility(View.VISIBLE);
                        }
        } else {
                // Only a non-null document id changes the container here. A null id with
                // fileUploading already true, meaning an upload in progress, leaves the container
                // unchanged.
                if (chatModel.getDocumentId() != null) {
                    if (chatModel.getSenderLocalFileURL() == null || TextUtils.isEmpty(chatModel.getSenderLocalFileURL())) {
                        uploadContainer.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                        downloadIcon.setVisibility(View.VISIBLE);
                    } else {
                        uploadContainer.setVisibility(View.GONE);
                    }
                }
        }

        // A new spinner drawable is built and started on each bind so it animates while Glide
        // loads; the stroke width is 5f and the center radius 30f.
        CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(mContext);
        circularProgressDrawable.setStrokeWidth(5f);
        circularProgressDrawable.setCenterRadius(30f);
        circularProgressDrawable.start();

        // The remote thumbnail takes priority and is blurred with BlurTransformation's default
        // settings. The local thumbnail, used only when no remote URL is set, is shown without
        // blur.
        if (chatModel.getThumbnailURL() != null && chatModel.getThumbnailURL().length() > 0) {
            Glide.with(mContext)
                    .load(chatModel.getThumbnailURL())
                    .transform(new BlurTransformation())
                    .placeholder(circularProgressDrawable)
                    .into(PdfThumbnailImageView);

        } else if (chatModel.getSenderLocalThumbnailURL() != null && chatModel.getSenderLocalThumbnailURL().length() > 0) {
            String fileUrl = ChatUtils.getUriFromSubPath(mContext, chatModel.getSenderLocalThumbnailURL()).toString();
            Glide.with(mContext)
                    .load(fileUrl)
                    .placeholder(circularProgressDrawable)
                    .into(PdfThumbnailImageView);
        }

        // Runs after the loads above. When the local PDF exists, downloadThumbnail also gets the
        // remote thumbnail URL and this view, with false as its flag.
        if (ChatUtils.isFileExists(mContext, chatModel.getSenderLocalFileURL())) {
           downloadThumbnail(chatModel.getThumbnailURL(), PdfThumbnailImageView, mContext,false);
        }

        // Uses the same format as the receive side, for example "2 Pages • <size> • PDF". When
        // size or page count is zero, the text is left unchanged rather than cleared.
        if ((chatModel.getFileSize() > 0) && (chatModel.getNumberOfPages() > 0)) {
            pdfDetailTextView.setText(chatModel.getNumberOfPages() + (chatModel.getNumberOfPages() == 1 ? " Page • " : " Pages • ") + ChatUtils.humanReadableByteCountSI(chatModel.getFileSize()) + " • PDF");
        }
    }

}
