/*
 * Lays out RoomStatus entries as fixed-size machine tiles in a RecyclerView. onCreateViewHolder
 * sizes each tile from the screen width. onBindViewHolder picks the icon, label background and
 * text colors from three facts about the room: whether isInHour is true, whether it is a dryer,
 * and whether one of the regional checks in AppDict matches. updateAdapter swaps in a new list and
 * redraws every tile.
 */
package com.evvolin.torvitro.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evvolin.torvitro.BaseActivity;
import com.evvolin.torvitro.R;
import com.evvolin.torvitro.models.RoomStatus;
import com.evvolin.torvitro.utils.AppDict;
import com.evvolin.torvitro.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeCyclesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public BaseActivity activity;
    public List<RoomStatus> rooms;

    public HomeCyclesAdapter(BaseActivity activity, List<RoomStatus> rooms) {
        this.activity = activity;
        // A null list becomes an empty one, so getItemCount can call size() before any update.
        if (rooms != null) {
            this.rooms = rooms;
        } else {
            this.rooms = new ArrayList<>();
        }
    }

    @Override
    public int getItemCount() {
        return rooms.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only this ViewHolder type.
        final ViewHolder vh = (ViewHolder) holder;

        // Rooms where isInHour is true get the finished style: the out icon, a gray label, col14
        // text and the finished string in place of a countdown.
        if (rooms.get(position).isInHour()) {
            if (rooms.get(position).isDryer()) {
                vh.getIcon(vh).setImageResource(R.drawable.ic_dryer_out);
            } else {
                vh.getIcon(vh).setImageResource(R.drawable.ic_washer_out);
            }
            vh.getMaid(vh).setText("# " + rooms.get(position).getLabelId());
            vh.getMaid(vh).setBackground(activity.getResources().getDrawable(R.drawable.home_cycle_top_gray));
            vh.getMaid(vh).setTextColor(activity.getResources().getColor(R.color.col01));
            String roomName = rooms.get(position).getRoomName();
            vh.getRoomId(vh).setText(roomName);
            vh.getRoomId(vh).setTextColor(activity.getResources().getColor(R.color.col14));
            vh.getTime(vh).setText(activity.getResources().getString(R.string.rs_st_finished));
            vh.getTime(vh).setTextColor(activity.getResources().getColor(R.color.col14));
        } else {

            if (rooms.get(position).isDryer()) {
                vh.getMaid(vh).setText("# " + rooms.get(position).getLabelId());
                // When any of the four AppDict checks is true, dryers use the dryer_item color and
                // the cycle icon. Otherwise they get the red top drawable and the in-use icon.
                if (AppDict.isProntopayChile()|| AppDict.isProntopayPeru()|| AppDict.isProntopayColombia()|| AppDict.isActivPay()) {
                    vh.getMaid(vh).setBackground(activity.getResources().getDrawable(R.color.dryer_item));
                    vh.getIcon(vh).setImageResource(R.drawable.ic_dryer_cycle);
                }else {
                    vh.getMaid(vh).setBackground(activity.getResources().getDrawable(R.drawable.home_cycle_top_red));
                    vh.getIcon(vh).setImageResource(R.drawable.ic_dryer_inuse);
                }
                vh.getMaid(vh).setTextColor(activity.getResources().getColor(R.color.col01));
                String roomName = rooms.get(position).getRoomName();
                vh.getRoomId(vh).setText(roomName);
                // Minutes are the remaining time divided by 1000, then by 60, plus one. With
                // integer values, 90000 gives 90 seconds, which is 1 minute and is shown as 2 min;
                // 0 shows 1 min.
                vh.getTime(vh).setText(1 + ((rooms.get(position).getRemainingTime() / 1000) / 60) + " min");
                if (AppDict.isProntopayChile()|| AppDict.isProntopayPeru()|| AppDict.isProntopayColombia()|| AppDict.isActivPay()) {
                    vh.getRoomId(vh).setTextColor(activity.getResources().getColor(R.color.dryer_item));
                    vh.getTime(vh).setTextColor(activity.getResources().getColor(R.color.dryer_item));
                }else {
                    vh.getRoomId(vh).setTextColor(activity.getResources().getColor(R.color.machine_use));
                    vh.getTime(vh).setTextColor(activity.getResources().getColor(R.color.machine_use));
                }
            } else {
                vh.getMaid(vh).setText("# " + rooms.get(position).getLabelId());
                // Washers follow the same regional split, using the washer_item color and washer
                // icons.
                if (AppDict.isProntopayChile()||AppDict.isProntopayPeru()|| AppDict.isProntopayColombia()|| AppDict.isActivPay()) {
                    vh.getMaid(vh).setBackground(activity.getResources().getDrawable(R.color.washer_item));
                    vh.getIcon(vh).setImageResource(R.drawable.ic_washer_cycle);
                }else {
                    vh.getMaid(vh).setBackground(activity.getResources().getDrawable(R.drawable.home_cycle_top_red));
                    vh.getIcon(vh).setImageResource(R.drawable.ic_washer_inuse);
                }
                vh.getMaid(vh).setTextColor(activity.getResources().getColor(R.color.col01));
                String roomName = rooms.get(position).getRoomName();
                vh.getRoomId(vh).setText(roomName);
                vh.getRoomId(vh).setTextColor(activity.getResources().getColor(R.color.machine_use));
                vh.getTime(vh).setText(1 + ((rooms.get(position).getRemainingTime() / 1000) / 60) + " min");
                if (AppDict.isProntopayChile()||AppDict.isProntopayPeru()|| AppDict.isProntopayColombia()|| AppDict.isActivPay()) {
                    vh.getRoomId(vh).setTextColor(activity.getResources().getColor(R.color.washer_item));
                    vh.getTime(vh).setTextColor(activity.getResources().getColor(R.color.washer_item));
                }else {
                    vh.getRoomId(vh).setTextColor(activity.getResources().getColor(R.color.machine_use));
                    vh.getTime(vh).setTextColor(activity.getResources().getColor(R.color.machine_use));
                }
            }
        }
    }

    public void updateAdapter(List<RoomStatus> roomsList) {
        // After these steps rooms refers to the caller's list itself, not a copy, and every row is
        // rebound.
        rooms = new ArrayList<>();
        rooms.clear();
        rooms = roomsList;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cycle_item, parent, false);
        // Tile width is 18% of the screen width and height is twice that. A 1080-pixel screen
        // gives 194.4, cast to 194 wide by 388 tall.
        int width = (int) (AppUtils.getScreenWidth() * 0.18f);
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(width, width * 2); // 控制高度
        view.setLayoutParams(layoutParams);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView maid;
        public TextView roomId;
        public TextView time;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.cycle_item_icon);
            maid = itemView.findViewById(R.id.cycle_item_maid);
            roomId = itemView.findViewById(R.id.cycle_item_roomid);
            time = itemView.findViewById(R.id.cycle_item_time);

        }

        /**
         * Each getter returns the view from the holder passed in; onBindViewHolder always passes
         * the same holder it is working on.
         */
        private ImageView getIcon(ViewHolder viewHolder) {
            return viewHolder.icon;
        }

        private TextView getMaid(ViewHolder viewHolder) {
            return viewHolder.maid;
        }

        private TextView getRoomId(ViewHolder viewHolder) {
            return viewHolder.roomId;
        }

        private TextView getTime(ViewHolder viewHolder) {
            return viewHolder.time;
        }
    }
}
