/*
 * Collects a service problem report: the user types a description and can attach the machine's
 * label, either read from a scanned QR code or typed into a dialog, and the report is sent by one
 * of two API calls. The arguments read in onCreate supply the machine type, problem type, starting
 * text and machine type index, and onCreateView fills the text field and mirrors every edit into
 * the host activity. labelId is cleared before each scan or manual entry and then set from its
 * result. At submit, an empty labelId selects sendProblem and a set one selects sendProblemNew. A
 * successful submit is reported to the host through the listener attached in onAttach.
 */
package com.evvolin.torvitro.fragment;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.evvolin.torvitro.AnyOrientationCaptureActivity;
import com.evvolin.torvitro.MyApplication;
import com.evvolin.torvitro.R;
import com.evvolin.torvitro.ServiceOnlyActivity;
import com.evvolin.torvitro.models.SendProblemResponse;
import com.evvolin.torvitro.modules.WbApiModule;
import com.evvolin.torvitro.utils.CommonDialog;
import com.evvolin.torvitro.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ServiceOnly2Fragment extends Fragment {
    // the fragment initialization argument keys
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";
    private static final String ARG_PARAM4 = "param4";

    /**
     * This field and activity point at the same host once onAttach runs, and both are null before
     * attach and after onDetach. The response callbacks check them before use.
     */
    public OnFragment2InteractionListener interactionListener;
    public ServiceOnlyActivity activity;

    public int retryCount = 0;

    @BindView(R.id.tv_intro)
    public TextView tvIntro;

    /**
     * Set from the arguments in onCreate, with Spanish and French washer and dryer names mapped to
     * English. On each submit it is replaced by the machine_type_en entry at machineTypeIndex,
     * which must be within that array's bounds.
     */
    public String machineType;
    public String problemType;
    public String[] machineTypes;
    public int machineTypeIndex = 0;
    public String initialContent;
    /**
     * An empty value means no label is attached. Submit relies on this to choose between the two
     * API calls.
     */
    public String labelId = ""; // QR code ==> LabelID
    @BindView(R.id.et_content)
    public EditText etContent;
    @BindView(R.id.tv_number)
    public TextView tvNumber;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @param param3 Parameter 3.
     * @param index Parameter index.
     */
    public static ServiceOnly2Fragment newInstance(String param1, String param2, String param3, int index) {
        // The values travel in the argument bundle rather than through the constructor, so they
        // are restored when the system recreates the fragment with its empty constructor.
        ServiceOnly2Fragment fragment = new ServiceOnly2Fragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        args.putString(ARG_PARAM3, param3);
        args.putInt(ARG_PARAM4, index);
        fragment.setArguments(args);
        return fragment;
    }

    public ServiceOnly2Fragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            machineType = getArguments().getString(ARG_PARAM1);
            // Example: "Laveuse" becomes "Washer" and "Secadora" becomes "Dryer". Any other value,
            // English names included, is kept unchanged.
            if ("Lavadora".equals(machineType) ||
                "Laveuse".equals(machineType)) {
                machineType = "Washer";
            }
            else if ("Secadora".equals(machineType) ||
                    "S\u00e9cheuse".equals(machineType)) {
                machineType = "Dryer";
            }
            problemType = getArguments().getString(ARG_PARAM2);
            initialContent = getArguments().getString(ARG_PARAM3);
            machineTypeIndex = getArguments().getInt(ARG_PARAM4);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_service_only2, container, false);
        ButterKnife.bind(this, view);

        // The counter is filled once here from the starting text (a 12-character text shows
        // "(12/1000)") and is then kept current by the watcher below.
        etContent.setText(initialContent);
        tvNumber.setText("(" + etContent.getText().length() + "/1000)");
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tvNumber.setText("(" + etContent.getText().length() + "/1000)");
                // Each change is copied into the host's content field, so the text is held there
                // as well as in this view. The cast requires the host to be a ServiceOnlyActivity.
                ServiceOnlyActivity activity = (ServiceOnlyActivity)getActivity();
                activity.content = etContent.getText().toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        return view;
    }

    public void onInputPressed() {
        // Clearing the label first means one from an earlier attempt is not kept if the user
        // cancels the dialog or leaves it empty.
        labelId = "";
        showManualInputDialog();
    }

    public void onScanQRPressed() {
        labelId = "";
        startQrScan();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick({R.id.start_btn, R.id.manual_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.start_btn:
                Utils.preventCritClick(view, 500);
                onScanQRPressed();
                break;
            case R.id.manual_btn:
                Utils.preventCritClick(view, 500);
                onInputPressed();
                break;
        }
    }

    // Manual input dialog
    public final void showManualInputDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(getString(R.string.washbaord_input_label_title));
        builder.setMessage(getString(R.string.washbaord_input_label_msg));

        // Use an EditText view to get user input.
        final View inputView = getLayoutInflater().inflate(R.layout.item_input_src, null);
        builder.setView(inputView);

        // Buttons
        builder.setNegativeButton(getString(R.string.dialog_cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                // Cancel leaves labelId as onInputPressed cleared it, so no label is attached.
                dialog.cancel();
                // Toggle the keyboard off
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });

        builder.setPositiveButton(getString(R.string.dialog_ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                // Retrieve the message from the input field
                EditText et = (EditText) inputView.findViewById(R.id.item_input_src);
                // Surrounding spaces are trimmed, so input made only of spaces counts as empty.
                labelId = et.getText().toString().trim();
                // An empty entry shows an error whose button reopens this input dialog so the user
                // can try again. labelId stays empty meanwhile.
                if ("".equals(labelId)) {
                    CommonDialog.openSingleDialog(activity, getString(R.string.machine_number_invalid), getString(R.string.enter_found_number),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    showManualInputDialogFor(ServiceOnly2Fragment.this);
                                }
                            });
                } else {
                    // The intro text is rebuilt from the service_only_intro format with the label
                    // substituted, so it shows which label will be sent.
                    tvIntro.setText(String.format(getString(R.string.service_only_intro), labelId));
                }
                // Toggle the keyboard off
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });

        // The dialog cannot be cancelled, so back presses and outside taps do not close it. Only
        // the two buttons end it, and each of them hides the keyboard.
        builder.setCancelable(false);

        // Show dialog and automatically show keyboard
        AlertDialog dialog = builder.create();
        // Asks for the keyboard to appear as soon as the dialog shows, so the label can be typed
        // at once.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        dialog.show();
        // getButton returns the buttons only after show() has created them, which is why the
        // colors are applied after that call.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(activity, R.color.color_button_back));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(activity, R.color.color_button_back));
    }

    // Start QR Scan
    public final void startQrScan() {
        // Without camera permission no scan starts here. The request uses code 8888, and
        // onRequestPermissionsResult calls this method again once that request is granted.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(),
                    new String[]{Manifest.permission.CAMERA}, 8888);
        } else {
            // The integrator is tied to the host activity and uses AnyOrientationCaptureActivity,
            // with orientation unlocked and the beep turned off.
            IntentIntegrator integrator = new IntentIntegrator(activity);
            integrator.setCaptureActivity(AnyOrientationCaptureActivity.class);
            integrator.setPrompt(getString(R.string.qr_code_viewfinder));
            integrator.setOrientationLocked(false);
            integrator.setBeepEnabled(false);
            integrator.initiateScan();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        IntentResult result;
        if (requestCode == 49374) {  // IntentIntegrator from QR scan
            result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
            // Null contents mean the scan produced nothing. In that case labelId keeps the empty
            // value set before scanning.
            if (result.getContents() != null) {
                // The machine's label stands between < and >, as the other service-request screens read it
                Matcher code = Pattern.compile("<(.{3})>").matcher(result.getContents());
                // Only the first three characters between angle brackets are kept: scanned text
                // "xx<A1B>yy" gives "A1B". Text with no such group leaves labelId empty, so the
                // report is later sent without a label.
                labelId = code.find() ? code.group(1) : "";
                tvIntro.setText(String.format(getString(R.string.service_only_intro), labelId));
            }
        }
    }

    @OnClick(R.id.submit)
    public void onViewClicked() {
        // The network check comes first, so nothing is validated or sent while offline. Only the
        // failure dialog is shown then.
        if (activity.isNetworkAvailable()) {
            // The machine type is read from the English array by the stored index every time. This
            // overrides the name read in onCreate, so the server receives the English entry.
            machineTypes = getActivity().getResources().getStringArray(R.array.machine_type_en);
            machineType = machineTypes[machineTypeIndex];
            // Without a label the description is required: an empty field shows the submit_issue
            // message and no call is made.
            if ("".equals(labelId)) {
                // Emptiness is tested on the raw text here, while the value sent is trimmed.
                if (!TextUtils.isEmpty(etContent.getText().toString()) ) {
                    if (activity != null) {
                        // The progress bar turned on here is turned off in both onResponse and
                        // onFailure, so either outcome clears it.
                        activity.progressBarOn();
                    }
                    // This endpoint gets the literal "none", the trimmed description and four
                    // empty strings in its remaining parameters.
                    WbApiModule.sendProblem(new Callback<SendProblemResponse>() {
                                                @Override
                                                public void onResponse(Call<SendProblemResponse> call, Response<SendProblemResponse> response) {
                                                    if (activity != null) {
                                                        activity.progressBarOff();
                                                    }

                                                    // Only status 200 counts as success and advances the
                                                    // host through onClickSubmit. Any other status shows
                                                    // the message extracted from the response, or
                                                    // nothing when that message is empty.
                                                    int code = response.code();
                                                    String errorMessage = Utils.getErrorFromResponse(response);
                                                    if(code == 200) { // Submitted successfully
                                                        if (interactionListener != null) {
                                                            interactionListener.onClickSubmit();
                                                        }
                                                    } else {
                                                        if (!TextUtils.isEmpty(errorMessage)) {
                                                            CommonDialog.openSingleDialog(activity, "", errorMessage);
                                                        }
                                                    }
                                                }

                                                @Override
                                                public void onFailure(Call<SendProblemResponse> call, Throwable t) {
                                                    if (activity != null) {
                                                        activity.progressBarOff();
                                                    }
                                                    // The strings come from the application instance
                                                    // rather than the fragment, so the lookup does not
                                                    // need the fragment to be attached when the callback
                                                    // runs.
                                                    CommonDialog.openSingleDialog(activity, MyApplication.getInstance().getString(R.string.submit_failed), MyApplication.getInstance().getString(R.string.check_internet));
                                                }
                                            },
                            "none",
                            etContent.getText().toString().trim(),
                            "",
                            "",
                            "",
                            "");
                } else {
                    CommonDialog.openSingleDialog(activity, "", getString(R.string.submit_issue));
                }

            } else { // have labelID to attach
                // With a label, an empty description is refused only when the problem type equals
                // the spinner's "other" entry. For any other problem type the report may be sent
                // with no text.
                if (TextUtils.isEmpty(etContent.getText().toString().trim()) && getString(R.string.spinner_other).equals(problemType)) {
                    CommonDialog.openSingleDialog(activity, "", getString(R.string.submit_issue));
                } else {
                    if (activity != null) {
                        activity.progressBarOn();
                    }
                    // This endpoint receives the English machine type, the problem type from the
                    // arguments, the trimmed description and the label.
                    WbApiModule.sendProblemNew(new Callback<SendProblemResponse>() {
                                                @Override
                                                public void onResponse(Call<SendProblemResponse> call, Response<SendProblemResponse> response) {
                                                    if (activity != null) {
                                                        activity.progressBarOff();
                                                        }

                                                    int code = response.code();
                                                    String errorMessage = Utils.getErrorFromResponse(response);
                                                    if(code == 200) { // Submitted successfully
                                                        if (interactionListener != null) {
                                                            interactionListener.onClickSubmit();
                                                        }
                                                    } else {
                                                        if (!TextUtils.isEmpty(errorMessage)) {
                                                            CommonDialog.openSingleDialog(activity, "", errorMessage);
                                                        }
                                                    }
                                                }

                                                @Override
                                                public void onFailure(Call<SendProblemResponse> call, Throwable t) {
                                                    if (activity != null) {
                                                        activity.progressBarOff();
                                                    }
                                                    CommonDialog.openSingleDialog(activity, MyApplication.getInstance().getString(R.string.submit_failed), MyApplication.getInstance().getString(R.string.check_internet));
                                                }
                                            },
                            machineType,
                            problemType,
                            etContent.getText().toString().trim(),
                            labelId);

                }
            }

        } else {
            CommonDialog.openSingleDialog(activity, getString(R.string.submit_failed), getString(R.string.check_internet));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context is checked only for the listener interface but is also cast to
        // ServiceOnlyActivity, so the host must be both. A host without the interface stops here
        // with a RuntimeException.
        if (context instanceof OnFragment2InteractionListener) {
            activity = (ServiceOnlyActivity) context;
            interactionListener = (OnFragment2InteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // After this, the null checks in the response callbacks skip the progress bar and listener
        // calls.
        interactionListener = null;
        activity = null;
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to be notified when a problem report has been submitted.
     */
    public interface OnFragment2InteractionListener {
        /**
         * Called after a report is accepted with status 200, by either submit path.
         */
        void onClickSubmit();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // 8888 matches the code used by startQrScan. The scan restarts only when the first result
        // is a grant; a denial or an empty result does nothing.
        if (requestCode == 8888) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startQrScan();
            }
        }

    }

    /**
     * These static helpers act on a given fragment's dialog, listener and label. setLabelId
     * returns the value it stored.
     */
    public static void showManualInputDialogFor(ServiceOnly2Fragment fragment) {
        fragment.showManualInputDialog();
    }

    public static OnFragment2InteractionListener getInteractionListener(ServiceOnly2Fragment fragment) {
        return fragment.interactionListener;
    }

    public static String getLabelId(ServiceOnly2Fragment fragment) {
        return fragment.labelId;
    }

    public static String setLabelId(ServiceOnly2Fragment fragment, String labelId) {
        fragment.labelId = labelId;
        return labelId;
    }
}
