/*
 * Backs a list view of washers, sorted once by numeric name when the adapter is built, and draws
 * one row per washer with an icon and a status color chosen from the status text. The sort runs on
 * the list passed in, which is also the adapter's backing list and the washers field, so the
 * caller sees the new order too.
 */
package com.evvolin.torvitro.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvolin.torvitro.R;
import com.evvolin.torvitro.models.Washer;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class WasherListAdapter extends ArrayAdapter<Washer>{

    public final Context context;
    public final List<Washer> washers;


    public WasherListAdapter(Context context, List<Washer> values) {
        super(context, 0, values);
        this.context = context;
        this.washers = values;

        //Sort in ascending order
        Collections.sort(values, new Comparator<Washer>() {
            @Override
            public int compare(Washer washer1, Washer washer2) {
                if (Integer.valueOf(washer1.getWasherName()) > Integer.valueOf(washer2.getWasherName())){
                    return 1;
                }else if (Integer.valueOf(washer1.getWasherName()) < Integer.valueOf(washer2.getWasherName())){
                    return -1;
                }
                return 0;
            }
        });
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each call inflates a fresh row from washer_item.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rowView = inflater.inflate(R.layout.washer_item, parent, false);
        ImageView iconView = (ImageView) rowView.findViewById(R.id.rs_ws_icon);
        TextView nameView = (TextView) rowView.findViewById(R.id.rs_ws_name);
        TextView statusView = (TextView) rowView.findViewById(R.id.rs_ws_status);
        // The washer name is passed as the argument to the format pattern of the washer string
        // resource.
        nameView.setText(String.format(context.getString(R.string.washer), washers.get(position).getWasherName()));
        statusView.setText(washers.get(position).getWasherStatus());
        // Matching is exact and case-sensitive, so a null status or any other text, such as a
        // lower-case variant, falls to the last branch with the out icon and gray text.
        if("Available".equals(washers.get(position).getWasherStatus())){
            iconView.setImageResource(R.drawable.ic_washer_avail);
            statusView.setTextColor(getContext().getResources().getColor(R.color.color_green));
        }else if("Finished".equals(washers.get(position).getWasherStatus())){
            iconView.setImageResource(R.drawable.ic_washer_finished);
            statusView.setTextColor(getContext().getResources().getColor(R.color.color_cgray));
        }else if("In Use".equals(washers.get(position).getWasherStatus())){
            iconView.setImageResource(R.drawable.ic_washer_inuse);
            statusView.setTextColor(getContext().getResources().getColor(R.color.color_red));
        }else {
            iconView.setImageResource(R.drawable.ic_washer_out);
            statusView.setTextColor(getContext().getResources().getColor(R.color.color_cgray));
        }

        return rowView;
    }
}
