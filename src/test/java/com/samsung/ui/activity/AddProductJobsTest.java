/*
 * Drives the add-product flow as a logged-in customer against the test backend. It picks a
 * category from the dialog list, fills the serial by barcode scan or from the device IMEI, saves,
 * and reads the result screen. Robolectric does not launch started activities, so each test takes
 * the intent from nextStarted, builds the next screen with start and hands results back with
 * receiveResult. registerProduct registers serials through the API first to set up the duplicate
 * and second-product cases.
 */
package com.samsung.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.zxing.BarcodeFormat;
import com.samsung.AppTestBase;
import com.samsung.R;
import com.samsung.loyaltynow.request.ApiService;
import com.samsung.ui.view.SworldEditText;
import com.samsung.utility.SessionManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;

public class AddProductJobsTest extends AppTestBase {

    /**
     * This is the category name as it appears among the category dialog's items. chooseCategory
     * matches it exactly with contains and indexOf.
     */
    private static final String TV = "Televizyon";

    @Test
    public void aSerialNumberAddsTheProduct() throws Exception {
        // The scan step uses the camera, so the permission is granted before any screen starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        logIn();
        AddProductActivity activity = start(AddProductActivity.class);
        chooseCategory(activity, TV);
        // The chosen category's detail: its guide to finding the serial number.
        ((SworldEditText) activity.findViewById(R.id.produtcSeriesNumberSworldEditText)).getCameraIconImageView().performClick();
        waitUntil(() -> String.valueOf(latestDialogText()).contains("Seri numarası televizyonun arkasındaki etikette yazar."));
        // Continue opens the reader; a Code 128 label fills the serial field.
        ShadowDialog.getLatestDialog().findViewById(R.id.continueAddProductButton).performClick();
        // The reader is not launched automatically. The scan intent is taken from the queue and
        // the reader is built with it, so its result can be matched back to this request.
        Intent scan = nextStarted(QRReaderActivity.class);
        // QrRewardTest supplies a camera and a preview frame carrying a CODE_128 barcode of
        // "TV-1001". onPreviewFrame decodes it as it would a real camera frame.
        Camera camera = QrRewardTest.previewCamera();
        QRReaderActivity reader = start(QRReaderActivity.class, scan);
        reader.onPreviewFrame(QrRewardTest.frame(BarcodeFormat.CODE_128, "TV-1001"), camera);
        // The reader's result code and intent are delivered to AddProductActivity by hand, with
        // the same scan intent so the request matches. This step is what puts the value into the
        // serial field.
        shadowOf(activity).receiveResult(scan, shadowOf(reader).getResultCode(), shadowOf(reader).getResultIntent());
        SworldEditText serial = activity.findViewById(R.id.produtcSeriesNumberSworldEditText);
        assertEquals("TV-1001", serial.getEditText().getText().toString());
        // Saving sends the category and serial. Success starts the result screen, which shows the
        // congratulation texts.
        activity.findViewById(R.id.saveProductButton).performClick();

        Intent started = nextStarted(AddProductResultActivity.class);
        AddProductResultActivity result = start(AddProductResultActivity.class, started);
        assertEquals(result.getString(R.string.congratulations), textOf(result, R.id.barcodeResultTitleTextView));
        assertEquals(result.getString(R.string.product_added), textOf(result, R.id.barcodeResultDescriptionTextView));

        // "Add new product" returns to a reset form.
        result.findViewById(R.id.goBackToAddProductButton).performClick();
        waitUntil(result::isFinishing);
        // This delivers the result screen's return in the same way as the scan. The assertions
        // after it show the form reset: the category text is back to its prompt and the serial
        // field is hidden again.
        shadowOf(activity).receiveResult(started, shadowOf(result).getResultCode(), shadowOf(result).getResultIntent());
        assertEquals(activity.getString(R.string.choose_product_category), textOf(activity, R.id.productCategoryTextView));
        assertEquals(View.GONE, activity.findViewById(R.id.produtcSeriesNumberSworldEditText).getVisibility());
    }

    @Test
    public void theMobilePhoneCategoryTakesTheImei() {
        logIn();
        // READ_PHONE_STATE is granted and the device id set before the screen starts, so choosing
        // the phone category can read the IMEI.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        TelephonyManager telephony = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setDeviceId("356938035643809");
        AddProductActivity activity = start(AddProductActivity.class);
        chooseCategory(activity, "Cep Telefonu");

        SworldEditText serial = activity.findViewById(R.id.produtcSeriesNumberSworldEditText);
        assertEquals("356938035643809", serial.getEditText().getText().toString());
        // The IMEI field is read-only and has no camera icon, so it can be neither edited nor
        // scanned.
        assertFalse(serial.getEditText().isEnabled());
        assertEquals(View.GONE, serial.getCameraIconImageView().getVisibility());
        activity.findViewById(R.id.saveProductButton).performClick();
        Intent result = nextStarted(AddProductResultActivity.class);
        // The result screen reads isSuccess to choose between success and failure. The false
        // default makes a missing extra fail the check.
        assertTrue(result.getBooleanExtra("isSuccess", false));
    }

