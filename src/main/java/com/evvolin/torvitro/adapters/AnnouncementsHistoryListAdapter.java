/*
 * Feeds a RecyclerView with announcement-history rows and fixed-height spacer rows, all drawn from
 * one list of HistoryItem. Each item reports its own view type. onCreateViewHolder turns that type
 * into either an inflated announcement row or an empty 120 dp frame, and onBindViewHolder fills
 * only the announcement rows. A tap on a row passes that announcement's id to the listener set
 * through setOnItemClickListener.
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
import com.evvolin.torvitro.responseModels.HistoryMessageResponse;
import com.evvolin.torvitro.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class AnnouncementsHistoryListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds message entries and any spacer entries added through addData(HistoryItem). Indexes in
     * this list are the adapter positions.
     */
    public List<HistoryItem> items = new ArrayList<>();

    /**
     * Replaces the whole content. Given an empty list, the adapter ends up empty and still
     * refreshes through addData.
     */
    public void setData(List<HistoryMessageResponse.MsgsBean> list) {
        items.clear();
        addData(list);
    }

    public void addData(List<HistoryMessageResponse.MsgsBean> list) {
        items.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Removes by equals and returns the boxed boolean from List.remove. Unlike the add methods it
     * does not notify the adapter, so the caller must refresh afterwards.
     */
    public Object removeData(Object item) {
        return items.remove(item);
    }

    public void addData(HistoryItem item) {
        items.add(item);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The item decides its own row kind. Only 161 and 162 get a holder below.
        return items.get(position).getItemType();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            // Only type 161 creates an ItemViewHolder, so any item reporting 161 must be a
            // MsgsBean or this cast fails. Spacer rows skip binding entirely.
            final HistoryMessageResponse.MsgsBean item = (HistoryMessageResponse.MsgsBean) items.get(position);
            ItemViewHolder h = (ItemViewHolder) holder;
            h.title.setText(item.getTitle());
            h.date.setText(item.getUpdated_time());
            h.itemView.setOnClickListener(v -> dispatchItemClick( item,v));
        }
    }
    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 161: announcement row, 162: bottom spacer
        if(viewType==161) {
            final View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_announcements, parent, false);

            return new ItemViewHolder(view);

        }else if(viewType==162) {
            FrameLayout frameLayout=new FrameLayout(parent.getContext());
            // Spacer height is 120 dp converted to pixels for the current screen density.
            frameLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Utils.dip2px(parent.getContext(),120)));
            return new SpacerViewHolder(frameLayout);
        }
        return null;
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView title;

        public TextView date;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            title  = itemView.findViewById(R.id.item_title);

            date=itemView.findViewById(R.id.item_date);

        }
    }

    public static class SpacerViewHolder extends RecyclerView.ViewHolder {

        public SpacerViewHolder(@NonNull View itemView) {
            super(itemView);

        }
    }

    private void dispatchItemClick(HistoryMessageResponse.MsgsBean item, View view) {
        // Taps that arrive before a listener is set are dropped.
        if (itemClickListener != null) {
            itemClickListener.onItemClicked( item.getId());
        }
    }

    public OnItemClickListener itemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClicked(String menuId);
    }
}
