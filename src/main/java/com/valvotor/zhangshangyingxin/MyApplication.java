package com.valvotor.zhangshangyingxin;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * The application object. Screens reach it with (MyApplication) getApplication() and build their
 * service interface from it.
 */
public class MyApplication extends Application {
    /**
     * "1" once the user has logged in (LoginActivity sets it). Any other value means guest mode:
     * HomeActivity shows its built-in menu and every tile leads to the login screen.
     */
    public static String isyk = "0";

    private final OkHttpClient okHttpClient = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .writeTimeout(15, TimeUnit.SECONDS)
            .build();

    /**
     * Longer timeouts, for uploads (face photo, form files) and the school directory.
     */
    private final OkHttpClient okHttpClientRequest = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(120, TimeUnit.SECONDS)
            .writeTimeout(120, TimeUnit.SECONDS)
            .build();

    public OkHttpClient providesOkHttpClient() {
        return okHttpClient;
    }

    public OkHttpClient providesOkHttpClientreguest() {
        return okHttpClientRequest;
    }

    /**
     * The scalars converter comes first so that Call&lt;String&gt; gets the raw body; Gson
     * handles any other type. Every call passes its full address with @Url, so baseUrl is only
     * the required placeholder. Callbacks run on the main thread, where the screens handle them.
     */
    public Retrofit providesRetrofit(OkHttpClient client, String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
