/*
 * Static helper that cannot be instantiated. getDrawable and load both return
 * ContextCompat.getDrawable for the id, which resolves the drawable with the context's theme.
 */
package compat;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/** Loads a drawable resource through the given context. */
public final class DrawableLoader {
    private DrawableLoader() {
    }

    public static Drawable getDrawable(Context context, int drawableId) {
        return ContextCompat.getDrawable(context, drawableId);
    }

    public static Drawable load(Context context, int drawableId) {
        return ContextCompat.getDrawable(context, drawableId);
    }
}
