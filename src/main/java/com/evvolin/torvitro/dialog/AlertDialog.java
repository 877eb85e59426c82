package com.evvolin.torvitro.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;

import com.evvolin.torvitro.R;

/**
 * A dialog showing a layout of the caller's: the Builder takes the layout, whether back presses
 * and outside touches cancel it, and whether it spans the screen's width; getView finds the
 * layout's views by id.
 */
public class AlertDialog extends Dialog {

    private final View contentView;
    private final SparseArray<View> views = new SparseArray<>();

    private AlertDialog(@NonNull Context context, View contentView, boolean cancelable, boolean fullWidth) {
        super(context, R.style.dialog);
        this.contentView = contentView;
        setContentView(contentView);
        setCancelable(cancelable);
        Window window = getWindow();
        if (window != null && fullWidth) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /** The view of the layout with this id, or null when the layout has none. */
    public View getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = contentView.findViewById(viewId);
            views.put(viewId, view);
        }
        return view;
    }

    public static class Builder {
        private final Context context;
        private int layoutId;
        private boolean cancelable = true;
        private boolean fullWidth;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setContentView(int layoutId) {
            this.layoutId = layoutId;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder fullWidth() {
            this.fullWidth = true;
            return this;
        }

        public AlertDialog create() {
            View contentView = LayoutInflater.from(context).inflate(layoutId, null);
            return new AlertDialog(context, contentView, cancelable, fullWidth);
        }
    }
}
