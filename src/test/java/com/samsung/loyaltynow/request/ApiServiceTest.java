/*
 * Checks that Retrofit callbacks from ApiService run on the main looper. Every screen's callbacks
 * and the waitUntil helper in the base class rely on this.
 */
package com.samsung.loyaltynow.request;

import static org.junit.Assert.assertEquals;

import android.os.Looper;

import com.samsung.AppTestBase;
import com.samsung.model.SystemTokenModel;

import org.junit.Test;

import java.util.concurrent.atomic.AtomicReference;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The backend calls as the app makes them, against the stand-in. */
public class ApiServiceTest extends AppTestBase {

    @Test
    public void callbacksArriveOnTheMainLooper() {
        AtomicReference<Looper> looper = new AtomicReference<>();
        // The callback records the looper it runs on. A failure leaves the reference null, so
        // waitUntil fails after its 10 second limit instead of passing.
        ApiService.apiInterface.getSystemToken("client_credentials", "CLIENT_ID_PLACEHOLDER", "CLIENT_SECRET_PLACEHOLDER").enqueue(new Callback<SystemTokenModel>() {
            @Override
            public void onResponse(Call<SystemTokenModel> call, Response<SystemTokenModel> response) {
                looper.set(Looper.myLooper());
            }

            @Override
            public void onFailure(Call<SystemTokenModel> call, Throwable t) {
            }
        });
        waitUntil(() -> looper.get() != null);
        // Comparing against the main looper itself shows the callback was not run on an OkHttp
        // worker thread.
        assertEquals(Looper.getMainLooper(), looper.get());
    }
}
