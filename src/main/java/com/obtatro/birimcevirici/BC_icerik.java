/*
 * Converts one typed value into every unit of the chosen category and lists the results. Typing
 * fires recalculate through the text watcher, and tapping a unit changes the source index. The
 * format and digit popups change the formatter state that recalculate reads before it writes each
 * formatted result into decimals. refreshList then rebuilds the result adapter from the name,
 * symbol and decimals arrays, which share one index per unit. The copy popup reads those entries,
 * and the clear action empties them together with the input.
 */
package com.obtatro.birimcevirici;

import unitconverter.UnitAdapter;
import unitconverter.UnitData;
import unitconverter.UnitRow;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import com.calculator.scientificcalx.palmcalc.PalmCalcActivity;
import com.obtatro.BaseActivity;
import com.obtatro.DrawableRes;
import com.obtatro.IdRes;
import com.obtatro.LayoutIds;
import com.obtatro.StringRes;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Converter screen for one unit category. It reads the static categoryIndex and inputText, which
 * must be set before onCreate runs.
 */
public class BC_icerik extends BaseActivity {

    /**
     * Shown as the screen title. It is read once in onCreate, so later changes do not show.
     */
    public static String inputText = "";
    /**
     * Selects the category. It indexes units (0 to 25), UnitData.conversions and the resource
     * names built in onCreate; category 2 takes the temperature path in recalculate.
     */
    public static int categoryIndex;
    /**
     * Formatter used by F1. It starts at four decimals and is replaced by the format and digit
     * popups.
     */
    private DecimalFormat df;
    /**
     * Unit names and symbols for the category, loaded in onCreate. Index i in both arrays matches
     * decimals[i].
     */
    public String[] bcb;
    public String[] bcb_simge;
    /**
     * Index of the source unit in the unit list. It stays 0 until the user taps another unit, so
     * the first unit is the default source.
     */
    public int bcb_select = 0;
    public TextView bcb_title;
    public TextView bcbgiris;
    public ListView bcbsecme;
    public ListView bcbyazma;
    /**
     * Pattern shared by F2 and F3. Only the F2 paths of the popups change it, so a digit choice
     * made under F1 or F3 leaves it unchanged.
     */
    public String decimalMod = "#,##0.00";
    /**
     * One formatted result per unit, filled in list order. It has 20 slots, so no entry of units
     * may exceed 20; category 12 uses all of them. Slots stay null until the first valid input.
     */
    public final String[] decimals = new String[20];
    public EditText editText6;
    /**
     * Localized digit and format titles, loaded in onCreate and compared with popup titles and the
     * two labels.
     */
    public String decimal2;
    public String decimal4;
    public String decimal6;
    public String formatF1;
    public String formatF2;
    public String formatF3;
    /**
     * Format label. recalculate chooses F1, F2 or F3 by comparing its text with those literals.
     */
    public TextView form;
    /**
     * Digit label. Its text is compared with decimal2, decimal4 and decimal6 to choose the
     * fraction digits.
     */
    public TextView edittextvalue;
    public int index = 0;
    /**
     * Number of units in each category. recalculate, refreshList, kopyala_bc and temizle_bc all
     * loop this many times, so a category's name and symbol arrays need at least this many
     * entries.
     */
    public final int[] units = {5, 10, 8, 11, 6, 5, 10, 10, 10, 12, 15, 14, 20, 15, 7, 8, 7, 12, 4, 5, 12, 6, 14, 6, 14, 3};

    private void onBackClicked(View view) {
        this.finish();
    }

    /**
     * Makes the tapped unit the source and converts the current input from it.
     */
    private void onUnitSelected(AdapterView parent, View view, int position, long id) {
        this.bcb_select = position;
        this.recalculate();
    }

    /**
     * The label first takes the chosen title, then is reset to the literal F1, F2 or F3, because
     * recalculate compares against those literals and not the localized titles. The current digit
     * choice is reapplied to whatever the chosen mode reads. F3 needs nothing here because
     * recalculate reads the digit label itself.
     */
    private boolean onFormatSelected(MenuItem item) {
        this.form.setText(item.getTitle().toString());
        if (item.getTitle().toString().equals(this.formatF1)) {
            if (this.edittextvalue.getText().toString().equals(this.decimal2)) {
                this.df = new DecimalFormat("0.00");
            }

            if (this.edittextvalue.getText().toString().equals(this.decimal4)) {
                this.df = new DecimalFormat("0.0000");
            }

            if (this.edittextvalue.getText().toString().equals(this.decimal6)) {
                this.df = new DecimalFormat("0.000000");
            }

            this.form.setText("F1");
            this.recalculate();
        }

        if (item.getTitle().toString().equals(this.formatF2)) {
            if (this.edittextvalue.getText().toString().equals(this.decimal2)) {
                this.decimalMod = "#,##0.00";
            }

            if (this.edittextvalue.getText().toString().equals(this.decimal4)) {
                this.decimalMod = "#,##0.0000";
            }

            if (this.edittextvalue.getText().toString().equals(this.decimal6)) {
                this.decimalMod = "#,##0.000000";
            }

            this.form.setText("F2");
            this.recalculate();
        }

        if (item.getTitle().toString().equals(this.formatF3)) {
            this.form.setText("F3");
            this.recalculate();
        }

        return true;
    }

