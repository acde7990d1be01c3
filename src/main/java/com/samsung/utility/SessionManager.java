/*
 * Keeps login state in the default SharedPreferences: customer and system tokens, their expiry
 * times and basic user fields. One lazily created instance is used, and its preferences come from
 * BaseActivity.currentActivity, so that activity must exist on the first getInstance call. Each
 * setter for a token or user data saves with apply and then calls ApiService reset. Getters never
 * return null objects: missing keys read back as empty strings or 0. logout clears user data and
 * the customer token, keeps the system token, and returns to WelcomeActivity.
 */
package com.samsung.utility;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.samsung.loyaltynow.request.ApiService;
import com.samsung.model.CustomerTokenModel;
import com.samsung.model.SystemTokenModel;
import com.samsung.model.User;
import com.samsung.ui.activity.BaseActivity;
import com.samsung.ui.activity.prelogin.WelcomeActivity;

public class SessionManager {


    private static SessionManager sessionManager;
    /**
     * Static in-memory user shared by the app; logout replaces it with an empty User.
     */
    public static User user;

    private SharedPreferences sharedPreferences;

    private SessionManager() {
        // Reads preferences from the activity current at first use; later calls reuse the same
        // preferences object.
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(BaseActivity.currentActivity);
    }

    public static SessionManager getInstance() {
        if (sessionManager == null) {
            sessionManager = new SessionManager();
        }

        return sessionManager;
    }


    /**
     * The argument is a lifetime in seconds. It is added to the current epoch time in seconds, so
     * the stored value is an absolute expiry in seconds. Example: a lifetime of 3600 at an epoch
     * time of 1000000 s stores 1003600.
     */
    public void setCustomerTokenDeathTime(Long time) {

        time += System.currentTimeMillis() / 1000;

        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong("CustomerTokenTime", time);
        editor.apply();
    }


    public Long getCustomerTokenDeathTime() {
        // Returns 0 when no expiry has been stored.
        return sharedPreferences.getLong("CustomerTokenTime", 0);

    }


    public void setSystemTokenDeathTime(Long time) {

        time += System.currentTimeMillis() / 1000;

        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong("SystemTokenTime", time);
        editor.apply();
    }


    public Long getSystemTokenDeathTime() {
        return sharedPreferences.getLong("SystemTokenTime", 0);
    }


    public void setCustomerToken(CustomerTokenModel customerTokenModel) {

        SharedPreferences.Editor editor = sharedPreferences.edit();

        editor.putString("customer_access_token", customerTokenModel.getAccess_token());
        editor.putString("customer_token_type", customerTokenModel.getToken_type());
        editor.putString("customer_refresh_token", customerTokenModel.getRefresh_token());
        editor.putInt("customer_expires_in", customerTokenModel.getExpires_in());
        // apply updates the in-memory values at once and writes to disk in the background, so
        // later getters see the new token right away.
        editor.apply();

        ApiService.getInstance().reset();
    }


    /**
     * Builds a new model on each call. After cleanCustomerToken the fields come back as empty
     * strings and 0 rather than null.
     */
    public CustomerTokenModel getCustomerToken() {
        CustomerTokenModel customerTokenModel = new CustomerTokenModel();

        customerTokenModel.setAccess_token(sharedPreferences.getString("customer_access_token", ""));
        customerTokenModel.setToken_type(sharedPreferences.getString("customer_token_type", ""));
        customerTokenModel.setRefresh_token(sharedPreferences.getString("customer_refresh_token", ""));
        customerTokenModel.setExpires_in(sharedPreferences.getInt("customer_expires_in", 0));

        return customerTokenModel;
    }


    /**
     * Only the four customer token keys are removed; the stored expiry time stays.
     */
    public void cleanCustomerToken() {

        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.remove("customer_access_token");
        editor.remove("customer_token_type");
        editor.remove("customer_refresh_token");
        editor.remove("customer_expires_in");
        editor.apply();
    }


    public String getCustomerOrSystemToken() {

        String token;

        // A non-empty customer access token wins. Otherwise, for example after logout, the system
        // token is returned, and that is an empty string if none was ever saved.
        if (!getCustomerToken().getAccess_token().isEmpty())
            token = getCustomerToken().getAccess_token();
        else
            token = getSystemToken().getAccess_token();

        return token;
    }


    public void setSystemToken(SystemTokenModel systemTokenModel) {

        SharedPreferences.Editor editor = sharedPreferences.edit();

        editor.putString("system_access_token", systemTokenModel.getAccess_token());
        editor.putString("system_token_type", systemTokenModel.getToken_type());
        editor.putInt("system_expires_in", systemTokenModel.getExpires_in());
        editor.apply();

        ApiService.getInstance().reset();

    }


    public SystemTokenModel getSystemToken() {

        SystemTokenModel systemTokenModel = new SystemTokenModel();

        systemTokenModel.setAccess_token(sharedPreferences.getString("system_access_token", ""));
        systemTokenModel.setToken_type(sharedPreferences.getString("system_token_type", ""));
        systemTokenModel.setExpires_in(sharedPreferences.getInt("system_expires_in", 0));

        return systemTokenModel;
    }


    public void setUserSharedPref(User userData) {

        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("FirstName", userData.getFirstName());
        editor.putString("LastName", userData.getLastName());
        editor.putString("SegmentId", userData.getSegmentId());

        editor.apply();

        ApiService.getInstance().reset();
    }


    public User getUserSharedPref() {

        User userData = new User();
        userData.setFirstName(sharedPreferences.getString("FirstName", ""));
        userData.setLastName(sharedPreferences.getString("LastName", ""));
        userData.setSegmentId(sharedPreferences.getString("SegmentId", ""));

        return userData;
    }


    /**
     * Also removes IsPhoneConfirmed and Segment, which no method here writes.
     */
    public void cleanUserSharedPref() {

        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.remove("FirstName");
        editor.remove("LastName");
        editor.remove("IsPhoneConfirmed");
        editor.remove("SegmentId");
        editor.remove("Segment");
        editor.apply();
    }


    /**
     * Order: reset the in-memory user, clear stored user data and the customer token, start
     * WelcomeActivity, then call finishAffinity so the current activity and those below it in the
     * task close and the user cannot go back into the logged-in screens.
     */
    public void logout() {

        user = new User();
        cleanUserSharedPref();
        cleanCustomerToken();
        BaseActivity.currentActivity.startActivity(new Intent(BaseActivity.currentActivity.getApplicationContext(), WelcomeActivity.class));
        BaseActivity.currentActivity.finishAffinity();
    }


}
