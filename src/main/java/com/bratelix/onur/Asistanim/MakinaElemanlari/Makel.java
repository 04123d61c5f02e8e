/*
 * Works as a menu screen of topics. Each button handler starts htmlviewer with two string extras:
 * "KEY" holds an HTML string resource and "KEY2" a paired string resource, fixed per handler.
 * tablolar does the same through a popup menu, matching the tapped item's text back to string
 * resources. onCreate reads a string resource as a 0/1 flag that shows or hides one layout
 * section. The back view and the back key both finish the activity, and makelhesaplar opens
 * MakelHesaplar.
 */
package com.bratelix.onur.Asistanim.MakinaElemanlari;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.PopupMenu;
import android.widget.PopupMenu.OnMenuItemClickListener;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.asistan.AsistanPro.R;
import com.bratelix.onur.Asistanim.htmlviewer;

public class Makel extends AppCompatActivity implements OnClickListener {

    /**
     * Holds the flag text read in onCreate. Only the exact values "1" and "0" change anything.
     */
    public String N;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_makel);
		
		View mContentView = findViewById(R.id.back);


        RelativeLayout gone = (RelativeLayout) findViewById(R.id.relativeLayout231);

        // Registers this activity as the click listener, but onClick only reacts to the back
        // view's id.
        mContentView.setOnClickListener(this);


        // Any other value, such as "true" or " 1", matches neither branch, so the section keeps
        // the visibility set in the layout XML. INVISIBLE still reserves the section's space,
        // unlike GONE.
        N = getString(R.string.fan_formul); //1 olunca görünür, 0 olunca görünmez
        if (N.equals("1")) {
            gone.setVisibility(View.VISIBLE);

        }
        if (N.equals("0")) {
            gone.setVisibility(View.INVISIBLE);
        }

    }



    /**
     * Only delegates to the superclass and adds no handling of its own.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

	 /**
	  * Every ba/de/di/ha handler follows this pattern and differs only in the two resources it
	  * sends. The receiving activity can read the values only under these exact keys "KEY" and
	  * "KEY2". The View parameter gives the signature that layout onClick attributes require.
	  */
	 public void ba1(View view){
	Intent intentm = new Intent(this,htmlviewer.class);
	intentm.putExtra("KEY",getString(R.string.kaynak_html));
	intentm.putExtra("KEY2",getString(R.string.kaynak));
	startActivity(intentm);
    }
    public void ba2(View view){
        Intent intentm = new Intent(this,htmlviewer.class);
        intentm.putExtra("KEY",getString(R.string.lehim_html));
        intentm.putExtra("KEY2",getString(R.string.lehim_h));
        startActivity(intentm);
    }
    public void ba3(View view){
        Intent intentm = new Intent(this,htmlviewer.class);
        intentm.putExtra("KEY",getString(R.string.yapistirma_html));
        intentm.putExtra("KEY2",getString(R.string.yapistirma_h));
        startActivity(intentm);
    }
    public void ba4(View view){
        Intent intentm = new Intent(this,htmlviewer.class);
        intentm.putExtra("KEY",getString(R.string.percin_html));
        intentm.putExtra("KEY2",getString(R.string.percin_h));
        startActivity(intentm);
    }
    public void ba5(View view){
        Intent intentm = new Intent(this,htmlviewer.class);
        intentm.putExtra("KEY",getString(R.string.civata_html));
        intentm.putExtra("KEY2",getString(R.string.civatas_h));
        startActivity(intentm);
    }
    public void ba6(View view){
        Intent intentm = new Intent(this,htmlviewer.class);
        intentm.putExtra("KEY",getString(R.string.milgobek_html));
        intentm.putExtra("KEY2",getString(R.string.mil_h));
        startActivity(intentm);
    }
    public void de1(View view){
        Intent intentm = new Intent(this,htmlviewer.class);
        intentm.putExtra("KEY",getString(R.string.milaks_html));
        intentm.putExtra("KEY2",getString(R.string.milaks_h));
        startActivity(intentm);
    }
    public void de2(View view){
        Intent intentm = new Intent(this,htmlviewer.class);
        intentm.putExtra("KEY",getString(R.string.kaymali_html));
        intentm.putExtra("KEY2",getString(R.string.kaymali_h));
        startActivity(intentm);
    }
    public void de3(View view){
        Intent intentm = new Intent(this,htmlviewer.class);
        intentm.putExtra("KEY",getString(R.string.rulmanli_html));
        intentm.putExtra("KEY2",getString(R.string.rulmanliy_h));
        startActivity(intentm);
    }
    public void de4(View view){
        Intent intentm = new Intent(this,htmlviewer.class);
        intentm.putExtra("KEY",getString(R.string.lineer_html));
        intentm.putExtra("KEY2",getString(R.string.linnery_h));
        startActivity(intentm);
    }

    public void di1(View view){
        Intent intentm = new Intent(this,htmlviewer.class);
        intentm.putExtra("KEY",getString(R.string.yaylar_html));
        intentm.putExtra("KEY2",getString(R.string.yay_h));
        startActivity(intentm);
    }
    public void di2(View view){
        Intent intentm = new Intent(this,htmlviewer.class);
        intentm.putExtra("KEY",getString(R.string.surtunmeli_html));
        intentm.putExtra("KEY2",getString(R.string.surtunmeli_h));
        startActivity(intentm);
    }
    public void ha1(View view){
        Intent intentm = new Intent(this,htmlviewer.class);
        intentm.putExtra("KEY",getString(R.string.dislicark_html));
        intentm.putExtra("KEY2",getString(R.string.disli_h));
        startActivity(intentm);
    }
    public void ha2(View view){
        Intent intentm = new Intent(this,htmlviewer.class);
        intentm.putExtra("KEY",getString(R.string.kayisk_html));
        intentm.putExtra("KEY2",getString(R.string.kayis_h));
        startActivity(intentm);
    }
    public void ha3(View view){
        Intent intentm = new Intent(this,htmlviewer.class);
        intentm.putExtra("KEY",getString(R.string.zincir_html));
        intentm.putExtra("KEY2",getString(R.string.zincir_h));
        startActivity(intentm);
    }

	 public void tablolar(View view){
		 // Items are added by resource id, so each item's title is the resolved string. The
		 // listener below relies on that to tell the items apart.
		 final PopupMenu menu=new PopupMenu(this, view);
			menu.getMenu().add(R.string.kama_olc);
	        menu.getMenu().add(R.string.segman_1);
			menu.getMenu().add(R.string.segman_2);
			menu.getMenu().add(R.string.segman_3);
			menu.getMenu().add(R.string.segman_4);
	        // Showing the menu before attaching the listener still works, because a click can only
	        // arrive after this method returns.
	        menu.show();
	        menu.setOnMenuItemClickListener(new OnMenuItemClickListener(){

				public boolean onMenuItemClick(MenuItem item){
	           	 // The intent is built before any title is compared. If no title matches, it is
	           	 // started with neither extra.
	           	 Intent intentm = new Intent(Makel.this,htmlviewer.class);
	          	 // These are separate if statements, not else-if, so a later match overwrites
	          	 // earlier extras. For example, if segman_1 and segman_2 resolved to the same
	          	 // text, segman2_html would be sent.
	          	 if(item.getTitle().toString().equals(getString(R.string.kama_olc))){
	              	 intentm.putExtra("KEY",getString(R.string.kama_html));
	              	 intentm.putExtra("KEY2",getString(R.string.kama_olc));
	                }
	          	 if(item.getTitle().toString().equals(getString(R.string.segman_1))){
	              	 intentm.putExtra("KEY",getString(R.string.segman1_html));
	            	 // All four segman items share segman_olc as KEY2 and differ only in the HTML
	            	 // resource. The kama item uses its own title instead.
	            	 intentm.putExtra("KEY2",getString(R.string.segman_olc));
	                }
	          	 if(item.getTitle().toString().equals(getString(R.string.segman_2))){
	              	 intentm.putExtra("KEY",getString(R.string.segman2_html));
	            	 intentm.putExtra("KEY2",getString(R.string.segman_olc));
	                }
	          	 if(item.getTitle().toString().equals(getString(R.string.segman_3))){
	              	 intentm.putExtra("KEY",getString(R.string.segman3_html));
	            	 intentm.putExtra("KEY2",getString(R.string.segman_olc));
	                }
	          	 if(item.getTitle().toString().equals(getString(R.string.segman_4))){
	              	 intentm.putExtra("KEY",getString(R.string.segman4_html));
	            	 intentm.putExtra("KEY2",getString(R.string.segman_olc));
	                }
				startActivity(intentm);
	          		 return true;
	              }
	        	});

	        }







	public void onClick(View v) {

			// Any other view routed here is ignored.
			if (v.getId() == R.id.back) {
				this.finish();
			}

	 }

	/**
	 * Finishes directly without calling super.onBackPressed(), so the back key does only this.
	 */
	@Override
	public void onBackPressed() {
		this.finish();
	}

	/**
	 * Starts MakelHesaplar with no extras and leaves this activity on the back stack beneath it.
	 */
	public void makelhesaplar(View view){

		startActivity(new Intent(Makel.this,MakelHesaplar.class));
	}

	

	@Override
	public void onDestroy() {
		super.onDestroy();
        // Only suggests a garbage collection to the runtime, which may run it later or not at all.
        Runtime.getRuntime().gc();
	}
	






}
