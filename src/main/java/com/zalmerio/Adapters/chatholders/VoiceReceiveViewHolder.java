/*
 * Binds an incoming voice note. When the received file is stored locally, it shows the play
 * controls and waveform and attaches a media player through ChatUtils. Otherwise it shows a
 * download progress state with the controls hidden. The mic icon turns green once the note has
 * been played.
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

public class VoiceReceiveViewHolder extends VoiceBaseViewHolder {

    public VoiceReceiveViewHolder(View v, Context context) {
        super(v, context);
    }

    /**
     * The context argument is used in place of the base mContext for every load, tint and file
     * check here.
     */
    public void update(ChatModel chat, CaseModel caseModel, String patientImageUrl, Context context, ChatViewHolderListener listener) {

        super.update(chat, caseModel, patientImageUrl, false, listener);

        if (patientImageUrl != null && patientImageUrl.length() > 0) {

            Glide.with(context).load(patientImageUrl).into(receive2ImageView);
        }

        // The tint is only applied, never cleared, so a recycled row keeps a green mic from an
        // earlier bind.
        if (chat.isVoiceNotePlayed()) {

            micImageView.setColorFilter(ContextCompat.getColor(context, R.color.Primary_Green), PorterDuff.Mode.SRC_IN);
        }

        // Both branches set every control's visibility, so a recycled row never keeps the other
        // state.
        if (ChatUtils.isFileExists(context, chat.getReceiverLocalFileURL())) {

            downloadContainer.setVisibility(View.GONE);

            playPauseImageView.setVisibility(View.VISIBLE);
            voiceSeekBar.setVisibility(View.VISIBLE);
            voiceWaveSeekBar.setVisibility(View.VISIBLE);
            downloadWavesProgressBar.setVisibility(View.GONE);

            // The duration is stored in seconds and converted to milliseconds as a long. For
            // example, 75 gives 75000, shown as "1:15".
            voiceTimeTextView.setText(getTimeString(chat.getDuration()*1000L));

            ChatUtils.initializeMediaPlayer(caseModel.getCaseId(), chat, chat.getReceiverLocalFileURL(), this, context);
        } else {

            // The download icon is hidden and its progress shown, so this state looks like a
            // download already in progress.
            downloadContainer.setVisibility(View.VISIBLE);

            downloadIcon.setVisibility(View.GONE);
            downloadProgress.setVisibility(View.VISIBLE);
            downloadWavesProgressBar.setVisibility(View.VISIBLE);

            playPauseImageView.setVisibility(View.GONE);
            voiceSeekBar.setVisibility(View.GONE);
            voiceWaveSeekBar.setVisibility(View.GONE);

            voiceTimeTextView.setText(ChatUtils.getTimeString(chat.getDuration()*1000L));
        }
    }
}
