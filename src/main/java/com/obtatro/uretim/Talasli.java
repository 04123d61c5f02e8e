/*
 * Shows a screen with a close button and two actions: kesme opens the Kesmehizi activity, and
 * gelistirme shows a placeholder toast.
 */
package com.obtatro.uretim;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

import com.bratelix.onur.Asistanim.Uretim.Kesmehizi;
import com.obtatro.BaseActivity;
import com.obtatro.IdRes;
import com.obtatro.LayoutIds;
import com.obtatro.StringRes;

public class Talasli extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.talasli);

        ImageButton barGeriButon = findViewById(IdRes.closeButton);
        // The close button finishes this activity.
        barGeriButon.setOnClickListener(this::closeScreen);
    }

    /**
     * Takes a View so it can serve as a click handler, and starts Kesmehizi on top of this screen.
     */
    public void kesme(View view) {
        startActivity(new Intent(this, Kesmehizi.class));
    }

    private void closeScreen(View view) {
        finish();
    }

    /**
     * Shows the StringRes.underDevelopment toast and opens nothing.
     */
    public void gelistirme(View view) {
        Toast.makeText(this, StringRes.underDevelopment, Toast.LENGTH_SHORT).show();
    }

}