    /**
     * Stores the choice in the digit label, which F3 reads when formatting. Depending on the
     * current label, it also updates the F1 formatter or the F2 pattern; for example, decimal4
     * under F2 sets the pattern to #,##0.0000.
     */
    private boolean onDecimalSelected(MenuItem item) {
        this.edittextvalue.setText(item.getTitle().toString());
        if (this.form.getText().toString().equals("F1")) {
            for (int i = 0; i < 19; ++i) {
                if (item.getTitle().toString().equals(this.decimal2)) {
                    this.df = new DecimalFormat("0.00");
                }

                if (item.getTitle().toString().equals(this.decimal4)) {
                    this.df = new DecimalFormat("0.0000");
                }

                if (item.getTitle().toString().equals(this.decimal6)) {
                    this.df = new DecimalFormat("0.000000");
                }
            }
        } else if (this.form.getText().toString().equals("F2")) {
            if (item.getTitle().toString().equals(this.decimal2)) {
                this.decimalMod = "#,##0.00";
            }

            if (item.getTitle().toString().equals(this.decimal4)) {
                this.decimalMod = "#,##0.0000";
            }

            if (item.getTitle().toString().equals(this.decimal6)) {
                this.decimalMod = "#,##0.000000";
            }
        }

        this.recalculate();
        return true;
    }

    /**
     * Returns true so the popup treats the click as handled.
     */
    private boolean copyItem(MenuItem item) {
        ClipboardManager clipboardManager = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);

        // Keeps only the numeric part of a "symbol : value" title. Every format shows decimals, so
        // the last separator is the decimal one: earlier (grouping) separators are dropped and a
        // decimal comma becomes a dot in the clipboard, but the toast shows the text before that.
        String string = item.getTitle().toString().replaceAll("[^0-9[-+],.]", "");
        // For example, 1.234,50 becomes 1234,50 here and 1234.50 after the replace below, and
        // 1,234.50 becomes 1234.50.
        String clipText = string.replaceAll("[.,](?=.*[.,])", "");
        ClipData clipData = ClipData.newPlainText("",clipText.replace(",","."));
        clipboardManager.setPrimaryClip(clipData);
        Toast.makeText(this.getApplicationContext(), this.getString(StringRes.copied) + string, Toast.LENGTH_LONG).show();


        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(LayoutIds.activity_bc_icerik);

        this.bcb_title = this.findViewById(IdRes.bc_title);
        this.bcb_title = this.findViewById(IdRes.bc_title);

        this.form = this.findViewById(IdRes.format_text);

        this.editText6 = this.findViewById(IdRes.input_value);


        ((ImageButton) this.findViewById(IdRes.back_button)).setOnClickListener((view) -> {
            this.onBackClicked(view);
        });

        // Builds resource names from the category; for example, category 3 gives bcb3 for the
        // names and bcb3_3 for the symbols. If an array is missing, getIdentifier returns 0 and
        // getStringArray throws Resources.NotFoundException.
        String bcbtag = "bcb" + categoryIndex;
        String simgetag = "bcb" + categoryIndex + "_" + categoryIndex;

        int bcbsid = this.getResources().getIdentifier(bcbtag, "array", this.getPackageName());
        int simgesid = this.getResources().getIdentifier(simgetag, "array", this.getPackageName());

        this.bcb = this.getResources().getStringArray(bcbsid);

        this.bcb_simge = this.getResources().getStringArray(simgesid);

        decimal2 = getString(StringRes.decimal_two);
        decimal4 = getString(StringRes.decimal_four);
        decimal6 = getString(StringRes.decimal_six);

        formatF1 = getString(StringRes.format_one);
        formatF2 = getString(StringRes.format_two);
        formatF3 = getString(StringRes.format_three);

        this.edittextvalue = this.findViewById(IdRes.decimal_text);

        this.bcbgiris = this.findViewById(IdRes.bcb_giris);

        // The F1 formatter starts at four fraction digits before any popup choice.
        this.df = new DecimalFormat("0.0000");

