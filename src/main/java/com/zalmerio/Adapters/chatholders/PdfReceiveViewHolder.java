/*
 * Binds a received PDF message: the file name, sent time, a page and size summary, and a
 * thumbnail. The thumbnail comes from the receiver's local thumbnail or is downloaded from the
 * remote thumbnail URL. Tapping the open area calls openPDF on the receiver's local file only when
 * that file exists.
 */
package com.zalmerio.Adapters.chatholders;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.zalmerio.Helpers.ChatUtils;
import com.zalmerio.Interfaces.ChatViewHolderListener;
import com.zalmerio.Models.CaseModel;
import com.zalmerio.Models.ChatModel;
import com.zalmerio.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.firebase.Timestamp;

public class PdfReceiveViewHolder extends ChatBaseViewHolder {

    public AppCompatTextView fileNameTextView;
    public ShapeableImageView pdfThumbnailImageView;
    public AppCompatTextView pdfDetailTextView;
    public RelativeLayout OpenPDFRelativeLayout;
    public AppCompatImageView fileTypeImageView;

    public PdfReceiveViewHolder(@NonNull View itemView, Context context) {
        super(itemView, context);
        fileNameTextView = itemView.findViewById(R.id.FileNameTextView);
        pdfThumbnailImageView = itemView.findViewById(R.id.PdfThumbnailImageView);
        pdfDetailTextView = itemView.findViewById(R.id.PdfDetailTextView);
        fileTypeImageView = itemView.findViewById(R.id.FileTypeImageView);

        OpenPDFRelativeLayout = itemView.findViewById(R.id.OpenPDFRelativeLayout);
        // Reads the inherited chat field at tap time, so the tap follows whatever message the
        // holder holds then.
        OpenPDFRelativeLayout.setOnClickListener(view -> {
            if (ChatUtils.isFileExists(context, chat.getReceiverLocalFileURL())) {
                openPDF(chat.getReceiverLocalFileURL());
            }
        });
    }

    public void update(ChatModel chatModel, CaseModel caseModel, String title, ChatViewHolderListener listener) {
        super.update(chatModel, caseModel, title, false, listener);

        fileNameTextView.setText(chatModel.getFileName());
        Timestamp sentOn = chatModel.getSentOn();
        if (sentOn != null) {
            chatTimeTextView.setText(ChatUtils.getHourMinute(sentOn.getSeconds()));
        }

        // For example, 12 pages give "12 Pages • <size> • PDF" and 1 page gives "1 Page • <size> •
        // PDF". A zero size or page count clears the text, so a recycled row doesn't keep another
        // message's details.
        if ((chatModel.getFileSize() > 0) && (chatModel.getNumberOfPages() > 0)) {
            pdfDetailTextView.setText(chatModel.getNumberOfPages() + (chatModel.getNumberOfPages() == 1 ? " Page • " : " Pages • ") + ChatUtils.humanReadableByteCountSI(chatModel.getFileSize()) + " • PDF");
        } else {
            pdfDetailTextView.setText("");
        }

        // A local thumbnail is loaded through its URI. If it is absent, downloadThumbnail fetches
        // the remote one with true as the last argument, as in the image receive holder.
        if (ChatUtils.isFileExists(mContext, chatModel.getReceiverLocalThumbnailURL())) {
            String fileUrl = ChatUtils.getUriFromSubPath(mContext, chatModel.getReceiverLocalThumbnailURL()).toString();
            Glide.with(mContext).load(fileUrl).into(pdfThumbnailImageView);
        } else {
            downloadThumbnail(chatModel.getThumbnailURL(), pdfThumbnailImageView, mContext, true);
        }
    }

}
