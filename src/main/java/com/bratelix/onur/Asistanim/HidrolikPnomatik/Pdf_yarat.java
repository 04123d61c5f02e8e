/*
 * Lets the user name a PDF report, draws it on one fixed-size page from static strings and
 * positions set on the class, writes it to directoryPath plus fileName, and then either opens it
 * or shares it by email. onCreate wires three buttons and a checkbox to private click handlers;
 * each button checks the name field, builds fileName and calls one of the two build methods. Both
 * build methods draw with the shared pageCanvas field through drawMultilineText and
 * drawScaledBitmap, so that field is valid only while a build is running. If write permission is
 * missing, the email path asks for it and records pendingMode, which onRequestPermissionsResult
 * reads to pick which build to run.
 */
package com.bratelix.onur.Asistanim.HidrolikPnomatik;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.asistan.AsistanPro.R;

import app.attrs.PermissionHelper;
import app.files.FileSharer;
import app.files.PdfOpener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Pdf_yarat extends AppCompatActivity {

    /**
     * Static report inputs are read by both build methods and keep whatever was last assigned,
     * since they belong to the class rather than to an instance. fileName is set here as "/" +
     * name + ".pdf" and is appended to directoryPath with no separator, so typing "rapor" gives
     * directoryPath + "/rapor.pdf".
     */
    public static String fileName="" ;         // Dosyanın Adı
    public static String directoryPath="" ;    // Dosyanın Dizini
    public static String filePathText="" ;
    public static String fileNamePrefix="" ;
    public static String paramLabels="" ;
    public static String paramValues="" ;
    public static String title = "" ;
    public static String param3 = "" ;
    public static String row2Label1 = "" ;
    public static String resultValue1 = "" ;
    public static String resultValue2 = "" ;
    public static String resultValue3 = "" ;
    public static String row2Value1 = "" ;
    public static String row2Value2 = "" ;
    public static String row2Value3 = "" ;
    public static String row2Note = "" ;
    /**
     * resultsY is the baseline of the results header row, and the second results block starts 50
     * points below it; noteX is the left edge of the gray note in that block.
     */
    public static int resultsY ;
    public static int noteX ;

    public String subject;
    private File pdfFile;
    private Canvas pageCanvas;
    public static TextView pathTextView;
    EditText fileNameInput;
    CheckBox autoNameCheckBox;
    RelativeLayout adobeLayout;
    /**
     * 0 means share and 1 means email; onRequestPermissionsResult uses it to choose which build to
     * run once permission arrives.
     */
    int pendingMode = 0;

    /**
     * Draws the report page, writes it to a file and opens it with PdfOpener. It differs from
     * buildPdfAndEmail only in the footer string and in what happens after the write.
     */
    private void buildPdfAndShare() {
        PdfDocument document = new PdfDocument();
        // The page is 850 by 1202 points, so centered text uses x = 425 and the footer band sits
        // between y = 1072 and y = 1172.
        PdfDocument.Page page = document.startPage(new PdfDocument.PageInfo.Builder(850, 1202, 1).create());
        pageCanvas = page.getCanvas();
        Paint p = new Paint(Paint.FILTER_BITMAP_FLAG);
        int black = Color.BLACK;
        p.setColor(Color.WHITE);
        p.setStyle(Paint.Style.FILL);
        // Fills the whole page with white before any drawing, then switches the paint back to
        // black for the text.
        pageCanvas.drawPaint(p);
        p.setColor(black);
        Bitmap ds = BitmapFactory.decodeResource(this.getResources(), R.drawable.ana_simge);
        // Scales the icon to 80 points wide and places its top-left corner at (20, 20).
        drawScaledBitmap(ds, 80, 20, 20);
        p.setTextAlign(Paint.Align.CENTER);
        p.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        p.setTextSize(25);
        int x = pageCanvas.getWidth();
        pageCanvas.drawText(title, x * 0.5f, 180, p);
        p.setTextAlign(Paint.Align.LEFT);
        p.setTextSize(20);
        p.setColor(ContextCompat.getColor(this, R.color.blue_12b5d9));
        pageCanvas.drawText(getString(R.string.parametreler), 30, 220, p);
        p.setColor(black);

        // Parameter labels, values and gray extras are drawn as three columns that all start at
        // baseline 280, at x = 30, 400 and 500, so the lines of each string line up row by row.
        int qweY = 280;
        drawMultilineText(paramLabels, 30, qweY, p);
        p.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));
        drawMultilineText(paramValues, 400, qweY, p);
        p.setColor(Color.GRAY);
        drawMultilineText(param3, 500, qweY, p);
        p.setColor(ContextCompat.getColor(this, R.color.blue_12b5d9));
        p.setTypeface(Typeface.create(Typeface.DEFAULT,Typeface.BOLD));
        // The header row reuses the blue bold paint, so the three result values at x = 400, 500
        // and 600 share the header's color and weight.
        pageCanvas.drawText(getString(R.string.sonuclar), 30, resultsY, p);
        pageCanvas.drawText(resultValue1, 400, resultsY, p);
        pageCanvas.drawText(resultValue2, 500, resultsY, p);
        pageCanvas.drawText(resultValue3, 600, resultsY, p);
        p.setColor(black);
        drawMultilineText(row2Label1, 30, resultsY + 50, p);
        p.setTypeface(Typeface.create(Typeface.DEFAULT,Typeface.NORMAL));
        drawMultilineText(row2Value1, 400, resultsY + 50, p);
        drawMultilineText(row2Value2, 500, resultsY + 50, p);
        drawMultilineText(row2Value3, 600, resultsY + 50, p);
        p.setColor(Color.GRAY);
        // The note keeps the gray paint, and the footer lines and disclaimer that follow are drawn
        // in gray as well until the color is reset to black.
        drawMultilineText(row2Note, noteX, resultsY + 50, p);
        pageCanvas.drawLine(30, 1072, 820, 1072, p);
        pageCanvas.drawLine(30, 1172, 820, 1172, p);
        p.setTextSize(18);
        pageCanvas.drawText(getString(R.string.gereksiz_cikti), 30, 1102, p);
        p.setTypeface(Typeface.create(Typeface.DEFAULT,Typeface.BOLD));
        p.setColor(black);
        p.setTextAlign(Paint.Align.CENTER);
        p.setTextSize(20);
        pageCanvas.drawText(getString(R.string.web2),pageCanvas.getWidth() * 0.5f,1152,p);
        document.finishPage(page);
        // The file is created or overwritten at directoryPath + fileName; onCreate has already
        // tried to create directoryPath.
        pdfFile = new File(directoryPath+fileName);
        try {
            try (FileOutputStream out = new FileOutputStream(pdfFile)) {
                document.writeTo(out);
            }
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, this.getString(R.string.hata2)+e.toString(), Toast.LENGTH_LONG).show();
            document.close();
            return;
        }
        document.close();

        // PDF DOSYASINI AÇ
        new PdfOpener().openPdf(this, pdfFile);
    }

    /**
     * Same layout as buildPdfAndShare, but once the file is written it is handed to
     * sendEmailWithPdf instead of being opened.
     */
    private void buildPdfAndEmail() {
        PdfDocument document = new PdfDocument();
        PdfDocument.Page page = document.startPage(new PdfDocument.PageInfo.Builder(850, 1202, 1).create());
        pageCanvas = page.getCanvas();
        Paint p = new Paint(Paint.FILTER_BITMAP_FLAG);
        int black = Color.BLACK;
        p.setColor(Color.WHITE);
        p.setStyle(Paint.Style.FILL);
        pageCanvas.drawPaint(p);
        p.setColor(black);
        Bitmap ds = BitmapFactory.decodeResource(this.getResources(), R.drawable.ana_simge);
        drawScaledBitmap(ds, 80, 20, 20);
        p.setTextAlign(Paint.Align.CENTER);
        p.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        p.setTextSize(25);
        int x = pageCanvas.getWidth();
        pageCanvas.drawText(title, x * 0.5f, 180, p);
        p.setTextAlign(Paint.Align.LEFT);
        p.setTextSize(20);
        p.setColor(ContextCompat.getColor(this, R.color.blue_12b5d9));
        pageCanvas.drawText(getString(R.string.parametreler), 30, 220, p);
        p.setColor(black);
        int qweY = 280;
        drawMultilineText(paramLabels, 30, qweY, p);
        p.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));
        drawMultilineText(paramValues, 400, qweY, p);
        p.setColor(Color.GRAY);
        drawMultilineText(param3, 500, qweY, p);
        p.setColor(ContextCompat.getColor(this, R.color.blue_12b5d9));
        p.setTypeface(Typeface.create(Typeface.DEFAULT,Typeface.BOLD));
        pageCanvas.drawText(getString(R.string.sonuclar), 30, resultsY, p);
        pageCanvas.drawText(resultValue1, 400, resultsY, p);
        pageCanvas.drawText(resultValue2, 500, resultsY, p);
        pageCanvas.drawText(resultValue3, 600, resultsY, p);
        p.setColor(black);
        drawMultilineText(row2Label1, 30, resultsY + 50, p);
        p.setTypeface(Typeface.create(Typeface.DEFAULT,Typeface.NORMAL));
        drawMultilineText(row2Value1, 400, resultsY + 50, p);
        drawMultilineText(row2Value2, 500, resultsY + 50, p);
        drawMultilineText(row2Value3, 600, resultsY + 50, p);
        p.setColor(Color.GRAY);
        drawMultilineText(row2Note, noteX, resultsY + 50, p);
        pageCanvas.drawLine(30, 1072, 820, 1072, p);
        pageCanvas.drawLine(30, 1172, 820, 1172, p);
        p.setTextSize(18);
        pageCanvas.drawText(getString(R.string.gereksiz_cikti), 30, 1102, p);
        p.setTypeface(Typeface.create(Typeface.DEFAULT,Typeface.BOLD));
        p.setColor(black);
        p.setTextAlign(Paint.Align.CENTER);
        p.setTextSize(20);
        pageCanvas.drawText(getString(R.string.web),pageCanvas.getWidth() * 0.5f,1152,p);
        document.finishPage(page);
        pdfFile = new File(directoryPath+fileName);
        try {
            try (FileOutputStream out = new FileOutputStream(pdfFile)) {
                document.writeTo(out);
            }
            // Runs only when the write finished without an IOException, so a failed write never
            // reaches the share step.
            sendEmailWithPdf();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, this.getString(R.string.hata2)+e.toString(), Toast.LENGTH_LONG).show();
        }
        // Reached on both success and failure, so the document is closed exactly once either way.
        document.close();
    }

    /**
     * An empty name field only shows a prompt; any other text becomes fileName, and the share
     * build runs at once without checking permissions.
     */
    private void onCreateClick(View view) {
        if (!fileNameInput.getText().toString().equals("")) {
            fileName = "/" + fileNameInput.getText().toString() + ".pdf";
            buildPdfAndShare();
        } else {
            Toast.makeText(this, R.string.dismi_gir, Toast.LENGTH_SHORT).show();}}

    private void onGmailClick(View view) {
        if (!fileNameInput.getText().toString().equals("")) {
            fileName = "/" + fileNameInput.getText().toString() + ".pdf";

            // İZİNLERİ KONTROL AT
            if (PermissionHelper.hasWritePermission(this)) {
                buildPdfAndEmail();
            } else {
                // Makes two separate requests, write then read, and stores pendingMode = 1 so that
                // the permission callback runs the email build rather than the share build.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 2);
                pendingMode=1;
            }
        } else { Toast.makeText(this, R.string.dismi_gir, Toast.LENGTH_SHORT).show();}}


    private void onAutoNameClick(View view) {
        if (autoNameCheckBox.isChecked()) {
            Locale locale = this.getResources().getConfiguration().locale;
            // Gives ten digits: day, month, hour, minute and second, two digits each. The field
            // then reads fileNamePrefix + "_" + those digits, and unchecking the box clears the
            // field.
            String zamanTarihi = new SimpleDateFormat("ddMMHHmmss", locale).format(new Date());
            fileNameInput.setText(MessageFormat.format("{0}_{1}", fileNamePrefix, zamanTarihi));
        } else {
            // UNCHECKED
            fileNameInput.setText("");
        } }

    private void onBackClick(View view) {
        int id = view.getId() ;
        // Only the view with id bck closes the screen; other views passed here do nothing.
        if (id == R.id.bck) {finish();}}


    public void sendEmailWithPdf() {
        String links = "\n...............\n\n" +
                getString(R.string.pdf_asistanla);
        // Removes every "/" from fileName, both the leading one and any the user typed, then
        // appends a suffix string to form the subject. For example, "/rapor.pdf" becomes
        // "rapor.pdf" + suffix.
        subject = fileName.replace("/", "") + getString(R.string.hesap_dos);

        FileSharer sharer = new FileSharer();
        sharer.share(
                this,
                pdfFile,
                subject,
                links
        );
    }

    /**
     * Splits on "\n" and draws each piece at the same x, moving y down by the paint's line height,
     * which is -ascent plus descent. For example, with an ascent of -19 and a descent of 5, lines
     * fall 24 points apart.
     */
    public void drawMultilineText(String text, int x, int y, Paint paint) {
        for (String line : text.split("\n")) {
            pageCanvas.drawText(line, x, y, paint);
            // The height is read from the paint at call time, so a later setTextSize changes the
            // spacing of later blocks but not of this one.
            y += -paint.ascent() + paint.descent();
        }}

    public void drawScaledBitmap(Bitmap myBitmap, int newWidth, int x, int y) {
        // The ratio comes from the width alone and is applied to both axes, so the aspect ratio is
        // kept: a 400-pixel-wide bitmap with newWidth 80 gets ratio 0.2.
        float ratio = (float)newWidth / myBitmap.getWidth();  Matrix  matrix = new Matrix();
        // preScale puts the scale before the translation, so the image is scaled first and then
        // moved; its top-left corner therefore lands exactly at (x, y) and is not scaled along
        // with it.
        matrix.postTranslate(x,y);  matrix.preScale(ratio,ratio);
        Paint paint = new Paint();  paint.setFilterBitmap(true);
        pageCanvas.drawBitmap(myBitmap, matrix, paint);
    }


    public void adobe_yukle(View beginningFlow) {
        String tiklanan;
        tiklanan = "https://play.google.com/store/apps/details?id=com.adobe.reader&hl=tr";
        // Starts a VIEW intent for a fixed store address so the user can install a PDF viewer.
        Intent launchBrowser = new Intent("android.intent.action.VIEW", Uri.parse(tiklanan));
        startActivity(launchBrowser);
    }


    @Override
    public void onBackPressed() {finish();}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pdf_yarat);
        // Installs a VM policy with no detections, replacing any stricter one for this process, so
        // VM-level checks such as passing file URIs to other apps are not enforced.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        fileNameInput = findViewById(R.id.isim);
        adobeLayout = findViewById(R.id.adobe);
        autoNameCheckBox = findViewById(R.id.otoisim);
        pathTextView = findViewById(R.id.dosya_yol);
        pathTextView.setText(filePathText);
        File Dizin = new File (directoryPath);
        // Creates the output directory, including missing parents, before any build writes into
        // it.
        if (!Dizin.exists()) {Dizin.mkdirs();}

        Pdf_yarat screen = this;

        Button btnCreate = findViewById(R.id.create);
        btnCreate.setOnClickListener(v -> screen.onCreateClick(v));

        ImageButton btnBack = findViewById(R.id.bck);

        Button btnSendMail = findViewById(R.id.gmail);
        btnSendMail.setOnClickListener(v -> screen.onGmailClick(v));

        autoNameCheckBox.setOnClickListener(v -> screen.onAutoNameClick(v));

        btnBack.setOnClickListener(v -> screen.onBackClick(v));
}

    @Override
    public void onDestroy() {super.onDestroy();pathTextView = null;Runtime.getRuntime().gc();}

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Runs for each request result, but builds only when both read and write permissions are
        // held at that moment. pendingMode 0 chooses the share build and any other value chooses
        // the email build.
        if (PermissionHelper.hasWritePermission(this) && PermissionHelper.hasReadPermission(this)) {
            if (pendingMode == 0) {
                buildPdfAndShare();
            } else {
                buildPdfAndEmail();
            }
        }}
}
