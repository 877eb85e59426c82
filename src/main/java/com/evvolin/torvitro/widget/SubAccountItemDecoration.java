/*
 * Gives every row of a RecyclerView the same fixed pixel margins. The margins are set once in the
 * constructor and applied on each layout pass, whatever the item's position.
 */
package com.evvolin.torvitro.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Fixed spacing (pixels) around each row of the sub-account list: top, bottom, left and right.
 */
public class SubAccountItemDecoration extends RecyclerView.ItemDecoration {

    private final int top;
    private final int bottom;
    private final int left;
    private final int right;

    public SubAccountItemDecoration(int top, int bottom, int left, int right) {
        this.top = top;
        this.bottom = bottom;
        this.left = left;
        this.right = right;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // Rect.set takes left, top, right, bottom, so the constructor's top-bottom-left-right
        // order is reordered here. The first and last items get the same offsets as the rest.
        outRect.set(left, top, right, bottom);
    }
}
