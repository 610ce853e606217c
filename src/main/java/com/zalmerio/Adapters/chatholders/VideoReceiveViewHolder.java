/*
 * Shows an incoming video message as a preview image with a play overlay. The overlay is shown
 * only when the received file is already in local storage. Otherwise a thumbnail is fetched
 * through the base class's downloadThumbnail and the overlay stays hidden. A tap on the overlay
 * opens ViewVideoActivity with a URI built from the receiver's local path.
 */
package com.zalmerio.Adapters.chatholders;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.bumptech.glide.Glide;
import com.zalmerio.Activities.ViewVideoActivity;
import com.zalmerio.Helpers.ChatUtils;
import com.zalmerio.Interfaces.ChatViewHolderListener;
import com.zalmerio.Models.CaseModel;
import com.zalmerio.Models.ChatModel;
import com.zalmerio.R;
import com.google.android.material.imageview.ShapeableImageView;

public class VideoReceiveViewHolder extends ChatBaseViewHolder {

    public ShapeableImageView imageView;
    public LinearLayoutCompat playLayout;

    public VideoReceiveViewHolder(View v, Context context) {
        super(v, context);

        imageView = v.findViewById(R.id.ChatReceiveImageView);
        playLayout = v.findViewById(R.id.PlayLayout);

        // The chat field is read at click time, so a tap always plays the message most recently
        // bound to this holder. If that file no longer exists, nothing happens.
        playLayout.setOnClickListener(view -> {

            if (ChatUtils.isFileExists(context, chat.getReceiverLocalFileURL())) {

                Intent intent = new Intent(context, ViewVideoActivity.class);
                intent.putExtra("url", ChatUtils.getUriFromSubPath(mContext, chat.getReceiverLocalFileURL()).toString());
                context.startActivity(intent);
            }
        });
    }

    public void update(ChatModel chat, CaseModel caseModel, String patientImageUrl, ChatViewHolderListener listener) {

        super.update(chat, caseModel, patientImageUrl, false, listener);

        // With the file present, Glide draws the preview straight from the local video URI and the
        // overlay appears.
        if (ChatUtils.isFileExists(mContext, chat.getReceiverLocalFileURL())) {

            String localURL = ChatUtils.getUriFromSubPath(mContext, chat.getReceiverLocalFileURL()).toString();

            Glide.with(mContext).load(localURL).into(imageView);
            playLayout.setVisibility(View.VISIBLE);
        } else {

            playLayout.setVisibility(View.GONE);
            // Without a local file, the thumbnail is loaded and the play overlay stays hidden.
            downloadThumbnail(chat.getThumbnailURL(), imageView, mContext, true);
        }
    }
}
