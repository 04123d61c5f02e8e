/*
 * Maps names used across the app's screens to drawable resource ids. Each field holds just the id
 * and is read where those screens set images, so changing a field changes the picture wherever
 * that name is used.
 */
package com.obtatro;

import com.asistan.AsistanPro.R;

/**
 * The pictures of the com.obtatro screens under the names those screens use; each field is the
 * R.drawable resource of the same thing.
 */
public final class DrawableRes {
    /**
     * The private constructor means the class is never instantiated; only its static fields are
     * used.
     */
    private DrawableRes() {
    }

    // unit converter, calculator, theoretical calculations
    public static final int list_selector = R.drawable.selector_blue;

    // mechanical library, STL viewers
    public static final int bolt_image = R.drawable.civsom_ust;
    /**
     * The table images are numbered 2 to 14 and continue the numbering after bolt_image; each
     * field points at the matching tabloN_ust drawable.
     */
    public static final int table_2_image = R.drawable.tablo2_ust;
    public static final int table_3_image = R.drawable.tablo3_ust;
    public static final int table_4_image = R.drawable.tablo4_ust;
    public static final int table_5_image = R.drawable.tablo5_ust;
    public static final int table_6_image = R.drawable.tablo6_ust;
    public static final int table_7_image = R.drawable.tablo7_ust;
    public static final int table_8_image = R.drawable.tablo8_ust;
    public static final int table_9_image = R.drawable.tablo9_ust;
    public static final int table_10_image = R.drawable.tablo10_ust;
    public static final int table_11_image = R.drawable.tablo11_ust;
    public static final int table_12_image = R.drawable.tablo12_ust;
    public static final int table_13_image = R.drawable.tablo13_ust;
    public static final int table_14_image = R.drawable.tablo14_ust;
    /**
     * A letter is only a field's name, not its place in any order: the fields run D to Z here,
     * then A, B and C.
     */
    public static final int elementIconD = R.drawable.sons;
    public static final int elementIconE = R.drawable.helisel;
    public static final int elementIconF = R.drawable.konik;
    public static final int elementIconG = R.drawable.paralel;
    public static final int elementIconH = R.drawable.planet;
    public static final int elementIconI = R.drawable.sabit;
    public static final int elementIconJ = R.drawable.egik;
    public static final int elementIconK = R.drawable.ayarli;
    public static final int elementIconL = R.drawable.itki;
    public static final int elementIconM = R.drawable.smak;
    public static final int elementIconN = R.drawable.igneli;
    public static final int elementIconO = R.drawable.konikm;
    public static final int elementIconP = R.drawable.oynakm;
    public static final int elementIconQ = R.drawable.hibrid;
    public static final int elementIconR = R.drawable.inso;
    public static final int elementIconS = R.drawable.istavroz;
    public static final int elementIconT = R.drawable.aynamahruti;
    public static final int elementIconU = R.drawable.cavusdisli;
    public static final int elementIconV = R.drawable.duzdisli;
    public static final int elementIconW = R.drawable.helisdisli;
    public static final int elementIconX = R.drawable.planetdisli;
    public static final int elementIconY = R.drawable.trigerdisli;
    public static final int elementIconZ = R.drawable.zincirdisli;
    /**
     * A, B and C are declared after Z but are single letters like the rest.
     */
    public static final int elementIconA = R.drawable.radyalky;
    public static final int elementIconB = R.drawable.eksenlky;
    public static final int elementIconC = R.drawable.radyalry;
    /**
     * Doubled letters Dd to Gg continue after the single ones, so a new icon can take the next
     * doubled letter without renaming any field.
     */
    public static final int elementIconDd = R.drawable.vkasnak;
    public static final int elementIconEe = R.drawable.trigerkasnak;
    public static final int elementIconFf = R.drawable.pollyvkasnak;
    public static final int elementIconGg = R.drawable.kademelikasnak;

