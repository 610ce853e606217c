/*
 * Lets a doctor pick a date and time for a follow-up on a patient's case, then records it four
 * ways: a device calendar event, a Firestore document under the case, a local notification due at
 * that moment, and an analytics event. The caller supplies the context, case id, patient name and
 * a TypeSchedule, which changes only the title and hint texts. Confirming checks the
 * write-calendar permission first; if it is missing, the launcher asks for it and its callback
 * either continues into addEvent or closes the sheet. addEvent inserts the calendar event before
 * the Firestore write, so the stored entry carries the calendar row id.
 */
package com.zalmerio.Fragments;

import android.Manifest;
import android.app.Dialog;
import android.app.Notification;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;

import com.zalmerio.CustomControl.DrappBottomButtons;
import com.zalmerio.CustomControl.DrappDatePicker;
import com.zalmerio.Helpers.DrappEvents;
import com.zalmerio.Helpers.DrappEventsTracker;
import com.zalmerio.Helpers.Enums;
import com.zalmerio.Models.ScheduleModel;
import com.zalmerio.NotificationUtils.LocalNotificationManager;
import com.zalmerio.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.UUID;

public class BottomSheetScheduleRecatch extends BottomSheetDialogFragment {
    Context mContext;
    View view;
    /**
     * Chooses the title and hint texts only; the saved entry does not depend on it.
     */
    TypeSchedule typeSchedule;
    /**
     * caseId names the Firestore document the entry goes under and travels in the notification
     * data; patientName goes into the notification text and the tracked event.
     */
    String caseId, patientName;

    LinearLayoutCompat closeLayout;
    AppCompatTextView scheduleTitleTextView;
    AppCompatTextView recatchDateNoteText;
    AppCompatEditText eventNoteTextView;
    AppCompatTextView eventHintTextView;
    DrappDatePicker eventDatePicker,eventTimeDatePicker;
    DrappBottomButtons eventBottomButtons;

