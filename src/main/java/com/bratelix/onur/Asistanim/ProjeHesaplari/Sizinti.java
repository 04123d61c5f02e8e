/*
 * Activity screen that turns five incoming amounts into per-row results and sends a total back to
 * the IsilHesaplar screen. onCreate reads five numeric extras, shows them rounded, hides rows
 * whose amount is zero, and attaches text watchers. Whenever all six parameter views hold values,
 * their product goes into totalResult. A row button (sonucal) multiplies that row's amount by the
 * product into the row result, and every row-result change re-sums all five into sumView.
 * sonuc_kullan or sonuc_kullan_manuel then writes the sum or a typed value, converted between
 * kcal/h and Watt, into IsilHesaplar.temperatureFactor. Every exit path that closes the screen
 * also zeroes IsilHesaplar's five static area totals.
 */
package com.bratelix.onur.Asistanim.ProjeHesaplari;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.asistan.AsistanPro.R;
import com.obtatro.birimcevirici.BirimCevirici;
import com.obtatro.projehesaplari.Rsec;
import com.obtatro.projehesaplari.Zsec;

import java.text.DecimalFormat;
import java.text.Format;
import java.text.NumberFormat;

/**
 * All views are bound in onCreate, so every click handler below assumes onCreate has already run
 * on this instance.
 */
public class Sizinti extends AppCompatActivity {

    /**
     * Unrounded copies of the five KEY extras, set in onCreate and used there only to decide which
     * rows are visible; being static they are shared by every instance of the class.
     */
    public static double value1;
    public static double value2;
    public static double value3;
    public static double value4;
    public static double value5;
    /**
     * Text of R.string.sec; a parameter view whose text equals it counts as not yet chosen, and
     * the product is not computed.
     */
    public String selectPrompt;
    /**
     * Label of the parameters toggle, switched between R.string.param_k and R.string.param_a by
     * isi_parametreler.
     */
    private TextView parametersToggle;
    /**
     * Unit chosen for the manual value through the birimsec popup; sonuc_kullan_manuel compares it
     * with IsilHesaplar.unitLabel4 to pick a conversion.
     */
    private TextView unitView;
    /**
     * Holds the sum of the five row results, written by the row watchers with two decimals and a
     * dot separator so sonuc_kullan can parse it back.
     */
    private TextView sumView;
    /**
     * Clickable row views; sonucal finds the row by matching the clicked view's id against these
     * five.
     */
    private TextView resultView1;
    private TextView resultView2;
    private TextView resultView3;
    private TextView resultView4;
    private TextView resultView5;
    /**
     * The six parameter views multiplied together; they are static, so any class can reach them
     * and the references outlive a single instance.
     */
    public static TextView inputA;
    public static TextView inputK;
    public static TextView inputL;
    public static TextView inputM;
    /**
     * The only parameter bound as an EditText, which is why its watchers reject a lone "." before
     * parsing.
     */
    public static EditText inputN;
    public static TextView inputZ;
    /**
     * Free-typed value used by sonuc_kullan_manuel instead of the computed sum.
     */
    private EditText manualInput;
    /**
     * Product of the six parameters, formatted "0.00" with a dot; sonucal multiplies each row
     * amount by it.
     */
    public static TextView totalResult;
    /**
     * Row amounts rounded to whole numbers; sonucal parses them back with Double.valueOf, so they
     * must stay plain digits.
     */
    public static TextView elementName1;
    public static TextView elementName2;
    public static TextView elementName3;
    public static TextView elementName4;
    public static TextView elementName5;
    /**
     * Row results; each has a watcher that recomputes sumView when its text changes.
     */
    private TextView elementView1;
    private TextView elementView2;
    private TextView elementView3;
    private TextView elementView4;
    private TextView elementView5;
    /**
     * Its text doubles as the toggle state for isi_parametreler: empty means the parameter list is
     * showing.
     */
    private TextView unitText;
    private ScrollView parametersScroll;
    /**
     * Row containers hidden in onCreate when the matching value is zero.
     */
    private RelativeLayout ccpLayout;
    private RelativeLayout cpLayout;
    private RelativeLayout tpLayout;
    private RelativeLayout dkLayout;
    private RelativeLayout bkLayout;

