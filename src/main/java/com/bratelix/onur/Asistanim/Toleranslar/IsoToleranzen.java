/*
 * Computes the limits of an ISO-style hole/shaft fit from four tab-separated tables read from raw
 * resources, and shows them as numbers, a fit type and a small bar chart. Typing a basic size
 * picks the size row in each table. Clicking a list entry picks a table column and a deviation
 * sign. recalculate then filters the four lists to what that row supports, resolves the coded
 * table cells into a fundamental deviation for hole and shaft, and combines each with its grade
 * tolerance. Selections are kept in static column and row indices shared by the listeners and the
 * calculation, where 0 means nothing is chosen yet. The isUpdating flag stops clicks fired during
 * a recalculation from starting another one.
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
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.asistan.AsistanPro.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Scanner;

import adapters.ListRowAdapter;

/**
 * Activity for this screen, and also the TextWatcher registered on the basic size field.
 */
public class IsoToleranzen extends AppCompatActivity implements TextWatcher {

	/**
	 * How the fundamental deviation read from a table is placed relative to the tolerance band. It
	 * is set from the last row of the hole or shaft table ("+", "-", "+-", anything else) in the
	 * list click listeners, and forced to plus by an "ITn/2" cell.
	 */
	private enum Deviation {
		plus, minus, plus_minus, minus_plus
	}

	public IsoToleranzen.Deviation	shaftDeviation, holeDeviation;
	/**
	 * Tolerances and resulting deviations. The four *Deviation fields are copied at the end of
	 * updateResultViews and read by drawToleranceGraph, so onCreate sets them to zero to let the
	 * graph draw before any result exists.
	 */
	private static BigDecimal	shaftTolerance, shaftUpperDeviation,
			shaftLowerDeviation, holeTolerance, holeUpperDeviation,
			holeLowerDeviation;
	/**
	 * Selected header columns in the fit and grade tables, and the size rows found in
	 * onTextChanged. 0 means unset, because column 0 holds the size bounds and row 0 holds the
	 * headers. shaftRow also indexes holeTable and deltaTable, so those tables must share the
	 * shaft table's row layout.
	 */
	public static int			shaftFitColumn, shaftGradeColumn, holeFitColumn,
			holeGradeColumn, shaftRow, gradeRow;
	/**
	 * Parsed tables: row 0 carries the designations and column 0 the upper bound of each size
	 * range. In the fit tables the last row carries the sign code.
	 */
	public String[][]			shaftTable, holeTable, gradeTable;
	private String[][]		deltaTable;
	/**
	 * Copied from resources in onCreate so the static scaleView can use them.
	 */
	private static float		density, editTextMinHeight, rowMinHeight;

	private EditText			basicSizeEdit;
	private TextView			tolerance1Text, tolerance2Text, tolerance3Text,
			tolerance4Text, tolerance5Text, tolerance6Text, tolerance7Text,
			tolerance8Text, tolerance9Text, tolerance10Text, maxClearanceLabel,
			minClearanceLabel, shaftBasicLabel, shaftUpperLabel,
			shaftLowerLabel, holeBasicLabel, holeUpperLabel, holeLowerLabel,
			fitTypeText, fitTypeMaxText, allowedFitLabel, inOutText;

	private ImageView			imageView;
	private Bitmap				canvasBitmap;
	private Canvas				canvas;
	private Paint				paint;
	private int					backgroundColor, darkGrayColor;

	/**
	 * The *Shown lists are what the adapters display, and they are cleared and refilled on each
	 * recalculation. The full lists built in fillListViews are the source they are refilled from;
	 * both grade lists refill from the same gradeItems.
	 */
	public ArrayList			shaftFitItemsShown, holeFitItemsShown,
			shaftGradeItems, holeGradeItems;
	private ArrayList			shaftFitItems, holeFitItems, gradeItems;

	private ListRowAdapter	shaftFitAdapter, shaftGradeAdapter,
			holeFitAdapter, holeGradeAdapter;

	public ColorFadeListView	shaftFitList, shaftGradeList, holeFitList,
			holeGradeList;

	/**
	 * True for the whole of recalculate. The click listeners check it, so performItemClick calls
	 * made while filtering only update the selection.
	 */
	public boolean				isUpdating;

	private ArrayList			shaftRawLines, holeRawLines, gradeRawLines;

	/**
	 * Handles a cell "###ITn_v". It returns v only when the selected grade's header text equals n
	 * exactly, and otherwise passes valueResult through unchanged. For "###IT7_4" with grade 7 the
	 * result is "4"; with grade 6 the earlier value stays.
	 */
	private String resolveItValue(String cell, Boolean holeOrShaft,
			String valueResult) {
		String[] parts;
		if (cell.length() >= 5 && "###IT".equals(cell.substring(0, 5))) {
			parts = cell.split("_");
			if (holeOrShaft) {
				if (parts[0]
						.substring(5, parts[0].length())
						.toString()
						.equals(gradeTable[0][holeGradeColumn])) {
					valueResult = parts[1];
				}
			}
			else {
				if (parts[0]
						.substring(5, parts[0].length())
						.toString()
						.equals(gradeTable[0][shaftGradeColumn])) {
					valueResult = parts[1];
				}
			}
		}
		return valueResult;
	}

	/**
	 * Handles a "bisITn_v" cell in a fit's first column, whose v holds for grades up to n. When
	 * the grade is above n, it steps through the following cells of the same fit, keeping each
	 * visited v, until a cell's n reaches the grade, a header column, a short cell or a "delta"
	 * cell. A "delta" cell reached this way adds or subtracts the row's delta. An empty result
	 * returns valueResult unchanged.
	 */
	private String resolveBoreValue(String cell, Boolean holeOrShaft,
			String valueResult) {
		String[] parts;
		String boreValue;
		int offset;
		if (cell.length() >= 5 && "bisIT".equals(cell.substring(0, 5))) {
			parts = cell.split("_");
			if (holeOrShaft) {
				// An empty boreValue means this cell's range does not cover the grade; only a
				// later cell can fill it again.
				if (Integer.parseInt(parts[0].substring(5, parts[0].length())) >= Integer
						.parseInt(gradeTable[0][holeGradeColumn])) {
					boreValue = parts[1];
				}
				else {
					boreValue = "";
				}
				offset = 1;
				String newStr = holeTable[shaftRow][holeFitColumn + offset];
				// Example with cells "bisIT8_5" then "bisIT16_7" and grade 10: 8 < 10, so
				// boreValue starts empty, then the loop moves to the second cell and takes "7".
				// With grade 6 the first check breaks at once and "5" is returned.
				while (newStr.length() > 4
						&& newStr.substring(0, 5).equals("delta") == false) {
					if (Integer.parseInt(parts[0].substring(5, parts[0].length())) >= Integer
							.parseInt(gradeTable[0][holeGradeColumn])
							|| holeTable[0][holeFitColumn + offset].equals("") == false) {
						break;
					}

					parts = newStr.toString().split("_");
					boreValue = parts[1];

					offset = offset + 1;
					newStr = holeTable[shaftRow][holeFitColumn + offset];
				}
				// The loop may stop on a "delta" cell. The delta applies only while the grade is
				// not above the n of the last bisIT cell read; plus adds it, any other sign
				// subtracts it.
				if (newStr.length() > 4
						&& newStr.substring(0, 5).equals("delta")) {
					if (Integer.parseInt(gradeTable[0][holeGradeColumn]) > Integer
							.parseInt(parts[0].substring(5, parts[0].length()))) {
						// Delta ist gleich Null bzw. wird ignoriert
					}
					else {
						// deltaTable is indexed by the size row and the grade column.
						BigDecimal deltaValue = new BigDecimal(
								deltaTable[shaftRow][holeGradeColumn]);
						BigDecimal resultValue = new BigDecimal(parts[1]);
						if (holeDeviation == Deviation.plus) {
							resultValue = resultValue.add(deltaValue);
						}
						else {
							resultValue = resultValue.subtract(deltaValue);
						}

						boreValue = resultValue.toString();
					}
				}

			}
			else {
				// Same walk as the hole branch, on the shaft table with the shaft grade and sign.
				if (Integer.parseInt(parts[0].substring(5, parts[0].length())) >= Integer
						.parseInt(gradeTable[0][shaftGradeColumn])) {
					boreValue = parts[1];
				}
				else {
					boreValue = "";
				}

				offset = 1;
				String newStr = shaftTable[shaftRow][shaftFitColumn + offset];
				while (newStr.length() > 4
						&& newStr.substring(0, 5).equals("delta") == false) {
					if (Integer.parseInt(parts[0].substring(5, parts[0].length())) >= Integer
							.parseInt(gradeTable[0][shaftGradeColumn])
							|| shaftTable[0][shaftFitColumn + offset].equals("") == false) {
						break;
					}

					parts = newStr.toString().split("_");
					boreValue = parts[1];

					offset = offset + 1;
					newStr = shaftTable[shaftRow][shaftFitColumn + offset];
				}
				if (newStr.length() > 4
						&& newStr.substring(0, 5).equals("delta")) {
					if (Integer.parseInt(gradeTable[0][shaftGradeColumn]) > Integer
							.parseInt(parts[0].substring(5, parts[0].length()))) {
						// Delta ist gleich Null bzw. wird ignoriert
					}
					else {
						BigDecimal deltaValue = new BigDecimal(
								deltaTable[shaftRow][shaftGradeColumn]);
						BigDecimal resultValue = new BigDecimal(parts[1]);
						if (shaftDeviation == Deviation.plus) {
							resultValue = resultValue.add(deltaValue);
						}
						else {
							resultValue = resultValue.subtract(deltaValue);
						}

						boreValue = resultValue.toString();
					}
				}

			}

			// An empty boreValue leaves the value from the earlier cells in place.
			if (boreValue.equals("") == false) {
				return boreValue;
			}
		}

		return valueResult;
	}

