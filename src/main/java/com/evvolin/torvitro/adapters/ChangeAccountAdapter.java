/*
 * Shows account emails in a RecyclerView and marks selected ones with an icon. It reports which
 * row's select area was tapped to a single listener. Row views are bound through ButterKnife, and
 * the accounts list is held by reference.
 */
package com.evvolin.torvitro.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvolin.torvitro.R;
import com.evvolin.torvitro.models.ChangeAccountResponse;

import java.util.List;

public class ChangeAccountAdapter extends RecyclerView.Adapter<ChangeAccountAdapter.VH> {

    public onMainSubOnclick listener;

    public Context context;
    public List<ChangeAccountResponse.DataBean> accounts;

    public ChangeAccountAdapter(Context context, List<ChangeAccountResponse.DataBean> accounts) {
        this.context = context;
        this.accounts = accounts;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the row root's XML layout params are not applied during
        // inflation.
        return new VH(LayoutInflater.from(context).inflate(R.layout.item_account,null));
    }

    @Override
    public void onBindViewHolder(VH holder,  int pos) {
        holder.tvAccount.setText(accounts.get(pos).getEmail());

        // Both branches set visibility because holders are reused. Setting only VISIBLE would
        // leave a stale mark on recycled rows.
        if(accounts.get(pos).isSeleted()){
            holder.ivSelect.setVisibility(View.VISIBLE);
        }else{
            holder.ivSelect.setVisibility(View.GONE);
        }

        // A fresh click listener replaces the old one on each bind.
        holder.llSelect.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    // getLayoutPosition is read at tap time, so it gives the row's current place
                    // rather than the pos it was bound with.
                    listener.onItemClick(holder.getLayoutPosition());
                }
            }});
    }

    @Override
    public int getItemCount() {
        return accounts.size();
    }



    public class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_account)
        public TextView tvAccount;
        @BindView(R.id.ll_select)
        public LinearLayout llSelect;
        @BindView(R.id.iv_select)
        public ImageView ivSelect;


        public VH(View itemView) {
            super(itemView);
            // Fills the @BindView fields through ChangeAccountAdapter$VH_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnMainSubOnclick(onMainSubOnclick listener) {
        this.listener=listener;
    }

    public interface onMainSubOnclick{
        void onItemClick(int position);
    }

}
