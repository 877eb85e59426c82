/*
 * Stand-in for NewbieGuide (com.github.huburt-Hu:NewbieGuide, package com.app.hubert.guide), which no registry
 * here serves. The builder chain of the library; a page shows the app's own guide layout over the screen
 * (no highlight cut-outs or animations), and the show count per label is kept as the library keeps it.
 */
package com.app.hubert.guide.core;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.listener.OnPageChangedListener;
import com.app.hubert.guide.model.GuidePage;

import java.util.List;

/** Shows the pages of one guide, one after another, over the anchor view. */
public class Controller {
    private static final String SP_NAME = "NewbieGuide";

    private final Activity activity;
    private final String label;
    private final boolean alwaysShow;
    private final int showCounts;
    private final List<GuidePage> guidePages;
    private final OnGuideChangedListener onGuideChangedListener;
    private final OnPageChangedListener onPageChangedListener;
    private final ViewGroup parentView;
    private final SharedPreferences sp;

    private int current;
    private View currentLayout;
    private boolean showing;

    public Controller(Builder builder) {
        this.activity = builder.activity;
        this.label = builder.label;
        this.alwaysShow = builder.alwaysShow;
        this.showCounts = builder.showCounts;
        this.guidePages = builder.guidePages;
        this.onGuideChangedListener = builder.onGuideChangedListener;
        this.onPageChangedListener = builder.onPageChangedListener;
        this.parentView = builder.anchor instanceof ViewGroup
                ? (ViewGroup) builder.anchor
                : (ViewGroup) activity.findViewById(android.R.id.content);
        this.sp = activity.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /** Shows the first page, unless the label was shown its number of times already (and not alwaysShow). */
    public void show() {
        final int showed = sp.getInt(label, 0);
        if (!alwaysShow && showed >= showCounts) {
            return;
        }
        if (showing) {
            return;
        }
        showing = true;
        parentView.post(() -> {
            if (guidePages.isEmpty()) {
                throw new IllegalStateException("there is no guide to show!! Please add at least one Page.");
            }
            current = 0;
            showGuidePage();
            if (onGuideChangedListener != null) {
                onGuideChangedListener.onShowed(Controller.this);
            }
            sp.edit().putInt(label, showed + 1).apply();
        });
    }

    /** Jumps to the given page. */
    public void showPage(int position) {
        if (position < 0 || position > guidePages.size() - 1) {
            throw new IllegalArgumentException("The Guide page position is out of range. current:"
                    + position + ", range: [ 0, " + guidePages.size() + " )");
        }
        if (current == position) {
            return;
        }
        current = position;
        removeCurrentLayout();
        showGuidePage();
    }

    public void showPreviewPage() {
        showPage(current - 1);
    }

    /** Takes the guide off the screen. */
    public void remove() {
        if (currentLayout == null) {
            return;
        }
        removeCurrentLayout();
        showing = false;
        if (onGuideChangedListener != null) {
            onGuideChangedListener.onRemoved(this);
        }
    }

    /** Forgets how often this guide was shown. */
    public void resetLabel() {
        resetLabel(label);
    }

    public void resetLabel(String label) {
        sp.edit().putInt(label, 0).apply();
    }

    private void showGuidePage() {
        GuidePage page = guidePages.get(current);
        FrameLayout layout = new FrameLayout(activity);
        layout.setClickable(true);
        if (page.getBackgroundColor() != 0) {
            layout.setBackgroundColor(page.getBackgroundColor());
        }
        if (page.getLayoutResId() != 0) {
            View view = LayoutInflater.from(activity).inflate(page.getLayoutResId(), layout, false);
            layout.addView(view);
            for (int id : page.getClickToDismissIds()) {
                View target = view.findViewById(id);
                if (target != null) {
                    target.setOnClickListener(v -> dismissPage());
                }
            }
            if (page.getOnLayoutInflatedListener() != null) {
                page.getOnLayoutInflatedListener().onLayoutInflated(view, this);
            }
        }
        if (page.isEverywhereCancelable()) {
            layout.setOnClickListener(v -> dismissPage());
        }
        parentView.addView(layout, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        currentLayout = layout;
        if (onPageChangedListener != null) {
            onPageChangedListener.onPageChanged(current);
        }
    }

    /** The next page, or the end of the guide after the last one. */
    private void dismissPage() {
        if (current < guidePages.size() - 1) {
            current++;
            removeCurrentLayout();
            showGuidePage();
        } else {
            remove();
        }
    }

    private void removeCurrentLayout() {
        if (currentLayout != null && currentLayout.getParent() instanceof ViewGroup) {
            ((ViewGroup) currentLayout.getParent()).removeView(currentLayout);
        }
        currentLayout = null;
    }
}
