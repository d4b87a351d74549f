/*
 * First registration step: it checks the typed phone number, asks the service to send an SMS code
 * to it, and on success stores the number in BaseUserInfo.phone and opens UserZCActivity. Clicks
 * on btnRes are handled by a listener set in onCreate, not through the binder. The request body is
 * a signed JSON that holds only the phone number.
 */
package com.lorsaro.flyingtrip.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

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

public class UserZC_sms_Activity extends BaseActivity {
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
        // Binding must come before the listener setup below, which dereferences btnRes and
        // editPhone.
        ButterKnife.bind(this);

        Tools.title_info(this, "注册", "第一步");

        btnRes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = editPhone.getText().toString();
                // An invalid number only shows a toast, and no request is queued.
                if (Tools.isPhoneNumber(phone)) {

                    volleyGet();

                } else {
                    toast("手机号输入不正确");
                }
            }
        });
    }

    /**
     * 获取验证码
     */
    public void volleyGet() {
        // Read once and captured, so the request parameters and the stored BaseUserInfo.phone both
        // use this exact string.
        final String phone = editPhone.getText().toString();
        StringRequest mStringRequest = new StringRequest(Request.Method.POST, "https://service.example/app/sendMessage.action",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.i("发送手机验证码", response);
                        try {
                            // A response lacking code or msg throws JSONException, which is
                            // printed and leaves the user on this screen.
                            JSONObject jsonAll = new JSONObject(response);
                            String code = jsonAll.getString("code");
                            String msg = jsonAll.getString("msg");

                            // Only code "1" saves the number and opens the next screen. The number
                            // is the one checked and sent, whatever the field holds by now.
                            if (code.equals("1")) {
                                Tools.toast(msg);
                                BaseUserInfo.phone = phone;
                                startAction(UserZCActivity.class);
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
                // Failures go to the inherited checkError instead of being handled here.
                checkError(error);
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                Map<String, String> params = new HashMap<>();
                JSONObject json = new JSONObject();
                try {
                    json.put("userPhone", phone);
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
                // Same encoding as the registration step: the signed JSON text is sent as the
                // single form field inputParameter.
                params.put("inputParameter", DataCheck.signCheck(json.toString()));

                return params;
            }
        };
        SingleVolleyRequestQueue.getInstance(UserZC_sms_Activity.this).addToRequestQueue(mStringRequest);

    }
}
