/*
 * Computes one value from three numeric fields and a chosen type, shown to three decimals in
 * resultView as coefficient × 60 × second × third ÷ first ÷ 1000. Two paths produce it. Picking a
 * type from the popup in kaynaksec recomputes with a fixed factor per type. Editing any field
 * recomputes through that field's TextWatcher, which maps the type label to coefficient. The
 * factors agree, since 48, 36, 60 and 42 equal 60 times 0.8, 0.6, 1.0 and 0.7. The watchers read
 * the type only from the selectedType label, so a type must be picked before field edits can
 * produce a result.
 */
package com.bratelix.onur.Asistanim.DigerHesaplar;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.asistan.AsistanPro.R;
import com.bratelix.onur.Asistanim.BirimCevirici.BirimCevirici2;

import java.text.DecimalFormat;

public class Kaynakisigirdisi extends AppCompatActivity {

    /**
     * firstInput supplies the divisor a, while secondInput and thirdInput supply the factors l and
     * D in every formula below.
     */
    private EditText firstInput,secondInput,thirdInput;
    private TextView selectedType,resultView;
    /**
     * The pattern 0.000 always prints three decimals and at least one integer digit, so 0.5
     * becomes 0.500. Separators follow the default locale.
     */
    private DecimalFormat decimalFormat;
    /**
     * The watchers set this from the selectedType label before each calculation. It starts at 0
     * and keeps its last value when the label matches none of the four type strings.
     */
    private double coefficient;

    final Context context = this;


    //Birim çevirici aç
    public void birimcevirici(View v) {
        // The View parameter gives the signature Android needs for a click handler named in a
        // layout's android:onClick; the view itself is not used.
        Intent birimcevirici = new Intent(this, BirimCevirici2.class);
        this.startActivity(birimcevirici);
    }

    //Kaynak tip seç
    public void kaynaksec(View v){
        // Builds the four-item type menu anchored to the tapped view. The listener set after
        // show() still gets the click, because selection only happens later on user input.
        PopupMenu nm = new PopupMenu(this, v);
        nm.getMenu().add(getString(R.string.kaynaktip1));
        nm.getMenu().add(getString(R.string.kaynaktip2));
        nm.getMenu().add(getString(R.string.kaynaktip3));
        nm.getMenu().add(getString(R.string.kaynaktip4));
        nm.show();
        nm.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // The label is set first, so the TextWatchers see this type on later edits even
                // when no result can be computed now.
                selectedType.setText(item.getTitle().toString());
                // A lone "." in any field is skipped because Double.valueOf cannot parse it. The
                // result view then keeps its previous text.
                if(firstInput.getText().toString().equals(".") || secondInput.getText().toString().equals(".") || thirdInput.getText().toString().equals(".")) {
                }
                else if(firstInput.getText().toString().length() > 0 && secondInput.getText().toString().length()>0 && thirdInput.getText().toString().length()>0){
                    double a = Double.valueOf(firstInput.getText().toString());
                    double l = Double.valueOf(secondInput.getText().toString());
                    double D = Double.valueOf(thirdInput.getText().toString());
                    // Each branch compares the item against one type string and uses that type's
                    // coefficient × 60 as its factor. Example: a=2, l=100, D=5 with the first type
                    // gives 48·100·5/2/1000 = 12, shown as 12.000.
                    if(item.toString().equals(getString(R.string.kaynaktip1))){
                        double q2 = 48.0 * l * D / a / 1000.0;
                        resultView.setText(decimalFormat.format(q2));
                    }
                    if(item.toString().equals(getString(R.string.kaynaktip2))){
                        double q2 = 36.0 * l * D / a / 1000.0;
                        resultView.setText(decimalFormat.format(q2));
                    }
                    if(item.toString().equals(getString(R.string.kaynaktip3))){
                        double q2 = 60.0 * l * D / a / 1000.0;
                        resultView.setText(decimalFormat.format(q2));
                    }
                    if(item.toString().equals(getString(R.string.kaynaktip4))){
                        double q2 = l * 42.0 * D / a / 1000.0;
                        resultView.setText(decimalFormat.format(q2));
                    }
                }
                // Returning true marks the menu click as handled.
                return true;
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Ends the activity on back, the same as the bck button wired in onCreate.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.kaynakisigirdisi);

        firstInput = (EditText) findViewById(R.id.p1);
        selectedType = (TextView) findViewById(R.id.q1);
        secondInput = (EditText) findViewById(R.id.L1);
        thirdInput = (EditText) findViewById(R.id.D1);
        resultView= (TextView) findViewById(R.id.s1);
        ImageButton backButton=(ImageButton) findViewById(R.id.bck);
        decimalFormat=new DecimalFormat("0.000");

