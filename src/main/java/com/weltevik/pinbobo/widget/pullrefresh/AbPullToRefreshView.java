/*
 * checkPull tracks the gesture from both onInterceptTouchEvent and onTouchEvent. A down records
 * its y. The first move past the touch slop becomes a pull if the content can scroll no further
 * that way and a listener for that direction is set. From then on this view takes the touches and
 * shows the header or footer text; a release past the threshold sets loading and calls the
 * listener. While loading, intercepts are refused and any touch that reaches this view is
 * swallowed until a finish method clears loading.
 */
package com.weltevik.pinbobo.widget.pullrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A vertical layout around a scrolling content view: pulled down while the content is at its top,
 * it asks its header listener to refresh; pulled up while the content is at its end, it asks its
 * footer listener to load more. Each stays busy until its finish method is called.
 */
public class AbPullToRefreshView extends LinearLayout {
    private final TextView headerView;
    private final TextView footerView;
    /**
     * The platform's minimum move before a touch counts as a drag; smaller moves never start a
     * pull.
     */
    private final int touchSlop;
    /**
     * 60dp in pixels, e.g. 180 on a density-3 screen; a release at least this far from the down
     * point triggers the listener.
     */
    private final int threshold;
    private OnHeaderRefreshListener headerListener;
    private OnFooterLoadListener footerListener;
    private float downY;
    /** 1 while pulling down, -1 while pulling up, 0 otherwise. */
    private int pulling;
    /**
     * One flag for both directions: while a refresh runs, no load-more can start, and the reverse.
     */
    private boolean loading;

    public interface OnHeaderRefreshListener {
        void onHeaderRefresh(AbPullToRefreshView view);
    }

    public interface OnFooterLoadListener {
        void onFooterLoad(AbPullToRefreshView view);
    }

    public AbPullToRefreshView(Context context) {
        this(context, null);
    }

    public AbPullToRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        threshold = (int) (60 * getResources().getDisplayMetrics().density);
        headerView = createIndicator(context);
        footerView = createIndicator(context);
    }

    private TextView createIndicator(Context context) {
        TextView view = new TextView(context);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        view.setPadding(0, padding, 0, padding);
        view.setGravity(Gravity.CENTER);
        view.setVisibility(GONE);
        return view;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The header goes before the inflated content and the footer after it; onFinishInflate
        // runs only when the view is inflated from a layout.
        addView(headerView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(footerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnHeaderRefreshListener(OnHeaderRefreshListener listener) {
        headerListener = listener;
    }

    public void setOnFooterLoadListener(OnFooterLoadListener listener) {
        footerListener = listener;
    }

    public void onHeaderRefreshFinish() {
        loading = false;
        headerView.setVisibility(GONE);
    }

    public void onFooterLoadFinish() {
        loading = false;
        footerView.setVisibility(GONE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Once pulling is set, returning true takes the rest of the gesture from the child, which
        // receives a cancel.
        return !loading && checkPull(ev);
    }

    /** Records where a touch starts and whether a move from there begins a pull; true once it does. */
    private boolean checkPull(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            pulling = 0;
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE && pulling == 0) {
            float dy = ev.getY() - downY;
            View content = findScrollingView(this);
            // canScrollVertically(-1) being false means the content is at its top; when no
            // scrolling view is found, any pull counts.
            if (dy > touchSlop && headerListener != null && (content == null || !content.canScrollVertically(-1))) {
                pulling = 1;
            } else if (dy < -touchSlop && footerListener != null && (content == null || !content.canScrollVertically(1))) {
                pulling = -1;
            }
        }
        // pulling keeps its value across later moves, so once set this stays true until the next
        // down or until the release in onTouchEvent resets it.
        return pulling != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches that no child takes come here from their start.
        if (loading || !checkPull(event)) {
            // Consuming even unused touches keeps the down here, so the later moves of the same
            // gesture reach this method too.
            return true;
        }
        TextView indicator = pulling > 0 ? headerView : footerView;
        // Measured from the down point, so the touch slop counts toward the threshold.
        boolean farEnough = Math.abs(event.getY() - downY) >= threshold;
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                indicator.setVisibility(VISIBLE);
                if (pulling > 0) {
                    indicator.setText(farEnough ? "松开刷新" : "下拉刷新");
                } else {
                    indicator.setText(farEnough ? "松开加载更多" : "上拉加载更多");
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The direction is saved before pulling is reset, because the call below still
                // needs it.
                int direction = pulling;
                pulling = 0;
                // A cancel or a short release hides the indicator without starting anything.
                if (!farEnough || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    indicator.setVisibility(GONE);
                    break;
                }
                // Set before the callback, so a listener that finishes at once still clears it.
                loading = true;
                indicator.setVisibility(VISIBLE);
                indicator.setText(direction > 0 ? "正在刷新..." : "正在加载...");
                if (direction > 0) {
                    headerListener.onHeaderRefresh(this);
                } else {
                    footerListener.onFooterLoad(this);
                }
                break;
        }
        return true;
    }

    /** The first list, recycler or vertical scroll view inside the given view, depth first. */
    private View findScrollingView(View view) {
        if (view instanceof AbsListView || view instanceof ScrollView || view instanceof RecyclerView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findScrollingView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
