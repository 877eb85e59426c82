/*
 * Binds transaction history entries into rows with an icon, a type label, a date, an amount and a
 * tappable tip area. Ad entries are blanked out and get no click handler. Refill entries get their
 * own icon and a "+ " amount prefix. The type label comes from the transaction type, or else from
 * the machine name, translated through string resources and capitalized. The Context is captured
 * in onCreateViewHolder and then used by the bind and translateType, so both run only after at
 * least one holder has been created. addAdData and removeAdData change the caller's list and
 * redraw every row.
 */
package com.evvolin.torvitro.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evvolin.torvitro.R;
import com.evvolin.torvitro.models.HistoryPoints;

import java.util.List;

public class ConsumerUseHistoryAdapterV8 extends RecyclerView.Adapter<ConsumerUseHistoryAdapterV8.ConsumerUseHistoryViewHolder> {
    public final List<HistoryPoints.TransactionsBean> transactions;
    /**
     * Set from the parent in onCreateViewHolder; null until the first holder is created.
     */
    public Context context;
    public OnConsumerUseHistoryClickListener clickListener;

    public ConsumerUseHistoryAdapterV8(List<HistoryPoints.TransactionsBean> data) {
        transactions = data;
    }

    public interface OnConsumerUseHistoryClickListener {
        void onConsumerUseHistoryClick(View anchor, int position);
    }

    public void setOnConsumerUseHistoryClickListener(OnConsumerUseHistoryClickListener listener) {
        clickListener = listener;
    }

    @Override
    public int getItemCount() {
        return transactions.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ConsumerUseHistoryViewHolder holder, int position) {
        HistoryPoints.TransactionsBean transactionsBean = transactions.get(position);
        // Ad rows clear every text and hide the tip, because a recycled holder may still show a
        // previous transaction. The early return also skips attaching a click handler.
        if (transactionsBean.isAd()) {
            ConsumerUseHistoryViewHolder.getIconView(holder).setImageResource(R.drawable.transaction_history_item_icon);
            ConsumerUseHistoryViewHolder.getTypeView(holder).setText("");
            ConsumerUseHistoryViewHolder.getDateView(holder).setText("");
            ConsumerUseHistoryViewHolder.getAmountView(holder).setText("");
            ConsumerUseHistoryViewHolder.getTipLayout(holder).setVisibility(View.GONE);
            return;
        }
        // The icon and sign come from isRefill(), while the label below checks the trans_type
        // string "Refill" on its own, so the two decisions can differ for one entry.
        if (transactionsBean.isRefill()) {
            // 当为充值时，走另外一套
            ConsumerUseHistoryViewHolder.getIconView(holder).setImageResource(R.drawable.item_refund_activity_refill_icon);
            ConsumerUseHistoryViewHolder.getAmountView(holder).setText("+ "+transactionsBean.getActionAmount4NewUI());
        } else {
            ConsumerUseHistoryViewHolder.getIconView(holder).setImageResource(R.drawable.transaction_history_item_icon);
            ConsumerUseHistoryViewHolder.getAmountView(holder).setText(transactionsBean.getActionAmount4NewUI());
        }
        if ("Refill".equals(transactionsBean.getTrans_type())) {
            ConsumerUseHistoryViewHolder.getTypeView(holder).setVisibility(View.VISIBLE);
            ConsumerUseHistoryViewHolder.getTypeView(holder).setText(capitalize(context.getString(R.string.refill)));
        } else {
            String machineName = transactionsBean.getMachine_name();
            // A null or empty machine name hides the label completely instead of showing blank
            // text.
            if (TextUtils.isEmpty(machineName)) {
                ConsumerUseHistoryViewHolder.getTypeView(holder).setVisibility(View.GONE);
            } else {
                ConsumerUseHistoryViewHolder.getTypeView(holder).setVisibility(View.VISIBLE);
                // Splits at the last space so the trailing token is kept as a number. "Washer 12"
                // gives namePart "Washer", translated and capitalized, plus " 12". "Ultra Pulse 3"
                // splits into "Ultra Pulse" and "3", which matches its case. A bare "Ultra Pulse"
                // splits into "Ultra" and "Pulse"; "Ultra" has no case, so the text comes back
                // unchanged.
                if (machineName.contains(" ")) {
                    int index = machineName.lastIndexOf(" ");
                    String namePart = machineName.substring(0, index);
                    String numPart = machineName.substring(index + 1);
                    ConsumerUseHistoryViewHolder.getTypeView(holder).setText(capitalize(translateType(namePart)) + " " + numPart);
                } else {
                    ConsumerUseHistoryViewHolder.getTypeView(holder).setText(capitalize(translateType(machineName)));
                }
            }
        }
        ConsumerUseHistoryViewHolder.getDateView(holder).setText(transactionsBean.getDatetime());
        ConsumerUseHistoryViewHolder.getTipLayout(holder).setVisibility(View.VISIBLE);
        // The handler is attached on every non-ad bind, with the position from this bind.
        ConsumerUseHistoryViewHolder.getTipLayout(holder).setOnClickListener(view -> onItemClicked(holder, position, view));
    }

