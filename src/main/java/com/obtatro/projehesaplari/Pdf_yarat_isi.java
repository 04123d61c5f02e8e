/*
 * Draws a one-page 1202×850 report onto a PdfDocument canvas and saves it as pdfDirectory plus
 * pdfFileName, then either opens the file or sends it through a share chooser. The report text,
 * tableTop, footnoteX, pdfDirectory and dateFilePrefix come from public static fields that this
 * class reads but never assigns. The two buttons check the typed file name, set pdfFileName and
 * call buildPdfAndOpen or buildPdfAndShare. Each build method first stores the page canvas in
 * pldCanvas and only then calls drawWrappedText and drawScaledBitmap, which draw onto that canvas.
 */
package com.obtatro.projehesaplari;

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
import android.os.Build;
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.obtatro.R;

import com.obtatro.PermissionHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import app.files.PdfOpener;

public class Pdf_yarat_isi extends AppCompatActivity {

    /**
     * tableTop is the baseline of the header row, and most of the table is placed at fixed offsets
     * from it: for example, tableTop 400 puts the data row at 520, the right-panel values at 480
     * and the result line at 700. footnoteX is the x position of the gray footnote drawn at
     * tableTop + 50.
     */
    public static int tableTop, footnoteX;
    /**
     * Values drawn on the page: rowValue1–12 form the data row at tableTop + 120 and topValueA–E
     * form the right-panel row at tableTop + 80. An empty default leaves its cell blank, while a
     * null value would make drawWrappedText throw when it calls split.
     */
    public static String reportTitleText = "", headerNoteText = "", rowValue1 = "", rowValue2 = "",
            rowValue3 = "", rowValue4 = "", rowValue5 = "", rowValue6 = "", rowValue7 = "",
            rowValue8 = "", rowValue9 = "", rowValue10 = "", rowValue11 = "", rowValue12 = "",
            topValueA = "", topValueB = "", topValueC = "", topValueD = "", topValueE = "",
            projectName = "", calculationMethod = "", reviewerName = "", resultValue = "";
    /**
     * Built in sharePdfFile from the file name plus the Report_Value string, and sent as the
     * e-mail-style subject.
     */
    public String shareSubject;
    EditText inputField;
    RelativeLayout rootLayout;
    CheckBox autoNameBox;
    /**
     * Canvas of the page being drawn. Both build methods assign it before any helper runs, so
     * calling drawWrappedText or drawScaledBitmap earlier would throw a NullPointerException.
     */
    private android.graphics.Canvas pldCanvas;
    /**
     * The file written by the last build; sharePdfFile turns it into the shared URI.
     */
    private File pdfFile;
    /**
     * Header row drawn at tableTop in bold accent colour. reportTitle and headerNote here are
     * table cells and are separate from reportTitleText and headerNoteText.
     */
    public static String columnHeader1 = "", columnHeader2 = "", columnHeader3 = "", reportTitle = "",
            headerNote = "", columnValue1 = "", columnValue2 = "", columnValue3 = "", columnValue4 = "",
            columnValue5 = "", columnValue6 = "", columnValue7 = "", columnValue8 = "", columnValue9 = "",
            columnValue10 = "", columnValue11 = "", columnValue12 = "", footnote = "";
    /**
     * Static so that code outside the activity can reach it; onDestroy clears it again.
     */
    public static TextView statusView;
    /**
     * pdfFileName always starts with "/" once a button has set it, so it can be appended directly
     * to pdfDirectory when the file path is built.
     */
    public static String pdfFileName = "", pdfDirectory = "", initialStatus = "", dateFilePrefix = "";
    public static String headerLeft = "", headerRight = ""; // Üst başlık verileri


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pdfyaratisi);
        // A builder with no detect calls gives an empty policy, so this replaces any earlier VM
        // policy and leaves no VM-level StrictMode checks active in the process.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());


        inputField = findViewById(R.id.edt_out);
        rootLayout = findViewById(R.id.rootLayout);
        autoNameBox = findViewById(R.id.cbx_auto);
        statusView = findViewById(R.id.txt_status);
        statusView.setText(initialStatus);
        File pdfFolder;
        // pdfDirectory must be set before launch. mkdirs also creates missing parents, and if it
        // cannot create the folder the later FileOutputStream fails with an IOException that the
        // build methods show in a toast.
        pdfFolder = new File(pdfDirectory);
        if (!pdfFolder.exists()) {
            pdfFolder.mkdirs();
        }

        Button drawPdfButton = findViewById(R.id.btn_pdf);
        Button sharePdfButton = findViewById(R.id.btn_share);

        ImageButton closeImageButton = findViewById(R.id.ibtn_pdfclose);

        drawPdfButton.setOnClickListener(v -> onCreatePdfClick(v));

        sharePdfButton.setOnClickListener(v -> onSharePdfClick(v));

        autoNameBox.setOnClickListener(v -> onAutoNameToggle(v));

        closeImageButton.setOnClickListener(v -> onCloseClick(v));

    }


