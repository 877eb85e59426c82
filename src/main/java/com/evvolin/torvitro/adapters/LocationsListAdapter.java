/*
 * Shows selectable locations, highlighting one row and reporting taps on a row or on its detail
 * image. The adapter owns its item list: setData replaces the contents and both addData overloads
 * append, each followed by a full refresh. Selection lives in two fields. selectedPosition drives
 * the highlight during binding, and select_pos holds the last tapped item, which getSelectPos
 * returns. A row tap updates both fields, redraws the old and new rows, then calls the item
 * listener.
 */
package com.evvolin.torvitro.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evvolin.torvitro.R;
import com.evvolin.torvitro.models.SelectLocationItem;

import java.util.ArrayList;
import java.util.List;

public class LocationsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The adapter's own list; setData copies elements into it instead of keeping the caller's
     * list.
     */
    public List<SelectLocationItem> items = new ArrayList<>();
    public Context context;

    /**
     * Stays null until the first row tap, so getSelectPos returns null before any selection.
     */
    public SelectLocationItem select_pos;

    /**
     * Clears then copies, so a caller may pass the same list it later changes without affecting
     * this adapter.
     */
    public void setData(List<SelectLocationItem> data) {
        items.clear();
        items.addAll(data);
        notifyDataSetChanged();
    }

    public void addData(SelectLocationItem data) {
        items.add(data);
        notifyDataSetChanged();
    }


    public void addData(List<SelectLocationItem> data) {
        items.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Starts at 0, so the first row is highlighted before any tap even though select_pos is still
     * null.
     */
    public int selectedPosition = 0;

    public LocationsListAdapter(Context context) {
        this.context = context;
    }

    public interface OnImageClickListener {
        void onImageClick(int position);
    }


    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public OnImageClickListener imageClickListener;
    public OnItemClickListener itemClickListener;

    public void setOnImageClickListener(OnImageClickListener listener) {
        this.imageClickListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only creates LocationViewHolder, so this check holds for every row.
        if (holder instanceof LocationViewHolder) {
            LocationViewHolder holder1 = (LocationViewHolder) holder;
            SelectLocationItem selectLocationItem = items.get(position);
            LocationViewHolder.getNameView(holder1).setText(selectLocationItem.getLocation_name());
            LocationViewHolder.getDistanceView(holder1).setText(selectLocationItem.getDistance());
            // The four address parts are concatenated directly, with no separators added between
            // them.
            LocationViewHolder.getAddressView(holder1).setText(selectLocationItem.getAddress_1() + selectLocationItem.getAddress_2() + selectLocationItem.getCity() + selectLocationItem.getStates());

            // Both background views are set on every bind, selected color or default color, so a
            // recycled row never keeps an old highlight.
            LocationViewHolder.getAspectRatioHelper(holder1).setBackground(selectedPosition == position ? context.getResources().getDrawable(R.color.location_select) : context.getResources().getDrawable(R.color.col01));
            LocationViewHolder.getActualSpace(holder1).setBackground(selectedPosition == position ? context.getResources().getDrawable(R.color.location_select) : context.getResources().getDrawable(R.color.col01));
            holder.itemView.setOnClickListener(view -> selectItem(selectLocationItem, holder, position, view));
            LocationViewHolder.getDetailImage(holder1).setOnClickListener(view -> onImageClicked(position, view));
        }
    }

    /**
     * The old position is notified before it is overwritten so that row redraws unhighlighted. The
     * new index comes from getAdapterPosition, while the item listener receives the position
     * captured at bind time.
     */
    private void selectItem(SelectLocationItem item, RecyclerView.ViewHolder holder, int position, View view) {
        select_pos = item;
        notifyItemChanged(selectedPosition);
        selectedPosition = holder.getAdapterPosition();
        notifyItemChanged(selectedPosition);
        itemClickListener.onItemClick(position);
    }

    private void onImageClicked(int position, View view) {
        if (imageClickListener != null) {
            imageClickListener.onImageClick(position);
        }
    }

    /**
     * Returns the item from the last row tap, not the item at selectedPosition.
     */
    public SelectLocationItem getSelectPos() {
        return select_pos;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.location_list_item, parent, false);
        return new LocationViewHolder(itemView);
    }

    public static class LocationViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView addressView;
        public TextView timeView;
        public TextView distanceView;
        public ImageView detailImage;
        public View actualSpace;
        /**
         * Gets the selection background together with actualSpace.
         */
        public View aspectRatioHelper;

        public LocationViewHolder(View itemView) {
            super(itemView);
            actualSpace = itemView.findViewById(R.id.actual_space);
            aspectRatioHelper = itemView.findViewById(R.id.aspect_ratio_helper);
            nameView = itemView.findViewById(R.id.tv_location_name);
            addressView = itemView.findViewById(R.id.tv_location_address);
            timeView = itemView.findViewById(R.id.tv_location_time);
            distanceView = itemView.findViewById(R.id.tv_location_distance);
            detailImage = itemView.findViewById(R.id.img_location_detail);
        }

        public static TextView getNameView(LocationViewHolder viewHolder) {
            return viewHolder.nameView;
        }

        public static TextView getDistanceView(LocationViewHolder viewHolder) {
            return viewHolder.distanceView;
        }

        public static TextView getAddressView(LocationViewHolder viewHolder) {
            return viewHolder.addressView;
        }

        public static ImageView getDetailImage(LocationViewHolder viewHolder) {
            return viewHolder.detailImage;
        }

        public static View getActualSpace(LocationViewHolder viewHolder) {
            return viewHolder.actualSpace;
        }

        public static View getAspectRatioHelper(LocationViewHolder viewHolder) {
            return viewHolder.aspectRatioHelper;
        }
    }
}
