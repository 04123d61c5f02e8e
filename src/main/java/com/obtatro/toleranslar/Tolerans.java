/*
 * Computes hole and shaft limit deviations, limit sizes and the resulting fit for a typed nominal
 * size, a hole letter, a shaft letter and two grades picked from four scrolling lists, and draws
 * the tolerance zones into a small bitmap. loadTables parses four tab-separated raw resources into
 * string tables. onTextChanged maps the size to table rows and the list click handlers map picks
 * to columns. recalculate then narrows the lists, derives the deviations in updateResults and
 * redraws. Column indices, size rows and derived deviations live in static fields read by several
 * methods, and results are computed only after fillListViews and the default picks in onCreate
 * have run.
 */
package com.obtatro.Toleranslar;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.obtatro.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Array;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.Format;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Scanner;

import adapters.ItemAdapter;

public class Tolerans extends AppCompatActivity implements TextWatcher, View.OnClickListener {
/**
 * Output labels; which value each one shows is decided in updateResults, so read that method
 * rather than the field names.
 */
private TextView sizeNominalLabel,holeLowerDevLabel,shaftLowerDevLabel,holeUpperDevLabel,shaftUpperDevLabel,
        holeMinSizeLabel,shaftMinSizeLabel,holeMaxSizeLabel,shaftMaxSizeLabel,fitGapView,lowerFitGapView,upperFitGapView,noteView
        ,nominalLabelA,nominalLabelB,sizeLabelC,shaftLowerLabel,shaftNominalLabel,fitTypeView,fitUpperTextView,fitResultView;

/**
 * Shows the fit designation built by updateTitle, or "-" while the size field is empty.
 */
private TextView resultLabel;
/**
 * Read from the last row of the shaft and hole tables when a letter is picked; they decide how
 * updateResults turns the table value into upper and lower deviations, and computeHalfTolerance
 * forces them to plus.
 */
private Sign shaftSign,holeSign;
/**
 * gradeListView carries the shaft grade and holeGradeListView the hole grade, as the click
 * listeners in fillListViews route them.
 */
private ColorFadeListView shaftListView,holeListView,gradeListView,holeGradeListView;
private EditText sizeInput;
/**
 * Adapter names do not match their lists: holeAdapter backs gradeItems on gradeListView and
 * shaftGradeAdapter backs holeItems on holeListView, as wired in fillListViews.
 */
private ItemAdapter shaftAdapter,holeAdapter,shaftGradeAdapter,holeGradeAdapter;
/**
 * The *Labels lists keep every letter or grade from a header row; the *Items lists and
 * gradeFilteredItems are the adapters' backing lists, which selectListItem and filterListItems
 * rebuild in place from the labels; the *Rows lists hold the raw lines kept by loadTables.
 */
private ArrayList shaftLabels,holeLabels,gradeLabels,shaftRows,holeRows,gradeRows,shaftItems,holeItems,gradeItems,gradeFilteredItems;
/**
 * Row 0 holds the column headers and column 0 the upper size bound of each row; in the shaft and
 * hole tables the last row holds each column's sign marker. A column with an empty header
 * continues the letter column to its left.
 */
private String[][] gradeTable,shaftTable,holeTable,deviationTable;
/**
 * The four deviation fields hold millimetres after updateResults and feed drawToleranceGraph; the
 * two tolerances hold the grade-table value before the division by 1000 and feed
 * computeHalfTolerance. Being static, they keep their values across activity instances until
 * overwritten.
 */
private static BigDecimal holeUpperDeviation,shaftUpperDeviation,holeLowerDeviation,shaftLowerDeviation,shaftTolerance,holeTolerance;
/**
 * 0 means nothing chosen yet, which the click handlers and onTextChanged check before
 * recalculating. sizeRange indexes gradeTable, while sizeRow, found in shaftTable, also indexes
 * holeTable and deviationTable, so those tables must share the same row order.
 */
private static int holeColumn,shaftColumn,holeGradeColumn,shaftGradeColumn,sizeRange,sizeRow;
/**
 * Paint for the axis, zero line and "0" label; graphCanvas draws into graphBitmap, which the
 * ImageView shows.
 */
private Paint linePaint;
private Canvas graphCanvas;
private Bitmap graphBitmap;
private int backgroundColor;
/**
 * Screen density, passed to each ItemAdapter.
 */
private static float density;
/**
 * True during recalculate so the clicks it performs on the lists, and text events, do not start a
 * nested recalculation.
 */
private boolean updating;

/**
 * Table markers map as "+" to plus, "-" to minus and "+-" to plus_minus; any other marker becomes
 * minus_plus.
 */
private enum Sign{
    plus,  minus,plus_minus,minus_plus
}

/**
 * Sets up the views and the graph bitmap, zeroes the deviations and loads the tables. The lists
 * need the content height, so they are built in a one-shot global layout listener. That listener
 * also picks defaults by simulated clicks: shaft "h", hole "H" and grade "7" in both grade lists.
 */
@Override
public void onCreate(Bundle paramBundle) {
super.onCreate(paramBundle); setContentView(R.layout.tolerans);
this.sizeInput = ((EditText)findViewById(R.id.sizeInput));
this.sizeInput.addTextChangedListener(this);
findViewById(R.id.yakla_b).setOnClickListener(this);
this.sizeNominalLabel = ((TextView)findViewById(R.id.sizeNominal2));
this.holeLowerDevLabel = ((TextView)findViewById(R.id.holeLowerDevLabel));
this.shaftMinSizeLabel = ((TextView)findViewById(R.id.shaftMinSizeLabel));
this.shaftLowerDevLabel = ((TextView)findViewById(R.id.shaftLowerDevLabel));
this.holeMaxSizeLabel = ((TextView)findViewById(R.id.holeMaxSizeLabel));
this.holeUpperDevLabel = ((TextView)findViewById(R.id.holeUpperDevLabel));
this.shaftMaxSizeLabel = ((TextView)findViewById(R.id.shaftMaxSizeLabel));
this.shaftUpperDevLabel = ((TextView)findViewById(R.id.shaftUpperDevLabel));
this.fitGapView = ((TextView)findViewById(R.id.fitGapView));
this.lowerFitGapView = ((TextView)findViewById(R.id.lowerFitGapView));
this.upperFitGapView = ((TextView)findViewById(R.id.upperFitGapView));
this.nominalLabelA = ((TextView)findViewById(R.id.nominal_a));
this.holeMinSizeLabel = ((TextView)findViewById(R.id.holeMinSizeLabel));
this.shaftLowerLabel = ((TextView)findViewById(R.id.shaftLowerLabel));
this.nominalLabelB = ((TextView)findViewById(R.id.nominal_b));
this.sizeLabelC = ((TextView)findViewById(R.id.sizeLabelC));
this.shaftNominalLabel = ((TextView)findViewById(R.id.shaftNominalLabel));
this.fitTypeView = ((TextView)findViewById(R.id.fitTypeView));
this.fitUpperTextView = ((TextView)findViewById(R.id.fitUpperText));
this.fitResultView = ((TextView)findViewById(R.id.fitResultView));
this.noteView = ((TextView)findViewById(R.id.noteTextView));
this.resultLabel = ((TextView)findViewById(R.id.resultLabel));
ImageView localImageView = (ImageView)findViewById(R.id.toleransGraphImageView);
// drawToleranceGraph works in this bitmap's pixels, and its fixed x positions assume the 120 pixel
// width.
this.graphBitmap = Bitmap.createBitmap(120, 160, Bitmap.Config.RGB_565);
this.graphCanvas = new Canvas(this.graphBitmap);
localImageView.setImageBitmap(this.graphBitmap);
this.backgroundColor = ContextCompat.getColor(this, R.color.graphCanvasBg);
this.graphCanvas.drawColor(this.backgroundColor);
this.linePaint = new Paint();
int i = ContextCompat.getColor(this, R.color.graphScaleColor);
this.linePaint.setColor(i);
this.linePaint.setTextSize(12.0F);
this.linePaint.setAntiAlias(true);
// Zero deviations let drawToleranceGraph run before any result exists.
shaftUpperDeviation = new BigDecimal("0");
holeUpperDeviation = new BigDecimal("0");
shaftTolerance = new BigDecimal("0");
holeTolerance = new BigDecimal("0");
shaftLowerDeviation = new BigDecimal("0");
holeLowerDeviation = new BigDecimal("0");
this.sizeNominalLabel.setText("-");
this.holeLowerDevLabel.setText("-");
this.shaftMinSizeLabel.setText("-");
this.shaftLowerDevLabel.setText("-");
this.holeMaxSizeLabel.setText("-");
this.holeUpperDevLabel.setText("-");
this.shaftMaxSizeLabel.setText("-");
this.shaftUpperDevLabel.setText("-");
this.fitGapView.setText("-");
this.lowerFitGapView.setText("-");
this.upperFitGapView.setText("-");
this.resultLabel.setText("-");
this.fitTypeView.setText("");
density =getResources().getDisplayMetrics().density;
getResources().getDimension(R.dimen.tolerans_list_item_clearance);
getResources().getDimension(R.dimen.tolerans_list_item_margin);
this.updating = false;
// Must run before the layout listener, since fillListViews reads the header lines kept in
// shaftRows, holeRows and gradeRows.
loadTables();
View view = findViewById(android.R.id.content); view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
// The listener removes itself first, so list building and the default picks happen on the first
// layout pass only.
@Override public void onGlobalLayout() { view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
 ViewGroup contentViewGroup = (ViewGroup) findViewById(android.R.id.content); View contentView = contentViewGroup.getChildAt(0); fillListViews(contentView);
// Searches for "h"; if it is absent, i ends at the list size.
int i = 0;
while (i < Tolerans.getShaftItems(Tolerans.this).size())
{
if (((String)Tolerans.getShaftItems(Tolerans.this).get(i)).equals("h"))
{
break;
}i++;
}Tolerans.getShaftListView(Tolerans.this).requestFocusFromTouch();
// Selecting i - 1 scrolls so the picked row sits one row below the top. performItemClick then runs
// onShaftSelected as a tap would, setting shaftColumn and shaftSign. While sizeRow and sizeRange
// are 0, as before any size is typed, the handler does not recalculate.
Tolerans.getShaftListView(Tolerans.this).setSelection(i - 1);
Tolerans.getShaftListView(Tolerans.this).performItemClick(Tolerans.getShaftListView(Tolerans.this).getAdapter().getView(i, null, null), i, Tolerans.getShaftListView(Tolerans.this).getAdapter().getItemId(i));
i = 0;
while (i < Tolerans.getHoleItems(Tolerans.this).size()) { if (((String)Tolerans.getHoleItems(Tolerans.this).get(i)).equals("H")) {
   break;
 }
 i++;
}Tolerans.getHoleListView(Tolerans.this).requestFocusFromTouch();
Tolerans.getHoleListView(Tolerans.this).setSelection(i - 1);
Tolerans.getHoleListView(Tolerans.this).performItemClick(Tolerans.getHoleListView(Tolerans.this).getAdapter().getView(i, null, null), i, Tolerans.getHoleListView(Tolerans.this).getAdapter().getItemId(i));
// holeGradeListView is searched through gradeFilteredItems, its backing list, and gradeListView
// through gradeItems.
i=0;
while (i < Tolerans.getGradeFilteredItems( Tolerans.this).size())
{
if (((String)Tolerans.getGradeFilteredItems(Tolerans.this).get(i)).equals("7"))
{
break;
}
i++;
}
Tolerans.getHoleGradeListView(Tolerans.this).requestFocusFromTouch();
Tolerans.getHoleGradeListView(Tolerans.this).setSelection(i - 1);
Tolerans.getHoleGradeListView(Tolerans.this).performItemClick(Tolerans.getHoleGradeListView(Tolerans.this).getAdapter().getView(i, null, null), i, Tolerans.getHoleGradeListView(Tolerans.this).getAdapter().getItemId(i));
i = 0;
while (i < Tolerans.getGradeItems(Tolerans.this).size())
{
if (((String)Tolerans.getGradeItems(Tolerans.this).get(i)).equals("7"))
{
break;
}
i++;
}Tolerans.getGradeListView(Tolerans.this).requestFocusFromTouch();
Tolerans.getGradeListView(Tolerans.this).setSelection(i - 1);
Tolerans.getGradeListView(Tolerans.this).performItemClick(Tolerans.getGradeListView(Tolerans.this).getAdapter().getView(i, null, null), i, Tolerans.getGradeListView(Tolerans.this).getAdapter().getItemId(i));
// With an empty size field this paints only the centred zero line.
drawToleranceGraph();
}
});
}

