/*
 * Shows one bolt-related table page in a WebView, with a header image, a title and an optional
 * second WebView of formulas that a button opens and closes. The public static fields describe the
 * page to show. onCreate reads them once to build the screen. The popup listener in tablov2
 * rewrites them for the chosen table and pushes them into the same views. Being static, the last
 * choice stays in them while the process lives and is the starting page the next time the activity
 * is created. formulState tracks whether the formula frame is open and is reset on every table
 * switch.
 */
package com.bratelix.onur.Asistanim.MekanikKutuphane;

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

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.asistan.AsistanPro.R;

import app.attrs.ActivityThemeHelper;

public class Civatatablo extends AppCompatActivity implements View.OnClickListener {

    /**
     * Header background; the ct1 branch does not replace it and instead hides the header by
     * setting headerHeight to 0.
     */
    public static Drawable headerDrawable;
    public static String titleText = "";
    public static String htmlUrl;
    public static String formulUrl;
    /**
     * Header height in pixels, written straight into the header's layout params; branches get it
     * from getDimension, whose float is truncated by the int cast, and 0 collapses the header.
     */
    public static int headerHeight;
    /**
     * Applied only to the main WebView's zoom settings; the formula WebView always has zoom off.
     */
    public static boolean zoomEnabled;
    /**
     * 0 hides the formula button and any other value shows it; the popup writes only 0 or 1.
     */
    public static int formulButtonVisible;

    /**
     * Label for the closed state, loaded from resources in onCreate; being static, it holds the
     * text from the most recent onCreate.
     */
    private static String formulOpenText;

    private WebView webView;
    private WebView webViewFormul;

    private ImageView headerImage;
    private TextView titleView;

    private WebSettings webSettings;

    private FrameLayout formulFrame;
    private Button formulButton;

    /**
     * Kept from onCreate so the popup handler can change the header height by mutating this same
     * object.
     */
    private ViewGroup.LayoutParams headerLayoutParams;

    /**
     * 0 while the formula frame is hidden, 1 while shown; as an instance field it starts at 0 for
     * each new activity, and onCreate hides the frame to match.
     */
    private int formulState = 0;


    /**
     * From 0 it shows the frame and sets the close label; from 1 it hides the frame and restores
     * formulOpenText. INVISIBLE keeps the frame's space in the layout instead of removing it.
     */
    public void formul_tablo(View view) {
        if(formulState == 0){
            formulState = 1;
            formulFrame.setVisibility(View.VISIBLE);
            formulButton.setText(R.string.f_kapat);
        }else{
            formulState = 0;
            formulFrame.setVisibility(View.INVISIBLE);
            formulButton.setText(formulOpenText);
        }
    }

    @Override
    public void onBackPressed(){
        finish();
    }


    @Override
    public void onClick(View view){
        if(view.getId() == R.id.back){
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.civatatablo);
        ActivityThemeHelper.apply(this, R.layout.civatatablo);

        headerImage = findViewById(R.id.iv_ust);

        // Must be read before any toggle or popup choice, since both use it as the button label
        // for the closed state.
        formulOpenText = getResources().getString(R.string.f_ac);

        formulFrame = findViewById(R.id.formul_frame);
        formulFrame.setVisibility(View.INVISIBLE);

        formulButton = findViewById(R.id.formul_button);
        if(formulButtonVisible == 0){
            formulButton.setVisibility(View.INVISIBLE);
        }else{
            formulButton.setVisibility(View.VISIBLE);
        }

        // If nothing assigned headerDrawable it is null, and setBackground(null) leaves the header
        // without a background.
        headerImage.setBackground(headerDrawable);

        titleView = findViewById(R.id.tv_baslik);
        titleView.setText(titleText);

        webView = findViewById(R.id.webView3);

        webSettings = webView.getSettings();

        // zoomEnabled sets both pinch-zoom support and built-in zoom handling, while
        // setDisplayZoomControls(false) keeps the on-screen zoom buttons hidden, so zoom is by
        // gesture only.
        webSettings.setBuiltInZoomControls(zoomEnabled);
        webSettings.setSupportZoom(zoomEnabled);
        webSettings.setDisplayZoomControls(false);
        // Overview mode with a wide viewport loads the page zoomed out to fit its width on screen.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);

        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setScrollbarFadingEnabled(false);


        webViewFormul = findViewById(R.id.webFormul);

        WebSettings webSettings2 = webViewFormul.getSettings();

        webSettings2.setBuiltInZoomControls(false);
        webSettings2.setSupportZoom(false);
        webSettings2.setDisplayZoomControls(false);
        webSettings2.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings2.setLoadWithOverviewMode(true);
        webSettings2.setUseWideViewPort(true);

        webViewFormul.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webViewFormul.setScrollbarFadingEnabled(false);


        // Both pages load even while the formula frame is hidden, so opening the frame needs no
        // new load.
        webView.loadUrl(htmlUrl);
        webViewFormul.loadUrl(formulUrl);

        // The height is in pixels; requestLayout is what makes the new size take effect,
        // invalidate only redraws.
        headerLayoutParams = headerImage.getLayoutParams();
        headerLayoutParams.height = headerHeight;
        headerImage.invalidate();
        headerImage.requestLayout();

        findViewById(R.id.back).setOnClickListener(this);

    }


