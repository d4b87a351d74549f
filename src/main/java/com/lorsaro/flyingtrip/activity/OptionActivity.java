/*
 * Settings page: each row opens another page, and the close button signs out. ButterKnife binds
 * the fields and sends the listed ids to onClick, which switches on the id. Signing out clears
 * local user data through Tools.closeLogIN, then starts the login page in a new task.
 */
package com.lorsaro.flyingtrip.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorsaro.flyingtrip.R;
import com.lorsaro.flyingtrip.utils.Tools;

/**
 * 设置：个人资料、意见反馈、用户协议、押金协议、缴费记录、修改密码、隐私政策，退出登录
 */
public class OptionActivity extends BaseActivity {

    @BindView(R.id.btn_a)
    LinearLayout btnA;
    @BindView(R.id.btn_b)
    LinearLayout btnB;
    @BindView(R.id.btn_c)
    LinearLayout btnC;
    @BindView(R.id.btn_d)
    LinearLayout btnD;
    @BindView(R.id.btn_e)
    LinearLayout btnE;
    @BindView(R.id.btn_f)
    LinearLayout btnF;
    @BindView(R.id.btn_close)
    Button btnClose;
    @BindView(R.id.toolber_color_title)
    TextView toolberTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_option);
        // Binding must follow setContentView so the ids resolve; it also wires onClick and
        // onViewClicked.
        ButterKnife.bind(this);
        toolberTitle.setText("设置");
    }

    /**
     * btn_f is in this list but has no case of its own, so a tap on it falls to the default
     * branch.
     */
    @OnClick({R.id.btn_a, R.id.btn_b, R.id.btn_c, R.id.btn_d, R.id.btn_e, R.id.btn_f, R.id.btn_close, R.id.btn_upmima, R.id.btn_policy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_upmima://修改密码
                startAction(UserUpwd_Activity.class);
                break;
            case R.id.btn_policy://隐私政策
                startAction(UserLogInPolicyActivity.class);
                break;
            case R.id.btn_a://个人资料
                startAction(UserInfoActivity.class);
                break;
            case R.id.btn_b://意见反馈
                startAction(OptionUserFKActivity.class);
                break;
            case R.id.btn_c://用户协议
                startAction(OptionUserProtocolActivity.class);
                break;
            case R.id.btn_d://押金协议
                startAction(XieyiActivity.class);
                break;
            case R.id.btn_e://缴费记录
                startAction(PaymentRecordsActivity.class);
                break;
            case R.id.btn_close://退出登录：清除本地用户数据，回到登录页
                Tools.closeLogIN(this);
                Intent intent = new Intent(this, UserLogInActivity.class);
                // NEW_TASK with CLEAR_TASK removes every activity in the task, so back from the
                // login page cannot return to the signed-in pages.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                // The task is already being cleared; finish also ends this page right away.
                finish();
                break;
            default://联系客服
                Tools.toast("待开发，敬请期待！");
                break;
        }
    }

    @OnClick(R.id.toolber_color_back)
    public void onViewClicked() {
        finish();
    }
}
