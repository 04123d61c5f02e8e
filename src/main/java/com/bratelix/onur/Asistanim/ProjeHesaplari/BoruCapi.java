/*
 * Runs a pipe-sizing calculator screen in which the user picks a nominal diameter and a pipe type,
 * then enters twelve fitting counts, a line length and a flow value. Picking a diameter loads
 * twelve equivalent-length factors and a hydraulic-diameter text. Picking a type loads a
 * Hazen-Williams C value. Each count times its factor gives an equivalent length, and their sum is
 * written to Les. Les plus the line length goes to teorik, and text watchers chain from there:
 * teorik, debi and hidrocap changes recompute the friction loss into kayip and the velocity into
 * hiz. All state lives in activity fields and in the text of the views, which later steps parse
 * back into numbers.
 */
package com.bratelix.onur.Asistanim.ProjeHesaplari;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.asistan.AsistanPro.R;
import com.bratelix.onur.Asistanim.BirimCevirici.BirimCevirici2;

import java.text.DecimalFormat;

/**
 * The results are kept as formatted view text, and later calculations parse that text back.
 * Because of this, the order in which views are written matters: each setText on a watched view
 * starts the next calculation in the chain.
 */
public  class BoruCapi extends AppCompatActivity {
	/**
	 * Loaded from resources in onCreate and appended after the formatted loss value in kayip.
	 */
	public String emptyMessage;
    /**
     * Twelve result views, index-aligned with editTexts and with the twelve factors, so that box
     * i's product is shown in resultViews[i].
     */
    private TextView[] resultViews;
    /**
     * The text borucap and borutip are compared with to tell whether the user has picked from the
     * menus yet; while either still matches it, the calculations that need that choice are
     * skipped.
     */
    public String selectPrompt; 
    public String sectionLabel1;
    public String sectionLabel2;
    public String sectionLabel3;
    public String sectionLabel4;
    public String sectionLabel5;
    public String sectionLabel6;
    public String sectionLabel7;
    public String sectionLabel8;
    public String sectionLabel9;
    public String sectionLabel10;
    public String sectionLabel11;
    public String sectionLabel12;
    public String sectionLabel13;
    public String sectionLabel14;
    /**
     * Titles of the ten pipe-type menu items; sec_borutip matches the chosen title against these
     * same strings to pick the C value.
     */
    public String pipeType1;
    public String pipeType2;
    public String pipeType3;
    public String pipeType4;
    public String pipeType5;
    public String pipeType6;
    public String pipeType7;
    public String pipeType8;
    public String pipeType9;
    public String pipeType10;

    /**
     * hazenWilliamsC is set only by sec_borutip. The twelve equivFactor fields are set only by
     * sec_borucap, one per fitting box. The equivLength fields below hold each box's count times
     * factor, and totalEquivLength holds their sum. Until a diameter is picked, all factors are 0.
     */
    public double hazenWilliamsC, equivFactor1, equivFactor2, equivFactor3, equivFactor4, equivFactor5, equivFactor6,
            equivFactor7, equivFactor8, equivFactor9, equivFactor10, equivFactor11, equivFactor12;

    // Hesaplanan azalti boy
    public double equivLength1, equivLength2, equivLength3, equivLength4, equivLength5, equivLength6, equivLength7,
            equivLength8, equivLength9, equivLength10, equivLength11, equivLength12, totalEquivLength;
    private TextView l12;

    /**
     * hidrocap holds the diameter as text such as "15.80 mm"; every formula strips " mm" and
     * parses it. A value of "-" is treated as not set.
     */
    private TextView borucap, borutip, anmacap, discap, hidrocap;
    private TextView l1, l2, l3, l4, l5, l6, l7, l8, l9, l10, l11, kayip, hiz;
    private TextView teorik, Les, c_;

    /**
     * num gives two decimals for lengths and velocity, and num2 gives seven decimals for the loss.
     * Both use the default locale, so the decimal separator may be a comma; this is why every
     * parse replaces "," with ".".
     */
    private DecimalFormat num, num2;
    /**
     * a1 to a12 take fitting counts, hatboy takes the straight line length, and debi takes the
     * flow value that feeds both formulas.
     */
    private EditText a1, a2, a3, a4, a5, a6, a7, a8, a9, a10, a11, a12, hatboy, debi;

    /**
     * factors, lengths and inputValue are scratch values rebuilt on each recalculation. The scalar
     * equivFactor and equivLength fields stay the source of truth.
     */
    private EditText[] editTexts;
    private double[] factors;
    private double[] lengths;
    private Double inputValue;

    /**
     * Opens the BirimCevirici2 unit-converter activity; the public (View) signature fits an
     * android:onClick handler.
     */
    public void birimcevirici(View view) {
        startActivity(new Intent(this, BirimCevirici2.class));
    }

