/*
 * Second step of a password reset. It reads a verification code and a new password typed twice. It
 * posts them together with the phone number that UserPWD_sms_Activity stores in BaseUserInfo.phone
 * before starting this screen. Two eye icons independently switch each password field between
 * masked and plain text. The submit click compares the two entries and then builds a Volley POST
 * whose form body is one signed field. Code "1" moves on to UserLogInActivity; any other code only
 * shows the server message.
 */
package com.lorsaro.flyingtrip.activity;

import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.lorsaro.flyingtrip.constants.BaseUserInfo;
import com.lorsaro.flyingtrip.utils.DataCheck;
import com.lorsaro.flyingtrip.utils.Tools;
import com.lorsaro.flyingtrip.widge.SingleVolleyRequestQueue;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 重置密码，忘记密码
 */
public class UserPWDActivity extends BaseActivity {


    @BindView(R.id.cd_title_btn)
    TextView cdTitleBtn;
    @BindView(R.id.cd_title_bu)
    TextView cdTitleBu;
    @BindView(R.id.edit_yzm)
    EditText editYzm; //验证码
    @BindView(R.id.tv_input_tip)
    TextView tvInputTip;
    @BindView(R.id.edit_pwd)
    EditText editPwd;    //密码
    @BindView(R.id.edit_pwdok)
    EditText editPwdok; //确认密码
    @BindView(R.id.btn_res)
    Button btnRes; // 提交
    @BindView(R.id.btn_look_a)
    ImageView btnLookA; // 显示密码
    @BindView(R.id.btn_look_b)
    ImageView btnLookB; //显示密码

    /**
     * Visibility flags for editPwd and editPwdok: true means the field currently shows plain text.
     * Both start false, so the first tap on each icon reveals its text.
     */
    private boolean pwd_a;
    private boolean pwd_b = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhuce);
        ButterKnife.bind(this);

        init();

    }


    private void init() {
        editInit();
    }

    /**
     * 初始化 EditText
     */
    private void editInit() {
        btnLookA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the field is visible, restore password masking and swap the icon. Otherwise
                // set plain TYPE_CLASS_TEXT; OR-ing the same flag twice leaves just that class.
                if (pwd_a) {
                    pwd_a = false;
                    btnLookA.setImageResource(R.mipmap.denglulookopen);
                    editPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                } else {
                    pwd_a = true;
                    btnLookA.setImageResource(R.mipmap.denglulookno);
                    editPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_CLASS_TEXT);
                }


            }
        });

        // Same toggle as above, but for the confirmation field with its own flag, so the two
        // fields switch independently.
        btnLookB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pwd_b) {
                    pwd_b = false;
                    btnLookB.setImageResource(R.mipmap.denglulookopen);
                    editPwdok.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                } else {
                    pwd_b = true;
                    btnLookB.setImageResource(R.mipmap.denglulookno);
                    editPwdok.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_CLASS_TEXT);
                }
            }

        });
    }


    /**
     * 提交
     */
    @OnClick(R.id.btn_res)
    public void onClick() {
        // a confirmation that differs from the new password stops the reset
        if (!editPwdok.getText().toString().equals(editPwd.getText().toString())) {
            toast("两次密码输入不一致！");
            return;
        }
        // Only equality is checked. Two empty fields compare equal and still reach the request,
        // and text is not trimmed, so "abc" and "abc " differ.
        initBtn();
    }

    private void initBtn() {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://api.example/rentcar/forgetpassword.action",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Runs first on every reply, so the dialog is dismissed even when parsing
                        // below fails.
                        dismisProgressDialog();

                        Log.i("注册", response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // getString throws JSONException when code or msg is absent. The catch
                            // below only prints it, so no toast appears and the screen stays.
                            String code = jsonObject.getString("code");
                            String msg = jsonObject.getString("msg");
                            if (code.equals("1")) {
                                Tools.toast(msg);


                                startAction(UserLogInActivity.class);

                            } else {
                                Tools.toast(msg);
                            }


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                dismisProgressDialog();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<String, String>();
                JSONObject param = new JSONObject();

                try {
                    // Depends on BaseUserInfo.phone having been set by the SMS step; it is not
                    // checked here.
                    param.put("userPhone", BaseUserInfo.phone);
                    param.put("password", editPwd.getText().toString());
                    param.put("messageCode", editYzm.getText().toString());

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // The JSON text, passed through DataCheck.signCheck, travels as the single form
                // field inputParameter. A put failure above only leaves that key out of the JSON.
                map.put("inputParameter", DataCheck.signCheck(param.toString()));
                return map;
            }
        };

        // The shared queue sends the request asynchronously, and Volley delivers replies to the
        // listeners above on the main thread.
        SingleVolleyRequestQueue.getInstance(UserPWDActivity.this).
                addToRequestQueue(stringRequest);

    }
}
