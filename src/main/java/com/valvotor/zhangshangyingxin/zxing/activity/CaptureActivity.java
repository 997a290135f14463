/*
 * Shows a camera preview and scans its frames for a QR code. The camera is opened only once the
 * preview surface exists, either from surfaceCreated or from onResume when the surface survived a
 * pause, and it is released on pause or when the surface goes away. Each preview frame is decoded
 * in onPreviewFrame, and the first success closes the camera, sets the result and finishes.
 */
package com.valvotor.zhangshangyingxin.zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.valvotor.zhangshangyingxin.R;

import java.io.IOException;

/**
 * The QR scanner: shows the camera preview and decodes each preview frame (NV21, its luminance
 * plane) with ZXing until a QR code is read. The result data carries the text as "codedContent"
 * and echoes the caller's "ywid".
 */
public class CaptureActivity extends Activity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    private SurfaceView mPreview;
    private Camera mCamera;
    /**
     * True between surfaceCreated and surfaceDestroyed, and it tells onResume whether it may open
     * the camera itself.
     */
    private boolean mHasSurface;
    private final QRCodeReader mReader = new QRCodeReader();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture);
        mPreview = (SurfaceView) findViewById(R.id.capture_preview);
        mPreview.getHolder().addCallback(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Without a surface, opening waits for surfaceCreated.
        if (mHasSurface) {
            openCamera(mPreview.getHolder());
        }
    }

    @Override
    protected void onPause() {
        // Releases the camera whenever the screen leaves the foreground.
        closeCamera();
        super.onPause();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mHasSurface = true;
        openCamera(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The preview cannot continue without its surface.
        mHasSurface = false;
        closeCamera();
    }

    private void openCamera(SurfaceHolder holder) {
        // Both entry points can run, so this guard keeps the camera from being opened twice.
        if (mCamera != null) {
            return;
        }
        try {
            mCamera = Camera.open();
            // Camera.open returns null on a device with no back-facing camera, and the screen then
            // closes.
            if (mCamera == null) {
                finish();
                return;
            }
            // Rotates only the on-screen preview for portrait, and frame data keeps the sensor's
            // orientation.
            mCamera.setDisplayOrientation(90);
            mCamera.setPreviewDisplay(holder);
            mCamera.setPreviewCallback(this);
            mCamera.startPreview();
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            // A failure part way through still releases what was opened.
            closeCamera();
            finish();
        }
    }

    private void closeCamera() {
        if (mCamera != null) {
            // The callback is cleared before release so that no frame arrives for a released
            // camera.
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            // Nulling the field lets openCamera run again later.
            mCamera = null;
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Camera.Size size = camera.getParameters().getPreviewSize();
        // Uses the whole frame, because the first width * height bytes of NV21 are the luminance
        // plane that ZXing reads.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width, size.height,
                0, 0, size.width, size.height, false);
        Result result;
        try {
            result = mReader.decode(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException e) {
            // No code in this frame, so the scanner waits for the next one.
            return;
        } finally {
            // Resets the reader after every attempt, whether or not it succeeded.
            mReader.reset();
        }
        // The camera is closed before the result is set so that no further frames are decoded.
        closeCamera();
        Intent data1 = new Intent();
        data1.putExtra("codedContent", result.getText());
        data1.putExtra("ywid", getIntent().getStringExtra("ywid"));
        setResult(RESULT_OK, data1);
        finish();
    }
}
