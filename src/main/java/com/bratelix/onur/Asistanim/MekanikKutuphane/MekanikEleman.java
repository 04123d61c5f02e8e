/*
 * Shows a detail screen for one mechanical part, such as a gear, bearing, pulley, screw, fan or
 * measuring tool, and can open its 3D model in an STL viewer. selectPart fills shared static
 * fields (name, HTML, image, model path, viewer label) from a part identifier, and the refresh
 * methods copy those fields into the WebView, image and two title views. The part must be selected
 * before the activity is created, because onCreate renders whatever the static fields hold. The
 * sag and sol buttons walk partList cyclically through currentIndex, re-selecting and re-rendering
 * each time. Collapsing the app bar drives the fade logic, which swaps the large title block for a
 * compact toolbar title and back button.
 */
package com.bratelix.onur.Asistanim.MekanikKutuphane;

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

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.asistan.AsistanPro.R;
import com.google.android.material.appbar.AppBarLayout;
import com.bratelix.onur.Asistanim.STL3D.STLParserActivity;

import app.attrs.PermissionHelper;

import java.util.ArrayList;

/**
 * Acts as its own app bar offset listener, so the fade state flags below change only through
 * onOffsetChanged and the initial hides in onCreate.
 */
public class MekanikEleman extends AppCompatActivity implements AppBarLayout.OnOffsetChangedListener {


    /**
     * Position in partList of the part on screen; sag and sol keep it in the range 0 to size minus
     * 1 by wrapping around at either end.
     */
    public static int currentIndex;
    /**
     * Raw list whose elements are cast to String in sag and sol and passed to selectPart, so each
     * element must be a part identifier string that selectPart recognises.
     */
    public static ArrayList partList;
    /**
     * Static state written only by selectPart and read by the refresh methods, d3 and
     * onRequestPermissionsResult; it outlives any single activity instance, so a new instance
     * shows the last selected part.
     */
    public static String partName, htmlContent, partDescription, modelPath, modelFileName;
    /**
     * Image shown in elementImage, set by selectPart together with the text fields so that picture
     * and title stay in step.
     */
    public static Drawable previewImage;
    public WebView webView;
    public ImageView elementImage;
    public TextView titleText, titleText2;
    public RelativeLayout frontLayout;
    public ImageButton backButton;
    public Toolbar toolbar;
    private TextView titleView;
    private LinearLayout titleLayout;
    private AppBarLayout appBarLayout;
    /**
     * Tracks the last fade state applied, so a fade runs once per threshold crossing instead of on
     * every offset callback; starts false to match the instant hide done in onCreate.
     */
    private boolean headerTitleVisible = false;
    /**
     * Starts true because the large title block is visible when the app bar begins expanded.
     */
    private boolean titleLayoutVisible = true;
    private NestedScrollView nestedScroll;

    /**
     * Looks up the views used by the collapse effect; appBarLayout must be bound here before
     * onCreate registers the listener. The baslik_eleman id is the same view onCreate binds to
     * titleText, so titleView and titleText point to one TextView.
     */
    private void bindViews() {
        toolbar = findViewById(R.id.main_toolbar);
        titleView = findViewById(R.id.baslik_eleman);
        titleLayout = findViewById(R.id.main_linearlayout_title);
        appBarLayout = findViewById(R.id.main_appbar);
        backButton = findViewById(R.id.geri);
    }

    /**
     * Hides the large title block once the bar has collapsed at least 30 percent and shows it
     * again below that. For example, an offset of -60 over a range of 200 gives 0.3, which fades
     * the block out; a later ratio of 0.25 fades it back in.
     */
    private void updateTitleLayout(float offsetRatio) {
        float threshold = 0.3F;
        if (offsetRatio >= threshold) {
            if (titleLayoutVisible) {
                fadeView(titleLayout, 200L, View.INVISIBLE);
                titleLayoutVisible = false;
            }
        } else if (!titleLayoutVisible) {
            fadeView(titleLayout, 200L, View.VISIBLE);
            titleLayoutVisible = true;
        }
    }

    /**
     * Mirrors updateTitleLayout for the compact header: the toolbar title and back button fade in
     * only when the bar is at least 90 percent collapsed, so at ratios from 0.3 to 0.9 neither
     * title is shown.
     */
    private void updateHeaderVisibility(float offsetRatio) {
        float threshold = 0.9f;
        if (offsetRatio >= threshold) {
            if (!headerTitleVisible) {
                fadeView(titleView, 200L, View.VISIBLE);
                fadeView(backButton, 200L, View.VISIBLE);
                headerTitleVisible = true;
            }
        } else {
            if (headerTitleVisible) {
                fadeView(titleView, 200L, View.INVISIBLE);
                fadeView(backButton, 200L, View.INVISIBLE);
                headerTitleVisible = false;
            }
        }
    }

