/*
 * Builds a Dialog from a layout, size, theme and click handlers through its Builder, and build()
 * hands the builder's fields to the private constructor. Call order matters: view() must run
 * before addViewOnclick or getView, because both search the inflated view and throw
 * NullPointerException while it is null. The dimen setters and style() may come in any order
 * before build().
 */
package com.lorsaro.flyingtrip.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.DimenRes;
import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.StyleRes;

/**
 * 自定义布局的对话框，由 Builder 设置布局、大小、样式和点击事件
 */
public class CustomDialog extends Dialog {

    private CustomDialog(Builder builder) {
        // When style() was never called, resStyle is 0, and Dialog then uses the default dialog
        // theme.
        super(builder.context, builder.resStyle);
        setContentView(builder.view);
        // cancelTouchout 为 false 时点外部和返回键都不能关闭，只能点按钮
        setCancelable(builder.cancelTouchout);
        // width and height stay 0 unless widthDimenRes and heightDimenRes were called, and 0 is a
        // pixel size here, so set both.
        getWindow().setLayout(builder.width, builder.height);
    }

    public static class Builder {
        private final Context context;
        private boolean cancelTouchout;
        private View view;
        private int width;
        private int height;
        private int resStyle;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder cancelTouchout(boolean val) {
            cancelTouchout = val;
            return this;
        }

        /**
         * 立即加载布局，之后 addViewOnclick、getView 都在这个布局里找控件
         */
        public Builder view(@LayoutRes int resView) {
            // Inflating with no parent drops the root's layout_* sizes; the window size comes from
            // setLayout in the constructor instead.
            view = LayoutInflater.from(context).inflate(resView, null);
            return this;
        }

        public Builder widthDimenRes(@DimenRes int dimenRes) {
            // getDimensionPixelOffset truncates to whole pixels, for example 100.7 px becomes 100.
            width = context.getResources().getDimensionPixelOffset(dimenRes);
            return this;
        }

        public Builder heightDimenRes(@DimenRes int dimenRes) {
            height = context.getResources().getDimensionPixelOffset(dimenRes);
            return this;
        }

        public Builder style(@StyleRes int resStyle) {
            this.resStyle = resStyle;
            return this;
        }

        public Builder addViewOnclick(@IdRes int viewRes, View.OnClickListener listener) {
            view.findViewById(viewRes).setOnClickListener(listener);
            return this;
        }

        public View getView(@IdRes int viewRes) {
            return view.findViewById(viewRes);
        }

        public CustomDialog build() {
            return new CustomDialog(this);
        }
    }
}
