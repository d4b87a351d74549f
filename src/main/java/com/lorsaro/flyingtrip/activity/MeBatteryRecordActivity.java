/*
 * Lists paged records of the kind given by the "type" extra, with pull-to-refresh and load-more.
 * initData posts the current page, a row count of 10 and the type. A successful reply appends that
 * page to listBeans, enables load-more only while the server reports a next page, and switches
 * between the list and the empty label. Refresh resets page to 1 and clears the list before
 * requesting, while load-more increments page first. A failure reported by the response code, or a
 * network error, steps page back by one.
 */
package com.lorsaro.flyingtrip.activity;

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
import com.android.volley.toolbox.StringRequest;
import com.lorsaro.flyingtrip.R;
import com.lorsaro.flyingtrip.adapter.MeBatteryRecordAdapter;
import com.lorsaro.flyingtrip.javabean.MeBatteryRecordBean;
import com.lorsaro.flyingtrip.utils.BcUtils;
import com.lorsaro.flyingtrip.utils.DataCheck;
import com.lorsaro.flyingtrip.utils.Tools;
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

public class MeBatteryRecordActivity extends BaseActivity {

    @BindView(R.id.toolber_color_title)
    TextView title;
    @BindView(R.id.activity_me_battery_record_recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.activity_me_battery_record_smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.activity_me_battery_record_no)
    TextView no;

    /**
     * Handed to the adapter in initView; it grows page by page and is emptied only by onRefresh.
     */
    private List<MeBatteryRecordBean.DataBean.ListBean> listBeans = new ArrayList<>();
    private MeBatteryRecordAdapter adapter;
    /**
     * One-based page number, sent with a page size of 10; a failed request takes it back one.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_battery_record);
        ButterKnife.bind(MeBatteryRecordActivity.this);
        initView();
        initData();
        initListener();
    }

    private void initListener() {
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                initData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Load-more may have been turned off when the last page arrived, so refresh turns
                // it back on.
                smartRefreshLayout.setEnableLoadMore(true);
                page = 1;
                // Clearing before the request keeps the first page from being added after the old
                // rows; the notify keeps the adapter's count in step with the empty list.
                listBeans.clear();
                adapter.notifyDataSetChanged();
                initData();
            }
        });
    }

    private void initView() {
        // "1", "4" and "5" set the title; any other value leaves the title from the layout. The
        // same extra also goes to the adapter and into every request.
        switch (getIntent().getStringExtra("type")) {
            case "1":
                title.setText("换电记录");
                break;
            case "4":
                title.setText("租车记录");
                break;
            case "5":
                title.setText("充电记录");
                break;
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(MeBatteryRecordActivity.this));
        adapter = new MeBatteryRecordAdapter(MeBatteryRecordActivity.this, listBeans,getIntent().getStringExtra("type"));
        recyclerView.setAdapter(adapter);
    }

    private void initData() {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://api.example/rentcar/allsortsofrecord.action",
                response -> {
                    Log.e("记录", response);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String status = jsonObject.getString("code");//状态
                        String msg = jsonObject.getString("msg");//消息
                        switch (status) {
                            case "1":
                                MeBatteryRecordBean meBatteryRecordBean = new Gson().fromJson(response, MeBatteryRecordBean.class);
                                // Example: when the server reports no next page, load-more stays
                                // off until the next refresh turns it on again.
                                smartRefreshLayout.setEnableLoadMore(meBatteryRecordBean.getData().isHasNextPage());
                                listBeans.addAll(meBatteryRecordBean.getData().getList());
                                if (adapter != null) {
                                    adapter.notifyDataSetChanged();
                                }
                                // The size is checked after appending, so the empty label shows
                                // only when no page so far has held any rows.
                                if (listBeans.size() == 0){
                                    recyclerView.setVisibility(View.GONE);
                                    no.setVisibility(View.VISIBLE);
                                }else {
                                    recyclerView.setVisibility(View.VISIBLE);
                                    no.setVisibility(View.GONE);
                                }
                                break;
                            default:
                                Tools.toast(msg);
                                // The page failed, so the next load-more asks for it again.
                                page--;
                                break;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // Both indicators are finished whatever started the request, so neither
                    // spinner stays running.
                    if (smartRefreshLayout != null) {
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                    }
                }, error -> {
            VolleyErrorUtils.checkError(error);
            // Example: if a load-more for page 3 fails, page goes back to 2, and the next
            // load-more asks for page 3 again.
            page--;
            if (smartRefreshLayout != null) {
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
            }
        }
        ) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("userId", BcUtils.getUid());
                    // page is read when Volley builds the body, so it carries the value set just
                    // before initData was called.
                    jsonObject.put("page", page + "");
                    jsonObject.put("row", "10");
                    jsonObject.put("type", getIntent().getStringExtra("type"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                params.put("inputParameter", DataCheck.signCheck(jsonObject.toString()));
                return params;
            }
        };
        SingleVolleyRequestQueue.getInstance(MeBatteryRecordActivity.this).addToRequestQueue(stringRequest);
    }

    @OnClick(R.id.toolber_color_back)
    public void onViewClicked() {
        finish();
    }
}
