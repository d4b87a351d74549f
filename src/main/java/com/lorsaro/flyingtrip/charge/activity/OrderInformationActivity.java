/*
 * Shows one battery order from intent extras and lets the user take a battery by scanning a
 * cabinet QR code. initView fills the type and voltage labels and shows either the plain charge
 * section or the overtime section. The take button opens the scanner, and onActivityResult stores
 * the scanned text in scannedCabinet before initTakeBattery posts it with the user id. A reply
 * with code "2" is copied into the overtime fields and forwarded to OvertimePaymentActivity. When
 * that screen returns 2001 for request 2000, this one finishes too.
 */
package com.lorsaro.flyingtrip.charge.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.lorsaro.flyingtrip.R;
import com.lorsaro.flyingtrip.activity.BaseActivity;
import com.lorsaro.flyingtrip.charge.javabean.OvertimeOrderBean;
import com.lorsaro.flyingtrip.constants.Constants;
import com.lorsaro.flyingtrip.utils.BcUtils;
import com.lorsaro.flyingtrip.utils.DataCheck;
import com.lorsaro.flyingtrip.utils.VolleyErrorUtils;
import com.lorsaro.flyingtrip.widge.SingleVolleyRequestQueue;
import com.google.gson.Gson;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderInformationActivity extends BaseActivity {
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
    @BindView(R.id.ll_charge)
    LinearLayout llCharge;
    @BindView(R.id.tv_overtime)
    TextView tvOvertime;
    @BindView(R.id.tv_overtime_money)
    TextView tvOvertimeMoney;

    @BindView(R.id.ll_overtime)
    LinearLayout llOvertime;


    /**
     * Read once from the launching intent; orderTime alone decides which of the two sections
     * becomes visible.
     */
    private String orderMoney;
    private String orderTime;
    private String orderType;
    private String orderV;

    /**
     * Set from the last successful scan; getParams reads it only when Volley builds the body, so
     * it must be assigned before initTakeBattery queues the request.
     */
    private String scannedCabinet;

    /**
     * Filled only from a code "2" reply and passed on unchanged as extras under the same key
     * names.
     */
    private String userId;
    private String money;
    private String overtime;
    private String batteryType;
    private String batteryV;
    private String cabinetDoor;
    private String cabinet;
    private String overtimeMsg;

    private String takeCode; //取电池状态码
    private String takeMsg;  //取电池返回消息

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_information);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        title.setText("订单信息");
        Intent intent = getIntent();
        orderMoney = intent.getStringExtra("orderMoney");
        orderTime = intent.getStringExtra("orderTime");
        orderType = intent.getStringExtra("orderType");
        orderV = intent.getStringExtra("orderV");
        // A type code other than "0" or "1", null included, leaves tvType as the layout has it;
        // the voltage mapping below acts the same for codes outside "1" to "3".
        if ("0".equals(orderType)) {
            tvType.setText("磷酸铁锂电池");
        } else if ("1".equals(orderType)) {
            tvType.setText("铅酸电池");
        }
        if ("1".equals(orderV)) {
            tvVolage.setText("48V");
        } else if ("2".equals(orderV)) {
            tvVolage.setText("60V");
        } else if ("3".equals(orderV)) {
            tvVolage.setText("72V");
        }

        // An order that brings no overtime shows the plain charge section.
        if (orderTime == null) {
            llCharge.setVisibility(View.VISIBLE);
            tvTime.setText("");
            tvMoney.setText("");
        } else {
            llOvertime.setVisibility(View.VISIBLE);
            // For example, orderTime "3" shows "3小时" and orderMoney "12.5" shows "¥12.5". A null
            // orderMoney is joined in as the text "null".
            tvOvertime.setText(orderTime + "小时");
            tvOvertimeMoney.setText("¥" + orderMoney);
        }
    }

    /**
     * 请求取电池接口
     */
    private void initTakeBattery() {
        // Captured by the response listener and used only to map a code "2" reply onto
        // OvertimeOrderBean.
        Gson gson = new Gson();
        // 创建StringRequest对象
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://api.example/rentcar/takeBattery.action", new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                dismisProgressDialog();
                Log.i("取电池", s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // getString throws if code or msg is absent, which jumps to the catch below,
                    // so such a reply brings neither a toast nor navigation.
                    takeCode = jsonObject.getString("code");
                    takeMsg = jsonObject.getString("msg");
                    // Only this code goes through OvertimeOrderBean, whose data block supplies the
                    // seven values forwarded below and whose msg becomes overtimeMsg.
                    if (takeCode.equals("2")) {
                        OvertimeOrderBean overtimeOrderBean = gson.fromJson(s, OvertimeOrderBean.class);
                        userId = overtimeOrderBean.getData().getUserId();
                        money = overtimeOrderBean.getData().getMoney();
                        overtime = overtimeOrderBean.getData().getOvertime();
                        batteryType = overtimeOrderBean.getData().getBatteryType();
                        batteryV = overtimeOrderBean.getData().getBatteryV();
                        cabinetDoor = overtimeOrderBean.getData().getCabinetDoor();
                        cabinet = overtimeOrderBean.getData().getCabinet();
                        overtimeMsg = overtimeOrderBean.getMsg();
                    }
                    // Codes "0" and "1" both just show the server msg; any other code does nothing
                    // visible.
                    if ("1".equals(takeCode)) {
                        toast(takeMsg);
                    } else if ("2".equals(takeCode)) {
                        Intent intent = new Intent(OrderInformationActivity.this, OvertimePaymentActivity.class);
                        intent.putExtra("userId", userId);
                        intent.putExtra("money", money);
                        intent.putExtra("overtime", overtime);
                        intent.putExtra("batteryType", batteryType);
                        intent.putExtra("batteryV", batteryV);
                        intent.putExtra("cabinetDoor", cabinetDoor);
                        intent.putExtra("cabinet", cabinet);
                        intent.putExtra("overtimeMsg", overtimeMsg);
                        // Request code 2000 pairs with the 2001 result that
                        // OvertimePaymentActivity sets after a successful payment, which makes
                        // onActivityResult close this screen.
                        startActivityForResult(intent, 2000);
                    } else if ("0".equals(takeCode)) {
                        toast(takeMsg);
                    }
                } catch (Exception e) {
                    // Any failure, including bad JSON or a code "2" reply without a data block, is
                    // only logged and the dialog dismissed.
                    e.printStackTrace();
                    dismisProgressDialog();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                dismisProgressDialog();
                VolleyErrorUtils.checkError(volleyError);
            }
        }) {
            // 重写父类中的方法
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // The body is one form field, inputParameter, holding the JSON of userId and
                // cabinet passed through DataCheck.signCheck; a JSONException while filling it is
                // only logged and the request still goes out.
                Map<String, String> map = new HashMap<String, String>();
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("userId", BcUtils.getUid());
                    jsonObject.put("cabinet", scannedCabinet);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                map.put("inputParameter", DataCheck.signCheck(jsonObject.toString()));
                return map;
            }
        };
        // Volley delivers both listeners back on the main thread, so they may touch the views and
        // start activities.
        SingleVolleyRequestQueue.getInstance(this).addToRequestQueue(stringRequest);
    }

    @OnClick({R.id.toolber_color_back, R.id.rl_take})
    public void onViewClicked(View view) {
        // The ids come from the click bindings set up in OrderInformationActivity_ViewBinding.
        switch (view.getId()) {
            case R.id.toolber_color_back:
                finish();
                break;
            case R.id.rl_take: // 取电池
                tzErweima();
                break;
        }

    }

    /**
     * 调用二维码
     */
    private void tzErweima() {
        Intent intent = new Intent(this, CaptureActivity.class);
        ZxingConfig config = new ZxingConfig();
        // With the album off, the code can come only from the camera.
        config.setShowAlbum(false);
        intent.putExtra("zxingConfig", config);
        startActivityForResult(intent, Constants.ZXINGE_MAIN);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled scan or a null result starts no request.
        if (requestCode == Constants.ZXINGE_MAIN && resultCode == RESULT_OK) {
            if (data != null) {
                // codedContent is the key the scanner result is read under; its text becomes the
                // cabinet sent to the server.
                scannedCabinet = data.getStringExtra("codedContent");
                initTakeBattery();
            }
        }  // 结束支付
        // Checked on every result, apart from the scan branch above.
        if (requestCode == 2000 && resultCode == 2001) {
            finish();
        }
    }
}
