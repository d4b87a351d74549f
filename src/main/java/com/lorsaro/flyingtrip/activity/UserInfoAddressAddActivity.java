/*
 * Form for adding a delivery address or editing one. The "title" extra sets the toolbar text, and
 * a "data" extra, when present, fills the fields and turns saving into an edit. The region comes
 * back from CityPickerActivity through onActivityResult. The three labels act as a single choice.
 * save checks that name, phone, region and address are all filled in. It posts the signed JSON to
 * the add or modify endpoint and closes the page when the reply code is "1".
 */
package com.lorsaro.flyingtrip.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.lorsaro.flyingtrip.R;
import com.lorsaro.flyingtrip.constants.Constants;
import com.lorsaro.flyingtrip.javabean.UserInfoAddressBean;
import com.lorsaro.flyingtrip.utils.BcUtils;
import com.lorsaro.flyingtrip.utils.DataCheck;
import com.lorsaro.flyingtrip.utils.VolleyErrorUtils;
import com.lorsaro.flyingtrip.widge.SingleVolleyRequestQueue;
import com.suke.widget.SwitchButton;
import com.zaaach.citypicker.CityPickerActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 添加 / 修改收货地址。修改时 "data" 为列表中的地址，保存后回到列表（列表在 onResume 中重新加载）
 */
public class UserInfoAddressAddActivity extends BaseActivity {

    @BindView(R.id.activity_userinfo_address_add_name)
    EditText name;
    @BindView(R.id.activity_userinfo_address_add_phone)
    EditText phone;
    @BindView(R.id.activity_userinfo_address_add_addressText)
    TextView addressText;
    @BindView(R.id.activity_userinfo_address_add_addressTextView)
    EditText addressTextView;
    @BindView(R.id.activity_userinfo_address_add_switchButton)
    SwitchButton switchButton;
    @BindView(R.id.activity_userinfo_address_add_labelText1)
    TextView labelText1;
    @BindView(R.id.activity_userinfo_address_add_labelText2)
    TextView labelText2;
    @BindView(R.id.activity_userinfo_address_add_labelText3)
    TextView labelText3;
    @BindView(R.id.toolber_color_title)
    TextView toolberTitle;
    @BindView(R.id.toolber_color_right)
    TextView activityUserinfoAddressAddSave;

    /**
     * Request code that marks the region picker's result.
     */
    private static final int REGION = 1;
    /**
     * 修改的地址；添加时为 null
     */
    private UserInfoAddressBean.DataBean data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_userinfo_address_add);
        ButterKnife.bind(this);
        // With no "title" extra, the toolbar text is null.
        toolberTitle.setText(getIntent().getStringExtra("title"));
        activityUserinfoAddressAddSave.setText("保存");
        activityUserinfoAddressAddSave.setVisibility(View.VISIBLE);
        // Its presence switches both the pre-filled fields and the endpoint chosen in save.
        data = (UserInfoAddressBean.DataBean) getIntent().getSerializableExtra("data");
        if (data != null) {
            name.setText(data.getName());
            phone.setText(data.getPhone());
            addressText.setText(data.getRegion());
            addressTextView.setText(data.getAddress());
            // Only "1" turns the switch on; any other value, including null, leaves it off.
            switchButton.setChecked("1".equals(data.getAddressDefault()));
        }
    }

    @OnClick({R.id.activity_userinfo_address_add_labelText1, R.id.activity_userinfo_address_add_labelText2,
            R.id.activity_userinfo_address_add_labelText3, R.id.toolber_color_right, R.id.toolber_color_back,
            R.id.activity_userinfo_address_add_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolber_color_back:
                finish();
                break;
            case R.id.toolber_color_right://保存
                save();
                break;
            case R.id.activity_userinfo_address_add_address://选择所在地区
                // Waits for a result so the chosen region can be written in onActivityResult.
                startActivityForResult(new Intent(this, CityPickerActivity.class), REGION);
                break;
            default://标签：选中的标签高亮
                // Exactly the tapped label is selected and orange; the other two are reset, so at
                // most one label is marked. The chosen label is not sent by save.
                for (TextView label : new TextView[]{labelText1, labelText2, labelText3}) {
                    label.setSelected(label == view);
                    label.setTextColor(label == view ? Color.parseColor("#FD5B0E") : Color.parseColor("#454C52"));
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Cancelling, a different request code or a null intent leaves the region as it was.
        if (requestCode == REGION && resultCode == RESULT_OK && intent != null) {
            addressText.setText(intent.getStringExtra("picked_name"));
        }
    }

    private void save() {
        // Built before the request so the field checks can read the same trimmed values that are
        // sent.
        final JSONObject json = new JSONObject();
        try {
            json.put("userId", BcUtils.getUid());
            json.put("name", name.getText().toString().trim());
            json.put("phone", phone.getText().toString().trim());
            json.put("region", addressText.getText().toString().trim());
            json.put("address", addressTextView.getText().toString().trim());
            // The switch maps to "1" or "0", the same values read back in onCreate.
            json.put("addressDefault", switchButton.isChecked() ? "1" : "0");
            // addressId is sent only when editing, which is also when the modify endpoint is
            // chosen.
            if (data != null) {
                json.put("addressId", data.getAddressId());
            }
            // Values are trimmed first, so a name of only spaces counts as empty; any empty field
            // shows a toast and returns before a request is made.
            if (json.getString("name").isEmpty() || json.getString("phone").isEmpty()
                    || json.getString("region").isEmpty() || json.getString("address").isEmpty()) {
                toast("请填写完整的收货信息！");
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A null data means adding, so the address goes to the add endpoint; otherwise it goes to
        // modify.
        StringRequest request = new StringRequest(Request.Method.POST, data == null ? Constants.addaddress : Constants.modifyaddress,
                response -> {
                    Log.i("保存地址", response);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        toast(jsonObject.getString("msg"));
                        // The server message is shown either way, but only code "1" closes the
                        // page, so a failed save keeps the typed data.
                        if (jsonObject.getString("code").equals("1")) {
                            finish();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }, VolleyErrorUtils::checkError) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                // The signed JSON is the only form field sent.
                params.put("inputParameter", DataCheck.signCheck(json.toString()));
                return params;
            }
        };
        SingleVolleyRequestQueue.getInstance(this).addToRequestQueue(request);
    }
}
