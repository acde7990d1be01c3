package com.samsung.loyaltynow.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.samsung.AppTestBase;
import com.samsung.model.CustomerTokenModel;
import com.samsung.model.SystemTokenModel;
import com.samsung.model.User;

import org.junit.Test;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The backend calls as the app makes them, against the stand-in. */
public class ApiServiceTest extends AppTestBase {

    private static CustomerTokenModel logIn(String phone, String password) throws Exception {
        return ApiService.apiInterface.getCustomerToken("password", "YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET", phone, password).execute().body();
    }

    private static User profile(CustomerTokenModel token) throws Exception {
        return ApiService.apiInterface.getCustomer("bearer " + token.getAccess_token()).execute().body();
    }

    @Test
    public void tokensForTheSystemAndForACustomer() throws Exception {
        SystemTokenModel system = ApiService.apiInterface.getSystemToken("client_credentials", "CLIENT_ID_PLACEHOLDER", "CLIENT_SECRET_PLACEHOLDER").execute().body();
        assertFalse(system.getAccess_token().isEmpty());
        assertTrue(system.getExpires_in() > 0);

        assertNull(logIn(PHONE, "yanlis-sifre"));
        CustomerTokenModel customer = logIn(PHONE, PASSWORD);
        assertEquals(PHONE, profile(customer).getMobilePhone());

        CustomerTokenModel refreshed = ApiService.apiInterface.getRefreshToken("refresh_token", "CLIENT_ID_PLACEHOLDER", "CLIENT_SECRET_PLACEHOLDER", customer.getRefresh_token()).execute().body();
        assertNotEquals(customer.getAccess_token(), refreshed.getAccess_token());
        assertEquals(PHONE, profile(refreshed).getMobilePhone());
    }

    @Test
    public void registeredCustomerConfirmsThePhoneWithTheTextedCode() throws Exception {
        String phone = "5339998877";
        HashMap<String, Object> params = new HashMap<>();
        params.put("FirstName", "Ayşe");
        params.put("LastName", "Yılmaz");
        params.put("Email", "ayse@example.com");
        params.put("Phone", phone);
        params.put("Password", "Sifre123");
        params.put("GenderTypeId", "0FED14CD-3F33-4599-8FF6-34C81A421610");
        params.put("Birthday", "1995-05-12");
        assertTrue(ApiService.apiInterface.register("bearer ", params).execute().isSuccessful());

        CustomerTokenModel token = logIn(phone, "Sifre123");
        assertFalse(profile(token).getIsPhoneConfirmed());
        HashMap<String, Object> code = new HashMap<>();
        code.put("ConfirmCode", backend.lastCodeFor(phone));
        assertTrue(ApiService.apiInterface.validatePhoneNumber("bearer " + token.getAccess_token(), code).execute().isSuccessful());
        assertTrue(profile(token).getIsPhoneConfirmed());
    }

    @Test
    public void refusedCallReachesTheAppWithItsMessage() throws Exception {
        Response<User> response = ApiService.apiInterface.getCustomer("bearer ").execute();
        assertEquals(401, response.code());
        assertTrue(response.errorBody().string().contains("\"Message\""));
    }

    @Test
    public void callbacksArriveOnTheMainLooper() {
        AtomicReference<Looper> looper = new AtomicReference<>();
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
        assertEquals(Looper.getMainLooper(), looper.get());
    }
}
