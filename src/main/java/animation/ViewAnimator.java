package animation;

import android.view.View;

/**
 * Static view property setters used by the page transformer of NelerYeni.
 */
public final class ViewAnimator {

    private ViewAnimator() {
    }

    public static void setTranslationX(View view, float translationX) {
        view.setTranslationX(translationX);
    }

    public static void setAlpha(View view, float alpha) {
        view.setAlpha(alpha);
    }
}
