/*
 * Detail screen for one geometric tolerance. onCreate inflates geometrik_eleman and copies a
 * title, a symbol and three text-and-image pairs from public static fields into its views. The
 * caller sets those fields before starting this activity; nothing comes through the Intent.
 */
package com.bratelix.onur.Asistanim.Toleranslar;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.asistan.AsistanPro.R;

public class Geometrik_eleman extends androidx.appcompat.app.AppCompatActivity {

	/**
	 * Shared by all instances and kept after this activity ends, so each launch shows the most
	 * recently assigned values.
	 */
	public static String title;
	public static Drawable symbol;
	public static String definition;
	public static Drawable definitionImage;
	public static String explanation;
	public static Drawable explanationImage;
	public static Drawable checkImage;
	public static String checkText;
	


	public void Geri_geo(View v) {
		finish();
	}

	@Override
	public void onBackPressed() {
		finish();

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.geometrik_eleman);
		TextView title_Tv = (TextView) findViewById(R.id.tv_isim);
		ImageView symbol_Iv = (ImageView) findViewById(R.id.isaret);
		TextView definition_Tv = (TextView) findViewById(R.id.tanim_tv);
		ImageView definition_Iv = (ImageView) findViewById(R.id.tanim_iv);
		TextView explanation_Tv = (TextView) findViewById(R.id.aciklama_tv);
		ImageView explanation_Iv = (ImageView) findViewById(R.id.aciklama_iv);
		TextView checkText_Tv = (TextView) findViewById(R.id.kontrol_tv);
		ImageView check_Iv = (ImageView) findViewById(R.id.kontrol_iv);

		// The values are read once here, so changing the fields later does not update a screen
		// that has already been created.
		title_Tv.setText(title);
		symbol_Iv.setImageDrawable(symbol);
		definition_Tv.setText(definition);
		definition_Iv.setImageDrawable(definitionImage);
		explanation_Tv.setText(explanation);
		explanation_Iv.setImageDrawable(explanationImage);
		checkText_Tv.setText(checkText);
		check_Iv.setImageDrawable(checkImage);

	}
	@Override
	public void onDestroy() {

		super.onDestroy();

		Runtime.getRuntime().gc();
		}

}
