/*
 * Lists login modes as rows, each showing a LoginMode's name with its image drawn to the left of
 * the text. A tap reports the row position and the mode's login type to the listener set through
 * setOnItemClickListener.
 */
package com.evvolin.torvitro.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evvolin.torvitro.R;
import com.evvolin.torvitro.models.LoginMode;

import java.util.List;

public class LoginModeListAdapter extends RecyclerView.Adapter<LoginModeListAdapter.ViewHolder> {
    /**
     * Must be set before any row is tapped: the click handler calls it without a null check, so a
     * tap with no listener throws NullPointerException.
     */
    public OnItemClickListener itemClickListener;
    public List<LoginMode> loginModes;
    public Context  context;

    public LoginModeListAdapter(Context mcontext,List<LoginMode> loginModes) {
        this.loginModes = loginModes;
        this.context = mcontext;
    }

    @Override
    public int getItemCount() {
        return loginModes.size();
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        LoginMode loginMode = loginModes.get(position);
        int resId = loginMode.getImageResId();
        holder.nameText.setText(loginMode.getLoginName());
        // The mode's drawable sits on the left at its intrinsic size, with 15 pixels of padding
        // between it and the name.
        Drawable drawable = context.getResources().getDrawable(loginMode.getImageResId());
        holder.nameText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        holder.nameText.setCompoundDrawablePadding(15);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position fixed at bind time along with the login type string.
                itemClickListener.onItemClick(position, loginMode.getLoginType());
            }
        });

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_login_mode, parent, false);
        return new ViewHolder(view);
    }


    public static class ViewHolder extends RecyclerView.ViewHolder{
        public TextView nameText;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.item_tv_login_name);
        }
    }


    public interface OnItemClickListener{
        void onItemClick(int position, String data);
    }
}
