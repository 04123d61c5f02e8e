/*
 * Lets the user enter six counts, prefilled from Havalandirma.valueArray, and connects six image
 * buttons and a close button to shared listener classes. Each listener is built with this activity
 * and an index. The EditTexts are static, so they can be reached through the class after onCreate.
 * openTolanViewer starts Tolan3DViewerActivity. On devices below API 33 it first checks read
 * access to storage and asks for it when it is missing.
 */
package com.obtatro.projehesaplari;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import com.asistan.AsistanPro.R;
import com.obtatro.tolan3d.Tolan3DViewerActivity;

import unnamed.BaseActivity;
import unnamed.FittingButtonClickListener;
import unnamed.IndexedClickListener;
import unnamed.PermissionHelper;

public class Adetgir2 extends BaseActivity {
    public final Adetgir2 self = this;

    public static EditText dirsekInput;
    public static EditText darInput;
    public static EditText genInput;
    public static EditText sapInput;
    public static EditText ayrInput;
    public static EditText damInput;

    public EditText[] inputFields;

    public final void openTolanViewer() {
        // Storage permission is only checked below API 33
        if (Build.VERSION.SDK_INT < 33) {
            // When the permission is not granted, this call only makes the request and does not
            // start the viewer.
            if (checkCallingOrSelfPermission(android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                startActivity(new Intent(this, Tolan3DViewerActivity.class));
            } else {
                PermissionHelper.requestStoragePermission(this);
            }
        } else {
            // From API 33 on, READ_EXTERNAL_STORAGE no longer governs media access, so the viewer
            // opens without any check.
            startActivity(new Intent(this, Tolan3DViewerActivity.class));
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.adet_gir2);

        ImageButton dirsekButton = findViewById(R.id.imageButton_dirsek);
        ImageButton darButton = findViewById(R.id.imageButton_dar);
        ImageButton sapButton = findViewById(R.id.imageButtonsap);
        ImageButton ayrButton = findViewById(R.id.imageButtonayr);
        ImageButton damButton = findViewById(R.id.imageButtondam);
        ImageButton genButton = findViewById(R.id.imageButtongen);

        dirsekInput = findViewById(R.id.editTextDir);
        darInput = findViewById(R.id.editTextDar);
        genInput = findViewById(R.id.editTextGen);
        sapInput = findViewById(R.id.editTextSap);
        ayrInput = findViewById(R.id.editTextAyr);
        damInput = findViewById(R.id.editTextDam);
        // Index i here is paired with Havalandirma.valueArray[i], so this order (dirsek, dar, gen,
        // sap, ayr, dam) must stay aligned with that array.
        inputFields = new EditText[]{dirsekInput, darInput, genInput, sapInput, ayrInput, damInput};

        for (int i = 0; i < inputFields.length; i++) {
            // Havalandirma.valueArray must already be set, with at least six non-null entries,
            // before this screen opens. Havalandirma.onCreate fills it with six zeros. A 0 clears
            // the box, a positive value such as 3 shows "3", and a negative value leaves the
            // layout's own text.
            if (Havalandirma.valueArray[i].intValue() == 0) {
                inputFields[i].setText("");
            } else if (Havalandirma.valueArray[i].intValue() > 0) {
                inputFields[i].setText(String.valueOf(Havalandirma.valueArray[i]));
            }
        }

        Button hesaplakapat = findViewById(R.id.hesaplakapat);
        // IndexedClickListener is built with index 1 and this activity. It handles the close
        // button.
        hesaplakapat.setOnClickListener(new IndexedClickListener(1, this));

        // The button indexes follow a different order from inputFields. gen is button 5 but field
        // 2, and sap is button 2 but field 3, so do not mix the two index sets when you change
        // either one.
        dirsekButton.setOnClickListener(new FittingButtonClickListener(this, 0));
        darButton.setOnClickListener(new FittingButtonClickListener(this, 1));
        sapButton.setOnClickListener(new FittingButtonClickListener(this, 2));
        ayrButton.setOnClickListener(new FittingButtonClickListener(this, 3));
        damButton.setOnClickListener(new FittingButtonClickListener(this, 4));
        genButton.setOnClickListener(new FittingButtonClickListener(this, 5));
    }
}
