/*
 * Computes ISO limits and fits for a hole and a shaft on an Android screen, and draws their
 * tolerance zones. At creation, four tab-separated raw tables are loaded into string grids. After
 * the first layout, four lists are filled with hole and shaft classes and grades and preselected
 * to H, h, 7 and 7. Typing a nominal size picks a row in the grade and class tables, and clicking
 * a list item stores a column index in a static field. Once every index and row is set,
 * recalculate filters the lists, resolves the encoded table entries into deviations, fills the
 * result texts and redraws the graph.
 */
package com.obtatro.toleranslar;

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

import adapters.ToleranceAdapter;

import com.obtatro.BaseActivity;
import com.obtatro.ColorIds;
import com.obtatro.Dimen;
import com.obtatro.IdRes;
import com.obtatro.LayoutIds;
import com.obtatro.RawRes;
import com.obtatro.StringRes;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Array;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.Format;
import java.text.MessageFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Objects;
import java.util.Scanner;

/**
 * Registers itself as the TextWatcher of the size input. Only onTextChanged does any work; the
 * other two callbacks are empty.
 */
public class IsoToleranzen extends BaseActivity implements TextWatcher {

    /**
     * Column indices into the header rows of the shaft, hole and grade tables. 0 means nothing has
     * been chosen yet, because the item handlers search from column 1. The fields are static, so
     * they keep their values when the activity is recreated in the same process.
     */
    public static int shaftSizeIndex = 0;
    public static int shaftClassIndex = 0;
    public static int holeSizeIndex = 0;
    public static int holeClassIndex = 0;
    /**
     * Data rows matched to the nominal size. sizeRow indexes the grade table. shaftRow indexes the
     * shaft table and also serves as the row in the hole and delta tables, so those tables must
     * list the same size ranges in the same order.
     */
    public static int sizeRow = 0;
    public static int shaftRow = 0;
    private ToleranceAdapter shaftClassAdapter;
    private ToleranceAdapter shaftSizeAdapter;
    private ToleranceAdapter holeClassAdapter;
    private ToleranceAdapter holeSizeAdapter;
    /**
     * Display density, read in onCreate and handed to every list adapter.
     */
    private static float density;
    /**
     * Last computed deviations, after division by 1000, as read by drawToleranceGraph: upperDevA
     * is the hole's upper deviation, lowerDevB the hole's lower, upperDevB the shaft's upper and
     * lowerDevA the shaft's lower.
     */
    private static BigDecimal lowerDevA;
    private static BigDecimal upperDevA;
    private static BigDecimal lowerDevB;
    private static BigDecimal upperDevB;
    /**
     * Grade values of the shaft (nominalLow) and the hole (nominalHigh). They are set at the start
     * of updateResults and halved by resolveHalfItEntry.
     */
    private static BigDecimal nominalLow;
    private static BigDecimal nominalHigh;
    /**
     * Cell grids parsed by loadTables. Row 0 holds headers, and column 0 of each data row holds
     * the upper bound of its nominal size range. In the shaft and hole tables, the last row holds
     * each column's sign code.
     */
    public String[][] shaftTable;
    public String[][] holeTable;
    public String[][] sizeTable;
    /**
     * Full item lists taken from the header rows. The matching *View lists are the filtered lists
     * handed to the adapters, which refreshList and syncListSelection clear and refill in place.
     */
    private ArrayList shaftClasses;
    private ArrayList holeClasses;
    public ArrayList shaftSizesView;
    public ArrayList shaftClassesView;
    public ArrayList holeClassesView;
    public ArrayList holeSizesView;
    /**
     * True while recalculate runs. The performItemClick calls that recalculate triggers through
     * refreshList and syncListSelection then only store indices and do not start a nested
     * recalculation.
     */
    public boolean updating = false;
    public ColorFadeListView shaftClassList;
    public ColorFadeListView shaftSizeList;
    public ColorFadeListView holeClassList;
    public ColorFadeListView holeSizeList;
    /**
     * Sign codes read from the table's last row when a class is clicked. resolveHalfItEntry may
     * switch them to plus.
     */
    public Sign holeSign;
    public Sign shaftSign;
    /**
     * Delta values indexed by [shaftRow][grade column], used by the delta and bisIT rules.
     */
    private String[][] nominalTable;
    /**
     * Each field's content is fixed by the id bound in onCreate and the value written in
     * updateResults. For example, upperDevText shows the hole's upper deviation and devUpperText
     * the shaft's upper deviation.
     */
    private TextView upperDevText;
    private TextView sizeUpperMinText;
    private TextView devUpperText;
    private TextView sizeUpperMaxText;
    private TextView sizeLowerMinText;
    private TextView sizeLowerMaxText;
    private TextView lowerMaxText;
    private TextView lowerMinText;
    private TextView lowerMinCopyText;
    private TextView upperMinText;
    private TextView upperMinLabel;
    private TextView devLowerText;
    private TextView sizeLowerDevText;
    private TextView sizeUpperDevText;
    private TextView nominalText;
    private TextView sizeNominalText;
    private TextView devUpperSizeText;
    private TextView devUpperCopyText;
    private TextView fitText;
    private TextView limitStatusText;
    /**
     * Raw non-comment lines kept after loadTables, because fillListViews reads their first line to
     * build the list items.
     */
    private ArrayList holeLines;
    private ArrayList shaftLines;
    private ArrayList sizeLines;
    private EditText sizeInput;
    private ArrayList sizeSteps;
    /**
     * Off-screen 120 by 160 bitmap shown in the graph ImageView; drawToleranceGraph paints it
     * through canvas.
     */
    private Bitmap bitmap;
    private Canvas canvas;
    private int backgroundColor;
    private Paint graphPaint;
    private TextView resultText;
    private TextView summaryText;

    // "###IT<grade>_<value>": the value applies only to exactly that grade
    private String resolveClassEntry(String value, Boolean isHole, String fallback) {
        // Acts as one link of the resolver chain in updateResults. It returns its own value only
        // when the entry matches; otherwise it passes the fallback from the inner resolvers
        // through. The grade is compared as text with the selected grade header, so "###IT7_12"
        // yields "12" when grade 7 is selected and the fallback for grade 8.
        if (value.length() >= 5 && "###IT".equals(value.substring(0, 5))) {
            // The entry needs the "_" separator: parts[0] is "###IT" plus the grade, and parts[1]
            // is the value.
            String[] parts = value.split("_");
            if (isHole) {
                if (parts[0].substring(5).equals(this.sizeTable[0][holeSizeIndex])) {
                    return parts[1];
                }
                return fallback;
            }
            if (parts[0].substring(5).equals(this.sizeTable[0][shaftSizeIndex])) {
                return parts[1];
            }
        }
        return fallback;
    }

    // "bisIT<grade>_<value>": the value applies up to that grade, following columns continue the range
    private String resolveBisEntry(String value, Boolean isHole, String fallback) {
        // Picks the value of the first bisIT range, in this column or a following header-less
        // column, whose limit grade is at least the selected grade. With cells "bisIT7_10",
        // "bisIT11_20" and grade 9, the limit 7 is below 9, so the loop moves on and takes "20";
        // the limit 11 is not below 9, so it stops. Grades are compared as integers here, unlike
        // in resolveClassEntry.
        if (value.length() >= 5 && "bisIT".equals(value.substring(0, 5))) {
            String result = "";
            if (isHole) {
                String[] parts = value.split("_");
                // When the first range already covers the grade, the loop below does not run,
                // because its limit is not below the grade.
                if (Integer.parseInt(parts[0].substring(5)) >= Integer.parseInt(this.sizeTable[0][holeSizeIndex])) {
                    result = parts[1];
                }

                int offset;
                // Moves to later columns only while they hold non-delta entries longer than four
                // characters, have no header of their own, and the current limit is still below
                // the grade. Each step takes that column's value and limit.
                for (offset = 1; this.holeTable[shaftRow][holeClassIndex + offset].length() > 4 && !this.holeTable[shaftRow][holeClassIndex + offset].startsWith("delta") && Integer.parseInt(parts[0].substring(5)) < Integer.parseInt(this.sizeTable[0][holeSizeIndex]) && this.holeTable[0][holeClassIndex + offset].isEmpty(); ++offset) {
                    parts = this.holeTable[shaftRow][holeClassIndex + offset].split("_");
                    result = parts[1];
                }

                // A delta cell right after the reached range shifts its value by the grade's delta
                // from nominalTable, but only when that range covers the grade. With base 20 and
                // delta 4, sign plus gives "24" and any other sign gives "16".
                if (this.holeTable[shaftRow][holeClassIndex + offset].length() > 4 && this.holeTable[shaftRow][holeClassIndex + offset].startsWith("delta") && Integer.parseInt(this.sizeTable[0][holeSizeIndex]) <= Integer.parseInt(parts[0].substring(5))) {
                    BigDecimal delta = new BigDecimal(this.nominalTable[shaftRow][holeSizeIndex]);
                    BigDecimal base = new BigDecimal(parts[1]);
                    result = (holeSign == Sign.plus ? base.add(delta) : base.subtract(delta)).toString();
                }

                // The result stays empty only when the first range does not cover the grade and no
                // later column was walked; the caller's value is then kept.
                if (!result.isEmpty()) {
                    return result;
                }
                return fallback;
            }

            // Same walk on the shaft table. shaftRow is the row index in both branches.
            String[] parts = value.split("_");
            if (Integer.parseInt(parts[0].substring(5)) >= Integer.parseInt(this.sizeTable[0][shaftSizeIndex])) {
                result = parts[1];
            }

            int offset;
            for (offset = 1; this.shaftTable[shaftRow][shaftClassIndex + offset].length() > 4 && !this.shaftTable[shaftRow][shaftClassIndex + offset].startsWith("delta") && Integer.parseInt(parts[0].substring(5)) < Integer.parseInt(this.sizeTable[0][shaftSizeIndex]) && this.shaftTable[0][shaftClassIndex + offset].isEmpty(); ++offset) {
                parts = this.shaftTable[shaftRow][shaftClassIndex + offset].split("_");
                result = parts[1];
            }

            if (this.shaftTable[shaftRow][shaftClassIndex + offset].length() > 4 && this.shaftTable[shaftRow][shaftClassIndex + offset].startsWith("delta") && Integer.parseInt(this.sizeTable[0][shaftSizeIndex]) <= Integer.parseInt(parts[0].substring(5))) {
                BigDecimal delta = new BigDecimal(this.nominalTable[shaftRow][shaftSizeIndex]);
                BigDecimal base = new BigDecimal(parts[1]);
                result = (shaftSign == Sign.plus ? base.add(delta) : base.subtract(delta)).toString();
            }

            if (!result.isEmpty()) {
                return result;
            }
        }

        return fallback;
    }

