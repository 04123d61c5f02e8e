/*
 * Shows a thank-you screen and closes it by itself three seconds later through a delayed Handler
 * callback.
 */
package com.bratelix.onur.Asistanim;

import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.asistan.AsistanPro.R;

public class Thankyou extends AppCompatActivity
{
	
	@Override
    public void onCreate(Bundle b) 
    {
        super.onCreate(b);
        setContentView(R.layout.activity_thankyou);
        new Handler().postDelayed(new Runnable() 
			{ 
			public void run() 
			{ 
            Thankyou.this.finish(); 
				}
        }, 3000L);
    }
	
}
