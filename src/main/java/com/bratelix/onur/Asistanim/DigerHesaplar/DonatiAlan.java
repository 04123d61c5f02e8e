/*
 * Computes how many bars of one diameter are needed to match the steel area of a given number of
 * bars of another diameter. The user types a bar count and picks a top and a bottom diameter from
 * popup menus. Each pick stores that diameter's area in a static field, and each pick or count
 * edit reruns the same calculation, writing the bar count and both total areas into two text
 * views. The calculation runs only once the count is non-empty and both diameter labels differ
 * from their placeholder strings, so the inputs may be given in any order.
 */
package com.bratelix.onur.Asistanim.DigerHesaplar;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.attrs.ActivityThemeHelper;

import com.asistan.AsistanPro.R;
import com.obtatro.birimcevirici.BirimCevirici;

import java.text.DecimalFormat;

public class DonatiAlan extends AppCompatActivity {
    /**
     * Cross-section areas of the chosen top and bottom bars, in cm² as the results label them;
     * both start at 0.0. Being static, they outlive this activity and keep the last picks if it is
     * opened again in the same process, while the diameters and labels belong to each instance.
     */
    public static Double  topBarArea = 0.0, bottomBarArea = topBarArea;
    /**
     * fourDecimalFormat renders the total areas and integerFormat the rounded-up bar count.
     */
    private DecimalFormat preciseFormat, fourDecimalFormat, integerFormat;
    public TextView resultText, areaText, topDiameterLabel, bottomDiameterLabel;
    public EditText countInput;
    /**
     * Diameters picked from the menus; they stay null until the first pick, and the
     * placeholder-label check keeps that null out of the result text.
     */
    public Integer topDiameter, bottomDiameter;

