/*
 * The entry menu of the material library, with one handler per section. Each handler starts its
 * activity with an explicit Intent and ignores the clicked View.
 */
package com.obtatro.malzemekutuphanesi;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bratelix.onur.Asistanim.MalzemeKutuphanesi.MalzemeOzellikleri;
import com.obtatro.BaseActivity;
import com.obtatro.LayoutIds;

public class MalzemeKutuphanesi extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.malzeme_kutuphanesi);


    }

    /**
     * Opens the host activity that places the material pager fragment.
     */
    public void malzeme_bil(View view) {

        startActivity(new Intent(this, MalzemeBilgisi_on.class));

    }

    /**
     * Opens the material-properties screen directly.
     */
    public void malzeme_oz(View view) {

        startActivity(new Intent(this, MalzemeOzellikleri.class));
    }


}
