/*
 * Paged order list. Each request posts the current page with ten rows and appends the returned
 * rows to listBeans, which the adapter displays. The server's has-next flag switches load-more on
 * or off. Pull-to-refresh empties the list and restarts at page 1, and load-more fetches the next
 * page. Both spinners are finished on every reply path. Tapping a row opens the detail screen with
 * that row.
 */
package com.lorsaro.flyingtrip.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.lorsaro.flyingtrip.adapter.OrderAdapter;
import com.lorsaro.flyingtrip.javabean.OrderBean;
import com.lorsaro.flyingtrip.utils.BcUtils;
import com.lorsaro.flyingtrip.utils.DataCheck;
import com.lorsaro.flyingtrip.utils.VolleyErrorUtils;
import com.lorsaro.flyingtrip.widge.SingleVolleyRequestQueue;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderActity extends BaseActivity {


    @BindView(R.id.activity_order_recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.activity_order_smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.toolber_color_title)
    TextView title;

    private OrderAdapter adapter;
    /**
     * Page number sent with each request. It starts at 1, load-more increments it before sending,
     * refresh resets it to 1, and a failed request takes it back one.
     */
    private int page = 1;
    /**
     * Owned here and handed to the adapter. It is appended to on success and cleared on refresh,
     * each time followed by notifyDataSetChanged.
     */
    private List<OrderBean.DataBean.ListBean> listBeans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);
        ButterKnife.bind(this);
        title.setText("我的订单");
        initView();
        // initView must come first, because initListener uses the adapter it creates.
        initData();
        initListener();
    }

    private void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new OrderAdapter(this, listBeans);
        recyclerView.setAdapter(adapter);
    }

    private void initData() {


        // The reply is read twice: first as raw JSON for code and msg, then, when code is "1", as
        // OrderBean through Gson.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://travel.example/rentcar/getrentcarsuccesslist.action", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.i("订单列表",response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String code = jsonObject.getString("code");//状态码
                    String msg = jsonObject.getString("msg");//消息
                    if(code.equals("1")){
                        OrderBean orderBean = new Gson().fromJson(response, OrderBean.class);
                        // Checked for null because the binding's unbind sets this field to null.
                        if(smartRefreshLayout!=null){
                            // Load-more stays on only while the server reports another page, so
                            // the last page switches it off.
                            smartRefreshLayout.setEnableLoadMore(orderBean.getData().isHasNextPage());
                        }
                        // Rows are appended, not replaced. For example, pages 1 and 2 of ten rows
                        // each give 20 items in order.
                        listBeans.addAll(orderBean.getData().getList());
                        if(adapter!=null){
                            adapter.notifyDataSetChanged();
                        }
                    }else {
                        // The page failed, so the next load-more asks for it again.
                        page--;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    page--;
                }
                // One request serves both refresh and load-more, so both are finished on every
                // path.
                if(smartRefreshLayout!=null){
                    smartRefreshLayout.finishLoadMore();
                    smartRefreshLayout.finishRefresh();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyErrorUtils.checkError(error);
                page--;
                if(smartRefreshLayout!=null){
                    smartRefreshLayout.finishLoadMore();
                    smartRefreshLayout.finishRefresh();
                }

            }
        }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("userId", BcUtils.getUid());
                    jsonObject.put("page",page);
                    jsonObject.put("row",10);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                params.put("inputParameter", DataCheck.signCheck(jsonObject.toString()));
                return params;
            }
        };
        SingleVolleyRequestQueue.getInstance(this).addToRequestQueue(stringRequest);
    }

    private void initListener() {
        adapter.setOnItemClickListener(new OrderAdapter.OnItemClickListener() {
            @Override
            public void onClick(View v, int position) {
                Intent intent = new Intent(OrderActity.this, OrderDetailActity.class);
                // The row is passed under "text".
                intent.putExtra("text", listBeans.get(position));
                startActivity(intent);
            }
        });
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: after page 1 loads, load-more sets page 2 and requests it. If that
                // fails, page goes back to 1 and the next load-more asks for 2 again.
                page++;
                initData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resets page, list and view before fetching, and turns load-more back on, since
                // the last page may have switched it off.
                page = 1;
                listBeans.clear();
                adapter.notifyDataSetChanged();
                smartRefreshLayout.setEnableLoadMore(true);
                initData();
            }
        });
    }


    @OnClick(R.id.toolber_color_back)
    public void onViewClicked() {
        finish();
    }



}