	/**
	 * Handles a "deltaN" cell that follows a plain number (a previous cell under five characters).
	 * When N is at least the selected grade, the result is that number plus the row's delta for a
	 * plus deviation, or minus it otherwise. Example: "12" then "delta8" with grade 7 and delta 3
	 * gives "15" for plus and "9" for other signs. With grade 9 the value passes through
	 * unchanged.
	 */
	private String applyDeltaValue(String cell, Boolean holeOrShaft,
			String valueResult, int fitColumn) {
		if (cell.length() >= 5 && "delta".equals(cell.substring(0, 5))) {
			if (holeOrShaft) {
				if (holeTable[shaftRow][fitColumn - 1].length() < 5) {
					if (Integer.parseInt(cell.substring(5, cell.length())) >= Integer
							.parseInt(gradeTable[0][holeGradeColumn])) {
						BigDecimal deltaValue = new BigDecimal(
								deltaTable[shaftRow][holeGradeColumn]);
						BigDecimal resultValue = new BigDecimal(
								holeTable[shaftRow][fitColumn - 1]);
						if (holeDeviation == Deviation.plus) {
							resultValue = resultValue.add(deltaValue);
						}
						else {
							resultValue = resultValue.subtract(deltaValue);
						}

						valueResult = resultValue.toString();
					}
				}

			}
			else {
				if (shaftTable[shaftRow][fitColumn - 1].length() < 5) {
					if (Integer.parseInt(cell.substring(5, cell.length())) >= Integer
							.parseInt(gradeTable[0][shaftGradeColumn])) {
						BigDecimal deltaValue = new BigDecimal(
								deltaTable[shaftRow][shaftGradeColumn]);
						BigDecimal resultValue = new BigDecimal(
								shaftTable[shaftRow][fitColumn - 1]);
						if (shaftDeviation == Deviation.plus) {
							resultValue = resultValue.add(deltaValue);
						}
						else {
							resultValue = resultValue.subtract(deltaValue);
						}

						valueResult = resultValue.toString();
					}
				}

			}
		}

		return valueResult;
	}

	/**
	 * Handles a symmetric "ITn/2" cell. It stores minus half the current tolerance and forces the
	 * deviation to plus, so updateResultViews makes the band run from -T/2 to +T/2. With T = 25
	 * the value is "-12.5", giving limits -12.5 and 12.5 before scaling. This overrides the sign
	 * set by the click listener until the fit is clicked again. Dividing a BigDecimal by 2 always
	 * terminates, so divide without a MathContext does not throw.
	 */
	private String applyHalfItValue(String cell, Boolean holeOrShaft,
			String valueResult) {
		if (cell.equals("ITn/2")) {
			if (holeOrShaft) {
				holeDeviation = Deviation.plus;
				valueResult = holeTolerance.divide(new BigDecimal("2"))
						.negate().toString();
			}
			else {
				shaftDeviation = Deviation.plus;
				valueResult = shaftTolerance.divide(new BigDecimal("2"))
						.negate().toString();
			}
		}
		return valueResult;
	}

	/**
	 * Reads the stream as text line by line, ending each line with "\n", and closes it in finally.
	 * An IOException is printed, and whatever was read so far is returned.
	 */
	private static String readStream(InputStream is) {
		BufferedReader bufferedReader = new BufferedReader(
				new InputStreamReader(is));
		StringBuilder stringBuilder = new StringBuilder();
		String line;
		try {
			while ((line = bufferedReader.readLine()) != null) {
				stringBuilder.append(line + "\n");
			}
		}
		catch (IOException e) {
			e.printStackTrace();
		}
		finally {
			try {
				is.close();
			}
			catch (IOException e) {
				e.printStackTrace();
			}
		}
		return stringBuilder.toString();
	}

	/**
	 * Scales a view and, recursively, its children. This covers fixed layout sizes (MATCH_PARENT
	 * and WRAP_CONTENT are left alone), margins, padding, the minimum heights of table rows and
	 * edit texts, and text size. Children of a ColorFadeListView are not visited.
	 */
	public static void scaleView(View view, float scaleX, float scaleY) {
		ViewGroup.LayoutParams params = view.getLayoutParams();

		if (params.width != ViewGroup.LayoutParams.MATCH_PARENT
				&& params.width != ViewGroup.LayoutParams.WRAP_CONTENT) {
			params.width = (int) (params.width * scaleX);
		}
		if (params.height != ViewGroup.LayoutParams.MATCH_PARENT
				&& params.height != ViewGroup.LayoutParams.WRAP_CONTENT) {
			params.height = (int) (params.height * scaleY);
		}

		if (params instanceof ViewGroup.MarginLayoutParams) {
			ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) params;
			marginParams.leftMargin = (int) (marginParams.leftMargin * scaleX);
			marginParams.rightMargin = (int) (marginParams.rightMargin * scaleX);
			marginParams.topMargin = (int) (marginParams.topMargin * scaleY);
			marginParams.bottomMargin = (int) (marginParams.bottomMargin * scaleY);
		}

		view.setLayoutParams(params);

		view.setPadding((int) (view.getPaddingLeft() * scaleX),
				(int) (view.getPaddingTop() * scaleY),
				(int) (view.getPaddingRight() * scaleX),
				(int) (view.getPaddingBottom() * scaleY));

		if (view instanceof TableRow) {
			TableRow row = (TableRow) view;
			// Minimum heights are computed from the stored resource dimensions, not from the
			// view's current minimum, so repeated scaling does not compound them.
			row.setMinimumHeight((int) (rowMinHeight * scaleY));
		}

		if (view instanceof EditText) {
			EditText et = (EditText) view;
			et.setMinimumHeight((int) (editTextMinHeight * scaleY));
		}

		if (view instanceof TextView) {
			TextView tv = (TextView) view;
			// getTextSize returns pixels while setTextSize(float) takes sp, so dividing by density
			// converts back. For example, 24 px at density 2 with scaleY 1.5 sets 18 sp.
			tv.setTextSize(tv.getTextSize() * scaleY / density);
		}

