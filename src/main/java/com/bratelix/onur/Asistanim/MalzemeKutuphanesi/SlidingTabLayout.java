/*
 * Shows a horizontally scrolling row of page titles for a ViewPager and keeps it in step with the
 * pager. setViewPager clears the tab strip, installs an InternalViewPagerListener on the pager and
 * adds one tab per adapter page. From then on, pager scroll events move the strip's indicator and
 * scroll this view so the current tab sits titleOffset pixels from the left edge. Tapping a tab
 * sets the pager's current item, and pager events are forwarded to any listener given to
 * setOnPageChangeListener. Color settings pass straight through to the SlidingTabStrip that holds
 * the tabs.
 */
package com.bratelix.onur.Asistanim.MalzemeKutuphanesi;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;
import androidx.viewpager.widget.PagerAdapter;

import com.asistan.AsistanPro.R;

public class SlidingTabLayout extends HorizontalScrollView {

    private int titleOffset;
    private ViewPager viewPager;
    private int tabLayoutResId, tabTextViewId;
    private ViewPager.OnPageChangeListener pageChangeListener;
    private final SlidingTabStrip tabStrip;

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setHorizontalScrollBarEnabled(false);
        // Lets the strip stretch to the full width when the tabs are narrower than the view.
        setFillViewport(true);
        // 24dp converted to pixels, e.g. 48 px at density 2.
        titleOffset = (int) (24 * getResources().getDisplayMetrics().density);
        tabStrip = new SlidingTabStrip(context);
        // Dividers start transparent; setDividerColors can replace this.
        tabStrip.setDividerColors(getResources().getColor(android.R.color.transparent));
        tabStrip.setSelectedIndicatorColors(getResources().getColor(R.color.textColorPrimary));
        addView(tabStrip, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    public void setCustomTabColorizer(TabColorizer tabColorizer) {
        tabStrip.setCustomTabColorizer(tabColorizer);
    }

    public void setDividerColors(int... colors) {
        tabStrip.setDividerColors(colors);
    }

    /**
     * setViewPager takes the pager's own listener slot, so outside code registers here and
     * receives the forwarded events.
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.pageChangeListener = listener;
    }

    public void setSelectedIndicatorColors(int... colors) {
        tabStrip.setSelectedIndicatorColors(colors);
    }

    /**
     * Lets callers choose indicator and divider colors per tab position; it is handed to the strip
     * unchanged.
     */
    public interface TabColorizer {
        int getIndicatorColor(int position);
        int getDividerColor(int position);
    }

    private class InternalViewPagerListener implements ViewPager.OnPageChangeListener {
        private int scrollState;

        // page scrolled
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            int tabCount = tabStrip.getChildCount();
            // Skips positions that have no tab in the strip.
            if ((position < 0) || (position >= tabCount)) {
                return;
            }
            tabStrip.onViewPagerPageChanged(position, positionOffset);
            View selectedTitle = tabStrip.getChildAt(position);
            // The scroll follows the swipe: at position 1 with offset 0.5 and a 200 px tab, the
            // extra offset is 100 px.
            int extraOffset = (selectedTitle != null) ? (int) (positionOffset * selectedTitle.getWidth()) : 0;
            scrollToTab(position, extraOffset);
            if (pageChangeListener != null) {
                pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        // scroll state changed
        @Override
        public void onPageScrollStateChanged(int state) {
            // Stored so onPageSelected can tell whether the pager is idle.
            scrollState = state;
            if (pageChangeListener != null) {
                pageChangeListener.onPageScrollStateChanged(state);
            }
        }

        // page selected
        @Override
        public void onPageSelected(int position) {
            // 0: the pager is idle
            if (scrollState == 0) {
                // Outside the idle state the indicator is left to onPageScrolled(), which positions it with the
                // fractional offset. Moving it here with offset 0 would make it jump.
                tabStrip.onViewPagerPageChanged(position, 0);
                scrollToTab(position, 0);
            }
            if (pageChangeListener != null) {
                pageChangeListener.onPageSelected(position);
            }
        }
    }

/**
 * The pager must already have an adapter, because its page count and titles are read at once.
 */
private void populateTabStrip() {
    final PagerAdapter adapter = viewPager.getAdapter();
    // One listener instance serves every tab and finds the tapped tab's index by identity.
    final SlidingTabLayout.TabClickListener tabClickListener = new SlidingTabLayout.TabClickListener();
    for (int i = 0; i < adapter.getCount(); i++) {
        View tabView = null;
        TextView tabTitleView = null;
        // A custom layout is used only when tabLayoutResId is nonzero; otherwise the default
        // TextView tab is created. The title goes into the tabTextViewId view, or into the tab
        // itself if it is a TextView, and a tab with neither gets no title.
        if (tabLayoutResId != 0) {
            tabView = LayoutInflater.from(getContext()).inflate(tabLayoutResId, tabStrip, false);
            tabTitleView = tabView.findViewById(tabTextViewId);
        }
        if (tabView == null) {
            tabView = createDefaultTabView(getContext());
        }
        if (tabTitleView == null && tabView instanceof TextView) {
            tabTitleView = (TextView) tabView;
        }
        if (tabTitleView != null) {
            tabTitleView.setText(adapter.getPageTitle(i));
        }
        tabView.setOnClickListener(tabClickListener);
        tabStrip.addView(tabView);
        }
    }

    private class TabClickListener implements OnClickListener {

        @Override
        public void onClick(View view) {
            // Linear identity search; a click on a view that is not in the strip does nothing.
            for (int i = 0; i < tabStrip.getChildCount(); i++) {
                if (view == tabStrip.getChildAt(i)) {
                    viewPager.setCurrentItem(i);
                    return;
                }
            }
        }
    }

    private void scrollToTab(int tabIndex, int positionOffset) {
        final int tabCount = tabStrip.getChildCount();
        if (tabCount == 0 || tabIndex < 0 || tabIndex >= tabCount) {
            return;
        }

        View selectedChild = tabStrip.getChildAt(tabIndex);
        if (selectedChild != null) {
            int targetScrollX = selectedChild.getLeft() + positionOffset;
            // The first tab at rest scrolls to its own left edge, and every other case leaves
            // titleOffset pixels to its left. For example, a tab at left 400 with offset 0 and
            // titleOffset 48 gives scrollTo(352).
            if (tabIndex > 0 || positionOffset > 0) {
                targetScrollX -= titleOffset;
            }
            scrollTo(targetScrollX, 0);
        }
    }

    protected TextView createDefaultTabView(Context context) {
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams tableParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // Weight 1 on a wrap-content width shares any spare strip width evenly among the tabs.
        tableParams.weight = 1;
        tableParams.gravity = Gravity.CENTER;
        textView.setLayoutParams(tableParams);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        textView.setTextColor(Color.WHITE);
        TypedValue outValue = new TypedValue();
        getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
        textView.setBackgroundResource(outValue.resourceId);
        textView.setAllCaps(true);

        // 16dp of padding on every side, converted to pixels.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        return textView;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restores the scroll for the current page once attached; with no tabs, scrollToTab does
        // nothing.
        if (viewPager != null) {
            scrollToTab(viewPager.getCurrentItem(), 0);
        }
    }

    /**
     * Set the {@link ViewPager} to retrieve tab titles from.
     *
     * @param viewPager the ViewPager which contains our pages to be represented by this object
     */
    public void setViewPager(ViewPager viewPager) {
        // Cleared first, so calling this again does not append a second set of tabs; a null pager
        // leaves the strip empty.
        tabStrip.removeAllViews();
        this.viewPager = viewPager;
        if (viewPager != null) {
            // Replaces any listener previously set this way on the pager.
            viewPager.setOnPageChangeListener(new InternalViewPagerListener());
            populateTabStrip();
        }
    }
}
