package com.samsung.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.samsung.R;
import com.samsung.helper.AnalyticsHelper;
import com.samsung.helper.DialogHelper;

import java.io.IOException;

/**
 * Shows the back camera's preview and reads a QR code or a product barcode from its frames. The
 * code's text is returned with RESULT_OK under the "barcode" extra; back or a refused camera
 * permission returns RESULT_CANCELED without data.
 */
public class QRReaderActivity extends BaseActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    private final int CAMERA_REQUEST_CODE = 7810;

    @BindView(R.id.cameraSurfaceView)
    SurfaceView cameraSurfaceView;

    @BindString(R.string.activity_title_add_product)
    String activityTitle;

    @BindString(R.string.dialog_ok)
    String dialog_ok;

    private final MultiFormatReader barcodeReader = new MultiFormatReader();
    private Camera camera;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_reader);
        ButterKnife.bind(this);
        initToolbar();
        // The camera starts once the surface exists (surfaceCreated) and the permission is held.
        cameraSurfaceView.getHolder().addCallback(this);
        if (!hasCameraPermission()) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, CAMERA_REQUEST_CODE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsHelper.sendEvent(getClass().getSimpleName(), activityTitle);
    }

    private void initToolbar() {
        sworldToolbar.setTitle(activityTitle);
        sworldToolbar.getBackIcon().setVisibility(View.VISIBLE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode != CAMERA_REQUEST_CODE) {
            return;
        }
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // If the surface is not there yet, surfaceCreated starts the camera later.
            if (cameraSurfaceView.getHolder().getSurface().isValid()) {
                startCamera(cameraSurfaceView.getHolder());
            }
        } else {
            // Nothing can be read without the camera.
            finish();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (hasCameraPermission()) {
            startCamera(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The surface goes away when the screen leaves the foreground; the camera is released
        // with it and opened again on the next surfaceCreated.
        stopCamera();
    }

    /**
     * Each preview frame is NV21; it is decoded with the preview size of the camera that sent it.
     */
    @Override
    public void onPreviewFrame(byte[] data, Camera previewCamera) {
        Camera.Size previewSize = previewCamera.getParameters().getPreviewSize();
        String barcode = decodeBarcode(data, previewSize.width, previewSize.height);
        if (barcode != null) {
            stopCamera();
            setResult(RESULT_OK, new Intent().putExtra("barcode", barcode));
            finish();
        }
    }

    private boolean hasCameraPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    private void startCamera(SurfaceHolder holder) {
        if (camera != null) {
            return;
        }
        try {
            camera = Camera.open();
        } catch (RuntimeException ex) {
            Log.d("QRReaderActivity", "Camera cannot be opened", ex);
        }
        // Camera.open() gives null on a device without a back camera.
        if (camera == null) {
            DialogHelper.showDialogWithOneButton(false, getString(R.string.label_camera_unavailable), dialog_ok);
            return;
        }
        try {
            camera.setPreviewDisplay(holder);
        } catch (IOException ex) {
            Log.d("QRReaderActivity", "Preview display cannot be set", ex);
        }
        // The screen is portrait while the sensor is landscape.
        camera.setDisplayOrientation(90);
        Camera.Parameters parameters = camera.getParameters();
        if (parameters.getSupportedFocusModes() != null
                && parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            camera.setParameters(parameters);
        }
        camera.setPreviewCallback(this);
        camera.startPreview();
    }

    private void stopCamera() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /**
     * @return the code's text, or null when the frame holds no readable code of any format.
     */
    private String decodeBarcode(byte[] data, int width, int height) {
        // NV21 starts with the full-size luminance plane, which is all the reader needs.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));
        try {
            return barcodeReader.decode(bitmap).getText();
        } catch (NotFoundException ex) {
            return null;
        } finally {
            barcodeReader.reset();
        }
    }
}
