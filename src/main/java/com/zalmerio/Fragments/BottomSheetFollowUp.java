/*
 * Collects a follow-up for one case, either as a number of days or as a specific date and time,
 * together with a billing choice, and keeps the confirm button enabled only while
 * checkIsFollowUpValid accepts the input. Confirm runs saveFollowUp, which fills a FollowUpModel
 * and sends it with SaveFollowUpAsyncTask. When the save responds and a listener is set, the case
 * is updated and a device calendar event is added through addEvent, either directly or after the
 * permission request that FollowUpResultLauncher handles. The sheet then reports to the listener
 * and closes. All these steps share the view fields set in onCreateView and the context, case and
 * listener from the constructor.
 */
package com.zalmerio.Fragments;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;

import com.zalmerio.Asynctasks.SaveFollowUpAsyncTask;
import com.zalmerio.CustomControl.DrappBottomButtons;
import com.zalmerio.CustomControl.DrappBottomButtons.IBottomButton;
import com.zalmerio.CustomControl.DrappDatePicker;
import com.zalmerio.CustomControl.DrappEditText;
import com.zalmerio.Helpers.Enums;
import com.zalmerio.Interfaces.RequesterResult;
import com.zalmerio.Models.CaseModel;
import com.zalmerio.Models.FollowUpModel;
import com.zalmerio.NotificationUtils.FireStoreManager;
import com.zalmerio.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public class BottomSheetFollowUp extends BottomSheetDialogFragment {

    /**
     * mContext serves the permission checks, the calendar content resolver and the async task;
     * caseModel supplies the case id and patient name; listener is told through OnConfirmClick
     * when the sheet finishes.
     */
    public BottomSheetFollowUp(Context mContext, CaseModel caseModel, IBottomButton listener) {
        this.mContext = mContext;
        this.caseModel = caseModel;
        this.listener = listener;
    }

    public BottomSheetFollowUp() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A sheet the system recreates comes back through the empty constructor, without the
        // caller's case and listener, so it closes.
        if (savedInstanceState != null && caseModel == null) {
            dismissAllowingStateLoss();
        }
    }

    LinearLayoutCompat dateTimeLayout, inDaysLayout, followUpLayout;
    AppCompatRadioButton inDaysRadioButton, specificDateRadioButton, discountedRadioButton, fullPriceRadioButton, freeRadioButton;
    DrappEditText followUpEditText;
    DrappDatePicker followUpDatePicker, followUpTimePicker;
    IBottomButton listener;
    Context mContext;
    CaseModel caseModel;
    DrappBottomButtons bottoms;



    /**
     * Registered as a field initializer so the launcher exists before the fragment is created, as
     * the Activity Result API requires. The callback runs whatever the user answered: the event is
     * added only if WRITE_CALENDAR was granted, but the sheet still stops the animation, notifies
     * the listener and closes, because the follow-up itself was already saved.
     */
    ActivityResultLauncher<String[]> FollowUpResultLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new ActivityResultCallback<Map<String, Boolean>>() {
        @Override
        public void onActivityResult(Map<String, Boolean> result) {
            if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED) {
                addEvent();
            }
            bottoms.ConfirmButtonAnimation(false);
            listener.OnConfirmClick();
            dismiss();
        }
    });
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bottom_sheet_follow_up, container, false);
        LinearLayoutCompat CloseLayout = view.findViewById(R.id.CloseLayout);
        fullPriceRadioButton = view.findViewById(R.id.FullPriceRadioButton);
        discountedRadioButton = view.findViewById(R.id.DiscountedRadioButton);
        freeRadioButton = view.findViewById(R.id.FreeRadioButton);

        followUpLayout = view.findViewById(R.id.FollowUpLayout);
        inDaysRadioButton = view.findViewById(R.id.InDaysRadioButton);
        specificDateRadioButton = view.findViewById(R.id.SpecificRadioButton);
        inDaysLayout = view.findViewById(R.id.inDaysLayout);
        dateTimeLayout = view.findViewById(R.id.DateTimeLayout);

        followUpEditText = view.findViewById(R.id.FollowUpEditText);
        followUpDatePicker = view.findViewById(R.id.FollowUpDatePicker);
        followUpTimePicker = view.findViewById(R.id.FollowUpTimePicker);
        bottoms = view.findViewById(R.id.bottoms);
        // Stays disabled until checkIsFollowUpValid sees a complete choice.
        bottoms.setConfirmEnabled(false);

        // Switching mode clears the days field and both pickers, so values entered in the other
        // mode are not carried over.
        inDaysRadioButton.setOnClickListener(v -> {
            if (inDaysRadioButton.isChecked()) {
                followUpLayout.setVisibility(View.VISIBLE);
                inDaysLayout.setVisibility(View.VISIBLE);
                dateTimeLayout.setVisibility(View.GONE);
                followUpEditText.setText("");
                followUpDatePicker.clearText();
                followUpTimePicker.clearText();
            }

            checkIsFollowUpValid();
        });
        specificDateRadioButton.setOnClickListener(v -> {
            if (specificDateRadioButton.isChecked()) {
                followUpLayout.setVisibility(View.VISIBLE);
                inDaysLayout.setVisibility(View.GONE);
                dateTimeLayout.setVisibility(View.VISIBLE);
                followUpEditText.setText("");
                followUpDatePicker.clearText();
                followUpTimePicker.clearText();
            }
            checkIsFollowUpValid();
        });
        // Revalidates on every edit, so deleting the last digit disables confirm again in days
        // mode.
        followUpEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                checkIsFollowUpValid();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        freeRadioButton.setOnClickListener(v -> {
            checkIsFollowUpValid();
        });
        discountedRadioButton.setOnClickListener(v -> {
            checkIsFollowUpValid();
        });
        fullPriceRadioButton.setOnClickListener(v -> {
            checkIsFollowUpValid();
        });

        // Cancel also ends with the listener's OnConfirmClick, the same call that follows a save,
        // and does nothing at all when no listener was given.
        bottoms.setEventHandler(new IBottomButton() {
            @Override
            public void OnConfirmClick() {
                saveFollowUp();
            }

            @Override
            public void OnCancelClick() {
                if (listener != null) {
                    dismiss();
                    listener.OnConfirmClick();
                }
            }
        });

        CloseLayout.setOnClickListener(v -> {
            dismiss();
        });
        return view;
    }

    /**
     * Writes a five-minute event, 08:55 to 09:00 local time, into the calendar picked by
     * getCalendarId. Both callers run it only after the save has responded. Any failure here is
     * logged and swallowed, so the finishing steps that follow still run.
     */
    void addEvent() {
        try {
            long startMillis;
            long endMillis;
            if (inDaysRadioButton.isChecked()) {
                Calendar beginTime = Calendar.getInstance();
                // An empty or non-numeric days field makes parseInt throw, which lands in the
                // catch below, and no event is written.
                int days = Integer.parseInt(followUpEditText.getText().toString());
                beginTime.add(Calendar.DATE, days);
                // Example: with 3 entered, a run at any hour today gives an event three days from
                // now, from 08:55 to 09:00. Seconds and milliseconds keep the values from the
                // moment getInstance was called, because only hour and minute are set.
                beginTime.set(Calendar.HOUR_OF_DAY, 8);
                beginTime.set(Calendar.MINUTE, 55);

                startMillis = beginTime.getTimeInMillis();

                Calendar endTime = Calendar.getInstance();
                endTime.add(Calendar.DATE, Integer.parseInt(followUpEditText.getText().toString()));
                endTime.set(Calendar.HOUR_OF_DAY, 9);
                endTime.set(Calendar.MINUTE, 0);
                endMillis = endTime.getTimeInMillis();
            } else {
                Calendar beginTime = Calendar.getInstance();
                beginTime.set(followUpDatePicker.getYear(), followUpDatePicker.getMonth(), followUpDatePicker.getDay(), followUpTimePicker.getHour(), followUpTimePicker.getMinute());

                // This overwrites the picked time, so in specific-date mode only the picked day
                // reaches the event, again at 08:55 to 09:00.
                beginTime.set(Calendar.HOUR_OF_DAY, 8);
                beginTime.set(Calendar.MINUTE, 55);
                startMillis = beginTime.getTimeInMillis();

                Calendar endTime = Calendar.getInstance();
                endTime.set(followUpDatePicker.getYear(), followUpDatePicker.getMonth(), followUpDatePicker.getDay(), followUpTimePicker.getHour(), followUpTimePicker.getMinute());
                endTime.set(Calendar.HOUR_OF_DAY, 9);
                endTime.set(Calendar.MINUTE, 0);
                endMillis = endTime.getTimeInMillis();
            }

            ContentResolver cr = mContext.getContentResolver();
            ContentValues values = new ContentValues();
            values.put(CalendarContract.Events.DTSTART, startMillis);
            values.put(CalendarContract.Events.DTEND, endMillis);
            values.put(CalendarContract.Events.TITLE, "Drapp Follow-Up");
            values.put(CalendarContract.Events.DESCRIPTION, "A follow up wzas scheduled with patient " + caseModel.getPatientName());
            // getCalendarId gives -1 when no visible calendar other than "my calendar" exists.
            values.put(CalendarContract.Events.CALENDAR_ID, getCalendarId());
            // The calendar provider requires a time zone when inserting an event.
            values.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());

            Uri uri = cr.insert(CalendarContract.Events.CONTENT_URI, values);
            long eventID = 0;
            if (uri != null) eventID = Long.parseLong(uri.getLastPathSegment());

        } catch (Exception ex) {
            // Catches every failure in building or inserting the event, such as a parse error or a
            // provider SecurityException, and only logs it with the doctorDocuments tag.
            FireStoreManager.getInstance().logEvents(mContext, false, "Failed add to calender " + ex.getMessage(), Enums.FireStoreLogTag.doctorDocuments);
        }
    }

    // Returns the id of the first visible calendar not named "my calendar", or -1.
    private long getCalendarId() {
        String[] projection = new String[]{
                CalendarContract.Calendars._ID,
                CalendarContract.Calendars.CALENDAR_DISPLAY_NAME
        };
        Cursor calendarCursor = mContext.getContentResolver().
                query(CalendarContract.Calendars.CONTENT_URI,
                        projection,
                        CalendarContract.Calendars.VISIBLE + " = 1",
                        null,
                        null);
        // The finally block closes the cursor on every path, including the -1 return when the
        // query finds no rows.
        try {
        if (calendarCursor != null && calendarCursor.moveToFirst()) {
            String calName;
            long calID;

            // Column indexes follow the projection order: index 1 is the display name, index 0 the
            // id.
            int nameCol = calendarCursor.getColumnIndex(projection[1]);
            int idCol = calendarCursor.getColumnIndex(projection[0]);

            long result = -1;
            do {
                calName = calendarCursor.getString(nameCol);
                calID = calendarCursor.getLong(idCol);
                // Names are compared lowercased, so "My Calendar" is skipped too. The first row
                // not skipped wins and ends the loop; if every row is skipped, result stays -1.
                if (calName.toLowerCase().equals("my calendar")) continue;
                result = calID;
                break;
            }
            while (calendarCursor.moveToNext());
            calendarCursor.close();
            return result;
        }
        return -1;
        } finally {
            if (calendarCursor != null) calendarCursor.close();
        }
    }


    /**
     * Starts the confirm animation, builds the model from the current inputs and saves it
     * asynchronously; the RequesterResult callbacks below handle the outcome.
     */
    void saveFollowUp() {
        bottoms.ConfirmButtonAnimation(true);
        FollowUpModel followUpModel = new FollowUpModel();
        followUpModel.setCaseId(caseModel.getCaseId());
        // With neither mode radio checked, which checkIsFollowUpValid allows, the else branch runs
        // and the follow-up is saved as SpecificDate.
        if (inDaysRadioButton.isChecked()) {
            followUpModel.setFollowUpType(Enums.FollowUpType.InDays.getValue());
            // An empty days field leaves followUpDays unset instead of failing the parse.
            if (!followUpEditText.getText().toString().isEmpty()) {
                int followUpDays = Integer.parseInt(followUpEditText.getText().toString());
                followUpModel.setFollowUpDays(followUpDays);
            }
        } else {
            followUpModel.setFollowUpType(Enums.FollowUpType.SpecificDate.getValue());

            Calendar followUpCalendar = Calendar.getInstance();
            followUpCalendar.set(followUpDatePicker.getYear(), followUpDatePicker.getMonth(), followUpDatePicker.getDay(), followUpTimePicker.getHour(), followUpTimePicker.getMinute());
            // The picked local time is formatted in UTC with a 24-hour hour plus an AM/PM marker,
            // so on a device at UTC+2 a pick of 14:30 is sent ending "12:30 PM" and 08:00 ending
            // "06:00 AM".
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm a", Locale.ENGLISH);
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));

            followUpModel.setFollowUpDate(sdf.format(followUpCalendar.getTimeInMillis()));

        }
        // The billing type is stored as the enum's ordinal, while the follow-up type uses
        // getValue, so reordering FollowUpBillType changes the stored numbers. With no billing
        // radio checked, the model keeps its default billing type.
        if (fullPriceRadioButton.isChecked()) {
            followUpModel.setFollowUpBillingType(Enums.FollowUpBillType.FullPrice.ordinal());
        }
        if (discountedRadioButton.isChecked()) {
            followUpModel.setFollowUpBillingType(Enums.FollowUpBillType.Discounted.ordinal());
        }
        if (freeRadioButton.isChecked()) {
            followUpModel.setFollowUpBillingType(Enums.FollowUpBillType.NoCharge.ordinal());
        }


        SaveFollowUpAsyncTask saveFollowUpAsyncTask = new SaveFollowUpAsyncTask(mContext, followUpModel, new RequesterResult() {
            @Override
            public void onResponse(Object result) {
                // Without a listener nothing below runs: no case update, no calendar event and no
                // dismiss.
                if (listener != null) {
                    caseModel.updateFollowUp();
                    String[] PERMISSIONS = {
                            android.Manifest.permission.READ_CALENDAR,
                            android.Manifest.permission.WRITE_CALENDAR
                    };
                    // Only WRITE_CALENDAR is checked, though both permissions are requested. When
                    // it is missing, finishing moves to the FollowUpResultLauncher callback;
                    // otherwise the event is added and the sheet finishes here, in the same order.
                    if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
                        FollowUpResultLauncher.launch(PERMISSIONS);
                    } else {
                        addEvent();
                        bottoms.ConfirmButtonAnimation(false);
                        listener.OnConfirmClick();
                        dismiss();
                    }
                }
            }

            @Override
            public void onError(HashMap<String, Object> errorMap) {
                // On error only the animation stops; the sheet stays open with its inputs, so the
                // user can confirm again.
                bottoms.ConfirmButtonAnimation(false);
            }

            @Override
            public void onCancelled() {

            }
        });
        saveFollowUpAsyncTask.execute((Void) null);
    }

    /**
     * With neither mode radio checked, confirm is enabled whatever the billing choice. Once a mode
     * is chosen, a billing radio is required, and days mode also needs a non-empty days field,
     * while date mode does not check the pickers.
     */
    void checkIsFollowUpValid() {
        if (inDaysRadioButton.isChecked() || specificDateRadioButton.isChecked()) {
            if (fullPriceRadioButton.isChecked() || discountedRadioButton.isChecked() || freeRadioButton.isChecked()) {
                if (inDaysRadioButton.isChecked()) {
                    if (followUpEditText.length() > 0) {
                        bottoms.setConfirmEnabled(true);
                    } else {
                        bottoms.setConfirmEnabled(false);
                    }
                } else {
                    bottoms.setConfirmEnabled(true);
                }

            } else {
                bottoms.setConfirmEnabled(false);
            }
        } else {
            bottoms.setConfirmEnabled(true);
        }
    }
}
