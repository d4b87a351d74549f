/*
 * Second registration screen: it takes the SMS code and a password typed twice, lets each password
 * field toggle between hidden and visible text, and posts the registration. A click on btnRes goes
 * through onClick, which stops on a mismatched confirmation and otherwise calls volleyGet. The
 * request signs a JSON of the stored phone, password and code, and a response with code "1" leads
 * to the login screen. The phone number comes from the shared BaseUserInfo.phone, which
 * UserZC_sms_Activity sets before opening this screen.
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

public class UserZCActivity extends BaseActivity {
    @BindView(R.id.cd_title_btn)
    TextView cdTitleBtn;
    @BindView(R.id.cd_title_bu)
    TextView cdTitleBu;
    @BindView(R.id.edit_yzm)
    EditText editYzm;
    @BindView(R.id.tv_input_tip)
    TextView tvInputTip;
    @BindView(R.id.edit_pwd)
    EditText editPwd;
    @BindView(R.id.edit_pwdok)
    EditText editPwdok;
    @BindView(R.id.btn_res)
    Button btnRes;
    @BindView(R.id.btn_look_a)
    ImageView btnLookA;
    @BindView(R.id.btn_look_b)
    ImageView btnLookB;

    // whether each password field currently shows its text
    private boolean pwd_a, pwd_b = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhuce);
        // Binding must come before init, because editInit dereferences the bound image views.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        editInit();
    }

    /**
     * Each eye button flips its own flag and swaps icon and input type together, so flag, icon and
     * masking stay in step; both flags start false, meaning hidden.
     */
    private void editInit() {
        btnLookA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pwd_a) {
                    pwd_a = false;
                    btnLookA.setImageResource(R.mipmap.denglulookopen);
                    // The text class combined with the password variation masks the characters;
                    // resetting the input type is what changes the display.
                    editPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                } else {
                    pwd_a = true;
                    btnLookA.setImageResource(R.mipmap.denglulookno);
                    // The plain text class alone shows the typed characters.
                    editPwd.setInputType(InputType.TYPE_CLASS_TEXT);
                }
            }
        });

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
                    editPwdok.setInputType(InputType.TYPE_CLASS_TEXT);
                }
            }
        });
    }

    public void volleyGet() {
        // Posts form data to a fixed service URL through the app-wide SingleVolleyRequestQueue.
        StringRequest mStringRequest = new StringRequest(Request.Method.POST, "https://service.example/app/register.action",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        dismisProgressDialog();
                        Log.i("注册", response);

                        JSONObject json = null;
                        try {
                            json = new JSONObject(response);
                            String code = json.getString("code");
                            String msg = json.getString("msg");

                            // Any code other than "1" only shows the server message and keeps the
                            // user on this screen; a response without code or msg throws
                            // JSONException, which is only printed.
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
            public void onErrorResponse(VolleyError error) {
                // Network or HTTP failures only close the progress dialog, and no message is
                // shown.
                dismisProgressDialog();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                // Volley calls this while building the request body, so the field values are read
                // when the request is sent rather than at click time.
                Map<String, String> params = new HashMap<>();
                JSONObject json = new JSONObject();
                try {
                    json.put("userPhone", BaseUserInfo.phone);
                    json.put("userPassword", editPwd.getText().toString());
                    json.put("messageCode", editYzm.getText().toString());
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
                // The whole JSON text goes through DataCheck.signCheck and travels as the single
                // form field inputParameter.
                params.put("inputParameter", DataCheck.signCheck(json.toString()));
                return params;
            }
        };
        SingleVolleyRequestQueue.getInstance(UserZCActivity.this).addToRequestQueue(mStringRequest);
    }

    @OnClick(R.id.btn_res)
    public void onClick() {
        // a confirmation that differs from the password stops the registration
        if (!editPwdok.getText().toString().equals(editPwd.getText().toString())) {
            toast("两次密码输入不一致！");
            return;
        }
        // Two empty password fields compare equal, so only a mismatch blocks the request here.
        volleyGet();
    }
    
}
