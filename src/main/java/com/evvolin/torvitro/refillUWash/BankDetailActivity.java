/*
 * Builds a payment-instruction screen from the values in the launching Intent: a pay method, a
 * bank type, a total amount and a virtual account number. onCreate does all the setup in one pass.
 * It lays out the frame, formats the amount with dot separators and wires a copy button that puts
 * the account number on the clipboard. It then fills a list of step strings chosen by bank and pay
 * method and hands that list to BankDetailAdapter for the ListView. Back presses close the
 * navigation drawer first if it is open, and only otherwise leave the screen.
 */
package com.evvolin.torvitro.refillUWash;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.evvolin.torvitro.BaseActivity;
import com.evvolin.torvitro.R;
import com.evvolin.torvitro.refillUWash.adapter.BankDetailAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity built on BaseActivity, whose initFrame and mTitle supply the shared frame and title.
 * The public fields hold the views and the chosen bank and method for the activity's lifetime.
 */
public class BankDetailActivity extends BaseActivity {
    public TextView subTitle;
    public ImageView itemIcon;
    /**
     * Selects the bank: only 20 to 24 are handled below. Any other value leaves the icon, subtitle
     * and step list untouched, so the ListView shows no rows.
     */
    public int bankType;
    /**
     * Selects the instruction set within a bank: 0 Mobile, 1 Internet, 2 ATM. Other values still
     * set the bank icon but add no steps and leave the subtitle as the layout has it.
     */
    public int payMethod;
    public TextView virtualAccountNumber ;
    public Button copyButton ;
    public ListView numberListView;
    public TextView totalPayment;
    /**
     * Set to a short bank label in each handled bank case; keeps its initial value when bankType
     * matches no case.
     */
    public String bankName ="";
    /**
     * Created once at the end of onCreate, after the step list is complete.
     */
    public BankDetailAdapter adapter;
    /**
     * Becomes true in one case only, bank 23 with pay method 0, and then picks the three-argument
     * adapter constructor.
     */
    public boolean showExtraRow = false;


