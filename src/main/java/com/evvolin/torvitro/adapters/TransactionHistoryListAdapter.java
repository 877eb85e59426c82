/*
 * Feeds a RecyclerView of transaction history rows, each bound from a TransactionHistory to date,
 * amount and card text, mixed with fixed-height spacer rows. Each row's view type comes from the
 * item's own getItemType, so onCreateViewHolder picks the holder kind and onBindViewHolder fills
 * only transaction holders. Callers replace the list with setData or append one item with addData,
 * and both redraw the whole list.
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
import com.evvolin.torvitro.models.TransactionHistory;
import com.evvolin.torvitro.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class TransactionHistoryListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Public, so edits made to it directly skip the notify calls that setData and addData make.
     */
    public List<HistoryItem> items = new ArrayList<>();

    /**
     * Clears before copying, so the old rows are dropped; passing this adapter's own items list
     * would empty it before addAll reads it.
     */
    public void setData(List<TransactionHistory> newItems) {
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    public void addData(HistoryItem newItem) {
        items.add(newItem);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Whatever code an item returns here is the viewType handed to onCreateViewHolder, so
        // every item must report 161 or 162.
        return items.get(position).getItemType();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 161: transaction row, 162: bottom spacer
        if (viewType == 161){
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.history_trasaction_item, parent,false);
            return new TransactionViewHolder(itemView);
        }else if (viewType == 162){
            FrameLayout v = new FrameLayout(parent.getContext());
            // Full width, with a height from Utils.dip2px(context, 80); the spacer has no content
            // and is never bound.
            RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, Utils.dip2px(parent.getContext(), 80));
            v.setLayoutParams(layoutParams);
            return new SpacerViewHolder(v);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Spacer holders fall through untouched. A position whose holder is a
        // TransactionViewHolder must hold a TransactionHistory, or the cast throws
        // ClassCastException.
        if (holder instanceof TransactionViewHolder){
            TransactionHistory item = (TransactionHistory) items.get(position);
            ((TransactionViewHolder)holder).getDateView().setText(item.getDate());
            ((TransactionViewHolder)holder).getMoneyView().setText(item.getMoney());
            ((TransactionViewHolder)holder).getCardView().setText(item.getCard());
        }
    }



    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class TransactionViewHolder extends RecyclerView.ViewHolder {

        public TextView dateView, moneyView, cardView;
        public TransactionViewHolder(@NonNull View itemView) {
            super(itemView);

            dateView = itemView.findViewById(R.id.history_trasaction_date);
            moneyView = itemView.findViewById(R.id.history_money);
            cardView = itemView.findViewById(R.id.history_card);
        }

        public TextView getDateView() {
            return dateView;
        }

        public TextView getMoneyView() {
            return moneyView;
        }

        public TextView getCardView() {
            return cardView;
        }
    }

    public static class SpacerViewHolder extends RecyclerView.ViewHolder {

        public SpacerViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
