/*
 * Displays three tabbed pages in a ViewPager driven by a SlidingTabLayout, each page a WebView
 * loading one string resource as its URL. onCreateView reads the tab titles and page addresses
 * from resources. onViewCreated then builds the adapter, whose count and titles come from
 * tabTitles, so that order is required. The pager, adapter, WebView and page array are static, so
 * each new fragment overwrites them, and onDestroyView clears them only while they still belong to
 * the view being torn down. A scroll listener toggles another screen's top view depending on which
 * page is at the left edge.
 */
package com.bratelix.onur.Asistanim.ProjeHesaplari;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.asistan.AsistanPro.R;
import com.bratelix.onur.Asistanim.MalzemeKutuphanesi.SlidingTabLayout;

/**
 * Shows three WebView pages in a ViewPager under sliding tabs. The pager, adapter and WebView are
 * static, so they refer to the most recently created fragment while its view exists.
 */
public class SlidingTabsFragment extends Fragment {

    private SlidingTabLayout slidingTabs;
    /**
     * Static so other classes can reach the current pager; it is also compared by identity in
     * onDestroyView to decide whether this fragment still owns the shared fields.
     */
    public static ViewPager viewPager = null;
    public static HtmlPagerAdapter pagerAdapter = null;
    String[] tabTitles;
    public static String[] pageHtml;
    /**
     * Holds the WebView of whichever page was instantiated last. ViewPager also builds
     * neighbouring pages off screen, so this is not necessarily the page being shown.
     */
    public static WebView webView = null;


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        pagerAdapter = new HtmlPagerAdapter();
        viewPager = view.findViewById(R.id.viewpager);
        viewPager.setAdapter(pagerAdapter);
        slidingTabs = view.findViewById(R.id.sliding_tabs);
        slidingTabs.setViewPager(viewPager);




        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                // the view is shown only while the second page is in front
                switch (position) {
                    case 0:
                        icdis_on.ust_kisim.setVisibility(View.INVISIBLE);
                        break;

                    case 1:
                        icdis_on.ust_kisim.setVisibility(View.VISIBLE);
                        break;

                    case 2:
                        icdis_on.ust_kisim.setVisibility(View.INVISIBLE);
                        break;
                }

            }

            @Override
            public void onPageSelected(int position) {

            }
        });


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        tabTitles = new String[]{getString(R.string.issicaklik), getString(R.string.dissicaklik),getString(R.string.isitilamayan)};
        pageHtml = new String[]{getString(R.string.icsic_html), getString(R.string.disic_html), getString(R.string.isitilamayan_html)};
        View v = inflater.inflate(R.layout.pager, container, false);
        return v;
    }

    @Override
    public void onDestroyView() {
        View root = getView();
        // The identity check means a fragment destroyed after a newer one was created leaves the
        // newer fragment's shared references in place. It runs before super.onDestroyView.
        if (root != null && viewPager == root.findViewById(R.id.viewpager)) {
            viewPager = null;
            pagerAdapter = null;
            webView = null;
        }
        super.onDestroyView();
    }

    class HtmlPagerAdapter extends androidx.viewpager.widget.PagerAdapter {
        @Override
        public int getCount() {
            // The count follows tabTitles, so pageHtml must have at least as many entries; here
            // both hold three.
            return tabTitles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as its key, so the key and the view
            // match by identity.
            return object == view;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            LayoutInflater inflater = requireActivity().getLayoutInflater();
            // Inflated without attaching and then added explicitly, because the adapter is
            // responsible for putting the page into the container before returning it.
            View view = inflater.inflate(R.layout.icdis, container, false);
            container.addView(view);
            webView = view.findViewById(R.id.webView);
            // The resource string is passed to loadUrl as the address to load.
            webView.loadUrl(pageHtml[position]);
            WebSettings webSettings =webView.getSettings();
            webSettings.setBuiltInZoomControls(true);
            webSettings.setSupportZoom(true);
            webSettings.setDisplayZoomControls(false);
            // Together with wide viewport and overview mode below, the page starts zoomed out to
            // fit its width; built-in zoom is on with the on-screen buttons hidden, leaving pinch
            // zoom.
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setUseWideViewPort(true);

            webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
            webView.setScrollbarFadingEnabled(true);
            Log.i("SlidingTabsBasicFragment", "instantiateItem() [position: " + position + "]");
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The key returned by instantiateItem is the view itself, so it can be removed
            // directly.
            container.removeView((View) object);
            Log.i("SlidingTabsBasicFragment", "destroyItem() [position: " + position + "]");
        }

    }

}
