/*
 * Entry activity for deep links: it asks DeepLinkUri2IntentMapper to turn the launching intent
 * into a DeepLinkModel, stores it with setDeepLinkModel, then starts MainActivity and closes
 * itself.
 */
package com.samsung.utility;

import android.content.Intent;
import android.os.Bundle;

import com.samsung.ui.activity.BaseActivity;
import com.samsung.ui.activity.MainActivity;

public class DeepLinkDispatcherActivity extends BaseActivity {

    private static String TAG = "DeepLinkDispatcher";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            // The model is null when the intent has no data or its scheme and host match neither
            // supported form.
            setDeepLinkModel(DeepLinkUri2IntentMapper.getInstance().dispatchIntent(getIntent()));
        } catch (IllegalArgumentException e) {
            return;
        } finally {
            // The finally block runs on every exit from the try, including the early return after
            // IllegalArgumentException, so MainActivity is started and this activity finished
            // either way.
            startActivity(new Intent(DeepLinkDispatcherActivity.this, MainActivity.class));
            finish();
        }
    }


}
