/*
 * Shows a paged list of discounted cars fetched by POST, ten rows per request, and opens
 * CarDetailActivity with the tapped row's bicycle id. onCreate binds views, builds the adapter
 * over listBeans, sends the first request, and only then wires the listeners. listBeans is shared
 * by the adapter, the response handler and the click handler. The page field acts as the cursor:
 * load more raises it before a request, refresh clears the list and resets it to 1, and any failed
 * request above page 1 lowers it again.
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
import com.lorsaro.flyingtrip.adapter.HomeIndulgenceAdapter;
import com.lorsaro.flyingtrip.constants.Constants;
import com.lorsaro.flyingtrip.javabean.HomeIndulgenceBean;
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

public class HomeIndulgenceActivity extends BaseActivity {

    @BindView(R.id.toolber_color_title)
    TextView title;
    @BindView(R.id.activity_home_indulgence_recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.activity_home_indulgence_smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private HomeIndulgenceAdapter adapter;
    /**
     * The adapter holds this same list object, so it is only changed in place with addAll and
     * clear; assigning a new list would leave the adapter showing the old one.
     */
    private List<HomeIndulgenceBean.DataBean.ListBean> listBeans = new ArrayList<>();
    /**
     * Page number for the next request, starting at 1. getParams reads it when Volley builds the
     * request body, so changes made before initData are the ones sent.
     */
    private int page = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_indulgence);
        ButterKnife.bind(this);
        // initView must run before initListener, which uses adapter without a null check.
        initView();
        initData();
        initListener();
    }

    private void initView() {
        title.setText("买车特惠");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new HomeIndulgenceAdapter(this, listBeans);
        recyclerView.setAdapter(adapter);
    }

    private void initData() {
        // Each call queues a new request whose success handler appends to listBeans rather than
        // replacing it. A caller that wants a fresh list must clear listBeans first, as onRefresh
        // does.
        StringRequest stringRequest = new StringRequest(
                Request.Method.POST,
                "https://app.example/rentcar/fiveoffbicycleinfo.action",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.i("特惠", response);
                        try {
                            JSONObject object = new JSONObject(response);
                            String code = object.getString("code");
                            String msg = object.getString("msg");
                            // Only code "1" is treated as success; any other code leaves the list
                            // untouched.
                            if (code.equals("1")) {
                                HomeIndulgenceBean bean = new Gson().fromJson(response, HomeIndulgenceBean.class);
                                // Load more stays enabled only while the server reports another
                                // page, so after the last page no further page++ can happen.
                                if (smartRefreshLayout != null)
                                    smartRefreshLayout.setEnableLoadMore(bean.getData().isHasNextPage());
                                // Pages are appended in order. With pages 1 and 2 of ten rows each
                                // loaded, the list holds 20 entries, and position 15 is the sixth
                                // row of page 2.
                                listBeans.addAll(bean.getData().getList());
                                if (adapter != null)
                                    adapter.notifyDataSetChanged();
                            } else if (page > 1) {
                                // A failed load more gives its page back, so the next one asks again.
                                page--;
                            }

                        } catch (Exception e) {
                            // A parse failure also undoes the page step. This covers bad JSON, a
                            // missing code or msg field, or missing data in the bean.
                            e.printStackTrace();
                            if (page > 1)
                                page--;
                        }
                        // Reached after success and failure alike, so the spinner of whichever
                        // gesture started the request stops.
                        if (smartRefreshLayout != null) {
                            smartRefreshLayout.finishRefresh();
                            smartRefreshLayout.finishLoadMore();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network error rolls back the same way. For example, load more moves page from
                // 2 to 3, the request fails, page returns to 2, and the next load more asks for 3
                // again. Page 1 is never lowered.
                VolleyErrorUtils.checkError(error);
                if (page > 1)
                    page--;
                if (smartRefreshLayout != null) {
                    smartRefreshLayout.finishRefresh();
                    smartRefreshLayout.finishLoadMore();
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();

                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("userId", BcUtils.getUid());
                    jsonObject.put("userArea", Constants.CITYID);
                    jsonObject.put("page", page);
                    // Page size: each request asks for ten rows.
                    jsonObject.put("row", 10);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                map.put("inputParameter", DataCheck.signCheck(jsonObject.toString()));
                return map;
            }
        };
        SingleVolleyRequestQueue.getInstance(this).addToRequestQueue(stringRequest);

    }

    private void initListener() {
        adapter.setOnItemClickListener(new HomeIndulgenceAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                Intent intent = new Intent(HomeIndulgenceActivity.this, CarDetailActivity.class);
                // Position i indexes listBeans directly, because the adapter shows that list in
                // the same order.
                intent.putExtra("id", listBeans.get(i).getBicycleId());
                startActivity(intent);
            }
        });
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Page is advanced before the request; the failure paths in the callbacks undo
                // this step.
                page++;
                initData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Cleared before the reload so page 1 replaces the list instead of appending to
                // it. The adapter is told at once, so the rows on screen match the empty list.
                listBeans.clear();
                adapter.notifyDataSetChanged();
                // Reset after clearing so the request built by initData asks for page 1 into an
                // empty list.
                page = 1;
                initData();
            }
        });
    }


    @OnClick(R.id.toolber_color_back)
    public void onViewClicked() {
        finish();
    }


}
