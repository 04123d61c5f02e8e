/*
 * A menu screen whose button handlers each open a calculation activity. The heat-loss button first
 * shows a loading dialog for about one second through CountdownTask, and when the task completes
 * it opens IsilHesaplar.
 */
package com.bratelix.onur.Asistanim.ProjeHesaplari;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.attrs.ActivityThemeHelper;

import com.asistan.AsistanPro.R;

public class ProjeHesaplar extends AppCompatActivity {
    /**
     * Holds the dialog shown by CountdownTask while the countdown runs.
     */
    public static ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_projehesaplar);

    }
    @Override
    public void onBackPressed() {
        finish();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        Runtime.getRuntime().gc();
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Applies the theme helper on every resume, so theme changes made elsewhere show up when
        // the user returns to this screen.
        ActivityThemeHelper.apply(ProjeHesaplar.this,R.layout.activity_projehesaplar);

    }
    public void isi_kaybi(View view) {
        new ProjeHesaplar.CountdownTask().execute();
    }
    /**
     * Runs on a background thread between onPreExecute and onPostExecute, which both run on the UI
     * thread.
     */
    class CountdownTask extends AsyncTask<Void, Integer, Void> {
        boolean running;

        @Override
        protected Void doInBackground(Void... voids) {
            int i = 0;
            // i starts at 0, so the first pass sleeps 1000 ms, clears running and publishes -1.
            // The loop therefore runs once, which means about one second of waiting.
            while (running) {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                if (i == 0) {
                    running = false;
                }
                publishProgress(--i);
            }
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            running = true;
            progressDialog = ProgressDialog.show(ProjeHesaplar.this, "", getResources().getString(R.string.yukleniyor3));
            progressDialog.setCanceledOnTouchOutside(false);
            // Cancelling the dialog only clears running. The task still finishes and onPostExecute
            // still opens IsilHesaplar.
            progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    running = false;
                }
            });
        }

        protected void onProgressUpdate(Integer... value) {

        }

        // Async Görev bitince çalışacak olan metot
        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // The dialog may already be gone after a cancel, so it is dismissed only while it is
            // showing.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            Intent i2 = new Intent(ProjeHesaplar.this, IsilHesaplar.class);
            startActivity(i2);
        }
    }
    public void sogutma(View view) {
        Intent asama = new Intent(this, SogutmaHesaplari.class);
        startActivity(asama);
    }
    public void geri(View view) {
        finish();
    }
    public void dogalgaz(View view) {
        Intent next=new Intent(this, hat_sayisi.class);
        startActivity(next);

    }
    public void yardimci(View view) {
        Intent myIntent = new Intent(this, YardimciHesaplar.class);
        startActivity(myIntent);
    }
    public void havalandirma(View view) {
        Intent next=new Intent(this, Havalandirma.class);
        startActivity(next);

    }
}
