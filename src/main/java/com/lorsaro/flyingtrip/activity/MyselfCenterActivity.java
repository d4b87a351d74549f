/*
 * Personal-center page. It sets the toolbar title, closes when back is tapped, and adds MeFragment
 * into its frame layout only on first creation. A recreated page relies on the restored fragment
 * instead.
 */
package com.lorsaro.flyingtrip.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.lorsaro.flyingtrip.R;
import com.lorsaro.flyingtrip.fragment.MeFragment;

/**
 * 个人中心：承载 MeFragment
 */
public class MyselfCenterActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myself_center);
        ((TextView) findViewById(R.id.toolber_color_title)).setText("个人中心");
        // Back only finishes this page.
        findViewById(R.id.toolber_color_back).setOnClickListener(v -> finish());
        // 重建时 FragmentManager 会自己恢复 MeFragment
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.activity_myself_center_frameLayout, new MeFragment()).commit();
        }
    }
}
