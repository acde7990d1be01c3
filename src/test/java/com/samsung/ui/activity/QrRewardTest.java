/*
 * Tests reward codes scanned from the QR tab. Setup grants the camera permission and logs in
 * before starting the main screen. Tapping the QR tab starts the reader for a result, and the test
 * feeds the reader NV21 preview frames holding a QR code drawn with ZXing. The reader's result is
 * then passed back to the main screen, which sends the code to the backend and shows the reply in
 * a dialog. previewCamera sets the preview size to WIDTH by HEIGHT, matching the layout the frames
 * are built with.
 */
package com.samsung.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.hardware.Camera;
import android.support.design.widget.BottomNavigationView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.samsung.AppTestBase;
import com.samsung.R;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Scanning a QR code for a reward from the QR tab (job of issue 7). */
public class QrRewardTest extends AppTestBase {

    /**
     * WIDTH and HEIGHT give both the camera preview size and every frame's size, so frame and
     * previewCamera must agree on them.
     */
    private static final int WIDTH = 320;
    private static final int HEIGHT = 240;

    private MainActivity main;

    @Before
    public void openMainAsCustomer() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        logIn();
        main = start(MainActivity.class);
    }

    /** An NV21 preview frame: the luminance plane shows the code on white, chroma is neutral. */
    static byte[] frame(BarcodeFormat format, String text) throws WriterException {
        // NV21 holds a full-size luminance plane followed by a half-size interleaved chroma plane,
        // so the buffer is 320 * 240 * 3 / 2 = 115200 bytes.
        byte[] frame = new byte[WIDTH * HEIGHT * 3 / 2];
        // Every byte starts at 255, which makes the luminance plane white.
        Arrays.fill(frame, (byte) 255);
        // The bytes from WIDTH * HEIGHT to the end are chroma. 128 is the neutral value, so the
        // frame has no colour.
        Arrays.fill(frame, WIDTH * HEIGHT, frame.length, (byte) 128);
        // A null text leaves a blank white frame with no code in it.
        if (text != null) {
            // The 200 by 200 code sits 60 across and 20 down, ending at x 260 and y 220, inside
            // the 320 by 240 plane.
            BitMatrix code = new MultiFormatWriter().encode(text, format, 200, 200);
            for (int y = 0; y < code.getHeight(); y++) {
                for (int x = 0; x < code.getWidth(); x++) {
                    // Dark modules become luminance 0, at index row times WIDTH plus column.
                    if (code.get(x, y)) frame[(y + 20) * WIDTH + x + 60] = 0;
                }
            }
        }
        return frame;
    }

    /** The back camera, previewing at WIDTH x HEIGHT. */
    static Camera previewCamera() {
        Camera camera = Camera.open();
        Camera.Parameters parameters = camera.getParameters();
        parameters.setPreviewSize(WIDTH, HEIGHT);
        camera.setParameters(parameters);
        return camera;
    }

    /** Taps the QR tab and opens the reader the app asked for. */
    private QRReaderActivity openReader() {
        main.findViewById(R.id.action_qr_reader).performClick();
        // The app starts the reader for a result, so the request records the intent that is later
        // matched when the result is returned.
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(QRReaderActivity.class.getName(), request.intent.getComponent().getClassName());
        return start(QRReaderActivity.class, request.intent);
    }

    private static void waitForDialog(String text) {
        waitUntil(() -> latestDialogText() != null && latestDialogText().contains(text));
    }

    @Test
    public void scannedRewardCodeShowsTheServersMessage() throws Exception {
        Camera camera = previewCamera();
        QRReaderActivity reader = openReader();
        // No code in sight yet: the reader keeps looking.
        reader.onPreviewFrame(frame(BarcodeFormat.QR_CODE, null), camera);
        assertFalse(reader.isFinishing());
        // The frame with a code makes the reader finish with RESULT_OK and the decoded text under
        // "barcode".
        reader.onPreviewFrame(frame(BarcodeFormat.QR_CODE, "QR-KAHVE-2018"), camera);

        assertTrue(reader.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(reader).getResultCode());
        assertEquals("QR-KAHVE-2018", shadowOf(reader).getResultIntent().getStringExtra("barcode"));
        // receiveResult hands the reader's result to the main screen as if the reader had
        // returned, matching the request by the reader's intent.
        shadowOf(main).receiveResult(reader.getIntent(), Activity.RESULT_OK, shadowOf(reader).getResultIntent());
        waitForDialog("Tebrikler! Bir kahve ikramı kazandınız. Kasada bu ekranı gösterin.");
        // The QR tab doesn't stay selected: the offers tab is still on screen.
        assertEquals(R.id.action_offers, ((BottomNavigationView) main.findViewById(R.id.bottomNavigationView)).getSelectedItemId());
    }

    @Test
    public void unknownCodeShowsTheServersError() throws Exception {
        Camera camera = previewCamera();
        QRReaderActivity reader = openReader();
        reader.onPreviewFrame(frame(BarcodeFormat.QR_CODE, "QR-YOK"), camera);
        // The reader's own result code and intent are passed on unchanged, since the code is only
        // judged by the server afterwards.
        shadowOf(main).receiveResult(reader.getIntent(), shadowOf(reader).getResultCode(), shadowOf(reader).getResultIntent());
        waitForDialog("Bu karekod geçerli değil.");
    }
}
