/*
 * Displays one help entry. The title and body text come from the "title" and "text" intent extras
 * set by SharedCarHelpActivity, and the toolbar back view closes the screen.
 */
package com.lorsaro.flyingtrip.shared.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorsaro.flyingtrip.R;
import com.lorsaro.flyingtrip.activity.BaseActivity;

public class SharedCarHelpDetailActivity extends BaseActivity {

    @BindView(R.id.toolber_color_title)
    TextView title;
    @BindView(R.id.activity_sharedcar_help_detail_textView)
    TextView textView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sharedcar_help_detail);
        ButterKnife.bind(this);
        initView();
    }

    //头部标题和详情内容设置
    private void initView() {
        Intent intent = getIntent();
        // If an extra is missing, getStringExtra returns null and the TextView then shows no text.
        title.setText(intent.getStringExtra("title"));
        textView.setText(intent.getStringExtra("text"));
    }

    //左上角返回点击事件
    @OnClick(R.id.toolber_color_back)
    public void onViewClicked() {
        // Closing returns to the help list, which keeps its loaded entries.
        finish();
    }
}
