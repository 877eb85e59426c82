/*
 * Feeds a two-level expandable list where each group is a room key and each child is a RoomStatus
 * for a machine in that room. A group is found by indexing roomKeys and then looking that key up
 * in grpupedRooms, so both structures must stay in step. updateAdapter swaps them together and
 * redraws. Group headers are built from the key text and the group's first status, and child rows
 * from formatStatus. Every view is tagged with its group and child positions, with -1 as the child
 * position on headers.
 */
package com.evvolin.torvitro.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.evvolin.torvitro.R;
import com.evvolin.torvitro.models.RoomStatus;

import java.util.List;
import java.util.Map;

public class MachineStatusAdapter extends BaseExpandableListAdapter {

    public static final int COUNT_DOMW_OFFSET = 60000;
    public Activity activity;
    /**
     * Maps each room key to the statuses shown as that group's children.
     */
    public Map<String, List<RoomStatus>> grpupedRooms;
    /**
     * Fixes the group order: group position n shows the list stored under roomKeys.get(n).
     */
    public List<String> roomKeys;

    public MachineStatusAdapter(Activity activity, Map<String, List<RoomStatus>> grpupedRooms, List<String> roomKeys) {
        this.activity = activity;
        this.grpupedRooms = grpupedRooms;
        this.roomKeys = roomKeys;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Returns a boxed 0 rather than null when the data is absent or the key has no list.
        if (this.grpupedRooms == null || this.roomKeys == null)
            return 0;
        if (grpupedRooms.get(roomKeys.get(groupPosition)) == null)
            return 0;
        return this.grpupedRooms.get(this.roomKeys.get(groupPosition)).get(childPosition);
    }

    /**
     * 显示第二层级的页面数据
     * @param status
     * @return
     */
    public final String formatStatus(RoomStatus status) {
        // Builds the machine type, then the label id followed by " -~", then whole minutes; e.g. a
        // remaining time of 150000 gives 150000/1000/60 = 2 by integer division, so leftover
        // seconds are dropped.
        String state = "";
        if (status.isDryer()) {
            state = activity.getString(R.string.sr2_fragment_dryer);
        } else {
            state = activity.getString(R.string.sr2_fragment_washer);
        }
        state += (" " + status.getLabelId() + " -~");
        state += (" " + status.getRemainingTime() / 1000 / 60 + " " + activity.getResources().getString(R.string.minutes_remaining) + " ");
        return state;
    }

    /**
     *  format第一层级的roomName
     * @param roomName
     * @param status
     * @return
     */
    public final String formatRoomTitle(String roomName, RoomStatus status) {
        // A key holding a colon is treated as prefix and value, and only the part after the first
        // colon is kept; e.g. "R:101" becomes the room_item1 or room_number label (chosen by
        // isShowName) plus ": 101", and "R:101:x" also shows "101". Keys with no colon are
        // returned unchanged.
        String [] names = roomName.split(":");
        if (names.length > 1) {
            if (status.isShowName()) {
                roomName = activity.getString(R.string.room_item1) + ": " + names[1];
            } else {
                roomName = activity.getString(R.string.room_number)+ ": " + names[1];
            }
        }
        return roomName;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions and hasStableIds is false, so an id is not tied to a particular
        // status across updates.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this.activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated only when there is no recycled view; the code below rebinds every row.
            convertView = infalInflater.inflate(R.layout.machine_status_content, null);
        }
        // Layout resource ids serve as tag keys so code holding a row view can read back its group
        // and child position.
        convertView.setTag(R.layout.machine_status_title, groupPosition);
        convertView.setTag(R.layout.machine_status_content, childPosition);
        TextView roomDate = (TextView) convertView.findViewById(R.id.tv_machineInfo);
        // With missing data the row keeps whatever text it showed before it was recycled.
        if (this.grpupedRooms == null || this.roomKeys == null)
            return convertView;
        if (grpupedRooms.get(roomKeys.get(groupPosition)) == null)
            return convertView;
        roomDate.setText(formatStatus(this.grpupedRooms.get(this.roomKeys.get(groupPosition)).get(childPosition)));
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        if (this.grpupedRooms == null || this.roomKeys == null)
            return 0;
        if (grpupedRooms.get(roomKeys.get(groupPosition)) == null)
            return 0;
        return this.grpupedRooms.get(this.roomKeys.get(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        if (this.grpupedRooms == null || this.roomKeys == null)
            return 0;
        return this.grpupedRooms.get(this.roomKeys.get(groupPosition));
    }

    @Override
    public int getGroupCount() {
        if (this.grpupedRooms != null) {
            // The count comes from the map size, so it matches roomKeys only while both hold the
            // same set of keys.
            return this.grpupedRooms.size();
        }
        return 0;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this.activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.machine_status_title, null);
        }
        convertView.setTag(R.layout.machine_status_title, groupPosition);
        // A -1 child position marks this view as a group header for code that reads the content
        // tag.
        convertView.setTag(R.layout.machine_status_content, -1);
        TextView roomName = (TextView) convertView.findViewById(R.id.tv_roomName);
        if (this.roomKeys != null && this.roomKeys.size() > groupPosition) {
            // The group's first status picks the title label, so every shown group needs a list
            // with at least one entry.
            roomName.setText(formatRoomTitle(this.roomKeys.get(groupPosition), this.grpupedRooms.get(this.roomKeys.get(groupPosition)).get(0)));
        }
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    public void updateAdapter(Map<String, List<RoomStatus>> grpupedRooms, List<String> roomKeys) {
        this.grpupedRooms = grpupedRooms;
        this.roomKeys = roomKeys;
        // Both references are replaced before the redraw so it sees a matching pair; the lists are
        // stored as given, not copied.
        notifyDataSetChanged();
    }
}
