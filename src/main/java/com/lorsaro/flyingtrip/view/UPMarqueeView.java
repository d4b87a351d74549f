/*
 * A ViewFlipper that scrolls items upward. The constructor sets the timing and slide animations,
 * and setViews replaces the children, giving each a click listener that captures its index. The
 * listener field is read at click time, so setOnItemClickListener may come before or after
 * setViews.
 */
package com.lorsaro.flyingtrip.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewFlipper;

import java.util.List;

/**
 * 上下滚动的公告栏：依次翻动 setViews 给出的条目，点击时回报当前条目的序号
 */
public class UPMarqueeView extends ViewFlipper {

    private OnItemClickListener onItemClickListener;

    public UPMarqueeView(Context context) {
        this(context, null);
    }

    public UPMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 3000 ms between flips; each slide itself lasts 500 ms.
        setFlipInterval(3000);
        // The new item enters from one own height below (1f) to rest, and the old one leaves from
        // rest to one height above (-1f), so both move up.
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    private static Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(500);
        return animation;
    }

    /**
     * 设置条目，替换原有条目；多于一条时自动翻动
     */
    public void setViews(List<View> views) {
        // Flipping stops before the children change and restarts only when more than one item
        // remains.
        stopFlipping();
        removeAllViews();
        for (int i = 0; i < views.size(); i++) {
            final int position = i;
            View view = views.get(i);
            // This replaces any click listener already set on the view; position is copied so each
            // lambda keeps its own index.
            view.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, v);
                }
            });
            addView(view);
        }
        if (views.size() > 1) {
            startFlipping();
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }
}
