/*
 * Lists user names as tappable text rows in a RecyclerView, coloring the row at selectedPosition
 * with color_bonus and all others with col11. Taps go to the listener with the tapped view and
 * position. The adapter never changes selectedPosition itself, so the owner has to update it and
 * rebind to move the highlight.
 */
package com.evvolin.torvitro.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evvolin.torvitro.R;

import java.util.List;

public class UserAdapter extends RecyclerView.Adapter<UserAdapter.UserViewHolder>{
    /**
     * The caller's list is kept by reference, not copied, so later changes to it need a notify
     * call to show.
     */
    public List<String> items;
    public   int selectedPosition = 0;
    public Context context;
    public onUserItemClickListener listener;

    public interface onUserItemClickListener {
        void onUserItemClick(View v,int position);
    }

    public UserAdapter(Context context, int selectedPosition, List<String> items, onUserItemClickListener listener) {
        this.context = context;
        this.items = items;
        this.selectedPosition = selectedPosition;
        this.listener = listener;
    }

    @NonNull
    @Override
    public UserViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new UserViewHolder(LayoutInflater.from(context).inflate(R.layout.item_user, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull UserViewHolder userViewHolder,  int position) {
        userViewHolder.nameView.setText(items.get(position));

        // Both branches set a color because holders are recycled; without the else, a reused row
        // would keep the highlight.
        if (position == selectedPosition){
            userViewHolder.nameView.setTextColor(context.getResources().getColor(R.color.color_bonus));
        }else {
            userViewHolder.nameView.setTextColor(context.getResources().getColor(R.color.col11));
        }
        userViewHolder.nameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position sent is the one captured at this bind, and a null listener makes
                // taps do nothing.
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

    public class UserViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public UserViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.item_uerName);
        }
    }
}
