/*
 * Lists categories of mechanical elements, with one click handler for each category button. Gears,
 * pulleys, rolling bearings, bearings and reducers all open MekanikElemanlarGridView. Their
 * handlers first write the localized category name to its static selectedCategory field and then
 * send the same name as an intent extra under key. Screws and fans open their own activities
 * instead. Geri ends the screen.
 */
package com.obtatro.mekanikkutuphane;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bratelix.onur.Asistanim.MekanikKutuphane.Fanlar;
import com.obtatro.BaseActivity;
import com.obtatro.IdRes;
import com.obtatro.LayoutIds;
import com.obtatro.StringRes;

public class MakanikElemanlar extends BaseActivity {

	/**
	 * Names the extra that carries the category. It holds "KEY" only after onCreate has run, and
	 * every category handler uses it as the extra's name.
	 */
	public String key;
	public TextView t;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setContentView(LayoutIds.mechanicalElements);
		t = findViewById(IdRes.titleText);
		
		key="KEY";
	 
	}
	
	@Override
    public void onDestroy(){    	
        super.onDestroy();
        // This only asks the runtime to collect garbage, and the runtime may ignore the request.
        Runtime.getRuntime().gc();
    }
	public void Geri(View view)
	{  
		
		finish();
	}
	
	public void Kutuphane_icerik_Disliler(View view)
	{  
		// Both the static field and the extra are filled before startActivity, so the grid screen
		// receives the category through either path.
		MekanikElemanlarGridView.selectedCategory=getString(StringRes.gears);
	   Intent i = new Intent(MakanikElemanlar.this, MekanikElemanlarGridView.class);
	 
	   i.putExtra(key, getString(StringRes.gears));
	   
	   startActivity(i);
	  
	}
	
	public void Kutuphane_icerik_Kasnaklar(View view)
	{  	
	  MekanikElemanlarGridView.selectedCategory=getString(StringRes.pulleys);
	  Intent i = new Intent(MakanikElemanlar.this, MekanikElemanlarGridView.class);
	  
	  i.putExtra(key, getString(StringRes.pulleys));
	  
	  startActivity(i);
	 
	}
	
	public void Kutuphane_icerik_Rulman(View view)
	{  	
	  MekanikElemanlarGridView.selectedCategory=getString(StringRes.rollingBearings);
	  
	  Intent i = new Intent(MakanikElemanlar.this, MekanikElemanlarGridView.class);
	   
	  i.putExtra(key, getString(StringRes.rollingBearings));
	  
	  startActivity(i);
	 
	}
	
	
	public void Kutuphane_icerik_Yataklar(View view)
	{  		
	  MekanikElemanlarGridView.selectedCategory=getString(StringRes.bearings);
	  
	  Intent i = new Intent(MakanikElemanlar.this, MekanikElemanlarGridView.class);
	  
	  i.putExtra(key, getString(StringRes.bearings));
	  
	  startActivity(i);
	 
	}
	
	
	public void Kutuphane_icerik_Reduktor(View view)
	{  	
	  MekanikElemanlarGridView.selectedCategory=getString(StringRes.reducers);
	   
	  Intent i = new Intent(MakanikElemanlar.this, MekanikElemanlarGridView.class);
	  
	  i.putExtra(key, getString(StringRes.reducers));
	  
	  startActivity(i);
	 
	}
	
	/**
	 * Screws and fans open their own screens and set neither selectedCategory nor an extra. The static
	 * selectedCategory field therefore keeps whichever category was chosen last.
	 */
	public void Kutuphane_icerik_Vidalar(View view)
	{  	
	  Intent i = new Intent(MakanikElemanlar.this, Vidacivata.class);
	     
	  startActivity(i);
	 
	}
	
	
	public void Kutuphane_icerik_Fanlar(View view)
	{  	
	  Intent i = new Intent(MakanikElemanlar.this, Fanlar.class);
	     
	  startActivity(i);
	 
	}
  
}