////PDF oluşturma metodu// dosya adı için//
    private void onCreatePdfClick(View view) {
        // Any non-empty text is accepted as the name; for example, "rapor" becomes "/rapor.pdf"
        // under pdfDirectory. This path asks for no storage permission.
        if (!inputField.getText().toString().equals("")) {
            pdfFileName = "/" + inputField.getText().toString() + ".pdf";
            buildPdfAndOpen();
        } else {
            Toast.makeText(this, R.string.InvalidFilePath, Toast.LENGTH_SHORT).show();
        }
    }

    ////PDF paylaşmak metodu///
    private void onSharePdfClick(View view) {
        if (!inputField.getText().toString().equals("")) {
            pdfFileName = "/" + inputField.getText().toString() + ".pdf";
            // From API 33 the storage permission is not checked at all. Below that, when the
            // permission is missing, only the request is made and this click builds no file.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU || PermissionHelper.hasStoragePermission(this)) {
                buildPdfAndShare();
            } else {
                PermissionHelper.requestStoragePermission(this);
            }
        } else {
            Toast.makeText(this, R.string.InvalidFilePath, Toast.LENGTH_SHORT).show();
        }
    }

    ////Otomatik dosya adı metodu///
    private void onAutoNameToggle(View view) {
        if (autoNameBox.isChecked()) {
            // The pattern holds day, month, hour, minute and second but no year; for example, with
            // prefix "isi" at 14:07:09 on 5 March the name becomes "isi_0503140709".
            String todayDate = new SimpleDateFormat("ddMMHHmmss").format(new Date());
            inputField.setText(MessageFormat.format("{0}_{1}", dateFilePrefix, todayDate));
        } else {
            // Unchecking clears the name, so both buttons show the invalid-path toast until a name
            // is typed.
            inputField.setText("");
        }
    }


    ////PDF kapatmak metodu//
    private void onCloseClick(View view) {
        if (view.getId() == R.id.ibtn_pdfclose) {
            finish();
        }
    }

