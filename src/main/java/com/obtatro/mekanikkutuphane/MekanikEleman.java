/*
 * Shows one mechanical element's detail screen: a collapsing header with a preview image and name,
 * a WebView with its info page, and buttons to step through a list of elements or open the
 * element's STL model. The element data lives in static fields that loadModel fills from a key, so
 * a caller runs loadModel before this activity starts, and onCreate then reads those fields
 * through refreshDetails. The sag and sol handlers move currentIndex around elemanKeys, call
 * loadModel again and then resetDetails to redraw in place. App bar scrolling drives
 * onOffsetChanged, which fades the subtitle and the toolbar title in and out at fixed scroll
 * fractions. d3 copies the STL fields into STLParserActivity's static fields and starts it, asking
 * for storage permission first on older Android.
 */
package com.obtatro.mekanikkutuphane;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.widget.NestedScrollView;

import com.bratelix.onur.Asistanim.MekanikKutuphane.Olcme;
import com.google.android.material.appbar.AppBarLayout;
import com.obtatro.BaseActivity;
import com.obtatro.PermissionHelper;
import com.obtatro.R;
import com.bratelix.onur.Asistanim.STL3D.STLParserActivity;

import compat.DrawableLoader;

import java.util.ArrayList;

/**
 * onCreate registers the activity as its own app bar offset listener; the static fields are shared
 * by every instance of the class, not held per screen.
 */
public class MekanikEleman extends BaseActivity implements AppBarLayout.OnOffsetChangedListener 
{

	/**
	 * Starts false because onCreate hides the toolbar title and back button with a zero-length
	 * fade; only updateTitleVisibility flips it, when the 0.9 threshold is crossed.
	 */
	private boolean titleShown = false;
	/**
	 * Starts true to match the expanded app bar at launch; updateSubtitleVisibility checks it so
	 * the fade runs once per crossing of 0.3 instead of on every offset callback.
	 */
	private boolean subtitleShown = true;
	public WebView webView;
	public RelativeLayout bottomLayout;
	public ImageView previewImage;
	public TextView titleText;
	public TextView subtitleText;
	public Toolbar toolbar;
	public static int currentIndex;// elemanKeys icinde gosterilen elemanin sirasi
	/**
	 * Raw list whose items are cast to String in sag and sol; it must hold at least one key before
	 * either of them runs.
	 */
	public static ArrayList elemanKeys;// sag/sol ile gezilebilecek bilesenlerin isimleri

	public static String infoUrl;// ilgili url görüntülenecek ekranda
	/**
	 * Set by loadModel and shown in the header image by refreshDetails and resetDetails.
	 */
	public static Drawable previewDrawable;
	public static String elemanName;// ilgili bileşenin adı gösterilecek ekranda
	public static String stlPath;// secilen bilesenin stl dosya yolu
	public static String stlTitle;//stl dosyasinin basligini tutacak degisken
	public static String stlFileName;//stl dosyasinin adini tutacak degisken
	private NestedScrollView scrollView;
	private LinearLayout subtitleLayout;
	/**
	 * Looked up with the same id as titleText, so both fields refer to one view; this field is the
	 * one that gets faded.
	 */
	private TextView titleView;
	private AppBarLayout appBar;
	/**
	 * Faded together with titleView, so it shows only when the header is almost fully collapsed.
	 */
	public ImageButton backButton;

