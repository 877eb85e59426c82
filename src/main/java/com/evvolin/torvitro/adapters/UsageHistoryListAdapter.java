/*
 * Feeds a RecyclerView of usage history rows, showing each UsageHistory's amount and date, with
 * fixed-height spacer rows mixed in. The view type is read from each item's getItemType: 161 gets
 * an inflated usage row and every other value gets a blank spacer. setData replaces the list, and
 * the two addData forms append one item or many; each call redraws the whole list.
 */
package com.evvolin.torvitro.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evvolin.torvitro.R;
import com.evvolin.torvitro.models.HistoryItem;
import com.evvolin.torvitro.models.UsageHistory;
import com.evvolin.torvitro.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class UsageHistoryListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Public, so changes made to it directly skip the notify calls that the setters make.
     */
    public List<HistoryItem> items = new ArrayList<>();

    /**
     * Clearing first means that passing this adapter's own items list would leave it empty.
     */
    public void setData(List<HistoryItem> newItems) {
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    public void addData(List<HistoryItem> newItems) {
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    public void addData(HistoryItem newItem) {
        items.add(newItem);
        notifyDataSetChanged();
    }



    @Override
    public int getItemViewType(int position) {
        return items.get(position).getItemType();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 161: usage row; any other type is a bottom spacer
        if (viewType == 161){
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.history_usage_item, parent,false);
            return new UsageViewHolder(itemView);
        }
        FrameLayout v = new FrameLayout(parent.getContext());
        // This spacer is reached for any type but 161, so it is the fallback for unknown types. It
        // is a content-free FrameLayout, full width, with its height from Utils.dip2px(context,
        // 80).
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, Utils.dip2px(parent.getContext(), 80));
        v.setLayoutParams(layoutParams);
        return new SpacerViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Spacers are skipped. An item whose type is 161 must be a UsageHistory, or the cast
        // throws ClassCastException.
        if (holder instanceof UsageViewHolder){
            UsageHistory item = (UsageHistory) items.get(position);
            ((UsageViewHolder)holder).getMoneyView().setText(item.getMoney());
            ((UsageViewHolder)holder).getDateView().setText(item.getDate());
        }
    }

    @Override
    public int getItemCount() {

        return items.size();
    }

    public static class UsageViewHolder extends RecyclerView.ViewHolder {
        public TextView moneyView, dateView;
        public UsageViewHolder(@NonNull View itemView) {
            super(itemView);
            moneyView = itemView.findViewById(R.id.history_usage_money);
            dateView = itemView.findViewById(R.id.history_usage_date);
        }

        public TextView getMoneyView() {
            return moneyView;
        }

        public TextView getDateView() {
            return dateView;
        }
    }

    public static class SpacerViewHolder extends RecyclerView.ViewHolder{


        public SpacerViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
