/*
 * Builds and caches the one Retrofit ApiService that all server calls go through. getService
 * rebuilds the client whenever baseUrl() returns a new value. Its cookie jar writes response
 * cookies to the "cookies" preferences file and replays them on every request, and clearCookies
 * empties that file. The preferences come from AppAplication's context, so none of this works
 * before the application is created.
 */
package com.pellavia.mfexam.api;

import android.content.Context;
import android.content.SharedPreferences;

import com.pellavia.mfexam.AppAplication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The server address is the setting "exam.api" (a System property), "http://exam.example/" when unset.
 * The server knows the logged-in user by its session cookie, kept in the app's preferences across runs.
 */
public class ApiHelper {
    public static final String DEFAULT_URL = "http://exam.example/";
    /**
     * Both cache fields are written only inside the synchronized getService.
     */
    private static ApiService service;
    private static String baseUrl;

    public static synchronized ApiService getService() {
        String url = baseUrl();
        // The property is read again on every call, so changing exam.api at runtime swaps in a new
        // client on the next getService; Retrofit rejects a base URL whose path does not end in a
        // slash.
        if (service == null || !url.equals(baseUrl)) {
            baseUrl = url;
            OkHttpClient client = new OkHttpClient.Builder().cookieJar(new CookieJar() {
                @Override
                public void saveFromResponse(HttpUrl httpUrl, List<Cookie> list) {
                    SharedPreferences.Editor editor = cookies().edit();
                    for (Cookie cookie : list) {
                        // Only the name and value are stored, keyed by name, so a later cookie
                        // with the same name overwrites the earlier one, and expiry, path and
                        // flags are dropped.
                        editor.putString(cookie.name(), cookie.value());
                    }
                    editor.apply();
                }

                @Override
                public List<Cookie> loadForRequest(HttpUrl httpUrl) {
                    List<Cookie> list = new ArrayList<>();
                    for (Map.Entry<String, ?> entry : cookies().getAll().entrySet()) {
                        // Every stored entry is rebuilt as a cookie for the current request's
                        // host, so each request carries all saved cookies.
                        list.add(new Cookie.Builder().name(entry.getKey()).value(String.valueOf(entry.getValue()))
                                .domain(httpUrl.host()).build());
                    }
                    return list;
                }
            }).build();
            service = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
        }
        return service;
    }

    public static void clearCookies() {
        // commit writes synchronously, so the cookies are gone when this returns and the next
        // request carries none.
        cookies().edit().clear().commit();
    }

    /** The server's address (the setting). */
    public static String baseUrl() {
        return System.getProperty("exam.api", DEFAULT_URL);
    }

    private static SharedPreferences cookies() {
        return AppAplication.getContext().getSharedPreferences("cookies", Context.MODE_PRIVATE);
    }
}
