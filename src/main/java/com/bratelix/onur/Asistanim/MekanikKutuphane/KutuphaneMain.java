/*
 * Library main menu: each entry sets StlModel.isReady to false before leaving. The viewer entry
 * first shows a progress dialog while a background task waits about a second, then opens the STL
 * file list. The dialog is static, and the task's running flag is shared between the dialog's
 * cancel listener and the background loop.
 */
package com.bratelix.onur.Asistanim.MekanikKutuphane;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;

import com.asistan.AsistanPro.R;
import com.bratelix.onur.Asistanim.STL3D.StlModel;

public class KutuphaneMain extends AppCompatActivity {

    public static ProgressDialog progressDialog;

    public void Kutuphane(View view)
    {
        StlModel.isReady = false;
        Intent intent = new Intent(KutuphaneMain.this , MakanikElemanlar.class);
        startActivity(intent);
    }

    public void Olcme(View view)
    {
        StlModel.isReady = false;
        Intent intent = new Intent(KutuphaneMain.this , Olcme.class);
        startActivity(intent);
    }

    public void RunViewer(View view)
    {

        StlModel.isReady = false;
        new ProgressTask().execute();
    }

    @Override
    public void onBackPressed(){
        finish();
    }

    class ProgressTask extends AsyncTask<Void, Integer, Void>{
        boolean running;


        @Override
        protected void onPreExecute(){
            super.onPreExecute();
            running = true;
            progressDialog = ProgressDialog.show(KutuphaneMain.this, "", getString(R.string.scanning));
            progressDialog.setCanceledOnTouchOutside(false);
            // Cancelling the dialog only clears running; the task itself is not cancelled, so
            // onPostExecute still opens the list once the current sleep ends.
            progressDialog.setOnCancelListener(this::stopOnCancel);
        }

        private void stopOnCancel(DialogInterface dialogInterface){
            running = false;
        }

        @Override
        protected void onProgressUpdate(Integer... values){
            updateProgress(values);
        }

        @Override
        protected Void doInBackground(Void... args){
            return runLoop(args);
        }

        @Override
        protected void onPostExecute(Void result){
            openStlList(result);
        }



        /**
         * Receives the values sent by publishProgress (here -1) and does nothing with them.
         */
        protected void updateProgress(Integer... values){

        }

        // Counts down once per second; stops after the first tick or when the dialog is cancelled
        protected Void runLoop(Void... args){
            // Trace: i is 0, the thread sleeps about 1000 ms, next is -1, i == 0 clears running,
            // -1 is published, and the loop ends after one pass. An interrupted sleep only prints
            // the trace and goes on to the check.
            int i = 0;
            while (running){

                try{
                    Thread.sleep(1000);
                }catch (InterruptedException ie){
                    ie.printStackTrace();
                }
                int next = i - 1;
                if(i == 0){
                    running = false;
                }
                publishProgress(next);
                i = next;
            }
            return null;
        }

        protected void openStlList(Void result){
            // Called from onPostExecute on the main thread, so starting the activity here is
            // allowed.
            super.onPostExecute(result);

            Intent intent = new Intent(KutuphaneMain.this, STLDosyalari.class);
            startActivity(intent);
        }
    }


    private void onBackClick(View view){
        if(view.getId() == R.id.bck){
            finish();
        }
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        Runtime.getRuntime().gc();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, hence this order.
        supportRequestWindowFeature( 1);

        setContentView(R.layout.kutuphane_main);

        ImageButton imageButton = findViewById(R.id.bck);
        // onBackClick checks the id again, though only bck is bound to it.
        imageButton.setOnClickListener(this::onBackClick);

    }
}
