/*
 * Routes keypad clicks and the display's enter key to a CalculatorEvaluator. bind must run before
 * any event arrives.
 */
package app.calc.ui;

import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import com.asistan.AsistanPro.R;

/** Passes the keypad's buttons and the display's enter key to the calculator. */
class KeyHandler implements View.OnClickListener, View.OnKeyListener {
    private CalculatorEvaluator logic;

    void bind(CalculatorEvaluator logic, ViewPager pager) {
        this.logic = logic;
    }

    @Override
    public void onClick(View view) {
        // The delete and equals buttons act by id; every other button inserts its own label, so a
        // label must be valid expression text.
        if (view.getId() == R.id.buttonDel) {
            logic.onDelete();
        } else if (view.getId() == R.id.btnequal) {
            logic.onEnter();
        } else {
            logic.insert(((Button) view).getText().toString());
        }
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        // Only the key release counts, so one press evaluates once; true consumes it, and any
        // other key is left to the view.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
            logic.onEnter();
            return true;
        }
        return false;
    }
}
