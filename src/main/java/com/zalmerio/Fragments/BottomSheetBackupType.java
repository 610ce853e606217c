/*
 * Bottom sheet that lets the user pick Google Drive or email as the backup target for a chat
 * settings type, and reports the pick. setData stores the context, settings type and listener
 * before the view is built. onCreateView looks up the controls and initializeEvents wires them. On
 * confirm the choice goes to the listener together with the stored type, then the sheet closes.
 */
package com.zalmerio.Fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.zalmerio.CustomControl.DrappBottomButtons;
import com.zalmerio.Helpers.Enums;
import com.zalmerio.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class BottomSheetBackupType extends BottomSheetDialogFragment {
    View view;
    Context mContext;
    IBottomSheetBackupType listener;
    DrappBottomButtons buttons;
    LinearLayoutCompat closeLayout;
    RadioButton googleRadioButton, emailRadioButton;
    /**
     * Passed back unchanged with the chosen backup type, so the caller knows which settings the
     * backup is for.
     */
    Enums.ChatSettingsType chatSettingsType;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_bottom_sheent_backup_type, container, false);
        closeLayout = view.findViewById(R.id.CloseLayout);
        googleRadioButton = view.findViewById(R.id.GoogleRadioButton);
        emailRadioButton = view.findViewById(R.id.EmailRadioButton);
        buttons = view.findViewById(R.id.buttons);
        initializeEvents();
        return view;
    }

    void initializeEvents() {
        closeLayout.setOnClickListener(view -> dismiss());
        buttons.setEventHandler(new DrappBottomButtons.IBottomButton() {
            @Override
            public void OnConfirmClick() {
                // With no listener, confirm still closes the sheet but reports nothing.
                if (listener != null) {
                    if (googleRadioButton.isChecked()) {
                        listener.onResult(chatSettingsType, Enums.BackupType.ByGoogleDrive);
                    } else {
                        listener.onResult(chatSettingsType, Enums.BackupType.ByEmail);
                    }
                }
                dismiss();
            }

            @Override
            public void OnCancelClick() {
                dismiss();
            }
        });

        googleRadioButton.setOnClickListener(view -> {
            // Clicking a button gives it the medium style and the other button the regular one.
            // The colour is set afterwards on both, so both end Gray_One whatever colour the
            // styles carry. mContext comes from setData, which must have run before these clicks.
            googleRadioButton.setTextAppearance(R.style.FontStyleMedium);
            emailRadioButton.setTextAppearance(R.style.PricingRegular);
            googleRadioButton.setTextColor(mContext.getColor(R.color.Gray_One));
            emailRadioButton.setTextColor(mContext.getColor(R.color.Gray_One));
        });

        emailRadioButton.setOnClickListener(view -> {
            googleRadioButton.setTextAppearance(R.style.PricingRegular);
            emailRadioButton.setTextAppearance(R.style.FontStyleMedium);
            googleRadioButton.setTextColor(mContext.getColor(R.color.Gray_One));
            emailRadioButton.setTextColor(mContext.getColor(R.color.Gray_One));
        });
    }

    public void setData(Context context,
                        Enums.ChatSettingsType type,
                        IBottomSheetBackupType listener) {
        mContext = context;
        chatSettingsType = type;
        this.listener = listener;
    }

    public interface IBottomSheetBackupType {
        void onResult(Enums.ChatSettingsType settingsType, Enums.BackupType backupType);
    }
}
