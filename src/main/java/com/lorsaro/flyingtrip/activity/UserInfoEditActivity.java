/*
 * Lets the user type one new profile value and posts it to the server's nickname-change endpoint.
 * onCreate binds the views and calls info, which reads the "data" extra to choose the hint and the
 * toolbar title. A tap on the submit button checks that the text is not empty and then calls
 * initBtn, which queues a Volley POST. On a response with code "1", the typed text goes back to
 * the caller as the "data" extra with RESULT_OK, and the screen closes. The back view also closes
 * the screen with RESULT_OK, but without any extra.
 */
package com.lorsaro.flyingtrip.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.lorsaro.flyingtrip.R;
import com.lorsaro.flyingtrip.utils.BcUtils;
import com.lorsaro.flyingtrip.utils.DataCheck;
import com.lorsaro.flyingtrip.utils.Tools;
import com.lorsaro.flyingtrip.utils.VolleyErrorUtils;
import com.lorsaro.flyingtrip.widge.SingleVolleyRequestQueue;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfoEditActivity extends BaseActivity {

    @BindView(R.id.edit_txt)
    EditText editTxt;
    @BindView(R.id.btn_res)
    Button btnRes;
    @BindView(R.id.toolber_color_title)
    TextView toolberTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_userinfoedit);
        ButterKnife.bind(this);
        info();
    }

    /**
     * 获取跳转数据
     */
    private void info() {
        // Expects the launching intent to carry a "data" string extra. For example, "xingming"
        // sets the hint 请输入要修改的姓名 and the title 修改真实姓名. Any value other than the four handled ones
        // leaves the hint unchanged and shows the title 标题.
        Intent intent = getIntent();      //获得意图
        Bundle bundle = intent.getExtras();          //获得意图中的bundle包
        String info = bundle.getString("data");
        String toolberTitles = "标题";
        if(info.equals("nicheng")){
            editTxt.setHint("请输入要修改的昵称");
            toolberTitles = "修改昵称";
        }else if(info.equals("xingming")){
            editTxt.setHint("请输入要修改的姓名");
            toolberTitles = "修改真实姓名";
        }else if(info.equals("shenfenzheng")){
            editTxt.setHint("请输入要修改的身份证号");
            toolberTitles = "修改身份证号";
        }else if(info.equals("shouhuodizhi")){
            editTxt.setHint("请输入要修改的收货地址");
            toolberTitles = "修改收货地址";
        }
        toolberTitle.setText(toolberTitles);
    }

    @OnClick({R.id.btn_res, R.id.toolber_color_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_res:
                // Empty input only shows a toast and sends no request.
                if(Tools.isNotEmpty(editTxt.getText().toString())){
                    initBtn();
                }else{
                    toast("请输入要修改的数据");
                }
                break;
            case R.id.toolber_color_back:
                // The keyboard is hidden before the activity finishes. The caller still gets
                // RESULT_OK, but with no "data" extra, so it cannot read a new value on this path.
                Tools.hideKeyboard(this, UserInfoEditActivity.this);
                setResult(RESULT_OK);
                finish();
                break;
        }
    }

    /**
     * volley请求修改昵称接口
     */
    private void initBtn() {
        Gson mGson = new Gson();
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                "https://app-server.example/rentcar/modifyusernickname.action",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The progress dialog is dismissed first on both the success path and the
                        // error path, whatever the body holds.
                        dismisProgressDialog();
                        Log.i("修改昵称", response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // getString throws a JSONException if code or msg is missing. That
                            // exception lands in the catch below, and the screen stays open.
                            String code     = jsonObject.getString("code");
                            String msg      = jsonObject.getString("msg");
                            // Only code "1" closes the screen. Any other code is just logged, and
                            // the user stays here with the typed text intact.
                            if(code.equals("1")){
                                Intent intent = new Intent();
                                // The text is read again at this point, so the returned value is
                                // whatever the field holds when the response arrives.
                                intent.putExtra("data",editTxt.getText().toString());
                                setResult(RESULT_OK,intent);
                                finish();
                            }else {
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
                dismisProgressDialog();
                VolleyErrorUtils.checkError(error);
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                JSONObject json = new JSONObject();
                try {
                    json.put("userId",      BcUtils.getUid());
                    json.put("userNickname",       editTxt.getText().toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                map.put("inputParameter", DataCheck.signCheck(json.toString()));
                return map;
            }
        };
        // The request is queued on the shared queue from SingleVolleyRequestQueue. The callbacks
        // above run later, once the server answers or the request fails.
        SingleVolleyRequestQueue.getInstance(this).addToRequestQueue(stringRequest);
    }
}
