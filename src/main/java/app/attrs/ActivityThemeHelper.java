package app.attrs;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Applies the language the user saved (languageCode) to a screen: the resources switch to that
 * locale and the screen's layout is inflated again in it. With no saved language nothing changes.
 */
public final class ActivityThemeHelper {
    public static String languageCode;

    private ActivityThemeHelper() {
    }

    public static void apply(Activity activity, int layoutId) {
        if (languageCode == null || languageCode.isEmpty()) {
            return;
        }
        Resources resources = activity.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(new Locale(languageCode));
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        activity.setContentView(layoutId);
    }
}
