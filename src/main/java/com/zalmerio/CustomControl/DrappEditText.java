/*
 * Single-line text field that, when built from XML, applies fixed padding, text size and hint
 * colour. It also rewrites typed digits from two non-ASCII digit ranges into ASCII digits as the
 * text changes. changeBackground records the current EditTextMode and switches between an error
 * drawable and a normal one.
 */
package com.zalmerio.CustomControl;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.zalmerio.R;

public class DrappEditText extends AppCompatEditText
{
    public enum EditTextMode
    {
        Filled,
        Empty,
        Active,
        InActive,
        Error
    }

    /**
     * Holds the last mode passed to changeBackground. It starts as Empty and is applied once by
     * the XML constructor.
     */
    EditTextMode EditTextStatus = EditTextMode.Empty;

    /**
     * This constructor gets none of the styling or digit conversion; only the attribute-set
     * constructor sets those up.
     */
    public DrappEditText(Context context)
    {
        super(context);
    }

    public DrappEditText(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        int padding_in_dp = 10;

        final float scale = getResources().getDisplayMetrics().density;

        // Converts 10dp to pixels, rounding to the nearest pixel. At density 2.75, 27.5 + 0.5
        // truncates to 28.
        int padding_in_px = (int) (padding_in_dp * scale + 0.5f);

        this.setPaddingRelative(padding_in_px, 0, padding_in_px, 0);

        setMaxLines(1);

        setLines(1);

        this.setSingleLine(true);

        // Sentence capitalisation is added only for a plain text input type. Number, email and
        // other types set in XML stay unchanged.
        if (getInputType() == InputType.TYPE_CLASS_TEXT)
        {
            setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        }

        this.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);

        this.setHintTextColor(getResources().getColor(R.color.Gray_Three));

        changeBackground(EditTextStatus);

        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                String str = arabicToDecimal(s.toString());

                if( !str.equals( s.toString() ) )
                {
                    // setText fires this listener again, but the converted text then equals
                    // itself, so the recursion stops after one extra pass. The cursor is moved to
                    // the end because setText resets it.
                    setText(str);

                    setSelection(getText().length());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {


            }
        });
    }


    private static final String arabic = "\u06f0\u06f1\u06f2\u06f3\u06f4\u06f5\u06f6\u06f7\u06f8\u06f9" ;

    // Converts Arabic-Indic and Extended Arabic-Indic digits to ASCII digits
    private static String arabicToDecimal(String ar) {

        // Each character in either of two ten-code-point ranges is shifted down by a fixed offset
        // that keeps its position in the range. Both ranges start at the same output character,
        // and all other characters are copied unchanged, so the length stays the same.
        char[] chars = new char[ar.length()];

        for(int i=0; i < ar.length(); i++)
        {
            chars[i] = ar.charAt( i );

            if ( chars[i] >= 1632 && chars[i] <= 1641 )
            {
                chars[i] -= 1584;
            }
            else if (chars[i] >= 1776 && chars[i] <= 1785)
            {
                chars[i] -= 1728;
            }
        }
        return new String(chars);
    }

    public DrappEditText(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Every mode other than Error uses the same normal drawable, but the mode itself is still
     * stored.
     */
    public void changeBackground(EditTextMode editTextMode)
    {
        EditTextStatus = editTextMode;

        if (editTextMode == EditTextMode.Error)
            setBackground(ContextCompat.getDrawable(this.getContext(), R.drawable.edittext_error));
        else
            setBackground(ContextCompat.getDrawable(this.getContext(), R.drawable.edittext_status));
    }

    public void setPaddingEnd(int PaddingDP)
    {

        int padding_in_dp = 10;

        final float scale = getResources().getDisplayMetrics().density;

        int padding_in_px = (int) (padding_in_dp * scale + 0.5f);

        // Start padding stays at 10dp, and only the end padding takes the given dp value,
        // converted the same way.
        int padding_in_px_2 = (int) (PaddingDP * scale + 0.5f);

        this.setPaddingRelative(padding_in_px, 0, padding_in_px_2, 0);
    }

}
