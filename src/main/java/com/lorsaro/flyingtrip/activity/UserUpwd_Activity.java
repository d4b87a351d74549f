/*
 * Changes a password. On submit it checks three fields, then posts the phone and user id from
 * BcUtils with the old and new passwords as one signed form field. Server code "1" shows a success
 * toast and closes the screen. Any other code shows a failure toast and leaves the screen open.
 * The toolbar back control simply finishes the activity.
 */
package com.lorsaro.flyingtrip.activity;

import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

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
import com.lorsaro.flyingtrip.utils.VolleyErrorUtils;
import com.lorsaro.flyingtrip.widge.SingleVolleyRequestQueue;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UserUpwd_Activity extends BaseActivity {


    @BindView(R.id.toolber_color_title)
    TextView toolberTitle;
    @BindView(R.id.edit_pwd)
    EditText editPwd;
    @BindView(R.id.tv_input_tip)
    TextView tvInputTip;
    @BindView(R.id.edit_pwdok)
    EditText editPwdok;
    @BindView(R.id.edit_pwdqueren)
    EditText editPwdqueren;
    @BindView(R.id.btn_res)
    Button btnRes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_uset_update_pwd);
        ButterKnife.bind(this);
        toolberTitle.setText("修改密码");

    }


    @OnClick(R.id.btn_res)
    public void onClick() {
        // Checks run in order and stop at the first failure: empty old password, empty new
        // password, then a mismatch between the new password and its confirmation. All comparisons
        // use trimmed text, so "  " counts as empty and " ab " matches "ab".
        if (editPwd.getText().toString().trim().equals("")) {
            Toast.makeText(UserUpwd_Activity.this, "请输入原密码！", Toast.LENGTH_SHORT).show();
        } else if (editPwdok.getText().toString().trim().equals("")) {
            Toast.makeText(UserUpwd_Activity.this, "请输入新密码！", Toast.LENGTH_SHORT).show();
        } else if (!editPwdok.getText().toString().trim().equals(editPwdqueren.getText().toString().trim())) {
            Toast.makeText(UserUpwd_Activity.this, "两次新密码输入不一致！", Toast.LENGTH_SHORT).show();
        } else {
            initBtn();
        }
    }


    private void initBtn() {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://api.example/rentcar/modifypassword.action",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        dismisProgressDialog();

                        Log.i("修改密码", response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String code = jsonObject.getString("code");
                            // Only the code is read; the server msg is ignored and fixed texts are
                            // shown instead.
                            if (code.equals("1")) {

                                toast("修改密码成功！");
                                // Closing on success returns to the screen beneath this one in the
                                // back stack.
                                finish();

                            } else {
                                toast("密码修改失败！");
                                Log.i("站好", "账号");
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
                // Error handling beyond dismissing the dialog is left to
                // VolleyErrorUtils.checkError.
                VolleyErrorUtils.checkError(volleyError);
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<String, String>();
                JSONObject param = new JSONObject();

                try {
                    param.put("userPhone", BcUtils.getPhone());
                    // Sent trimmed, matching what onClick compared. For example, typing " new1 "
                    // in both new-password fields sends newPassword "new1".
                    param.put("oldPassword", editPwd.getText().toString().trim());
                    param.put("newPassword", editPwdok.getText().toString().trim());
                    param.put("userId", BcUtils.getUid());

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // A put failure above is only printed, so the request goes out with whatever
                // fields were added before it.
                map.put("inputParameter", DataCheck.signCheck(param.toString()));
                return map;
            }
        };

        SingleVolleyRequestQueue.getInstance(UserUpwd_Activity.this).
                addToRequestQueue(stringRequest);

    }


    @OnClick(R.id.toolber_color_back)
    public void onViewClicked() {
        finish();
    }
}
