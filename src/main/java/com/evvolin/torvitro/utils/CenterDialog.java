/*
 * Shows a given layout in a dialog centred on the screen at four fifths of the screen width. The
 * constructor only stores the layout and the view ids; onCreate inflates the layout, sizes the
 * window and wires the clicks. A tap on any listed view closes the dialog and then hands the
 * dialog and the view to the listener, which may be set at any time before the tap.
 */
package com.evvolin.torvitro.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.evvolin.torvitro.R;

/**
 * A dialog centred on the screen that shows a given layout. Tapping any of the listed views
 * closes it and reports the tapped view to the listener.
 */
public class CenterDialog extends Dialog implements View.OnClickListener {

    private final Context context;
    private final int layoutResID;
    /**
     * Ids of the views that close the dialog on tap; null means none, and ids not found in the
     * layout are skipped.
     */
    private final int[] listenedItems;
    private OnCenterItemClickListener listener;

    public CenterDialog(Context context, int layoutResID, int[] listenedItems) {
        super(context, R.style.dialog);
        this.context = context;
        this.layoutResID = layoutResID;
        this.listenedItems = listenedItems;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
        }
        // Must come before the click wiring below, which looks the views up in this layout.
        setContentView(layoutResID);
        if (window != null) {
            // four fifths of the screen width
            WindowManager.LayoutParams lp = window.getAttributes();
            // Multiplies before dividing so integer math keeps precision: a 1080 px wide screen
            // gives 4320 / 5 = 864 px.
            lp.width = context.getResources().getDisplayMetrics().widthPixels * 4 / 5;
            window.setAttributes(lp);
        }
        if (listenedItems != null) {
            for (int id : listenedItems) {
                View view = findViewById(id);
                if (view != null) {
                    view.setOnClickListener(this);
                }
            }
        }
    }

    public void setOnCenterItemClickListener(OnCenterItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // The dialog is closed before the listener runs; with no listener set, a tap only closes
        // it.
        dismiss();
        if (listener != null) {
            listener.OnCenterItemClick(this, view);
        }
    }

    public interface OnCenterItemClickListener {
        void OnCenterItemClick(CenterDialog dialog, View view);
    }
}