/**
 * Static accessors used by the anonymous layout listener in onCreate.
 */
static ArrayList getShaftItems(Tolerans paramTolerans)
{
  return paramTolerans.shaftItems;
}

static ArrayList getHoleItems(Tolerans paramTolerans)
{
  return paramTolerans.holeItems;
}

static ColorFadeListView getHoleListView(Tolerans paramTolerans)
{
  return paramTolerans.holeListView;
}

static ColorFadeListView getHoleGradeListView(Tolerans paramTolerans)
{
  return paramTolerans.holeGradeListView;
}

static ColorFadeListView getShaftListView(Tolerans paramTolerans)
{
  return paramTolerans.shaftListView;
}

static ColorFadeListView getGradeListView(Tolerans paramTolerans)
{
  return paramTolerans.gradeListView;
}

static ArrayList getGradeItems(Tolerans paramTolerans)
{
  return paramTolerans.gradeItems;
}

static ArrayList getGradeFilteredItems(Tolerans paramTolerans)
{
  return paramTolerans.gradeFilteredItems;
}
/**
 * Handles a "###IT<n>_<value>" cell. It returns value when n equals the selected grade's header
 * (hole or shaft, by isHole) and otherwise passes out through unchanged. Example: cell "###IT7_5"
 * gives "5" for grade "7", while for grade "8" out comes back as it was. It is one link of the
 * per-cell chain in updateResults.
 */
private String pickGradeValue (String setting , Boolean isHole , String out){
        // Testing the length first keeps substring(0, 5) from throwing on short cells such as
        // plain numbers.
        if (setting.length() >= 5 && "###IT".equals(setting.substring(0, 5))) {
        String[] settings = setting.split("_");
        if (isHole) {
        if (settings[0].substring(5).equals(gradeTable[0][holeGradeColumn]))
        out = settings[1];
        } else {
        if (settings[0].substring(5).equals(gradeTable[0][shaftGradeColumn]))
        out = settings[1];
        }
        }

        return out;
        }
/**
 * Handles a "bisIT<n>_<value>" cell in the selected letter's own column and yields the base value
 * for updateResults. The value counts when the selected grade is at most n. Otherwise the loop
 * walks the following continuation cells, taking each one's value while the previous threshold is
 * still below the grade. A "delta" cell right after the last cell used can then shift the value.
 * If nothing applies, out is returned unchanged.
 */
private String resolveSizeLimit (String setting , Boolean isHole , String out){
        if (setting.length() >= 5 && "bisIT".equals(setting.substring(0, 5))) {
        String[] settings = setting.split("_");
        String result;
        if (isHole){
        // Example: cell "bisIT8_30" gives "30" for grade 7 or 8 and "" for grade 9, leaving the
        // loop below to look further.
        result = Integer.parseInt(settings[0].substring(5))
        >= Integer.parseInt(gradeTable[0][holeGradeColumn])? settings[1] : "";

        int i=1;
        // Example: grade 9 with cells "bisIT8_30" then "bisIT11_40" reads "40" because 8 < 9, then
        // stops because 11 < 9 fails. The length test stops the walk at plain numbers or empty
        // cells, and the header test stops it at the next letter column.
        while (holeTable[sizeRow][holeColumn+i].length() > 4
        && !holeTable[sizeRow][holeColumn+i].startsWith("delta") &&
        Integer.parseInt(settings[0].substring(5)) <
        Integer.parseInt(gradeTable[0][holeGradeColumn]) &&
        holeTable[0][holeColumn+i].equals("")){
        settings = holeTable[sizeRow][holeColumn+i].split("_");
        result = settings[1];
        i++;
        }

        // i now points one past the last bisIT cell used. If that cell is "delta" and the grade is
        // at most that last cell's threshold, the value is shifted by
        // deviationTable[sizeRow][grade column], added for sign plus and subtracted otherwise.
        // Example: "30" with entry "4" and sign plus gives "34".
        if (holeTable[sizeRow][holeColumn + i].length() > 4 ){
        if (holeTable[sizeRow][holeColumn + i].startsWith("delta")){
        if (Integer.parseInt(gradeTable[0][holeGradeColumn])
        <= Integer.parseInt(settings[0].substring(5))) {
        BigDecimal delta = new BigDecimal(deviationTable[sizeRow][holeGradeColumn]);
        BigDecimal number = new BigDecimal(settings[1]);
        if ( holeSign == Sign.plus) {
        number = number.add(delta);
        }else{
        number = number.subtract(delta);
        }
        result = number.toString();
        }
        }
        }
        }else{
        // Same steps for the shaft side, using shaftTable, shaftGradeColumn and shaftSign.
        result = Integer.parseInt(settings[0].substring(5))
        >= Integer.parseInt(gradeTable[0][shaftGradeColumn])?settings[1] : "";

        int i=1;
        while (shaftTable[sizeRow][shaftColumn + i].length() > 4 &&
        !shaftTable[sizeRow][shaftColumn + i].startsWith("delta") &&
        Integer.parseInt(settings[0].substring(5)) <
        Integer.parseInt(gradeTable[0][shaftGradeColumn]) &&
        shaftTable[0][shaftColumn + i].equals("")){
        settings = shaftTable[sizeRow][shaftColumn + i].split("_");
        result = settings[1];
        i++;
        }

        if (shaftTable[sizeRow][shaftColumn + i].length() > 4 ){
        if (shaftTable[sizeRow][shaftColumn + i].startsWith("delta")){
        if (Integer.parseInt(gradeTable[0][shaftGradeColumn])
        <= Integer.parseInt(settings[0].substring(5))) {
        BigDecimal delta = new BigDecimal(deviationTable[sizeRow][shaftGradeColumn]);
        BigDecimal number = new BigDecimal(settings[1]);
        if ( shaftSign == Sign.plus) {
        number = number.add(delta);
        }else{
        number = number.subtract(delta);
        }
        result = number.toString();
        }
        }
        }
        }

        // An empty result keeps the value already gathered by the cell chain.
        if (!result.equals(""))
        out = result;
        }

        return out;
        }
/**
 * Handles a "delta<n>" cell. When the cell to its left (col - 1) is a short plain value and n is
 * at least the selected grade, it returns that value adjusted by the deviation-table entry for
 * this size row and grade: added under sign plus, subtracted otherwise. Example: left cell "2"
 * with entry "4" gives "6" for plus and "-2" for other signs. In all other cases out passes
 * through.
 */
