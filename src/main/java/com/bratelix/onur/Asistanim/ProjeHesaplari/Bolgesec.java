/*
 * Lets the user pick a value, either from a fixed popup list or by typing it, and hands it back by
 * writing the text into the static combinedValue view of IsilHesaplar before closing. It can also
 * open the BolgeHarita screen.
 */
package com.bratelix.onur.Asistanim.ProjeHesaplari;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.Toast;

import com.asistan.AsistanPro.R;

import com.obtatro.projehesaplari.BolgeHarita;

public class Bolgesec extends androidx.appcompat.app.AppCompatActivity {

	public EditText manualEntry;

	@Override
	public void onBackPressed() {
		Bolgesec.this.finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bolgesec);

		manualEntry=findViewById(R.id.editText2);

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		Runtime.getRuntime().gc();

	}

	public void Geri_bolge(View v) {
		Bolgesec.this.finish();
	}


	public void harita(View v) {
		startActivity(new Intent(Bolgesec.this, BolgeHarita.class));
	}


	public void sec_kullan(View v) {

		// Choosing any of the five listed values copies its title unchanged and finishes at once,
		// so the caller already holds the value when it resumes.
		PopupMenu popup = new PopupMenu(Bolgesec.this, v);
		popup.getMenu().add("7");
		popup.getMenu().add("15");
		popup.getMenu().add("20");
		popup.getMenu().add("25");
		popup.getMenu().add("30");
		popup.show();
		popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
			@Override
			public boolean onMenuItemClick(MenuItem item) {
				IsilHesaplar.combinedValue.setText(item.getTitle().toString());
				Bolgesec.this.finish();
				return true;
			}
		});

	}


	public void sonuc_kullan_manuel(View v) {
		// Any non-empty text is accepted as-is, without parsing it as a number; empty input keeps
		// the screen open and shows the deger_bos message instead.
		if (manualEntry.getText().toString().length() > 0) {


			IsilHesaplar.combinedValue.setText(manualEntry.getText().toString());
			Bolgesec.this.finish();
		} else {
			Toast toast = Toast.makeText(Bolgesec.this, R.string.deger_bos, Toast.LENGTH_SHORT);
			toast.show();


		}
	}

}
