package com.bratelix.onur.Asistanim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.asistan.AsistanPro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DigerEkranlarTest {

    /** The what's-new pager shows its one page; next stays on it, skip ends the screen. */
    @Test
    public void nelerYeniShowsItsPageAndSkipCloses() {
        NelerYeni screen = Robolectric.buildActivity(NelerYeni.class).setup().get();
        ShadowLooper.idleMainLooper();
        ViewPager pager = screen.findViewById(R.id.pager);
        assertEquals(1, pager.getAdapter().getCount());
        assertNotNull(pager.findViewById(R.id.welcome_fragment));
        assertEquals(View.GONE, screen.findViewById(R.id.done).getVisibility());

        screen.findViewById(R.id.btn_next).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(0, pager.getCurrentItem());
        assertFalse(screen.isFinishing());

        screen.findViewById(R.id.btn_skip).performClick();
        assertTrue(screen.isFinishing());
    }
}
