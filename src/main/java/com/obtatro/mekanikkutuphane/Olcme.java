/*
 * Measuring-tools menu screen. When created, it loads seven tool labels from string resources into
 * static fields and collects them in a list in a fixed order. When destroyed, it asks the runtime
 * for a garbage collection.
 */
package com.obtatro.mekanikkutuphane;

import android.os.Bundle;
import android.view.View;

import com.asistan.AsistanPro.R;

import java.util.ArrayList;

import unnamed.BaseActivity;

public class Olcme extends BaseActivity {
    /**
     * The label fields are static, so they outlive this activity instance and are overwritten on
     * each onCreate.
     */
    public static String kumpaslarLabel;
    public static String mikrometreLabel;
    public static String optikCamLabel;
    public static String gonyeLabel;
    public static String mastarLabel;
    public static String kompratorLabel;
    public static String mihengirLabel;
    /**
     * Raw list holding the seven label strings in display order.
     */
    public ArrayList items;


    public void kumpaslar(View view) {
    }
    public void mikrometre(View view) {
    }
    public void mihengir(View view) {
    }
    public void optikcam(View view) {
    }
    public void gonyeler(View view) {
    }
    public void komprator(View view) {
    }
    public void mastarlar(View view) {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.olcmealetleri);

        items = new ArrayList();

        kumpaslarLabel = getString(R.string.kumpaslar);
        getString(R.string.ver_kum);

        mikrometreLabel = getString(R.string.mikrometreler);
        getString(R.string.mikrometre);

        optikCamLabel = getString(R.string.optik_camlar);
        getString(R.string.optikcam);

        gonyeLabel = getString(R.string.gonyeler);
        getString(R.string.gonye);

        mastarLabel = getString(R.string.mastarlar);
        getString(R.string.mastar);

        kompratorLabel = getString(R.string.kompratorler);
        getString(R.string.komprator);

        mihengirLabel = getString(R.string.mihengirler);
        getString(R.string.mihengir);

        // The list order differs from the load order: mihengir comes third, right after
        // mikrometre.
        items.add(kumpaslarLabel);
        items.add(mikrometreLabel);
        items.add(mihengirLabel);
        items.add(optikCamLabel);
        items.add(gonyeLabel);
        items.add(kompratorLabel);
        items.add(mastarLabel);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Runtime.gc only suggests a collection, and the JVM may ignore it.
        Runtime.getRuntime().gc();
    }
}
