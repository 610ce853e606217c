/*
 * Binds a received non-PDF document message to its chat row. The base update runs first with the
 * received-side flag; then the file name, a type icon chosen from the extension, the sent time and
 * a page/size/type summary are filled in. Tapping the open area opens the receiver's local copy
 * only when ChatUtils reports that the file exists; otherwise the tap does nothing. The click
 * handler reads the inherited chat field rather than the model passed to update.
 */
package com.zalmerio.Adapters.chatholders;

import android.content.Context;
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
import com.google.firebase.Timestamp;

public class DocumentReceiveViewHolder extends ChatBaseViewHolder {
    public AppCompatTextView fileNameTextView;
    public AppCompatTextView documentDetailTextView;
    public RelativeLayout openDocumentLayout;
    public AppCompatImageView fileTypeImageView;

    public DocumentReceiveViewHolder(@NonNull View itemView, Context context) {
        super(itemView, context);
        fileNameTextView = itemView.findViewById(R.id.FileNameTextView);
        documentDetailTextView = itemView.findViewById(R.id.DocumentDetailTextView);
        fileTypeImageView = itemView.findViewById(R.id.FileTypeImageView);

        openDocumentLayout = itemView.findViewById(R.id.OpenDocumentLayout);
        // The listener is installed once per holder and reads chat only when tapped, so a recycled
        // holder opens whichever message it holds at that moment.
        openDocumentLayout.setOnClickListener(view -> {
            if (ChatUtils.isFileExists(context, chat.getReceiverLocalFileURL())) {
                openDocument(chat.getReceiverLocalFileURL(), chat.getFilePathExtension());
            }
        });
    }

    public void update(ChatModel chatModel, CaseModel caseModel, String documentCaption, ChatViewHolderListener listener) {
        super.update(chatModel, caseModel, documentCaption, false, listener);

        fileNameTextView.setText(chatModel.getFileName());
        if (chatModel.getFilePathExtension() != null && chatModel.getFilePathExtension().length() > 0) {
            // Matching ignores case, so "DOCX" gets the Word icon. An extension outside these
            // cases, such as "zip", leaves whatever drawable the image view already holds.
            switch (chatModel.getFilePathExtension().toLowerCase()) {
                case "docx": case "doc" :
                    fileTypeImageView.setImageDrawable(mContext.getDrawable(R.drawable.ic_file_word));
                    break;
                case "txt" :
                    fileTypeImageView.setImageDrawable(mContext.getDrawable(R.drawable.ic_text));
                    break;
                case "csv": case "xls": case "xlsx" :
                    fileTypeImageView.setImageDrawable(mContext.getDrawable(R.drawable.ic_excel));
                    break;
                case "ppt": case "pptx": fileTypeImageView.setImageDrawable(mContext.getDrawable(R.drawable.ic_power_point));
                    break;
            }
        }
        // The time is set only when sentOn is present; otherwise the text view keeps its current
        // text.
        Timestamp sentOn = chatModel.getSentOn();
        if (sentOn != null) {
            chatTimeTextView.setText(ChatUtils.getHourMinute(sentOn.getSeconds()));
        }

        // Needs both a positive size and a positive page count. For example, 3 pages and extension
        // "docx" give "3 Pages • <size> • DOCX", and 1 page uses the singular "Page". If either
        // value is missing, the detail line is left unchanged.
        if ((chatModel.getFileSize() > 0) && (chatModel.getNumberOfPages() > 0)) {
            documentDetailTextView.setText(chatModel.getNumberOfPages() + (chatModel.getNumberOfPages() == 1 ? " Page • " : " Pages • ") + ChatUtils.humanReadableByteCountSI(chatModel.getFileSize()) + ((chatModel.getFilePathExtension() != null && chatModel.getFilePathExtension().length() > 0) ? " • " + chatModel.getFilePathExtension().toUpperCase() : ""));
        }
    }
}
