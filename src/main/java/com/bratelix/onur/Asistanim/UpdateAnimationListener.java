/*
 * Runs when the message panel's fade-out ends: if the shown text is the msj_gunc1 string, it opens
 * this app's store page with a VIEW intent, and any other message does nothing.
 */
package com.bratelix.onur.Asistanim;

import android.content.Intent;
import android.net.Uri;
import android.view.animation.Animation;

import com.asistan.AsistanPro.R;

class UpdateAnimationListener implements Animation.AnimationListener {
    final Hizmetlerim activity;
    final String message;

    UpdateAnimationListener(Hizmetlerim activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Compared with the current locale's resource string, so only text taken from that same
        // resource matches.
        if (this.message.equals(activity.getString(R.string.msj_gunc1))) {
            String url = "https://play.google.com/store/apps/details?id=com.asistan.AsistanPro";
            Intent i = new Intent("android.intent.action.VIEW", Uri.parse(url));
            activity.startActivity(i);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