private String applyDelta(String setting, Boolean isHole, String out, int col) {
        if (setting.length() >= 5 && "delta".equals(setting.substring(0, 5))) {
        if (isHole) {
        // The length test below 5 keeps coded cells such as bisIT entries from being parsed as the
        // base number.
        if (holeTable[sizeRow][col - 1].length() <  5 && Integer.parseInt(setting.substring(5))
        >= Integer.parseInt(gradeTable[0][holeGradeColumn])) {
        BigDecimal delta = new BigDecimal(deviationTable[sizeRow][holeGradeColumn]);
        BigDecimal number = new BigDecimal(holeTable[sizeRow][col - 1]);
        if (holeSign == Sign.plus) {
        number = number.add(delta);
        } else {
        number = number.subtract(delta);
        }
        out = number.toString();
        }
        } else if (shaftTable[sizeRow][col - 1].length() < 5 && Integer.parseInt(setting.substring(5))
        >= Integer.parseInt(gradeTable[0][shaftGradeColumn])) {
        BigDecimal delta = new BigDecimal(deviationTable[sizeRow][shaftGradeColumn]);
        BigDecimal number = new BigDecimal(shaftTable[sizeRow][col - 1]);
        if ( shaftSign == Sign.plus) {
        number = number.add(delta);
        }else{
        number = number.subtract(delta);
        }
        out = number.toString();
        }
        }
        return out;
        }
/**
 * Handles an "ITn/2" cell by returning minus half the tolerance and setting the sign to plus, so
 * updateResults builds a zone centred on zero. Example: tolerance 25 gives "-12.5", and then upper
 * = -12.5 + 25 = 12.5. This relies on updateResults storing the tolerances before it walks the
 * cells.
 */
private String computeHalfTolerance(String setting, Boolean isHole, String out) {
        if (setting.equals("ITn/2")) {
        if (isHole) {
        holeSign = Sign.plus;
        // Halving a decimal always gives a finite decimal, so BigDecimal.divide without a rounding
        // mode cannot throw here.
        out = holeTolerance.divide(new BigDecimal("2")).negate().toString();
        } else {
        shaftSign = Sign.plus;
        out = shaftTolerance.divide(new BigDecimal("2")).negate().toString();
        }
        }
            return out;
        }
/**
 * Dosyadan kaynakları okuyup String'e döndürür.
 */
private static String readStream(InputStream paramInputStream) {
        // Reads the whole stream line by line, ending every line, including the last, with "\n".
        // On a read error it prints the trace and returns what was read so far; the stream is
        // closed in every case.
        BufferedReader localBufferedReader = new BufferedReader(new InputStreamReader(paramInputStream));
        StringBuilder localStringBuilder = new StringBuilder();
        try {
        while (true) {
        String str = localBufferedReader.readLine();
        if (str == null)
        break;
        localStringBuilder.append(str);
        localStringBuilder.append("\n");
        }
        } catch (IOException localIOException) {
        localIOException.printStackTrace();
        } finally {
        try {
        paramInputStream.close();
        } catch (IOException localIOException) {
        localIOException.printStackTrace();
        }
        }
        return localStringBuilder.toString();
        }
/**
 * Maps the tapped row's text to its header column in shaftTable, then reads that column's sign
 * marker from the last row. If no header matches, shaftColumn keeps its old value. It recalculates
 * only when every other pick and both size rows are set and no recalculate is running, because
 * recalculate itself clicks these lists.
 */
private void onShaftSelected(AdapterView<?> parent, View view, int position, long id) {
        String selectedItem = ((TextView) view).getText().toString();
        // Starting at 1 skips column 0, which holds the size bounds.
        for (int column = 1; column < shaftTable[0].length; column++) {
        if (selectedItem.equals(shaftTable[0][column])) {
        shaftColumn = column;
        break;
        }
        }
        int lastRow = shaftTable.length - 1;
        switch (shaftTable[lastRow][shaftColumn]) {
        case "+":
        shaftSign=Sign.plus;
        break;
        case "-":
        shaftSign=Sign.minus;
        break;
        case "+-":
        shaftSign=Sign.plus_minus;
        break;
        default: shaftSign=Sign.minus_plus;
        }
        if (holeGradeColumn != 0  && holeColumn != 0 && shaftGradeColumn != 0 &&
        sizeRow != 0 && sizeRange != 0 && !updating) {
        recalculate();
        }
        }
/**
 * Hole counterpart of onShaftSelected, using holeTable, holeColumn and holeSign.
 */
private void onHoleSelected(AdapterView<?> parent, View view, int position, long id) {
        String selectedItem = ((TextView) view).getText().toString();
        for (int column = 1; column < holeTable[0].length; column++) {
        if (selectedItem.equals(holeTable[0][column])) {
        holeColumn = column;
        break;
        }
        }
        int lastRow = holeTable.length - 1;
        switch (holeTable[lastRow][holeColumn]) {
        case "+":
        holeSign=Sign.plus;
        break;
        case "-":
        holeSign=Sign.minus;
        break;
        case "+-":
        holeSign=Sign.plus_minus;
        break;
        default: holeSign=Sign.minus_plus;
        }
        if (holeGradeColumn != 0 && shaftColumn != 0 && shaftGradeColumn != 0 &&
        sizeRow != 0 && sizeRange != 0  && !updating){
        recalculate();
        }
        }
/**
 * Maps the tapped grade label to its gradeTable column for the shaft grade; gradeListView sends
 * its clicks here.
 */
private void onShaftGradeSelected(AdapterView<?> parent, View view, int position, long id) {
        String selectedItem = ((TextView) view).getText().toString();
        for (int column = 1; column < gradeTable[0].length; column++) {
        if (selectedItem.equals(gradeTable[0][column])) {
        shaftGradeColumn = column;
        break;
        }
        }
        if (holeGradeColumn != 0 && shaftColumn != 0 &&
        holeColumn != 0 && sizeRow != 0 && sizeRange != 0 && !updating) {
        recalculate();
        }
        }
/**
 * Hole-grade counterpart, fed by holeGradeListView.
 */
private void onHoleGradeSelected(AdapterView<?> parent, View view, int position, long id) {
        String selectedItem = ((TextView) view).getText().toString();
        for (int column = 1; column < gradeTable[0].length; column++) {
        if (selectedItem.equals(gradeTable[0][column])) {
        holeGradeColumn = column;
        break;
        }
        }
        if (shaftGradeColumn != 0 && shaftColumn != 0 &&
        holeColumn != 0 && sizeRow != 0 && sizeRange != 0 && !updating) {
        recalculate();
        }
        }

/**
 * Narrows a grade list to the grades that the selected letter's cell allows at the current size
 * row; it runs after selectListItem. If the checked grade is removed, a click on a new row re-runs
 * that grade handler. Otherwise the checked mark is moved to the same grade's new index. Cells of
 * four characters or fewer, or with neither prefix, leave the list as it is.
 */
public void filterListItems(ArrayList items,ArrayList itemsFilt,String[][]table,int col,ItemAdapter itemAdapt,ColorFadeListView listView){
        if (table[sizeRow][col].length() > 4){
        // For "###IT" cells the list is first rebuilt from items, so only the collected grades
        // remain.
        if (("###IT").equals(table[sizeRow][col].substring(0, 5))){

        String[] settings;
        ArrayList localArrayList = new ArrayList();
        boolean selected=false;
        // The checked text is read before the list changes, because removals shift positions.
        String checkedText = (String)itemAdapt.getItem(listView.getCheckedItemPosition());
        itemsFilt.clear();
        for (int i=0;i<items.size();i++){
        itemsFilt.add((String) items.get(i));
        }

        int i = 0;
        // Collects n from this "###IT<n>_..." cell and from each following continuation column, up
        // to the next column with a header. Example: cells "###IT6_3" and "###IT7_5" keep only
        // grades "6" and "7".
        do {
        settings = table[sizeRow][col + i].split("_");
        if (!settings[0].equals("")) {
        localArrayList.add(settings[0].substring(5));
        }
        i++;
        } while (table[0][col + i].equals(""));

        // An item is dropped when it equals none of the collected grades, which is when y reaches
        // the list size. i is stepped back so the item shifted into slot i is not skipped.
        for (i=0;i<itemsFilt.size();i++){
        int y = 0;
        for (int j=0;j<localArrayList.size();j++) {
        if (!((String)itemsFilt.get(i)).equals(localArrayList.get(j))){
        y++;
        }else break;
        }
        if (y == localArrayList.size()){
        if (checkedText != null && checkedText.equals(itemsFilt.get(i)))
        selected=true;
        itemsFilt.remove(i);
        i--;
        }
        }

        itemAdapt.notifyDataSetChanged();

        // A removed selection is replaced by the first remaining grade through a simulated click,
        // so the matching grade column follows.
        if (selected){
        listView.setSelection(0);

        listView.performItemClick(listView.getAdapter().getView(0, null, null),
        0, listView.getAdapter().getItemId(0));

        }else{
        // Otherwise the same grade is checked again at its new position.
        for (i=0;i<itemsFilt.size();i++){
        if (checkedText != null && checkedText.equals(itemsFilt.get(i))){
        listView.setItemChecked(i, true);
        break;
        }
        }
        }


        }else if ("bisIT".equals(table[sizeRow][col].substring(0, 5))){
        // For "bisIT" cells, grades above the threshold are removed. This branch does not reset
        // the list first, so it narrows what selectListItem left.
        if ("".equals(table[sizeRow][col+1])) {

        String checkedText = (String) itemAdapt.getItem(listView.getCheckedItemPosition());
        String[] settings = table[sizeRow][col].split("_");
        boolean selected = false;
        for (int i = 0; i < itemsFilt.size(); i++) {
        if (Integer.parseInt((String) itemsFilt.get(i)) >
        Integer.parseInt(settings[0].substring(5))) {
        if (checkedText != null && checkedText.equals(itemsFilt.get(i)))
        selected = true;
        itemsFilt.remove(i);
        i--;
        }
        }
        itemAdapt.notifyDataSetChanged();

        // A removed selection falls back to the last remaining grade through a simulated click.
        if (selected){
        listView.setSelection(itemsFilt.size() - 1);

        View view = listView.getAdapter().getView(itemsFilt.size() - 1, null, null);
        int position = itemsFilt.size() - 1;
        long id = listView.getAdapter().getItemId(itemsFilt.size() - 1);
        listView.performItemClick(view, position, id);
        }
        } else if (table[sizeRow][col + 1].startsWith("delta")) {
        // The same narrowing applies when the bisIT cell is followed by a delta cell; any other
        // following cell leaves the list as selectListItem built it.
        String checkedText = (String) itemAdapt.getItem(listView.getCheckedItemPosition());
        String[] settings = table[sizeRow][col].split("_");
        boolean selected = false;
        for (int i = 0; i < itemsFilt.size(); i++) {
        if (Integer.parseInt((String) itemsFilt.get(i)) >
        Integer.parseInt(settings[0].substring(5))) {
        if (checkedText != null && checkedText.equals(itemsFilt.get(i)))
        selected = true;
        itemsFilt.remove(i);
        i--;
        }
        }
        itemAdapt.notifyDataSetChanged();
        if (selected) {
        listView.setSelection(itemsFilt.size() - 1);
        View view = listView.getAdapter().getView(itemsFilt.size() - 1, null, null);
        int position = itemsFilt.size() - 1;
        long id = listView.getAdapter().getItemId(itemsFilt.size() - 1);
        listView.performItemClick(view, position, id);
        }
        }
        }
        }
        }

