/*
 * Refill entry screen. It packs the account and balance values from AppConfig into a JSON object
 * and passes it to a cash refill fragment, which it adds to the frame container on a fresh start.
 * A selection fragment is also created with this activity as its click listener. Choosing credit
 * opens AddFundsActivity and closes this screen, while the cash callback does nothing.
 */
package com.evvolin.torvitro.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.Gson;
import com.evvolin.torvitro.R;
import com.evvolin.torvitro.config.AppConfig;
import com.evvolin.torvitro.databinding.ActivityRefillSelectBinding;
import com.evvolin.torvitro.fragment.RefillSellectFragment;
import com.evvolin.torvitro.fragment.RefillWithCashFragment;
import com.evvolin.torvitro.utils.Utils;
import com.evvolin.torvitro.utils.VendorDisplayUtil;

import java.util.HashMap;
import java.util.Map;

/** 充值首页
 * Description rerfill use cash or use credit card
 **/
public class RefillSelectActivity extends BaseActivityV8 implements RefillSellectFragment.CampusFragment1InteractionListener  {

    public RefillSellectFragment selectFragment;
    public RefillWithCashFragment cashFragment;  //现金充值
    public FragmentManager fragmentManager;
    public FragmentTransaction fragmentTransaction;

    public String refillJson;

    public ActivityRefillSelectBinding binding;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRefillSelectBinding.inflate(getLayoutInflater());
        initFrame(binding.getRoot());
        //基础数据
        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        selectFragment = RefillSellectFragment.newInstance("", "");
        selectFragment.setItemOnClickInterface(this);
        getIntent();

        // Both balances go through Utils.formatMoney first, so the fragment receives them as
        // formatted strings.
        String creditBalance = Utils.formatMoney(AppConfig.CREDIT_BALANCE);
        String bonusBalance = Utils.formatMoney(AppConfig.BONUS_BALANCE);

        //创建Map对象
        Map<String, String> reffillData = new HashMap<String, String>();
        reffillData.put("user_account", AppConfig.ACCOUNT_NO);
        reffillData.put("email", AppConfig.USER_NAME);
        reffillData.put("uln", AppConfig.USER_LOCATION_ULN);
        reffillData.put("location_name", AppConfig.USER_LOCATION_NAME);
        reffillData.put("credit_balance", creditBalance);
        reffillData.put("bonus_balance", bonusBalance);
        // The flag is sent as the string "1" or "0", giving JSON such as
        // {"decimal_point_display":"1",...}.
        reffillData.put("decimal_point_display", VendorDisplayUtil.INSTANCE.retrieveDecimalPointDisplay() ? "1":"0");
        //将Map转成json
        Gson gson = new Gson();
        refillJson = gson.toJson(reffillData);

        // The JSON is the fragment's first argument; the second is empty.
        cashFragment = RefillWithCashFragment.newInstance(refillJson, "");//增加两个参数
        titleView.setLeftType(2);
        titleView.setLeftIconClick(homeClickListener);

        fragmentManager = getSupportFragmentManager();
        // On recreation the fragment manager restores the fragment added earlier, so adding it
        // again would stack a duplicate. In that case the cashFragment built above is not the one
        // on screen.
        if (savedInstanceState == null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.frame_refill_select, cashFragment);
            transaction.commit();
        }
    }


    /**
     * 选择信用卡充值，跳转到AddFundsActivity.java
     */
    @Override
    public void onClickCredit() {
        Intent intent = new Intent();
        intent.setClass(RefillSelectActivity.this, AddFundsActivity.class);
        startActivity(intent);
        // Finishing here removes this screen, so going back from AddFundsActivity does not return
        // to it.
        this.finish();
    }

    /**
     * 选择现金充值按钮
     */
    @Override
    public void onClickCash() {
    }


}
