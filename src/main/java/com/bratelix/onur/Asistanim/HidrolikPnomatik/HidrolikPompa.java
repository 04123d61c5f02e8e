/*
 * Solves for either displacement or oil flow from values typed into text fields, and also gives a
 * total efficiency and a motor power figure. The user first picks a mode with one of two buttons.
 * The matching setup method clears and enables the inputs, greys out the field being solved for,
 * and binds the calculate button to that mode's calculation. Two flags record the last chosen
 * mode, and the PDF export reads them to pick its labels and the inputs it lists. Results exist
 * only in the result text views, and the export treats an empty main result as "not yet
 * calculated".
 */
package com.bratelix.onur.Asistanim.HidrolikPnomatik;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.asistan.AsistanPro.R;
import com.obtatro.hidrolikpnomatik.Pdf_yarat;
import com.obtatro.birimcevirici.BirimCevirici;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class HidrolikPompa extends AppCompatActivity {

	Context context = this;

	private EditText pressureInput,displacementInput,speedInput,volEffInput,mecEffInput,oilFlowInput;

	private TextView resultValue,totalEffView,motorPowerView,resultUnitView;

	private AlertDialog alertDialog;

	/**
	 * Mode flags. Both start at 0, and after either mode button is pressed exactly one of them is
	 * 1. ResetFields leaves them unchanged, and pdf_yarat_hidrolik reads them to choose the export
	 * layout.
	 */
	private int oilFlowMode = 0,displacementMode = 0;
  
  /**
   * Prepares the form to solve for displacement. It shows the input panel, highlights its own
   * button and dims the other, then clears and enables every input except displacement.
   * Displacement is set to "n/a" and disabled because it is the output. The calculate listener is
   * replaced on each call, so the button always runs the calculation of the last chosen mode.
   */
  private void setupDisplacementMode() {
    findViewById(R.id.scrollView).setVisibility(View.VISIBLE);

    TextView displacementButton = (Button) findViewById(R.id.btnDisplacement);

    ((Button) findViewById(R.id.btnOilFlow)).setTextColor(Color.rgb(37, 82, 139));
    displacementButton.setTextColor(Color.rgb(45, 200, 221));

    oilFlowInput.setText("");
    oilFlowInput.setBackgroundResource(R.drawable.edittext);
    oilFlowInput.setEnabled(true);
    pressureInput.setText("");
    pressureInput.setBackgroundResource(R.drawable.edittext);
    pressureInput.setEnabled(true);

    displacementInput.setText("n/a");
    displacementInput.setBackgroundResource(R.drawable.edittextgrey);
    displacementInput.setEnabled(false);
    speedInput.setText("");
    speedInput.setBackgroundResource(R.drawable.edittext);
    speedInput.setEnabled(true);
    volEffInput.setText("");
    volEffInput.setBackgroundResource(R.drawable.edittext);
    volEffInput.setEnabled(true);
    mecEffInput.setText("");
    mecEffInput.setBackgroundResource(R.drawable.edittext);
    mecEffInput.setEnabled(true);

    ((TextView) findViewById(R.id.txtResultTitle)).setText(getString(R.string.yer_degistirme));
    resultValue.setText("");
    resultUnitView.setText(getString(R.string.cm3_devir));

    findViewById(R.id.btnCalculate).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(final View v) {
        calculateDisplacement();
      }
    });
  }

  /**
   * Mirror of setupDisplacementMode with the roles swapped: oil flow becomes the disabled "n/a"
   * output and displacement becomes an input.
   */
  private void setupOilFlowMode() {
    findViewById(R.id.scrollView).setVisibility(View.VISIBLE);

    TextView displacementButton = (Button) findViewById(R.id.btnDisplacement);

    ((Button) findViewById(R.id.btnOilFlow)).setTextColor(Color.rgb(45, 200, 221));
    displacementButton.setTextColor(Color.rgb(37, 82, 139));

    oilFlowInput.setText("n/a");
    oilFlowInput.setBackgroundResource(R.drawable.edittextgrey);
    oilFlowInput.setEnabled(false);
    pressureInput.setText("");
    pressureInput.setBackgroundResource(R.drawable.edittext);
    pressureInput.setEnabled(true);

    displacementInput.setText("");
    displacementInput.setBackgroundResource(R.drawable.edittext);
    displacementInput.setEnabled(true);
    speedInput.setText("");
    speedInput.setBackgroundResource(R.drawable.edittext);
    speedInput.setEnabled(true);
    volEffInput.setText("");
    volEffInput.setBackgroundResource(R.drawable.edittext);
    volEffInput.setEnabled(true);
    mecEffInput.setText("");
    mecEffInput.setBackgroundResource(R.drawable.edittext);
    mecEffInput.setEnabled(true);

    ((TextView) findViewById(R.id.txtResultTitle)).setText(getString(R.string.yag_d));
    resultValue.setText("");
    resultUnitView.setText(getString(R.string.l_dak));

    findViewById(R.id.btnCalculate).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(final View v) {
        calculateOilFlow();
      }
    });
  }

	/**
	 * Reads oil flow, pressure, speed and both efficiencies, treating an empty field or a lone "."
	 * as 0. If any value is 0 or negative, a warning dialog appears and the previous results stay
	 * on screen.
	 */
	private void calculateDisplacement() {
		String veri_uyari = getString(R.string.veri_uyari);


		final String oilFlow = oilFlowInput.getText().toString(), pressure = pressureInput.getText().toString(), speed = speedInput
				.getText().toString(), volEff = volEffInput.getText().toString(), mecEff = mecEffInput.getText().toString();

		final double oilFlowValue = !oilFlow.equals("") & !oilFlow.equals (".") ? Double.valueOf(oilFlow) : 0, pressureValue = !pressure.equals("")
				& !pressure.equals (".") ? Double.valueOf(pressure) : 0, speedValue = !speed.equals("") & !speed.equals (".") ? Double.valueOf(speed)
				: 0, volEffValue = !volEff.equals("") & !volEff.equals (".") ? Double.valueOf(volEff) : 0, mecEffValue = !mecEff.equals("")
				& !mecEff.equals (".") ? Double.valueOf(mecEff) : 0;

		if (oilFlowValue <= 0 || pressureValue <= 0 || speedValue <= 0 || volEffValue <= 0 || mecEffValue <= 0) {
      showAlert(getString(R.string.uyari), veri_uyari);
		} else {

			// Total efficiency stays on the percent scale: 90 and 95 give 90*95/100 = 85.5.
			final double totalEff = mecEffValue * volEffValue / 100;

			// Volumetric efficiency is turned into a fraction before the speed is divided out.
			// Example: flow 30, efficiency 95 and speed 1500 give 30/0.95/1500*1000 ≈ 21.05, shown
			// as 21.1.
			final double displacement = (oilFlowValue / (volEffValue / 100) / speedValue) * 1000;

			// Because totalEff is a percent, the divisor 10*totalEff carries that scale. Example:
			// pressure 200, flow 30 and total efficiency 85.5 give 200*30*1.67/855 ≈ 11.72, shown
			// as 12.0.
			final double elMotorHP = (pressureValue * oilFlowValue * 1.67) / (10 * totalEff);

			resultValue.setText(Double.toString(roundHalfEven(displacement, 1)));

			totalEffView.setText(Double.toString(roundHalfEven(totalEff, 1)));
			motorPowerView.setText(Double.toString(roundHalfEven(elMotorHP, 0)));

		}

		// Runs after both branches, so the keyboard is dismissed whether or not the input was
		// accepted.
		hideKeyboard(oilFlowInput);
	}

	/**
	 * Applies the same parsing and rejection of non-positive values as calculateDisplacement, over
	 * pressure, displacement, speed and the two efficiencies.
	 */
	private void calculateOilFlow() {
		String veri_uyari = getString(R.string.veri_uyari);

	
		final String pressure = pressureInput.getText().toString(), displacement = displacementInput.getText().toString(), speed = speedInput
				.getText().toString(), volEff = volEffInput.getText().toString(), mecEff = mecEffInput.getText().toString();

		final double pressureValue = !pressure.equals("") & !pressure.equals (".") ? Double.valueOf(pressure) : 0, displacementValue = !displacement
				.equals("")
				& !displacement.equals (".") ? Double.valueOf(displacement) : 0, speedValue = !speed.equals("") & !speed
				.equals (".") ? Double.valueOf(speed) : 0, volEffValue = !volEff.equals("") & !volEff.equals (".") ? Double.valueOf(volEff)
				: 0, mecEffValue = !mecEff.equals("") & !mecEff.equals (".") ? Double.valueOf(mecEff) : 0;

		if (pressureValue <= 0 || displacementValue <= 0 || speedValue <= 0 || volEffValue <= 0 || mecEffValue <= 0) {
      showAlert(getString(R.string.uyari), veri_uyari);
		} else {
			final double totalEff = mecEffValue * volEffValue / 100;

			// The divisor 100000 combines the percent-to-fraction division by 100 with a division
			// by 1000, which exactly inverts the displacement formula. Example: displacement 20,
			// speed 1500 and efficiency 95 give 20*1500*95/100000 = 28.5.
			final double oilFlow = displacementValue * speedValue * volEffValue / 100000;

			// Uses the same power formula, fed with the computed flow. Pressure 200, flow 28.5 and
			// total efficiency 85.5 give 9519/855 ≈ 11.13, shown as 11.0.
			final double elMotorHP = (pressureValue * oilFlow * 1.67) / (10 * totalEff);

			resultValue.setText(Double.toString(roundHalfEven(oilFlow, 1)));

			totalEffView.setText(Double.toString(roundHalfEven(totalEff, 1)));
			motorPowerView.setText(Double.toString(roundHalfEven(elMotorHP, 0)));

		}

		hideKeyboard(pressureInput);
	}

	/**
	 * new BigDecimal(d) takes the exact binary value of d, so HALF_EVEN only settles ties that are
	 * exactly representable: 2.5 at 0 places gives 2.0. The callers print the double, so 0 places
	 * still shows a trailing ".0".
	 */
	public static double roundHalfEven(final double d, final int places) {
		return new BigDecimal(d).setScale(places, RoundingMode.HALF_EVEN).doubleValue();
	}

	public void hideKeyboard(final EditText value) {
		final InputMethodManager mgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		mgr.hideSoftInputFromWindow(value.getWindowToken(), 0);
	}

	/**
	 * Each call replaces alertDialog, and the OK handler cancels whatever dialog the field holds
	 * at that moment.
	 */
	public void showAlert(final String title, final String message) {
		alertDialog = new AlertDialog.Builder(context).setTitle(title).setMessage(message).setPositiveButton("OK", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(final DialogInterface dialog, final int which) {
				alertDialog.cancel();
			}
		}).create();
		alertDialog.show();
	}

	/**
	 * Hides the input panel, shows the info text and returns both mode buttons to the unselected
	 * colour. Inputs, results and mode flags are left as they are, so an export after a reset
	 * still uses the last results.
	 */
	public void ResetFields(final View view) {
		findViewById(R.id.scrollView).setVisibility(View.GONE);
		findViewById(R.id.txtInfo).setVisibility(View.VISIBLE);

		TextView displacementButton = (Button) findViewById(R.id.btnDisplacement);

		((Button) findViewById(R.id.btnOilFlow)).setTextColor(Color.rgb(37, 82, 139));
		displacementButton.setTextColor(Color.rgb(37, 82, 139));
	}

	public void birimcevirici(final View v) {
		startActivity(new Intent(this, BirimCevirici.class));
	}

	@Override
	public void onBackPressed() {
		finish();
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hidrolik_pompa);

		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

		pressureInput = findViewById(R.id.txtPressure);
		displacementInput = findViewById(R.id.txtDisplacement);
		speedInput = findViewById(R.id.txtSpeed);
		volEffInput = findViewById(R.id.txtVolEff);
		mecEffInput = findViewById(R.id.txtMecEff);

		resultValue = findViewById(R.id.txtResultValue);
		totalEffView = findViewById(R.id.txtTotEff);
		motorPowerView = findViewById(R.id.txtElMotorPower);

		oilFlowInput = findViewById(R.id.txtyag);
		resultUnitView = findViewById(R.id.txtResultUnit);

		// The input panel stays hidden until a mode button calls a setup method, which is also
		// where the calculate button gets its listener.
		findViewById(R.id.scrollView).setVisibility(View.GONE);

		findViewById(R.id.btnDisplacement).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {	
				setupDisplacementMode();
        // The setup method clears only the main result, so the two secondary results are cleared
        // here.
        motorPowerView.setText("");
        totalEffView.setText("");
				// Set after setup runs; these flags decide which block pdf_yarat_hidrolik fills
				// in.
				displacementMode = 1;
				oilFlowMode = 0;
				
			}
		});

		findViewById(R.id.btnOilFlow).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
        setupOilFlowMode();
        motorPowerView.setText("");
        totalEffView.setText("");
        displacementMode = 0;
        oilFlowMode = 1;
			
			}
		});

		findViewById(R.id.btnBack).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View view) {
				finish();
			}
		});
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Requests a garbage collection; the runtime may ignore it.
		Runtime.getRuntime().gc();
	}


	/**
	 * Exports the current inputs and results by assigning static fields of Pdf_yarat and then
	 * starting that activity, so every assignment comes before startActivity. An empty main result
	 * means nothing has been calculated yet, and only a toast is shown.
	 */
	public void pdf_yarat_hidrolik (View v) {

		if (!resultValue.getText().toString().equals("") ) {

			Pdf_yarat.filePath = getString(R.string.hidpno_sonucyol);
			Pdf_yarat.folderPath =  Environment.getExternalStorageDirectory()
					.toString() + "/" + getString(R.string.hidpno_sonucyol);
			// Static fields keep their values across screens, so the header and secondary result
			// slots are blanked instead of carrying over from an earlier export.
			Pdf_yarat.resultHeader1="";Pdf_yarat.resultHeader2="";Pdf_yarat.resultHeader3="";
			Pdf_yarat.resultsRowY = 530; Pdf_yarat.unitColumnX = 500;


			if (oilFlowMode == 1) {
				Pdf_yarat.FileName = getString(R.string.hpo_oi);
				Pdf_yarat.title = getString(R.string.hpo_b);
				Pdf_yarat.paramNames = getString(R.string.hpo_params);
				// Values are joined with blank lines in this mode's input order: pressure,
				// displacement, speed, then the two efficiencies.
				Pdf_yarat.paramValues = pressureInput.getText().toString() + "\n\n" + displacementInput.getText().toString() + "\n\n" + speedInput.getText().toString()
						+ "\n\n" + volEffInput.getText().toString() + "\n\n" + mecEffInput.getText().toString();
				Pdf_yarat.paramUnits = getString(R.string.hpo_birim);
				Pdf_yarat.resultNames = getString(R.string.hpo_sp);
				Pdf_yarat.resultUnits = getString(R.string.hpo_sb);
				// Results are listed as main result, motor power, then total efficiency.
				Pdf_yarat.resultValue1 = resultValue.getText().toString() + "\n\n" + motorPowerView.getText().toString() + "\n\n" + totalEffView.getText().toString();
				Pdf_yarat.resultValue2="";Pdf_yarat.resultValue3="";
			}
			// These are separate ifs, but the mode handlers never leave both flags at 1, so at
			// most one block runs.
			if (displacementMode == 1) {
				Pdf_yarat.FileName = getString(R.string.hpo_oi_yd);
				Pdf_yarat.title = getString(R.string.hpo_b_yd);
				Pdf_yarat.paramNames = getString(R.string.hpo_params_yd);
				// This mode lists oil flow first, since oil flow is an input here and displacement
				// is the output.
				Pdf_yarat.paramValues = oilFlowInput.getText().toString() + "\n\n" + pressureInput.getText().toString() + "\n\n" + speedInput.getText().toString()
						+ "\n\n" + volEffInput.getText().toString() + "\n\n" + mecEffInput.getText().toString();
				Pdf_yarat.paramUnits = getString(R.string.hpo_birim_yd);
				Pdf_yarat.resultNames = getString(R.string.hpo_sp_yd);
				Pdf_yarat.resultUnits = getString(R.string.hpo_sb_yd);
				Pdf_yarat.resultValue1 = resultValue.getText().toString() + "\n\n" + motorPowerView.getText().toString() + "\n\n" + totalEffView.getText().toString();
				Pdf_yarat.resultValue2="";Pdf_yarat.resultValue3="";
			}

			startActivity(new Intent(this, Pdf_yarat.class));
		} else Toast.makeText(this, getString(R.string.once_hesap), Toast.LENGTH_LONG).show();
	}
}