    @Override
    public void onDestroy(){
        super.onDestroy();
        // Only asks the runtime for a collection; the JVM may ignore the request.
        Runtime.getRuntime().gc();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }





    /**
     * Builds a fourteen-item popup anchored on the tapped view. The choice is identified by
     * comparing the item title with each string resource, so the menu titles and the comparisons
     * must use the same resources.
     */
    public void tablov2(View view){
        final PopupMenu popup = new PopupMenu(this , view);
        popup.getMenu().add(R.string.ct1);
        popup.getMenu().add(R.string.ct2);
        popup.getMenu().add(R.string.ct3);
        popup.getMenu().add(R.string.ct4);
        popup.getMenu().add(R.string.ct5);
        popup.getMenu().add(R.string.ct6);
        popup.getMenu().add(R.string.ct7);
        popup.getMenu().add(R.string.ct8);
        popup.getMenu().add(R.string.ct9);
        popup.getMenu().add(R.string.ct10);
        popup.getMenu().add(R.string.ct11);
        popup.getMenu().add(R.string.ct12);
        popup.getMenu().add(R.string.ct13);
        popup.getMenu().add(R.string.ct14);

        // The listener can be attached after show() because a menu click is dispatched later on
        // the main thread, after this method returns.
        popup.show();
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Each branch is a separate if, not else-if, so all are tested; if two ct strings
                // had the same text, both would match and the later branch's values would win.
                if (item.getTitle().equals(getString(R.string.ct1))) {
                    htmlUrl = getString(R.string.t1_html);
                    titleText = getString(R.string.ct1);
                    // Height 0 collapses the header, so this branch loads no drawable; it is also
                    // the only branch that turns zoom on.
                    headerHeight = 0;
                    zoomEnabled = true;
                    // Every branch hides the frame and resets formulState to 0, so the next
                    // formul_tablo call opens it.
                    formulFrame.setVisibility(View.INVISIBLE);
                    formulButtonVisible = 0;
                    formulState = 0;
                }
                // Like ct1, ct13 and ct14, this branch sets no formulUrl and hides the button, so
                // the previous formula page reloads out of sight. The button label is not reset
                // here, but the button is hidden and the formula branches restore formulOpenText.
                if (item.getTitle().equals(getString(R.string.ct2))) {
                    htmlUrl = getString(R.string.t2_html);
                    headerDrawable = ContextCompat.getDrawable(Civatatablo.this, R.drawable.tablo2_ust);
                    titleText = getString(R.string.ct2);
                    headerHeight = (int) getResources().getDimension(R.dimen.d60);
                    zoomEnabled = false;
                    formulFrame.setVisibility(View.INVISIBLE);
                    formulButtonVisible = 0;
                    formulState = 0;
                }
                // The formula tables, ct3 through ct12, also set formulUrl and show the button,
                // resetting its label in case it was left reading the close text.
                if (item.getTitle().equals(getString(R.string.ct3))) {
                    htmlUrl = getString(R.string.t3_html);
                    headerDrawable = ContextCompat.getDrawable(Civatatablo.this, R.drawable.tablo3_ust);
                    formulUrl = getString(R.string.f3_html);
                    titleText = getString(R.string.ct3);
                    headerHeight = (int) getResources().getDimension(R.dimen.d40);
                    zoomEnabled = false;
                    formulFrame.setVisibility(View.INVISIBLE);
                    formulButtonVisible = 1;
                    formulState = 0;
                    formulButton.setText(formulOpenText);
                }
                if (item.getTitle().equals(getString(R.string.ct4))) {
                    htmlUrl = getString(R.string.t4_html);
                    headerDrawable = ContextCompat.getDrawable(Civatatablo.this, R.drawable.tablo4_ust);
                    formulUrl = getString(R.string.f4_html);
                    titleText = getString(R.string.ct4);
                    headerHeight = (int) getResources().getDimension(R.dimen.d60);
                    zoomEnabled = false;
                    formulFrame.setVisibility(View.INVISIBLE);
                    formulButtonVisible = 1;
                    formulState = 0;
                    formulButton.setText(formulOpenText);
                }
                if (item.getTitle().equals(getString(R.string.ct5))) {
                    // Unlike the other branches' t-number page resources, ct5 loads tb_html; its
                    // header and formula resources still use the 5 numbering.
                    htmlUrl = getString(R.string.tb_html);
                    headerDrawable = ContextCompat.getDrawable(Civatatablo.this, R.drawable.tablo5_ust);
                    formulUrl = getString(R.string.f5_html);
                    titleText = getString(R.string.ct5);
                    headerHeight = (int) getResources().getDimension(R.dimen.d60);
                    zoomEnabled = false;
                    formulFrame.setVisibility(View.INVISIBLE);
                    formulButtonVisible = 1;
                    formulState = 0;
                    formulButton.setText(formulOpenText);
                }
                if (item.getTitle().equals(getString(R.string.ct6))) {
                    htmlUrl = getString(R.string.t6_html);
                    headerDrawable = ContextCompat.getDrawable(Civatatablo.this, R.drawable.tablo6_ust);
                    formulUrl = getString(R.string.f6_html);
                    titleText = getString(R.string.ct6);
                    headerHeight = (int) getResources().getDimension(R.dimen.d75);
                    zoomEnabled = false;
                    formulFrame.setVisibility(View.INVISIBLE);
                    formulButtonVisible = 1;
                    formulState = 0;
                    formulButton.setText(formulOpenText);
                }
                if (item.getTitle().equals(getString(R.string.ct7))) {
                    htmlUrl = getString(R.string.t7_html);
                    headerDrawable = ContextCompat.getDrawable(Civatatablo.this, R.drawable.tablo7_ust);
                    formulUrl = getString(R.string.f7_html);
                    titleText = getString(R.string.ct7);
                    headerHeight = (int) getResources().getDimension(R.dimen.d60);
                    zoomEnabled = false;
                    formulFrame.setVisibility(View.INVISIBLE);
                    formulButtonVisible = 1;
                    formulState = 0;
                    formulButton.setText(formulOpenText);
                }
                if (item.getTitle().equals(getString(R.string.ct8))) {
                    htmlUrl = getString(R.string.t8_html);
                    headerDrawable = ContextCompat.getDrawable(Civatatablo.this, R.drawable.tablo8_ust);
                    formulUrl = getString(R.string.f8_html);
                    titleText = getString(R.string.ct8);
                    headerHeight = (int) getResources().getDimension(R.dimen.d40);
                    zoomEnabled = false;
                    formulFrame.setVisibility(View.INVISIBLE);
                    formulButtonVisible = 1;
                    formulState = 0;
                    formulButton.setText(formulOpenText);
                }
                if (item.getTitle().equals(getString(R.string.ct9))) {
                    htmlUrl = getString(R.string.t9_html);
                    headerDrawable = ContextCompat.getDrawable(Civatatablo.this, R.drawable.tablo9_ust);
                    formulUrl = getString(R.string.f9_html);
                    titleText = getString(R.string.ct9);
                    headerHeight = (int) getResources().getDimension(R.dimen.d40);
                    zoomEnabled = false;
                    formulFrame.setVisibility(View.INVISIBLE);
                    formulButtonVisible = 1;
                    formulState = 0;
                    formulButton.setText(formulOpenText);
                }
                if (item.getTitle().equals(getString(R.string.ct10))) {
                    htmlUrl = getString(R.string.t10_html);
                    headerDrawable = ContextCompat.getDrawable(Civatatablo.this, R.drawable.tablo10_ust);
                    formulUrl = getString(R.string.f10_html);
                    titleText = getString(R.string.ct10);
                    headerHeight = (int) getResources().getDimension(R.dimen.d65);
                    zoomEnabled = false;
                    formulFrame.setVisibility(View.INVISIBLE);
                    formulButtonVisible = 1;
                    formulState = 0;
                    formulButton.setText(formulOpenText);
                }
                if (item.getTitle().equals(getString(R.string.ct11))) {
                    htmlUrl = getString(R.string.t11_html);
                    headerDrawable = ContextCompat.getDrawable(Civatatablo.this, R.drawable.tablo11_ust);
                    formulUrl = getString(R.string.f11_html);
                    titleText = getString(R.string.ct11);
                    headerHeight = (int) getResources().getDimension(R.dimen.d65);
                    zoomEnabled = false;
                    formulFrame.setVisibility(View.INVISIBLE);
                    formulButtonVisible = 1;
                    formulState = 0;
                    formulButton.setText(formulOpenText);
                }
                if (item.getTitle().equals(getString(R.string.ct12))) {
                    htmlUrl = getString(R.string.t12_html);
                    headerDrawable = ContextCompat.getDrawable(Civatatablo.this, R.drawable.tablo12_ust);
                    formulUrl = getString(R.string.f12_html);
                    titleText = getString(R.string.ct12);
                    headerHeight = (int) getResources().getDimension(R.dimen.d75);
                    zoomEnabled = false;
                    formulFrame.setVisibility(View.INVISIBLE);
                    formulButtonVisible = 1;
                    formulState = 0;
                    formulButton.setText(formulOpenText);
                }
                if (item.getTitle().equals(getString(R.string.ct13))) {
                    htmlUrl = getString(R.string.t13_html);
                    headerDrawable = ContextCompat.getDrawable(Civatatablo.this, R.drawable.tablo13_ust);
                    titleText = getString(R.string.ct13);
                    headerHeight = (int) getResources().getDimension(R.dimen.d60);
                    zoomEnabled = false;
                    formulFrame.setVisibility(View.INVISIBLE);
                    formulButtonVisible = 0;
                    formulState = 0;
                }
                if (item.getTitle().equals(getString(R.string.ct14))) {
                    htmlUrl = getString(R.string.t14_html);
                    headerDrawable = ContextCompat.getDrawable(Civatatablo.this, R.drawable.tablo14_ust);
                    titleText = getString(R.string.ct14);
                    headerHeight = (int) getResources().getDimension(R.dimen.d40);
                    zoomEnabled = false;
                    formulFrame.setVisibility(View.INVISIBLE);
                    formulButtonVisible = 0;
                    formulState = 0;
                }

                // Shared tail for every choice: it pushes the updated static fields into the
                // existing views the way onCreate does, without recreating the activity.
                titleView.setText(titleText);
                headerImage.setBackground(headerDrawable);

                webView.loadUrl(htmlUrl);
                // Runs on every choice, including tables without formulas, where the previous
                // formulUrl is reloaded behind the hidden frame.
                webViewFormul.loadUrl(formulUrl);

                if(formulButtonVisible == 0){
                    formulButton.setVisibility(View.INVISIBLE);
                }else{
                    formulButton.setVisibility(View.VISIBLE);
                }

                // Mutates the params kept from onCreate. For example, going from ct1 (height 0) to
                // ct2 (d60) makes the header reappear once requestLayout runs.
                headerLayoutParams.height = headerHeight;
                headerImage.invalidate();
                headerImage.requestLayout();

                // Only the main WebView's zoom is updated; the on-screen zoom buttons stay off
                // from onCreate.
                webSettings.setBuiltInZoomControls(zoomEnabled);
                webSettings.setSupportZoom(zoomEnabled);

                return true;

            }
        });
    }
}
