package com.obtatro.hidrolikpnomatik;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.asistan.AsistanPro.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.files.PdfOpener;
import com.obtatro.BaseActivity;
import com.obtatro.PermissionHelper;

/**
 * Draws a one-page report from the static fields set by the calculation screens, then opens or
 * shares the written file.
 */
public class Pdf_yarat extends BaseActivity {

    // Input views
    public EditText Name;
    public CheckBox Check;

    // Report contents, set by the calculation screens before this activity opens
    public static String title = "", paramUnits = "", resultNames = "", resultHeader1 = "", resultHeader2 = "", resultHeader3 = "", resultValue1 = "", resultValue2 = "", resultValue3 = "", resultUnits = "", FileName = "", folderPath = "", filePath = "", infoText = "", paramNames = "", paramValues = "";
    /**
     * resultsRowY is the baseline of the results heading; result rows start 50 below it.
     * unitColumnX is the x of the result unit column.
     */
    public static int resultsRowY, unitColumnX;

    // Drawing target of the current page
    public Canvas canvas;

    // PDF file and activity status
    public File pdfFile;
    /**
     * 0 opens the PDF, 1 shares it. The buttons set it before the permission check because the
     * permission callback reads it later.
     */
    public int reportMode = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set the layout of the activity
        setContentView(R.layout.pdf_yarat);

        // Set the strict mode
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        // UI elements
        Name = findViewById(R.id.isim);
        RelativeLayout adobe = findViewById(R.id.adobe);
        Check = findViewById(R.id.otoisim);

        // Set the file location text
        TextView FileLoca = findViewById(R.id.dosya_yol);
        // filePath is only displayed; the file itself is written under folderPath.
        FileLoca.setText(filePath);

        // Create the folder if it doesn't exist
        File folder = new File(folderPath);
        if (!folder.exists()) {
            // The folder must exist before writing, since FileOutputStream does not create parent
            // directories.
            folder.mkdirs();
        }

        // Set "Open in PDF" button click listener
        final Button PdfBtn = findViewById(R.id.create);
        PdfBtn.setOnClickListener(v -> {
            reportMode = 0;
            // From API 17 up the file is built only through the permission check; older versions
            // build it directly.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN)
                ask_permission();
            else open_pdf();
        });

