/*
 * Feedback screen. The user picks up to three problem categories from a fixed list shown in a
 * three-column grid, writes a description, and posts both to a feedback endpoint. The booleans
 * array handed to the adapter is the same array the click listener flips before calling
 * notifyDataSetChanged. Submit joins the chosen labels, checks both inputs, then sends one signed
 * POST. A success closes the screen.
 */
package com.lorsaro.flyingtrip.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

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
import com.lorsaro.flyingtrip.adapter.OptionUserFKAdapter;
import com.lorsaro.flyingtrip.constants.Constants;
import com.lorsaro.flyingtrip.utils.BcUtils;
import com.lorsaro.flyingtrip.utils.DataCheck;
import com.lorsaro.flyingtrip.utils.ItemDecoration;
import com.lorsaro.flyingtrip.utils.VolleyErrorUtils;
import com.lorsaro.flyingtrip.widge.SingleVolleyRequestQueue;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class OptionUserFKActivity extends BaseActivity {


    @BindView(R.id.activity_userfk_recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.activity_userfk_editText)
    EditText editText;

    /**
     * Parallel to booleans: booleans[i] marks whether strings[i] is chosen, so both arrays must
     * stay the same length.
     */
    private String[] strings ={"租车问题","押金问题","买车问题","换电问题","电池问题","APP软件问题","售后问题","电柜问题","其他"};
    private boolean[] booleans ={false,false,false,false,false,false,false,false,false};
    private OptionUserFKAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_userfk);
        // Binding must follow setContentView so the ids exist. initView must run before
        // initListener, because the adapter it creates is used there without a null check.
        ButterKnife.bind(this);
        initView();
        initListener();
    }

    private void initListener() {
        adapter.setOnItemClickListener(new OptionUserFKAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Deselecting is always allowed; selecting first counts current picks. Example:
                // with 0, 2 and 5 picked, tapping 7 finds count 3 and only shows a toast. Tapping
                // 2 flips it off and leaves two picked.
                if(booleans[position]){   //如果为true ,则正常点击
                    booleans[position] = !booleans[position]; //取反
                    adapter.notifyDataSetChanged();
                }else {
                    int count = 0;
                    for (int i = 0;i < booleans.length;i++){
                        if(booleans[i]){
                            count ++;
                        }
                    }
                    if(count < 3){
                        booleans[position] = !booleans[position]; //取反
                        adapter.notifyDataSetChanged();
                    }else {
                        toast("最多只能选择3个问题！");
                    }
                }

            }
        });
    }

    private void initView() {
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.addItemDecoration(new ItemDecoration(15,15,15,15));
        adapter = new OptionUserFKAdapter(this, strings, booleans);
        recyclerView.setAdapter(adapter);

    }


    @OnClick({R.id.activity_userfk_back,R.id.activity_userfk_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_userfk_back:
                finish();
                break;
            case R.id.activity_userfk_submit:
                // Joins the picked labels with commas in list order. For example, picks at 4 and 0
                // give strings[0] + "," + strings[4]. An empty result means nothing is picked.
                String text = "";
                for (int i = 0;i < booleans.length;i ++){
                    if(booleans[i]){
                        if(text.equals("")){
                            text = text + strings[i];
                        }else {
                            text = text+","+strings[i];
                        }
                    }
                }
                if(text.equals("")){
                    toast("请选择问题类型！");
                }else {
                    // Trimmed first, so whitespace-only text counts as empty, and the trimmed text
                    // is what gets sent.
                    if(editText.getText().toString().trim().equals("")){
                        toast("请填写问题描述！");
                    }else {
                        initSubmit(text,editText.getText().toString().trim());
                    }
                }
                break;
        }
    }

    /**
     * Posts the chosen labels as title and the description as content. On code "1" it closes the
     * screen and shows the server message. Otherwise it only shows the message and keeps the form
     * filled for another try.
     */
    private void initSubmit(String text, String content) {

        StringRequest request = new StringRequest(Request.Method.POST, "https://travel.example/rentcar/feedback.action", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.i("用户反馈",response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // A missing code or msg key throws into the catch below, which says so.
                    String code = jsonObject.getString("code"); //状态码
                    String msg = jsonObject.getString("msg"); //消息
                    if(code.equals("1")){
                        finish();
                        toast(msg);
                    }else {
                        toast(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    toast("数据解析失败");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network or HTTP failures go to the shared error helper; the screen stays open
                // with its input.
                VolleyErrorUtils.checkError(error);
            }
        }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("userId", BcUtils.getUid());
                    jsonObject.put("cityId", Constants.CITYID);
                    jsonObject.put("title",text);
                    jsonObject.put("content",content);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                params.put("inputParameter", DataCheck.signCheck(jsonObject.toString()));
                return params;
            }
        };
        SingleVolleyRequestQueue.getInstance(this).addToRequestQueue(request);
    }
}
