/*
 * Computes a velocity, a loss per length and a total loss from flow, length and diameter typed
 * into three fields. It recalculates on each text edit and on a change of the first radio button.
 * hesapla subtracts a loss term from a pressure factor picked by the radio buttons and writes the
 * three results to s1 to s3, along with a status image and a warning text. The next button reads
 * the velocity back from s1 and passes it to Adetgir, so hesapla must have filled s1 first. The
 * static TextView fields hold this instance's views and are cleared in onDestroy.
 */
package com.bratelix.onur.Asistanim.ProjeHesaplari;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.asistan.AsistanPro.R;
import com.obtatro.birimcevirici.BirimCevirici;
import com.obtatro.projehesaplari.Klavuz;

import java.text.DecimalFormat;

public class hat2_q_buyuk31 extends AppCompatActivity {

    TextView hizuyaritv;
    RadioButton rb1;
    RadioButton rb2;
    EditText q1;
    EditText L1;
    EditText D1;

    EditText[] editTextlar;

    TextView s1;
    TextView s2;
    TextView s3;

    Button sec1;

    public static TextView a1;
    public static TextView a2;
    public static TextView a3;
    public static TextView a4;
    public static TextView a5;
    public static double secilen;
    public static int[] sayac;
    public ImageView uyg;
    public static TextView s;
    public String mesaj31;

    final Context context = this;

    public int sayac1 = 0;
    public int sayac2 = 0;
    public int sayac3 = 0;
    public int sayac4 = 0;
    public int sayac5 = 0;

    /**
     * Parses all three fields directly, so callers check first that each field holds text other
     * than a lone "." before calling.
     */
    private void hesapla() {

        double fmq = Double.parseDouble(q1.getText().toString());
        double fm1ff = Double.parseDouble(L1.getText().toString());
        double ff = Double.parseDouble(D1.getText().toString());

        boolean checked1 = rb1.isChecked();

        double Al;
        // The loss term grows with length and with flow to the power 1.82, and falls with diameter
        // to the power 4.82; doubling the diameter divides it by about 28.
        double lambda = 13.920 * fm1ff * (Math.pow(fmq, 1.82) / Math.pow(ff, 4.82));

        // Pressure factor depends on the selected radio option
        if (checked1) Al = 1.021;
        else Al = 1.050;
        // Aa2 is what is left of the pressure factor after the loss. If the loss exceeds the
        // factor, Aa2 and fv1 turn negative; if they are equal, fv1 becomes infinite and lands in
        // the above-6 branch.
        double Aa2 = Al - lambda;
        double fv1 = fmq * 353.677 / ff / ff / Aa2;
        // The pressure factor cancels out here, so this is just the loss term times 1000.
        double al_mws = (Al - Aa2) * 1000;
        // For example, a total loss of 2.0 over a length of 50 gives 0.04.
        double al_mvh = al_mws / fm1ff;

        // Flows under 31 are rejected before the other outputs are touched; s1 to s3 are cleared.
        if (fmq < 31) {
            showMessage(mesaj31);
            q1.setTextColor(ContextCompat.getColor(context, R.color.uygun_degil));
            s1.setText("");
            s2.setText("");
            s3.setText("");
            return;
        }

        // These checks run in order, so later ones override earlier ones. A negative fv1 first
        // gets the suitable image and a cleared warning, then the next check replaces the image
        // with the transparent one.
        if (fv1 <= 6) {
            uyg.setImageResource(R.drawable.uygun);
            hizuyaritv.setText("");
        }

        if (fv1 < 0) {
            uyg.setImageResource(R.drawable.transparant);
        }

        if (fmq >= 31)
            q1.setTextColor(ContextCompat.getColor(context, R.color.black));

        if (fv1 > 6) {
            hizuyaritv.setText(getResources().getString(R.string.must_be6));
            uyg.setImageResource(R.drawable.uygun_degildir);
        }
        // Prints three decimals, so 0.04 becomes "0.040"; the separator follows the default
        // locale, which is why onNextClicked converts commas.
        DecimalFormat format = new DecimalFormat("0.000");
        // NaN fails every comparison above, so only this branch reacts to it. For example, a
        // diameter of 0 with positive flow and length makes Aa2 minus infinity and fv1 infinity
        // divided by minus infinity.
        if (Double.isNaN(fv1)) {
            uyg.setImageResource(R.drawable.transparant);
            hizuyaritv.setText(getResources().getString(R.string.buyukcapsec));
            s1.setText("");
            s2.setText("");
            s3.setText("");
        } else {
            s1.setText(format.format(fv1));
            s2.setText(format.format(al_mvh));
            s3.setText(format.format(al_mws));
        }
    }

    /**
     * Picks the two-argument Html.fromHtml on API level N and above, and the older one-argument
     * form below it.
     */
    @SuppressWarnings("deprecation")
    public static Spanned toSpanned(String string) {
        Spanned result;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            result = Html.fromHtml(string, Html.FROM_HTML_MODE_LEGACY);
        } else {
            result = Html.fromHtml(string);
        }

