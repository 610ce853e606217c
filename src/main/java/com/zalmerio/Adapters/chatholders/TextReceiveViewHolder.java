/*
 * Binds a received text message directly on RecyclerView.ViewHolder, without the shared chat base
 * holder. The text comes from one of three sources: a decrypted role-specific field when the
 * model's isEncrypted is set, the plain message when it is non-empty, or else the role-specific
 * field as stored. DrappSharedClass.currentUserIsDoctor decides between the doctor and patient
 * fields. The sender avatar is loaded from url when one is given.
 */
package com.zalmerio.Adapters.chatholders;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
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

public class TextReceiveViewHolder extends RecyclerView.ViewHolder {

    public CircleImageView ReceiveImageView;
    public AppCompatTextView MessageTextView;
    public AppCompatTextView ChatTimeTextView;
    public AppCompatImageView StatusImageView;

    public TextReceiveViewHolder(@NonNull View itemView) {
        super(itemView);
        ReceiveImageView = itemView.findViewById(R.id.ReceiveImageView);
        MessageTextView = itemView.findViewById(R.id.MessageTextView);
        ChatTimeTextView = itemView.findViewById(R.id.ChatTimeTextView);
    }

    public void update(ChatModel chatModel, String url, boolean shouldEncrypt, Context context) {
        if (chatModel.isEncrypted) {
            // The encryption manager comes from its companion getInstance on each bind. The
            // doctor-side or patient-side ciphertext is chosen by the current user's role and
            // passed to decrypt with the context.
            EncryptionManager encryptionManager = EncryptionManager.Companion.getInstance(context);
            String encryptedMessage = DrappSharedClass.getInstance().currentUserIsDoctor(context) ? chatModel.getMessageForDoctor() : chatModel.getMessageForPatient();
            String message = encryptionManager.decrypt(context, encryptedMessage);
            MessageTextView.setText(message);
        } else if (chatModel.getMessage() != null && chatModel.getMessage().length() > 0) {
            MessageTextView.setText(chatModel.getMessage());
        } else {
            // Fallback when the plain message is null or empty: the role-specific field is shown
            // as stored, without decryption.
            MessageTextView.setText(DrappSharedClass.getInstance().currentUserIsDoctor(context) ? chatModel.getMessageForDoctor() : chatModel.getMessageForPatient());
        }

        Timestamp sentOn = chatModel.getSentOn();
        if (sentOn != null) {
            ChatTimeTextView.setText(ChatUtils.getHourMinute(sentOn.getSeconds()));
        }

        // A null or empty url skips the load and leaves whatever image the avatar view already
        // holds.
        if (url != null && url.length() > 0) {
            Glide.with(context).load(url).into(ReceiveImageView);
        }
    }
}
