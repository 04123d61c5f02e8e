/*
 * Computes the Bernoulli head difference between two points of a line from seven text fields and
 * shows it in metres. onCreate binds the fields, the result view and three buttons. The calculate
 * handler validates, parses, computes and formats the result. The reset handler empties every
 * input and the result. Both the back image button and the system back key just finish the
 * activity, and birimcevirici opens the unit converter screen.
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
 * Bernolli Denkleminin Bileşenleri
 * iki hat arası için Basınç Farkı hesabı
 * */

public class Bernolli extends AppCompatActivity {

    public void showToast(String message){
        Toast.makeText(context,message,Toast.LENGTH_SHORT).show();
    }

    /**
     * Field initialisers run when the instance is constructed, so this holds the activity before
     * any listener fires and showToast can use it even though it is declared below that method.
     */
    final Context context=this;

    /**
     * The public single-View-parameter shape is what a layout android:onClick attribute requires;
     * it starts BirimCevirici2 on top of this screen.
     */
    public void birimcevirici(View v){//intent komutu

        Intent intent = new Intent(Bernolli.this, BirimCevirici2.class);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        finish();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_bernolli);

        final EditText z1=(EditText)findViewById(R.id.staticHeadz1Edit);
        final EditText z2=(EditText)findViewById(R.id.staticHeadz2Edit);
        final EditText p1=(EditText)findViewById(R.id.pressurep1Edit);
        final EditText p2=(EditText)findViewById(R.id.pressurep2Edit);
        final EditText v1=(EditText)findViewById(R.id.velocityv1Edit);
        final EditText v2=(EditText)findViewById(R.id.velocityv2Edit);
        final EditText ro=(EditText)findViewById(R.id.densityEdit);
        final TextView a=(TextView)findViewById(R.id.answer_bern);

        Button hesaplabutton=(Button)findViewById(R.id.hesapla_2hat);
        Button resetbutton=(Button)findViewById(R.id.reset_2hat);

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

                // A lone "." is checked before emptiness, so if one field is "." and another is
                // empty the user sees deger_kontrol, not tumdegerler; other text that
                // Double.valueOf cannot parse, such as "-" alone, makes it throw
                // NumberFormatException.
                if(z1.getText().toString().equals(".")||z2.getText().toString().equals(".")||p1.getText().toString().equals(".")||p2.getText().toString().equals(".")|| v1.getText().toString().equals(".")|| v2.getText().toString().equals(".")||ro.getText().toString().equals(".")) {
                    showToast(getString(R.string.deger_kontrol));
                }else{

                    if (z1.getText().toString().length() < 1 || z2.getText().toString().length()<1|| p1.getText().toString().length()<1|| p2.getText().toString().length()<1|| v1.getText().toString().length()<1|| v2.getText().toString().length()<1|| ro.getText().toString().length()<1) {
                        showToast(getString(R.string.tumdegerler));
                    } else {

                        //işlemler için String to double dönüşümü
                        double bernz1 = Double.valueOf(z1.getText().toString());
                        double bernz2 = Double.valueOf(z2.getText().toString());
                        double bernp1 = Double.valueOf(p1.getText().toString());
                        double bernp2 = Double.valueOf(p2.getText().toString());
                        double bernv1 = Double.valueOf(v1.getText().toString());
                        double bernv2 = Double.valueOf(v2.getText().toString());
                        double bernro = Double.valueOf(ro.getText().toString());

                        //basınç farkı hesapları (g = 9.80, 2g = 19.60)
                        double z=bernz1-bernz2; double p=(bernp1-bernp2)/(bernro*9.80); double v=((bernv1*bernv1)-(bernv2*bernv2))/19.60;
                        // Sums the elevation, pressure and velocity heads: z1−z2 +
                        // (p1−p2)/(ro·9.80) + (v1²−v2²)/19.60. With z1=10, z2=5, p1=200000,
                        // p2=100000, ro=1000, v1=3, v2=1 this is 5 + 10.2041 + 0.4082 = 15.6122. A
                        // ro of 0 gives Infinity or NaN rather than an exception.
                        double answer = z+p+v;

                        //cevabı noktadan sonra 3 basamak olacak sekilde yuvarlama
                        NumberFormat formatter = new DecimalFormat("0.000  m");
                        // The pattern keeps three decimals, rounding HALF_EVEN by default, and
                        // appends the literal "  m", so 15.6122 shows as "15.612  m".
                        // DecimalFormat uses the default locale's symbols, so a Turkish locale
                        // shows "15,612  m".
                        a.setText(formatter.format(answer));

                    }
                }

            }
        });

        //reset işlemi
        resetbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                z1.getText().clear();z2.getText().clear();p1.getText().clear();p2.getText().clear();v1.getText().clear();v2.getText().clear();ro.getText().clear();
                // Looks the result view up by id again instead of using a; setting it to ""
                // returns the screen to how it looked before the first calculation.
                TextView answer1 = (TextView) findViewById(R.id.answer_bern);
                answer1.setText("");
            }
        });



    }

    @Override
    public void onDestroy()//garbage collector
    {
        super.onDestroy();
        // Only requests a garbage collection after the activity is destroyed; the runtime may
        // ignore the request.
        Runtime.getRuntime().gc();
    }




}
