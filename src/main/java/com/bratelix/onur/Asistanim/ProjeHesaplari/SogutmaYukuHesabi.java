/*
 * Computes a cooling load in kWh/day from eight groups of inputs and shows each part and their sum
 * while the user types. Each group's EditTexts carry a TextWatcher that calls the matching ekranN
 * method. That method parses the group's fields, stores its part in a field (ilkSonuc, sonuc2 …
 * sonuc8) and writes it to one of eight result TextViews. A watcher on every result TextView then
 * adds up the stored parts into soncToplam, so each ekranN must store its field before setting its
 * text. kopyala offers the total for copying to the clipboard, and temizle sets views and stored
 * parts back to zero.
 */
package com.bratelix.onur.Asistanim.ProjeHesaplari;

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
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.PopupMenu;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.asistan.AsistanPro.R;
import com.obtatro.birimcevirici.BirimCevirici;

import java.text.DecimalFormat;

public class SogutmaYukuHesabi extends AppCompatActivity {
    /**
     * Input groups; the order of views in each array, fixed in onCreate, decides which field
     * becomes x, y, z or t in the matching ekranN method.
     */
    private EditText[] girdi1, girdi2, girdi3, girdi4, girdi5, girdi6, girdi7, girdi8;

    /**
     * The eight result TextViews, indexed 0 to 7 in the same order as ekran1 to ekran8; any change
     * to their text triggers a recomputation of the total.
     */
    private TextView[] sonuc;
    private double[] sonuc1;
    /**
     * Stored parts of the total: ilkSonuc and sonuc2 to sonuc8 are summed into toplam2b. toplam1
     * and toplam2a hold the two radio-button variants of the first part separately, so a value
     * from each can be counted at the same time.
     */
    private double ilkSonuc, sonuc2, sonuc3, sonuc4, sonuc5, sonuc6, sonuc7, sonuc8, toplam1, toplam2a, toplam2b;
    private TextView t1a, t1b, soncToplam;
    /**
     * Formats with exactly three decimals and the default locale's decimal separator, so the
     * result may contain a comma, which panoyakopyala turns into a dot before copying.
     */
    private DecimalFormat c;
    private RadioButton rb1, rb2;
    final Context context = this;

