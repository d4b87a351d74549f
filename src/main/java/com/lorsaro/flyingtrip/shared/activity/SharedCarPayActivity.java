/*
 * Shows the trip the user is riding in now and starts payment. Each onResume asks the user-info
 * endpoint, with the shared token, for the trip in progress. If there is one, the screen fills in
 * its duration as hh:mm:ss, its mileage, its average speed and its price. If there is none, the
 * trip is taken as paid and the screen closes; a non-"200" code also closes it after a toast. The
 * pay button opens PayWayDialog, whose chosen way goes to volleyQueryFei. Because the query runs
 * on every resume, coming back from the payment flow checks the trip again and closes this screen
 * once the trip is gone.
 */
package com.lorsaro.flyingtrip.shared.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.lorsaro.flyingtrip.R;
import com.lorsaro.flyingtrip.activity.Alipay;
import com.lorsaro.flyingtrip.activity.BaseActivity;
import com.lorsaro.flyingtrip.dialog.PayWayDialog;
import com.lorsaro.flyingtrip.shared.bean.SharedCarInfoBean;
import com.lorsaro.flyingtrip.utils.Tools;
import com.lorsaro.flyingtrip.widge.SingleVolleyRequestQueue;
import com.google.gson.Gson;

import java.util.Formatter;
import java.util.HashMap;
import java.util.Map;

public class SharedCarPayActivity extends BaseActivity {
    @BindView(R.id.toolber_color_back)
    ImageView back;

    @BindView(R.id.toolber_color_title)
    TextView title;

    @BindView(R.id.activity_sharedcar_pay_time)
    TextView time;

    @BindView(R.id.activity_sharedcar_pay_distance)
    TextView distance;

    @BindView(R.id.activity_sharedcar_pay_speed)
    TextView speed;

    @BindView(R.id.activity_sharedcar_pay_money)
    TextView money;

    /**
     * Kept in a field so the dialog's callback, an inner class, can reach the builder after it is
     * created.
     */
    private PayWayDialog.Builder pb;
    private boolean flag = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sharedcar_pay);
        ButterKnife.bind(this);
        initView();


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Querying in onResume instead of onCreate refreshes the numbers every time the screen
        // comes back into view, for example after the payment flow returns.
        initData();
    }

    private void initData() {
        StringRequest stringRequest = new StringRequest(Request.Method.GET, "https://api.example//app/243/user/info", new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {

                dismisProgressDialog();

                Log.i("共享用户信息",s);

                SharedCarInfoBean bean = new Gson().fromJson(s, SharedCarInfoBean.class);
                dismisProgressDialog();

                if (bean.getCode().equals("200")) {
                    // A null processTrip means no trip is running, which this screen reads as
                    // payment being done.
                    if(bean.getData().getProcessTrip()!=null){

                        // tripTimes is a count of seconds, for example "3725" is shown as
                        // 01:02:05.
                        time.setText(secondsToHms(Long.parseLong(bean.getData().getProcessTrip().getTripTimes())));//时间
                        distance.setText(bean.getData().getProcessTrip().getTripMileage());//里程
                        // Mileage is in metres and time in seconds; the speed is shown in km per
                        // hour, and as 0 before the first second has passed.
                        double seconds = Double.parseDouble(bean.getData().getProcessTrip().getTripTimes());
                        // For example, 1500 m in 600 s gives 1.5 / (600 / 3600) = 9.00.
                        speed.setText(String.format("%.2f", seconds == 0 ? 0 : Double.parseDouble(bean.getData().getProcessTrip().getTripMileage()) / 1000 / (seconds / 3600)));//平均时速
                        money.setText(bean.getData().getProcessTrip().getRealPrice());//费用
                    }else {
                        Tools.toast("支付完成！");
                        finish();
                    }
                } else {
                    Tools.toast(bean.getMessage());
                    finish();
                }


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                dismisProgressDialog();

            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("TOKEN_XCX_SHARE", SharedCarActivity.token);
                return headers;
            }
        };
        SingleVolleyRequestQueue.getInstance(this).addToRequestQueue(stringRequest);
    }

    private void initView() {
        title.setText("正在用车");
        // The back arrow is hidden while a trip is running, so its case in onViewClicked fires
        // only if the arrow is shown again.
        back.setVisibility(View.GONE);

    }

    @OnClick({R.id.toolber_color_back, R.id.activity_sharedcar_pay_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolber_color_back:
                finish();
                break;
            case R.id.activity_sharedcar_pay_btn:
                // The dialog hands back the chosen way as a string, which volleyQueryFei compares
                // with "weixin" and "alipay".
                pb = new PayWayDialog.Builder(SharedCarPayActivity.this, new PayWayDialog.Builder.PriorityListener() {
                    @Override
                    public void refreshPriorityUI(String payWay) {
                        volleyQueryFei(SharedCarActivity.token, payWay);
                        pb.create().dismiss();

                    }
                });
                pb.create().show();
                break;
        }

    }

    private void volleyQueryFei(String token, String payWay) {
        // Only "weixin" and "alipay" are matched; any other string does nothing.
        if (payWay.equals("weixin")) {
            //微信
            dismisProgressDialog();
        } else if (payWay.equals("alipay")) {
            // The loading dialog is shown before control passes to Alipay, which then carries on
            // the payment with the shared token.
            createLoadingDialog(SharedCarPayActivity.this, "正在支付中...", true);
            //支付宝
            Alipay alipay = new Alipay(SharedCarPayActivity.this, "");
            alipay.volleyQueryShared(token);
        }

    }

    /**
     * Splits a count of seconds by integer division, so the hours are not wrapped: 90000 s gives
     * 25:00:00. %02d pads each part to at least two digits.
     */
    private String secondsToHms(long ss) {

        //ss为秒
        int hour = (int) (ss / 3600);  //java强制转化只能保留整数部分，舍去小数部分
        int minute = (int) ((ss % 3600) / 60);
        int second = (int) (ss % 3600 % 60);
        Formatter f = new Formatter();
        return f.format("%02d:%02d:%02d", hour, minute, second).toString();
    }

}
