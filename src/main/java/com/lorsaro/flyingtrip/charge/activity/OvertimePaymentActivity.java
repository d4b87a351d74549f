/*
 * Shows the server's overtime message and collects payment for a battery order that ran over time.
 * initView reads the user, amount and battery extras that OrderInformationActivity forwards. The
 * pay button opens PayWayDialog, and the chosen way goes to volleyQueryFei. An Alipay success
 * returns result 2001 and finishes, which also closes the order screen.
 */
package com.lorsaro.flyingtrip.charge.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorsaro.flyingtrip.R;
import com.lorsaro.flyingtrip.activity.BaseActivity;
import com.lorsaro.flyingtrip.dialog.PayWayDialog;

public class OvertimePaymentActivity extends BaseActivity {
    @BindView(R.id.toolber_color_title)
    TextView title;
    @BindView(R.id.tv_msg)
    TextView tvMsg;

    private String userId;
    private String money;
    private String overtime;
    private String batteryType;
    private String batteryV;
    private String cabinetDoor;
    private String cabinet;
    private String overtimeMsg;


    /**
     * Kept in a field so the dialog's listener can reach the builder and dismiss it after a
     * choice.
     */
    private PayWayDialog.Builder pb;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_overtime_pay);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        title.setText("超时支付");
        Intent intent = getIntent();
        userId = intent.getStringExtra("userId");
        money = intent.getStringExtra("money");
        overtime = intent.getStringExtra("overtime");
        batteryType = intent.getStringExtra("batteryType");
        batteryV = intent.getStringExtra("batteryV");
        cabinetDoor = intent.getStringExtra("cabinetDoor");
        cabinet = intent.getStringExtra("cabinet");
        overtimeMsg = intent.getStringExtra("overtimeMsg");
        tvMsg.setText(overtimeMsg);
    }

    @OnClick({R.id.toolber_color_back, R.id.btn_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolber_color_back:
                finish();
                break;
            case R.id.btn_pay:
                pb = new PayWayDialog.Builder(this, new PayWayDialog.Builder.PriorityListener() {
                    @Override
                    public void refreshPriorityUI(String payWay) {
                        volleyQueryFei(userId, payWay);
                        // Payment starts before the dialog is dismissed; the request itself is
                        // asynchronous.
                        pb.create().dismiss();
                    }
                });
                pb.create().show();
                break;
        }
    }

    private void volleyQueryFei(String userId, String payWay) {
        // Only "weixin" and "alipay" are handled; any other way does nothing.
        if (payWay.equals("weixin")) {
            dismisProgressDialog();
        } else if (payWay.equals("alipay")) {
            // 支付宝支付
            createLoadingDialog(OvertimePaymentActivity.this, "正在支付中...", true);
            new ChargeAlipay(OvertimePaymentActivity.this, "", new ChargeAlipay.payInterface() {
                @Override
                public void paySuccess() { // 支付成功
                    Intent intent = new Intent();
                    // 2001 is the result OrderInformationActivity waits for under request 2000
                    // before finishing itself.
                    setResult(2001, intent);
                    finish();
                }

                @Override
                public void payFail() {

                }
            }).volleyOvertimePay(userId, money, overtime,batteryType,batteryV,cabinetDoor,cabinet);
        }
    }

}
