/*
 * Shows refund history in a RecyclerView with two row kinds, chosen by each HistoryItem's
 * getItemType. A refund row shows the date, amount, masked card and status; the other kind is an
 * 80dp blank spacer. setData replaces the list with RefundHistory objects, addData appends one
 * item of any type, and both redraw the whole list. The binder casts refund rows back to
 * RefundHistory and maps each status code to a label and a color.
 */
package com.evvolin.torvitro.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evvolin.torvitro.R;
import com.evvolin.torvitro.models.HistoryItem;
import com.evvolin.torvitro.models.RefundHistory;
import com.evvolin.torvitro.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class RefundHistoryListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Display order; only types 161 and 162 are built by onCreateViewHolder.
     */
    public List<HistoryItem> items = new ArrayList<>();

    public void addData(HistoryItem item) {
        items.add(item);
        notifyDataSetChanged();
    }

    public void setData(List<RefundHistory> data) {
        items.clear();
        items.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getItemType();
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 161: refund row, 162: bottom spacer
        if (viewType == 161) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.history_refund_item, parent, false);
            return new RefundViewHolder(view);
        } else if (viewType == 162) {
            FrameLayout layout = new FrameLayout(parent.getContext());
            RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT
                    , Utils.dip2px(parent.getContext(), 80));
            layout.setLayoutParams(layoutParams);
            return new SpacerViewHolder(layout);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof RefundViewHolder) {
            RefundViewHolder refundHolder = (RefundViewHolder) holder;
            // Items of type 161 must be RefundHistory, or this cast fails.
            RefundHistory refundHistory = (RefundHistory) items.get(position);

            refundHolder.dateView.setText(refundHistory.getDate());
            refundHolder.moneyView.setText(refundHistory.getMoney());

            String bankNo = refundHistory.getBankCard();
            // The card text is set only for a non-empty number; otherwise it is cleared.
            // Both sides of the single & are evaluated, but "".equals(null) is
            // false, so a null number is still skipped.
            if (bankNo != null & !("").equals(bankNo)) {
                // Keeps the last four characters, e.g. "1234567890" becomes "7890"; numbers of
                // four characters or fewer pass through whole.
                if (bankNo.length() > 4)
                    bankNo = bankNo.substring(bankNo.length() - 4, bankNo.length());
                // starstarstar is used as a format string that receives the kept digits as its
                // single argument.
                refundHolder.bankCardView.setText(String.format(holder.itemView.getContext().getString(R.string.starstarstar), bankNo));
            } else {
                refundHolder.bankCardView.setText("");
            }

            String status = refundHistory.getStatus();
            // A String switch needs getStatus to be non-null. "0" shows submitted in blue, "1"
            // processed in green, "2" and "3" both declined in red, and "4" deleted by admin in
            // col03. Any other code clears the text but leaves the color from the previous
            // binding.
            switch (status) {
                case "0":
                    refundHolder.statusView.setText(holder.itemView.getContext().getString(R.string.submitted));
                    refundHolder.statusView.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.color_blue));
                    break;
                case "1":
                    refundHolder.statusView.setText(holder.itemView.getContext().getString(R.string.processed));
                    refundHolder.statusView.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.color_green));
                    break;
                case "2":
                case "3":
                    refundHolder.statusView.setText(holder.itemView.getContext().getString(R.string.declined));
                    refundHolder.statusView.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.color_red));
                    break;
                case "4":
                    refundHolder.statusView.setText(holder.itemView.getContext().getString(R.string.deleted_by_admin));
                    refundHolder.statusView.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.col03));
                    break;
                default:
                    refundHolder.statusView.setText("");
                    break;
            }
        }
    }

    public static class SpacerViewHolder extends RecyclerView.ViewHolder {
        public SpacerViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public static class RefundViewHolder extends RecyclerView.ViewHolder {
        public TextView dateView;
        public TextView moneyView;
        public TextView bankCardView;
        public TextView statusView;

        public RefundViewHolder(@NonNull View itemView) {
            super(itemView);
            dateView = itemView.findViewById(R.id.history_refund_date);
            moneyView = itemView.findViewById(R.id.history_refund_money);
            statusView = itemView.findViewById(R.id.history_refund_status);
            bankCardView = itemView.findViewById(R.id.history_bank_card);
        }
    }
}