    /**
     * Two-stage back handling: the first press closes an open start drawer and keeps the screen; a
     * press with the drawer closed ends the activity.
     */
    @Override
    public void onBackPressed() {
        // Relies on the layout installed by initFrame containing R.id.drawer_layout; without it
        // this lookup gives null and the next call fails.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            // finish ends the activity; the super call then runs the platform's default back
            // handling as well.
            finish();
            super.onBackPressed();
        }
    }
    /**
     * Silences the lint warning for the concatenated subtitle text, which appends ":" to a string
     * resource.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceStance) {
        // initFrame must run before any findViewById below, otherwise the views would not yet
        // exist and every lookup would return null.
        super.onCreate(savedInstanceStance);
        initFrame(R.layout.activity_refillv1_band_detail);
        mTitle.setText(getString(R.string.refill_activity_1));
        subTitle = findViewById(R.id.tv_sub_title);
        itemIcon = findViewById(R.id.iv_item_icon);

        // Missing extras default to 0. A missing pay method therefore means the Mobile steps,
        // while a missing bank type matches no bank case.
        payMethod = getIntent().getIntExtra("paymethod", 0);
        bankType = getIntent().getIntExtra("banktype", 0);
        totalPayment = findViewById(R.id.tv_total_payment);
        // The caller must supply "total_payment". getStringExtra returns null when it is absent,
        // and trim would then throw a NullPointerException.
        String temp = getIntent().getStringExtra("total_payment").trim();
        StringBuilder totalPaymentBuilder = new StringBuilder(temp);
        // Adds a dot three digits from the right. Example "25000" has length 5, so a dot goes at
        // index 2, giving "25.000". Its length 6 is not over 7, so no second dot is added.
        if (totalPaymentBuilder.length() > 3) {
            // 插入千字符
            totalPaymentBuilder.insert(totalPaymentBuilder.length() - 3, ".");
        }
        // Uses the length after the first insertion, so offset 7 skips "ddd.ddd". Example
        // "1500000" becomes "1500.000" (length 8), then a dot goes at index 1, giving "1.500.000".
        // At most two dots are ever added: "1234567890" ends as "1234.567.890".
        if (totalPaymentBuilder.length() > 7) {
            // 插入千字符
            totalPaymentBuilder.insert(totalPaymentBuilder.length() - 7, ".");
        }

        // The formatted amount is substituted into the refill_bank_detail_total format string
        // rather than shown bare.
        totalPayment.setText(getString(R.string.refill_bank_detail_total, totalPaymentBuilder.toString()));
        // Collects the instruction steps in display order; the adapter receives it unchanged, so
        // order here is row order.
        List<String> list = new ArrayList<String>();

        virtualAccountNumber = findViewById(R.id.tv_virtual_account_num);
        // Shows the account number exactly as passed in the Intent; the copy button reads it back
        // from this TextView.
        virtualAccountNumber.setText(getIntent().getStringExtra("virtual_Account_number"));

        copyButton = findViewById(R.id.ll_copy_btn);
        // The listener is registered before the bank switch runs, but it only reads the
        // account-number TextView, so the switch does not affect what gets copied.
        copyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getSystemService can return null, which is why the clipboard is checked before
                // use.
                ClipboardManager clipboard = (ClipboardManager) BankDetailActivity.this.getSystemService(Context.CLIPBOARD_SERVICE);
                // Reads the TextView at click time and trims it, so surrounding whitespace from
                // the Intent value is not copied.
                ClipData clip = ClipData.newPlainText("Label", virtualAccountNumber.getText().toString().trim());
                if (clipboard != null && clip != null) {
                    // Any exception from setting the clip is printed and swallowed; the click then
                    // leaves the clipboard as it was and shows no message.
                    try {
                        clipboard.setPrimaryClip(clip);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        // Two-level selection: the outer case sets the bank label and icon, and the inner switch
        // sets the subtitle and appends that bank's steps for the method. Step counts differ per
        // bank and method, for example 8, 7 and 7 for bank 20.
        switch (bankType){
            case 20: {
                bankName = "BCA";
                itemIcon.setImageResource(R.mipmap.refill_bank_bca);
                // No default branch in any inner switch: an unhandled payMethod keeps the bank
                // icon but yields an empty list.
                switch (payMethod) {
                    case 0://Mobile
                        // Subtitle is the method name plus ":" built from a resource, which is
                        // what the SetTextI18n suppression covers.
                        subTitle.setText(getString(R.string.refill_v1_flow_paymethod_mobile) + ":");
                        list.add(getString(R.string.refill_v1_flow_20_bca_0_1));
                        list.add(getString(R.string.refill_v1_flow_20_bca_0_2));
                        list.add(getString(R.string.refill_v1_flow_20_bca_0_3));
                        list.add(getString(R.string.refill_v1_flow_20_bca_0_4));
                        list.add(getString(R.string.refill_v1_flow_20_bca_0_5));
                        list.add(getString(R.string.refill_v1_flow_20_bca_0_6));
                        list.add(getString(R.string.refill_v1_flow_20_bca_0_7));
                        list.add(getString(R.string.refill_v1_flow_20_bca_0_8));
                        break;
                    case 1://Internet
                        subTitle.setText(getString(R.string.refill_v1_flow_paymethod_internet) + ":");
                        list.add(getString(R.string.refill_v1_flow_20_bca_1_1));
                        list.add(getString(R.string.refill_v1_flow_20_bca_1_2));
                        list.add(getString(R.string.refill_v1_flow_20_bca_1_3));
                        list.add(getString(R.string.refill_v1_flow_20_bca_1_4));
                        list.add(getString(R.string.refill_v1_flow_20_bca_1_5));
                        list.add(getString(R.string.refill_v1_flow_20_bca_1_6));
                        list.add(getString(R.string.refill_v1_flow_20_bca_1_7));

                        break;
                    case 2://ATM
                        subTitle.setText(getString(R.string.refill_v1_flow_paymethod_atm) + ":");
                        list.add(getString(R.string.refill_v1_flow_20_bca_2_1));
                        list.add(getString(R.string.refill_v1_flow_20_bca_2_2));
                        list.add(getString(R.string.refill_v1_flow_20_bca_2_3));
                        list.add(getString(R.string.refill_v1_flow_20_bca_2_4));
                        list.add(getString(R.string.refill_v1_flow_20_bca_2_5));
                        list.add(getString(R.string.refill_v1_flow_20_bca_2_6));
                        list.add(getString(R.string.refill_v1_flow_20_bca_2_7));
                        break;
                }
                break;
            }
            // Bank 21 adds 7, 8 and 10 steps for Mobile, Internet and ATM.
            case 21: {
                bankName = "BNI";
                itemIcon.setImageResource(R.mipmap.refill_bank_bni);
                switch (payMethod) {
                    case 0://Mobile
                        subTitle.setText(getString(R.string.refill_v1_flow_paymethod_mobile) + ":");
                        list.add(getString(R.string.refill_v1_flow_21_bni_0_1));
                        list.add(getString(R.string.refill_v1_flow_21_bni_0_2));
                        list.add(getString(R.string.refill_v1_flow_21_bni_0_3));
                        list.add(getString(R.string.refill_v1_flow_21_bni_0_4));
                        list.add(getString(R.string.refill_v1_flow_21_bni_0_5));
                        list.add(getString(R.string.refill_v1_flow_21_bni_0_6));
                        list.add(getString(R.string.refill_v1_flow_21_bni_0_7));
                        break;
                    case 1://Internet
                        subTitle.setText(getString(R.string.refill_v1_flow_paymethod_internet) + ":");
                        list.add(getString(R.string.refill_v1_flow_21_bni_1_1));
                        list.add(getString(R.string.refill_v1_flow_21_bni_1_2));
                        list.add(getString(R.string.refill_v1_flow_21_bni_1_3));
                        list.add(getString(R.string.refill_v1_flow_21_bni_1_4));
                        list.add(getString(R.string.refill_v1_flow_21_bni_1_5));
                        list.add(getString(R.string.refill_v1_flow_21_bni_1_6));
                        list.add(getString(R.string.refill_v1_flow_21_bni_1_7));
                        list.add(getString(R.string.refill_v1_flow_21_bni_1_8));
                        break;
                    case 2://ATM
                        subTitle.setText(getString(R.string.refill_v1_flow_paymethod_atm) + ":");
                        list.add(getString(R.string.refill_v1_flow_21_bni_2_1));
                        list.add(getString(R.string.refill_v1_flow_21_bni_2_2));
                        list.add(getString(R.string.refill_v1_flow_21_bni_2_3));
                        list.add(getString(R.string.refill_v1_flow_21_bni_2_4));
                        list.add(getString(R.string.refill_v1_flow_21_bni_2_5));
                        list.add(getString(R.string.refill_v1_flow_21_bni_2_6));
                        list.add(getString(R.string.refill_v1_flow_21_bni_2_7));
                        list.add(getString(R.string.refill_v1_flow_21_bni_2_8));
                        list.add(getString(R.string.refill_v1_flow_21_bni_2_9));
                        list.add(getString(R.string.refill_v1_flow_21_bni_2_10));
                        break;
                }
                break;
            }
            // Bank 22 adds 8, 7 and 7 steps for Mobile, Internet and ATM.
            case 22: {
                bankName = "BRI";
                itemIcon.setImageResource(R.mipmap.refill_bank_bri);
                switch (payMethod) {
                    case 0://Mobile
                        subTitle.setText(getString(R.string.refill_v1_flow_paymethod_mobile) + ":");
                        list.add(getString(R.string.refill_v1_flow_22_bri_0_1));
                        list.add(getString(R.string.refill_v1_flow_22_bri_0_2));
                        list.add(getString(R.string.refill_v1_flow_22_bri_0_3));
                        list.add(getString(R.string.refill_v1_flow_22_bri_0_4));
                        list.add(getString(R.string.refill_v1_flow_22_bri_0_5));
                        list.add(getString(R.string.refill_v1_flow_22_bri_0_6));
                        list.add(getString(R.string.refill_v1_flow_22_bri_0_7));
                        list.add(getString(R.string.refill_v1_flow_22_bri_0_8));
                        break;
                    case 1://Internet
                        subTitle.setText(getString(R.string.refill_v1_flow_paymethod_internet) + ":");
                        list.add(getString(R.string.refill_v1_flow_22_bri_1_1));
                        list.add(getString(R.string.refill_v1_flow_22_bri_1_2));
                        list.add(getString(R.string.refill_v1_flow_22_bri_1_3));
                        list.add(getString(R.string.refill_v1_flow_22_bri_1_4));
                        list.add(getString(R.string.refill_v1_flow_22_bri_1_5));
                        list.add(getString(R.string.refill_v1_flow_22_bri_1_6));
                        list.add(getString(R.string.refill_v1_flow_22_bri_1_7));
                        break;
                    case 2://ATM
                        subTitle.setText(getString(R.string.refill_v1_flow_paymethod_atm) + ":");
                        list.add(getString(R.string.refill_v1_flow_22_bri_2_1));
                        list.add(getString(R.string.refill_v1_flow_22_bri_2_2));
                        list.add(getString(R.string.refill_v1_flow_22_bri_2_3));
                        list.add(getString(R.string.refill_v1_flow_22_bri_2_4));
                        list.add(getString(R.string.refill_v1_flow_22_bri_2_5));
                        list.add(getString(R.string.refill_v1_flow_22_bri_2_6));
                        list.add(getString(R.string.refill_v1_flow_22_bri_2_7));
                        break;
                }
                break;
            }
            // Bank 23 has the longest lists, 13, 13 and 11 steps, and is the only bank that can
            // set showExtraRow.
            case 23: {
                bankName = "MANDIRI";
                itemIcon.setImageResource(R.mipmap.refill_bank_mandiri);
                switch (payMethod) {
                    case 0://Mobile
                        subTitle.setText(getString(R.string.refill_v1_flow_paymethod_mobile) + ":");
                        list.add(getString(R.string.refill_v1_flow_23_mandiri_0_1));
                        list.add(getString(R.string.refill_v1_flow_23_mandiri_0_2));
                        list.add(getString(R.string.refill_v1_flow_23_mandiri_0_3));
                        list.add(getString(R.string.refill_v1_flow_23_mandiri_0_4));
                        list.add(getString(R.string.refill_v1_flow_23_mandiri_0_5));
                        list.add(getString(R.string.refill_v1_flow_23_mandiri_0_6));
                        list.add(getString(R.string.refill_v1_flow_23_mandiri_0_7));
                        list.add(getString(R.string.refill_v1_flow_23_mandiri_0_8));
                        list.add(getString(R.string.refill_v1_flow_23_mandiri_0_9));
                        list.add(getString(R.string.refill_v1_flow_23_mandiri_0_10));
                        list.add(getString(R.string.refill_v1_flow_23_mandiri_0_11));
                        list.add(getString(R.string.refill_v1_flow_23_mandiri_0_12));
                        list.add(getString(R.string.refill_v1_flow_23_mandiri_0_13));
                        // Set only for this bank's Mobile steps; the Internet and ATM lists of the
                        // same bank keep the two-argument adapter.
                        showExtraRow = true;
                        break;
                    case 1://Internet
                        subTitle.setText(getString(R.string.refill_v1_flow_paymethod_internet) + ":");
                        list.add(getString(R.string.refill_v1_flow_23_mandiri_1_1));
                        list.add(getString(R.string.refill_v1_flow_23_mandiri_1_2));
                        list.add(getString(R.string.refill_v1_flow_23_mandiri_1_3));
                        list.add(getString(R.string.refill_v1_flow_23_mandiri_1_4));
                        list.add(getString(R.string.refill_v1_flow_23_mandiri_1_5));
                        list.add(getString(R.string.refill_v1_flow_23_mandiri_1_6));
                        list.add(getString(R.string.refill_v1_flow_23_mandiri_1_7));
                        list.add(getString(R.string.refill_v1_flow_23_mandiri_1_8));
                        list.add(getString(R.string.refill_v1_flow_23_mandiri_1_9));
                        list.add(getString(R.string.refill_v1_flow_23_mandiri_1_10));
                        list.add(getString(R.string.refill_v1_flow_23_mandiri_1_11));
                        list.add(getString(R.string.refill_v1_flow_23_mandiri_1_12));
                        list.add(getString(R.string.refill_v1_flow_23_mandiri_1_13));
                        break;
                    case 2://ATM
                        subTitle.setText(getString(R.string.refill_v1_flow_paymethod_atm) + ":");
                        list.add(getString(R.string.refill_v1_flow_23_mandiri_2_1));
                        list.add(getString(R.string.refill_v1_flow_23_mandiri_2_2));
                        list.add(getString(R.string.refill_v1_flow_23_mandiri_2_3));
                        list.add(getString(R.string.refill_v1_flow_23_mandiri_2_4));
                        list.add(getString(R.string.refill_v1_flow_23_mandiri_2_5));
                        list.add(getString(R.string.refill_v1_flow_23_mandiri_2_6));
                        list.add(getString(R.string.refill_v1_flow_23_mandiri_2_7));
                        list.add(getString(R.string.refill_v1_flow_23_mandiri_2_8));
                        list.add(getString(R.string.refill_v1_flow_23_mandiri_2_9));
                        list.add(getString(R.string.refill_v1_flow_23_mandiri_2_10));
                        list.add(getString(R.string.refill_v1_flow_23_mandiri_2_11));
                        break;
                }
                break;
            }
            // Bank 24 adds 11, 11 and 9 steps for Mobile, Internet and ATM.
            case 24: {
                bankName = "PERMATA";
                itemIcon.setImageResource(R.mipmap.refill_bank_permata);
                switch (payMethod) {
                    case 0://Mobile
                        subTitle.setText(getString(R.string.refill_v1_flow_paymethod_mobile) + ":");
                        list.add(getString(R.string.refill_v1_flow_24_permata_0_1));
                        list.add(getString(R.string.refill_v1_flow_24_permata_0_2));
                        list.add(getString(R.string.refill_v1_flow_24_permata_0_3));
                        list.add(getString(R.string.refill_v1_flow_24_permata_0_4));
                        list.add(getString(R.string.refill_v1_flow_24_permata_0_5));
                        list.add(getString(R.string.refill_v1_flow_24_permata_0_6));
                        list.add(getString(R.string.refill_v1_flow_24_permata_0_7));
                        list.add(getString(R.string.refill_v1_flow_24_permata_0_8));
                        list.add(getString(R.string.refill_v1_flow_24_permata_0_9));
                        list.add(getString(R.string.refill_v1_flow_24_permata_0_10));
                        list.add(getString(R.string.refill_v1_flow_24_permata_0_11));
                        break;
                    case 1://Internet
                        subTitle.setText(getString(R.string.refill_v1_flow_paymethod_internet) + ":");
                        list.add(getString(R.string.refill_v1_flow_24_permata_1_1));
                        list.add(getString(R.string.refill_v1_flow_24_permata_1_2));
                        list.add(getString(R.string.refill_v1_flow_24_permata_1_3));
                        list.add(getString(R.string.refill_v1_flow_24_permata_1_4));
                        list.add(getString(R.string.refill_v1_flow_24_permata_1_5));
                        list.add(getString(R.string.refill_v1_flow_24_permata_1_6));
                        list.add(getString(R.string.refill_v1_flow_24_permata_1_7));
                        list.add(getString(R.string.refill_v1_flow_24_permata_1_8));
                        list.add(getString(R.string.refill_v1_flow_24_permata_1_9));
                        list.add(getString(R.string.refill_v1_flow_24_permata_1_10));
                        list.add(getString(R.string.refill_v1_flow_24_permata_1_11));
                        break;
                    case 2://ATM
                        subTitle.setText(getString(R.string.refill_v1_flow_paymethod_atm) + ":");
                        list.add(getString(R.string.refill_v1_flow_24_permata_2_1));
                        list.add(getString(R.string.refill_v1_flow_24_permata_2_2));
                        list.add(getString(R.string.refill_v1_flow_24_permata_2_3));
                        list.add(getString(R.string.refill_v1_flow_24_permata_2_4));
                        list.add(getString(R.string.refill_v1_flow_24_permata_2_5));
                        list.add(getString(R.string.refill_v1_flow_24_permata_2_6));
                        list.add(getString(R.string.refill_v1_flow_24_permata_2_7));
                        list.add(getString(R.string.refill_v1_flow_24_permata_2_8));
                        list.add(getString(R.string.refill_v1_flow_24_permata_2_9));
                        break;
                }
                break;
            }
        }

        // Checked only after the switch, so showExtraRow reflects the final bank and method
        // choice; an empty list still produces an adapter.
        if(showExtraRow){
            adapter = new BankDetailAdapter(this, list, showExtraRow);
        } else {
            adapter = new BankDetailAdapter(this, list);
        }
        // The adapter is attached after it is built so the ListView shows the finished step list
        // on its first layout.
        numberListView = findViewById(R.id.refill_number_list_view);
        numberListView.setAdapter(adapter);
    }
}
