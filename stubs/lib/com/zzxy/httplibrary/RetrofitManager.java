// Stand-in for com.zzxy.httplibrary: the app's Retrofit (the real Retrofit 2 with the Gson converter), on the server
// address of the string resource server_url. Answers are delivered on the main thread, as on a device. JSON numbers
// inside untyped fields (QdResponse data/result) stay whole numbers when they are whole.
package com.zzxy.httplibrary;

import android.os.Handler;
import android.os.Looper;

import com.braravia.game.R;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import unnamed.ContextHolder;

public class RetrofitManager {
    private static volatile RetrofitManager instance;
    private final Retrofit retrofit;

    private RetrofitManager() {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        retrofit = new Retrofit.Builder()
                .baseUrl(ContextHolder.context.getString(R.string.server_url))
                .addConverterFactory(GsonConverterFactory.create(
                        new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create()))
                .callbackExecutor(mainHandler::post)
                .build();
    }

    public static RetrofitManager getInstance() {
        if (instance == null) {
            synchronized (RetrofitManager.class) {
                if (instance == null) {
                    instance = new RetrofitManager();
                }
            }
        }
        return instance;
    }

    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }
}
