/*
 * Computes the limits of a hole and a shaft that form a fit, using tab-separated deviation and
 * tolerance-grade tables read from raw resources, and shows the results as text and as a small bar
 * graph. onCreate calls loadTables to parse the tables. After the first layout pass, fillListViews
 * builds four pick lists (hole letter, hole grade, shaft letter, shaft grade) from the header rows
 * and preselects defaults. Typing a size lets onTextChanged find the size rows. Once all picks and
 * rows are set, any change leads into recalculate, which prunes the lists, runs computeTolerances
 * and redraws the graph. Selection indices, size rows and computed limits are shared through
 * static fields, and the refreshing flag keeps list clicks made inside recalculate from starting
 * another run.
 */
package com.bratelix.onur.Asistanim.Toleranslar;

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

import com.asistan.AsistanPro.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Scanner;

import adapters.ScaledListAdapter;

/**
 * Acts as the text watcher of the size field and as the click listener of the back view; the four
 * list views get lambda listeners set in fillListViews.
 */
public class Tolerans extends AppCompatActivity implements TextWatcher, View.OnClickListener {
    /**
     * Basic size in millimetres; onTextChanged accepts values above 0 and up to 3150, and
     * computeTolerances, updateResultText and drawGraph parse its text again, so it must hold a
     * number whenever they run with a non-empty field.
     */
    private EditText basicSizeInput;
    /**
     * Result fields filled by computeTolerances: holeUpperTol shows the hole's upper deviation,
     * shaftLowerTol the shaft's upper deviation, holeLowerTol the hole's lower deviation and
     * shaftLowerTol2 the shaft's lower deviation, all in millimetres; the other seven show limit
     * sizes and gaps, and all eleven show "-" while the field is empty.
     */
    private TextView holeUpperTol;
    private TextView shaftLowerTol;
    private TextView holeLowerTol;
    private TextView shaftLowerTol2;
    private TextView holeMaxSize;
    private TextView shaftMaxSize;
    private TextView holeMinSize;
    private TextView shaftMinSize;
    private TextView gapRange;
    private TextView minGapValue;
    private TextView maxGapValue;

    /**
     * Labels beside the graph: the base labels get the formatted size in onTextChanged, and the
     * upper and lower labels get the same deviation strings as the matching result fields in
     * computeTolerances.
     */
    private TextView shaftBaseLabel;
    private TextView shaftUpperLabel;
    private TextView shaftLowerLabel;

    private TextView holeBaseLabel;
    private TextView holeUpperLabel;
    private TextView holeLowerLabel;

    /**
     * fitTypeLabel and the two gap titles receive string resources chosen from the signs of the
     * gaps in computeTolerances; resultLabel shows the designation built by updateResultText.
     */
    private TextView fitTypeLabel;
    private TextView maxGapTitle;
    private TextView minGapTitle;
    private TextView permittedLabel;
    private TextView resultLabel;

    /**
     * A 120 by 160 pixel bitmap created in onCreate and shown in an ImageView; drawGraph repaints
     * it through graphCanvas from the background colour up on each call, and gridPaint's 12-pixel
     * text size sets all label spacing there.
     */
    private Bitmap graphBitmap;
    private Canvas graphCanvas;
    private Paint gridPaint;
    
    private int backgroundColor;
    
    /**
     * Pick lists for hole letter, shaft letter, hole grade and shaft grade; they stay null until
     * fillListViews runs after the first layout pass, which recalculate and onTextChanged test
     * for.
     */
    private ColorFadeListView holeLetterList;
    private ColorFadeListView shaftLetterList;
    private ColorFadeListView holeGradeList;
    private ColorFadeListView shaftGradeList;

    /**
     * holeLetters, shaftLetters and gradeNumbers hold the full header entries; the Items lists
     * start as copies that the adapters are built on, and refreshList and filterList shrink them
     * to what the chosen size row and letter allow.
     */
    private ArrayList holeLetters;
    private ArrayList shaftLetters;
    private ArrayList gradeNumbers;
    private ArrayList holeLetterItems;
    private ArrayList shaftLetterItems;
    private ArrayList holeGradeItems;
    private ArrayList shaftGradeItems;

    /**
     * Kept text lines of the shaft, hole and grade resources; only their row 0 is read again, by
     * fillListViews.
     */
    private ArrayList holeSizeLines;
    private ArrayList shaftSizeLines;
    private ArrayList gradeLines;

    /**
     * In the deviation tables row 0 holds letter headers, and a column with an empty header
     * continues the letter to its left. From row 1 on, column 0 holds a size band's upper bound,
     * and the last row holds each letter's sign. The grade table has grade numbers in row 0, and
     * deltaTable is indexed with the deviation size row and the grade column.
     */
    private String[][] holeDeviationTable;
    private String[][] shaftDeviationTable;
    private String[][] gradeTable;
    private String[][] deltaTable;

    /**
     * Column and row selections shared by the handlers; 0 means not chosen yet, since column 0 and
     * row 0 hold bounds and headers. Being static, they outlive the activity instance.
     */
    private static int holeDeviationIndex;
    private static int shaftDeviationIndex;
    private static int holeGradeIndex;
    private static int shaftGradeIndex;
    private static int gradeRowIndex;
    private static int sizeRowIndex;

    /**
     * Screen density handed to each ScaledListAdapter together with the height-based scale factor.
     */
    private static float density;

    /**
     * The exit adapters serve the shaft lists with the list_view_cikis row layout, and the entry
     * adapters serve the hole lists with list_view_giris.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private ScaledListAdapter entryLetterAdapter;
    @SuppressWarnings({"unchecked", "rawtypes"})
    private ScaledListAdapter exitLetterAdapter;
    @SuppressWarnings({"unchecked", "rawtypes"})
    private ScaledListAdapter entryGradeAdapter;
    @SuppressWarnings({"unchecked", "rawtypes"})
    private ScaledListAdapter exitGradeAdapter;

    /**
     * Results of the last computeTolerances run. The four limits are in millimetres and feed
     * drawGraph. holeIt and shaftIt keep the selected grades' tolerances in micrometres for
     * resolveHalfIt. onCreate zeroes all six so drawGraph can run before any calculation.
     */
    private static BigDecimal shaftUpperLimit;
    private static BigDecimal holeUpperLimit;
    private static BigDecimal shaftIt;
    private static BigDecimal holeIt;
    private static BigDecimal shaftLowerLimit;
    private static BigDecimal holeLowerLimit;

    /**
     * True while recalculate runs; clicks fired by refreshList or filterList then only update
     * indices in the pick handlers, and onTextChanged returns before recalculating.
     */
    private boolean refreshing;
    
    /**
     * How a letter's table value becomes two deviations in computeTolerances: plus takes it as the
     * lower deviation, minus negates it as the upper one, plus_minus takes it as the upper one,
     * and minus_plus negates it as the lower one; the grade's IT supplies the other bound.
     */
    private enum DeviationSign
    {
        plus,
        minus,
        plus_minus,
        minus_plus
    }

    private DeviationSign shaftSign;
    private DeviationSign holeSign;

    /**
     * Handles cells of the form "###IT<grade>_<value>": the value applies only when the grade text
     * equals the selected grade's header exactly, otherwise the incoming value is returned. E.g.
     * "###IT7_12" gives "12" for grade 7 and the incoming value for grade 8.
     */
    private String selectIsoGrade(String entry, Boolean isHole, String letterDeviation)
    {
        if(entry.length() >= 5)
        {
            if("###IT".equals(entry.substring(0,5)))
            {
                // parts[0] keeps the prefix with the grade, parts[1] the deviation; substring(5)
                // strips the five-character prefix.
                String[] parts = entry.split("_");

                if(isHole)
                {
                    if(parts[0].substring(5).equals(gradeTable[0][holeGradeIndex]))
                        return parts[1];
                }
                else
                {
                    if(parts[0].substring(5).equals(gradeTable[0][shaftGradeIndex]))
                        return parts[1];
                }
            }
        }

        return letterDeviation;
    }

