/*
 * Gives every list item the same pixel insets on all four sides. The insets of neighbouring items
 * add up, so top 10 and bottom 10 leave 20 px between two rows.
 */
package com.lorsaro.flyingtrip.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表每一项四边的间距（左、上、右、下，单位 px）
 */
public class ItemDecoration extends RecyclerView.ItemDecoration {

    private final int left, top, right, bottom;

    public ItemDecoration(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // RecyclerView adds these insets around the item view, whatever the item's position.
        outRect.set(left, top, right, bottom);
    }
}