///PDF oluşturup açar///
    private void buildPdfAndOpen() {
        // The page is 1202 wide by 850 high in PDF units. Each draw call below sets its own
        // colour, size and typeface on the one shared Paint, so the order of the setters decides
        // how each following text looks.
        PdfDocument pdfDocument = new PdfDocument();
        int width = 1202;
        int height = 850;
        int textSize = 12;
        PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(width, height, 1).create();
        PdfDocument.Page page = pdfDocument.startPage(pageInfo);
        pldCanvas = page.getCanvas();
        Paint paint = new Paint();
        // Fills the whole page white before anything else is drawn, so later text sits on a white
        // background.
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        pldCanvas.drawPaint(paint);
        paint.setColor(Color.BLACK);
        // The logo is scaled to 80 units wide, keeping its proportions, with its top-left corner
        // at (20, 20).
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.company);
        drawScaledBitmap(bitmap, 80, 20, 20);////foto genişlik, x ,y eksenleri////
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));////Başlık kalın yazı kodu////
        paint.setTextSize(25);
        // With CENTER alignment, x = 1202 × 0.5 = 601 is the centre of the title text.
        pldCanvas.drawText(reportTitleText, pldCanvas.getWidth() * 0.5f, 120, paint);
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setTextSize(20);
        paint.setColor(ContextCompat.getColor(this, R.color.colorAccent));
        pldCanvas.drawText("", 30, 220, paint);
        paint.setColor(Color.BLACK); //alt başlık yazı rengi
        // headerLeft is drawn in bold; the typeface change on the next line makes headerRight and
        // headerNoteText normal. A "\n" in any of these values starts a new line at the same x.
        drawWrappedText(headerLeft, 30, 200, paint); //Üst başlık üst sol yazı konumu
        paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));
        drawWrappedText(headerRight, 400, 280, paint);  ////Üst başlıklar sağ kısım yazı konumu
        paint.setColor(Color.GRAY);
        drawWrappedText(headerNoteText, 500, 280, paint);
        paint.setColor(ContextCompat.getColor(this, R.color.colorAccent));////Tablo başlık rengi
        paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        pldCanvas.drawText("", 30, tableTop, paint);
        // Header cells sit at fixed x positions from 30 to 1130, 50 to 90 units apart. Text wider
        // than the gap runs into the next cell, because drawWrappedText breaks only at newlines.
        paint.setTextSize(textSize);
        drawWrappedText(columnHeader1, 30, tableTop, paint);
        drawWrappedText(columnHeader2, 100, tableTop, paint);
        drawWrappedText(columnHeader3, 150, tableTop, paint);
        drawWrappedText(reportTitle, 210, tableTop, paint);
        drawWrappedText(headerNote, 280, tableTop, paint);
        drawWrappedText(columnValue1, 360, tableTop, paint);
        drawWrappedText(columnValue2, 410, tableTop, paint);
        drawWrappedText(columnValue3, 480, tableTop, paint);
        drawWrappedText(columnValue4, 550, tableTop, paint);
        drawWrappedText(columnValue5, 620, tableTop, paint);
        drawWrappedText(columnValue6, 710, tableTop, paint);
        drawWrappedText(columnValue7, 780, tableTop, paint);
        drawWrappedText(columnValue8, 860, tableTop, paint);
        drawWrappedText(columnValue9, 930, tableTop, paint);
        drawWrappedText(columnValue10, 1010, tableTop, paint);
        drawWrappedText(columnValue11, 1060, tableTop, paint);
        drawWrappedText(columnValue12, 1130, tableTop, paint);
        paint.setColor(Color.BLACK);
        paint.setTextSize(16);
///Sağdaki tablo başlıkları
        drawWrappedText(getString(R.string.ProjectName) + projectName, 860,
                tableTop + 180, paint);
        // Each right-panel entry joins a string-resource label with its value. The
        // calculation-method entry adds a fixed formula line below the value.
        drawWrappedText(getString(R.string.CalculationMethod) + calculationMethod + "\n(Oh=Qo x Z) ", 860,
                tableTop + 210, paint);
        // The Date resource string appears alone on the second line; this line appends no date
        // value to it.
        drawWrappedText(getString(R.string.ReviewerName) + reviewerName + "\n" + getString(R.string.Date),
                860, tableTop + 250, paint);
///Sağ alttaki boru Hattı Sonuçları başlık
        paint.setTextSize(18);
        paint.setColor(ContextCompat.getColor(this, R.color.colorAccent));
        drawWrappedText(getString(R.string.PipeLineResult), 860, tableTop + 300, paint);
        paint.setColor(Color.BLACK);
        // The result value shares the result label's baseline at tableTop + 300, starting at x
        // 1030 instead of 860.
        drawWrappedText(resultValue, 1030, tableTop + 300, paint);
        paint.setTextSize(14);
        // The data row reuses the x positions of columnHeader1 to columnValue6 (30 to 780), so
        // each value sits under its header.
        drawWrappedText(rowValue1, 30, tableTop + 120, paint);  ////1.satır
        drawWrappedText(rowValue2, 100, tableTop + 120, paint);
        drawWrappedText(rowValue3, 150, tableTop + 120, paint);
        drawWrappedText(rowValue4, 210, tableTop + 120, paint);
        drawWrappedText(rowValue5, 280, tableTop + 120, paint);
        drawWrappedText(rowValue6, 360, tableTop + 120, paint);
        drawWrappedText(rowValue7, 410, tableTop + 120, paint);
        drawWrappedText(rowValue8, 480, tableTop + 120, paint);
        drawWrappedText(rowValue9, 550, tableTop + 120, paint);
        drawWrappedText(rowValue10, 620, tableTop + 120, paint);
        drawWrappedText(rowValue11, 710, tableTop + 120, paint);
        drawWrappedText(rowValue12, 780, tableTop + 120, paint);

        // These x positions (860 to 1130) match columnValue8–12, so the right-panel row lines up
        // under those headers.
        drawWrappedText(topValueA, 860, tableTop + 80, paint);  //sağ üst satır başlıkları
        drawWrappedText(topValueB, 930, tableTop + 80, paint);
        drawWrappedText(topValueC, 1010, tableTop + 80, paint);
        drawWrappedText(topValueD, 1060, tableTop + 80, paint);
        drawWrappedText(topValueE, 1130, tableTop + 80, paint);
