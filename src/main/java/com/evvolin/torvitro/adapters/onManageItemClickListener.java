/*
 * Callback pair reporting which row's more or delete action was tapped.
 */
package com.evvolin.torvitro.adapters;

import android.view.View;

public interface onManageItemClickListener {
    void onMoreItemClick(View v, int position);
    void onDelItemClick(View v, int position);
}
