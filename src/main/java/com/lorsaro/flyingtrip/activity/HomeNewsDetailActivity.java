/*
 * Displays one message whose title and body arrive as the intent extras "title" and "text"; it
 * makes no network call.
 */
package com.lorsaro.flyingtrip.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorsaro.flyingtrip.R;

/**
 * Shows one message passed in by HomeNewsActivity or the home notice strip.
 */
public class HomeNewsDetailActivity extends BaseActivity {

    @BindView(R.id.toolber_color_title)
    TextView title;
    @BindView(R.id.activity_home_news_detail_textView)
    TextView textView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_news_detail);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // A missing extra yields null from getStringExtra, which the TextView shows as empty text.
        title.setText(getIntent().getStringExtra("title"));
        textView.setText(getIntent().getStringExtra("text"));
    }

    @OnClick(R.id.toolber_color_back)
    public void onViewClicked() {
        finish();
    }
}
