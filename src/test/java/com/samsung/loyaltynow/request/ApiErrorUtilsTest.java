/*
 * Checks that parseError shows the JSON body's Message field in a dialog. When the response
 * carries no error body, it must fall back to the generic_error string instead. A LoginActivity is
 * started first so that a screen is in front to hold the dialog.
 */
package com.samsung.loyaltynow.request;

import static org.junit.Assert.assertTrue;

import com.samsung.AppTestBase;
import com.samsung.R;
import com.samsung.ui.activity.prelogin.LoginActivity;

import org.junit.Test;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Response;

public class ApiErrorUtilsTest extends AppTestBase {

    @Test
    public void showsTheServersMessageOrTheGenericText() {
        LoginActivity screen = start(LoginActivity.class);

        ApiErrorUtils.parseError(Response.error(400, ResponseBody.create(MediaType.parse("application/json"), "{\"Message\":\"Telefon numarası kayıtlı.\"}")));
        waitUntil(() -> latestDialogText() != null);
        assertTrue(latestDialogText().contains("Telefon numarası kayıtlı."));

        ApiErrorUtils.parseError(Response.success(false));
        waitUntil(() -> latestDialogText().contains(screen.getString(R.string.generic_error)));
    }
}
