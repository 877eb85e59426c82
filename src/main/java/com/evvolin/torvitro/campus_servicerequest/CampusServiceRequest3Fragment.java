/*
 * Final step of the campus service request flow: it shows the request number in a sentence and
 * hands the done button tap to a listener. The number comes from newInstance's first argument in
 * onCreate, or later from setArgParam1. The text is rebuilt each time the fragment is shown, so a
 * number set later still appears. The host must set the listener with setokClickListenet before
 * the button is tapped.
 */
package com.evvolin.torvitro.campus_servicerequest;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evvolin.torvitro.R;

public class CampusServiceRequest3Fragment extends Fragment {
    @BindView(R.id.sr_f3_tv1)
    public TextView sr_f3_tv1;
    @BindView(R.id.campus_fr3_next)
    public TextView campus_fr3_next;

    public String requestNumber;// 服务请求单号
    public CampusFragment3InteractionListener listener;
    public String extraParam;

    public CampusServiceRequest3Fragment() {
        // Required empty public constructor
    }


    /**
     * The first argument becomes requestNumber in onCreate, and the second is stored as
     * extraParam.
     */
    public static CampusServiceRequest3Fragment newInstance(String param1, String param2) {
        CampusServiceRequest3Fragment fragment = new CampusServiceRequest3Fragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            requestNumber = getArguments().getString("param1");
            extraParam = getArguments().getString("param2");
        }
    }

    @OnClick({R.id.campus_fr3_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.campus_fr3_next:
                // There is no null check here, so the listener must already be set.
                listener.onClickfragmentback();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.campus_fragment_service_request3, container, false);
        ButterKnife.bind(this, view);
        // A null requestNumber prints as the word "null" through string concatenation.
        sr_f3_tv1.setText("Your request number is " + requestNumber + ".");
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Rebuilding the text here picks up a number passed through setArgParam1 while the
            // fragment was hidden.
            sr_f3_tv1.setText("Your request number is " + requestNumber + ".");
        }
    }

    public interface CampusFragment3InteractionListener {
        void onClickfragmentback();
    }

    public void setokClickListenet(CampusFragment3InteractionListener listener) {
        this.listener = listener;
    }

    /**
     * Only changes the field; the text updates the next time onHiddenChanged shows the fragment.
     */
    public void setArgParam1(String ticketNumber) {
        this.requestNumber = ticketNumber;
    }
}
