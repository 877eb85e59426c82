/*
 * Hosts a barcode scanner screen by inflating its own layout and driving a CaptureManager bound to
 * the DecoratedBarcodeView found in it. onCreate must create the manager before any other
 * lifecycle callback runs, because pause, resume, destroy, save-state and permission-result calls
 * all forward straight to it. Key presses go to the barcode view first and reach the activity only
 * when the view does not consume them.
 */
package com.evvolin.torvitro;

import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.journeyapps.barcodescanner.CaptureActivity;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public class AnyOrientationCaptureActivity extends CaptureActivity {
    public CaptureManager captureManager;
    public DecoratedBarcodeView barcodeView;

    /**
     * 设置透明状态栏
     */
    public final void setTranslucentStatusBar() {
        // The translucent status flag exists only from KITKAT on, so older releases keep their
        // window flags unchanged; existing flags are ORed in rather than replaced.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WindowManager.LayoutParams localLayoutParams = getWindow().getAttributes();
            localLayoutParams.flags = (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | localLayoutParams.flags);
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTranslucentStatusBar();
        setContentView(R.layout.activity_zxing);
        barcodeView = findViewById(R.id.zxing_barcode_scanner);

        // The manager reads scan options from the launching intent and any saved state, and
        // decode() then starts scanning.
        captureManager = new CaptureManager(this, barcodeView);
        captureManager.initializeFromIntent(getIntent(), savedInstanceState);
        captureManager.decode();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        captureManager.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The short-circuit OR means super.onKeyDown is called only when the barcode view returns
        // false for the key.
        return barcodeView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();

        captureManager.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[]
            grantResults) {
        captureManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();

        captureManager.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        captureManager.onSaveInstanceState(outState);
    }
}
