/*
 * Shows the type, voltage, hours and price of a charge order from intent extras and pays for it.
 * The pay button opens PayWayDialog, and volleyQueryFei sends costId and the same raw extras to
 * ChargeAlipay. On an Alipay success it sets result 1001 and finishes.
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

public class PaymentInformationActivity extends BaseActivity {
    @BindView(R.id.toolber_color_title)
    TextView title;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_volage)
    TextView tvVolage;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_money)
    TextView tvMoney;

    private String timeName;
    private String moneyName;
    private String typeName;
    private String voltageName;
    private String costId;

    private PayWayDialog.Builder pb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_information);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        title.setText("在线支付");
        Intent intent = getIntent();
        timeName = intent.getStringExtra("timeName");
        moneyName = intent.getStringExtra("moneyName");
        typeName = intent.getStringExtra("typeName");
        // The extra key is "volageName" while the field is voltageName; the key must match what
        // the caller puts.
        voltageName = intent.getStringExtra("volageName");
        costId = intent.getStringExtra("costId");
        // Unlike the order screen, unknown or null codes clear the label, so stale layout text
        // never shows.
        if ("0".equals(typeName)) {
            tvType.setText("磷酸铁锂电池");
        } else if ("1".equals(typeName)) {
            tvType.setText("铅酸电池");
        } else {
            tvType.setText("");
        }

        if ("1".equals(voltageName)) {
            tvVolage.setText("48V");
        } else if ("2".equals(voltageName)) {
            tvVolage.setText("60V");
        } else if ("3".equals(voltageName)) {
            tvVolage.setText("72V");
        } else {
            tvVolage.setText("");
        }

        // For example timeName "2" shows "2小时" and moneyName "9" shows "¥9"; null clears the text
        // rather than showing "null".
        if (timeName != null) {
            tvTime.setText(timeName + "小时");
        } else {
            tvTime.setText("");
        }

        if (moneyName != null) {
            tvMoney.setText("¥" + moneyName);
        } else {
            tvMoney.setText("");
        }


    }

    @OnClick({R.id.toolber_color_back, R.id.btn_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolber_color_back:
                finish();
                break;
            case R.id.btn_pay:
                // The builder is kept in pb so the listener can dismiss its dialog once a way is
                // chosen.
                pb = new PayWayDialog.Builder(this, new PayWayDialog.Builder.PriorityListener() {
                    @Override
                    public void refreshPriorityUI(String payWay) {
                        volleyQueryFei(costId, payWay);
                        pb.create().dismiss();
                    }
                });
                pb.create().show();
                break;
        }
    }

    private void volleyQueryFei(String costId, String payWay) {
        if (payWay.equals("weixin")) {
            dismisProgressDialog();
        } else if (payWay.equals("alipay")) {
            // 支付宝支付
            createLoadingDialog(PaymentInformationActivity.this, "正在支付中...", true);
            // The raw codes typeName and voltageName, not their labels, are sent with costId and
            // timeName; only "alipay" reaches this call.
            new ChargeAlipay(PaymentInformationActivity.this, "", new ChargeAlipay.payInterface() {
                @Override
                public void paySuccess() { // 支付成功
                    Intent intent = new Intent();
                    // Result 1001 is returned on success only; leaving by the back button gives
                    // the caller no result code.
                    setResult(1001, intent);
                    finish();
                }

                @Override
                public void payFail() {

                }
            }).volleyChargePay(costId, typeName, voltageName, timeName);
        }
    }
}
