/*
 * Signs the user in. On a visit where no agreement is stored, it first shows a policy dialog that
 * must be accepted. A tap on the login button then posts the phone and password to the server's
 * login endpoint. A response with code "1" is parsed into a UserInfoBean, whose id, token, phone
 * and account fields are saved through BcUtils before MainNewActivity starts and this screen
 * closes. Any other code shows the server's msg as a toast. The other taps open the registration,
 * password-reset, protocol or policy screens.
 */
package com.lorsaro.flyingtrip.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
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
import com.lorsaro.flyingtrip.javabean.UserInfoBean;
import com.lorsaro.flyingtrip.utils.BcUtils;
import com.lorsaro.flyingtrip.utils.CustomDialog;
import com.lorsaro.flyingtrip.utils.DataCheck;
import com.lorsaro.flyingtrip.utils.VolleyErrorUtils;
import com.lorsaro.flyingtrip.widge.SingleVolleyRequestQueue;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UserLogInActivity extends BaseActivity {

    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.edit_pwd)
    EditText editPwd;
    @BindView(R.id.yhxy_tv)
    TextView yhxyTv;
    @BindView(R.id.btn_res)
    TextView btnRes;
    @BindView(R.id.btn_zhuce)
    TextView btnZhuce;
    @BindView(R.id.btn_wangji)
    TextView btnWangji;
    @BindView(R.id.btn_weixin)
    ImageView btnWeixin;
    @BindView(R.id.btn_xieyi)
    TextView btnXieyi;

    /**
     * builder and dialog are both set in initDialog. The yes handler reads dialog, which is
     * assigned only after the handlers are registered, but it is set before show, so a tap always
     * finds it non-null.
     */
    private CustomDialog.Builder builder;
    private CustomDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_userlogin);
        ButterKnife.bind(this);
        // The dialog appears only while the stored agreement flag equals the empty string. The yes
        // button writes "1" to that flag.
        if(BcUtils.getAgreementAgreed().equals("")){
            initDialog();
        }
    }

    private void initDialog() {
        // Each addViewOnclick ties a view id inside dialog_userlogin_policy to a handler. The
        // protocol and policy links open their screens over the dialog, "no" closes this activity,
        // and "yes" stores the agreement and dismisses the dialog.
        builder = new CustomDialog.Builder(this)
                .cancelTouchout(false)
                .view(R.layout.dialog_userlogin_policy)
                .widthDimenRes(R.dimen.x520)
                .heightDimenRes(R.dimen.y550)
                .style(R.style.Dialog)
                .addViewOnclick(R.id.dialog_userlogin_policy_protocol, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startAction(UserLogInProtocolActivity.class);
                    }
                })
                .addViewOnclick(R.id.dialog_userlogin_policy_policy, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startAction(UserLogInPolicyActivity.class);
                    }
                })
                .addViewOnclick(R.id.dialog_userlogin_policy_no, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                })
                .addViewOnclick(R.id.dialog_userlogin_policy_yes, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        BcUtils.setAgreementAgreed("1");
                        dialog.dismiss();
                    }
                });
        dialog = builder.build();
        dialog.show();
    }

    @OnClick({R.id.btn_res, R.id.btn_zhuce, R.id.btn_wangji, R.id.btn_xieyi, R.id.activity_userlogin_policy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_res:
                volleyLogin();
                break;
            case R.id.btn_zhuce:
                // Registration starts at UserZC_sms_Activity, password reset at
                // UserPWD_sms_Activity; the "title" extra names the flow.
                Intent intent = new Intent(this, UserZC_sms_Activity.class);
                intent.putExtra("title","注册");
                startActivity(intent);
                break;
            case R.id.btn_wangji:
                Intent inte = new Intent(this, UserPWD_sms_Activity.class);
                inte.putExtra("title","忘记密码");
                startActivity(inte);
                break;
            case R.id.activity_userlogin_policy:
                startAction(UserLogInPolicyActivity.class);
                break;
            case R.id.btn_xieyi:
                startAction(UserLogInProtocolActivity.class);
                break;
        }
    }

    /**
     * volley登入请求接口
     */
    public void volleyLogin() {
        Gson mGson = new Gson();
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                "https://app-server.example/rentcar/login.action",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        dismisProgressDialog();
                        // the response carries the session token, so only its arrival is logged
                        Log.i("登录返回", "response received");
                        try {
                            // getString and getJSONObject throw if a key is absent. The catch
                            // below prints the error, and the user stays on this screen with no
                            // toast.
                            JSONObject jsonObject = new JSONObject(response);
                            String code = jsonObject.getString("code");
                            String msg = jsonObject.getString("msg");
                            if (code.equals("1")) {
                                //获取data子字段
                                JSONObject userinfobody = jsonObject.getJSONObject("data");
                                // The data object is deserialized by Gson from its string form.
                                // For example, {"code":"1","msg":"…","data":{…}} yields a bean
                                // whose fields are copied into BcUtils, after which
                                // MainNewActivity opens.
                                UserInfoBean userInfoBean = mGson.fromJson(jsonObject.getString("data"), UserInfoBean.class);
                                // All of these setters run before startAction, so every value is
                                // stored by the time MainNewActivity is launched.
                                BcUtils.setUserInfo(userInfoBean);
                                BcUtils.setUid(userInfoBean.getUserId());
                                BcUtils.setToken(userInfoBean.getToken());
                                BcUtils.setPhone(userInfoBean.getUserPhone());
                                BcUtils.setSignState(userInfoBean.getUserState());
                                BcUtils.setuserRent(userInfoBean.getUserRent());
                                BcUtils.setuserDeposit(userInfoBean.getUserDeposit());
                                BcUtils.setbindingElectricBicycle(userInfoBean.getBindingElectricBicycle());
                                startAction(MainNewActivity.class);
                                // finish removes the login screen from the back stack, so pressing
                                // back from the main screen does not return here.
                                finish();
                            } else {
                                Log.i("站好", "账号");
                                // On a failed login, the toast shows the server's own msg text.
                                toast(msg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            dismisProgressDialog();
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError volleyError) {
                dismisProgressDialog();
                VolleyErrorUtils.checkError(volleyError);
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                JSONObject json = new JSONObject();
                try {
                    json.put("userPhone",       editPhone.getText().toString());
                    json.put("userPassword",    editPwd.getText().toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                map.put("inputParameter", DataCheck.signCheck(json.toString()));
                return map;
            }
        };
        // The request goes on the shared queue, and this method returns at once. The outcome
        // arrives later in the listeners above.
        SingleVolleyRequestQueue.getInstance(this).addToRequestQueue(stringRequest);

    }
}
