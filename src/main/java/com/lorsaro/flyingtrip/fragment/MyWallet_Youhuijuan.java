/*
 * Lists coupons in a ListView through Wallet_YouhuijuanAdapter and acts as that adapter's radio
 * click listener. A row click records the position and marks that row checked, and the bottom
 * button only toasts the recorded position.
 */
package com.lorsaro.flyingtrip.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.lorsaro.flyingtrip.R;
import com.lorsaro.flyingtrip.activity.BaseActivity;
import com.lorsaro.flyingtrip.adapter.Wallet_YouhuijuanAdapter;
import com.lorsaro.flyingtrip.utils.Tools;

public class MyWallet_Youhuijuan extends Fragment implements Wallet_YouhuijuanAdapter.OnRadioClickListener {

    private ListView listview;
    private Wallet_YouhuijuanAdapter wallet_youhuijuanAdapter;
    /**
     * Last clicked row, shared between click and the button handler. It is 0 until a row is
     * clicked, so the button shows 0 before any choice is made.
     */
    private int pos;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_youhuijuan, container, false);
        // The cast needs the hosting context to be a BaseActivity, or it throws
        // ClassCastException.
        wallet_youhuijuanAdapter = new Wallet_YouhuijuanAdapter((BaseActivity) getContext(), this);
        listview = inflate.findViewById(R.id.listview);
        listview.setAdapter(wallet_youhuijuanAdapter);
        wallet_youhuijuanAdapter.notifyDataSetChanged();
        inflate.findViewById(R.id.btn_res).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tools.toast(pos + "");
            }
        });
        return inflate;
    }


    @Override
    public void click(View v, int position) {
        pos = position;
        wallet_youhuijuanAdapter.setChecked(position);
        // Redraws the rows so the new checked state shows at once.
        wallet_youhuijuanAdapter.notifyDataSetChanged();
    }
}
