/*
 * Shows the shared-car help centre, a vertical list of help entries fetched once from the server
 * when the activity is created. onCreate binds views, then builds the list and its adapter around
 * dataBeans, sends the GET request, and installs the item click handler. The adapter must exist
 * before initListener runs, so initView has to come first. The response is parsed with Gson,
 * appended to dataBeans, and the adapter is refreshed. Tapping an entry opens
 * SharedCarHelpDetailActivity with that entry's title and content as the "title" and "text"
 * extras.
 */
package com.lorsaro.flyingtrip.shared.activity;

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
import com.lorsaro.flyingtrip.activity.BaseActivity;
import com.lorsaro.flyingtrip.shared.adapter.SharedCarHelpAdapter;
import com.lorsaro.flyingtrip.shared.bean.SharedCarHelpBean;
import com.lorsaro.flyingtrip.utils.ItemDecoration;
import com.lorsaro.flyingtrip.utils.Tools;
import com.lorsaro.flyingtrip.utils.VolleyErrorUtils;
import com.lorsaro.flyingtrip.widge.SingleVolleyRequestQueue;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SharedCarHelpActivity extends BaseActivity {

    @BindView(R.id.toolber_color_title)
    TextView title;
    @BindView(R.id.activity_sharedcar_help_recyclerView)
    RecyclerView recyclerView;
    /**
     * Backing list shared with the adapter. Items are appended to it in place, and the adapter
     * shows them after notifyDataSetChanged.
     */
    private List<SharedCarHelpBean.DataBean> dataBeans = new ArrayList<>();
    private SharedCarHelpAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sharedcar_help);
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }

    //点击事件
    private void initListener() {
        // position indexes dataBeans directly, so this relies on the adapter showing the same list
        // in the same order.
        adapter.setOnItemClickListener(new SharedCarHelpAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(SharedCarHelpActivity.this, SharedCarHelpDetailActivity.class);
                // The "title" and "text" keys must match what SharedCarHelpDetailActivity reads.
                intent.putExtra("title",dataBeans.get(position).getTitle());
                intent.putExtra("text",dataBeans.get(position).getContent());
                startActivity(intent);
            }
        });
    }

    //页面数据设置
    private void initView() {
        title.setText("帮助中心");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new ItemDecoration(0,0,0,30));
        adapter = new SharedCarHelpAdapter(this,dataBeans);
        recyclerView.setAdapter(adapter);
    }

    //列表数据获取
    private void initData() {
        // Volley delivers onResponse and onErrorResponse on the main thread, so both can touch the
        // list and the views directly.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, "https://api.example//app/243/help", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                dismisProgressDialog();
                Log.i("共享帮助中心列表",response);
                SharedCarHelpBean sharedCarHelpBean = new Gson().fromJson(response,SharedCarHelpBean.class);
                // Only a code of 200 adds data. Any other code shows the server's message as a
                // toast and leaves the list unchanged.
                if (sharedCarHelpBean.getCode() == 200) {
                  // Entries are appended to the existing list rather than replacing it.
                  dataBeans.addAll(sharedCarHelpBean.getData());
                  if (adapter != null) {
                      adapter.notifyDataSetChanged();
                  }
                }else {
                    Tools.toast(sharedCarHelpBean.getMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dismisProgressDialog();
                VolleyErrorUtils.checkError(error);
            }
        }){
            // Every request carries the share token in the TOKEN_XCX_SHARE header, taken from the
            // static token on SharedCarActivity when Volley asks for the headers.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> map =new HashMap<>();
                map.put("TOKEN_XCX_SHARE", SharedCarActivity.token);
                return map;
            }
        };
        // Queued on the app-wide Volley queue. The call returns at once, and the list stays empty
        // until the response arrives.
        SingleVolleyRequestQueue.getInstance(this).addToRequestQueue(stringRequest);
    }

    //左上角返回
    @OnClick(R.id.toolber_color_back)
    public void onViewClicked() {
        finish();
    }
}
