/*
 * Shows the payment packages for the current user and city as a list, lets the user change each
 * row's quantity, and starts payment for a chosen row. onCreate builds the list and adapter,
 * requests the packages and sets the row callbacks. onResume then reloads the user's info, which
 * sets userBindingNum. The add and pay callbacks both check the quantity against cityBatteryMax
 * minus userBindingNum, so the limit follows the latest user info. A pay click saves the quantity
 * and cost type in num and batteryRent and opens a PayWayDialog, and volleyQueryFei passes those
 * fields on with the chosen way.
 */
package com.lorsaro.flyingtrip.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.lorsaro.flyingtrip.R;
import com.lorsaro.flyingtrip.adapter.HomePayAdapter;
import com.lorsaro.flyingtrip.constants.Constants;
import com.lorsaro.flyingtrip.dialog.PayWayDialog;
import com.lorsaro.flyingtrip.fragment.HomeFragment;
import com.lorsaro.flyingtrip.javabean.HomePayBean;
import com.lorsaro.flyingtrip.javabean.UserInfoBean;
import com.lorsaro.flyingtrip.utils.BcUtils;
import com.lorsaro.flyingtrip.utils.DataCheck;
import com.lorsaro.flyingtrip.utils.Tools;
import com.lorsaro.flyingtrip.utils.VolleyErrorUtils;
import com.lorsaro.flyingtrip.widge.SingleVolleyRequestQueue;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 缴费套餐
 */
public class HomePayActivity extends BaseActivity {


