/*
 * First step of password recovery. It validates the typed phone number and asks the server to send
 * a verification code to it. On success it saves the number in BaseUserInfo.phone and opens
 * UserPWDActivity, which reads that shared field for its own request. The submit click runs the
 * check and calls volleyGet, and the Volley listeners handle the reply.
 */
package com.lorsaro.flyingtrip.activity;

import android.os.Bundle;
import android.util.Log;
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
 * 密码找回
 */
public class UserPWD_sms_Activity extends BaseActivity {


    @BindView(R.id.cd_title_img)
    ImageView cdTitleImg;
    @BindView(R.id.cd_close)
    TextView cdClose;
    @BindView(R.id.cd_title_btn)
    TextView cdTitleBtn;
    @BindView(R.id.cd_title_bu)
    TextView cdTitleBu;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.btn_res)
    TextView btnRes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zc_sms);
        ButterKnife.bind(this);
        Tools.title_info(UserPWD_sms_Activity.this, "忘记密码", "第一步");

    }

    public void volleyGet() {
        // Read once into a final local, so the request body and the success handler use the same
        // number even if the field is edited while the request is in flight.
        final String phone = editPhone.getText().toString();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://api.example/rentcar/sendMessage.action", new Response.Listener<String>() {


            @Override
            public void onResponse(String response) {
                // Called first on every reply, so the dialog closes even when parsing below
                // throws.
                dismisProgressDialog();
                Log.i("发送手机验证码", response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String code = jsonObject.getString("code");
                    String msg = jsonObject.getString("msg");
                    if (code.equals("1")) {
                        Tools.toast(msg);
                        // Must be set before startAction, because UserPWDActivity takes the phone
                        // for its reset request from this static field.
                        BaseUserInfo.phone = phone;
                        startAction(UserPWDActivity.class);
                    } else {
                        // Any code other than "1" keeps the user here and shows the server's
                        // message. A missing code or msg key throws and is only printed.
                        Tools.toast(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Network or server errors only close the dialog; no message is shown.
                dismisProgressDialog();

            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<String, String>();
                JSONObject param = new JSONObject();
                try {
                    // The phone onClick validated, read when the request was made.
                    param.put("userPhone", phone);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // The JSON is passed through DataCheck.signCheck and sent as the lone form field
                // inputParameter.
                map.put("inputParameter", DataCheck.signCheck(param.toString()));
                return map;
            }
        };
        SingleVolleyRequestQueue.getInstance(UserPWD_sms_Activity.this).addToRequestQueue(stringRequest);
    }


    @OnClick(R.id.btn_res)
    public void onClick() {

        String phone = editPhone.getText().toString();
        // Rejects the number before any request is built; the format rule itself lives in
        // Tools.isPhoneNumber.
        if (!Tools.isPhoneNumber(phone)) {
            toast("手机号输入不正确");
            return;
        }
        volleyGet();

    }

}
