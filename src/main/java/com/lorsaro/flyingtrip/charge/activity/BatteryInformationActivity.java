/*
 * Lets the user pick a battery package, battery type and voltage for a cabinet, then opens the
 * payment screen with those choices. onCreate binds views, builds three grids over shared lists,
 * attaches click handlers and finally POSTs for the package list. The response fills the package
 * list and splits the cabinet's comma-separated type and voltage strings into the other two lists.
 * Both the response and the click handlers write the selection fields that the submit button
 * passes as extras, and a 1001 result from the payment screen closes this one too.
 */
package com.lorsaro.flyingtrip.charge.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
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
import com.lorsaro.flyingtrip.activity.BaseActivity;
import com.lorsaro.flyingtrip.charge.adapter.BatteryTimeAdapter;
import com.lorsaro.flyingtrip.charge.adapter.BatteryTypeAdapter;
import com.lorsaro.flyingtrip.charge.adapter.BatteryVoltageAdapter;
import com.lorsaro.flyingtrip.charge.javabean.BatteryInformationBean;
import com.lorsaro.flyingtrip.constants.Constants;
import com.lorsaro.flyingtrip.utils.BcUtils;
import com.lorsaro.flyingtrip.utils.DataCheck;
import com.lorsaro.flyingtrip.utils.ItemDecoration;
import com.lorsaro.flyingtrip.widge.SingleVolleyRequestQueue;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BatteryInformationActivity extends BaseActivity {
    @BindView(R.id.activity_time_recyclerView)
    RecyclerView time;
    @BindView(R.id.activity_type_recyclerView)
    RecyclerView type;
    @BindView(R.id.activity_voltage_recyclerView)
    RecyclerView voltage;
    @BindView(R.id.activity_money_recyclerView)
    TextView money;
    @BindView(R.id.toolber_color_title)
    TextView title;
    /**
     * Reassigned to the parsed response list, so timeAdapter, built over the initial empty list,
     * only receives the data through setList.
     */
    private List<BatteryInformationBean.Data.ListMeal> dataBeans=new ArrayList<>();
    private List<String> typeList=new ArrayList<>();
    private List<String> voltageList=new ArrayList<>();
    private BatteryTimeAdapter timeAdapter;
    private BatteryTypeAdapter batteryTypeAdapter;
    private BatteryVoltageAdapter batteryVoltageAdapter;
    private String typeName;//电池类型
    private String voltageName;//电池电压
    private String timeName;//时长
    private String moneyName;//支付金额
    private String costId;//支付ID
    /**
     * The indices start at 0, so when the response arrives with no tap yet, the first entry of
     * each list becomes the default selection.
     */
    private int positionType=0;//默认选择的位置
    private int positionVoltage=0;
    private int positionTime=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_battery_information);
        // bind has to run before initView, which reads the bound views, and initListener has to
        // follow initView because it uses the adapters created there.
        ButterKnife.bind(this);
        initView();
        initListener();
        initData();
    }


    private void initData() {
        // The body is one form field holding DataCheck.signCheck of a JSON object with user id,
        // city id and the cabinet extra from the launching intent.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://app.example/rentcar/getmeallist_xcx.action",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.i("缴费套餐", response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String code = jsonObject.getString("code");
                            String msg = jsonObject.getString("msg");
                            // Only code "1" is parsed further; any other code shows the server's
                            // msg as a toast.
                            if (code.equals("1")) {
                                BatteryInformationBean bean = new Gson().fromJson(response, BatteryInformationBean.class);

                                dataBeans = bean.getData().getListMeal();
                                if (timeAdapter != null) {
                                    timeAdapter.setList(dataBeans);
                                }
                                // An empty package list stops here, so the type and voltage lists
                                // stay empty and all default selections stay null.
                                if (dataBeans.size() == 0) {
                                    toast("暂无数据！");
                                    return;
                                }
                               // Fills the payment fields from the first package only while the
                               // time selection is still index 0.
                               if(positionTime==0){
                                   moneyName= dataBeans.get(positionTime).getCostMoney()+"";
                                   timeName= dataBeans.get(positionTime).getCostUseHour();
                                   costId= dataBeans.get(positionTime).getCostId();
                               }
                                // The price shown at load time is always the first package's,
                                // matching the default selection above.
                                money.setText("¥"+ dataBeans.get(0).getCostMoney());
                                BatteryInformationBean.Data.ListCabinet listCabinet =bean.getData().getListCabinet();
                                String cabinetBatteryType= listCabinet.getCabinetBatteryType();
                                // For example "48,60" splits into two entries "48" and "60", while
                                // an empty string gives one empty entry.
                                String[] batteryTypes = cabinetBatteryType.split(",");
                                for (int i = 0; i < batteryTypes.length; i++) {
                                    // Entries are appended without clearing, so the list grows
                                    // with each response handled.
                                    typeList.add(batteryTypes[i]);
                                }
                                if(batteryTypeAdapter!=null){
                                    batteryTypeAdapter.setList(typeList);
                                }
                                if(positionType==0){
                                    typeName=typeList.get(positionType);
                                }
                                String cabinetBatteryVoltage= listCabinet.getCabinetBatteryVoltage();
                                String[] batteryVoltages = cabinetBatteryVoltage.split(",");
                                for (int i = 0; i < batteryVoltages.length; i++) {
                                    voltageList.add(batteryVoltages[i]);
                                }
                                if(batteryVoltageAdapter!=null){
                                    batteryVoltageAdapter.setList(voltageList);
                                }
                                if(positionVoltage==0){
                                    voltageName=voltageList.get(positionVoltage);
                                }
                            } else {
                                toast(msg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network failure is only logged; no toast is shown and the lists stay empty.
                Log.e("缴费套餐", error + "");
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                JSONObject jb = new JSONObject();
                try {
                    jb.put("userId", BcUtils.getUid());
                    jb.put("userArea", Constants.CITYID);
                    // getParams runs when Volley builds the body, and reads the cabinet extra from
                    // the intent that started this activity.
                    jb.put("cabinet", getIntent().getStringExtra("cabinet"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                params.put("inputParameter", DataCheck.signCheck(jb.toString()));
                return params;
            }
        };
        SingleVolleyRequestQueue.getInstance(this).addToRequestQueue(stringRequest);
    }


    private void initView() {
        title.setText("电池信息");
        time.setLayoutManager(new GridLayoutManager(this,3));
        // All three grids share the same 15 spacing; the time and voltage grids use three columns
        // and the type grid two.
        int space = 15;
        time.addItemDecoration(new ItemDecoration(0, space, space, 0));
        // Each adapter is built over the field's list object, and initData later hands them the
        // filled lists through setList.
        timeAdapter=new BatteryTimeAdapter(this,dataBeans);
        time.setAdapter(timeAdapter);

        type.setLayoutManager(new GridLayoutManager(this,2));
        type.addItemDecoration(new ItemDecoration(0, space, space, 0));
        batteryTypeAdapter=new BatteryTypeAdapter(this,typeList);
        type.setAdapter(batteryTypeAdapter);

        voltage.setLayoutManager(new GridLayoutManager(this,3));
        voltage.addItemDecoration(new ItemDecoration(0, space, space, 0));
        batteryVoltageAdapter=new BatteryVoltageAdapter(this,voltageList);
        voltage.setAdapter(batteryVoltageAdapter);
    }


    private void initListener() {
        timeAdapter.setOnItemClickListener(new BatteryTimeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Only the time list is told the chosen position; the type and voltage handlers
                // below just record the index and value.
                if(timeAdapter!=null){
                    timeAdapter.setPosition(position);
                }
                positionTime=position;
                // The displayed price and all three payment fields are read from the tapped
                // package, replacing the first-package defaults.
                money.setText("¥"+ dataBeans.get(position).getCostMoney());
                moneyName= dataBeans.get(positionTime).getCostMoney()+"";
                timeName= dataBeans.get(positionTime).getCostUseHour();
                costId= dataBeans.get(positionTime).getCostId();
            }
        });
        batteryTypeAdapter.setOnItemClickListener(new BatteryTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                positionType=position;
                // The value is read from typeList at the tapped index, so it follows the order of
                // the split cabinet string.
                typeName=typeList.get(positionType);
            }
        });
        batteryVoltageAdapter.setOnItemClickListener(new BatteryVoltageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                positionVoltage=position;
                voltageName=voltageList.get(positionVoltage);
            }
        });
    }

    @OnClick({R.id.toolber_color_back, R.id.btn_sumit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolber_color_back:
                Intent intent=new Intent();
                // Back returns result code 3 with an empty intent before closing.
                setResult(3,intent);
                finish();
                break;
            case R.id.btn_sumit:
                // The voltage is sent under the key "volageName", so any reader has to use that
                // spelling; the cabinet extra is passed on unchanged.
                Intent intent1=new Intent(this,PaymentInformationActivity.class);
                intent1.putExtra("timeName",timeName);
                intent1.putExtra("moneyName",moneyName);
                intent1.putExtra("typeName",typeName);
                intent1.putExtra("volageName",voltageName);
                intent1.putExtra("costId",costId);
                intent1.putExtra("cabinet", getIntent().getStringExtra("cabinet"));
                // Request code 1000 is the one onActivityResult checks for.
                startActivityForResult(intent1,1000);
                break;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result 1001 for request 1000 closes this screen; any other result leaves it open
        // with the current selection.
        if (requestCode == 1000 && resultCode == 1001) {
            finish();
        }

    }
}
