/*
 * Takes the row picked in a country popup and copies that country's short code, dialing code and
 * name into the owning account screen through its static setters. It then shows the short code and
 * "+code" in the country selector and empties the phone number field.
 */
package com.evvolin.torvitro.activity;

import com.evvolin.torvitro.utils.CommmonPopWindow;

public class CountrySelectListener implements CommmonPopWindow.UserClickListener {
    private final MyAccountActivityV8 owner;

    public CountrySelectListener(MyAccountActivityV8 owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void getUserPosition(int position) {
        MyAccountActivityV8.setSelectedPosition(owner, position);
        MyAccountActivityV8.setShortCode(owner, owner.countryList.get(position).getShort_code());
        // Integer.parseInt turns a code such as "86" into 86 and throws NumberFormatException if
        // the entry's code is not a plain integer.
        MyAccountActivityV8.setCountryCode(owner, Integer.parseInt(owner.countryList.get(position).getCode()));
        MyAccountActivityV8.setCountryName(owner, owner.countryList.get(position).getName());
        MyAccountActivityV8.getBinding(owner).includeSelectCountry.tvLoginPhoneArea.setText(owner.countryList.get(position).getShort_code());
        MyAccountActivityV8.getBinding(owner).includeSelectCountry.tvLoginPhoneCode.setText("+" + owner.countryList.get(position).getCode());
        // Empties any number typed under the previous country's code.
        MyAccountActivityV8.getBinding(owner).includeSelectCountry.tvEdtSigninPhone.setText("");
    }

    @Override
    public void onDismissL() {

    }
}
