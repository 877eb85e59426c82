/*
 * Lists countries by name, painting the row at selectedPosition with enter_back and every other
 * row with col01. Taps go to the listener given in the constructor, along with the row's name view
 * and position. The adapter does not change selectedPosition on a tap, so callers move the
 * selection through setSelected.
 */
package com.evvolin.torvitro.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvolin.torvitro.R;
import com.evvolin.torvitro.models.country_info_model;

import java.util.List;

public class PhoneAdapter extends RecyclerView.Adapter<PhoneAdapter.CountryViewHolder> {

    public Context context;
    public List<country_info_model> countries;
    /**
     * 被点击的某一条item
     */
    public onUserItemClickListener itemClickListener;
    /**
     * Index into countries; 0 by default and replaced by currentPosition in the constructor.
     */
    public int selectedPosition = 0;

    public PhoneAdapter(Context context, int currentPosition, List<country_info_model> countries, onUserItemClickListener itemClickListener) {
        this.context = context;
        this.countries = countries;
        this.selectedPosition = currentPosition;
        this.itemClickListener = itemClickListener;
    }

    public void setSelected(int position) {
        int previous = this.selectedPosition;
        this.selectedPosition = position;
        // Both the previously selected row and the new one are rebound.
        notifyItemChanged(previous);
        notifyItemChanged(position);
    }

    @Override
    public CountryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CountryViewHolder holder = new CountryViewHolder(LayoutInflater.from(context).inflate(R.layout.item_country, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(final CountryViewHolder holder, final int position) {
        holder.nameView.setText(countries.get(position).getName());
        // The background is reset first because recycled rows may still carry the highlight from
        // an earlier binding.
        holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.col01));
        if (position == selectedPosition) {
            holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.enter_back));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != itemClickListener) {
                    // The tapped row is colored at once, before the listener runs, and only when a
                    // listener is set.
                    holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.enter_back));
                    // Reports the position captured at bind time.
                    itemClickListener.onUserItemClick(holder.nameView, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return countries.size();
    }


    public class CountryViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;

        public CountryViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.item_country_name);
        }

    }


    public interface onUserItemClickListener {
        /**
         * 点击某一个item事件
         *
         * @param view
         * @param position
         */
        public void onUserItemClick(View view, int position);
    }
}
