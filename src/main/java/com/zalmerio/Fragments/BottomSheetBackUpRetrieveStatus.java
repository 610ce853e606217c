/*
 * Bottom sheet that shows the progress and then the result of one of three operations: a key
 * backup, a key retrieval, or clearing chats. Callers first pass the context and operation through
 * setData and show the sheet. onCreateView then shows the in-progress title, with the hint visible
 * and the close row hidden. Once the view exists, finishingProcess records the outcome and
 * switches to a success or failure state that reveals the close row. The operation type is saved
 * with the instance state.
 */
package com.zalmerio.Fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.zalmerio.Helpers.Enums;
import com.zalmerio.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class BottomSheetBackUpRetrieveStatus extends BottomSheetDialogFragment {

   LinearLayoutCompat closeLayout;
   ProgressBar progressBar;
   AppCompatImageView imageView;
   AppCompatTextView title;
   AppCompatTextView hint;

   /**
    * Selects the texts used in all three states. It must be non-null when any of the switches
    * runs, because switching on a null enum throws NullPointerException.
    */
   Enums.ChatSettingsType chatSettingsType;
   /**
    * Read only when a BackupKeys operation succeeds, to choose the email-specific result.
    */
   Enums.BackupType backupType;
   boolean success = true;

    Context mContext;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bottom_sheet_back_up_retrieve_status, container, false);

        closeLayout = view.findViewById(R.id.CloseLayout);
        progressBar = view.findViewById(R.id.progressBar);
        imageView = view.findViewById(R.id.imageView);
        title = view.findViewById(R.id.title);
        hint = view.findViewById(R.id.hint);


        // Reads chatSettingsType, so setData must run before the view is created. A recreated
        // sheet takes it back from the saved state.
        if (chatSettingsType == null && savedInstanceState != null) {
            chatSettingsType = (Enums.ChatSettingsType) savedInstanceState.getSerializable("chatSettingsType");
        }
        setLayout();


        closeLayout.setOnClickListener((View v) -> {
            dismiss();
        });

        return  view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Uses the same key that onCreateView reads back when the sheet is recreated.
        outState.putSerializable("chatSettingsType", chatSettingsType);
    }

    void setLayout() {
        hint.setVisibility(View.VISIBLE);
        // The close row stays hidden until finishingProcess reports an outcome.
        closeLayout.setVisibility(View.GONE);

        // An operation with no matching case leaves the title as the layout set it.
        switch (chatSettingsType) {
            case BackupKeys:

                title.setText(getString(R.string.backing_up_security_keys));
                break;

            case RetrieveKeys:

                title.setText(getString(R.string.retrieving_security_keys));
                break;


            case ClearAllChat:
                title.setText(getString(R.string.clear_chat));
                break;
        }


    }


    void finishProgressDone() {
        hint.setVisibility(View.GONE);
        closeLayout.setVisibility(View.VISIBLE);

        // Animates the bar to 3, measured against whatever maximum the layout gives it.
        progressBar.setProgress(3, true);
        // Only the success path swaps the progress drawable and the image. The failure path keeps
        // both as they were.
        progressBar.setProgressDrawable(AppCompatResources.getDrawable(mContext, R.drawable.progress_layout));
        imageView.setImageDrawable(AppCompatResources.getDrawable(mContext, R.drawable.ic_backup_done));

        switch (chatSettingsType) {
            case BackupKeys:

                // An email backup replaces the title and image set above and shows the hint again
                // with its own text, after it was hidden at the top of this method.
                if (backupType == Enums.BackupType.ByEmail){

                    title.setText(getString(R.string.qr_sent));
                    imageView.setImageDrawable(AppCompatResources.getDrawable(getActivity(), R.drawable.ic_request_sending_done));
                    hint.setVisibility(View.VISIBLE);
                    hint.setText(getString(R.string.qr_sent_hint));
                }
                else {

                    title.setText(getString(R.string.keys_backup_successfully_done));
                }

                break;

            case RetrieveKeys:

                title.setText(getString(R.string.keys_retrieve_successfully_done));
                break;

            case ClearAllChat:
                title.setText(getString(R.string.chat_successfully_cleared));
                break;
        }

    }

    void finishProgressFailure() {
        hint.setVisibility(View.GONE);
        closeLayout.setVisibility(View.VISIBLE);

        // The image and progress drawable are left as in the in-progress state; only the title
        // changes.
        progressBar.setProgress(3, true);

        switch (chatSettingsType) {
            case BackupKeys:

                title.setText(getString(R.string.keys_backup_failed));
                break;

            case RetrieveKeys:
                title.setText(getString(R.string.keys_retrieved_failed));
                break;

            case ClearAllChat:
                title.setText(getString(R.string.chat_cleared_failed));
                break;
        }

    }


    /**
     * Must be called before the sheet's view is created, because the in-progress title depends on
     * chatSettingsType.
     */
    public void setData(Context mContext, Enums.ChatSettingsType chatSettingsType) {
        this.mContext = mContext;
        this.chatSettingsType = chatSettingsType;
    }

    /**
     * Replaces the context and operation type given to setData, then picks the success or failure
     * state. It writes to the sheet's views, so it must only be called after onCreateView has run.
     */
    public void finishingProcess(Context mContext, Enums.ChatSettingsType chatSettingsType, Enums.BackupType backupType, boolean success) {
        this.mContext = mContext;
        this.chatSettingsType = chatSettingsType;
        this.success = success;
        this.backupType = backupType;

        if (success) {
            finishProgressDone();
        } else {
            finishProgressFailure();
        }
    }
}
