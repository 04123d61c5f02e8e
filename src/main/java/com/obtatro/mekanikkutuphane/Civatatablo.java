/*
 * Activity that shows one reference table: a title, a header image, a main WebView, and a second
 * WebView inside a panel that a button toggles. Its content comes from public static fields that
 * the caller writes before launch. onCreate applies those fields once. The popup from tablov2
 * rewrites the same fields through handleMenuSelection and reapplies them to the views already on
 * screen, without restarting the activity. isopen and the button's label track whether the panel
 * is shown.
 */
package com.obtatro.mekanikkutuphane;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.obtatro.BaseActivity;
import com.obtatro.Dimen;
import com.obtatro.DrawableRes;
import com.obtatro.IdRes;
import com.obtatro.LayoutIds;
import com.obtatro.StringRes;

import compat.DrawableLoader;

import java.util.Objects;

public class Civatatablo extends BaseActivity {
    private WebView wv1;
    private WebView wv2;
    private FrameLayout panel;
    private Button btn;
    /**
     * Label for the button's show state, loaded in onCreate; it is static, so all instances share
     * it.
     */
    private static String str;
    private ImageView blot;
    /**
     * 0 while the formula panel is hidden and 1 while it is shown; formul_tablo flips it and every
     * menu choice resets it to 0.
     */
    private int isopen=0;
    private TextView titleView;
    /**
     * Static handoff fields: Civatalar or handleMenuSelection writes them, and they are read when
     * the views are filled, so they outlive any one activity instance.
     */
    public static String pageUrl;
    public static String secondUrl;
    public static Drawable icon;
    public static String title="";
    /**
     * Pixel height given to the header image; 0 gives the image no height.
     */
    public static int imageHeight;
    public static boolean zoomEnabled;
    /**
     * 0 hides the formula button and any other value shows it.
     */
    public static int buttonMode;
    /**
     * Kept from onCreate so that a menu choice can change the image height on the same
     * LayoutParams object.
     */
    private ViewGroup.LayoutParams params;
    /**
     * Settings of the main WebView, kept so that a later menu choice can switch zoom on or off.
     */
    private WebSettings webSettings;
    /**
     * The first tap shows the panel and relabels the button with the hide string; the next tap
     * hides the panel and restores str. INVISIBLE keeps the panel's space in the layout.
     */
    public void formul_tablo(View v) {
        if(isopen==0) {
            isopen=1;
            panel.setVisibility(View.VISIBLE);
            btn.setText(StringRes.formula_button_hide);
        }
        else {
            isopen=0;
            panel.setVisibility(View.INVISIBLE);
            btn.setText(str);
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_civatatablo);
        blot=findViewById(IdRes.table_image);
        str=getResources().getString(StringRes.formula_button_show);
        panel=findViewById(IdRes.formula_panel);
        // The panel starts hidden whenever the screen is built, matching isopen's starting value
        // of 0.
        panel.setVisibility(View.INVISIBLE);
        btn = findViewById(IdRes.formula_button);
        // Same visibility rule that handleMenuSelection applies after a menu choice.
        if(buttonMode==0) {btn.setVisibility(View.INVISIBLE);}
        else {btn.setVisibility(View.VISIBLE);}
        // The icon is set as the view's background, so it is drawn at whatever size the view is
        // laid out to, and imageHeight controls that size.
        blot.setBackground(icon);
        titleView=findViewById(IdRes.table_title);
        titleView.setText(title);
        //first webview
        wv1=findViewById(IdRes.table_webview);
        webSettings = wv1.getSettings();
        // Zoom gestures and built-in controls follow zoomEnabled, while the on-screen zoom buttons
        // stay hidden.
        webSettings.setBuiltInZoomControls(zoomEnabled);
        webSettings.setSupportZoom(zoomEnabled);
        webSettings.setDisplayZoomControls(false);
        // Overview mode with a wide viewport zooms the page out to fit its width, and
        // SINGLE_COLUMN lays out its content in one column.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        // Scrollbars overlay the content and never fade, so they stay visible.
        wv1.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        wv1.setScrollbarFadingEnabled(false);
        //second webview
        wv2=findViewById(IdRes.formula_webview);
        WebSettings secondSettings = wv2.getSettings();
        // The formula view never zooms, whatever zoomEnabled holds.
        secondSettings.setBuiltInZoomControls(false);
        secondSettings.setSupportZoom(false);
        secondSettings.setDisplayZoomControls(false);
        secondSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        secondSettings.setLoadWithOverviewMode(true);
        secondSettings.setUseWideViewPort(true);
        wv2.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        wv2.setScrollbarFadingEnabled(false);
        //loading url
        wv1.loadUrl(pageUrl);
        // Both pages load at once, so the formula page is already loaded when the panel is first
        // shown.
        wv2.loadUrl(secondUrl);
        // Changing the height on the existing LayoutParams and calling requestLayout resizes the
        // image without setLayoutParams; invalidate makes it redraw.
        params = blot.getLayoutParams();
        params.height=imageHeight;
        blot.invalidate();
        blot.requestLayout();
    }