        return result;
    }


    /**
     * Recomputes only when every field has content other than a lone "."; one unfinished field is
     * enough to skip it.
     */
    private void onRadioChanged(CompoundButton buttonView, boolean isChecked) {
        for (EditText e : editTextlar) {
            String t = e.getText().toString();
            if (t.length() == 0 || t.equals(".")) return;
        }
        hesapla();
    }

    private void onNextClicked(View v) {


        TextView hiz = s1;
        String hizd = hiz.getText().toString();
        String virgul = ",";
        String virgul2 = ".";
        // This stays "." because "." contains no comma, so the replace below turns "2,500" into
        // "2.500", which parses as 2.5.
        String replacementString = virgul2.replace(",", ".");
        double hiz2;
        try {
            hiz2 = Double.parseDouble(hizd.replace(virgul, replacementString));
        } catch (NumberFormatException e) {
            // An empty s1, which hesapla leaves after rejecting input, falls here and becomes 0,
            // which leads to the prompt below.
            hiz2 = 0;
        }

        // Zero means no velocity has been computed, so the user is asked to compute it first
        // instead of opening Adetgir.
        if (hiz2 != 0) {

            Intent intent = new Intent(this, Adetgir.class);
            intent.putExtra("Velocity", hiz2);


            startActivity(intent);
        } else {
            String isCevir = getResources().getString(R.string.oncehiz);
            showMessage(isCevir);
        }
    }

    /**
     * Finishes only for the bck button, the one view this handler is attached to.
     */
    private void onBackClicked(View v) {
        int id = v.getId();

        if (id == R.id.bck) {
            finish();
        }
    }

    public void showMessage(String message) {

        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public void birimcevirici(View v) {
        Intent i = new Intent(this, BirimCevirici.class);
        startActivity(i);
    }

    /**
     * Sends two HTML string resources to Klavuz under KEY and KEY2; the variable period is reused
     * for the second one.
     */
    public void dgaz_tablo(View v) {
        Intent i = new Intent(this, Klavuz.class);

        String period = getString(R.string.dgazbc_html);
        i.putExtra("KEY", period);

        period = getString(R.string.celikboru_tablo);

        i.putExtra("KEY2", period);

        startActivity(i);
    }

    public void onBackPressed() {
        finish();
    }

    protected void onCreate(Bundle saveInstance) {
        super.onCreate(saveInstance);
        setContentView(R.layout.hat2_q_buyuk31);

        hizuyaritv = findViewById(R.id.hizuyari_tv2);
        // s refers to the same view as s3.
        s = findViewById(R.id.s3);
        mesaj31 = getResources().getString(R.string.q31);

        TextView base = findViewById(R.id.pr1);
        String beyaz = getString(R.string.bsk);
        String metin = getResources().getString(R.string.p1p2);
        // Only bsk is parsed as HTML; p1p2 is appended as plain text.
        base.setText(TextUtils.concat(toSpanned(beyaz), metin));

        TextView base1 = findViewById(R.id.br);
        String beyaz1 = getString(R.string.bisk);
        base1.setText(toSpanned(beyaz1));

        rb1 = findViewById(R.id.rB1);
        rb2 = findViewById(R.id.rB2);

        // Only rb1 gets a listener; hesapla reads rb1.isChecked() to choose 1.021 or 1.050.
        rb1.setOnCheckedChangeListener((buttonView, isChecked) -> onRadioChanged(buttonView, isChecked));

        uyg = findViewById(R.id.uyg);
        q1 = findViewById(R.id.q1);
        L1 = findViewById(R.id.L1);
        D1 = findViewById(R.id.D1);

        editTextlar = new EditText[3];
        editTextlar[0] = q1;
        editTextlar[1] = L1;
        editTextlar[2] = D1;

        s1 = findViewById(R.id.s1);
        s2 = findViewById(R.id.s2);
        s3 = findViewById(R.id.s3);
        sec1 = findViewById(R.id.sec1);

        a1 = findViewById(R.id.a1);
        a2 = findViewById(R.id.a2);
        a3 = findViewById(R.id.a3);
        a4 = findViewById(R.id.a4);
        a5 = findViewById(R.id.a5);

        // The array receives copies of the five counters' current values, all 0; later changes to
        // sayac1 to sayac5 do not reach it.
        sayac = new int[]{sayac1, sayac2, sayac3, sayac4, sayac5};

        for (EditText editText : editTextlar)
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                    // An empty edited field stops at once; the other checks make sure all three
                    // fields are filled before hesapla parses them.
                    if (s.length() == 0) return;
                    if (q1.getText().toString().equals("."))
                        return;
                    if (L1.getText().toString().equals("."))
                        return;
                    if (D1.getText().toString().equals("."))
                        return;
                    if (q1.getText().toString().length() <= 0)
                        return;
                    if (L1.getText().toString().length() <= 0)
                        return;
                    if (D1.getText().toString().length() <= 0)
                        return;
                    hesapla();

                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

        sec1.setOnClickListener(v -> onNextClicked(v));

        ImageButton b = findViewById(R.id.bck);
        b.setOnClickListener(v -> onBackClicked(v));
    }

    public void onDestroy() {
        // Clears the statics only if a1 still refers to this instance's view, so a newer instance
        // that has reassigned them keeps its references.
        if (a1 == findViewById(R.id.a1)) {
            a1 = null;
            a2 = null;
            a3 = null;
            a4 = null;
            a5 = null;
            s = null;
        }
        super.onDestroy();
        // Only asks the runtime for a garbage collection; it does not force one.
        Runtime.getRuntime().gc();

    }

}
