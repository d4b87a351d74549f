/*
 * Shows the popular rental bikes for the current city in a two-column grid, with pull to refresh
 * and load more. initData requests pages of 10 with the current page number and appends each page
 * to listBeans. The refresh control keeps load more on only while the server reports a next page.
 * onRefresh clears the list and starts again at page 1, while onLoadMore advances page first. A
 * failed or rejected request steps page back, so the same page is asked for again. Tapping an item
 * opens CarDetailActivity with that bike's id.
 */
package com.lorsaro.flyingtrip.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.lorsaro.flyingtrip.adapter.HomeAdapter;
import com.lorsaro.flyingtrip.constants.Constants;
import com.lorsaro.flyingtrip.javabean.HomePopularBean;
import com.lorsaro.flyingtrip.utils.BcUtils;
import com.lorsaro.flyingtrip.utils.DataCheck;
import com.lorsaro.flyingtrip.utils.ItemDecoration;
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
 * 热门租车
 */
public class HomePopularActivity extends BaseActivity {

    @BindView(R.id.activity_home_popular_recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.activity_home_popular_smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.toolber_color_title)
    TextView title;
    private HomeAdapter adapter;
    private List<HomePopularBean.DataBean.ListBean> listBeans = new ArrayList<>();
    /**
     * Page last requested, starting at 1; changed only by refresh, load more and the step back on
     * failure.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_popular);
        ButterKnife.bind(this);
        // initView creates the adapter that initListener needs, so it must come first.
        initView();
        initData();
        initListener();
    }
    private void initData() {
        //获取热门租车数据
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://travel.example/rentcar/hotrentcarinfo.action", new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                Log.i("热门租车", s);
                try {
                    JSONObject object = new JSONObject(s);
                    String code = object.getString("code");
                    object.getString("msg");
                    // On code "1", hasNextPage decides whether load more stays on, and the page's
                    // items are added after the existing ones rather than replacing them.
                    if (code.equals("1"))
                    {
                        HomePopularBean homePopularBean = new Gson().fromJson(s, HomePopularBean.class);
                        if (null != smartRefreshLayout)
                            smartRefreshLayout.setEnableLoadMore(homePopularBean.getData().isHasNextPage());
                        listBeans.addAll(homePopularBean.getData().getList());
                        if (adapter != null)
                            adapter.notifyDataSetChanged();
                    } else if (page > 1) {
                        // A failed load more gives its page back, so the next one asks again.
                        page--;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Stops both the refresh and load more spinners whatever the outcome, including a
                // parse failure.
                if (null != smartRefreshLayout)
                {
                    smartRefreshLayout.finishLoadMore();
                    smartRefreshLayout.finishRefresh();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                VolleyErrorUtils.checkError(volleyError);
                // Same step back as a rejected response: if load more of page 2 fails, page
                // returns to 1 and the next load more asks for 2 again.
                if (page > 1)
                    page--;
                if (null != smartRefreshLayout)
                {
                    smartRefreshLayout.finishLoadMore();
                    smartRefreshLayout.finishRefresh();
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Sends the page held in the field and a fixed row count of 10, signed into
                // inputParameter in the same way as the other requests.
                Map<String, String> map = new HashMap<>();
                JSONObject object = new JSONObject();
                try {
                    object.put("userId", BcUtils.getUid());
                    object.put("userArea", Constants.CITYID);
                    object.put("page", page);
                    object.put("row", 10);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                map.put("inputParameter", DataCheck.signCheck(object.toString()));
                return map;
            }
        };
        SingleVolleyRequestQueue.getInstance(this).addToRequestQueue(stringRequest);
    }

    private void initListener() {
        adapter.setOnItemClickListener(new HomeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                Intent intent = new Intent(HomePopularActivity.this, CarDetailActivity.class);
                // The list index matches the adapter position because the adapter was built on
                // listBeans.
                intent.putExtra("id", listBeans.get(position).getBicycleId());
                startActivity(intent);
            }
        });
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clears and resets before requesting, so page 1 lands in an empty list. The
                // adapter is told at once, so the rows on screen match the empty list.
                listBeans.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                initData();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request so getParams sends the next page; a failure
                // undoes it.
                page++;
                initData();
            }
        });
    }

    private void initView() {
        title.setText("热门租车");
        recyclerView.setLayoutManager(new GridLayoutManager(HomePopularActivity.this, 2));
        recyclerView.addItemDecoration(new ItemDecoration(0, 0, 0, 30));
        // Built on listBeans, the list the responses append to.
        adapter = new HomeAdapter(this, listBeans);
        recyclerView.setAdapter(adapter);
    }

    @OnClick(R.id.toolber_color_back)
    public void onViewClicked() {
        finish();
    }
}
