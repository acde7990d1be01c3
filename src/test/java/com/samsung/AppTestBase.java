package com.samsung;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.samsung.loyaltynow.request.ApiService;
import com.samsung.ui.activity.BaseActivity;
import com.samsung.ui.activity.MainActivity;
import com.samsung.ui.activity.prelogin.LoginActivity;
import com.samsung.ui.dialog.FixedLoadingDialog;
import com.samsung.ui.view.SworldEditText;
import com.samsung.utility.SessionManager;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/**
 * Starts the backend stand-in for each test and points ApiService at it; clears the app's static
 * singletons, which a device would start empty in a new process.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /** The customer of the stand-in's data, and the nine digits typed after the fixed "5". */
    protected static final String PHONE = "5321112233";
    protected static final String PASSWORD = "Deneme123";

    protected BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = new BackendServer();
        backend.start();
        System.setProperty("api.base.url", backend.url());
        ApiService.getInstance().reset();
        Field sessionManager = SessionManager.class.getDeclaredField("sessionManager");
        sessionManager.setAccessible(true);
        sessionManager.set(null, null);
        SessionManager.user = null;
        BaseActivity.currentActivity = null;
        FixedLoadingDialog.isFixedLoadingDialogShowing = false;
        // Android creates the manifest's content providers when the process starts (Firebase
        // starts from its provider); Robolectric creates them only on first use.
        Context app = RuntimeEnvironment.getApplication();
        for (ProviderInfo provider : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider);
        }
    }

    @After
    public void stopBackend() {
        // Butter Knife blocks clicks until the main looper runs after one; let it run.
        shadowOf(Looper.getMainLooper()).idle();
        backend.stop();
    }

    /** Runs the main looper until the condition holds, as Retrofit's callbacks arrive on it. */
    protected static void waitUntil(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) fail("condition not reached in 10 s");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static <T extends Activity> T start(Class<T> activityClass, Intent intent) {
        return Robolectric.buildActivity(activityClass, intent).setup().get();
    }

    protected static <T extends Activity> T start(Class<T> activityClass) {
        return start(activityClass, new Intent(RuntimeEnvironment.getApplication(), activityClass));
    }

    /** The next activity the app started, waiting for it; fails when it is another class. */
    protected static Intent nextStarted(Class<? extends Activity> expected) {
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(expected.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    protected static void type(View field, String text) {
        EditText editText = field instanceof SworldEditText ? ((SworldEditText) field).getEditText() : (EditText) field;
        editText.setText(text);
    }

    /** The message of the dialog shown last (a DialogFragment's or a plain dialog's). */
    protected static String latestDialogText() {
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null ? null : String.valueOf(shadowOf(dialog).getTitle()) + "|" + textsOf(dialog.getWindow().getDecorView());
    }

    private static String textsOf(View view) {
        if (view instanceof android.widget.TextView) return ((android.widget.TextView) view).getText() + "|";
        StringBuilder texts = new StringBuilder();
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) texts.append(textsOf(group.getChildAt(i)));
        }
        return texts.toString();
    }

    /** Logs the stand-in's customer in through LoginActivity, as a user does. */
    protected static void logIn() {
        LoginActivity login = start(LoginActivity.class);
        type(login.findViewById(R.id.phoneNumberSworldEditText), PHONE.substring(1));
        type(login.findViewById(R.id.passwordSworldEditText), PASSWORD);
        login.findViewById(R.id.loginButton).performClick();
        nextStarted(MainActivity.class);
    }
}
