/*
 * Static user-agreement screen: it sets its layout, binds views, puts the title text on the
 * toolbar, and closes when the toolbar back view is clicked.
 */
package com.lorsaro.flyingtrip.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorsaro.flyingtrip.R;

public class OptionUserProtocolActivity extends BaseActivity {


    @BindView(R.id.toolber_color_title)
    TextView toolberTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_option_userprotocol);
        ButterKnife.bind(this);
        // initView uses toolberTitle, so it must run after ButterKnife.bind has filled it.
        initView();
    }

    private void initView() {
        toolberTitle.setText("用户协议");
    }


    @OnClick({R.id.toolber_color_back})
    public void onViewClicked() {
        finish();
    }

}