    /**
     * Only animates alpha. The visibility argument picks the direction (0 to 1 for VISIBLE, 1 to 0
     * for anything else), and the view's own visibility flag is left as it was, so a faded-out
     * view still occupies its layout space.
     */
    public static void fadeView(final View view, long duration, int visibility) {
        Animation fadeAnimation;
        if (visibility == View.VISIBLE) {
            fadeAnimation = new AlphaAnimation(0f, 1f);
        } else {
            fadeAnimation = new AlphaAnimation(1f, 0f);
        }
        fadeAnimation.setDuration(duration);
        // Fill-after keeps the end alpha once the animation finishes; without it the view would
        // snap back to full opacity. With duration 0, as in onCreate, the view is hidden at once.
        fadeAnimation.setFillAfter(true);
        view.startAnimation(fadeAnimation);
    }

    /**
     * Maps an identifier to its part data by testing the branches in order; the first equal name
     * wins, so if two names compared equal only the earlier branch would run. An identifier that
     * matches no branch leaves every static field unchanged, so the previous part stays on screen.
     * The identifier must be non-null because equals is called on it.
     */
    public static void selectPart(String identifier, Context context) {
        // The first group of branches matches names held as fields of MekanikElemanlarGridView,
        // and the part name shown is that same field.
        if (identifier.equals(MekanikElemanlarGridView.sonsuzName)) {
            previewImage = ContextCompat.getDrawable(context, R.drawable.sonsuz);
            htmlContent = context.getString(R.string.sonsuz_html);
            partName = MekanikElemanlarGridView.sonsuzName;
            modelPath = "modeller/reduktorler/sons.stl";
            modelFileName = "sons.stl";
            // The viewer label is the localized parca_ismi prefix followed directly by the part
            // name, and each branch builds it the same way.
            partDescription = context.getString(R.string.parca_ismi) + MekanikElemanlarGridView.sonsuzName;
        } else if (identifier.equals(MekanikElemanlarGridView.heliselName)) {
            previewImage = ContextCompat.getDrawable(context, R.drawable.heliseldislired);
            htmlContent = context.getString(R.string.helisel_html);
            partName = MekanikElemanlarGridView.heliselName;
            modelPath = "modeller/reduktorler/helisel.stl";
            modelFileName = "helisel.stl";
            partDescription = context.getString(R.string.parca_ismi) + MekanikElemanlarGridView.heliselName;
        } else if (identifier.equals(MekanikElemanlarGridView.konikName)) {
            previewImage = ContextCompat.getDrawable(context, R.drawable.konik);
            htmlContent = context.getString(R.string.konik_html);
            partName = MekanikElemanlarGridView.konikName;
            modelPath = "modeller/reduktorler/konik.stl";
            modelFileName = "konik.stl";
            partDescription = context.getString(R.string.parca_ismi) + MekanikElemanlarGridView.konikName;
        } else if (identifier.equals(MekanikElemanlarGridView.paralelName)) {
            previewImage = ContextCompat.getDrawable(context, R.drawable.paralel);
            htmlContent = context.getString(R.string.paralel_html);
            partName = MekanikElemanlarGridView.paralelName;
            modelPath = "modeller/reduktorler/paralel.stl";
            modelFileName = "paralel.stl";
            partDescription = context.getString(R.string.parca_ismi) + MekanikElemanlarGridView.paralelName;
        } else if (identifier.equals(MekanikElemanlarGridView.planetName)) {
            previewImage = ContextCompat.getDrawable(context, R.drawable.planet);
            htmlContent = context.getString(R.string.planet_html);
            partName = MekanikElemanlarGridView.planetName;
            modelPath = "modeller/reduktorler/planet.stl";
            modelFileName = "planet.stl";
            partDescription = context.getString(R.string.parca_ismi) + MekanikElemanlarGridView.planetName;
        } else if (identifier.equals(MekanikElemanlarGridView.sabitName)) {
            previewImage = ContextCompat.getDrawable(context, R.drawable.sabit);
            htmlContent = context.getString(R.string.sabit_html);
            partName = MekanikElemanlarGridView.sabitName;
            // Model paths are relative, with a folder for each part family; STLParserActivity
            // receives them unchanged through filePath in d3.
            modelPath = "modeller/rulmanlar/sabit.stl";
            modelFileName = "sabit.stl";
            partDescription = context.getString(R.string.parca_ismi) + MekanikElemanlarGridView.sabitName;
        } else if (identifier.equals(MekanikElemanlarGridView.egikName)) {
            previewImage = ContextCompat.getDrawable(context, R.drawable.egik);
            htmlContent = context.getString(R.string.egik_html);
            partName = MekanikElemanlarGridView.egikName;
            modelPath = "modeller/rulmanlar/egik.stl";
            modelFileName = "egik.stl";
            partDescription = context.getString(R.string.parca_ismi) + MekanikElemanlarGridView.egikName;
        } else if (identifier.equals(MekanikElemanlarGridView.ayarliName)) {
            previewImage = ContextCompat.getDrawable(context, R.drawable.ayarli);
            htmlContent = context.getString(R.string.ayarli_html);
            partName = MekanikElemanlarGridView.ayarliName;
            modelPath = "modeller/rulmanlar/ayarli.stl";
            modelFileName = "ayarli.stl";
            partDescription = context.getString(R.string.parca_ismi) + MekanikElemanlarGridView.ayarliName;
        } else if (identifier.equals(MekanikElemanlarGridView.itmeName)) {
            previewImage = ContextCompat.getDrawable(context, R.drawable.itme2);
            htmlContent = context.getString(R.string.itme_html);
            partName = MekanikElemanlarGridView.itmeName;
            modelPath = "modeller/rulmanlar/itki.stl";
            modelFileName = "itki.stl";
            partDescription = context.getString(R.string.parca_ismi) + MekanikElemanlarGridView.itmeName;
        } else if (identifier.equals(MekanikElemanlarGridView.silindirikName)) {
            previewImage = ContextCompat.getDrawable(context, R.drawable.s_makarali);
            htmlContent = context.getString(R.string.silindirik_html);
            partName = MekanikElemanlarGridView.silindirikName;
            modelPath = "modeller/rulmanlar/smak.stl";
            modelFileName = "smak.stl";
            partDescription = context.getString(R.string.parca_ismi) + MekanikElemanlarGridView.silindirikName;
        } else if (identifier.equals(MekanikElemanlarGridView.igneliName)) {
            previewImage = ContextCompat.getDrawable(context, R.drawable.igneli);
            htmlContent = context.getString(R.string.igneli_html);
            partName = MekanikElemanlarGridView.igneliName;
            modelPath = "modeller/rulmanlar/igneli.stl";
            modelFileName = "igneli.stl";
            partDescription = context.getString(R.string.parca_ismi) + MekanikElemanlarGridView.igneliName;
        } else if (identifier.equals(MekanikElemanlarGridView.konikmName)) {
            previewImage = ContextCompat.getDrawable(context, R.drawable.konikm);
            htmlContent = context.getString(R.string.konikm_html);
            partName = MekanikElemanlarGridView.konikmName;
            modelPath = "modeller/rulmanlar/konikm.stl";
            modelFileName = "konikm.stl";
            partDescription = context.getString(R.string.parca_ismi) + MekanikElemanlarGridView.konikmName;
        } else if (identifier.equals(MekanikElemanlarGridView.oynakmName)) {
            previewImage = ContextCompat.getDrawable(context, R.drawable.oynakm);
            htmlContent = context.getString(R.string.oynakm_html);
            partName = MekanikElemanlarGridView.oynakmName;
            modelPath = "modeller/rulmanlar/oynakm.stl";
            modelFileName = "oynakm.stl";
            partDescription = context.getString(R.string.parca_ismi) + MekanikElemanlarGridView.oynakmName;
        } else if (identifier.equals(MekanikElemanlarGridView.hibridName)) {
            previewImage = ContextCompat.getDrawable(context, R.drawable.hibrid);
            htmlContent = context.getString(R.string.hibdrid_html);
            partName = MekanikElemanlarGridView.hibridName;
            modelPath = "modeller/rulmanlar/hibrid.stl";
            modelFileName = "hibrid.stl";
            partDescription = context.getString(R.string.parca_ismi) + MekanikElemanlarGridView.hibridName;
        } else if (identifier.equals(MekanikElemanlarGridView.insocoatName)) {
            previewImage = ContextCompat.getDrawable(context, R.drawable.insocoat);
            htmlContent = context.getString(R.string.insocoat_html);
            partName = MekanikElemanlarGridView.insocoatName;
            modelPath = "modeller/rulmanlar/inso.stl";
            modelFileName = "inso.stl";
            partDescription = context.getString(R.string.parca_ismi) + MekanikElemanlarGridView.insocoatName;
        } else if (identifier.equals(MekanikElemanlarGridView.istavrozName)) {
            previewImage = ContextCompat.getDrawable(context, R.drawable.istavroz);
            htmlContent = context.getString(R.string.istavroz_html);
            partName = MekanikElemanlarGridView.istavrozName;
            modelPath = "modeller/disliler/istavroz.stl";
            modelFileName = "istavroz.stl";
            partDescription = context.getString(R.string.parca_ismi) + MekanikElemanlarGridView.istavrozName;
        } else if (identifier.equals(MekanikElemanlarGridView.aynaName)) {
            previewImage = ContextCompat.getDrawable(context, R.drawable.aynamahruti);
            htmlContent = context.getString(R.string.ayna_html);
            partName = MekanikElemanlarGridView.aynaName;
            modelPath = "modeller/disliler/aynamahruti.stl";
            modelFileName = "aynamahruti.stl";
            partDescription = context.getString(R.string.parca_ismi) + MekanikElemanlarGridView.aynaName;
        } else if (identifier.equals(MekanikElemanlarGridView.cavusName)) {
            previewImage = ContextCompat.getDrawable(context, R.drawable.cavusdisli);
            htmlContent = context.getString(R.string.cavus_html);
            partName = MekanikElemanlarGridView.cavusName;
            modelPath = "modeller/disliler/cavusdisli.stl";
            modelFileName = "cavusdisli.stl";
            partDescription = context.getString(R.string.parca_ismi) + MekanikElemanlarGridView.cavusName;
        } else if (identifier.equals(MekanikElemanlarGridView.duzdisliName)) {
            previewImage = ContextCompat.getDrawable(context, R.drawable.duzdisli);
            htmlContent = context.getString(R.string.duzdisli_html);
            partName = MekanikElemanlarGridView.duzdisliName;
            modelPath = "modeller/disliler/duzdisli.stl";
            modelFileName = "duzdisli.stl";
            partDescription = context.getString(R.string.parca_ismi) + MekanikElemanlarGridView.duzdisliName;
        } else if (identifier.equals(MekanikElemanlarGridView.helisdisliName)) {
            previewImage = ContextCompat.getDrawable(context, R.drawable.helisdisli);
            htmlContent = context.getString(R.string.helisdis_html);
            partName = MekanikElemanlarGridView.helisdisliName;
            modelPath = "modeller/disliler/helisdisli.stl";
            modelFileName = "helisdisli.stl";
            partDescription = context.getString(R.string.parca_ismi) + MekanikElemanlarGridView.helisdisliName;
        } else if (identifier.equals(MekanikElemanlarGridView.planetdisliName)) {
            previewImage = ContextCompat.getDrawable(context, R.drawable.planetdisli);
            htmlContent = context.getString(R.string.planetdisli_html);
            partName = MekanikElemanlarGridView.planetdisliName;
            modelPath = "modeller/disliler/planetdisli.stl";
            modelFileName = "planetdisli.stl";
            partDescription = context.getString(R.string.parca_ismi) + MekanikElemanlarGridView.planetdisliName;
        } else if (identifier.equals(MekanikElemanlarGridView.trigerdisliName)) {
            previewImage = ContextCompat.getDrawable(context, R.drawable.trigerdisli);
            htmlContent = context.getString(R.string.trigerdisli_html);
            partName = MekanikElemanlarGridView.trigerdisliName;
            modelPath = "modeller/disliler/trigerdisli.stl";
            modelFileName = "trigerdisli.stl";
            partDescription = context.getString(R.string.parca_ismi) + MekanikElemanlarGridView.trigerdisliName;
        } else if (identifier.equals(MekanikElemanlarGridView.zincirdisliName)) {
            previewImage = ContextCompat.getDrawable(context, R.drawable.zincirdisli);
            htmlContent = context.getString(R.string.zincirdisli_html);
            partName = MekanikElemanlarGridView.zincirdisliName;
            modelPath = "modeller/disliler/zincirdisli.stl";
            modelFileName = "zincirdisli.stl";
            partDescription = context.getString(R.string.parca_ismi) + MekanikElemanlarGridView.zincirdisliName;
        } else if (identifier.equals(MekanikElemanlarGridView.radyalKaymaliName)) {
            previewImage = ContextCompat.getDrawable(context, R.drawable.radyalkaymali);
            htmlContent = context.getString(R.string.radkayyat_html);
            partName = MekanikElemanlarGridView.radyalKaymaliName;
            modelPath = "modeller/yataklar/radyalky.stl";
            modelFileName = "radyalky.stl";
            partDescription = context.getString(R.string.parca_ismi) + MekanikElemanlarGridView.radyalKaymaliName;
        } else if (identifier.equals(MekanikElemanlarGridView.eksenelKaymaliName)) {
            previewImage = ContextCompat.getDrawable(context, R.drawable.eksenelky);
            htmlContent = context.getString(R.string.eksenelky_html);
            partName = MekanikElemanlarGridView.eksenelKaymaliName;
            modelPath = "modeller/yataklar/eksenlky.stl";
            modelFileName = "eksenlky.stl";
            partDescription = context.getString(R.string.parca_ismi) + MekanikElemanlarGridView.eksenelKaymaliName;
        } else if (identifier.equals(MekanikElemanlarGridView.rulmanliYatakName)) {
            previewImage = ContextCompat.getDrawable(context, R.drawable.radyalry);
            htmlContent = context.getString(R.string.rulmanliyat_html);
            partName = MekanikElemanlarGridView.rulmanliYatakName;
            modelPath = "modeller/yataklar/radyalry.stl";
            modelFileName = "radyalry.stl";
            partDescription = context.getString(R.string.parca_ismi) + MekanikElemanlarGridView.rulmanliYatakName;
        } else if (identifier.equals(MekanikElemanlarGridView.vkasnakName)) {
            previewImage = ContextCompat.getDrawable(context, R.drawable.vkasnak);
            htmlContent = context.getString(R.string.vkasnak_html);
            partName = MekanikElemanlarGridView.vkasnakName;
            modelPath = "modeller/kasnaklar/vkasnak.stl";
            modelFileName = "vkasnak.stl";
            partDescription = context.getString(R.string.parca_ismi) + MekanikElemanlarGridView.vkasnakName;
        } else if (identifier.equals(MekanikElemanlarGridView.trigerkasnakName)) {
            previewImage = ContextCompat.getDrawable(context, R.drawable.trigerkasnak);
            htmlContent = context.getString(R.string.trigerkas_html);
            partName = MekanikElemanlarGridView.trigerkasnakName;
            modelPath = "modeller/kasnaklar/trigerkasnak.stl";
            modelFileName = "trigerkasnak.stl";
            partDescription = context.getString(R.string.parca_ismi) + MekanikElemanlarGridView.trigerkasnakName;
        } else if (identifier.equals(MekanikElemanlarGridView.polyvkasnakName)) {
            previewImage = ContextCompat.getDrawable(context, R.drawable.pollyvkasnak);
            htmlContent = context.getString(R.string.polyvkas_html);
            partName = MekanikElemanlarGridView.polyvkasnakName;
            modelPath = "modeller/kasnaklar/pollyvkasnak.stl";
            modelFileName = "pollyvkasnak.stl";
            partDescription = context.getString(R.string.parca_ismi) + MekanikElemanlarGridView.polyvkasnakName;
        } else if (identifier.equals(MekanikElemanlarGridView.kademelikasnakName)) {
            previewImage = ContextCompat.getDrawable(context, R.drawable.kademelikasnak);
            htmlContent = context.getString(R.string.kademelikas_html);
            partName = MekanikElemanlarGridView.kademelikasnakName;
            modelPath = "modeller/kasnaklar/kademelikasnak.stl";
            modelFileName = "kademelikasnak.stl";
            partDescription = context.getString(R.string.parca_ismi) + MekanikElemanlarGridView.kademelikasnakName;
        } else if (identifier.equals(context.getString(R.string.ucgen_v))) {
            previewImage = ContextCompat.getDrawable(context, R.drawable.ucgenv);
            htmlContent = context.getString(R.string.ucgenv_html);
            partName = context.getString(R.string.ucgen_v);
            modelPath = "modeller/vidalar/vida/ucgenv.stl";
            modelFileName = "ucgenv.stl";
            partDescription = context.getString(R.string.parca_ismi) + context.getString(R.string.ucgen_v);
        } else if (identifier.equals(context.getString(R.string.kare_vp))) {
            previewImage = ContextCompat.getDrawable(context, R.drawable.karevp);
            htmlContent = context.getString(R.string.karev_html);
            partName = context.getString(R.string.kare_vp);
            modelPath = "modeller/vidalar/vida/karevida.stl";
            modelFileName = "karevida.stl";
            partDescription = context.getString(R.string.parca_ismi) + context.getString(R.string.kare_vp);
        } else if (identifier.equals(context.getString(R.string.trapez_vp))) {
            previewImage = ContextCompat.getDrawable(context, R.drawable.trapezvp);
            htmlContent = context.getString(R.string.trapezv_html);
            partName = context.getString(R.string.trapez_vp);
            modelPath = "modeller/vidalar/vida/trapezv.stl";
            modelFileName = "trapezv.stl";
            partDescription = context.getString(R.string.parca_ismi) + context.getString(R.string.trapez_vp);
        } else if (identifier.equals(context.getString(R.string.testere_vp))) {
            previewImage = ContextCompat.getDrawable(context, R.drawable.testerevp);
            htmlContent = context.getString(R.string.testerev_html);
            partName = context.getString(R.string.testere_vp);
            modelPath = "modeller/vidalar/vida/testerev.stl";
            modelFileName = "testerev.stl";
            partDescription = context.getString(R.string.parca_ismi) + context.getString(R.string.testere_vp);
        } else if (identifier.equals(context.getString(R.string.yuvarlak_vp))) {
            previewImage = ContextCompat.getDrawable(context, R.drawable.yuvarlakvp);
            htmlContent = context.getString(R.string.yuvarlakv_html);
            partName = context.getString(R.string.yuvarlak_vp);
            modelPath = "modeller/vidalar/vida/yuvarlakv.stl";
            modelFileName = "yuvarlakv.stl";
            partDescription = context.getString(R.string.parca_ismi) + context.getString(R.string.yuvarlak_vp);
        } else if (identifier.equals(context.getString(R.string.a_fan2))) {
            previewImage = ContextCompat.getDrawable(context, R.drawable.aksiyal);
            htmlContent = context.getString(R.string.fana_html);
            partName = context.getString(R.string.a_fan2);
            modelPath = "modeller/fanlar/aksiyal.stl";
            modelFileName = "aksiyal.stl";
            partDescription = context.getString(R.string.parca_ismi) + context.getString(R.string.a_fan2);
        } else if (identifier.equals(context.getString(R.string.r_fan2))) {
            previewImage = ContextCompat.getDrawable(context, R.drawable.radial_fan);
            htmlContent = context.getString(R.string.fanr_html);
            partName = context.getString(R.string.r_fan2);
            modelPath = "modeller/fanlar/radial_fan.stl";
            modelFileName = "radial_fan.stl";
            partDescription = context.getString(R.string.parca_ismi) + context.getString(R.string.r_fan2);
        } else if (identifier.equals(Olcme.kumpasName)) {
            previewImage = ContextCompat.getDrawable(context, R.drawable.verniyeli_kumpas);
            htmlContent = context.getString(R.string.kumpas_html);
            partName = context.getString(R.string.ver_kum);
            modelPath = "olcme/kumpas.stl";
            modelFileName = "kumpas.stl";
            partDescription = context.getString(R.string.parca_ismi) + context.getString(R.string.ver_kum);
        } else if (identifier.equals(Olcme.mikrometreName)) {
            previewImage = ContextCompat.getDrawable(context, R.drawable.mikrometre);
            htmlContent = context.getString(R.string.mikrometre_html);
            partName = context.getString(R.string.mikrometre);
            modelPath = "olcme/mikrometre.stl";
            modelFileName = "mikrometre.stl";
            partDescription = context.getString(R.string.parca_ismi) + context.getString(R.string.mikrometre);
        } else if (identifier.equals(Olcme.gonyeName)) {
            previewImage = ContextCompat.getDrawable(context, R.drawable.gonyeler);
            htmlContent = context.getString(R.string.gonyeler_html);
            partName = context.getString(R.string.gonye);
            modelPath = "olcme/gonye.stl";
            modelFileName = "gonye.stl";
            partDescription = context.getString(R.string.parca_ismi) + context.getString(R.string.gonye);
        } else if (identifier.equals(Olcme.optikcamName)) {
            previewImage = ContextCompat.getDrawable(context, R.drawable.optikcam);
            htmlContent = context.getString(R.string.optikcam_html);
            partName = context.getString(R.string.optikcam);
            modelPath = "olcme/optikcam.stl";
            modelFileName = "optikcam.stl";
            partDescription = context.getString(R.string.parca_ismi) + context.getString(R.string.optikcam);
        } else if (identifier.equals(Olcme.mastarName)) {
            previewImage = ContextCompat.getDrawable(context, R.drawable.mastarlar);
            htmlContent = context.getString(R.string.mastarlar_html);
            partName = context.getString(R.string.mastar);
            modelPath = "olcme/radyusmastari.stl";
            modelFileName = "radyusmastari.stl";
            partDescription = context.getString(R.string.parca_ismi) + context.getString(R.string.mastar);
        } else if (identifier.equals(Olcme.kompratorName)) {
            previewImage = ContextCompat.getDrawable(context, R.drawable.komprator);
            htmlContent = context.getString(R.string.komprator_html);
            partName = context.getString(R.string.komprator);
            modelPath = "olcme/komprator.stl";
            modelFileName = "komprator.stl";
            partDescription = context.getString(R.string.parca_ismi) + context.getString(R.string.komprator);
        } else if (identifier.equals(Olcme.mihengirName)) {
            previewImage = ContextCompat.getDrawable(context, R.drawable.mihengir);
            htmlContent = context.getString(R.string.mihengir_html);
            partName = context.getString(R.string.mihengir);
            modelPath = "olcme/mihengir.stl";
            modelFileName = "mihengir.stl";
            partDescription = context.getString(R.string.parca_ismi) + context.getString(R.string.mihengir);
        }
    }