/**
 * Returns cell a when it is all digits and either opens a letter column (its header is non-empty)
 * or follows a "delta<n>" cell whose n is below the selected grade. In every other case it returns
 * b, the value built so far. This complements applyDelta, which uses the delta when the grade is
 * at most n. Example: after "delta8", a "12" cell is taken for grade 9 but ignored for grade 7.
 */
public String filterNumericValue(String a, Boolean isHole, String b, int col) {
        String edge;
        // The pattern accepts digits only, so signed or decimal cells fall through to b here.
        if (a.matches("[0-9]*")) {
        if (isHole) {
        edge = holeTable[sizeRow][col - 1];
        if (!holeTable[0][col].isEmpty())
        return a;
        if (edge.length() > 5 && "delta".equals(edge.substring(0, 5))
        && Integer.parseInt(gradeTable[0][holeGradeColumn])
        > Integer.parseInt(edge.substring(5)))
        return a;
        return b;
        }
        // Mil tablosu kontrol edilir
        edge = shaftTable[sizeRow][col - 1];
        if (!shaftTable[0][col].isEmpty())
        return a;
        if (edge.length() > 5 && "delta".equals(edge.substring(0, 5))
        && Integer.parseInt(gradeTable[0][shaftGradeColumn])
        > Integer.parseInt(edge.substring(5)))
        return a;
        }
            return b;
        }
/**
 * Turns the current picks into deviations and fills the labels. For each side it walks the
 * selected letter column and its continuation columns. Each non-empty cell passes through
 * filterNumericValue, computeHalfTolerance, pickGradeValue and applyDelta, and each of these
 * replaces the running value only for its own cell form. A bisIT cell in the letter column is then
 * resolved by resolveSizeLimit.
 */
public void updateResults() {
        // Up to four decimals with no trailing zeros; for example 0.0250 shows as "0.025".
        Format formatter = new DecimalFormat("####0.####");

        BigDecimal shaftToleranceVal = new BigDecimal(gradeTable[sizeRange][shaftGradeColumn]);
        BigDecimal holeToleranceVal = new BigDecimal(gradeTable[sizeRange][holeGradeColumn]);
        BigDecimal thousand = new BigDecimal("1000");

        // Must be stored before the cell walks, because computeHalfTolerance reads them.
        holeTolerance = holeToleranceVal;
        shaftTolerance = shaftToleranceVal;

        String accumStr = "";
        int i = 0;
        // Runs once for the letter column itself, then while a next column exists and has an empty
        // header. Example: headers "H", "", "" with H selected visit three cells.
        do {
        String cell = holeTable[sizeRow][holeColumn + i];
        if (!cell.equals("")) {
        Boolean isHole = Boolean.TRUE;
        accumStr = applyDelta(cell, isHole,
                pickGradeValue(cell, isHole,
                        computeHalfTolerance(cell, isHole,
                                filterNumericValue(cell, isHole, accumStr, holeColumn + i))),
                holeColumn + i);
        }
        i++;
        } while (holeTable[0].length > holeColumn + i && holeTable[0][holeColumn + i].equals(""));

        // The letter column's own cell; resolveSizeLimit changes the value only when this cell
        // starts with "bisIT".
        String fwStr = holeTable[sizeRow][holeColumn];
        String holeStr = !fwStr.equals("") ? resolveSizeLimit(fwStr, Boolean.TRUE, accumStr) : accumStr;
        BigDecimal holeLower = new BigDecimal(holeStr);

        accumStr = "";
        i = 0;
        do {
        String cell = shaftTable[sizeRow][shaftColumn + i];
        if (!cell.equals("")) {
        Boolean isHole = Boolean.FALSE;
        accumStr = applyDelta(cell, isHole,
                pickGradeValue(cell, isHole,
                        computeHalfTolerance(cell, isHole,
                                filterNumericValue(cell, isHole, accumStr, shaftColumn + i))),
                shaftColumn + i);
        }
        i++;
        } while (shaftTable[0].length > shaftColumn + i && shaftTable[0][shaftColumn + i].equals(""));

        fwStr = shaftTable[sizeRow][shaftColumn];
        String shaftStr = !fwStr.equals("") ? resolveSizeLimit(fwStr, Boolean.FALSE, accumStr) : accumStr;
        BigDecimal shaftLower = new BigDecimal(shaftStr);

        // Temel sapmanın işaretine göre alt ve üst sapma
        BigDecimal holeUpper;
        // Converts base value v and tolerance T into a zone: plus gives [v, v+T], minus gives
        // [-v-T, -v], plus_minus gives [v-T, v] and minus_plus gives [-v, -v+T]. Example: hole v =
        // 0, T = 25 with plus gives EI 0 and ES 25; shaft v = 20, T = 21 with minus gives es -20
        // and ei -41.
        if (this.holeSign == Sign.plus) {
            holeUpper = holeLower.add(holeToleranceVal);
        } else if (this.holeSign == Sign.minus) {
            holeUpper = holeLower.negate();
            holeLower = holeUpper.subtract(holeToleranceVal);
        } else if (this.holeSign == Sign.plus_minus) {
            holeUpper = holeLower;
            holeLower = holeUpper.subtract(holeToleranceVal);
        } else {
            holeLower = holeLower.negate();
            holeUpper = holeLower.add(holeToleranceVal);
        }

        BigDecimal shaftUpper;
        if (this.shaftSign == Sign.plus) {
            shaftUpper = shaftLower.add(shaftToleranceVal);
        } else if (this.shaftSign == Sign.minus) {
            shaftUpper = shaftLower.negate();
            shaftLower = shaftUpper.subtract(shaftToleranceVal);
        } else if (this.shaftSign == Sign.plus_minus) {
            shaftUpper = shaftLower;
            shaftLower = shaftUpper.subtract(shaftToleranceVal);
        } else {
            shaftLower = shaftLower.negate();
            shaftUpper = shaftLower.add(shaftToleranceVal);
        }

        // Mikrometreden milimetreye
        BigDecimal holeLowerMm = holeLower.divide(thousand);
        BigDecimal holeUpperMm = holeUpper.divide(thousand);
        BigDecimal shaftLowerMm = shaftLower.divide(thousand);
        BigDecimal shaftUpperMm = shaftUpper.divide(thousand);

        BigDecimal size = new BigDecimal(sizeInput.getText().toString());
        // Largest clearance is hole upper minus shaft lower, smallest is hole lower minus shaft
        // upper, and their difference is the fit tolerance. With the zones above in millimetres:
        // 0.025 - (-0.041) = 0.066, 0 - (-0.020) = 0.020, and the fit tolerance is 0.046.
        BigDecimal maxClearance = holeUpperMm.subtract(shaftLowerMm);
        BigDecimal minClearance = holeLowerMm.subtract(shaftUpperMm);
        BigDecimal fitTolerance = maxClearance.subtract(minClearance);
        // sizeNominalLabel and sizeLabelC get the hole upper deviation, holeLowerDevLabel and
        // holeMinSizeLabel the shaft upper, shaftMinSizeLabel and shaftNominalLabel the hole
        // lower, and shaftLowerDevLabel and shaftLowerLabel the shaft lower. The next four get
        // size plus a deviation. Example: with size 25 and hole upper 0.025, holeMaxSizeLabel
        // shows "25.025".
        this.sizeNominalLabel.setText(formatter.format(holeUpperMm));
        this.sizeLabelC.setText(formatter.format(holeUpperMm));
        this.holeLowerDevLabel.setText(formatter.format(shaftUpperMm));
        this.holeMinSizeLabel.setText(formatter.format(shaftUpperMm));
        this.shaftMinSizeLabel.setText(formatter.format(holeLowerMm));
        this.shaftNominalLabel.setText(formatter.format(holeLowerMm));
        this.shaftLowerDevLabel.setText(formatter.format(shaftLowerMm));
        this.shaftLowerLabel.setText(formatter.format(shaftLowerMm));
        this.holeMaxSizeLabel.setText(formatter.format(size.add(holeUpperMm)));
        this.holeUpperDevLabel.setText(formatter.format(size.add(shaftUpperMm)));
        this.shaftMaxSizeLabel.setText(formatter.format(size.add(holeLowerMm)));
        this.shaftUpperDevLabel.setText(formatter.format(size.add(shaftLowerMm)));
        this.fitGapView.setText(formatter.format(fitTolerance.abs()));
        this.lowerFitGapView.setText(formatter.format(minClearance.abs()));
        this.upperFitGapView.setText(formatter.format(maxClearance.abs()));

        // A positive largest clearance with a non-negative smallest one is a clearance fit, a
        // positive largest with a negative smallest is a transition fit, and anything else is
        // interference. The gap labels show absolute values. The 0.066 and 0.020 example is a
        // clearance fit.
        if (maxClearance.doubleValue() > 0.0D && minClearance.doubleValue() >= 0.0D) {
                this.fitTypeView.setText(R.string.clearanceFit);
                this.fitUpperTextView.setText(R.string.maxClearance);
                this.fitResultView.setText(R.string.minClearance);
        } else if (maxClearance.doubleValue() > 0.0D && minClearance.doubleValue() < 0.0D) {
                this.fitTypeView.setText(R.string.transitionFit);
                this.fitUpperTextView.setText(R.string.maxClearance);
                this.fitResultView.setText(R.string.maxInterference);
        } else {
                this.fitTypeView.setText(R.string.interferenceFit);
                this.fitUpperTextView.setText(R.string.minInterference);
                this.fitResultView.setText(R.string.maxInterference);
        }
        this.noteView.setText(R.string.emptyString);
        // Stored for drawToleranceGraph, which recalculate runs right after this.
        shaftUpperDeviation = shaftUpperMm;
        holeUpperDeviation = holeUpperMm;
        shaftLowerDeviation = shaftLowerMm;
        holeLowerDeviation = holeLowerMm;
        }