    /**
     * Builds the same fourteen-title menu as Civatalar.tablov, but a choice here refreshes this
     * screen in place.
     */
    public void tablov2(View v) {
        PopupMenu popupMenu = new PopupMenu(this, v);
        popupMenu.getMenu().add(StringRes.table_1_title);
        popupMenu.getMenu().add(StringRes.table_2_title);
        popupMenu.getMenu().add(StringRes.table_3_title);
        popupMenu.getMenu().add(StringRes.table_4_title);
        popupMenu.getMenu().add(StringRes.table_5_title);
        popupMenu.getMenu().add(StringRes.table_6_title);
        popupMenu.getMenu().add(StringRes.table_7_title);
        popupMenu.getMenu().add(StringRes.table_8_title);
        popupMenu.getMenu().add(StringRes.table_9_title);
        popupMenu.getMenu().add(StringRes.table_10_title);
        popupMenu.getMenu().add(StringRes.table_11_title);
        popupMenu.getMenu().add(StringRes.table_12_title);
        popupMenu.getMenu().add(StringRes.table_13_title);
        popupMenu.getMenu().add(StringRes.table_14_title);
        popupMenu.show();
        popupMenu.setOnMenuItemClickListener(this::handleMenuSelection);
    }

    /**
     * Matches the picked title in the same way as Civatalar.handleTableSelection and writes the
     * same static values. Each matching block also hides the panel and resets isopen to 0, so the
     * next formul_tablo tap opens the panel. Afterwards it reapplies the title, image, both URLs,
     * button visibility, image height and main zoom settings to the existing views, and it returns
     * true for any item.
     */
    private boolean handleMenuSelection(MenuItem item) {
        if (Objects.requireNonNull(item.getTitle()).equals(getString(StringRes.table_1_title))) {
            Civatatablo.pageUrl =getString(StringRes.table_1_url);
            Civatatablo.title=getString(StringRes.table_1_title);
            Civatatablo.zoomEnabled=true;
            Civatatablo.imageHeight=0;
            panel.setVisibility(View.INVISIBLE);
            Civatatablo.buttonMode=0;
            isopen=0;
        }
        if (item.getTitle().equals(getString(StringRes.table_2_title))) {
            Civatatablo.pageUrl =getString(StringRes.table_2_url);
            Civatatablo.icon=DrawableLoader.getDrawable(this, DrawableRes.table_2_image);
            Civatatablo.title=getString(StringRes.table_2_title);
            Civatatablo.zoomEnabled=false;
            Civatatablo.imageHeight=(int) getResources().getDimension(Dimen.table_image_height_2);
            panel.setVisibility(View.INVISIBLE);
            Civatatablo.buttonMode=0;
            isopen=0;
        }
        if (item.getTitle().equals(getString(StringRes.table_3_title))) {
            Civatatablo.pageUrl =getString(StringRes.table_3_url);
            Civatatablo.icon=DrawableLoader.getDrawable(this, DrawableRes.table_3_image);
            Civatatablo.secondUrl = getString(StringRes.table_3_formula_url);
            Civatatablo.title=getString(StringRes.table_3_title);
            Civatatablo.zoomEnabled=false;
            Civatatablo.imageHeight=(int) getResources().getDimension(Dimen.table_image_height_1);
            panel.setVisibility(View.INVISIBLE);
            Civatatablo.buttonMode=1;
            isopen=0;
            // Only blocks that show the button reset its label to str; for tables with a hidden
            // button the label is left as it was.
            btn.setText(str);
        }
        if (item.getTitle().equals(getString(StringRes.table_4_title))) {
            Civatatablo.pageUrl =getString(StringRes.table_4_url);
            Civatatablo.icon=DrawableLoader.getDrawable(this, DrawableRes.table_4_image);
            Civatatablo.secondUrl = getString(StringRes.table_4_formula_url);
            Civatatablo.title=getString(StringRes.table_4_title);
            Civatatablo.zoomEnabled=false;
            Civatatablo.imageHeight=(int) getResources().getDimension(Dimen.table_image_height_2);
            panel.setVisibility(View.INVISIBLE);
            Civatatablo.buttonMode=1;
            isopen=0;
            btn.setText(str);
        }
        if (item.getTitle().equals(getString(StringRes.table_5_title))) {
            Civatatablo.pageUrl =getString(StringRes.table_5_url);
            Civatatablo.icon=DrawableLoader.getDrawable(this, DrawableRes.table_5_image);
            Civatatablo.secondUrl = getString(StringRes.table_5_formula_url);
            Civatatablo.title=getString(StringRes.table_5_title);
            Civatatablo.zoomEnabled=false;
            Civatatablo.imageHeight=(int) getResources().getDimension(Dimen.table_image_height_2);
            panel.setVisibility(View.INVISIBLE);
            Civatatablo.buttonMode=1;
            isopen=0;
            btn.setText(str);
        }
        if (item.getTitle().equals(getString(StringRes.table_6_title))) {
            Civatatablo.pageUrl =getString(StringRes.table_6_url);
            Civatatablo.icon=DrawableLoader.getDrawable(this, DrawableRes.table_6_image);
            Civatatablo.secondUrl = getString(StringRes.table_6_formula_url);
            Civatatablo.title=getString(StringRes.table_6_title);
            Civatatablo.zoomEnabled=false;
            Civatatablo.imageHeight=(int) getResources().getDimension(Dimen.table_image_height_4);
            panel.setVisibility(View.INVISIBLE);
            Civatatablo.buttonMode=1;
            isopen=0;
            btn.setText(str);
        }
        if (item.getTitle().equals(getString(StringRes.table_7_title))) {
            Civatatablo.pageUrl =getString(StringRes.table_7_url);
            Civatatablo.icon=DrawableLoader.getDrawable(this, DrawableRes.table_7_image);
            Civatatablo.secondUrl = getString(StringRes.table_7_formula_url);
            Civatatablo.title=getString(StringRes.table_7_title);
            Civatatablo.zoomEnabled=false;
            Civatatablo.imageHeight=(int) getResources().getDimension(Dimen.table_image_height_2);
            panel.setVisibility(View.INVISIBLE);
            Civatatablo.buttonMode=1;
            isopen=0;
            btn.setText(str);
        }
        if (item.getTitle().equals(getString(StringRes.table_8_title))) {
            Civatatablo.pageUrl =getString(StringRes.table_8_url);
            Civatatablo.icon=DrawableLoader.getDrawable(this, DrawableRes.table_8_image);
            Civatatablo.secondUrl = getString(StringRes.table_8_formula_url);
            Civatatablo.title=getString(StringRes.table_8_title);
            Civatatablo.zoomEnabled=false;
            Civatatablo.imageHeight=(int) getResources().getDimension(Dimen.table_image_height_1);
            panel.setVisibility(View.INVISIBLE);
            Civatatablo.buttonMode=1;
            isopen=0;
            btn.setText(str);
        }
        if (item.getTitle().equals(getString(StringRes.table_9_title))) {
            Civatatablo.pageUrl =getString(StringRes.table_9_url);
            Civatatablo.icon=DrawableLoader.getDrawable(this, DrawableRes.table_9_image);
            Civatatablo.secondUrl = getString(StringRes.table_9_formula_url);
            Civatatablo.title=getString(StringRes.table_9_title);
            Civatatablo.zoomEnabled=false;
            Civatatablo.imageHeight=(int) getResources().getDimension(Dimen.table_image_height_1);
            panel.setVisibility(View.INVISIBLE);
            Civatatablo.buttonMode=1;
            isopen=0;
            btn.setText(str);
        }
        if (item.getTitle().equals(getString(StringRes.table_10_title))) {
            Civatatablo.pageUrl =getString(StringRes.table_10_url);
            Civatatablo.icon=DrawableLoader.getDrawable(this, DrawableRes.table_10_image);
            Civatatablo.secondUrl = getString(StringRes.table_10_formula_url);
            Civatatablo.title=getString(StringRes.table_10_title);
            Civatatablo.zoomEnabled=false;
            Civatatablo.imageHeight=(int) getResources().getDimension(Dimen.table_image_height_3);
            panel.setVisibility(View.INVISIBLE);
            Civatatablo.buttonMode=1;
            isopen=0;
            btn.setText(str);
        }
        if (item.getTitle().equals(getString(StringRes.table_11_title))) {
            Civatatablo.pageUrl =getString(StringRes.table_11_url);
            Civatatablo.icon=DrawableLoader.getDrawable(this, DrawableRes.table_11_image);
            Civatatablo.secondUrl = getString(StringRes.table_11_formula_url);
            Civatatablo.title=getString(StringRes.table_11_title);
            Civatatablo.zoomEnabled=false;
            Civatatablo.imageHeight=(int) getResources().getDimension(Dimen.table_image_height_3);
            panel.setVisibility(View.INVISIBLE);
            Civatatablo.buttonMode=1;
            isopen=0;
            btn.setText(str);
        }
        if (item.getTitle().equals(getString(StringRes.table_12_title))) {
            Civatatablo.pageUrl =getString(StringRes.table_12_url);
            Civatatablo.icon=DrawableLoader.getDrawable(this, DrawableRes.table_12_image);
            Civatatablo.secondUrl = getString(StringRes.table_12_formula_url);
            Civatatablo.title=getString(StringRes.table_12_title);
            Civatatablo.zoomEnabled=false;
            Civatatablo.imageHeight=(int) getResources().getDimension(Dimen.table_image_height_4);
            panel.setVisibility(View.INVISIBLE);
            Civatatablo.buttonMode=1;
            isopen=0;
            btn.setText(str);
        }
        if (item.getTitle().equals(getString(StringRes.table_13_title))) {
            Civatatablo.pageUrl =getString(StringRes.table_13_url);
            Civatatablo.icon=DrawableLoader.getDrawable(this, DrawableRes.table_13_image);
            Civatatablo.title=getString(StringRes.table_13_title);
            Civatatablo.zoomEnabled=false;
            Civatatablo.imageHeight=(int) getResources().getDimension(Dimen.table_image_height_2);
            panel.setVisibility(View.INVISIBLE);
            Civatatablo.buttonMode=0;
            isopen=0;
        }
        if (item.getTitle().equals(getString(StringRes.table_14_title))) {
            Civatatablo.pageUrl =getString(StringRes.table_14_url);
            Civatatablo.icon=DrawableLoader.getDrawable(this, DrawableRes.table_14_image);
            Civatatablo.title=getString(StringRes.table_14_title);
            Civatatablo.zoomEnabled=false;
            Civatatablo.imageHeight=(int) getResources().getDimension(Dimen.table_image_height_1);
            panel.setVisibility(View.INVISIBLE);
            Civatatablo.buttonMode=0;
            isopen=0;
        }
        // The views are refreshed from the static fields, so a title that matched no block redraws
        // the previous table's values.
        titleView.setText(Civatatablo.title);
        blot.setBackground(icon);
        wv1.loadUrl(Civatatablo.pageUrl);
        wv2.loadUrl(Civatatablo.secondUrl);
        if(buttonMode==0) {btn.setVisibility(View.INVISIBLE);}
        else {btn.setVisibility(View.VISIBLE);}
        // params is the same object the image view holds, so the requestLayout that follows picks
        // up the new height.
        params.height= Civatatablo.imageHeight;
        blot.invalidate();
        blot.requestLayout();
        // Only the main WebView's zoom is updated; the hidden zoom-button setting from onCreate
        // still holds.
        webSettings.setBuiltInZoomControls(Civatatablo.zoomEnabled);
        webSettings.setSupportZoom(Civatatablo.zoomEnabled);
        return true;
    }

}