    /**
     * Called by AppBarLayout on each scroll step; verticalOffset runs from 0 when fully expanded
     * down to minus the total scroll range when fully collapsed.
     */
    @Override
    public void onOffsetChanged(AppBarLayout layout, int verticalOffset) {
        int totalScrollRange = layout.getTotalScrollRange();
        // Turns the offset into a collapse ratio from 0 to 1; for example, -150 over a range of
        // 200 gives 0.75. With a zero range, an offset of 0 gives NaN, which fails both threshold
        // checks, so the view state for an expanded bar is kept.
        float offsetRatio = (float) Math.abs(verticalOffset) / (float) totalScrollRange;
        // The two updates are independent and each checks its own threshold and flag, so their
        // order does not change the result.
        updateTitleLayout(offsetRatio);
        updateHeaderVisibility(offsetRatio);
    }

    /**
     * Copies the current static part fields into the views; the views must already be bound, which
     * onCreate does before calling this.
     */
    public void refreshPartViews() {
        // htmlContent is a string resource passed as a URL, so each resource must hold something
        // loadUrl can load.
        webView.loadUrl(htmlContent);
        elementImage.setImageDrawable(previewImage);
        titleText.setText(partName);
        // Both title views get the same name: titleText is also the compact toolbar title (see
        // bindViews), and titleText2 is the large title in the collapsing block.
        titleText2.setText(partName);
    }

