/*
 * The home of a location that only takes service requests (AppConfig.SERVICE_ONLY == "1"): there
 * is no wallet and no machine start, only the problem report. ServiceOnly1Fragment picks the
 * machine type and the problem (or sends a free-text report for "other"); ServiceOnly2Fragment
 * then names the machine, by its number or its QR code, and sends the report. The text typed so far
 * is kept in content while the user goes between the two. The drawer's menu is closed to this
 * location; the sign-out button signs the user out. A location whose service-request settings
 * choose another screen (ServiceRequestHelper.getServiceRequestClass) is handed to that screen.
 * progressBarOn/Off, isNetworkAvailable and logout(title, tip), which the fragments call, come from
 * BaseActivityV8.
 */
package com.evvolin.torvitro;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.zxing.integration.android.IntentIntegrator;
import com.evvolin.torvitro.activity.BaseActivityV8;
import com.evvolin.torvitro.databinding.ActivityServiceOnlyBinding;
import com.evvolin.torvitro.dialog.TipDialog;
import com.evvolin.torvitro.dialog.TipDialogKt;
import com.evvolin.torvitro.fragment.ServiceOnly1Fragment;
import com.evvolin.torvitro.fragment.ServiceOnly2Fragment;
import com.evvolin.torvitro.helpers.ServiceRequestHelper;
import com.evvolin.torvitro.models.ServiceRequestClassInfo;
import com.evvolin.torvitro.utils.SharedPreferencesUtils;

import kotlin.Unit;

public class ServiceOnlyActivity extends BaseActivityV8 implements ServiceOnly1Fragment.OnFragmentInteractionListener,
        ServiceOnly2Fragment.OnFragment2InteractionListener {

    /** The camera permission request of ServiceOnly2Fragment's QR scan. */
    private static final int REQUEST_CAMERA = 8888;

    /** The problem description typed so far, shared by both steps. */
    public String content = "";

    public ActivityServiceOnlyBinding binding;
    public ServiceOnly1Fragment fragment1;
    public ServiceOnly2Fragment fragment2;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A location with its own service-request settings reports problems on the screen they choose
        ServiceRequestClassInfo serviceRequest = ServiceRequestHelper.Companion.getServiceRequestClass();
        if (serviceRequest != null && serviceRequest.getClz() != ServiceOnlyActivity.class) {
            startActivity(new Intent(this, serviceRequest.getClz()).putExtra("PAGETYPE", "SERVICE_ONLY"));
            finish();
            return;
        }
        binding = ActivityServiceOnlyBinding.inflate(getLayoutInflater());
        initFrame(binding.getRoot());

        mTitle.setText(getString(R.string.navi_sr));
        // No menu at a service-only location
        setDrawerSwipe(false);
        mMenuBtn.setVisibility(View.INVISIBLE);
        binding.rlSignOut.setOnClickListener(this::onSignOutClick);

        FragmentManager fm = getSupportFragmentManager();
        Fragment current = fm.findFragmentById(R.id.service_only_fragment_container);
        if (current == null) {
            fragment1 = ServiceOnly1Fragment.newInstance("", "");
            fm.beginTransaction()
                    .add(R.id.service_only_fragment_container, fragment1)
                    .commit();
        } else {
            for (Fragment fragment : fm.getFragments()) {
                if (fragment instanceof ServiceOnly1Fragment) {
                    fragment1 = (ServiceOnly1Fragment) fragment;
                } else if (fragment instanceof ServiceOnly2Fragment) {
                    fragment2 = (ServiceOnly2Fragment) fragment;
                }
            }
        }
    }

    private void onSignOutClick(View v) {
        if (progressIsOn) {
            return;
        }
        TipDialog.Companion.onShow(this, TipDialogKt.TYPE_ALL, getString(R.string.sign_out_confirmation),
                getString(R.string.sign_out_confirmation_tip), null, null, null, () -> {
                    logout(null);
                    SharedPreferencesUtils.putBoolean(this, "from_sign_out", true);
                    SharedPreferencesUtils.putBoolean(this, "third_login", false);
                    return Unit.INSTANCE;
                });
    }

    // ServiceOnly1Fragment: the machine type and problem are chosen; the machine is named next
    @Override
    public void onClickNext(String p1, String p2, String content, int status) {
        this.content = content;
        fragment2 = ServiceOnly2Fragment.newInstance(p1, p2, content, status);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        if (fragment1 != null) {
            transaction.hide(fragment1);
        }
        transaction.add(R.id.service_only_fragment_container, fragment2);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    // ServiceOnly1Fragment or ServiceOnly2Fragment: the report was sent; the form starts over
    @Override
    public void onClickSubmit() {
        content = "";
        FragmentManager fm = getSupportFragmentManager();
        if (fm.getBackStackEntryCount() > 0 && !fm.isStateSaved()) {
            fm.popBackStack();
        }
        fragment2 = null;
        TipDialog.Companion.onShow(this, TipDialogKt.TYPE_CANCEL, getString(R.string.request_submitted),
                getString(R.string.request_submitted_tip), getString(R.string.dialog_ok), null, null, null);
    }

    @Override
    public void onBackPressed() {
        if (progressIsOn) {
            progressBarOff();
        } else if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
            fragment2 = null;
        } else {
            super.onBackPressed();
        }
    }

    // The QR scan and the camera permission belong to ServiceOnly2Fragment; the Bluetooth prompts
    // (turning it on, its permissions) to ServiceOnly1Fragment.
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == IntentIntegrator.REQUEST_CODE) {
            if (fragment2 != null && fragment2.isAdded()) {
                fragment2.onActivityResult(requestCode, resultCode, data);
            }
        } else if (fragment1 != null && fragment1.isAdded()) {
            fragment1.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CAMERA) {
            if (fragment2 != null && fragment2.isAdded()) {
                fragment2.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        } else if (fragment1 != null && fragment1.isAdded()) {
            fragment1.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
