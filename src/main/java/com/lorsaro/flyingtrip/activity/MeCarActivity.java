/*
 * Shows the vehicle bound to the signed-in user. If the user has a bound bicycle, it posts a
 * signed request to the rent-car service and fills an image and one multi-line text block from the
 * reply; otherwise it shows the empty-state view. onCreate binds views before initView and
 * initData because both write to bound fields. No binding, a non-success code, a parse error and a
 * network error all hide the details layout and show the no view, and only a non-success code also
 * toasts the server message.
 */
package com.lorsaro.flyingtrip.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.lorsaro.flyingtrip.R;
import com.lorsaro.flyingtrip.utils.BcUtils;
import com.lorsaro.flyingtrip.utils.DataCheck;
import com.lorsaro.flyingtrip.utils.VolleyErrorUtils;
import com.lorsaro.flyingtrip.widge.SingleVolleyRequestQueue;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MeCarActivity extends BaseActivity {
  @BindView(R.id.activity_me_car_imageView)
  ImageView imageView;
  @BindView(R.id.activity_me_car_textView)
  TextView textView;
  @BindView(R.id.activity_me_car_linearLayout)
  LinearLayout linearLayout;
  @BindView(R.id.activity_me_car_no)
  TextView no;
  @BindView(R.id.toolber_color_title)
  TextView title;
  @BindView(R.id.toolber_color_right)
  TextView right;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_me_car);
    ButterKnife.bind(this);
    initView();
    initData();
  }

  /**
   * 初始化数据
   */
  private void initData() {
    // Null and the empty string both count as no bound bicycle, and both go straight to the empty
    // state without sending a request.
    if (BcUtils.getUserInfo().getBindingElectricBicycle() != null
        && !BcUtils.getUserInfo().getBindingElectricBicycle().equals("")) {
      StringRequest stringRequest =
          new StringRequest(
              Request.Method.POST,
              "https://travel.example/rentcar/getrentcarinfobybindingelectricbicycle.action",
              new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                  Log.i("我的车辆", response);
                  try {
                    JSONObject jsonObject = new JSONObject(response);
                    String code = jsonObject.getString("code");
                    String msg = jsonObject.getString("msg");
                    // Only code "1" counts as success; any other code, such as "0", takes the else
                    // branch and shows the server's msg.
                    if (code.equals("1")) {
                      String data = jsonObject.getString("data");
                      // data holds a JSON object as a string, so each field read below parses it
                      // again.
                      String used_type = new JSONObject(data).getString("used_type");
                      String type = "";
                      // used_type maps 0 to rental, 1 to new-car sale and 2 to used-car sale; any
                      // other value leaves type empty, so that text line shows only its label.
                      switch (used_type) {
                        case "0":
                          type = "租赁";
                          break;
                        case "1":
                          type = "新车出售";
                          break;
                        case "2":
                          type = "二手车出售";
                          break;
                      }
                      // Glide loads the picture URL asynchronously and ties the load to this
                      // activity's lifecycle.
                      Glide.with(MeCarActivity.this)
                          .load(new JSONObject(data).getString("bicyclePictureUrl"))
                          .into(imageView);
                      // A key missing from data makes getString throw JSONException, which the
                      // catch below turns into the empty state even though the image load above
                      // has already started. The refund flag reads 0 as not refundable and any
                      // other value, such as 1, as refundable.
                      textView.setText(
                          "车辆名称："
                              + new JSONObject(data).getString("bicycle_name")
                              + "\n车辆编码："
                              + new JSONObject(data).getString("bicycle_code")
                              + "\n车辆价格：¥"
                              + new JSONObject(data).getString("bicycle_price")
                              + "\n使用电池："
                              + new JSONObject(data).getString("bicycle_battery")
                              + "\n使用类型："
                              + type
                              + "\n车辆描述："
                              + new JSONObject(data).getString("bicycle_describe")
                              + "\n车辆租金：¥"
                              + new JSONObject(data).getString("bicycle_rent")
                              + "\n车辆押金：¥"
                              + new JSONObject(data).getString("bicycle_deposit")
                              + "\n使用天数："
                              + new JSONObject(data).getString("bicycle_use_days")
                              + "天"
                              + "\n租金是否可退："
                              + (new JSONObject(data).getString("bicycle_refund_flg").equals("0")
                                  ? "不可退"
                                  : "可退")
                              + "\n租车电话："
                              + new JSONObject(data).getString("sell_phone")
                              + "\n租车地址："
                              + new JSONObject(data).getString("bicycle_extract_address"));
                    } else {
                      linearLayout.setVisibility(View.GONE);
                      no.setVisibility(View.VISIBLE);
                      toast(msg);
                    }
                  } catch (Exception e) {
                    // Any exception ends up here, including a JSON parsing failure; it shows the
                    // empty state but, unlike a non-success code, shows no toast.
                    e.printStackTrace();
                    linearLayout.setVisibility(View.GONE);
                    no.setVisibility(View.VISIBLE);
                  }
                }
              },
              new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                  // Network and HTTP errors are reported through VolleyErrorUtils, and then the
                  // same empty state is shown.
                  VolleyErrorUtils.checkError(error);
                  linearLayout.setVisibility(View.GONE);
                  no.setVisibility(View.VISIBLE);
                }
              }) {
            // Volley calls getParams when it builds the POST body. The JSON
            // {"bindingElectricBicycle": id} is passed through DataCheck.signCheck and sent as the
            // single form field inputParameter.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
              Map<String, String> params = new HashMap<>();
              JSONObject jsonObject = new JSONObject();
              try {
                jsonObject.put("bindingElectricBicycle", BcUtils.getUserInfo().getBindingElectricBicycle());
              } catch (JSONException e) {
                e.printStackTrace();
              }
              params.put("inputParameter", DataCheck.signCheck(jsonObject.toString()));
              return params;
            }
          };
      // The request goes on the app-wide queue, and the listeners above run later on the main
      // thread, after onCreate has returned.
      SingleVolleyRequestQueue.getInstance(MeCarActivity.this).addToRequestQueue(stringRequest);
    } else {
      linearLayout.setVisibility(View.GONE);
      no.setVisibility(View.VISIBLE);
    }
  }

  /** 初始化View */
  private void initView() {
    // Sets the toolbar text to My vehicle and makes the right action visible, labelled rental
    // records.
    title.setText("我的车辆");
    right.setText("租车记录");
    right.setVisibility(View.VISIBLE);
  }

  @OnClick({R.id.toolber_color_back, R.id.toolber_color_right})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.toolber_color_back:
        finish();
        break;
      case R.id.toolber_color_right:
        // 租车记录
        Intent intent = new Intent(MeCarActivity.this, MeBatteryRecordActivity.class);
        // The extra is put as a String, not an int, so the receiving screen has to read it as a
        // string.
        intent.putExtra("type", "4");
        startActivity(intent);
        break;
    }
  }
}
