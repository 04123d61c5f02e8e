/*
 * Collects fitting counts (reducer, elbow, tee, hac, valve) and a height, then computes pressure
 * losses and writes them into hat2_q_buyuk31's a1 to a5 views. The velocity arrives as the
 * "Velocity" extra and is shown in velocityView. On close it is parsed back from that view, so the
 * view text is what the calculation uses. After a valid close, the counts go into
 * hat2_q_buyuk31.sayac and the height into secilen. onCreate reads both back, so the screen
 * reopens with the last entries.
 */
package com.bratelix.onur.Asistanim.ProjeHesaplari;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.asistan.AsistanPro.R;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public class Adetgir extends AppCompatActivity {
    final Context context = this;

    /**
     * Static fields; every onCreate reassigns them to the views of the newest instance.
     */
    public static EditText reducerInput, elbowInput, teeInput, hacInput, valveInput, heightInput;
    public TextView velocityView;
    private EditText[] counterFields;
    /**
     * Only used to fill velocityView in onCreate; the calculation reads the view text instead.
     */
    private double bendInletVelocity;

    private void openSapamaFragment() {
        // The height must be non-empty and not a bare ".", "-" or "-.", because each of those
        // would make Double.parseDouble throw.
        if (heightInput.getText().toString().length() > 0 && !heightInput.getText().toString().equals(".")
                && !heightInput.getText().toString().equals("-") && !heightInput.getText().toString().equals("-.")) {

            // Empty count fields become "0" so the parse below succeeds and 0 is stored; onCreate
            // shows a stored 0 as an empty field again.
            if (reducerInput.getText().toString().length() < 1) reducerInput.setText(String.valueOf(0));
            if (elbowInput.getText().toString().length() < 1) elbowInput.setText(String.valueOf(0));
            if (teeInput.getText().toString().length() < 1) teeInput.setText(String.valueOf(0));
            if (hacInput.getText().toString().length() < 1) hacInput.setText(String.valueOf(0));
            if (valveInput.getText().toString().length() < 1) valveInput.setText(String.valueOf(0));
            if (heightInput.getText().toString().length() < 1) heightInput.setText(String.valueOf(0));

            final double a11 = Double.parseDouble(this.reducerInput.getText().toString());
            final double a12 = Double.parseDouble(this.elbowInput.getText().toString());
            final double a13 = Double.parseDouble(this.teeInput.getText().toString());
            final double a14 = Double.parseDouble(this.hacInput.getText().toString());
            final double a15 = Double.parseDouble(this.valveInput.getText().toString());
            final double b6 = Double.parseDouble(this.heightInput.getText().toString());
            // The comma is swapped for a dot so that text with a decimal comma still parses.
            final double w1 = Double.parseDouble(this.velocityView.getText().toString().replace(',', '.'));
            // Weighted sum of fitting counts, e.g. 2 reducers and 3 elbows give 0.5*2 + 0.4*3 =
            // 2.2.
            final double zetaToplam = (0.5 * a11) + (0.4 * a12) + (1.3 * a13) + (1.3 * a14) + (0.6 * a15);
            // Loss grows with the square of velocity: zeta 2.2 at w1 = 2 gives 2.2 * 0.00397 * 4 ≈
            // 0.0349, shown as "0.03".
            final double dPToplam = zetaToplam * 0.0039700000000000004 * Math.pow(w1, 2D);
            // DecimalFormat uses the default locale, so the output may carry a decimal comma; this
            // is why values read back from these views replace ',' with '.'.
            final NumberFormat df1 = new DecimalFormat("0.00");

            hat2_q_buyuk31.a1.setText(df1.format(zetaToplam));
            hat2_q_buyuk31.a2.setText(df1.format(dPToplam));

            final double diskH2 = Double.parseDouble(hat2_q_buyuk31.s.getText().toString().replace(',', '.'));
            final double zetaToplam2 = 0.0 + b6;
            // The height term is linear: b6 = 10 gives 10 * 0.049 = 0.49.
            final double dPToplam2 = zetaToplam2 * 0.049;
            hat2_q_buyuk31.a3.setText(df1.format(zetaToplam2));
            hat2_q_buyuk31.a4.setText(df1.format(dPToplam2));
            // Total = fitting loss + height loss + the value of s, e.g. 0.0349 + 0.49 + 1.0 prints
            // "1.52".
            hat2_q_buyuk31.a5.setText(df1.format(dPToplam + dPToplam2 + diskH2));

            showToast(getString(R.string.basarili));

            // Counts are stored so reopening the screen restores them. Index i of counterFields
            // maps to sayac[i].
            for (int counterIndex = 0; counterIndex < counterFields.length; counterIndex++)
                hat2_q_buyuk31.sayac[counterIndex] = Integer.parseInt(counterFields[counterIndex].getText().toString());

            // Stored so onCreate can put the height back into heightInput next time.
            hat2_q_buyuk31.secilen = b6;
            finish();
        } else showToast(getString(R.string.yukfarkkontrol));
    }

    private void handleBack(View v) {
        finish();
    }

    public void showToast(String mesaj) {
        Toast.makeText(context, mesaj,
                Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.adet_gir);

        final Intent intent = getIntent();
        if (intent != null) {
            // Without the extra, the velocity defaults to 0, which makes the fitting loss 0.
            bendInletVelocity = intent.getDoubleExtra("Velocity", 0);
        }

        velocityView = findViewById(R.id.w1);
        velocityView.setText(String.valueOf(bendInletVelocity));

        reducerInput = findViewById(R.id.editTextRed1);
        //dirsek cizgisi
        elbowInput = findViewById(R.id.editTextDir1);
        teeInput = findViewById(R.id.editTextTe);
        hacInput = findViewById(R.id.editTextHac);
        //vanalar
        valveInput = findViewById(R.id.editTextVana);
        heightInput = findViewById(R.id.H);

        // The order here fixes the index into hat2_q_buyuk31.sayac: reducer 0, elbow 1, tee 2,
        // hac 3, valve 4. Height is kept separately in secilen.
        counterFields = new EditText[]
                {
                        reducerInput,
                        elbowInput,
                        teeInput,
                        hacInput,
                        valveInput,
                };
        for (int counterIndex = 0; counterIndex < counterFields.length; counterIndex++) {
            final int counterValue = hat2_q_buyuk31.sayac[counterIndex];

            // 0 shows as an empty field so the hint is visible; a positive count is shown as is,
            // and a negative one leaves the layout's text untouched.
            if (counterValue == 0) {
                counterFields[counterIndex].setText("");
            } else if (counterValue > 0) counterFields[counterIndex].setText(String.valueOf(counterValue));
        }
        // The height is restored the same way, with 0 meaning empty.
        if (hat2_q_buyuk31.secilen != 0) heightInput.setText(String.valueOf(hat2_q_buyuk31.secilen));

        if (hat2_q_buyuk31.secilen == 0) heightInput.setText("");

        final Button closeButton = findViewById(R.id.hesaplakapat);
        closeButton.setOnClickListener(v -> openSapamaFragment());

        final ImageButton backImageButton = findViewById(R.id.back);
        backImageButton.setOnClickListener(this::handleBack);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only a request to the runtime to collect garbage once the activity is torn down.
        Runtime.getRuntime().gc();
    }
}
