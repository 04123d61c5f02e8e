/*
 * Shows a list of fourteen geometric tolerance entries, each an icon with a title, and opens a
 * detail screen for the tapped one. onCreate loads the title strings and binds the items array to
 * the list through GeometryAdapter, registering the activity as the click listener. onItemClick
 * passes no data through the Intent; it writes the entry's texts and drawables into
 * Geometrik_eleman's public static fields and only then starts that activity, which reads them in
 * its own onCreate. Row order in items and the switch cases in onItemClick must stay aligned by
 * index. geo_tablo separately opens htmlviewer with a file name and title.
 */
package com.bratelix.onur.Asistanim.Toleranslar;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.asistan.AsistanPro.R;
import com.bratelix.onur.Asistanim.htmlviewer;

import adapters.GeometryAdapter;
import adapters.ListItem;

/**
 * Acts as its own item click listener, so onItemClick receives the clicks of the ListView it
 * attaches itself to in onCreate.
 */
public class Geometrik extends androidx.appcompat.app.AppCompatActivity implements AdapterView.OnItemClickListener {
	private ListView listView;
	/**
	 * Localized titles filled in onCreate; onItemClick copies one of them into
	 * Geometrik_eleman.title, so they are null until onCreate has run.
	 */
	public String linearTitle;
	public String circularTitle;
	public String perpendicularTitle;
	public String parallelTitle;
	public String flatnessTitle;
	public String angularityTitle;
	public String concentricityTitle;
	public String positionTitle;
	public String lineProfileTitle;
	public String surfaceProfileTitle;
	public String symmetryTitle;
	public String cylindricityTitle;
	public String runoutTitle;
	public String totalFadeTitle;
	/**
	 * Ends this activity and returns to the previous screen; the View parameter gives it the
	 * signature Android requires for a click handler declared in layout XML.
	 */
	public void Geri_geo_list(View v)
	{
		this.finish();
	}
	/**
	 * Builds an explicit Intent for htmlviewer with two string extras, the table's file name under
	 * "KEY" and the screen title under "KEY2", then starts it; this activity stays on the back
	 * stack beneath it.
	 */
	public void geo_tablo(View v)
	{
		final Intent secerIntent = new Intent(this, htmlviewer.class);


		String fileName = getString(R.string.geotablo_html);
		String title = getString(R.string.geo_tol);
		secerIntent.putExtra("KEY", fileName);
		secerIntent.putExtra("KEY2", title);
		startActivity(secerIntent);
	}
	/**
	 * Finishes directly, with the same effect as the default back handling for this activity.
	 */
	@Override
	public void onBackPressed()
	{
		this.finish();
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		// Must come before findViewById, since listView2 only exists once geometric_listview is
		// inflated.
		setContentView(R.layout.geometric_listview);
		
		// Resolved through getString here rather than in field initializers, because resources
		// cannot be reached before the activity has been created.
		linearTitle =getString(R.string.dogrusal);
		circularTitle = getString(R.string.dairesel);
		perpendicularTitle = getString(R.string.diklik);
		parallelTitle = getString(R.string.paralellik);
		flatnessTitle = getString(R.string.duzlemsellik);
		angularityTitle = getString(R.string.egiklik);
		concentricityTitle = getString(R.string.esmerkezli);
		positionTitle = getString(R.string.konum);
		lineProfileTitle = getString(R.string.bircizgisek);
		surfaceProfileTitle = getString(R.string.biryuzeysek);
		symmetryTitle = getString(R.string.simetriklik);
		cylindricityTitle = getString(R.string.silindiriklik);
		runoutTitle = getString(R.string.yalpalama);
		totalFadeTitle = getString(R.string.toplamyalpalama);
		
		
		// The items array is already filled here because instance field initializers run at
		// construction, before onCreate; it is handed to GeometryAdapter together with the
		// geometric_list row layout.
		GeometryAdapter adapter = new GeometryAdapter(this, R.layout.geometric_list, items);
        listView = (ListView)findViewById(R.id.listView2);
        listView.setAdapter(adapter);
        // Taps then deliver the row position that onItemClick maps to a switch case.
        listView.setOnItemClickListener(this);
  
		
	}
	/**
	 * Row order defines the positions onItemClick switches on: index 0 is the first entry and 13
	 * the last. Reordering, adding or removing an entry requires moving the matching case too;
	 * otherwise a tap opens another entry's details.
	 */
	ListItem[] items = {
			new ListItem(R.drawable.dogrusallik,R.string.dogrusal),
			new ListItem(R.drawable.dairesellik,R.string.dairesel),
			new ListItem(R.drawable.diklik,R.string.diklik),	
			new ListItem(R.drawable.paralellik,R.string.paralellik),
			new ListItem(R.drawable.duzlemsellik,R.string.duzlemsellik),
			new ListItem(R.drawable.egiklik,R.string.egiklik),
			new ListItem(R.drawable.esmerkezlik,R.string.esmerkezli),
			new ListItem(R.drawable.konum,R.string.konum),
			new ListItem(R.drawable.cizgisekli,R.string.bircizgisek),
			new ListItem(R.drawable.yuzeysekli,R.string.biryuzeysek),
			new ListItem(R.drawable.simetriklik,R.string.simetriklik),
			new ListItem(R.drawable.silindirlik,R.string.silindiriklik),
			new ListItem(R.drawable.yalpalama_radyal,R.string.yalpalama),
			new ListItem(R.drawable.toplamyalpalama_radyal,R.string.toplamyalpalama),	
	};
	@Override
	public void onDestroy() {

		super.onDestroy();

		// Only asks the runtime to collect garbage, after super.onDestroy has finished; it does
		// not guarantee that any memory is freed.
		Runtime.getRuntime().gc();
		}
	/**
	 * Fills Geometrik_eleman's static fields for the tapped position and starts it. For example,
	 * tapping the fourth row gives position 3, which loads the paralel1, paralel2 and paralel3
	 * strings with parallelTitle and the paralellik images.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		// Carries no extras; the detail screen gets everything from static fields, so those must
		// be assigned before the startActivity call below.
		Intent secim = new Intent(this, Geometrik_eleman.class );
		// Cases 0 to 13 cover every index of the fourteen-entry items array, so every tap matches
		// a case. A position without a case would start the screen with whatever the previous
		// selection left in the static fields.
		switch (position)
		{
		case 0:
			{
				// Every case follows this pattern: the title from the field loaded in onCreate,
				// the list icon as symbol, then definition, explanation and check texts, each
				// paired with an image drawable. All of these are loaded fresh from resources on
				// each tap.
				Geometrik_eleman.title = linearTitle;
				Geometrik_eleman.symbol = androidx.core.content.ContextCompat.getDrawable(this, R.drawable.dogrusallik);
				Geometrik_eleman.definition=getString(R.string.dog1);
				Geometrik_eleman.definitionImage = androidx.core.content.ContextCompat.getDrawable(this, R.drawable.dogrusallik_t);
				Geometrik_eleman.explanation=getString(R.string.dog2);
				Geometrik_eleman.explanationImage = androidx.core.content.ContextCompat.getDrawable(this, R.drawable.dogrusallik_a);
				Geometrik_eleman.checkImage = androidx.core.content.ContextCompat.getDrawable(this, R.drawable.dogrusallik_k);
				Geometrik_eleman.checkText=getString(R.string.dog3);
			}
		break;
		case 1:
		{
			Geometrik_eleman.title = circularTitle;
			Geometrik_eleman.symbol = androidx.core.content.ContextCompat.getDrawable(this, R.drawable.dairesellik);
			Geometrik_eleman.definition=getString(R.string.daire1);
			Geometrik_eleman.definitionImage = androidx.core.content.ContextCompat.getDrawable(this, R.drawable.dairesellik_t);
			Geometrik_eleman.explanation=getString(R.string.daire2);
			Geometrik_eleman.explanationImage = androidx.core.content.ContextCompat.getDrawable(this, R.drawable.dairesellik_a);
			Geometrik_eleman.checkImage = androidx.core.content.ContextCompat.getDrawable(this, R.drawable.dairesellik_k);
			Geometrik_eleman.checkText=getString(R.string.daire3);
		}
		break;
		case 2:
		{
			Geometrik_eleman.title = perpendicularTitle;
			Geometrik_eleman.symbol = androidx.core.content.ContextCompat.getDrawable(this, R.drawable.diklik);
			Geometrik_eleman.definition=getString(R.string.diklik1);
			Geometrik_eleman.definitionImage = androidx.core.content.ContextCompat.getDrawable(this, R.drawable.diklik_t);
			Geometrik_eleman.explanation=getString(R.string.diklik2);
			Geometrik_eleman.explanationImage = androidx.core.content.ContextCompat.getDrawable(this, R.drawable.diklik_a);
			Geometrik_eleman.checkImage = androidx.core.content.ContextCompat.getDrawable(this, R.drawable.diklik_k);
			Geometrik_eleman.checkText=getString(R.string.diklik3);
		}
		break;
		case 3:
		{
			Geometrik_eleman.title = parallelTitle;
			Geometrik_eleman.symbol = androidx.core.content.ContextCompat.getDrawable(this, R.drawable.paralellik);
			Geometrik_eleman.definition=getString(R.string.paralel1);
			Geometrik_eleman.definitionImage = androidx.core.content.ContextCompat.getDrawable(this, R.drawable.paralellik_t);
			Geometrik_eleman.explanation=getString(R.string.paralel2);
			Geometrik_eleman.explanationImage = androidx.core.content.ContextCompat.getDrawable(this, R.drawable.paralellik_a);
			Geometrik_eleman.checkImage = androidx.core.content.ContextCompat.getDrawable(this, R.drawable.paralellik_k);
			Geometrik_eleman.checkText=getString(R.string.paralel3);
		}
		break;
		case 4:
		{
			Geometrik_eleman.title = flatnessTitle;
			Geometrik_eleman.symbol = androidx.core.content.ContextCompat.getDrawable(this, R.drawable.duzlemsellik);
			Geometrik_eleman.definition=getString(R.string.duzlem1);
			Geometrik_eleman.definitionImage = androidx.core.content.ContextCompat.getDrawable(this, R.drawable.duzlemsellik_t);
			Geometrik_eleman.explanation=getString(R.string.duzlem2);
			Geometrik_eleman.explanationImage = androidx.core.content.ContextCompat.getDrawable(this, R.drawable.duzlemsellik_a);
			Geometrik_eleman.checkImage = androidx.core.content.ContextCompat.getDrawable(this, R.drawable.duzlemsellik_k);
			Geometrik_eleman.checkText=getString(R.string.duzlem3);
		}
		break;
		case 5:
		{
			Geometrik_eleman.title = angularityTitle;
			Geometrik_eleman.symbol = androidx.core.content.ContextCompat.getDrawable(this, R.drawable.egiklik);
			Geometrik_eleman.definition=getString(R.string.egik1);
			Geometrik_eleman.definitionImage = androidx.core.content.ContextCompat.getDrawable(this, R.drawable.egiklik_t);
			Geometrik_eleman.explanation=getString(R.string.egik2);
			Geometrik_eleman.explanationImage = androidx.core.content.ContextCompat.getDrawable(this, R.drawable.egiklik_a);
			Geometrik_eleman.checkImage = androidx.core.content.ContextCompat.getDrawable(this, R.drawable.egiklik_k);
			Geometrik_eleman.checkText=getString(R.string.egik3);
		}
		break;
		case 6:
		{
			Geometrik_eleman.title = concentricityTitle;
			Geometrik_eleman.symbol = androidx.core.content.ContextCompat.getDrawable(this, R.drawable.esmerkezlik);
			Geometrik_eleman.definition=getString(R.string.esmer1);
			Geometrik_eleman.definitionImage = androidx.core.content.ContextCompat.getDrawable(this, R.drawable.esmerkezlik_t);
			Geometrik_eleman.explanation=getString(R.string.esmer2);
			Geometrik_eleman.explanationImage = androidx.core.content.ContextCompat.getDrawable(this, R.drawable.esmerkezlik_a);
			Geometrik_eleman.checkImage = androidx.core.content.ContextCompat.getDrawable(this, R.drawable.esmerkezlik_k);
			Geometrik_eleman.checkText=getString(R.string.esmer3);
		}
		break;
		case 7:
		{
			Geometrik_eleman.title = positionTitle;
			Geometrik_eleman.symbol = androidx.core.content.ContextCompat.getDrawable(this, R.drawable.konum);
			Geometrik_eleman.definition=getString(R.string.konum1);
			Geometrik_eleman.definitionImage = androidx.core.content.ContextCompat.getDrawable(this, R.drawable.konum_t);
			Geometrik_eleman.explanation=getString(R.string.konum2);
			Geometrik_eleman.explanationImage = androidx.core.content.ContextCompat.getDrawable(this, R.drawable.konum_a);
			// The position entry uses the transparant drawable as its check image instead of a
			// dedicated illustration.
			Geometrik_eleman.checkImage = androidx.core.content.ContextCompat.getDrawable(this, R.drawable.transparant);
			Geometrik_eleman.checkText=getString(R.string.konum3);
		}
		break;
		case 8:
		{
			Geometrik_eleman.title = lineProfileTitle;
			Geometrik_eleman.symbol = androidx.core.content.ContextCompat.getDrawable(this, R.drawable.cizgisekli);
			Geometrik_eleman.definition=getString(R.string.birciz1);
			Geometrik_eleman.definitionImage = androidx.core.content.ContextCompat.getDrawable(this, R.drawable.cizgisekli_t);
			Geometrik_eleman.explanation=getString(R.string.birciz2);
			Geometrik_eleman.explanationImage = androidx.core.content.ContextCompat.getDrawable(this, R.drawable.cizgisekli_a);
			Geometrik_eleman.checkImage = androidx.core.content.ContextCompat.getDrawable(this, R.drawable.cizgisekli_k);
			Geometrik_eleman.checkText=getString(R.string.birciz3);
		}
		break;
		case 9:
		{
			Geometrik_eleman.title = surfaceProfileTitle;
			Geometrik_eleman.symbol = androidx.core.content.ContextCompat.getDrawable(this, R.drawable.yuzeysekli);
			Geometrik_eleman.definition=getString(R.string.biryuz1);
			Geometrik_eleman.definitionImage = androidx.core.content.ContextCompat.getDrawable(this, R.drawable.yuzeysekli_t);
			Geometrik_eleman.explanation=getString(R.string.biryuz2);
			Geometrik_eleman.explanationImage = androidx.core.content.ContextCompat.getDrawable(this, R.drawable.yuzeysekli_a);
			Geometrik_eleman.checkImage = androidx.core.content.ContextCompat.getDrawable(this, R.drawable.yuzeysekli_k);
			Geometrik_eleman.checkText=getString(R.string.biryuz3);
		}
		break;
		case 10:
		{
			Geometrik_eleman.title = symmetryTitle;
			Geometrik_eleman.symbol = androidx.core.content.ContextCompat.getDrawable(this, R.drawable.simetriklik);
			Geometrik_eleman.definition=getString(R.string.sim1);
			Geometrik_eleman.definitionImage = androidx.core.content.ContextCompat.getDrawable(this, R.drawable.simetriklik_t);
			Geometrik_eleman.explanation=getString(R.string.sim2);
			Geometrik_eleman.explanationImage = androidx.core.content.ContextCompat.getDrawable(this, R.drawable.simetriklik_a);
			Geometrik_eleman.checkImage = androidx.core.content.ContextCompat.getDrawable(this, R.drawable.simetriklik_k);
			Geometrik_eleman.checkText=getString(R.string.sim3);
		}
		break;
		case 11:
		{
			Geometrik_eleman.title = cylindricityTitle;
			Geometrik_eleman.symbol = androidx.core.content.ContextCompat.getDrawable(this, R.drawable.silindirlik);
			Geometrik_eleman.definition=getString(R.string.sil1);
			Geometrik_eleman.definitionImage = androidx.core.content.ContextCompat.getDrawable(this, R.drawable.silindiriklik_t);
			Geometrik_eleman.explanation=getString(R.string.sil2);
			Geometrik_eleman.explanationImage = androidx.core.content.ContextCompat.getDrawable(this, R.drawable.silindiriklik_a);
			Geometrik_eleman.checkImage = androidx.core.content.ContextCompat.getDrawable(this, R.drawable.silindiriklik_k);
			Geometrik_eleman.checkText=getString(R.string.sil3);
		}
		break;
		case 12:
		{
			Geometrik_eleman.title = runoutTitle;
			// Both runout entries use their _radyal list icons as the symbol, the same drawables
			// shown in the list rows.
			Geometrik_eleman.symbol = androidx.core.content.ContextCompat.getDrawable(this, R.drawable.yalpalama_radyal);
			Geometrik_eleman.definition=getString(R.string.yal1);
			Geometrik_eleman.definitionImage = androidx.core.content.ContextCompat.getDrawable(this, R.drawable.yalpalama_t);
			Geometrik_eleman.explanation=getString(R.string.yal2);
			Geometrik_eleman.explanationImage = androidx.core.content.ContextCompat.getDrawable(this, R.drawable.yalpalama_a);
			Geometrik_eleman.checkImage = androidx.core.content.ContextCompat.getDrawable(this, R.drawable.yalpalama_k);
			Geometrik_eleman.checkText=getString(R.string.yal3);
		}
		break;
		case 13:
		{
			Geometrik_eleman.title =totalFadeTitle ;
			Geometrik_eleman.symbol = androidx.core.content.ContextCompat.getDrawable(this, R.drawable.toplamyalpalama_radyal);
			Geometrik_eleman.definition=getString(R.string.topy1);
			Geometrik_eleman.definitionImage = androidx.core.content.ContextCompat.getDrawable(this, R.drawable.toplamyalpalama_t);
			Geometrik_eleman.explanation=getString(R.string.topy2);
			Geometrik_eleman.explanationImage = androidx.core.content.ContextCompat.getDrawable(this, R.drawable.toplamyalpalama_a);
			Geometrik_eleman.checkImage = androidx.core.content.ContextCompat.getDrawable(this, R.drawable.toplamyalpalama_k);
			Geometrik_eleman.checkText=getString(R.string.topy3);
		}
		break;
		}
		
		// Runs after the switch, so the static fields already hold the chosen entry when
		// Geometrik_eleman's onCreate reads them.
		startActivity(secim);
	}

}
