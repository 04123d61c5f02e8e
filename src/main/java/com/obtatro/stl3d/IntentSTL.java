/*
 * Activity that finishes as soon as it is created and launches a parser activity from its two
 * result callbacks once storage access is confirmed. Each callback copies the filePath and
 * fileName fields into static fields of that parser activity, builds a title from a string prefix
 * plus the file name, starts it and finishes.
 */
package com.obtatro.stl3d;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;

import com.obtatro.BaseActivity;
import com.obtatro.PermissionHelper;
import com.obtatro.StringRes;
import com.bratelix.onur.Asistanim.STL3D.STLParserActivity;

public class IntentSTL extends BaseActivity {

    final boolean enabled = false;
    private String filePath;
    private String fileName;

    @Override
    protected void onActivityResult(int i, int resultCode, Intent resultCodeData) {
        super.onActivityResult(i, resultCode, resultCodeData);
        // Only request code 2324 on Android 11 (R) or later is handled; any other result does
        // nothing beyond the superclass call.
        if (i == 2324 &&  Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

            // isExternalStorageManager is true only after the user granted all-files access;
            // otherwise nothing is launched.
            if (Environment.isExternalStorageManager()) {
                //load the model
                STLParserActivity.sourceType = 0;
                // The static fields are set before startActivity because STLParserActivity reads
                // them in its onCreate. sourceType 0 means filePath is a file path.
                STLParserActivity.filePath = filePath;
                STLParserActivity.fileName = fileName;
                // The title is the prefix resource followed directly by the file name, with no
                // separator added.
                STLParserActivity.viewerPath = getString(StringRes.modelTitlePrefix) +fileName;
                Log.d("TEEEEEESTTTTT","yol : " + filePath + " isim : " + fileName );
                startActivity(new Intent(this, STLParserActivity.class));
                finish();
            }
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // finish runs straight away, so creating this activity does no loading of its own.
        finish();


    }
    @Override
    public void onRequestPermissionsResult(int requestCodeReq, String[] permission, int[] grantResults) {
        super.onRequestPermissionsResult(requestCodeReq,permission,grantResults);


        // Neither the request code nor the results array is checked; the launch depends only on
        // both storage checks passing at this moment.
        if (PermissionHelper.hasStoragePermission(IntentSTL.this)) {

            if (PermissionHelper.hasWritePermission(IntentSTL.this)) {

                //load the model
                STLParserActivity.sourceType = 0;
                STLParserActivity.filePath = filePath;
                STLParserActivity.fileName = fileName;
                STLParserActivity.viewerPath = getString(StringRes.modelTitlePrefix) +fileName;
                Log.d("TEEEEEESTTTTT","yol : " + filePath + " isim : " + fileName );
                startActivity(new Intent(this, STLParserActivity.class));
                finish();
            }
        }
    }
}