/**
 * Parses each raw table. Lines starting with "!" are skipped, each kept line is split on tabs, and
 * the width comes from the second kept line. String.split drops trailing empty fields, so shorter
 * rows of the first three tables are padded with "" to that width, and fields beyond it are
 * dropped. The deviation table is copied without padding, so its cells past a short row stay null.
 */
public final void loadTables(){
        int j=0,k=0;
        shaftRows = new ArrayList();
        holeRows = new ArrayList();
        gradeRows = new ArrayList();
        ArrayList<String> localArrayList4 =new ArrayList<>();
        // All four resources are read fully into strings before any parsing.
        String shaftText= readStream(getResources().openRawResource(R.raw.shafts));
        String holeText = readStream(getResources().openRawResource(R.raw.holes));
        String gradeText = readStream(getResources().openRawResource(R.raw.grades));
        String deviationText = readStream(getResources().openRawResource(R.raw.deviations));

        try (Scanner scanner = new Scanner(shaftText)) {
        while (scanner.hasNextLine()){
                String line = scanner.nextLine();
                if (line == null)
                        break;
                if (!line.startsWith("!"))
                        shaftRows.add(line);
        }
        }

        // Row 1, the first size row, sets the width rather than the header row.
        int[] dims = new int[]{shaftRows.size(), ((String)shaftRows.get(1)).split("\t").length};
        shaftTable = (String[][])Array.newInstance(String.class, dims);
        while (j < shaftRows.size()) {
                String[] rowValues = ((String)shaftRows.get(j)).split("\t");
                while (k < shaftTable[j].length) {
                        if (k < rowValues.length) {
                                shaftTable[j][k] = rowValues[k];
                                k++;
                                continue;
                        }
                        shaftTable[j][k] = "";
                        k++;
                        }
                j++;
                k = 0;
                }

        Scanner scanner = new Scanner(holeText);
        while (scanner.hasNextLine()){
                String line = scanner.nextLine();
                if (line == null)
                        break;
                if (!line.startsWith("!"))
                        holeRows.add(line);
                }

        dims = new int[]{holeRows.size(), ((String)holeRows.get(1)).split("\t").length};
        holeTable = (String[][])Array.newInstance(String.class, dims);
        j = 0;
        k = 0;

        while (j < holeRows.size()) {
                String[] rowValues = ((String)holeRows.get(j)).split("\t");
                while (k < holeTable[j].length) {
                if (k < rowValues.length) {
                holeTable[j][k] = rowValues[k];
                k++;
                }else{
                holeTable[j][k] = "";
                k++;
                }
            }
                j++;
                k = 0;
            }

        scanner = new Scanner(gradeText);
        while (scanner.hasNextLine()){
        String line = scanner.nextLine();
        if (line == null)
            break;
        if (!line.startsWith("!"))
            gradeRows.add(line);
            }

        dims = new int[]{gradeRows.size(), ((String)gradeRows.get(1)).split("\t").length};
        gradeTable = (String[][])Array.newInstance(String.class, dims);
        j = 0;
        k = 0;

        while (j < gradeRows.size()) {
                String[] rowValues = ((String)gradeRows.get(j)).split("\t");
                while (k < gradeTable[j].length) {
                if (k < rowValues.length) {
                gradeTable[j][k] = rowValues[k];
                k++;
                }else{
                gradeTable[j][k] = "";
                k++;
                }
            }
            j++;
            k = 0;
            }

        Scanner deviationScanner = new Scanner(deviationText);
        while (deviationScanner.hasNextLine()){
        String line = deviationScanner.nextLine();
        if (line == null)
            break;
        if (!line.startsWith("!"))
            localArrayList4.add(line);
            }

        dims = new int[]{localArrayList4.size(), ((String)localArrayList4.get(1)).split("\t").length};
        deviationTable = (String[][])Array.newInstance(String.class, dims);
        j = 0;
        k = 0;

        while (j < localArrayList4.size()) {
        String[] rowValues = ((String)localArrayList4.get(j)).split("\t");
        // Copies only as many fields as this row itself has.
        while (k < rowValues.length) {
            deviationTable[j][k] = rowValues[k];
            k++;
        }
        j++;
        k = 0;
            }
        }

/**
 * Restores a list's scroll after recalculate changed its items, using the first visible position,
 * checked position and first child top saved earlier. If the old checked row was on screen, the
 * now checked row is placed at the same pixel offset. Otherwise it is shown one row below the top.
 * Example: first 3, checked 5, top -10, rows 40 high and no padding give an offset of 40 × 2 - 10
 * = 70.
 */
public void restoreScroll(ColorFadeListView listView , int firstPos, int checkedPos, int topPos)
    {
        View v = listView.getChildAt(0);
        int padding = listView.getPaddingTop();
        int height = 0;
        if (v != null) {
            height = v.getHeight();
            }

            // Rows between the first visible row and the checked one; comparing this with the list
            // height divided by the row height tells whether the checked row was on screen.
            int passedVisible = checkedPos - firstPos;
            int checked = listView.getCheckedItemPosition();
            if (v != null && passedVisible >= 0 && passedVisible <= listView.getHeight() / height) {
                listView.setSelectionFromTop(checked, height * passedVisible + topPos - padding);
            } else {
                listView.setSelection(checked - 1);
            }
        }
/**
 * Runs after any size or pick change. It saves each list's scroll state. With a size present, it
 * rebuilds the four lists for the current rows, narrows the grade lists, and computes the results
 * and the title. It then redraws the graph and restores scrolling. updating stays true throughout,
 * so the clicks made by selectListItem and filterListItems only update column indices.
 */
public void recalculate() {
        updating = true;
        int shaftFirst = 0;
        int shaftChecked = 0;
        int shaftTop = 0;
        int holeFirst = 0;
        int holeChecked = 0;
        int holeTop = 0;
        int gradeFirst = 0;
        int gradeChecked = 0;
        int gradeTop = 0;
        int holeGradeFirst = 0;
        int holeGradeChecked = 0;
        int holeGradeTop = 0;
        // Scroll state is saved only once all four lists exist; they are null until fillListViews
        // runs.
        if (shaftListView != null && holeListView != null && gradeListView != null && holeGradeListView != null) {
        shaftFirst = shaftListView.getFirstVisiblePosition();
        shaftChecked = shaftListView.getCheckedItemPosition();
        View child = shaftListView.getChildAt(0);
        shaftTop = child == null ? 0 : child.getTop();
        holeFirst = holeListView.getFirstVisiblePosition();
        holeChecked = holeListView.getCheckedItemPosition();
        child = holeListView.getChildAt(0);
        holeTop = child == null ? 0 : child.getTop();
        gradeFirst = gradeListView.getFirstVisiblePosition();
        gradeChecked = gradeListView.getCheckedItemPosition();
        child = gradeListView.getChildAt(0);
        gradeTop = child == null ? 0 : child.getTop();
        holeGradeFirst = holeGradeListView.getFirstVisiblePosition();
        holeGradeChecked = holeGradeListView.getCheckedItemPosition();
        child = holeGradeListView.getChildAt(0);
        holeGradeTop = child == null ? 0 : child.getTop();
        }

        // With an empty size the results are skipped, and the graph shows its empty-input form.
        if (this.sizeInput.getText().toString().length() != 0) {
        selectListItem(shaftLabels, shaftItems, shaftTable, sizeRow,
        shaftColumn, shaftAdapter, shaftListView);
        selectListItem(holeLabels, holeItems, holeTable, sizeRow,
        holeColumn, shaftGradeAdapter, holeListView);
        selectListItem(gradeLabels, gradeItems, gradeTable, sizeRange,
        shaftGradeColumn, holeAdapter, gradeListView);
        selectListItem(gradeLabels, gradeFilteredItems, gradeTable, sizeRange,
        holeGradeColumn, holeGradeAdapter, holeGradeListView);
        // Grade filtering must follow selectListItem, which resets gradeItems and
        // gradeFilteredItems to the full grade list.
        filterListItems(gradeLabels, gradeFilteredItems, holeTable,
        holeColumn, holeGradeAdapter, holeGradeListView);
        filterListItems(gradeLabels, gradeItems, shaftTable,
        shaftColumn, holeAdapter, gradeListView);
        updateResults();
        updateTitle();
        }
        drawToleranceGraph();
        if (this.shaftListView != null && this.holeListView != null
        && gradeListView != null && holeGradeListView != null) {
        restoreScroll(holeListView, holeFirst, holeChecked, holeTop);
        restoreScroll(shaftListView, shaftFirst, shaftChecked, shaftTop);
        restoreScroll(gradeListView, gradeFirst, gradeChecked, gradeTop);
        restoreScroll(holeGradeListView, holeGradeFirst, holeGradeChecked, holeGradeTop);
        }

    updating = false;
        }
