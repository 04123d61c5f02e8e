/*
 * Drives a rebar-area screen built from an XML layout. onCreate binds the result views and the
 * single input field, builds two number formats, and attaches a text watcher and an editor action
 * listener, both of which receive this activity. CS2 and CS3 each show the same bar diameters in a
 * popup and differ only in the integer passed to SizeMenuListener. birimcevirici and donati_tablo
 * start other screens on top of this one.
 */
package com.obtatro.digerhesaplar;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.asistan.AsistanPro.R;
import com.obtatro.unitconverter.BirimCevirici;

import java.text.DecimalFormat;

import unnamed.BaseActivity;
import unnamed.EditorActionListener;
import unnamed.InputTextWatcher;
import unnamed.SizeMenuListener;

public class DonatiAlan extends BaseActivity {

    /**
     * Static, so the value is shared by every instance of this screen and outlives a recreated
     * activity within the same process.
     */
    public static Double fonk = 0.0;
    public static Double fonksi = 0.0;
    public TextView textView208;
    /**
     * A boxed Integer, so it stays null until something assigns a diameter.
     */
    public Integer firstDiameter;
    public TextView textView276;
    public Integer secondDiameter;
    public TextView textView278;
    public EditText editText;
    public TextView s;
    /**
     * four always prints four decimals, so 3.14159 becomes 3.1416. greatint prints none and, with
     * DecimalFormat's default half-even rounding, turns 12.5 into 12 and 13.5 into 14.
     */
    public DecimalFormat four, greatint;

    public void CS2(View view) {
        // The popup opens only when some view holds focus, because that view's window token is
        // needed to hide the keyboard first.
        View focusedView = this.getCurrentFocus();
        if (focusedView != null) {
            InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
            // Offers 23 even diameters from 6 to 50; a choice arrives as the item's title text,
            // not as a number.
            PopupMenu sizePopup = new PopupMenu(this, view);
            sizePopup.getMenu().add("6");
            sizePopup.getMenu().add("8");
            sizePopup.getMenu().add("10");
            sizePopup.getMenu().add("12");
            sizePopup.getMenu().add("14");
            sizePopup.getMenu().add("16");
            sizePopup.getMenu().add("18");
            sizePopup.getMenu().add("20");
            sizePopup.getMenu().add("22");
            sizePopup.getMenu().add("24");
            sizePopup.getMenu().add("26");
            sizePopup.getMenu().add("28");
            sizePopup.getMenu().add("30");
            sizePopup.getMenu().add("32");
            sizePopup.getMenu().add("34");
            sizePopup.getMenu().add("36");
            sizePopup.getMenu().add("38");
            sizePopup.getMenu().add("40");
            sizePopup.getMenu().add("42");
            sizePopup.getMenu().add("44");
            sizePopup.getMenu().add("46");
            sizePopup.getMenu().add("48");
            sizePopup.getMenu().add("50");
            sizePopup.show();
            // Attaching the listener after show still works, because taps are handled later on the
            // same UI thread.
            sizePopup.setOnMenuItemClickListener(new SizeMenuListener(this,1));
        }
    }
    /**
     * Same focus rule and same list as CS2; only the listener's integer differs, 0 here and 1
     * there.
     */
    public void CS3(View view) {
        View focusedView = this.getCurrentFocus();
        if (focusedView != null) {
            InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
            PopupMenu sizePopup = new PopupMenu(this, view);
            sizePopup.getMenu().add("6");
            sizePopup.getMenu().add("8");
            sizePopup.getMenu().add("10");
            sizePopup.getMenu().add("12");
            sizePopup.getMenu().add("14");
            sizePopup.getMenu().add("16");
            sizePopup.getMenu().add("18");
            sizePopup.getMenu().add("20");
            sizePopup.getMenu().add("22");
            sizePopup.getMenu().add("24");
            sizePopup.getMenu().add("26");
            sizePopup.getMenu().add("28");
            sizePopup.getMenu().add("30");
            sizePopup.getMenu().add("32");
            sizePopup.getMenu().add("34");
            sizePopup.getMenu().add("36");
            sizePopup.getMenu().add("38");
            sizePopup.getMenu().add("40");
            sizePopup.getMenu().add("42");
            sizePopup.getMenu().add("44");
            sizePopup.getMenu().add("46");
            sizePopup.getMenu().add("48");
            sizePopup.getMenu().add("50");
            sizePopup.show();
            sizePopup.setOnMenuItemClickListener(new SizeMenuListener(this,0));
        }
    }

    public void birimcevirici(View View)
    {
        // Starts the unit converter; this screen stays on the back stack underneath.
        Intent intent = new Intent(this, BirimCevirici.class);
        startActivity(intent);
    }

    public void donati_tablo (View View) {
        // Opens the donati_tablo screen from this package.
        Intent intent2 = new Intent(this, donati_tablo.class);
        startActivity(intent2);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or they return null.
        this.setContentView(R.layout.donatialan);

        //Results
        s = findViewById(R.id.s);
        textView208 = findViewById(R.id.textView208);
        textView278 = findViewById(R.id.textView278);
        textView276 = findViewById(R.id.textView276);

        //Inputs
        editText = findViewById(R.id.editText);

        four = new DecimalFormat("0.0000");
        greatint = new DecimalFormat("0");

        // The views and formats above must be assigned before these listeners are attached, since
        // both are given this activity.
        editText.addTextChangedListener(new InputTextWatcher(5,this));
        editText.setOnEditorActionListener(new EditorActionListener(this, 0));


    }

}
