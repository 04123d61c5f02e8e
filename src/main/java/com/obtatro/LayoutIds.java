/*
 * Maps the layout names used by the com.obtatro screens to R.layout resources in static int
 * fields, grouped by section comments, so screens set their content through LayoutIds.name. Each
 * field holds the int of its R.layout entry. Many field names differ from the file names, so the
 * R.layout side shows which XML file a screen really inflates.
 */
package com.obtatro;

import com.asistan.AsistanPro.R;

/**
 * The layouts of the com.obtatro screens under the names those screens use; each field is the
 * R.layout resource of the same thing.
 */
public final class LayoutIds {
    /**
     * Private and empty; only the static fields are used, never an instance.
     */
    private LayoutIds() {
    }

    // unit converter, calculator, theoretical calculations
    public static final int activityBirimCevirici = R.layout.birim_cevir;
    public static final int activity_bc_icerik = R.layout.bc_icerik;
    /**
     * unit_list_item and result_list_item are backed by bc_list and bc_list1, whose names differ
     * only by the trailing 1.
     */
    public static final int unit_list_item = R.layout.bc_list;
    public static final int result_list_item = R.layout.bc_list1;
    public static final int activityHesaplar = R.layout.activity_hesaplar;
    public static final int activityBernolli = R.layout.activity_bernolli;
    public static final int activityBeygir = R.layout.activity_beygir;
    public static final int activityFarkbasinc = R.layout.activity_farkbasinc;
    public static final int activityTork = R.layout.activity_tork;
    /**
     * activityYoungs uses activity_young, without the s.
     */
    public static final int activityYoungs = R.layout.activity_young;

    // hydraulics and pneumatics
    public static final int hidrolik_hesaplar = R.layout.hidrolik_hesaplar;

    // project calculations II
    public static final int activity_projehesaplar = R.layout.activity_projehesaplar;
    public static final int yardimci_hesap = R.layout.yardimci_hesap;
    public static final int sirkulasyon_pompasi = R.layout.sirkulasyon_pompasi;
    /**
     * activity_boru_capi is backed by the layout borucapi, which has no activity_ prefix.
     */
    public static final int activity_boru_capi = R.layout.borucapi;
    public static final int pistemiz_on = R.layout.pistemiz_on;

    // mechanical library, STL viewers
    public static final int libraryMain = R.layout.kutuphane_main;
    public static final int mechanicalElements = R.layout.mekanik_elemanlar;
    public static final int mekanikElemanlarGridView = R.layout.mekanik_elemanlar_gridview;
    public static final int vidacivata = R.layout.vidacivata;
    public static final int activity_civatalar = R.layout.civatalar;
    public static final int activity_civatatablo = R.layout.civatatablo;
    public static final int vidalar = R.layout.vidalar;
    public static final int stlDosyalari = R.layout.activity_stldosya;
    /**
     * stlPopupMenu is the dosyalar layout and renameDialog is the yenidenad layout.
     */
    public static final int stlPopupMenu = R.layout.dosyalar;
    public static final int renameDialog = R.layout.yenidenad;
    public static final int info = R.layout.info;

    // materials, other calculations, production, tools
    public static final int malzeme_kutuphanesi = R.layout.malzeme_kutuphanesi;
    public static final int malzeme_bilgisi_on = R.layout.malzeme_bilgisi_on;
    public static final int uretim_sertlik = R.layout.uretim_sertlik;
    public static final int activity_araclar = R.layout.activity_araclar;
    public static final int activity_alanhacim_on = R.layout.activity_alanhacim_on;
    /**
     * activityDigerHesaplar and activityKaynakisigirdisi use layouts without the activity_ prefix.
     */
    public static final int activityDigerHesaplar = R.layout.diger_hesaplar;
    public static final int uretim = R.layout.uretim;
    public static final int talasli = R.layout.talasli;
    public static final int activityKaynakisigirdisi = R.layout.kaynakisigirdisi;

    // tolerances, machine elements
    public static final int toleranslar = R.layout.toleranslar;
    /**
     * activity_iso_toleranzen is the tolerans layout. tolerance_list_item is list_view_cikis and
     * tolerance_list_item_hole is list_view_giris.
     */
    public static final int activity_iso_toleranzen = R.layout.tolerans;
    public static final int tolerance_list_item = R.layout.list_view_cikis;
    public static final int tolerance_list_item_hole = R.layout.list_view_giris;
    /**
     * geometrik and geometrik_list_item point at geometric_listview and geometric_list, spelled
     * with c.
     */
    public static final int geometrik = R.layout.geometric_listview;
    public static final int geometrik_list_item = R.layout.geometric_list;
    public static final int geometrik_eleman = R.layout.geometrik_eleman;
    public static final int makel = R.layout.activity_makel;

    // NASA tools
    public static final int activity_nasa_tools_main = R.layout.activity_nasa_tools_main;
}
