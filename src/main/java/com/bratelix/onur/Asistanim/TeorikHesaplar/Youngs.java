/*
 * Works the Young's modulus relation in two panels: stress divided by strain gives the modulus,
 * and modulus times strain gives stress. Each panel has calculate and reset buttons plus its own
 * unit label (textView7, textView8). That label stays empty until a calculation passes validation
 * and is blanked again on reset. Both handlers reject a lone "." before checking for empty fields,
 * and only then parse. Back finishes the activity, and birimcevirici opens the unit converter.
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
 * Young's Modulu Bileşenleri
 * iki durum için; tek durum için Young Modulus
 * ikinci durum için Gerilme*/

public class Youngs extends AppCompatActivity {

    public void showToast(String message){
        Toast.makeText(context,message,Toast.LENGTH_SHORT).show();
    }
    /**
     * Assigned this activity at construction, so showToast works from every listener.
     */
    final Context context=this;

    /**
     * The public (View) form is what a layout android:onClick attribute uses; it starts
     * BirimCevirici2.
     */
    public void birimcevirici(View v){//intent komutu

        Intent intent = new Intent(Youngs.this, BirimCevirici2.class);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        finish();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_young);

        final EditText stress1=(EditText)findViewById(R.id.Gerilme);
        final EditText strain1=(EditText)findViewById(R.id.SekilDeg1);
        final TextView a1=(TextView)findViewById(R.id.answer_young1);

        final EditText yng2=(EditText)findViewById(R.id.young);
        final EditText strain2=(EditText)findViewById(R.id.SekilDeg2);
        final TextView a2=(TextView)findViewById(R.id.answer_young2);

        Button hesaplabutton1=(Button)findViewById(R.id.hesapla_young1);
        Button resetbutton1=(Button)findViewById(R.id.reset_young1);

        Button hesaplabutton2=(Button)findViewById(R.id.hesapla_young2);
        Button resetbutton2=(Button)findViewById(R.id.reset_young2);


        ImageButton back=(ImageButton)findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //1.yöntem Young's modulus hesaplanması işlemleri
        hesaplabutton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(stress1.getText().toString().equals(".")|| strain1.getText().toString().equals("."))
                {
                    showToast(getString(R.string.deger_kontrol));
                }
                else {

                    // Reached only when neither field is a lone "."; an empty stress or strain
                    // field shows tumdegerler and skips the calculation.
                    if (stress1.getText().toString().length() < 1||strain1.getText().toString().length()<1) {
                        showToast(getString(R.string.tumdegerler));
                    } else {

                        //işlemler için String to double dönüşümü
                        double stressx = Double.valueOf(stress1.getText().toString());//N/mm^2
                        double straincsz = Double.valueOf(strain1.getText().toString());

                        // The modulus is stress divided by dimensionless strain, so 200 N/mm² and
                        // 0.001 give 200000, shown as "200000.00". A strain of 0 gives Infinity,
                        // or NaN if stress is also 0, instead of throwing.
                        double answer1 = stressx / straincsz;

                        //cevabı noktadan sonra 2 basamak olacak sekilde ayarlama
                        NumberFormat formatter1 = new DecimalFormat("0.00");
                        a1.setText(formatter1.format(answer1));

                        // The unit goes into its own label rather than into the format pattern,
                        // and only once a result is shown, so the label stays blank while the
                        // answer is blank.
                        TextView b1=(TextView)findViewById(R.id.textView7);
                        b1.setText(" N/mm²");

                    }
                }

            }
        });

        //reset işlemi
        resetbutton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                stress1.getText().clear();
                strain1.getText().clear();
                TextView answer1 = (TextView) findViewById(R.id.answer_young1);
                answer1.setText("");

                // This local a2 shadows the captured second-panel result a2 and refers to the
                // first panel's unit label, so the second panel is not touched.
                TextView a2=(TextView)findViewById(R.id.textView7);
                a2.setText("");

            }
        });

//2.yol için gerilme hesaplanması

        hesaplabutton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(yng2.getText().toString().equals(".")|| strain2.getText().toString().equals("."))
                {
                    showToast(getString(R.string.deger_kontrol));
                }
                else {

                    if (yng2.getText().toString().length() < 1||strain2.getText().toString().length()<1) {
                        showToast(getString(R.string.tumdegerler));
                    } else {

                        double y = Double.valueOf(yng2.getText().toString());//N/mm^2
                        double s = Double.valueOf(strain2.getText().toString());

                        // The unit label is filled as soon as validation passes, in the same click
                        // that writes the result, so both appear together.
                        TextView b1 =(TextView)findViewById(R.id.textView8);
                        b1.setText(" N/mm²");

                        // Stress is modulus times strain, so 200000 and 0.001 give 200, displayed
                        // as "200.00" with two decimals and the default locale's separator.
                        double answer2 = y * s;

                        //cevabı noktadan sonra 2 basamak olacak sekilde ayarlama
                        NumberFormat formatter2 = new DecimalFormat("0.00");
                        a2.setText(formatter2.format(answer2));

                    }
                }

            }
        });

        //reset işlemi
        resetbutton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                yng2.getText().clear();
                strain2.getText().clear();
                TextView answer2 = (TextView) findViewById(R.id.answer_young2);
                answer2.setText("");

                // Clears the second panel's unit label so it disappears together with the result.
                TextView b1=(TextView)findViewById(R.id.textView8);
                b1.setText("");

            }
        });

    }

    @Override
    public void onDestroy()//garbage collector
    {
        super.onDestroy();
        // Requests a garbage collection after the activity is destroyed; the runtime may ignore
        // it.
        Runtime.getRuntime().gc();
    }




}
