package com.evvolin.torvitro.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvolin.torvitro.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists plain text messages in a ListView, each row showing a tinted star icon and the text.
 * Messages longer than 72 characters use one row layout and shorter ones another. getItemViewType
 * and getViewTypeCount together let the ListView hand each row only a recycled view of the same
 * kind. Each view keeps its holder in its tag, so the child lookups happen once per inflation.
 */
public class BtMessageAdapter extends BaseAdapter {

        public List<String> messages;
        public LayoutInflater inflater;
        public Context context;

        /**
         * A null list is replaced by an empty one, so later calls never see null. A non-null list
         * is kept by reference, so outside changes appear after notifyDataSetChanged.
         */
        public BtMessageAdapter(Context context, List<String> messages) {
            inflater= LayoutInflater.from(context);
            this.context=context;
            if(messages!=null)
                this.messages=messages;
            else
                this.messages=new ArrayList<>();

        }

        @Override
        public int getCount() {
            // Same as messages.size(), because a size is never negative.
            return messages.size() >0 ?messages.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            // Must match the two values getItemViewType returns, since ListView expects types from
            // 0 to this count minus one.
            return 2;
        }
        @Override
        public int getItemViewType(int position) {
            String item=messages.get(position);
            // For example, an 80-character message gives 0 (item_btmessage2), while one of exactly
            // 72 characters gives 1 (item_btmessage).
            if(item.length()>72)
                return 0;
            else
                return 1;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            int type = getItemViewType(position);
            if(type==1){
                ShortMessageHolder viewHolder=null;
                if(convertView==null) {
                    convertView = inflater.inflate(R.layout.item_btmessage, parent, false);
                    viewHolder = new ShortMessageHolder(convertView);
                    convertView.setTag(viewHolder);

                }
                else {
                    // The cast holds because ListView reuses a view only for the same type, and
                    // type 1 views always carry a ShortMessageHolder.
                    viewHolder = (ShortMessageHolder) convertView.getTag();


                }
                // The tint is reapplied on every bind, not only when the row is inflated.
                viewHolder.star.setColorFilter(context.getResources().getColor(R.color.color_textline_click));
                viewHolder.text.setText(messages.get(position));
            }else{
                LongMessageHolder viewHolder=null;
                if(convertView==null) {
                    convertView = inflater.inflate(R.layout.item_btmessage2, parent, false);
                    viewHolder = new LongMessageHolder(convertView);
                    convertView.setTag(viewHolder);

                }
                else {
                    viewHolder = (LongMessageHolder) convertView.getTag();


                }
                viewHolder.star.setColorFilter(context.getResources().getColor(R.color.color_textline_click));
                viewHolder.text.setText(messages.get(position));
            }

            return convertView;
        }

        /**
         * Both holders read the same view ids, so item_btmessage and item_btmessage2 must each
         * define item_btmessage_tv and item_btmessage_star.
         */
        public final class LongMessageHolder {
            public TextView text;
            public ImageView star;


            public LongMessageHolder(View view){
                text=view.findViewById(R.id.item_btmessage_tv);
                star=view.findViewById(R.id.item_btmessage_star);
            }
        }

        public final class ShortMessageHolder {
            public TextView text;
            public ImageView star;


            public ShortMessageHolder(View view){
                text=view.findViewById(R.id.item_btmessage_tv);
                star=view.findViewById(R.id.item_btmessage_star);
            }
        }
}
