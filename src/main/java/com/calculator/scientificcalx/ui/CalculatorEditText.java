package com.calculator.scientificcalx.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/** A line of the calculator's display; the keypad types into it, not the soft keyboard. */
public class CalculatorEditText extends AppCompatEditText {
    public CalculatorEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setShowSoftInputOnFocus(false);
    }
}
