/*
 * Shows refund records as simple ListView rows of date and amount, using the item_usage layout.
 */
package com.evvolin.torvitro.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evvolin.torvitro.R;
import com.evvolin.torvitro.models.RefundHistory;

import java.util.List;

public class RefillHistoryListExactechAdapter extends ArrayAdapter<RefundHistory> {
    public final Context    context;
    public final List<RefundHistory> refunds;

    public RefillHistoryListExactechAdapter(Context context, List<RefundHistory> refunds) {

        // Resource id 0 is passed because getView is overridden and inflates its own layout.
        super(context, 0, refunds);
        this.context = context;
        this.refunds = refunds;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A fresh row is inflated on every call and convertView is not reused, so each scroll step
        // costs a full inflation.
        View rowView = inflater.inflate(R.layout.item_usage, parent, false);

        TextView dateView = (TextView) rowView.findViewById(R.id.tv_date);
        TextView moneyView =  (TextView) rowView.findViewById(R.id.tv_money);

        dateView.setText(refunds.get(position).getDate());
        // The amount is shown as returned, with no Utils.toCurrency formatting.
        moneyView.setText(refunds.get(position).getMoney());

        return rowView;    }
}
