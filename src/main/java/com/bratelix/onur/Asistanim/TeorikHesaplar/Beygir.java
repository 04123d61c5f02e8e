/*
 * Converts a load's mass and speed into horsepower in two independent panels. The first panel
 * multiplies the weight (mass times standard gravity) by one speed. The second uses the difference
 * between two speeds for the same mass. Each panel has its own calculate and reset button. Both
 * calculate handlers validate in two steps, a lone "." first and then empty fields, before parsing
 * with Double.valueOf; back closes the screen, and birimcevirici opens the unit converter.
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

public class Beygir extends AppCompatActivity {

    public void showToast(String message){
        Toast.makeText(context,message,Toast.LENGTH_SHORT).show();
    }

    /**
     * Set to this activity at construction, so showToast works from any listener.
     */
    final Context context=this;

    /**
     * Public with a single View parameter, the form a layout android:onClick handler needs; it
     * starts BirimCevirici2.
     */
    public void birimcevirici(View v){//intent komutu

        Intent intent = new Intent(Beygir.this, BirimCevirici2.class);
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

        setContentView(R.layout.activity_beygir);

        final EditText ost1=(EditText)findViewById(R.id.tastagrlgi);
        final EditText vt1=(EditText)findViewById(R.id.beygir_hiz1);
        final TextView a1=(TextView)findViewById(R.id.answer_beygir1);

        final EditText ost2=(EditText)findViewById(R.id.tastagrlgi2);
        final EditText vt2=(EditText)findViewById(R.id.beygir_hiz2);
        final EditText vt3=(EditText)findViewById(R.id.beygir_hiz3);
        final TextView a2=(TextView)findViewById(R.id.answer_beygir2);

        Button hesaplabutton1=(Button)findViewById(R.id.hesapla_beygir1);
        Button hesaplabutton2=(Button)findViewById(R.id.hesapla_beygir2);
        Button resetbutton1=(Button)findViewById(R.id.reset_beygir1);
        Button resetbutton2=(Button)findViewById(R.id.reset_beygir2);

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
                //deger kontrolu
                if(ost1.getText().toString().equals(".")||vt1.getText().toString().equals("."))
                {
                    showToast(getString(R.string.deger_kontrol));
                }

                else {

                    // Reached only when neither field is a lone "."; an empty field shows
                    // tumdegerler and stops before any parsing.
                    if (ost1.getText().toString().length() < 1 || vt1.getText().toString().length() < 1) {
                        showToast(getString(R.string.tumdegerler));
                    } else
                    {

                        //işlemler için String to double dönüşümü
                        double t1ost = Double.valueOf(ost1.getText().toString());
                        double t1vt = Double.valueOf(vt1.getText().toString()); //m/s

                        //kütle * 9.80665 (Newton) * hız / 745.699872 watt
                        double answer1 = t1ost * 9.80665 * t1vt / 745.699872;//1 beygir = 745.699872 watt

                        //cevabı noktadan sonra 2 basamak olacak sekilde ayarlama
                        NumberFormat formatter1 = new DecimalFormat("0.00  HP");
                        // answer1 is mass × 9.80665 (weight in newtons) × speed in m/s, which
                        // gives watts, divided by 745.699872 watts per horsepower. Mass 100 and
                        // speed 1 give 980.665 / 745.699872 = 1.3151, shown as "1.32  HP": two
                        // decimals, a literal "  HP" suffix and the default locale's separator.
                        a1.setText(formatter1.format(answer1));

                    }
                    }

            }
        });

        //Buton click ile denklemin hesaplanması
        hesaplabutton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //deger kontrolu
                if(ost2.getText().toString().equals(".")||vt2.getText().toString().equals(".")|vt3.getText().toString().equals("."))
                {
                    showToast(getString(R.string.deger_kontrol));
                }else{

                    if (ost2.getText().toString().length() < 1 || vt2.getText().toString().length() < 1 || vt3.getText().toString().length() < 1) {
                        showToast(getString(R.string.tumdegerler));
                    } else {

                        //işlemler için String to double dönüşümü
                        double t2ost = Double.valueOf(ost2.getText().toString());
                        double t2vt1 = Double.valueOf(vt2.getText().toString());
                        double t2vt2 = Double.valueOf(vt3.getText().toString());

                        //kütle * 9.80665 (Newton) * hız farkı / watt
                        double newton2 = (9.80665 * t2ost);
                        // Each speed is multiplied by the same weight force and the products are
                        // subtracted, so the result equals weight × (vt3 − vt2) / 745.699872. Mass
                        // 100 with speeds 1 and 3 gives 2.6302, shown as "2.63  HP". A third-field
                        // speed lower than the second-field speed yields a negative value.
                        double answer2 = newton2 * t2vt2 / 745.699872 - newton2 * t2vt1 / 745.699872;

                        //cevabı noktadan sonra 2 basamak olacak sekilde ayarlama
                        NumberFormat formatter2 = new DecimalFormat("0.00  HP");
                        a2.setText(formatter2.format(answer2));

                    }
                }

            }
        });

        //reset işlemi
        resetbutton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                vt1.getText().clear();
                ost1.getText().clear();
                // Looks the first result view up by id again and blanks it, so a stale horsepower
                // value does not remain after the inputs are cleared.
                TextView answer1 = (TextView) findViewById(R.id.answer_beygir1);
                answer1.setText("");

            }
        });

        //reset işlemi
        resetbutton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ost2.getText().clear();
                vt2.getText().clear();
                vt3.getText().clear();
                // Resets only the second panel; the first panel's inputs and result are left
                // untouched.
                TextView answer2 = (TextView) findViewById(R.id.answer_beygir2);
                answer2.setText("");

            }
        });

        }

    @Override
    public void onDestroy()//garbage collector
    {
        super.onDestroy();
        // Asks the runtime for a garbage collection once the activity is destroyed; the request
        // may be ignored.
        Runtime.getRuntime().gc();
    }


    }