    /**
     * Used when paging between parts. On top of refreshPartViews it resets the scroll position and
     * expands the app bar, so the new part is shown from the top and the onOffsetChanged fades
     * return to their expanded state.
     */
    public void refreshPartViewsAndScroll() {
        webView.loadUrl(htmlContent);
        // Both scroll calls use the origin (0, 0) and run before the app bar is expanded again.
        nestedScroll.scrollTo(0, 0);
        nestedScroll.U(0, 0);
        appBarLayout.setExpanded(true);
        elementImage.setImageDrawable(previewImage);
        titleText.setText(partName);
        titleText2.setText(partName);
    }

    /**
     * Click handler named in the layout; it closes this screen the same way onBackPressed does.
     */
    public void Geri(View view) {
        finish();
    }

    /**
     * Click handler that opens the 3D viewer for the current part. Below API 33 it first needs
     * write access to storage; when that is missing it asks for it and leaves the launch to
     * onRequestPermissionsResult.
     */
    public void d3(View view) {
        //---------------------------------
        // Yeni daha kolay izinler Android 13 ve 13+
        //---------------------------------

        Intent stlActivity;
        if (Build.VERSION.SDK_INT < 33) {
            if (!PermissionHelper.hasWritePermission(this)) {
                // Both read and write are requested under request code 1, though the result
                // handler does not check the code.
                androidx.core.app.ActivityCompat.requestPermissions(this,
                        new String[]{"android.permission.WRITE_EXTERNAL_STORAGE",
                                "android.permission.READ_EXTERNAL_STORAGE"}, 1);

                // Returns without launching; the viewer opens only after the permission dialog,
                // from onRequestPermissionsResult.
                return;
            } else {
                // STLParserActivity reads its input from static fields, so they must be set before
                // startActivity; the same four assignments appear in all three launch paths and
                // should stay matched if one is changed.
                STLParserActivity.sourceType = 1;
                STLParserActivity.filePath= modelPath;
                STLParserActivity.fileName = modelFileName;
                STLParserActivity.viewerPath = partDescription;
                stlActivity = new Intent(this, STLParserActivity.class);
                startActivity(stlActivity);
            }

        } else {
            // On API 33 and above no storage permission is checked, and the viewer is launched at
            // once with the same static inputs.
            STLParserActivity.sourceType = 1;
            STLParserActivity.filePath= modelPath;
            STLParserActivity.fileName = modelFileName;
            STLParserActivity.viewerPath = partDescription;
            stlActivity = new Intent(this, STLParserActivity.class);
            startActivity(stlActivity);
        }

    }

