/*
 * Shows the user's charge orders as a paged list of ten rows per page, fetched with a signed POST
 * request. onCreate gives the RecyclerView an adapter that shares listBeans, then sets refresh and
 * load-more listeners that change page before calling initData. initData queues the request, and
 * its response appends that page to listBeans. Refresh sets page back to 1 and empties the list
 * before fetching, while load-more raises page first.
 */
package com.lorsaro.flyingtrip.charge.activity;

import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.lorsaro.flyingtrip.R;
import com.lorsaro.flyingtrip.activity.BaseActivity;
import com.lorsaro.flyingtrip.charge.adapter.ChargeOrderAdapter;
import com.lorsaro.flyingtrip.charge.javabean.ChargeOrderBean;
import com.lorsaro.flyingtrip.constants.Constants;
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

/**
 * 充电订单：分页列表，每页 10 条，下拉刷新、上拉加载
 */
public class ChargeOrderActity extends BaseActivity {

    private SmartRefreshLayout smartRefreshLayout;
    private ChargeOrderAdapter adapter;
    /**
     * One-based page number. getParams reads it when Volley builds the request body, so the value
     * at send time is the one posted.
     */
    private int page = 1;
    /**
     * 适配器持有同一个列表，只能 clear / addAll
     */
    private List<ChargeOrderBean.DataBean.ListBean> listBeans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charge_order);
        ((TextView) findViewById(R.id.toolber_color_title)).setText("充电订单");
        findViewById(R.id.toolber_color_back).setOnClickListener(v -> finish());
        RecyclerView recyclerView = findViewById(R.id.activity_charge_order_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ChargeOrderAdapter(this, listBeans);
        recyclerView.setAdapter(adapter);
        smartRefreshLayout = findViewById(R.id.activity_charge_order_smartRefreshLayout);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advance before requesting so getParams sends the next page, for example 1
                // becomes 2.
                page++;
                initData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                // Clear in place and notify, because the adapter holds this same list instance and
                // would otherwise keep showing stale rows.
                listBeans.clear();
                adapter.notifyDataSetChanged();
                // The previous last page may have turned load-more off, so a fresh start turns it
                // back on.
                smartRefreshLayout.setEnableLoadMore(true);
                initData();
            }
        });
        initData();
    }

    private void initData() {
        StringRequest request = new StringRequest(Request.Method.POST, Constants.getChargeRecordList, response -> {
            Log.i("充电订单", response);
            try {
                JSONObject jsonObject = new JSONObject(response);
                // The code is compared as the string "1". Any other value shows the server's msg
                // and leaves the list unchanged.
                if (jsonObject.getString("code").equals("1")) {
                    ChargeOrderBean bean = new Gson().fromJson(response, ChargeOrderBean.class);
                    // When hasNextPage is false or absent, load-more is turned off so pulling up
                    // stops at the last page.
                    smartRefreshLayout.setEnableLoadMore(bean.getData().isHasNextPage());
                    // Appends to the existing rows. On refresh the list was already emptied, so
                    // page 1 replaces the old contents.
                    listBeans.addAll(bean.getData().getList());
                    adapter.notifyDataSetChanged();
                } else {
                    toast(jsonObject.getString("msg"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Both finish calls run whichever gesture started the request, ending the active
            // spinner.
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
        }, error -> {
            // The error path also stops both spinners so the list does not stay in a loading
            // state.
            VolleyErrorUtils.checkError(error);
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
        }) {
            @Override
            protected Map<String, String> getParams() {
                // The body is one form field, inputParameter, holding the signed JSON text of
                // userId, page and row.
                Map<String, String> params = new HashMap<>();
                JSONObject json = new JSONObject();
                try {
                    json.put("userId", BcUtils.getUid());
                    json.put("page", page);
                    // A row count of 10 is the page size. Changing it changes how many rows each
                    // load-more appends.
                    json.put("row", 10);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                params.put("inputParameter", DataCheck.signCheck(json.toString()));
                return params;
            }
        };
        SingleVolleyRequestQueue.getInstance(this).addToRequestQueue(request);
    }
}