        // The three watchers repeat one check chain. Each requires the two fields other than its
        // own to be non-empty; its own field is tested through charSequence, the field's new text.
        firstInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // An emptied field leaves the last result on screen rather than clearing it.
                if(charSequence.length()==0){

                }
                else if(firstInput.getText().toString().equals(".") || secondInput.getText().toString().equals(".") || thirdInput.getText().toString().equals(".")){

                }
                else if(selectedType.getText().toString().equals(getString(R.string.seciniz))){

                }
                else if(thirdInput.getText().toString().length()>0 && secondInput.getText().toString().length()>0){

                    // This maps the label to a coefficient; for example, 0.8 here gives 0.8 × 60 =
                    // 48, the same factor the popup uses for this type.
                    if(selectedType.getText().toString().equals(getString(R.string.kaynaktip1))){coefficient=0.8;}
                    if(selectedType.getText().toString().equals(getString(R.string.kaynaktip2))){coefficient=0.6;}
                    if(selectedType.getText().toString().equals(getString(R.string.kaynaktip3))){coefficient=1.0;}
                    if(selectedType.getText().toString().equals(getString(R.string.kaynaktip4))){coefficient=0.7;}

                    double a = Double.valueOf(firstInput.getText().toString());
                    double l = Double.valueOf(secondInput.getText().toString());
                    double D = Double.valueOf(thirdInput.getText().toString());
                    // Example: a=4, l=50, D=8 with the third type gives 1.0·60·50·8/4/1000 = 6,
                    // shown as 6.000. An a of zero makes this double division yield infinity or
                    // NaN instead of throwing.
                    double q2 = coefficient * 60.0 * l * D / a / 1000.0;
                    resultView.setText(decimalFormat.format(q2));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // This watcher runs the same chain as the first one, here requiring the third and first
        // fields.
        secondInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if(charSequence.length()==0){

                }
                else if(firstInput.getText().toString().equals(".") || secondInput.getText().toString().equals(".") || thirdInput.getText().toString().equals(".")){

                }
                else if(selectedType.getText().toString().equals(getString(R.string.seciniz))){

                }
                else if(thirdInput.getText().toString().length()>0 && firstInput.getText().toString().length()>0){

                    if(selectedType.getText().toString().equals(getString(R.string.kaynaktip1))){coefficient=0.8;}
                    if(selectedType.getText().toString().equals(getString(R.string.kaynaktip2))){coefficient=0.6;}
                    if(selectedType.getText().toString().equals(getString(R.string.kaynaktip3))){coefficient=1.0;}
                    if(selectedType.getText().toString().equals(getString(R.string.kaynaktip4))){coefficient=0.7;}

                    double a = Double.valueOf(firstInput.getText().toString());
                    double l = Double.valueOf(secondInput.getText().toString());
                    double D = Double.valueOf(thirdInput.getText().toString());
                    double q2 = coefficient * 60.0 * l * D / a / 1000.0;
                    resultView.setText(decimalFormat.format(q2));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // This watcher runs the same chain again, here requiring the first and second fields.
        thirdInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if(charSequence.length()==0){

                }
                else if(firstInput.getText().toString().equals(".") || secondInput.getText().toString().equals(".") || thirdInput.getText().toString().equals(".")){

                }
                else if(selectedType.getText().toString().equals(getString(R.string.seciniz))){

                }
                else if(firstInput.getText().toString().length()>0 && secondInput.getText().toString().length()>0){

                    if(selectedType.getText().toString().equals(getString(R.string.kaynaktip1))){coefficient=0.8;}
                    if(selectedType.getText().toString().equals(getString(R.string.kaynaktip2))){coefficient=0.6;}
                    if(selectedType.getText().toString().equals(getString(R.string.kaynaktip3))){coefficient=1.0;}
                    if(selectedType.getText().toString().equals(getString(R.string.kaynaktip4))){coefficient=0.7;}

                    double a = Double.valueOf(firstInput.getText().toString());
                    double l = Double.valueOf(secondInput.getText().toString());
                    double D = Double.valueOf(thirdInput.getText().toString());
                    double q2 = coefficient * 60.0 * l * D / a / 1000.0;
                    resultView.setText(decimalFormat.format(q2));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // The id check always matches, since this listener is attached only to the bck button.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view.getId() == R.id.bck) {
                    finish();
                }
            }
        });

    }


    @Override
    public void onDestroy()
    {
        // gc() only asks the runtime to collect; it does not guarantee that memory is freed.
        super.onDestroy();
        //Memory clear...
        Runtime.getRuntime().gc();
    }
}
