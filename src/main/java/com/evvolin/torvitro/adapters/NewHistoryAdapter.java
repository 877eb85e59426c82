/*
 * Shows payment history in a RecyclerView with three row kinds, chosen by each HistoryItem's
 * getItemType: transaction rows, an 80dp blank spacer and a footer. Callers fill the list through
 * setData or addData, and transaction rows are HistoryRecord.SubBean objects that the binder casts
 * back to. A transaction row shows a QR button only when the saved QR-code timeout record from
 * ConfigManager matches that row and the current user. Taps on that button go to the single
 * OnQRCodeClickListener.
 */
package com.evvolin.torvitro.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evvolin.torvitro.R;
import com.evvolin.torvitro.config.AppConfig;
import com.evvolin.torvitro.config.ConfigManager;
import com.evvolin.torvitro.models.HistoryItem;
import com.evvolin.torvitro.models.QRCodeTimeoutBySave;
import com.evvolin.torvitro.responseModels.HistoryRecord;
import com.evvolin.torvitro.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class NewHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds records and marker items in display order; RecyclerView position n is items.get(n).
     */
    public List<HistoryItem> items = new ArrayList<>();

    public OnQRCodeClickListener qrCodeClickListener;

    public void addData(List<HistoryRecord.SubBean> list) {
        // Appends without clearing, so a call to setData followed by addData keeps both batches.
        items.addAll(list);
        notifyDataSetChanged();
    }


    public void setData(List<HistoryRecord.SubBean> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    public void addData(HistoryItem item) {
        // Appends one item of any view type at the end; a footer added this way stays last only
        // until more data is appended.
        items.add(item);
        notifyDataSetChanged();
    }

    public Object removeData(Object object) {
        // Removes by equals and returns the boxed boolean from List.remove(Object); it does not
        // notify, so the caller must refresh the list itself.
        return items.remove(object);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Must be 161, 162 or 163, the only types onCreateViewHolder builds.
        return items.get(position).getItemType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 161: history row, 162: bottom spacer, 163: footer
        if (viewType == 161) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_new_history, parent, false);
            return new HistoryItemViewHolder(view);
        } else if (viewType == 162) {
            FrameLayout layout = new FrameLayout(parent.getContext());
            // dip2px converts 80dp to pixels for the screen density, giving blank space below the
            // last rows.
            RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT
                    , Utils.dip2px(parent.getContext(), 80));
            layout.setLayoutParams(layoutParams);
            return new SpacerViewHolder(layout);
        } else if (viewType == 163) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_history_foot, parent, false);
            return new FooterViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HistoryItemViewHolder) {
            HistoryItemViewHolder historyHolder = (HistoryItemViewHolder) holder;
            // A type-161 item is cast to SubBean, so only SubBean items may report that type.
            HistoryRecord.SubBean record = (HistoryRecord.SubBean) items.get(position);
            historyHolder.moneyView.setText(Utils.toCurrency(record.getTransaction_amount()));
            historyHolder.dateView.setText(record.getTransaction_time());
            historyHolder.userView.setText(record.getSub_user());

            // Read from ConfigManager on every bind, so a newly saved or cleared timeout takes
            // effect as rows are rebound.
            QRCodeTimeoutBySave qrCodeTimeoutBySave = ConfigManager.getQRCodeTimeout();
            if (qrCodeTimeoutBySave == null) {
                historyHolder.qrButton.setVisibility(View.GONE);
            } else {
                // All three must hold: the saved transaction time equals this row's time string,
                // saved end minus start is under QRCodeTimeoutBySave.TIMEOUT, and the saved user
                // id equals AppConfig.USER_ID. E.g. a start of 1000 and an end of 1500 give 500,
                // which shows the button only if TIMEOUT exceeds 500.
                if (qrCodeTimeoutBySave.getTransTime().equals(record.getTransaction_time())
                        && qrCodeTimeoutBySave.getTimeoutEnd() - qrCodeTimeoutBySave.getTimeoutStart() < QRCodeTimeoutBySave.TIMEOUT
                        && qrCodeTimeoutBySave.getUserId().equals(AppConfig.USER_ID)) {
                    historyHolder.qrButton.setVisibility(View.VISIBLE);
                } else {
                    historyHolder.qrButton.setVisibility(View.GONE);
                }
            }
            // The handler is set again on every bind, replacing the last one, and the click
            // carries no position, so the callback cannot tell which row was tapped.
            historyHolder.qrButton.setOnClickListener(v -> dispatchQRCodeClick(v));
        } else if (holder instanceof FooterViewHolder) {

        }
    }

    private void dispatchQRCodeClick(View v) {
        // Taps made while no listener is set are ignored.
        if (qrCodeClickListener != null) {
            qrCodeClickListener.onQRCodeClick();
        }
    }

    public class HistoryItemViewHolder extends RecyclerView.ViewHolder {
        public TextView moneyView;
        public TextView dateView;
        public TextView userView;
        public Button qrButton;

        public HistoryItemViewHolder(View itemView) {
            super(itemView);
            moneyView = itemView.findViewById(R.id.tv_money);
            dateView = itemView.findViewById(R.id.tv_date);
            userView = itemView.findViewById(R.id.tv_user);
            qrButton = itemView.findViewById(R.id.tv_qr);
        }
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder {
        public TextView footerText;

        public FooterViewHolder(View itemView) {
            super(itemView);
            footerText = itemView.findViewById(R.id.tv_foot);
        }
    }

    public static class SpacerViewHolder extends RecyclerView.ViewHolder {
        public SpacerViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public void setOnQRCodeClickListener(OnQRCodeClickListener listener) {
        this.qrCodeClickListener = listener;
    }

    public interface OnQRCodeClickListener {
        void onQRCodeClick();
    }

}
