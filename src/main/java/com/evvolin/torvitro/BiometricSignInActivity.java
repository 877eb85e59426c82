/*
 * Shows the screen reached when no biometrics are enrolled: the back icon only finishes it, and
 * the button opens the system settings screen and finishes this activity, so coming back from
 * settings lands on the screen that launched it.
 */
package com.evvolin.torvitro;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import com.evvolin.torvitro.activity.BaseActivityV8;

public class BiometricSignInActivity extends BaseActivityV8 {

    private void openDeviceSettings(View view) {
        startActivity(new Intent(Settings.ACTION_SETTINGS));
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initFrame(R.layout.activity_biometric_sign_in);

        mMenuBtn.setImageResource(R.mipmap.icon_back);
        this.titleView.setLeftIconClick(v -> finish());

        mTitle.setText(getString(R.string.biometric_sign_in_title));

        findViewById(R.id.btn_device_settings).setOnClickListener(v -> openDeviceSettings(v));

    }
}
