/*
 * Shows the batteries bound to the signed-in user and lets the user scan a QR code to return one.
 * onCreate binds the views, sets up the list, posts a user-info request, then registers the item
 * click. The user-info response refreshes the stored session values and fills the shared list from
 * the comma-separated battery field. Tapping a row records that battery id and opens the scanner;
 * the scanned text comes back through onActivityResult and is posted with the chosen battery in a
 * second request. Both requests send one form field, inputParameter, holding a JSON object passed
 * through DataCheck.signCheck.
 */
package com.lorsaro.flyingtrip.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.lorsaro.flyingtrip.R;
import com.lorsaro.flyingtrip.adapter.MeBatteryAdapter;
import com.lorsaro.flyingtrip.constants.Constants;
import com.lorsaro.flyingtrip.fragment.HomeFragment;
import com.lorsaro.flyingtrip.javabean.UserInfoBean;
import com.lorsaro.flyingtrip.utils.BcUtils;
import com.lorsaro.flyingtrip.utils.DataCheck;
import com.lorsaro.flyingtrip.utils.Tools;
import com.lorsaro.flyingtrip.utils.VolleyErrorUtils;
import com.lorsaro.flyingtrip.widge.SingleVolleyRequestQueue;
import com.google.gson.Gson;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MeBatteryActivity extends BaseActivity {

    @BindView(R.id.activity_me_battery_recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.toolber_color_title)
    TextView title;
    @BindView(R.id.toolber_color_right)
    TextView right;
    @BindView(R.id.activity_me_battery_no)
    TextView no;

    /**
     * The same list object is handed to the adapter in initView; the user-info response appends to
     * it and then calls notifyDataSetChanged.
     */
    private List<String> list = new ArrayList<>();
    private MeBatteryAdapter adapter;
    /**
     * Battery id from the last row tap, sent with the scan result; empty until a row is tapped.
     */
    private String bindingBattery = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_battery);
        // Binding must come first because initView writes to the bound views.
        ButterKnife.bind(MeBatteryActivity.this);
        initView();
        initData();
        // initListener must run after initView, because the adapter it registers on is created
        // there.
        initListener();
    }

    private void initListener() {
        adapter.setOnItemClickListener(new MeBatteryAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes list directly, so the rows keep the order of the
                // comma-separated ids.
                bindingBattery = list.get(position);
                //需要扫码的Activity
                Intent intent = new Intent(MeBatteryActivity.this, CaptureActivity.class);
                //ZxingConfig是配置类
                ZxingConfig config = new ZxingConfig();
                config.setShowAlbum(false);//是否显示相册
                intent.putExtra("zxingConfig", config);

                // The scanner's answer returns to onActivityResult under the same request code.
                startActivityForResult(intent, Constants.ZXINGE_MAIN);
            }
        });
    }

    private void initData() {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://api.example/rentcar/getuserinfo.action",
                response -> {
                    // The dialog is dismissed on the success, parse-failure and network-error
                    // paths alike.
                    dismisProgressDialog();
                    Log.i("用户信息", response);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String status = jsonObject.getString("code");//状态
                        String msg = jsonObject.getString("msg");//信息
                        // Code "1" fills the screen, "0" shows the server message, and "2" sends
                        // the user to the login screen and closes this one. Any other code only
                        // dismisses the dialog.
                        switch (status) {
                            case "1":
                                jsonObject.getJSONObject("data");
                                UserInfoBean userInfoBean = new Gson().fromJson(jsonObject.getString("data"), UserInfoBean.class);
                                //保存一些数据
                                BcUtils.setUserInfo(userInfoBean);
                                BcUtils.setUid(userInfoBean.getUserId());
                                BcUtils.setToken(userInfoBean.getToken());
                                BcUtils.setPhone(userInfoBean.getUserPhone());
                                BcUtils.setSignState(userInfoBean.getUserState());
                                BcUtils.setuserRent(userInfoBean.getUserRent());
                                BcUtils.setuserDeposit(userInfoBean.getUserDeposit());
                                BcUtils.setbindingElectricBicycle(userInfoBean.getBindingElectricBicycle());

                                // A non-numeric user state throws here. The catch below handles
                                // it, so the battery list is not shown.
                                HomeFragment.userStart = Integer.parseInt(userInfoBean.getUserState());

                                // An empty battery field shows the "no battery" label instead of
                                // the list.
                                if (userInfoBean.getBindingBattery().equals("")){
                                    recyclerView.setVisibility(View.GONE);
                                    no.setVisibility(View.VISIBLE);
                                }else {
                                    no.setVisibility(View.GONE);
                                    recyclerView.setVisibility(View.VISIBLE);
                                    // Example: "B01,B02" adds two rows, "B01" and "B02". Java's
                                    // split drops trailing empty parts, so "B01," gives one row.
                                    String[] split = userInfoBean.getBindingBattery().split(",");
                                    for (int i = 0;i < split.length;i++){
                                        list.add(split[i]);
                                    }
                                    // The adapter already exists because initView ran before this
                                    // request was queued; notifying makes the new rows visible.
                                    if (adapter != null){
                                        adapter.notifyDataSetChanged();
                                    }
                                }
                                break;
                            case "0":
                                toast(msg);
                                break;
                            case "2":
                                // Code "2" opens login, calls Tools.closeLogIN and finishes, so
                                // the user cannot come back to this screen.
                                startActivity(new Intent(MeBatteryActivity.this, UserLogInActivity.class));
                                Tools.closeLogIN(MeBatteryActivity.this);
                                MeBatteryActivity.this.finish();
                                break;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        dismisProgressDialog();
                    }
                }, error -> {
            dismisProgressDialog();
            VolleyErrorUtils.checkError(error);
        }
        ) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("userId", BcUtils.getUid());
                    jsonObject.put("userPhone", BcUtils.getUserInfo().getUserPhone());
                    jsonObject.put("token", BcUtils.getToken());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The whole JSON text goes through DataCheck.signCheck and is sent as the only
                // form field.
                params.put("inputParameter", DataCheck.signCheck(jsonObject.toString()));
                return params;
            }
        };
        SingleVolleyRequestQueue.getInstance(this).addToRequestQueue(stringRequest);
    }

    private void initView() {
        title.setText("我的电池");

        right.setText("换电记录");
        // The right-hand label starts hidden in the layout style, so it is shown here to act as
        // the link to the swap records.
        right.setVisibility(View.VISIBLE);

        recyclerView.setLayoutManager(new LinearLayoutManager(MeBatteryActivity.this));
        adapter = new MeBatteryAdapter(MeBatteryActivity.this, list);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Back finishes the screen. The right label opens the record screen with type "1", which
     * MeBatteryRecordActivity uses for its title and sends in its request.
     */
    @OnClick({R.id.toolber_color_back, R.id.toolber_color_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolber_color_back:
                finish();
                break;
            case R.id.toolber_color_right:
                Intent intent = new Intent(MeBatteryActivity.this, MeBatteryRecordActivity.class);
                intent.putExtra("type", "1");
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a completed scan for this request code is handled; a cancelled scan returns
        // something other than RESULT_OK and is ignored.
        if (requestCode == Constants.ZXINGE_MAIN && resultCode == RESULT_OK) {
            //处理扫描结果
            String codedContent = data.getStringExtra("codedContent");
            // The decoded QR text arrives in the "codedContent" extra.
            initZxingData(codedContent);
        }
    }

    /**
     * Posts the scanned content with sweepMark "1", the battery picked at tap time and the user's
     * binding number. Every response code only shows the server message.
     */
    private void initZxingData(String content) {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://api.example/rentcar/powerout.action",
                response -> {
                    Log.i("扫码退电", response);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String code = jsonObject.getString("code");
                        String msg = jsonObject.getString("msg");
                        switch (code) {
                            case "1":
                                toast(msg);
                                break;
                            default:
                                toast(msg);
                                break;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }, error -> {
            VolleyErrorUtils.checkError(error);
        }
        ) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("userId", BcUtils.getUid());
                    jsonObject.put("content", content);
                    jsonObject.put("sweepMark", "1");
                    // bindingBattery is read when Volley builds the body, so it holds the id from
                    // the latest row tap.
                    jsonObject.put("bindingBattery", bindingBattery);
                    jsonObject.put("userBindingNum", BcUtils.getUserInfo().getUserBindingNum());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                params.put("inputParameter", DataCheck.signCheck(jsonObject.toString()));
                return params;
            }
        };
        SingleVolleyRequestQueue.getInstance(this).addToRequestQueue(stringRequest);
    }
}
