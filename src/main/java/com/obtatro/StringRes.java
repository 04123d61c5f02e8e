package com.obtatro;

import com.asistan.AsistanPro.R;

/** The texts of the com.obtatro screens under the names those screens use; each one is R.string.* of the same name or of the screen's own resource. */
public final class StringRes {
    private StringRes() {
    }

    // unit converter, calculator, theoretical calculations
    public static final int unitCategoryTitle0 = R.string.kutle;
    public static final int unitCategoryTitle1 = R.string.alan;
    public static final int unitCategoryTitle2 = R.string.sicaklik_bc;
    public static final int unitCategoryTitle3 = R.string.hiz;
    public static final int unitCategoryTitle4 = R.string.frekans;
    public static final int unitCategoryTitle5 = R.string.yogunluk;
    public static final int unitCategoryTitle6 = R.string.enerji;
    public static final int unitCategoryTitle7 = R.string.kuvvet;
    public static final int unitCategoryTitle8 = R.string.aci_bc;
    public static final int unitCategoryTitle9 = R.string.acsal_ivme;
    public static final int unitCategoryTitle10 = R.string.hacimsel_debi;
    public static final int unitCategoryTitle11 = R.string.vizkozite_dinamik2;
    public static final int unitCategoryTitle12 = R.string.isinim_radyasyon2;
    public static final int unitCategoryTitle13 = R.string.uzunluk;
    public static final int unitCategoryTitle14 = R.string.hacim;
    public static final int unitCategoryTitle15 = R.string.basinc;
    public static final int unitCategoryTitle16 = R.string.ivme;
    public static final int unitCategoryTitle17 = R.string.zaman;
    public static final int unitCategoryTitle18 = R.string.direnc;
    public static final int unitCategoryTitle19 = R.string.guc;
    public static final int unitCategoryTitle20 = R.string.tork;
    public static final int unitCategoryTitle21 = R.string.acisal_hiz;
    public static final int unitCategoryTitle22 = R.string.atalet_momenti;
    public static final int unitCategoryTitle23 = R.string.yakit_tuketimi;
    public static final int unitCategoryTitle24 = R.string.vizkozite_kinematik2;
    public static final int unitCategoryTitle25 = R.string.ses_siddeti;
    public static final int copied = R.string.panoya_kop;
    public static final int decimal_two = R.string.ondalik_2;
    public static final int decimal_four = R.string.ondalik_3;
    public static final int decimal_six = R.string.ondalik_4;
    public static final int format_one = R.string.bc_f1;
    public static final int format_two = R.string.bc_f2;
    public static final int format_three = R.string.bc_f3;
    public static final int nothing_to_copy = R.string.once_cevrim;
    public static final int emptyFieldWarning = R.string.tumdegerler;
    public static final int invalidNumberWarning = R.string.deger_kontrol;

    // start screen

    // hydraulics and pneumatics

    // heat loss

    // project calculations II
    public static final int Zf = R.string.yukleniyor3;
    public static final int V4 = R.string.fan_formul;
    public static final int ic = R.string.radyator;
    public static final int l1 = R.string.bos_mss;
    public static final int Of = R.string.yerden_i;
    public static final int pressure_drop_unit = R.string.bos_mss;
    public static final int select_placeholder = R.string.seciniz;
    public static final int din_15_size = R.string.par12;
    public static final int din_20_size = R.string.par34;
    public static final int din_25_size = R.string.par1;
    public static final int din_32_size = R.string.par114;
    public static final int din_40_size = R.string.par112;
    public static final int din_50_size = R.string.par2;
    public static final int din_65_size = R.string.par212;
    public static final int din_80_size = R.string.par3;
    public static final int din_100_size = R.string.par4;
    public static final int din_125_size = R.string.par5;
    public static final int din_150_size = R.string.par6;
    public static final int din_200_size = R.string.par8;
    public static final int din_250_size = R.string.par10;
    public static final int din_300_size = R.string.par_12;
    public static final int pipe_type_1 = R.string.boru1;
    public static final int pipe_type_2 = R.string.boru2;
    public static final int pipe_type_3 = R.string.boru3;
    public static final int pipe_type_4 = R.string.boru4;
    public static final int pipe_type_5 = R.string.boru5;
    public static final int pipe_type_6 = R.string.boru6;
    public static final int pipe_type_7 = R.string.boru7;
    public static final int pipe_type_8 = R.string.boru8;
    public static final int pipe_type_9 = R.string.boru9;
    public static final int pipe_type_10 = R.string.boru10;
    public static final int roughness_c100 = R.string.boru_sk100;
    public static final int roughness_c120 = R.string.boru_sk120;
    public static final int roughness_c130 = R.string.boru_sk130;
    public static final int roughness_c140 = R.string.boru_sk140;
    public static final int roughness_c150 = R.string.boru_sk150;

