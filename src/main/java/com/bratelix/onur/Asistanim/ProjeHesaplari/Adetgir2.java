/*
 * Collects counts of six ventilation fittings and, on close, adds their loss to the straight-duct
 * loss shown on the Havalandirma screen. The straight loss is the length from
 * Havalandirma.lengthInput times the per-metre friction in frictionLossView. The fitting loss is
 * the weighted count sum times 1.2·w²/20, with w read from Havalandirma.velocityInput. The result
 * goes to Havalandirma.totalLossView. The weighted sum is kept in extraLossCoefficient and the
 * counts in valueTable, which onCreate reads to refill the fields. Each image button first sets
 * STLParserActivity's static sourceType, filePath, fileName and viewerPath, then starts that
 * activity to show the matching 3D part.
 */
package com.bratelix.onur.Asistanim.ProjeHesaplari;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.asistan.AsistanPro.R;
import com.bratelix.onur.Asistanim.STL3D.STLParserActivity;

import com.obtatro.PermissionHelper;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public class Adetgir2 extends AppCompatActivity {
    final Context context = this;
    private ImageButton backButton, imageButtondirsek, imageButtondar, imageButtonsap,
            imageButtonayr, imageButtondam, imageButtongen;

    /**
     * Static so the close listener can read them as Adetgir2.elbowInput etc.; onCreate rebinds
     * them each time.
     */
    public static EditText elbowInput, narrowingInput, wideningInput, branchInput, splitInput, damperInput;
    private EditText[] inputFields;

    /**
     * The viewer Intent carries no extras, so the static STLParserActivity fields must be set
     * before this is called.
     */
    private void openStlViewer() {
        Intent i;
        // Below Android 13 the viewer is only started once storage permission is held.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            if (PermissionHelper.hasStoragePermission(this)) {
                i = new Intent(this, STLParserActivity.class);
            }
            else {
                // The request only asks for permission; nothing is started, so the user must tap
                // the part again after granting it.
                PermissionHelper.requestStoragePermission(this);
                return;
            }
        }
        else {
            i = new Intent(this, STLParserActivity.class);
        }
        startActivity(i);
    }

    private void handleBack(View v) {
        finish();
    }

    /**
     * Sets the elbow model path and a title built from two string resources, then opens the
     * viewer; the id check passes because this method is only attached to imageButton_dirsek.
     */
    private void handleDirsekTurn(View v) {
        if (v.getId() == R.id.imageButton_dirsek) {
            STLParserActivity.sourceType = 1;
            STLParserActivity.filePath = "modeller/havalandirma/dirsek.stl";
            STLParserActivity.fileName = "dirsek.stl";
            STLParserActivity.viewerPath = getString(R.string.parca_ismi) + getString(R.string.dirsek);
            openStlViewer();
        }
    }
    private void handleDar(View v) {
        if (v.getId() == R.id.imageButton_dar) {
            STLParserActivity.sourceType = 1;
            STLParserActivity.filePath = "modeller/havalandirma/reduksiyon.stl";
            STLParserActivity.fileName = "reduksiyon.stl";
            STLParserActivity.viewerPath = getString(R.string.parca_ismi) + getString(R.string.reduksiyon);
            openStlViewer();
        }
    }
    private void handleSap(View v) {
        if (v.getId() == R.id.imageButtonsap) {
            STLParserActivity.sourceType = 1;
            STLParserActivity.filePath = "modeller/havalandirma/saplama.stl";
            STLParserActivity.fileName = "saplama.stl";
            STLParserActivity.viewerPath = getString(R.string.parca_ismi) + getString(R.string.saplama);
            openStlViewer();
        }
    }
    private void handleAyr(View v) {
        if (v.getId() == R.id.imageButtonayr) {
            STLParserActivity.sourceType = 1;
            STLParserActivity.filePath = "modeller/havalandirma/ayrilma.stl";
            STLParserActivity.fileName = "ayrilma.stl";
            STLParserActivity.viewerPath = getString(R.string.parca_ismi) + getString(R.string.ayrilma);
            openStlViewer();
        }
    }

    private void handleDamp(View v) {
        if (v.getId() == R.id.imageButtondam) {
            STLParserActivity.sourceType = 1;
            STLParserActivity.filePath = "modeller/havalandirma/damper.stl";
            STLParserActivity.fileName = "damper.stl";
            STLParserActivity.viewerPath = getString(R.string.parca_ismi) + getString(R.string.damper);
            openStlViewer();
        }
    }

    /**
     * Opens the same reduction model as handleDar.
     */
    private void handleGen(View v) {
        if (v.getId() == R.id.imageButtongen) {
            STLParserActivity.sourceType = 1;
            STLParserActivity.filePath = "modeller/havalandirma/reduksiyon.stl";
            STLParserActivity.fileName = "reduksiyon.stl";
            STLParserActivity.viewerPath = getString(R.string.parca_ismi) + getString(R.string.reduksiyon);
            openStlViewer();
        }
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
        setContentView(R.layout.adet_gir2);

        backButton = findViewById(R.id.back);
        imageButtondirsek = findViewById(R.id.imageButton_dirsek);
        imageButtondar = findViewById(R.id.imageButton_dar);
        imageButtonsap = findViewById(R.id.imageButtonsap);
        imageButtonayr = findViewById(R.id.imageButtonayr);
        imageButtondam = findViewById(R.id.imageButtondam);
        imageButtongen = findViewById(R.id.imageButtongen);

        //dirsek
        elbowInput = findViewById(R.id.editTextDir);
        //daralma
        narrowingInput = findViewById(R.id.editTextDar);
        //genişleme
        wideningInput = findViewById(R.id.editTextGen);
        //ekip saplama
        branchInput = findViewById(R.id.editTextSap);
        //2 ye ayrılma
        splitInput = findViewById(R.id.editTextAyr);
        //damper
        damperInput = findViewById(R.id.editTextDam);
        // The array order fixes the index into Havalandirma.valueTable: elbow 0, narrowing 1,
        // widening 2, branch 3, split 4, damper 5.
        inputFields = new EditText[]
                {
                        elbowInput,
                        narrowingInput,
                        wideningInput,
                        branchInput,
                        splitInput,
                        damperInput,
                };
        for (int counterIndex = 0; counterIndex < inputFields.length; counterIndex++) {
            // A stored 0 shows as an empty field and a positive count as its number; a negative
            // entry leaves the field as the layout defines it.
            if (Havalandirma.valueTable[counterIndex] == 0) {
                inputFields[counterIndex].setText("");
            }
            else if (Havalandirma.valueTable[counterIndex] > 0) {
                inputFields[counterIndex].setText(String.valueOf(Havalandirma.valueTable[counterIndex]));
            }
        }

        final Button closeButton = findViewById(R.id.hesaplakapat);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty fields become "0" so parsing succeeds and 0 is saved to valueTable.
                if (elbowInput.getText().toString().length() < 1) elbowInput.setText(Integer.toString(0));
                if (narrowingInput.getText().toString().length() < 1) narrowingInput.setText(Integer.toString(0));
                if (wideningInput.getText().toString().length() < 1) wideningInput.setText(Integer.toString(0));
                if (branchInput.getText().toString().length() < 1) branchInput.setText(Integer.toString(0));
                if (splitInput.getText().toString().length() < 1) splitInput.setText(Integer.toString(0));
                if (damperInput.getText().toString().length() < 1) damperInput.setText(Integer.toString(0));

                final double a11 = Double.parseDouble(Adetgir2.elbowInput.getText().toString());
                final double a12 = Double.parseDouble(Adetgir2.narrowingInput.getText().toString());
                final double a13 = Double.parseDouble(Adetgir2.wideningInput.getText().toString());
                final double a14 = Double.parseDouble(Adetgir2.branchInput.getText().toString());
                final double a15 = Double.parseDouble(Adetgir2.splitInput.getText().toString());
                final double a16 = Double.parseDouble(Adetgir2.damperInput.getText().toString());

                // The velocity text is parsed as is, with no comma replacement.
                final double w2 = Double.parseDouble(Havalandirma.velocityInput.getText().toString());

                // The friction view text has its comma turned into a dot and its unit suffix
                // (R.string.mmss_m) removed before parsing, e.g. "0,10" plus the suffix becomes
                // 0.10; multiplied by length 10 this gives 1.0.
                final double dpsabit = Double.parseDouble(Havalandirma.lengthInput.getText().toString()) *
                        Double.parseDouble(Havalandirma.frictionLossView.getText().toString().replace(',','.').replace(getString(R.string.mmss_m), ""));
                // Dynamic term, e.g. w2 = 5 gives 1.2 * 25 = 30.
                final double dyn = (1.2 * w2 * w2);

                // Weighted count sum, e.g. 2 elbows and 1 damper give 0.4 + 0.5 = 0.9; it is
                // stored on Havalandirma rather than kept locally.
                Havalandirma.extraLossCoefficient = (a11 * 0.2) + (a12 * 0.04) + (a13 * 0.45) + (a14 * 1.4) + (a15 * 0.25) +
                        (a16 * 0.5);
                // With 0.9 and dyn 30 this is 0.9 * 30 / 20 = 1.35, so the total becomes 1.0 +
                // 1.35 = 2.35.
                final double dp2 = Havalandirma.extraLossCoefficient * dyn / 20.0;
                final double toplamDP = dpsabit + dp2;

                final NumberFormat df1 = new DecimalFormat("0.00");
                // Formatted to two decimals in the default locale, with the R.string.mmss unit
                // appended.
                Havalandirma.totalLossView.setText(df1.format(toplamDP) + getString(R.string.mmss));

                showToast(getString(R.string.basarili));

                // Counts are saved in inputFields order so onCreate restores each field from the
                // same index.
                for (int counterIndex = 0; counterIndex < inputFields.length; counterIndex++)
                    Havalandirma.valueTable[counterIndex] = Integer.valueOf(inputFields[counterIndex].getText().toString());
                finish();
            }
        });

        backButton.setOnClickListener((View.OnClickListener) this::handleBack);
        // Each part button has its own handler; handleDar and handleGen load the same file.
        imageButtondirsek.setOnClickListener(this::handleDirsekTurn);
        imageButtondar.setOnClickListener(this::handleDar);
        imageButtonsap.setOnClickListener(this::handleSap);
        imageButtonayr.setOnClickListener(this::handleAyr);
        imageButtondam.setOnClickListener(this::handleDamp);
        imageButtongen.setOnClickListener(this::handleGen);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only a request to the runtime to collect garbage after teardown.
        Runtime.getRuntime().gc();
    }
}
