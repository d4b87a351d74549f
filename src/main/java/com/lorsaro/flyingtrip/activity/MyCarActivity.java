/*
 * Shows a screen with two buttons, each of which opens XincheActivity and passes on the CityBean
 * this activity received under Constants.POT_DETAIL. onCreate inflates the layout before
 * ButterKnife.bind because binding looks up views in it. onClick later reads cityBean, which holds
 * whatever onCreate took from the launching intent and is null if no such extra was sent.
 */
package com.lorsaro.flyingtrip.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorsaro.flyingtrip.R;
import com.lorsaro.flyingtrip.constants.Constants;
import com.lorsaro.flyingtrip.javabean.CityBean;
import com.lorsaro.flyingtrip.utils.Tools;

public class MyCarActivity extends BaseActivity {
    /**
     * Reassigned on every click, so each launch gets a fresh Intent and Bundle and nothing carries
     * over from an earlier one.
     */
    Intent intent;
    Bundle bundle;
    @BindView(R.id.cd_title_img)
    ImageView cdTitleImg;
    @BindView(R.id.cd_close)
    TextView cdClose;
    @BindView(R.id.cd_title_btn)
    TextView cdTitleBtn;
    @BindView(R.id.btn_zhuce)
    TextView btnZhuce;
    @BindView(R.id.btn_maiche)
    TextView btnMaiche;
    private CityBean cityBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car);
        // Must follow setContentView, because the generated binding throws when a required view id
        // is not found.
        ButterKnife.bind(this);
        Tools.title_info(this, "车辆买卖");
        cityBean= (CityBean) this.getIntent().getSerializableExtra(Constants.POT_DETAIL);
    }

    @OnClick({R.id.btn_zhuce, R.id.btn_maiche})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_maiche:
                intent = new Intent(this, XincheActivity.class);
                bundle = new Bundle();
                // The extra is stored even when cityBean is null, and XincheActivity then finds
                // null under the same key.
                bundle.putSerializable(Constants.POT_DETAIL, cityBean);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.btn_zhuce:
                intent = new Intent(this, XincheActivity.class);
                bundle = new Bundle();
                bundle.putSerializable(Constants.POT_DETAIL, cityBean);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
        }
    }
}