        // unit_list holds the names the user picks the source from, and result_list shows the
        // converted rows.
        this.bcbyazma = this.findViewById(IdRes.unit_list);

        this.bcbsecme = this.findViewById(IdRes.result_list);

        // Fills the result list before any input, so each row shows a null value until the first
        // conversion.
        this.refreshList();

        // select rengi
        this.bcbyazma.setSelector(DrawableRes.list_selector);

        // birim listeyi yapıyoruz
        ArrayAdapter adapter = new ArrayAdapter(this, LayoutIds.unit_list_item, IdRes.unit_item_text, this.bcb);

        this.bcbyazma.setAdapter(adapter);

        // Single choice keeps one unit marked as the source.
        this.bcbyazma.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        this.bcbyazma.setOnItemClickListener((parent, view, position, id) -> this.onUnitSelected(parent, view, position, id));

        this.bcb_title.setText(BC_icerik.inputText);

        this.editText6.setImeOptions(EditorInfo.IME_ACTION_DONE);
        // Recalculates on every edit, including the clear done by temizle_bc.
        this.editText6.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                BC_icerik.this.recalculate();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    public void recalculate() {
        // Skips parsing of empty input or a lone sign or decimal separator, which parseDouble
        // rejects. In that case the list is refreshed with the previous results.
        if (!this.editText6.getText().toString().isEmpty() && !this.editText6.getText().toString().equals(".") && !this.editText6.getText().toString().equals(",") && !this.editText6.getText().toString().equals("-") && !this.editText6.getText().toString().equals("-.") && !this.editText6.getText().toString().equals("-,") && !this.editText6.getText().toString().equals("+")) {

            // One pass per unit of the category; the source value is parsed again on each pass.
            for (int i = 0; i < this.units[categoryIndex]; ++i) {
                double value;
                UnitData.init();

                // sıcaklık birim hesaplama
                if (categoryIndex == 2) {

                    // Temperature units are offset as well as scaled, so they bypass the ratio
                    // table. Both eight-entry arrays below must match units[2], which is 8.
                    double input = Double.parseDouble(this.editText6.getText().toString().replace(",", "."));
                    double shifted = input - 0.0D;

                    // seçili birimden Celsius ölçeğine, oradan her birime çevirme
                    double celsius = (new double[]{(input - 273.15D) / 99.9838D, shifted / 99.9839D, (input - 32.0D) / 179.97102D, (input - 491.67D) / 179.97102D, shifted / 33.0D, (input - 150.0D) / -150.0D, shifted / 80.0D, (input - 7.5D) / 52.5D})[this.bcb_select] * 99.9839D;
                    double ratio = celsius / 99.9839D;
                    double fahrenheitSpan = 179.97102D * ratio;
                    // For example, input 212 with source index 2: (212 - 32) / 179.97102 * 99.9839
                    // gives celsius of about 100 and a ratio of about 1.00016. Entry 0 is then
                    // about 373.15, entry 1 is 100, and entry 2 gives back 212.
                    value = (new double[]{99.9838D * ratio + 273.15D, celsius, fahrenheitSpan + 32.0D, fahrenheitSpan + 491.67D, 33.0D * ratio, -150.0D * ratio + 150.0D, 80.0D * ratio, ratio * 52.5D + 7.5D})[i];
                } else {
                    // value = factors[i] / factors[source] * input. For example, factors {1, 1000}
                    // with source 0 and input 2 give 2000 for unit 1; an input of 2,5 is read as
                    // 2.5.
                    double[] factors = UnitData.conversions[categoryIndex];
                    value = factors[i] / factors[this.bcb_select] * Double.parseDouble(this.editText6.getText().toString().replace(",", "."));
                }

                // F2 uses German symbols, so 1234.5 with #,##0.00 becomes 1.234,50.
                if (this.form.getText().toString().equals("F2")) {
                    DecimalFormat decimalFormat = (DecimalFormat) NumberFormat.getNumberInstance(Locale.GERMAN);
                    decimalFormat.applyPattern(this.decimalMod);
                    String formatted = decimalFormat.format(value);
                    this.decimals[i] = formatted;
                }

                // F1 uses df, which has no grouping and uses the default locale's symbols. A label
                // that is none of F1, F2 or F3 leaves the slot unchanged.
                if (this.form.getText().toString().equals("F1")) {
                    this.decimals[i] = this.df.format(value);
                }

                if (this.form.getText().toString().equals("F3")) {
                    // F3 uses US symbols, so 1234.5 becomes "1,234.50". The digit choice below
                    // sets both the minimum and the maximum fraction digits of the pattern.
                    DecimalFormat decimalFormat = (DecimalFormat) NumberFormat.getNumberInstance(Locale.US);
                    decimalFormat.applyPattern(this.decimalMod);

                    if (this.edittextvalue.getText().toString().equals(this.decimal2)) {
                        decimalFormat.setMaximumFractionDigits(2);
                        decimalFormat.setMinimumFractionDigits(2);
                    }

                    if (this.edittextvalue.getText().toString().equals(this.decimal4)) {
                        decimalFormat.setMaximumFractionDigits(4);
                        decimalFormat.setMinimumFractionDigits(4);
                    }

                    if (this.edittextvalue.getText().toString().equals(this.decimal6)) {
                        decimalFormat.setMaximumFractionDigits(6);
                        decimalFormat.setMinimumFractionDigits(6);
                    }

                    String formattedNumber = decimalFormat.format(value);
                    this.decimals[i] = formattedNumber;
                }
            }

        }

        this.refreshList();
    }