///////////////////////////////////////////////////////////////////////////////
        paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));
        paint.setColor(Color.GRAY);
        // The footnote is drawn in gray at the normal weight. It uses footnoteX, unlike the other
        // cells, whose x positions are fixed.
        drawWrappedText(footnote, footnoteX, tableTop + 50, paint);
        // The rules at y 730 and 830 frame the footer texts at 770 and 820. The vertical line at x
        // 850 runs from tableTop down to 700 and divides the left table from the right panel, and
        // the line at tableTop + 100 crosses only the right panel.
        pldCanvas.drawLine(30, 730, 1172, 730, paint);
        pldCanvas.drawLine(30, 830, 1172, 830, paint);
        pldCanvas.drawLine(850, tableTop, 850, 700, paint);
        pldCanvas.drawLine(850, tableTop + 100, 1192, tableTop + 100, paint);
        paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        // Drawn with the gray colour set above at size 14. It uses plain drawText, so a newline in
        // the LayOut string would not start a new line.
        pldCanvas.drawText(getString(R.string.LayOut), 980, tableTop + 120, paint);
        paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));
        /////Sayfa altı yazıları//////
        paint.setTextSize(18);
        paint.setTextAlign(Paint.Align.CENTER);
        // Both footer strings are centred at x 601 between the two lower rules.
        pldCanvas.drawText(getString(R.string.SlightWriting_1), pldCanvas.getWidth() * 0.5f, 770, paint);
        paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));////Başlık kalın yazı kodu////
        paint.setColor(Color.BLACK);
        paint.setTextSize(20);
        pldCanvas.drawText(getString(R.string.SlightWriting_2), pldCanvas.getWidth() * 0.5f, 820, paint);
        // finishPage must come before writeTo; nothing can be drawn on this page after it.
        pdfDocument.finishPage(page);
        // FileOutputStream truncates an existing file, so building again with the same name
        // replaces the earlier PDF.
        pdfFile = new File(pdfDirectory + pdfFileName);
        // The stream is closed by try-with-resources. On an IOException the error is shown, the
        // document is closed and the method returns before PdfOpener is called.
        try (FileOutputStream fileOutputStream = new FileOutputStream(pdfFile)) {
            pdfDocument.writeTo(fileOutputStream);
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, getString(R.string.Pdf_ERR)+e, Toast.LENGTH_LONG).show();
            pdfDocument.close();
            return;
        }
        pdfDocument.close();
        new PdfOpener().openPdf(this, pdfFile);
    }

////PDF oluşturup paylaşır/////
    private void buildPdfAndShare() {
        // Draws the same page as buildPdfAndOpen, step for step, so any layout change has to be
        // made in both methods.
        PdfDocument pdfDocument = new PdfDocument();
        int width = 1202;
        int height = 850;
        int textSize = 12;
        PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(width, height, 1).create();
        PdfDocument.Page page = pdfDocument.startPage(pageInfo);
        pldCanvas = page.getCanvas();
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        pldCanvas.drawPaint(paint);
        paint.setColor(Color.BLACK);
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.company);
        drawScaledBitmap(bitmap, 80, 20, 20);////foto genişlik, x ,y eksenleri////
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));////Başlık kalın yazı kodu////
        paint.setTextSize(25);
        pldCanvas.drawText(reportTitleText, pldCanvas.getWidth() * 0.5f, 120, paint);
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setTextSize(20);
        paint.setColor(ContextCompat.getColor(this, R.color.colorAccent));
        pldCanvas.drawText("", 30, 220, paint);
        paint.setColor(Color.BLACK); //alt başlık yazı rengi
        drawWrappedText(headerLeft, 30, 200, paint); //Üst başlık üst sol yazı konumu
        paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));
        drawWrappedText(headerRight, 400, 280, paint);  ////Üst başlıklar sağ kısım yazı konumu
        paint.setColor(Color.GRAY);
        drawWrappedText(headerNoteText, 500, 280, paint);
        paint.setColor(ContextCompat.getColor(this, R.color.colorAccent));////Tablo başlık rengi
        paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        pldCanvas.drawText("", 30, tableTop, paint);
        paint.setTextSize(textSize);
        drawWrappedText(columnHeader1, 30, tableTop, paint);
        drawWrappedText(columnHeader2, 100, tableTop, paint);
        drawWrappedText(columnHeader3, 150, tableTop, paint);
        drawWrappedText(reportTitle, 210, tableTop, paint);
        drawWrappedText(headerNote, 280, tableTop, paint);
        drawWrappedText(columnValue1, 360, tableTop, paint);
        drawWrappedText(columnValue2, 410, tableTop, paint);
        drawWrappedText(columnValue3, 480, tableTop, paint);
        drawWrappedText(columnValue4, 550, tableTop, paint);
        drawWrappedText(columnValue5, 620, tableTop, paint);
        drawWrappedText(columnValue6, 710, tableTop, paint);
        drawWrappedText(columnValue7, 780, tableTop, paint);
        drawWrappedText(columnValue8, 860, tableTop, paint);
        drawWrappedText(columnValue9, 930, tableTop, paint);
        drawWrappedText(columnValue10, 1010, tableTop, paint);
        drawWrappedText(columnValue11, 1060, tableTop, paint);
        drawWrappedText(columnValue12, 1130, tableTop, paint);
        paint.setColor(Color.BLACK);
        paint.setTextSize(16);
