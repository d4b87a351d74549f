/*
 * Displays a fixed page with a title set in code and a toolbar back control that finishes the
 * activity. Views are bound only after setContentView inflates the layout that holds them.
 */
package com.lorsaro.flyingtrip.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorsaro.flyingtrip.R;

public class UserLogInProtocolActivity extends BaseActivity {

    @BindView(R.id.toolber_color_title)
    TextView title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_userlogin_protocol);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        title.setText("飞哥出行协议");
    }

    @OnClick(R.id.toolber_color_back)
    public void onViewClicked() {
        finish();
    }
}