    // "delta<grade>": adds the grade dependent delta to the value in the preceding column
    private String resolveDeltaEntry(String value, Boolean isHole, String fallback, int classIndex) {
        // Handles a "delta<limit>" cell. When the previous column holds a plain number (under five
        // characters) and the selected grade is at most the limit, that number is shifted by the
        // grade's delta. Example: previous "18", delta 4, limit 8, grade 7 gives "22" with sign
        // plus and "14" otherwise; grade 9 keeps the fallback.
        if (value.length() >= 5 && "delta".equals(value.substring(0, 5))) {
            if (isHole) {
                if (this.holeTable[shaftRow][classIndex - 1].length() < 5 && Integer.parseInt(value.substring(5)) >= Integer.parseInt(this.sizeTable[0][holeSizeIndex])) {
                    // The base is read directly from the previous cell, not from the fallback the
                    // chain built so far.
                    BigDecimal delta = new BigDecimal(this.nominalTable[shaftRow][holeSizeIndex]);
                    BigDecimal base = new BigDecimal(this.holeTable[shaftRow][classIndex - 1]);
                    return (holeSign == Sign.plus ? base.add(delta) : base.subtract(delta)).toString();
                }
                return fallback;
            }
            if (this.shaftTable[shaftRow][classIndex - 1].length() < 5 && Integer.parseInt(value.substring(5)) >= Integer.parseInt(this.sizeTable[0][shaftSizeIndex])) {
                BigDecimal delta = new BigDecimal(this.nominalTable[shaftRow][shaftSizeIndex]);
                BigDecimal base = new BigDecimal(this.shaftTable[shaftRow][classIndex - 1]);
                return (shaftSign == Sign.plus ? base.add(delta) : base.subtract(delta)).toString();
            }
        }

        return fallback;
    }

    // "ITn/2": symmetric deviations of half the tolerance grade
    private String resolveHalfItEntry(String value, Boolean isHole, String fallback) {
        // Only the exact text "ITn/2" matches. It returns minus half the selected grade value and
        // forces the sign to plus, so updateResults makes the lower deviation that value and the
        // upper one that value plus the grade: a grade value of 25 gives -12.5 and 12.5. The sign
        // stays plus until a class is clicked again.
        if (!value.equals("ITn/2")) {
            return fallback;
        }
        if (isHole) {
            holeSign = Sign.plus;
            return nominalHigh.divide(new BigDecimal("2")).negate().toString();
        }
        shaftSign = Sign.plus;
        return nominalLow.divide(new BigDecimal("2")).negate().toString();
    }

