/*
 * Builds and hands out a shared Retrofit instance whose HTTP client stamps each request with
 * platform, bearer-token, app and masjidId headers, then logs full bodies. getInstance stores the
 * token in a static field, and the header interceptor reads that field when each request is sent,
 * so any live client sends the most recently stored token. The masjidId header is read from a
 * string resource through ContextService, which must already hold a context when the first request
 * runs.
 */
package com.pelderio.alsahabah.commons.http;

import android.util.Log;

import androidx.annotation.NonNull;

import com.pelderio.alsahabah.R;
import com.pelderio.alsahabah.commons.ui.AppConstants;
import com.pelderio.alsahabah.services.context.ContextService;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ICAClient {

    private Retrofit retrofit;
    private static ICAClient instance;
    private static String authToken;

    public static ICAClient getInstance(String token) {
        // A non-empty token always rebuilds the client. An empty token reuses the instance only
        // when the stored token is also empty. A null token throws NullPointerException at the
        // first equals call.
        if (instance == null || !token.equals("") || !token.equals(authToken)) {
            instance = new ICAClient(token);
            authToken = token;
            Log.d("", "token updated");
        }
        return instance;
    }

    private ICAClient(String token) {
        //initialize Logging Interceptor
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        // keep the bearer token out of the logs
        httpLoggingInterceptor.redactHeader("Authorization");

        //initialize OkHttpClient Builder with timeout of 100s
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(100, TimeUnit.SECONDS)
                .readTimeout(100, TimeUnit.SECONDS);

        builder.addInterceptor(new Interceptor() {
            @NonNull
            @Override
            public Response intercept(@NonNull Interceptor.Chain chain) throws IOException {
                Request original = chain.request();
                Request.Builder requestBuilder = original.newBuilder()
                        .addHeader("platform", AppConstants.PLATFORM)
                        .addHeader("Authorization", "Bearer " + authToken)
                        .addHeader("app", AppConstants.APP)
                        .addHeader("masjidId", ContextService.getInstance().getContext().getString(R.string.premium_masjid_id));

                Request request = requestBuilder.build();
                return chain.proceed(request);
            }
        });
        // Because it is added after the header interceptor, the logged request already carries the
        // added headers, with Authorization masked.
        builder.addInterceptor(httpLoggingInterceptor);

        retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("ica.base.url", ApiConstants.BASE_URL))
                // what Retrofit does on Android anyway; on the JVM (Robolectric) it would not
                .callbackExecutor(new android.os.Handler(android.os.Looper.getMainLooper())::post)
                .addConverterFactory(GsonConverterFactory.create())
                .client(builder.build())
                .build();
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }
}
