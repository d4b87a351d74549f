/*
 * Fetches the user's messages in one POST and lists them; tapping a row opens
 * HomeNewsDetailActivity with that message's title and text as extras. There is no paging, and
 * each successful response replaces dataBeans whole. onCreate runs initView before initListener,
 * because initListener uses the adapter created there without a null check.
 */
package com.lorsaro.flyingtrip.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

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
import com.lorsaro.flyingtrip.adapter.HomeNewsAdapter;
import com.lorsaro.flyingtrip.constants.Constants;
import com.lorsaro.flyingtrip.javabean.HomeNewsBean;
import com.lorsaro.flyingtrip.utils.BcUtils;
import com.lorsaro.flyingtrip.utils.DataCheck;
import com.lorsaro.flyingtrip.utils.ItemDecoration;
import com.lorsaro.flyingtrip.utils.VolleyErrorUtils;
import com.lorsaro.flyingtrip.widge.SingleVolleyRequestQueue;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeNewsActivity extends BaseActivity {

    @BindView(R.id.toolber_color_title)
    TextView title;
    @BindView(R.id.activity_home_news_recyclerView)
    RecyclerView recyclerView;
    private HomeNewsAdapter adapter;
    /**
     * The adapter holds this same list object, so it is only refilled in place.
     */
    private List<HomeNewsBean.DataBean> dataBeans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_news);
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }

    private void initListener() {
        adapter.setOnItemClickListener(new HomeNewsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                Intent intent = new Intent(HomeNewsActivity.this, HomeNewsDetailActivity.class);
                // The "title" and "text" keys must match the keys HomeNewsDetailActivity reads.
                intent.putExtra("title", dataBeans.get(i).getNoticeTitle());
                intent.putExtra("text", dataBeans.get(i).getNoticeMsg());
                startActivity(intent);
            }
        });
    }

    private void initData() {
        StringRequest stringRequest = new StringRequest(
                Request.Method.POST,
                "https://app.example/rentcar/getmessage.action", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.i("消息", response);
                try {
                    JSONObject object = new JSONObject(response);
                    String code = object.getString("code");
                    String msg = object.getString("msg");
                    if (code.equals("1")) {
                        HomeNewsBean bean = new Gson().fromJson(response, HomeNewsBean.class);
                        // Clear before addAll so that a repeated load replaces the rows instead of
                        // duplicating them.
                        dataBeans.clear();
                        dataBeans.addAll(bean.getData());
                        if (adapter != null)
                            adapter.notifyDataSetChanged();
                    } else {
                        // For any code other than "1", the server's msg is shown as a toast and
                        // the list keeps its old contents.
                        toast(msg);
                    }

                } catch (Exception e) {
                    // Parse failures are only logged; the list and the adapter stay as they were.
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network errors are handed to VolleyErrorUtils; nothing here changes.
                VolleyErrorUtils.checkError(error);
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();

                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("userId", BcUtils.getUid());
                    jsonObject.put("userArea", Constants.CITYID);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                map.put("inputParameter", DataCheck.signCheck(jsonObject.toString()));
                return map;
            }
        };
        SingleVolleyRequestQueue.getInstance(this).addToRequestQueue(stringRequest);

    }

    private void initView() {
        title.setText("消息");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new ItemDecoration(0, 0, 0, 30));
        adapter = new HomeNewsAdapter(this, dataBeans);
        recyclerView.setAdapter(adapter);
    }


    @OnClick(R.id.toolber_color_back)
    public void onViewClicked() {
        finish();
    }
}
