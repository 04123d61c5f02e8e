/*
 * Works the torque relation two ways in separate panels: torque divided by distance gives force in
 * newtons, and force times distance gives torque in newton-metres. Each panel has its own
 * calculate and reset buttons and reads only its own two fields, so one panel's state never
 * affects the other. Both calculate handlers reject a lone "." first, then empty fields, and only
 * then parse with Double.valueOf. Back finishes the screen, and birimcevirici opens the unit
 * converter.
 */
package com.bratelix.onur.Asistanim.TeorikHesaplar;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.asistan.AsistanPro.R;
import com.bratelix.onur.Asistanim.BirimCevirici.BirimCevirici2;

import java.text.DecimalFormat;
import java.text.NumberFormat;

/*
 * Tork Teorem Bileşenleri
 * ya basit tork denklemi , ya da mesafe ve kuvvet girişi
 * */

public class Tork extends AppCompatActivity {

    public void showToast(String message){
        Toast.makeText(context,message,Toast.LENGTH_SHORT).show();
    }

    /**
     * Set to this activity when the instance is created, which showToast relies on inside
     * listeners.
     */
    final Context context=this;

    /**
     * The public (View) signature is the form a layout android:onClick attribute calls; it opens
     * BirimCevirici2.
     */
    public void birimcevirici(View v) {//intent komutu

        Intent intent = new Intent(Tork.this, BirimCevirici2.class);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        finish();

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getIntent();

        setContentView(R.layout.activity_tork);

        final EditText tork1=(EditText)findViewById(R.id.tork);
        final EditText mesafe11=(EditText)findViewById(R.id.mesafe1);
        final TextView a01=(TextView)findViewById(R.id.answer_tork1);

        final EditText kuvvet2=(EditText)findViewById(R.id.kuvvet);
        final EditText mesafe2=(EditText)findViewById(R.id.mesafe2);
        final TextView a02=(TextView)findViewById(R.id.answer_tork2);

        Button hesaplabutton1=(Button)findViewById(R.id.hesapla_tork1);
        Button hesaplabutton2=(Button)findViewById(R.id.hesapla_tork2);

        Button resetbutton1=(Button)findViewById(R.id.reset_tork1);
        Button resetbutton2=(Button)findViewById(R.id.reset_tork2);

        ImageButton back=(ImageButton)findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //Buton click ile denklemin hesaplanması
        hesaplabutton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(tork1.getText().toString().equals(".")|| mesafe11.getText().toString().equals("."))
                {
                    showToast(getString(R.string.deger_kontrol));
                }else {
                    // Reached only when neither field is a lone "."; an empty torque or distance
                    // field shows tumdegerler and stops.
                    if (tork1.getText().toString().length() < 1 || mesafe11.getText().toString().length() < 1) {
                        showToast(getString(R.string.tumdegerler));
                    } else {
                        //işlemler için String to double dönüşümü
                        double torktork = Double.valueOf(tork1.getText().toString());
                        double torkm = Double.valueOf(mesafe11.getText().toString()); //m

                        // Force is torque divided by arm length, so 50 and 2 give 25. A distance
                        // of 0 produces Infinity, or NaN for 0/0, rather than an exception.
                        double answer1 = torktork / torkm;

                        //cevabı noktadan sonra 2 basamak olacak sekilde ayarlama
                        NumberFormat formatter1 = new DecimalFormat("0.00 N");
                        // Two decimals and the literal suffix " N", so 25 becomes "25.00 N";
                        // separators follow the default locale.
                        a01.setText(formatter1.format(answer1));

                    }
                }

            }
        });

        //reset işlemi
        resetbutton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                tork1.getText().clear();
                mesafe11.getText().clear();
                // Looks up the first result view by id again and empties it, so no old force stays
                // beside cleared inputs.
                TextView answer1 = (TextView) findViewById(R.id.answer_tork1);
                answer1.setText("");

            }
        });

        //Buton click ile denklemin hesaplanması
        hesaplabutton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(kuvvet2.getText().toString().equals(".")|| mesafe2.getText().toString().equals("."))
                {
                    showToast(getString(R.string.deger_kontrol));
                }
                else {
                    if (kuvvet2.getText().toString().length() < 1 || mesafe2.getText().toString().length() < 1) {
                        showToast(getString(R.string.tumdegerler));
                    } else {

                        double q = Double.valueOf(kuvvet2.getText().toString());
                        double b = Double.valueOf(mesafe2.getText().toString());
                        // Torque is force times arm length, so 12.5 and 0.4 give 5.0, shown as
                        // "5.00 Nm".
                        double answer2 = q * b;

                        //cevabı noktadan sonra 2 basamak olacak sekilde ayarlama
                        NumberFormat formatter2 = new DecimalFormat("0.00 Nm");
                        a02.setText(formatter2.format(answer2));

                    }
                }

            }
        });
        //reset işlemi
        resetbutton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                kuvvet2.getText().clear();
                mesafe2.getText().clear();
                // Resets only the second panel; the first panel's fields and result stay as they
                // are.
                TextView answer2 = (TextView) findViewById(R.id.answer_tork2);
                answer2.setText("");

            }
        });



    }//oncreate methodu

    @Override
    public void onDestroy()//garbage collector
    {
        super.onDestroy();
        // Asks for a garbage collection after the activity is destroyed; the runtime may ignore
        // it.
        Runtime.getRuntime().gc();
    }


}