    @Test
    public void anAlreadyRegisteredNumberGivesTheFailureScreen() throws Exception {
        logIn();
        // Registering the serial to this customer first makes the backend refuse the same serial
        // saved from the screen.
        registerProduct("9d0c0000-0000-4000-8000-000000000002", "TV-2002");
        AddProductActivity activity = start(AddProductActivity.class);
        chooseCategory(activity, TV);
        type(activity.findViewById(R.id.produtcSeriesNumberSworldEditText), "TV-2002");
        activity.findViewById(R.id.saveProductButton).performClick();

        AddProductResultActivity result = start(AddProductResultActivity.class, nextStarted(AddProductResultActivity.class));
        assertEquals(result.getString(R.string.sorry), textOf(result, R.id.barcodeResultTitleTextView));
        // Besides the sorry title, the failure case shows a dialog whose text includes the
        // add_second_product string.
        assertTrue(latestDialogText(), latestDialogText().contains(activity.getString(R.string.add_second_product)));
    }

    @Test
    public void aMissingSerialOrImeiIsRefusedOnTheScreen() {
        logIn();
        AddProductActivity activity = start(AddProductActivity.class);
        chooseCategory(activity, TV);
        activity.findViewById(R.id.saveProductButton).performClick();
        // With no serial typed, saving is refused on the screen with a snackbar. snackbarText
        // returns null until the snackbar view exists, which is why equals is called on the
        // expected string.
        waitUntil(() -> activity.getString(R.string.product_number_empty).equals(snackbarText(activity)));

        // No IMEI on this device: the alert shows and the field stays empty and read-only.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // No device id is set in this test, so the IMEI read yields nothing and the alert appears
        // instead.
        chooseCategory(activity, "Cep Telefonu");
        waitUntil(() -> String.valueOf(latestDialogText()).contains(activity.getString(R.string.imei_cannot_read_alert)));
        SworldEditText serial = activity.findViewById(R.id.produtcSeriesNumberSworldEditText);
        assertEquals("", serial.getEditText().getText().toString());
        assertFalse(serial.getEditText().isEnabled());
        // A null here shows that neither save nor any other screen was started.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aSecondProductIsConfirmed() throws Exception {
        logIn();
        // Registering TV-3003 first makes it a serial the backend knows for this customer.
        registerProduct("9d0c0000-0000-4000-8000-000000000002", "TV-3003");
        // MainActivity is started beneath the confirm screen. The fragment check below shows the
        // question is attached to ConfirmSecondProductActivity and not to MainActivity.
        start(MainActivity.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConfirmSecondProductActivity.class).putExtra("id", "TV-3003");
        ConfirmSecondProductActivity activity = start(ConfirmSecondProductActivity.class, intent);
        waitUntil(() -> String.valueOf(latestDialogText()).contains(activity.getString(R.string.confirm_secodn_product_message)));
        // The question stands over its own screen, not over MainActivity beneath it.
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("twoButtonsDialog"));
        // The right button confirms. Because the backend knows this serial, the result carries
        // isSuccess true.
        ShadowDialog.getLatestDialog().findViewById(R.id.rightActionButton).performClick();

        assertTrue(nextStarted(AddProductResultActivity.class).getBooleanExtra("isSuccess", false));
    }

    @Test
    public void anUnknownSecondProductGivesTheFailureScreen() {
        logIn();
        start(MainActivity.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConfirmSecondProductActivity.class).putExtra("id", "NO-SUCH-SERIAL");
        ConfirmSecondProductActivity activity = start(ConfirmSecondProductActivity.class, intent);
        waitUntil(() -> String.valueOf(latestDialogText()).contains(activity.getString(R.string.confirm_secodn_product_message)));
        // For a serial the backend does not know, the result is failure. The default of true means
        // a missing extra also fails the check.
        ShadowDialog.getLatestDialog().findViewById(R.id.leftActionButton).performClick();

        assertFalse(nextStarted(AddProductResultActivity.class).getBooleanExtra("isSuccess", true));
    }

    /** Opens the category list once the categories have loaded and taps the named one, as a user does. */
    private static void chooseCategory(AddProductActivity activity, String name) {
        // The categories arrive from the backend asynchronously, so the list dialog is opened and
        // checked repeatedly. A dialog without the named item is dismissed before the next try so
        // dialogs do not pile up.
        waitUntil(() -> {
            activity.findViewById(R.id.chooseProductCategoryLayout).performClick();
            MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
            if (dialog.getItems() != null && dialog.getItems().contains(name)) return true;
            dialog.dismiss();
            return false;
        });
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.getRecyclerView();
        int position = dialog.getItems().indexOf(name);
        // The RecyclerView may not have laid out the row yet. Waiting for its view holder avoids
        // clicking on null.
        waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // The selection is applied after the click returns. The chosen name appearing in the
        // category text marks that it took effect.
        waitUntil(() -> name.equals(textOf(activity, R.id.productCategoryTextView)));
    }

    /** Registers a serial number to the logged-in customer straight through the API. */
    private static void registerProduct(String categoryId, String serial) throws Exception {
        HashMap<String, Object> product = new HashMap<>();
        product.put("DeviceCategoryId", categoryId);
        product.put("SerialNumber", serial);
        // This uses the customer token saved at login, so it must run after logIn. execute() makes
        // the call synchronously on the test thread, and the body is the saved flag that is
        // asserted.
        String authorization = "bearer " + SessionManager.getInstance().getCustomerToken().getAccess_token();
        assertTrue(ApiService.apiInterface.saveProduct(authorization, product).execute().body());
    }

    private static String snackbarText(AddProductActivity activity) {
        // The snackbar is added to the window's decor view rather than the activity's content, so
        // the lookup starts there.
        TextView text = activity.getWindow().getDecorView().findViewById(R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    private static String textOf(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