    @NonNull
    @Override
    public ConsumerUseHistoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Kept for string lookups in the bind and translateType, which are only called after this
        // method has run.
        context = parent.getContext();
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_consumer_use_activity, parent, false);
        return new ConsumerUseHistoryViewHolder(itemView);
    }

    /**
     * Appends the ad to the end of the shared list and refreshes all rows.
     */
    public void addAdData(HistoryPoints.TransactionsBean ad) {
        transactions.add(ad);
        notifyDataSetChanged();
    }

    /**
     * List.remove removes only the first element equal to the argument; if nothing matches, the
     * list stays the same but rows are still refreshed.
     */
    public void removeAdData(HistoryPoints.TransactionsBean ad) {
        transactions.remove(ad);
        notifyDataSetChanged();
    }

    private void onItemClicked(ConsumerUseHistoryViewHolder viewHolder, int position, View view) {
        if (clickListener != null) {
            // The tip layout is passed as the anchor view along with the bound position.
            clickListener.onConsumerUseHistoryClick(ConsumerUseHistoryViewHolder.getTipLayout(viewHolder), position);
        }
    }

    public static class ConsumerUseHistoryViewHolder extends RecyclerView.ViewHolder {
        public final ImageView iconView;
        public final TextView dateView;
        public final TextView amountView;
        public final TextView typeView;
        public final RelativeLayout tipLayout;

        public ConsumerUseHistoryViewHolder(@NonNull View view) {
            super(view);
            iconView = view.findViewById(R.id.history_icon);
            typeView = view.findViewById(R.id.history_type);
            dateView = view.findViewById(R.id.history_date);
            amountView = view.findViewById(R.id.history_num);
            tipLayout = view.findViewById(R.id.rl_tip);
        }

        public static RelativeLayout getTipLayout(ConsumerUseHistoryViewHolder viewHolder) {
            return viewHolder.tipLayout;
        }

        public static TextView getAmountView(ConsumerUseHistoryViewHolder viewHolder) {
            return viewHolder.amountView;
        }

        public static TextView getDateView(ConsumerUseHistoryViewHolder viewHolder) {
            return viewHolder.dateView;
        }

        public static ImageView getIconView(ConsumerUseHistoryViewHolder viewHolder) {
            return viewHolder.iconView;
        }

        public static TextView getTypeView(ConsumerUseHistoryViewHolder viewHolder) {
            return viewHolder.typeView;
        }
    }

    /**
     * Null or empty text is returned as is. Otherwise only the first character is upper-cased with
     * the default locale, so "dryer" becomes "Dryer" and the rest is untouched.
     */
    public final String capitalize(String text) {
        if (text == null || text.isEmpty()) {
            return text;
        }
        return text.substring(0,1).toUpperCase() + text.substring(1);
    }

    /**
     * Matching is exact and case-sensitive, except that dryer and washer also accept lowercase.
     * Unknown names are returned unchanged. Callers here pass only non-empty text, and switching
     * on a null String would throw.
     */
    public final String translateType(String text) {
        switch (text) {
            case "Game":
                return context.getString(R.string.transaction_history_type_game);
            case "Universal Pulse":
                return context.getString(R.string.transaction_history_type_universal_pulse);
            case "Ultra Pulse":
                return context.getString(R.string.transaction_history_type_ultra_pulse);
            case "Vending API":
                return context.getString(R.string.transaction_history_type_vending_api);
            case "Vending Machine":
                return context.getString(R.string.transaction_history_type_vending_machine);
            case "Other":
                return context.getString(R.string.other);
            case "Dryer":
            case "dryer":
                return context.getString(R.string.transaction_history_type_dryer);
            case "Washer":
            case "washer":
                return context.getString(R.string.transaction_history_type_washer);
            default:
                return text;
        }
    }
}
