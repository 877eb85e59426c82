/*
 * Shows accounts as email rows in a RecyclerView and reports taps by row position.
 * onCreateViewHolder inflates item_switch_account, and the holder caches its tv_account text view.
 * onBindViewHolder fills that view from the list and attaches a click handler that forwards to the
 * listener given through setOnClickAccountListener.
 */
package com.evvolin.torvitro.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evvolin.torvitro.R;
import com.evvolin.torvitro.models.ChangeAccountResponse;

import java.util.List;

public class SwitchAccountAdapter extends RecyclerView.Adapter<SwitchAccountAdapter.SwitchAccountViewHolder> {

    /**
     * The caller's list is kept by reference, so item count and binding always read its current
     * contents.
     */
    public final List<ChangeAccountResponse.DataBean> accounts;
    public OnClickAccountListener accountClickListener;

    public SwitchAccountAdapter(List<ChangeAccountResponse.DataBean> accounts) {
        this.accounts = accounts;
    }

    @Override
    public int getItemCount() {
        return this.accounts.size();
    }

    public void setOnClickAccountListener(final OnClickAccountListener onClickAccountListener) {
        this.accountClickListener = onClickAccountListener;
    }

    @Override
    public void onBindViewHolder(@NonNull SwitchAccountViewHolder holder, final int position) {
        SwitchAccountViewHolder.getEmailText(holder).setText(this.accounts.get(position).getEmail());
        // The index reported on click is the position captured when this row was bound, not one
        // looked up again at tap time.
        holder.itemView.setOnClickListener(v -> notifyAccountClicked(position, v));
    }

    private void notifyAccountClicked(final int position, final View view) {
        OnClickAccountListener listener = this.accountClickListener;
        // With no listener set, taps are silently ignored.
        if (listener != null) {
            listener.onClickAccount(position);
        }
    }

    @NonNull
    @Override
    public SwitchAccountViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SwitchAccountViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_switch_account, parent, false));
    }

    public static class SwitchAccountViewHolder extends RecyclerView.ViewHolder {
        public final TextView emailText;

        public SwitchAccountViewHolder(final View itemView) {
            super(itemView);
            this.emailText = itemView.findViewById(R.id.tv_account);
        }

        public static TextView getEmailText(SwitchAccountViewHolder holder) {
            return holder.emailText;
        }
    }

    public interface OnClickAccountListener {
        void onClickAccount(int position);
    }
}
