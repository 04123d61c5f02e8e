/*
 * Shows the installed package's version name inside the about text and closes on the back view.
 */
package com.obtatro;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

/** About screen: the program's name, version and what it offers. */
public class Hakkimda extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hakkimda);
        // If the package lookup throws, the exception is dropped and this initial value goes into
        // the text.
        String version = "";
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        ((TextView) findViewById(R.id.hakkimda_surum)).setText(getString(R.string.surum, version));
        findViewById(R.id.back).setOnClickListener(view -> finish());
    }
}
