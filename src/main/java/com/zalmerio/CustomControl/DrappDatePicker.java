/*
 * Wraps an edit text and an icon into a field that opens either a date dialog or a time dialog,
 * and keeps the chosen value in five integer fields. The attribute-set constructor reads the hint,
 * picker type and min-date flag, seeds those fields with the current moment, and wires both the
 * icon and the text to openDateAndTime. A chosen value is written back to the fields and shown
 * formatted in the text. The getters rebuild a Calendar from the same fields. Type "1" selects the
 * date dialog; any other value, or none, selects the time dialog.
 */
package com.zalmerio.CustomControl;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.zalmerio.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DrappDatePicker  extends  LinearLayoutCompat
{

    Context mContext;

    private View mView;

    LayoutInflater inflater;

    AppCompatImageView datePickerImageView;

    public AppCompatEditText datePickerEditText;

    String datePickerType;

    String datePickerHint;

    RelativeLayout datePickerEventRelativeLayout;

    /**
     * These are the Calendar-style parts of the current selection. Month is zero-based as in
     * Calendar.MONTH, so 0 is January, and getDate treats zero in Day or Year as nothing chosen.
     */
    int Day = 0, Month = 0, Year = 0, Hour = 0, Minute = 0;

    /**
     * When true, the date dialog only allows days from now up to seven days ahead.
     */
    boolean withMinDate = false;
    /**
     * This constructor only inflates the layout and finds the child views. It reads no attributes,
     * leaves the date fields at zero and attaches no click listeners.
     */
    public DrappDatePicker(Context context)
    {
        super(context);

        mContext = context;

        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        mView = inflater.inflate(R.layout.drapp_date_picker, this);

        datePickerImageView = mView.findViewById(R.id.DatePickerImageView);

        datePickerEditText = mView.findViewById(R.id.DatePickerEditText);

        datePickerEventRelativeLayout = mView.findViewById(R.id.DatePickerEventRelativeLayout);

    }

    public DrappDatePicker(Context context, AttributeSet attributeSet)
    {
        super(context, attributeSet);

        mContext = context;

        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        mView = inflater.inflate(R.layout.drapp_date_picker, this);

        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.DrappDatePicker);

        // styleable indices: 0 = hint, 1 = type, 2 = with min date
        datePickerType = typedArray.getString(1);
        datePickerHint = typedArray.getString(0);
        withMinDate = typedArray.getBoolean(2, false);
        typedArray.recycle();

        // Each part comes from its own Calendar instance, so the dialogs first open on the current
        // date and time.
        Year =  Calendar.getInstance().get(Calendar.YEAR);
        Month =  Calendar.getInstance().get(Calendar.MONTH);
        Day =  Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        Hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        Minute = Calendar.getInstance().get(Calendar.MINUTE);

        datePickerImageView = mView.findViewById(R.id.DatePickerImageView);

        datePickerEditText = mView.findViewById(R.id.DatePickerEditText);

        datePickerEventRelativeLayout = mView.findViewById(R.id.DatePickerEventRelativeLayout);


        // The hint is applied only when the attribute is present and non-empty; otherwise the
        // layout's own hint stays.
        if (datePickerHint != null)
            if (datePickerHint.length() > 0)
                datePickerEditText.setHint(datePickerHint);

        if (datePickerType != null)
        {
            // The icon follows the same rule as openDateAndTime: "1" shows the calendar icon, and
            // everything else, including a missing type, shows the clock.
            if (datePickerType.equals("1")) {
                datePickerImageView.setImageDrawable(mContext.getDrawable(R.drawable.ic_calendar));
            } else
                datePickerImageView.setImageDrawable(mContext.getDrawable(R.drawable.ic_time));


        }
        else
            datePickerImageView.setImageDrawable(mContext.getDrawable(R.drawable.ic_time));


        datePickerImageView.setOnClickListener(view -> openDateAndTime());

        datePickerEditText.setOnClickListener(view -> openDateAndTime());

    }

    /**
     * This clears only the visible text. The stored fields keep their values, so getDate still
     * returns the last choice.
     */
    public void clearText()
    {
        datePickerEditText.setText("");
    }
    void openDateAndTime() {
        if (datePickerType != null && datePickerType.equals("1"))
        {
            // Stores the picked day, month and year. cal.set keeps the hour, minute and seconds of
            // the current moment, which the "MMM d, yyyy" pattern does not show.
            DatePickerDialog.OnDateSetListener d =  (view, year, month, dayOfMonth) ->
            {
                Day = dayOfMonth;

                Month = month;

                Year = year;

                Calendar cal = Calendar.getInstance();
                cal.set(Year, Month, Day);

                datePickerEditText.setText(DateFormat.format("MMM d, yyyy", cal));
            };
            // date Picker Dialog
            DatePickerDialog datePickerDialog = new DatePickerDialog(mContext, d,
                                        Year, Month,
                                        Day);

            // futureDate is now plus seven days. The minimum is the current instant, so today
            // stays selectable.
            if (withMinDate) {

                Calendar futureDate = Calendar.getInstance();
                futureDate.add(Calendar.DAY_OF_MONTH, 7);


                datePickerDialog.getDatePicker().setMinDate(Calendar.getInstance().getTimeInMillis());
                datePickerDialog.getDatePicker().setMaxDate(futureDate.getTimeInMillis());
            }

              datePickerDialog.show();
        }
        else
        {

            // Keeps the stored Year, Month and Day and replaces only the hour and minute. The text
            // uses a 12-hour clock with an AM/PM marker, so 14:05 becomes "02:05 PM".
            TimePickerDialog.OnTimeSetListener t =  (view, hourOfDay, minute) -> {
                Hour = hourOfDay;

                Minute = minute;

                Calendar cal = Calendar.getInstance();
                cal.set(Year, Month, Day, Hour, Minute);

                datePickerEditText.setText(DateFormat.format("hh:mm aa", cal));
            };
            // The false argument opens the dialog in 12-hour mode, matching the displayed format.
            new TimePickerDialog(mContext, t, Hour, Minute,
                    false).show();
        }

    }

    /**
     * Returns "" until both a day and a year are nonzero. Locale.ENGLISH keeps the digits and
     * pattern stable whatever the device locale; for example, Month 0 and Day 9 give "01" and "09"
     * in the month and day parts.
     */
    public String getDate() {
        if (Day > 0 && Year > 0) {
            Calendar cal = Calendar.getInstance();
            cal.set(Year, Month, Day, Hour, Minute);
            String myFormat = "yyyy-MM-dd";
            SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.ENGLISH);
            return sdf.format(cal.getTimeInMillis());
        } else
            return "";
    }

    /**
     * Uses the same guard as getDate. The pattern is interpreted by Android's DateFormat in the
     * default locale, so callers must use its pattern letters.
     */
    public String getDate(String format) {
        if (Day > 0 && Year > 0) {
            Calendar cal = Calendar.getInstance();
            cal.set(Year, Month, Day, Hour, Minute);
            return (String) DateFormat.format(format, cal);
        } else
            return "";
    }

    /**
     * Date.getYear counts years since 1900, which is why 1900 is added. Date.getMonth is already
     * zero-based like Calendar. The text uses the date-only format.
     */
    public void setDate(Date date) {
        this.Day = date.getDate();
        this.Month = date.getMonth();
        this.Year = date.getYear() + 1900;
        this.Hour = date.getHours();
        this.Minute = date.getMinutes();

        Calendar cal = Calendar.getInstance();
        cal.set(Year, Month, Day, Hour, Minute);

        datePickerEditText.setText(DateFormat.format("MMM d, yyyy", cal));
    }

    /**
     * Fills the same fields as setDate but displays only the time, for the time-picker mode.
     */
    public void setDateTime(Date date) {
        this.Day = date.getDate();
        this.Month = date.getMonth();
        this.Year = date.getYear() + 1900;
        this.Hour = date.getHours();
        this.Minute = date.getMinutes();

        Calendar cal = Calendar.getInstance();
        cal.set(Year, Month, Day, Hour, Minute);

        datePickerEditText.setText(DateFormat.format("hh:mm aa", cal));
    }


    /**
     * Seconds and milliseconds come from the current moment because set does not clear them.
     * getEpochSecond then drops the milliseconds.
     */
    public long getDateInEpochSecond() {

        Calendar cal = Calendar.getInstance();
        cal.set(Year, Month, Day, Hour, Minute);

        return cal.toInstant().getEpochSecond();
    }
    public int getYear() {
        return Year;
    }

    public int getMonth() {
        return Month;
    }

    public int getDay() {
        return Day;
    }

    public int getHour() {
        return Hour;
    }

    public int getMinute() {
        return Minute;
    }

    /**
     * Returns the displayed formatted text, not the stored fields, exactly as getText does.
     */
    public String getDateString()
    {
        return datePickerEditText.getText().toString();
    }

    public String getText()
    {
        return datePickerEditText.getText().toString();
    }
}
