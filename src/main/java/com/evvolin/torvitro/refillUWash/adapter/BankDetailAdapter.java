/*
 * Shows a numbered list of text steps, labelling each row with its 1-based position, so position 0
 * shows "1". When the three-argument constructor is given true, part of the first step becomes
 * clickable: a fixed character range is drawn in colorPrimary, and a tap opens a fixed web address
 * through an ACTION_VIEW intent. Each call inflates a fresh row from item_refill_bank_detail.
 */
package com.evvolin.torvitro.refillUWash.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evvolin.torvitro.R;

import java.util.List;

public class BankDetailAdapter extends ArrayAdapter<String> {
    /**
     * Set only through the three-argument constructor; getView reads it to decide whether to add
     * the clickable span.
     */
    public boolean highlightFirst;
    public final Context context;
    public final List<String> steps;

    public BankDetailAdapter(Context context, List<String> steps) {
        super(context, 0, steps);
        highlightFirst = false;
        this.context = context;
        this.steps = steps;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View row = layoutInflater.inflate(R.layout.item_refill_bank_detail, parent, false);

        TextView item_steps = row.findViewById(R.id.item_steps);
        TextView tv_index = row.findViewById(R.id.tv_index);
        tv_index.setText("" + (position + 1));
        if (highlightFirst && position == 0) {
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.bankmandiri.mandirionline")));
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(context.getResources().getColor(R.color.colorPrimary));
                }
            };
            SpannableString contentUrl = new SpannableString(steps.get(position));
            // The span covers characters 138 to 221 of the first step, so that string must be at
            // least 221 characters long or setSpan throws IndexOutOfBoundsException.
            contentUrl.setSpan(clickableSpan, 138, 221, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            item_steps.append(contentUrl);
            // Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpan.
            item_steps.setMovementMethod(LinkMovementMethod.getInstance());
            item_steps.setText(contentUrl);
        } else {
            item_steps.setText(steps.get(position));
        }
        return row;
    }

    /**
     * Lets callers turn on the clickable first step; the two-argument form always leaves it off.
     */
    public BankDetailAdapter(Context context, List<String> steps, boolean highlightFirst) {
        super(context, 0, steps);
        this.highlightFirst = false;
        this.context = context;
        this.steps = steps;
        this.highlightFirst = highlightFirst;
    }
}