		if (view instanceof ViewGroup && !(view instanceof ColorFadeListView)) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				scaleView(group.getChildAt(i), scaleX, scaleY);
			}
		}
	}

	/**
	 * Runs the hole and then the shaft through the same steps. It walks every cell of the selected
	 * fit from its header column up to the next header, letting each cell-type helper override the
	 * running value; resolveBoreValue then has the final say on the first cell. The resulting
	 * fundamental deviation is combined with the grade tolerance according to the sign, divided by
	 * 1000, shown, and classified by its clearances. Requires shaftRow, gradeRow and all four
	 * columns to be set, and a basic size that BigDecimal can parse.
	 */
	public void updateResultViews() {
		NumberFormat nf = new DecimalFormat("####0.####");
		String valueResult;

		BigDecimal dsValue;
		BigDecimal esValue;
		BigDecimal eiValue;
		BigDecimal diValue;
		BigDecimal shaftLowerValue;
		BigDecimal shaftUpperValue;
		BigDecimal shaftToleranceInputValue;
		BigDecimal holeToleranceInputValue;
		BigDecimal deviation;

		String textToCheck;
		int offsetIndex;

		shaftToleranceInputValue = new BigDecimal(
				gradeTable[gradeRow][shaftGradeColumn]);
		holeToleranceInputValue = new BigDecimal(
				gradeTable[gradeRow][holeGradeColumn]);

		deviation = new BigDecimal("1000");

		holeTolerance = holeToleranceInputValue;
		shaftTolerance = shaftToleranceInputValue;

		// Bohrung
		valueResult = "";
		offsetIndex = 0;

		// The header column's cell is checked first. A plain number here is always kept by
		// keepNumericValue, because its header is not empty.
		textToCheck = holeTable[shaftRow][holeFitColumn + offsetIndex];

		if (textToCheck.equals("") == false) {
			// The helpers run in a fixed order, and each returns valueResult unchanged unless its
			// own cell pattern matches. Their patterns do not overlap, so for any cell at most one
			// of them changes the value.
			valueResult = applyHalfItValue(
					textToCheck,
					true,
					keepNumericValue(textToCheck, true, valueResult, holeFitColumn
							+ offsetIndex));
			valueResult = resolveItValue(textToCheck, true, valueResult);
			valueResult = applyDeltaValue(textToCheck, true, valueResult,
					holeFitColumn + offsetIndex);

		}

		offsetIndex = offsetIndex + 1;

		// Subcolumns of one fit have an empty header, and the loop stops at the next fit's header
		// or the table end. Example: "12", "delta8", "15" under one header give 12 plus or minus
		// the delta for grades up to 8, and 15 for grades above 8.
		while (holeTable[0].length > (holeFitColumn + offsetIndex)) {

			if (holeTable[0][holeFitColumn + offsetIndex].equals("") == false) {
				break;
			}

			textToCheck = holeTable[shaftRow][holeFitColumn + offsetIndex];

			if (textToCheck.equals("") == false) {
				valueResult = applyHalfItValue(
						textToCheck,
						true,
						keepNumericValue(textToCheck, true, valueResult, holeFitColumn
								+ offsetIndex));
				valueResult = resolveItValue(textToCheck, true, valueResult);
				valueResult = applyDeltaValue(textToCheck, true, valueResult,
						holeFitColumn + offsetIndex);

			}

			offsetIndex = offsetIndex + 1;
		}

		textToCheck = holeTable[shaftRow][holeFitColumn];
		if (textToCheck.equals("") == false) {
			valueResult = resolveBoreValue(textToCheck, true, valueResult);

		}

		// valueResult must be non-empty here, because new BigDecimal rejects an empty string.
		dsValue = new BigDecimal(valueResult);

		// Welle
		valueResult = "";
		offsetIndex = 0;

		textToCheck = shaftTable[shaftRow][shaftFitColumn + offsetIndex];

		if (textToCheck.equals("") == false) {
			valueResult = applyHalfItValue(
					textToCheck,
					false,
					keepNumericValue(textToCheck, false, valueResult,
							shaftFitColumn + offsetIndex));
			valueResult = resolveItValue(textToCheck, false, valueResult);
			valueResult = applyDeltaValue(textToCheck, false, valueResult,
					shaftFitColumn + offsetIndex);

		}

		offsetIndex = offsetIndex + 1;

		while (shaftTable[0].length > (shaftFitColumn + offsetIndex)) {

			if (shaftTable[0][shaftFitColumn + offsetIndex].equals("") == false) {
				break;
			}

			textToCheck = shaftTable[shaftRow][shaftFitColumn + offsetIndex];

			if (textToCheck.equals("") == false) {
				valueResult = applyHalfItValue(
						textToCheck,
						false,
						keepNumericValue(textToCheck, false, valueResult,
								shaftFitColumn + offsetIndex));
				valueResult = resolveItValue(textToCheck, false, valueResult);
				valueResult = applyDeltaValue(textToCheck, false, valueResult,
						shaftFitColumn + offsetIndex);

			}

			offsetIndex = offsetIndex + 1;
		}

		textToCheck = shaftTable[shaftRow][shaftFitColumn];
		if (textToCheck.equals("") == false) {
			valueResult = resolveBoreValue(textToCheck, false, valueResult);

		}

		esValue = new BigDecimal(valueResult);

		// Hole rules. plus puts the band above the deviation; minus negates it and puts the band
		// below; plus_minus keeps the sign and puts the band below; the remaining case negates it
		// and puts the band above. Example: deviation 0 with tolerance 25 under plus gives lower 0
		// and upper 25.
		if (holeDeviation == Deviation.plus) {
			eiValue = dsValue;
			diValue = dsValue.add(holeTolerance);
		}
		else if (holeDeviation == Deviation.minus) {
			dsValue = dsValue.negate();
			diValue = dsValue;
			eiValue = dsValue.subtract(holeTolerance);
		}
		else if (holeDeviation == Deviation.plus_minus) {
			eiValue = dsValue.subtract(holeTolerance);
			diValue = dsValue;
		}
		else {
			dsValue = dsValue.negate();
			eiValue = dsValue;
			diValue = dsValue.add(holeTolerance);
		}

		// The shaft uses the same four rules. For example, minus with 20 and tolerance 21 gives
		// upper -20 and lower -41.
		if (shaftDeviation == Deviation.plus) {
			shaftLowerValue = esValue;
			shaftUpperValue = esValue.add(shaftTolerance);
		}
		else if (shaftDeviation == Deviation.minus) {
			esValue = esValue.negate();
			shaftUpperValue = esValue;
			shaftLowerValue = esValue.subtract(shaftTolerance);
		}
		else if (shaftDeviation == Deviation.plus_minus) {
			shaftLowerValue = esValue.subtract(shaftTolerance);
			shaftUpperValue = esValue;
		}
		else {
			esValue = esValue.negate();
			shaftLowerValue = esValue;
			shaftUpperValue = esValue.add(shaftTolerance);
		}

		// Dividing by 1000 always terminates, so BigDecimal.divide without a MathContext cannot
		// throw here. Example: 25 becomes 0.025.
		BigDecimal holeLower = eiValue.divide(deviation);
		BigDecimal holeUpper = diValue.divide(deviation);
		BigDecimal shaftLower = shaftLowerValue.divide(deviation);
		BigDecimal shaftUpper = shaftUpperValue.divide(deviation);

		BigDecimal temel_value = new BigDecimal(
				basicSizeEdit.getText().toString());

		// difValue is the largest hole minus the smallest shaft, and minOffset is the smallest
		// hole minus the largest shaft. Their difference equals the sum of both tolerances. With a
		// hole of 0/0.025 and a shaft of -0.041/-0.020, this gives 0.066, 0.020 and 0.046.
		BigDecimal difValue = holeUpper.subtract(shaftLower);
		BigDecimal minOffset = holeLower.subtract(shaftUpper);
		BigDecimal toleranceValue = difValue.subtract(minOffset);

		tolerance1Text.setText(nf.format(holeUpper));
		holeUpperLabel.setText(nf.format(holeUpper));
		tolerance2Text.setText(nf.format(shaftUpper));
		shaftUpperLabel.setText(nf.format(shaftUpper));
		tolerance3Text.setText(nf.format(holeLower));
		holeLowerLabel.setText(nf.format(holeLower));
		tolerance4Text.setText(nf.format(shaftLower));
		shaftLowerLabel.setText(nf.format(shaftLower));
		tolerance5Text.setText(nf.format(temel_value.add(holeUpper)));
		tolerance6Text.setText(nf.format(temel_value.add(shaftUpper)));
		tolerance7Text.setText(nf.format(temel_value.add(holeLower)));
		tolerance8Text.setText(nf.format(temel_value.add(shaftLower)));
		tolerance9Text.setText(nf.format(toleranceValue.abs()));
		maxClearanceLabel.setText(nf.format(difValue.abs()));
		tolerance10Text.setText(nf.format(minOffset.abs()));

		// A positive difValue with a minOffset of zero or more takes the first branch. A positive
		// difValue with a negative minOffset takes the second. A difValue at or below zero falls
		// to the last branch.
		if (difValue.doubleValue() > 0 && minOffset.doubleValue() >= 0) {
			fitTypeText.setText(R.string.bos_gec);
			fitTypeMaxText.setText(R.string.max_bos);
			minClearanceLabel.setText(R.string.min_bos);
		}
		else if (!(difValue.doubleValue() <= 0) && !(minOffset.doubleValue() >= 0)) {
			fitTypeText.setText(R.string.ara_gec);
			fitTypeMaxText.setText(R.string.max_bos);
			minClearanceLabel.setText(R.string.max_siki);
		}
		else {
			fitTypeText.setText(R.string.siki_gec);
			fitTypeMaxText.setText(R.string.min_siki);
			minClearanceLabel.setText(R.string.max_siki);
		}

		allowedFitLabel.setText(R.string.tolerans);
//Grafik anlegen
		shaftUpperDeviation = shaftUpper;
		holeUpperDeviation = holeUpper;
		shaftLowerDeviation = shaftLower;
		holeLowerDeviation = holeLower;

	}

	/**
	 * Narrows a grade list to the grades the selected fit defines in this size row, for fits whose
	 * first cell is coded "###IT" or "bisIT". It runs after selectMatchingItem has rebuilt the
	 * grade list for the grade row. It reads the checked grade before changing anything, so it can
	 * tell whether that grade was removed.
	 */
	public void refreshListItems(ArrayList designations,
			ArrayList designationsShown, String[][] dataRows, int fitColumn,
			ListRowAdapter adapter, ColorFadeListView listview) {

		if (dataRows[shaftRow][fitColumn].length() > 4
				&& "###IT".equals(dataRows[shaftRow][fitColumn].substring(0, 5))) {

			// Collects n from every "###ITn_v" cell of the fit and keeps only grades in that set.
			// For example, "###IT6_3" and "###IT7_4" leave 6 and 7.
			ArrayList tempItems = new ArrayList();

			int columnIndex = 0;

			int pos;
			boolean found = false;

			String[] partsArray;
			String selectedArt;

			selectedArt = (String) adapter.getItem(listview
					.getCheckedItemPosition());
			// Starts again from the full grade list, so grades dropped by selectMatchingItem can
			// come back in this branch.
			designationsShown.clear();
			for (int i = 0; i < designations.size(); i++) {
				designationsShown.add((String) designations.get(i));
			}

			// The do-while reads the header column first, then continues while the next header is
			// empty, which covers the fit's subcolumns.
			do {
				partsArray = dataRows[shaftRow][fitColumn + columnIndex]
						.split("_");
				if (partsArray[0].equals("") == false) {
					tempItems.add(partsArray[0].substring(5,
							partsArray[0].length()));
				}

				columnIndex = columnIndex + 1;
			} while (dataRows[0][fitColumn + columnIndex].equals(""));

			for (int j = 0; j < designationsShown.size(); j++) {
				pos = 0;
				for (int i = 0; i < tempItems.size(); i++) {
					if (designationsShown.get(j).equals(tempItems.get(i))) {
						break;
					}
					pos++;
				}

				if (pos == tempItems.size()) {
					if (selectedArt.equals(designationsShown.get(j))) {
						found = true;
					}
					// Removing at j shifts the rest down, so j is stepped back to check the same
					// index again.
					designationsShown.remove(j);
					j = j - 1;
				}
			}

			adapter.notifyDataSetChanged();

			// If the checked grade was removed, the first remaining grade is clicked; while
			// isUpdating is set, this only updates the grade column. Otherwise the old grade is
			// re-checked at its new position.
			if (found) {
				listview.setSelection(0);
				int jsPosition = 0;
				listview.performItemClick(listview.getAdapter().getView(
						jsPosition, null, null), jsPosition, listview
						.getAdapter().getItemId(jsPosition));
			}
			else {
				for (int j = 0; j < designationsShown.size(); j++) {
					if (selectedArt.equals(designationsShown.get(j))) {
						listview.setItemChecked(j, true);
						break;
					}
				}
			}

		}
		else if (dataRows[shaftRow][fitColumn].length() > 4
				&& "bisIT".equals(dataRows[shaftRow][fitColumn].substring(0, 5))) {
			// For a bisIT fit followed by an empty or delta cell, grades above n are removed. If
			// the checked grade went, the highest remaining grade is clicked. When the next cell
			// is anything else, nothing is removed.
			if ("".equals(dataRows[shaftRow][fitColumn + 1])) {
				// Read before removal, so it still names the grade that was checked.
				String selectedArt = (String) adapter.getItem(listview
						.getCheckedItemPosition());
				String[] partsArray = dataRows[shaftRow][fitColumn].split("_");
				boolean found = false;

				for (int j = 0; j < designationsShown.size(); j++) {
					// Grades are compared as integers, so "bisIT11_..." drops 12 and above.
					if (Integer.parseInt((String) designationsShown.get(j)) > Integer
							.parseInt(partsArray[0].substring(5,
									partsArray[0].length()))) {
						if (selectedArt.equals(designationsShown.get(j))) {
							found = true;
						}
						designationsShown.remove(j);
						j = j - 1;
					}
				}
				adapter.notifyDataSetChanged();

				if (found) {
					listview.setSelection(designationsShown.size() - 1);
					int jsPosition = designationsShown.size() - 1;
					listview.performItemClick(listview.getAdapter().getView(
							jsPosition, null, null), jsPosition, listview
							.getAdapter().getItemId(jsPosition));
				}
			}
			else if (dataRows[shaftRow][fitColumn + 1].startsWith("delta")) {
				String selectedArt = (String) adapter.getItem(listview
						.getCheckedItemPosition());
				String[] partsArray = dataRows[shaftRow][fitColumn].split("_");
				boolean found = false;

				for (int j = 0; j < designationsShown.size(); j++) {
					if (Integer.parseInt((String) designationsShown.get(j)) > Integer
							.parseInt(partsArray[0].substring(5,
									partsArray[0].length()))) {
						if (selectedArt.equals(designationsShown.get(j))) {
							found = true;
						}
						designationsShown.remove(j);
						j = j - 1;
					}
				}
				adapter.notifyDataSetChanged();

				if (found) {
					listview.setSelection(designationsShown.size() - 1);
					int jsPosition = designationsShown.size() - 1;
					listview.performItemClick(listview.getAdapter().getView(
							jsPosition, null, null), jsPosition, listview
							.getAdapter().getItemId(jsPosition));
				}
			}
		}
	}

	/**
	 * Decides whether a cell of digits only becomes the running value. In a header column it
	 * always does. In a subcolumn it does only when the cell before it is "deltaN" and the
	 * selected grade is above N, so the number replaces the delta-adjusted value for the higher
	 * grades. Otherwise valueResult is returned unchanged. Text with a sign or a decimal point
	 * does not match [0-9]* and is never kept here.
	 */
	public String keepNumericValue(String text, Boolean holeOrShaft,
			String valueResult, int column) {
		String text2;
		if (text.matches("[0-9]*")) {
			if (holeOrShaft) {
				text2 = holeTable[shaftRow][column - 1];
				if (holeTable[0][column].isEmpty() == false) {
					return text;
				}
				// A length above 5 requires at least one character after "delta" for the number to
				// be parsed.
				if (text2.length() > 5
						&& "delta".equals(text2.substring(0, 5))
						&& Integer.parseInt(gradeTable[0][holeGradeColumn]) > Integer
								.parseInt(text2.substring(5, text2.length()))) {
					return text;
				}
			}
			else {
				text2 = shaftTable[shaftRow][column - 1];
				if (shaftTable[0][column].isEmpty() == false) {
					return text;
				}
				if (text2.length() > 5
						&& "delta".equals(text2.substring(0, 5))
						&& Integer.parseInt(gradeTable[0][shaftGradeColumn]) > Integer
								.parseInt(text2.substring(5, text2.length()))) {
					return text;
				}
			}
		}
		return valueResult;
	}

