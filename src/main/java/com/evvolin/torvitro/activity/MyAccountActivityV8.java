/*
 * Sets up the account screen from the global user fields in AppConfig and loads the country list
 * from the bundled country.json for the phone-area pop-up. A tap on the area code opens that
 * pop-up with the current selection and a new CountrySelectListener. The public static accessors
 * expose the binding and let code outside the class write the selection fields. Reset password
 * starts AccountResetPasswordActivityV8 and finishes this screen.
 */
package com.evvolin.torvitro.activity;

import android.content.Intent;
import android.os.Bundle;

import com.evvolin.torvitro.config.AppConfig;
import com.evvolin.torvitro.databinding.ActivityMyAccountv8Binding;
import com.evvolin.torvitro.models.country_info_model;
import com.evvolin.torvitro.utils.CommmonPopWindow;
import com.evvolin.torvitro.utils.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * The account screen: the signed-in e-mail, the phone number with its country (chosen in the
 * country pop-up, CountrySelectListener), and the way to reset the password
 * (AccountResetPasswordActivityV8, which returns here).
 */
public class MyAccountActivityV8 extends BaseActivityV8 {
    /**
     * Parsed in onCreate and null before it; Gson also yields null when the JSON text is empty.
     */
    public List<country_info_model> countryList;
    private ActivityMyAccountv8Binding binding;
    /**
     * Starts at 0 and is passed to the pop-up as the preselected row; in this class only
     * setSelectedPosition changes it.
     */
    private int selectedPosition;
    private String shortCode;
    private int countryCode;
    private String countryName;

    /**
     * Returns null until onCreate has inflated the binding.
     */
    public static ActivityMyAccountv8Binding getBinding(MyAccountActivityV8 activity) {
        return activity.binding;
    }

    public static void setSelectedPosition(MyAccountActivityV8 activity, int position) {
        activity.selectedPosition = position;
    }

    public static void setShortCode(MyAccountActivityV8 activity, String shortCode) {
        activity.shortCode = shortCode;
    }

    public static void setCountryCode(MyAccountActivityV8 activity, int countryCode) {
        activity.countryCode = countryCode;
    }

    public static void setCountryName(MyAccountActivityV8 activity, String countryName) {
        activity.countryName = countryName;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMyAccountv8Binding.inflate(getLayoutInflater());
        initFrame(binding.getRoot());
        titleView.setLeftType(2);
        titleView.setLeftIconClick(homeClickListener);
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // country_info_model items rather than maps.
        countryList = new Gson().fromJson(Utils.getJson("country.json"),
                new TypeToken<List<country_info_model>>() {
                }.getType());
        // The e-mail row is filled from USER_NAME, not USER_EMAIL.
        binding.tvMyAccountEmail.setText(AppConfig.USER_NAME);
        binding.includeSelectCountry.tvEdtSigninPhone.setText(AppConfig.USER_PHONE);
        // selectedPosition and countryList are read when the tap happens, so the pop-up gets the
        // latest selection.
        binding.includeSelectCountry.tvLoginPhoneArea.setOnClickListener(v -> CommmonPopWindow.showPhone(this,
                binding.includeSelectCountry.tvLoginPhoneArea, selectedPosition, countryList, new CountrySelectListener(this)));
        binding.tvMyAccountResetPassword.setOnClickListener(v -> {
            startActivity(new Intent(this, AccountResetPasswordActivityV8.class));
            // finish() takes this screen off the back stack, so coming back means a fresh instance
            // that reads AppConfig again.
            finish();
        });
    }
}
