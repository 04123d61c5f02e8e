/*
 * Checks a pipe run from four typed numbers: hz, kutle, rho and Do. Each field has its own watcher
 * that calls hesapla only when the edited field and the other three are non-empty and none is a
 * lone '.', so parsing starts only once every input holds a number. hesapla derives P1 and dp,
 * shows both with three decimals, and sets an indicator image and messages by comparing dp with
 * 25. The messages N and b are read in onCreate before any watcher can call hesapla.
 */
package com.bratelix.onur.Asistanim.ProjeHesaplari;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.asistan.AsistanPro.R;
import com.obtatro.birimcevirici.BirimCevirici;
import com.obtatro.projehesaplari.Klavuz;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public class hat2_p_buyuk50 extends androidx.appcompat.app.AppCompatActivity{

	final Context C = this;

	EditText hz1, kutled, zate, drzl;
	TextView s2,s1, hizuyari_tv, capbuyut;
    public String N, b;

    /**
     * On API 24 and above the overload with a mode flag is used, because the single-argument form
     * is deprecated there; older devices only have the single-argument form.
     */
    public static Spanned toSpanned(String p) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(p, Html.FROM_HTML_MODE_LEGACY);
        } else {
            return Html.fromHtml(p);
        }
    }

	public void onBackPressed() {
		finish();
	}

	/**
	 * Checks the id, so it finishes the activity only when the click came from the back button.
	 */
	private void onBackClicked(View v) {
		if (v.getId() == R.id.bck) {
			finish();
		}
	}
	
	public void birimcevirici (View v) {
		Intent intent=new Intent(hat2_p_buyuk50.this,BirimCevirici.class);
		startActivity(intent);
	}
	
	private void hesapla() {
		ImageView uyg = findViewById(R.id.uyg);
		// Called only from the watchers, which make sure all four fields hold more than '.' before
		// parsing.
		double hz=Double.parseDouble(hz1.getText().toString());
		double kutle=Double.parseDouble(kutled.getText().toString());
		double rho=Double.parseDouble(zate.getText().toString());
		double Do=Double.parseDouble(drzl.getText().toString());

		// Example: hz = 100, rho = 1, kutle = 10 and Do = 10 give a subtracted term of about 29.16
		// · 66.07 / 66069 ≈ 0.029, so P1 ≈ 99.99985 and dp ≈ 0.354. If the term exceeds hz², the
		// root is NaN. Do = 0 also leads to NaN, because the term becomes infinite.
		double P1=Math.sqrt(Math.pow(hz,2)-29.16*rho*(Math.pow(kutle,1.82)/Math.pow(Do,4.82)));
		// Equals 353.677 * kutle / (Do² * P1). A kutle of 0 gives P1 = hz and dp = 0. A P1 of 0
		// gives an infinite dp.
		double dp=353.677*kutle/(Do*Do*P1);
	
		// The checks are not exclusive and run in order, so a later match overrides an earlier
		// one; dp = 0, for example, passes this test first and then gets the dp == 0 output.
		if(dp<=25) {
			uyg.setImageResource(R.drawable.uygun);
			capbuyut.setText("");
		}
		if (dp<0){
			uyg.setImageResource(R.drawable.transparant);
			capbuyut.setText(N);
			hizuyari_tv.setText("");
		}
		// Unlike the dp <= 25 branch, this one sets the warning text, so a zero result shows the
		// same warning as dp > 25.
		if (dp==0){
			uyg.setImageResource(R.drawable.transparant);
			hizuyari_tv.setText(getString(R.string.must_be25));
			capbuyut.setText("");
		}
		if (dp>25){
			uyg.setImageResource(R.drawable.uygun_degildir);
			capbuyut.setText("");
			hizuyari_tv.setText(getString(R.string.must_be25));
		}
		// NaN fails every comparison above, so only this branch changes the display, and it clears
		// both results instead of showing NaN.
		if (Double.isNaN(dp))
		{
			uyg.setImageResource(R.drawable.transparant);
			capbuyut.setText(b);
			hizuyari_tv.setText("");
			s1.setText("");
			s2.setText("");
		} else {

			// Reached for every dp that is not NaN, including an infinite one when P1 is 0, which
			// also takes the dp > 25 branch.
			NumberFormat myFormatter = new DecimalFormat("0.000");
			this.s1.setText(myFormatter.format(dp));
			this.s2.setText(myFormatter.format(P1));
		}
	}

	/**
	 * Opens the guide screen and passes two string resources under KEY and KEY2.
	 */
	public void dgaz_tablo(View v) {
		Intent intent=new Intent(hat2_p_buyuk50.this,Klavuz.class);
		intent.putExtra("KEY", getString(R.string.dgazbc_html));
		intent.putExtra("KEY2", getString(R.string.celikboru_tablo));
		startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hat2_p_buyuk50);

		// Loaded before the watchers are attached, since hesapla displays them.
		N=getString(R.string.negatifd);
		b=getString(R.string.buyukcapsec);
		TextView renkli_text= findViewById(R.id.pr1);
		// The label contains HTML markup with an entity and a subscript, so it is converted
		// through toSpanned.
		renkli_text.setText(toSpanned("&#916;P<sub>R</sub>(mbar):" ));

		hz1= findViewById(R.id.p1);
		kutled= findViewById(R.id.q1);
		zate= findViewById(R.id.L1);
		drzl= findViewById(R.id.D1);

		hizuyari_tv= findViewById(R.id.hizuyari_tv);
		s1= findViewById(R.id.s1);
		s2= findViewById(R.id.s2);
		capbuyut= findViewById(R.id.capbuyut);
		ImageButton bck = findViewById(R.id.bck);

		hz1.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// The edited field is checked through s and the other three by length, while all
				// four are checked for a lone '.'; the three watchers below follow the same
				// pattern.
				if (s.length() != 0
						&& !hz1.getText().toString().equals(".")
						&& !drzl.getText().toString().equals(".")
						&& !zate.getText().toString().equals(".")
						&& !kutled.getText().toString().equals(".")
						&& drzl.getText().toString().length() > 0
						&& zate.getText().toString().length() > 0
						&& kutled.getText().toString().length() > 0) {

					hesapla();
				}

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		kutled.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (s.length() != 0
						&& !hz1.getText().toString().equals(".")
						&& !drzl.getText().toString().equals(".")
						&& !zate.getText().toString().equals(".")
						&& !kutled.getText().toString().equals(".")
						&& drzl.getText().toString().length() > 0
						&& zate.getText().toString().length() > 0
						&& hz1.getText().toString().length() > 0) {

					hesapla();
				}

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		zate.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (s.length() != 0
						&& !hz1.getText().toString().equals(".")
						&& !drzl.getText().toString().equals(".")
						&& !zate.getText().toString().equals(".")
						&& !kutled.getText().toString().equals(".")
						&& drzl.getText().toString().length() > 0
						&& hz1.getText().toString().length() > 0
						&& kutled.getText().toString().length() > 0) {

					hesapla();
				}

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		drzl.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (s.length() != 0
						&& !hz1.getText().toString().equals(".")
						&& !drzl.getText().toString().equals(".")
						&& !zate.getText().toString().equals(".")
						&& !kutled.getText().toString().equals(".")
						&& hz1.getText().toString().length() > 0
						&& zate.getText().toString().length() > 0
						&& kutled.getText().toString().length() > 0) {

					hesapla();
				}

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		bck.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackClicked(v);
			}
		});
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Asks the runtime for a garbage collection after teardown; the runtime may ignore the
		// request.
		Runtime.getRuntime().gc();
	}
}
