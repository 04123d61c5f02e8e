/*
 * Intro screen that pages through IntroFragment layouts with skip, next and done buttons and
 * animates page changes with a custom transformer. The adapter reports a single page, so only the
 * neleryeni_frag1 layout is shown. The transformer cancels the normal slide of the visible pages
 * and instead fades the page image and slides and fades the static title and subtitle views. A
 * page-change listener switches the pager background, and the isTransparent flag keeps it from
 * repeating the same change. Every exit path goes through finishOnboarding, which finishes the
 * activity with a fade.
 */
package com.bratelix.onur.Asistanim;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.asistan.AsistanPro.R;

import animation.ViewAnimator;
import app.attrs.IntroFragment;

public class NelerYeni extends

        AppCompatActivity {


    /**
     * The ViewPager and its adapter.
     **/
    ViewPager pager;
    PagerAdapter pagerAdapter;
    LinearLayout circlesLayout;
    Button skipButton, doneButton;
    ImageButton nextButton;
    /**
     * Records the background state last applied, so onPageScrolled changes the color only when the
     * state flips and not on every scroll frame.
     */
    boolean isTransparent = true;


    /**
     * These are static, so every instance shares them; the transformer touches them only when they
     * are non-null.
     */
    public static TextView titleView;
    public static TextView subtitleView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A translucent status bar lets the layout draw behind it.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.neleryeni);


        skipButton = findViewById(R.id.btn_skip);
        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                finishOnboarding();
            }
        });
        nextButton = findViewById(R.id.btn_next);
        // ViewPager clamps the requested item to the last page index, so with one page this stays
        // on page 0.
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Slide to the next page.
                pager.setCurrentItem(pager.getCurrentItem() + 1, true);
            }
        });

        doneButton = findViewById(R.id.done);
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishOnboarding();
            }
        });


        // Instantiate a ViewPager/PagerAdapter.
        pager = findViewById(R.id.pager);
        pagerAdapter = new IntroPagerAdapter(getSupportFragmentManager());
        pager.setAdapter(pagerAdapter);

        // Passing true reverses the drawing order, so pages with lower positions are drawn over
        // higher ones; this matters because the transformer makes pages overlap.
        pager.setPageTransformer(true, new IntroPageTransformer());

        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {


            }

            @Override
            public void onPageSelected(int i) {




                if (NelerYeni.this != null) {
                    updateIndicator(i);
                }
                if (i == -1) {

                    skipButton.setVisibility(View.GONE);
                    nextButton.setVisibility(View.GONE);
                    doneButton.setVisibility(View.VISIBLE);
                } else if (i < -1) {
                    skipButton.setVisibility(View.VISIBLE);
                    nextButton.setVisibility(View.VISIBLE);
                    doneButton.setVisibility(View.GONE);
                } else if (i == 0) {
                    finishOnboarding();
                }

            }

            @Override
            public void onPageScrolled(int position, float offset, int offsetPixels) {
                if (position == -1 && (offset > 0)) {
                    if (!isTransparent) {
                        return;
                    }
                    pager.setBackgroundColor(Color.TRANSPARENT);

                    isTransparent = false;
                } else {
                    if (isTransparent) {
                        return;
                    }
                    pager.setBackgroundColor(ContextCompat.getColor(pager.getContext(),
                            R.color.primary_material_light));
                    isTransparent = true;
                }
            }
        });
        initIndicators();
    }

    private void updateIndicator(final int position) {

    }

    private void initIndicators() {
        circlesLayout = findViewById(R.id.circles);
        final float density = getResources().getDisplayMetrics().density;


        updateIndicator(0);
    }

    private void finishOnboarding() {
        finish();
        overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
    }

    /**
     * Removes the listeners so the pager stops calling back into a destroyed activity.
     */
    protected void onDestroy() {
        super.onDestroy();

        if (pager != null) {
            pager.clearOnPageChangeListeners();
        }
    }


    /**
     * Slides the pages and fades the page image and the shared title views while swiping.
     */
    public class IntroPageTransformer implements ViewPager.PageTransformer {

        /**
         * position is the page's offset from the centre in page widths: 0 is centred, -1 is one
         * page to the left and 1 is one page to the right. For example, at 0.25 the page is moved
         * by -0.25 × width back into place, and its image and the titles get alpha 0.75.
         */
        @Override
        public void transformPage(View one, float position) {

            int pageWidth = one.getWidth();
            View imageView = one.findViewById(R.id.welcome_fragment);

            if ((0 <= position) && (position < 1)) {
                // Cancel the default slide so the page stays in place
                ViewAnimator.setTranslationX(one, -position * pageWidth);
            }
            // This applies the same cancellation to the page leaving on the left: at -0.5 it is
            // moved half a width to the right, so both pages of a swipe stay stacked.
            if (position > -1 && position < 0){
                ViewAnimator.setTranslationX(one, -position * pageWidth);
            }
            // Only pages that are partly visible and moving.
            if (!(position <= -1) && !(position >= 1) && position != 0) {

                if (imageView != null) {
                    ViewAnimator.setAlpha(imageView, 1 - Math.abs(position));

                }

                if (titleView != null) {

                    // The titles move with the swipe, so at 0.5 they sit half a page width to the
                    // right and at half opacity.
                    ViewAnimator.setTranslationX(titleView, 1.0f * (position * pageWidth));
                    ViewAnimator.setAlpha(titleView, 1 - Math.abs(position));

                }


                if (subtitleView != null) {

                    ViewAnimator.setTranslationX(subtitleView, 1.0f * (position * pageWidth));
                    ViewAnimator.setAlpha(subtitleView, 1 - Math.abs(position));

                }
            }

        }
    }

    /**
     * FragmentPagerAdapter keeps the fragments it creates in the FragmentManager and calls getItem
     * only for positions it has not built yet.
     */
    private class IntroPagerAdapter extends FragmentPagerAdapter {

        /**
         * Instantiate the pager fragments.
         *
         * @param fm the FragmentManager to use for adding, removing or replacing fragments.
         */
        public IntroPagerAdapter(FragmentManager fm) {
            super(fm);
        }


        @Override
        public Fragment getItem(int position) {
            Fragment fragment;
            // Positions 0 and 1 get their own layouts, and any other position gets an
            // IntroFragment built without a layout argument.
            switch (position) {
                case 0:
                    fragment = IntroFragment.newInstance(

                            R.layout.neleryeni_frag1);
                    break;

                case 1:
                    fragment = IntroFragment.newInstance(
                            R.layout.neleryeni_frag2);

                    break;

                default:
                    fragment = new IntroFragment();
                    break;
            }

            return fragment;
        }


        @Override
        public int getCount() {

            // A count of 1 limits the pager to position 0, so case 1 and the default branch of
            // getItem are not reached.
            return 1;
        }
    }

    @Override
    public void onBackPressed() {
        // Because the pager has one page and clamps to it, the current item is 0 here and back is
        // left to the system.
        if (pager.getCurrentItem() == 0) {
            // If the user is currently looking at the first step, allow the system to handle the
            // Back button. This calls finish() on this activity and pops the back stack.
            super.onBackPressed();
        } else {
            // Otherwise, select the previous step.
            pager.setCurrentItem(pager.getCurrentItem() - 1);
        }
    }
}
