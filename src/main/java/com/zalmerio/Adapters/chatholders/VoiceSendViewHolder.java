/*
 * Binds an outgoing voice note. On the first bind of an unsent note, it sets fileUploading and
 * uploads the recorded file directly, with no compression step. After that, the local file decides
 * between attaching a media player and downloading the sender's copy. A second, lighter update
 * refreshes only the mic tint, the duration and the delivery-status icon.
 */
package com.zalmerio.Adapters.chatholders;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.zalmerio.Helpers.ChatUtils;
import com.zalmerio.Interfaces.ChatViewHolderListener;
import com.zalmerio.Models.CaseModel;
import com.zalmerio.Models.ChatModel;
import com.zalmerio.R;

public class VoiceSendViewHolder extends VoiceBaseViewHolder {

    public VoiceSendViewHolder(View v, Context context) {
        super(v, context);
    }

    /**
     * The patient URL fills receive2ImageView as well as being passed to the base bind.
     */
    public void update(ChatModel chat, CaseModel caseModel, String patientImageUrl, ChatViewHolderListener listener) {

        super.update(chat, caseModel, patientImageUrl, true, listener);

        // Same new-message test as the video holder. Setting fileUploading first keeps later binds
        // from uploading again, and the play button stays hidden until a document id exists.
        if (!chat.fileUploading && !chat.fileUploaded && (chat.getDocumentId() == null || chat.getDocumentId().isEmpty()) && chat.getSentOn() == null) {

            chat.fileUploading = true;
            playPauseImageView.setVisibility(View.GONE);
            uploadFile(chat);
        } else if (chat.getDocumentId() != null) {

            // A stored document means the upload is done, so the upload container is hidden and
            // play is offered.
            playPauseImageView.setVisibility(View.VISIBLE);
            uploadContainer.setVisibility(View.GONE);
        }

        if (patientImageUrl != null && patientImageUrl.length() > 0) {

            Glide.with(mContext).load(patientImageUrl).into(receive2ImageView);
        }

        if (chat.isVoiceNotePlayed()) {

            micImageView.setColorFilter(ContextCompat.getColor(mContext, R.color.Primary_Green), PorterDuff.Mode.SRC_IN);
        }

        // An empty or missing path goes straight to downloadSenderFile. An exception from the file
        // check or the player setup is only printed, leaving the row as it is.
        if (chat.getSenderLocalFileURL() != null && chat.getSenderLocalFileURL().length() > 0) {

            try {

                if (ChatUtils.isFileExists(mContext, chat.getSenderLocalFileURL())) {

                    ChatUtils.initializeMediaPlayer(caseModel.getCaseId(), chat, chat.getSenderLocalFileURL(), this, mContext);
                } else {

                    downloadSenderFile();
                }
            } catch (Exception e) {

                e.printStackTrace();
            }
        } else {

            downloadSenderFile();
        }
    }

    /**
     * Can run without the full bind; it uses mContext and statusImageView set up by the base
     * class.
     */
    public void update(ChatModel chat, boolean isSenderDoctor) {

        if (chat.isVoiceNotePlayed()) {

            micImageView.setColorFilter(ContextCompat.getColor(mContext, R.color.Primary_Green), PorterDuff.Mode.SRC_IN);
        }

        voiceTimeTextView.setText(getTimeString(chat.getDuration()*1000L));

        // The isSenderDoctor argument, not a stored role, picks the ladder: the doctor reads
        // patient-side timestamps and the patient reads doctor-side ones. The first null timestamp
        // in order sent, delivered, read decides the icon.
        if (isSenderDoctor) {

            if (chat.getSentOn() == null) {

                //Sending
                Glide.with(mContext).load(R.drawable.ic_chat_sending).into(statusImageView);
            } else if (chat.getDeliveredToPatientOn() == null) {

                //Sent
                Glide.with(mContext).load(R.drawable.ic_chat_sent).into(statusImageView);
            } else if (chat.getReadByPatientOn() == null) {

                //Delivered
                Glide.with(mContext).load(R.drawable.ic_chat_delivered).into(statusImageView);
            } else {

                //Read
                Glide.with(mContext).load(R.drawable.ic_chat_read).into(statusImageView);
            }
        } else {

            if (chat.getSentOn() == null) {

                //Sending
                Glide.with(mContext).load(R.drawable.ic_chat_sending).into(statusImageView);
            } else if (chat.getDeliveredToDoctorOn() == null) {

                //Sent
                Glide.with(mContext).load(R.drawable.ic_chat_sent).into(statusImageView);
            } else if (chat.getReadByDoctorOn() == null) {

                //Delivered
                Glide.with(mContext).load(R.drawable.ic_chat_delivered).into(statusImageView);
            } else {

                //Read
                Glide.with(mContext).load(R.drawable.ic_chat_read).into(statusImageView);
            }
        }
    }
}
