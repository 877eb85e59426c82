/*
 * Builds one row per payment-method item, showing its name, an optional description and an icon
 * chosen by the item's type code. Each call inflates a fresh row from item_refill_paymethod and
 * fills it from the list given to the constructor. That same list is also the ArrayAdapter's
 * backing list, so adding or removing items through either changes both.
 */
package com.evvolin.torvitro.refillUWash.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evvolin.torvitro.R;
import com.evvolin.torvitro.refillUWash.ItemBean;

import java.util.List;

public class PayMethodAdapter extends ArrayAdapter<ItemBean> {
    public final Context context;
    public final List<ItemBean> paymethods;

    public PayMethodAdapter(Context context, List<ItemBean> paymethods) {
        super(context, 0, paymethods);
        this.context = context;
        this.paymethods = paymethods;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View row = layoutInflater.inflate(R.layout.item_refill_paymethod, parent, false);

        TextView item_name = row.findViewById(R.id.item_name);
        item_name.setText(paymethods.get(position).getName());

        TextView item_desc = row.findViewById(R.id.item_desc);
        ImageView iv_item_icon = row.findViewById(R.id.iv_item_icon);
        // Only an exact empty string hides the description; a null description fails the equals
        // check, so the view stays visible and setText(null) leaves it with no text.
        if ("".equals(paymethods.get(position).getDesc())) {
            item_desc.setVisibility(View.GONE);
        } else {
            item_desc.setVisibility(View.VISIBLE);
            item_desc.setText(paymethods.get(position).getDesc());
        }
        // Types 0 to 4 map to the mobile phone, internet bank, ATM, e-wallet and credit card icons
        // in that order; any other value leaves the layout's default image.
        switch (paymethods.get(position).getType()) {
            case 2:
                iv_item_icon.setImageResource(R.mipmap.refill_atm);
                break;
            case 1:
                iv_item_icon.setImageResource(R.mipmap.refill_internetbank);
                break;
            case 0:
                iv_item_icon.setImageResource(R.mipmap.refill_mobilephone);
                break;
            case 3:
                iv_item_icon.setImageResource(R.mipmap.refill_ewallet);
                break;
            case 4:
                iv_item_icon.setImageResource(R.mipmap.refill_creditcard);
                break;
        }
        return row;
    }
}
