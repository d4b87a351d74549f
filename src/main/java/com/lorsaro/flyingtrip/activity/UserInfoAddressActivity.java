/*
 * Shows the signed-in user's saved addresses in a list and lets the user add, edit or delete them.
 * onCreate binds the views, builds the adapter over the shared dataBeans list and registers the
 * item callbacks. onResume then fetches the list from the server, so the list is fetched again
 * each time the screen comes back into view, including after the add or edit screen closes. Each
 * request posts a single form field holding its JSON body passed through DataCheck.signCheck, and
 * both response handlers count a "code" of "1" as success. A successful delete refreshes the list
 * by running the same fetch again.
 */
package com.lorsaro.flyingtrip.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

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
import com.lorsaro.flyingtrip.adapter.UserInfoAddressAdapter;
import com.lorsaro.flyingtrip.javabean.UserInfoAddressBean;
import com.lorsaro.flyingtrip.utils.BcUtils;
import com.lorsaro.flyingtrip.utils.DataCheck;
import com.lorsaro.flyingtrip.utils.VolleyErrorUtils;
import com.lorsaro.flyingtrip.widge.SingleVolleyRequestQueue;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfoAddressActivity extends BaseActivity {


    @BindView(R.id.activity_userinfo_address_recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.toolber_color_title)
    TextView toolberTitle;
    @BindView(R.id.activity_userinfo_address_no)
    TextView activityUserinfoAddressNo;
    @BindView(R.id.toolber_color_right)
    TextView right;
    private UserInfoAddressAdapter adapter;
    /**
     * This is the single list object the adapter is built over, and it is emptied and refilled in
     * place rather than replaced, so the adapter always reads the current rows.
     */
    private List<UserInfoAddressBean.DataBean> dataBeans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_userinfo_address);
        // Binding has to happen before initView, which uses the bound toolbar and list views.
        ButterKnife.bind(this);
        // initView must run before initListener because it creates the adapter that initListener
        // attaches to, and the reverse order would throw a NullPointerException.
        initView();
        initListener();
    }

    /**
     * The position passed to each callback indexes dataBeans, the same list the adapter draws its
     * rows from.
     */
    private void initListener() {
        adapter.setOnItemClickListener(new UserInfoAddressAdapter.OnItemClickListener() {
            @Override
            public void onModifyItemClick(View view, int position) {
                Intent intent = new Intent(UserInfoAddressActivity.this, UserInfoAddressAddActivity.class);
                intent.putExtra("title", "修改地址");
                // The tapped address object is passed as a Serializable extra so the add screen
                // opens filled in, and the cast throws ClassCastException if DataBean is not
                // Serializable.
                intent.putExtra("data", (Serializable) dataBeans.get(position));
                startActivity(intent);
            }

            @Override
            public void onDeleteItemClick(View view, int position) {
                // Only the address id is sent, and the row is not removed locally: the list only
                // changes after the server confirms and the fetch runs again.
                initDelete(dataBeans.get(position).getAddressId());
            }
        });
    }

    /**
     * Posts a delete for one address. A "code" of "1" shows a toast and reloads the list, any
     * other code is only logged, and a parse failure is caught and printed.
     */
    private void initDelete(String addressId) {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://travel.example/rentcar/deleteaddress.action",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        dismisProgressDialog();
                        Log.e("删除地址", response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // getString throws if the reply has no "code" key, which lands in the
                            // catch below.
                            if (jsonObject.getString("code").equals("1")) {
                                Toast.makeText(UserInfoAddressActivity.this, "删除成功！", Toast.LENGTH_SHORT).show();
                                // Reload the list so the deleted address disappears
                                initData();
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
            public void onErrorResponse(VolleyError error) {
                Log.e("sss", error + "");
                dismisProgressDialog();
                // Network or HTTP failures are passed to VolleyErrorUtils.checkError after the
                // progress dialog is dismissed.
                VolleyErrorUtils.checkError(error);
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("userId", BcUtils.getUid());
                    jsonObject.put("addressId", addressId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The JSON text is passed to signCheck, for example {"userId":…,"addressId":…}, and
                // sent signed in a single form field.
                params.put("inputParameter", DataCheck.signCheck(jsonObject.toString()));
                return params;
            }
        };
        // Volley delivers both callbacks on the main thread, so they can change views directly.
        SingleVolleyRequestQueue.getInstance(UserInfoAddressActivity.this)
                .addToRequestQueue(stringRequest);
    }

    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }

    /**
     * Fetches the current user's full address list and replaces the contents of dataBeans with it.
     * An empty list hides the RecyclerView and shows the "no address" text, and a non-empty list
     * does the reverse.
     */
    private void initData() {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://travel.example/rentcar/getaddresslist.action",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        dismisProgressDialog();
                        Log.e("地址列表", response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.getString("code").equals("1")) {
                                // The reply is parsed twice: first as a JSONObject to check the
                                // code, then whole by Gson into UserInfoAddressBean, whose data
                                // array becomes the rows.
                                UserInfoAddressBean bean = new Gson().fromJson(response, UserInfoAddressBean.class);
                                if (bean.getData().size() == 0) {
                                    recyclerView.setVisibility(View.GONE);
                                    activityUserinfoAddressNo.setVisibility(View.VISIBLE);
                                } else {
                                    activityUserinfoAddressNo.setVisibility(View.GONE);
                                    recyclerView.setVisibility(View.VISIBLE);
                                }
                                // Clearing and then adding all keeps the same list object the
                                // adapter holds; for example, a reply with 3 addresses leaves
                                // exactly 3 rows even if 5 were shown before.
                                dataBeans.clear();
                                dataBeans.addAll(bean.getData());
                                if (adapter != null) {
                                    adapter.notifyDataSetChanged();
                                }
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
            public void onErrorResponse(VolleyError error) {
                Log.e("sss", error + "");
                dismisProgressDialog();
                VolleyErrorUtils.checkError(error);
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("userId", BcUtils.getUid());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                params.put("inputParameter", DataCheck.signCheck(jsonObject.toString()));
                return params;
            }
        };
        SingleVolleyRequestQueue.getInstance(UserInfoAddressActivity.this)
                .addToRequestQueue(stringRequest);
    }

    /**
     * Sets the toolbar texts, shows the right-hand action and attaches an adapter over dataBeans,
     * which is still empty at this point; rows arrive when initData's reply comes in.
     */
    private void initView() {
        right.setText("添加新地址");
        right.setVisibility(View.VISIBLE);
        toolberTitle.setText("收货地址");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new UserInfoAddressAdapter(UserInfoAddressActivity.this, dataBeans);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Back closes the screen. The right toolbar action opens the add screen with only a title
     * extra and no data, unlike the edit path, which also passes the address.
     */
    @OnClick({R.id.toolber_color_back, R.id.toolber_color_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolber_color_back:
                finish();
                break;
            case R.id.toolber_color_right:
                Intent intent = new Intent(UserInfoAddressActivity.this, UserInfoAddressAddActivity.class);
                intent.putExtra("title", "添加地址");
                startActivity(intent);
                break;
        }
    }
}
