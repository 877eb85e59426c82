/*
 * Shows refund history rows with a date, an amount, an optional masked bank card, a status label
 * and a tappable "declined" tip. The view type depends only on whether a bank card is present. It
 * is used just to set the row height, 56dp without a card and 76dp with one, since both types
 * inflate the same layout. The status code picks the label, its color and whether the tip shows; a
 * response message of "declined by admin" can then override the label. setData copies the caller's
 * list into the adapter's own list and redraws.
 */
package com.evvolin.torvitro.adapters;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evvolin.torvitro.R;
import com.evvolin.torvitro.models.RefundHistory;
import com.evvolin.torvitro.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class RefundHistoryListAdapterV8 extends RecyclerView.Adapter<RefundHistoryListAdapterV8.RefundHistoryViewHolder> {
    public final List<RefundHistory> refundHistories = new ArrayList<>();
    /**
     * View type values returned by getItemViewType; onCreateViewHolder inflates the same layout
     * for both.
     */
    public final int typeNoBankCard = 1;
    public final int typeBankCard = 2;
    public onDeclinedTipClickListener declinedTipClickListener;

    @Override
    public int getItemCount() {
        return refundHistories.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null or empty bank card string counts as having no card.
        if (TextUtils.isEmpty(refundHistories.get(position).getBankCard())) {
            return typeNoBankCard;
        } else {
            return typeBankCard;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RefundHistoryViewHolder holder, int position) {
        int actualItemType = getItemViewType(position);
        // The height is written into the existing layout params on each bind, because a recycled
        // holder may have had the other height.
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        if (actualItemType == typeNoBankCard) {
            layoutParams.height = (int) Utils.dp2px(new Integer(56).floatValue(), holder.itemView.getContext());
        } else {
            layoutParams.height = (int) Utils.dp2px(new Integer(76).floatValue(), holder.itemView.getContext());
        }
        RefundHistory refundHistory = refundHistories.get(position);
        holder.dateView.setText(refundHistory.getDate());
        holder.moneyView.setText(refundHistory.getMoney());
        // Both operands are always evaluated, and a null card still fails the first check, so this
        // branch runs only for a non-empty card number.
        if (refundHistory.getBankCard() != null & !"".equals(refundHistory.getBankCard())) {
            holder.bankCardView.setVisibility(View.VISIBLE);
            String lastFour = refundHistory.getBankCard();
            // Keeps the last four characters, so "1234567890" shows as "7890"; four or fewer
            // characters are shown whole, then formatted into the starstarstar string.
            if (lastFour.length() > 4) {
                lastFour = lastFour.substring(lastFour.length() - 4);
            }
            holder.bankCardView.setText(String.format(holder.itemView.getContext().getString(R.string.starstarstar), lastFour));
        } else {
            holder.bankCardView.setVisibility(View.GONE);
        }
        // "0" is submitted and "1" processed, both without a tip. "2" and "3" are declined, with
        // the tip shown only when a response message exists. "4" is declined by admin. Any other
        // code only blanks the label and leaves color and tip as they were.
        switch (refundHistory.getStatus()) {
            case "0":
                holder.statusView.setText(holder.itemView.getContext().getString(R.string.refund_history_status_submitted));
                holder.statusView.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.announcements_title_color));
                holder.tipLayout.setVisibility(View.GONE);
                break;
            case "1":
                holder.statusView.setText(holder.itemView.getContext().getString(R.string.refund_history_status_processed));
                holder.statusView.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.announcements_title_color));
                holder.tipLayout.setVisibility(View.GONE);
                break;
            case "2":
            case "3":
                holder.statusView.setText(holder.itemView.getContext().getString(R.string.refund_history_status_declined));
                holder.statusView.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.refund_activity_declined_color));
                if (!TextUtils.isEmpty(refundHistory.getRespMsg())) {
                    holder.tipLayout.setVisibility(View.VISIBLE);
                } else {
                    holder.tipLayout.setVisibility(View.GONE);
                }
                break;
            case "4":
                holder.statusView.setText(holder.itemView.getContext().getString(R.string.refund_history_status_declined_by_admin));
                holder.statusView.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.refund_activity_declined_color));
                holder.tipLayout.setVisibility(View.GONE);
                break;
            default:
                holder.statusView.setText("");
                break;
        }
        // This exact message overrides whatever status code set: it switches the label to the
        // declined-by-admin text and hides the tip, but keeps the color chosen above.
        if ("declined by admin".equals(refundHistory.getRespMsg())) {
            holder.statusView.setText(holder.itemView.getContext().getString(R.string.refund_history_status_declined_by_admin));
            holder.tipLayout.setVisibility(View.GONE);
        }
        // Attached on every row, but only rows whose tip is visible can receive the tap.
        holder.tipLayout.setOnClickListener(view -> onDeclinedTipClicked(holder, position, view));
    }

    @NonNull
    @Override
    public RefundHistoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_refund_activity, parent, false);
        return new RefundHistoryViewHolder(itemView);
    }

    public void setData(List<RefundHistory> data) {
        refundHistories.clear();
        refundHistories.addAll(data);
        notifyDataSetChanged();
    }

    public void setOnDeclinedTipClickListener(onDeclinedTipClickListener listener) {
        declinedTipClickListener = listener;
    }

    public interface onDeclinedTipClickListener {
        void onDeclinedTipClick(View anchor, int position);
    }

    /**
     * Passes the tip layout as the anchor, for example to place a message popup.
     */
    private void onDeclinedTipClicked(RefundHistoryViewHolder viewHolder, int position, View view) {
        if (declinedTipClickListener != null) {
            declinedTipClickListener.onDeclinedTipClick(viewHolder.tipLayout, position);
        }
    }

    public static class RefundHistoryViewHolder extends RecyclerView.ViewHolder {
        public TextView dateView;
        public TextView moneyView;
        public TextView bankCardView;
        public TextView statusView;
        public RelativeLayout tipLayout;
        public RefundHistoryViewHolder(@NonNull View view) {
            super(view);
            dateView = view.findViewById(R.id.history_refund_date);
            moneyView = view.findViewById(R.id.history_refund_money);
            statusView = view.findViewById(R.id.history_refund_status);
            bankCardView = view.findViewById(R.id.history_bank_card);
            tipLayout = view.findViewById(R.id.rl_tip);
        }
    }
}
