/*
 * Shows a single-choice list of strings, highlighting the row at selectedPosition. The caller
 * supplies the list, the initial selection and the click listener in the constructor, and the
 * adapter keeps that list reference. setSelected moves the highlight and redraws the affected
 * rows. A row tap highlights the tapped row at once and forwards its name view and position, but
 * does not change selectedPosition.
 */
package com.evvolin.torvitro.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvolin.torvitro.R;

import java.util.List;

public class SimpleListAdapter extends RecyclerView.Adapter<SimpleListAdapter.SimpleItemViewHolder> {

    public Context context;

    /**
     * A raw List; binding casts each element to CharSequence, so it must hold text values such as
     * the List<String> the constructor takes.
     */
    public List items;
    public int selectedPosition;
    public SimpleItemClickListener itemClickListener;


    public SimpleListAdapter(Context context, int defaultPostion, List<String> items, SimpleItemClickListener clickListener) {
        this.context = context;
        this.items = items;
        selectedPosition = defaultPostion;
        this.itemClickListener = clickListener;
    }

    /**
     * Static accessors used by the anonymous click listener in onBindViewHolder to reach the
     * adapter's fields.
     */
    public static Context getContext(SimpleListAdapter adapter) {
        return adapter.context;
    }

    public static SimpleItemClickListener getItemClickListener(SimpleListAdapter adapter) {
        return adapter.itemClickListener;
    }


    /**
     * Redraws the old row only if it was non-negative and different. For example, moving from 2 to
     * 5 refreshes rows 2 and 5, while setSelected(2) on row 2 refreshes it once.
     */
    public void setSelected(int defaultPositon) {
        int oldPosition = selectedPosition;
        selectedPosition = defaultPositon ;
        if (oldPosition >= 0 && oldPosition != defaultPositon) {
            notifyItemChanged(oldPosition);
        }
        notifyItemChanged(defaultPositon);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(SimpleItemViewHolder holder, @SuppressLint("RecyclerView") int position) {
        holder.nameView.setText((CharSequence) items.get(position));
        // The default color is set first so a recycled row drops any earlier highlight before the
        // selected check.
        holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.col01));
        if (position == selectedPosition) {
            holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.enter_back));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens without a listener. With one, only this row is recolored and
                // selectedPosition stays the same, so the previously highlighted row keeps its
                // color until setSelected or a rebind.
                if (getItemClickListener(SimpleListAdapter.this) != null) {
                    holder.itemView.setBackgroundColor(getContext(SimpleListAdapter.this).getResources().getColor(R.color.enter_back));
                    getItemClickListener(SimpleListAdapter.this).onItemClick(holder.nameView, position);
                }
            }
        });
    }

    public interface SimpleItemClickListener {
        void onItemClick(View nameView, int position);
    }

    @Override
    public SimpleItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the constructor's Context rather than the parent's.
        View view = LayoutInflater.from(context).inflate(R.layout.item_country, parent, false);
        return new SimpleItemViewHolder(view);
    }

    public class SimpleItemViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;


        public SimpleItemViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.item_country_name);
        }
    }

}