///////////////////////
//Grafik Zeichnung
//////////////////////
	public void drawToleranceGraph() {
		// Paints the hole bar (x 26 to 48) and the shaft bar (x 76 to 98), with ES/EI and es/ei
		// labels and a zero line, onto the bitmap created in onCreate. It uses the deviations
		// stored by updateResultViews. The vertical scale depends on whether all limits are
		// non-negative, all non-positive, or mixed, and each case maps the extreme value to a
		// bitmap edge.
		float maxValue = (holeUpperDeviation.floatValue() >= shaftUpperDeviation
				.floatValue() ? holeUpperDeviation : shaftUpperDeviation)
				.floatValue();
		float minValue = (holeLowerDeviation.floatValue() <= shaftLowerDeviation
				.floatValue() ? holeLowerDeviation : shaftLowerDeviation)
				.floatValue();
		// Leaves 4 px under the zero line in the all-positive case, where the "0" label is drawn
		// at the bitmap's bottom edge.
		float baseLine = canvasBitmap.getHeight() - 4.f;

		canvas.drawColor(backgroundColor);
		canvas.drawLine(2.f, canvasBitmap.getHeight() - 1.f, 2.f, 0.f, paint);

		int amColor = getResources().getColor(R.color.am);
		Paint amPaint = new Paint();
		amPaint.setColor(amColor);
		amPaint.setAntiAlias(true);
		amPaint.setTextSize(paint.getTextSize());

		int imColor = getResources().getColor(R.color.im);
		Paint imPaint = new Paint();
		imPaint.setColor(imColor);
		imPaint.setAntiAlias(true);
		imPaint.setTextSize(paint.getTextSize());

		// Without a basic size, only a centred zero line is drawn.
		if (basicSizeEdit.getText().toString().equals("")) {
			canvas.drawLine(0.f, canvasBitmap.getHeight() / 2,
					canvasBitmap.getWidth() - 20.f,
					canvasBitmap.getHeight() / 2, paint);
			canvas.drawText("\"0\"", canvasBitmap.getWidth() - 17.f,
					(canvasBitmap.getHeight() / 2) + 4.f, paint);
		}
		else {
			float shaftTop;
			float shaftBottom;

			// Alle Werte positiv
			if (holeLowerDeviation.doubleValue() >= 0
					&& holeUpperDeviation.doubleValue() >= 0
					&& shaftLowerDeviation.doubleValue() >= 0
					&& shaftUpperDeviation.doubleValue() >= 0) {
				canvas.drawLine(0.f, baseLine, canvasBitmap.getWidth() - 20.f,
						baseLine, paint);
				canvas.drawText("\"0\"", canvasBitmap.getWidth() - 17.f,
						canvasBitmap.getHeight(), paint);

				// pixelDivisor is the value per pixel, with maxValue at y 0 and zero at baseLine.
				// For example, a max of 0.025 over 156 px puts 0.025 at y 0 and 0.0125 at y 78.
				float pixelDivisor = maxValue / baseLine;
				float holeTop = baseLine
						- holeUpperDeviation.floatValue() / pixelDivisor;
				float holeBottom = baseLine
						- holeLowerDeviation.floatValue() / pixelDivisor;
				shaftTop = baseLine
						- shaftUpperDeviation.floatValue() / pixelDivisor;
				shaftBottom = baseLine
						- shaftLowerDeviation.floatValue() / pixelDivisor;

				// Falls kein Abstand genug ist
				if (Math.abs(holeBottom - holeTop) < 2.f) {
					if (holeTop <= 2.f) {
						holeBottom = holeBottom + 2.f;
					}
					else if (holeBottom >= baseLine - 2.f) {
						holeTop = holeTop - 2.f;
					}
					else {
						holeTop = holeTop - 1.f;
						holeBottom = holeBottom + 1.f;
					}
				}

				if (Math.abs(shaftBottom - shaftTop) < 2.f) {
					if (shaftTop <= 2.f) {
						shaftBottom = shaftBottom + 2.f;
					}
					else if (shaftBottom >= baseLine - 2.f) {
						shaftTop = shaftTop - 2.f;
					}
					else {
						shaftTop = shaftTop - 1.f;
						shaftBottom = shaftBottom + 1.f;
					}
				}

				// Bottom labels sit one text height below the bar and are clamped above the
				// baseline. Top labels are pushed down to at least one text height so they stay
				// inside the bitmap.
				float holeBottomLabel = paint.getTextSize() + holeBottom;
				float shaftBottomLabel = paint.getTextSize() + shaftBottom;

				if (holeBottomLabel >= baseLine) {
					holeBottomLabel = baseLine - 1.f;
				}
				float holeTopLabel;
				if (holeTop < paint.getTextSize()) {
					holeTopLabel = paint.getTextSize();
				}
				else {
					holeTopLabel = holeTop;
				}
				if (shaftBottomLabel >= baseLine) {
					shaftBottomLabel = baseLine - 1.f;
				}
				float shaftTopLabel;
				if (shaftTop < paint.getTextSize()) {
					shaftTopLabel = paint.getTextSize() - 3.f;
				}
				else {
					shaftTopLabel = shaftTop;
				}

				// When a label had to be clamped and would then crowd the other label of the same
				// bar, it is drawn further right (x 31 or 81), over the bar, instead of to its
				// left.
				if (holeBottomLabel != paint.getTextSize() + holeBottom
						&& !(Math.abs(holeBottomLabel - holeTop) >= paint
								.getTextSize() + 2.f)) {
					canvas.drawText("ES", 31.f, holeTopLabel - 2.f, imPaint);
				}
				else {
					canvas.drawText("ES", 11.f, holeTopLabel, imPaint);
				}

				if (holeTopLabel != holeTop
						&& !(Math.abs(holeBottomLabel - holeTopLabel) >= paint
								.getTextSize() + 2.f)) {
					canvas.drawText("EI", 31.f, holeBottomLabel, imPaint);
				}
				else {
					canvas.drawText("EI", 11.f, holeBottomLabel, imPaint);
				}

				if (shaftBottomLabel != paint.getTextSize() + shaftBottom
						&& !(Math.abs(shaftBottomLabel - shaftTop) >= paint
								.getTextSize() + 2.f)) {
					canvas.drawText("es", 81.f, shaftTopLabel - 2.f, amPaint);
				}
				else {
					canvas.drawText("es", 60.f, shaftTopLabel, amPaint);
				}

				if (shaftTopLabel != shaftTop
						&& !(Math.abs(shaftBottomLabel - shaftTopLabel) >= paint
								.getTextSize() + 2.f)) {
					canvas.drawText("ei", 81.f, shaftBottomLabel, amPaint);
				}
				else {
					canvas.drawText("ei", 61.f, shaftBottomLabel, amPaint);
				}

				// The hole bar is drawn after its labels; the shaft bar is drawn once at the end
				// for every case.
				canvas.drawRect(26.f, holeTop, 48.f, holeBottom, imPaint);
			}
			// Dann falls alle Werte nicht positiv sind
			else if (!(holeLowerDeviation.doubleValue() > 0)
					&& !(holeUpperDeviation.doubleValue() > 0)
					&& !(shaftLowerDeviation.doubleValue() > 0)
					&& !(shaftUpperDeviation.doubleValue() > 0)) {
				canvas.drawLine(0.f, 4.f, canvasBitmap.getWidth() - 20.f, 4.f,
						paint);
				canvas.drawText("\"0\"", canvasBitmap.getWidth() - 17.f, 12.f,
						paint);

				// minValue is negative here, so pixelDivisor is negative and each
				// value/pixelDivisor is a positive distance below the zero line at y 4. minValue
				// lands at y 160 (156 + 4).
				float pixelDivisor = minValue / baseLine;
				float holeTop = holeUpperDeviation.floatValue() / pixelDivisor
						+ 4.f;
				float holeBottom = holeLowerDeviation.floatValue()
						/ pixelDivisor + 4.f;
				shaftTop = shaftUpperDeviation.floatValue() / pixelDivisor
						+ 4.f;
				shaftBottom = shaftLowerDeviation.floatValue() / pixelDivisor
						+ 4.f;

				// Falls kein Abstand genug ist
				if (Math.abs(holeBottom - holeTop) < 2.f) {
					// The edge test uses 6 rather than 2 because the zero line sits at y 4.
					if (holeTop <= 6.f) {
						holeBottom = holeBottom + 2.f;
					}
					else if (holeBottom >= canvasBitmap.getHeight() - 2.f) {
						holeTop = holeTop - 2.f;
					}
					else {
						holeTop = holeTop - 1.f;
						holeBottom = holeBottom + 1.f;
					}
				}

				if (Math.abs(shaftBottom - shaftTop) < 2.f) {
					if (shaftTop <= 6.f) {
						shaftBottom = shaftBottom + 2.f;
					}
					else if (shaftBottom >= canvasBitmap.getHeight() - 2.f) {
						shaftTop = shaftTop - 2.f;
					}
					else {
						shaftTop = shaftTop - 1.f;
						shaftBottom = shaftBottom + 1.f;
					}
				}

				float holeBottomLabel = paint.getTextSize() + holeBottom;
				float shaftBottomLabel = paint.getTextSize() + shaftBottom;

				if (holeBottomLabel >= canvasBitmap.getHeight()) {
					holeBottomLabel = canvasBitmap.getHeight() - 1;
				}
				float holeTopLabel;
				if (holeTop < paint.getTextSize() + 4.f) {
					holeTopLabel = paint.getTextSize() + 4.f;
				}
				else {
					holeTopLabel = holeTop;
				}
				if (shaftBottomLabel >= canvasBitmap.getHeight()) {
					shaftBottomLabel = canvasBitmap.getHeight() - 1;
				}
				float shaftTopLabel;
				if (shaftTop < paint.getTextSize() + 4.f) {
					shaftTopLabel = paint.getTextSize() + 4.f - 3.f;
				}
				else {
					shaftTopLabel = shaftTop;
				}

				if (holeBottomLabel != paint.getTextSize() + holeBottom
						&& !(Math.abs(holeBottomLabel - holeTop) >= paint
								.getTextSize() + 2.f)) {
					canvas.drawText("ES", 31.f, holeTopLabel - 2.f, imPaint);
				}
				else {
					canvas.drawText("ES", 11.f, holeTopLabel, imPaint);
				}

				if (holeTopLabel != holeTop
						&& !(Math.abs(holeBottomLabel - holeTopLabel) >= paint
								.getTextSize() + 2.f)) {
					canvas.drawText("EI", 31.f, holeBottomLabel, imPaint);
				}
				else {
					canvas.drawText("EI", 11.f, holeBottomLabel, imPaint);
				}

				if (shaftBottomLabel != paint.getTextSize() + shaftBottom
						&& !(Math.abs(shaftBottomLabel - shaftTop) >= paint
								.getTextSize() + 2.f)) {
					canvas.drawText("es", 81.f, shaftTopLabel - 2.f, amPaint);
				}
				else {
					canvas.drawText("es", 60.f, shaftTopLabel, amPaint);
				}

				if (shaftTopLabel != shaftTop
						&& !(Math.abs(shaftBottomLabel - shaftTopLabel) >= paint
								.getTextSize() + 2.f)) {
					canvas.drawText("ei", 81.f, shaftBottomLabel, amPaint);
				}
				else {
					canvas.drawText("ei", 60.f, shaftBottomLabel, amPaint);
				}

				canvas.drawRect(26.f, holeTop, 48.f, holeBottom, imPaint);
			}
			// Positive und negative Werte gemischt
			else {
				Paint bdPaint = new Paint();
				bdPaint.setColor(backgroundColor);

				// Mixed signs spread minValue to maxValue over the full height, and zeroLine is
				// the distance of zero below the top. Example: max 0.025, min -0.041 and height
				// 160 give about 0.0004125 per pixel and a zero line near y 60.6.
				float pixelDivisor = (maxValue - minValue)
						/ canvasBitmap.getHeight();
				float zeroLine = maxValue / pixelDivisor;
				float zeroLabel;

				// The "0" label goes below the line near the top edge, and is pinned to the bottom
				// near the bottom edge.
				if (zeroLine < 8.f) {
					zeroLabel = paint.getTextSize() - 3.f;
				}
				else if (zeroLine > canvasBitmap.getHeight() - 4.f) {
					zeroLabel = canvasBitmap.getHeight();
				}
				else {
					zeroLabel = zeroLine + 4.f;
				}

				// The zero line is clamped into 1 to height-1 so it stays visible.
				if (zeroLine < 1.f) {
					canvas.drawLine(0.f, 1.f, canvasBitmap.getWidth() - 20.f,
							1.f, paint);
					canvas.drawText("\"0\"", canvasBitmap.getWidth() - 17.f,
							zeroLabel, paint);
					zeroLine = 1.f;
				}
				else {
					if (zeroLine > canvasBitmap.getHeight() - 1.f) {
						zeroLine = canvasBitmap.getHeight() - 1.f;
					}
					canvas.drawLine(0.f, zeroLine,
							canvasBitmap.getWidth() - 20.f, zeroLine, paint);
					canvas.drawText("\"0\"", canvasBitmap.getWidth() - 17.f,
							zeroLabel, paint);
				}

				float holeTop;
				// Both branches equal (maxValue - value) / pixelDivisor, since no limit exceeds
				// maxValue.
				if (holeUpperDeviation.floatValue() >= 0.f) {
					holeTop = Math.abs((holeUpperDeviation.floatValue() - maxValue)
							/ pixelDivisor);
				}
				else {
					holeTop = (maxValue - holeUpperDeviation.floatValue())
							/ pixelDivisor;
				}

				float holeBottom;
				if (holeLowerDeviation.floatValue() >= 0.f) {
					holeBottom = Math.abs((holeLowerDeviation.floatValue() - maxValue)
							/ pixelDivisor);
				}
				else {
					holeBottom = (maxValue - holeLowerDeviation.floatValue())
							/ pixelDivisor;
				}

				if (shaftUpperDeviation.floatValue() >= 0.f) {
					shaftTop = Math.abs((shaftUpperDeviation.floatValue() - maxValue)
							/ pixelDivisor);
				}
				else {
					shaftTop = (maxValue - shaftUpperDeviation.floatValue())
							/ pixelDivisor;
				}

				if (shaftLowerDeviation.floatValue() >= 0.f) {
					shaftBottom = Math.abs((shaftLowerDeviation.floatValue() - maxValue)
							/ pixelDivisor);
				}
				else {
					shaftBottom = (maxValue - shaftLowerDeviation.floatValue())
							/ pixelDivisor;
				}

				// Falls kein Abstand genug ist
				if (Math.abs(holeBottom - holeTop) < 2.f) {
					if (holeTop <= 2.f) {
						holeBottom = holeBottom + 2.f;
					}
					else if (holeBottom >= canvasBitmap.getHeight() - 2.f) {
						holeTop = holeTop - 2.f;
					}
					else {
						holeTop = holeTop - 1.f;
						holeBottom = holeBottom + 1.f;
					}
				}

				if (Math.abs(shaftBottom - shaftTop) < 2.f) {
					if (shaftTop <= 2.f) {
						shaftBottom = shaftBottom + 2.f;
					}
					else if (shaftBottom >= canvasBitmap.getHeight() - 2.f) {
						shaftTop = shaftTop - 2.f;
					}
					else {
						shaftTop = shaftTop - 1.f;
						shaftBottom = shaftBottom + 1.f;
					}
				}

				float holeBottomLabel = paint.getTextSize() + holeBottom;
				float shaftBottomLabel = paint.getTextSize() + shaftBottom;

				if (holeBottomLabel >= canvasBitmap.getHeight()) {
					holeBottomLabel = canvasBitmap.getHeight() - 1;
				}
				float holeTopLabel;
				if (holeTop < paint.getTextSize()) {
					holeTopLabel = paint.getTextSize() - 3.f;
				}
				else {
					holeTopLabel = holeTop;
				}
				if (shaftBottomLabel >= canvasBitmap.getHeight()) {
					shaftBottomLabel = canvasBitmap.getHeight() - 1;
				}
				float shaftTopLabel;
				if (shaftTop < paint.getTextSize()) {
					shaftTopLabel = paint.getTextSize() - 5.f;
				}
				else {
					shaftTopLabel = shaftTop;
				}

				// Nulllinie unter den Beschriftungen ausblenden
				if (holeBottomLabel != paint.getTextSize() + holeBottom
						&& !(Math.abs(holeBottomLabel - holeTop) >= paint
								.getTextSize() + 2.f)) {
					float labelY = holeTopLabel - 2.f;
					float gap = labelY - zeroLine;
					// The strip is drawn only when the label baseline lies between 0 and
					// textSize-2 px below the zero line. Its x range follows the label's position.
					if (gap < paint.getTextSize() - 2.f && gap >= 0.f) {
						canvas.drawRect(30.f, zeroLine - 2.f, 46.f,
								zeroLine + 2.f, bdPaint);
					}
					canvas.drawText("ES", 31.f, labelY, imPaint);
				}
				else {
					float gap = holeTopLabel - zeroLine;
					if (gap < paint.getTextSize() - 2.f && gap >= 0.f) {
						canvas.drawRect(10.f, zeroLine - 2.f, 26.f,
								zeroLine + 2.f, bdPaint);
					}
					canvas.drawText("ES", 11.f, holeTopLabel, imPaint);
				}

				if (holeTopLabel != holeTop
						&& !(Math.abs(holeBottomLabel - holeTopLabel) >= paint
								.getTextSize() + 2.f)) {
					float gap = holeBottomLabel - zeroLine;
					if (gap < paint.getTextSize() - 2.f && gap >= 0.f) {
						canvas.drawRect(30.f, zeroLine - 2.f, 42.f,
								zeroLine + 2.f, bdPaint);
					}
					canvas.drawText("EI", 31.f, holeBottomLabel, imPaint);
				}
				else {
					float gap = holeBottomLabel - zeroLine;
					if (gap < paint.getTextSize() - 2.f && gap >= 0.f) {
						canvas.drawRect(10.f, zeroLine - 2.f, 22.f,
								zeroLine + 2.f, bdPaint);
					}
					canvas.drawText("EI", 11.f, holeBottomLabel, imPaint);
				}

				if (shaftBottomLabel != paint.getTextSize() + shaftBottom
						&& !(Math.abs(shaftBottomLabel - shaftTop) >= paint
								.getTextSize() + 2.f)) {
					float labelY = shaftTopLabel - 2.f;
					float gap = labelY - zeroLine;
					if (gap < paint.getTextSize() - 2.f && gap >= 0.f) {
						canvas.drawRect(80.f, zeroLine - 2.f, 95.f,
								zeroLine + 2.f, bdPaint);
					}
					canvas.drawText("es", 81.f, labelY, amPaint);
				}
				else {
					float gap = shaftTopLabel - zeroLine;
					if (gap < paint.getTextSize() - 2.f && gap >= 0.f) {
						canvas.drawRect(59.f, zeroLine - 2.f, 74.f,
								zeroLine + 2.f, bdPaint);
					}
					canvas.drawText("es", 60.f, shaftTopLabel, amPaint);
				}

				if (shaftTopLabel != shaftTop
						&& !(Math.abs(shaftBottomLabel - shaftTopLabel) >= paint
								.getTextSize() + 2.f)) {
					float gap = shaftBottomLabel - zeroLine;
					if (gap < paint.getTextSize() - 2.f && gap >= 0.f) {
						canvas.drawRect(80.f, zeroLine - 2.f, 91.f,
								zeroLine + 2.f, bdPaint);
					}
					canvas.drawText("ei", 81.f, shaftBottomLabel, amPaint);
				}
				else {
					float gap = shaftBottomLabel - zeroLine;
					if (gap < paint.getTextSize() - 2.f && gap >= 0.f) {
						canvas.drawRect(59.f, zeroLine - 2.f, 70.f,
								zeroLine + 2.f, bdPaint);
					}
					canvas.drawText("ei", 60.f, shaftBottomLabel, amPaint);
				}

				canvas.drawRect(26.f, holeTop, 48.f, holeBottom, imPaint);
			}

			// The shaft bar is drawn in every case with a size, after the hole bar and all labels.
			canvas.drawRect(76.f, shaftTop, 98.f, shaftBottom, amPaint);
		}

	}

