/*
 * Shows the signed-in user's avatar, nickname and phone, and opens one screen for each of eight
 * rows. onCreateView pairs ROWS with SCREENS by index. User info is read again from BcUtils on
 * onResume and whenever the fragment is shown after being hidden, so edits made on other screens
 * appear.
 */
package com.lorsaro.flyingtrip.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.lorsaro.flyingtrip.R;
import com.lorsaro.flyingtrip.activity.MeBatteryActivity;
import com.lorsaro.flyingtrip.activity.MeCarActivity;
import com.lorsaro.flyingtrip.activity.MyCarActivity;
import com.lorsaro.flyingtrip.activity.MyDingdanActity;
import com.lorsaro.flyingtrip.activity.MyVehicleActivity;
import com.lorsaro.flyingtrip.activity.MyWallet;
import com.lorsaro.flyingtrip.activity.OptionActivity;
import com.lorsaro.flyingtrip.activity.UserInfoActivity;
import com.lorsaro.flyingtrip.javabean.UserInfoBean;
import com.lorsaro.flyingtrip.utils.BcUtils;
import com.lorsaro.flyingtrip.utils.Tools;

/**
 * 个人：头像、昵称、手机号，以及个人页面的入口
 */
public class MeFragment extends Fragment {

    /**
     * 每一行打开的页面，行与页面一一对应
     */
    private static final int[] ROWS = {R.id.fragment_me_userinfo, R.id.fragment_me_wallet, R.id.fragment_me_dingdan,
            R.id.fragment_me_vehicle, R.id.fragment_me_car, R.id.fragment_me_battery, R.id.fragment_me_mycar, R.id.fragment_me_option};
    /**
     * Must match ROWS in length and order. The loop indexes both with the same i, so a shorter
     * SCREENS throws ArrayIndexOutOfBoundsException.
     */
    private static final Class<?>[] SCREENS = {UserInfoActivity.class, MyWallet.class, MyDingdanActity.class,
            MyVehicleActivity.class, MeCarActivity.class, MeBatteryActivity.class, MyCarActivity.class, OptionActivity.class};

    private ImageView icon;
    private TextView nickname;
    private TextView phone;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_me, container, false);
        icon = view.findViewById(R.id.fragment_me_icon);
        nickname = view.findViewById(R.id.fragment_me_nickname);
        phone = view.findViewById(R.id.fragment_me_phone);
        for (int i = 0; i < ROWS.length; i++) {
            // Each pass takes its own final local, so every row's lambda opens its own screen.
            final Class<?> screen = SCREENS[i];
            view.findViewById(ROWS[i]).setOnClickListener(v -> startActivity(new Intent(getActivity(), screen)));
        }
        return view;
    }

    /**
     * 回到本页时重新显示用户信息，修改后的昵称、头像随之更新
     */
    @Override
    public void onResume() {
        super.onResume();
        showUser();
    }

    /**
     * A show/hide switch between fragments does not call onResume, so the refresh happens here
     * when the fragment becomes visible.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            showUser();
        }
    }

    private void showUser() {
        UserInfoBean user = BcUtils.getUserInfo();
        // A null nickname means the views are not created yet, since this can run before
        // onCreateView. A null user means nothing is stored, and both cases leave the views
        // untouched.
        if (user == null || nickname == null) {
            return;
        }
        nickname.setText(user.getUserNickname());
        phone.setText(user.getUserPhone());
        // The avatar is loaded only for a non-empty URL. Otherwise the image already in the view
        // stays.
        if (Tools.isNotEmpty(user.getUserHeadUrl())) {
            Tools.loadImg(user.getUserHeadUrl(), icon);
        }
    }
}