/**
 * Builds a designation such as "25 H7/h6": the formatted size, then hole letter and hole grade,
 * "/", then shaft letter and shaft grade, each taken from the selected header cells.
 */
public void updateTitle(){
        NumberFormat formatter  = new DecimalFormat("0.####");
        double finalNumber = Double.parseDouble(this.sizeInput.getText().toString());
        this.resultLabel.setText(new StringBuilder().append(formatter.format(finalNumber)).append(" ")
        .append(this.holeTable[0][holeColumn]).append(this.gradeTable[0][holeGradeColumn])
        .append("/")
        .append(this.shaftTable[0][shaftColumn])
        .append(this.gradeTable[0][shaftGradeColumn])
        .toString());
        }
/**
 * Resets backing list k to all labels t and drops each label whose cell in the given table row is
 * empty. It then re-checks the previous selection, the header of col. If that label is gone, it
 * clicks the first "H", "h" or "7" in the list, which re-runs that list's handler so its column
 * index follows.
 */
public void selectListItem(ArrayList t, ArrayList k, String[][] table,
        int row,int col, ItemAdapter w,ColorFadeListView c) {
        int i = 0;
        String out = table[0][col];
        k.clear();
          for (i=0;i<t.size();i++){
            k.add((String) t.get(i));
          }

        int j = 0;
        int x = 0;
        // x tracks the index in k of the current header column's label. A removal steps it back,
        // so the increment leaves it on the label that moved into that slot. Headers that are
        // empty or "-" have no label and are not counted. Example: headers a, b, c with a's cell
        // empty remove a at index 0, and b is then checked at index 0.
        for (i=1;i<table[row].length;i++){
            if (table[row][i].equals("")&& !table[0][i].equals("")){
            k.remove(x);
            x--;
            }

            if (!table[0][i].equals("")&& !table[0][i].equals("-")){
            x++;
            }
        }

        w.notifyDataSetChanged();

        // j counts labels passed, so it equals k.size() only when the old selection was not found.
        for (i=0;i<k.size();i++){
        if (out.equals(k.get(i))) {
        c.setItemChecked(i, true);
        break;
        }
            j++;
            }

        // If none of the fallback labels is present, nothing is clicked and no row is newly
        // checked.
        if ( j == k.size()){
        for (i=0;i<k.size();i++){
        if ( "H".equals(k.get(i))||
        "h".equals(k.get(i))||
        "7".equals(k.get(i))) {
        c.setSelection(i);
        c.performItemClick(c.getAdapter().getView(i, null, null),
        i, c.getAdapter().getItemId(i));
        break;
        }
        }

        }
        }
@Override
public void beforeTextChanged(CharSequence paramCharSequence,
        int paramInt1, int paramInt2,int paramInt3) {}
/**
 * The size must lie in (0, 3150]. A lone "." is ignored, an empty field clears the results, and zero
 * or negative values return without recalculating.
 */
@Override
public void onTextChanged(CharSequence cs, int paramInt1,
        int paramInt2, int paramInt3) {
        final String checkedText = this.sizeInput.getText().toString();
        // Double.parseDouble rejects a lone ".", so a field holding only the decimal point is left
        // alone until more is typed.
        if (checkedText.equals("."))
        return;
        // An empty field counts as 0, which sends it to the clearing branch below.
        double finalNumber = checkedText.length() == 0 ? 0.0D : Double.parseDouble(checkedText);
        if (finalNumber > 0.0D && finalNumber <= 3150.0D) {
        NumberFormat formatter  = new DecimalFormat("0.####");
        this.nominalLabelB.setText(formatter.format(finalNumber));
        this.nominalLabelA.setText(formatter.format(finalNumber));
        finalNumber = Double.parseDouble(checkedText);

        // sizeRange and sizeRow become the first row whose column 0 bound is at least the size.
        // Example: bounds 18 and 30 give the 18 row for 18 and the 30 row for 25. A size above
        // every bound leaves the previous row in place.
        for (int i = 1; i < this.gradeTable.length; i++) {
        if (finalNumber <= Double.parseDouble(this.gradeTable[i][0])) {
        sizeRange = i;
        break;
        }
        }

        for (int j = 1; j < this.shaftTable.length; j++) {
        if (finalNumber <= Double.parseDouble(this.shaftTable[j][0])) {
        sizeRow = j;
        break;
        }
        }

        // Defaults are not all chosen and the lists are not built until onGlobalLayout has run,
        // and this listener can also fire from inside recalculate, so these cases are skipped.
        if (holeGradeColumn == 0 || holeColumn == 0 || shaftGradeColumn == 0 || shaftColumn == 0 || updating
        || shaftListView == null)
        return;
        } else if (finalNumber > 3150.0D) {
        // Above 3150 the final character is removed. setText fires this listener again with the
        // shorter text, and the cursor is put back at its end. Duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(getApplicationContext(), getResources().getString(R.string.sizeNumberEntryError), 0).show();
        this.sizeInput.setText(checkedText.substring(0, checkedText.length() - 1));
        this.sizeInput.setSelection(checkedText.length() - 1);
        return;
        } else {
        if (checkedText.length() != 0)
        return;
        // Clearing restores the placeholders set in onCreate; recalculate then redraws the empty
        // graph.
        this.sizeNominalLabel.setText("-");
        this.holeLowerDevLabel.setText("-");
        this.shaftMinSizeLabel.setText("-");
        this.shaftLowerDevLabel.setText("-");
        this.holeMaxSizeLabel.setText("-");
        this.holeUpperDevLabel.setText("-");
        this.shaftMaxSizeLabel.setText("-");
        this.shaftUpperDevLabel.setText("-");
        this.fitGapView.setText("-");
        this.lowerFitGapView.setText("-");
        this.upperFitGapView.setText("-");
        this.resultLabel.setText("-");
        this.fitTypeView.setText("");
        }
        // Reached for a valid size once all picks and lists exist, and for an emptied field.
        recalculate();
        }

@Override
public void afterTextChanged(Editable paramEditable) {}
/**
 * Builds the four lists once the layout has a height. Letters come from header fields made only of
 * letters, and grades from header fields made only of digits. The item lists are copies the
 * adapters display, so narrowing them never touches the label lists. tilt, the content height
 * divided by 1230, goes to every adapter; for example a 1230 pixel content gives 1.0.
 */
public void fillListViews(View parent) {
        float tilt;
        String[] labels;
        this.shaftLabels = new ArrayList();
        this.holeLabels = new ArrayList();
        this.gradeLabels = new ArrayList();
        tilt = parent.getHeight() / 1230.0F;
        labels = ((String)this.shaftRows.get(0)).split("\t");

        int i;
        for (i=0;i<labels.length;i++){
        if (labels[i].matches("[a-zA-Z]*") && !labels[i].equals("")) {
        this.shaftLabels.add( labels[i]);
        }
        }

        labels = ((String)this.holeRows.get(0)).split("\t");

        for (i=0;i<labels.length;i++){
        if (labels[i].matches("[a-zA-Z]*") && !labels[i].equals("")) {
        this.holeLabels.add(labels[i]);
        }
        }

        labels = ((String)this.gradeRows.get(0)).split("\t");

        for (i=0;i<labels.length;i++){
        if (labels[i].matches("[0-9]*") && !labels[i].equals("")) {
        this.gradeLabels.add( labels[i]);
        }
        }

        this.shaftItems = new ArrayList(this.shaftLabels);
        this.holeItems = new ArrayList(this.holeLabels);
        this.gradeFilteredItems = new ArrayList(this.gradeLabels);
        this.gradeItems = new ArrayList(this.gradeLabels);

        int pxPadding =  (int)getResources().getDimension(R.dimen.tolerans_list_item_padding);
        // shaftItems, gradeItems, holeItems and gradeFilteredItems are wired to shaftListView,
        // gradeListView, holeListView and holeGradeListView. Clicks go to onShaftSelected,
        // onShaftGradeSelected, onHoleSelected and onHoleGradeSelected respectively.
        shaftAdapter = new ItemAdapter(this, R.layout.list_item, this.shaftItems, tilt, density,pxPadding);
        holeAdapter = new ItemAdapter(this, R.layout.list_item, this.gradeItems, tilt, density,pxPadding);
        shaftGradeAdapter = new ItemAdapter(this, R.layout.list_item_light, this.holeItems, tilt, density,pxPadding);
        holeGradeAdapter = new ItemAdapter(this, R.layout.list_item_light, this.gradeFilteredItems, tilt, density,pxPadding);

        this.shaftListView = (ColorFadeListView)findViewById(R.id.shaftLabelListView);
        this.shaftListView.setAdapter(shaftAdapter);
        this.gradeListView = (ColorFadeListView)findViewById(R.id.holeListView);
        this.gradeListView.setAdapter(holeAdapter);
        this.holeListView = (ColorFadeListView)findViewById(R.id.shaftListView);
        this.holeListView.setAdapter(shaftGradeAdapter);
        this.holeGradeListView = (ColorFadeListView)findViewById(R.id.holeGradeListView);
        this.holeGradeListView.setAdapter(holeGradeAdapter);

        this.shaftListView.setOnItemClickListener((adapterView, itemView, position, id) -> onShaftSelected(adapterView, itemView, position, id));
        this.holeListView.setOnItemClickListener((adapterView, itemView, position, id) -> onHoleSelected(adapterView, itemView, position, id));
        this.gradeListView.setOnItemClickListener((adapterView, itemView, position, id) -> onShaftGradeSelected(adapterView, itemView, position, id));
        this.holeGradeListView.setOnItemClickListener((adapterView, itemView, position, id) -> onHoleGradeSelected(adapterView, itemView, position, id)); }
/**
 * Draws the hole zone as a bar at x 26 to 48 and the shaft zone at x 76 to 98, with an axis at x
 * 2, a zero line and the labels ES/EI for the hole and es/ei for the shaft. The vertical scale
 * follows one of three cases: all deviations at or above zero, some above and some below, or none
 * above with at least one below. An empty size field draws only a centred zero line.
 */
