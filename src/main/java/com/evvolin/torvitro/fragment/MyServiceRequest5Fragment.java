/*
 * A service-request screen where the user types a free-text problem description and sends it with
 * WbApiModule.sendProblem. onAttach requires a host that implements OnFragment3InteractionListener
 * and keeps it both as the activity and as the listener. onCreateView binds the views, hides or
 * shows a refund link and keeps a live character counter. On submit the host's progress bar is
 * shown until the callback arrives. A 200 reply calls onClickSubmitSuccess, and a non-200 reply
 * with a message shows a dialog. A network failure appends the text to the request list stored
 * through ConfigManager and still calls onClickSubmitSuccess.
 */
package com.evvolin.torvitro.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evvolin.torvitro.MyServiceRequestActivity;
import com.evvolin.torvitro.R;
import com.evvolin.torvitro.RefundActivity;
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

public class MyServiceRequest5Fragment extends Fragment{

    /**
     * Set in onAttach and cleared in onDetach; the network callbacks null-check it because a reply
     * can arrive after the fragment has detached.
     */
    private MyServiceRequestActivity activity;

    /**
     * The same host object as activity, held through the listener interface;
     * getInteractionListener returns null once onDetach has run.
     */
    private MyServiceRequest3Fragment.OnFragment3InteractionListener interactionListener;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView, which also nulls
     * the bound view fields.
     */
    private Unbinder unbinder;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.rs_torefund)
    TextView rs_torefund;
    @BindView(R.id.rs_torefund_line)
    LinearLayout rs_torefund_line;
    /**
     * Bundle keys written by newInstance and read back in onCreate, so the values survive fragment
     * recreation.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String firstParam;
    private String secondParam;
    /**
     * Because recreation goes through this constructor, values must arrive through the arguments
     * Bundle set by newInstance.
     */
    public MyServiceRequest5Fragment() {
        // Required empty public constructor
    }

    /**
     * Static accessor used by the anonymous callbacks; callers check for null before calling
     * onClickSubmitSuccess.
     */
    public static MyServiceRequest3Fragment.OnFragment3InteractionListener getInteractionListener(MyServiceRequest5Fragment fragment) {
        return fragment.interactionListener;
    }

    public static MyServiceRequest5Fragment newInstance(String param1, String param2) {
        MyServiceRequest5Fragment fragment = new MyServiceRequest5Fragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host without this interface fails at attach time with a RuntimeException.
        if (context instanceof MyServiceRequest3Fragment.OnFragment3InteractionListener) {
            activity = (MyServiceRequestActivity) context;
            interactionListener = (MyServiceRequest3Fragment.OnFragment3InteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment is built with the plain constructor, and both
        // fields then stay null.
        if (getArguments() != null) {
            firstParam = getArguments().getString(ARG_PARAM1);
            secondParam = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_my_service_request5, container, false);
        // Binding must precede the view-field uses below, which would otherwise be null.
        unbinder = ButterKnife.bind(this, rootView);
        // The refund row stays visible only when HIDE_REFUND is not "1", the build is not campus
        // and the wallet check returns true; any one failing hides it.
        if("1".equals(AppConfig.HIDE_REFUND)||AppConfig.APP_IS_CAMPUS||!Utils.isPrirozoWallet()){
            rs_torefund_line.setVisibility(View.GONE);
        }
        rs_torefund.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent refund = new Intent(getActivity(), RefundActivity.class);
                    refund.putExtra("service",true);
                startActivity(refund);
            }
        });
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the EditText's length rather than s; typing "abc" shows "(3/1000)". This
                // code only displays the 1000 and does not enforce it.
                tvNumber.setText("(" +etContent.getText().length() + "/1000)");

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        if(AppDict.isProntopayChile()||AppDict.isProntopayPeru()  ||AppDict.isProntopayColombia()  || AppDict.isActivPay()){
            etContent.setHint("");
        }
        return rootView;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound views are null until the next onCreateView.
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Turns the spinner off in case a request was still in flight when the fragment left.
        if (activity != null) {
            activity.progressBarOff();
        }
        interactionListener = null;
        activity = null;

    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }



    @OnClick(R.id.submit)
    public void onViewClicked() {
        onSubmitPressed();
    }

    public interface OnFragment5InteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Checks network first, then non-empty text, and only then sends; each failed check shows a
     * dialog instead.
     */
    public void onSubmitPressed() {
        if (activity.isNetworkAvailable()) {
            // Sent as the description argument of sendProblem.
            String description = "none";
            // Tested before trimming, so whitespace-only text passes and is sent as an empty
            // content string.
            if (!TextUtils.isEmpty(etContent.getText().toString())) {
                if (activity != null) {
                    activity.progressBarOn();
                }
                String content = etContent.getText().toString().trim() ;
                // Entry appended to the stored request list if sending fails
                final String savedRequest = content + ":::::::::::::::none/=0=/";
                WbApiModule.sendProblem(new Callback<SendProblemResponse>() {
                    @Override
                    public void onResponse(Call<SendProblemResponse> call, Response<SendProblemResponse> response) {
                        if (activity != null) {
                            activity.progressBarOff();
                        }
                        //Getting the code from response
                        final int code = response.code();
                        final String errorMsg;
                        errorMsg = Utils.getErrorFromResponse(response);
                        // Only 200 counts as success; for example, a 201 takes the else branch and
                        // shows a dialog only if errorMsg is non-empty.
                        if (code == 200) {
                            if (getInteractionListener(MyServiceRequest5Fragment.this) != null) {
                                getInteractionListener(MyServiceRequest5Fragment.this).onClickSubmitSuccess();
                            }
                        } else {
                            if (!TextUtils.isEmpty(errorMsg)) {
                                CommonDialog.openSingleDialog(activity, "", errorMsg);
                            }
                        }

                    }

                    @Override
                    public void onFailure(Call<SendProblemResponse> call, Throwable t) {
                        if (activity != null) {
                            activity.progressBarOff();
                        }
                        // Read-modify-write: the new entry is concatenated onto whatever string is
                        // already stored.
                        ConfigManager.saveMyRequestService(ConfigManager.getMyRequestService() + savedRequest);
                        StringBuilder stringBuilder = new StringBuilder();
                        stringBuilder.append("onFailure: ")
                                .append(ConfigManager.getMyRequestService());
                        // A transport failure also moves the host on as if submitted, with the
                        // text kept locally.
                        if (getInteractionListener(MyServiceRequest5Fragment.this) != null) {
                            getInteractionListener(MyServiceRequest5Fragment.this).onClickSubmitSuccess();
                        }
                    }
                }, description, content, "", "", "", "");

            } else {
                CommonDialog.openSingleDialog(activity, "", getString(R.string.enter_description));
            }
        } else {
            CommonDialog.openSingleDialog(activity, getString(R.string.submit_failed), getString(R.string.check_internet));
        }
    }
}
