/*
 * Listens to the subtitle hide animation that MainActivity.showSubtitle starts; once it ends, if
 * the shown text equals the apply_update string it starts an update check through
 * MainActivity.startUpdateCheck, and for any other text it does nothing.
 */
package com.obtatro;

import android.view.animation.Animation;

class SubtitleAnimationListener implements Animation.AnimationListener {
    final MainActivity activity;
    final String text;

    SubtitleAnimationListener(MainActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void onAnimationStart(Animation animation) {}

    @Override
    public void onAnimationEnd(Animation animation) {
        // Güncelleme mesajı gösterildiyse güncelleme kontrolünü başlat
        if (text.equals(activity.getString(R.string.apply_update))) {
            MainActivity.startUpdateCheck(activity);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {}
}
