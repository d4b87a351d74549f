/*
 * Shows the account screen where the user pays a deposit and a rent. onCreate reads the record id
 * and optional deposit and rent labels from the launching intent. onResume calls volleyUserInfo
 * every time the screen becomes visible; it posts the signed user parameters, stores the returned
 * UserInfoBean through BcUtils, and copies its deposit, rent and bound-vehicle values into fields
 * and status labels. onClick reads those fields. An unsigned agreement sends the user to
 * MyZhanghuPactActivity, and a different bound vehicle blocks payment. Otherwise a PayWayDialog
 * passes the chosen pay method to volleyQueryFei with cost type "1" for the deposit or "2" for the
 * rent.
 */
package com.lorsaro.flyingtrip.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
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
import com.lorsaro.flyingtrip.dialog.PayWayDialog;
import com.lorsaro.flyingtrip.javabean.UserInfoBean;
import com.lorsaro.flyingtrip.utils.BcUtils;
import com.lorsaro.flyingtrip.utils.DataCheck;
import com.lorsaro.flyingtrip.utils.VolleyErrorUtils;
import com.lorsaro.flyingtrip.widge.SingleVolleyRequestQueue;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MyZhanghuActivity extends BaseActivity {

    @BindView(R.id.mycard)
    TextView mycard;
    @BindView(R.id.txt_yajin)
    TextView txtYajin;
    @BindView(R.id.btn_yajin)
    Button btnYajin;
    @BindView(R.id.mycarda)
    TextView mycarda;
    @BindView(R.id.txt_zhujin)
    TextView txtZhujin;
    @BindView(R.id.btn_zujin)
    Button btnZujin;
    @BindView(R.id.toolber_color_title)
    TextView title;

    /**
     * Reassigned on every deposit or rent click; the dialog listener reads it back through
     * pb.create().dismiss() after starting the payment.
     */
    private PayWayDialog.Builder pb;

    /**
     * Record id read from the launching intent's extras and passed to volleyQueryFei as bmId.
     */
    private String id;

    //用户基本信息参数
    private String userDeposit = "0";
    /**
     * These fields start as "0" and "" until the volleyUserInfo response overwrites them, so a
     * click that arrives before the response is handled as if there were no deposit, no rent and
     * no bound vehicle.
     */
    private String userCarDeposit = "0";
    private String userRent = "0";
    private String userCarRent = "0";
    /**
     * Compared with the intent's "code" extra. A missing extra yields null, which never equals a
     * non-empty code, so a bound user is then blocked from both payments.
     */
    private  String bindingElectricBicycle="";//如果不为空的话，就是用户绑定了车辆

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_zhanghu);
        ButterKnife.bind(this);
        title.setText("我的账户");

        // Requires the launching intent to carry extras; getExtras() returns null when there are
        // none.
        Bundle bundle = this.getIntent().getExtras();
        id = bundle.getString("id");

        // Both extras must be present for the labels to be replaced; otherwise the layout's own
        // text stays.
        if (this.getIntent().getStringExtra("deposit") != null && this.getIntent().getStringExtra("rent") != null) {
            mycard.setText("我的押金（" + this.getIntent().getStringExtra("deposit") + "）");
            mycarda.setText("我的租金（" + this.getIntent().getStringExtra("rent") + "）");
        }
    }

    /**
     * Bound in MyZhanghuActivity_ViewBinding to the two pay buttons and the toolbar back view.
     */
    @OnClick({R.id.btn_yajin, R.id.btn_zujin,R.id.toolber_color_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolber_color_back://返回
                finish();
                break;
            case R.id.btn_yajin://缴纳押金
                /**
                 * 已经绑定过别的车子了，就不能绑定了
                 */
                if (BcUtils.getUserInfo().getUserSignState().equals("") || BcUtils.getUserInfo().getUserSignState().equals("0")) {//判空
                    // Reached when the sign state is "" or "0". MyZhanghuPactActivity sets it to
                    // "1" after a successful upload, so a later tap passes on to the payment
                    // checks.
                    startActivity(new Intent(MyZhanghuActivity.this, MyZhanghuPactActivity.class));//签署电子协议
                } else {

                    // Example: with bound vehicle "A12" and intent code "B34", the toast shows and
                    // the method returns. With code "A12", or with nothing bound, payment
                    // continues.
                    if (!bindingElectricBicycle.equals("")){
                        if (!bindingElectricBicycle.equals(this.getIntent().getStringExtra("code"))) {
                            toast("您已经有自己的车，不能在租用第二辆了！");
                            return;
                        }

                    }

                    // Any value other than "0" or "" means this vehicle's deposit is already paid,
                    // so no dialog opens.
                    if (!userCarDeposit.equals("0") && !userCarDeposit.equals("")) {
                        toast("已缴纳押金！");
                    } else {
                        // The dialog hands back the chosen pay method as priority; cost type "1"
                        // marks this as a deposit payment.
                        pb = new PayWayDialog.Builder(MyZhanghuActivity.this, new PayWayDialog.Builder.PriorityListener() {
                            @Override
                            public void refreshPriorityUI(String priority) {

                                volleyQueryFei(id, priority, "1");
                                pb.create().dismiss();
                            }
                        });
                        pb.create().show();
                    }
                }
                break;
            case R.id.btn_zujin://缴纳租金
                if (BcUtils.getUserInfo().getUserSignState().equals("") || BcUtils.getUserInfo().getUserSignState().equals("0")) {
                    //没有签署协议
                    startActivity(new Intent(MyZhanghuActivity.this, MyZhanghuPactActivity.class));
                } else {
                    if (!bindingElectricBicycle.equals("")){
                        if (!bindingElectricBicycle.equals(this.getIntent().getStringExtra("code"))) {
                            toast("您已经有自己的车，不能在租用第二辆了！");
                            return;
                        }

                    }
                    // Rent needs a paid deposit first, checked with the same "0" or "" test as the
                    // deposit branch.
                    if (userCarDeposit.equals("0") || userCarDeposit.equals("")) {
                        //判空处理，如果没有缴纳押金，则先缴纳押金，再缴纳租金
                        toast("请先缴纳押金！");
                    } else {

                        // As for the label, any value other than "0" or "" counts as rent already
                        // paid; only those open the pay dialog, with cost type "2".
                        if (!userCarRent.equals("0") && !userCarRent.equals("")) {
                            toast("已缴纳租金！");
                        } else {
                            pb = new PayWayDialog.Builder(MyZhanghuActivity.this, new PayWayDialog.Builder.PriorityListener() {
                                @Override
                                public void refreshPriorityUI(String priority) {
                                    // Same flow as the deposit dialog, but cost type "2" marks a
                                    // rent payment.
                                    volleyQueryFei(id, priority, "2");
                                    pb.create().dismiss();
                                }
                            });
                            pb.create().show();
                        }

                    }
                }

                break;
        }
    }

    /**
     * @param costType 支付类型 1为押金2为租金
     */
    public void volleyQueryFei(String bmId, String payType, String costType) {
        // payType comes from the pay dialog, and only "weixin" and "alipay" are acted on; any
        // other value does nothing. The alipay branch shows a loading dialog, then hands bmId and
        // costType to Alipay.
        if (payType.equals("weixin")) {
            dismisProgressDialog();
        } else if (payType.equals("alipay")) {

            createLoadingDialog(this, "正在支付中...", true);

            new Alipay(this, "").volleyQueryzuche(bmId, costType);
        }
    }

    /**
     * Refreshes the user info whenever the screen returns to the foreground, including after
     * MyZhanghuPactActivity finishes. This keeps the sign state and payment fields current before
     * the next click.
     */
    @Override
    protected void onResume() {
        super.onResume();
        volleyUserInfo();
    }


    /**
     * Posts the user id, phone and token and, on code "1", updates BcUtils, the payment fields and
     * the two status labels. Other codes only log. A body that is not JSON, or whose data is not
     * an object, throws before any field is assigned.
     */
    public void volleyUserInfo() {

        Gson mGson = new Gson();
        StringRequest request = new StringRequest(Request.Method.POST, "https://rental.example/rentcar/getuserinfo.action", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                dismisProgressDialog();
                Log.i("用户信息", response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String code = jsonObject.getString("code");
                    String msg = jsonObject.getString("msg");
                    if (code.equals("1")) {
                        // getJSONObject throws when data is not a JSON object, which sends the
                        // response to the catch block before Gson runs.
                        JSONObject data = jsonObject.getJSONObject("data");
                        String rdata = jsonObject.getString("data");
                        // The same data is read as a string so Gson can map it onto UserInfoBean.
                        UserInfoBean bean = mGson.fromJson(rdata, UserInfoBean.class);
                        //存入本地，作为账户使用对比
                        BcUtils.setUserInfo(bean);
                        BcUtils.setuserDeposit(bean.getUserDeposit());
                        BcUtils.setuserRent(bean.getUserRent());

                        //基本信息
                        userDeposit = bean.getUserDeposit();//押金
                        userCarDeposit = bean.getUserCarDeposit();//该车押金
                        userRent = bean.getUserRent();//租金
                        userCarRent = bean.getUserCarRent();//该车租金
                         bindingElectricBicycle = bean.getBindingElectricBicycle();//绑定的车

                        //显示的，应该是针对现在的车子的情况
                        if (userCarDeposit.equals("0")) {
                            // The labels compare only with "0"; any other value, the empty string
                            // included, shows the paid text.
                            txtYajin.setText("未缴纳押金");
                        } else {
                            txtYajin.setText("已缴纳押金");
                        }

                        if (userCarRent.equals("0")) {
                            txtZhujin.setText("未缴纳租金");
                        } else {
                            txtZhujin.setText("已缴纳租金");
                        }

                        // A bound vehicle that differs from the intent's code overrides both
                        // labels with the "this vehicle unpaid" text, whatever the amounts say.
                        if (!bindingElectricBicycle.equals("")){
                            if (!bindingElectricBicycle.equals(getIntent().getStringExtra("code"))) {
                                txtYajin.setText("该车未缴纳押金");

                                txtZhujin.setText("该车未缴纳租金");
                            }
                        }


                    } else {
                        // With a code other than "1", the fields and labels keep their previous
                        // values.
                        Log.i("站好", "账号");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    dismisProgressDialog();
                }
            }
        },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        dismisProgressDialog();
                        VolleyErrorUtils.checkError(volleyError);
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Volley sends these as form fields of the POST body. The JSON is passed through
                // DataCheck.signCheck and sent as the single field inputParameter.
                Map<String, String> map = new HashMap<>();
                JSONObject params = new JSONObject();
                try {
                    params.put("userId", BcUtils.getUid());
                    params.put("userPhone", BcUtils.getUserInfo().getUserPhone());
                    params.put("token", BcUtils.getToken());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                map.put("inputParameter", DataCheck.signCheck(params.toString()));
                return map;
            }
        };
        // The request runs asynchronously, so this method returns before any field or label is
        // updated.
        SingleVolleyRequestQueue.getInstance(MyZhanghuActivity.this).addToRequestQueue(request);
    }

}
