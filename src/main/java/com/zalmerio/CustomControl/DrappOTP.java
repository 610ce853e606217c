package com.zalmerio.CustomControl;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.zalmerio.R;

/**
 * Six one-digit boxes for a verification code (layout otp_layout). Typing a digit moves to the
 * next box, delete in an empty box goes back one, and a pasted or auto-filled code is spread over
 * the boxes. When all six hold a digit, the handler's OnComplete gets the code once.
 */
public class DrappOTP extends LinearLayoutCompat {

    public interface IDrappOtp {
        void OnComplete(String OTP);
    }

    private static final int OTP_LENGTH = 6;

    private final DrappEditText[] otpEditTexts = new DrappEditText[OTP_LENGTH];
    private IDrappOtp iDrappOtp;
    private DrappEditText.EditTextMode otpStatus = DrappEditText.EditTextMode.Empty;
    private String reportedOTP;
    private boolean spreading = false;

    public DrappOTP(Context context) {
        this(context, null);
    }

    public DrappOTP(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View mView = inflater.inflate(R.layout.otp_layout, this);

        otpEditTexts[0] = mView.findViewById(R.id.OtpOneEditText);
        otpEditTexts[1] = mView.findViewById(R.id.OtpTwoEditText);
        otpEditTexts[2] = mView.findViewById(R.id.OtpThreeEditText);
        otpEditTexts[3] = mView.findViewById(R.id.OtpFourEditText);
        otpEditTexts[4] = mView.findViewById(R.id.OtpFiveEditText);
        otpEditTexts[5] = mView.findViewById(R.id.OtpSixEditText);

        for (int i = 0; i < OTP_LENGTH; i++)
            setControlEvent(i);
    }

    private void setControlEvent(int index) {
        DrappEditText editText = otpEditTexts[index];
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.setGravity(Gravity.CENTER);

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (spreading)
                    return;
                if (otpStatus == DrappEditText.EditTextMode.Error)
                    changeOTPStatus(DrappEditText.EditTextMode.Active);

                String text = s.toString();
                if (text.length() > 1) {
                    // A paste, an SMS auto-fill or a digit typed into a full box: the first
                    // character stays here and the rest go into the following boxes.
                    spreading = true;
                    editText.setText(text.substring(0, 1));
                    int next = index + 1;
                    for (int i = 1; i < text.length() && next < OTP_LENGTH; i++, next++)
                        otpEditTexts[next].setText(text.substring(i, i + 1));
                    spreading = false;
                    focusBox(Math.min(next, OTP_LENGTH - 1));
                } else if (text.length() == 1 && index < OTP_LENGTH - 1) {
                    focusBox(index + 1);
                }
                checkComplete();
            }
        });

        editText.setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL
                    && editText.getText().length() == 0 && index > 0) {
                otpEditTexts[index - 1].setText("");
                focusBox(index - 1);
                return true;
            }
            return false;
        });
    }

    private void focusBox(int index) {
        DrappEditText editText = otpEditTexts[index];
        editText.requestFocus();
        editText.setSelection(editText.getText().length());
    }

    /**
     * The same complete code is reported only once, so the repeated text events of one edit don't
     * send it twice; changing any digit allows the next complete code through.
     */
    private void checkComplete() {
        StringBuilder otp = new StringBuilder();
        for (DrappEditText editText : otpEditTexts) {
            if (editText.getText().length() != 1) {
                reportedOTP = null;
                return;
            }
            otp.append(editText.getText().toString());
        }
        String code = otp.toString();
        if (!code.equals(reportedOTP)) {
            reportedOTP = code;
            if (iDrappOtp != null)
                iDrappOtp.OnComplete(code);
        }
    }

    /**
     * InActive also disables the boxes (e.g. while the code is checked); every other mode enables
     * them. After Error, the next edit puts the boxes back to their normal look.
     */
    public void changeOTPStatus(DrappEditText.EditTextMode editTextMode) {
        otpStatus = editTextMode;
        for (DrappEditText editText : otpEditTexts) {
            editText.changeBackground(editTextMode);
            editText.setEnabled(editTextMode != DrappEditText.EditTextMode.InActive);
        }
        if (editTextMode == DrappEditText.EditTextMode.Error)
            reportedOTP = null;
    }

    public void SetEventHandler(IDrappOtp EventHandler) {
        iDrappOtp = EventHandler;
    }
}
