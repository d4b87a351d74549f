/*
 * Shows one car for rent or purchase. onCreate reads the id extra and posts a signed request for
 * the car info. The response fills in the image, price and remaining count and sets the action
 * button's click handler according to the used type. Rental opens the account screen with the
 * car's id and code; purchase opens a pay-way dialog whose chosen code goes to volleyQueryFei
 * together with the requested id.
 */
package com.lorsaro.flyingtrip.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.lorsaro.flyingtrip.R;
import com.lorsaro.flyingtrip.dialog.PayWayDialog;
import com.lorsaro.flyingtrip.javabean.CarBean;
import com.lorsaro.flyingtrip.utils.DataCheck;
import com.lorsaro.flyingtrip.utils.Tools;
import com.lorsaro.flyingtrip.utils.VolleyErrorUtils;
import com.lorsaro.flyingtrip.widge.SingleVolleyRequestQueue;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GoumaiActivity extends BaseActivity {

    @BindView(R.id.cd_close)
    TextView cdClose;
    @BindView(R.id.cd_title_img)
    ImageView cdTitleImg;
    @BindView(R.id.txt_zhidaojia)
    TextView txtZhidaojia;
    @BindView(R.id.cd_title_btn)
    TextView cdTitleBtn;
    @BindView(R.id.img_che)
    ImageView imgChe;
    @BindView(R.id.txt_shengyu)
    TextView txtShengyu;
    @BindView(R.id.txt_yajin)
    TextView txtYajin;
    @BindView(R.id.txt_zujin)
    TextView txtZujin;
    @BindView(R.id.txt_huodong)
    TextView txtHuodong;
    @BindView(R.id.btn_res)
    TextView btnRes;
    @BindView(R.id.lin_zhuche)
    LinearLayout linZhuche;

    /**
     * Kept in a field so that the dialog callback can reach the builder that created the dialog.
     */
    private PayWayDialog.Builder pb;
    /**
     * Car id taken from the starting intent; it is reused in the request body and for purchase
     * payment.
     */
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goumai);
        ButterKnife.bind(this);
        Tools.title_info(this, "车辆详情");

        // The starting intent must carry extras holding an "id" string.
        id = this.getIntent().getExtras().getString("id");
        volley(id);
    }

    //请求数据
    public void volley(final String id) {

        // The response listener captures this Gson instance and uses it to turn the data string
        // into a CarBean.
        final Gson mGson = new Gson();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://api.example/rentcar/getonecarinfo.action",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        // The progress dialog is closed on every path: here for a response, in the
                        // error listener for a failure, and again in the catch for an exception.
                        dismisProgressDialog();
                        Log.i("车详细", s);

                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(s);
                            String code = jsonObject.getString("code");
                            jsonObject.getString("msg");

                            // Only code "1" fills the screen; any other code is just logged.
                            if (code.equals("1")) {
                                String data = jsonObject.getString("data");
                                final CarBean carBean = mGson.fromJson(data, CarBean.class);

                                Tools.loadImg(carBean.getBicyclePictureUrl(), imgChe);
                                txtZhidaojia.setText("厂家指导价:" + carBean.getBicycle_price());

                                // Only an exact "0" counts as rental: it shows the rental block
                                // with monthly deposit and rent, and its button opens
                                // MyZhanghuActivity. Every other used type, not only "1", is
                                // treated as a sale.
                                if (carBean.getUsed_type().equals("0")) {
                                    linZhuche.setVisibility(View.VISIBLE);
                                    txtYajin.setText("押金:" + carBean.getBicycle_deposit() + "/月");
                                    txtZujin.setText("租金:" + carBean.getBicycle_rent() + "/月");
                                    btnRes.setText("立即租用");
                                    btnRes.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // Passes the car id and bicycle code taken from the
                                            // carBean this response produced, which the listener
                                            // captures.
                                            Intent intent = new Intent(GoumaiActivity.this, MyZhanghuActivity.class);
                                            intent.putExtra("id", carBean.getBicycle_id());
                                            intent.putExtra("code", carBean.getBicycle_code());
                                            startActivity(intent);
                                        }
                                    });
                                } else {
                                    btnRes.setText("立即购买");
                                    btnRes.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // The dialog callback passes the chosen pay-way code,
                                            // together with the id from the intent rather than the
                                            // bean's id, to volleyQueryFei.
                                            pb = new PayWayDialog.Builder(GoumaiActivity.this, new PayWayDialog.Builder.PriorityListener() {
                                                @Override
                                                public void refreshPriorityUI(String code) {
                                                    volleyQueryFei(id, code);
                                                    pb.create().dismiss();
                                                }
                                            });
                                            pb.create().show();
                                        }
                                    });
                                }

                                txtShengyu.setText("剩余:" + carBean.getBicycle_surplus());//剩余
                            } else {
                                Log.i("站好", "账号");
                            }
                        } catch (Exception e) {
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
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Builds the same signed form body as the car-detail request: {"bicycleId": id}
                // run through DataCheck.signCheck and sent under the key inputParameter.
                Map<String, String> map = new HashMap<>();
                JSONObject object = new JSONObject();

                try {
                    object.put("bicycleId", id);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                map.put("inputParameter", DataCheck.signCheck(object.toString()));
                return map;
            }
        };
        SingleVolleyRequestQueue.getInstance(this).addToRequestQueue(stringRequest);
    }

    /**
     * 支付
     */
    public void volleyQueryFei(String orderId, String type) {
        // Only "weixin" and "alipay" do anything: "weixin" closes the progress dialog, and
        // "alipay" shows a loading dialog and passes orderId (the car id here) to
        // Alipay.volleyQueryZhifu. Any other code does nothing.
        if (type.equals("weixin")) {
            // 微信支付
            dismisProgressDialog();
        } else if (type.equals("alipay")) {
            // 支付宝支付
            createLoadingDialog(GoumaiActivity.this, "正在支付中...", true);
            new Alipay(GoumaiActivity.this, "").volleyQueryZhifu(orderId);
        }
    }
}