    BottomSheetBehavior bottomSheetBehavior;
    BottomSheetDialog dialog;
    /**
     * Obtained when the fragment object is built, including on the empty-constructor path.
     */
    FirebaseFirestore db = FirebaseFirestore.getInstance();

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The parent of the inflated view is the sheet container that carries the behaviour;
        // expanding it shows the whole form at once instead of the collapsed peek height.
        bottomSheetBehavior= BottomSheetBehavior.from((View) view.getParent());
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        // Keeps the created dialog in a field; the cast holds because BottomSheetDialogFragment
        // creates a BottomSheetDialog.
        dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        return dialog;
    }


    public BottomSheetScheduleRecatch(Context mContext,
                                      String caseId,
                                      String patientName,
                                      TypeSchedule typeSchedule){
        this.mContext = mContext;
        this.typeSchedule = typeSchedule;
        this.caseId = caseId;
        this.patientName = patientName;
    }

    public BottomSheetScheduleRecatch() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A sheet the system recreates comes back through the empty constructor, without the
        // caller's case, so it closes.
        if (savedInstanceState != null && caseId == null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_bottom_sheet_schedule_recatch, container, false);
        initializeControls();
        return view;
    }

    void initializeControls(){
        closeLayout = view.findViewById(R.id.CloseLayout);
        scheduleTitleTextView = view.findViewById(R.id.ScheduleTitleTextView);
        recatchDateNoteText = view.findViewById(R.id.RecatchDateNoteText);
        eventNoteTextView = view.findViewById(R.id.EventNoteTextView);
        eventHintTextView = view.findViewById(R.id.EventHintTextView);
        eventDatePicker = view.findViewById(R.id.EventDatePicker);
        eventTimeDatePicker = view.findViewById(R.id.EventTimeDatePicker);
        eventBottomButtons = view.findViewById(R.id.EventBottomButtons);

        // Schedule hides the recatch note. Any other value, which is Recatch, shows the note and
        // hides the hint, whose text is still set.
        if (typeSchedule == TypeSchedule.Schedule) {
            scheduleTitleTextView.setText(R.string.schedule);
            recatchDateNoteText.setVisibility(View.GONE);
            eventHintTextView.setText(R.string.schedule_hint_title);
        } else {
            scheduleTitleTextView.setText(R.string.scheduleRecatch);
            recatchDateNoteText.setVisibility(View.VISIBLE);
            eventHintTextView.setText(R.string.recatch_hint_title);
            eventHintTextView.setVisibility(View.GONE);
        }

        initializeEvent();
    }

    void initializeEvent(){
        closeLayout.setOnClickListener(view -> dismiss());
        eventBottomButtons.setEventHandler(new DrappBottomButtons.IBottomButton() {
            @Override
            public void OnConfirmClick() {
                // The calendar insert needs WRITE_CALENDAR at run time, so without it the request
                // goes out and addEvent is left to the launcher callback.
                if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_CALENDAR)
                        != PackageManager.PERMISSION_GRANTED) {
                    activityResultLauncher.launch(new String[]{ Manifest.permission.WRITE_CALENDAR});
                } else {
                    addEvent();
                }

            }

            @Override
            public void OnCancelClick() {
                dismiss();
            }
        });
    }

    void addEvent(){
        // Both pickers must hold a non-empty string; otherwise the tap does nothing and the sheet
        // stays open.
        if (eventDatePicker.getDateString().length()>0 && eventTimeDatePicker.getDateString().length()>0) {
                ScheduleModel scheduleModel = new ScheduleModel();
                Calendar calendar = Calendar.getInstance();
                // Calendar.set leaves seconds and milliseconds at their current values, so the
                // moment carries the seconds from when the button was tapped.
                calendar.set(eventDatePicker.getYear(), eventDatePicker.getMonth(), eventDatePicker.getDay(), eventTimeDatePicker.getHour(), eventTimeDatePicker.getMinute());
                // Stored in whole seconds, truncated: 90,500 ms would become 90.
                scheduleModel.setEventDate(calendar.getTimeInMillis()/1000);
                // Runs before the Firestore write so its row id can be stored; when the insert
                // fails the id is the empty string.
                String eventId = addEventToCalender();
                scheduleModel.setCalenderEventId(eventId);
                scheduleModel.setNote(eventNoteTextView.getText().toString());
                // Every entry saved here is typed Recatch, whichever TypeSchedule the sheet was
                // built with.
                scheduleModel.setEventType(ScheduleModel.ScheduleType.Recatch);

                sendRecatchToFirestore(scheduleModel);

                Calendar now = Calendar.getInstance();
                // Milliseconds from now until the picked moment: a time 30 minutes ahead gives
                // 1,800,000, and a moment already past gives a negative value.
                long delay = calendar.getTimeInMillis() - now.getTimeInMillis();

                Notification notification = LocalNotificationManager.getInstance().getNotification(
                        mContext,
                        getString(R.string.recatch) ,
                        getString(R.string.time_for_your_recatch_with_patient)+" "+patientName);
                // The notification data carries the case id and the numeric Recatch notification
                // type, both as strings.
                HashMap<String,String> data = new HashMap<>();
                data.put("caseId",caseId);
                data.put("notificationType",String.valueOf(Enums.NotificationType.Recatch.getValue()));
                LocalNotificationManager.getInstance().scheduleNotification(mContext, notification, delay,data);

                HashMap<String,String> eventTags = new HashMap<>();
                // Records when the follow-up was set, not the picked date.
                eventTags.put("Event Date",String.valueOf(new Date()));
                eventTags.put("Patient Name",patientName);

                DrappEventsTracker
                        .getInstance()
                        .trackEvent(mContext, DrappEvents.DoctorScheduleFollowUp,eventTags);

                // Closes once all four records have been started; the Firestore write may still be
                // pending.
                dismiss();
        }
    }

    /**
     * Inserts a device calendar event and returns its row id as a string. With no calendar to
     * write to, or if any step throws, the result is "", for example on a null insert Uri or with
     * no attached activity.
     */
    String addEventToCalender(){
        String eventId = "";

        try {
            Calendar startTime = Calendar.getInstance();
            startTime.set(eventDatePicker.getYear(), eventDatePicker.getMonth(), eventDatePicker.getDay(), eventTimeDatePicker.getHour(), eventTimeDatePicker.getMinute());
            // The calendar event starts five minutes before the picked time.
            startTime.add(Calendar.MINUTE, -5);
            long startMillis = startTime.getTimeInMillis();

            Calendar endTime = Calendar.getInstance();
            endTime.add(Calendar.MINUTE, -5);
            endTime.set(eventDatePicker.getYear(), eventDatePicker.getMonth(), eventDatePicker.getDay(), eventTimeDatePicker.getHour(), eventTimeDatePicker.getMinute());
            endTime.add(Calendar.MINUTE, -5);
            long endMillis = endTime.getTimeInMillis();

            // getActivity() returns null once the fragment is detached; the resulting exception is
            // caught below and the id stays empty.
            ContentResolver calendarResolver = getActivity().getContentResolver();
            ContentValues calendarValues = new ContentValues();

            calendarValues.put(CalendarContract.Events.DTSTART, startMillis);
            calendarValues.put(CalendarContract.Events.DTEND, endMillis);
            calendarValues.put(CalendarContract.Events.TITLE, "Drapp Event");
            calendarValues.put(CalendarContract.Events.DESCRIPTION, "Desc");
            // The event goes to the device's own calendar: the primary one first, else the first
            // visible calendar it may write to. With none, nothing is inserted and eventId stays
            // empty.
            Cursor calendarCursor = calendarResolver.query(CalendarContract.Calendars.CONTENT_URI,
                    new String[]{CalendarContract.Calendars._ID},
                    CalendarContract.Calendars.VISIBLE + " = ? AND " + CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL + " >= ?",
                    new String[]{"1", String.valueOf(CalendarContract.Calendars.CAL_ACCESS_CONTRIBUTOR)},
                    CalendarContract.Calendars.IS_PRIMARY + " DESC");
            // -1 marks that no calendar matched the query.
            long calendarId = -1;
            if (calendarCursor != null) {
                if (calendarCursor.moveToFirst()) calendarId = calendarCursor.getLong(0);
                calendarCursor.close();
            }
            if (calendarId == -1) return eventId;
            calendarValues.put(CalendarContract.Events.CALENDAR_ID, calendarId);
            // The event's time zone is fixed to America/Los_Angeles rather than taken from the
            // device.
            calendarValues.put(CalendarContract.Events.EVENT_TIMEZONE, "America/Los_Angeles");

            Uri uri = calendarResolver.insert(CalendarContract.Events.CONTENT_URI, calendarValues);
            // The inserted row's id is the last segment of the returned Uri. A null Uri or a
            // non-numeric segment throws, which is caught and leaves the id empty.
            eventId = String.valueOf(Long.parseLong(uri.getLastPathSegment()));

        }catch (Exception ex){
            ex.printStackTrace();
        }
        return eventId;
    }

    /**
     * Writes the entry to cases/{caseId}/events/{id}, using a fresh random UUID as both the
     * document id and the id passed to getRepresentation. set replaces any document at that path,
     * and the success listener does nothing.
     */
    public void sendRecatchToFirestore(ScheduleModel scheduleModel){
        String id = UUID.randomUUID().toString();
        HashMap<String, Object> recatchMap = scheduleModel.getRepresentation(id);

        db.collection("cases").document(caseId)
                .collection("events")
                .document(id)
                .set(recatchMap)
                .addOnSuccessListener(unused -> {

                });
    }

    /**
     * Registered as a field initializer so registration happens while the fragment is being
     * created, which registerForActivityResult requires. The callback ignores the result map and
     * checks the permission again: if granted it continues to addEvent, if refused it closes the
     * sheet.
     */
    ActivityResultLauncher<String[]> activityResultLauncher =
            registerForActivityResult(new ActivityResultContracts
                            .RequestMultiplePermissions(), result -> {
                        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_CALENDAR)
                                == PackageManager.PERMISSION_GRANTED) {
                            addEvent();
                        }else {
                            dismiss();
                        }
                    });
    /**
     * Picks the sheet's title and hint texts, as applied in initializeControls.
     */
    public enum TypeSchedule{
        Schedule,
        Recatch
    }
}
