/*
 * Lists refill amounts, one row per item, each showing the item's money value as formatted text
 * after an "IDR " prefix.
 */
package com.evvolin.torvitro.refillUWash.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evvolin.torvitro.R;
import com.evvolin.torvitro.refillUWash.ItemBean;
import com.evvolin.torvitro.utils.Utils;

import java.util.List;

public class RefillNumberAdapter extends ArrayAdapter<ItemBean> {

    public final Context context;
    public final List<ItemBean> numbers;

    public RefillNumberAdapter(Context context, List<ItemBean> numbers) {
        super(context, 0, numbers);
        this.context = context;
        this.numbers = numbers;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View row = layoutInflater.inflate(R.layout.item_refill_number, parent, false);

        TextView item_refill_number = row.findViewById(R.id.item_refill_number);
        // The money value is turned into a string and formatted by Utils.formatMoney, and its
        // first four characters are dropped before the prefix is added; a formatted result shorter
        // than four characters makes substring throw.
        item_refill_number.setText("IDR " + Utils.formatMoney(""+numbers.get(position).getMoney()).substring(4));
        return row;
    }
}