///Sağdaki tablo başlıkları
        drawWrappedText(getString(R.string.ProjectName) + projectName, 860,
                tableTop + 180, paint);
        drawWrappedText(getString(R.string.CalculationMethod) + calculationMethod + "\n(Oh=Qo x Z) ", 860,
                tableTop + 210, paint);
        drawWrappedText(getString(R.string.ReviewerName) + reviewerName + "\n" + getString(R.string.Date),
                860, tableTop + 250, paint);
///Sağ alttaki boru Hattı Sonuçları başlık
        paint.setTextSize(18);
        paint.setColor(ContextCompat.getColor(this, R.color.colorAccent));
        drawWrappedText(getString(R.string.PipeLineResult), 860, tableTop + 300, paint);
        paint.setColor(Color.BLACK);
        drawWrappedText(resultValue, 1030, tableTop + 300, paint);
        paint.setTextSize(14);
        drawWrappedText(rowValue1, 30, tableTop + 120, paint);  ////1.satır
        drawWrappedText(rowValue2, 100, tableTop + 120, paint);
        drawWrappedText(rowValue3, 150, tableTop + 120, paint);
        drawWrappedText(rowValue4, 210, tableTop + 120, paint);
        drawWrappedText(rowValue5, 280, tableTop + 120, paint);
        drawWrappedText(rowValue6, 360, tableTop + 120, paint);
        drawWrappedText(rowValue7, 410, tableTop + 120, paint);
        drawWrappedText(rowValue8, 480, tableTop + 120, paint);
        drawWrappedText(rowValue9, 550, tableTop + 120, paint);
        drawWrappedText(rowValue10, 620, tableTop + 120, paint);
        drawWrappedText(rowValue11, 710, tableTop + 120, paint);
        drawWrappedText(rowValue12, 780, tableTop + 120, paint);

        drawWrappedText(topValueA, 860, tableTop + 80, paint);  //sağ üst satır başlıkları
        drawWrappedText(topValueB, 930, tableTop + 80, paint);
        drawWrappedText(topValueC, 1010, tableTop + 80, paint);
        drawWrappedText(topValueD, 1060, tableTop + 80, paint);
        drawWrappedText(topValueE, 1130, tableTop + 80, paint);