    /**
     * Copies the number in a popup item's title to the clipboard and returns true, so the popup
     * treats the click as handled.
     */
    private boolean panoyakopyala (MenuItem item) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        String clip1 = item.getTitle().toString();
        // The character class keeps digits, '+', '-', ',' and '.', so the "kWh/gün : " label added
        // in kopyala is dropped completely; for example "kWh/gün : 24,000" becomes "24,000".
        String clip = clip1.replaceAll("[^0-9[-+],.]", "");
        // Swapping comma for dot gives the clipboard a dot as decimal separator whatever the
        // locale, e.g. "24,000" to "24.000"; the toast below still shows the text before this
        // swap.
        String clip2 = clip.replace(",", ".");
        ClipData clipData = ClipData.newPlainText("",clip2);
        clipboard.setPrimaryClip(clipData);
        Toast.makeText(getApplicationContext(), getString(R.string.panoya_kop) + clip, Toast.LENGTH_LONG).show();
        return true;
    }

    /**
     * Click handler for the back ImageButton registered in onCreate; a view with any other id does
     * nothing here.
     */
    private void bck2 (View view) {
        switch (view.getId()) {
            case R.id.bck:
                finish();
                break;
        }
    }

    //İlk yükün aynı zamanda sıcaklık hesabı var
    public void ekran1() {
        // Runs only when all three fields are non-empty and none holds a lone ".", because
        // Double.parseDouble throws on both of those strings.
        if (!girdi1[0].getText().toString().equals(".") && girdi1[0].getText().toString().length() > 0
                && !girdi1[1].getText().toString().equals(".") && girdi1[1].getText().toString().length() > 0
                && !girdi1[2].getText().toString().equals(".") && girdi1[2].getText().toString().length() > 0) {
            double x = Double.parseDouble(girdi1[0].getText().toString());
            double y = Double.parseDouble(girdi1[1].getText().toString());
            double z = Double.parseDouble(girdi1[2].getText().toString());
            // Each radio button writes its own variable, so a value computed under rb1 stays in
            // toplam1 after switching to rb2 and both are added below. Example: 10 × 20 × 5 × 24 ×
            // 0.001 = 24.000.
            if (rb1.isChecked()) {
                toplam1 = (x * y * z * 24 * 0.001);
                t1a.setText(c.format(toplam1) + getString(R.string.kwhgun));
            }
            if (rb2.isChecked()) {
                toplam2a = (x * y * z * 24 * 0.001);
                t1b.setText(c.format(toplam2a) + getString(R.string.kwhgun));
            }
            // ilkSonuc must be set before sonuc[0].setText, because that setText fires the total
            // watcher, which reads ilkSonuc.
            ilkSonuc = toplam1 + toplam2a;
            sonuc[0].setText(c.format(toplam1 + toplam2a) + getString(R.string.kwhgun));
        }
    }

    //Ürün yükü
    public void ekran2() {
        if (!girdi2[0].getText().toString().equals(".") && girdi2[0].getText().toString().length() > 0
                && !girdi2[1].getText().toString().equals(".") && girdi2[1].getText().toString().length() > 0
                && !girdi2[2].getText().toString().equals(".") && girdi2[2].getText().toString().length() > 0) {
            double x = Double.parseDouble(girdi2[0].getText().toString());
            double y = Double.parseDouble(girdi2[1].getText().toString());
            double z = Double.parseDouble(girdi2[2].getText().toString());
            // Example: 500 × 3.6 × 10 / 3600 = 5.000.
            sonuc2 = (x * y * z / 3600);
            sonuc[1].setText(c.format(x * y * z / 3600) + getString(R.string.kwhgun));
        }
    }

    //Ekran resp hesabı
    public void ekran3() {
        // This group has only two inputs, so only two fields are checked and the part is x × y /
        // 3600; e.g. 1800 × 4 / 3600 = 2.000.
        if (!girdi3[0].getText().toString().equals(".") && girdi3[0].getText().toString().length() > 0
                && !girdi3[1].getText().toString().equals(".") && girdi3[1].getText().toString().length() > 0) {
            double x = Double.parseDouble(girdi3[0].getText().toString());
            double y = Double.parseDouble(girdi3[1].getText().toString());
            sonuc3 = (x * y / 3600);
            sonuc[2].setText(c.format(x * y / 3600) + getString(R.string.kwhgun));
        }
    }

    //Kişi yükü
    public void ekran4() {
        if (!girdi4[0].getText().toString().equals(".") && girdi4[0].getText().toString().length() > 0
                && !girdi4[1].getText().toString().equals(".") && girdi4[1].getText().toString().length() > 0
                && !girdi4[2].getText().toString().equals(".") && girdi4[2].getText().toString().length() > 0) {
            double x = Double.parseDouble(girdi4[0].getText().toString());
            double y = Double.parseDouble(girdi4[1].getText().toString());
            double z = Double.parseDouble(girdi4[2].getText().toString());
            // Example: 2 × 8 × 270 / 1000 = 4.320.
            sonuc4 = (x * y * z / 1000);
            sonuc[3].setText(c.format(x * y * z / 1000) + getString(R.string.kwhgun));
        }
    }

    //Aydınlatma yükü
    public void ekran5() {
        if (!girdi5[0].getText().toString().equals(".") && girdi5[0].getText().toString().length() > 0
                && !girdi5[1].getText().toString().equals(".") && girdi5[1].getText().toString().length() > 0
                && !girdi5[2].getText().toString().equals(".") && girdi5[2].getText().toString().length() > 0) {
            double x = Double.parseDouble(girdi5[0].getText().toString());
            double y = Double.parseDouble(girdi5[1].getText().toString());
            double z = Double.parseDouble(girdi5[2].getText().toString());
            // Same formula as ekran4 on a different input group; e.g. 10 × 12 × 40 / 1000 = 4.800.
            sonuc5 = (x * y * z / 1000);
            sonuc[4].setText(c.format(x * y * z / 1000) + getString(R.string.kwhgun));
        }
    }

    //Fan yükü
    public void ekran6() {
        if (!girdi6[0].getText().toString().equals(".") && girdi6[0].getText().toString().length() > 0
                && !girdi6[1].getText().toString().equals(".") && girdi6[1].getText().toString().length() > 0
                && !girdi6[2].getText().toString().equals(".") && girdi6[2].getText().toString().length() > 0) {
            double x = Double.parseDouble(girdi6[0].getText().toString());
            double y = Double.parseDouble(girdi6[1].getText().toString());
            double z = Double.parseDouble(girdi6[2].getText().toString());
            // Example: 3 × 24 × 150 / 1000 = 10.800.
            sonuc6 = (x * y * z / 1000);
            sonuc[5].setText(c.format(x * y * z / 1000) + getString(R.string.kwhgun));
        }
    }

    //Defrost yükü
    public void ekran7() {
        // Four inputs must all be present here, because the part multiplies four values.
        if (!girdi7[0].getText().toString().equals(".") && girdi7[0].getText().toString().length() > 0
                && !girdi7[1].getText().toString().equals(".") && girdi7[1].getText().toString().length() > 0
                && !girdi7[2].getText().toString().equals(".") && girdi7[2].getText().toString().length() > 0
                && !girdi7[3].getText().toString().equals(".") && girdi7[3].getText().toString().length() > 0) {
            double x = Double.parseDouble(girdi7[0].getText().toString());
            double y = Double.parseDouble(girdi7[1].getText().toString());
            double z = Double.parseDouble(girdi7[2].getText().toString());
            double t = Double.parseDouble(girdi7[3].getText().toString());
            // Plain product with no divisor; e.g. 2 × 0.5 × 4 × 0.8 = 3.200.
            sonuc7 = (x * y * z * t);
            sonuc[6].setText(c.format(x * y * z * t) + getString(R.string.kwhgun));
        }
    }

    //Hava değişimi yükü
    public void ekran8() {
        if (!girdi8[0].getText().toString().equals(".") && girdi8[0].getText().toString().length() > 0
                && !girdi8[1].getText().toString().equals(".") && girdi8[1].getText().toString().length() > 0
                && !girdi8[2].getText().toString().equals(".") && girdi8[2].getText().toString().length() > 0
                && !girdi8[3].getText().toString().equals(".") && girdi8[3].getText().toString().length() > 0) {
            double x = Double.parseDouble(girdi8[0].getText().toString());
            double y = Double.parseDouble(girdi8[1].getText().toString());
            double z = Double.parseDouble(girdi8[2].getText().toString());
            double t = Double.parseDouble(girdi8[3].getText().toString());
            // Example: 2 × 100 × 1.2 × 18 / 3600 = 4320 / 3600 = 1.200.
            sonuc8 = (x * y * z * t / 3600);
            sonuc[7].setText(c.format(x * y * z * t / 3600) + getString(R.string.kwhgun));
        }
    }

    public void birimcevirici(View view) {
        // Starts BirimCevirici as a new activity on top of this one.
        startActivity(new Intent(this, BirimCevirici.class));
    }

    public void kopyala(View view) {
        // "0" is the text temizle writes into soncToplam, so this check blocks the popup right
        // after a reset.
        if (soncToplam.getText().toString().equals("0")) {
            Toast.makeText(this, R.string.once_hesap, Toast.LENGTH_SHORT).show();
        } else {
            PopupMenu popupMenu = new PopupMenu(this, view);
            Menu menu = popupMenu.getMenu();
            // Parallel arrays: label str[i] belongs to texts[i]. Here only the total is offered,
            // and an empty total adds no item.
            TextView[] texts = {soncToplam};
            String[] str = {"kWh/gün"};
            for (int i = 0; i < texts.length; i++) {
                if (!texts[i].getText().toString().equals("")) {
                    menu.add(str[i] + " : " + texts[i].getText().toString());
                }
            }
            popupMenu.show();
            // Attaching the listener after show() still works, because no item can be tapped
            // before this method returns on the UI thread.
            popupMenu.setOnMenuItemClickListener(this::panoyakopyala);
        }
    }

    @Override
    public void onBackPressed() {
        // Closes the screen directly with finish().
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.proje_sogutmayuku);


        EditText a = findViewById(R.id.u);
        EditText b = findViewById(R.id.a);
        EditText cc = findViewById(R.id.t);
        rb1 = findViewById(R.id.rb1);
        rb2 = findViewById(R.id.rb2);
        t1a = findViewById(R.id.s1a);
        t1b = findViewById(R.id.s1b);
        EditText d = findViewById(R.id.m);
        EditText e = findViewById(R.id.cp);
        EditText f = findViewById(R.id.tu);
        EditText g = findViewById(R.id.m2);
        EditText h = findViewById(R.id.resp);
        EditText i = findViewById(R.id.ks);
        EditText k = findViewById(R.id.zmn);
        EditText l = findViewById(R.id.isi);
        EditText m = findViewById(R.id.adet);
        EditText n = findViewById(R.id.sure);
        EditText o = findViewById(R.id.guc);
        EditText p = findViewById(R.id.adetfan);
        EditText r = findViewById(R.id.surefan);
        EditText s = findViewById(R.id.gucfan);
        EditText t = findViewById(R.id.gucdef);
        EditText v = findViewById(R.id.zmndef);
        EditText w = findViewById(R.id.dongu);
        EditText x = findViewById(R.id.verim);
        EditText y = findViewById(R.id.degisim);
        EditText z = findViewById(R.id.hacim);
        EditText aa = findViewById(R.id.enerji);
        EditText bb = findViewById(R.id.deltaT);
        TextView s1 = findViewById(R.id.s1);
        TextView s2 = findViewById(R.id.s2);
        TextView s3 = findViewById(R.id.s3);
        TextView s4 = findViewById(R.id.s4);
        TextView s5 = findViewById(R.id.s5);
        TextView s6 = findViewById(R.id.s6);
        TextView s7 = findViewById(R.id.s7);
        TextView s8 = findViewById(R.id.s8);
        soncToplam = findViewById(R.id.sonucToplam);
        // The index order here must match ekran1 to ekran8, which write sonuc[0] to sonuc[7].
        sonuc = new TextView[]{s1, s2, s3, s4, s5, s6, s7, s8};
        // Copies the eight primitive values as they stand now, all zero. Later assignments to the
        // fields do not reach this array.
        sonuc1 = new double[]{ilkSonuc, sonuc2, sonuc3, sonuc4, sonuc5, sonuc6, sonuc7, sonuc8};
        ImageButton bck =  findViewById(R.id.bck);
        // The pattern always prints three decimals and a leading zero, e.g. 0.5 becomes "0.500".
        c = new DecimalFormat("0.000");
        girdi1 = new EditText[]{a,b,cc};
        girdi2 = new EditText[]{d,e,f};
        girdi3 = new EditText[]{g,h};
        girdi4 = new EditText[]{i,k,l};
        girdi5 = new EditText[]{m,n,o};
        girdi6 = new EditText[]{p,r,s};
        girdi7 = new EditText[]{t,v,w,x};
        girdi8 = new EditText[]{y,z,aa,bb};
        // A change in any result recomputes the whole total from the stored double fields, not
        // from the TextView texts.
        for (TextView textView : sonuc) {
            textView.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                    // Empty text, as written by temizle, is skipped, so clearing the results does
                    // not overwrite the "0" that temizle puts into soncToplam.
                    if (s.length() != 0) {
                        for (int i3 = 0; i3 < sonuc.length; i3++) {
                            // Adds up all stored parts; e.g. if only the first three groups are
                            // filled, 24.000 + 5.000 + 2.000 = 31.000.
                            toplam2b = ilkSonuc + sonuc2 + sonuc3  + sonuc4 + sonuc5 + sonuc6 + sonuc7 + sonuc8;
                            soncToplam.setText(c.format(toplam2b) + getString(R.string.kwhgun));
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {
                }
            });
        }

        // Every edit in a group re-runs its calculation. When a field is emptied the call is
        // skipped, so the previous part and its text stay in place.
        for (EditText editText : girdi1) {
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                     if (charSequence.length() != 0) {
                         ekran1();
                     }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
        }

        for (EditText editText : girdi2) {
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    if (charSequence.length() != 0) {
                        ekran2();
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
        }
        for (EditText editText : girdi3) {
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    if (charSequence.length() != 0) {
                        ekran3();
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
        }
        for (EditText editText : girdi4) {
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    if (charSequence.length() != 0) {
                        ekran4();
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
        }
        for (EditText editText : girdi5) {
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    if (charSequence.length() != 0) {
                        ekran5();
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
        }
        for (EditText editText : girdi6) {
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    if (charSequence.length() != 0) {
                        ekran6();
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
        }
        for (EditText editText : girdi7) {
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    if (charSequence.length() != 0) {
                        ekran7();
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
        }
        for (EditText editText : girdi8) {
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    if (charSequence.length() != 0) {
                        ekran8();
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
        }
        bck.setOnClickListener(this::bck2);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only asks for a garbage collection; the runtime is free to ignore the request.
        Runtime.getRuntime().gc();
    }

    /**
     * Reset handler: clears all result texts, stored parts and inputs, then selects rb1 again.
     */
    public void temizle(View view) {

        // Clearing these fires the result watchers with empty text, which they ignore, so the
        // total is written only once, below.
        sonuc[0].setText("");
        sonuc[1].setText("");
        sonuc[2].setText("");
        sonuc[3].setText("");
        sonuc[4].setText("");
        sonuc[5].setText("");
        sonuc[6].setText("");
        sonuc[7].setText("");
        soncToplam.setText("0");
        t1a.setText("");
        t1b.setText("");

        // Zeroes every stored part; otherwise the next ekran1 would add the old toplam1 or
        // toplam2a back into ilkSonuc.
        toplam1 = 0;
        toplam2a = 0;
        ilkSonuc = 0;
        sonuc2 = sonuc3 = sonuc4 = sonuc5 = sonuc6 = sonuc7 = sonuc8 = 0;

        // Setting empty input text fires the input watchers with length 0, so no ekranN runs
        // during the reset.
        for (EditText editText : girdi1) {
            editText.setText("");
        }
        for (EditText editText : girdi2) {
            editText.setText("");
        }
        for (EditText editText : girdi3) {
            editText.setText("");
        }
        for (EditText editText : girdi4) {
            editText.setText("");
        }
        for (EditText editText : girdi5) {
            editText.setText("");
        }
        for (EditText editText : girdi6) {
            editText.setText("");
        }
        for (EditText editText : girdi7) {
            editText.setText("");
        }
        for (EditText editText : girdi8) {
            editText.setText("");
        }

        for (int i = 0; i < sonuc.length; i++) {
            sonuc1[i] = 0;
        }

        // Returns the first-part choice to rb1, so the next calculation writes toplam1 and t1a.
        rb1.setChecked(true);
    }
}