    /**
     * Like Hec, Lsec, Rec, Zec and birimcevirici below, this only starts another activity; nothing
     * is passed in the intent.
     */
    public void Asec(View view) {
        startActivity(new Intent(this, Asec.class));
    }

    /**
     * Zeroes the five IsilHesaplar totals before closing, the same reset as onBackPressed, so
     * leaving this way does not keep old areas.
     */
    public void Geri_sizinti(View view) {
        IsilHesaplar.totalCcpArea = 0;
        IsilHesaplar.totalCpArea = 0;
        IsilHesaplar.totalTpArea = 0;
        IsilHesaplar.totalDkArea = 0;
        IsilHesaplar.totalBkArea = 0;
        finish();
    }

    public void Hec(View view) {
        startActivity(new Intent(this, Hsec.class));
    }

    public void Lsec(View view) {
        startActivity(new Intent(this, Lsec.class));
    }

    public void Rec(View view) {
        startActivity(new Intent(this, Rsec.class));
    }

    public void Zec(View view) {
        startActivity(new Intent(this, Zsec.class));
    }

    public void birimcevirici(View view) {
        startActivity(new Intent(this, BirimCevirici.class));
    }

    /**
     * Offers two units, and the chosen title is copied verbatim into unitView, so later string
     * comparisons rely on exactly "Watt" and "kcal/h".
     */
    public void birimsec(View view) {
        PopupMenu popup = new PopupMenu(Sizinti.this, view);
        popup.getMenu().add("Watt");
        popup.getMenu().add("kcal/h");
        popup.show();
        // The listener is attached after show(), which works because a click can only arrive after
        // this method returns.
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {
                unitView.setText(item.getTitle().toString());
                return true;
            }
        });
    }

    /**
     * When unitText is empty it gets the units text, the parameter scroll is hidden and the label
     * becomes param_k; otherwise the text is cleared, the scroll shown and the label becomes
     * param_a. Each call flips the state.
     */
    public void isi_parametreler(View view) {
        if (unitText.getText().toString().equals("")) {
            unitText.setText(R.string.birimler);
            parametersScroll.setVisibility(View.INVISIBLE);
            parametersToggle.setText(R.string.param_k);
        } else {
            unitText.setText("");
            parametersScroll.setVisibility(View.VISIBLE);
            parametersToggle.setText(R.string.param_a);
        }
    }

    /**
     * super.onBackPressed is not called; the screen resets the IsilHesaplar totals and closes
     * itself with finish().
     */
    @Override
    public void onBackPressed() {
        IsilHesaplar.totalCcpArea = 0;
        IsilHesaplar.totalCpArea = 0;
        IsilHesaplar.totalTpArea = 0;
        IsilHesaplar.totalDkArea = 0;
        IsilHesaplar.totalBkArea = 0;
        finish();
    }

    /**
     * Binds every view, shows the five incoming amounts, installs the row and parameter watchers,
     * then hides zero-valued rows; handlers elsewhere use the views bound here.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sizinti);

        // Loaded once here, so the prompt comparisons in the watchers use the resource text for
        // the current locale.
        selectPrompt = getResources().getString(R.string.sec);
        parametersToggle = findViewById(R.id.parametreler);
        resultView1 = findViewById(R.id.sonucal1);
        resultView2 = findViewById(R.id.sonucal2);
        resultView3 = findViewById(R.id.sonucal3);
        resultView4 = findViewById(R.id.sonucal4);
        resultView5 = findViewById(R.id.sonucal5);
        elementView1 = findViewById(R.id.el_s1);
        elementView2 = findViewById(R.id.el_s2);
        elementView3 = findViewById(R.id.el_s3);
        elementView4 = findViewById(R.id.el_s4);
        elementView5 = findViewById(R.id.el_s5);
        sumView = findViewById(R.id.sonuc);
        unitView = findViewById(R.id.textView310);
        elementName1 = findViewById(R.id.el_ad1);
        elementName2 = findViewById(R.id.el_ad2);
        elementName3 = findViewById(R.id.el_ad3);
        elementName4 = findViewById(R.id.el_ad4);
        elementName5 = findViewById(R.id.el_ad5);
        inputN = findViewById(R.id.t1);
        manualInput = findViewById(R.id.manuel);
        inputA = findViewById(R.id.a1);
        inputL = findViewById(R.id.r1);
        inputZ = findViewById(R.id.z1);
        inputM = findViewById(R.id.h1);
        inputK = findViewById(R.id.l1);
        totalResult = findViewById(R.id.shc19);
        unitText = findViewById(R.id.birim_tv);
        ccpLayout = findViewById(R.id.ccp_rl);
        cpLayout = findViewById(R.id.cp_rl);
        tpLayout = findViewById(R.id.tp_rl);
        dkLayout = findViewById(R.id.dk_rl);
        bkLayout = findViewById(R.id.bk_rl);
        parametersScroll = findViewById(R.id.scrollView7);

        //Klavyedeki enter'a okey adý veriyoruz.
        inputN.setImeActionLabel("Ok", EditorInfo.IME_ACTION_DONE);

        // All five extras must be present and numeric: Double.valueOf throws NullPointerException
        // on a missing extra and NumberFormatException on non-numeric text, both stopping
        // onCreate.
        Intent myIntent = getIntent();
        String key1 = myIntent.getStringExtra("KEY1");
        String key2 = myIntent.getStringExtra("KEY2");
        String key3 = myIntent.getStringExtra("KEY3");
        String key4 = myIntent.getStringExtra("KEY4");
        String key5 = myIntent.getStringExtra("KEY5");

        //Stringleri virgül kaldýrmak için formatlýyoruz.
        Format f = new DecimalFormat("0");

        // The "0" pattern rounds to a whole number with DecimalFormat's default half-even
        // rounding, e.g. 12.6 shows as "13" and 2.5 as "2".
        elementName1.setText(f.format(Double.valueOf(key1)));
        elementName2.setText(f.format(Double.valueOf(key2)));
        elementName3.setText(f.format(Double.valueOf(key3)));
        elementName4.setText(f.format(Double.valueOf(key4)));
        elementName5.setText(f.format(Double.valueOf(key5)));

        // The stored values are the unrounded parses, so a value of 0.4 shows as "0" but still
        // keeps its row visible.
        value1 = Double.valueOf(key1);
        value2 = Double.valueOf(key2);
        value3 = Double.valueOf(key3);
        value4 = Double.valueOf(key4);
        value5 = Double.valueOf(key5);

        // * Listener 1 - 5 *
        final TextView[] textViews = new TextView[]{elementView1, elementView2,
                elementView3, elementView4, elementView5};
        // Attaches one identical watcher to each row result; any row change re-sums all five.
        for (int j = 0; j < 5; j++) {
            textViews[j].addTextChangedListener(new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // An emptied field is ignored, so sumView keeps its last total.
                    if (s.length() == 0) {

                    } else {
                        // Every row result is parsed, so all five must hold a number whenever one
                        // changes; commas are turned into dots so comma-decimal text parses, e.g.
                        // "180,00" + "20.5" + "0" + "0" + "0" gives 200.5.
                        double totalValue = Double.valueOf(elementView1.getText().toString().replace(",", "."))
                                + Double.valueOf(elementView2.getText().toString().replace(",", "."))
                                + Double.valueOf(elementView3.getText().toString().replace(",", "."))
                                + Double.valueOf(elementView4.getText().toString().replace(",", "."))
                                + Double.valueOf(elementView5.getText().toString().replace(",", "."));
                        // The "0.00" pattern may emit a comma in comma-decimal locales, so the
                        // comma is swapped for a dot before display; 200.5 becomes "200.50".
                        NumberFormat formatter = new DecimalFormat("0.00");
                        sumView.setText(formatter.format(totalValue).replace(",", ".") + "");
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
        }


        // * Listener A  *
        inputA.addTextChangedListener(new TextWatcher() {


            public void afterTextChanged(Editable s) {
            }


            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }


            // Recomputes the product when inputA changes and is non-empty; the other five must be
            // chosen (not the prompt) and non-empty.
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 0) {

                } else {
                    // A lone "." in the typed field would make Double.valueOf throw, so nothing is
                    // computed until a digit follows.
                    if (!inputN.getText().toString().equals(".")) {
                        // Any parameter still showing the R.string.sec prompt blocks the
                        // calculation.
                        if (!inputK.getText().toString().equals(selectPrompt)) {
                            if (!inputL.getText().toString().equals(selectPrompt)) {
                                if (!inputM.getText().toString().equals(selectPrompt)) {
                                    if (!inputN.getText().toString().equals(selectPrompt)) {
                                        if (!inputZ.getText().toString().equals(selectPrompt)) {
                                            // Empty parameters also block it, since an empty
                                            // string cannot be parsed.
                                            if (inputK.getText().toString().length() > 0) {
                                                if (inputL.getText().toString().length() > 0) {
                                                    if (inputM.getText().toString().length() > 0) {
                                                        if (inputN.getText().toString().length() > 0) {
                                                            if (inputZ.getText().toString().length() > 0) {
                                                                // Product of all six with commas turned into dots,
                                                                // e.g. A=2, K=3, L=1, M=1, N=0.5, Z=4 gives 12.0.
                                                                double totalValue = Double.valueOf(inputA.getText().toString().replace(",", "."))
                                                                        * Double.valueOf(inputK.getText().toString().replace(",", "."))
                                                                        * Double.valueOf(inputL.getText().toString().replace(",", "."))
                                                                        * Double.valueOf(inputM.getText().toString().replace(",", "."))
                                                                        * Double.valueOf(inputN.getText().toString().replace(",", "."))
                                                                        * Double.valueOf(inputZ.getText().toString().replace(",", "."));
                                                                NumberFormat formatter = new DecimalFormat("0.00");
                                                                // Written with two decimals and a dot separator,
                                                                // e.g. "12.00"; sonucal later parses this text.
                                                                totalResult.setText(formatter.format(totalValue).replace(",", ".") + "");
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        });


        // * Listener K *
        inputK.addTextChangedListener(new TextWatcher() {


            public void afterTextChanged(Editable s) {
            }


            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }


            // Same product as the inputA watcher, but here inputA is checked for both emptiness
            // and the prompt, while inputK's own emptiness comes from s.
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 0) {

                } else {
                    if (!inputN.getText().toString().equals(".")) {
                        if (!inputK.getText().toString().equals(selectPrompt)) {
                            if (!inputL.getText().toString().equals(selectPrompt)) {
                                if (!inputM.getText().toString().equals(selectPrompt)) {
                                    if (!inputN.getText().toString().equals(selectPrompt)) {
                                        if (!inputZ.getText().toString().equals(selectPrompt)) {
                                            if (inputA.getText().toString().length() > 0 && !inputA.getText().toString().equals(selectPrompt)) {
                                                if (inputL.getText().toString().length() > 0) {
                                                    if (inputM.getText().toString().length() > 0) {
                                                        if (inputN.getText().toString().length() > 0) {
                                                            if (inputZ.getText().toString().length() > 0) {
                                                                double totalValue = Double.valueOf(inputA.getText().toString().replace(",", "."))
                                                                        * Double.valueOf(inputK.getText().toString().replace(",", "."))
                                                                        * Double.valueOf(inputL.getText().toString().replace(",", "."))
                                                                        * Double.valueOf(inputM.getText().toString().replace(",", "."))
                                                                        * Double.valueOf(inputN.getText().toString().replace(",", "."))
                                                                        * Double.valueOf(inputZ.getText().toString().replace(",", "."));
                                                                NumberFormat formatter = new DecimalFormat("0.00");
                                                                totalResult.setText(formatter.format(totalValue).replace(",", ".") + "");
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        });


        // * Listener L *
        inputL.addTextChangedListener(new TextWatcher() {


            public void afterTextChanged(Editable s) {
            }


            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }


            // Same calculation triggered by inputL; inputA is checked for emptiness and the
            // prompt, inputL by s.
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 0) {

                } else {
                    if (!inputN.getText().toString().equals(".")) {
                        if (!inputK.getText().toString().equals(selectPrompt)) {
                            if (!inputL.getText().toString().equals(selectPrompt)) {
                                if (!inputM.getText().toString().equals(selectPrompt)) {
                                    if (!inputN.getText().toString().equals(selectPrompt)) {
                                        if (!inputZ.getText().toString().equals(selectPrompt)) {
                                            if (inputK.getText().toString().length() > 0) {
                                                if (inputA.getText().toString().length() > 0 && !inputA.getText().toString().equals(selectPrompt)) {
                                                    if (inputM.getText().toString().length() > 0) {
                                                        if (inputN.getText().toString().length() > 0) {
                                                            if (inputZ.getText().toString().length() > 0) {
                                                                double totalValue = Double.valueOf(inputA.getText().toString().replace(",", "."))
                                                                        * Double.valueOf(inputK.getText().toString().replace(",", "."))
                                                                        * Double.valueOf(inputL.getText().toString().replace(",", "."))
                                                                        * Double.valueOf(inputM.getText().toString().replace(",", "."))
                                                                        * Double.valueOf(inputN.getText().toString().replace(",", "."))
                                                                        * Double.valueOf(inputZ.getText().toString().replace(",", "."));
                                                                NumberFormat formatter = new DecimalFormat("0.00");
                                                                totalResult.setText(formatter.format(totalValue).replace(",", ".") + "");
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        });


        // * Listener M *
        inputM.addTextChangedListener(new TextWatcher() {


            public void afterTextChanged(Editable s) {
            }


            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }


            // Same calculation triggered by inputM, with the same checks on the other five fields.
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 0) {

                } else {
                    if (!inputN.getText().toString().equals(".")) {
                        if (!inputK.getText().toString().equals(selectPrompt)) {
                            if (!inputL.getText().toString().equals(selectPrompt)) {
                                if (!inputM.getText().toString().equals(selectPrompt)) {
                                    if (!inputN.getText().toString().equals(selectPrompt)) {
                                        if (!inputZ.getText().toString().equals(selectPrompt)) {
                                            if (inputK.getText().toString().length() > 0) {
                                                if (inputL.getText().toString().length() > 0) {
                                                    if (inputA.getText().toString().length() > 0 && !inputA.getText().toString().equals(selectPrompt)) {
                                                        if (inputN.getText().toString().length() > 0) {
                                                            if (inputZ.getText().toString().length() > 0) {
                                                                double totalValue = Double.valueOf(inputA.getText().toString().replace(",", "."))
                                                                        * Double.valueOf(inputK.getText().toString().replace(",", "."))
                                                                        * Double.valueOf(inputL.getText().toString().replace(",", "."))
                                                                        * Double.valueOf(inputM.getText().toString().replace(",", "."))
                                                                        * Double.valueOf(inputN.getText().toString().replace(",", "."))
                                                                        * Double.valueOf(inputZ.getText().toString().replace(",", "."));
                                                                NumberFormat formatter = new DecimalFormat("0.00");
                                                                totalResult.setText(formatter.format(totalValue).replace(",", ".") + "");
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        });


        // * Listener N *
        inputN.addTextChangedListener(new TextWatcher() {


            public void afterTextChanged(Editable s) {
            }


            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }


            // Same calculation triggered by typing in inputN; the "." guard matters most here
            // because it runs on every keystroke.
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 0) {

                } else {
                    if (!inputN.getText().toString().equals(".")) {
                        if (!inputK.getText().toString().equals(selectPrompt)) {
                            if (!inputL.getText().toString().equals(selectPrompt)) {
                                if (!inputM.getText().toString().equals(selectPrompt)) {
                                    if (!inputN.getText().toString().equals(selectPrompt)) {
                                        if (!inputZ.getText().toString().equals(selectPrompt)) {
                                            if (inputK.getText().toString().length() > 0) {
                                                if (inputL.getText().toString().length() > 0) {
                                                    if (inputM.getText().toString().length() > 0) {
                                                        if (inputA.getText().toString().length() > 0 && !inputA.getText().toString().equals(selectPrompt)) {
                                                            if (inputZ.getText().toString().length() > 0) {
                                                                double totalValue = Double.valueOf(inputA.getText().toString().replace(",", "."))
                                                                        * Double.valueOf(inputK.getText().toString().replace(",", "."))
                                                                        * Double.valueOf(inputL.getText().toString().replace(",", "."))
                                                                        * Double.valueOf(inputM.getText().toString().replace(",", "."))
                                                                        * Double.valueOf(inputN.getText().toString().replace(",", "."))
                                                                        * Double.valueOf(inputZ.getText().toString().replace(",", "."));
                                                                NumberFormat formatter = new DecimalFormat("0.00");
                                                                totalResult.setText(formatter.format(totalValue).replace(",", ".") + "");
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        });


        // * Listener Z *
        inputZ.addTextChangedListener(new TextWatcher() {


            public void afterTextChanged(Editable s) {
            }


            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }


            // Same calculation triggered by inputZ; any one of the six watchers can produce the
            // product once the last value arrives.
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 0) {

                } else {
                    if (!inputN.getText().toString().equals(".")) {
                        if (!inputK.getText().toString().equals(selectPrompt)) {
                            if (!inputL.getText().toString().equals(selectPrompt)) {
                                if (!inputM.getText().toString().equals(selectPrompt)) {
                                    if (!inputN.getText().toString().equals(selectPrompt)) {
                                        if (!inputZ.getText().toString().equals(selectPrompt)) {
                                            if (inputK.getText().toString().length() > 0) {
                                                if (inputL.getText().toString().length() > 0) {
                                                    if (inputM.getText().toString().length() > 0) {
                                                        if (inputN.getText().toString().length() > 0) {
                                                            if (inputA.getText().toString().length() > 0 && !inputA.getText().toString().equals(selectPrompt)) {
                                                                double totalValue = Double.valueOf(inputA.getText().toString().replace(",", "."))
                                                                        * Double.valueOf(inputK.getText().toString().replace(",", "."))
                                                                        * Double.valueOf(inputL.getText().toString().replace(",", "."))
                                                                        * Double.valueOf(inputM.getText().toString().replace(",", "."))
                                                                        * Double.valueOf(inputN.getText().toString().replace(",", "."))
                                                                        * Double.valueOf(inputZ.getText().toString().replace(",", "."));
                                                                NumberFormat formatter = new DecimalFormat("0.00");
                                                                totalResult.setText(formatter.format(totalValue).replace(",", ".") + "");
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        });


        // Deðer 0 gelirse satýr gizleniyor gelmezse gösteriliyor
        if (value1 == 0) {
            // INVISIBLE hides a zero row but keeps its space in the layout, so the other rows do
            // not shift.
            ccpLayout.setVisibility(View.INVISIBLE);
        } else {
            ccpLayout.setVisibility(View.VISIBLE);
        }
        // Second row follows the same rule, driven by value2.
        if (value2 == 0) {
            cpLayout.setVisibility(View.INVISIBLE);
        } else {
            cpLayout.setVisibility(View.VISIBLE);
        }
        // Third row, driven by value3.
        if (value3 == 0) {
            tpLayout.setVisibility(View.INVISIBLE);
        } else {
            tpLayout.setVisibility(View.VISIBLE);
        }
        // Fourth row, driven by value4.
        if (value4 == 0) {
            dkLayout.setVisibility(View.INVISIBLE);
        } else {
            dkLayout.setVisibility(View.VISIBLE);
        }
        // Fifth row, driven by value5.
        if (value5 == 0) {
            bkLayout.setVisibility(View.INVISIBLE);
        } else {
            bkLayout.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Requests a garbage collection after the activity is destroyed; the runtime treats this only
     * as a hint.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        Runtime.getRuntime().gc();
    }

    /**
     * This passes the summed load to IsilHesaplar.temperatureFactor, converted to the unit shown
     * by IsilHesaplar.unitLabel4, and zeroes the totals.
     */
    public void sonuc_kullan(View view) {
        // Only a text of exactly "0" is treated as "nothing calculated yet" and shows the
        // oncehesap_0 toast.
        if (sumView.getText().equals("0")) {
            Toast.makeText(this, R.string.oncehesap_0, Toast.LENGTH_SHORT).show();
        } else {

            if (IsilHesaplar.unitLabel4.getText().toString().equals("Watt")) {
                // The sum is taken as kcal/h and multiplied by 1.163 to get Watt, e.g. 100 kcal/h
                // gives "116.30".
                double calculate = Double.valueOf(sumView.getText().toString()) * 1.163;
                NumberFormat formatter = new DecimalFormat("0.00");
                IsilHesaplar.temperatureFactor.setText(formatter.format(calculate));

                // Manuel sütuna bir deðer girilmiþ olan sonuçlar 0 yapýlýyor.
                IsilHesaplar.totalCcpArea = 0;
                IsilHesaplar.totalCpArea = 0;
                IsilHesaplar.totalTpArea = 0;
                IsilHesaplar.totalDkArea = 0;
                IsilHesaplar.totalBkArea = 0;
                // Closes after writing, so the kcal/h branch below is the only other way out; the
                // two unit strings cannot both match.
                finish();

            }
            // A kcal/h target takes the sum text unchanged. If unitLabel4 reads neither "Watt"
            // nor "kcal/h", nothing is written and the screen stays open.
            if (IsilHesaplar.unitLabel4.getText().toString().equals("kcal/h")) {
                // sumView already holds a dot-separated two-decimal number, so it is copied
                // without reformatting.
                IsilHesaplar.temperatureFactor.setText(sumView.getText().toString());
                IsilHesaplar.totalCcpArea = 0;
                IsilHesaplar.totalCpArea = 0;
                IsilHesaplar.totalTpArea = 0;
                IsilHesaplar.totalDkArea = 0;
                IsilHesaplar.totalBkArea = 0;
                finish();

            }

        }
    }

    /**
     * Sends a typed value to IsilHesaplar.temperatureFactor, converting from unitView's unit to
     * unitLabel4's unit when they differ.
     */
    public void sonuc_kullan_manuel(View view) {

        // Starts at 0, so a failed parse would fall into the "zero" path if the catch did not
        // return.
        double calculate = 0;
        // Empty input skips parsing and shows the deger_bos toast at the end.
        if (manualInput.getText().toString().length() > 0) {
            // The manual value is parsed with the comma-to-dot swap used elsewhere. Text that
            // still cannot be parsed gives the deger_bos toast.
            try {
                calculate = Double.valueOf(manualInput.getText().toString().replace(",", "."));
            } catch (NumberFormatException e) {
                Toast.makeText(this, R.string.deger_bos, Toast.LENGTH_SHORT).show();
                return;
            }
            // Zero and negative values are rejected with the deger_0 toast.
            if (calculate > 0) {
                // kcal/h typed and Watt expected: multiplied by 1.163, e.g. 100 gives "116.30".
                if (unitView.getText().toString().equals("kcal/h")) {
                    if (IsilHesaplar.unitLabel4.getText().toString().equals("Watt")) {
                        NumberFormat formatter = new DecimalFormat("0.00");
                        IsilHesaplar.temperatureFactor.setText(formatter.format(calculate * 1.163));
                        // Manuel sütuna bir deðer girilmiþ olan sonuçlar 0 yapýlýyor.
                        IsilHesaplar.totalCcpArea = 0;
                        IsilHesaplar.totalCpArea = 0;
                        IsilHesaplar.totalTpArea = 0;
                        IsilHesaplar.totalDkArea = 0;
                        IsilHesaplar.totalBkArea = 0;
                        finish();

                    }
                }

                // Same unit on both sides: the value is only reformatted, e.g. 42.5 Watt into Watt
                // gives "42.50".
                if (unitView.getText().toString().equals(IsilHesaplar.unitLabel4.getText().toString())) {
                    NumberFormat formatter = new DecimalFormat("0.00");
                    IsilHesaplar.temperatureFactor.setText(formatter.format(calculate));

                    // Manuel sütuna bir deðer girilmiþ olan sonuçlar 0 yapýlýyor.
                    IsilHesaplar.totalCcpArea = 0;
                    IsilHesaplar.totalCpArea = 0;
                    IsilHesaplar.totalTpArea = 0;
                    IsilHesaplar.totalDkArea = 0;
                    IsilHesaplar.totalBkArea = 0;
                    finish();

                }
                // Checks the kcal/h-to-Watt pair again with the factor written first; the product
                // and the text written are the same as above.
                if (unitView.getText().toString().equals("kcal/h")) {
                    if (IsilHesaplar.unitLabel4.getText().toString().equals("Watt")) {
                        NumberFormat formatter = new DecimalFormat("0.00");
                        IsilHesaplar.temperatureFactor.setText(formatter.format(1.163 * calculate));

                        // Manuel sütuna bir deðer girilmiþ olan sonuçlar 0 yapýlýyor.
                        IsilHesaplar.totalCcpArea = 0;
                        IsilHesaplar.totalCpArea = 0;
                        IsilHesaplar.totalTpArea = 0;
                        IsilHesaplar.totalDkArea = 0;
                        IsilHesaplar.totalBkArea = 0;
                        finish();

                    }
                }
                // Watt typed and kcal/h expected: 0.859845227859 is the reciprocal of 1.163, so
                // 116.3 W gives "100.00".
                if (unitView.getText().toString().equals("Watt")) {
                    if (IsilHesaplar.unitLabel4.getText().toString().equals("kcal/h")) {
                        NumberFormat formatter = new DecimalFormat("0.00");
                        IsilHesaplar.temperatureFactor.setText(formatter.format(calculate * 0.859845227859));

                        // Manuel sütuna bir deðer girilmiþ olan sonuçlar 0 yapýlýyor.
                        IsilHesaplar.totalCcpArea = 0;
                        IsilHesaplar.totalCpArea = 0;
                        IsilHesaplar.totalTpArea = 0;
                        IsilHesaplar.totalDkArea = 0;
                        IsilHesaplar.totalBkArea = 0;
                        finish();

                    }
                }
                // unitView still showing the birim_sec prompt means no unit was picked, so only a
                // toast is shown and nothing is written.
                if (unitView.getText().toString().equals(getResources().getString(R.string.birim_sec))) {
                    Toast.makeText(this, R.string.birim_sec, Toast.LENGTH_SHORT).show();
                }
            } else {
                // Reached for a parsed value of zero or below.
                Toast.makeText(this, R.string.deger_0, Toast.LENGTH_SHORT).show();
            }

        } else {
            // Reached when the manual field is empty.
            Toast.makeText(this, R.string.deger_bos, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Fills one row result from the clicked row button: that row's rounded amount times the
     * product in totalResult.
     */
    public void sonucal(View view) {
        // A product text of exactly "0" counts as not calculated and shows the solsonuc_0 toast.
        if (totalResult.getText().equals("0")) {
            Toast.makeText(this, R.string.solsonuc_0, Toast.LENGTH_SHORT).show();
        } else {
            // * Listener 1 - 5 *
            final TextView[] textResults = new TextView[]{resultView1, resultView2,
                    resultView3, resultView4, resultView5};
            final TextView[] textView = new TextView[]{elementView1, elementView2,
                    elementView3, elementView4, elementView5};
            final TextView[] elementNames = new TextView[]{elementName1, elementName2,
                    elementName3, elementName4, elementName5};

            // Finds the row whose result view has the same id as the clicked view; a click from
            // any other view changes nothing.
            for (int a = 0; a < 5; a++) {
                if (textResults[a].getId() == view.getId()) {
                    // Each of the five passes computes and writes the same value, so the row ends
                    // with one product.
                    for (int i = 0; i < 5; i++) {
                        // The row amount is parsed as is and the product's commas become dots,
                        // e.g. amount "15" times "12.00" gives 180.0.
                        double calculate = Double.valueOf(elementNames[a].getText().toString()) * Double.valueOf(totalResult.getText().toString().replace(",", "."));
                        NumberFormat formatter = new DecimalFormat("0.00");
                        // Writing the row result fires that row's watcher, which recomputes
                        // sumView from all five rows, e.g. "180.00".
                        textView[a].setText(formatter.format(calculate) + "");
                    }
                }
            }

        }
    }

}
