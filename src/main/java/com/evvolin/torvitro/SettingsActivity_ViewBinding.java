/*
 * Connects SettingsActivity's view fields to views in its layout and routes clicks on the four
 * ll_*_lang rows and the get_locals view to SettingsActivity.onDD. The constructor looks up each
 * view by ID, casts it to the field's type and keeps references to the clickable views so unbind
 * can remove their listeners. unbind nulls the activity's view fields and these references, and it
 * can succeed only once per instance.
 */
package com.evvolin.torvitro;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * ButterKnife.bind(this) in SettingsActivity.onCreate creates an instance of this class for the
 * activity.
 */
public class SettingsActivity_ViewBinding implements Unbinder {
    public SettingsActivity target;
    public View llEnLangView;
    public View llFrLangView;
    public View llSpLangView;
    public View llInLangView;
    public View getLocalsView;

    /**
     * Uses the window's decor view as the search root, so any view in the activity's content can
     * be found.
     */
    @UiThread
    public SettingsActivity_ViewBinding(SettingsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup is required. A view missing from source, or of a type other than the field's,
     * makes the lookup throw, so the layout must contain all these IDs.
     */
    @UiThread
    public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
        this.target = target;

        target.rbEn = Utils.findRequiredViewAsType(source, R.id.rb_en, "field 'rbEn'", LinearLayout.class);
        target.rbFr = Utils.findRequiredViewAsType(source, R.id.rb_fr, "field 'rbFr'", LinearLayout.class);
        target.rbSp = Utils.findRequiredViewAsType(source, R.id.rb_sp, "field 'rbSp'", LinearLayout.class);
        target.imgEn = Utils.findRequiredViewAsType(source, R.id.ig_en, "field 'imgEn'", ImageView.class);
        target.imgFr = Utils.findRequiredViewAsType(source, R.id.ig_fr, "field 'imgFr'", ImageView.class);
        target.imgSp = Utils.findRequiredViewAsType(source, R.id.ig_sp, "field 'imgSp'", ImageView.class);
        target.rbSys = Utils.findRequiredViewAsType(source, R.id.rb_follow_sys, "field 'rbSys'", RadioButton.class);
        View view;
        // The row view is fetched once and used twice, as the ll_en field and as a click source,
        // and the description string names both uses for the error message.
        view = Utils.findRequiredView(source, R.id.ll_en_lang, "field 'll_en' and method 'onDD'");
        target.ll_en = Utils.castView(view, R.id.ll_en_lang, "field 'll_en'", LinearLayout.class);
        llEnLangView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so one tap calls onDD once, and
        // onDD switches on the clicked view's ID.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDD(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_fr_lang, "field 'll_fr' and method 'onDD'");
        target.ll_fr = Utils.castView(view, R.id.ll_fr_lang, "field 'll_fr'", LinearLayout.class);
        llFrLangView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDD(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_sp_lang, "field 'll_sp' and method 'onDD'");
        target.ll_sp = Utils.castView(view, R.id.ll_sp_lang, "field 'll_sp'", LinearLayout.class);
        llSpLangView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDD(v);
            }
        });
        target.rbIn = Utils.findRequiredViewAsType(source, R.id.rb_in, "field 'rbIn'", LinearLayout.class);
        target.imgIn = Utils.findRequiredViewAsType(source, R.id.ig_in, "field 'imgIn'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_in_lang, "field 'll_in' and method 'onDD'");
        target.ll_in = Utils.castView(view, R.id.ll_in_lang, "field 'll_in'", LinearLayout.class);
        llInLangView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDD(v);
            }
        });
        // get_locals has no field, only the onDD click, so only its view reference is kept for
        // unbind.
        view = Utils.findRequiredView(source, R.id.get_locals, "method 'onDD'");
        getLocalsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDD(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingsActivity target = this.target;
        // target is cleared before anything else, so a second unbind call fails here instead of
        // touching references already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rbEn = null;
        target.rbFr = null;
        target.rbSp = null;
        target.imgEn = null;
        target.imgFr = null;
        target.imgSp = null;
        target.rbSys = null;
        target.ll_en = null;
        target.ll_fr = null;
        target.ll_sp = null;
        target.rbIn = null;
        target.imgIn = null;
        target.ll_in = null;

        // Listeners are removed through the kept view references, not through the activity fields
        // nulled above, so later clicks no longer reach onDD.
        llEnLangView.setOnClickListener(null);
        llEnLangView = null;
        llFrLangView.setOnClickListener(null);
        llFrLangView = null;
        llSpLangView.setOnClickListener(null);
        llSpLangView = null;
        llInLangView.setOnClickListener(null);
        llInLangView = null;
        getLocalsView.setOnClickListener(null);
        getLocalsView = null;
    }
}
