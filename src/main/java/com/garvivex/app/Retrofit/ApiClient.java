/*
 * Keeps one Retrofit client in a static field and builds a new one only when the address read on
 * this call differs from the one the client was built with.
 */
package com.garvivex.app.Retrofit;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The server's address and a Retrofit client for it. The system property "videoapp.api" sets
 * the address; without it the app talks to BASE_URL.
 */
public class ApiClient {

    public static final String BASE_URL = "http://videoapp.example/api/";
    private static Retrofit retrofit;

    public static String getBaseUrl() {
        return System.getProperty("videoapp.api", BASE_URL);
    }

    public static Retrofit getClient() {
        String url = getBaseUrl();
        // Because the property is read on every call, setting it between calls sends all later
        // calls to the new address; Retrofit refuses an address that does not end in "/".
        if (retrofit == null || !retrofit.baseUrl().toString().equals(url)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(url)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