//////////////////////////////
// Tabellen laden
//////////////////////////////

	public void loadTables() {

//Werte einlesen
		shaftRawLines = new ArrayList<String>();
		holeRawLines = new ArrayList<String>();
		gradeRawLines = new ArrayList<String>();
		ArrayList<String> tempList = new ArrayList<String>();

		// Each resource is read whole. Lines beginning with "!" are skipped, and the rest is split
		// on tabs into a String grid.
		String shaftInputString = readStream(getResources().openRawResource(
				R.raw.iso_286_1_auszenmasze));
		String holeInputString = readStream(getResources().openRawResource(
				R.raw.iso_286_1_innenmasze));
		String gradeInputString = readStream(getResources().openRawResource(
				R.raw.iso_286_1_toleranzgrade));
		String deltaInputString = readStream(getResources().openRawResource(
				R.raw.iso_286_1_delta_werte));

// Welle bzw. shaft
		try (Scanner shaftScanner = new Scanner(shaftInputString)) {
			while (shaftScanner.hasNextLine()) {
				String lineString = shaftScanner.nextLine();
				if (lineString == null)
					break;

				if (lineString.startsWith("!"))
					continue;

				shaftRawLines.add(lineString);
			}
		}

		// The column count comes from the second kept line (index 1), so a table needs at least
		// two lines. Shorter rows are padded with "" so the equals("") checks elsewhere never meet
		// null, and cells beyond that width are dropped.
		shaftTable = new String[shaftRawLines.size()][((String) shaftRawLines.get(1)).split("\t").length];
		for (int i = 0; i < shaftRawLines.size(); i++) {
			String[] parts = ((String) shaftRawLines.get(i)).split("\t");
			for (int j = 0; j < shaftTable[i].length; j++) {
				if (j < parts.length) {
					shaftTable[i][j] = parts[j];
				}
				else {
					shaftTable[i][j] = "";
				}
			}
		}

//Bohrung bzw. hole

		Scanner scanner = new Scanner(holeInputString);
		while (scanner.hasNextLine()) {
			String lineString = scanner.nextLine();
			if (lineString == null)
				break;

			if (lineString.startsWith("!"))
				continue;

			holeRawLines.add(lineString);
		}

		holeTable = new String[holeRawLines.size()][((String) holeRawLines.get(1)).split("\t").length];
		for (int i = 0; i < holeRawLines.size(); i++) {
			String[] parts = ((String) holeRawLines.get(i)).split("\t");
			for (int j = 0; j < holeTable[i].length; j++) {
				if (j < parts.length) {
					holeTable[i][j] = parts[j];
				}
				else {
					holeTable[i][j] = "";
				}
			}
		}

//noten bzw Grad
		scanner = new Scanner(gradeInputString);
		while (scanner.hasNextLine()) {
			String lineString = scanner.nextLine();
			if (lineString == null)
				break;

			if (lineString.startsWith("!"))
				continue;

			gradeRawLines.add(lineString);
		}

		gradeTable = new String[gradeRawLines.size()][((String) gradeRawLines.get(1)).split("\t").length];
		for (int i = 0; i < gradeRawLines.size(); i++) {
			String[] parts = ((String) gradeRawLines.get(i)).split("\t");
			for (int j = 0; j < gradeTable[i].length; j++) {
				if (j < parts.length) {
					gradeTable[i][j] = parts[j];
				}
				else {
					gradeTable[i][j] = "";
				}
			}
		}

//Delta
		scanner = new Scanner(deltaInputString);
		while (scanner.hasNextLine()) {
			String lineString = scanner.nextLine();
			if (lineString == null)
				break;

			if (lineString.startsWith("!"))
				continue;

			tempList.add(lineString);
		}

		// The delta grid is not padded: cells past the end of a shorter row stay null.
		deltaTable = new String[tempList.size()][tempList.get(1)
				.split("\t").length];
		for (int i = 0; i < tempList.size(); i++) {
			String[] parts = tempList.get(i).split("\t");
			for (int j = 0; j < parts.length; j++) {
				deltaTable[i][j] = parts[j];
			}
		}
		// Tabellen laden Ende

	}

	/**
	 * Re-derives everything from the current size, rows and columns. It remembers each list's
	 * scroll and checked state and filters the lists, fit lists first, so a changed fit column is
	 * in place before the grade lists are narrowed for it. It then computes and shows the results,
	 * redraws, and restores scrolling. isUpdating is held for the whole run, so clicks issued by
	 * the filtering only record selections.
	 */
	public void recalculate() {

		int el = 0, el3 = 0, el5 = 0, el7 = 0, el9 = 0;
		int el_pos = 0, el3_pos = 0, el5_pos = 0;
		int el_top = 0, el3_top = 0, el5_top = 0, el7_top = 0;

		isUpdating = true;

		// Scrollpositionen merken
		if (shaftFitList != null && holeFitList != null && shaftGradeList != null && holeGradeList != null) {
			// Lists are null until fillListViews runs after the first layout. For each list this
			// saves the first visible position, the checked position and the pixel top of the
			// first child (0 when no child is laid out).
			el=shaftFitList.getFirstVisiblePosition();
			el3=shaftFitList.getCheckedItemPosition();
			View v=shaftFitList.getChildAt(0);
			if (v==null){
				el_top=0;
			}
			else {
				el_top=v.getTop();
			}
			el5=holeFitList.getFirstVisiblePosition();
			el7=holeFitList.getCheckedItemPosition();
			v=holeFitList.getChildAt(0);
			if (v==null){
				el3_top=0;
			}
			else {
				el3_top=v.getTop();
			}
			el9=shaftGradeList.getFirstVisiblePosition();
			el_pos=shaftGradeList.getCheckedItemPosition();
			v=shaftGradeList.getChildAt(0);
			if (v==null){
				el5_top=0;
			}
			else {
				el5_top=v.getTop();
			}
			el3_pos=holeGradeList.getFirstVisiblePosition();
			el5_pos=holeGradeList.getCheckedItemPosition();
			v=holeGradeList.getChildAt(0);
			if (v==null){
				el7_top=0;
			}
			else {
				el7_top=v.getTop();
			}
		}

		// With an empty size, only the graph is redrawn, in its no-size form.
		if (basicSizeEdit.getText().toString().length() != 0) {
			selectMatchingItem(shaftFitItems, shaftFitItemsShown, shaftTable, IsoToleranzen.shaftRow, IsoToleranzen.shaftFitColumn, shaftFitAdapter, shaftFitList);
			selectMatchingItem(holeFitItems,holeFitItemsShown, holeTable, shaftRow, holeFitColumn, holeFitAdapter, holeFitList);
			selectMatchingItem(gradeItems,shaftGradeItems, gradeTable, gradeRow, shaftGradeColumn, shaftGradeAdapter, shaftGradeList);
			selectMatchingItem(gradeItems,holeGradeItems, gradeTable, gradeRow,IsoToleranzen.holeGradeColumn, holeGradeAdapter, holeGradeList);
			// refreshListItems gets the fit tables, not gradeTable, because the grade limits come
			// from the fit's coded cells.
			refreshListItems(gradeItems,holeGradeItems, holeTable, IsoToleranzen.holeFitColumn, holeGradeAdapter, holeGradeList);
			refreshListItems(gradeItems,shaftGradeItems, shaftTable,IsoToleranzen.shaftFitColumn, shaftGradeAdapter, shaftGradeList);

			updateResultViews();
			updateTitle();
		}


		drawToleranceGraph();
		if (shaftFitList != null && holeFitList != null && shaftGradeList != null && holeGradeList != null) {
			restoreListScroll(holeFitList,el5,el7,el3_top);
			restoreListScroll(shaftFitList,el,el3,el_top);
			restoreListScroll(shaftGradeList,el9,el_pos,el5_top);
			restoreListScroll(holeGradeList,el3_pos,el5_pos,el7_top);
		}

		isUpdating = false;


	}

	/**
	 * Shows the size and the chosen designations. For example, size 25 with hole H, grade 7, shaft
	 * h and grade 6 gives "25 H7/h6".
	 */
	public void updateTitle() {
		inOutText.setText(basicSizeEdit.getText().toString() + " "
				+ holeTable[0][IsoToleranzen.holeFitColumn]
				+ gradeTable[0][IsoToleranzen.holeGradeColumn]
				+ "/" + shaftTable[0][IsoToleranzen.shaftFitColumn]
				+ gradeTable[0][IsoToleranzen.shaftGradeColumn]);
	}

	/**
	 * Rebuilds a list from all its items, drops designations whose cell in the given row is empty,
	 * and re-checks the designation of the current column. If that one is gone, it clicks the
	 * first "H", "h" or "7" found. Used for the fit lists with the size row and for the grade
	 * lists with the grade row.
	 */
	public void selectMatchingItem(ArrayList items, ArrayList designationsShown, String[][] dataRows, int dataRow, int column, ListRowAdapter adatper, ColorFadeListView listview) {
		String selectedDesignation=dataRows[0][column];
		int selectedIndex=0;

		designationsShown.clear();
		for (int i=0; i<items.size();i++){
			designationsShown.add((String)items.get(i));
		}

		// Nicht vorhandene Einträge für diese Zeile entfernen
		for (int k=1;k<dataRows[dataRow].length;k++) {
			if (dataRows[dataRow][k].equals("") == true && dataRows[0][k].equals("") == false) {
				designationsShown.remove(selectedIndex);
				selectedIndex=selectedIndex-1;
			}

			if (dataRows[0][k].equals("") == false && dataRows[0][k].equals("-") == false) {
				selectedIndex=selectedIndex+1;
			}
		}

		adatper.notifyDataSetChanged();

		selectedIndex=0;
		// selectedIndex ends equal to the list size when the designation is not found.
		for (int j=0; j<designationsShown.size();j++){
			if (selectedDesignation.equals(designationsShown.get(j))){
				listview.setItemChecked(j, true);
				break;
			}
			selectedIndex=selectedIndex+1;
		}

		// Vorherige Auswahl nicht mehr vorhanden: Standardwert wählen
		if (selectedIndex==designationsShown.size()){
			for (int i=0; i<designationsShown.size();i++){
				if ("H".equals(designationsShown.get(i)) || "h".equals(designationsShown.get(i)) || "7".equals(designationsShown.get(i))){
					selectedIndex=i;

					listview.setSelection(selectedIndex);
					// performItemClick runs the list's click listener, which sets the column;
					// during recalculate, isUpdating stops it from recalculating.
					listview.performItemClick(listview.getAdapter().getView(selectedIndex, null, null), selectedIndex, listview.getAdapter().getItemId(selectedIndex));
					return;
					}
				}
		}

	}

	public void Geri_tol1(View view) {
		finish();
	}

	///////////////////////////////////:
	//onCreate
	//überschreibt onCreate
	//////////////////////////////////:
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Binds the views, creates the 120 by 160 bitmap the graph is drawn on, sets the result
		// fields to "-", reads the dimensions used for scaling and loads the tables. The lists are
		// built only in a global-layout callback, because their size ratio needs the laid-out
		// height of the content view.
		super.onCreate(savedInstanceState);
        setContentView(R.layout.tolerans);



		basicSizeEdit = (EditText) findViewById(R.id.temel_olcu_et);

		// Text changes go to onTextChanged of this activity.
		basicSizeEdit.addTextChangedListener(this);

		tolerance1Text = (TextView)findViewById(R.id.tol1);
		tolerance2Text = (TextView)findViewById(R.id.tol2);
		tolerance3Text = (TextView)findViewById(R.id.tol3);
		tolerance4Text = (TextView)findViewById(R.id.tol4);

		tolerance5Text = (TextView)findViewById(R.id.tol5);
		tolerance6Text = (TextView)findViewById(R.id.tol6);
		tolerance7Text = (TextView)findViewById(R.id.tol7);
		tolerance8Text = (TextView)findViewById(R.id.tol8);
		tolerance9Text = (TextView)findViewById(R.id.tol9);

		tolerance10Text = (TextView)findViewById(R.id.tol10);

		maxClearanceLabel = (TextView)findViewById(R.id.tol11);
		shaftBasicLabel = (TextView)findViewById(R.id.mil_temel);
		shaftUpperLabel = (TextView)findViewById(R.id.mil_ust);
		shaftLowerLabel = (TextView)findViewById(R.id.mil_alt);
		holeBasicLabel = (TextView)findViewById(R.id.delik_temel);
		holeUpperLabel = (TextView)findViewById(R.id.delik_ust);
		holeLowerLabel = (TextView)findViewById(R.id.delik_alt);

		fitTypeText = (TextView)findViewById(R.id.gecme_tipi);
		fitTypeMaxText = (TextView)findViewById(R.id.max_bosluk);
		minClearanceLabel = (TextView)findViewById(R.id.min_bosluk);
		allowedFitLabel = (TextView)findViewById(R.id.izin_verilen);
		inOutText = (TextView)findViewById(R.id.giris_cikis_tv);
		imageView = (ImageView)findViewById(R.id.gorsel);

		canvasBitmap = Bitmap.createBitmap(120, 160, Bitmap.Config.RGB_565);
		canvas = new Canvas(canvasBitmap);
		imageView.setImageBitmap(canvasBitmap);

		backgroundColor = getResources().getColor(R.color.background);
		canvas.drawColor(backgroundColor);

		paint = new Paint();
		darkGrayColor = getResources().getColor(R.color.darkgray);
		paint.setColor(darkGrayColor);
		paint.setTextSize(12);
		paint.setAntiAlias(true);

		// Zero values let drawToleranceGraph run before any calculation.
		shaftUpperDeviation = new BigDecimal("0");
		holeUpperDeviation = new BigDecimal("0");
		shaftTolerance = new BigDecimal("0");
		holeTolerance = new BigDecimal("0");
		shaftLowerDeviation = new BigDecimal("0");
		holeLowerDeviation = new BigDecimal("0");

		tolerance1Text.setText("-");
		tolerance2Text.setText("-");
		tolerance3Text.setText("-");
		tolerance4Text.setText("-");
		tolerance5Text.setText("-");
		tolerance6Text.setText("-");
		tolerance7Text.setText("-");
		tolerance8Text.setText("-");
		tolerance9Text.setText("-");
		maxClearanceLabel.setText("-");
		tolerance10Text.setText("-");

		inOutText.setText("-");

		fitTypeText.setText("");

		density = getResources().getDisplayMetrics().density;

		rowMinHeight = getResources().getDimension(R.dimen.heightRowTable);
		editTextMinHeight = getResources().getDimension(R.dimen.heightEditText);

		isUpdating=false;

		loadTables();

		final View rootView = findViewById(android.R.id.content);

		rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				// Removed first so the setup below runs once, even though it changes the layout
				// again.
				rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

				ViewGroup layout = (ViewGroup) findViewById(android.R.id.content);
				View childLayout = layout.getChildAt(0);

				fillListViews (childLayout);

				// Selects h, H, 7 and 7 by clicking them, so the listeners set the columns and
				// signs. The listeners recalculate only once the size rows and the other columns
				// are non-zero. setSelection(i-1) scrolls the chosen entry to second from the top.
				int i=0;
				while (i<shaftFitItemsShown.size()) {
					if (((String)shaftFitItemsShown.get(i)).equals("h")==true){
						break;
					}
					i++;
				}

				shaftFitList.requestFocusFromTouch();
				shaftFitList.setSelection(i-1);
				shaftFitList.performItemClick(shaftFitList.getAdapter().getView(i, null, null), i, shaftFitList.getAdapter().getItemId(i));

				i=0;
				while (i<holeFitItemsShown.size()) {
					if (((String)holeFitItemsShown.get(i)).equals("H")==true){
						break;
					}
					i++;
				}

				holeFitList.requestFocusFromTouch();
				holeFitList.setSelection(i-1);
				holeFitList.performItemClick(holeFitList.getAdapter().getView(i, null, null), i, holeFitList.getAdapter().getItemId(i));

				i=0;
				while (i<holeGradeItems.size()) {
					if (((String)holeGradeItems.get(i)).equals("7")==true){
						break;
					}
					i++;
				}

				holeGradeList.requestFocusFromTouch();
				holeGradeList.setSelection(i-1);
				holeGradeList.performItemClick(holeGradeList.getAdapter().getView(i, null, null), i, holeGradeList.getAdapter().getItemId(i));

				i=0;
				while (i<shaftGradeItems.size()) {
					if (((String)shaftGradeItems.get(i)).equals("7")==true){
						break;
					}
					i++;
				}

				shaftGradeList.requestFocusFromTouch();
				shaftGradeList.setSelection(i-1);
				shaftGradeList.performItemClick(shaftGradeList.getAdapter().getView(i, null, null), i, shaftGradeList.getAdapter().getItemId(i));

