/*
 * Calculates a per-unit pressure difference in a pipe from a pressure change, pipe diameter,
 * density and flow rate, shown with five decimals. onCreate binds four inputs, one result view and
 * the calculate and reset buttons. The calculate handler rejects a lone "." and then empty fields,
 * parses all four values and formats the product. Back finishes the activity, and birimcevirici
 * opens the unit converter.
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
 * Boruda oluşan birim basınç farkı
 * Basınç değişimi, çap, yoğunluk ve debi parametrelerine göre hesaplar
 * */

public class Farkbasinc extends AppCompatActivity {

    public void showToast(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Assigned this activity at construction, so showToast can use it from inside listeners.
     */
    final Context context=this;

    public void birimcevirici(View v) {//intent komutu

        Intent intent = new Intent(Farkbasinc.this, BirimCevirici2.class);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        finish();

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_farkbasinc);

        final EditText basncdegsim=(EditText)findViewById(R.id.basncdegsimi);
        final EditText borucapi=(EditText)findViewById(R.id.borucapi);
        final EditText yogunluk=(EditText)findViewById(R.id.yogunluk);
        final EditText debi=(EditText)findViewById(R.id.debi);

        final TextView answer =(TextView)findViewById(R.id.answer_fark);

        Button hesaplabutton=(Button)findViewById(R.id.hesapla_fark);
        Button resetbutton=(Button)findViewById(R.id.reset_fark);

        ImageButton back=(ImageButton)findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });

        //Buton click ile denklemin hesaplanması
        hesaplabutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(basncdegsim.getText().toString().equals(".")||borucapi.getText().toString().equals(".")|| yogunluk.getText().toString().equals(".")|| debi.getText().toString().equals(".") )
                {
                    showToast(getString(R.string.deger_kontrol));
                }else{
                    // Runs only when no field is a lone "."; any empty field shows tumdegerler and
                    // skips parsing.
                    if (basncdegsim.getText().toString().length() < 1|| borucapi.getText().toString().length()<1|| yogunluk.getText().toString().length()<1 || debi.getText().toString().length()<1) {
                        showToast(getString(R.string.tumdegerler));
                    } else {

                        //işlemler için String to double dönüşümü
                        double basnc = Double.valueOf(basncdegsim.getText().toString());
                        double cap = Double.valueOf(borucapi.getText().toString());
                        double yog = Double.valueOf(yogunluk.getText().toString()); //kg/m^3
                        double de = Double.valueOf(debi.getText().toString());

                        // Computes pressure change × 1.59923 × diameter⁴ × density ÷ flow². With
                        // 1, 0.1, 1000 and 0.01 that is 1 × 1.59923 × 0.0001 × 1000 ÷ 0.0001 =
                        // 1599.23. A flow of 0 yields Infinity, or NaN when the numerator is also
                        // 0, rather than an exception. Because the diameter is raised to the
                        // fourth power, the result is very sensitive to it.
                        double answerx = basnc * 1.59923 * cap*cap*cap*cap * yog / de / de;

                        //cevabı noktadan sonra 5 basamak olacak sekilde ayarlama
                        NumberFormat formatter = new DecimalFormat("0.00000");
                        // The pattern "0.00000" has no unit suffix and fixes five decimals, so
                        // 1599.23 shows as "1599.23000" with the default locale's decimal
                        // separator.
                        answer.setText(formatter.format(answerx));

                    }
                }

            }
        });


        //reset işlemi
        resetbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                yogunluk.getText().clear();
                basncdegsim.getText().clear();
                borucapi.getText().clear();
                debi.getText().clear();
                // Fetches the result view by id again and blanks it once the four inputs are
                // cleared.
                TextView answer1 = (TextView) findViewById(R.id.answer_fark);
                answer1.setText("");

            }
        });

    }

    @Override
    public void onDestroy()//garbage collector
    {
        super.onDestroy();
        // Requests a garbage collection after destruction; the runtime may not act on it.
        Runtime.getRuntime().gc();
    }

}