    /**
     * Handles a pick from the top-diameter menu: it parses the item title as the diameter, shows
     * it in the label, maps it to its area and, if the inputs are complete, recomputes. Returns
     * true so the click counts as handled.
     */
    private boolean onTopDiameterSelected(MenuItem item) {
        // Starting from the current area means the default branch leaves it unchanged; every title
        // CS2 adds has its own case, so picks from that menu do not reach the default.
        Double alan = topBarArea;
        topDiameter = Integer.valueOf(item.getTitle().toString());
        topDiameterLabel.setText("Ø" + topDiameter.toString() + " ▼");
        // Each area equals π·d²/400 for diameter d, so 12 gives 1.131 and 16 gives 2.011.
        switch (topDiameter.toString()) {
            case "6":
                alan = 0.283;
                break;
            case "8":
                alan = 0.503;
                break;
            case "10":
                alan = 0.785;
                break;
            case "12":
                alan = 1.131;
                break;
            case "14":
                alan = 1.539;
                break;
            case "16":
                alan = 2.011;
                break;
            case "18":
                alan = 2.545;
                break;
            case "20":
                alan = 3.142;
                break;
            case "22":
                alan = 3.801;
                break;
            case "24":
                alan = 4.524;
                break;
            case "26":
                alan = 5.309;
                break;
            case "28":
                alan = 6.158;
                break;
            case "30":
                alan = 7.069;
                break;
            case "32":
                alan = 8.042;
                break;
            case "34":
                alan = 9.079;
                break;
            case "36":
                alan = 10.179;
                break;
            case "38":
                alan = 11.341;
                break;
            case "40":
                alan = 12.566;
                break;
            case "42":
                alan = 13.854;
                break;
            case "44":
                alan = 15.205;
                break;
            case "46":
                alan = 16.619;
                break;
            case "48":
                alan = 18.096;
                break;
            case "50":
                alan = 19.635;
                break;
            default:
                break;
        }
        topBarArea = alan;
        // Recomputes only when a count is typed and neither label still shows its placeholder,
        // which means both diameters have been picked.
        if (countInput.getText().toString().length() > 0 && !topDiameterLabel.getText().equals(getString(R.string.secqx)) && !bottomDiameterLabel.getText().equals(getString(R.string.secqy))) {
            // Count × top area gives the steel to match, and dividing that by one bottom bar's
            // area and rounding up gives whole bars: 5 of Ø12 gives 5 × 1.131 = 5.655, then 5.655
            // / 2.011 ≈ 2.81, so 3 bars.
            Double toplamAlan = Double.parseDouble(countInput.getText().toString()) * topBarArea, donatiSayisi = (Math.ceil(toplamAlan / bottomBarArea));
            String donatiSayisiStr = integerFormat.format(donatiSayisi), toplamAlanStr, bottomAlanStr;
            // Area the rounded-up count actually supplies, never less than the required area: 3 ×
            // 2.011 = 6.033.
            Double toplamAlan2 =  donatiSayisi * bottomBarArea;
            toplamAlanStr = fourDecimalFormat.format(toplamAlan);
            bottomAlanStr = fourDecimalFormat.format(toplamAlan2);
            // The text gives the typed count and top diameter, then the matching bar count and
            // bottom diameter, joined by the donati_* strings.
            resultText.setText(countInput.getText().toString() + getString(R.string.donati_adet) + "Ø" + topDiameter + getString(R.string.donati2) + " = " + donatiSayisiStr + getString(R.string.donati_adet) + "Ø" + bottomDiameter + getString(R.string.donati_eder));
            // Shows both totals to four decimals, so the required and supplied areas can be
            // compared.
            areaText.setText(getString(R.string.toplama_donati) + "Ø" + topDiameter + " = " + toplamAlanStr + " cm²" + "\n\n" + getString(R.string.toplama_donati) + "Ø" + bottomDiameter + " = " + bottomAlanStr + " cm² ");
        }
        return true;
    }
    /**
     * Mirrors onTopDiameterSelected for the bottom menu. It differs only in which diameter, label
     * and area field it writes, and the calculation that follows is the same.
     */
    private boolean onBottomDiameterSelected(MenuItem item) {
        Double alan = bottomBarArea;
        bottomDiameter = Integer.valueOf(item.getTitle().toString());
        bottomDiameterLabel.setText("Ø" + bottomDiameter.toString() + " ▼");
        switch (bottomDiameter.toString()) {
            case "6":
                alan = 0.283;
                break;
            case "8":
                alan = 0.503;
                break;
            case "10":
                alan = 0.785;
                break;
            case "12":
                alan = 1.131;
                break;
            case "14":
                alan = 1.539;
                break;
            case "16":
                alan = 2.011;
                break;
            case "18":
                alan = 2.545;
                break;
            case "20":
                alan = 3.142;
                break;
            case "22":
                alan = 3.801;
                break;
            case "24":
                alan = 4.524;
                break;
            case "26":
                alan = 5.309;
                break;
            case "28":
                alan = 6.158;
                break;
            case "30":
                alan = 7.069;
                break;
            case "32":
                alan = 8.042;
                break;
            case "34":
                alan = 9.079;
                break;
            case "36":
                alan = 10.179;
                break;
            case "38":
                alan = 11.341;
                break;
            case "40":
                alan = 12.566;
                break;
            case "42":
                alan = 13.854;
                break;
            case "44":
                alan = 15.205;
                break;
            case "46":
                alan = 16.619;
                break;
            case "48":
                alan = 18.096;
                break;
            case "50":
                alan = 19.635;
                break;
            default:
                break;
        }
        // The bottom area is the divisor, so a new pick changes the bar count and the result is
        // refreshed below.
        bottomBarArea = alan;
        if (countInput.getText().toString().length() > 0 && !topDiameterLabel.getText().equals(getString(R.string.secqx)) && !bottomDiameterLabel.getText().equals(getString(R.string.secqy))) {
            Double toplamAlan = Double.parseDouble(countInput.getText().toString()) * topBarArea, donatiSayisi = (Math.ceil(toplamAlan / bottomBarArea));
            String donatiSayisiStr = integerFormat.format(donatiSayisi), toplamAlanStr, bottomAlanStr;
            Double toplamAlan2 =  donatiSayisi * bottomBarArea;
            toplamAlanStr = fourDecimalFormat.format(toplamAlan);
            bottomAlanStr = fourDecimalFormat.format(toplamAlan2);
            resultText.setText(countInput.getText().toString() + getString(R.string.donati_adet) + "Ø" + topDiameter + getString(R.string.donati2) + " = " + donatiSayisiStr + getString(R.string.donati_adet) + "Ø" + bottomDiameter + getString(R.string.donati_eder));
            areaText.setText(getString(R.string.toplama_donati) + "Ø" + topDiameter + " = " + toplamAlanStr + " cm²" + "\n\n" + getString(R.string.toplama_donati) + "Ø" + bottomDiameter + " = " + bottomAlanStr + " cm² ");
        }
        return true;
    }
    /**
     * Opens the top-diameter menu anchored on the tapped view after hiding the keyboard. Nothing
     * opens when no view has focus, because the focused view's window token is what hides the
     * keyboard.
     */
    public void CS2(View v) {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            PopupMenu popupMenu = new PopupMenu(this, v);
            // Titles must stay plain integers, since onTopDiameterSelected parses them with
            // Integer.valueOf and matches them against its switch cases.
            popupMenu.getMenu().add("6");
            popupMenu.getMenu().add("8");
            popupMenu.getMenu().add("10");
            popupMenu.getMenu().add("12");
            popupMenu.getMenu().add("14");
            popupMenu.getMenu().add("16");
            popupMenu.getMenu().add("18");
            popupMenu.getMenu().add("20");
            popupMenu.getMenu().add("22");
            popupMenu.getMenu().add("24");
            popupMenu.getMenu().add("26");
            popupMenu.getMenu().add("28");
            popupMenu.getMenu().add("30");
            popupMenu.getMenu().add("32");
            popupMenu.getMenu().add("34");
            popupMenu.getMenu().add("36");
            popupMenu.getMenu().add("38");
            popupMenu.getMenu().add("40");
            popupMenu.getMenu().add("42");
            popupMenu.getMenu().add("44");
            popupMenu.getMenu().add("46");
            popupMenu.getMenu().add("48");
            popupMenu.getMenu().add("50");
            popupMenu.show();
            // The listener is attached after show, but before any click can arrive, so picks still
            // reach the handler.
            popupMenu.setOnMenuItemClickListener(item -> onTopDiameterSelected(item));
        }
    }
    /**
     * Works like CS2 but sends the pick to onBottomDiameterSelected.
     */
    public void CS3(View v) {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            PopupMenu popupMenu = new PopupMenu(this, v);
            popupMenu.getMenu().add("6");
            popupMenu.getMenu().add("8");
            popupMenu.getMenu().add("10");
            popupMenu.getMenu().add("12");
            popupMenu.getMenu().add("14");
            popupMenu.getMenu().add("16");
            popupMenu.getMenu().add("18");
            popupMenu.getMenu().add("20");
            popupMenu.getMenu().add("22");
            popupMenu.getMenu().add("24");
            popupMenu.getMenu().add("26");
            popupMenu.getMenu().add("28");
            popupMenu.getMenu().add("30");
            popupMenu.getMenu().add("32");
            popupMenu.getMenu().add("34");
            popupMenu.getMenu().add("36");
            popupMenu.getMenu().add("38");
            popupMenu.getMenu().add("40");
            popupMenu.getMenu().add("42");
            popupMenu.getMenu().add("44");
            popupMenu.getMenu().add("46");
            popupMenu.getMenu().add("48");
            popupMenu.getMenu().add("50");
            popupMenu.show();
            popupMenu.setOnMenuItemClickListener(item -> onBottomDiameterSelected(item));
        }
    }
    /**
     * Starts the BirimCevirici activity on top of this one; this screen stays on the back stack.
     */
    public void birimcevirici(View v) {
       Intent capIntent = new Intent(this, BirimCevirici.class);
        startActivity(capIntent);
    }

    /**
     * Starts the donati_tablo activity, which resolves from this same package because no import
     * names it.
     */
    public void donati_tablo(View v) {
        Intent donatiTablo = new Intent(this, donati_tablo.class);
        startActivity(donatiTablo);
    }

    /**
     * Closes the activity, the same as the system back key below.
     */
    public void geri_donati(View v) {
        finish();
    }

    /**
     * Finishes directly instead of going through the default back handling.
     */
    @Override
    public void onBackPressed() {
        finish();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, which look up its views.
        setContentView(R.layout.donatialan);
        ActivityThemeHelper.apply(this, R.layout.donatialan);
        // Every handler uses the views bound here, so none of them can run before onCreate has
        // finished.
        resultText = findViewById(R.id.s);
        areaText = findViewById(R.id.textView208);
        topDiameterLabel = findViewById(R.id.textView278);
        bottomDiameterLabel = findViewById(R.id.textView276);
        countInput = findViewById(R.id.editText);

        preciseFormat = new DecimalFormat(  "0.000" );
        fourDecimalFormat = new DecimalFormat(  "0.0000" );
        integerFormat = new DecimalFormat(  "0" );

        // Recomputes on every keystroke so the result follows the count. It reads the static
        // areas, so diameters picked earlier are used.
        countInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int a, int b, int c) {
                // s is the field's own text, so both length checks test the same thing. Emptying
                // the field leaves the last result on screen.
                if (s.length() != 0 && countInput.getText().toString().length() > 0 && !topDiameterLabel.getText().equals(getString(R.string.secqx)) && !bottomDiameterLabel.getText().equals(getString(R.string.secqy))) {
                    Double toplamAlan = Double.parseDouble(countInput.getText().toString()) * topBarArea, donatiSayisi = (Math.ceil(toplamAlan / bottomBarArea));
                    String donatiSayisiStr = integerFormat.format(donatiSayisi), toplamAlanStr, bottomAlanStr;
                    Double toplamAlan2 =  donatiSayisi * bottomBarArea;
                    toplamAlanStr = fourDecimalFormat.format(toplamAlan);
                    bottomAlanStr = fourDecimalFormat.format(toplamAlan2);
                    resultText.setText(countInput.getText().toString() + getString(R.string.donati_adet) + "Ø" + topDiameter + getString(R.string.donati2) + " = " + donatiSayisiStr + getString(R.string.donati_adet) + "Ø" + bottomDiameter + getString(R.string.donati_eder));
                    areaText.setText(getString(R.string.toplama_donati) + "Ø" + topDiameter + " = " + toplamAlanStr + " cm²" + "\n\n" + getString(R.string.toplama_donati) + "Ø" + bottomDiameter + " = " + bottomAlanStr + " cm² ");
                }
            }
            @Override
            public void beforeTextChanged(CharSequence s, int a, int b, int c) {
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Hides the keyboard when an Enter key event arrives from the field.
        countInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int n, KeyEvent event) {
                // 66 is KeyEvent.KEYCODE_ENTER. The event is null for editor actions sent without
                // a key event, so those leave the keyboard open.
                if ((event != null) && (event.getKeyCode() == 66)) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
                // Returning false also lets the default handling process the action.
                return false;
            }
        });
    }
    @Override
    protected void onResume() {
        super.onResume();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        Runtime.getRuntime().gc();
    }
}
