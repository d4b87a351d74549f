/*
 * Creates a bottom-anchored, full-width dialog from the pay_dialog layout that lets the user pick
 * WeChat or Alipay as the payment method. The caller builds it through the Builder with a
 * listener, calls create(), and must show the result itself. Each row checks through Tools that
 * its app is installed. On success it passes "weixin" or "alipay" to the listener and then
 * dismisses the dialog; on failure it shows a long toast and leaves the dialog open.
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

@SuppressLint("InflateParams") public class PayWayDialog extends Dialog {
    public PayWayDialog(Context context, int theme) {
        super(context, theme);
    }

    public PayWayDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private Context context;
        private PriorityListener listener;
        private LinearLayout weixin_iv,alipay_iv;
        /**
         * The listener has to be non-null, since a tap on a row whose app is present invokes it
         * without a check.
         */
        public Builder(Context context, PriorityListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /**
         * Every call produces a new dialog with a newly inflated layout and overwrites the two row
         * fields, so an earlier dialog keeps its own handlers.
         */
        @SuppressWarnings("deprecation")
        public PayWayDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.pay_dialog, null);
            final PayWayDialog dialog = new PayWayDialog(context, R.style.MyDialog);
            Window window = dialog.getWindow();
            // 设置显示位置和动画
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.MyDialogAnim);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setContentView(layout);
            // The Builder's context must really be an Activity; any other Context makes this cast
            // throw ClassCastException.
            Display d = ((Activity) context).getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes(); // 获取对话框当前的参数值
            // A factor of 1 makes the width equal the display width, so a 720 px wide screen gives
            // a 720 px wide dialog.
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
