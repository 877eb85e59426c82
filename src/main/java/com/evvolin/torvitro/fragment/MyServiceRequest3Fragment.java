/*
 * Shows a problem picker chosen by machine type and a free-text description, then submits both
 * with the machine identifiers taken from the arguments. onAttach requires the host to be
 * MyServiceRequestActivity implementing the listener. onCreate reads the arguments, and
 * onCreateView binds the views, fills the spinner and may hide the refund link. Submission goes
 * through WbApiModule.sendProblem. An HTTP 200 or a network failure both call onClickSubmitSuccess
 * on the host, and on failure the request is also appended to a locally stored string.
 */
package com.evvolin.torvitro.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evvolin.torvitro.MyServiceRequestActivity;
import com.evvolin.torvitro.R;
import com.evvolin.torvitro.RefundActivity;
import com.evvolin.torvitro.ads.AdvertisingManager;
import com.evvolin.torvitro.config.AppConfig;
import com.evvolin.torvitro.config.ConfigManager;
import com.evvolin.torvitro.models.SendProblemResponse;
import com.evvolin.torvitro.modules.WbApiModule;
import com.evvolin.torvitro.utils.AppDict;
import com.evvolin.torvitro.utils.CommonDialog;
import com.evvolin.torvitro.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyServiceRequest3Fragment extends Fragment {

    /**
     * Filled from the arguments in onCreate; onSubmitPressed takes the locationid key instead
     * when the arguments hold it.
     */
    public String locationId;
    public String labelId;
    public String roomId;
    public String machineType;
    public String serialNumber;

    @BindView(R.id.problem_spinner)
    public Spinner problemSpinner;
    @BindView(R.id.et_content)
    public EditText etContent;
    @BindView(R.id.tv_number)
    public TextView tvNumber;
    @BindView(R.id.submit)
    public TextView submit;
    @BindView(R.id.root_linear)
    public LinearLayout mRootLinear;
    @BindView(R.id.rs_torefund)
    public TextView rs_torefund;
    @BindView(R.id.rs_torefund_line)
    public LinearLayout rs_torefund_line;
    public MyServiceRequestActivity act;

    public OnFragment3InteractionListener mListener;

    public MyServiceRequest3Fragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment MyServiceRequest3Fragment.
     */
    public static MyServiceRequest3Fragment newInstance(String labelId, String roomId, String machineType, String serialNumber, String locationId) {
        // Delegates with null as the sixth argument, so the bundle's locationid entry is null.
        return newInstance(labelId, roomId, machineType, serialNumber, locationId, null);

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be MyServiceRequestActivity as well as the listener; any other listener
        // implementer fails on the cast.
        if (context instanceof OnFragment3InteractionListener) {
            act = (MyServiceRequestActivity)context;
            mListener = (OnFragment3InteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keys must match newInstance. A missing key leaves its field null, and a null machineType
        // makes onCreateView throw.
        if (getArguments() != null) {
            labelId = getArguments().getString("labelid");
            roomId = getArguments().getString("roomid");
            machineType = getArguments().getString("machineType");
            serialNumber = getArguments().getString("serialnumber");
            locationId = getArguments().getString("location_id");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_my_service_request3, container, false);
        ButterKnife.bind(this, view);

        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Only displays the count against 1000; for example, 42 characters gives
                // "(42/1000)".
                tvNumber.setText("(" + etContent.getText().length() + "/1000)");
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // The refund link is hidden when HIDE_REFUND is "1", in campus builds, or when
        // Utils.isPrirozoWallet() is false.
        if ("1".equals(AppConfig.HIDE_REFUND) || AppConfig.APP_IS_CAMPUS || !Utils.isPrirozoWallet()){
            rs_torefund_line.setVisibility(View.GONE);
        }

        rs_torefund.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), RefundActivity.class);
                intent.putExtra("service",true);
                startActivity(intent);
            }
        });

        // Create an ArrayAdapter using the string array and a default spinner layout
        ArrayAdapter<CharSequence> adapter=null;
        // Washer_Stack gets the all-problems list, any other Washer type gets the wp list, and
        // Dryer types get the dp list. Any other type leaves adapter null, and the next line then
        // throws NullPointerException.
        if (machineType.startsWith("Washer")) {
            if (machineType.endsWith("_Stack")) {
                adapter = ArrayAdapter.createFromResource(act,
                        R.array.machine_problems_all, android.R.layout.simple_spinner_item);
            }else{
                adapter = ArrayAdapter.createFromResource(act,R.array.machine_problems_wp, android.R.layout.simple_spinner_item);
            }
        } else if (machineType.startsWith("Dryer")) {
            adapter = ArrayAdapter.createFromResource(act,
                    R.array.machine_problems_dp, android.R.layout.simple_spinner_item);
        }

        // Specify the layout to use when the list of choices appears
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        problemSpinner.setAdapter(adapter);

        // These regional builds clear the description hint.
        if (AppDict.isProntopayChile() || AppDict.isProntopayPeru() || AppDict.isProntopayColombia()||AppDict.isActivPay()) {
            etContent.setHint("");
        }
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Turns the progress bar off in case the fragment detaches during a request; act is then
        // nulled so late callbacks skip the UI calls.
        if(act!=null) {
            act.progressBarOff();
        }
        mListener = null;
        act =null;
    }

    public void onSubmitPressed() {
        if (act.isNetworkAvailable()) {
            if (act != null) {
                act.progressBarOn();
            }
            // getSelectedItem needs the spinner to hold at least one entry.
            String problem = problemSpinner.getSelectedItem().toString();
            final String content = etContent.getText().toString().trim();
            // The suffix is stripped only here, so Washer_Stack is submitted as Washer while the
            // field keeps it for the list chosen when the view is made again.
            String machineType = this.machineType.replace("_Stack", "");
            // The location sent comes from the locationid argument when it is there, else from the
            // location_id value read in onCreate.
            locationId = getArguments().getString("locationid", locationId);
            // Builds a record with fields joined by ::: and ended by /=0=/, for example
            // "noisy:::SN1:::R2:::Washer:::L3:::Leaking/=0=/". It is used only if the call fails.
            String req = content + ":::" + serialNumber + ":::" +
                    roomId + ":::" + machineType + ":::" + labelId +
                    ":::" + problem + "/=0=/";

            String finalReq = req;
            WbApiModule.sendProblem(new Callback<SendProblemResponse>() {
                @Override
                public void onFailure(Call<SendProblemResponse> call, Throwable t) {
                    if (act != null) {
                        act.progressBarOff();
                    }
                    // Append the failed request to the stored service requests
                    ConfigManager.saveMyRequestService(ConfigManager.getMyRequestService() + finalReq);
                    // A failure advances the host the same way a success does, with the record
                    // kept locally.
                    if (getInteractionListener(MyServiceRequest3Fragment.this) != null) {
                        getInteractionListener(MyServiceRequest3Fragment.this).onClickSubmitSuccess();
                    }
                }
        
                @Override
                public void onResponse(Call<SendProblemResponse> call, Response<SendProblemResponse> response) {
                    if (act != null) {
                        act.progressBarOff();
                    }
                    // Only HTTP 200 counts as success. Any other code shows the parsed server
                    // error in a dialog if there is one; otherwise nothing is shown and the host
                    // is not advanced.
                    int code = response.code();
                    String error = Utils.getErrorFromResponse(response);
                    if (code == 200) {
                        if (getInteractionListener(MyServiceRequest3Fragment.this) != null) {
                            getInteractionListener(MyServiceRequest3Fragment.this).onClickSubmitSuccess();
                        }
                    } else {
                        if (!TextUtils.isEmpty(error)){
                            CommonDialog.openSingleDialog(act, "", error);
                        }
                    }
                }
            }, problem, content, serialNumber, roomId, machineType, labelId, locationId);
        } else {
            // An offline submit shows a dialog and stores nothing.
            CommonDialog.openSingleDialog(act, getString(R.string.submit_failed), getString(R.string.check_internet));
        }
    }

    /**
     * Reads mListener, which is null after onDetach, so callers check it before calling.
     */
    public static OnFragment3InteractionListener getInteractionListener(MyServiceRequest3Fragment fragment) {
        return fragment.mListener;
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface OnFragment3InteractionListener {
        void onClickSubmitSuccess();
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment MyServiceRequest3Fragment.
     */
    public static MyServiceRequest3Fragment newInstance(String labelId,
                                                        String roomId, String machineType, String serialNumber, String locationId,String locationid) {
        // Location is stored under two keys: location_id, read in onCreate, and locationid, read
        // on submit.
        MyServiceRequest3Fragment fragment = new MyServiceRequest3Fragment();
        Bundle args = new Bundle();
        args.putString("labelid", labelId);
        args.putString("roomid", roomId);
        args.putString("machineType", machineType);
        args.putString("serialnumber",serialNumber);
        args.putString("location_id", locationId);
        args.putString("locationid", locationid);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The binding class calls this without the clicked view, through a debouncing listener.
     */
    @OnClick(R.id.submit)
    public void onViewClicked() {
        onSubmitPressed();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //设置广告边距
        if (AdvertisingManager.getInstance().checkBannerAdPermission(MyServiceRequestActivity.class.getSimpleName())) {
            mRootLinear.setPadding(Utils.dip2px(getContext(),20.0F), Utils.dip2px(getContext(),20.0F),
                    Utils.dip2px(getContext(),20.0F), Utils.dip2px(getContext(),150.0F));
        }
    }
}
