/*
 * Declares Retrofit calls to GET /planetary/apod with an api_key query, and optionally a date
 * query. The results arrive asynchronously as an Astropic through the passed Callback.
 */
package com.obtatro.nasatools.napod.api;

import com.obtatro.nasatools.napod.models.Astropic;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Query;

public interface APODAPIInterface {

    @GET("/planetary/apod")
    void getPictureWithKey(@Query("api_key") String key, Callback<Astropic> callback);

    @GET("/planetary/apod")
    void getPictureWithKeyAndDate(@Query("api_key") String key,
                                                @Query("date") String date,
                                                Callback<Astropic> callback);

}
