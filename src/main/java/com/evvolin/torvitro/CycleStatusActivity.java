/*
 * Shows machine cycle status in an ExpandableListView whose groups are statusMap's keys and stay
 * expanded. onCreate builds MachineStatusAdapter once. After that, onMachineFinish, an EventBus
 * subscriber on the main thread, pushes new data into that adapter. For tag 2 events it also
 * switches between the list and the "not found" text. statusMap is read here but declared
 * elsewhere.
 */
package com.evvolin.torvitro;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvolin.torvitro.activity.BaseActivityV8;
import com.evvolin.torvitro.adapters.MachineStatusAdapter;
import com.evvolin.torvitro.models.MachineTimerEvent;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CycleStatusActivity extends BaseActivityV8 {

    @BindView(R.id.elv_cycleStatus)
    public ExpandableListView elvCycleStatus;



    public MachineStatusAdapter adapter;

    @BindView(R.id.cycle_not_found)
    public TextView cycleNotFound;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initFrame(R.layout.activity_cycle_status);
        ButterKnife.bind(this);
        mMenuBtn.setImageResource(R.mipmap.icon_home);
        //设置标题点击事件，
        titleView.setLeftIconClick(homeClickListener);

        // An empty map shows the not-found text and returns early. The adapter stays null, so
        // later events can only toggle visibility.
        if(statusMap == null || statusMap.size() == 0 || statusMap == null || statusMap.keySet().size() < 1){
            cycleNotFound.setVisibility(View.VISIBLE);
            elvCycleStatus.setVisibility(View.GONE);
            return;
        }
        // The group list is a snapshot of statusMap's keys in the map's iteration order. It is
        // taken after the emptiness check above.
        ArrayList<String> parentList = new ArrayList<>(statusMap.keySet());
        adapter = new MachineStatusAdapter(this,statusMap,parentList);
        if(elvCycleStatus != null) {
            elvCycleStatus.setAdapter(adapter);
            try {
                // Every group is expanded up front. If expanding throws, the exception is logged
                // and the remaining groups stay collapsed.
                for (int i = 0; i < adapter.getGroupCount(); i++) {
                    elvCycleStatus.expandGroup(i);
                }
            } catch (Exception e) {
                Log.d(TAG, "onClick: " + e.getMessage());
                e.printStackTrace();
            }
        }
        // Returning true consumes group clicks, so tapping a header never collapses its group.
        elvCycleStatus.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true;//禁止弹开
            }
        });

        cycleNotFound.setVisibility(View.GONE);
        elvCycleStatus.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)  //MAIN
    public void onMachineFinish(MachineTimerEvent event) {
        if(adapter != null) {
            adapter.updateAdapter(event.getDataSet(), event.getParentList());
        }
        // Tag 1 only refreshes the adapter, and any other tag besides 2 behaves the same way. Tag
        // 2 also sets visibility from the new data set, where null or empty counts as no cycles.
        if(event.getTag() == 1){

        }else if(event.getTag() == 2){
            if(event.getDataSet() == null || event.getDataSet().size() < 1) {//no data
                cycleNotFound.setVisibility(View.VISIBLE);
                elvCycleStatus.setVisibility(View.GONE);
            }else {
                cycleNotFound.setVisibility(View.GONE);
                elvCycleStatus.setVisibility(View.VISIBLE);
            }
        }
    }
}
