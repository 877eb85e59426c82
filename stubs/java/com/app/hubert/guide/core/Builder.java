/*
 * Stand-in for NewbieGuide (com.github.huburt-Hu:NewbieGuide, package com.app.hubert.guide), which no registry
 * here serves. The builder chain of the library; a page shows the app's own guide layout over the screen
 * (no highlight cut-outs or animations), and the show count per label is kept as the library keeps it.
 */
package com.app.hubert.guide.core;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.listener.OnPageChangedListener;
import com.app.hubert.guide.model.GuidePage;

import java.util.ArrayList;
import java.util.List;

public class Builder {
    final Activity activity;
    String label;
    boolean alwaysShow;
    View anchor;
    int showCounts = 1;
    final List<GuidePage> guidePages = new ArrayList<>();
    OnGuideChangedListener onGuideChangedListener;
    OnPageChangedListener onPageChangedListener;

    public Builder(Activity activity) {
        this.activity = activity;
    }

    /** The view the guide is laid over; the activity's content view when not set. */
    public Builder anchor(View anchor) {
        this.anchor = anchor;
        return this;
    }

    /** Show every time, whatever the show count of the label. */
    public Builder alwaysShow(boolean b) {
        this.alwaysShow = b;
        return this;
    }

    /** How many times the guide of this label is shown at most (1 unless set). */
    public Builder setShowCounts(int count) {
        this.showCounts = count;
        return this;
    }

    public Builder addGuidePage(GuidePage page) {
        guidePages.add(page);
        return this;
    }

    public Builder setOnGuideChangedListener(OnGuideChangedListener listener) {
        this.onGuideChangedListener = listener;
        return this;
    }

    public Builder setOnPageChangedListener(OnPageChangedListener listener) {
        this.onPageChangedListener = listener;
        return this;
    }

    /** The key under which the guide's show count is kept. */
    public Builder setLabel(String label) {
        this.label = label;
        return this;
    }

    public Controller build() {
        if (TextUtils.isEmpty(label)) {
            throw new IllegalArgumentException("the param 'label' is missing, please call setLabel()");
        }
        return new Controller(this);
    }

    public Controller show() {
        Controller controller = build();
        controller.show();
        return controller;
    }
}
