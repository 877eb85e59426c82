package com.evvolin.torvitro.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves an empty band of the given height (pixels) below the last row of a list, so the last
 * items can be scrolled clear of whatever floats over the bottom of the screen.
 */
public class PlaceholderDecoration extends RecyclerView.ItemDecoration {

    private final int height;

    public PlaceholderDecoration(int height) {
        this.height = height;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = state.getItemCount();
        if (position == RecyclerView.NO_POSITION || count == 0) {
            return;
        }
        int spanCount = 1;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        }
        int lastRowStart = (count - 1) / spanCount * spanCount;
        if (position >= lastRowStart) {
            outRect.bottom = height;
        }
    }
}
