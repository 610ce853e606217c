/*
 * Shows a received image message, preferring the receiver's local file and falling back to
 * downloading the remote thumbnail. Tapping the image opens openPictureActivity with a "picture"
 * extra, but only when the local file exists.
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

public class ImageReceiveViewHolder extends ChatBaseViewHolder implements View.OnClickListener  {

    public ShapeableImageView imageView;
    public ImageReceiveViewHolder(@NonNull View itemView, Context context) {
        super(itemView, context);
        imageView = itemView.findViewById(R.id.ChatReceiveImageView);
        imageView.setOnClickListener(view -> {
            if (ChatUtils.isFileExists(context, chat.getReceiverLocalFileURL())) {
                Intent intent = new Intent(mContext, openPictureActivity.class);
                String pic = chat.getReceiverLocalFileURL();
                // A value starting with "http" is passed through as is. Any other value is treated
                // as a sub-path and turned into a URI string through ChatUtils.getUriFromSubPath.
                if (!chat.getReceiverLocalFileURL().startsWith("http")) {
                    pic = ChatUtils.getUriFromSubPath(mContext, chat.getReceiverLocalFileURL()).toString();
                }
                intent.putExtra("picture", pic);
                mContext.startActivity(intent);
            }
        });

    }

    public void update(ChatModel chatModel, CaseModel caseModel, String url, ChatViewHolderListener listener) {
        super.update(chatModel, caseModel, url, false, listener);

        // The local file is converted to a URI string before Glide loads it. When the file is
        // missing, downloadThumbnail gets the remote thumbnail URL, this image view and true as
        // its last argument.
        if (ChatUtils.isFileExists(mContext, chatModel.getReceiverLocalFileURL())) {
            String fileUrl = ChatUtils.getUriFromSubPath(mContext, chatModel.getReceiverLocalFileURL()).toString();
            Glide.with(mContext).load(fileUrl).into(imageView);
        } else {
            downloadThumbnail(chatModel.getThumbnailURL(), imageView,mContext, true);
        }
    }
}