    /**
     * Builds a new adapter on each call, pairing bcb, bcb_simge and decimals by index. A name or
     * symbol array shorter than units[categoryIndex] throws ArrayIndexOutOfBoundsException.
     */
    public void refreshList() {
        List<UnitRow> rows = new ArrayList();

        for (int i = 0; i < this.units[categoryIndex]; ++i) {
            // (İsim, sembol, değer)
            UnitRow row = new UnitRow(this.bcb[i], this.bcb_simge[i], this.decimals[i]);
            rows.add(row);
        }

        // Display listesine adapteri verme
        UnitAdapter unitAdapter = new UnitAdapter(this, LayoutIds.result_list_item, rows);
        this.bcbsecme.setAdapter(unitAdapter);
        // Null removes the row dividers.
        this.bcbsecme.setDivider(null);
        this.bcbsecme.invalidate();
    }

    /**
     * Each item title is a localized format name; onFormatSelected maps it back to F1, F2 or F3.
     */
    public void formatt(View view) {

        PopupMenu popup_form = new PopupMenu(this, view);
        popup_form.getMenu().add(this.formatF1);
        popup_form.getMenu().add(this.formatF2);
        popup_form.getMenu().add(this.formatF3);
        popup_form.show();


        // The listener is attached after show, which still works because no item can be tapped
        // before this method returns.
        popup_form.setOnMenuItemClickListener(item -> {
            return this.onFormatSelected(item);
        });

    }

    /**
     * Opens the calculator; the current input is not passed to it.
     */
    public void hesapMak(View view) {
        Intent intent = new Intent(this, PalmCalcActivity.class);
        this.startActivity(intent);
    }

    /**
     * Lists one symbol : value item per unit for copyItem to parse. Only the first slot is
     * checked; it is null before any conversion and empty after a clear, and in those cases a
     * toast is shown and the popup opens with no items.
     */
    public void kopyala_bc(View view) {

        PopupMenu popup_copy = new PopupMenu(this, view);

        Menu copy_menu = popup_copy.getMenu();
        if (!Objects.equals(this.decimals[0], "") && !Objects.equals(this.decimals[0], null)) {

            // kopyalama menüsüne verileri yazma
            for (int i = 0; i < this.units[categoryIndex]; ++i) {
                copy_menu.add(this.bcb_simge[i] + " : " + this.decimals[i]);
            }

        } else {
            // kullanici uyarısı
            Toast.makeText(this.getApplicationContext(), this.getString(StringRes.nothing_to_copy), Toast.LENGTH_SHORT).show();
        }

        popup_copy.show();

        popup_copy.setOnMenuItemClickListener(item -> {
            return this.copyItem(item);
        });
    }

    /**
     * Each pass empties one slot and the input, then refreshes. Emptying the input also fires the
     * watcher, whose recalculate skips parsing, so no value is recomputed into the cleared slots.
     * Afterwards kopyala_bc reports nothing to copy.
     */
    public void temizle_bc(View view) {
        for (int i = 0; i < this.units[categoryIndex]; ++i) {
            this.decimals[i] = "";
            this.editText6.setText("");
            this.refreshList();
        }
    }

    /**
     * The chosen digit count goes through onDecimalSelected. Under F3, it takes effect only
     * through the digit label that recalculate reads.
     */
    public void ondalik(View view) {

        PopupMenu popup_decimal = new PopupMenu(this, view);


        popup_decimal.getMenu().add(decimal2);
        popup_decimal.getMenu().add(decimal4);
        popup_decimal.getMenu().add(decimal6);

        popup_decimal.show();

        popup_decimal.setOnMenuItemClickListener(item -> {
            return this.onDecimalSelected(item);
        });

    }

}
