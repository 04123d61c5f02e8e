package app.attrs;

import android.app.Activity;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * Applies the language chosen in the app (languageCode, empty when none was chosen) to a screen
 * and sets its layout again so that the layout's texts come in that language.
 */
public final class ActivityThemeHelper {
    public static String languageCode = "";

    private ActivityThemeHelper() {
    }

    public static void applyTheme(Activity activity, int layoutId) {
        if (languageCode == null || languageCode.isEmpty()) {
            return;
        }
        Configuration configuration = activity.getResources().getConfiguration();
        configuration.setLocale(new Locale(languageCode));
        activity.getResources().updateConfiguration(configuration, activity.getResources().getDisplayMetrics());
        activity.setContentView(layoutId);
    }
}
