package com.samsung.loyaltynow.request;

import android.util.Log;

import com.samsung.helper.DialogHelper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * Shows the server's message for a refused call in a one-button dialog.
 */
public class ApiErrorUtils {

    public static void parseError(Response<?> response) {
        String message = "";
        ResponseBody errorBody = response.errorBody();
        // A successful response whose body is false has no error body; the generic text is shown.
        if (errorBody != null) {
            try {
                JSONObject error = new JSONObject(errorBody.string());
                message = getText(error, "Message");
                if (message.isEmpty()) {
                    message = getText(error, "error_description");
                }
            } catch (IOException | JSONException e) {
                Log.d("ApiErrorUtils", "Unreadable error body", e);
            }
        }
        // DialogHelper replaces an empty message with R.string.generic_error.
        DialogHelper.showDialogWithOneButton(false, message);
    }

    /**
     * A missing key or a JSON null gives "".
     */
    private static String getText(JSONObject error, String key) {
        return error.isNull(key) ? "" : error.optString(key);
    }
}