        // Set "Share via Mail" button click listener
        final Button MailBtn = findViewById(R.id.gmail);
        MailBtn.setOnClickListener(v -> {
            reportMode = 1;
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN)
                ask_permission();
            else share_pdf();
        });

        Check.setOnClickListener(v -> {
            // If the auto calculation path is checked
            if (Check.isChecked()) {
                Name.setEnabled(false);
                // Checked means the name field shows FileName and cannot be edited. Unchecked
                // means it is cleared and editable.
                Name.setText(FileName, TextView.BufferType.EDITABLE);
            } else {
                Name.setText("", TextView.BufferType.EDITABLE);
                Name.setEnabled(true);
            }
        });
    }

    // Ask for the needed permissions, then build the PDF for the selected mode
    private void ask_permission() {
        // Builds immediately when both media permissions are already granted.
        if (ContextCompat.checkSelfPermission(Pdf_yarat.this, Manifest.permission.READ_MEDIA_IMAGES) ==
                PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(Pdf_yarat.this, Manifest.permission.READ_MEDIA_VIDEO) ==
                PackageManager.PERMISSION_GRANTED) {
            if (reportMode == 0)
                open_pdf();
            else share_pdf();
        } else {
            requestPermissions(new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO}, 1);
            // requestPermissions returns before the user answers, so this check sees the earlier
            // state. The answer arrives in onRequestPermissionsResult.
            if (checkCallingOrSelfPermission(Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED && checkCallingOrSelfPermission(Manifest.permission.READ_MEDIA_VIDEO) ==
                    PackageManager.PERMISSION_GRANTED) {
                if (reportMode == 0)
                    open_pdf();
                else share_pdf();
            }
        }
    }

    // Overrides the default onRequestPermissionsResult method to check if the user has granted the necessary permissions for the app
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // requestCode is not checked, so any permission result can trigger a build when the checks
        // below pass.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (PermissionHelper.hasStoragePermission(this)) {
            if ((checkCallingOrSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) ==
                    PackageManager.PERMISSION_GRANTED)) {
                if (reportMode == 0)
                    open_pdf();
                else share_pdf();
            }
        }
    }

    // Builds the PDF file with a given layout for the logo, title, parameter names, parameter values, parameter units, and applies formatting
    public final void open_pdf() {

        // Page 1 measures 850 by 1202 units. Every coordinate below lies within it, with the
        // footer lines at y 1072 and 1172.
        PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(850, 1202, 1).create();

        // Create a new PDF document and a page within it
        PdfDocument myPdfDocument = new PdfDocument();
        PdfDocument.Page myPage = myPdfDocument.startPage(pageInfo);
        canvas = myPage.getCanvas();
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        // The white fill comes first so the background is opaque under everything drawn after it.
        canvas.drawPaint(paint);
        paint.setColor(Color.BLACK);
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ana_simge);
        drawLogo(bitmap);

        // Creates a title for the PDF document and formats it
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        paint.setTextSize(25f);
        canvas.drawText(title, canvas.getWidth() * 0.5f,
                180, paint);

        // Sets the paint object to left align the text and adjusts its size and color
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setTextSize(20f);
        paint.setColor(getColor(R.color.blue_12b5d9));
        canvas.drawText(getString(R.string.parametreler), 30, 220,
                paint);

        // Draws the parameter names, values, and units in separate columns
        paint.setColor(Color.BLACK);
        // Names, values and units are drawn as separate columns at x 30, 400 and 500 from the same
        // start y. Rows line up only while the strings list entries in the same order and the text
        // size stays 20.
        drawMultilineText(paramNames, 30, 280, paint);
        paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));
        drawMultilineText(paramValues, 400, 280, paint);
        paint.setColor(Color.GRAY);
        drawMultilineText(paramUnits, 500, 280, paint);

        // Draw only Results titles
        paint.setColor(getColor(R.color.blue_12b5d9));
        paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        // The results block starts at the caller's resultsRowY, so the parameter block above must
        // end before it.
        canvas.drawText(getString(R.string.sonuclar), 30, resultsRowY, paint);
        canvas.drawText(resultHeader1, 400, resultsRowY, paint);
        canvas.drawText(resultHeader2, 500, resultsRowY, paint);
        canvas.drawText(resultHeader3, 600, resultsRowY, paint);
        paint.setColor(Color.BLACK);

        // Draws result values under the main result titles
        drawMultilineText(resultNames, 30, resultsRowY + 50, paint);
        paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));
        drawMultilineText(resultValue1, 400, resultsRowY + 50, paint);
        drawMultilineText(resultValue2, 500, resultsRowY + 50, paint);
        drawMultilineText(resultValue3, 600, resultsRowY + 50, paint);
        paint.setColor(Color.GRAY);
        // Both callers set unitColumnX to 500, the same x as resultValue2, which they leave empty.
        drawMultilineText(resultUnits, unitColumnX, resultsRowY + 50, paint);

        // Draws lines under the results and formats the text for the PDF document
        canvas.drawLine(30, 1072, 820, 1072, paint);
        canvas.drawLine(30, 1172, 820, 1172, paint);
        paint.setTextSize(18f);
        canvas.drawText(getString(R.string.gereksiz_cikti), 30, 1102, paint);

        // Draws text info for web on the PDF document
        paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        paint.setColor(Color.BLACK);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(20f);
        canvas.drawText(getString(R.string.web2),
                canvas.getWidth() * 0.5f, 1152, paint);

        // Finishes the PDF document and writes it to a file
        myPdfDocument.finishPage(myPage);

        // Save the PDF file, under the typed name unless the preset one is chosen
        pdfFile = new File(folderPath.concat(Check.isChecked() || Name.getText().toString().isEmpty() ? FileName : "/" + Name.getText() + ".pdf"));
        try (FileOutputStream output = new FileOutputStream(pdfFile)) {
            myPdfDocument.writeTo(output);
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(Pdf_yarat.this, getString(R.string.hata2) + e, Toast.LENGTH_LONG).show();
            myPdfDocument.close();
            return;
        }
        myPdfDocument.close();

        // Open the written PDF file
        new PdfOpener().openPdf(this, pdfFile);
    }

    // Draws each line of the text at x, starting at lineY and moving down one line height per line
    public final void drawMultilineText(String str, int x,
                                   int lineY, Paint paint) {
        // split keeps inner empty strings but drops trailing ones, so "a\n\nb" draws a, a blank
        // line, then b.
        for (String line : str.split("\n")) {
            canvas.drawText(line, x, lineY, paint);
            // ascent is negative, so -ascent + descent is the full line height at the paint's
            // current size.
            lineY += -paint.ascent() + paint.descent();
        }
    }

    // Draws the logo for the PDF document
    public final void drawLogo(Bitmap icon) {
        float x = 20, y = 20;
        int newH = 80;
        // Maps the icon width to 80, so a 160-wide bitmap gets 0.5. Height uses the same factor,
        // keeping the aspect ratio.
        float scale = (float) newH / icon.getWidth();
        Matrix scaleMatrix = new Matrix();
        scaleMatrix.postTranslate(x, y);
        // preScale applies before the translate already added, so the 20,20 offset is not scaled.
        scaleMatrix.preScale(scale, scale);
        Paint paint = new Paint();
        paint.setFilterBitmap(true);
        canvas.drawBitmap(icon, scaleMatrix, paint);
    }

    // Builds the PDF document and shares it
    public final void share_pdf() {
        // Build a PDF document and save it to a file
        PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(850, 1202, 1).create();

        // Start a new page in the PDF document
        PdfDocument myPdfDocument = new PdfDocument();
        // Draws the same page as open_pdf; only the footer string differs.
        PdfDocument.Page myPage = myPdfDocument.startPage(pageInfo);
        canvas = myPage.getCanvas();
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawPaint(paint);
        paint.setColor(Color.BLACK);
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ana_simge);
        drawLogo(bitmap);

        // Draw the title on the document
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        paint.setTextSize(25f);
        canvas.drawText(title, canvas.getWidth() * 0.5f,
                180, paint);

        // Draw the parameter names and values on the document
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setTextSize(20f);
        paint.setColor(getColor(R.color.blue_12b5d9));
        canvas.drawText(getString(R.string.parametreler), 30, 220,
                paint);
        paint.setColor(Color.BLACK);
        drawMultilineText(paramNames, 30, 280, paint);
        paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));
        drawMultilineText(paramValues, 400, 280, paint);
        paint.setColor(Color.GRAY);
        drawMultilineText(paramUnits, 500, 280, paint);

        // Calculate section
        paint.setColor(getColor(R.color.blue_12b5d9));
        paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        canvas.drawText(getString(R.string.sonuclar), 30, resultsRowY, paint);
        canvas.drawText(resultHeader1, 400, resultsRowY, paint);
        canvas.drawText(resultHeader2, 500, resultsRowY, paint);
        canvas.drawText(resultHeader3, 600, resultsRowY, paint);
        paint.setColor(Color.BLACK);
        drawMultilineText(resultNames, 30, resultsRowY + 50, paint);
        paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));
        drawMultilineText(resultValue1, 400, resultsRowY + 50, paint);
        drawMultilineText(resultValue2, 500, resultsRowY + 50, paint);
        drawMultilineText(resultValue3, 600, resultsRowY + 50, paint);
        paint.setColor(Color.GRAY);
        drawMultilineText(resultUnits, unitColumnX, resultsRowY + 50, paint);
        canvas.drawLine(30, 1072, 820, 1072, paint);
        canvas.drawLine(30, 1172, 820, 1172, paint);
        paint.setTextSize(18f);
        canvas.drawText(getString(R.string.gereksiz_cikti), 30, 1102, paint);

        // Draws text info for web on the PDF document
        paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        paint.setColor(Color.BLACK);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(20f);
        canvas.drawText(getString(R.string.web),
                canvas.getWidth() * 0.5f, 1152, paint);

        // Finishes the PDF document and writes it to a file
        myPdfDocument.finishPage(myPage);

        // Save the document to a file
        pdfFile = new File(folderPath.concat(Check.isChecked() || Name.getText().toString().isEmpty() ? FileName : "/" + Name.getText() + ".pdf"));
        try {
            try (FileOutputStream output = new FileOutputStream(pdfFile)) {
                myPdfDocument.writeTo(output);
            }
            // Shared only after writeTo returns, so the chooser gets the written file. On
            // IOException a toast shows the error and nothing is shared.
            Pdf_yarat.this.shareFile();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(Pdf_yarat.this, getString(R.string.hata2) + e, Toast.LENGTH_LONG).show();
        }
        // Close the document
        myPdfDocument.close();
    }

    // Shares the written PDF file through a chooser
    public final void shareFile() {
        String body;
        body = "\n...............\n\n" + getString(R.string.pdf_asistanla);
        // The subject names the file that was written, without its folder.
        String subj = pdfFile.getName() + getString(R.string.hesap_dos);
        Uri fileUri = null;
        // From P on, the content URI comes from FileProvider. Its authority, package name plus
        // .provider, must match the declared provider. getUriForFile throws for files outside that
        // provider's paths, and the catch below only prints the error.
        File file = pdfFile;
        try {
            // Check if running on Android Pie or later
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // Use FileProvider to get a content URI for the file
                fileUri = FileProvider.getUriForFile(Pdf_yarat.this, getApplicationContext().getPackageName() + ".provider", file);
            } else {
                // Otherwise, get a file URI as before
                fileUri = Uri.fromFile(file);
            }
            Intent intent1 = new Intent();
            intent1.setAction(Intent.ACTION_SEND);
            intent1.setType("text/plain");
            intent1.putExtra(Intent.EXTRA_SUBJECT, subj);
            intent1.putExtra(Intent.EXTRA_STREAM, fileUri);
            intent1.putExtra(Intent.EXTRA_TEXT, body);
            intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(Intent.createChooser(intent1, getString(R.string.paylas)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Adobe PDF reader button event
    public void adobe_yukle(View view) {
        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.adobe.reader&hl=tr");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }
}
