/*
 * Shows the wallet's balance tab as a fixed layout, with no data loading or click handling.
 */
package com.lorsaro.flyingtrip.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.lorsaro.flyingtrip.R;

/**
 * 钱包：余额
 */
public class MyWallet_Qianbao extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passes attachToRoot as false because the fragment manager adds the returned view to
        // container itself.
        return inflater.inflate(R.layout.fragment_qianbao, container, false);
    }
}
