/*
 * A menu screen for auxiliary calculations. Each public method taking a View opens one calculation
 * activity with no extras. onCreate shows or hides IdRes.pistemiz_layout based on a string
 * resource flag, and wires the close icon to finish the screen.
 */
package com.obtatro.projehesaplari;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.obtatro.BaseActivity;
import com.obtatro.IdRes;
import com.obtatro.LayoutIds;
import com.obtatro.StringRes;
import com.bratelix.onur.Asistanim.ProjeHesaplari.BacaHesabi;
import com.bratelix.onur.Asistanim.ProjeHesaplari.BrulorHesabi;
import com.bratelix.onur.Asistanim.ProjeHesaplari.Dengekabi;
import com.bratelix.onur.Asistanim.ProjeHesaplari.Esanjor;
import com.bratelix.onur.Asistanim.ProjeHesaplari.Hidrofor;
import com.bratelix.onur.Asistanim.ProjeHesaplari.KazanSecim;

public class YardimciHesaplar extends BaseActivity  {

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.yardimci_hesap);

        final ImageButton closeIcon = findViewById(IdRes.closeButton);

        // Reading the flag from resources lets the layout's visibility vary by resource
        // configuration without code changes.
        final String visibilityFlag = getString(StringRes.layout_visibility_flag);
        RelativeLayout layout = findViewById(IdRes.pistemiz_layout);

        // Only "1" and "0" are acted on; for any other value, the layout keeps the visibility it
        // was inflated with.
        if(visibilityFlag.equals("1")) layout.setVisibility(View.VISIBLE);
        if(visibilityFlag.equals("0")) layout.setVisibility(View.INVISIBLE);

        closeIcon.setOnClickListener(closeIconListener);
    }

    /**
     * Checks the id before finishing, so the activity closes only when the click comes from the
     * close button.
     */
    private void onCloseButtonClicked(View view) {
        if (view.getId() == IdRes.closeButton) {
            finish();
        }
    }
    /**
     * Created during field initialization, so it already exists when onCreate attaches it to the
     * close icon.
     */
    private View.OnClickListener closeIconListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            onCloseButtonClicked(v);

        }
    };



    public void esanjor(View view) {
        Intent intent = new Intent(this, Esanjor.class);
        startActivity(intent);
    }

    /**
     * Opens SirkulasyonPompasi, the power-to-flow and loss calculator.
     */
    public void pompa(View view) {
        Intent intent = new Intent(this, SirkulasyonPompasi.class);
        startActivity(intent);
    }

    public void tanksec(View view) {
        Intent intent = new Intent(this, gentanksec.class);
        startActivity(intent);
    }
    public void kazan(View view) {
        Intent intent = new Intent(this, KazanSecim.class);
        startActivity(intent);
    }

    /**
     * Opens Pistemiz_on, which places a ContentFragment into its pistemiz_container.
     */
    public void pistemiz(View view) {
        Intent intent = new Intent(this, Pistemiz_on.class);
        startActivity(intent);
    }

    public void boru_cap(View view) {
        Intent intent = new Intent(this, BoruCapi.class);
        startActivity(intent);
    }

    public void brulor(View view) {
        Intent intent=new Intent(this,BrulorHesabi.class);
        startActivity(intent);
    }

    public void baca(View view) {
        Intent intent=new Intent(this,BacaHesabi.class);
        startActivity(intent);
    }

    public void hidrofor(View view) {
        Intent intent=new Intent(this,Hidrofor.class);
        startActivity(intent);
    }

    /**
     * Opens Dengekabi with no extras, like the other entries here.
     */
    public void dengeKabi(View view){
        Intent intent=new Intent(this, Dengekabi.class);
        startActivity(intent);
    }


}
