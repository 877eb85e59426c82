/*
 * First step of a campus service request screen, made of a scan icon, a next button, a text field
 * and a help icon. onCreateView inflates the layout, and ButterKnife fills the @BindView fields
 * and sends the three clicks to onViewClicked. The host must call setItemOnClickInterface before
 * the user taps scan or next, because those taps call the listener without a null check. The host
 * can call setIfempty(true) so the next hide or show clears the text field.
 */
package com.evvolin.torvitro.campus_servicerequest;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evvolin.torvitro.R;
import com.evvolin.torvitro.utils.CenterDialog;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link CampusServiceRequest1Fragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class CampusServiceRequest1Fragment extends Fragment {
    @BindView(R.id.campus_scan_code)
    public ImageView campus_scan_code;
    @BindView(R.id.campus_fr1_next)
    public TextView campus_fr1_next;
    @BindView(R.id.campus_fr1_edt)
    public EditText campus_fr1_edt;

    @BindView(R.id.campus_fr1_q)
    public ImageView campus_fr1_q;


    /**
     * A new CenterDialog is created on every tap of the help icon, replacing the earlier
     * reference.
     */
    private CenterDialog dialog;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Both are read from the arguments bundle in onCreate, and stay null when the fragment was
     * built without newInstance.
     */
    private String param1;
    private String param2;

    /**
     * One-shot flag consumed by onHiddenChanged.
     */
    private boolean ifEmpty = false;

    public CampusServiceRequest1Fragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment CampusServiceRequest1Fragment.
     */
    public static CampusServiceRequest1Fragment newInstance(String param1, String param2) {
        // The values go into the arguments Bundle, not into fields, because the system keeps
        // arguments when it rebuilds the fragment through the empty constructor.
        CampusServiceRequest1Fragment fragment = new CampusServiceRequest1Fragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            param1 = getArguments().getString(ARG_PARAM1);
            param2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.campus_fragment_service_request1, container, false);
        // Fills the @BindView fields and attaches the click listeners. The Unbinder it returns is
        // not kept, so unbind is never called from here.
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick({R.id.campus_scan_code, R.id.campus_fr1_next, R.id.campus_fr1_q})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.campus_scan_code:
                listener.onClickscanQRCode();
                break;
            case R.id.campus_fr1_next:
                // Passes the field's text exactly as typed. No trimming happens in this method.
                listener.onClickfragmentOneNext(campus_fr1_edt.getText().toString());
                break;
            case R.id.campus_fr1_q:
                // The dialog uses the campus_dialog layout, with campus_diglog_finish as its only
                // clickable id. Its click handler below takes no action, so any closing is up to
                // CenterDialog.
                dialog = new CenterDialog(getActivity(), R.layout.campus_dialog, new int[]{R.id.campus_diglog_finish});
                dialog.setOnCenterItemClickListener(new CenterDialog.OnCenterItemClickListener() {
                    @Override
                    public void OnCenterItemClick(CenterDialog dialog, View view) {
                        switch (view.getId()) {
                            case R.id.campus_diglog_finish:

                                break;

                        }
                    }
                });
                // Back presses and taps outside the dialog won't dismiss it.
                dialog.setCancelable(false);
                dialog.show();
                break;
            default:
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs on both hide and show. It clears the text once if the flag is set, then always
        // resets the flag.
        if (ifEmpty) {
            campus_fr1_edt.setText("");
        }
        ifEmpty = false;
    }

    public interface CampusFragment1InteractionListener {
        void onClickscanQRCode();

        void onClickfragmentOneNext(String trim);
    }

    private CampusFragment1InteractionListener listener;

    public void setItemOnClickInterface(CampusFragment1InteractionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the host reference so a detached fragment doesn't keep its activity reachable.
        listener = null;
    }

    /**
     * Pass true to have the text field cleared the next time this fragment is hidden or shown.
     */
    public void setIfempty(boolean ifempty) {
        this.ifEmpty = ifempty;
    }
}