	@Override
	public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
		int totalScrollRange = appBarLayout.getTotalScrollRange();
		// Fraction of the header that is collapsed: 0 when fully expanded, 1 when fully collapsed.
		// For a range of 400 px and an offset of -150 it is 0.375, which hides the subtitle but
		// stays below the 0.9 title threshold. With a range of 0 and an offset of 0, float 0/0
		// gives NaN, every comparison is false, and the header is treated as expanded.
		float scrollValue = (float)Math.abs(verticalOffset) / (float)totalScrollRange;
		// Both updates run on every callback; their flags stop the fades from restarting while the
		// value stays on one side of a threshold.
		updateSubtitleVisibility(scrollValue);
		updateTitleVisibility(scrollValue);
	}
	
	/**
	 * Must run after setContentView; onCreate calls it after refreshDetails, and the listener
	 * registration and the first fades depend on these fields.
	 */
	private void initViews(){
		toolbar = findViewById(R.id.toolbar);
		titleView = findViewById(R.id.title);
		subtitleLayout = findViewById(R.id.subtitle_layout);
		appBar = findViewById(R.id.app_bar);
		backButton = findViewById(R.id.toolbarButtonBack);
	}

	//appBar scroll listener degiskeni bilgilendirdigi icin alttaki methodlar kullanilacak

	private void updateSubtitleVisibility(float scrollValue) {
		// At 30 % collapse or more the subtitle fades out, and only the first callback past the
		// threshold starts the animation.
		if (scrollValue >= 0.3f) {
			if (subtitleShown) {
				fadeView(subtitleLayout, 200, View.INVISIBLE);
				subtitleShown = false;
			}
		} else if (subtitleShown == false) {
			// Back below 30 %: fade the subtitle in once and mark it shown.
			fadeView(subtitleLayout, 200, View.VISIBLE);
			subtitleShown = true;
		}
	}

	private void updateTitleVisibility(float scrollValue) {
		// The title and back button appear only from 90 % collapse, for example an offset of -360
		// on a 400 px range; between 0.3 and 0.9 neither the subtitle nor the title is shown.
		if (scrollValue >= 0.9f) {
			if (titleShown == false) {
				fadeView(titleView, 200, View.VISIBLE);
				fadeView(backButton, 200, View.VISIBLE);
				titleShown = true;
			}
		} else if (titleShown) {
			// Dropping back under 0.9 hides both again.
			fadeView(titleView, 200, View.INVISIBLE);
			fadeView(backButton, 200, View.INVISIBLE);
			titleShown = false;
		}
	}

	/**
	 * The visibility argument only picks the direction of the alpha animation: VISIBLE fades in,
	 * and any other value fades out. The view's own visibility property is never changed, so a
	 * faded-out view still counts as VISIBLE for layout. A duration of 0, as used in onCreate,
	 * jumps straight to the end alpha.
	 */
	public static void fadeView(View view, long duration, int visibility) {

		Animation anim;
		if (visibility == View.VISIBLE) {
			anim = new AlphaAnimation(0.0f, 1.0f);
		} else {
			anim = new AlphaAnimation(1.0f, 0.0f);
		}
		anim.setDuration(duration);
		anim.setFillAfter(true);//gorunum korunsun islem bittikten sonra
		// Replaces any fade still running on the view, so a quick reversal starts from the new
		// animation's first alpha, not from the alpha shown at that moment.
		view.startAnimation(anim);

	}

	// secilen anahtara gore resim, url, isim ve stl bilgilerini doldurur
	public static void loadModel(String key, Context context) {
		// Keys are checked in order and the first equal one wins; each branch sets all six fields
		// together so they describe the same element. A key that matches nothing leaves the
		// previous values in place, and a null key throws a NullPointerException at the first
		// equals call. For example, the key MekanikElemanlarGridView.sonsName gives stlPath
		// modeller/reduktorler/sons.stl, stlFileName sons.stl, and stlTitle equal to the
		// stl_model_text string followed by that name.
		if (key.equals(MekanikElemanlarGridView.sonsName)) {

			previewDrawable = DrawableLoader.load(context, R.drawable.sons);
			infoUrl = context.getString(R.string.new_site_sonsuz_disli);
			elemanName = MekanikElemanlarGridView.sonsName;
			// stlPath is relative to the asset folders; in every branch stlFileName repeats the
			// last segment of stlPath.
			stlPath = "modeller/reduktorler/sons.stl";
			stlFileName = "sons.stl";
			// Plain concatenation with no separator added, so any spacing has to come from the
			// stl_model_text string.
			stlTitle = context.getString(R.string.stl_model_text) + MekanikElemanlarGridView.sonsName;
		}
		else if (key.equals(MekanikElemanlarGridView.heliselName)) {
			previewDrawable = DrawableLoader.load(context, R.drawable.helisel);
			infoUrl = context.getString(R.string.new_site_reduktor_text);
			elemanName = MekanikElemanlarGridView.heliselName;
			stlPath = "modeller/reduktorler/helisel.stl";
			stlFileName = "helisel.stl";
			stlTitle = context.getString(R.string.stl_model_text) + MekanikElemanlarGridView.heliselName;
		}
		else if (key.equals(MekanikElemanlarGridView.konikName)) {
			previewDrawable = DrawableLoader.load(context, R.drawable.konik);
			infoUrl = context.getString(R.string.new_site_konik_disli);
			elemanName = MekanikElemanlarGridView.konikName;
			stlPath = "modeller/reduktorler/konik.stl";
			stlFileName = "konik.stl";
			stlTitle = context.getString(R.string.stl_model_text) + MekanikElemanlarGridView.konikName;
		}
		else if (key.equals(MekanikElemanlarGridView.paralelName)) {
			previewDrawable = DrawableLoader.load(context, R.drawable.paralel);
			infoUrl = context.getString(R.string.new_site_reduktor);
			elemanName = MekanikElemanlarGridView.paralelName;
			stlPath = "modeller/reduktorler/paralel.stl";
			stlFileName = "paralel.stl";
			stlTitle = context.getString(R.string.stl_model_text) + MekanikElemanlarGridView.paralelName;
		}
		else if (key.equals(MekanikElemanlarGridView.planetName)) {
			previewDrawable = DrawableLoader.load(context, R.drawable.planet);
			infoUrl = context.getString(R.string.new_site_planet);
			elemanName = MekanikElemanlarGridView.planetName;
			stlPath = "modeller/reduktorler/planet.stl";
			stlFileName = "planet.stl";
			stlTitle = context.getString(R.string.stl_model_text) + MekanikElemanlarGridView.planetName;
		}
		else if (key.equals(MekanikElemanlarGridView.sabitName)) {
			previewDrawable = DrawableLoader.load(context, R.drawable.sabit);
			infoUrl = context.getString(R.string.new_site_sabit);
			elemanName = MekanikElemanlarGridView.sabitName;
			stlPath = "modeller/rulmanlar/sabit.stl";
			stlFileName = "sabit.stl";
			stlTitle = context.getString(R.string.stl_model_text) + MekanikElemanlarGridView.sabitName;
		}
		else if (key.equals(MekanikElemanlarGridView.egikName)) {
			previewDrawable = DrawableLoader.load(context, R.drawable.egik);
			infoUrl = context.getString(R.string.new_site_egik);
			elemanName = MekanikElemanlarGridView.egikName;
			stlPath = "modeller/rulmanlar/egik.stl";
			stlFileName = "egik.stl";
			stlTitle = context.getString(R.string.stl_model_text) + MekanikElemanlarGridView.egikName;
		}
		else if (key.equals(MekanikElemanlarGridView.ayarliName)) {
			previewDrawable = DrawableLoader.load(context, R.drawable.ayarli);
			infoUrl = context.getString(R.string.ayarli_r);
			elemanName = MekanikElemanlarGridView.ayarliName;
			stlPath = "modeller/rulmanlar/ayarli.stl";
			stlFileName = "ayarli.stl";
			stlTitle = context.getString(R.string.stl_model_text) + MekanikElemanlarGridView.ayarliName;
		}
		else if (key.equals(MekanikElemanlarGridView.itkiName)) {
			previewDrawable = DrawableLoader.load(context, R.drawable.itki);
			infoUrl = context.getString(R.string.new_site_itki);
			elemanName = MekanikElemanlarGridView.itkiName;
			stlPath = "modeller/rulmanlar/itki.stl";
			stlFileName = "itki.stl";
			stlTitle = context.getString(R.string.stl_model_text) + MekanikElemanlarGridView.itkiName;
		}
		else if (key.equals(MekanikElemanlarGridView.smakName)) {
			previewDrawable = DrawableLoader.load(context, R.drawable.smak);
			infoUrl = context.getString(R.string.new_site_smak);
			elemanName = MekanikElemanlarGridView.smakName;
			stlPath = "modeller/rulmanlar/smak.stl";
			stlFileName = "smak.stl";
			stlTitle = context.getString(R.string.stl_model_text) + MekanikElemanlarGridView.smakName;
		}
		else if (key.equals(MekanikElemanlarGridView.igneliName)) {
			previewDrawable = DrawableLoader.load(context, R.drawable.igneli);
			infoUrl = context.getString(R.string.igneli);
			elemanName = MekanikElemanlarGridView.igneliName;
			stlPath = "modeller/rulmanlar/igneli.stl";
			stlFileName = "igneli.stl";
			stlTitle = context.getString(R.string.stl_model_text) + MekanikElemanlarGridView.igneliName;
		}
		else if (key.equals(MekanikElemanlarGridView.konikmName)) {
			previewDrawable = DrawableLoader.load(context, R.drawable.konikm);
			infoUrl = context.getString(R.string.new_site_konikm);
			elemanName = MekanikElemanlarGridView.konikmName;
			stlPath = "modeller/rulmanlar/konikm.stl";
			stlFileName = "konikm.stl";
			stlTitle = context.getString(R.string.stl_model_text) + MekanikElemanlarGridView.konikmName;
		}
		else if (key.equals(MekanikElemanlarGridView.oynakmName)) {
			previewDrawable = DrawableLoader.load(context, R.drawable.oynakm);
			infoUrl = context.getString(R.string.new_site_oynakm);
			elemanName = MekanikElemanlarGridView.oynakmName;
			stlPath = "modeller/rulmanlar/oynakm.stl";
			stlFileName = "oynakm.stl";
			stlTitle = context.getString(R.string.stl_model_text) + MekanikElemanlarGridView.oynakmName;
		}
		else if (key.equals(MekanikElemanlarGridView.hibridName)) {
			previewDrawable = DrawableLoader.load(context, R.drawable.hibrid);
			infoUrl = context.getString(R.string.new_site_hibrid);
			elemanName = MekanikElemanlarGridView.hibridName;
			stlPath = "modeller/rulmanlar/hibrid.stl";
			stlFileName = "hibrid.stl";
			stlTitle = context.getString(R.string.stl_model_text) + MekanikElemanlarGridView.hibridName;
		}
		else if (key.equals(MekanikElemanlarGridView.insoName)) {
			previewDrawable = DrawableLoader.load(context, R.drawable.inso);
			infoUrl = context.getString(R.string.new_site_inso);
			elemanName = MekanikElemanlarGridView.insoName;
			stlPath = "modeller/rulmanlar/inso.stl";
			stlFileName = "inso.stl";
			stlTitle = context.getString(R.string.stl_model_text) + MekanikElemanlarGridView.insoName;
		}
		else if (key.equals(MekanikElemanlarGridView.istavrozName)) {
			previewDrawable = DrawableLoader.load(context, R.drawable.istavroz);
			infoUrl = context.getString(R.string.new_site_istavroz);
			elemanName = MekanikElemanlarGridView.istavrozName;
			stlPath = "modeller/disliler/istavroz.stl";
			stlFileName = "istavroz.stl";
			stlTitle = context.getString(R.string.stl_model_text) + MekanikElemanlarGridView.istavrozName;
		}
		else if (key.equals(MekanikElemanlarGridView.aynamahrutiName)) {
			previewDrawable = DrawableLoader.load(context, R.drawable.aynamahruti);
			infoUrl = context.getString(R.string.new_site_aynamahruti);
			elemanName = MekanikElemanlarGridView.aynamahrutiName;
			stlPath = "modeller/disliler/aynamahruti.stl";
			stlFileName = "aynamahruti.stl";
			stlTitle = context.getString(R.string.stl_model_text) + MekanikElemanlarGridView.aynamahrutiName;
		}
		else if (key.equals(MekanikElemanlarGridView.cavusdisliName)) {
			previewDrawable = DrawableLoader.load(context, R.drawable.cavusdisli);
			infoUrl = context.getString(R.string.halka_disli);
			elemanName = MekanikElemanlarGridView.cavusdisliName;
			stlPath = "modeller/disliler/cavusdisli.stl";
			stlFileName = "cavusdisli.stl";
			stlTitle = context.getString(R.string.stl_model_text) + MekanikElemanlarGridView.cavusdisliName;
		}
		else if (key.equals(MekanikElemanlarGridView.duzdisliName)) {
			previewDrawable = DrawableLoader.load(context, R.drawable.duzdisli);
			infoUrl = context.getString(R.string.new_site_duzdisli);
			elemanName = MekanikElemanlarGridView.duzdisliName;
			stlPath = "modeller/disliler/duzdisli.stl";
			stlFileName = "duzdisli.stl";
			stlTitle = context.getString(R.string.stl_model_text) + MekanikElemanlarGridView.duzdisliName;
		}
		else if (key.equals(MekanikElemanlarGridView.helisdisliName)) {
			previewDrawable = DrawableLoader.load(context, R.drawable.helisdisli);
			infoUrl = context.getString(R.string.new_site_helisdisli);
			elemanName = MekanikElemanlarGridView.helisdisliName;
			stlPath = "modeller/disliler/helisdisli.stl";
			stlFileName = "helisdisli.stl";
			stlTitle = context.getString(R.string.stl_model_text) + MekanikElemanlarGridView.helisdisliName;
		}
		else if (key.equals(MekanikElemanlarGridView.planetdisliName)) {
			previewDrawable = DrawableLoader.load(context, R.drawable.planetdisli);
			infoUrl = context.getString(R.string.new_site_planetdisli);
			elemanName = MekanikElemanlarGridView.planetdisliName;
			stlPath = "modeller/disliler/planetdisli.stl";
			stlFileName = "planetdisli.stl";
			stlTitle = context.getString(R.string.stl_model_text) + MekanikElemanlarGridView.planetdisliName;
		}
		else if (key.equals(MekanikElemanlarGridView.trigerdisliName)) {
			previewDrawable = DrawableLoader.load(context, R.drawable.trigerdisli);
			infoUrl = context.getString(R.string.new_site_trigerdisli);
			elemanName = MekanikElemanlarGridView.trigerdisliName;
			stlPath = "modeller/disliler/trigerdisli.stl";
			stlFileName = "trigerdisli.stl";
			stlTitle = context.getString(R.string.stl_model_text) + MekanikElemanlarGridView.trigerdisliName;
		}
		else if (key.equals(MekanikElemanlarGridView.zincirdisliName)) {
			previewDrawable = DrawableLoader.load(context, R.drawable.zincirdisli);
			infoUrl = context.getString(R.string.new_site_zincirdisli);
			elemanName = MekanikElemanlarGridView.zincirdisliName;
			stlPath = "modeller/disliler/zincirdisli.stl";
			stlFileName = "zincirdisli.stl";
			stlTitle = context.getString(R.string.stl_model_text) + MekanikElemanlarGridView.zincirdisliName;
		}
		else if (key.equals(MekanikElemanlarGridView.radyalkyName)) {
			previewDrawable = DrawableLoader.load(context, R.drawable.radyalky);
			infoUrl = context.getString(R.string.new_site_radyalky);
			elemanName = MekanikElemanlarGridView.radyalkyName;
			stlPath = "modeller/yataklar/radyalky.stl";
			stlFileName = "radyalky.stl";
			stlTitle = context.getString(R.string.stl_model_text) + MekanikElemanlarGridView.radyalkyName;
		}
		else if (key.equals(MekanikElemanlarGridView.eksenlkyName)) {
			previewDrawable = DrawableLoader.load(context, R.drawable.eksenlky);
			infoUrl = context.getString(R.string.new_site_eksenlky);
			elemanName = MekanikElemanlarGridView.eksenlkyName;
			stlPath = "modeller/yataklar/eksenlky.stl";
			stlFileName = "eksenlky.stl";
			stlTitle = context.getString(R.string.stl_model_text) + MekanikElemanlarGridView.eksenlkyName;
		}
		else if (key.equals(MekanikElemanlarGridView.radyalryName)) {
			previewDrawable = DrawableLoader.load(context, R.drawable.radyalry);
			infoUrl = context.getString(R.string.new_site_radyalry);
			elemanName = MekanikElemanlarGridView.radyalryName;
			stlPath = "modeller/yataklar/radyalry.stl";
			stlFileName = "radyalry.stl";
			stlTitle = context.getString(R.string.stl_model_text) + MekanikElemanlarGridView.radyalryName;
		}
		else if (key.equals(MekanikElemanlarGridView.vkasnakName)) {
			previewDrawable = DrawableLoader.load(context, R.drawable.vkasnak);
			infoUrl = context.getString(R.string.new_site_vkasnak);
			elemanName = MekanikElemanlarGridView.vkasnakName;
			stlPath = "modeller/kasnaklar/vkasnak.stl";
			stlFileName = "vkasnak.stl";
			stlTitle = context.getString(R.string.stl_model_text) + MekanikElemanlarGridView.vkasnakName;
		}
		else if (key.equals(MekanikElemanlarGridView.trigerkasnakName)) {
			previewDrawable = DrawableLoader.load(context, R.drawable.trigerkasnak);
			infoUrl = context.getString(R.string.new_site_trigerkasnak);
			elemanName = MekanikElemanlarGridView.trigerkasnakName;
			stlPath = "modeller/kasnaklar/trigerkasnak.stl";
			stlFileName = "trigerkasnak.stl";
			stlTitle = context.getString(R.string.stl_model_text) + MekanikElemanlarGridView.trigerkasnakName;
		}
		else if (key.equals(MekanikElemanlarGridView.pollyvkasnakName)) {
			previewDrawable = DrawableLoader.load(context, R.drawable.pollyvkasnak);
			infoUrl = context.getString(R.string.new_site_pollyvkasnak);
			elemanName = MekanikElemanlarGridView.pollyvkasnakName;
			stlPath = "modeller/kasnaklar/pollyvkasnak.stl";
			stlFileName = "pollyvkasnak.stl";
			stlTitle = context.getString(R.string.stl_model_text) + MekanikElemanlarGridView.pollyvkasnakName;
		}
		else if (key.equals(MekanikElemanlarGridView.kademelikasnakName)) {
			previewDrawable = DrawableLoader.load(context, R.drawable.kademelikasnak);
			infoUrl = context.getString(R.string.kademelikasnak);
			elemanName = MekanikElemanlarGridView.kademelikasnakName;
			stlPath = "modeller/kasnaklar/kademelikasnak.stl";
			stlFileName = "kademelikasnak.stl";
			stlTitle = context.getString(R.string.stl_model_text) + MekanikElemanlarGridView.kademelikasnakName;
		}
		else if (key.equals(context.getString(R.string.ucgenv))) {
			previewDrawable = DrawableLoader.load(context, R.drawable.ucgenv);
			infoUrl = context.getString(R.string.new_site_ucgenv);
			elemanName = context.getString(R.string.ucgenv);
			stlPath = "modeller/vidalar/vida/ucgenv.stl";
			stlFileName = "ucgenv.stl";
			stlTitle = context.getString(R.string.stl_model_text) + context.getString(R.string.ucgenv);
		}
		else if (key.equals(context.getString(R.string.karev))) {
			previewDrawable = DrawableLoader.load(context, R.drawable.karevida);
			infoUrl = context.getString(R.string.karev_url);
			elemanName = context.getString(R.string.karev);
			stlPath = "modeller/vidalar/vida/karevida.stl";
			stlFileName = "karevida.stl";
			stlTitle = context.getString(R.string.stl_model_text) + context.getString(R.string.karev);
		}
		else if (key.equals(context.getString(R.string.trapezv))) {
			previewDrawable = DrawableLoader.load(context, R.drawable.trapezv);
			infoUrl = context.getString(R.string.trapez_new);
			elemanName = context.getString(R.string.trapezv);
			stlPath = "modeller/vidalar/vida/trapezv.stl";
			stlFileName = "trapezv.stl";
			stlTitle = context.getString(R.string.stl_model_text) + context.getString(R.string.trapezv);
		}
		else if (key.equals(context.getString(R.string.testerev))) {
			previewDrawable = DrawableLoader.load(context, R.drawable.testerev);
			infoUrl = context.getString(R.string.tester_new);
			elemanName = context.getString(R.string.testerev);
			stlPath = "modeller/vidalar/vida/testerev.stl";
			stlFileName = "testerev.stl";
			stlTitle = context.getString(R.string.stl_model_text) + context.getString(R.string.testerev);
		}
		else if (key.equals(context.getString(R.string.yuvarlakv))) {
			previewDrawable = DrawableLoader.load(context, R.drawable.yuvarlakv);
			infoUrl = context.getString(R.string.yuvarlakv_url);
			elemanName = context.getString(R.string.yuvarlakv);
			stlPath = "modeller/vidalar/vida/yuvarlakv.stl";
			stlFileName = "yuvarlakv.stl";
			stlTitle = context.getString(R.string.stl_model_text) + context.getString(R.string.yuvarlakv);
		}
		else if (key.equals(context.getString(R.string.aksiyal_fan))) {
			previewDrawable = DrawableLoader.load(context, R.drawable.aksiyal);
			infoUrl = context.getString(R.string.aksiyal_fan_url);
			elemanName = context.getString(R.string.aksiyal_fan);
			stlPath = "modeller/fanlar/aksiyal.stl";
			stlFileName = "aksiyal.stl";
			stlTitle = context.getString(R.string.stl_model_text) + context.getString(R.string.aksiyal_fan);
		}
		else if (key.equals(context.getString(R.string.radial_fan))) {
			previewDrawable = DrawableLoader.load(context, R.drawable.radial_fan);
			infoUrl = context.getString(R.string.radial_fan_url);
			elemanName = context.getString(R.string.radial_fan);
			stlPath = "modeller/fanlar/radial_fan.stl";
			stlFileName = "radial_fan.stl";
			stlTitle = context.getString(R.string.stl_model_text) + context.getString(R.string.radial_fan);
		}
		else if (key.equals(Olcme.kumpasCategory)) {
			previewDrawable = DrawableLoader.load(context, R.drawable.kumpas);
			infoUrl = context.getString(R.string.kumpas_url);
			elemanName = context.getString(R.string.kumpas);
			// These models sit under olcme/ instead of modeller/.
			stlPath = "olcme/kumpas.stl";
			stlFileName = "kumpas.stl";
			stlTitle = context.getString(R.string.stl_model_text) + context.getString(R.string.kumpas);
		}
		else if (key.equals(Olcme.micrometerCategory)) {
			previewDrawable = DrawableLoader.load(context, R.drawable.mikrometre);
			infoUrl = context.getString(R.string.mikrometre_url);
			elemanName = context.getString(R.string.mikrometre);
			stlPath = "olcme/mikrometre.stl";
			stlFileName = "mikrometre.stl";
			stlTitle = context.getString(R.string.stl_model_text) + context.getString(R.string.mikrometre);
		}
		else if (key.equals(Olcme.gonyeCategory)) {
			previewDrawable = DrawableLoader.load(context, R.drawable.gonye);
			infoUrl = context.getString(R.string.gonye_url);
			elemanName = context.getString(R.string.gonye);
			stlPath = "olcme/gonye.stl";
			stlFileName = "gonye.stl";
			stlTitle = context.getString(R.string.stl_model_text) + context.getString(R.string.gonye);
		}
		else if (key.equals(Olcme.optikCamCategory)) {
			previewDrawable = DrawableLoader.load(context, R.drawable.optikcam);
			infoUrl = context.getString(R.string.optikcam_url);
			elemanName = context.getString(R.string.optikcam);
			stlPath = "olcme/optikcam.stl";
			stlFileName = "optikcam.stl";
			stlTitle = context.getString(R.string.stl_model_text) + context.getString(R.string.optikcam);
		}
		else if (key.equals(Olcme.mastarCategory)) {

			// The mastarCategory key maps to the radyusmastari image, url, name and model.
			previewDrawable = DrawableLoader.load(context, R.drawable.radyusmastari);
			infoUrl = context.getString(R.string.radyusmastari_url);
			elemanName = context.getString(R.string.radyusmastari);
			stlPath = "olcme/radyusmastari.stl";
			stlFileName = "radyusmastari.stl";
			stlTitle = context.getString(R.string.stl_model_text) + context.getString(R.string.radyusmastari);
		}
		else if (key.equals(Olcme.komparatorCategory)) {
			previewDrawable = DrawableLoader.load(context, R.drawable.komprator);
			infoUrl = context.getString(R.string.komprator_url);
			elemanName = context.getString(R.string.komprator);
			stlPath = "olcme/komprator.stl";
			stlFileName = "komprator.stl";
			stlTitle = context.getString(R.string.stl_model_text) + context.getString(R.string.komprator);
		}
		else if (key.equals(Olcme.mihengirCategory)) {
			previewDrawable = DrawableLoader.load(context, R.drawable.mihengir);
			infoUrl = context.getString(R.string.mihengir_url);
			elemanName = context.getString(R.string.mihengir);
			stlPath = "olcme/mihengir.stl";
			stlFileName = "mihengir.stl";
			stlTitle = context.getString(R.string.stl_model_text) + context.getString(R.string.mihengir);
		}

	}

	/**
	 * Takes a View so it can act as a click handler; it closes this screen and returns to the
	 * previous one.
	 */
	public void Geri(View view)
	{
		finish();
	}
	
	/**
	 * Pushes the current static fields into the views without touching scroll position or the
	 * header. It needs webView, previewImage, titleText and subtitleText to be assigned, which
	 * onCreate does just before calling it. The same name goes to both the title and the subtitle.
	 */
	public void refreshDetails() {
		webView.loadUrl(infoUrl);
		previewImage.setImageDrawable(previewDrawable);
		titleText.setText(elemanName);
		subtitleText.setText(elemanName);
	}
	
	/**
	 * Used after sag or sol: besides what refreshDetails does, it returns the page to the top and
	 * reopens the header, so the new element starts fully expanded.
	 */
	public void resetDetails() {
		webView.loadUrl(infoUrl);
		// Jumps to the top at once, then issues a smooth scroll to the same point.
		this.scrollView.scrollTo(0, 0);
		this.scrollView.smoothScrollTo(0, 0);
		// Expanding the app bar moves its offset back toward 0, so onOffsetChanged shows the
		// subtitle again and hides the title.
		this.appBar.setExpanded(true);
		previewImage.setImageDrawable(previewDrawable);
		titleText.setText(elemanName);
		subtitleText.setText(elemanName);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before any findViewById below.
		setContentView(R.layout.eleman);
		
		//Web Sitesi Ayarları:
		webView = findViewById(R.id.mekanikeleman_WebView);
		bottomLayout = findViewById(R.id.mekanikeleman_BottomLayout);
		// Draws the bottom layout above its siblings in the same parent so the scrolling content
		// does not cover it.
		bottomLayout.bringToFront();
		scrollView = findViewById(R.id.nestedScrollView);
		WebSettings webSettings = webView.getSettings();
		// Zoom is turned off entirely.
		webSettings.setBuiltInZoomControls(false);
		webSettings.setSupportZoom(false);
		webSettings.setDisplayZoomControls(false);
		// The single-column layout, the wide viewport and overview mode work together so the page
		// loads zoomed out to the screen width.
		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setUseWideViewPort(true);

		previewImage = findViewById(R.id.mekanikelemanCollapse);// resim
		titleText = findViewById(R.id.title);// basliklar
		subtitleText = findViewById(R.id.subtitle);
		// Reads the static fields that loadModel set before launch.
		refreshDetails();
		
		// Runs after refreshDetails; titleView found here is the same view as titleText.
		initViews();
		// From here on, every header offset change calls onOffsetChanged.
		appBar.addOnOffsetChangedListener(this);

		// header views visibility
		fadeView(titleView, 0, View.INVISIBLE);
		// Zero-length fades hide the title and back button at start, matching the initial
		// titleShown of false.
		fadeView(backButton, 0, View.INVISIBLE);

	}

	// STL goruntuleyiciyi acar; Android 13 oncesinde depolama izni yoksa once izin istenir
	public void d3(View view)
	{
		// On older versions the viewer opens only when storage permission is already held; on
		// TIRAMISU and later no check is made.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
			if (PermissionHelper.hasStoragePermission(this)) {
				// The viewer reads its input from these static fields, so they must be set before
				// startActivity.
				STLParserActivity.sourceType = 1;
				STLParserActivity.filePath = stlPath;
				STLParserActivity.fileName = stlFileName;
				STLParserActivity.viewerPath = stlTitle;
				Intent intent = new Intent(this, STLParserActivity.class);
				startActivity(intent);
			} else {
				// Uses request code 1; the answer arrives in onRequestPermissionsResult, which
				// opens the viewer if the permission is then held.
				ActivityCompat.requestPermissions(this,
						new String[]{"android.permission.WRITE_EXTERNAL_STORAGE",
						"android.permission.READ_EXTERNAL_STORAGE"}, 1);
			}
		} else {
			// Same hand-off as the permitted branch above.
			STLParserActivity.sourceType = 1;
			STLParserActivity.filePath = stlPath;
			STLParserActivity.fileName = stlFileName;
			STLParserActivity.viewerPath = stlTitle;
			Intent intent = new Intent(this, STLParserActivity.class);
			startActivity(intent);
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
	{
		// Ignores requestCode and grantResults and checks the permission directly; if the user
		// denied it, nothing happens and d3 asks again on the next tap.
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		if (PermissionHelper.hasStoragePermission(this)) {
			if (PermissionHelper.hasStoragePermission(this)) {
				// Same hand-off as in d3, using the STL fields as they stand when the answer
				// arrives.
				STLParserActivity.sourceType = 1;
				STLParserActivity.filePath = stlPath;
				STLParserActivity.fileName = stlFileName;
				STLParserActivity.viewerPath = stlTitle;
				Intent intent = new Intent(this, STLParserActivity.class);
				startActivity(intent);
			}
		}
	}
	
	/**
	 * Moves to the next key and wraps from the last to the first: with 5 keys, index 4 goes to 0,
	 * and any other index rises by 1. elemanKeys must not be empty: with 0 keys, size()-1 is -1,
	 * so index 0 becomes 1 and get throws IndexOutOfBoundsException.
	 */
	public void sag(View view) {
		// view ozelliklerini sifirla yani reset a cek
		if (currentIndex != elemanKeys.size() - 1) {
			currentIndex++;
		} else {
			currentIndex = 0;
		}
		// Reloads the static fields for the new key, then redraws with the scroll position and
		// header reset.
		loadModel((String) elemanKeys.get(currentIndex), this);
		resetDetails();
	}

	/**
	 * Moves to the previous key and wraps from the first to the last: with 5 keys, index 0 goes to
	 * 4. It needs a non-empty elemanKeys for the same reason as sag.
	 */
	public void sol(View view) {
		// view ozelliklerini sifirla yani reset a cek
		if (currentIndex != 0) {
			currentIndex--;
		} else {
			currentIndex = elemanKeys.size() - 1;
		}
		// If loadModel does not recognise the key, the fields keep the previous element, and
		// resetDetails redraws that element again.
		loadModel((String) elemanKeys.get(currentIndex), this);
		resetDetails();
	}
}
