/*
 * Shows a list of strings as selectable rows, coloring the row at selectedPosition with
 * color_balance and the others with col13. Taps go to an onUserItemClickListener along with the
 * row's text view and position. The adapter never moves selectedPosition itself, so a caller that
 * wants the highlight to follow a tap must update it and refresh the list.
 */
package com.evvolin.torvitro.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvolin.torvitro.R;

import java.util.List;

public class HistoryUseTypeAdapter extends RecyclerView.Adapter<HistoryUseTypeAdapter.UseTypeViewHolder> {
    public Context context;
    public List<String> items;
    /**
     * Index of the highlighted row. It starts at the constructor's pos, and a value outside the
     * list highlights nothing.
     */
    public int selectedPosition = 0;
    public com.evvolin.torvitro.adapters.HistoryUseTypeAdapter.onUserItemClickListener itemClickListener;

    public HistoryUseTypeAdapter(Context ctx, int pos, List<String> dataList, com.evvolin.torvitro.adapters.HistoryUseTypeAdapter.onUserItemClickListener listener) {
        this.context = ctx;
        this.items = dataList;
        this.selectedPosition = pos;
        itemClickListener = listener;
    }

    @Override
    public UseTypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_pop_history, parent, false);
        return new UseTypeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(UseTypeViewHolder holder, final int position) {
        holder.useType.setText(items.get(position));
        if (selectedPosition == position) {
            holder.useType.setTextColor(context.getResources().getColor(R.color.color_balance));
        } else {
            holder.useType.setTextColor(context.getResources().getColor(R.color.col13));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    // Passes the index captured when this row was bound, not a fresh adapter
                    // position.
                    itemClickListener.onUserItemClick(holder.useType, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // items must not be null, since the constructor stores it without a check.
        return items.size();
    }


    public class UseTypeViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout root;
        public TextView useType;

        public UseTypeViewHolder(View itemView) {
            super(itemView);
            root = itemView.findViewById(R.id.item_wallentRoot);
            useType = itemView.findViewById(R.id.item_usetype);
        }
    }

    public interface onUserItemClickListener {
        void onUserItemClick(View view, int position);
    }
}
