/*
 * Shows a deposit page whose top-up button opens a PayWayDialog and whose close button only shows
 * a toast. The dialog's listener passes the chosen payment string to volleyQueryFei, which picks
 * the payment path. The only path with code builds an Alipay from the activity kept by the
 * one-argument constructor.
 */
package com.lorsaro.flyingtrip.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lorsaro.flyingtrip.R;
import com.lorsaro.flyingtrip.activity.Alipay;
import com.lorsaro.flyingtrip.activity.BaseActivity;
import com.lorsaro.flyingtrip.dialog.PayWayDialog;
import com.lorsaro.flyingtrip.utils.Tools;

public class MyWallet_Yajin extends Fragment {

    private TextView btn_chongzhi;
    private TextView txt_money;
    private TextView btn_close;
    /**
     * Replaced on every top-up tap. The listener reads this field when it fires, so it uses
     * whatever builder was stored last.
     */
    private PayWayDialog.Builder pb;
    private Alipay alipay;
    BaseActivity baseActivity;

    /**
     * The fragment manager rebuilds the page with this after a rotation or a process restore;
     * baseActivity then stays null.
     */
    public MyWallet_Yajin() {
    }

    /**
     * Keeps the host activity so volleyQueryFei can pass it to Alipay.
     */
    public MyWallet_Yajin(BaseActivity baseActivity) {
        this.baseActivity = baseActivity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_yajin, container, false);

        btn_chongzhi = inflate.findViewById(R.id.btn_chongzhi);
        txt_money = inflate.findViewById(R.id.txt_money);
        btn_close = inflate.findViewById(R.id.btn_close);

        btn_chongzhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pb = new PayWayDialog.Builder(getContext(), new PayWayDialog.Builder.PriorityListener() {
                    @Override
                    public void refreshPriorityUI(String priority) {   //重写PriorityListener里面的方法
                        volleyQueryFei(priority);
                        // Runs only after volleyQueryFei has returned, so the payment object is
                        // already built when this dismiss call is made.
                        pb.create().dismiss();
                    }
                });
                pb.create().show();
            }
        });
        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tools.toast("退款");
            }
        });
        return inflate;
    }

    /**
     * pay must not be null, since equals is called on it. "weixin" leads to an empty branch,
     * "alipay" stores a new Alipay built with an empty second argument, and any other string does
     * nothing.
     */
    public void volleyQueryFei(String pay) {
        if (pay.equals("weixin")) {
            //微信
        } else if (pay.equals("alipay")) {
            alipay = new Alipay(baseActivity, "");
        }
    }
}