//Grafik zeichnen

				drawToleranceGraph();
			}
		});
	}

//////////////////////
//Fill List Views
//////////////////////
	public void fillListViews(View viewToScale) {
		
///Listen füllen
		int i;

		// The entries come from the first kept line of each table. Letter-only headers feed the
		// fit lists and digit-only headers feed the grade lists, so column 0 and empty cells are
		// left out.
		shaftFitItems = new ArrayList();
		holeFitItems = new ArrayList();
		gradeItems = new ArrayList();

		// ratio relates the content height to a 1230 px reference, and is passed to each adapter
		// with the density and row height.
		float ratio = viewToScale.getHeight() / 1230.f;
		
		String [] tempStringArray;

		tempStringArray = ((String) shaftRawLines.get(0)).split("\t");

        for (i=0;i<tempStringArray.length;i++){
        	if (tempStringArray[i].matches("[a-zA-Z]*")&&tempStringArray[i].equals("")==false){
        		shaftFitItems.add(tempStringArray[i]);
        	}
        }

        tempStringArray = ((String) holeRawLines.get(0)).split("\t");

        for (i=0;i<tempStringArray.length;i++){
        	if (tempStringArray[i].matches("[a-zA-Z]*")&&tempStringArray[i].equals("")==false){
        		holeFitItems.add(tempStringArray[i]);
        	}
        }

        tempStringArray = ((String) gradeRawLines.get(0)).split("\t");

        for (i=0;i<tempStringArray.length;i++){
        	if (tempStringArray[i].matches("[0-9]*")&&tempStringArray[i].equals("")==false){
        		gradeItems.add(tempStringArray[i]);
        	}
        }

// Adapter
		shaftFitItemsShown = new ArrayList(shaftFitItems);
		// The shown lists are copies, so filtering them never changes the full lists.
		holeFitItemsShown = new ArrayList(holeFitItems);
		holeGradeItems = new ArrayList(gradeItems);
		shaftGradeItems = new ArrayList(gradeItems);
        int listItemHeight=(int) getResources().getDimension(R.dimen.heightRowListView);

        shaftFitAdapter = new ListRowAdapter(this, R.layout.list_view_cikis,shaftFitItemsShown,ratio,density,listItemHeight);
        shaftGradeAdapter = new ListRowAdapter(this, R.layout.list_view_cikis, shaftGradeItems,ratio,density,listItemHeight);
        holeFitAdapter = new ListRowAdapter(this, R.layout.list_view_giris, holeFitItemsShown,ratio,density,listItemHeight);
        holeGradeAdapter = new ListRowAdapter(this, R.layout.list_view_cikis,holeGradeItems,ratio,density,listItemHeight);

//Listen setzen
        shaftFitList = (ColorFadeListView) findViewById(R.id.liste3);
        shaftFitList.setAdapter(shaftFitAdapter);
        shaftGradeList = (ColorFadeListView) findViewById(R.id.liste4);
        shaftGradeList.setAdapter(shaftGradeAdapter);
        holeFitList = (ColorFadeListView) findViewById(R.id.liste1);
        holeFitList.setAdapter(holeFitAdapter);
        holeGradeList = (ColorFadeListView) findViewById(R.id.liste2);
        holeGradeList.setAdapter(holeGradeAdapter);

// Listener setzen
        shaftFitList.setOnItemClickListener(new AdapterView.OnItemClickListener(){

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

				String textItem=((TextView)view).getText().toString();

				// The clicked row's text is matched against row 0 from column 1. If no header
				// matches, the previous column is kept and the sign is re-read for it.
				for (int i = 1; i < shaftTable[0].length; i++) {
					if (textItem.equals(shaftTable[0][i])) {
						shaftFitColumn = i;
						break;
					}
				}

				// Abweichung Auswählen
				if (shaftTable[shaftTable.length-1][shaftFitColumn].equals("+") == true) {
					shaftDeviation = Deviation.plus;
				}
				else if (shaftTable[shaftTable.length-1][shaftFitColumn].equals("-") == true) {
					shaftDeviation = Deviation.minus;
				}
				else if (shaftTable[shaftTable.length-1][shaftFitColumn].equals("+-") == true) {
					shaftDeviation = Deviation.plus_minus;
				}
				else {
					shaftDeviation = Deviation.minus_plus;
				}

				// Recalculates only when all other selections and both rows are set and no
				// recalculation is running.
				if (IsoToleranzen.holeGradeColumn != 0 && IsoToleranzen.holeFitColumn != 0 && IsoToleranzen.shaftGradeColumn != 0 && shaftRow != 0  && gradeRow != 0 && isUpdating==false) {

					recalculate(); 
				}

			}
        });

        holeFitList.setOnItemClickListener(new AdapterView.OnItemClickListener(){

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

				String textItem=((TextView)view).getText().toString();

				// Same lookup on the hole table, setting holeFitColumn and holeDeviation.
				for (int i = 1; i < holeTable[0].length; i++) {
					if (textItem.equals(holeTable[0][i])) {
						holeFitColumn = i;
						break;
					}
				}

				// Abweichung Auswählen
				if (holeTable[holeTable.length-1][holeFitColumn].equals("+") == true) {
					holeDeviation = Deviation.plus;
				}
				else if (holeTable[holeTable.length-1][holeFitColumn].equals("-") == true) {
					holeDeviation = Deviation.minus;
				}
				else if (holeTable[holeTable.length-1][holeFitColumn].equals("+-") == true) {
					holeDeviation = Deviation.plus_minus;
				}
				else {
					holeDeviation = Deviation.minus_plus;
				}

				if (IsoToleranzen.holeGradeColumn != 0 && IsoToleranzen.shaftFitColumn != 0 && IsoToleranzen.shaftGradeColumn != 0 && shaftRow != 0  && gradeRow != 0 && isUpdating==false ) {

					recalculate();
				}

			}
        	
        })	;

        shaftGradeList.setOnItemClickListener(new AdapterView.OnItemClickListener(){

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

				String textItem=((TextView)view).getText().toString();

				// Grade columns are looked up in gradeTable's header row; grades carry no sign.
				for (int i = 1; i < gradeTable[0].length; i++) {
					if (textItem.equals(gradeTable[0][i])) {
						shaftGradeColumn = i;
						break;
					}
				}

				if (IsoToleranzen.holeGradeColumn != 0 && IsoToleranzen.shaftFitColumn != 0 && IsoToleranzen.holeFitColumn != 0 && shaftRow != 0  && gradeRow != 0 && isUpdating==false) {

					recalculate();
				}

			}
        	
        })	;

        holeGradeList.setOnItemClickListener(new AdapterView.OnItemClickListener(){

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

				String textItem=((TextView)view).getText().toString();

				for (int i = 1; i < gradeTable[0].length; i++) {
					if (textItem.equals(gradeTable[0][i])) {
						holeGradeColumn = i;
						break;
					}
				}

				if (IsoToleranzen.shaftGradeColumn != 0 && IsoToleranzen.shaftFitColumn != 0 && IsoToleranzen.holeFitColumn != 0 && shaftRow != 0  && gradeRow != 0 && isUpdating==false) {
					recalculate();
				}

			}
        	
        })	;		
		
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		double basicSizeDouble;
		NumberFormat df;
		int i;

		String text = basicSizeEdit.getText().toString();
		if (text.equals(".")) {
			return;
		}
		// Empty text counts as 0. A lone "." has already returned, since it cannot be parsed.
		basicSizeDouble = text.length() == 0 ? 0 : Double.valueOf(text).doubleValue();
		// Sizes above 0 and up to 3150 are accepted.
		if (basicSizeDouble > 0 && basicSizeDouble <= 3150) {
			df = new DecimalFormat("0.####");
			holeBasicLabel.setText(df.format(basicSizeDouble));
			shaftBasicLabel.setText(df.format(basicSizeDouble));

// Zeilen für Grad und Abmaße ausmachen
			basicSizeDouble = Double.parseDouble(text);

			// Each row's column 0 is the upper bound of a size range, and the first bound at or
			// above the size wins. For example, 25 with bounds 18 and 30 picks the 30 row.
			// gradeRow and shaftRow come from different tables, and holeTable uses shaftRow.
			for (i = 1; i < gradeTable.length; i++) {

				if (basicSizeDouble <= Double.parseDouble(gradeTable[i][0])) {
					gradeRow = i;
					break;
				}
			}

			for (i = 1; i < shaftTable.length; i++) {

				if (basicSizeDouble <= Double.parseDouble(shaftTable[i][0])) {
					shaftRow = i;
					break;
				}
			}

			// Stops before recalculating while selections are incomplete, a recalculation is
			// running, or the lists are not built yet.
			if (IsoToleranzen.holeGradeColumn == 0 || IsoToleranzen.holeFitColumn == 0 || IsoToleranzen.shaftGradeColumn == 0 || IsoToleranzen.shaftFitColumn == 0 || isUpdating || shaftFitList == null) {
				return;
			}
		}
		else {
			if (text.length() != 0 && Double.parseDouble(text) > 3150) {
				// Limit Info
				Toast.makeText(getApplicationContext(),
						getResources().getString(R.string.limit_bilgi), Toast.LENGTH_SHORT)
						.show();

				// Drops the last typed character. setText fires onTextChanged again with the
				// shorter text, and the cursor is put at the end.
				basicSizeEdit.setText(text.substring(0, text.length() - 1));
				basicSizeEdit.setSelection(text.length() - 1);
				return;
			}
			// Non-empty text at or below 0, such as "0", is left without a recalculation.
			if (text.length() != 0) {
				return;
			}

			// For an empty field the results are reset to "-", and recalculate then only redraws
			// the graph without a size.
			tolerance1Text.setText("-");
			tolerance2Text.setText("-");
			tolerance3Text.setText("-");
			tolerance4Text.setText("-");
			tolerance5Text.setText("-");
			tolerance6Text.setText("-");
			tolerance7Text.setText("-");
			tolerance8Text.setText("-");
			tolerance9Text.setText("-");
			maxClearanceLabel.setText("-");
			tolerance10Text.setText("-");
			inOutText.setText("-");
			fitTypeText.setText("");
		}

		recalculate();
		
	}

	@Override
	public void afterTextChanged(Editable s) {
	}

	/**
	 * Scales a view tree from a 720 by 1230 reference size. It scales only when both ratios differ
	 * from 1.
	 */
	public void scaleContents(View parentView) {
		float ratioWidth = parentView.getWidth() / 720f;
		float ratioHeight = parentView.getHeight() / 1230f;

		if (ratioHeight != 1.f && ratioWidth != 1.f) {
			scaleView(parentView, ratioWidth, ratioHeight);
		}
	}

	/**
	 * Puts the checked entry back at the same distance from the top it had before filtering.
	 * offsetIndex is how many rows the old checked entry sat below the first visible one. Example:
	 * first 3, checked 5, top -10, row height 40 and padding 0 give setSelectionFromTop(checked,
	 * 70).
	 */
	public void restoreListScroll(ColorFadeListView listView, int savedFirstVisible, int savedChecked, int savedTop) {
		int offsetIndex;
		int topOffset;
		int height;
		int rowHeight;
		int checkedPosition;

		// Elementhöhe abfragen.
		View listChild = listView.getChildAt(0);
		topOffset = listView.getPaddingTop();
		height = listView.getHeight();
		rowHeight=0;
		if (listChild!=null)
		{
			rowHeight=listChild.getHeight();
		}
		offsetIndex=savedChecked-savedFirstVisible;

		checkedPosition = listView.getCheckedItemPosition();
		// When the old checked entry was off screen or no child exists, the current checked entry
		// is scrolled to second from the top. listChild is tested for null first, so
		// height/rowHeight is evaluated only once a child is laid out.
		if (listChild==null || offsetIndex<0 || offsetIndex>height/rowHeight){

			listView.setSelection(checkedPosition - 1);
		}
		else {

			// Uses the current checked position, which after filtering may differ from the saved
			// one.
			listView.setSelectionFromTop(checkedPosition, offsetIndex*rowHeight + savedTop - topOffset);
		}
	}

}
