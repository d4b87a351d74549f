// Stand-in for SmartRefreshLayout 1.x: pull down on the list to refresh, reach its end to load more.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private OnRefreshLoadMoreListener listener;
    private boolean loadMoreEnabled = true;
    private boolean refreshing;
    private boolean loading;
    private RecyclerView list;
    private TextView indicator;
    private float downY;
    private boolean downAtTop;
    private boolean downAtEnd;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returns nothing here, while the library's setOnRefreshLoadMoreListener returns the layout so
     * that calls can be chained.
     */
    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        this.listener = listener;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        loadMoreEnabled = enabled;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        // Hides the indicator at once, whereas the library closes its header with an animation.
        refreshing = false;
        showIndicator(null, 0);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        loading = false;
        showIndicator(null, 0);
        return this;
    }

    /** The list inside: the first RecyclerView among the descendants. */
    private RecyclerView list() {
        if (list == null) {
            list = find(this);
            if (list != null) {
                list.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                        // a scroll down, or a jump (dy 0), that leaves the end of a scrolled list in view
                        if (dy >= 0 && !rv.canScrollVertically(1) && (dy > 0 || rv.canScrollVertically(-1))) {
                            loadMore();
                        }
                    }
                });
            }
        }
        return list;
    }

    private static RecyclerView find(View v) {
        if (v instanceof RecyclerView) {
            return (RecyclerView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView found = find(((ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        list();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        list();
    }

    /** Watches drags without taking them from the list: down at the top refreshes, up at the end loads more. */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Unlike the library, which drags the content and a header along with the finger, this
        // moves nothing. A drag of more than 48 dp starts the refresh or load, and it is judged
        // only when the finger lifts. Every event still goes on to the children and is reported as
        // handled.
        View target = list() != null ? list : (getChildCount() > 0 ? getChildAt(0) : this);
        float threshold = 48 * getResources().getDisplayMetrics().density;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                downAtTop = !target.canScrollVertically(-1);
                downAtEnd = !target.canScrollVertically(1);
                break;
            case MotionEvent.ACTION_UP:
                float dy = ev.getY() - downY;
                if (downAtTop && dy > threshold) {
                    refresh();
                } else if (downAtEnd && -dy > threshold) {
                    loadMore();
                }
                break;
        }
        super.dispatchTouchEvent(ev);
        return true;
    }

    private void refresh() {
        if (!refreshing && !loading && listener != null) {
            refreshing = true;
            showIndicator("正在刷新…", Gravity.TOP);
            listener.onRefresh(this);
        }
    }

    private void loadMore() {
        if (loadMoreEnabled && !refreshing && !loading && listener != null) {
            loading = true;
            showIndicator("正在加载…", Gravity.BOTTOM);
            listener.onLoadMore(this);
        }
    }

    private void showIndicator(String text, int gravity) {
        if (text == null) {
            if (indicator != null && !refreshing && !loading) {
                indicator.setVisibility(GONE);
            }
            return;
        }
        if (indicator == null) {
            indicator = new TextView(getContext());
            indicator.setGravity(Gravity.CENTER);
            indicator.setPadding(0, 24, 0, 24);
            indicator.setBackgroundColor(0xEEFFFFFF);
            indicator.setTextColor(0xFF555555);
            addView(indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        ((LayoutParams) indicator.getLayoutParams()).gravity = gravity;
        indicator.setText(text);
        indicator.setVisibility(VISIBLE);
        indicator.requestLayout();
    }
}