    /**
     * Back always ends this activity; the default back handling is not called.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Expects selectPart to have run already: refreshPartViews reads the static part fields during
     * creation.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.mekanik_eleman);

        webView = (WebView) findViewById(R.id.eleman_tb);
        frontLayout = findViewById(R.id.front);
        // Raises the front layout above its siblings so it draws over the other views in its
        // parent.
        frontLayout.bringToFront();
        nestedScroll = findViewById(R.id.nested);
        WebSettings settings = webView.getSettings();
        settings.setBuiltInZoomControls(false);
        settings.setSupportZoom(false);
        settings.setDisplayZoomControls(false);
        // Zoom is turned off and the page is laid out in a single column at the wide viewport's
        // overview scale, so the HTML fits the screen width.
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);

        elementImage = (ImageView) findViewById(R.id.iv_elaman);
        titleText = (TextView) findViewById(R.id.baslik_eleman);
        titleText2 = (TextView) findViewById(R.id.baslik_eleman2);

        // Runs before bindViews because it needs only webView, elementImage and the two title
        // views, all bound just above.
        refreshPartViews();

        // Must come before the listener registration and the fades below, which use appBarLayout,
        // titleView and backButton.
        bindViews();
        appBarLayout.addOnOffsetChangedListener(this);
        // A zero-length fade-out hides the compact title and back button from the start, matching
        // headerTitleVisible being false.
        fadeView(titleView, 0L, View.INVISIBLE);
        fadeView(backButton, 0L, View.INVISIBLE);
    }

    /**
     * After the normal teardown, asks the runtime to run garbage collection; the static part
     * fields stay set.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        Runtime.getRuntime().gc();

    }

    /**
     * Ignores the request code and grant array and checks the current permission state instead;
     * the viewer opens only when read and write are both granted, and a denial simply leaves the
     * user on this screen.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (PermissionHelper.hasReadPermission(this)) {
            if (PermissionHelper.hasWritePermission(this)) {
                STLParserActivity.sourceType = 1;
                STLParserActivity.filePath= modelPath;
                STLParserActivity.fileName = modelFileName;
                STLParserActivity.viewerPath = partDescription;
                Intent intent = new Intent(this, STLParserActivity.class);
                startActivity(intent);
            }
        }
    }

    /**
     * Next-part handler: moves forward one place and wraps from the last index to 0. For example,
     * with 5 parts, index 4 goes to 0 and index 2 goes to 3.
     */
    public void sag(View view) {
        int tempIndex;
        if (currentIndex != partList.size() - 1) {
            tempIndex = currentIndex + 1;
        } else {
            tempIndex = 0;
        }
        currentIndex = tempIndex;
        // partList entries are cast to String, so a non-String element throws ClassCastException
        // here.
        selectPart((String) partList.get(currentIndex), this);
        refreshPartViewsAndScroll();
    }

    /**
     * Previous-part handler: moves back one place and wraps from 0 to the last index. For example,
     * with 5 parts, index 0 is first set to 5, then the decrement makes it 4.
     */
    public void sol(View view) {
        // Setting index 0 to size, rather than size minus 1, is what lets the shared decrement
        // below land on the last element.
        currentIndex = currentIndex == 0 ? partList.size() : currentIndex;
        --currentIndex;
        selectPart((String) partList.get(currentIndex), this);
        // Uses the scrolling refresh so that, as in sag, the newly selected part is shown with the
        // page and app bar reset to the top.
        refreshPartViewsAndScroll();
    }
}
