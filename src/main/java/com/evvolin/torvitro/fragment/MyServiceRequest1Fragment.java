/*
 * The first step of a service request: the user reports a problem with a machine (the machine
 * picture) or another problem (the "other" text); the host is told which, and moves on to the
 * matching step.
 */
package com.evvolin.torvitro.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.evvolin.torvitro.R;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class MyServiceRequest1Fragment extends Fragment {
    /**
     * Bundle keys that newInstance uses to store the two strings and onCreate uses to read them
     * back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Stay null if the fragment was built without arguments or a key was not set.
     */
    public String mParam1;
    public String mParam2;

    /**
     * Filled by ButterKnife.bind in onCreateView, and null until the view is created.
     */
    @BindView(R.id.machine_info)
    public ImageView machineInfo;
    @BindView(R.id.other)
    public TextView other;

    /**
     * The host activity, set in onAttach and cleared in onDetach.
     */
    public OnFragment1InteractionListener mListener;

    public MyServiceRequest1Fragment() {
    }

    /**
     * Passes the strings through the arguments bundle rather than the constructor, since the
     * framework re-creates fragments with the empty constructor and restores their arguments.
     */
    public static MyServiceRequest1Fragment newInstance(String param1, String param2) {
        MyServiceRequest1Fragment fragment = new MyServiceRequest1Fragment();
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
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_service_request1, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement OnFragment1InteractionListener; any other host fails at attach
        // time with a RuntimeException.
        if (context instanceof OnFragment1InteractionListener) {
            mListener = (OnFragment1InteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the reference stops the fragment holding the activity after detach; clicks that
        // arrive afterwards are ignored by the check in onViewClicked.
        mListener = null;
    }

    @OnClick({R.id.machine_info, R.id.other})
    public void onViewClicked(View view) {
        if (mListener == null) {
            return;
        }
        // Only machine_info and other are bound to this handler, so any id other than machine_info
        // means the other text was tapped.
        if (view.getId() == R.id.machine_info) {
            mListener.onClickMachine();
        } else {
            mListener.onClickOther();
        }
    }

    public interface OnFragment1InteractionListener {
        void onClickMachine();

        void onClickOther();
    }
}
