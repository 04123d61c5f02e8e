/*
 * Shows three topics as swipeable pages, each a zoomable WebView loading a URL from a string
 * resource, with a SlidingTabLayout tied to the pager. onCreateView fills the parallel title and
 * URL arrays before it inflates the layout. onViewCreated then sets the inner adapter, which reads
 * both arrays by position, so the arrays must exist before the adapter is attached and must stay
 * the same length.
 */
package com.bratelix.onur.Asistanim.MalzemeKutuphanesi;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.asistan.AsistanPro.R;

import java.util.Objects;

public class MaterialPagerFragment extends Fragment {

    /**
     * Indexed by page position: titles[i] labels page i and htmlPages[i] is the URL that page
     * loads.
     */
    private String[] titles, htmlPages;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.titles = new String[]{getString(R.string.demir_karbon), getString(R.string.elas_plas), getString(R.string.gerilme_birim)};
        this.htmlPages = new String[]{getString(R.string.demirkarbon_html), getString(R.string.elas_plas_html), getString(R.string.gerilme_html)};
        return inflater.inflate(R.layout.pager, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ViewPager viewPager = view.findViewById(R.id.viewpager);
        viewPager.setAdapter(new MaterialPagerAdapter());
        SlidingTabLayout mSlidingTabLayout = view.findViewById(R.id.sliding_tabs);
        mSlidingTabLayout.setViewPager(viewPager);
    }

    class MaterialPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return MaterialPagerFragment.this.titles.length;
        }

        @Override
        public boolean isViewFromObject(View view, @NonNull Object o) {
            // instantiateItem returns the page view itself as its key, so an identity check is the
            // match.
            return o == view;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // requireNonNull throws if the fragment is detached from its activity when the pager
            // builds a page.
            View view = Objects.requireNonNull(MaterialPagerFragment.this.getActivity()).getLayoutInflater().inflate(R.layout.malzemebilgisi, container, false);
            container.addView(view);
            WebView webView = view.findViewById(R.id.webView);
            WebSettings webSettings = webView.getSettings();
            webSettings.setBuiltInZoomControls(true);
            webSettings.setSupportZoom(true);
            webSettings.setDisplayZoomControls(false);
            // A wide viewport plus overview mode opens the page zoomed out to the screen width,
            // and pinch zoom stays on while the on-screen zoom buttons are hidden.
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setUseWideViewPort(true);
            webView.loadUrl(MaterialPagerFragment.this.htmlPages[position]);
            Log.i("SlidingTabsBasicFragment", "instantiateItem() [position: " + position + "]");
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, @NonNull Object object) {
            // Removes the exact view that instantiateItem added.
            container.removeView((View) object);
            Log.i("SlidingTabsBasicFragment", "destroyItem() [position: " + position + "]");
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return MaterialPagerFragment.this.titles[position];
        }
    }
}
