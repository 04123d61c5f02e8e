/*
 * Screen that shows the activity_mlist layout and offers Geri, a click handler that acts like
 * pressing back.
 */
package com.bratelix.onur.Asistanim.AI;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.asistan.AsistanPro.R;

public class MList extends AppCompatActivity {

    @Override
protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mlist);
	}

    public void Geri(View view) {
        onBackPressed();
    }
}
