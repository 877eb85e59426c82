/*
 * Shows a list of sub accounts, each row holding a nickname, a pending marker and two icons whose
 * taps are forwarded to an onManageItemClickListener. The list passed to the constructor is kept
 * by reference, so changes to it appear once the adapter is notified. The listener is optional and
 * may be set at any time, because each click checks for it at tap time.
 */
package com.evvolin.torvitro.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvolin.torvitro.R;
import com.evvolin.torvitro.responseModels.SubAccountsList;

import java.util.List;

public class ManageSubAdapter extends RecyclerView.Adapter<ManageSubAdapter.ManageSubViewHolder> {
    public List<SubAccountsList.SubBean> subAccounts;
    public Context context;

    /**
     * 被点击的某一条item
     */
    public onManageItemClickListener itemClickListener;

    public ManageSubAdapter(Context context, List<SubAccountsList.SubBean> subAccounts) {
        this.context = context;
        this.subAccounts = subAccounts;
    }

    @Override
    public ManageSubViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ManageSubViewHolder holder = new ManageSubViewHolder(LayoutInflater.from(context).inflate(R.layout.item_sub, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(final ManageSubViewHolder holder, final int position) {
        // The empty-string concatenation turns any nickname value into text; a null nickname shows
        // as "null".
        holder.nameView.setText("" + subAccounts.get(position).getNickname());
        // Status 0 shows the pending label; INVISIBLE rather than GONE keeps the row layout the
        // same either way.
        if (subAccounts.get(position).getStatus()==0) {
            holder.pendingView.setVisibility(View.VISIBLE);
        } else {
            holder.pendingView.setVisibility(View.INVISIBLE);
        }

        // The position is captured when the row is bound, so after items move without a rebind a
        // tap reports the old position.
        holder.moreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != itemClickListener) {
                    itemClickListener.onMoreItemClick(holder.moreView, position);
                }
            }
        });
        holder.deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != itemClickListener) {
                    // Both callbacks receive moreView as the view argument, including taps on the
                    // delete icon.
                    itemClickListener.onDelItemClick(holder.moreView, position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return subAccounts.size();
    }


    public class ManageSubViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView pendingView;
        public ImageView moreView;
        public ImageView deleteView;

        public ManageSubViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
            pendingView = (TextView) itemView.findViewById(R.id.tv_pending);
            moreView = (ImageView) itemView.findViewById(R.id.iv_more);
            deleteView = (ImageView) itemView.findViewById(R.id.iv_del);
        }
    }


    /**
     * Item 某一条被点击
     *
     * @param itemClickListener
     */
    public void setOnManageItemClickListener(onManageItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