public void drawToleranceGraph() {
        float maxDeviation = Math.max(holeUpperDeviation.floatValue(), shaftUpperDeviation.floatValue());
        float minDeviation = Math.min(holeLowerDeviation.floatValue(), shaftLowerDeviation.floatValue());
        // With the 160 pixel bitmap this is 156, leaving 4 pixels below the zero line in the
        // all-positive case.
        float baseline = this.graphBitmap.getHeight() - 4.0F;
        this.graphCanvas.drawColor(this.backgroundColor);
        this.graphCanvas.drawLine(2.0F, this.graphBitmap.getHeight() - 1.0F,
        2.0F, 0.0F, this.linePaint);

        int i = getResources().getColor(R.color.shaft);
        Paint paint1 = new Paint();
        paint1.setColor(i);
        paint1.setAntiAlias(true);
        paint1.setTextSize(this.linePaint.getTextSize());

        i = getResources().getColor(R.color.hole);
        Paint paint2 = new Paint();
        paint2.setColor(i);
        paint2.setAntiAlias(true);
        paint2.setTextSize(this.linePaint.getTextSize());

        float textSize = this.linePaint.getTextSize();

        if (this.sizeInput.getText().toString().equals("")) {
        this.graphCanvas.drawLine(0.0F, this.graphBitmap.getHeight() / 2,
        this.graphBitmap.getWidth() - 20.0F,
        this.graphBitmap.getHeight() / 2,
        this.linePaint);
        this.graphCanvas.drawText("\"0\"", this.graphBitmap.getWidth() - 17.0F,
        this.graphBitmap.getHeight() / 2 + 4.0F,
        this.linePaint);
        return;
        }

        float shaftUpperY;
        float shaftLowerY;
        // All deviations at or above zero: the zero line sits on the baseline and the largest
        // deviation at the top. Example: a maximum of 0.025 gives scale 0.025 / 156, so a
        // deviation of 0.0125 lands at y 78.
        if (holeLowerDeviation.doubleValue() >= 0.0D && holeUpperDeviation.doubleValue() >= 0.0D &&
        shaftLowerDeviation.doubleValue() >= 0.0D && shaftUpperDeviation.doubleValue() >= 0.0D) {
        // Tüm sapmalar sıfır çizgisinin üstünde
        this.graphCanvas.drawLine(0.0F, baseline, this.graphBitmap.getWidth() - 20.0F, baseline, this.linePaint);
        this.graphCanvas.drawText("\"0\"", this.graphBitmap.getWidth() - 17.0F, this.graphBitmap.getHeight(), this.linePaint);
        float scale = maxDeviation / baseline;
        float holeUpperY = baseline - holeUpperDeviation.floatValue() / scale;
        float holeLowerY = baseline - holeLowerDeviation.floatValue() / scale;
        shaftUpperY = baseline - shaftUpperDeviation.floatValue() / scale;
        shaftLowerY = baseline - shaftLowerDeviation.floatValue() / scale;
        // A zone under 2 pixels tall is widened by 2 pixels, away from whichever edge it touches,
        // so it stays visible.
        if (Math.abs(holeLowerY - holeUpperY) < 2.0F) {
        if (holeUpperY <= 2.0F) {
        holeLowerY += 2.0F;
        } else if (holeLowerY >= baseline - 2.0F) {
        holeUpperY -= 2.0F;
        } else {
        holeUpperY -= 1.0F;
        holeLowerY += 1.0F;
        }
        }
        if (Math.abs(shaftLowerY - shaftUpperY) < 2.0F) {
        if (shaftUpperY <= 2.0F) {
        shaftLowerY += 2.0F;
        } else if (shaftLowerY >= baseline - 2.0F) {
        shaftUpperY -= 2.0F;
        } else {
        shaftUpperY -= 1.0F;
        shaftLowerY += 1.0F;
        }
        }
        // Lower labels hang one text height below their edge but not past the zero line, and upper
        // labels are pushed down to at least one text height so they are not cut off at the top.
        float holeLowerTextY = textSize + holeLowerY;
        float shaftLowerTextY = textSize + shaftLowerY;
        if (holeLowerTextY >= baseline)
        holeLowerTextY = baseline - 1.0F;
        float holeUpperTextY = holeUpperY < textSize ? textSize : holeUpperY;
        if (shaftLowerTextY >= baseline)
        shaftLowerTextY = baseline - 1.0F;
        float shaftUpperTextY = shaftUpperY < textSize ? textSize - 3.0F : shaftUpperY;
        // When a clamped label would overlap its partner on the same zone, it moves to a second
        // column (x 31 for the hole, 81 for the shaft) instead of the first (11 or 60).
        if (holeLowerTextY != textSize + holeLowerY && !(Math.abs(holeLowerTextY - holeUpperY) >= textSize + 2.0F)) {
        this.graphCanvas.drawText("ES", 31.0F, holeUpperTextY - 2.0F, paint2);
        } else {
        this.graphCanvas.drawText("ES", 11.0F, holeUpperTextY, paint2);
        }
        float labelX;
        if (holeUpperTextY != holeUpperY && !(Math.abs(holeLowerTextY - holeUpperTextY) >= textSize + 2.0F)) {
        labelX = 31.0F;
        } else {
        labelX = 11.0F;
        }
        this.graphCanvas.drawText("EI", labelX, holeLowerTextY, paint2);
        if (shaftLowerTextY != textSize + shaftLowerY && !(Math.abs(shaftLowerTextY - shaftUpperY) >= textSize + 2.0F)) {
        this.graphCanvas.drawText("es", 81.0F, shaftUpperTextY - 2.0F, paint1);
        } else {
        this.graphCanvas.drawText("es", 60.0F, shaftUpperTextY, paint1);
        }
        if (shaftUpperTextY != shaftUpperY && !(Math.abs(shaftLowerTextY - shaftUpperTextY) >= textSize + 2.0F)) {
        labelX = 81.0F;
        } else {
        labelX = 61.0F;
        }
        this.graphCanvas.drawText("ei", labelX, shaftLowerTextY, paint1);
        this.graphCanvas.drawRect(26.0F, holeUpperY, 48.0F, holeLowerY, paint2);
        } else if (holeLowerDeviation.doubleValue() > 0.0D || holeUpperDeviation.doubleValue() > 0.0D ||
        shaftLowerDeviation.doubleValue() > 0.0D || shaftUpperDeviation.doubleValue() > 0.0D) {
        // Sapmalar sıfır çizgisinin iki yanında
        Paint paint = new Paint();
        paint.setColor(this.backgroundColor);
        // Deviations on both sides: the whole span maps onto the bitmap height, and zeroY is the
        // zero line's distance from the top. Example: a maximum of 0.025 and a minimum of -0.041
        // give scale 0.066 / 160 and zeroY about 60.6.
        float scale = (maxDeviation - minDeviation) / this.graphBitmap.getHeight();
        float zeroY = maxDeviation / scale;
        float zeroTextY;
        // Keeps the "0" label inside the bitmap when the zero line is near either edge.
        if (zeroY < 8.0F) {
        zeroTextY = textSize - 3.0F;
        } else if (zeroY > this.graphBitmap.getHeight() - 4.0F) {
        zeroTextY = this.graphBitmap.getHeight();
        } else {
        zeroTextY = zeroY + 4.0F;
        }
        // The zero line is clamped to between y 1 and the height minus 1.
        if (zeroY < 1.0F) {
        this.graphCanvas.drawLine(0.0F, 1.0F, this.graphBitmap.getWidth() - 20.0F, 1.0F, this.linePaint);
        this.graphCanvas.drawText("\"0\"", this.graphBitmap.getWidth() - 17.0F, zeroTextY, this.linePaint);
        zeroY = 1.0F;
        } else {
        if (zeroY > this.graphBitmap.getHeight() - 1.0F)
        zeroY = this.graphBitmap.getHeight() - 1.0F;
        this.graphCanvas.drawLine(0.0F, zeroY, this.graphBitmap.getWidth() - 20.0F, zeroY, this.linePaint);
        this.graphCanvas.drawText("\"0\"", this.graphBitmap.getWidth() - 17.0F, zeroTextY, this.linePaint);
        }
        float holeUpperY;
        // Both formulas equal (maxDeviation - value) / scale, since no deviation exceeds the
        // maximum. Example: a hole lower of 0 with the numbers above lands at about 60.6, on the
        // zero line.
        if (holeUpperDeviation.floatValue() >= 0.0F) {
        holeUpperY = Math.abs((holeUpperDeviation.floatValue() - maxDeviation) / scale);
        } else {
        holeUpperY = (maxDeviation - holeUpperDeviation.floatValue()) / scale;
        }
        float holeLowerY;
        if (holeLowerDeviation.floatValue() >= 0.0F) {
        holeLowerY = Math.abs((holeLowerDeviation.floatValue() - maxDeviation) / scale);
        } else {
        holeLowerY = (maxDeviation - holeLowerDeviation.floatValue()) / scale;
        }
        if (shaftUpperDeviation.floatValue() >= 0.0F) {
        shaftUpperY = Math.abs((shaftUpperDeviation.floatValue() - maxDeviation) / scale);
        } else {
        shaftUpperY = (maxDeviation - shaftUpperDeviation.floatValue()) / scale;
        }
        if (shaftLowerDeviation.floatValue() >= 0.0F) {
        shaftLowerY = Math.abs((shaftLowerDeviation.floatValue() - maxDeviation) / scale);
        } else {
        shaftLowerY = (maxDeviation - shaftLowerDeviation.floatValue()) / scale;
        }
        if (Math.abs(holeLowerY - holeUpperY) < 2.0F) {
        if (holeUpperY <= 2.0F) {
        holeLowerY += 2.0F;
        } else if (holeLowerY >= this.graphBitmap.getHeight() - 2.0F) {
        holeUpperY -= 2.0F;
        } else {
        holeUpperY -= 1.0F;
        holeLowerY += 1.0F;
        }
        }
        if (Math.abs(shaftLowerY - shaftUpperY) < 2.0F) {
        if (shaftUpperY <= 2.0F) {
        shaftLowerY += 2.0F;
        } else if (shaftLowerY >= this.graphBitmap.getHeight() - 2.0F) {
        shaftUpperY -= 2.0F;
        } else {
        shaftUpperY -= 1.0F;
        shaftLowerY += 1.0F;
        }
        }
        float holeLowerTextY = textSize + holeLowerY;
        float shaftLowerTextY = textSize + shaftLowerY;
        if (holeLowerTextY >= this.graphBitmap.getHeight())
        holeLowerTextY = this.graphBitmap.getHeight() - 1;
        float holeUpperTextY = holeUpperY < textSize ? textSize - 3.0F : holeUpperY;
        if (shaftLowerTextY >= this.graphBitmap.getHeight())
        shaftLowerTextY = this.graphBitmap.getHeight() - 1;
        float shaftUpperTextY = shaftUpperY < textSize ? textSize - 5.0F : shaftUpperY;
        // Etiket sıfır çizgisine çok yakınsa çizginin o kısmı silinir
        if (holeLowerTextY != textSize + holeLowerY && !(Math.abs(holeLowerTextY - holeUpperY) >= textSize + 2.0F)) {
        float labelY = holeUpperTextY - 2.0F;
        float gap = labelY - zeroY;
        // Example: with textSize 12, a label baseline from 0 up to 10 pixels below the zero line
        // erases that stretch of the line with the background colour.
        if (gap < textSize - 2.0F && gap >= 0.0F)
        this.graphCanvas.drawRect(30.0F, zeroY - 2.0F, 46.0F, zeroY + 2.0F, paint);
        this.graphCanvas.drawText("ES", 31.0F, labelY, paint2);
        } else {
        float gap = holeUpperTextY - zeroY;
        if (gap < textSize - 2.0F && gap >= 0.0F)
        this.graphCanvas.drawRect(10.0F, zeroY - 2.0F, 26.0F, zeroY + 2.0F, paint);
        this.graphCanvas.drawText("ES", 11.0F, holeUpperTextY, paint2);
        }
        float labelX;
        if (holeUpperTextY != holeUpperY && !(Math.abs(holeLowerTextY - holeUpperTextY) >= textSize + 2.0F)) {
        float gap = holeLowerTextY - zeroY;
        if (gap < textSize - 2.0F && gap >= 0.0F)
        this.graphCanvas.drawRect(30.0F, zeroY - 2.0F, 42.0F, zeroY + 2.0F, paint);
        labelX = 31.0F;
        } else {
        float gap = holeLowerTextY - zeroY;
        if (gap < textSize - 2.0F && gap >= 0.0F)
        this.graphCanvas.drawRect(10.0F, zeroY - 2.0F, 22.0F, zeroY + 2.0F, paint);
        labelX = 11.0F;
        }
        this.graphCanvas.drawText("EI", labelX, holeLowerTextY, paint2);
        if (shaftLowerTextY != textSize + shaftLowerY && !(Math.abs(shaftLowerTextY - shaftUpperY) >= textSize + 2.0F)) {
        float labelY = shaftUpperTextY - 2.0F;
        float gap = labelY - zeroY;
        if (gap < textSize - 2.0F && gap >= 0.0F)
        this.graphCanvas.drawRect(80.0F, zeroY - 2.0F, 95.0F, zeroY + 2.0F, paint);
        this.graphCanvas.drawText("es", 81.0F, labelY, paint1);
        } else {
        float gap = shaftUpperTextY - zeroY;
        if (gap < textSize - 2.0F && gap >= 0.0F)
        this.graphCanvas.drawRect(59.0F, zeroY - 2.0F, 74.0F, zeroY + 2.0F, paint);
        this.graphCanvas.drawText("es", 60.0F, shaftUpperTextY, paint1);
        }
        if (shaftUpperTextY != shaftUpperY && !(Math.abs(shaftLowerTextY - shaftUpperTextY) >= textSize + 2.0F)) {
        float gap = shaftLowerTextY - zeroY;
        if (gap < textSize - 2.0F && gap >= 0.0F)
        this.graphCanvas.drawRect(80.0F, zeroY - 2.0F, 91.0F, zeroY + 2.0F, paint);
        labelX = 81.0F;
        } else {
        float gap = shaftLowerTextY - zeroY;
        if (gap < textSize - 2.0F && gap >= 0.0F)
        this.graphCanvas.drawRect(59.0F, zeroY - 2.0F, 70.0F, zeroY + 2.0F, paint);
        labelX = 60.0F;
        }
        this.graphCanvas.drawText("ei", labelX, shaftLowerTextY, paint1);
        this.graphCanvas.drawRect(26.0F, holeUpperY, 48.0F, holeLowerY, paint2);
        } else {
        // Tüm sapmalar sıfır çizgisinin altında
        this.graphCanvas.drawLine(0.0F, 4.0F, this.graphBitmap.getWidth() - 20.0F, 4.0F, this.linePaint);
        this.graphCanvas.drawText("\"0\"", this.graphBitmap.getWidth() - 17.0F, 12.0F, this.linePaint);
        // None above zero: the zero line sits at y 4 and the lowest deviation at the bottom; scale
        // is negative, so more negative values land lower. Example: a minimum of -0.041 maps to
        // -0.041 / (-0.041 / 156) + 4 = 160.
        float scale = minDeviation / baseline;
        float holeUpperY = holeUpperDeviation.floatValue() / scale + 4.0F;
        float holeLowerY = holeLowerDeviation.floatValue() / scale + 4.0F;
        shaftUpperY = shaftUpperDeviation.floatValue() / scale + 4.0F;
        shaftLowerY = shaftLowerDeviation.floatValue() / scale + 4.0F;
        if (Math.abs(holeLowerY - holeUpperY) < 2.0F) {
        // The threshold is 6, which is 2 pixels below the zero line at y 4, because no zone can
        // start above that line here.
        if (holeUpperY <= 6.0F) {
        holeLowerY += 2.0F;
        } else if (holeLowerY >= this.graphBitmap.getHeight() - 2.0F) {
        holeUpperY -= 2.0F;
        } else {
        holeUpperY -= 1.0F;
        holeLowerY += 1.0F;
        }
        }
        if (Math.abs(shaftLowerY - shaftUpperY) < 2.0F) {
        if (shaftUpperY <= 6.0F) {
        shaftLowerY += 2.0F;
        } else if (shaftLowerY >= this.graphBitmap.getHeight() - 2.0F) {
        shaftUpperY -= 2.0F;
        } else {
        shaftUpperY -= 1.0F;
        shaftLowerY += 1.0F;
        }
        }
        float holeLowerTextY = textSize + holeLowerY;
        float shaftLowerTextY = textSize + shaftLowerY;
        if (holeLowerTextY >= this.graphBitmap.getHeight())
        holeLowerTextY = this.graphBitmap.getHeight() - 1;
        float holeUpperTextY = holeUpperY < textSize + 4.0F ? textSize + 4.0F : holeUpperY;
        if (shaftLowerTextY >= this.graphBitmap.getHeight())
        shaftLowerTextY = this.graphBitmap.getHeight() - 1;
        float shaftUpperTextY = shaftUpperY < textSize + 4.0F ? textSize + 4.0F - 3.0F : shaftUpperY;
        if (holeLowerTextY != textSize + holeLowerY && !(Math.abs(holeLowerTextY - holeUpperY) >= textSize + 2.0F)) {
        this.graphCanvas.drawText("ES", 31.0F, holeUpperTextY - 2.0F, paint2);
        } else {
        this.graphCanvas.drawText("ES", 11.0F, holeUpperTextY, paint2);
        }
        float labelX;
        if (holeUpperTextY != holeUpperY && !(Math.abs(holeLowerTextY - holeUpperTextY) >= textSize + 2.0F)) {
        labelX = 31.0F;
        } else {
        labelX = 11.0F;
        }
        this.graphCanvas.drawText("EI", labelX, holeLowerTextY, paint2);
        if (shaftLowerTextY != textSize + shaftLowerY && !(Math.abs(shaftLowerTextY - shaftUpperY) >= textSize + 2.0F)) {
        this.graphCanvas.drawText("es", 81.0F, shaftUpperTextY - 2.0F, paint1);
        } else {
        this.graphCanvas.drawText("es", 60.0F, shaftUpperTextY, paint1);
        }
        if (shaftUpperTextY != shaftUpperY && !(Math.abs(shaftLowerTextY - shaftUpperTextY) >= textSize + 2.0F)) {
        labelX = 81.0F;
        } else {
        labelX = 60.0F;
        }
        this.graphCanvas.drawText("ei", labelX, shaftLowerTextY, paint1);
        this.graphCanvas.drawRect(26.0F, holeUpperY, 48.0F, holeLowerY, paint2);
        }
        // The shaft bar is drawn after every case, while the hole bar is drawn inside each case.
        this.graphCanvas.drawRect(76.0F, shaftUpperY, 98.0F, shaftLowerY, paint1);
        }

/**
 * A tap on yakla_b finishes the activity; other ids are ignored.
 */
@Override public void onClick(View paramView) {
        switch (paramView.getId())
        {case R.id.yakla_b:

        finish();
        return;
        }
        }
@Override
public void onDestroy(){
        // Runtime.gc only suggests a collection, and the runtime may skip it.
        super.onDestroy();
        // Clean-up işlemi
        Runtime.getRuntime().gc();
        }
/**
 * Back finishes the activity directly.
 */
@Override
public void onBackPressed(){
        finish();
        }
}
