/*
 * Shows dryers in a ListView, each with a name line and a status line whose icon and text colour
 * follow the status string. The constructor sorts the given list by numeric dryer name before
 * ArrayAdapter uses it, so positions follow name order.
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
import com.evvolin.torvitro.models.Dryer;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class DryerListAdapter extends ArrayAdapter<Dryer> {

    public final Context context;
    public final List<Dryer> dryers;

    public DryerListAdapter(Context context, List<Dryer> dryers) {
        // The same list is given to the superclass and kept here, so getView indexes match
        // ArrayAdapter's positions.
        super(context, 0, dryers);
        this.context = context;
        this.dryers = dryers;
        // Sorts the caller's list in place. For example, names "10", "2", "9" become 2, 9, 10,
        // where text order would give "10", "2", "9". A name that is not a decimal integer throws
        // NumberFormatException here.
        Collections.sort(dryers, new Comparator<Dryer>() {
            @Override
            public int compare(Dryer o1, Dryer o2) {

                if (Integer.valueOf(o1.getDryerName()) > Integer.valueOf(o2.getDryerName())) {
                    return 1;
                } else if (Integer.valueOf(o1.getDryerName()) < Integer.valueOf(o2.getDryerName())) {
                    return -1;
                } else {
                    return 0;
                }

            }
        });
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);


            // Each call inflates a new row; convertView is not reused.
            View rowView = inflater.inflate(R.layout.dryer_item, parent, false);
            ImageView icon=rowView.findViewById(R.id.rs_dr_icon);

            TextView title = rowView.findViewById(R.id.rs_dr_name);
            TextView subTitle = rowView.findViewById(R.id.rs_dr_status);
            // The dryer string resource is a format pattern that receives the name.
            title.setText(String.format(context.getString(R.string.dryer),dryers.get(position).getDryerName()));
            subTitle.setText(dryers.get(position).getDryerStatus());
            // Matches are exact and case-sensitive. Any other status, including null, falls
            // through to ic_dryer_out in gray.
            if ("Available".equals(dryers.get(position).getDryerStatus())) {
                icon.setImageResource(R.drawable.ic_dryer_avail);
                subTitle.setTextColor(getContext().getResources().getColor((R.color.color_green)));
            } else if ("Finished".equals(dryers.get(position).getDryerStatus())) {
                icon.setImageResource(R.drawable.ic_dryer_finished);
                subTitle.setTextColor(getContext().getResources().getColor((R.color.color_cgray)));
            }else if ("In Use".equals(dryers.get(position).getDryerStatus())) {
                icon.setImageResource(R.drawable.ic_dryer_inuse);
                subTitle.setTextColor(getContext().getResources().getColor((R.color.color_red)));
            }else{
                icon.setImageResource(R.drawable.ic_dryer_out);
                subTitle.setTextColor(getContext().getResources().getColor((R.color.color_cgray)));
            }
            return rowView;

    }


}