///////////////////////////////////////////////////////////////////////////////
        paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));
        paint.setColor(Color.GRAY);
        drawWrappedText(footnote, footnoteX, tableTop + 50, paint);
        pldCanvas.drawLine(30, 730, 1172, 730, paint);
        pldCanvas.drawLine(30, 830, 1172, 830, paint);
        pldCanvas.drawLine(850, tableTop, 850, 700, paint);
        pldCanvas.drawLine(850, tableTop + 100, 1192, tableTop + 100, paint);
        paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        pldCanvas.drawText(getString(R.string.LayOut), 980, tableTop + 120, paint);
        paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));
        /////Sayfa altı yazıları//////
        paint.setTextSize(18);
        paint.setTextAlign(Paint.Align.CENTER);
        pldCanvas.drawText(getString(R.string.SlightWriting_1), pldCanvas.getWidth() * 0.5f, 770, paint);
        paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));////Başlık kalın yazı kodu////
        paint.setColor(Color.BLACK);
        paint.setTextSize(20);
        pldCanvas.drawText(getString(R.string.SlightWriting_2), pldCanvas.getWidth() * 0.5f, 820, paint);
        pdfDocument.finishPage(page);
        pdfFile = new File(pdfDirectory + pdfFileName);
        try (FileOutputStream fileOutputStream = new FileOutputStream(pdfFile)) {
            pdfDocument.writeTo(fileOutputStream);
            // Closed before sharing so the whole file is on disk when the chooser starts. The
            // second close done by try-with-resources has no effect on an already closed
            // FileOutputStream.
            fileOutputStream.close();
            // sharePdfFile catches its own exceptions, so only a write failure reaches the catch
            // below.
            sharePdfFile();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, getString(R.string.Pdf_ERR)+e, Toast.LENGTH_LONG).show();
        }
        // Closed on both the success path and the failure path.
        pdfDocument.close();
    }

    /////Pdf paylaşım işlemi//////
    public void sharePdfFile() {
        try {
            Uri uri;
            String message = "\n..............." + "\n\n" + getString(R.string.Info);
            // Removes every "/", so "/rapor.pdf" becomes "rapor.pdf" before the Report_Value
            // suffix is added.
            shareSubject = pdfFileName.replace("/", "");
            shareSubject += getString(R.string.Report_Value);
            // From API 24 a content URI comes from FileProvider using the authority
            // "<package>.provider", which must match a FileProvider declared for the app. Older
            // versions send a plain file URI.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", pdfFile);
            } else {
                uri = Uri.fromFile(pdfFile);
            }
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            // Receivers are matched by the text/plain type; the PDF travels as EXTRA_STREAM and
            // the message travels as EXTRA_TEXT.
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, shareSubject);
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.putExtra(Intent.EXTRA_TEXT, message);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(Intent.createChooser(intent, getString(R.string.PdfShare)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Splits the text at "\n" and draws each part at the same x, moving the baseline down by
     * -ascent + descent of the current paint. For "A\nB" at y 200, A is drawn at 200 and B one
     * line height lower. The compound += drops the fraction of each step, and split drops trailing
     * empty parts, so a final newline adds no line. Because y is a local copy, the caller's
     * position stays the same.
     */
    public void drawWrappedText(String text, int x, int y, Paint paint) {
        String[] lines = text.split("\n");
        for (String line : lines) {
            pldCanvas.drawText(line, x, y, paint);
            y += (-paint.ascent() + paint.descent()); // Satır yüksekliği
        }
    }

    /**
     * The scale factor is maxWidth divided by the bitmap width, and it is applied to both axes.
     * For example, a 400-pixel-wide logo with maxWidth 80 gets 0.2, so it is drawn 80 wide and its
     * height keeps the same proportion.
     */
    public void drawScaledBitmap(Bitmap resourceBitmap, int maxWidth, int x, int y) {
        // Calculate scaling factor based on width
        float scaleFactor = (float) maxWidth / resourceBitmap.getWidth();
        // Create Matrix for scaling
        Matrix matrix = new Matrix();
        matrix.postTranslate(x, y);
        // preScale after postTranslate gives translate·scale, so the scale acts first and the
        // translation then places the corner at (x, y) without being scaled itself.
        matrix.preScale(scaleFactor, scaleFactor);
        // Create Paint object with bitmap filtering
        Paint paint = new Paint();
        paint.setFilterBitmap(true); // Enable filtering for smoother scaling
        // Draw the scaled bitmap on the canvas
        pldCanvas.drawBitmap(resourceBitmap, matrix, paint);
    }

    /////Adobe Pdf yükleme///
    public void adobe_yukle(View view) {
        // Opens the reader's store page through ACTION_VIEW. startActivity throws
        // ActivityNotFoundException when no app can handle the link.
        String url = "https://play.google.com/store/apps/details?id=com.adobe.reader&hl=tr";
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The static field would otherwise keep this destroyed activity's view, and with it the
        // activity, in memory.
        statusView = null;
        // Only asks the runtime to run garbage collection; the runtime may ignore the request.
        Runtime.getRuntime().gc(); //Ram temizliği için
    }


    @Override
    public void onBackPressed() {
        // Back only closes this screen; no file is written.
        finish();
    }

}
