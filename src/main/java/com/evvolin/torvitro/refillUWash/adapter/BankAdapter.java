/*
 * Builds one list row per payment-choice item: the item's type code selects a label string and an
 * icon. For items whose status is empty and whose remaining time from
 * ConfigManager.getMinusValueTime is positive, it also shows a timer area and schedules a
 * CountdownTask on a new java.util.Timer. That task refreshes the row's mm:ss text every second
 * until time runs out. CountdownTask reaches this adapter's list, activity and formatter through
 * the static accessors, so the list given to the constructor is shared live between both classes.
 */
package com.evvolin.torvitro.refillUWash.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evvolin.torvitro.R;
import com.evvolin.torvitro.config.ConfigManager;
import com.evvolin.torvitro.refillUWash.ItemBean;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;

public class BankAdapter extends ArrayAdapter<ItemBean> {

    public final Activity activity;
    /**
     * The same list is passed to super, so ArrayAdapter, getView and every CountdownTask read the
     * same live items.
     */
    public final List<ItemBean> items;

    /** The countdown Timer started for each row that getView made. */
    private final Map<View, Timer> timers = new HashMap<>();


    public BankAdapter(Activity activity, List<ItemBean> items) {
        super(activity, 0, items);
        this.activity = activity;
        this.items = items;
    }

    /**
     * Static accessors give CountdownTask access to the list, activity and formatter of the
     * adapter it was created with.
     */
    public static List<ItemBean> getItems(BankAdapter adapter) {
        return adapter.items;
    }

    public static Activity getActivity(BankAdapter adapter) {
        return adapter.activity;
    }

    public static String formatDurationFor(BankAdapter adapter, long time) {
        return adapter.formatDuration(time);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View row = layoutInflater.inflate(R.layout.item_refill_bank, parent, false);

        TextView item_name = row.findViewById(R.id.item_name);
        ImageView iv_item_icon = row.findViewById(R.id.iv_item_icon);
        // Types 20–24 choose the refill_v1_flow_bank_* labels and icons, and 30–33 the ewallet
        // ones; any other type keeps whatever text and image the layout defines.
        switch (items.get(position).getType()) {
            case 23:
                item_name.setText(activity.getString(R.string.refill_v1_flow_bank_4));
                iv_item_icon.setImageResource(R.mipmap.refill_bank_mandiri);
                break;
            case 21:
                item_name.setText(activity.getString(R.string.refill_v1_flow_bank_2));
                iv_item_icon.setImageResource(R.mipmap.refill_bank_bni);
                break;
            case 20:
                item_name.setText(activity.getString(R.string.refill_v1_flow_bank_1));
                iv_item_icon.setImageResource(R.mipmap.refill_bank_bca);
                break;
            case 22:
                item_name.setText(activity.getString(R.string.refill_v1_flow_bank_3));
                iv_item_icon.setImageResource(R.mipmap.refill_bank_bri);
                break;
            case 24:
                item_name.setText(activity.getString(R.string.refill_v1_flow_bank_5));
                iv_item_icon.setImageResource(R.mipmap.refill_bank_permata);
                break;
            case 30:
                item_name.setText(activity.getString(R.string.refill_v1_flow_ewallet_1));
                iv_item_icon.setImageResource(R.mipmap.refill_ewallet_ovo);
                break;
            case 31:
                item_name.setText(activity.getString(R.string.refill_v1_flow_ewallet_2));
                iv_item_icon.setImageResource(R.mipmap.refill_ewallet_dana);
                break;
            case 32:
                item_name.setText(activity.getString(R.string.refill_v1_flow_ewallet_3));
                iv_item_icon.setImageResource(R.mipmap.refill_ewallet_linkaja);
                break;
            case 33:
                item_name.setText(activity.getString(R.string.refill_v1_flow_ewallet_4));
                iv_item_icon.setImageResource(R.mipmap.refill_ewallet_shopee);
                break;
        }

        RelativeLayout rl_timer = row.findViewById(R.id.rl_timer);
        TextView item_bank_time_down = row.findViewById(R.id.item_bank_time_down);
        // Only an empty status can show the timer; "1" and any other value, including null, hide
        // it.
        if ("".equals(items.get(position).getStatus())) {
            // Remaining time is looked up by type alone, so items that share a type show the same
            // countdown value.
            long l = ConfigManager.getMinusValueTime(items.get(position).getType());
            if (l <= 0) {
                rl_timer.setVisibility(View.GONE);
            } else {
                rl_timer.setVisibility(View.VISIBLE);
                Timer timer = new Timer();
                // Rows the list no longer holds (measure-only, scrolled off or replaced) stop
                // their timers; shown rows keep theirs.
                for (Iterator<Map.Entry<View, Timer>> it = timers.entrySet().iterator(); it.hasNext(); ) {
                    Map.Entry<View, Timer> entry = it.next();
                    if (entry.getKey().getParent() == null) {
                        entry.getValue().cancel();
                        it.remove();
                    }
                }
                timers.put(row, timer);
                // The task first runs after 800 ms and then every 1000 ms on the Timer's own
                // thread; it holds the Timer and cancels it itself when it stops.
                timer.schedule(new CountdownTask(this, position, rl_timer, timer, item_bank_time_down), 800, 1000);
            }
        } else if ("1".equals(items.get(position).getStatus())) {
            rl_timer.setVisibility(View.GONE);
            // The hide is posted again on the UI thread, but only while the activity is not
            // finishing.
            if (!activity.isFinishing())
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        rl_timer.setVisibility(View.GONE);
                    }
                });
        } else {
            rl_timer.setVisibility(View.GONE);
        }

        return row;
    }

    /**
     * Splits milliseconds into whole minutes and leftover seconds, dropping any remainder below
     * one second, and never wraps minutes into hours: 125000 gives 125 s, then "02:05", and
     * 3700000 gives 3700 s, then "61:40".
     */
    public final String formatDuration(long time) {
        long second = time / 1000;
        long minute = second / 60;
        second %= 60;
        return String.format("%02d", minute) + ":" + String.format("%02d", second);
    }
}