    /**
     * Loads the strings, binds the views, and registers the watchers that form the calculation
     * chain: box counts to Les, Les or hatboy to teorik, then teorik, debi or hidrocap to kayip
     * and hiz.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.borucapi);
        // The string resources are read once here, so the menus and comparisons later on use these
        // exact values.
        emptyMessage = getString(R.string.bos_mss);
        selectPrompt = getString(R.string.seciniz);
        sectionLabel1 = getString(R.string.par12);
        sectionLabel2 = getString(R.string.par34);
        sectionLabel3 = getString(R.string.par1);
        sectionLabel4 = getString(R.string.par114);
        sectionLabel5 = getString(R.string.par112);
        sectionLabel6 = getString(R.string.par2);
        sectionLabel7 = getString(R.string.par212);
        sectionLabel8 = getString(R.string.par3);
        sectionLabel9 = getString(R.string.par4);
        sectionLabel10 = getString(R.string.par5);
        sectionLabel11 = getString(R.string.par6);
        sectionLabel12 = getString(R.string.par8);
        sectionLabel13 = getString(R.string.par10);
        sectionLabel14 = getString(R.string.par_12);
        pipeType1 = getString(R.string.boru1);
        pipeType2 = getString(R.string.boru2);
        pipeType3 = getString(R.string.boru3);
        pipeType4 = getString(R.string.boru4);
        pipeType5 = getString(R.string.boru5);
        pipeType6 = getString(R.string.boru6);
        pipeType7 = getString(R.string.boru7);
        pipeType8 = getString(R.string.boru8);
        pipeType9 = getString(R.string.boru9);
        pipeType10 = getString(R.string.boru10);

        // Hesaplanan azalti boy
        equivLength1 = 0;
        equivLength2 = 0;
        equivLength3 = 0;
        equivLength4 = 0;
        equivLength5 = 0;
        equivLength6 = 0;
        equivLength7 = 0;
        equivLength8 = 0;
        equivLength9 = 0;
        equivLength10 = 0;
        equivLength11 = 0;
        equivLength12 = 0;
        // Starting every stored length and the total at zero means that boxes never filled in add
        // nothing to the first sum written to Les.
        totalEquivLength = 0;

        borucap = findViewById(R.id.secborucap);
        borutip = findViewById(R.id.secborutip);
        anmacap = findViewById(R.id.anmacapi);
        discap = findViewById(R.id.discap);
        hidrocap = findViewById(R.id.hidrocap);
        // hesaplama öncesi girilen değerler
        a1 = findViewById(R.id.a1_et);
        a2 = findViewById(R.id.a2_et);
        a3 = findViewById(R.id.a3_et);
        a4 = findViewById(R.id.a4_et);
        a5 = findViewById(R.id.a5_et);
        a6 = findViewById(R.id.a6_et);
        a7 = findViewById(R.id.a7_et);
        a8 = findViewById(R.id.a8_et);
        a9 = findViewById(R.id.a9_et);
        a10 = findViewById(R.id.a10_et);
        a11 = findViewById(R.id.a11_et);
        a12 = findViewById(R.id.a12_et);

        hatboy = findViewById(R.id.hatboy);
        debi = findViewById(R.id.debi);
        // hesaplama sonrası değerler
        l1 = findViewById(R.id.l1_tv);
        l2 = findViewById(R.id.l2_tv);
        l3 = findViewById(R.id.l3_tv);
        l4 = findViewById(R.id.l4_tv);
        l5 = findViewById(R.id.l5_tv);
        l6 = findViewById(R.id.l6_tv);
        l7 = findViewById(R.id.l7_tv);
        l8 = findViewById(R.id.l8_tv);
        l9 = findViewById(R.id.l9_tv);
        l10 = findViewById(R.id.l10_tv);
        l11 = findViewById(R.id.l11_tv);
        l12 = findViewById(R.id.l12_tv);
        kayip = findViewById(R.id.kayip);
        hiz = findViewById(R.id.hiz);
        // Example with num: 8.5 is formatted as "8.50", or "8,50" in a comma locale.
        num = new DecimalFormat("0.00");
        num2 = new DecimalFormat("0.0000000");

        Les = findViewById(R.id.Les);
        teorik = findViewById(R.id.teorik);

        // The box order fixes which factor applies: box i is always multiplied by the i-th
        // equivFactor.
        EditText[] edittext = { a1, a2, a3, a4, a5, a6, a7, a8, a9, a10, a11, a12 };
        editTexts = edittext;
        // kontrol edilecek tvlar
        TextView[] textView = { l1, l2, l3, l4, l5, l6, l7, l8, l9, l10, l11, l12 };
        resultViews = textView;

        // Whenever Les changes, teorik is rebuilt as the total equivalent length plus the line
        // length. Writing teorik then fires its own watcher, which updates the loss.
        Les.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(final Editable s) {

            }

            public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
            }

            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
                // An empty hatboy or a lone "." cannot be parsed, so teorik is left as it was.
                if (!(hatboy.getText().toString().equals("")) && !(hatboy.getText().toString().equals("."))) {
                    // Les was written as a formatted number plus " m", so the unit is stripped and
                    // a comma separator is turned into a dot before parsing.
                    String lesd = Les.getText().toString().replace(",", ".").replace(" m", "");

                    Double headBoyuu = Double.valueOf(lesd)
                            + Double.valueOf(hatboy.getText().toString().replace(",", "."));

                    // Example: Les "24.12 m" and hatboy "30" give 54.12, shown as "54.12 m".
                    teorik.setText(num.format(headBoyuu) + " m");
                }

            }
        });

        // The reverse trigger of the Les watcher: editing the line length also rebuilds teorik
        // from Les, so teorik updates whichever input changes.
        hatboy.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(final Editable s) {
            }

            public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
            }

            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
                // If the box is cleared, nothing is done, so teorik keeps the value from the last
                // valid line length.
                if (s.length() == 0) {

                } else {
                    if (!(hatboy.getText().toString().equals(".")) && hatboy.getText().toString().length() > 0) {
                        String lesd = Les.getText().toString().replace(",", ".").replace(" m", "");

                        Double headBoyuu = Double.valueOf(lesd)
                                + Double.valueOf(hatboy.getText().toString().replace(",", "."));

                        teorik.setText(num.format(headBoyuu) + " m");
                    }

                }

            }
        });

        // Recomputes the friction loss each time teorik is written. It needs a chosen pipe type
        // (for C), a parsable flow and a set diameter.
        teorik.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(final Editable s) {

            }

            public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
            }

            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {

                if (!(borutip.getText().toString().equals(selectPrompt)) && !(debi.getText().toString().equals(""))
                        && !(debi.getText().toString().equals("."))) {
                    // hidrocap reads "-" when no diameter is set; parsing that would fail, so the
                    // loss is skipped.
                    if (!(hidrocap.getText().toString().equals("-"))) {
                        String lesd = teorik.getText().toString().replace(",", ".").replace(" m", "");
                        String anmacapdouble = hidrocap.getText().toString().replace(",", ".").replace(" mm", "");

                        // teorik serves as the total pipe length in the loss formula, which means
                        // fitting equivalents and the straight run are both counted.
                        Double headBoyuu = Double.valueOf(lesd);
                        Double debidouble = Double.valueOf(debi.getText().toString().replace(",", "."));
                        Double anmacapdouble2 = Double.valueOf(anmacapdouble);
                        // Hazen-Williams ile sürtünme kaybı
                        Double kayipp = (Math.pow(debidouble, 1.85) * 6.05 / Math.pow(hazenWilliamsC, 1.85)
                                / Math.pow(anmacapdouble2, 4.87)) * Math.pow(10, 5) * headBoyuu * 102.04 / 9.81;
                        // Example: flow 100, C 120, diameter 27.20 and teorik 10 give
                        // 100^1.85·6.05/120^1.85/27.2^4.87 ≈ 4.456e-7. Multiplied by 10^5, by 10
                        // and by 102.04/9.81 (≈10.40), this shows about 4.6349 followed by
                        // emptyMessage.
                        kayip.setText(num2.format(kayipp) + emptyMessage);
                    }
                }

            }
        });
        // Runs two independent blocks. The loss is updated if a pipe type is chosen, and the
        // velocity is updated if a diameter is chosen. Either may run without the other.
        debi.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(final Editable s) {

            }

            public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
            }

            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {

                if (!(borutip.getText().toString().equals(selectPrompt)) && !(debi.getText().toString().equals(""))
                        && !(debi.getText().toString().equals("."))) {
                    // "0 m" in teorik means no length has been worked out yet, so the loss would
                    // be zero; it is skipped.
                    if (!(teorik.getText().toString().equals("0 m")) && !(hidrocap.getText().toString().equals("-"))) {
                        String headBoyusu = teorik.getText().toString().replace(",", ".").replace(" m", "");
                        String anmacapdouble = hidrocap.getText().toString().replace(",", ".").replace(" mm", "");

                        Double headBoyuu = Double.valueOf(headBoyusu);
                        Double debidouble = Double.valueOf(debi.getText().toString().replace(",", "."));
                        Double anmacapdouble2 = Double.valueOf(anmacapdouble);

                        Double kayipp = (Math.pow(debidouble, 1.85) * 6.05 / Math.pow(hazenWilliamsC, 1.85)
                                / Math.pow(anmacapdouble2, 4.87)) * Math.pow(10, 5) * headBoyuu * 102.04 / 9.81;
                        kayip.setText(num2.format(kayipp) + emptyMessage);
                    }
                }
                // The velocity block needs only the flow and the diameter, not the pipe type or
                // length.
                if (!(borucap.getText().toString().equals(selectPrompt)) && !(debi.getText().toString().equals(""))
                        && !(debi.getText().toString().equals("."))) {
                    if (!(hidrocap.getText().toString().equals("-"))) {
                        Double debidouble = Double.valueOf(debi.getText().toString().replace(",", "."));
                        String anmacapdouble = hidrocap.getText().toString().replace(",", ".").replace(" mm", "");
                        Double anmacapdouble2 = Double.valueOf(anmacapdouble);

                        // The area term is d²·π·600·10^-4, that is d²·π·0.06. Example: flow 100
                        // with diameter 15.80 gives 400 / (249.64·3.14159·0.06) ≈ 8.50, shown as
                        // "8.50 m/sn".
                        Double hizz = debidouble * 4 / (Math.pow(anmacapdouble2, 2) * 3.14159 * 600 * Math.pow(10, -4));

                        hiz.setText(num.format(hizz) + " m/sn");

                    }
                }
            }

        });

        hidrocap.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(final Editable s) {

            }

            public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
            }

            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
                // Same velocity and loss formulas as in the debi watcher, run when the diameter
                // changes instead of the flow.
                if ((debi.getText().toString().equals("")) || (debi.getText().toString().equals("."))) {
                } else {
                    // Unlike the debi watcher, the velocity here is gated only by a valid flow and
                    // a diameter that is not "-", not by borucap.
                    if (!(hidrocap.getText().toString().equals("-"))) {
                        Double debidouble = Double.valueOf(debi.getText().toString().replace(",", "."));
                        String anmacapdouble = hidrocap.getText().toString().replace(",", ".").replace(" mm", "");
                        Double anmacapdouble2 = Double.valueOf(anmacapdouble);

                        Double hizz = debidouble * 4 / (Math.pow(anmacapdouble2, 2) * 3.14159 * 600 * Math.pow(10, -4));

                        hiz.setText(num.format(hizz) + " m/sn");

                        // The loss is added only when C has been chosen and a non-zero total
                        // length exists; otherwise just the velocity is refreshed.
                        if (!(borutip.getText().toString().equals(selectPrompt)) && !(teorik.getText().toString().equals("0 m"))) {
                            Double headBoyuu = Double.valueOf(teorik.getText().toString().replace(",", ".").replace(" m", ""));
                            Double kayipp = (Math.pow(debidouble, 1.85) * 6.05 / Math.pow(hazenWilliamsC, 1.85)
                                    / Math.pow(anmacapdouble2, 4.87)) * Math.pow(10, 5) * headBoyuu * 102.04 / 9.81;
                            kayip.setText(num2.format(kayipp) + emptyMessage);
                        }

                    }
                }
            }

        });

        // Gives each fitting box its own watcher, so editing one count recomputes only that box's
        // product and then the overall total.
        for (int i = 0; i < editTexts.length; i++) {
            // A copy of i that the anonymous watcher can capture; it ties this watcher to one slot
            // of the arrays.
            final int index = i;
            editTexts[index].addTextChangedListener(new TextWatcher() {
                public void afterTextChanged(final Editable s) {

                }

                public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
                }

                public void onTextChanged(final CharSequence s, final int start, final int before,
                        final int count) {
                    // Clearing a box is handled as a count of 0, so its stored length drops out of
                    // totalEquivLength.
                    if (s.length() == 0) {
                        // Calls itself again with "0", so a cleared box stores a length of 0 and
                        // the total drops by its old amount instead of keeping it.
                        onTextChanged("0", start, before, count);
                    } else {
                        // Before a diameter is chosen, the factors are not loaded, so no product
                        // is stored or shown.
                        if (!(borucap.getText().toString().equals(selectPrompt))) {
                            if (s.length() > 0) {

                                // The arrays are rebuilt from the scalar fields on every edit, so
                                // one slot can be updated by index while the other eleven keep
                                // their stored values.
                                factors = new double[] { equivFactor1, equivFactor2, equivFactor3, equivFactor4, equivFactor5,
                                        equivFactor6, equivFactor7, equivFactor8, equivFactor9, equivFactor10, equivFactor11,
                                        equivFactor12 };
                                inputValue = Double.valueOf(s.toString());
                                lengths = new double[] { equivLength1, equivLength2, equivLength3, equivLength4, equivLength5, equivLength6,
                                        equivLength7, equivLength8, equivLength9, equivLength10, equivLength11, equivLength12 };

                                // adet x eşdeğer boy katsayısı
                                lengths[index] = inputValue * factors[index];
                                // Example with DIN 32 selected: a count of 2 in the sixth box
                                // gives 2 × 12.06 = 24.12, shown as "x 12.06 = 24.12 m".
                                resultViews[index].setText("x " + num.format(factors[index]) + " = " + num.format(lengths[index]) + " m");

                                // The array is written back to the scalar fields; without this,
                                // the next edit would rebuild the array from stale values and lose
                                // this product.
                                equivLength1 = lengths[0];
                                equivLength2 = lengths[1];
                                equivLength3 = lengths[2];
                                equivLength4 = lengths[3];
                                equivLength5 = lengths[4];
                                equivLength6 = lengths[5];
                                equivLength7 = lengths[6];
                                equivLength8 = lengths[7];
                                equivLength9 = lengths[8];
                                equivLength10 = lengths[9];
                                equivLength11 = lengths[10];
                                equivLength12 = lengths[11];
                                // The sum covers all twelve stored lengths, including those kept
                                // from earlier edits of other boxes.
                                totalEquivLength = equivLength1 + equivLength2 + equivLength3 + equivLength4 + equivLength5 + equivLength6 + equivLength7
                                        + equivLength8 + equivLength9 + equivLength10 + equivLength11 + equivLength12;
                                // This write fires the Les watcher, which carries the new total on
                                // to teorik and then to the loss.
                                Les.setText(num.format(totalEquivLength) + " m");

                            }
                        }

                    }

                }
            });

        }

        c_ = findViewById(R.id.c_tv);

        // The back button in the layout closes the screen in the same way as the system back key.
        findViewById(R.id.bck).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                finish();
            }
        });

    }

    /**
     * Ends the activity directly, without any other step.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only requests a collection; the runtime decides whether and when it runs.
        Runtime.getRuntime().gc();

    }

    /**
     * Shows the fourteen DIN sizes. Picking one loads that size's twelve factors, labels and
     * diameter text, then recomputes the product for every filled box with the new factors.
     */
    public void sec_borucap(View view) {
        PopupMenu tv = new PopupMenu(this, view);

        tv.getMenu().add("DIN 15");
        tv.getMenu().add("DIN 20");
        tv.getMenu().add("DIN 25");
        tv.getMenu().add("DIN 32");
        tv.getMenu().add("DIN 40");
        tv.getMenu().add("DIN 50");
        tv.getMenu().add("DIN 65");
        tv.getMenu().add("DIN 80");
        tv.getMenu().add("DIN 100");
        tv.getMenu().add("DIN 125");
        tv.getMenu().add("DIN 150");
        tv.getMenu().add("DIN 200");
        tv.getMenu().add("DIN 250");
        tv.getMenu().add("DIN 300");
        tv.show();
        // The listener is attached after show(), but before any item can be tapped, so every pick
        // is handled.
        tv.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                // borucap receives the title first, so that by the time the refresh loop runs, the
                // selectPrompt check in the box watchers already passes.
                borucap.setText(menuItem.getTitle().toString());

                // Exactly one branch matches each title. Within every size the factors follow the
                // same layout: the first and fifth factors are equal, and so are the third and
                // seventh.
                if (menuItem.getTitle().toString().equals("DIN 15")) {
                    equivFactor1 = 0.45;
                    equivFactor2 = 0.32;
                    equivFactor3 = 0.23;
                    equivFactor4 = 0.18;
                    equivFactor5 = 0.45;
                    equivFactor6 = 5.43;
                    equivFactor7 = 0.23;
                    equivFactor8 = 0.27;
                    equivFactor9 = 0.9;
                    equivFactor10 = 1.36;
                    equivFactor11 = 1.58;
                    equivFactor12 = 1.81;
                    anmacap.setText(sectionLabel1);
                    // Setting hidrocap fires its watcher straight away, so velocity and loss are
                    // refreshed with the new diameter before the lengths below are recomputed.
                    hidrocap.setText("15.80 mm");
                    discap.setText("DN 15 mm");

                }
                if (menuItem.getTitle().toString().equals("DIN 20")) {
                    equivFactor1 = 0.61;
                    equivFactor2 = 0.42;
                    equivFactor3 = 0.3;
                    equivFactor4 = 0.24;
                    equivFactor5 = 0.61;
                    equivFactor6 = 7.29;
                    equivFactor7 = 0.3;
                    equivFactor8 = 0.36;
                    equivFactor9 = 1.21;
                    equivFactor10 = 1.82;
                    equivFactor11 = 2.12;
                    equivFactor12 = 2.43;
                    anmacap.setText(sectionLabel2);
                    hidrocap.setText("21.30 mm");
                    discap.setText("DN 20 mm");

                }
                if (menuItem.getTitle().toString().equals("DIN 25")) {
                    equivFactor1 = 0.77;
                    equivFactor2 = 0.54;
                    equivFactor3 = 0.39;
                    equivFactor4 = 0.31;
                    equivFactor5 = 0.77;
                    equivFactor6 = 9.27;
                    equivFactor7 = 0.39;
                    equivFactor8 = 0.46;
                    equivFactor9 = 1.55;
                    equivFactor10 = 2.32;
                    equivFactor11 = 2.7;
                    equivFactor12 = 3.09;
                    anmacap.setText(sectionLabel3);
                    hidrocap.setText("27.20 mm");
                    discap.setText("DN 25 mm");

                }
                if (menuItem.getTitle().toString().equals("DIN 32")) {
                    equivFactor1 = 1.0;
                    equivFactor2 = 0.7;
                    equivFactor3 = 0.5;
                    equivFactor4 = 0.4;
                    equivFactor5 = 1.0;
                    equivFactor6 = 12.06;
                    equivFactor7 = 0.5;
                    equivFactor8 = 0.6;
                    equivFactor9 = 2.01;
                    equivFactor10 = 3.01;
                    equivFactor11 = 3.52;
                    equivFactor12 = 4.02;
                    anmacap.setText(sectionLabel4);
                    hidrocap.setText("35.50 mm");
                    discap.setText("DN 32 mm");

                }
                if (menuItem.getTitle().toString().equals("DIN 40")) {
                    equivFactor1 = 1.18;
                    equivFactor2 = 0.83;
                    equivFactor3 = 0.59;
                    equivFactor4 = 0.47;
                    equivFactor5 = 1.18;
                    equivFactor6 = 14.16;
                    equivFactor7 = 0.59;
                    equivFactor8 = 0.71;
                    equivFactor9 = 2.36;
                    equivFactor10 = 3.54;
                    equivFactor11 = 4.13;
                    equivFactor12 = 4.72;
                    anmacap.setText(sectionLabel5);
                    hidrocap.setText("41.80 mm");
                    discap.setText("DN 40 mm");

                }
                if (menuItem.getTitle().toString().equals("DIN 50")) {
                    equivFactor1 = 1.49;
                    equivFactor2 = 1.04;
                    equivFactor3 = 0.75;
                    equivFactor4 = 0.6;
                    equivFactor5 = 1.49;
                    equivFactor6 = 17.9;
                    equivFactor7 = 0.75;
                    equivFactor8 = 0.89;
                    equivFactor9 = 2.98;
                    equivFactor10 = 4.47;
                    equivFactor11 = 5.22;
                    equivFactor12 = 5.97;
                    anmacap.setText(sectionLabel6);
                    hidrocap.setText("53.00 mm");
                    discap.setText("DN 50 mm");

                }
                if (menuItem.getTitle().toString().equals("DIN 65")) {
                    equivFactor1 = 1.93;
                    equivFactor2 = 1.35;
                    equivFactor3 = 0.96;
                    equivFactor4 = 0.77;
                    equivFactor5 = 1.93;
                    equivFactor6 = 23.14;
                    equivFactor7 = 0.96;
                    equivFactor8 = 1.16;
                    equivFactor9 = 3.86;
                    equivFactor10 = 5.79;
                    equivFactor11 = 6.75;
                    equivFactor12 = 7.71;
                    anmacap.setText(sectionLabel7);
                    hidrocap.setText("68.80 mm");
                    discap.setText("DN 65 mm");

                }
                if (menuItem.getTitle().toString().equals("DIN 80")) {
                    equivFactor1 = 2.26;
                    equivFactor2 = 1.58;
                    equivFactor3 = 1.13;
                    equivFactor4 = 0.9;
                    equivFactor5 = 2.26;
                    equivFactor6 = 27.12;
                    equivFactor7 = 1.13;
                    equivFactor8 = 1.36;
                    equivFactor9 = 4.52;
                    equivFactor10 = 6.78;
                    equivFactor11 = 7.91;
                    equivFactor12 = 9.04;
                    anmacap.setText(sectionLabel8);
                    hidrocap.setText("80.80 mm");
                    discap.setText("DN 80 mm");

                }
                if (menuItem.getTitle().toString().equals("DIN 100")) {
                    equivFactor1 = 2.93;
                    equivFactor2 = 2.05;
                    equivFactor3 = 1.47;
                    equivFactor4 = 1.17;
                    equivFactor5 = 2.93;
                    equivFactor6 = 35.21;
                    equivFactor7 = 1.47;
                    equivFactor8 = 1.76;
                    equivFactor9 = 5.87;
                    equivFactor10 = 8.8;
                    equivFactor11 = 10.27;
                    equivFactor12 = 11.74;
                    anmacap.setText(sectionLabel9);
                    hidrocap.setText("105.30 mm");
                    discap.setText("DN 100 mm");

                }
                if (menuItem.getTitle().toString().equals("DIN 125")) {
                    equivFactor1 = 3.74;
                    equivFactor2 = 2.62;
                    equivFactor3 = 1.87;
                    equivFactor4 = 1.5;
                    equivFactor5 = 3.74;
                    equivFactor6 = 44.88;
                    equivFactor7 = 1.87;
                    equivFactor8 = 2.24;
                    equivFactor9 = 7.48;
                    equivFactor10 = 11.22;
                    equivFactor11 = 13.09;
                    equivFactor12 = 14.96;
                    anmacap.setText(sectionLabel10);
                    hidrocap.setText("134.70 mm");
                    discap.setText("DN 125 mm");

                }
                if (menuItem.getTitle().toString().equals("DIN 150")) {
                    equivFactor1 = 4.43;
                    equivFactor2 = 3.1;
                    equivFactor3 = 2.22;
                    equivFactor4 = 1.77;
                    equivFactor5 = 4.43;
                    equivFactor6 = 53.22;
                    equivFactor7 = 2.22;
                    equivFactor8 = 2.66;
                    equivFactor9 = 8.87;
                    equivFactor10 = 13.3;
                    equivFactor11 = 15.52;
                    equivFactor12 = 17.74;
                    anmacap.setText(sectionLabel11);
                    hidrocap.setText("160.10 mm");
                    discap.setText("DN 150 mm");

                }
                if (menuItem.getTitle().toString().equals("DIN 200")) {
                    equivFactor1 = 5.88;
                    equivFactor2 = 4.12;
                    equivFactor3 = 2.94;
                    equivFactor4 = 2.35;
                    equivFactor5 = 5.88;
                    equivFactor6 = 70.55;
                    equivFactor7 = 2.94;
                    equivFactor8 = 3.53;
                    equivFactor9 = 11.76;
                    equivFactor10 = 17.64;
                    equivFactor11 = 20.58;
                    equivFactor12 = 23.52;
                    anmacap.setText(sectionLabel12);
                    hidrocap.setText("213.10 mm");
                    discap.setText("DN 200 mm");

                }
                if (menuItem.getTitle().toString().equals("DIN 250")) {
                    equivFactor1 = 7.33;
                    equivFactor2 = 5.13;
                    equivFactor3 = 3.67;
                    equivFactor4 = 2.93;
                    equivFactor5 = 7.33;
                    equivFactor6 = 88.01;
                    equivFactor7 = 3.67;
                    equivFactor8 = 4.4;
                    equivFactor9 = 14.67;
                    equivFactor10 = 22;
                    equivFactor11 = 25.67;
                    equivFactor12 = 29.34;
                    anmacap.setText(sectionLabel13);
                    hidrocap.setText("266.70 mm");
                    discap.setText("DN 250 mm");

                }
                if (menuItem.getTitle().toString().equals("DIN 300")) {
                    equivFactor1 = 8.69;
                    equivFactor2 = 6.08;
                    equivFactor3 = 4.35;
                    equivFactor4 = 3.48;
                    equivFactor5 = 8.69;
                    equivFactor6 = 104.29;
                    equivFactor7 = 4.35;
                    equivFactor8 = 5.21;
                    equivFactor9 = 17.38;
                    equivFactor10 = 26.07;
                    equivFactor11 = 30.42;
                    equivFactor12 = 34.76;
                    anmacap.setText(sectionLabel14);
                    hidrocap.setText("316.80 mm");
                    discap.setText("DN 300 mm");

                }

                // Only filled boxes are recomputed. Empty boxes keep their stored length, which is
                // 0 if they were cleared after a diameter had been picked.
                for (int i = 0; i < editTexts.length; i++) {
                    // sadece dolu kutular için yani getText().length()>0
                    if (editTexts[i].getText().toString().length() > 0) {

                        // The same rebuild, update and write-back sequence as in the box watcher,
                        // run here for the new factor set.
                        factors = new double[] { equivFactor1, equivFactor2, equivFactor3, equivFactor4, equivFactor5, equivFactor6,
                                equivFactor7, equivFactor8, equivFactor9, equivFactor10, equivFactor11, equivFactor12 };

                        // The count is parsed as typed, without the comma replacement used for
                        // other fields.
                        inputValue = Double.valueOf(editTexts[i].getText().toString());

                        lengths = new double[] { equivLength1, equivLength2, equivLength3, equivLength4, equivLength5, equivLength6,
                                equivLength7, equivLength8, equivLength9, equivLength10, equivLength11, equivLength12 };

                        lengths[i] = inputValue * factors[i];
                        resultViews[i].setText("x " + num.format(factors[i]) + " = " + num.format(lengths[i]) + " m");

                        equivLength1 = lengths[0];
                        equivLength2 = lengths[1];
                        equivLength3 = lengths[2];
                        equivLength4 = lengths[3];
                        equivLength5 = lengths[4];
                        equivLength6 = lengths[5];
                        equivLength7 = lengths[6];
                        equivLength8 = lengths[7];
                        equivLength9 = lengths[8];
                        equivLength10 = lengths[9];
                        equivLength11 = lengths[10];
                        equivLength12 = lengths[11];

                        totalEquivLength = equivLength1 + equivLength2 + equivLength3 + equivLength4 + equivLength5 + equivLength6 + equivLength7
                                + equivLength8 + equivLength9 + equivLength10 + equivLength11 + equivLength12;
                        // Les is written once per filled box, so the chain to teorik and kayip
                        // runs several times. The last run uses the complete new total.
                        Les.setText(num.format(totalEquivLength) + " m");

                    }
                }

                // Returning true marks the click as handled.
                return true;
            }

        });
    }

    /**
     * Shows the ten pipe types. Picking one sets hazenWilliamsC and its label in c_, then
     * recomputes the loss with the new C.
     */
    public void sec_borutip(View view) {
        PopupMenu tv = new PopupMenu(this, view);

        tv.getMenu().add(pipeType1);
        tv.getMenu().add(pipeType2);
        tv.getMenu().add(pipeType3);
        tv.getMenu().add(pipeType4);
        tv.getMenu().add(pipeType5);
        tv.getMenu().add(pipeType6);
        tv.getMenu().add(pipeType7);
        tv.getMenu().add(pipeType8);
        tv.getMenu().add(pipeType9);
        tv.getMenu().add(pipeType10);

        tv.show();
        tv.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                // Writing the title means borutip no longer matches selectPrompt, which unlocks
                // the loss checks in the other watchers.
                borutip.setText(menuItem.getTitle().toString());

                // The C values by position are: types 1–2 give 100, 3–4 give 120, 5, 6 and 9 give
                // 150, 7 gives 130, and 8 and 10 give 140. The checks are separate ifs, so if two
                // type strings were equal, the later branch would win.
                if (menuItem.getTitle().toString().equals(pipeType1)) {
                    hazenWilliamsC = 100;
                    c_.setText(R.string.boru_sk100);

                }
                if (menuItem.getTitle().toString().equals(pipeType2)) {
                    hazenWilliamsC = 100;
                    c_.setText(R.string.boru_sk100);

                }
                if (menuItem.getTitle().toString().equals(pipeType3)) {
                    hazenWilliamsC = 120;
                    c_.setText(R.string.boru_sk120);

                }
                if (menuItem.getTitle().toString().equals(pipeType4)) {
                    hazenWilliamsC = 120;
                    c_.setText(R.string.boru_sk120);

                }
                if (menuItem.getTitle().toString().equals(pipeType5)) {
                    hazenWilliamsC = 150;
                    c_.setText(R.string.boru_sk150);

                }
                if (menuItem.getTitle().toString().equals(pipeType6)) {
                    hazenWilliamsC = 150;
                    c_.setText(R.string.boru_sk150);

                }
                if (menuItem.getTitle().toString().equals(pipeType7)) {
                    hazenWilliamsC = 130;
                    c_.setText(R.string.boru_sk130);

                }
                if (menuItem.getTitle().toString().equals(pipeType8)) {
                    hazenWilliamsC = 140;
                    c_.setText(R.string.boru_sk140);

                }
                if (menuItem.getTitle().toString().equals(pipeType9)) {
                    hazenWilliamsC = 150;
                    c_.setText(R.string.boru_sk150);

                }
                if (menuItem.getTitle().toString().equals(pipeType10)) {
                    hazenWilliamsC = 140;
                    c_.setText(R.string.boru_sk140);

                }

                // Uses the same preconditions as the debi watcher: a parsable flow, a non-zero
                // teorik and a set diameter.
                if (!(debi.getText().toString().equals("")) && !(debi.getText().toString().equals("."))) {
                    if (!(teorik.getText().toString().equals("0 m")) && !(hidrocap.getText().toString().equals("-"))) {
                        String lesd = teorik.getText().toString().replace(",", ".").replace(" m", "");
                        String anmacapdouble = hidrocap.getText().toString().replace(",", ".").replace(" mm", "");

                        Double headBoyuu = Double.valueOf(lesd);
                        Double debidouble = Double.valueOf(debi.getText().toString().replace(",", "."));
                        Double anmacapdouble2 = Double.valueOf(anmacapdouble);
                        Double kayipp = (Math.pow(debidouble, 1.85) * 6.05 / Math.pow(hazenWilliamsC, 1.85)
                                / Math.pow(anmacapdouble2, 4.87)) * Math.pow(10, 5) * headBoyuu * 102.04 / 9.81;
                        // Only the loss depends on C; the velocity in hiz is left as it was.
                        kayip.setText(num2.format(kayipp) + emptyMessage);
                    }
                }

                // Returning true marks the click as handled.
                return true;
            }

        });
    }

}
