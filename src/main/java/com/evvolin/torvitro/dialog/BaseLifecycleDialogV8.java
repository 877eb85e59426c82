package com.evvolin.torvitro.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * A dialog tied to the lifecycle of the screen that opened it: once created it observes
 * getLifecycleOwner() and is dismissed when that owner is destroyed.
 */
public abstract class BaseLifecycleDialogV8 extends Dialog implements LifecycleEventObserver {

    public BaseLifecycleDialogV8(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public abstract LifecycleOwner getLifecycleOwner();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getLifecycleOwner().getLifecycle().addObserver(this);
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            source.getLifecycle().removeObserver(this);
            if (isShowing()) {
                dismiss();
            }
        }
    }
}
