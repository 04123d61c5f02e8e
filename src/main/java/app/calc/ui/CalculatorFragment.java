/*
 * Hosts the calculator screen. onCreateView inflates the layout, and each onResume rebuilds the
 * working objects. It loads persisted state through StateStore, creates a CalculatorEvaluator
 * bound to the display, and makes a HistoryAdapter the history's observer. It then binds the
 * shared key handler to the new logic and attaches that handler to every keypad button. Display
 * text is saved under "disp" in onSaveInstanceState and read back in onActivityCreated into
 * savedDisplay, which onResume then shows.
 */
package app.calc.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TableRow;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.asistan.AsistanPro.R;
import com.calculator.scientificcalx.ui.CalculatorDisplay;
import com.calculator.scientificcalx.ui.CalculatorEditText;
import com.calculator.scientificcalx.ui.CalculatorLogic;

import persistence.History;
import persistence.HistoryAdapter;
import persistence.StateStore;

public class CalculatorFragment extends Fragment implements CalculatorLogic.Listener {

    /**
     * Static and reassigned on every resume, so it refers to the activity of whichever fragment
     * resumed last.
     */
    static Context appContext;
    ViewPager pager;
    Button mulButton, minusButton;
    /**
     * A single handler is shared by all instances; each onResume rebinds it to that resume's logic
     * and pager.
     */
    static KeyHandler keyHandler = new KeyHandler();
    /**
     * Stays empty unless onActivityCreated finds a saved "disp" value; it is shown at the end of
     * onResume.
     */
    private String savedDisplay = "";
    private History state;
    private CalculatorEvaluator logic;
    private StateStore engine;
    CalculatorDisplay display;
    static InputMethodManager inputMethodManager;
    @Override

    public void onClear() {
        // Callback from CalculatorLogic.Listener; it resets the calculator through the logic.
        clearCalculator();

    }
    /**
     * Clear the calculator.
     */
    private void clearCalculator() {

        logic.clear();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        item.getItemId();

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        // Needs display to be set; it is assigned in onActivityCreated and again in onResume.
        outState.putString("disp", display.getText().toString());

        super.onSaveInstanceState(outState);

    }
    CalculatorEditText inputText;
    CalculatorEditText outputText;

    @Override
    public void onResume() {
        super.onResume();

        final Window win = getActivity().getWindow();
        // Sets FLAG_ALT_FOCUSABLE_IM, which inverts how the window's focusability relates to the
        // soft input method.
        win.setFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM,
                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        appContext = getActivity();
        bindViews();

        display = getView().findViewById(R.id.display);
        inputMethodManager =
                (InputMethodManager) appContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        display = getView().findViewById(R.id.display);

        // A new store is loaded on every resume, so mode and history come from persisted storage
        // rather than from the previous resume's objects.
        engine = new StateStore(appContext);
        engine.load();
        state = engine.history;
        // Creating the evaluator also hooks it into the display, so this must follow the display
        // lookup.
        logic = new CalculatorEvaluator(state, display);
        logic.setMode(engine.getMode());
        // The display's digit capacity becomes the limit that calculate uses when it shrinks the
        // result's precision.
        logic.setLineLength(display.getMaxDigits());
        HistoryAdapter listener = new HistoryAdapter(appContext, state, logic);
        // From here on, history changes are reported to the adapter.
        state.setObserver(listener);
        keyHandler.bind(logic, pager);
        display.setOnKeyListener(keyHandler);
        mulButton = getView().findViewById(R.id.btnmul);
        mulButton.setText(Html.fromHtml("x"));
        minusButton = getView().findViewById(R.id.btnminus);
        minusButton.setText(Html.fromHtml("-"));
        TableLayout tableLayout = getView().findViewById(R.id.tabcalc);

        // Only children of the table that are TableRows are searched, and only their Button cells
        // receive the shared click handler.
        int count = tableLayout.getChildCount();
        for (int i = 0; i < count; i++) {
            final View v = tableLayout.getChildAt(i);
            if (v instanceof TableRow) {
                final TableRow row = (TableRow) v;
                int count1 = row.getChildCount();
                for (int j = 0; j < count1; j++) {
                    final View ch = row.getChildAt(j);
                    if (ch instanceof Button) {
                        final Button button = (Button) ch;
                        // The delete key also gets a long press that clears all input; returning
                        // true consumes the long press.
                        if ((R.id.buttonDel == button.getId()))
                            button.
                                    setOnLongClickListener(new View.OnLongClickListener() {
                                        @Override
                                        public boolean onLongClick(View v) {
                                            logic.deleteAll();
                                            return true;
                                        }
                                    });
                        button.setOnClickListener(keyHandler);
                    }

                }
            }
        }
        // Shows the restored text, or an empty string when nothing was saved.
        display.show(savedDisplay, null);
    }

    public void bindViews() {
        inputText = getView().findViewById(R.id.txtInput);
        outputText = getView().findViewById(R.id.txtOutput);
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Looked up here as well, so the display exists for onSaveInstanceState even if onResume
        // has not run.
        display = getView().findViewById(R.id.display);
        if (savedInstanceState != null) {
            savedDisplay = savedInstanceState.getString("disp");
        }

    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Required for onCreateOptionsMenu to be called on this fragment.
        setHasOptionsMenu(true);
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Existing items are removed first, so the sci_menu entries are not added on top of them.
        menu.clear();
        inflater.inflate(R.menu.sci_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v=inflater.inflate(R.layout.basic_final, container, false);
        return v;
    }
}
