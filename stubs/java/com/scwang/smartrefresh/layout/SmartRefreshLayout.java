/* Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout), which no registry here serves: the members the app calls. */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * A vertical layout that refreshes when it is pulled down and loads more when it is pushed up:
 * the header or footer shows its text meanwhile, and the listeners are told.
 */
public class SmartRefreshLayout extends LinearLayout implements RefreshLayout {
    private static final float PULL_DISTANCE = 50f;

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private ClassicsHeader header;
    private ClassicsFooter footer;
    private boolean enableLoadMore = true;
    private boolean noMoreData;
    private float downY;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setRefreshHeader(ClassicsHeader header) {
        this.header = header;
        header.setVisibility(GONE);
        addView(header, 0);
    }

    public void setRefreshFooter(ClassicsFooter footer) {
        this.footer = footer;
        footer.setVisibility(GONE);
        addView(footer);
    }

    private void refresh() {
        show(header, ClassicsHeader.REFRESH_HEADER_REFRESHING);
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    /** Loads more, unless there is no more data. */
    private void loadMore() {
        if (!enableLoadMore) {
            return;
        }
        if (noMoreData) {
            show(footer, ClassicsFooter.REFRESH_FOOTER_NOTHING);
            return;
        }
        show(footer, ClassicsFooter.REFRESH_FOOTER_LOADING);
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore(this);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        }
        return event.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(event.getY() - downY) > PULL_DISTANCE;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            float dy = event.getY() - downY;
            if (dy > PULL_DISTANCE) {
                refresh();
            } else if (dy < -PULL_DISTANCE) {
                loadMore();
            }
        }
        return true;
    }

    private static void show(View view, String text) {
        if (view != null) {
            ((android.widget.TextView) view).setText(text);
            view.setVisibility(VISIBLE);
        }
    }

    private static void hide(View view) {
        if (view != null) {
            view.setVisibility(GONE);
        }
    }

    @Override
    public RefreshLayout finishRefresh() {
        return finishRefresh(true);
    }

    /**
     * The success flag is ignored here and the header hides at once; the library's layout first
     * shows the finished or failed state and then collapses.
     */
    @Override
    public RefreshLayout finishRefresh(boolean success) {
        hide(header);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        return finishLoadMore(true);
    }

    /**
     * This also ignores the success flag and hides the footer at once, with no finished or failed
     * state shown first.
     */
    @Override
    public RefreshLayout finishLoadMore(boolean success) {
        hide(footer);
        return this;
    }

    /**
     * This only records the flag, which turns into the no-more-data text on the next push up; the
     * library's footer takes that state as soon as the flag is set.
     */
    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        this.enableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        this.refreshListener = listener;
        this.loadMoreListener = listener;
        return this;
    }
}
