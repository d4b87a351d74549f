/*
 * Shows a static page whose toolbar title is set in code and whose toolbar back control closes the
 * screen. ButterKnife.bind runs after setContentView so that the views it looks up already exist.
 */
package com.lorsaro.flyingtrip.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorsaro.flyingtrip.R;

public class UserLogInPolicyActivity extends BaseActivity {

    @BindView(R.id.toolber_color_title)
    TextView title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_userlogin_policy);
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        title.setText("隐私政策");
    }

    @OnClick(R.id.toolber_color_back)
    public void onViewClicked() {
        finish();
    }
}