    /**
     * Handles a letter's main cell "bisIT<grade>_<value>" after computeTolerances has folded the
     * continuation columns into letterDeviation. The value applies to selected grades up to its
     * bound; for higher grades the following "bisIT" cells are tried in turn, and a "delta" cell
     * after them adds or subtracts the delta. If nothing applies, the incoming value is kept;
     * other cells return it unchanged.
     */
    private String resolveDeviation(String entry, Boolean isHole, String letterDeviation)
    {
        if(entry.length() >= 5)
        {
            if("bisIT".equals(entry.substring(0,5)))
            {
                String[] parts;
                int i;
                String selectedDeviation = "";

                if(isHole)
                {
                    parts = entry.split("_");

                    // The main cell's own value counts when the selected grade is at or below its
                    // bound; e.g. "bisIT9_-20" with grade 7 selects "-20".
                    if(Integer.parseInt(parts[0].substring(5)) >= Integer.parseInt(gradeTable[0][holeGradeIndex]))
                    {
                        selectedDeviation = parts[1];
                    }

                    // Walks continuation cells longer than four characters and stops at a "delta"
                    // cell. While the selected grade is above the current bound, a cell in a
                    // column with an empty header replaces parts, so the next test uses its bound.
                    // E.g. main "bisIT7_-10" then "bisIT9_-12" with grade 8: -12 is taken and its
                    // bound 9 ends the search.
                    for(i=1; holeDeviationTable[sizeRowIndex][holeDeviationIndex + i].length() > 4;i++)
                    {
                        if("delta".equals(holeDeviationTable[sizeRowIndex][holeDeviationIndex + i].substring(0,5)))
                            break;

                        if(Integer.parseInt(parts[0].substring(5)) < Integer.parseInt(gradeTable[0][holeGradeIndex]))
                        {
                            if(holeDeviationTable[0][holeDeviationIndex + i].equals(""))
                            {
                                parts = (holeDeviationTable[sizeRowIndex][holeDeviationIndex + i].split("_"));
                                selectedDeviation = parts[1];
                            }
                            else
                                break;
                        }
                        else
                            break;
                    }

                    // If the walk stopped on a "delta" cell and the selected grade is within the
                    // last bound read, the delta of this size row and grade is added for a plus
                    // sign and subtracted otherwise; e.g. value -12, delta 4 and a minus sign give
                    // "-16".
                    if(holeDeviationTable[sizeRowIndex][holeDeviationIndex + i].length() > 4)
                    {
                        if("delta".equals(holeDeviationTable[sizeRowIndex][holeDeviationIndex + i].substring(0,5)))
                        {
                            if(Integer.parseInt(gradeTable[0][holeGradeIndex]) <= Integer.parseInt(parts[0].substring(5)))
                            {
                                BigDecimal delta = new BigDecimal(deltaTable[sizeRowIndex][holeGradeIndex]);
                                BigDecimal deviation = new BigDecimal(parts[1]);

                                selectedDeviation = holeSign == DeviationSign.plus ? deviation.add(delta).toString() : deviation.subtract(delta).toString();
                            }
                        }
                    }

                    // An empty result means no bound covered the selected grade, so the value
                    // folded from the continuation columns stands.
                    if(selectedDeviation.equals(""))
                        selectedDeviation = letterDeviation;

                    return selectedDeviation;
                }
                else
                {
                    // Mirror of the hole branch on the shaft table, shaft grade and shaft sign.
                    parts = entry.split("_");

                    if(Integer.parseInt(parts[0].substring(5)) >= Integer.parseInt(gradeTable[0][shaftGradeIndex]))
                    {
                        selectedDeviation = parts[1];
                    }

                    for(i=1; shaftDeviationTable[sizeRowIndex][shaftDeviationIndex + i].length() > 4;i++)
                    {
                        if("delta".equals(shaftDeviationTable[sizeRowIndex][shaftDeviationIndex + i].substring(0,5)))
                            break;

                        if(Integer.parseInt(parts[0].substring(5)) < Integer.parseInt(gradeTable[0][shaftGradeIndex]))
                        {
                            if(shaftDeviationTable[0][shaftDeviationIndex + i].equals(""))
                            {
                                parts = (shaftDeviationTable[sizeRowIndex][shaftDeviationIndex + i].split("_"));
                                selectedDeviation = parts[1];
                            }
                            else
                                break;
                        }
                        else
                            break;
                    }

                    if(shaftDeviationTable[sizeRowIndex][shaftDeviationIndex + i].length() > 4)
                    {
                        if("delta".equals(shaftDeviationTable[sizeRowIndex][shaftDeviationIndex + i].substring(0,5)))
                        {
                            if(Integer.parseInt(gradeTable[0][shaftGradeIndex]) <= Integer.parseInt(parts[0].substring(5)))
                            {
                                BigDecimal delta = new BigDecimal(deltaTable[sizeRowIndex][shaftGradeIndex]);
                                BigDecimal deviation = new BigDecimal(parts[1]);
                                selectedDeviation = (shaftSign == DeviationSign.plus) ? deviation.add(delta).toString() : deviation.subtract(delta).toString();
                            }
                        }
                    }

                    if(selectedDeviation.equals(""))
                        selectedDeviation = letterDeviation;

                    return selectedDeviation;
                }
            }
        }

        return letterDeviation;
    }

    /**
     * Handles a continuation cell "delta<grade>" whose left neighbour is a short plain value. For
     * selected grades up to that bound it returns the neighbour plus the delta (plus sign) or
     * minus it (other signs); for higher grades the incoming value stays. E.g. neighbour "-15",
     * cell "delta8", grade 7, delta 3, minus sign: "-18".
     */
    private String resolveDelta(String entry, Boolean isHole, String letterDeviation,
            int tableColumn)
    {
        if(entry.length() >= 5)
        {
            if("delta".equals(entry.substring(0, 5))) {
                if (isHole) {

                    // Only a neighbour shorter than five characters is parsed as a number, so a
                    // coded neighbour such as a "bisIT" cell falls through to the incoming value.
                    if (holeDeviationTable[sizeRowIndex][tableColumn - 1].length() < 5) {
                        if (Integer.parseInt(entry.substring(5)) >= Integer.parseInt(gradeTable[0][holeGradeIndex])) {
                            BigDecimal delta = new BigDecimal(deltaTable[sizeRowIndex][holeGradeIndex]);
                            BigDecimal deviation = new BigDecimal(holeDeviationTable[sizeRowIndex][tableColumn - 1]);
                            return holeSign == DeviationSign.plus ? deviation.add(delta).toString() : deviation.subtract(delta).toString();
                        } else
                            return letterDeviation;
                    }
                } else {
                    if (shaftDeviationTable[sizeRowIndex][tableColumn - 1].length() < 5) {
                        if (Integer.parseInt(entry.substring(5)) >= Integer.parseInt(gradeTable[0][shaftGradeIndex])) {
                            BigDecimal delta = new BigDecimal(deltaTable[sizeRowIndex][shaftGradeIndex]);
                            BigDecimal deviation = new BigDecimal(shaftDeviationTable[sizeRowIndex][tableColumn - 1]);

                            return (shaftSign == DeviationSign.plus) ? deviation.add(delta).toString() : deviation.subtract(delta).toString();
                        } else
                            return letterDeviation;
                    }
                }
            }
        }

        return letterDeviation;
    }

    /**
     * Handles plain numeric cells. In a letter's own column (non-empty header) the number is taken
     * directly. In a continuation column it counts only after a "delta<grade>" cell and when the
     * selected grade exceeds that bound, covering grades past the delta range. E.g. "delta8" then
     * "21": grade 9 gives "21", grade 8 the incoming value.
     */
    public String resolveNumeric(String entry, Boolean isHole, String letterDeviation,
            int tableColumn)
    {
        // The pattern admits digits only, so a cell with a sign or decimal point is not taken
        // here; computeTolerances skips empty cells before calling.
        if(entry.matches("[0-9]*"))
        {
            if(isHole)
            {
                String diameter = holeDeviationTable[sizeRowIndex][tableColumn - 1];

                if(!holeDeviationTable[0][tableColumn].isEmpty())
                    return entry;

                if(diameter.length() > 5 && "delta".equals(diameter.substring(0,5))
                        && Integer.parseInt(gradeTable[0][holeGradeIndex]) > Integer.parseInt(diameter.substring(5)))
                    return entry;

                return letterDeviation;
            }

            // Shaft mirror of the hole branch; when neither rule matches, control reaches the
            // final return of the incoming value.
            String diameter = shaftDeviationTable[sizeRowIndex][tableColumn - 1];

            if(!shaftDeviationTable[0][tableColumn].isEmpty())
                return entry;

            if(diameter.length() > 5 && "delta".equals(diameter.substring(0,5))
                    && Integer.parseInt(gradeTable[0][shaftGradeIndex]) > Integer.parseInt(diameter.substring(5)))
                return entry;
        }

        return letterDeviation;
    }

    /**
     * Handles the "ITn/2" cell: it forces the sign to plus and returns minus half of IT.
     * computeTolerances then turns this into a lower deviation of -IT/2 and an upper one of +IT/2;
     * e.g. IT 25 gives "-12.5", so the limits become -12.5 and 12.5.
     */
    private String resolveHalfIt(String entry, Boolean isHole, String letterDeviation)
    {
        if(entry.equals("ITn/2"))
        {
            if(isHole)
            {
                // This overrides the table's sign until the letter is picked again, because
                // holeSign is otherwise set only in onHoleDeviationPicked; it relies on holeIt
                // being set at the top of computeTolerances.
                holeSign = DeviationSign.plus;
                // Division by 2 always has a finite decimal result, so divide without a rounding
                // mode cannot throw here.
                return holeIt.divide(new BigDecimal("2")).negate().toString();
            }
            else
            {
                shaftSign = DeviationSign.plus;
                return shaftIt.divide(new BigDecimal("2")).negate().toString();
            }
        }

        return letterDeviation;
    }

