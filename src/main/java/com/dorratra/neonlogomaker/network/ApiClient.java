/*
 * Builds the Retrofit instance that ApiCalls runs on, with converters for plain strings and for
 * JSON.
 */
package com.dorratra.neonlogomaker.network;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class ApiClient {
    // The system property neonlogomaker.baseUrl points the app at another server (the replacement in stubs/).
    public static final String BASE_URL = System.getProperty("neonlogomaker.baseUrl", "https://dorratra-api.example/");
    private static Retrofit retrofitClient;

    /**
     * Builds a new Retrofit on every call and overwrites the static field. Scalars is added before
     * Gson because Retrofit asks converters in order, and Gson would otherwise handle String
     * bodies too.
     */
    public static Retrofit getApiClient() {
        retrofitClient = new Retrofit.Builder()
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(BASE_URL).build();
        return retrofitClient;
    }

}