    /**
     * Reads the stream as text in the platform default charset, ending every line with "\n", and
     * closes the stream in every case. On a read error the stack trace is printed and the text
     * read so far is returned.
     */
    private static String readStream(InputStream stream) {
        BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
        StringBuilder builder = new StringBuilder();
        try {
            String line;
            while ((line = reader.readLine()) != null) {
                builder.append(line);
                builder.append("\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                stream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return builder.toString();
    }

    /**
     * Maps the clicked item's text back to its column in the shaft header row. If no header
     * matches, the previous column stays selected.
     */
    private void onShaftClassSelected(AdapterView parent, View view, int position, long id) {
        String selected = ((TextView) view).getText().toString();
        for (int column = 1; column < this.shaftTable[0].length; column++) {
            if (selected.equals(this.shaftTable[0][column])) {
                shaftClassIndex = column;
                break;
            }
        }
        // Reads the sign code from the table's last row: "+", "-" and "+-" map directly, and any
        // other text, including an empty cell, becomes minus_plus.
        switch (this.shaftTable[this.shaftTable.length - 1][shaftClassIndex]) {
            case "+":
                shaftSign = Sign.plus;
                break;
            case "-":
                shaftSign = Sign.minus;
                break;
            case "+-":
                shaftSign = Sign.plus_minus;
                break;
            default:
                shaftSign = Sign.minus_plus;
        }
        // Recalculates only when the other three indices and both rows are set and no
        // recalculation is running. Clicks made by recalculate itself therefore only store the
        // index and sign.
        if (holeSizeIndex != 0 && holeClassIndex != 0 && shaftSizeIndex != 0 && shaftRow != 0 && sizeRow != 0 && !updating) {
            recalculate();
        }

    }


    /**
     * Same as onShaftClassSelected for the hole table, writing holeClassIndex and holeSign.
     */
    private void onHoleClassSelected(AdapterView parent, View view, int position, long id) {
        String selected = ((TextView) view).getText().toString();
        for (int column = 1; column < this.holeTable[0].length; column++) {
            if (selected.equals(this.holeTable[0][column])) {
                holeClassIndex = column;
                break;
            }
        }
        switch (this.holeTable[this.holeTable.length - 1][holeClassIndex]) {
            case "+":
                holeSign = Sign.plus;
                break;
            case "-":
                holeSign = Sign.minus;
                break;
            case "+-":
                holeSign = Sign.plus_minus;
                break;
            default:
                holeSign = Sign.minus_plus;
        }
        if (holeSizeIndex != 0 && shaftClassIndex != 0 && shaftSizeIndex != 0 && shaftRow != 0 && sizeRow != 0 && !updating) {
            recalculate();
        }

    }


    /**
     * Maps the clicked grade text to its column in the grade table's header. The same column
     * number also indexes the delta table.
     */
    private void onShaftSizeSelected(AdapterView parent, View view, int position, long id) {
        String selected = ((TextView) view).getText().toString();
        for (int column = 1; column < this.sizeTable[0].length; column++) {
            if (selected.equals(this.sizeTable[0][column])) {
                shaftSizeIndex = column;
                break;
            }
        }
        // Same guard as the class handlers: the index just set is not tested, the other three and
        // both rows are.
        if (holeSizeIndex != 0 && shaftClassIndex != 0 && holeClassIndex != 0 && shaftRow != 0 && sizeRow != 0 && !updating) {
            recalculate();
        }

    }


    /**
     * Same as onShaftSizeSelected, writing holeSizeIndex.
     */
    private void onHoleSizeSelected(AdapterView parent, View view, int position, long id) {
        String selected = ((TextView) view).getText().toString();
        for (int column = 1; column < this.sizeTable[0].length; column++) {
            if (selected.equals(this.sizeTable[0][column])) {
                holeSizeIndex = column;
                break;
            }
        }
        if (shaftSizeIndex != 0 && shaftClassIndex != 0 && holeClassIndex != 0 && shaftRow != 0 && sizeRow != 0 && !updating) {
            recalculate();
        }

    }

    /**
     * Turns the current selections into deviations, limit sizes and clearances, and writes them to
     * the result fields. Example: hole base 0, sign plus, grade value 25 gives 0 and 0.025; shaft
     * base 0, sign minus, grade value 16 gives 0 and -0.016. Max clearance is 0.025 + 0.016 =
     * 0.041, min clearance is 0, and the fit tolerance is 0.041: a clearance fit.
     */
    public void updateResults() {
        // Prints at most four decimals and no grouping, so 25.025 prints as "25.025" and 0.04 as
        // "0.04".
        Format format = new DecimalFormat("####0.####");
        // Grade values come from the grade table's row for the size, in the selected grade
        // columns.
        BigDecimal shaftGrade = new BigDecimal(this.sizeTable[sizeRow][shaftSizeIndex]);
        BigDecimal holeGrade = new BigDecimal(this.sizeTable[sizeRow][holeSizeIndex]);
        BigDecimal thousand = new BigDecimal("1000");
        nominalHigh = holeGrade;
        nominalLow = shaftGrade;
        String shaftValue = "";
        String holeValue = "";
        int holeOffset = 0;

        // Resolves the selected column and each following header-less column in turn. Each entry
        // passes through four resolvers, innermost first, and a resolver returns its own value
        // only when the entry has its format. A later column therefore replaces the value only
        // when a resolver accepts it, and empty cells are skipped.
        do {
            String entry = this.holeTable[shaftRow][holeClassIndex + holeOffset];
            if (!entry.isEmpty()) {
                holeValue = this.resolveDeltaEntry(entry, true, this.resolveClassEntry(entry, true, this.resolveHalfItEntry(entry, true, this.resolveNumericEntry(entry, true, holeValue, holeClassIndex + holeOffset))), holeClassIndex + holeOffset);
            }

            ++holeOffset;
        } while (this.holeTable[0].length > holeClassIndex + holeOffset && this.holeTable[0][holeClassIndex + holeOffset].isEmpty());

        // bisIT ranges are resolved only from the selected column, after the loop, with the loop's
        // value as fallback. The outcome must parse as a number for the BigDecimal below.
        String holeEntry = this.holeTable[shaftRow][holeClassIndex];
        String holeBase = !holeEntry.isEmpty() ? this.resolveBisEntry(holeEntry, true, holeValue) : holeValue;
        BigDecimal holeLower = new BigDecimal(holeBase);
        int shaftOffset = 0;

        do {
            String entry = this.shaftTable[shaftRow][shaftClassIndex + shaftOffset];
            if (!entry.isEmpty()) {
                shaftValue = this.resolveDeltaEntry(entry, false, this.resolveClassEntry(entry, false, this.resolveHalfItEntry(entry, false, this.resolveNumericEntry(entry, false, shaftValue, shaftClassIndex + shaftOffset))), shaftClassIndex + shaftOffset);
            }

            ++shaftOffset;
        } while (this.shaftTable[0].length > shaftClassIndex + shaftOffset && this.shaftTable[0][shaftClassIndex + shaftOffset].isEmpty());

        String shaftEntry = this.shaftTable[shaftRow][shaftClassIndex];
        String shaftBase = !shaftEntry.isEmpty() ? this.resolveBisEntry(shaftEntry, false, shaftValue) : shaftValue;
        BigDecimal shaftLower = new BigDecimal(shaftBase);

        // Worked case for sign minus with resolved value 20 and grade value 25: the upper
        // deviation is -20 and the lower is -20 - 25 = -45. For plus_minus the same inputs give 20
        // and -5.
        BigDecimal holeUpper;
        if (holeSign == Sign.plus) {
            holeUpper = holeLower.add(holeGrade);
        } else if (holeSign == Sign.minus) {
            holeUpper = holeLower.negate();
            holeLower = holeUpper.subtract(holeGrade);
        } else if (holeSign == Sign.plus_minus) {
            holeUpper = holeLower;
            holeLower = holeLower.subtract(holeGrade);
        } else {
            holeLower = holeLower.negate();
            holeUpper = holeLower.add(holeGrade);
        }

        // The shaft uses the same four sign rules as the hole above.
        BigDecimal shaftUpper;
        if (shaftSign == Sign.plus) {
            shaftUpper = shaftLower.add(shaftGrade);
        } else if (shaftSign == Sign.minus) {
            shaftUpper = shaftLower.negate();
            shaftLower = shaftUpper.subtract(shaftGrade);
        } else if (shaftSign == Sign.plus_minus) {
            shaftUpper = shaftLower;
            shaftLower = shaftLower.subtract(shaftGrade);
        } else {
            shaftLower = shaftLower.negate();
            shaftUpper = shaftLower.add(shaftGrade);
        }

        // Divides the table values by 1000 before the nominal size is added to them below.
        BigDecimal holeLowerDev = holeLower.divide(thousand);
        BigDecimal holeUpperDev = holeUpper.divide(thousand);
        BigDecimal shaftLowerDev = shaftLower.divide(thousand);
        BigDecimal shaftUpperDev = shaftUpper.divide(thousand);
        // Reads the raw input again. recalculate only calls this method when the input is not
        // empty.
        BigDecimal nominal = new BigDecimal(this.sizeInput.getText().toString());
        // Max clearance is hole upper minus shaft lower, and min clearance is hole lower minus
        // shaft upper; their difference is the fit tolerance. Absolute values are shown, and the
        // labels chosen below tell clearance from interference.
        BigDecimal maxClearance = holeUpperDev.subtract(shaftLowerDev);
        BigDecimal minClearance = holeLowerDev.subtract(shaftUpperDev);
        BigDecimal fitTolerance = maxClearance.subtract(minClearance);
        this.upperDevText.setText(format.format(holeUpperDev));
        this.devUpperSizeText.setText(format.format(holeUpperDev));
        this.devUpperText.setText(format.format(shaftUpperDev));
        this.sizeLowerDevText.setText(format.format(shaftUpperDev));
        this.sizeUpperMinText.setText(format.format(holeLowerDev));
        this.devUpperCopyText.setText(format.format(holeLowerDev));
        this.lowerMinCopyText.setText(format.format(shaftLowerDev));
        this.sizeUpperDevText.setText(format.format(shaftLowerDev));
        this.sizeUpperMaxText.setText(format.format(nominal.add(holeUpperDev)));
        this.sizeLowerMaxText.setText(format.format(nominal.add(shaftUpperDev)));
        this.lowerMinText.setText(format.format(nominal.add(holeLowerDev)));
        this.sizeLowerMinText.setText(format.format(nominal.add(shaftLowerDev)));
        this.fitText.setText(format.format(fitTolerance.abs()));
        this.upperMinText.setText(format.format(maxClearance.abs()));
        this.lowerMaxText.setText(format.format(minClearance.abs()));
        // Positive max clearance with non-negative min clearance is a clearance fit. Positive max
        // with negative min is a transition fit. Anything else, including a max of exactly 0, is
        // an interference fit.
        if (maxClearance.doubleValue() > 0.0 && minClearance.doubleValue() >= 0.0) {
            this.limitStatusText.setText(StringRes.clearance_fit);
            this.upperMinLabel.setText(StringRes.max_clearance);
            this.devLowerText.setText(StringRes.min_clearance);
            this.resultText.setText(StringRes.fit_tolerance);
        } else if (maxClearance.doubleValue() > 0.0 && minClearance.doubleValue() < 0.0) {
            this.limitStatusText.setText(StringRes.transition_fit);
            this.upperMinLabel.setText(StringRes.max_clearance);
            this.devLowerText.setText(StringRes.max_interference);
            this.resultText.setText(StringRes.fit_tolerance);
        } else {
            this.limitStatusText.setText(StringRes.interference_fit);
            this.upperMinLabel.setText(StringRes.min_interference);
            this.devLowerText.setText(StringRes.max_interference);
            this.resultText.setText(StringRes.fit_tolerance);
        }

        // Stores the deviations for drawToleranceGraph, which recalculate calls after this method
        // and updateSummary.
        upperDevB = shaftUpperDev;
        upperDevA = holeUpperDev;
        lowerDevA = shaftLowerDev;
        lowerDevB = holeLowerDev;
    }

    /**
     * Narrows a grade list to the grades the selected class column allows in the current row, then
     * keeps or moves the check mark. It handles "###IT" entries listing allowed grades column by
     * column, and a "bisIT" entry followed by an empty or delta cell that sets an upper grade
     * limit. Any other entry leaves the list as refreshList left it. shaftRow is the row for both
     * tables.
     */
    public void syncListSelection(ArrayList allItems, ArrayList visibleItems, String[][] table, int classIndex, ToleranceAdapter adapter, ColorFadeListView list) {
        int length = table[shaftRow][classIndex].length();
        int position = 0;
        if (length > 4 && "###IT".equals(table[shaftRow][classIndex].substring(0, 5))) {
            ArrayList allowed = new ArrayList();
            // Remembers the checked grade by text, because positions change when items are
            // removed.
            String checkedItem = (String) adapter.getItem(list.getCheckedItemPosition());
            // This branch refills the list from all grades, so the row-based hiding done by
            // refreshList is not kept here.
            visibleItems.clear();
            visibleItems.addAll(allItems);
            int offset = 0;

            // Collects the grade after "###IT" from this column and each following header-less
            // column. Empty cells give an empty parts[0] and are skipped. The loop stops only at a
            // non-empty header, so one must follow.
            do {
                String[] parts = table[shaftRow][classIndex + offset].split("_");
                if (!parts[0].isEmpty()) {
                    allowed.add(parts[0].substring(5));
                }
                ++offset;
            } while (table[0][classIndex + offset].isEmpty());

            boolean checkedRemoved = false;
            // Removes every grade not in the collected set, stepping the index back after a
            // removal so the next item is not skipped. Allowed {6, 7} from grades 5 to 8 leaves 6
            // and 7.
            for (int item = 0; item < visibleItems.size(); ++item) {
                int misses = 0;
                for (int match = 0; match < allowed.size() && !((String) visibleItems.get(item)).equals(allowed.get(match)); ++match) {
                    ++misses;
                }

                if (misses == allowed.size()) {
                    Objects.requireNonNull(checkedItem);
                    if (checkedItem.equals(visibleItems.get(item))) {
                        checkedRemoved = true;
                    }

                    visibleItems.remove(item);
                    --item;
                }
            }

            adapter.notifyDataSetChanged();
            // If the checked grade was removed, the first remaining item is clicked; its size
            // handler only stores the index because updating is true. Otherwise the old grade is
            // checked again at its new position.
            if (checkedRemoved) {
                list.setSelection(0);
                list.performItemClick(list.getAdapter().getView(0, null, null), 0, list.getAdapter().getItemId(0));
                return;
            }
            for (; position < visibleItems.size(); ++position) {
                Objects.requireNonNull(checkedItem);
                if (checkedItem.equals(visibleItems.get(position))) {
                    list.setItemChecked(position, true);
                    return;
                }
            }
        } else if (table[shaftRow][classIndex].length() > 4 && "bisIT".equals(table[shaftRow][classIndex].substring(0, 5)) && "".equals(table[shaftRow][classIndex + 1])) {
            String checkedItem = (String) adapter.getItem(list.getCheckedItemPosition());
            String[] parts = table[shaftRow][classIndex].split("_");
            boolean checkedRemoved = false;

            for (int item = 0; item < visibleItems.size(); ++item) {
                if (Integer.parseInt((String) visibleItems.get(item)) > Integer.parseInt(parts[0].substring(5))) {
                    Objects.requireNonNull(checkedItem);
                    if (checkedItem.equals(visibleItems.get(item))) {
                        checkedRemoved = true;
                    }

                    visibleItems.remove(item);
                    --item;
                }
            }

            adapter.notifyDataSetChanged();
            // A removed checked grade is replaced by clicking the last remaining item.
            if (checkedRemoved) {
                int last = visibleItems.size() - 1;
                list.setSelection(last);
                list.performItemClick(list.getAdapter().getView(last, null, null), last, list.getAdapter().getItemId(last));
            }
        } else if (table[shaftRow][classIndex].length() > 4 && "bisIT".equals(table[shaftRow][classIndex].substring(0, 5)) && table[shaftRow][classIndex + 1].startsWith("delta")) {
            String checkedItem = (String) adapter.getItem(list.getCheckedItemPosition());
            String[] parts = table[shaftRow][classIndex].split("_");
            boolean checkedRemoved = false;

            for (int item = 0; item < visibleItems.size(); ++item) {
                if (Integer.parseInt((String) visibleItems.get(item)) > Integer.parseInt(parts[0].substring(5))) {
                    Objects.requireNonNull(checkedItem);
                    if (checkedItem.equals(visibleItems.get(item))) {
                        checkedRemoved = true;
                    }

                    visibleItems.remove(item);
                    --item;
                }
            }

            adapter.notifyDataSetChanged();
            if (checkedRemoved) {
                int last = visibleItems.size() - 1;
                list.setSelection(last);
                list.performItemClick(list.getAdapter().getView(last, null, null), last, list.getAdapter().getItemId(last));
            }
        }

    }

    /**
     * Accepts an all-digit cell. In a column with its own header the number is the base value. In
     * a header-less column it applies only when the previous cell is "delta<limit>" and the
     * selected grade is above that limit. Example: cells "18", "delta8", "22" with grade 9 give
     * "22"; grade 7 keeps the delta result from the column before.
     */
    public String resolveNumericEntry(String value, Boolean isHole, String fallback, int classIndex) {
        if (value.matches("[0-9]*")) {
            if (isHole) {
                String previous = this.holeTable[shaftRow][classIndex - 1];
                if (this.holeTable[0][classIndex].isEmpty()) {
                    if (previous.length() > 5 && "delta".equals(previous.substring(0, 5))) {
                        int grade = Integer.parseInt(this.sizeTable[0][holeSizeIndex]);
                        int limit = Integer.parseInt(previous.substring(5));
                        if (grade > limit) {
                            return value;
                        }
                    }
                } else {
                    return value;
                }
            } else {
                String previous = this.shaftTable[shaftRow][classIndex - 1];
                if (this.shaftTable[0][classIndex].isEmpty()) {
                    if (previous.length() > 5 && "delta".equals(previous.substring(0, 5))) {
                        int grade = Integer.parseInt(this.sizeTable[0][shaftSizeIndex]);
                        int limit = Integer.parseInt(previous.substring(5));
                        if (grade > limit) {
                            return value;
                        }
                    }
                } else {
                    return value;
                }
            }
        }

        return fallback;
    }

    /**
     * Repaints the whole bitmap from the stored deviations: background, a vertical axis at x 2, a
     * zero line with a "0" label, and the hole bar (x 26 to 48) and shaft bar (x 76 to 98)
     * labelled ES/EI and es/ei. The vertical scale depends on the case: no input, all deviations
     * at or above zero, all at or below zero, or mixed.
     */
    public void drawToleranceGraph() {
        // max and min span both zones. Before any calculation, all four values are the zeros set
        // in onCreate.
        float max = Math.max(upperDevA.floatValue(), upperDevB.floatValue());
        float min = Math.min(lowerDevB.floatValue(), lowerDevA.floatValue());
        float baseline = this.bitmap.getHeight() - 4.0F;
        this.canvas.drawColor(this.backgroundColor);
        this.canvas.drawLine(2.0F, this.bitmap.getHeight() - 1.0F, 2.0F, 0.0F, this.graphPaint);
        int shaftColor = this.getResources().getColor(ColorIds.shaft_zone);
        Paint shaftPaint = new Paint();
        shaftPaint.setColor(shaftColor);
        shaftPaint.setAntiAlias(true);
        shaftPaint.setTextSize(this.graphPaint.getTextSize());
        int holeColor = this.getResources().getColor(ColorIds.hole_zone);
        Paint holePaint = new Paint();
        holePaint.setColor(holeColor);
        holePaint.setAntiAlias(true);
        holePaint.setTextSize(this.graphPaint.getTextSize());
        // With no input, the zero line is drawn at mid height with no zones, and the deviations
        // are not used.
        if (this.sizeInput.getText().toString().isEmpty()) {
            this.canvas.drawLine(0.0F, this.bitmap.getHeight() / 2, this.bitmap.getWidth() - 20.0F, this.bitmap.getHeight() / 2, this.graphPaint);
            this.canvas.drawText("\"0\"", this.bitmap.getWidth() - 17.0F, this.bitmap.getHeight() / 2 + 4.0F, this.graphPaint);
        } else if (lowerDevB.doubleValue() >= 0.0 && upperDevA.doubleValue() >= 0.0 && lowerDevA.doubleValue() >= 0.0 && upperDevB.doubleValue() >= 0.0) {
            // all deviations above the zero line
            this.canvas.drawLine(0.0F, baseline, this.bitmap.getWidth() - 20.0F, baseline, this.graphPaint);
            this.canvas.drawText("\"0\"", this.bitmap.getWidth() - 17.0F, this.bitmap.getHeight(), this.graphPaint);
            // Maps max to the top edge: y = baseline - dev / (max / baseline). With a baseline of
            // 156 and max 0.025, a deviation of 0.0125 lands at y 78.
            float scale = max / baseline;
            float holeTop = baseline - upperDevA.floatValue() / scale;
            float holeBottom = baseline - lowerDevB.floatValue() / scale;
            float shaftTop = baseline - upperDevB.floatValue() / scale;
            float shaftBottom = baseline - lowerDevA.floatValue() / scale;
            // Zones thinner than 2 px are widened by 2 px: downward at the top edge, upward at the
            // baseline, and 1 px each way otherwise, so a zero-width zone stays visible.
            if (Math.abs(holeBottom - holeTop) < 2.0F) {
                if (holeTop <= 2.0F) {
                    holeBottom += 2.0F;
                } else if (holeBottom >= baseline - 2.0F) {
                    holeTop -= 2.0F;
                } else {
                    holeTop -= 1.0F;
                    holeBottom += 1.0F;
                }
            }

            if (Math.abs(shaftBottom - shaftTop) < 2.0F) {
                if (shaftTop <= 2.0F) {
                    shaftBottom += 2.0F;
                } else if (shaftBottom >= baseline - 2.0F) {
                    shaftTop -= 2.0F;
                } else {
                    shaftTop -= 1.0F;
                    shaftBottom += 1.0F;
                }
            }

            // The lower label sits one text height below the zone bottom but not past the
            // baseline. The upper label sits at the zone top but at least one text height down, so
            // it is not cut off at the top.
            float holeLowerLabelY = this.graphPaint.getTextSize() + holeBottom;
            float shaftLowerLabelY = this.graphPaint.getTextSize() + shaftBottom;
            if (holeLowerLabelY >= baseline) {
                holeLowerLabelY = baseline - 1.0F;
            }

            float holeUpperLabelY;
            if (holeTop < this.graphPaint.getTextSize()) {
                holeUpperLabelY = this.graphPaint.getTextSize();
            } else {
                holeUpperLabelY = holeTop;
            }

            if (shaftLowerLabelY >= baseline) {
                shaftLowerLabelY = baseline - 1.0F;
            }

            float shaftUpperLabelY;
            if (shaftTop < this.graphPaint.getTextSize()) {
                shaftUpperLabelY = this.graphPaint.getTextSize() - 3.0F;
            } else {
                shaftUpperLabelY = shaftTop;
            }

            // ES moves next to the bar (x 31, 2 px up) only when the lower label was clamped and
            // the labels would then be closer than the text size plus 2; otherwise it sits left of
            // the bar at x 11.
            if (holeLowerLabelY != this.graphPaint.getTextSize() + holeBottom && !(Math.abs(holeLowerLabelY - holeTop) >= this.graphPaint.getTextSize() + 2.0F)) {
                this.canvas.drawText("ES", 31.0F, holeUpperLabelY - 2.0F, holePaint);
            } else {
                this.canvas.drawText("ES", 11.0F, holeUpperLabelY, holePaint);
            }

            // EI moves to x 31 only when the upper label was clamped and the two labels are too
            // close. The shaft labels below follow the same rules, at x 81 versus 60 or 61.
            if (holeUpperLabelY != holeTop && !(Math.abs(holeLowerLabelY - holeUpperLabelY) >= this.graphPaint.getTextSize() + 2.0F)) {
                this.canvas.drawText("EI", 31.0F, holeLowerLabelY, holePaint);
            } else {
                this.canvas.drawText("EI", 11.0F, holeLowerLabelY, holePaint);
            }

            if (shaftLowerLabelY != this.graphPaint.getTextSize() + shaftBottom && !(Math.abs(shaftLowerLabelY - shaftTop) >= this.graphPaint.getTextSize() + 2.0F)) {
                this.canvas.drawText("es", 81.0F, shaftUpperLabelY - 2.0F, shaftPaint);
            } else {
                this.canvas.drawText("es", 60.0F, shaftUpperLabelY, shaftPaint);
            }

            if (shaftUpperLabelY != shaftTop && !(Math.abs(shaftLowerLabelY - shaftUpperLabelY) >= this.graphPaint.getTextSize() + 2.0F)) {
                this.canvas.drawText("ei", 81.0F, shaftLowerLabelY, shaftPaint);
            } else {
                this.canvas.drawText("ei", 61.0F, shaftLowerLabelY, shaftPaint);
            }

            this.canvas.drawRect(26.0F, holeTop, 48.0F, holeBottom, holePaint);
            this.canvas.drawRect(76.0F, shaftTop, 98.0F, shaftBottom, shaftPaint);
        } else if (lowerDevB.doubleValue() <= 0.0 && upperDevA.doubleValue() <= 0.0 && lowerDevA.doubleValue() <= 0.0 && upperDevB.doubleValue() <= 0.0) {
            // all deviations below the zero line
            this.canvas.drawLine(0.0F, 4.0F, this.bitmap.getWidth() - 20.0F, 4.0F, this.graphPaint);
            this.canvas.drawText("\"0\"", this.bitmap.getWidth() - 17.0F, 12.0F, this.graphPaint);
            // min is negative, so the scale is negative and dev / scale is positive. With min
            // -0.016 and a baseline of 156, a deviation of -0.008 lands at 78 + 4 = 82, below the
            // zero line at y 4.
            float scale = min / baseline;
            float holeTop = upperDevA.floatValue() / scale + 4.0F;
            float holeBottom = lowerDevB.floatValue() / scale + 4.0F;
            float shaftTop = upperDevB.floatValue() / scale + 4.0F;
            float shaftBottom = lowerDevA.floatValue() / scale + 4.0F;
            // Widening here treats the zero line at y 4 and the bitmap bottom as the edges.
            if (Math.abs(holeBottom - holeTop) < 2.0F) {
                if (holeTop <= 6.0F) {
                    holeBottom += 2.0F;
                } else if (holeBottom >= this.bitmap.getHeight() - 2.0F) {
                    holeTop -= 2.0F;
                } else {
                    holeTop -= 1.0F;
                    holeBottom += 1.0F;
                }
            }

            if (Math.abs(shaftBottom - shaftTop) < 2.0F) {
                if (shaftTop <= 6.0F) {
                    shaftBottom += 2.0F;
                } else if (shaftBottom >= this.bitmap.getHeight() - 2.0F) {
                    shaftTop -= 2.0F;
                } else {
                    shaftTop -= 1.0F;
                    shaftBottom += 1.0F;
                }
            }

            float holeLowerLabelY = this.graphPaint.getTextSize() + holeBottom;
            float shaftLowerLabelY = this.graphPaint.getTextSize() + shaftBottom;
            // The lower labels are clamped to the bitmap bottom here, since zones grow downward
            // from the top line.
            if (holeLowerLabelY >= this.bitmap.getHeight()) {
                holeLowerLabelY = this.bitmap.getHeight() - 1;
            }

            float holeUpperLabelY;
            if (holeTop < this.graphPaint.getTextSize() + 4.0F) {
                holeUpperLabelY = this.graphPaint.getTextSize() + 4.0F;
            } else {
                holeUpperLabelY = holeTop;
            }

            if (shaftLowerLabelY >= this.bitmap.getHeight()) {
                shaftLowerLabelY = this.bitmap.getHeight() - 1;
            }

            float shaftUpperLabelY;
            if (shaftTop < this.graphPaint.getTextSize() + 4.0F) {
                shaftUpperLabelY = this.graphPaint.getTextSize() + 4.0F - 3.0F;
            } else {
                shaftUpperLabelY = shaftTop;
            }

            if (holeLowerLabelY != this.graphPaint.getTextSize() + holeBottom && !(Math.abs(holeLowerLabelY - holeTop) >= this.graphPaint.getTextSize() + 2.0F)) {
                this.canvas.drawText("ES", 31.0F, holeUpperLabelY - 2.0F, holePaint);
            } else {
                this.canvas.drawText("ES", 11.0F, holeUpperLabelY, holePaint);
            }

            if (holeUpperLabelY != holeTop && !(Math.abs(holeLowerLabelY - holeUpperLabelY) >= this.graphPaint.getTextSize() + 2.0F)) {
                this.canvas.drawText("EI", 31.0F, holeLowerLabelY, holePaint);
            } else {
                this.canvas.drawText("EI", 11.0F, holeLowerLabelY, holePaint);
            }

            if (shaftLowerLabelY != this.graphPaint.getTextSize() + shaftBottom && !(Math.abs(shaftLowerLabelY - shaftTop) >= this.graphPaint.getTextSize() + 2.0F)) {
                this.canvas.drawText("es", 81.0F, shaftUpperLabelY - 2.0F, shaftPaint);
            } else {
                this.canvas.drawText("es", 60.0F, shaftUpperLabelY, shaftPaint);
            }

            if (shaftUpperLabelY != shaftTop && !(Math.abs(shaftLowerLabelY - shaftUpperLabelY) >= this.graphPaint.getTextSize() + 2.0F)) {
                this.canvas.drawText("ei", 81.0F, shaftLowerLabelY, shaftPaint);
            } else {
                this.canvas.drawText("ei", 60.0F, shaftLowerLabelY, shaftPaint);
            }

            this.canvas.drawRect(26.0F, holeTop, 48.0F, holeBottom, holePaint);
            this.canvas.drawRect(76.0F, shaftTop, 98.0F, shaftBottom, shaftPaint);
        } else {
            // deviations on both sides of the zero line
            Paint backgroundPaint = new Paint();
            backgroundPaint.setColor(this.backgroundColor);
            // With mixed signs, the range max - min spans the full height and the zero line sits
            // at max / scale. Example: max 0.025, min -0.016 and height 160 give a scale of 0.041
            // / 160 and the zero line at about y 97.6.
            float scale = (max - min) / this.bitmap.getHeight();
            float zeroY = max / scale;
            float zeroLabelY;
            // The "0" label follows the line but is kept inside the bitmap near either edge.
            if (zeroY < 8.0F) {
                zeroLabelY = this.graphPaint.getTextSize() - 3.0F;
            } else if (zeroY > this.bitmap.getHeight() - 4.0F) {
                zeroLabelY = this.bitmap.getHeight();
            } else {
                zeroLabelY = zeroY + 4.0F;
            }

            // Keeps the zero line at least 1 px inside the bitmap, moving zeroY with it so the
            // erasing rectangles below match.
            if (zeroY < 1.0F) {
                this.canvas.drawLine(0.0F, 1.0F, this.bitmap.getWidth() - 20.0F, 1.0F, this.graphPaint);
                this.canvas.drawText("\"0\"", this.bitmap.getWidth() - 17.0F, zeroLabelY, this.graphPaint);
                zeroY = 1.0F;
            } else if (zeroY > this.bitmap.getHeight() - 1.0F) {
                zeroY = this.bitmap.getHeight() - 1.0F;
                this.canvas.drawLine(0.0F, zeroY, this.bitmap.getWidth() - 20.0F, zeroY, this.graphPaint);
                this.canvas.drawText("\"0\"", this.bitmap.getWidth() - 17.0F, zeroLabelY, this.graphPaint);
            } else {
                this.canvas.drawLine(0.0F, zeroY, this.bitmap.getWidth() - 20.0F, zeroY, this.graphPaint);
                this.canvas.drawText("\"0\"", this.bitmap.getWidth() - 17.0F, zeroLabelY, this.graphPaint);
            }

            // Both branches give (max - dev) / scale, the distance below the top, so a deviation
            // of 0 lands on the zero line and max at y 0.
            float holeTop;
            if (upperDevA.floatValue() >= 0.0F) {
                holeTop = Math.abs((upperDevA.floatValue() - max) / scale);
            } else {
                holeTop = (max - upperDevA.floatValue()) / scale;
            }

            float holeBottom;
            if (lowerDevB.floatValue() >= 0.0F) {
                holeBottom = Math.abs((lowerDevB.floatValue() - max) / scale);
            } else {
                holeBottom = (max - lowerDevB.floatValue()) / scale;
            }

            float shaftTop;
            if (upperDevB.floatValue() >= 0.0F) {
                shaftTop = Math.abs((upperDevB.floatValue() - max) / scale);
            } else {
                shaftTop = (max - upperDevB.floatValue()) / scale;
            }

            float shaftBottom;
            if (lowerDevA.floatValue() >= 0.0F) {
                shaftBottom = Math.abs((lowerDevA.floatValue() - max) / scale);
            } else {
                shaftBottom = (max - lowerDevA.floatValue()) / scale;
            }

            if (Math.abs(holeBottom - holeTop) < 2.0F) {
                if (holeTop <= 2.0F) {
                    holeBottom += 2.0F;
                } else if (holeBottom >= this.bitmap.getHeight() - 2.0F) {
                    holeTop -= 2.0F;
                } else {
                    holeTop -= 1.0F;
                    holeBottom += 1.0F;
                }
            }

            if (Math.abs(shaftBottom - shaftTop) < 2.0F) {
                if (shaftTop <= 2.0F) {
                    shaftBottom += 2.0F;
                } else if (shaftBottom >= this.bitmap.getHeight() - 2.0F) {
                    shaftTop -= 2.0F;
                } else {
                    shaftTop -= 1.0F;
                    shaftBottom += 1.0F;
                }
            }

            float holeLowerLabelY = this.graphPaint.getTextSize() + holeBottom;
            float shaftLowerLabelY = this.graphPaint.getTextSize() + shaftBottom;
            if (holeLowerLabelY >= this.bitmap.getHeight()) {
                holeLowerLabelY = this.bitmap.getHeight() - 1;
            }

            float holeUpperLabelY;
            if (holeTop < this.graphPaint.getTextSize()) {
                holeUpperLabelY = this.graphPaint.getTextSize() - 3.0F;
            } else {
                holeUpperLabelY = holeTop;
            }

            if (shaftLowerLabelY >= this.bitmap.getHeight()) {
                shaftLowerLabelY = this.bitmap.getHeight() - 1;
            }

            float shaftUpperLabelY;
            if (shaftTop < this.graphPaint.getTextSize()) {
                shaftUpperLabelY = this.graphPaint.getTextSize() - 5.0F;
            } else {
                shaftUpperLabelY = shaftTop;
            }

            // labels close to the zero line blank out the line behind them
            if (holeLowerLabelY != this.graphPaint.getTextSize() + holeBottom && !(Math.abs(holeLowerLabelY - holeTop) >= this.graphPaint.getTextSize() + 2.0F)) {
                float labelY = holeUpperLabelY - 2.0F;
                float gap = labelY - zeroY;
                // When the label baseline lies between 0 and textSize - 2 px below the zero line
                // (0 to 10 px at text size 12), a 4 px background strip erases the line behind the
                // text.
                if (gap < this.graphPaint.getTextSize() - 2.0F && gap >= 0.0F) {
                    this.canvas.drawRect(30.0F, zeroY - 2.0F, 46.0F, zeroY + 2.0F, backgroundPaint);
                }

                this.canvas.drawText("ES", 31.0F, labelY, holePaint);
            } else {
                float gap = holeUpperLabelY - zeroY;
                if (gap < this.graphPaint.getTextSize() - 2.0F && gap >= 0.0F) {
                    this.canvas.drawRect(10.0F, zeroY - 2.0F, 26.0F, zeroY + 2.0F, backgroundPaint);
                }

                this.canvas.drawText("ES", 11.0F, holeUpperLabelY, holePaint);
            }

            if (holeUpperLabelY != holeTop && !(Math.abs(holeLowerLabelY - holeUpperLabelY) >= this.graphPaint.getTextSize() + 2.0F)) {
                float gap = holeLowerLabelY - zeroY;
                if (gap < this.graphPaint.getTextSize() - 2.0F && gap >= 0.0F) {
                    this.canvas.drawRect(30.0F, zeroY - 2.0F, 42.0F, zeroY + 2.0F, backgroundPaint);
                }

                this.canvas.drawText("EI", 31.0F, holeLowerLabelY, holePaint);
            } else {
                float gap = holeLowerLabelY - zeroY;
                if (gap < this.graphPaint.getTextSize() - 2.0F && gap >= 0.0F) {
                    this.canvas.drawRect(10.0F, zeroY - 2.0F, 22.0F, zeroY + 2.0F, backgroundPaint);
                }

                this.canvas.drawText("EI", 11.0F, holeLowerLabelY, holePaint);
            }

            if (shaftLowerLabelY != this.graphPaint.getTextSize() + shaftBottom && !(Math.abs(shaftLowerLabelY - shaftTop) >= this.graphPaint.getTextSize() + 2.0F)) {
                float labelY = shaftUpperLabelY - 2.0F;
                float gap = labelY - zeroY;
                if (gap < this.graphPaint.getTextSize() - 2.0F && gap >= 0.0F) {
                    this.canvas.drawRect(80.0F, zeroY - 2.0F, 95.0F, zeroY + 2.0F, backgroundPaint);
                }

                this.canvas.drawText("es", 81.0F, labelY, shaftPaint);
            } else {
                float gap = shaftUpperLabelY - zeroY;
                if (gap < this.graphPaint.getTextSize() - 2.0F && gap >= 0.0F) {
                    this.canvas.drawRect(59.0F, zeroY - 2.0F, 74.0F, zeroY + 2.0F, backgroundPaint);
                }

                this.canvas.drawText("es", 60.0F, shaftUpperLabelY, shaftPaint);
            }

            if (shaftUpperLabelY != shaftTop && !(Math.abs(shaftLowerLabelY - shaftUpperLabelY) >= this.graphPaint.getTextSize() + 2.0F)) {
                float gap = shaftLowerLabelY - zeroY;
                if (gap < this.graphPaint.getTextSize() - 2.0F && gap >= 0.0F) {
                    this.canvas.drawRect(80.0F, zeroY - 2.0F, 91.0F, zeroY + 2.0F, backgroundPaint);
                }

                this.canvas.drawText("ei", 81.0F, shaftLowerLabelY, shaftPaint);
            } else {
                float gap = shaftLowerLabelY - zeroY;
                if (gap < this.graphPaint.getTextSize() - 2.0F && gap >= 0.0F) {
                    this.canvas.drawRect(59.0F, zeroY - 2.0F, 70.0F, zeroY + 2.0F, backgroundPaint);
                }

                this.canvas.drawText("ei", 60.0F, shaftLowerLabelY, shaftPaint);
            }

            // The bars are drawn after the erasing strips, so a bar crossing the zero line keeps
            // its colour there.
            this.canvas.drawRect(26.0F, holeTop, 48.0F, holeBottom, holePaint);
            this.canvas.drawRect(76.0F, shaftTop, 98.0F, shaftBottom, shaftPaint);
        }

    }

    /**
     * Parses the four raw resources into string grids. Lines starting with "!" are dropped. Each
     * grid's width is the cell count of its second remaining line, so each resource needs at least
     * two such lines, and cells beyond that width are dropped.
     */
    public void loadTables() {
        this.shaftLines = new ArrayList();
        this.holeLines = new ArrayList();
        this.sizeLines = new ArrayList();
        ArrayList nominalLines = new ArrayList();
        String shaftData = readStream(this.getResources().openRawResource(RawRes.iso_shaft_table));
        String holeData = readStream(this.getResources().openRawResource(RawRes.iso_hole_table));
        String sizeData = readStream(this.getResources().openRawResource(RawRes.iso_grade_table));
        String nominalData = readStream(this.getResources().openRawResource(RawRes.iso_delta_table));

        // lines starting with "!" are comments
        try (Scanner scanner = new Scanner(shaftData)) {
            while (scanner.hasNextLine()) {
                String line = scanner.nextLine();
                if (line == null) {
                    break;
                }

                if (!line.startsWith("!")) {
                    this.shaftLines.add(line);
                }
            }
        }

        // String.split drops trailing empty cells, so shorter rows are padded with empty strings,
        // which the resolvers and refreshList read as "no entry".
        int[] shaftDimensions = new int[]{this.shaftLines.size(), ((String) this.shaftLines.get(1)).split("\t").length};
        this.shaftTable = (String[][]) Array.newInstance(String.class, shaftDimensions);

        for (int row = 0; row < this.shaftLines.size(); ++row) {
            String[] cells = ((String) this.shaftLines.get(row)).split("\t");

            for (int column = 0; column < this.shaftTable[row].length; ++column) {
                if (column < cells.length) {
                    this.shaftTable[row][column] = cells[column];
                } else {
                    this.shaftTable[row][column] = "";
                }
            }
        }

        // The hole and grade tables are built with the same steps.
        Scanner holeScanner = new Scanner(holeData);

        while (holeScanner.hasNextLine()) {
            String line = holeScanner.nextLine();
            if (line == null) {
                break;
            }

            if (!line.startsWith("!")) {
                this.holeLines.add(line);
            }
        }

        int[] holeDimensions = new int[]{this.holeLines.size(), ((String) this.holeLines.get(1)).split("\t").length};
        this.holeTable = (String[][]) Array.newInstance(String.class, holeDimensions);

        for (int row = 0; row < this.holeLines.size(); ++row) {
            String[] cells = ((String) this.holeLines.get(row)).split("\t");

            for (int column = 0; column < this.holeTable[row].length; ++column) {
                if (column < cells.length) {
                    this.holeTable[row][column] = cells[column];
                } else {
                    this.holeTable[row][column] = "";
                }
            }
        }

        Scanner sizeScanner = new Scanner(sizeData);

        while (sizeScanner.hasNextLine()) {
            String line = sizeScanner.nextLine();
            if (line == null) {
                break;
            }

            if (!line.startsWith("!")) {
                this.sizeLines.add(line);
            }
        }

        int[] sizeDimensions = new int[]{this.sizeLines.size(), ((String) this.sizeLines.get(1)).split("\t").length};
        this.sizeTable = (String[][]) Array.newInstance(String.class, sizeDimensions);

        for (int row = 0; row < this.sizeLines.size(); ++row) {
            String[] cells = ((String) this.sizeLines.get(row)).split("\t");

            for (int column = 0; column < this.sizeTable[row].length; ++column) {
                if (column < cells.length) {
                    this.sizeTable[row][column] = cells[column];
                } else {
                    this.sizeTable[row][column] = "";
                }
            }
        }

        Scanner nominalScanner = new Scanner(nominalData);

        while (nominalScanner.hasNextLine()) {
            String line = nominalScanner.nextLine();
            if (line == null) {
                break;
            }

            if (!line.startsWith("!")) {
                nominalLines.add(line);
            }
        }

        int[] nominalDimensions = new int[]{nominalLines.size(), ((String) nominalLines.get(1)).split("\t").length};
        this.nominalTable = (String[][]) Array.newInstance(String.class, nominalDimensions);

        // The delta table is copied without padding. A row shorter than the second line leaves
        // trailing cells null, and a wider row makes arraycopy throw.
        for (int row = 0; row < nominalLines.size(); ++row) {
            String[] cells = ((String) nominalLines.get(row)).split("\t");
            System.arraycopy(cells, 0, this.nominalTable[row], 0, cells.length);
        }

    }

    /**
     * Builds list items from the header rows. Letter-only headers become classes and digit-only
     * headers become grades; blank continuation headers and other headers are left out.
     * heightScale is the root height relative to 1230 (a 2460 px root gives 2.0) and is handed to
     * each adapter with the density and item size.
     */
    public void fillListViews(View root) {
        this.shaftClasses = new ArrayList();
        this.holeClasses = new ArrayList();
        this.sizeSteps = new ArrayList();
        float heightScale = root.getHeight() / 1230.0F;

        for (String header : ((String) this.shaftLines.get(0)).split("\t")) {
            if (header.matches("[a-zA-Z]*") && !header.isEmpty()) {
                this.shaftClasses.add(header);
            }
        }

        for (String header : ((String) this.holeLines.get(0)).split("\t")) {
            if (header.matches("[a-zA-Z]*") && !header.isEmpty()) {
                this.holeClasses.add(header);
            }
        }

        for (String header : ((String) this.sizeLines.get(0)).split("\t")) {
            if (header.matches("[0-9]*") && !header.isEmpty()) {
                this.sizeSteps.add(header);
            }
        }

        // Separate lists, so refreshList can clear them and refill them from the full lists.
        this.shaftClassesView = new ArrayList(this.shaftClasses);
        this.holeClassesView = new ArrayList(this.holeClasses);
        this.holeSizesView = new ArrayList(this.sizeSteps);
        this.shaftSizesView = new ArrayList(this.sizeSteps);
        int itemSize = (int) this.getResources().getDimension(Dimen.list_item_size);
        shaftClassAdapter = new ToleranceAdapter(this, LayoutIds.tolerance_list_item, this.shaftClassesView, heightScale, density, itemSize);
        shaftSizeAdapter = new ToleranceAdapter(this, LayoutIds.tolerance_list_item, this.shaftSizesView, heightScale, density, itemSize);
        holeClassAdapter = new ToleranceAdapter(this, LayoutIds.tolerance_list_item_hole, this.holeClassesView, heightScale, density, itemSize);
        holeSizeAdapter = new ToleranceAdapter(this, LayoutIds.tolerance_list_item, this.holeSizesView, heightScale, density, itemSize);
        this.shaftClassList = this.findViewById(IdRes.shaft_class_list);
        this.shaftClassList.setAdapter(shaftClassAdapter);
        this.shaftSizeList = this.findViewById(IdRes.shaft_grade_list);
        this.shaftSizeList.setAdapter(shaftSizeAdapter);
        this.holeClassList = this.findViewById(IdRes.hole_class_list);
        this.holeClassList.setAdapter(holeClassAdapter);
        this.holeSizeList = this.findViewById(IdRes.hole_grade_list);
        this.holeSizeList.setAdapter(holeSizeAdapter);
        final IsoToleranzen activity = this;
        // Each list's clicks go to its selection handler, which stores the column index.
        this.shaftClassList.setOnItemClickListener((parent, view, position, id) -> activity.onShaftClassSelected(parent, view, position, id));
        this.holeClassList.setOnItemClickListener((parent, view, position, id) -> activity.onHoleClassSelected(parent, view, position, id));
        this.shaftSizeList.setOnItemClickListener((parent, view, position, id) -> activity.onShaftSizeSelected(parent, view, position, id));
        this.holeSizeList.setOnItemClickListener((parent, view, position, id) -> activity.onHoleSizeSelected(parent, view, position, id));
    }

    /**
     * Puts the checked item back at the screen offset the old checked item had before recalculate
     * changed the list. Example: old first visible 3, old checked 5, child top -10, item height
     * 40, no padding gives offset 2, so the item goes 70 px from the top. If the old item was off
     * screen, the checked item is scrolled to the second row.
     */
    public void restoreScroll(ColorFadeListView list, int firstVisible, int checkedPosition, int top) {
        View firstChild = list.getChildAt(0);
        int paddingTop = list.getPaddingTop();
        int itemHeight = firstChild == null ? 0 : firstChild.getHeight();
        int offset = checkedPosition - firstVisible;
        int current = list.getCheckedItemPosition();
        // firstChild is tested first, so the division by itemHeight only runs when a child exists.
        if (firstChild != null && offset >= 0 && offset <= list.getHeight() / itemHeight) {
            list.setSelectionFromTop(current, itemHeight * offset + top - paddingTop);
        } else {
            list.setSelection(current - 1);
        }
    }

    /**
     * Runs the full update with updating set, so the clicks it triggers do not recurse. The scroll
     * state of all four lists is captured first, because refreshing changes their contents. The
     * table steps run only when a size is entered, and the graph is always redrawn.
     */
    public void recalculate() {
        this.updating = true;
        int shaftClassFirst;
        int shaftClassChecked;
        int shaftClassTop;
        int holeClassFirst;
        int holeClassChecked;
        int holeClassTop;
        int shaftSizeFirst;
        int shaftSizeChecked;
        int shaftSizeTop;
        int holeSizeFirst;
        int holeSizeChecked;
        int holeSizeTop;
        if (this.shaftClassList != null && this.holeClassList != null && this.shaftSizeList != null && this.holeSizeList != null) {
            shaftClassFirst = this.shaftClassList.getFirstVisiblePosition();
            shaftClassChecked = this.shaftClassList.getCheckedItemPosition();
            View shaftClassChild = this.shaftClassList.getChildAt(0);
            shaftClassTop = shaftClassChild == null ? 0 : shaftClassChild.getTop();
            holeClassFirst = this.holeClassList.getFirstVisiblePosition();
            holeClassChecked = this.holeClassList.getCheckedItemPosition();
            View holeClassChild = this.holeClassList.getChildAt(0);
            holeClassTop = holeClassChild == null ? 0 : holeClassChild.getTop();
            shaftSizeFirst = this.shaftSizeList.getFirstVisiblePosition();
            shaftSizeChecked = this.shaftSizeList.getCheckedItemPosition();
            View shaftSizeChild = this.shaftSizeList.getChildAt(0);
            shaftSizeTop = shaftSizeChild == null ? 0 : shaftSizeChild.getTop();
            holeSizeFirst = this.holeSizeList.getFirstVisiblePosition();
            holeSizeChecked = this.holeSizeList.getCheckedItemPosition();
            View holeSizeChild = this.holeSizeList.getChildAt(0);
            holeSizeTop = holeSizeChild == null ? 0 : holeSizeChild.getTop();
        } else {
            shaftClassFirst = 0;
            shaftClassChecked = 0;
            shaftClassTop = 0;
            holeClassFirst = 0;
            holeClassChecked = 0;
            holeClassTop = 0;
            shaftSizeFirst = 0;
            shaftSizeChecked = 0;
            shaftSizeTop = 0;
            holeSizeFirst = 0;
            holeSizeChecked = 0;
            holeSizeTop = 0;
        }

        // refreshList runs before syncListSelection on the grade lists, and both run before
        // updateResults. A fallback click there may change a static index, and the later steps
        // read the new value.
        if (!this.sizeInput.getText().toString().isEmpty()) {
            this.refreshList(this.shaftClasses, this.shaftClassesView, this.shaftTable, shaftRow, shaftClassIndex, shaftClassAdapter, this.shaftClassList);
            this.refreshList(this.holeClasses, this.holeClassesView, this.holeTable, shaftRow, holeClassIndex, holeClassAdapter, this.holeClassList);
            this.refreshList(this.sizeSteps, this.shaftSizesView, this.sizeTable, sizeRow, shaftSizeIndex, shaftSizeAdapter, this.shaftSizeList);
            this.refreshList(this.sizeSteps, this.holeSizesView, this.sizeTable, sizeRow, holeSizeIndex, holeSizeAdapter, this.holeSizeList);
            this.syncListSelection(this.sizeSteps, this.holeSizesView, this.holeTable, holeClassIndex, holeSizeAdapter, this.holeSizeList);
            this.syncListSelection(this.sizeSteps, this.shaftSizesView, this.shaftTable, shaftClassIndex, shaftSizeAdapter, this.shaftSizeList);
            this.updateResults();
            this.updateSummary();
        }

        // With empty input, this draws only the centred zero line.
        this.drawToleranceGraph();
        if (this.shaftClassList != null && this.holeClassList != null && this.shaftSizeList != null && this.holeSizeList != null) {
            this.restoreScroll(this.holeClassList, holeClassFirst, holeClassChecked, holeClassTop);
            this.restoreScroll(this.shaftClassList, shaftClassFirst, shaftClassChecked, shaftClassTop);
            this.restoreScroll(this.shaftSizeList, shaftSizeFirst, shaftSizeChecked, shaftSizeTop);
            this.restoreScroll(this.holeSizeList, holeSizeFirst, holeSizeChecked, holeSizeTop);
        }

        this.updating = false;
    }

    /**
     * Builds the fit designation from header texts. Input "25" with H, 7, h and 6 gives "25
     * H7/h6".
     */
    public void updateSummary() {
        TextView summary = this.summaryText;
        String input = this.sizeInput.getText().toString();
        String holeClass = this.holeTable[0][holeClassIndex];
        String[] grades = this.sizeTable[0];
        summary.setText(MessageFormat.format("{0} {1}{2}/{3}{4}", input, holeClass, grades[holeSizeIndex], this.shaftTable[0][shaftClassIndex], grades[shaftSizeIndex]));
    }

    /**
     * Shows only the items whose column has an entry in the given row, keeping visibleIndex
     * aligned with the header columns, then re-checks the previous selection by its text. If it
     * was hidden, the first "H", "h" or "7" in the list is clicked instead, which updates the
     * matching index through its handler.
     */
    public void refreshList(ArrayList allItems, ArrayList visibleItems, String[][] table, int row, int selectedIndex, ToleranceAdapter adapter, ColorFadeListView list) {
        String selected = table[0][selectedIndex];
        if (visibleItems == null) {
            return;
        }
        visibleItems.clear();
        visibleItems.addAll(allItems);
        int visibleIndex = 0;

        // hide every column without an entry in the current row
        for (int column = 1; column < table[row].length; ++column) {
            // Example: headers a, blank, b with cells empty, x, y. a is removed at index 0 and the
            // index returns to 0, the blank header is skipped, and b stays at index 0.
            if (table[row][column].isEmpty() && !table[0][column].isEmpty()) {
                visibleItems.remove(visibleIndex);
                --visibleIndex;
            }

            if (!table[0][column].isEmpty() && !table[0][column].equals("-")) {
                ++visibleIndex;
            }
        }

        adapter.notifyDataSetChanged();

        // misses reaches the list size only when the old selection is gone. An empty list also
        // meets this, and then nothing is clicked.
        int misses = 0;
        for (int position = 0; position < visibleItems.size(); ++position) {
            if (selected.equals(visibleItems.get(position))) {
                list.setItemChecked(position, true);
                break;
            }

            ++misses;
        }

        if (misses == visibleItems.size()) {
            for (int position = 0; position < visibleItems.size(); ++position) {
                if ("H".equals(visibleItems.get(position)) || "h".equals(visibleItems.get(position)) || "7".equals(visibleItems.get(position))) {
                    list.setSelection(position);
                    list.performItemClick(list.getAdapter().getView(position, null, null), position, list.getAdapter().getItemId(position));
                    return;
                }
            }
        }

    }

    /**
     * Binds the views, prepares the graph bitmap and paint, zeroes the stored deviations and loads
     * the tables. List setup waits for the first layout, because fillListViews scales items by the
     * root view's height.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(LayoutIds.activity_iso_toleranzen);
        this.sizeInput = this.findViewById(IdRes.nominal_size_input);
        this.sizeInput.addTextChangedListener(this);
        this.upperDevText = this.findViewById(IdRes.hole_upper_deviation);
        this.devUpperText = this.findViewById(IdRes.shaft_upper_deviation);
        this.sizeUpperMinText = this.findViewById(IdRes.hole_lower_deviation);
        this.lowerMinCopyText = this.findViewById(IdRes.shaft_lower_deviation);
        this.sizeUpperMaxText = this.findViewById(IdRes.hole_max_size);
        this.sizeLowerMaxText = this.findViewById(IdRes.shaft_max_size);
        this.lowerMinText = this.findViewById(IdRes.hole_min_size);
        this.sizeLowerMinText = this.findViewById(IdRes.shaft_min_size);
        this.fitText = this.findViewById(IdRes.fit_tolerance_value);
        this.lowerMaxText = this.findViewById(IdRes.min_clearance_value);
        this.upperMinText = this.findViewById(IdRes.max_clearance_value);
        this.nominalText = this.findViewById(IdRes.shaft_nominal_size);
        this.sizeLowerDevText = this.findViewById(IdRes.shaft_upper_deviation_detail);
        this.sizeUpperDevText = this.findViewById(IdRes.shaft_lower_deviation_detail);
        this.sizeNominalText = this.findViewById(IdRes.hole_nominal_size);
        this.devUpperSizeText = this.findViewById(IdRes.hole_upper_deviation_detail);
        this.devUpperCopyText = this.findViewById(IdRes.hole_lower_deviation_detail);
        this.limitStatusText = this.findViewById(IdRes.fit_type_text);
        this.upperMinLabel = this.findViewById(IdRes.max_clearance_label);
        this.devLowerText = this.findViewById(IdRes.min_clearance_label);
        this.resultText = this.findViewById(IdRes.fit_tolerance_label);
        this.summaryText = this.findViewById(IdRes.fit_summary);
        ImageView image = this.findViewById(IdRes.tolerance_graph);
        // 120 by 160 pixels, the fixed size drawToleranceGraph lays its bars and labels out for.
        this.bitmap = Bitmap.createBitmap(120, 160, Bitmap.Config.RGB_565);
        this.canvas = new Canvas(this.bitmap);
        image.setImageBitmap(this.bitmap);
        this.backgroundColor = this.getResources().getColor(ColorIds.graph_background);
        this.canvas.drawColor(this.backgroundColor);
        this.graphPaint = new Paint();
        int axisColor = this.getResources().getColor(ColorIds.graph_axis);
        this.graphPaint.setColor(axisColor);
        this.graphPaint.setTextSize(12.0F);
        this.graphPaint.setAntiAlias(true);
        // Zero deviations let drawToleranceGraph read all four values before the first
        // calculation.
        upperDevB = new BigDecimal("0");
        upperDevA = new BigDecimal("0");
        nominalLow = new BigDecimal("0");
        nominalHigh = new BigDecimal("0");
        lowerDevA = new BigDecimal("0");
        lowerDevB = new BigDecimal("0");
        this.upperDevText.setText("-");
        this.devUpperText.setText("-");
        this.sizeUpperMinText.setText("-");
        this.lowerMinCopyText.setText("-");
        this.sizeUpperMaxText.setText("-");
        this.sizeLowerMaxText.setText("-");
        this.lowerMinText.setText("-");
        this.sizeLowerMinText.setText("-");
        this.fitText.setText("-");
        this.upperMinText.setText("-");
        this.lowerMaxText.setText("-");
        this.summaryText.setText("-");
        this.limitStatusText.setText("");
        // The density is stored statically and handed to the adapters in fillListViews.
        density = this.getResources().getDisplayMetrics().density;
        this.getResources().getDimension(Dimen.graph_width);
        this.getResources().getDimension(Dimen.graph_height);
        this.updating = false;
        this.loadTables();
        final View content = this.findViewById(android.R.id.content);
        content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself, so the lists are built and preselected only once.
                content.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                ViewGroup group = IsoToleranzen.this.findViewById(android.R.id.content);
                View root = group.getChildAt(0);
                IsoToleranzen.this.fillListViews(root);

                // preselect h/H and grade 7 in all four lists
                int shaftClassPosition;
                // Finds "h" among the shaft classes. setSelection(position - 1) scrolls it to the
                // second row, and performItemClick stores its index through onShaftClassSelected.
                // A recalculation follows only once both rows and the other indices are set.
                for (shaftClassPosition = 0; shaftClassPosition < IsoToleranzen.this.shaftClassesView.size() && !((String) IsoToleranzen.this.shaftClassesView.get(shaftClassPosition)).equals("h"); ++shaftClassPosition) {
                }

                IsoToleranzen.this.shaftClassList.requestFocusFromTouch();
                IsoToleranzen.this.shaftClassList.setSelection(shaftClassPosition - 1);
                ColorFadeListView shaftClassView = IsoToleranzen.this.shaftClassList;
                shaftClassView.performItemClick(shaftClassView.getAdapter().getView(shaftClassPosition, null, null), shaftClassPosition, IsoToleranzen.this.shaftClassList.getAdapter().getItemId(shaftClassPosition));

                int holeClassPosition;
                // Same preselection for "H" in the hole classes.
                for (holeClassPosition = 0; holeClassPosition < IsoToleranzen.this.holeClassesView.size() && !((String) IsoToleranzen.this.holeClassesView.get(holeClassPosition)).equals("H"); ++holeClassPosition) {
                }

                IsoToleranzen.this.holeClassList.requestFocusFromTouch();
                IsoToleranzen.this.holeClassList.setSelection(holeClassPosition - 1);
                ColorFadeListView holeClassView = IsoToleranzen.this.holeClassList;
                holeClassView.performItemClick(holeClassView.getAdapter().getView(holeClassPosition, null, null), holeClassPosition, IsoToleranzen.this.holeClassList.getAdapter().getItemId(holeClassPosition));

                int holeSizePosition;
                // Same preselection for grade 7 in the hole grades; the shaft grades follow.
                for (holeSizePosition = 0; holeSizePosition < IsoToleranzen.this.holeSizesView.size() && !((String) IsoToleranzen.this.holeSizesView.get(holeSizePosition)).equals("7"); ++holeSizePosition) {
                }

                IsoToleranzen.this.holeSizeList.requestFocusFromTouch();
                IsoToleranzen.this.holeSizeList.setSelection(holeSizePosition - 1);
                ColorFadeListView holeSizeView = IsoToleranzen.this.holeSizeList;
                holeSizeView.performItemClick(holeSizeView.getAdapter().getView(holeSizePosition, null, null), holeSizePosition, IsoToleranzen.this.holeSizeList.getAdapter().getItemId(holeSizePosition));

                int shaftSizePosition;
                for (shaftSizePosition = 0; shaftSizePosition < IsoToleranzen.this.shaftSizesView.size() && !((String) IsoToleranzen.this.shaftSizesView.get(shaftSizePosition)).equals("7"); ++shaftSizePosition) {
                }

                IsoToleranzen.this.shaftSizeList.requestFocusFromTouch();
                IsoToleranzen.this.shaftSizeList.setSelection(shaftSizePosition - 1);
                ColorFadeListView shaftSizeView = IsoToleranzen.this.shaftSizeList;
                shaftSizeView.performItemClick(shaftSizeView.getAdapter().getView(shaftSizePosition, null, null), shaftSizePosition, IsoToleranzen.this.shaftSizeList.getAdapter().getItemId(shaftSizePosition));
                // Redraws after the four clicks; without input, this shows the centred zero line.
                IsoToleranzen.this.drawToleranceGraph();
            }
        });
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    /**
     * Reacts to every edit of the size field. A lone "." is ignored while a decimal is being
     * typed. A size above 0 up to 3150 selects the table rows and recalculates, a larger size is
     * refused, and clearing the field resets the results. An input of 0 changes nothing.
     */
    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        String input = this.sizeInput.getText().toString();
        if (!input.equals(".")) {
            double size = input.isEmpty() ? 0.0 : Double.parseDouble(input);
            int shaftRowIndex = 1;
            if (size > 0.0 && size <= 3150.0) {
                NumberFormat format = new DecimalFormat("0.####");
                this.sizeNominalText.setText(format.format(size));
                this.nominalText.setText(format.format(size));
                double nominal = Double.parseDouble(input);
                // Picks the first row whose upper bound in column 0 is at least the size. With
                // bounds 18 and 30 in consecutive rows, 25 selects the row with 30 and 18 selects
                // the row with 18. If no row matches, the previous row stays.
                for (int sizeRowIndex = 1; sizeRowIndex < this.sizeTable.length; ++sizeRowIndex) {
                    if (nominal <= Double.parseDouble(this.sizeTable[sizeRowIndex][0])) {
                        sizeRow = sizeRowIndex;
                        break;
                    }
                }

                // The same search in the shaft table sets shaftRow, which also indexes the hole
                // and delta tables.
                for (; shaftRowIndex < this.shaftTable.length; ++shaftRowIndex) {
                    if (nominal <= Double.parseDouble(this.shaftTable[shaftRowIndex][0])) {
                        shaftRow = shaftRowIndex;
                        break;
                    }
                }

                // Rows are always updated, but recalculation waits until the lists are built and
                // all four have a selection.
                if (holeSizeIndex != 0 && holeClassIndex != 0 && shaftSizeIndex != 0 && shaftClassIndex != 0 && !this.updating && this.shaftClassList != null) {
                    this.recalculate();
                }
                return;
            }
            // Typing a digit that turns 315 into 3155 shows the message and restores 315, with the
            // cursor at the end.
            if (!input.isEmpty() && Double.parseDouble(input) > 3150.0) {
                Toast.makeText(this.getApplicationContext(), this.getResources().getString(StringRes.nominal_size_too_large), Toast.LENGTH_SHORT).show();
                // Trimming the last character fires onTextChanged again with the shorter text.
                this.sizeInput.setText(input.substring(0, input.length() - 1));
                EditText field = this.sizeInput;
                field.setSelection(field.getText().toString().trim().length());
            } else if (input.isEmpty()) {
                // Resets every result field to "-" and clears the fit type, as onCreate does.
                this.upperDevText.setText("-");
                this.devUpperText.setText("-");
                this.sizeUpperMinText.setText("-");
                this.lowerMinCopyText.setText("-");
                this.sizeUpperMaxText.setText("-");
                this.sizeLowerMaxText.setText("-");
                this.lowerMinText.setText("-");
                this.sizeLowerMinText.setText("-");
                this.fitText.setText("-");
                this.upperMinText.setText("-");
                this.lowerMaxText.setText("-");
                this.summaryText.setText("-");
                this.limitStatusText.setText("");
                // With empty input, this only redraws the graph and restores the list scroll
                // positions.
                this.recalculate();
            }
        }

    }

    /**
     * How updateResults turns a resolved value v and grade value IT into limits: plus runs from v
     * to v+IT, minus from -v-IT to -v, plus_minus from v-IT to v, and minus_plus from -v to -v+IT.
     */
    private enum Sign {
        plus,
        minus,
        plus_minus,
        minus_plus
    }
}