    @BindView(R.id.activity_home_pay_recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.toolber_color_title)
    TextView title;
    private HomePayAdapter adapter;
    private List<HomePayBean.DataBean> dataBeans = new ArrayList<>();
    /**
     * Batteries already bound to the user; set from each user info response, and 0 until the first
     * one arrives.
     */
    private int userBindingNum = 0;
    /**
     * Most batteries the city allows, read once in initView; the room left for a row is this minus
     * userBindingNum.
     */
    private int cityBatteryMax = 0;
    /**
     * Kept in a field so the dialog's callback can reach the builder after show.
     */
    private PayWayDialog.Builder pb;
    /**
     * Quantity of the last row whose pay action was clicked, kept as the text shown;
     * volleyQueryFei sends it on.
     */
    private String num = "0";
    /**
     * True when the clicked row has cost type "1" and false for "2"; any other type keeps the
     * previous row's value.
     */
    private boolean batteryRent = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_pay);
        ButterKnife.bind(this);
        title.setText("缴费套餐");
        // initView must run before initListener, since it creates the adapter the listeners are
        // set on.
        initView();
        initData();
        initListener();
    }

    private void initListener() {
        //计算缴费金额
        adapter.setOnItemClickListener(new HomePayAdapter.OnItemClickListener() {
            @Override
            public void onAddClick(View v, int position, TextView numView, TextView moneyView) {
                // numView shows the row's quantity; parseInt throws if it is not an integer.
                int i = Integer.parseInt(numView.getText().toString());
                // Allows one more only while the count is below the room left. Example: max 3 and
                // bound 1 give room 2; at 1 the count goes to 2, and at 2 the check 2 > 2 fails
                // and the toast shows. This holds for every row, whatever its cost type.
                if (cityBatteryMax - userBindingNum > i)
                {
                    i++;
                    numView.setText(i + "");
                    // Cost is the unit price parsed from the row's costMoney times the new count,
                    // e.g. "30" at count 2 shows ¥60.0.
                    Double unitPrice = Double.parseDouble(dataBeans.get(position).getCostMoney());
                    moneyView.setText("费 用 金 额 ：¥" + unitPrice * i);
                }else
                {
                    toast("租电池数量不能大于本城市的最大租电池数！");
                }
            }
            @Override
            public void onLessClick(View v, int position, TextView numView, TextView moneyView) {
                int i = Integer.parseInt(numView.getText().toString());
                // The count never drops below 1; at 1 the click changes nothing.
                if (i == 1) {
                    return;
                }
                i--;
                numView.setText(i + "");
                Double unitPrice = Double.parseDouble(dataBeans.get(position).getCostMoney());
                moneyView.setText("费 用 金 额 ：¥" + unitPrice * i);
            }
            @Override
            public void onClick(View v, int position, TextView numView) {
                // Stored in a field because payment runs later, from the dialog's callback.
                num = numView.getText().toString();
                switch (dataBeans.get(position).getCostType()) {
                    case "1":
                        batteryRent = true;
                        break;
                    case "2":
                        batteryRent = false;
                        break;
                }
                // Only battery rent rows are held to the limit here. Example: with room 2 and num
                // "3", 2 < 3 holds, so the toast shows and no dialog opens.
                if (batteryRent)
                {
                    //租电池不能大于最大租电池数
                    int i = cityBatteryMax - userBindingNum;
                    if (i < Integer.parseInt(num))
                    {
                        toast("租电池数量不能大于本城市的最大租电池数！");
                        return;
                    }
                }
                pb = new PayWayDialog.Builder(HomePayActivity.this, new PayWayDialog.Builder.PriorityListener() {
                    @Override
                    public void refreshPriorityUI(String way) {
                        // Pays for the row that was clicked, using num and batteryRent as they
                        // stand when the way is picked.
                        volleyQueryFei(dataBeans.get(position).getCostId(), way);
                        pb.create().dismiss();
                    }
                });
                pb.create().show();
            }
        });
    }

    //缴费
    private void volleyQueryFei(String costId, String way) {
        if (way.equals("weixin"))
        {
            dismisProgressDialog();
        }else if (way.equals("alipay"))
        {
            // For the "alipay" way, shows a loading dialog and hands the cost id, saved quantity
            // and battery rent flag to Alipay; a way other than the two checked does nothing.
            createLoadingDialog(HomePayActivity.this, "正在支付中...", true);
            Alipay alipay = new Alipay(HomePayActivity.this, "");
            alipay.volleyQueryJiaofei(costId, num, batteryRent);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs each time the screen comes to the front, so userBindingNum and the stored user data
        // are reloaded before the next limit check.
        volleyUserInfo();
    }

    private void initData() {
        //缴费
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://travel.example/rentcar/getmeallist.action", new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                Log.i("缴费套餐", s);
                try {
                    JSONObject object = new JSONObject(s);
                    String code = object.getString("code");
                    String msg = object.getString("msg");
                    // Code "1" appends the packages to dataBeans, the list given to the adapter,
                    // and notifies it; any other code shows the server's msg. A parse failure is
                    // only printed and the list stays as it was.
                    if (code.equals("1"))
                    {
                        HomePayBean homePayBean = new Gson().fromJson(s, HomePayBean.class);
                        dataBeans.addAll(homePayBean.getData());
                        if (adapter != null)
                            adapter.notifyDataSetChanged();
                        if (dataBeans.size() == 0)
                        toast("暂无数据！");
                    }else
                    {
                        toast(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // A network error is only logged; the user sees no message.
                Log.e("缴费套餐", volleyError + "");
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // The fields go out as one JSON string, passed through DataCheck.signCheck, in the
                // single form field inputParameter; userChannel needs user info already stored in
                // BcUtils.
                Map<String, String> map = new HashMap<>();
                JSONObject object = new JSONObject();
                try {
                    object.put("userId", BcUtils.getUid());
                    object.put("userArea", Constants.CITYID);
                    object.put("userChannel", BcUtils.getUserInfo().getUserChannel());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                map.put("inputParameter", DataCheck.signCheck(object.toString()));
                return map;
            }
        };
        SingleVolleyRequestQueue.getInstance(this).addToRequestQueue(stringRequest);
    }

    //用户信息
    private void volleyUserInfo() {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://travel.example/rentcar/getuserinfo.action", new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                // Closes the progress dialog on every response, whatever the code.
                dismisProgressDialog();
                Log.i("用户信息", s);
                try {
                    JSONObject object = new JSONObject(s);
                    String code = object.getString("code");
                    String msg = object.getString("msg");
                    // Code "0" shows msg, "1" stores the user data, and "2" sends the user to log
                    // in again; other codes are ignored.
                    switch (code) {
                        case "0":
                            toast(msg);
                            break;
                        case "1":
                            object.getJSONObject("data");
                            String data = object.getString("data");
                            UserInfoBean fromJson = new Gson().fromJson(data, UserInfoBean.class);

                            // Parsed before the stores below, so a non-integer value throws into
                            // the catch and none of the BcUtils values are updated.
                            userBindingNum = Integer.parseInt(fromJson.getUserBindingNum());  //绑定电池

                            BcUtils.setUserInfo(fromJson);
                            BcUtils.setUid(fromJson.getUserId());
                            BcUtils.setToken(fromJson.getToken());
                            BcUtils.setPhone(fromJson.getUserPhone());
                            BcUtils.setSignState(fromJson.getUserState());
                            BcUtils.setuserRent(fromJson.getUserRent());
                            BcUtils.setuserDeposit(fromJson.getUserDeposit());
                            BcUtils.setbindingElectricBicycle(fromJson.getBindingElectricBicycle());
                            // userState must be an integer here; otherwise the catch is reached
                            // after the BcUtils stores are already done.
                            HomeFragment.userStart = Integer.parseInt(fromJson.getUserState());
                            break;
                        case "2":
                            //重新登录
                            startActivity(new Intent(HomePayActivity.this, UserLogInActivity.class));
                            Tools.closeLogIN(HomePayActivity.this);
                            finish();
                            break;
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
                // Errors close the dialog and are passed to VolleyErrorUtils.checkError.
                VolleyErrorUtils.checkError(volleyError);
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Sends the stored uid, phone and token, signed into inputParameter in the same
                // way as the package request.
                Map<String, String> map = new HashMap<>();
                JSONObject object = new JSONObject();
                try {
                    object.put("userId", BcUtils.getUid());
                    object.put("userPhone", BcUtils.getUserInfo().getUserPhone());
                    object.put("token", BcUtils.getToken());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                map.put("inputParameter", DataCheck.signCheck(object.toString()));
                return map;
            }
        };
        SingleVolleyRequestQueue.getInstance(this).addToRequestQueue(stringRequest);
    }

    private void initView() {
        // Read only here, so a changed city limit takes effect only when the activity is created
        // again.
        cityBatteryMax = Integer.parseInt(BcUtils.getCityBatteryMax());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new HomePayAdapter(this, dataBeans);
        recyclerView.setAdapter(adapter);
    }

    @OnClick(R.id.toolber_color_back)
    public void onViewClicked() {
        finish();
    }
}
