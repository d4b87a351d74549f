/*
 * Lists the user's shared-car trips page by page, ten rows per request, inside a
 * SmartRefreshLayout that supports pull-to-refresh and load-more. initData requests the page in
 * pageNum and appends its rows to list, which the adapter reads directly. onRefresh clears the
 * list and starts again from page 1, and onLoadMore requests the next page. Load-more is turned
 * off once the list holds as many rows as the server's total, and an empty result swaps the list
 * for the "no" text view. Tapping a row opens SharedCarOrderDetailActivity with that row's id.
 */
package com.lorsaro.flyingtrip.shared.activity;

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
import com.lorsaro.flyingtrip.activity.BaseActivity;
import com.lorsaro.flyingtrip.shared.adapter.SharedCarOrderAdapter;
import com.lorsaro.flyingtrip.shared.bean.SharedCarOrderBean;
import com.lorsaro.flyingtrip.utils.ItemDecoration;
import com.lorsaro.flyingtrip.utils.Tools;
import com.lorsaro.flyingtrip.widge.SingleVolleyRequestQueue;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SharedCarOrderActivity extends BaseActivity {

    @BindView(R.id.toolber_color_title)
    TextView title;
    @BindView(R.id.activity_sharedcar_order_recyclerView)
    RecyclerView recyclerView;
    private SharedCarOrderAdapter adapter;
    /**
     * Rows of every page loaded so far, in order. The adapter shares this list, so it must be
     * changed in place and then notified.
     */
    private List<SharedCarOrderBean.DataBean.RowsBean> list = new ArrayList<>();
    @BindView(R.id.activity_sharedcar_order_smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Page index sent as pageNum, starting at 1. onRefresh resets it to 1, onLoadMore advances
     * it and a failed request takes it back.
     */
    private int pageNum = 1;
    @BindView(R.id.activity_sharedcar_order_no)
    TextView no;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sharedcar_order);
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }

    //页面设置
    private void initView() {
        title.setText("共享订单");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new ItemDecoration(0, 0, 0, 30));
        adapter = new SharedCarOrderAdapter(this, list);
        recyclerView.setAdapter(adapter);
    }

    //数据获取
    private void initData() {
        // pageNum is read when the URL is built, so callers set it before calling initData.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, "https://api.example//app/243/trip/list?" + "pageNum=" + pageNum + "&pageSize=10", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                dismisProgressDialog();
                Log.i("共享用户行程列表", response);
                SharedCarOrderBean sharedCarOrderBean = new Gson().fromJson(response, SharedCarOrderBean.class);
                // Here the code is compared as a string. Any value other than "200" shows the
                // server message and adds nothing.
                if (sharedCarOrderBean.getCode().equals("200")) {
                    list.addAll(sharedCarOrderBean.getData().getRows());
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    // The total arrives as a string and is parsed here. Example: with a total of
                    // 25, pages 1 and 2 bring the list to 10 and 20 rows, and page 3 brings it to
                    // 25, which equals the total, so load-more is switched off.
                    if (list.size() == Integer.parseInt(sharedCarOrderBean.getData().getTotal())) {
                        smartRefreshLayout.setEnableLoadMore(false);
                    }
                    // An empty result hides the list, shows the empty-state view and disables
                    // load-more, since there is nothing to page through.
                    if (list.size() == 0) {
                        recyclerView.setVisibility(View.GONE);
                        no.setVisibility(View.VISIBLE);
                        smartRefreshLayout.setEnableLoadMore(false);
                    } else {
                        recyclerView.setVisibility(View.VISIBLE);
                        no.setVisibility(View.GONE);
                    }
                } else {
                    Tools.toast(sharedCarOrderBean.getMessage());
                }
                // Both indicators are stopped whichever gesture started the request, because the
                // callback cannot tell which one it was. smartRefreshLayout is null after unbind,
                // hence the check.
                if (smartRefreshLayout != null) {
                    smartRefreshLayout.finishLoadMore();
                    smartRefreshLayout.finishRefresh();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dismisProgressDialog();
                // On error the indicators are stopped the same way, and the list is not touched.
                // The page number goes back, so the next load-more asks for the failed page again.
                pageNum--;
                if (smartRefreshLayout != null) {
                    smartRefreshLayout.finishLoadMore();
                    smartRefreshLayout.finishRefresh();
                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                map.put("TOKEN_XCX_SHARE", SharedCarActivity.token);
                return map;
            }
        };
        SingleVolleyRequestQueue.getInstance(this).addToRequestQueue(stringRequest);
    }

    //点击、刷新事件
    private void initListener() {
        // position indexes list directly, so this depends on the adapter showing list in the same
        // order.
        adapter.setOnItemClickListener(new SharedCarOrderAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(SharedCarOrderActivity.this, SharedCarOrderDetailActivity.class);
                intent.putExtra("id", list.get(position).getId());
                startActivity(intent);
            }
        });
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advances before the request; the error path in initData takes it back if that
                // page fails.
                pageNum++;
                initData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Load-more is re-enabled because the previous list may have switched it off. The
                // list is cleared and the adapter notified before the new page arrives, so old
                // rows do not stay on screen or get appended to.
                pageNum = 1;
                smartRefreshLayout.setEnableLoadMore(true);
                list.clear();
                adapter.notifyDataSetChanged();
                initData();
            }
        });
    }

    //左上角返回点击
    @OnClick(R.id.toolber_color_back)
    public void onViewClicked() {
        finish();
    }
}
