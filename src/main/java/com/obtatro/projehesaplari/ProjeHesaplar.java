/*
 * A menu screen for project calculations. Most handlers start a calculation activity directly.
 * isi_kaybi instead runs HeatLossTask, which shows a blocking progress dialog, waits in the
 * background and then opens IsilHesaplar. The dialog is kept in a static field that is shared by
 * all instances.
 */
package com.obtatro.projehesaplari;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import com.obtatro.BaseActivity;
import com.obtatro.LayoutIds;
import com.obtatro.StringRes;
import com.bratelix.onur.Asistanim.ProjeHesaplari.Havalandirma;
import com.bratelix.onur.Asistanim.ProjeHesaplari.IsilHesaplar;

public class ProjeHesaplar extends BaseActivity {
    public static ProgressDialog progressDialog;


    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_projehesaplar);


    }

    public void dogalgaz(View view) {
        Intent intent = new Intent(this, hat_sayisi.class);
        startActivity(intent);
    }

    public void yardimci(View view) {
        Intent intent = new Intent(this, YardimciHesaplar.class);
        startActivity(intent);
    }

    public void sogutma(View view) {
        Intent intent = new Intent(this, SogutmaHesaplari.class);
        startActivity(intent);
    }

    public void havalandirma(View view){
        Intent intent=new Intent(this,Havalandirma.class);
        startActivity(intent);
    }

    public void isi_kaybi(View view){
        // Each tap starts a new task, so its own dialog and a new IsilHesaplar launch follow.
        new HeatLossTask().execute();
    }

    class HeatLossTask extends AsyncTask<Void,Integer,Void>{
        /**
         * Shared between the cancel listener on the UI thread and the loop in doInBackground;
         * setting it false ends the loop.
         */
        boolean running;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            running = true;
            progressDialog = ProgressDialog.show(ProjeHesaplar.this, "",
                    getResources().getString(StringRes.heat_loss_loading));
            // Outside touches do not close the dialog; only a cancel, such as the back key,
            // reaches the listener below.
            progressDialog.setCanceledOnTouchOutside(false);

            progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

                public void onCancel(DialogInterface dialog) {
                    // This only stops the loop; onPostExecute still runs afterwards and opens
                    // IsilHesaplar.
                    running = false;
                }
            });
        }
        @Override
        protected Void doInBackground(Void... params) {

            int count =0 ;

            // count starts at 0 and becomes -1 after one sleep, so the loop runs once and
            // publishes -1 unless a cancel ends it first.
            while (running) {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    // An interrupt is printed and the loop carries on with the decrement.
                    e.printStackTrace();
                }
                count--;
                // stops after the first one-second tick
                if (count == -1) {
                    running = false;
                }

                publishProgress(count);

            }
            return null;

        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
        }
        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Runs on the UI thread after the loop ends, whether it ended by the tick or by a
            // cancel.
            Intent i=new Intent (ProjeHesaplar.this,IsilHesaplar.class);
            startActivity(i);
        }

    }



}
