/*
 * Wraps the calculator's display line. Its first child must be a TextView, because the text is
 * read and written through it.
 */
package com.calculator.scientificcalx.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The calculator's display: its first child is the edit text that holds the expression or the result. */
public class CalculatorDisplay extends LinearLayout {
    public enum Transition { UP }

    /**
     * The most digits the display offers for a result.
     */
    private static final int MAX_DIGITS = 12;
    private CalculatorLogic logic;

    public CalculatorDisplay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLogic(CalculatorLogic logic) {
        this.logic = logic;
    }

    /**
     * Casts the first child, so any other first child throws ClassCastException.
     */
    public TextView getEditText() {
        return (TextView) getChildAt(0);
    }

    public CharSequence getText() {
        return getEditText().getText();
    }

    public void show(String text, Transition transition) {
        getEditText().setText(text);
    }

    public int getMaxDigits() {
        return MAX_DIGITS;
    }
}
