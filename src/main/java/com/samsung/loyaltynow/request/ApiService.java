package com.samsung.loyaltynow.request;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.samsung.loyaltynow.core.Constants;

import java.util.concurrent.Executor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the Retrofit client of the backend. apiInterface is ready as soon as the class loads, and
 * callbacks run on the main looper, as on a device. Callers pass the Authorization header themselves.
 */
public class ApiService {

    // System property "api.base.url" sets the backend base URL (ending in "/"); default Constants.LN_API_PATH.
    private static final String BASE_URL_PROPERTY = "api.base.url";

    private static final ApiService apiService = new ApiService();

    public static ApiInterface apiInterface = createApiInterface();

    private ApiService() {
    }

    public static ApiService getInstance() {
        return apiService;
    }

    /**
     * Rebuilds the client, reading the base URL again.
     */
    public void reset() {
        apiInterface = createApiInterface();
    }

    private static ApiInterface createApiInterface() {
        Executor mainThreadExecutor = new Executor() {
            @Override
            public void execute(Runnable command) {
                new Handler(Looper.getMainLooper()).post(command);
            }
        };

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty(BASE_URL_PROPERTY, Constants.LN_API_PATH))
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .callbackExecutor(mainThreadExecutor)
                .build();

        return retrofit.create(ApiInterface.class);
    }
}
