/*
 * Shows the detail screen for one entry: onCreate reads the static title, text and image fields,
 * which Geometrik assigns just before starting this activity, and copies each into the matching
 * view of the geometrik_eleman layout. The values are read once there, so later changes to the
 * fields do not update an already shown screen.
 */
package com.obtatro.toleranslar;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obtatro.BaseActivity;
import com.obtatro.IdRes;
import com.obtatro.LayoutIds;

public class Geometrik_eleman extends BaseActivity {
    // Filled in by Geometrik before this activity is started
    public static Drawable image1, image2, image3, image4;
    public static String title, text1, text2, text3;

    /**
     * Public with one View parameter, the form an android:onClick handler needs; finish() ends
     * this activity and nothing is passed back.
     */
    public void Geri_geo(View view) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.geometrik_eleman);
        TextView textView = findViewById(IdRes.eleman_title);
        ImageView imageView1 = findViewById(IdRes.eleman_image1);
        TextView textView1 = findViewById(IdRes.eleman_text1);
        ImageView imageView2 = findViewById(IdRes.eleman_image2);
        TextView textView2 = findViewById(IdRes.eleman_text2);
        ImageView imageView3 = findViewById(IdRes.eleman_image3);
        TextView textView3 = findViewById(IdRes.eleman_text3);
        ImageView imageView4 = findViewById(IdRes.eleman_image4);
        textView.setText(title);
        imageView1.setImageDrawable(image1);
        textView1.setText(text1);
        imageView2.setImageDrawable(image2);
        textView2.setText(text2);
        imageView3.setImageDrawable(image3);
        textView3.setText(text3);
        imageView4.setImageDrawable(image4);


    }
}
