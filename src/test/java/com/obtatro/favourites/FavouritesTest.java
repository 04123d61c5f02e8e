/*
 * Checks that Favourites, started by a plain intent, shows the favoriler title and, with nothing
 * saved, only the favori_yok text. The Compose text is read through ComposeNodes, and teardown
 * destroys the activity and settles the looper after each test.
 */
package com.obtatro.favourites;

import static com.obtatro.ai.ComposeNodes.settle;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;

import com.asistan.AsistanPro.R;
import com.obtatro.ai.ComposeNodes;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {
    private ActivityController<Favourites> favourites;

    /** Compose's UI dispatcher is one per JVM: leave no frame or task of this test queued for the next. */
    @After
    public void close() {
        // favourites is null when the test failed before setup assigned it. Otherwise the activity
        // is taken down in lifecycle order.
        if (favourites != null) favourites.pause().stop().destroy();
        settle();
    }

    @Test
    public void favouritesTileOpensTheEmptyList() {
        Context context = RuntimeEnvironment.getApplication();
        // as MainActivity.openFavourites starts it
        favourites = Robolectric.buildActivity(Favourites.class, new Intent(context, Favourites.class)).setup();
        settle();
        assertEquals(context.getString(R.string.favoriler), favourites.get().getTitle().toString());
        // The exact match, with its single trailing newline, means favori_yok is the only text
        // node on screen.
        assertEquals(context.getString(R.string.favori_yok) + "\n", new ComposeNodes(favourites.get()).text());
    }
}
