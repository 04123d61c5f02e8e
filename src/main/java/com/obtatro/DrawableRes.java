package com.obtatro;

import com.asistan.AsistanPro.R;

/** The pictures of the com.obtatro screens under the names those screens use; each one is R.drawable.* of the same name or of the screen's own resource. */
public final class DrawableRes {
    private DrawableRes() {
    }

    // unit converter, calculator, theoretical calculations
    public static final int list_selector = R.drawable.selector_blue;

    // start screen

    // hydraulics and pneumatics

    // heat loss

    // project calculations II

    // mechanical library, STL viewers

    // materials, other calculations, production, tools

    // tolerances, machine elements
    public static final int geo_item0_image1 = R.drawable.dogrusallik;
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
    public static final int geo_item12_image1 = R.drawable.yalpalama_radyal;
    public static final int geo_item12_image2 = R.drawable.yalpalama_t;
    public static final int geo_item12_image3 = R.drawable.yalpalama_a;
    public static final int geo_item12_image4 = R.drawable.yalpalama_k;
    public static final int geo_item13_image1 = R.drawable.toplamyalpalama_radyal;
    public static final int geo_item13_image2 = R.drawable.toplamyalpalama_t;
    public static final int geo_item13_image3 = R.drawable.toplamyalpalama_a;
    public static final int geo_item13_image4 = R.drawable.toplamyalpalama_k;

    // AI assistant

    // NASA tools

    // other entry points
}
