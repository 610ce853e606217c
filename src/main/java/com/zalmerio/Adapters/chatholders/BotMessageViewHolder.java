/*
 * Binds one bot chat message row in a RecyclerView. It shows the HTML text written for the
 * viewer's role, then attaches a click action chosen by the message type. Recatch messages load
 * the scheduled event from Firestore and show its date, time and note in a popup. Closed or billed
 * case messages pass the click to a BotMessageListener, which opens billing, e-prescription or
 * rating.
 */
package com.zalmerio.Adapters.chatholders;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmerio.CustomControl.DrappButton;
import com.zalmerio.Helpers.DrappSharedClass;
import com.zalmerio.Helpers.Enums;
import com.zalmerio.Interfaces.BotMessageListener;
import com.zalmerio.Models.CaseModel;
import com.zalmerio.Models.ChatModel;
import com.zalmerio.Models.ScheduleModel;
import com.zalmerio.R;
import com.google.firebase.firestore.FirebaseFirestore;

public class BotMessageViewHolder extends RecyclerView.ViewHolder {
    /**
     * Stored on each bind, but the click lambdas capture the update parameter of the same name
     * rather than this field.
     */
    BotMessageListener listener;
    public AppCompatTextView BotMessageTextView;
    public BotMessageViewHolder(View item) {
        super(item);
        BotMessageTextView = item.findViewById(R.id.botMessageTextView);
    }

    /**
     * Text falls back from the role-specific field to the generic message. If both are null or
     * empty, setText is not called, so the view keeps whatever text it already had.
     */
    public void update(ChatModel chat, Context context, CaseModel caseModel, boolean isDoctor, BotMessageListener listener) {
        this.listener = listener;
        if (isDoctor){
            if (chat.getMessageForDoctor()!=null && chat.getMessageForDoctor().length()>0){
                BotMessageTextView.setText(Html.fromHtml(chat.getMessageForDoctor(),Html.FROM_HTML_MODE_COMPACT));
            }else if (chat.getMessage()!=null && chat.getMessage().length()>0){
                BotMessageTextView.setText(Html.fromHtml(chat.getMessage(),Html.FROM_HTML_MODE_COMPACT));
            }

        }else {
            if (chat.getMessageForPatient()!=null && chat.getMessageForPatient().length()>0){
                BotMessageTextView.setText(Html.fromHtml(chat.getMessageForPatient(),Html.FROM_HTML_MODE_COMPACT));
            }else if (chat.getMessage()!=null && chat.getMessage().length()>0){
                BotMessageTextView.setText(Html.fromHtml(chat.getMessage(),Html.FROM_HTML_MODE_COMPACT));
            }

        }
        // Holders are reused for other rows, so the previous bind's click action is cleared first.
        // Message types with no matching case, or whose conditions fail, end up not clickable.
        BotMessageTextView.setOnClickListener(null);
        if (chat.getMessageType()!=null){
            switch (chat.getMessageType()){
                case RecatchScheduled:
                    BotMessageTextView.setOnClickListener(v -> {
                        getDataRecatch(context,caseModel.getCaseId(),chat.getEventId(),isDoctor);
                    });
                    break;
                case CaseClosed:
                    // The doctor check reads the shared helper, not the isDoctor argument. Billing
                    // is offered only when the patient stopped the case.
                    if (DrappSharedClass.getInstance().currentUserIsDoctor(context) &&
                            caseModel.getCaseStatus()== Enums.ConsultCaseStatus.StoppedByPatient){
                        BotMessageTextView.setOnClickListener(v -> {
                            listener.openBillCase();
                        });
                    }
                break;
                case CaseBilled:
                    if (DrappSharedClass.getInstance().currentUserIsDoctor(context)){
                        // For a billed case, a doctor is offered the e-prescription popup while it
                        // is pending. Any other user is offered rating while the rating is
                        // pending.
                        if (caseModel.getePrescriptionStatus() == Enums.EPrescriptionStatus.Pending){
                            BotMessageTextView.setOnClickListener(v -> {
                                listener.showFillEPrescriptionPopup();
                            });
                        }
                    }else {
                        if (caseModel.getRateStatus() == Enums.RateStatus.Pending){
                            BotMessageTextView.setOnClickListener(v -> {
                                listener.showRatePopup();
                            });
                        }
                    }
                break;
            }
        }
    }


    /**
     * Reads cases/{caseId}/events/{EventId} once and shows the popup from the snapshot. Only a
     * success listener is attached, so a failed read shows nothing.
     */
    void getDataRecatch(Context context,String caseId,String EventId,boolean isDoctor){
        FirebaseFirestore.getInstance().collection("cases").document(caseId).collection("events").document(EventId)
                .get().addOnSuccessListener(v -> {
            ScheduleModel schedule = new ScheduleModel(v);
            ShowSchedulePopup(context,schedule,isDoctor);
        });
    }

    void ShowSchedulePopup(Context context, ScheduleModel scheduleModel,boolean isDoctor){

        // The event date is treated as seconds and turned into milliseconds, so a value of 90
        // becomes 90000 ms. The long literal keeps the multiplication in long arithmetic. Both
        // strings use the device's time zone.
        String date = DateFormat.format("dd/MM/yyyy", scheduleModel.getEventDate() * 1000L).toString();
        String time = DateFormat.format("HH:mm", scheduleModel.getEventDate() * 1000L).toString();
        AlertDialog Dialog = new AlertDialog.Builder(context).create();
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View customView = inflater.inflate(R.layout.schedule_recatch_popup,null);
        Dialog.setView(customView);
        // A transparent window background lets the inflated layout's own shape show instead of the
        // default dialog frame.
        Dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        AppCompatTextView DateTv = customView.findViewById(R.id.Schedule_Recatch_Date);
        AppCompatTextView TimeTv =customView.findViewById(R.id.Schedule_Recatch_Time);
        AppCompatTextView HintMessage =customView.findViewById(R.id.recatchHintTextView);
        DrappButton ConfirmButton = customView.findViewById(R.id.PopupConfirm);
        LinearLayoutCompat NoteLL = customView.findViewById(R.id.RecatchNoteLayout);
        AppCompatTextView NoteTV = customView.findViewById(R.id.RecatchNoteTextView);

        DateTv.setText(date);
        TimeTv.setText(time);
        // The note block appears only for a non-empty note. Otherwise it is hidden and its text
        // cleared.
        if (scheduleModel.getNote()!=null && scheduleModel.getNote ().length()>0){
            NoteLL.setVisibility(View.VISIBLE);
            NoteTV.setText(scheduleModel.getNote());
        }else {
            NoteLL.setVisibility(View.GONE);
            NoteTV.setText("");
        }
        // The hint is hidden for both roles.
        if (isDoctor)
            HintMessage.setVisibility(View.GONE);
        else
            HintMessage.setVisibility(View.GONE);

        // Confirm only closes the dialog and changes no data.
        ConfirmButton.setOnClickListener(v -> Dialog.dismiss());

        // Any exception from show, for example when the context's window has already gone away, is
        // printed rather than crashing the app.
        try {
            Dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
