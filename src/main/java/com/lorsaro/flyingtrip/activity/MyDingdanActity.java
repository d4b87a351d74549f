/*
 * Lists the user's successful rent-car orders. onCreate wires a MyDingdanAdapter to a list the
 * activity owns, and volleyUserInfo then posts the user id, phone and token and fills that same
 * list from the reply. The adapter and the activity share one List instance, so entries are added
 * in place and announced with notifyDataSetChanged instead of handing the adapter a new list.
 */
package com.lorsaro.flyingtrip.activity;

import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.lorsaro.flyingtrip.R;
import com.lorsaro.flyingtrip.adapter.MyDingdanAdapter;
import com.lorsaro.flyingtrip.javabean.DingdanBean;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyDingdanActity extends BaseActivity {

    @BindView(R.id.cd_title_img)
    ImageView cdTitleImg;
    @BindView(R.id.cd_close)
    TextView cdClose;
    @BindView(R.id.cd_title_btn)
    TextView cdTitleBtn;
    @BindView(R.id.listview)
    ListView listview;
    private MyDingdanAdapter myDingdanAdapter;
    /**
     * Shared with myDingdanAdapter; it must remain the same object, since the adapter was built
     * with it in onCreate.
     */
    private List<DingdanBean> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dingdan);
        ButterKnife.bind(this);
        Tools.title_info(MyDingdanActity.this, "我的订单");
        list = new ArrayList<>();
        myDingdanAdapter = new MyDingdanAdapter(MyDingdanActity.this, list);
        listview.setAdapter(myDingdanAdapter);
        volleyUserInfo();
    }

    /**
     * Each call clears the list first, so a repeat call replaces the orders instead of appending
     * duplicates.
     */
    public void volleyUserInfo() {
        list.clear();
        Gson gson = new Gson();
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                "https://travel.example/rentcar/getrentcarsuccesslist.action",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The progress dialog is dismissed on every path: success, server failure,
                        // parse error and network error.
                        dismisProgressDialog();
                        Log.e("我的订单", response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String code = jsonObject.getString("code");
                            String msg = jsonObject.getString("msg");
                            // On code "1", Gson parses each element of data into a DingdanBean in
                            // array order, so three elements give three rows and an empty array
                            // adds none.
                            if (code.equals("1")) {
                                JSONArray jsonArray = jsonObject.getJSONArray("data");
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    list.add(gson.fromJson(jsonArray.getString(i), DingdanBean.class));
                                }
                                myDingdanAdapter.notifyDataSetChanged();
                            } else {
                                // Any other code is only logged; the list stays as cleared and the
                                // user sees no message.
                                Log.i("站好", "账号");
                            }
                        } catch (Exception e) {
                            // If parsing fails partway through, the beans already added stay in
                            // the list, but notifyDataSetChanged is not reached.
                            e.printStackTrace();
                            dismisProgressDialog();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dismisProgressDialog();
                VolleyErrorUtils.checkError(error);
            }
        }) {
            // The three fields go into one JSON object, which DataCheck.signCheck turns into the
            // inputParameter form value.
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
                params.put("inputParameter", DataCheck.signCheck(jsonObject.toString()));
                return params;
            }
        };
        SingleVolleyRequestQueue.getInstance(MyDingdanActity.this).addToRequestQueue(stringRequest);
    }
}
