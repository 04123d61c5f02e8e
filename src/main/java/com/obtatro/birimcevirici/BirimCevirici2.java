/*
 * Shows a list of unit-conversion categories and sends each button press to a handler. The handler
 * stores a category number and a title in static fields of BC_icerik, then opens BC_icerik. The
 * bc_0 to bc_25 handlers differ only in the index and the matching bt_N string, so index N always
 * pairs with R.string.bt_N. The hand-off goes through static fields rather than Intent extras, so
 * whichever handler ran last decides what BC_icerik sees. hesapMak opens a separate calculator
 * screen, and Geri and the back key both just finish this screen.
 */
package com.obtatro.BirimCevirici;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import helper.ActivityHelper;

import com.calculator.scientificcalx.palmcalc.PalmCalcActivity;
import com.obtatro.R;

public class BirimCevirici2 extends AppCompatActivity {

	  @Override
	public void onDestroy(){
		  super.onDestroy();
		  // Asks the runtime for a garbage collection after teardown; Runtime.gc is only a
		  // request, so nothing here waits for memory to actually be freed.
		  Runtime.getRuntime().gc();
	  }

	  @Override
	public void onCreate(Bundle savedInstanceState) {
		  super.onCreate(savedInstanceState);
		  // Inflates the category list once at creation. onResume passes the same layout id to
		  // ActivityHelper.setupLayout each time the screen returns to the foreground, so changing
		  // the layout means changing both ids.
		  setContentView(R.layout.birim_cevirici_liste);

	}

	  @Override
	  protected void onResume()
		{
			super.onResume();
			ActivityHelper.setupLayout(this, R.layout.birim_cevirici_liste);
		}

	  
	  @Override
		public void onBackPressed() 
			{
				// Finishes directly instead of calling super, so the back key closes this screen
				// exactly as Geri does.
				finish();
			}
	  /**
	   * Public with a single View parameter, which is the signature android:onClick requires;
	   * renaming it breaks any layout attribute that refers to it by name.
	   */
	  public void Geri(View view) { 
		  finish();
	  }
	  
	  public void hesapMak(View view) {
		    // Starts the calculator as a new activity without finishing this one.
		    startActivity(new Intent(this, PalmCalcActivity.class));
	      
	      return;
	      
		}
	  