    // mechanical library, STL viewers
    public static final int stlViewerTitlePrefix = R.string.parca_ismi;
    public static final int modelTitlePrefix = R.string.parca_ismi;
    public static final int renameFailed = R.string.rootsuz2;
    public static final int emptyFileName = R.string.bos_brkm;
    public static final int rename = R.string.yeni_ad;
    public static final int cancel = R.string.iptal;
    public static final int deleteTitle = R.string.uyari_unlem;
    public static final int deleteMessage = R.string.sil_onay;
    public static final int confirm = R.string.evet;
    public static final int decline = R.string.hayir;
    public static final int asciiStlTitle = R.string.bilgilendirme;
    public static final int asciiStlMessage = R.string.ascii_bilgi;
    public static final int tempFolderPath = R.string.model_yol;
    public static final int stlFileCountSuffix = R.string.adet_stl;

    // materials, other calculations, production, tools
    public static final int wa = R.string.notin_range;
    public static final int Ea = R.string.once_cevrim;
    public static final int Ta = R.string.panoya_kop;
    public static final int t5 = R.string.gelistirme_asamasinda;
    public static final int sourcePlaceholder = R.string.seciniz;
    public static final int sourceOptionFactor80 = R.string.kaynaktip1;
    public static final int sourceOptionFactor60 = R.string.kaynaktip2;
    public static final int sourceOptionFactor100 = R.string.kaynaktip3;
    public static final int sourceOptionFactor70 = R.string.kaynaktip4;

