/*
 * Binds sub accounts to rows showing the nickname, the email, and a pending marker when the status
 * is 0. Unlike ManageSubAdapter, onBindViewHolder here attaches no click handlers. The holder
 * looks up the icon views, and setOnManageItemClickListener only stores the listener. The list
 * from the constructor is kept by reference and read directly by getItemCount and
 * onBindViewHolder.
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

public class ManageSubAdapterV8 extends RecyclerView.Adapter<ManageSubAdapterV8.ManageViewHolder> {
    public List<SubAccountsList.SubBean> subAccounts;
    public Context context;

    public onManageItemClickListener itemClickListener;

    public ManageSubAdapterV8(Context context, List<SubAccountsList.SubBean> subAccounts) {
        this.context = context;
        this.subAccounts = subAccounts;
    }

    @Override
    public ManageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ManageViewHolder holder = new ManageViewHolder(LayoutInflater.from(context).inflate(R.layout.item_sub_v8, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(final ManageViewHolder holder, final int position) {
        holder.nameView.setText("" + subAccounts.get(position).getNickname());
        // The email is passed through unchanged; TextView shows a null value as empty text.
        holder.emailView.setText(subAccounts.get(position).getEmail());
        if (subAccounts.get(position).getStatus()==0) {
            holder.pendingView.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the marker's space, so names and emails line up whether or not an
            // account is pending.
            holder.pendingView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return subAccounts.size();
    }

    public class ManageViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView emailView;
        public TextView pendingView;
        public ImageView moreView;
        public ImageView deleteView;

        public ManageViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
            // tv_email must exist in item_sub_v8; the other ids are the same ones the
            // ManageSubAdapter row uses.
            emailView = (TextView) itemView.findViewById(R.id.tv_email);
            pendingView = (TextView) itemView.findViewById(R.id.tv_pending);
            moreView = (ImageView) itemView.findViewById(R.id.iv_more);
            deleteView = (ImageView) itemView.findViewById(R.id.iv_del);
        }
    }

    public void setOnManageItemClickListener(onManageItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
