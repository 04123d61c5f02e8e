/*
 * The activity is both the screen and the Retrofit callback for all three requests. onCreate finds
 * the views, reads the key and the endpoint, builds the API and asks for today's picture.
 * showPicture repeats the request for the date field. success fills the three text views, then
 * downloads the picture from its URL on a new thread and posts the decoded bitmap back. A failed
 * request and a failed download show the same napod_error toast.
 */
package com.obtatro.nasatools.napod.ui;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.asistan.AsistanPro.R;
import com.obtatro.BaseActivity;
import com.obtatro.nasatools.napod.api.APODAPIInterface;
import com.obtatro.nasatools.napod.models.Astropic;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Astronomy picture of the day: shows today's picture, or that of the date typed in (YYYY-MM-DD), with
 * its title, date and explanation. The API's address and key are the settings "apod_endpoint" and
 * "apod_api_key" (by default the string resources napod_endpoint and napod_api_key).
 */
public class NapodMainActivity extends BaseActivity implements Callback<Astropic> {
    /**
     * The API is built once in onCreate, so a changed apod_endpoint setting only takes effect when
     * the activity is created again.
     */
    private APODAPIInterface api;
    private String key;
    private EditText dateField;
    private TextView title, date, explanation;
    private ImageView image;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.napod_main);
        dateField = findViewById(R.id.napod_date);
        title = findViewById(R.id.napod_title);
        date = findViewById(R.id.napod_pic_date);
        explanation = findViewById(R.id.napod_explanation);
        image = findViewById(R.id.napod_image);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        key = prefs.getString("apod_api_key", getString(R.string.napod_api_key));
        api = new RestAdapter.Builder().setEndpoint(prefs.getString("apod_endpoint", getString(R.string.napod_endpoint)))
                .build().create(APODAPIInterface.class);
        api.getPictureWithKey(key, this);
    }

    /** Asks for the picture of the date typed in, or for today's when the field is empty. */
    public void showPicture(View view) {
        // After trimming, a field holding only spaces counts as empty. Any other text is sent as
        // the date exactly as typed.
        String day = dateField.getText().toString().trim();
        if (day.isEmpty()) {
            api.getPictureWithKey(key, this);
        } else {
            api.getPictureWithKeyAndDate(key, day, this);
        }
    }

    @Override
    public void success(Astropic picture, Response response) {
        title.setText(picture.getTitle());
        date.setText(picture.getDate());
        explanation.setText(picture.getExplanation());
        final String url = picture.getUrl();
        // Network reads may not run on the main thread, so the download has its own thread, and
        // only setImageBitmap goes back through runOnUiThread.
        new Thread(() -> {
            try (InputStream in = new URL(url).openStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                runOnUiThread(() -> image.setImageBitmap(bitmap));
            } catch (IOException e) {
                // A failed download leaves the title, date and explanation already shown and only
                // reports the error.
                runOnUiThread(() -> Toast.makeText(this, R.string.napod_error, Toast.LENGTH_LONG).show());
            }
        }).start();
    }

    @Override
    public void failure(RetrofitError error) {
        Toast.makeText(this, R.string.napod_error, Toast.LENGTH_LONG).show();
    }
}
