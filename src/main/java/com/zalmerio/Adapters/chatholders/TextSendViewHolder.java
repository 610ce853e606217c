/*
 * Binds one outgoing text message into a chat row: the sent time, the sender avatar, a
 * delivery-status icon and the message body. The signed-in user's role, read from DrappSharedClass
 * on every bind, picks which side's delivery and read timestamps drive the icon. The same role
 * picks which stored copy of the text is decrypted or used as a fallback. Unlike the other holders
 * here, it extends RecyclerView.ViewHolder directly, so it keeps no chat state between binds.
 */
package com.zalmerio.Adapters.chatholders;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalmerio.Helpers.ChatUtils;
import com.zalmerio.Helpers.DrappSharedClass;
import com.zalmerio.Helpers.EncryptionManager;
import com.zalmerio.Models.ChatModel;
import com.zalmerio.R;
import com.google.firebase.Timestamp;

import de.hdodenhof.circleimageview.CircleImageView;

public class TextSendViewHolder extends RecyclerView.ViewHolder {

    public CircleImageView senderImageView;
    public AppCompatTextView messageTextView;
    public AppCompatTextView chatTimeTextView;
    public AppCompatImageView statusImageView;

    public TextSendViewHolder(View v) {
        super(v);

        senderImageView = v.findViewById(R.id.SenderImageView);
        messageTextView = v.findViewById(R.id.MessageTextView);

        // LinkMovementMethod lets taps on link spans inside the message text reach those spans, so
        // links in a message can be opened.
        messageTextView.setMovementMethod(LinkMovementMethod.getInstance());

        chatTimeTextView = v.findViewById(R.id.ChatTimeTextView);
        statusImageView = v.findViewById(R.id.StatusImageView);
    }

    /**
     * The row is filled in four steps: time, avatar, status icon, then text. The status icon and
     * text always come from the role check below, not from the isSenderDoctor argument.
     */
    public void update(ChatModel chat, String urlImageSender, boolean isSenderDoctor, Context context) {

        Timestamp timestamp = chat.getSentOn();

        // When sentOn is null the time view is left unchanged, so a recycled row can still show
        // the time from an earlier bind.
        if (timestamp != null && timestamp.toString().length() > 0) {

            // ChatUtils.getHourMinute is passed whole seconds since the epoch; any sub-second part
            // of the timestamp is dropped.
            chatTimeTextView.setText(ChatUtils.getHourMinute(timestamp.getSeconds()));
        }

        if (urlImageSender != null && urlImageSender.length() > 0) {

            Glide.with(context).load(urlImageSender).into(senderImageView);
        }

        // The doctor branch reads the patient-side timestamps and the doctor copy of the message;
        // the else branch mirrors it with the doctor-side timestamps and the patient copy.
        if (DrappSharedClass.getInstance().currentUserIsDoctor(context)) {

            // The checks run in order and the first null decides the icon. For example, sentOn
            // set, deliveredToPatientOn set and readByPatientOn null gives the delivered icon.
            if (chat.getSentOn() == null) {

                //Sending
                Glide.with(context).load(R.drawable.ic_chat_sending).into(statusImageView);
            } else if (chat.getDeliveredToPatientOn() == null) {

                //Sent
                Glide.with(context).load(R.drawable.ic_chat_sent).into(statusImageView);
            } else if (chat.getReadByPatientOn() == null) {

                //Delivered
                Glide.with(context).load(R.drawable.ic_chat_delivered).into(statusImageView);
            } else {

                //Read
                Glide.with(context).load(R.drawable.ic_chat_read).into(statusImageView);
            }

            // An encrypted chat is always read from the doctor copy through EncryptionManager; the
            // plain message field is not consulted.
            if (chat.isEncrypted){
                String message = EncryptionManager.Companion.getInstance(context).decrypt(context, chat.getMessageForDoctor());
                messageTextView.setText(message);
            }else {
                // An unencrypted chat shows the shared message when it is non-empty, and otherwise
                // falls back to the doctor copy.
                if (chat.getMessage()!=null && chat.getMessage().length()>0){
                    messageTextView.setText(chat.getMessage());
                }else {
                    messageTextView.setText(chat.getMessageForDoctor());
                }
            }
        } else {

            // Same ladder as the doctor branch, keyed on deliveredToDoctorOn and readByDoctorOn.
            if (chat.getSentOn() == null) {

                //Sending
                Glide.with(context).load(R.drawable.ic_chat_sending).into(statusImageView);
            } else if (chat.getDeliveredToDoctorOn() == null) {

                //Sent
                Glide.with(context).load(R.drawable.ic_chat_sent).into(statusImageView);
            } else if (chat.getReadByDoctorOn() == null) {

                //Delivered
                Glide.with(context).load(R.drawable.ic_chat_delivered).into(statusImageView);
            } else {

                //Read
                Glide.with(context).load(R.drawable.ic_chat_read).into(statusImageView);
            }

            // Encrypted text for a patient is always decrypted from the patient copy.
            if (chat.isEncrypted){
                String message = EncryptionManager.Companion.getInstance(context).decrypt(context, chat.getMessageForPatient());
                messageTextView.setText(message);
            }else {
                if (chat.getMessage()!=null && chat.getMessage().length()>0){
                    messageTextView.setText(chat.getMessage());
                }else {
                    messageTextView.setText(chat.getMessageForPatient());
                }
            }
        }
    }
}
