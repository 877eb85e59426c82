/*
 * Shows a room's machines in a grid of sections (washers, dryers and further kinds) and counts
 * down their remaining time on a background timer. setNewData takes the machine list and the
 * totals bean, stops any running timer, rebinds all rows and starts a new 30-second task. Binding
 * an in-use row records its list index in timerList. MyTask lowers leftTime only for those indexes
 * and posts messages to a main-thread Handler, which either redraws the row or, when time runs
 * out, refreshes through the activity or marks the machine locally. Adapter positions and mList
 * indexes differ by one before the dryers header and by two after it, and the binding, click and
 * timer code all convert between them this way.
 */
package com.evvolin.torvitro.RoomStatus;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evvolin.torvitro.R;
import com.evvolin.torvitro.utils.AppUtils;
import com.evvolin.torvitro.utils.CommonDialog;
import com.evvolin.torvitro.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Rows of view type 100 are headers bound to Holdertop. Every other row keeps the base adapter's
 * view type 0 and uses Holder.
 */
public class CountDownTimerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "CountDownTimerAdapter->";
    /**
     * The host activity supplies strings and dialogs, plus the callbacks initData,
     * refreshLocalData, showDialog and isBookFive.
     */
    private NewRoomStatusActivity activity;
    /**
     * Bound to the main looper so MyTask, which runs on the Timer thread, changes the list only
     * through messages handled on the UI thread.
     */
    private Handler mHandler;
    /**
     * Washer total from setNewData. Position washernum + 1 is the dryers header, so this must
     * equal the number of washer entries at the head of mList.
     */
    private int washernum = 0;
    /**
     * Dryer total. Position washernum + dryernum + 2 is the first row past the dryers, where
     * onBindViewHolder switches to the other machine kinds.
     */
    private int dryernum = 0;

    //设置数据源
    private List<WasherBean> mList = new ArrayList<>();
    /**
     * Set to null in destroy and recreated in startTimer, because a cancelled java.util.Timer
     * cannot schedule again.
     */
    private Timer mTimer;
    /**
     * Built anew in setNewData, since a TimerTask that was scheduled or cancelled cannot be
     * scheduled a second time.
     */
    private MyTask mTask;
    /**
     * Source of the "available of total" figures on header rows. It is set together with mList in
     * setNewData, so headers of a non-empty list find it filled.
     */
    private RoomStatesBean rsBean;
    /**
     * Holds mList indexes, as decimal strings, of rows found in use while binding. Only these are
     * counted down, and an index leaves the list when its time reaches zero.
     */
    private List<String> timerList = new ArrayList<>();


    public CountDownTimerAdapter(NewRoomStatusActivity activity) {
        this.activity = activity;

        // handler来修改时间与更新数据
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:
                        // Only the two-argument onBindViewHolder is overridden, so the default
                        // three-argument version ignores the payload and rebinds the whole row.
                        notifyItemChanged(msg.arg1, "update-time");
                        break;
                    case 2:
                        // 本地或网络更新时间String leftTime
                        timerList.remove("" + msg.arg1);
                        // With a network, the activity's initData(true) is called. Without one,
                        // the row is changed locally so its countdown stops, and a dialog asks the
                        // user to check the connection.
                        if (Utils.isNetworkAvailable(activity)){
                            activity.initData(true);
                        }else {

                            WasherBean washerBean = mList.get(msg.arg1);
                            // Status "5" matches neither in-use code "1" nor "4", so the row is
                            // next drawn without a countdown and is not added back to timerList.
                            washerBean.setWasherStatus("5");
                            washerBean.setStatusText(activity.getString(R.string.rs_st_ooo));
                            washerBean.setSub(false);
                            mList.set(msg.arg1,washerBean);
                            // Passes the whole list, index -1 and the subscription flag, which was
                            // just cleared to false.
                            activity.refreshLocalData(mList,-1,washerBean.isSub);
                            CommonDialog.openSingleDialog(activity,activity.getString(R.string.err_refill_title),activity.getString(R.string.check_internet));
                        }
                        // Rebinds every row on both paths, including the one just removed from
                        // timerList.
                        notifyDataSetChanged();
                        break;
                }
            }
        };
    }

    /**
     * The GridLayoutManager must already be set on the RecyclerView, because
     * onAttachedToRecyclerView runs during setAdapter and reads the layout manager at that moment.
     */
    public void bindAdapterToRecyclerView(@NonNull RecyclerView rvCountDownTimer) {
        rvCountDownTimer.setAdapter(CountDownTimerAdapter.this);
    }

    /**
     * Drops pending redraw and expiry messages and stops the Timer thread. setNewData calls it
     * before new data arrives. The null check on mTimer also keeps mTask, which is null before the
     * first setNewData, from being cancelled.
     */
    public void destroy() {
        mHandler.removeMessages(1);
        mHandler.removeMessages(2);
        if (null != mTimer) {
            mTask.cancel();
            mTimer.cancel();
            mTimer.purge();
            mTimer = null;
        }
    }

    @Override
    public int getItemCount() {
        // The two extra rows are the washers and dryers headers. Any further section headers are
        // mList entries that carry a type name.
        return mList.size()+2;
    }


    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) layoutManager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Headers (type 100) take the full row and machine rows take half of it. With
                    // a span count of 2 that is 2 and 1; with a span count of 3, integer division
                    // gives machine rows 1.
                    int viewType = getItemViewType(position);
                    int i = gridManager.getSpanCount();
                    // 标题占满一行，机器项占半行
                    if (viewType != 100) {
                        i /= 2;
                    }
                    return i;
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        int viewType = super.getItemViewType(position);
        // Positions 0 and washernum + 1 are fixed headers. Past the dryers header, an entry at
        // mList index position - 2 with a non-empty type name is also a header. For example, with
        // washernum 3, position 4 is the dryers header and position 5 reads mList index 3.
        if (position == 0 || position == washernum + 1) {
            //WASHERS /DRYERS
            viewType = 100;
        } else if (position>washernum+1 && !TextUtils.isEmpty(mList.get(position-2).getTypeName())){
            viewType = 100;
        }
        return viewType;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // Type 100 inflates the header layout; every other type inflates the machine card.
        if (viewType==100){
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.room_states_item_top, parent, false);
            return new Holdertop(inflate);
        }else{
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.washer_item_new, parent, false);
            viewHolder = new Holder(inflate);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // With no machines, only the header slots get text, each with "0 of 0" counts. Any other
        // position returns and keeps whatever its recycled views last showed.
        if (mList.size() <= 0) {
            if (position != 0 && position != washernum+1 && position != washernum+dryernum+2)
                return;

            if (position == washernum+1){
                //DRYERS
                Holdertop holdertop = (Holdertop) holder;
                holdertop.rs_ws_form.setText(activity.getResources().getString(R.string.rs_dryers));
                holdertop.item_top_if.setVisibility(View.VISIBLE);
                holdertop.rs_ws_available.setText("0 "+activity.getString(R.string.rs_of)+" "+"0 "+activity.getString(R.string.rs_available));
            }
            if (position == 0){
                //WASHERS
                Holdertop holdertop = (Holdertop) holder;
                holdertop.rs_ws_form.setText(activity.getResources().getString(R.string.rs_washers));
                holdertop.item_top_if.setVisibility(View.GONE);
                holdertop.rs_ws_available.setText("0 "+activity.getString(R.string.rs_of)+" "+"0 "+activity.getString(R.string.rs_available));
            }

            if (position == washernum+dryernum+2){
                Holdertop holdertop = (Holdertop) holder;
                holdertop.rs_ws_form.setText(activity.getResources().getString(R.string.rs_VendingMachine));
                holdertop.item_top_if.setVisibility(View.VISIBLE);
                holdertop.rs_ws_available.setText("0 "+activity.getString(R.string.rs_of)+" "+"0 "+activity.getString(R.string.rs_available));
            }

            return;
        }
        // Uses the same header test as getItemViewType, so the casts to Holdertop match what
        // onCreateViewHolder built.
        if (position == 0 || position == washernum+1 || (position>washernum+1&&!TextUtils.isEmpty(mList.get(position-2).getTypeName()))) {
            if (position == washernum+1){
                //DRYERS
                Holdertop holdertop = (Holdertop) holder;
                holdertop.rs_ws_form.setText(activity.getResources().getString(R.string.rs_dryers));
                holdertop.item_top_if.setVisibility(View.VISIBLE);
                holdertop.rs_ws_available.setText(rsBean.getData().getDryer_available()+" "+activity.getString(R.string.rs_of)+" "+rsBean.getData().getDryer_total()+" "+activity.getString(R.string.rs_available));
            }else if (position==0){
                //WASHERS
                Holdertop holdertop = (Holdertop) holder;
                holdertop.rs_ws_form.setText(activity.getResources().getString(R.string.rs_washers));
                holdertop.item_top_if.setVisibility(View.GONE);
                holdertop.rs_ws_available.setText(rsBean.getData().getWash_available()+" "+activity.getString(R.string.rs_of)+" "+rsBean.getData().getWash_total()+" "+activity.getString(R.string.rs_available));

            }else{
                Holdertop holdertop = (Holdertop) holder;
                // The entry's type name is the default label. Machine types 3 to 7 replace it with
                // a fixed string and add that kind's available and total counts from rsBean. Any
                // other type keeps the name and leaves rs_ws_available as it was.
                holdertop.rs_ws_form.setText(mList.get(position-2).getTypeName());
                holdertop.item_top_if.setVisibility(View.VISIBLE);
                switch (mList.get(position-2).getMachineType()){
                    case 3:
                        holdertop.rs_ws_form.setText(activity.getString(R.string.rs_Vending_apis));
                        holdertop.rs_ws_available.setText(rsBean.getData().getVending_api_available()+" "+activity.getString(R.string.rs_of)+" "+rsBean.getData().getVending_api_total()+" "+activity.getString(R.string.rs_available));
                        break;
                    case 4:
                        holdertop.rs_ws_form.setText(activity.getString(R.string.rs_VendingMachine));
                        holdertop.rs_ws_available.setText(rsBean.getData().getVending_machine_available()+" "+activity.getString(R.string.rs_of)+" "+rsBean.getData().getVending_machine_total()+" "+activity.getString(R.string.rs_available));
                        break;
                    case 5:
                        holdertop.rs_ws_form.setText(activity.getString(R.string.rs_ultra_pulses));
                        holdertop.rs_ws_available.setText(rsBean.getData().getUltra_pulse_available()+" "+activity.getString(R.string.rs_of)+" "+rsBean.getData().getUltra_pulse_total()+" "+activity.getString(R.string.rs_available));
                        break;
                    case 6:
                        holdertop.rs_ws_form.setText(activity.getString(R.string.rs_games));
                        holdertop.rs_ws_available.setText(rsBean.getData().getGame_available()+" "+activity.getString(R.string.rs_of)+" "+rsBean.getData().getGame_total()+" "+activity.getString(R.string.rs_available));
                        break;
                    case 7:
                        holdertop.rs_ws_form.setText(activity.getString(R.string.rs_universal_pulses));
                        holdertop.rs_ws_available.setText(rsBean.getData().getUniversal_pulse_available()+" "+activity.getString(R.string.rs_of)+" "+rsBean.getData().getUniversal_pulse_total()+" "+activity.getString(R.string.rs_available));
                        break;
                    default:
                        break;
                }

            }
            return;
        }

        // Machine rows start with the subscribe button hidden. Only in-use washers and dryers, and
        // in-use type 7 entries of sub type washer or dryer, show it again.
        Holder viewHolder = (Holder) holder;
        viewHolder.btnAction.setVisibility(View.GONE);
        WasherBean bean;

        // 显示倒计时
        if (position < washernum + 1) {
            bean = mList.get(position-1);
            viewHolder.rs_ws_name.setText(activity.getString(R.string.rs_ws) + " #" + bean.getWasherName());
            // Status is chosen in this order: status text "Available" first, then washer status
            // "1" or "4" as in use with a countdown. Anything else shows the machine's own status
            // text in the not-available colour.
            if ("Available".equals(bean.getStatusText())) {
                viewHolder.rs_ws_status.setText(activity.getString(R.string.rs_st_available));
                viewHolder.rs_ws_status.setTextColor(activity.getResources().getColor(R.color.color_green));
                viewHolder.btnAction.setVisibility(View.GONE);
                viewHolder.tvTime.setVisibility(View.GONE);
                viewHolder.ivIcon.setVisibility(View.VISIBLE);
                viewHolder.ivVdIcon.setVisibility(View.GONE);
                viewHolder.ivIcon.setImageResource(R.drawable.ic_washer_avail);
            } else if ("1".equals(bean.getWasherStatus()) || "4".equals(bean.getWasherStatus())) {
                // Registers this mList index for MyTask. A row that has never been bound is never
                // counted down.
                if (!timerList.contains("" + (position-1))) {
                    timerList.add("" + (position-1));
                }

                viewHolder.tvTime.setVisibility(View.VISIBLE);
                // leftTime is in seconds, and the shown minutes add one to the whole minutes. For
                // example, 150 s gives 2 + 1 = 3, and 120 s also gives 3.
                long min = Long.parseLong(bean.getLeftTime()) / 60;
                long ss = min + 1;
                viewHolder.tvTime.setText(ss + " " + activity.getString(R.string.rs_min_left));
                viewHolder.ivIcon.setVisibility(View.VISIBLE);
                viewHolder.ivVdIcon.setVisibility(View.GONE);
                viewHolder.ivIcon.setImageResource(R.drawable.ic_washer_inuse);
                viewHolder.btnAction.setVisibility(View.VISIBLE);
                viewHolder.rs_ws_status.setText(activity.getString(R.string.rs_st_use));
                viewHolder.rs_ws_status.setTextColor(activity.getResources().getColor(R.color.color_red));
                viewHolder.icNoti.setVisibility(View.VISIBLE);
                if (bean.getSub()) {
                    viewHolder.icNoti.setBackground(activity.getResources().getDrawable(R.mipmap.ic_noti_close));
                } else {
                    viewHolder.icNoti.setBackground(activity.getResources().getDrawable(R.mipmap.ic_noti_open));
                }
            } else {
                viewHolder.ivIcon.setVisibility(View.VISIBLE);
                viewHolder.ivVdIcon.setVisibility(View.GONE);
                viewHolder.ivIcon.setImageResource(R.drawable.ic_washer_out);
                viewHolder.tvTime.setVisibility(View.GONE);
                viewHolder.rs_ws_status.setText(bean.getStatusText());
                viewHolder.rs_ws_status.setTextColor(activity.getResources().getColor(R.color.col14));
            }
        } else if (position < washernum + dryernum + 2) {
            //dryers
            bean = mList.get(position-2);
            viewHolder.rs_ws_name.setText(activity.getString(R.string.rs_dr) + " #" +bean.getWasherName());
            if ("Available".equals(bean.getStatusText())) {
                viewHolder.rs_ws_status.setText(activity.getString(R.string.rs_st_available));
                viewHolder.rs_ws_status.setTextColor(activity.getResources().getColor(R.color.color_green));
                viewHolder.btnAction.setVisibility(View.GONE);
                viewHolder.ivIcon.setVisibility(View.VISIBLE);
                viewHolder.ivVdIcon.setVisibility(View.GONE);
                viewHolder.ivIcon.setImageResource(R.drawable.ic_dryer_avail);
                viewHolder.tvTime.setVisibility(View.GONE);
            } else if ("1".equals(bean.getWasherStatus()) || "4".equals(bean.getWasherStatus())) {
                // Same registration and minute rounding as for washers, but with the dryer index
                // position - 2.
                if (!timerList.contains("" + (position-2))) {
                    timerList.add("" + (position-2));
                }
                viewHolder.btnAction.setVisibility(View.VISIBLE);
                viewHolder.rs_ws_status.setText(activity.getString(R.string.rs_st_use));
                viewHolder.rs_ws_status.setTextColor(activity.getResources().getColor(R.color.color_red));
                viewHolder.icNoti.setVisibility(View.VISIBLE);
                if (bean.getSub()) {
                    viewHolder.icNoti.setBackground(activity.getResources().getDrawable(R.mipmap.ic_noti_close));
                } else {
                    viewHolder.icNoti.setBackground(activity.getResources().getDrawable(R.mipmap.ic_noti_open));
                }
                viewHolder.ivIcon.setVisibility(View.VISIBLE);
                viewHolder.ivVdIcon.setVisibility(View.GONE);
                viewHolder.ivIcon.setImageResource(R.drawable.ic_dryer_inuse);
                viewHolder.tvTime.setVisibility(View.VISIBLE);
                long min = Long.parseLong(bean.getLeftTime()) / 60;
                long seconds = min + 1;
                viewHolder.tvTime.setText(seconds + " " + activity.getString(R.string.rs_min_left));
            } else {
                viewHolder.ivIcon.setVisibility(View.VISIBLE);
                viewHolder.ivVdIcon.setVisibility(View.GONE);
                viewHolder.ivIcon.setImageResource(R.drawable.ic_dryer_out);
                viewHolder.tvTime.setVisibility(View.GONE);
                viewHolder.btnAction.setVisibility(View.GONE);
                viewHolder.rs_ws_status.setText(bean.getStatusText());
                viewHolder.rs_ws_status.setTextColor(activity.getResources().getColor(R.color.col14));
            }

        } else{
            // Remaining rows are other machine kinds. Their picture goes in ivVdIcon while ivIcon
            // is hidden, and the name uses the sub type when one is present.
            bean = mList.get(position-2);
            viewHolder.btnAction.setVisibility(View.GONE);
            viewHolder.tvTime.setVisibility(View.GONE);
            if (TextUtils.isEmpty(bean.getSub_type())){
                viewHolder.rs_ws_name.setText(activity.getString(R.string.rs_machine)+ " #" + bean.getWasherName());
            }else{
                viewHolder.rs_ws_name.setText(bean.getSub_type()+ " #" + bean.getWasherName());
            }
            if ("Available".equals(bean.getStatusText())) {
                viewHolder.rs_ws_status.setText(activity.getString(R.string.rs_st_available));
                viewHolder.rs_ws_status.setTextColor(activity.getResources().getColor(R.color.color_green));
                viewHolder.btnAction.setVisibility(View.GONE);
                // Type 7 uses the ultra-pulse picture and, for sub type dryer or washer, relabels
                // the row as a dryer or washer.
                switch (mList.get(position-2).getMachineType()){
                    case 3:
                        viewHolder.ivVdIcon.setImageResource(R.drawable.ic_vendingapi_avail);
                        break;
                    case 4:
                        viewHolder.ivVdIcon.setImageResource(R.drawable.ic_vending_avail);//售货机
                        break;
                    case 5:
                        viewHolder.ivVdIcon.setImageResource(R.drawable.ic_ultrapulse_avail);//超脉冲
                        break;
                    case 6:
                        viewHolder.ivVdIcon.setImageResource(R.drawable.ic_games_avail);//游戏
                        break;
                    case 7:
                        viewHolder.ivVdIcon.setImageResource(R.drawable.ic_ultrapulse_avail);//通用脉冲
                        if (!TextUtils.isEmpty(bean.getSub_type())){
                            if ("dryer".equalsIgnoreCase(bean.getSub_type())){
                                viewHolder.rs_ws_name.setText(activity.getString(R.string.rs_dr) + " #" + bean.getWasherName());
                            }else if ("washer".equalsIgnoreCase(bean.getSub_type())){
                                viewHolder.rs_ws_name.setText(activity.getString(R.string.rs_ws) + " #" + bean.getWasherName());
                            }
                        }
                        break;
                    default:
                        break;
                }
                viewHolder.ivVdIcon.setVisibility(View.VISIBLE);
                viewHolder.ivIcon.setVisibility(View.GONE);

            }else if("1".equals(bean.getWasherStatus()) || "4".equals(bean.getWasherStatus())){
                viewHolder.btnAction.setVisibility(View.GONE);
                if (!timerList.contains("" + (position-2))) {
                    timerList.add("" + (position-2));
                }
                // In use, every kind here shows a countdown, but only type 7 entries of sub type
                // washer or dryer get the subscribe button, through setUltraPulse.
                switch (mList.get(position-2).getMachineType()){
                    case 3:
                        viewHolder.ivVdIcon.setImageResource(R.drawable.ic_vendingapi_inuse);
                        break;
                    case 4:
                        viewHolder.ivVdIcon.setImageResource(R.drawable.ic_vending_out);
                        break;
                    case 5:
                        viewHolder.ivVdIcon.setImageResource(R.drawable.ic_ultrapulse_inuse);
                        break;
                    case 6:
                        viewHolder.ivVdIcon.setImageResource(R.drawable.ic_games_inuse);
                        break;
                    case 7:
                        viewHolder.ivVdIcon.setImageResource(R.drawable.ic_ultrapulse_inuse);
                        if (!TextUtils.isEmpty(bean.getSub_type())){
                            if ("dryer".equalsIgnoreCase(bean.getSub_type())){
                                viewHolder.rs_ws_name.setText(activity.getString(R.string.rs_dr) + " #" + bean.getWasherName());
                                setUltraPulse(holder,bean);
                            }else if ("washer".equalsIgnoreCase(bean.getSub_type())){
                                viewHolder.rs_ws_name.setText(activity.getString(R.string.rs_ws) + " #" + bean.getWasherName());
                                setUltraPulse(holder,bean);
                            }
                        }

                        break;
                    default:
                        break;
                }
                viewHolder.ivVdIcon.setVisibility(View.VISIBLE);
                viewHolder.ivIcon.setVisibility(View.GONE);
                viewHolder.tvTime.setVisibility(View.GONE);
                viewHolder.rs_ws_status.setText(activity.getString(R.string.rs_st_use));
                viewHolder.rs_ws_status.setTextColor(activity.getResources().getColor(R.color.color_red));

                // This overrides the earlier GONE, so each in-use row of these kinds shows minutes
                // left, rounded as for washers.
                viewHolder.tvTime.setVisibility(View.VISIBLE);
                long min = Long.parseLong(bean.getLeftTime()) / 60;
                long seconds = min + 1;
                viewHolder.tvTime.setText(seconds + " " + activity.getString(R.string.rs_min_left));
            }else{
                viewHolder.btnAction.setVisibility(View.GONE);
                switch (mList.get(position-2).getMachineType()){
                    case 3:
                        viewHolder.ivVdIcon.setImageResource(R.drawable.ic_vendingapi_out);
                        break;
                    case 4:
                        viewHolder.ivVdIcon.setImageResource(R.drawable.ic_vending_out);
                        break;
                    case 5:
                        viewHolder.ivVdIcon.setImageResource(R.drawable.ic_ultrapulse_out);
                        break;
                    case 6:
                        viewHolder.ivVdIcon.setImageResource(R.drawable.ic_games_out);
                        break;
                    case 7:
                        viewHolder.ivVdIcon.setImageResource(R.drawable.ic_ultrapulse_out);
                        if (!TextUtils.isEmpty(bean.getSub_type())){
                            if ("dryer".equalsIgnoreCase(bean.getSub_type())){
                                viewHolder.rs_ws_name.setText(activity.getString(R.string.rs_dr) + " #" + bean.getWasherName());
                            }else if ("washer".equalsIgnoreCase(bean.getSub_type())){
                                viewHolder.rs_ws_name.setText(activity.getString(R.string.rs_ws) + " #" + bean.getWasherName());
                            }
                        }
                        break;
                    default:
                        break;
                }
                viewHolder.ivIcon.setVisibility(View.GONE);
                viewHolder.ivVdIcon.setVisibility(View.VISIBLE);
                viewHolder.tvTime.setVisibility(View.GONE);
                viewHolder.rs_ws_status.setText(bean.getStatusText());
                viewHolder.rs_ws_status.setTextColor(activity.getResources().getColor(R.color.col14));
            }
        }

        // Copied into an effectively final local so the anonymous listeners can read it. It is the
        // same object as the list entry, so setSub below also changes mList.
        WasherBean finalBean = bean;
        //dryers washers
        viewHolder.rlBc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!"Available".equals(finalBean.getStatusText()) && !"1".equals(finalBean.getWasherStatus()) && !"4".equals(finalBean.getWasherStatus())) {
                    activity.showDialog(activity, finalBean.getStatusText());
                }
            }
        });
        // The permission steps do not wait for the user's answer; the subscription still toggles
        // on the same click.
        viewHolder.btnAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // From API 33, notifications need the POST_NOTIFICATIONS runtime permission,
                // requested with code 8002. Earlier versions cannot request it, so the app's
                // notification settings are opened when notifications are off.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
                    if(!hasPermission("android.permission.POST_NOTIFICATIONS")){
                        requestPermission(new String[]{"android.permission.POST_NOTIFICATIONS"},8002);
                    }
                }else{
                    if (!NotificationManagerCompat.from(activity).areNotificationsEnabled()){
                        openNotificationSettings();
                    }
                }
                // The icon changes before the flag flips: a subscribed row gets the open icon and
                // an unsubscribed one the close icon. This matches what binding shows for the new
                // state.
                if (finalBean.getSub()) {
                    ((Holder) holder).icNoti.setBackground(activity.getResources().getDrawable(R.mipmap.ic_noti_open));
                } else {
                    // New subscriptions are refused while activity.isBookFive() is true; the flag
                    // and the icon stay as they were.
                    if (activity.isBookFive()){
                        Toast.makeText(v.getContext(),R.string.rs_up_to_five_units, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    ((Holder) holder).icNoti.setBackground(activity.getResources().getDrawable(R.mipmap.ic_noti_close));
                }
                finalBean.setSub(!finalBean.getSub());
                if (finalBean.getSub()) {
                    Toast.makeText(v.getContext(), R.string.rs_noti_active, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(v.getContext(), R.string.rs_noti_cancel, Toast.LENGTH_SHORT).show();
                }

                //此处可用作刷新及订阅
                if (position<washernum+1){
                    activity.refreshLocalData(mList,position-1,finalBean.isSub);
                }else if (position<washernum+dryernum+2){
                    activity.refreshLocalData(mList,position-2,finalBean.isSub);
                }else {
                    activity.refreshLocalData(mList,position-2,finalBean.isSub);
                }

            }
        });
    }

    /**
     * Picks the settings screen by API level. From O it opens the standard app notification screen
     * with EXTRA_APP_PACKAGE. From Lollipop it uses the same action with "app_package" and
     * "app_uid" extras. Below that it opens the app details page, addressed by a package: URI.
     */
    private void openNotificationSettings() {
        Intent intent = new Intent();
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, AppUtils.getPackageName(activity));
        } else if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra("app_package", AppUtils.getPackageName(activity));
            intent.putExtra("app_uid", activity.getApplicationInfo().uid);
        } else {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setData(Uri.parse("package:" + AppUtils.getPackageName(activity)));
        }
        activity.startActivity(intent);
    }

    /**
     * Shows the subscribe button and its icon for type 7 rows of sub type washer or dryer. The
     * close icon marks a row that is already subscribed, as with washers and dryers.
     */
    private void setUltraPulse(RecyclerView.ViewHolder holder, WasherBean bean) {
        Holder viewHolder = (Holder) holder;
        viewHolder.btnAction.setVisibility(View.VISIBLE);
        viewHolder.icNoti.setVisibility(View.VISIBLE);
        if (bean.getSub()) {
            viewHolder.icNoti.setBackground(activity.getResources().getDrawable(R.mipmap.ic_noti_close));
        } else {
            viewHolder.icNoti.setBackground(activity.getResources().getDrawable(R.mipmap.ic_noti_open));
        }
    }

    public boolean hasPermission(String permission){
        // True only when the permission is granted to the app at the time of the call.
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public void requestPermission(String permissions[], int requestCode){
        // The answer arrives in the activity's permission-result callback with requestCode, not in
        // this adapter.
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }


    public void setNewData(@NonNull List<WasherBean> data,RoomStatesBean rs) {
        // destroy runs first so the old task stops before mList and timerList are replaced.
        // timerList is cleared because its indexes refer to the old list. washernum and dryernum
        // come from the totals, so data must list washers first, then dryers, then the other
        // kinds.
        destroy();
        washernum = rs.getData().getWash_total();
        dryernum = rs.getData().getDryer_total();
        rsBean = rs;
        mTask = new MyTask();
        timerList.clear();
        mList.clear();
        mList.addAll(data);
        notifyDataSetChanged();
        startTimer();
    }

    /**
     * 开启定时器更新
     */
    private void startTimer() {
        if (null == mTimer) {
            mTimer = new Timer();
        }
        // Runs at once, then every 30 seconds, matching the 30 seconds taken off per run. Because
        // the delay is 0, the first run may come before any row is bound and find timerList empty.
        mTimer.schedule(mTask, 0, 30 * 1000);
    }

    /**
     * 倒计时任务 每30秒触发一次
     */
    public class MyTask extends TimerTask {
        @Override
        public void run() {
            if (mList != null && mList.isEmpty()) return;
            WasherBean washerBean;
            int size = mList.size();
            // Walks every mList index and acts only on those in timerList. The list and timerList
            // are also changed by the UI thread.
            for (int i = 0; i < size; i++) {
                if (timerList.contains("" + i)) {
                    washerBean = mList.get(i);
                    if (washerBean.getLeftTime().isEmpty()) {
                        washerBean.setLefttime("0");
                        Message msg = mHandler.obtainMessage(2);
                        msg.arg1 = i;
                        mHandler.sendMessage(msg);

                    }
                    // leftTime is in seconds, and each run takes 30 off. From 150 the value
                    // becomes 120 and a redraw is posted. From 20 it would be -10, so it is stored
                    // as "0" and an expiry message is posted.
                    long leftTime = Long.parseLong(washerBean.getLeftTime());

                    leftTime -= 30;
                    if (leftTime <= 0) {
                        washerBean.setLefttime("0");
                        Message msg = mHandler.obtainMessage(2);
                        // Expiry messages carry the mList index itself, which the handler uses for
                        // both timerList and mList.
                        msg.arg1 = i;
                        mHandler.sendMessage(msg);
                    } else {
                        washerBean.setLefttime("" + leftTime);
                        Message msg = mHandler.obtainMessage(1);
                        // Converts the mList index to an adapter position: washers shift by one
                        // for the washers header, everything else by two. With washernum 3, index
                        // 2 is position 3 and index 3 is position 5.
                        if (i < washernum){
                            msg.arg1 = i + 1;
                        }else{
                            msg.arg1 = i + 2;
                        }
                        mHandler.sendMessage(msg);
                    }
                }
            }
        }
    }

    /**
     * Views of a machine card. Binding shows either ivIcon (washers and dryers) or ivVdIcon (other
     * kinds), never both.
     */
    public class Holder extends RecyclerView.ViewHolder {
        private ImageView ivIcon, ivVdIcon;    //washer或者dryer图标
        private TextView tvTime; //时间
        private RelativeLayout btnAction;    //按钮 点我
        private ImageView icNoti;    //noti图标
        private TextView rs_ws_name;//name
        private TextView rs_ws_status;//状态
        private RelativeLayout rlBc;//背景

        public Holder(@NonNull View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.rs_ws_icon);
            ivVdIcon = itemView.findViewById(R.id.rs_vd_icon);
            tvTime = itemView.findViewById(R.id.rs_ws_lefttime);
            btnAction = itemView.findViewById(R.id.rs_ws_sub);
            icNoti = itemView.findViewById(R.id.ic_noti_rs_ws);
            rs_ws_name = itemView.findViewById(R.id.rs_ws_name);
            rs_ws_status = itemView.findViewById(R.id.rs_ws_status);
            rlBc = itemView.findViewById(R.id.rs_rl_bc);
        }
    }

    /**
     * Views of a header row: rs_ws_form holds the title, rs_ws_available the count line, and
     * item_top_if is shown on every header except the washers one.
     */
    public class Holdertop extends RecyclerView.ViewHolder {

        private TextView rs_ws_available,rs_ws_form;
        private TextView item_top_if;
        public Holdertop(@NonNull View itemView) {
            super(itemView);
            item_top_if = itemView.findViewById(R.id.item_top_if);
            rs_ws_available = itemView.findViewById(R.id.rs_ws_available);
            rs_ws_form = itemView.findViewById(R.id.rs_ws_form);
        }
    }
}
