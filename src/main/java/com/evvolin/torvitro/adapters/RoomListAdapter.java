/*
 * Lists rooms by name in a ListView and reports a tapped room's getRoomIdTrue and getRoomName to
 * the RoomAdapterListener. setRoomAdapterListener must be called before any row can be tapped,
 * since the click handler calls the listener without a null check.
 */
package com.evvolin.torvitro.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evvolin.torvitro.R;
import com.evvolin.torvitro.responseModels.LocationResponse;

import java.util.List;

public class RoomListAdapter extends ArrayAdapter<LocationResponse.Room> {

    public final Context context;
    public final List<LocationResponse.Room> rooms;
    public RoomAdapterListener listener;

    public RoomListAdapter(Context context, List<LocationResponse.Room> rooms) {

        super(context, 0, rooms);
        this.context = context;
        this.rooms = rooms;

    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new row is inflated for every call, and convertView is ignored.
        View rowView = inflater.inflate(R.layout.room_item, parent, false);

        rowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is fixed when the row is built, so the ids reported always belong
                // to the room that row shows.
                listener.onClickRoom(rooms.get(position).getRoomIdTrue(), rooms.get(position).getRoomName());
            }
        });

        TextView name = (TextView) rowView.findViewById(R.id.room_name);

        name.setText(rooms.get(position).getRoomName());

        return rowView;
    }

    public void setRoomAdapterListener(RoomAdapterListener listener) {
        this.listener = listener;
    }

    public interface RoomAdapterListener {
         void onClickRoom(String roomIdTrue,  String roomName);
    }
}
