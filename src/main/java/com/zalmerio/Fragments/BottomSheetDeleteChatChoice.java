/*
 * Each of the four controls maps to one DeleteChatChoice. The two buttons map to their own values,
 * and the cancel text and the close layout both map to Cancel.
 */
package com.zalmerio.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.zalmerio.CustomControl.DrappButton;
import com.zalmerio.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Offers deleting only the chat or the whole consultation. Every button reports a choice, when a
 * listener is set, before dismissing.
 */
public class BottomSheetDeleteChatChoice extends BottomSheetDialogFragment {
    DrappButton deleteChatButton, deleteConsultationButton;
    AppCompatTextView cancelTextView;
    LinearLayoutCompat closeLayout;
    IDeleteChoice iDeleteChoice;

    /**
     * Used when the sheet is built with no listener, including when the system recreates it. In
     * that case every tap only dismisses, since report skips a null listener.
     */
    public BottomSheetDeleteChatChoice() {
    }

    public BottomSheetDeleteChatChoice(IDeleteChoice choice) {
        iDeleteChoice = choice;
    }

    /**
     * Central null check, so each click handler can report without guarding.
     */
    private void report(DeleteChatChoice choice) {
        if (iDeleteChoice != null) {
            iDeleteChoice.onDeleteChatClick(choice);
        }
    }

    /**
     * Cancel is sent for both cancel paths, so a listener cannot tell the cancel text from the
     * close layout.
     */
    public enum DeleteChatChoice {
        DeleteChat, DeleteConsultation, Cancel
    }

    public interface IDeleteChoice {
        void onDeleteChatClick(DeleteChatChoice deleteChatChoice);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bottom_sheet_delete_chat_choice, container, false);
        deleteChatButton = view.findViewById(R.id.DeleteChatButton);
        deleteConsultationButton = view.findViewById(R.id.DeleteConsultationButton);
        cancelTextView = view.findViewById(R.id.CancelTextView);
        closeLayout = view.findViewById(R.id.CloseLayout);

        deleteChatButton.setOnClickListener(view1 -> {
            // The listener, when present, is notified before dismiss().
            report(DeleteChatChoice.DeleteChat);
            dismiss();
        });

        deleteConsultationButton.setOnClickListener(view1 -> {
            report(DeleteChatChoice.DeleteConsultation);
            dismiss();
        });

        cancelTextView.setOnClickListener(view1 -> {
            report(DeleteChatChoice.Cancel);
            dismiss();
        });

        // Dismissal by other means, such as a swipe or a tap outside the sheet, goes through none
        // of these handlers and reports nothing.
        closeLayout.setOnClickListener(view1 -> {
            report(DeleteChatChoice.Cancel);
            dismiss();
        });
        return view;
    }
}
