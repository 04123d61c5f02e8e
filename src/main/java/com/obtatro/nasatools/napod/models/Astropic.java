package com.obtatro.nasatools.napod.models;

/**
 * One astronomy picture of the day as the APOD API answers it (JSON fields of the same names).
 */
public class Astropic {
    private String date;
    private String title;
    private String explanation;
    private String url;

    public String getDate() {
        return date;
    }

    public String getTitle() {
        return title;
    }

    public String getExplanation() {
        return explanation;
    }

    public String getUrl() {
        return url;
    }
}
