/*
 * An AdapterView that lays every adapter item out in a single row and scrolls it sideways. reset
 * builds all item views at once with no view reuse, whenever the adapter is set or its data
 * changes. onMeasure lets each child choose its own width, and onLayout places the children left
 * to right and records their total width in contentWidth, which scrollToX uses as the scroll
 * limit. Touches go to a GestureDetector: drags move scrollX, and taps are mapped back to the
 * child under the finger.
 */
package com.lorsaro.flyingtrip.widge;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * 横向列表：条目从左到右排成一行，左右拖动滚动，点击条目回调 OnItemClickListener
 */
public class HorizontalListView extends AdapterView<ListAdapter> {

    private ListAdapter adapter;
    /**
     * Only an index; it is not range-checked, and getSelectedView returns null when it is out of
     * range.
     */
    private int selection;
    /**
     * Stays 0 until the first layout, so earlier scrolls clamp to 0.
     */
    private int contentWidth;
    private final GestureDetector detector;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            reset();
        }

        @Override
        public void onInvalidated() {
            reset();
        }
    };

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down event keeps the rest of the gesture coming; returning false
                // here would stop scroll and tap events.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceX is positive when the finger moves left, so scrollX grows and the
                // content moves left.
                scrollToX(getScrollX() + (int) distanceX);
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Children sit in content coordinates, so the tap gets scrollX added: a tap at 50
                // with scrollX 200 hits the child spanning 200–300.
                int x = (int) e.getX() + getScrollX();
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    if (x >= child.getLeft() && x < child.getRight()) {
                        // The child index equals the adapter position because reset adds every
                        // item in order.
                        return performItemClick(child, i, adapter.getItemId(i));
                    }
                }
                return false;
            }
        });
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) {
            // Unregistering stops the old adapter's changes from resetting this view.
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        reset();
    }

    /**
     * 重新取出全部条目
     */
    private void reset() {
        removeAllViewsInLayout();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            // A null convertView means every reset inflates fresh views.
            View child = adapter.getView(i, null, this);
            LayoutParams params = child.getLayoutParams();
            // Children without params get wrap-content width and full height; layout is requested
            // once after the loop.
            addViewInLayout(child, -1, params != null ? params : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT), true);
        }
        requestLayout();
        invalidate();
    }

    @Override
    public View getSelectedView() {
        return getChildAt(selection);
    }

    /**
     * 选中条目并滚动到能看见它
     */
    @Override
    public void setSelection(int position) {
        selection = position;
        View child = getChildAt(position);
        // A child at 300–400 with scrollX 350 is cut off on the left, so the view scrolls to 300;
        // a child at 500–600 with scrollX 300 and width 200 scrolls to 400. A child not yet laid
        // out has 0 bounds.
        if (child != null && child.getLeft() < getScrollX()) {
            scrollToX(child.getLeft());
        } else if (child != null && child.getRight() > getScrollX() + getWidth()) {
            scrollToX(child.getRight() - getWidth());
        }
    }

    private void scrollToX(int x) {
        // With content 1000 and view 400, x is clamped to 0–600, so 700 becomes 600; content
        // narrower than the view clamps to 0.
        scrollTo(Math.max(0, Math.min(x, contentWidth - getWidth())), 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        // Children may be at most the parent's height, or unbounded when the parent's height is
        // unspecified; their width is always unbounded.
        int childHeight = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec),
                mode == MeasureSpec.UNSPECIFIED ? MeasureSpec.UNSPECIFIED : MeasureSpec.AT_MOST);
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), childHeight);
            height = Math.max(height, getChildAt(i).getMeasuredHeight());
        }
        // Width comes from super; height is the exact size when EXACTLY, otherwise the tallest
        // child.
        setMeasuredDimension(getMeasuredWidth(), mode == MeasureSpec.EXACTLY ? MeasureSpec.getSize(heightMeasureSpec) : height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Every child's top is at 0 and padding is not applied.
            child.layout(left, 0, left + child.getMeasuredWidth(), child.getMeasuredHeight());
            left += child.getMeasuredWidth();
        }
        // Total width of all children, the right edge of the last one.
        contentWidth = left;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return detector.onTouchEvent(event);
    }
}
