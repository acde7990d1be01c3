/*
 * Verifies that the loading dialog helper can show and hide twice in a row on a started
 * LoginActivity, and that FixedLoadingDialog's static showing flag follows the dialog each time.
 * The second round fails if hiding leaves the flag set or a stale dialog behind.
 */
package com.samsung.helper;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.samsung.AppTestBase;
import com.samsung.ui.activity.prelogin.LoginActivity;
import com.samsung.ui.dialog.FixedLoadingDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class DialogHelperTest extends AppTestBase {

    @Test
    public void loadingDialogShowsAndHidesTwiceInARow() {
        start(LoginActivity.class);
        for (int round = 0; round < 2; round++) {
            DialogHelper.showLoadingDialog();
            Dialog shown = ShadowDialog.getLatestDialog();
            assertTrue(shown.isShowing());
            assertTrue(FixedLoadingDialog.isFixedLoadingDialogShowing);

            DialogHelper.hideLoadingDialog();
            assertFalse(shown.isShowing());
            assertFalse(FixedLoadingDialog.isFixedLoadingDialogShowing);
        }
    }
}
