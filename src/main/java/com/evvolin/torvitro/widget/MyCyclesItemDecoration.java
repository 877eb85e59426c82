package com.evvolin.torvitro.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evvolin.torvitro.utils.Utils;

/**
 * Spacing of the horizontal "my cycles" strip: a gap of SPACE_DP on each side of every card, so
 * neighbouring cards stand 2 * SPACE_DP apart.
 */
public class MyCyclesItemDecoration extends RecyclerView.ItemDecoration {

    private static final float SPACE_DP = 4f;

    private final int space;

    public MyCyclesItemDecoration(Context context) {
        this.space = Utils.dip2px(context, SPACE_DP);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        outRect.left = space;
        outRect.right = space;
    }
}