    /**
     * Reads the whole stream as text, appending a newline after each line, and closes the stream
     * in all cases. On a read error the stack trace is printed and the text read so far is
     * returned; decoding uses the platform default charset.
     */
    private static String readStream(InputStream inputStream)
    {
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
        StringBuilder sb = new StringBuilder();
        String line;

        try {
            while ((line = bufferedReader.readLine()) != null) {

                sb.append(line);
                sb.append("\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return sb.toString();
    }

    /**
     * Maps the clicked shaft letter back to its column in the header and reads that column's sign.
     * It recalculates only when the other picks and both size rows are set and no recalculation is
     * running.
     */
    private void onShaftDeviationPicked(AdapterView parent, View itemView, int position, long id)
    {
        String selection = ((TextView)itemView).getText().toString();

        // The search starts at column 1 because column 0 holds size bounds; unmatched text leaves
        // the previous index in place.
        for(int i=1;i<shaftDeviationTable[0].length;i++)
        {
            if(selection.equals(shaftDeviationTable[0][i]))
            {
                shaftDeviationIndex = i;
                break;
            }
        }

        // The sign row is the table's last row; any entry other than "+", "-" or "+-" counts as
        // minus_plus.
        switch(shaftDeviationTable[shaftDeviationTable.length-1][shaftDeviationIndex])
        {
            case "+":
                shaftSign = DeviationSign.plus;
                break;

            case "-":
                shaftSign = DeviationSign.minus;
                break;

            case "+-":
                shaftSign = DeviationSign.plus_minus;
                break;

            default:
                shaftSign = DeviationSign.minus_plus;
        }

        // Inside recalculate this handler is reached through performItemClick in refreshList or
        // filterList; returning here keeps the new index without recursing.
        if(holeGradeIndex == 0 || holeDeviationIndex == 0 || shaftGradeIndex == 0 || sizeRowIndex == 0
                || gradeRowIndex == 0 || refreshing)
            return;

        recalculate();
    }

    /**
     * Hole counterpart of onShaftDeviationPicked, working on the hole table and holeSign.
     */
    private void onHoleDeviationPicked(AdapterView parent, View itemView, int position, long id)
    {
        String selection = ((TextView)itemView).getText().toString();

        for(int i=1;i<holeDeviationTable[0].length;i++)
        {
            if(selection.equals(holeDeviationTable[0][i]))
            {
                holeDeviationIndex = i;
                break;
            }
        }

        switch(holeDeviationTable[holeDeviationTable.length-1][holeDeviationIndex])
        {
            case "+":
                holeSign = DeviationSign.plus;
                break;

            case "-":
                holeSign = DeviationSign.minus;
                break;

            case "+-":
                holeSign = DeviationSign.plus_minus;
                break;

            default:
                holeSign = DeviationSign.minus_plus;
        }

        if(holeGradeIndex == 0 || shaftDeviationIndex == 0 || shaftGradeIndex == 0 || sizeRowIndex == 0
                || gradeRowIndex == 0 || refreshing)
            return;

        recalculate();
    }

    /**
     * Maps the clicked grade text to its column in the grade table header, which also indexes
     * deltaTable, and recalculates under the same conditions as the letter handlers.
     */
    private void onShaftGradePicked(AdapterView parent, View itemView, int position, long id)
    {
        String selection = ((TextView)itemView).getText().toString();

        for(int i=1;i<gradeTable[0].length;i++)
        {
            if(selection.equals(gradeTable[0][i]))
            {
                shaftGradeIndex = i;
                break;
            }
        }

        if(holeGradeIndex == 0 || shaftDeviationIndex == 0 || holeDeviationIndex == 0 || sizeRowIndex == 0
                || gradeRowIndex == 0 || refreshing)
            return;

        recalculate();
    }

    /**
     * Hole counterpart of onShaftGradePicked.
     */
    private void onHoleGradePicked(AdapterView parent, View itemView, int position, long id)
    {
        String selection = ((TextView)itemView).getText().toString();

        for(int i=1;i<gradeTable[0].length;i++)
        {
            if(selection.equals(gradeTable[0][i]))
            {
                holeGradeIndex = i;
                break;
            }
        }

        if(shaftGradeIndex == 0 || shaftDeviationIndex == 0 || holeDeviationIndex == 0 || sizeRowIndex == 0
                || gradeRowIndex == 0 || refreshing)
            return;

        recalculate();
    }

    /**
     * Parses the four raw resources into string tables split on tabs. Lines starting with "!" are
     * dropped, and a table's width comes from its second kept line. Shorter rows of the shaft,
     * hole and grade tables are padded with empty strings, so later equals and length calls find a
     * string in each cell. Their kept lines stay in the line lists for fillListViews.
     */
    public final void loadTables()
    {
        shaftSizeLines = new ArrayList<String>();
        holeSizeLines = new ArrayList<String>();
        gradeLines = new ArrayList<String>();

        ArrayList<String> temp = new ArrayList<String>();

        String shaftString = readStream(getResources().openRawResource(R.raw.iso_286_1_auszenmasze));
        String holeString = readStream(getResources().openRawResource(R.raw.iso_286_1_innenmasze));
        String gradeString = readStream(getResources().openRawResource(R.raw.iso_286_1_toleranzgrade));
        String deltaWertString = readStream(getResources().openRawResource(R.raw.iso_286_1_delta_werte));

        Scanner scanner = new Scanner(shaftString);

        while (scanner.hasNextLine()) {
            String line = scanner.nextLine();

            if (line == null)
                break;

            if(line.startsWith("!")) // comment starting with '!'
                continue;

            shaftSizeLines.add(line);
        }

        String[][] shaftTable;

        // Java's split drops trailing empty strings, so a row ending in empty continuation cells
        // comes back short; taking the width from index 1 needs at least two kept lines.
        shaftTable = new String[shaftSizeLines.size()][((String)shaftSizeLines.get(1)).split("\t").length];

        for(int i=0; i< shaftSizeLines.size()  ;i++)
        {
            String[] splitted = ((String)shaftSizeLines.get(i)).split("\t");

            for(int u=0; u< shaftTable[i].length; u++)
            {
                if(u < splitted.length)
                    shaftTable[i][u] = splitted[u];
                else
                    shaftTable[i][u] = "";
            }
        }

        shaftDeviationTable = shaftTable;

        scanner = new Scanner(holeString);

        while (scanner.hasNextLine()) {
            String line = scanner.nextLine();

            if (line == null)
                break;

            if(line.startsWith("!")) // comment starting with '!'
                continue;

            holeSizeLines.add(line);
        }

        String[][] holeTable;

        holeTable = new String[holeSizeLines.size()][((String)holeSizeLines.get(1)).split("\t").length];

        for(int i=0; i< holeSizeLines.size();i++)
        {
            String[] splitted;

            splitted = ((String)holeSizeLines.get(i)).split("\t");

            for(int u=0; u< holeTable[i].length; u++)
            {
                if(u < splitted.length)
                    holeTable[i][u] = splitted[u];
                else
                    holeTable[i][u] = "";
            }
        }

        holeDeviationTable = holeTable;

        scanner = new Scanner(gradeString);

        while (scanner.hasNextLine()) {
            String line = scanner.nextLine();

            if (line == null)
                break;

            if(line.startsWith("!")) // comment starting with '!'
                continue;

            gradeLines.add(line);
        }

        String[][] gradesTable;

        gradesTable = new String[gradeLines.size()][((String)gradeLines.get(1)).split("\t").length];

        for(int i=0; i< gradeLines.size()  ;i++)
        {
            String[] splitted;

            splitted = ((String)gradeLines.get(i)).split("\t");

            for(int u=0; u< gradesTable[i].length; u++)
            {
                if(u < splitted.length)
                    gradesTable[i][u] = splitted[u];
                else
                    gradesTable[i][u] = "";
            }
        }

        gradeTable = gradesTable;

        scanner = new Scanner(deltaWertString);

        while (scanner.hasNextLine())
        {
            String line = scanner.nextLine();

            if (line == null)
                break;

            if(line.startsWith("!")) // comment starting with '!'
                continue;

            temp.add(line);
        }

        String[][] deltaWertTable;

        // This table is not padded: each row is filled as far as its split reaches.
        deltaWertTable = new String[temp.size()][temp.get(1).split("\t").length];

        for(int i=0; i< temp.size()  ;i++)
        {
            String[] splitted;

            splitted = ((String)temp.get(i)).split("\t");

            for(int u=0; u< splitted.length; u++)
            {
                deltaWertTable[i][u] = splitted[u];
            }
        }

        deltaTable = deltaWertTable;
    }

    /**
     * Re-positions a rebuilt list so its checked row stays where it was on screen. y is the old
     * checked row's distance below the old first visible row. If that still fits on screen, the
     * new checked row goes to the old top offset plus y row heights, less the top padding;
     * otherwise the list jumps to one row above it. E.g. 40 px rows, first 3, checked 5, top -10:
     * offset 70.
     */
    public void restoreScroll(ColorFadeListView list, int oldFirst, int oldChecked, int oldTop)
    {
        int offset;
        View localView;
        int y;
        int x;
        int c;

        offset = 0;

        c = list.getPaddingTop();

        localView = list.getChildAt(0);
        // x is the height of the first visible child, taken as the height of every row.
        x = localView != null ? localView.getHeight() : offset;

        y = oldChecked - oldFirst;
        // The parameter is reused for the checked row after the rebuild, which differs from the
        // old one when refreshList or filterList clicked a replacement.
        oldChecked = list.getCheckedItemPosition();

        if(localView != null && y >= 0 && y <= list.getHeight() / x)
        {
            list.setSelectionFromTop(oldChecked, oldTop + y * x - c);
        }
        else
        {
            list.setSelection(oldChecked - 1);
        }
    }

    /**
     * Rebuilds the screen from the current picks. It saves the scroll state of the four lists and,
     * when a size is entered, prunes the lists for the size row and letters, computes limits and
     * the designation. It then redraws the graph and restores the scroll positions; refreshing
     * covers the whole run so clicks made along the way do not start another one.
     */
    public void recalculate()
    {
        refreshing = true;

        int oldShaftLetterFirst = 0;
        int oldShaftLetterChecked = 0;
        int oldShaftLetterTop = 0;

        View localView;

        int oldHoleLetterFirst = 0;
        int oldHoleLetterChecked = 0;
        int oldHoleLetterTop = 0;
        int oldShaftGradeFirst = 0;
        int oldShaftGradeChecked = 0;
        int oldShaftGradeTop = 0;
        int oldHoleGradeFirst = 0;
        int oldHoleGradeChecked = 0;
        int oldHoleGradeTop = 0;

        // The lists are still null before the first layout pass, when onTextChanged can already
        // call this method for an emptied field.
        if(shaftLetterList != null && holeLetterList != null && shaftGradeList != null && holeGradeList != null)
        {
            oldShaftLetterFirst = shaftLetterList.getFirstVisiblePosition();
            oldShaftLetterChecked = shaftLetterList.getCheckedItemPosition();

            localView = shaftLetterList.getChildAt(0);

            oldShaftLetterTop = (localView == null) ? 0 : localView.getTop();

            oldHoleLetterFirst = holeLetterList.getFirstVisiblePosition();
            oldHoleLetterChecked = holeLetterList.getCheckedItemPosition();

            localView = holeLetterList.getChildAt(0);

            oldHoleLetterTop = (localView == null) ? 0 : localView.getTop();

            oldShaftGradeFirst = shaftGradeList.getFirstVisiblePosition();
            oldShaftGradeChecked = shaftGradeList.getCheckedItemPosition();

            localView = shaftGradeList.getChildAt(0);

            oldShaftGradeTop = (localView == null) ? 0 : localView.getTop();

            oldHoleGradeFirst = holeGradeList.getFirstVisiblePosition();
            oldHoleGradeChecked = holeGradeList.getCheckedItemPosition();

            localView = holeGradeList.getChildAt(0);

            oldHoleGradeTop = (localView == null) ? 0 : localView.getTop();
        }

        // With no size there is no row to prune by and nothing to compute, so only the graph is
        // redrawn.
        if(basicSizeInput.getText().toString().length() != 0)
        {
            refreshList(shaftLetters, shaftLetterItems, shaftDeviationTable, sizeRowIndex,
                    shaftDeviationIndex, exitLetterAdapter, shaftLetterList);

            refreshList(holeLetters, holeLetterItems, holeDeviationTable, sizeRowIndex,
                    holeDeviationIndex, entryLetterAdapter, holeLetterList);

            refreshList(gradeNumbers, shaftGradeItems, gradeTable, gradeRowIndex,
                    shaftGradeIndex, exitGradeAdapter, shaftGradeList);

            refreshList(gradeNumbers, holeGradeItems, gradeTable, gradeRowIndex,
                    holeGradeIndex, entryGradeAdapter, holeGradeList);

            // filterList runs after refreshList because it shrinks the grade lists further or, for
            // "###IT" cells, rebuilds them from the full grade list; the indices passed here
            // already reflect any fallback clicks made by refreshList.
            filterList(gradeNumbers, holeGradeItems, holeDeviationTable, holeDeviationIndex, entryGradeAdapter, holeGradeList);
            filterList(gradeNumbers, shaftGradeItems, shaftDeviationTable, shaftDeviationIndex, exitGradeAdapter, shaftGradeList);

            computeTolerances();
            //set gap bounds so that we can draw the graphic

            updateResultText();
        }

        // drawGraph runs even with an empty field, drawing only the centred zero line then.
        drawGraph();

        if(shaftLetterList != null && holeLetterList != null && shaftGradeList != null && holeGradeList != null)
        {
            restoreScroll(holeLetterList, oldHoleLetterFirst, oldHoleLetterChecked, oldHoleLetterTop);
            restoreScroll(shaftLetterList, oldShaftLetterFirst, oldShaftLetterChecked, oldShaftLetterTop);
            restoreScroll(shaftGradeList, oldShaftGradeFirst, oldShaftGradeChecked, oldShaftGradeTop);
            restoreScroll(holeGradeList, oldHoleGradeFirst, oldHoleGradeChecked, oldHoleGradeTop);
        }

        // Cleared only after the scroll restore, so no click made during this run can recurse into
        // recalculate.
        refreshing = false;
    }

    /**
     * Builds the designation as size, hole letter and grade, a slash, then shaft letter and grade;
     * e.g. size 20 with H, 7, g and 6 gives "20 H7/g6", and 12.50000 is shown as 12.5.
     */
    public void updateResultText() {
        DecimalFormat fourDecimal = new DecimalFormat("0.####");
        double diameter = Double.parseDouble(basicSizeInput.getText().toString());
        String result = fourDecimal.format(diameter) + " " + holeDeviationTable[0][holeDeviationIndex] +
                gradeTable[0][holeGradeIndex] + "/" + shaftDeviationTable[0][shaftDeviationIndex] +
                gradeTable[0][shaftGradeIndex];
        resultLabel.setText(result);
    }

    /**
     * Resets refreshed to the full source and removes entries whose cell in dataRow is empty, then
     * re-checks the entry named by the header of dataColumn. If it is gone, the first "H", "h" or
     * "7" is clicked instead, which sets the new index through the list's pick handler. Used for
     * the letter lists against the deviation tables and the grade lists against the grade row.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void refreshList(ArrayList source, ArrayList refreshed, String[][] dataTable, int dataRow, int dataColumn,
            ScaledListAdapter listAdapter, ColorFadeListView listView)
    {
        String previous = dataTable[0][dataColumn];
        int columnDelta = 0;

        refreshed.clear();
        for(int i=0;i<source.size();i++)
            refreshed.add(source.get(i));

        // columnDelta tracks the list position of the current header: it advances for each
        // non-empty header other than "-" and steps back after a removal so the next entry takes
        // the freed slot. E.g. headers a, b, c with cells "", "5", "3": a is removed at position
        // 0, leaving [b, c].
        for(int i=1;i<dataTable[dataRow].length;i++)
        {
            if(dataTable[dataRow][i].equals("") && !dataTable[0][i].equals(""))
            {
                refreshed.remove(columnDelta);
                columnDelta--;
            }

            if(!dataTable[0][i].equals("") && !dataTable[0][i].equals("-"))
                columnDelta++;
        }

        // The list was changed in place, so the adapter is told to redraw.
        listAdapter.notifyDataSetChanged();

        int notFount = 0;

        for(int i=0;i<refreshed.size();i++)
        {
            if(previous.equals(refreshed.get(i)))
            {
                listView.setItemChecked(i,true);
                break;
            }

            notFount++;
        }

        // notFount equals the size only when the loop ended without a match.
        if(notFount == refreshed.size())
        {
            for(int i=0;i<refreshed.size();i++)
            {
                if("H".equals(refreshed.get(i)) || "h".equals(refreshed.get(i)) || "7".equals(refreshed.get(i)))
                {
                    listView.setSelection(i);
                    // performItemClick goes through the list's item listener, so the pick handler
                    // updates the index; inside recalculate it does not recurse because refreshing
                    // is set.
                    listView.performItemClick(
                        listView.getAdapter().getView(i, null, null),
                    i, listView.getAdapter().getItemId(i));
                    break;
                }
            }
        }
    }

    /**
     * Restricts a grade list to what the chosen letter allows in the size row. A "###IT" cell
     * lists allowed grades across the letter's columns, and the list becomes exactly those. A
     * "bisIT<grade>" main cell followed by an empty or "delta" cell drops grades above its bound.
     * If the checked grade disappears, a replacement is clicked; other cells leave the list as
     * refreshList left it.
     */
    public void filterList(ArrayList source, ArrayList refreshed, String[][] dataTable, int dataColumn,
        ScaledListAdapter listAdapter, ColorFadeListView listView)
    {
        String entry;
        String[] parts;
        int i;
        int u;
        int i2;
        ArrayList temp;
        Boolean previousRemoved = false;
        String previous = "";

        temp = new ArrayList<String>();

        if(dataTable[sizeRowIndex][dataColumn].length() > 4)
        {
            if("###IT".equals(dataTable[sizeRowIndex][dataColumn].substring(0,5)))
            {
                u = 0;
                // The checked entry is remembered before the list is rebuilt from the full source.
                previous = (String)listAdapter.getItem(listView.getCheckedItemPosition());

                refreshed.clear();
                for(i=0;i<source.size();i++)
                    refreshed.add(source.get(i));

                // Collects the grade of each non-empty cell from the letter's column rightwards
                // until the next headed column; e.g. cells "###IT6_…" and "###IT7_…" give [6, 7].
                do
                {
                    entry = dataTable[sizeRowIndex][dataColumn+u];
                    parts = entry.split("_");

                    if(!parts[0].equals(""))
                    {
                        temp.add(parts[0].substring(5));
                    }

                    u++;
                }
                while(dataTable[0][dataColumn+u].equals(""));

                // Entries not among the collected grades are removed; i steps back after a removal
                // so the element shifted into slot i is still tested.
                for(i = 0; i< refreshed.size();i++)
                {
                    for(i2 = 0; i2<temp.size();i2++)
                    {
                        if(refreshed.get(i).equals(temp.get(i2)))
                            break;
                    }

                    if(i2 == temp.size())
                    {
                        if(previous!=null)
                            if (previous.equals(refreshed.get(i)))
                                previousRemoved = true;

                        refreshed.remove(i);
                        i--;
                    }
                }

                listAdapter.notifyDataSetChanged();

                // When the old selection was dropped, the first remaining grade is clicked so the
                // index points at an allowed grade.
                if(previousRemoved)
                {
                    listView.setSelection(0);
                    listView.performItemClick(
                            listView.getAdapter().getView(0, null, null),0, listView.getAdapter().getItemId(0));
                }
                else
                {
                    for(i=0;i<refreshed.size();i++)
                    {
                        if(previous!=null)
                            if(previous.equals(refreshed.get(i)))
                            {
                                listView.setItemChecked(i,true);
                                break;
                            }
                    }
                }

                return;
            }
        }

        if(dataTable[sizeRowIndex][dataColumn].length() > 4)
        {
            if("bisIT".equals(dataTable[sizeRowIndex][dataColumn].substring(0,5)))
            {
                // An empty cell after the bound means the bound alone decides; e.g. "bisIT11_…"
                // over grades 5 to 16 removes 12 to 16.
                if("".equals(dataTable[sizeRowIndex][dataColumn+1]))
                {
                    previous = (String)listAdapter.getItem(listView.getCheckedItemPosition());
                    entry = dataTable[sizeRowIndex][dataColumn];
                    parts = entry.split("_");

                    for(i=0;i<refreshed.size();i++)
                    {
                        if(Integer.parseInt((String)refreshed.get(i)) > Integer.parseInt(parts[0].substring(5)))
                        {
                            if(previous!=null && previous.equals(refreshed.get(i)))
                            {
                                previousRemoved = true;
                            }

                            refreshed.remove(i);
                            i--;
                        }
                    }

                    listAdapter.notifyDataSetChanged();

                    if(!previousRemoved)
                        return;
                }
                else
                {
                    // A "delta" cell after the bound gets the same pruning; any other following
                    // cell leaves the list untouched.
                    if (dataTable[sizeRowIndex][dataColumn+1].startsWith("delta"))
                    {
                        previous = (String) listAdapter.getItem(listView.getCheckedItemPosition());
                        entry = dataTable[sizeRowIndex][dataColumn];
                        parts = entry.split("_");

                        for (i = 0; i < refreshed.size(); i++)
                        {
                            if (Integer.parseInt((String) refreshed.get(i)) > Integer.parseInt(parts[0].substring(5)))
                            {
                                if (previous != null && previous.equals(refreshed.get(i)))
                                {
                                    previousRemoved = true;
                                }

                                refreshed.remove(i);
                                i--;
                            }
                        }

                        listAdapter.notifyDataSetChanged();

                        if (!previousRemoved)
                            return;
                    }
                    else
                        return;
                }

                // Reached only when the checked grade was removed: the last remaining entry is
                // selected and clicked.
                int index = refreshed.size()-1;
                listView.setSelection(index);
                listView.performItemClick(
                        listView.getAdapter().getView(index, null, null),
                        index, listView.getAdapter().getItemId(index));
            }
        }
    }

    /**
     * Draws the hole limits as a box at x 26 to 48 and the shaft limits as a box at x 76 to 98,
     * with a zero line and ES, EI, es and ei labels. The scale depends on the signs of the four
     * static limits: all non-negative puts zero at the bottom, all non-positive at the top, mixed
     * signs in between. Boxes under two pixels are widened, and crowded labels shift to a second x
     * position.
     */
    public void drawGraph()
    {
        float bottomYValue;
        float topYValue;
        float yScale;
        float maxValue;
        float minValue;
        float zeroLineY;
        float zeroTextY;
        float leftValue;
        float rightValue;
        float leftLabelY;
        float rightLabelY;
        float smallValue;
        float leftBoxBottom;
        float leftBoxTop;
        float rightBoxBottom;
        float rightBoxTop;

        Paint backgoundPaint;

        int shaftColor;
        Paint shaftPaint;

        int holeColor;
        Paint holePaint;

        // The extremes over both parts set the scale; they come from the static limits, which are
        // zero until computeTolerances first runs.
        maxValue = Math.max(holeUpperLimit.floatValue(), shaftUpperLimit.floatValue());
        minValue = Math.min(holeLowerLimit.floatValue(), shaftLowerLimit.floatValue());
        // With the 160-pixel bitmap this is y 156, leaving room below the zero line for its label.
        bottomYValue = graphBitmap.getHeight() - 4;//the position of the bottom zero line

        graphCanvas.drawColor(backgroundColor);
        // The vertical axis at x 2 is drawn in every case.
        graphCanvas.drawLine(2, graphBitmap.getHeight() - 1, 2, 0, gridPaint);

        shaftColor = getResources().getColor(R.color.am);
        shaftPaint = new Paint();
        shaftPaint.setColor(shaftColor);
        shaftPaint.setAntiAlias(true);
        shaftPaint.setTextSize(gridPaint.getTextSize());

        holeColor = getResources().getColor(R.color.im);
        holePaint = new Paint();
        holePaint.setColor(holeColor);
        holePaint.setAntiAlias(true);
        holePaint.setTextSize(gridPaint.getTextSize());

        //See if there is an empty textBox
        if(basicSizeInput.getText().toString().equals(""))
        {
            // Without a size, only a zero line across the middle is drawn, labelled at the right
            // edge.
            graphCanvas.drawLine(0,graphBitmap.getHeight()/2,graphBitmap.getWidth()-20,
                    graphBitmap.getHeight()/2, gridPaint);
            graphCanvas.drawText("\"0\"",graphBitmap.getWidth()-17,graphBitmap.getHeight()/2+4, gridPaint);
        }
        else
        {
            //all limits are non-negative -> draw bottom zero line
            if(holeLowerLimit.doubleValue()>=0 && holeUpperLimit.doubleValue()>=0 && shaftLowerLimit.doubleValue()>=0 && shaftUpperLimit.doubleValue()>=0)
            {
                // All limits at or above zero: zero sits at y 156 and the largest limit at the
                // top. E.g. hole 0 to 0.025 and shaft 0.002 to 0.018 give yScale 0.025/156, a hole
                // box from y 0 to 156 and a shaft box from about y 43.7 to 143.5.
                graphCanvas.drawLine(0, bottomYValue, graphBitmap.getWidth()-20,
                        bottomYValue, gridPaint);
                graphCanvas.drawText("\"0\"",graphBitmap.getWidth()-17, graphBitmap.getHeight(), gridPaint);

                //calculate coordinates to draw the rectangle
                yScale = maxValue / bottomYValue;

                leftBoxTop = bottomYValue - holeUpperLimit.floatValue() / yScale; //top coordinate of left box
                leftBoxBottom = bottomYValue - holeLowerLimit.floatValue() / yScale; //bottom coordinate of left box
                rightBoxTop = bottomYValue - shaftUpperLimit.floatValue() / yScale; //top coordinate of right box
                rightBoxBottom = bottomYValue - shaftLowerLimit.floatValue() / yScale; //bottom coordinate of right box

                //make the boxes at least two pixels high
                if( Math.abs(leftBoxBottom - leftBoxTop) < 2)
                {
                    // A box under two pixels high grows downward when it touches the top, upward
                    // when it sits on the zero line, and one pixel each way elsewhere.
                    if(leftBoxTop <= 2)
                        leftBoxBottom += 2;
                    else if(leftBoxBottom >= bottomYValue-2)
                        leftBoxTop -= 2;
                    else
                    {
                        leftBoxTop -= 1;
                        leftBoxBottom += 1;
                    }
                }

                if( Math.abs(rightBoxBottom - rightBoxTop) < 2)
                {
                    if(rightBoxTop <= 2)
                        rightBoxBottom += 2;
                    else if(rightBoxBottom >= bottomYValue-2)
                        rightBoxTop -= 2;
                    else
                    {
                        rightBoxTop -= 1;
                        rightBoxBottom += 1;
                    }
                }

                // Lower-label baselines sit one text height below their box, clamped above the
                // zero line; upper-label baselines use the box top, pushed down to about one text
                // height when the box starts nearer the image top.
                leftValue = leftBoxBottom + gridPaint.getTextSize();
                rightValue = rightBoxBottom + gridPaint.getTextSize();

                if(leftValue >= bottomYValue) //position of the lower label of left box
                    leftValue = bottomYValue - 1;
                leftLabelY = (leftBoxTop < gridPaint.getTextSize()) ? gridPaint.getTextSize() : leftBoxTop;

                if(rightValue >= bottomYValue) //position of the lower label of right box
                    rightValue = bottomYValue - 1;
                rightLabelY = (rightBoxTop < gridPaint.getTextSize()) ? gridPaint.getTextSize() - 3 : rightBoxTop;

                // The upper label moves from x 11 to x 31 when the lower label was clamped and the
                // two baselines lie less than a text height plus two pixels apart; the other three
                // labels use the same test.
                if(leftValue != leftBoxBottom + gridPaint.getTextSize()
                        && !(Math.abs(leftValue - leftBoxTop) >= gridPaint.getTextSize() + 2))
                {
                    graphCanvas.drawText("ES", 31, leftLabelY-2, holePaint);
                }
                else
                {
                    graphCanvas.drawText("ES", 11, leftLabelY, holePaint);
                }

                if(leftLabelY != leftBoxTop
                        && !(Math.abs(leftValue - leftLabelY) >= gridPaint.getTextSize() + 2))
                {
                    graphCanvas.drawText("EI", 31, leftValue, holePaint);
                }
                else
                {
                    graphCanvas.drawText("EI", 11, leftValue, holePaint);
                }

                if(rightValue != rightBoxBottom + gridPaint.getTextSize()
                        && !(Math.abs(rightValue - rightBoxTop) >= gridPaint.getTextSize() + 2))
                {
                    graphCanvas.drawText("es", 81, rightLabelY-2, shaftPaint);
                }
                else
                {
                    graphCanvas.drawText("es", 60, rightLabelY, shaftPaint);
                }

                if(rightLabelY != rightBoxTop
                        && !(Math.abs(rightValue - rightLabelY) >= gridPaint.getTextSize() + 2))
                {
                    graphCanvas.drawText("ei", 81, rightValue, shaftPaint);
                }
                else
                {
                    graphCanvas.drawText("ei", 61, rightValue, shaftPaint);
                }

                // The hole box is drawn inside each sign branch; the shaft box is drawn once after
                // them.
                graphCanvas.drawRect(26, leftBoxTop, 48, leftBoxBottom, holePaint);
            }
            //all limits are zero or negative -> draw top zero line
            else if ((holeLowerLimit.doubleValue() <= 0) && (holeUpperLimit.doubleValue() <= 0)
                    && (shaftLowerLimit.doubleValue() <= 0) && (shaftUpperLimit.doubleValue() <= 0))
            {
                // All limits at or below zero: the zero line sits at y 4 with its label just below
                // it.
                graphCanvas.drawLine(0, 4, graphBitmap.getWidth() - 20,4, gridPaint);
                graphCanvas.drawText("\"0\"", graphBitmap.getWidth() - 17, 12, gridPaint);

                topYValue = 4;// position of top zero line

                // yScale is negative here, so a negative limit divided by it gives a positive
                // distance below the line; e.g. a minimum of -0.03 and a limit of -0.015 land at y
                // 78 + 4 = 82.
                yScale = minValue / bottomYValue;// y-zoom factor

                leftBoxTop = holeUpperLimit.floatValue() / yScale + topYValue;//top coordinate of left box
                leftBoxBottom = holeLowerLimit.floatValue() / yScale + topYValue; //bottom coordinate of left box
                rightBoxTop = shaftUpperLimit.floatValue() / yScale + topYValue; //top coordinate of right box
                rightBoxBottom = shaftLowerLimit.floatValue() / yScale + topYValue; //bottom coordinate of right box

                //make the boxes at least two pixels high
                if (Math.abs(leftBoxBottom - leftBoxTop) < 2)
                {
                    if (leftBoxTop <= topYValue + 2)
                        leftBoxBottom += 2;
                    else if (leftBoxBottom >= graphBitmap.getHeight() - 2)
                        leftBoxTop -= 2;
                    else {
                        leftBoxTop -= 1;
                        leftBoxBottom += 1;
                    }
                }

                if (Math.abs(rightBoxBottom - rightBoxTop) < 2)
                {
                    if (rightBoxTop <= topYValue + 2)
                        rightBoxBottom += 2;
                    else if (rightBoxBottom >= graphBitmap.getHeight() - 2)
                        rightBoxTop -= 2;
                    else {
                        rightBoxTop -= 1;
                        rightBoxBottom += 1;
                    }
                }

                leftValue = leftBoxBottom + gridPaint.getTextSize(); //position of the lower label of left box
                rightValue = rightBoxBottom + gridPaint.getTextSize(); //position of the lower label of right box

                if (leftValue >= graphBitmap.getHeight())
                    leftValue = (graphBitmap.getHeight() - 1);

                leftLabelY = (leftBoxTop < topYValue + gridPaint.getTextSize())
                        ? topYValue + gridPaint.getTextSize() : leftBoxTop;

                if (rightValue >= graphBitmap.getHeight())
                    rightValue = (graphBitmap.getHeight() - 1);

                rightLabelY = (rightBoxTop < topYValue + gridPaint.getTextSize())
                        ? topYValue + gridPaint.getTextSize() - 3 : rightBoxTop;

                if (leftValue != leftBoxBottom + gridPaint.getTextSize()
                        && !(Math.abs(leftValue - leftBoxTop) >= gridPaint.getTextSize() + 2))
                {
                    graphCanvas.drawText("ES", 31, leftLabelY - 2, holePaint);
                }
                else
                {
                    graphCanvas.drawText("ES", 11, leftLabelY, holePaint);
                }

                if (leftLabelY != leftBoxTop
                        && !(Math.abs(leftValue - leftLabelY) >= gridPaint.getTextSize() + 2))
                {
                    graphCanvas.drawText("EI", 31, leftValue, holePaint);
                }
                else
                {
                    graphCanvas.drawText("EI", 11, leftValue, holePaint);
                }

                if (rightValue != rightBoxBottom + gridPaint.getTextSize()
                        && !(Math.abs(rightValue - rightBoxTop) >= gridPaint.getTextSize() + 2))
                {
                    graphCanvas.drawText("es", 81, rightLabelY - 2, shaftPaint);
                } else {
                    graphCanvas.drawText("es", 60, rightLabelY, shaftPaint);
                }

                if (rightLabelY != rightBoxTop
                        && !(Math.abs(rightValue - rightLabelY) >= gridPaint.getTextSize() + 2)) {
                    graphCanvas.drawText("ei", 81, rightValue, shaftPaint);
                } else {
                    graphCanvas.drawText("ei", 60, rightValue, shaftPaint);
                }

                graphCanvas.drawRect(26, leftBoxTop, 48, leftBoxBottom, holePaint);
            }
            else //the limits have different signs -> the zero line lies inside the graph
            {
                // Mixed signs: the range from the lowest to the highest limit is mapped onto the
                // 160-pixel height with zero in between. E.g. hole 0 to 0.015 and shaft -0.014 to
                // -0.005 give yScale 0.029/160 and a zero line near y 82.8.
                backgoundPaint = new Paint();
                backgoundPaint.setColor(backgroundColor);

                yScale = (maxValue - minValue) / graphBitmap.getHeight();

                zeroLineY = maxValue / yScale;

                // The zero label stays inside the image: near the top its baseline drops to the
                // text height, near the bottom it sits on the last row, otherwise 4 pixels below
                // the line.
                if(zeroLineY < 8)
                    zeroTextY = gridPaint.getTextSize() - 3;
                else if(zeroLineY > graphBitmap.getHeight() - 4)
                    zeroTextY = graphBitmap.getHeight();
                else
                    zeroTextY = zeroLineY + 4;

                //keep the zero line inside the image
                if(zeroLineY < 1)
                {
                    // A zero line above y 1 is drawn at y 1 and zeroLineY is clamped, since the
                    // label patches below are placed relative to it.
                    graphCanvas.drawLine(0, 1, graphBitmap.getWidth() - 20, 1, gridPaint);
                    graphCanvas.drawText("\"0\"", graphBitmap.getWidth() - 17, zeroTextY, gridPaint);
                    zeroLineY = 1;
                }
                else
                {
                    if(zeroLineY > graphBitmap.getHeight() - 1)
                        zeroLineY = graphBitmap.getHeight() - 1;

                    graphCanvas.drawLine(0, zeroLineY, graphBitmap.getWidth() - 20, zeroLineY, gridPaint);
                    graphCanvas.drawText("\"0\"", graphBitmap.getWidth() - 17, zeroTextY, gridPaint);
                }

                //calculate the coords of the toleranz-boxes
                //left box = holes, right box = shafts
                if(holeUpperLimit.floatValue() >= 0)
                    leftBoxTop = Math.abs((holeUpperLimit.floatValue() - maxValue) / yScale);
                else
                    leftBoxTop = (maxValue - holeUpperLimit.floatValue()) / yScale;

                // As for the upper limit above, both branches reduce to (maxValue - limit) /
                // yScale, because no limit exceeds maxValue and yScale is positive when the signs
                // are mixed.
                if(holeLowerLimit.floatValue() >= 0)
                    leftBoxBottom = Math.abs((holeLowerLimit.floatValue() - maxValue) / yScale);
                else
                    leftBoxBottom = (maxValue - holeLowerLimit.floatValue()) / yScale;

                if(shaftUpperLimit.floatValue() >= 0)
                    rightBoxTop = Math.abs((shaftUpperLimit.floatValue() - maxValue) / yScale);
                else
                    rightBoxTop = (maxValue - shaftUpperLimit.floatValue()) / yScale;

                if(shaftLowerLimit.floatValue() >= 0)
                    rightBoxBottom = Math.abs((shaftLowerLimit.floatValue() - maxValue) / yScale);
                else
                    rightBoxBottom = (maxValue - shaftLowerLimit.floatValue()) / yScale;

                //make the boxes at least two pixels high
                if( Math.abs(leftBoxBottom - leftBoxTop) < 2)
                {
                    if(leftBoxTop <= 2)
                        leftBoxBottom += 2;
                    else if(leftBoxBottom >= graphBitmap.getHeight()-2)
                        leftBoxTop -= 2;
                    else
                    {
                        leftBoxTop -= 1;
                        leftBoxBottom += 1;
                    }
                }

                if( Math.abs(rightBoxBottom - rightBoxTop) < 2) {
                    if(rightBoxTop <= 2)
                        rightBoxBottom += 2;
                    else
                    if(rightBoxBottom >= graphBitmap.getHeight()-2)
                        rightBoxTop -= 2;
                    else
                    {
                        rightBoxTop -= 1;
                        rightBoxBottom += 1;
                    }
                }

                leftValue = leftBoxBottom + gridPaint.getTextSize(); //position of the lower label of left box
                rightValue = rightBoxBottom + gridPaint.getTextSize();//position of the lower label of right box

                if(leftValue >= graphBitmap.getHeight())
                    leftValue = (graphBitmap.getHeight()-1);
                leftLabelY = (leftBoxTop < gridPaint.getTextSize()) ? gridPaint.getTextSize() - 3 : leftBoxTop;

                if(rightValue >= graphBitmap.getHeight())
                    rightValue = (graphBitmap.getHeight() - 1);
                rightLabelY = (rightBoxTop < gridPaint.getTextSize()) ? gridPaint.getTextSize() - 5 : rightBoxTop;

                //labels close above the zero line get a background patch over the line
                if (leftValue != leftBoxBottom + gridPaint.getTextSize()
                        && !(Math.abs(leftValue - leftBoxTop) >= gridPaint.getTextSize() + 2)) {
                    // smallValue is how far the label baseline lies below the zero line; between 0
                    // and the text height minus 2 the glyphs cross the line, so a 4-pixel strip of
                    // background is painted over it before the text.
                    smallValue = leftLabelY - 2 - zeroLineY;
                    if((smallValue < gridPaint.getTextSize() - 2) && (smallValue >= 0))
                        graphCanvas.drawRect(30,zeroLineY - 2,46,zeroLineY + 2, backgoundPaint);
                    graphCanvas.drawText("ES", 31, leftLabelY - 2, holePaint);
                }
                else
                {
                    smallValue = leftLabelY - zeroLineY;
                    if((smallValue < gridPaint.getTextSize() - 2) && (smallValue >= 0))
                        graphCanvas.drawRect(10,zeroLineY - 2,26,zeroLineY + 2, backgoundPaint);
                    graphCanvas.drawText("ES", 11, leftLabelY, holePaint);
                }
                if (leftLabelY != leftBoxTop
                        && !(Math.abs(leftValue - leftLabelY) >= gridPaint.getTextSize() + 2)) {
                    smallValue = leftValue - zeroLineY;
                    if((smallValue < gridPaint.getTextSize() - 2) && (smallValue >= 0))
                        graphCanvas.drawRect(30,zeroLineY - 2,42,zeroLineY + 2, backgoundPaint);
                    graphCanvas.drawText("EI", 31, leftValue, holePaint);
                }
                else
                {
                    smallValue = leftValue - zeroLineY;
                    if((smallValue < gridPaint.getTextSize() - 2) && (smallValue >= 0))
                        graphCanvas.drawRect(10,zeroLineY - 2,22,zeroLineY + 2, backgoundPaint);
                    graphCanvas.drawText("EI", 11, leftValue, holePaint);
                }
                if (rightValue != rightBoxBottom + gridPaint.getTextSize()
                        && !(Math.abs(rightValue - rightBoxTop) >= gridPaint.getTextSize() + 2)) {
                    smallValue = rightLabelY - 2 - zeroLineY;
                    if((smallValue < gridPaint.getTextSize() - 2) && (smallValue >= 0))
                        graphCanvas.drawRect(80,zeroLineY - 2,95,zeroLineY + 2, backgoundPaint);
                    graphCanvas.drawText("es", 81, rightLabelY - 2, shaftPaint);
                }
                else {
                    smallValue = rightLabelY - zeroLineY;
                    if((smallValue < gridPaint.getTextSize() - 2) && (smallValue >= 0))
                        graphCanvas.drawRect(59,zeroLineY - 2,74,zeroLineY + 2, backgoundPaint);
                    graphCanvas.drawText("es", 60, rightLabelY, shaftPaint);
                }

                if (rightLabelY != rightBoxTop
                        && !(Math.abs(rightValue - rightLabelY) >= gridPaint.getTextSize() + 2))
                {
                    smallValue = rightValue - zeroLineY;
                    if((smallValue < gridPaint.getTextSize() - 2) && (smallValue >= 0))
                        graphCanvas.drawRect(80,zeroLineY - 2,91,zeroLineY + 2, backgoundPaint);
                    graphCanvas.drawText("ei", 81, rightValue, shaftPaint);
                }
                else
                {
                    smallValue = rightValue - zeroLineY;
                    if((smallValue < gridPaint.getTextSize() - 2) && (smallValue >= 0))
                        graphCanvas.drawRect(59,zeroLineY - 2,70,zeroLineY + 2, backgoundPaint);
                    graphCanvas.drawText("ei", 60, rightValue, shaftPaint);
                }

                graphCanvas.drawRect(26, leftBoxTop, 48, leftBoxBottom, holePaint);
            }

            // The shaft box is drawn after the sign branches for any entered size, over any
            // background strip painted in the mixed case.
            graphCanvas.drawRect(76, rightBoxTop, 98, rightBoxBottom, shaftPaint);
        }
    }

    /**
     * Turns the current picks into deviations and limits. It reads both grade tolerances and folds
     * each letter's columns for the size row through the resolvers. It applies the letter's sign
     * for lower and upper deviations in micrometres, converts to millimetres, and fills the result
     * fields, fit labels and static limits for drawGraph. The size field must hold a number and
     * every index must be set.
     */
    public void computeTolerances()
    {
        DecimalFormat fiveDecimal = new DecimalFormat("####0.####");
        BigDecimal shaftIT;
        BigDecimal holeIT;
        BigDecimal holeUpperText;
        BigDecimal holeLowerText;
        BigDecimal shaftUpperText;
        BigDecimal shaftLowerText;
        String sizeTableCellValue = "";
        BigDecimal thousand = new BigDecimal("1000");
        BigDecimal upperEs;
        BigDecimal lowerEi;
        BigDecimal upperEi;
        BigDecimal lowerEs;

        // Tolerances of the selected grades in the size band's grade row, in micrometres; holeIt
        // and shaftIt must be set before the column loop because resolveHalfIt reads them.
        shaftIT = new BigDecimal(gradeTable[gradeRowIndex][shaftGradeIndex]);
        holeIT = new BigDecimal(gradeTable[gradeRowIndex][holeGradeIndex]);

        //save these values for later use in other functions
        holeIt = holeIT;
        shaftIt = shaftIT;

        //each resolver returns the value passed in when the cell is not of its kind
        for(int i=0;;i++)
        {
            // Walks the letter's main column and its continuation columns; each non-empty cell
            // passes through resolveNumeric, resolveHalfIt, selectIsoGrade and resolveDelta, each
            // returning the value handed to it unless the cell is of its kind.
            String cell = holeDeviationTable[sizeRowIndex][holeDeviationIndex + i];

            if(!cell.equals(""))
            {
                sizeTableCellValue = resolveDelta(cell, true,
                        selectIsoGrade(cell, true,
                                resolveHalfIt(cell, true,
                                        resolveNumeric(cell, true, sizeTableCellValue, holeDeviationIndex + i))),
                        holeDeviationIndex + i);
            }

            // Stops at the table edge or at the next headed column, which belongs to the next
            // letter.
            if(holeDeviationTable[0].length <= holeDeviationIndex + i + 1
                    || !holeDeviationTable[0][holeDeviationIndex+i+1].equals(""))
                break;
        }

        String storedHoleDeviation = sizeTableCellValue;

        // A "bisIT" main cell is resolved only now, with the folded column result as its fallback;
        // other main cells return that result unchanged.
        if(!holeDeviationTable[sizeRowIndex][holeDeviationIndex].equals(""))
        {
            sizeTableCellValue = resolveDeviation(holeDeviationTable[sizeRowIndex][holeDeviationIndex], true, storedHoleDeviation);
        }
        else
            sizeTableCellValue = storedHoleDeviation;

        // The resolvers must yield a number for the chosen letter, grade and size, since new
        // BigDecimal rejects other text.
        holeUpperText = new BigDecimal(sizeTableCellValue);

        sizeTableCellValue = "";

        for(int i=0;;i++)
        {
            String cell = shaftDeviationTable[sizeRowIndex][shaftDeviationIndex + i];

            if(!cell.equals(""))
            {
                sizeTableCellValue = resolveDelta(cell, false,
                        selectIsoGrade(cell, false,
                                resolveHalfIt(cell, false,
                                        resolveNumeric(cell, false, sizeTableCellValue, shaftDeviationIndex + i))),
                        shaftDeviationIndex + i);
            }

            if(shaftDeviationTable[0].length <= shaftDeviationIndex + i + 1
                    || !shaftDeviationTable[0][shaftDeviationIndex+i+1].equals(""))
                break;
        }

        String storedShaftDeviation = sizeTableCellValue;

        if(!shaftDeviationTable[sizeRowIndex][shaftDeviationIndex].equals(""))
        {
            sizeTableCellValue = resolveDeviation(shaftDeviationTable[sizeRowIndex][shaftDeviationIndex], false, storedShaftDeviation);
        }
        else
            sizeTableCellValue = storedShaftDeviation;

        shaftUpperText = new BigDecimal(sizeTableCellValue);

        // lowerEi ends as the hole's lower deviation and upperEs as its upper one. With IT 25:
        // plus and value 0 give 0 and 25, minus and value 7 give -32 and -7, plus_minus and value
        // 5 give -20 and 5, minus_plus and value 5 give -5 and 20.
        if (holeSign == DeviationSign.plus)
        {
            lowerEi = holeUpperText;
            upperEs = holeUpperText.add(holeIT);
        }
        else
            if (holeSign == DeviationSign.minus)
            {
                upperEs = holeUpperText.negate();
                lowerEi = upperEs.subtract(holeIT);
            }
            else
                if (holeSign == DeviationSign.plus_minus)
                {
                    lowerEi = holeUpperText.subtract(holeIT);
                    upperEs = holeUpperText;
                }
                else
                {
                    upperEs = holeUpperText.negate();
                    lowerEi = upperEs;
                    upperEs = lowerEi.add(holeIT);
                }

        // Same rules for the shaft, where upperEi ends as the lower deviation and lowerEs as the
        // upper one.
        if (shaftSign == DeviationSign.plus)
        {
            upperEi = shaftUpperText;
            lowerEs = shaftUpperText.add(shaftIT);
        }
        else
            if (shaftSign == DeviationSign.minus)
            {
                lowerEs = shaftUpperText.negate();
                upperEi = lowerEs.subtract(shaftIT);
            }
            else
                if (shaftSign == DeviationSign.plus_minus)
                {
                    upperEi = shaftUpperText.subtract(shaftIT);
                    lowerEs = shaftUpperText;
                }
                else
                {
                    lowerEs = shaftUpperText.negate();
                    upperEi = lowerEs;
                    lowerEs = upperEi.add(shaftIT);
                }

        //change values to mm instead of micrometer
        holeUpperText = lowerEi.divide(thousand);
        // From here holeUpperText and holeLowerText hold the hole's lower and upper deviation in
        // millimetres, and shaftLowerText and shaftUpperText the shaft's lower and upper; dividing
        // by 1000 always terminates, so no rounding mode is needed.
        holeLowerText = upperEs.divide(thousand);
        shaftLowerText = upperEi.divide(thousand);
        shaftUpperText = lowerEs.divide(thousand);

        BigDecimal size = new BigDecimal(basicSizeInput.getText().toString());

        // maximumGap is hole upper minus shaft lower, minimumGap is hole lower minus shaft upper;
        // e.g. hole 0 to 0.025 and shaft -0.023 to -0.007 give 0.048 and 0.007, range 0.041. The
        // fields show magnitudes, so a negative gap appears unsigned.
        BigDecimal maximumGap = holeLowerText.subtract(shaftLowerText);
        BigDecimal minimumGap = holeUpperText.subtract(shaftUpperText);
        BigDecimal gapRange = maximumGap.subtract(minimumGap);

        this.holeUpperTol.setText(fiveDecimal.format(holeLowerText));
        this.holeUpperLabel.setText(fiveDecimal.format(holeLowerText));

        this.shaftLowerTol.setText(fiveDecimal.format(lowerEs.divide(thousand)));
        this.shaftUpperLabel.setText(fiveDecimal.format(lowerEs.divide(thousand)));

        this.holeLowerTol.setText(fiveDecimal.format(holeUpperText));
        this.holeLowerLabel.setText(fiveDecimal.format(holeUpperText));

        this.shaftLowerTol2.setText(fiveDecimal.format(upperEi.divide(thousand)));
        this.shaftLowerLabel.setText(fiveDecimal.format(upperEi.divide(thousand)));

        // Limit sizes are the basic size plus each deviation; size 20 with a hole upper deviation
        // of 0.025 shows 20.025.
        this.holeMaxSize.setText(fiveDecimal.format(size.add(holeLowerText)));
        this.shaftMaxSize.setText(fiveDecimal.format(size.add(shaftUpperText)));
        this.holeMinSize.setText(fiveDecimal.format(size.add(holeUpperText)));
        this.shaftMinSize.setText(fiveDecimal.format(size.add(shaftLowerText)));

        this.gapRange.setText(fiveDecimal.format(gapRange.abs()));
        this.minGapValue.setText(fiveDecimal.format(minimumGap.abs()));
        this.maxGapValue.setText(fiveDecimal.format(maximumGap.abs()));

        // The first case needs a positive maximum and a non-negative minimum gap. The second is
        // reached exactly when the maximum gap is zero or below, since a non-negative minimum with
        // a positive maximum is already taken. The third covers a positive maximum with a negative
        // minimum.
        if ((maximumGap.doubleValue() > 0) && (minimumGap.doubleValue() >= 0))
        {
            this.fitTypeLabel.setText(R.string.bos_gec);
            this.maxGapTitle.setText(R.string.max_bos);
            this.minGapTitle.setText(R.string.min_bos);
        }
        else
            if ((maximumGap.doubleValue() <= 0) || (minimumGap.doubleValue() >= 0))
            {
                this.fitTypeLabel.setText(R.string.siki_gec);
                this.maxGapTitle.setText(R.string.min_siki);
                this.minGapTitle.setText(R.string.max_siki);
            }
            else
            {
                this.fitTypeLabel.setText(R.string.ara_gec);
                this.maxGapTitle.setText(R.string.max_bos);
                this.minGapTitle.setText(R.string.max_siki);
            }

        this.permittedLabel.setText(R.string.tolerans);

        // Stored for drawGraph, which recalculate calls later in the same run.
        shaftUpperLimit = lowerEs.divide(thousand);
        holeUpperLimit = upperEs.divide(thousand);

        shaftLowerLimit = upperEi.divide(thousand);
        holeLowerLimit = lowerEi.divide(thousand);
    }

    /**
     * Runs on each edit of the size field. It validates the text and resets the results when the
     * field is empty. Otherwise it shows the size on the graph labels, finds the size band rows in
     * the grade and shaft tables, and recalculates once all four picks exist and the lists are
     * built.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
        String sizeText;

        double diameter = 0.0F;

        sizeText = basicSizeInput.getText().toString();

        // A lone decimal point cannot be parsed yet, so the edit is ignored until more is typed.
        if(sizeText.equals("."))
            return;

        diameter = (sizeText.length() == 0) ? 0.0 : Double.parseDouble(sizeText);

        // Sizes above 0 and up to 3150 pass; a size of 0 returns without changes.
        if(!(diameter > 0 && diameter <= 3150))
        {
            if(diameter > 3150)
            {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.limit_bilgi), Toast.LENGTH_SHORT).show();
                // The last typed character is removed, e.g. "3151" becomes "315"; setText fires
                // this method again with the shorter text, and the cursor goes to its end.
                basicSizeInput.setText(sizeText.substring(0, sizeText.length() - 1));
                basicSizeInput.setSelection(sizeText.length() - 1);
                return;
            }

            // An emptied field resets the fields to "-", and recalculate then redraws the graph
            // with only the centre line.
            if(sizeText.length() == 0)
            {
                this.holeUpperTol.setText("-");
                this.shaftLowerTol.setText("-");
                this.holeLowerTol.setText("-");
                this.shaftLowerTol2.setText("-");
                this.holeMaxSize.setText("-");
                this.shaftMaxSize.setText("-");
                this.holeMinSize.setText("-");
                this.shaftMinSize.setText("-");
                this.gapRange.setText("-");
                this.minGapValue.setText("-");
                this.maxGapValue.setText("-");
                this.resultLabel.setText("-");
                this.fitTypeLabel.setText("");

                recalculate();
            }

            return;
        }

        //Creates an output up to 4 decimal places
        DecimalFormat fourDecimal = new DecimalFormat("0.####");
        diameter = Double.parseDouble(sizeText);

        this.holeBaseLabel.setText(fourDecimal.format(diameter));
        this.shaftBaseLabel.setText(fourDecimal.format(diameter));

        diameter = Double.parseDouble(sizeText);

        // The band is the first row whose bound in column 0 is at least the size; e.g. bounds 3,
        // 6, 10 put 7 into the row with bound 10. A size above every bound keeps the previous row.
        for(int i=1; i<gradeTable.length; i++)
        {
            if(diameter <= Double.parseDouble(gradeTable[i][0]))
            {
                gradeRowIndex = i;
                break;
            }
        }

        // The row found in the shaft table also indexes the hole table and deltaTable, so those
        // files must list the same size bands in the same row order.
        for(int i=1; i<shaftDeviationTable.length; i++)
        {
            if(diameter <= Double.parseDouble(shaftDeviationTable[i][0]))
            {
                sizeRowIndex = i;
                break;
            }
        }

        // The size rows were just looked up, so only the four picks, the refreshing flag and the
        // existence of the lists are checked.
        if(holeGradeIndex == 0 || holeDeviationIndex == 0 || shaftGradeIndex == 0 || shaftDeviationIndex == 0 || refreshing || shaftLetterList == null)
            return;

        recalculate();
    }

    @Override
    public void afterTextChanged(Editable arg0) {}

    @Override
    public void beforeTextChanged(CharSequence s, int start, int before, int count) {}

    /**
     * Builds the pick lists from the header rows. Letter-only headers of the shaft and hole tables
     * become letter entries, and digit-only headers of the grade table become grade entries. Each
     * list gets a ScaledListAdapter over its own copy and an item listener that forwards to the
     * matching pick handler.
     */
    public void fillListViews(View inflatedView)
    {
        String[] array;

        shaftLetters = new ArrayList<String>();
        holeLetters = new ArrayList<String>();
        gradeNumbers = new ArrayList<String>();

        // The factor is the root view's measured height divided by 1230, so this must run after
        // layout.
        float scaleFactor = inflatedView.getHeight() / 1230f;

        array = ((String)shaftSizeLines.get(0)).split("\t");

        for (String anArray : array)
        {
            // Headers with digits or symbols and the empty continuation headers are skipped; e.g.
            // headers "", "a", "" and "b" yield [a, b].
            if (anArray.matches("[a-zA-Z]*") && !anArray.equals("")) {
                shaftLetters.add(anArray);
            }
        }

        array = ((String)holeSizeLines.get(0)).split("\t");

        for (String anArray1 : array)
        {
            if (anArray1.matches("[a-zA-Z]*") && !anArray1.equals("")) {
                holeLetters.add(anArray1);
            }
        }

        array = ((String)gradeLines.get(0)).split("\t");

        for (String anArray : array)
        {
            if (anArray.matches("[0-9]*") && !anArray.equals("")) {
                gradeNumbers.add(anArray);
            }
        }

        // Separate copies, so pruning one grade list touches neither the other nor the full lists
        // that refreshList restores from.
        shaftLetterItems = new ArrayList(shaftLetters);
        holeLetterItems = new ArrayList(holeLetters);
        holeGradeItems = new ArrayList(gradeNumbers);
        shaftGradeItems = new ArrayList(gradeNumbers);

        int heightRowListView = (int)getResources().getDimension(R.dimen.heightRowListView);

        exitLetterAdapter = new ScaledListAdapter(this, R.layout.list_view_cikis, shaftLetterItems,scaleFactor,density, heightRowListView);
        exitGradeAdapter = new ScaledListAdapter(this, R.layout.list_view_cikis, shaftGradeItems,scaleFactor,density,heightRowListView);

        entryLetterAdapter = new ScaledListAdapter(this, R.layout.list_view_giris, holeLetterItems,scaleFactor,density,heightRowListView);
        entryGradeAdapter = new ScaledListAdapter(this, R.layout.list_view_giris, holeGradeItems,scaleFactor,density,heightRowListView);

        shaftLetterList = findViewById(R.id.liste3);
        shaftLetterList.setAdapter(exitLetterAdapter);

        shaftGradeList = findViewById(R.id.liste4);
        shaftGradeList.setAdapter(exitGradeAdapter);

        holeLetterList = findViewById(R.id.liste1);
        holeLetterList.setAdapter(entryLetterAdapter);

        holeGradeList = findViewById(R.id.liste2);
        holeGradeList.setAdapter(entryGradeAdapter);

        // These handlers are what performItemClick reaches from refreshList, filterList and the
        // default picks in onCreate.
        shaftLetterList.setOnItemClickListener(
                (parent, item, position, id) ->
                        onShaftDeviationPicked(parent, item, position, id));

        holeLetterList.setOnItemClickListener(
                (parent, item, position, id) ->
                        onHoleDeviationPicked(parent, item, position, id));
        shaftGradeList.setOnItemClickListener(
                (parent, item, position, id) ->
                        onShaftGradePicked(parent, item, position, id));
        holeGradeList.setOnItemClickListener(
                (parent, item, position, id) ->
                        onHoleGradePicked(parent, item, position, id));
    }

    @Override
    public void onBackPressed()
    {
        finish();
    }

    /**
     * Closes the activity when the back view, the one view given this listener, is clicked.
     */
    @Override
    public void onClick(View view)
    {
        int id = view.getId();

        if (id == R.id.back) {
            finish();
        }
    }

    /**
     * Binds the views, creates the graph bitmap, zeroes the static limits and loads the tables,
     * then defers list setup to the first layout pass.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tolerans);
        
        basicSizeInput = findViewById(R.id.temel_olcu_et);
        // Registering the watcher here lets onTextChanged run before the lists exist, which it
        // checks through shaftLetterList.
        basicSizeInput.addTextChangedListener(this);

        findViewById(R.id.back).setOnClickListener(this);

        holeUpperTol = findViewById(R.id.tol1);
        shaftLowerTol = findViewById(R.id.tol2);
        holeLowerTol = findViewById(R.id.tol3);
        shaftLowerTol2 = findViewById(R.id.tol4);
        holeMaxSize = findViewById(R.id.tol5);
        shaftMaxSize = findViewById(R.id.tol6);
        holeMinSize = findViewById(R.id.tol7);
        shaftMinSize = findViewById(R.id.tol8);
        gapRange = findViewById(R.id.tol9);
        minGapValue = findViewById(R.id.tol10);
        maxGapValue = findViewById(R.id.tol11);

        shaftBaseLabel = findViewById(R.id.mil_temel);
        shaftUpperLabel = findViewById(R.id.mil_ust);
        shaftLowerLabel = findViewById(R.id.mil_alt);

        holeBaseLabel = findViewById(R.id.delik_temel);
        holeUpperLabel = findViewById(R.id.delik_ust);
        holeLowerLabel = findViewById(R.id.delik_alt);

        fitTypeLabel = findViewById(R.id.gecme_tipi);
        maxGapTitle = findViewById(R.id.max_bosluk);
        minGapTitle = findViewById(R.id.min_bosluk);
        permittedLabel = findViewById(R.id.izin_verilen);
        resultLabel = findViewById(R.id.giris_cikis_tv);

        ImageView imageView = findViewById(R.id.gorsel);
        // The bitmap is fixed at 120 by 160 pixels; drawGraph's x positions and its 156-pixel zero
        // line assume this size.
        graphBitmap = Bitmap.createBitmap(120, 160, Bitmap.Config.RGB_565);
        graphCanvas = new Canvas(graphBitmap);
        imageView.setImageBitmap(graphBitmap);
        backgroundColor = ContextCompat.getColor(this, R.color.background);

        graphCanvas.drawColor(backgroundColor);

        gridPaint = new Paint();
        int gridLineColor = ContextCompat.getColor(this, R.color.darkgray);
        gridPaint.setColor(gridLineColor);
        gridPaint.setTextSize(12);
        gridPaint.setAntiAlias(true);

        // drawGraph reads these static limits, so they are zeroed before any graph is drawn;
        // values left by an earlier instance would otherwise remain.
        shaftUpperLimit = new BigDecimal("0");
        holeUpperLimit = new BigDecimal("0");
        shaftIt = new BigDecimal("0");
        holeIt = new BigDecimal("0");
        shaftLowerLimit = new BigDecimal("0");
        holeLowerLimit = new BigDecimal("0");

        holeUpperTol.setText("-");
        shaftLowerTol.setText("-");
        holeLowerTol.setText("-");
        shaftLowerTol2.setText("-");
        holeMaxSize.setText("-");
        shaftMaxSize.setText("-");
        holeMinSize.setText("-");
        shaftMinSize.setText("-");
        gapRange.setText("-");
        minGapValue.setText("-");
        maxGapValue.setText("-");
        resultLabel.setText("-");
        fitTypeLabel.setText("");

        // Stored statically for the adapters built in fillListViews.
        density = getResources().getDisplayMetrics().density;

        getResources().getDimension(R.dimen.heightRowTable);
        getResources().getDimension(R.dimen.heightEditText);

        refreshing = false;

        //get values from resource textfiles
        loadTables();

        // List setup waits for the first layout pass because fillListViews scales rows by the
        // measured height of the root view.
        final View activityRootView = findViewById(android.R.id.content);

        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
        {
            @Override
            public void onGlobalLayout()
            {
                //only needed once, after the first layout pass
                activityRootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                int i;

                ViewGroup vg = (ViewGroup) findViewById(android.R.id.content);
                View root = vg.getChildAt(0);

                // The first child of the content frame is the inflated layout whose height feeds
                // the scale factor.
                fillListViews(root);

                // Default picks are h, H, 7 and 7: each list is scrolled so the default sits one
                // row below the top, then the row is clicked so the pick handler sets its index.
                for(i = 0; i<shaftLetterItems.size();i++)
                {
                    if (shaftLetterItems.get(i).equals("h"))
                        break;
                }

                shaftLetterList.requestFocusFromTouch();
                shaftLetterList.setSelection(i-1);
                shaftLetterList.performItemClick(
                    shaftLetterList.getAdapter().getView(i, null, null),
                i, shaftLetterList.getAdapter().getItemId(i));

                for(i = 0; i<holeLetterItems.size();i++)
                {
                    if (holeLetterItems.get(i).equals("H"))
                        break;
                }

                holeLetterList.requestFocusFromTouch();
                holeLetterList.setSelection(i-1);
                holeLetterList.performItemClick(
                    holeLetterList.getAdapter().getView(i, null, null),
                i, holeLetterList.getAdapter().getItemId(i));

                for(i = 0; i<holeGradeItems.size();i++)
                {
                    if (holeGradeItems.get(i).equals("7"))
                        break;
                }

                holeGradeList.requestFocusFromTouch();
                holeGradeList.setSelection(i-1);
                holeGradeList.performItemClick(
                    holeGradeList.getAdapter().getView(i, null, null),
                i, holeGradeList.getAdapter().getItemId(i));

                for(i = 0; i<shaftGradeItems.size();i++)
                {
                    if (shaftGradeItems.get(i).equals("7"))
                        break;
                }

                shaftGradeList.requestFocusFromTouch();
                shaftGradeList.setSelection(i-1);
                shaftGradeList.performItemClick(
                    shaftGradeList.getAdapter().getView(i, null, null),
                i, shaftGradeList.getAdapter().getItemId(i));

                // Draws the initial graph, showing the centre zero line while no size is entered.
                drawGraph();
            }
        });
    }

    /**
     * Requests a garbage collection once the activity is torn down; the runtime may treat it as a
     * hint.
     */
    @Override
    public void onDestroy()
    {
        super.onDestroy();
        Runtime.getRuntime().gc();
    }
}
