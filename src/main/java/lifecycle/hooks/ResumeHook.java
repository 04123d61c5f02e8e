package lifecycle.hooks;

import com.obtatro.MainActivity;

/** What the home screen does each time it comes back to the front. */
public final class ResumeHook {
    private ResumeHook() {
    }

    /** The network icon shows the last known state again until the next check. */
    public static void onResume(MainActivity activity) {
        if (MainActivity.networkStatus == 1) {
            activity.networkIcon.setImageDrawable(activity.onlineGif);
        }
    }
}
