/*
 * Builds a payment-choice dialog from the goumai_dialog layout that is anchored to the bottom of
 * the screen, spans its full width and has a WeChat row and an Alipay row. The caller passes a
 * listener to the Builder, calls create() and then shows the returned dialog itself. Tapping a row
 * first asks Tools whether the matching app is installed. If it is, the listener receives "weixin"
 * or "alipay" and the dialog closes; otherwise a long toast appears and the dialog stays open.
 */
package com.lorsaro.flyingtrip.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.lorsaro.flyingtrip.R;
import com.lorsaro.flyingtrip.utils.Tools;

@SuppressLint("InflateParams") public class GoumaiDialog extends Dialog {
    public GoumaiDialog(Context context, int theme) {
        super(context, theme);
    }

    public GoumaiDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private Context context;
        private PriorityListener listener;
        private LinearLayout weixin_iv,alipay_iv;
        /**
         * The listener must not be null, because a tap on a row whose app is installed calls it
         * directly.
         */
        public Builder(Context context, PriorityListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /**
         * Each call inflates a fresh layout and dialog and rebinds both row fields, so dialogs
         * built earlier keep their own click handlers.
         */
        @SuppressWarnings("deprecation")
        public GoumaiDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.goumai_dialog, null);
            final GoumaiDialog dialog = new GoumaiDialog(context, R.style.MyDialog);
            Window window = dialog.getWindow();
            // 设置显示位置和动画
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.MyDialogAnim);
            dialog.setCanceledOnTouchOutside(true);

            dialog.setContentView(layout);
            // Casts the context to Activity to reach its WindowManager, so a Builder made with any
            // other Context throws ClassCastException here.
            Display d = ((Activity) context).getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes(); // 获取对话框当前的参数值
            // Multiplying by 1 keeps the dialog exactly as wide as the default display, for
            // example 1080 px on a 1080 px wide screen.
            lp.width = (int) (d.getWidth() * 1); // 宽度
            dialog.getWindow().setAttributes(lp);

            weixin_iv = layout.findViewById(R.id.weixin_iv);
            alipay_iv = layout.findViewById(R.id.alipay_iv);

            weixin_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Tools.isWeixinAvilible(context)){
                        listener.refreshPriorityUI("weixin");
                        dialog.dismiss();
                    }else {
                        Toast.makeText(context, "您未安装微信", Toast.LENGTH_LONG).show();
                    }
                }
            });
            alipay_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Tools.isAliPayInstalled(context)){
                        listener.refreshPriorityUI("alipay");
                        dialog.dismiss();
                    }else {
                        Toast.makeText(context, "您未安装支付宝", Toast.LENGTH_LONG).show();
                    }
                }
            });

            return dialog;
        }
        public  interface PriorityListener {
            public void refreshPriorityUI(String type);
        }
    }
}