    // tolerances, machine elements
    public static final int geo_item0_image1 = R.drawable.dogrusallik;
    /**
     * Each geo_item index from 0 to 13 has four images, image1 to image4. In most groups, images 2
     * to 4 use image1's drawable name with a _t, _a or _k suffix.
     */
    public static final int geo_item0_image2 = R.drawable.dogrusallik_t;
    public static final int geo_item0_image3 = R.drawable.dogrusallik_a;
    public static final int geo_item0_image4 = R.drawable.dogrusallik_k;
    public static final int geo_item1_image1 = R.drawable.dairesellik;
    public static final int geo_item1_image2 = R.drawable.dairesellik_t;
    public static final int geo_item1_image3 = R.drawable.dairesellik_a;
    public static final int geo_item1_image4 = R.drawable.dairesellik_k;
    public static final int geo_item2_image1 = R.drawable.diklik;
    public static final int geo_item2_image2 = R.drawable.diklik_t;
    public static final int geo_item2_image3 = R.drawable.diklik_a;
    public static final int geo_item2_image4 = R.drawable.diklik_k;
    public static final int geo_item3_image1 = R.drawable.paralellik;
    public static final int geo_item3_image2 = R.drawable.paralellik_t;
    public static final int geo_item3_image3 = R.drawable.paralellik_a;
    public static final int geo_item3_image4 = R.drawable.paralellik_k;
    public static final int geo_item4_image1 = R.drawable.duzlemsellik;
    public static final int geo_item4_image2 = R.drawable.duzlemsellik_t;
    public static final int geo_item4_image3 = R.drawable.duzlemsellik_a;
    public static final int geo_item4_image4 = R.drawable.duzlemsellik_k;
    public static final int geo_item5_image1 = R.drawable.egiklik;
    public static final int geo_item5_image2 = R.drawable.egiklik_t;
    public static final int geo_item5_image3 = R.drawable.egiklik_a;
    public static final int geo_item5_image4 = R.drawable.egiklik_k;
    public static final int geo_item6_image1 = R.drawable.esmerkezlik;
    public static final int geo_item6_image2 = R.drawable.esmerkezlik_t;
    public static final int geo_item6_image3 = R.drawable.esmerkezlik_a;
    public static final int geo_item6_image4 = R.drawable.esmerkezlik_k;
    public static final int geo_item7_image1 = R.drawable.konum;
    public static final int geo_item7_image2 = R.drawable.konum_t;
    public static final int geo_item7_image3 = R.drawable.konum_a;
    /**
     * Index 7 is the one group whose fourth image is the transparant drawable rather than a _k
     * variant, so whatever shows image4 there shows the transparant drawable.
     */
    public static final int geo_item7_image4 = R.drawable.transparant;
    public static final int geo_item8_image1 = R.drawable.cizgisekli;
    public static final int geo_item8_image2 = R.drawable.cizgisekli_t;
    public static final int geo_item8_image3 = R.drawable.cizgisekli_a;
    public static final int geo_item8_image4 = R.drawable.cizgisekli_k;
    public static final int geo_item9_image1 = R.drawable.yuzeysekli;
    public static final int geo_item9_image2 = R.drawable.yuzeysekli_t;
    public static final int geo_item9_image3 = R.drawable.yuzeysekli_a;
    public static final int geo_item9_image4 = R.drawable.yuzeysekli_k;
    public static final int geo_item10_image1 = R.drawable.simetriklik;
    public static final int geo_item10_image2 = R.drawable.simetriklik_t;
    public static final int geo_item10_image3 = R.drawable.simetriklik_a;
    public static final int geo_item10_image4 = R.drawable.simetriklik_k;
    public static final int geo_item11_image1 = R.drawable.silindirlik;
    public static final int geo_item11_image2 = R.drawable.silindiriklik_t;
    public static final int geo_item11_image3 = R.drawable.silindiriklik_a;
    public static final int geo_item11_image4 = R.drawable.silindiriklik_k;
    /**
     * For indexes 12 and 13, image1 uses a name with a _radyal suffix, while images 2 to 4 keep
     * the usual suffixes.
     */
    public static final int geo_item12_image1 = R.drawable.yalpalama_radyal;
    public static final int geo_item12_image2 = R.drawable.yalpalama_t;
    public static final int geo_item12_image3 = R.drawable.yalpalama_a;
    public static final int geo_item12_image4 = R.drawable.yalpalama_k;
    public static final int geo_item13_image1 = R.drawable.toplamyalpalama_radyal;
    public static final int geo_item13_image2 = R.drawable.toplamyalpalama_t;
    public static final int geo_item13_image3 = R.drawable.toplamyalpalama_a;
    /**
     * Index 13 is the last group, so 14 groups exist in all; a new group would follow the same
     * four-image pattern.
     */
    public static final int geo_item13_image4 = R.drawable.toplamyalpalama_k;
}
