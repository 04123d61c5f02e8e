/*
 * Runs two chained calculations: a temperature rise from a pressure drop, then a cooling power
 * from an oil volume and a temperature rise. Each has its own calculate button. The cooling step
 * will not run until the temperature result view holds a value, and the PDF export needs both
 * results. Values reach the PDF screen through static fields of Pdf_yarat, which are all set
 * before that activity starts.
 */
package com.bratelix.onur.Asistanim.HidrolikPnomatik;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.asistan.AsistanPro.R;
import com.obtatro.hidrolikpnomatik.Pdf_yarat;
import com.obtatro.birimcevirici.BirimCevirici;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class HidrolikSicaklik extends AppCompatActivity {

	Context context = this;

	private EditText pressureDropInput,oilVolumeInput,tempIncreaseInput;

	private TextView resultTempView,coolingPowerView;

	private AlertDialog alertDialog;

	/**
	 * Binds both calculate buttons and the back button. Focus starts in the pressure drop field
	 * while the soft keyboard is kept hidden.
	 */
	@SuppressLint("NewApi")
	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hidrolik_sicaklik);

		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

		pressureDropInput = findViewById(R.id.txtbasinckaybi);
		pressureDropInput.requestFocus();
		resultTempView = findViewById(R.id.txtResultTemp);

		oilVolumeInput = findViewById(R.id.txtOilVolume);
		tempIncreaseInput = findViewById(R.id.txtTempIncrease);
		coolingPowerView = findViewById(R.id.txtCooling);

		((Button) findViewById(R.id.btnCalculate1)).setOnClickListener(new View.OnClickListener() {
			public void onClick(final View v) {
				calculateTempIncrease();
			}
		});

		((Button) findViewById(R.id.btnCalculate2)).setOnClickListener(new View.OnClickListener() {
			public void onClick(final View v) {
				calculateCoolingPower();
			}
		});

		((ImageView) findViewById(R.id.btnBack)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View view) {
				finish();
			}
		});
	}


	private void calculateTempIncrease() {
		String veri_uyari = getString(R.string.veri_uyari);
		
		final String pressureDrop = pressureDropInput.getText().toString() ;
				

		// An empty field or a lone "." counts as 0.
		final double pressureDropValue = !pressureDrop.equals("") & !pressureDrop.equals (".") ? Double.valueOf(pressureDrop) : 0;
			
				

		// The negated test rejects 0, negatives and also NaN.
		if (!(pressureDropValue > 0)) {
      showAlert(getString(R.string.uyari), veri_uyari);
		} else {

			// Example: a drop of 50 gives 50/18.9 ≈ 2.6455, shown as 2.65.
			final double tempIncreaseValue = pressureDropValue / 18.900000000000002;

			resultTempView.setText(Double.toString(roundHalfEven(tempIncreaseValue, 2, 0)));

		}

		hideKeyboard(pressureDropInput);
	}

	private void calculateCoolingPower() {
		// Requires a temperature result first; otherwise only a toast is shown. The formula below
		// uses the temperature rise typed into its own field, not that result.
		if (!resultTempView.getText().toString().equals("")) {
			String veri_uyari = getString(R.string.veri_uyari);
			final String oilVolume = oilVolumeInput.getText().toString(), tempIncrease = tempIncreaseInput.getText().toString();

			final double oilVolumeValue = !oilVolume.equals("") & !oilVolume.equals (".") ? Double.valueOf(oilVolume) : 0, tempIncreaseValue = !tempIncrease
					.equals("")
					& !tempIncrease.equals (".") ? Double.valueOf(tempIncrease) : 0;

			if (oilVolumeValue <= 0 || tempIncreaseValue <= 0) {
        showAlert(getString(R.string.uyari), veri_uyari);
			} else {
				// Example: volume 100 and rise 10 give 2.1*90*10/1800 = 1.05. This prints as 1.1
				// because the double nearest 1.05 lies just above it.
				final double coolingPowerValue = 2.1 * (oilVolumeValue * 0.9) * tempIncreaseValue / 1800;
				coolingPowerView.setText(Double.toString(roundHalfEven(coolingPowerValue, 1, 0)));
			}
			hideKeyboard(oilVolumeInput);
		} else
			Toast.makeText(this, getString(R.string.once_hesap2), Toast.LENGTH_LONG).show();
	}

	/**
	 * Rounds HALF_EVEN on the exact binary value of d, as in the pump screen.
	 */
	public static double roundHalfEven(final double d, final int places, final int mode) {
		return new BigDecimal(d).setScale(places, RoundingMode.HALF_EVEN).doubleValue();
	}

	public void hideKeyboard(final EditText value) {
		final InputMethodManager mgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		mgr.hideSoftInputFromWindow(value.getWindowToken(), 0);
	}

	/**
	 * Each call replaces alertDialog, and the OK handler cancels the dialog the field holds when
	 * pressed.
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
	 * Clears all three inputs and both results. Emptying the temperature result makes
	 * calculateCoolingPower show its toast again until a new temperature calculation runs.
	 */
	public void ResetFields(final View view) {

		((EditText) findViewById(R.id.txtbasinckaybi)).setText("");

		oilVolumeInput.setText("");
		tempIncreaseInput.setText("");

		((TextView) findViewById(R.id.txtResultTemp)).setText("");

		coolingPowerView.setText("");
	}

	public void birimcevirici(final View v) {
		startActivity(new Intent(this, BirimCevirici.class));
	}

	@Override
	public void onBackPressed() {
		finish();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		Runtime.getRuntime().gc();
	}

	public void pdf_yarat_hidrolik (View v) {

		// Export needs both results; otherwise a toast asks for both calculations.
		if (!resultTempView.getText().toString().equals("") && !coolingPowerView.getText().toString().equals("")  ) {

			Pdf_yarat.filePath = getString(R.string.hidpno_sonucyol);
			Pdf_yarat.folderPath =  Environment.getExternalStorageDirectory()
					.toString() + "/" + getString(R.string.hidpno_sonucyol);
			Pdf_yarat.FileName = getString(R.string.hs_oi);
			Pdf_yarat.title = getString(R.string.hs_b);
			Pdf_yarat.paramNames = getString(R.string.hs_params);
			Pdf_yarat.resultNames = getString(R.string.hs_sp);
			// Units are fixed strings here rather than resources, matched line by line to the
			// three inputs and, below, the two results.
			Pdf_yarat.paramUnits = "bar\n\nL\n\n°C";
			Pdf_yarat.resultHeader1="";Pdf_yarat.resultHeader2="";Pdf_yarat.resultHeader3="";
			Pdf_yarat.resultUnits = "°C\n\nkW";
			// Input values follow the unit order: pressure drop, oil volume, temperature rise.
			Pdf_yarat.paramValues = pressureDropInput.getText().toString() + "\n\n" + oilVolumeInput.getText().toString() + "\n\n" + tempIncreaseInput.getText().toString();
			Pdf_yarat.resultValue1 = resultTempView.getText().toString() + "\n\n" + coolingPowerView.getText().toString();
			Pdf_yarat.resultValue2="";Pdf_yarat.resultValue3="";
			Pdf_yarat.resultsRowY = 430; Pdf_yarat.unitColumnX = 500;
			startActivity(new Intent(this, Pdf_yarat.class));
		} else Toast.makeText(this, R.string.iki_hesap, Toast.LENGTH_LONG).show();
	}




}
