package com.elrotix.xlmusic.api;

import android.content.Context;

import androidx.core.content.ContextCompat;

import okhttp3.HttpUrl;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit client per process. When the system property xlmusic.server holds an origin such as
 * http://127.0.0.1:8080, it replaces the scheme and host of WebApi.BASE_URL and BASE_URL1; it is
 * read when the instance is built. Callbacks run on the main thread.
 */
public class WebApiClient {

    private static WebApiClient webApiClient;
    private final WebApi webApi;
    private final WebApi webApi1;

    private WebApiClient(Context context) {
        webApi = create(context, WebApi.BASE_URL);
        webApi1 = create(context, WebApi.BASE_URL1);
    }

    public static synchronized WebApiClient getInstance(Context context) {
        if (webApiClient == null) {
            webApiClient = new WebApiClient(context.getApplicationContext());
        }
        return webApiClient;
    }

    public static String serverUrl(String url) {
        String server = System.getProperty("xlmusic.server");
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (server == null || server.isEmpty() || httpUrl == null) {
            return url;
        }
        HttpUrl origin = HttpUrl.get(server);
        return httpUrl.newBuilder().scheme(origin.scheme()).host(origin.host()).port(origin.port()).build().toString();
    }

    private static WebApi create(Context context, String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(serverUrl(baseUrl))
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(ContextCompat.getMainExecutor(context))
                .build()
                .create(WebApi.class);
    }

    public WebApi getWebApi() {
        return webApi;
    }

    public WebApi getWebApi1() {
        return webApi1;
    }
}
