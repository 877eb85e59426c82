/*
 * Runs a three-step campus service request flow inside one activity, swapping three fragments in a
 * single container by hiding and showing them. Step one takes a code, typed in or scanned as a QR
 * code, and checks that it has six characters: three letters, then an optional sign and digits.
 * Step two collects the caller's details and posts them to the web API. Step three shows the
 * returned work order id. The field currentFragment records which step is visible; switchFragment
 * and the back handling both read it to decide what to hide and where to go back to.
 */
package com.evvolin.torvitro.campus_servicerequest;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.google.zxing.integration.android.IntentIntegrator;
import com.evvolin.torvitro.AnyOrientationCaptureActivity;
import com.evvolin.torvitro.BaseActivity;
import com.evvolin.torvitro.R;
import com.evvolin.torvitro.activity.MainActivityV8;
import com.evvolin.torvitro.config.AppConfig;
import com.evvolin.torvitro.modules.WbApiModule;
import com.evvolin.torvitro.utils.CommonDialog;
import com.evvolin.torvitro.utils.Utils;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CampusServiceRequestActivity extends BaseActivity implements CampusServiceRequest1Fragment.CampusFragment1InteractionListener, CampusServiceRequest2Fragment.CampusFragment2InteractionListener, CampusServiceRequest3Fragment.CampusFragment3InteractionListener {

    public CampusServiceRequest1Fragment fragment1;
    public CampusServiceRequest2Fragment fragment2;
    public CampusServiceRequest3Fragment fragment3;

    public FragmentManager fragmentManager;
    /**
     * The step currently shown; switchFragment hides it before showing the next, and onBackAction
     * picks the previous step from its class.
     */
    public Fragment currentFragment;
    /**
     * Static, so one dialog reference is shared by every instance of this activity;
     * openSingleDialog dismisses it before building a new one.
     */
    public static AlertDialog singleDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initFrame(R.layout.activity_service_request);
        ButterKnife.bind(this);

        mTitle.setText(getString(R.string.navi_sr));
        mNavigationView.getMenu().findItem(R.id.nav_service_request).setChecked(true);

        currentFragment = new Fragment();
        fragment1 = CampusServiceRequest1Fragment.newInstance("", "");
        getSupportFragmentManager().beginTransaction();

        fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Only a fresh start adds fragment1; after recreation the fragment manager restores the
        // fragments itself, and adding again would stack a duplicate.
        if (savedInstanceState == null) {
            transaction.add(R.id.service_request_fragment_container, fragment1);
        }

        // Fresh instances are built on every create; when state is restored, the loop below
        // replaces them with the restored instances.
        fragment2=CampusServiceRequest2Fragment.newInstance("", "");
        fragment2.setSubClickListenet(this);

        fragment3=CampusServiceRequest3Fragment.newInstance("", "");
        fragment3.setokClickListenet(this);

        fragment1.setItemOnClickInterface(this);
        transaction.commit();
        currentFragment = fragment1;
        // Restored fragments are new objects without their listeners, so each is rebound here, and
        // the one not hidden becomes the current step.
        if (savedInstanceState != null) {
            for (Fragment f : fragmentManager.getFragments()) {
                if (f instanceof CampusServiceRequest1Fragment) {
                    fragment1 = (CampusServiceRequest1Fragment) f;
                    fragment1.setItemOnClickInterface(this);
                } else if (f instanceof CampusServiceRequest2Fragment) {
                    fragment2 = (CampusServiceRequest2Fragment) f;
                    fragment2.setSubClickListenet(this);
                } else if (f instanceof CampusServiceRequest3Fragment) {
                    fragment3 = (CampusServiceRequest3Fragment) f;
                    fragment3.setokClickListenet(this);
                } else {
                    continue;
                }
                if (!f.isHidden()) {
                    currentFragment = f;
                }
            }
        }
        // When opened with the signin extra, the menu button becomes a back button that runs the
        // same step-back logic as the system back key.
        if(getIntent().getBooleanExtra("signin",false)){
            mMenuBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackAction();
                }
            });
            mMenuBtn.setImageResource(R.drawable.btn_title_return);
            mMenuBtn.setContentDescription(getString(R.string.accessibility_back_button));
        }

    }


    /**
     * Adds the target on first use and only shows it afterwards, so each step keeps its views and
     * input between visits; commitAllowingStateLoss lets this run from the network callback even
     * after state has been saved.
     */
    public final void switchFragment(Fragment showFragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (!showFragment.isAdded()) {
            transaction.hide(currentFragment).add(R.id.service_request_fragment_container, showFragment).commitAllowingStateLoss();
        } else {
            transaction.hide(currentFragment).show(showFragment).commitAllowingStateLoss();
        }
        currentFragment = showFragment;
    }

    @SuppressLint("HandlerLeak")
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
            }
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // 8888 is the code that onClickscanQRCode passes when it asks for the camera, so a
            // grant here restarts the scan the user just asked for.
            case 8888:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    onClickscanQRCode();
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled scan returns early, before data is read.
        if (resultCode == Activity.RESULT_CANCELED) {
            return;
        }

        // request code used by the zxing IntentIntegrator scan
        if (requestCode == 49374) {
            // The scanned text gets the same check and upper-casing as a typed code; for example
            // "abc123" passes and is sent on as "ABC123".
            String result = data.getStringExtra("SCAN_RESULT");
            if(switchStr(result)){
                char[] c = result.toCharArray();
                for (int k = 0; k < c.length; k++) {
                    if (c[k] >= 'a' && c[k] <= 'z') {
                        // Subtracting 32 turns an ASCII lower-case letter into its upper-case form
                        // ('a' is 97, 'A' is 65); any other character is left as it is.
                        c[k] -= 32;
                    }
                }
                result = new String(c);
                // A fragment2 that is already added is reused and its title replaced; otherwise a
                // new instance is built that carries the code as an argument.
                if(!fragment2.isAdded()){
                    fragment2 = CampusServiceRequest2Fragment.newInstance(result, "");
                }else {
                    fragment2.setim(true);
                }
                fragment2.setTitle(result);
                fragment2.setSubClickListenet(this);
                switchFragment(fragment2);
            }else {
                CommonDialog.openSingleDialog(this,"",getString(R.string.scan_valid_qr_code));
            }
        }

    }



    @Override
    public void onResume() {
        super.onResume();
        mNavigationView.getMenu().findItem(R.id.nav_service_request).setChecked(true);
    }

    @Override
    public void onBackPressed() {
        onBackAction();

      }
      /**
       * Steps back one screen: from step three to step two, and from step two to step one; on step
       * one it opens MainActivityV8 and finishes this activity.
       */
      public final void onBackAction(){

          // Compares class names to tell which step is on screen.
          if (currentFragment.getClass().getName().equals(CampusServiceRequest3Fragment.class.getName())) {
              fragment2.setim(false);
              switchFragment(fragment2);

          } else if (currentFragment.getClass().getName().equals(CampusServiceRequest2Fragment.class.getName())) {
              fragment1.setIfempty(false);
              switchFragment(fragment1);
          } else {
              Intent intent = new Intent(CampusServiceRequestActivity.this, MainActivityV8.class);
              this.startActivity(intent);
              this.finish();
              super.onBackPressed();
          }
      }
    @Override
    public void onClickfragmentOneNext(String text) {
        if(switchStr(text)){
            char[] c = text.toCharArray();
            for (int k = 0; k < c.length; k++) {
                if (c[k] >= 'a' && c[k] <= 'z') {
                    c[k] -= 32;
                }
            }
            text = new String(c);
            if(!fragment2.isAdded()){
                fragment2 = CampusServiceRequest2Fragment.newInstance(text, "");
            }else {
                fragment2.setim(true);
            }
            fragment2.setTitle(text);
            fragment2.setSubClickListenet(this);
            switchFragment(fragment2);
        }else {
            CommonDialog.openSingleDialog(this,"",getString(R.string.request_service_prompt_scan));
        }

    }

    @Override
    public void onClickfragmentSub(String email, String name, String phone, String unit, String equipment, String description) {
        // The progress bar must be turned off on every exit path: the offline return, the response
        // callback and the failure callback each do so.
        progressBarOn();
        // check connection
        if (!Utils.isNetworkAvailable(this)) {
            progressBarOff();
            CommonDialog.openSingleDialog(this, this.getString(R.string.err_title_server_new), this.getString(R.string.err_msg_try_again_new));
            return;
        }
        // Form values go to WbApiModule as a flat string map; the location id comes from
        // AppConfig, and several keys are sent as empty strings.
        Map<String, String> param=new HashMap<>();
        param.put("ULN",AppConfig.LOCATION_ID);
        param.put("Site","");
        param.put("InstalledProduct",equipment);
        param.put("ProblemCode",description);
        param.put("CallerName",name);
        param.put("CallerPhone",phone);
        param.put("CallerEmail",email);
        param.put("CallerUnit",unit);
        param.put("ServiceDescription",unit);
        param.put("OrderType","Repair");
        param.put("Severity","");
        param.put("Priority","");
        param.put("ExternalId","");
        WbApiModule.postServiceRequest(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                progressBarOff();
                try {
                    String result="";
                    // A success body and an error body are both parsed as JSON; a WashWorkOrderId
                    // in either one moves to step three with that id.
                    if(response.body()!=null){
                        result = response.body().string();
                    JSONObject jsonObject=new JSONObject(result);
                    // Without an id, getString("Message") throws JSONException if that key is also
                    // missing, and the catch below shows the generic server error instead.
                    if(!jsonObject.has("WashWorkOrderId")){
                        CommonDialog.openSingleDialog(CampusServiceRequestActivity.this, "",jsonObject.getString("Message"));
                    }else {
                        // Reuses an added fragment3 and updates its id through setArgParam1, so a
                        // second submit shows the new work order id.
                        if(!fragment3.isAdded()){
                            fragment3=CampusServiceRequest3Fragment.newInstance(jsonObject.getString("WashWorkOrderId"), "");
                        }
                        fragment3.setArgParam1(jsonObject.getString("WashWorkOrderId"));
                        fragment3.setokClickListenet(CampusServiceRequestActivity.this);
                        switchFragment(fragment3);
                    }
                    }else {
                        result=response.errorBody().string();
                        JSONObject jsonObject=new JSONObject(result);
                        if(jsonObject.has("WashWorkOrderId")){
                            if(!fragment3.isAdded()){
                                fragment3=CampusServiceRequest3Fragment.newInstance(jsonObject.getString("WashWorkOrderId"), "");
                            }
                            fragment3.setArgParam1(jsonObject.getString("WashWorkOrderId"));
                            fragment3.setokClickListenet(CampusServiceRequestActivity.this);
                            switchFragment(fragment3);
                        }else if(!TextUtils.isEmpty(jsonObject.getString("Message"))){
                            CommonDialog.openSingleDialog(CampusServiceRequestActivity.this, "",jsonObject.getString("Message"));
                        }
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                    CommonDialog.openSingleDialog(CampusServiceRequestActivity.this, CampusServiceRequestActivity.this.getString(R.string.err_title_server_new), CampusServiceRequestActivity.this.getString(R.string.err_msg_try_again_new));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                progressBarOff();
                
                CommonDialog.openSingleDialog(CampusServiceRequestActivity.this, CampusServiceRequestActivity.this.getString(R.string.err_title_server_new), CampusServiceRequestActivity.this.getString(R.string.err_msg_try_again_new));
            }
        },param);
    }

    @Override
    public void onClickfragmentback() {
        if(!fragment1.isAdded()){
            fragment1 = CampusServiceRequest1Fragment.newInstance("", "");
        }
        fragment1.setIfempty(true);
        fragment1.setItemOnClickInterface(this);
        switchFragment(fragment1);

    }

    @Override
    public void onClickscanQRCode() {
        // Without camera permission this only asks for it and returns; onRequestPermissionsResult
        // calls back here once it is granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 8888);
            return;
        }
        IntentIntegrator integrator = new IntentIntegrator(this);
        integrator.setCaptureActivity(AnyOrientationCaptureActivity.class);
        integrator.setPrompt(this.getString(R.string.request_service_scan_qrcode));
        integrator.setOrientationLocked(false);
        integrator.setBeepEnabled(false);
        // The result arrives in onActivityResult under the request code checked there.
        integrator.initiateScan();
    }
    /**
     * Returns true only for exactly six characters: the first three letters only, the last three
     * an optional + or - followed by digits; "ABC123" and "abc-12" pass, while "AB1234", "ABC12"
     * and null fail.
     */
    public Boolean switchStr(String str) {
        if (str == null ||str.length()!=6) {
            return false;
        }
        String regId=str.substring(0,3);
        String regRe=str.substring(3,6);
        Pattern patternid = Pattern.compile("^[A-Za-z]+$");
        // Because the digits are starred, a sign followed by two digits also fills the three
        // places.
        Pattern patternre = Pattern.compile("^[-\\+]?[\\d]*$");
        Matcher mid= patternid.matcher(regId);
        Matcher mre= patternre.matcher(regRe);
        if(mid.matches()&&mre.matches()){
            return true;
        }else {
            return false;
        }
    }

    /**
     * Keeps at most one dialog through the static singleDialog, dismissing any dialog already
     * showing before a new, non-cancellable one with a single OK button is shown.
     */
    public void openSingleDialog(Context context, String dialogTitle, String dialogText, @Nullable DialogInterface.OnDismissListener onDismissListener) {
        AlertDialog.Builder dialogBuilder;

        try {
            if ((singleDialog != null) && singleDialog.isShowing()) {
                singleDialog.dismiss();
            }
        }catch (Exception e){
            String tag = null;
            if(context!=null) {
                tag = context.getClass().getSimpleName();
            }
            e.printStackTrace();
        }
        // After a successful dismiss isShowing is false, so this branch also builds a new dialog;
        // the optional listener runs when that dialog is dismissed.
        if ((singleDialog == null) || ((singleDialog != null) && !singleDialog.isShowing())) {
            dialogBuilder = new AlertDialog.Builder(context);
            dialogBuilder.setCancelable(false);
            dialogBuilder.setTitle(dialogTitle);
            dialogBuilder.setMessage(dialogText);
            dialogBuilder.setPositiveButton(R.string.dialog_ok, null);
            if (onDismissListener != null) {
                dialogBuilder.setOnDismissListener(onDismissListener);
            }
            singleDialog = dialogBuilder.create();
            // show() is wrapped because it can throw if the context is no longer in a state to
            // host a window; the exception is caught so the dialog is just not shown.
            try{
                singleDialog.show();
            }catch (Exception e){
                String tag="";
                String msg=e.getMessage();
            }

        } else {

        }



    }
}
