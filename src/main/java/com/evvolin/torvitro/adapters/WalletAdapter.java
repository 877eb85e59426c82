/*
 * Shows each account balance entry as a RecyclerView row with its name and a balance formatted by
 * Utils.formatMoney. Rows whose trans type equals AppConfig.APP_SETTING_WALLET get the selected
 * background, a visible icon and color_button_back text. All other rows get the col01 background,
 * a hidden icon and color_bonus text. A tap anywhere on a row reports the name view and the
 * position to the listener.
 */
package com.evvolin.torvitro.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evvolin.torvitro.R;
import com.evvolin.torvitro.api.data.AccountBalance;
import com.evvolin.torvitro.config.AppConfig;
import com.evvolin.torvitro.utils.Utils;

import java.util.List;

public class WalletAdapter extends RecyclerView.Adapter<WalletAdapter.WalletViewHolder>{

    /**
     * Held by reference from the constructor, not copied, so edits to the list need a notify call
     * to show.
     */
    public List<AccountBalance.AccountBalanceBean> items;
    public   int selectedPosition = 0;
    public Context context;
    public onUserItemClickListener listener;

    public interface onUserItemClickListener {
        void onUserItemClick(View v,int position);
    }

    public WalletAdapter(Context context, int selectedPosition, List<AccountBalance.AccountBalanceBean> items, onUserItemClickListener listener) {
        this.context = context;
        this.items = items;
        this.selectedPosition = selectedPosition;
        this.listener = listener;
    }

    @NonNull
    @Override
    public WalletViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new WalletViewHolder(LayoutInflater.from(context).inflate(R.layout.item_wallent, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull WalletViewHolder userViewHolder,  final int position) {
        userViewHolder.nameView.setText(items.get(position).getName());

        userViewHolder.balanceView.setText(Utils.formatMoney(items.get(position).getAccountBalance()));

        // The match is checked for each row, so every row with that trans type is highlighted, not
        // just one.
        if (AppConfig.APP_SETTING_WALLET.equals(items.get(position).getTransType())){
            userViewHolder.rootLayout.setBackgroundColor(context.getResources().getColor(R.color.color_change_wallet_item_select_bg));
            userViewHolder.iconView.setVisibility(View.VISIBLE);
            userViewHolder.nameView.setTextColor(context.getResources().getColor(R.color.color_button_back));
            userViewHolder.balanceView.setTextColor(context.getResources().getColor(R.color.color_button_back));
        }else {
            // Each style property is set again in both branches because holders are recycled, so a
            // reused row never keeps the other style.
            userViewHolder.rootLayout.setBackgroundColor(context.getResources().getColor(R.color.col01));
            // INVISIBLE keeps the icon's space in the layout, unlike GONE, so the row's layout
            // does not shift between the two styles.
            userViewHolder.iconView.setVisibility(View.INVISIBLE);
            userViewHolder.nameView.setTextColor(context.getResources().getColor(R.color.color_bonus));
            userViewHolder.balanceView.setTextColor(context.getResources().getColor(R.color.color_bonus));
        }
        // The listener is set on the whole row, but the view it passes is nameView; the position
        // is the one captured at this bind.
        userViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null){
                    listener.onUserItemClick(userViewHolder.nameView,position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class WalletViewHolder extends RecyclerView.ViewHolder {
        public TextView iconView,nameView,balanceView;
        public RelativeLayout rootLayout;
        public WalletViewHolder(@NonNull View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.item_wallentRoot);
            iconView = itemView.findViewById(R.id.item_wallentIcon);
            nameView = itemView.findViewById(R.id.item_wallentName);
            balanceView = itemView.findViewById(R.id.item_wallentbalance);
        }
    }
}
