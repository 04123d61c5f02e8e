/*
 * Provides the evaluation step of the calculator logic. It cuts trailing operator signs from the
 * typed expression, evaluates what is left, and formats the number so that it fits the display
 * line. It then puts either the result or a localized error message on the display. The
 * constructor also registers this object with the display through setLogic.
 */
package app.calc.ui;

import android.util.Log;
import android.widget.TextView;

import com.asistan.AsistanPro.R;
import com.calculator.scientificcalx.palmcalc.PalmCalcActivity;
import com.calculator.scientificcalx.ui.CalculatorDisplay;
import com.calculator.scientificcalx.ui.CalculatorLogic;

import parser.SyntaxException;
import persistence.History;

class CalculatorEvaluator extends CalculatorLogic {
    CalculatorEvaluator(History state, CalculatorDisplay display) {
        super(state, display);
        this.errorString = PalmCalcActivity.instance.getResources().getString(R.string.erroe);
        this.display.setLogic(this);
    }

    @Override
    public String calculate(String expr) throws SyntaxException {
        // Remove all trailing operator signs, e.g. 2+3/ => 2+3

        if (expr.trim().equals(""))
            return "";
        // Walks back from the end and drops each character that isOperator accepts, stopping at
        // the first one it rejects; for "2+3/" the "/" goes and the loop stops at "3". An
        // expression made only of operators ends up empty.
        for (int i = expr.length(); i > 0; i--) {
            if (isOperator(expr.charAt(i - 1))) {
                expr = expr.substring(0, i - 1);
            } else break;
        }
        double resultVal = evaluator.evaluate(expr);
        // Lower the precision until the formatted result fits the line
        String finalRes = "";
        // Starts at lineLength digits and lowers the count by one until the text fits. If nothing
        // fits, the 7-digit attempt is returned anyway. If lineLength is 6 or less, the loop never
        // runs and "" is returned.
        for (int maxD = lineLength; maxD > 6; maxD--) {
            finalRes = formatNumber(resultVal, maxD);
            if (finalRes.length() <= this.lineLength) {
                break;
            }
        }

        return finalRes.replace(INFINITY, "\u221E");
    }

    @Override
    public void evaluateAndDisplay(String expr, CalculatorDisplay.Transition listener) {
        try {
            String resultStr = calculate(expr);
            Log.d("RESULT", resultStr);
            // Input that already equals its formatted result is neither added to history nor shown
            // again.
            if (!expr.equals(resultStr)) {
                history.add(expr);
                result = resultStr;
                display.show(result, listener);
            }
        } catch (SyntaxException e) {
            // On a syntax error the error flag is set and the localized error string is displayed
            // in place of a result.
            isError = true;
            result = errorString;
            display.show(result, listener);
        }
    }

    /**
     * The cursor position is the selection start; the left edge means position 0, and the right
     * edge means at or past the end of the text.
     */
    boolean isCursorAtEdge(boolean isEdgeLeft) {
        final TextView textView = display.getEditText();
        final int cursorPos = textView.getSelectionStart();
        return isEdgeLeft ? (cursorPos == 0) : (cursorPos >= textView.length());
    }

}