	  public void bc_0(View view) {
		    // The static field keeps this value until another handler overwrites it, so BC_icerik
		    // sees the most recent choice, not one tied to its own launch.
		    BC_icerik.selectedCategory = 0; //conversion category
		    startActivity(new Intent(this, BC_icerik.class));
		    // Set after startActivity but still in time: startActivity only queues the launch, and
		    // BC_icerik's lifecycle callbacks run later on the main thread, after this handler has
		    // returned.
		    BC_icerik.unitTitle = getResources().getString(R.string.bt_0);
                        
		    return;
		}
	  public void bc_1(View view) {
		    BC_icerik.selectedCategory = 1; //conversion category
		    startActivity(new Intent(this, BC_icerik.class));
		    BC_icerik.unitTitle = getResources().getString(R.string.bt_1);
		    return;
		}	  
	  public void bc_2(View view) {
		    BC_icerik.selectedCategory = 2; //conversion category
		    startActivity(new Intent(this, BC_icerik.class));
		    BC_icerik.unitTitle = getResources().getString(R.string.bt_2);
		                        
		    return;
		}
	  public void bc_3(View view) {
		    BC_icerik.selectedCategory = 3; //conversion category
		    startActivity(new Intent(this, BC_icerik.class));
		    BC_icerik.unitTitle = getResources().getString(R.string.bt_3);
		                        
		    return;
		}
	  public void bc_4(View view) {
		    BC_icerik.selectedCategory = 4; //conversion category
		    startActivity(new Intent(this, BC_icerik.class));
		    BC_icerik.unitTitle = getResources().getString(R.string.bt_4);
		                        
		    return;
		}
	public void bc_5(View view) {
	    // Same pattern as bc_0. For example, a press here leaves selectedCategory at 5 and
	    // unitTitle at the bt_5 text when BC_icerik opens.
	    BC_icerik.selectedCategory = 5; //conversion category
	    startActivity(new Intent(this, BC_icerik.class));
		    BC_icerik.unitTitle = getResources().getString(R.string.bt_5);
		                        
		    return;
		}
	  public void bc_6(View view) {
		    BC_icerik.selectedCategory = 6; //conversion category
		    startActivity(new Intent(this, BC_icerik.class));
		    BC_icerik.unitTitle = getResources().getString(R.string.bt_6);
		                        
		    return;
		}
	  public void bc_7(View view) {
		    BC_icerik.selectedCategory = 7; //conversion category
		    startActivity(new Intent(this, BC_icerik.class));
		    BC_icerik.unitTitle = getResources().getString(R.string.bt_7);
		     
		    return;
		}
	  public void bc_8(View view) {
		    BC_icerik.selectedCategory = 8; //conversion category	  
		    startActivity(new Intent(this, BC_icerik.class));
		    BC_icerik.unitTitle = getResources().getString(R.string.bt_8);
		     
		    return;
		}
	  public void bc_9(View view) {
		    BC_icerik.selectedCategory = 9; //conversion category	    
		    startActivity(new Intent(this, BC_icerik.class));
		    BC_icerik.unitTitle = getResources().getString(R.string.bt_9);
		    
		    return;
		}
	  public void bc_10(View view) {
		    // Index 10 here and bt_10 two lines below must stay in step; a mismatch would pair
		    // category 10 with another entry's title string.
		    BC_icerik.selectedCategory = 10; //conversion category
		    startActivity(new Intent(this, BC_icerik.class));
		    BC_icerik.unitTitle = getResources().getString(R.string.bt_10);
		                        
		    return;
		}
	  public void bc_11(View view) {
		    BC_icerik.selectedCategory = 11; //conversion category
		    startActivity(new Intent(this, BC_icerik.class));
		    BC_icerik.unitTitle = getResources().getString(R.string.bt_11);
		                        
		    return;
		}
	  public void bc_12(View view) {
		    BC_icerik.selectedCategory = 12; //conversion category
		    startActivity(new Intent(this, BC_icerik.class));
		    BC_icerik.unitTitle = getResources().getString(R.string.bt_12);
		                        
		    return;
		}
	  public void bc_13(View view) {
		    BC_icerik.selectedCategory = 13; //conversion category
		    startActivity(new Intent(this, BC_icerik.class));
		    BC_icerik.unitTitle = getResources().getString(R.string.bt_13);
		                        
		    return;
		}
	  public void bc_14(View view) {
		    BC_icerik.selectedCategory = 14; //conversion category
		    startActivity(new Intent(this, BC_icerik.class));
		    BC_icerik.unitTitle = getResources().getString(R.string.bt_14);
		                        
		    return;
		}
	  public void bc_15(View view) {
		    BC_icerik.selectedCategory = 15; //conversion category
		    // Started with a plain Intent that carries no extras; everything BC_icerik learns
		    // about the choice comes from the two static fields.
		    startActivity(new Intent(this, BC_icerik.class));
		    BC_icerik.unitTitle = getResources().getString(R.string.bt_15);
		                        
		    return;
		}
	  public void bc_16(View view) {
		    BC_icerik.selectedCategory = 16; //conversion category
		    startActivity(new Intent(this, BC_icerik.class));
		    BC_icerik.unitTitle = getResources().getString(R.string.bt_16);
		                        
		    return;
		}
	  public void bc_17(View view) {
		    BC_icerik.selectedCategory = 17; //conversion category
		    startActivity(new Intent(this, BC_icerik.class));
		    BC_icerik.unitTitle = getResources().getString(R.string.bt_17);
		                        
		    return;
		}
	  public void bc_18(View view) {
		    BC_icerik.selectedCategory = 18; //conversion category
		    startActivity(new Intent(this, BC_icerik.class));
		    BC_icerik.unitTitle = getResources().getString(R.string.bt_18);
		                        
		    return;
		}
	  public void bc_19(View view) {
		    BC_icerik.selectedCategory = 19; //conversion category
		    startActivity(new Intent(this, BC_icerik.class));
		    BC_icerik.unitTitle = getResources().getString(R.string.bt_19);
		                        
		    return;
		}
	  public void bc_20(View view) {
		    BC_icerik.selectedCategory = 20; //conversion category
		    startActivity(new Intent(this, BC_icerik.class));
		    BC_icerik.unitTitle = getResources().getString(R.string.bt_20);
		                        
		    return;
		}
	  public void bc_21(View view) {
		    BC_icerik.selectedCategory = 21; //conversion category
		    startActivity(new Intent(this, BC_icerik.class));
		    BC_icerik.unitTitle = getResources().getString(R.string.bt_21);
		                        
		    return;
		}
	  public void bc_22(View view) {
		    BC_icerik.selectedCategory = 22; //conversion category
		    startActivity(new Intent(this, BC_icerik.class));
		    BC_icerik.unitTitle = getResources().getString(R.string.bt_22);
		                        
		    return;
		}
	  public void bc_23(View view) {
		    BC_icerik.selectedCategory = 23; //conversion category
		    startActivity(new Intent(this, BC_icerik.class));
		    BC_icerik.unitTitle = getResources().getString(R.string.bt_23);
		                        
		    return;
		}
	  public void bc_24(View view) {
		    BC_icerik.selectedCategory = 24; //conversion category
		    startActivity(new Intent(this, BC_icerik.class));
		    BC_icerik.unitTitle = getResources().getString(R.string.bt_24);
		                        
		    return;
		}
	  public void bc_25(View view) {
		    // 25 is the highest index any handler here sets, so the 26 handlers cover 0 through 25
		    // with no gaps; a new category needs a new handler, index and bt string.
		    BC_icerik.selectedCategory = 25; //conversion category
		    startActivity(new Intent(this, BC_icerik.class));
		    BC_icerik.unitTitle = getResources().getString(R.string.bt_25);
		                        
		    return;
		}

	   
	  
}