    // tolerances, machine elements
    public static final int clearance_fit = R.string.bos_gec;
    public static final int transition_fit = R.string.ara_gec;
    public static final int interference_fit = R.string.siki_gec;
    public static final int max_clearance = R.string.max_bos;
    public static final int min_clearance = R.string.min_bos;
    public static final int max_interference = R.string.max_siki;
    public static final int min_interference = R.string.min_siki;
    public static final int fit_tolerance = R.string.tolerans;
    public static final int nominal_size_too_large = R.string.limit_bilgi;
    public static final int geo_table_key = R.string.geotablo_html;
    public static final int geo_table_key2 = R.string.geo_tol;
    public static final int geo_item0_title = R.string.dogrusal;
    public static final int geo_item0_text1 = R.string.dog1;
    public static final int geo_item0_text2 = R.string.dog2;
    public static final int geo_item0_text3 = R.string.dog3;
    public static final int geo_item1_title = R.string.dairesel;
    public static final int geo_item1_text1 = R.string.daire1;
    public static final int geo_item1_text2 = R.string.daire2;
    public static final int geo_item1_text3 = R.string.daire3;
    public static final int geo_item2_title = R.string.diklik;
    public static final int geo_item2_text1 = R.string.diklik1;
    public static final int geo_item2_text2 = R.string.diklik2;
    public static final int geo_item2_text3 = R.string.diklik3;
    public static final int geo_item3_title = R.string.paralellik;
    public static final int geo_item3_text1 = R.string.paralel1;
    public static final int geo_item3_text2 = R.string.paralel2;
    public static final int geo_item3_text3 = R.string.paralel3;
    public static final int geo_item4_title = R.string.duzlemsellik;
    public static final int geo_item4_text1 = R.string.duzlem1;
    public static final int geo_item4_text2 = R.string.duzlem2;
    public static final int geo_item4_text3 = R.string.duzlem3;
    public static final int geo_item5_title = R.string.egiklik;
    public static final int geo_item5_text1 = R.string.egik1;
    public static final int geo_item5_text2 = R.string.egik2;
    public static final int geo_item5_text3 = R.string.egik3;
    public static final int geo_item6_title = R.string.esmerkezli;
    public static final int geo_item6_text1 = R.string.esmer1;
    public static final int geo_item6_text2 = R.string.esmer2;
    public static final int geo_item6_text3 = R.string.esmer3;
    public static final int geo_item7_title = R.string.konum;
    public static final int geo_item7_text1 = R.string.konum1;
    public static final int geo_item7_text2 = R.string.konum2;
    public static final int geo_item7_text3 = R.string.konum3;
    public static final int geo_item8_title = R.string.bircizgisek;
    public static final int geo_item8_text1 = R.string.birciz1;
    public static final int geo_item8_text2 = R.string.birciz2;
    public static final int geo_item8_text3 = R.string.birciz3;
    public static final int geo_item9_title = R.string.biryuzeysek;
    public static final int geo_item9_text1 = R.string.biryuz1;
    public static final int geo_item9_text2 = R.string.biryuz2;
    public static final int geo_item9_text3 = R.string.biryuz3;
    public static final int geo_item10_title = R.string.simetriklik;
    public static final int geo_item10_text1 = R.string.sim1;
    public static final int geo_item10_text2 = R.string.sim2;
    public static final int geo_item10_text3 = R.string.sim3;
    public static final int geo_item11_title = R.string.silindiriklik;
    public static final int geo_item11_text1 = R.string.sil1;
    public static final int geo_item11_text2 = R.string.sil2;
    public static final int geo_item11_text3 = R.string.sil3;
    public static final int geo_item12_title = R.string.yalpalama;
    public static final int geo_item12_text1 = R.string.yal1;
    public static final int geo_item12_text2 = R.string.yal2;
    public static final int geo_item12_text3 = R.string.yal3;
    public static final int geo_item13_title = R.string.toplamyalpalama;
    public static final int geo_item13_text1 = R.string.topy1;
    public static final int geo_item13_text2 = R.string.topy2;
    public static final int geo_item13_text3 = R.string.topy3;
    public static final int layout_visibility_flag = R.string.fan_formul;
    public static final int ba1_content = R.string.kaynak_html;
    public static final int ba1_title = R.string.kaynak;
    public static final int ba2_content = R.string.lehim_html;
    public static final int ba2_title = R.string.lehim_h;
    public static final int ba3_content = R.string.yapistirma_html;
    public static final int ba3_title = R.string.yapistirma_h;
    public static final int ba4_content = R.string.percin_html;
    public static final int ba4_title = R.string.percin_h;
    public static final int ba5_content = R.string.civata_html;
    public static final int ba5_title = R.string.civatas_h;
    public static final int ba6_content = R.string.milgobek_html;
    public static final int ba6_title = R.string.mil_h;
    public static final int de1_content = R.string.milaks_html;
    public static final int de1_title = R.string.milaks_h;
    public static final int de2_content = R.string.kaymali_html;
    public static final int de2_title = R.string.kaymali_h;
    public static final int de3_content = R.string.rulmanli_html;
    public static final int de3_title = R.string.rulmanliy_h;
    public static final int de4_content = R.string.lineer_html;
    public static final int de4_title = R.string.linnery_h;
    public static final int di1_content = R.string.yaylar_html;
    public static final int di1_title = R.string.yay_h;
    public static final int di2_content = R.string.surtunmeli_html;
    public static final int di2_title = R.string.surtunmeli_h;
    public static final int ha1_content = R.string.dislicark_html;
    public static final int ha1_title = R.string.disli_h;
    public static final int ha2_content = R.string.kayisk_html;
    public static final int ha2_title = R.string.kayis_h;
    public static final int ha3_content = R.string.zincir_html;
    public static final int ha3_title = R.string.zincir_h;
    public static final int table1_title = R.string.kama_olc;
    public static final int table1_content = R.string.kama_html;
    public static final int table2_title = R.string.segman_1;
    public static final int table2_content = R.string.segman1_html;
    public static final int table3_title = R.string.segman_2;
    public static final int table3_content = R.string.segman2_html;
    public static final int table4_title = R.string.segman_3;
    public static final int table4_content = R.string.segman3_html;
    public static final int table5_title = R.string.segman_4;
    public static final int table5_content = R.string.segman4_html;
    public static final int tables_header = R.string.segman_olc;

    // AI assistant

    // NASA tools
    public static final int ua = R.string.not_ready;
    public static final int x9 = R.string.mars_weather;

    // other entry points
}
