package com.evvolin.torvitro.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.evvolin.torvitro.R;
import com.evvolin.torvitro.utils.Encrypt;
import com.evvolin.torvitro.utils.QRCodeUtil;

/**
 * Refill with cash: shows the account's refill data (param1, the JSON that RefillSelectActivity
 * builds) as a QR code, encoded as QrCodeActivity encodes its own, for the cash machine to read.
 * Use the {@link RefillWithCashFragment#newInstance} factory method to create an instance of this fragment.
 */
public class RefillWithCashFragment extends Fragment {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    public String mParam1;
    public String mParam2;

    public RefillWithCashFragment() {
        // Required empty public constructor
    }

    public static RefillWithCashFragment newInstance(String param1, String param2) {
        RefillWithCashFragment fragment = new RefillWithCashFragment();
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
        View view = inflater.inflate(R.layout.fragment_refill_with_cash, container, false);
        ImageView qrCode = view.findViewById(R.id.iv_refill_cash_qr);
        try {
            qrCode.setImageBitmap(QRCodeUtil.createQRCode(Encrypt.encode(mParam1)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }
}
