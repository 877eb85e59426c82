/*
 * Shows a three-second countdown message and then asks the host to close the page. The timer is
 * created along with the fragment, started in onCreateView once the message view exists, and
 * cancelled in onDestroyView. When it finishes, onEndOfTimer calls onPageClose on the listener if
 * one is still attached.
 */
package com.evvolin.torvitro.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.evvolin.torvitro.R;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link MyServiceRequest4Fragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class MyServiceRequest4Fragment extends Fragment {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    public String mParam1;
    public String mParam2;

    public TextView messageView;
    /**
     * Runs 3000 ms with 1000 ms ticks. onTick receives the time remaining, and adding 1 to the
     * whole seconds shows 2999 ms as 3, 1999 as 2 and 999 as 1.
     */
    public CountDownTimer countDownTimer = new CountDownTimer(3000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // messageView must be set before the timer starts, which is why it is started only in
            // onCreateView.
            messageView.setText(getString(R.string.countDownMessage, (millisUntilFinished/1000 + 1) + ""));
        }

        @Override
        public void onFinish() {
            onEndOfTimer();
        }
    };

    public OnFragment4InteractionListener mListener;

    public MyServiceRequest4Fragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment MyServiceRequest4Fragment.
     */
    public static MyServiceRequest4Fragment newInstance(String param1, String param2) {
        MyServiceRequest4Fragment fragment = new MyServiceRequest4Fragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the listener fails at attach time instead of when the
        // countdown ends.
        if (context instanceof OnFragment4InteractionListener) {
            mListener = (OnFragment4InteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_my_service_request4, container, false);
        messageView = view.findViewById(R.id.tv_message);
        // Each new view restarts the same timer instance from three seconds.
        countDownTimer.start();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling stops further ticks, so onTick never writes to a destroyed view and
        // onPageClose is not called after the view is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    public void onEndOfTimer() {
        // Null after onDetach, so a timer that finishes after detach does nothing.
        if (mListener != null) {
            mListener.onPageClose();
        }
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface OnFragment4InteractionListener {
        void onPageClose();
    }
}
