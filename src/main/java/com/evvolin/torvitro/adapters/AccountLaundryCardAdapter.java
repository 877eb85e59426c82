/*
 * Shows a list of laundry cards as editable rows, each with a card number field, a CVC field, a
 * delete icon and a CVC tip icon. The adapter keeps the list passed to its constructor, not a
 * copy, so changes the caller makes to that list show up after a notify call. Each row sends its
 * events to optional listeners, set through the setters. These events are a field losing focus, a
 * delete tap and a tip tap. A listener left null makes its event a no-op. Each event carries the
 * row position captured when the row was bound.
 */
package com.evvolin.torvitro.adapters;

import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evvolin.torvitro.R;
import com.evvolin.torvitro.models.AccountInfoResponse;

import java.util.List;

public class AccountLaundryCardAdapter extends RecyclerView.Adapter<AccountLaundryCardAdapter.AccountCardViewHolder> {
    /**
     * Same list object the caller passed in; size and item lookups read it directly.
     */
    public final List<AccountInfoResponse.LaundryCardBean> cards;
    public OnCardNumberFocusListener cardNumberFocusListener;
    public OnCVCNumberFocusListener cvcFocusListener;
    public OnItemDeleteListener itemDeleteListener;
    public OnCvcTipClickListener cvcTipClickListener;

    public AccountLaundryCardAdapter(List<AccountInfoResponse.LaundryCardBean> data) {
        cards = data;
    }

    /**
     * Despite the parameter name, the listener fires only when the card number field loses focus,
     * not while it has it.
     */
    public void setOnCardNumberNoFocusListener(OnCardNumberFocusListener onCardNumberNoFocusListener) {
        this.cardNumberFocusListener = onCardNumberNoFocusListener;
    }

    public void setOnCVCNumberNoFocusListener(OnCVCNumberFocusListener onCVCNumberNoFocusListener) {
        this.cvcFocusListener = onCVCNumberNoFocusListener;
    }

    public void setOnItemDeleteListener(OnItemDeleteListener listener) {
        itemDeleteListener = listener;
    }

    public void setOnCvcTipClickListener(OnCvcTipClickListener listener) {
        cvcTipClickListener = listener;
    }

    /**
     * Gives the same value as getItemCount, for callers outside RecyclerView.
     */
    public int getCardListSize() {
        return cards.size();
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    @Override
    public void onBindViewHolder(@NonNull AccountCardViewHolder holder, int position) {
        AccountInfoResponse.LaundryCardBean laundryCardBean = cards.get(position);
        int currentPosition = position;
        // Fresh filters are installed on every bind, capping the card number at 7 characters and
        // the CVC at 3, so a recycled row cannot keep other limits.
        InputFilter[] filters = new InputFilter[1];
        filters[0] = new InputFilter.LengthFilter(7);
        holder.tvCardNumber.setFilters(filters);
        InputFilter[] filterCVC = new InputFilter[1];
        filterCVC[0] = new InputFilter.LengthFilter(3);
        holder.tvCvc.setFilters(filterCVC);
        holder.tvCardNumber.setText(laundryCardBean.getLaundry_card_number());
        holder.tvCvc.setText(laundryCardBean.getCvc());
        // The lambdas capture the position from this bind, so a listener receives the index the
        // row had when it was last bound.
        holder.tvCardNumber.setOnFocusChangeListener((view, b) -> onCardNumberFocusChanged(currentPosition, view, b));
        holder.tvCvc.setOnFocusChangeListener((view, b) -> onCvcFocusChanged(currentPosition, view, b));
        // The first card (position 0) never shows its delete icon, so only rows 1 and up can send
        // a delete event; the click listener is attached regardless, but a GONE view receives no
        // taps.
        if (currentPosition != 0) {
            holder.ivCardDelete.setVisibility(View.VISIBLE);
        } else {
            holder.ivCardDelete.setVisibility(View.GONE);
        }
        holder.ivCardDelete.setOnClickListener(view -> onDeleteItem(currentPosition, view));
        // The whole holder is passed in so the tip listener gets the holder's own tip icon as its
        // anchor.
        holder.ivCvcTip.setOnClickListener(view -> onCvcTipClicked(holder, view));
    }

    @NonNull
    @Override
    public AccountCardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_account_laundry_card, parent, false);
        return new AccountCardViewHolder(view);
    }

    /**
     * Only the focus-lost transition (hasFocus false) is reported; gaining focus is ignored.
     */
    private void onCardNumberFocusChanged(int position, View view, boolean hasFocus) {
        if (!hasFocus) {
            if (cardNumberFocusListener != null) {
                cardNumberFocusListener.onCardNumberNoFocus(position);
            }
        }
    }

    private void onCvcFocusChanged(int position, View view, boolean hasFocus) {
        if (!hasFocus) {
            if (cvcFocusListener != null) {
                cvcFocusListener.onCVCNumberNoFocus(position);
            }
        }
    }

    private void onDeleteItem(int position, View view) {
        if (itemDeleteListener != null) {
            itemDeleteListener.onItemDelete(position);
        }
    }

    private void onCvcTipClicked(AccountCardViewHolder viewHolder, View view) {
        if (cvcTipClickListener != null) {
            cvcTipClickListener.onCvcTipClick(viewHolder.ivCvcTip);
        }
    }

    /**
     * Caches the four child views once per inflated row so binding does not repeat findViewById.
     */
    public static class AccountCardViewHolder extends RecyclerView.ViewHolder {
        public final EditText tvCardNumber;
        public final EditText tvCvc;
        public final ImageView ivCardDelete;
        public final ImageView ivCvcTip;

        public AccountCardViewHolder(View view) {
            super(view);
            tvCardNumber = view.findViewById(R.id.edt_num);
            tvCvc = view.findViewById(R.id.edt_cvc);
            ivCardDelete = view.findViewById(R.id.iv_delete);
            ivCvcTip = view.findViewById(R.id.ivCvcTip);
        }
    }

    public interface OnCardNumberFocusListener {
        void onCardNumberNoFocus(int position);
    }

    public interface OnCVCNumberFocusListener {
        void onCVCNumberNoFocus(int position);
    }

    public interface OnItemDeleteListener {
        void onItemDelete(int position);
    }

    public interface OnCvcTipClickListener {
        /**
         * Receives the tip icon view, for example to anchor a popup next to it.
         */
        void onCvcTipClick(View anchor);
    }
}
