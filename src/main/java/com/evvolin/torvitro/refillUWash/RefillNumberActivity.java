/*
 * The UWash refill screen. It lists the refill amounts; once one is picked the same list shows the
 * pay methods (mobile banking, internet banking, ATM, e-wallet). A bank method goes on to
 * BankListActivity, the e-wallet to EwalletActivity, each with the method ("paymethod", 0-2 as
 * BankDetailActivity reads it), its name ("subtitle") and the amount in rupiah ("total_payment").
 * An amount item holds its value in hundreds of rupiah, the unit RefillNumberAdapter formats.
 */
package com.evvolin.torvitro.refillUWash;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.evvolin.torvitro.BaseActivity;
import com.evvolin.torvitro.R;
import com.evvolin.torvitro.refillUWash.adapter.PayMethodAdapter;
import com.evvolin.torvitro.refillUWash.adapter.RefillNumberAdapter;

import java.util.ArrayList;
import java.util.List;

public class RefillNumberActivity extends BaseActivity {

    /** The amounts offered, in hundreds of rupiah (IDR 50.000 to 1.000.000). */
    public static final int[] AMOUNTS = {500, 1000, 2000, 5000, 10000};

    public ListView listView;
    public TextView subTitle;
    public List<ItemBean> numberList;
    public List<ItemBean> payMethodList;
    public RefillNumberAdapter numberAdapter;
    public PayMethodAdapter payMethodAdapter;
    /** The picked amount in rupiah, "" while the amounts are shown. */
    public String totalPayment = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initFrame(R.layout.activity_refillv1_number);
        mTitle.setText(getString(R.string.refill_activity_1));
        subTitle = findViewById(R.id.tv_sub_title);
        listView = findViewById(R.id.refill_number_list_view);

        numberList = new ArrayList<>();
        for (int amount : AMOUNTS) {
            ItemBean bean = new ItemBean(0);
            bean.setMoney(amount);
            numberList.add(bean);
        }
        numberAdapter = new RefillNumberAdapter(this, numberList);

        payMethodList = new ArrayList<>();
        payMethodList.add(payMethod(0, R.string.refill_v1_flow_paymethod_mobile));
        payMethodList.add(payMethod(1, R.string.refill_v1_flow_paymethod_internet));
        payMethodList.add(payMethod(2, R.string.refill_v1_flow_paymethod_atm));
        payMethodList.add(payMethod(3, R.string.refill_v1_flow_paymethod_ewallet));
        payMethodAdapter = new PayMethodAdapter(this, payMethodList);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if ("".equals(totalPayment)) {
                    totalPayment = String.valueOf(numberList.get(position).getMoney() * 100L);
                    showPayMethods();
                } else {
                    startPayMethod(payMethodList.get(position));
                }
            }
        });
        showAmounts();
    }

    private ItemBean payMethod(int type, int nameRes) {
        ItemBean bean = new ItemBean(type);
        bean.setName(getString(nameRes));
        bean.setDesc("");
        return bean;
    }

    public final void showAmounts() {
        totalPayment = "";
        subTitle.setText(getString(R.string.enter_refill_amount) + ":");
        listView.setAdapter(numberAdapter);
    }

    public final void showPayMethods() {
        subTitle.setText(getString(R.string.refill_bank_detail_total, totalPayment));
        listView.setAdapter(payMethodAdapter);
    }

    public final void startPayMethod(ItemBean method) {
        Intent intent = new Intent();
        if (method.getType() == 3) {
            intent.setClass(this, EwalletActivity.class);
        } else {
            intent.setClass(this, BankListActivity.class);
            intent.putExtra("paymethod", method.getType());
            intent.putExtra("subtitle", method.getName());
        }
        intent.putExtra("total_payment", totalPayment);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else if (!"".equals(totalPayment)) {
            showAmounts();
        } else {
            finish();
        }
    }
}
