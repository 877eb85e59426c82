package com.evvolin.torvitro.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.evvolin.torvitro.R;

/**
 * The choice of how to refill: by credit card or with cash. Each choice goes to the listener that
 * setItemOnClickInterface names (RefillSelectActivity).
 * Use the {@link RefillSellectFragment#newInstance} factory method to create an instance of this fragment.
 */
public class RefillSellectFragment extends Fragment {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    public String mParam1;
    public String mParam2;

    public CampusFragment1InteractionListener mListener;

    public RefillSellectFragment() {
        // Required empty public constructor
    }

    public static RefillSellectFragment newInstance(String param1, String param2) {
        RefillSellectFragment fragment = new RefillSellectFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public void setItemOnClickInterface(CampusFragment1InteractionListener listener) {
        mListener = listener;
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
        View view = inflater.inflate(R.layout.fragment_refill_select, container, false);
        view.findViewById(R.id.tv_refill_credit).setOnClickListener(v -> mListener.onClickCredit());
        view.findViewById(R.id.tv_refill_cash).setOnClickListener(v -> mListener.onClickCash());
        return view;
    }

    public interface CampusFragment1InteractionListener {
        void onClickCredit();

        void onClickCash();
    }
}
