package app.attrs;

import android.app.Activity;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * Applies the language chosen in the app (languageCode) to a screen and lays its content out
 * again in that language. With no language chosen the screen keeps the system language.
 */
public final class ActivityThemeHelper {

    public static String languageCode;

    private ActivityThemeHelper() {
    }

    public static void apply(Activity activity, int layoutId) {
        if (languageCode == null || languageCode.isEmpty()) {
            return;
        }
        Locale locale = new Locale(languageCode);
        Locale.setDefault(locale);
        Configuration config = new Configuration(activity.getResources().getConfiguration());
        config.setLocale(locale);
        activity.getResources().updateConfiguration(config, activity.getResources().getDisplayMetrics());
        activity.setContentView(layoutId);
    }
}
