/*
 * Shows the details of one finished shared-car trip. onCreate binds the views and sets the map up
 * as a fixed picture with no gestures, zoom buttons or scale bar. It then sends one GET for the
 * trip named by the intent extra "id", carrying the SharedCarActivity.token header. A "200" reply
 * fills the fifteen text views, hides the optional rows whose value is null, and either draws the
 * recorded route on the map or hides the map when there are no points. The map is kept in step
 * with the activity through onResume, onPause and onDestroy.
 */
package com.lorsaro.flyingtrip.shared.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ZoomControls;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.lorsaro.flyingtrip.R;
import com.lorsaro.flyingtrip.activity.BaseActivity;
import com.lorsaro.flyingtrip.shared.bean.SharedCarOrderDetailBean;
import com.lorsaro.flyingtrip.utils.Tools;
import com.lorsaro.flyingtrip.widge.SingleVolleyRequestQueue;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SharedCarOrderDetailActivity extends BaseActivity {


    @BindView(R.id.toolber_color_title)
    TextView title;

    @BindView(R.id.activity_sharedcar_order_detail_textView1)
    TextView textView1;
    @BindView(R.id.activity_sharedcar_order_detail_textView2)
    TextView textView2;
    @BindView(R.id.activity_sharedcar_order_detail_textView3)
    TextView textView3;
    @BindView(R.id.activity_sharedcar_order_detail_textView4)
    TextView textView4;
    @BindView(R.id.activity_sharedcar_order_detail_textView5)
    TextView textView5;
    @BindView(R.id.activity_sharedcar_order_detail_textView6)
    TextView textView6;
    @BindView(R.id.activity_sharedcar_order_detail_textView7)
    TextView textView7;
    @BindView(R.id.activity_sharedcar_order_detail_textView8)
    TextView textView8;
    @BindView(R.id.activity_sharedcar_order_detail_textView9)
    TextView textView9;
    @BindView(R.id.activity_sharedcar_order_detail_textView10)
    TextView textView10;
    @BindView(R.id.activity_sharedcar_order_detail_textView11)
    TextView textView11;
    @BindView(R.id.activity_sharedcar_order_detail_textView12)
    TextView textView12;
    @BindView(R.id.activity_sharedcar_order_detail_textView13)
    TextView textView13;
    @BindView(R.id.activity_sharedcar_order_detail_textView14)
    TextView textView14;
    @BindView(R.id.activity_sharedcar_order_detail_textView15)
    TextView textView15;

    @BindView(R.id.activity_sharedcar_order_detail_mapView)
    MapView mapView;

    /**
     * The ll rows wrap the optional fields whose numbers match textView7, 8, 9 and 14; the
     * response handler sets a row to GONE when its value is null, so the label goes away with it.
     */
    @BindView(R.id.activity_sharedcar_order_detail_ll7)
    LinearLayout ll7;
    @BindView(R.id.activity_sharedcar_order_detail_ll8)
    LinearLayout ll8;
    @BindView(R.id.activity_sharedcar_order_detail_ll9)
    LinearLayout ll9;
    @BindView(R.id.activity_sharedcar_order_detail_ll14)
    LinearLayout ll14;

    private UiSettings mUiSettings;

    /**
     * Set in initView and read later by the response callback to add the route overlay and move
     * the camera.
     */
    private BaiduMap baiduMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sharedcar_order_detail);
        ButterKnife.bind(this);

        // initView must run before initData, because the response handler uses baiduMap, which
        // initView assigns.
        initView();
        initData();
    }


    private void initView() {
        title.setText("订单详情");

        //获取地图控制器
        baiduMap = mapView.getMap();

        //不允许手指触屏
        mUiSettings = baiduMap.getUiSettings();
        // With every gesture off, the user cannot pan or zoom away from the view the response
        // handler picks.
        mUiSettings.setAllGesturesEnabled(false);

        //不需要缩放控件
        mapView.showZoomControls(false);
        //不需要比例尺
        mapView.showScaleControl(false);
        //不需要百度logo
        View logoView = mapView.getChildAt(1);
        // Only child index 1 is checked, and it is hidden only when it is an ImageView or
        // ZoomControls; INVISIBLE keeps the space it takes in the layout.
        if (logoView != null && (logoView instanceof ImageView || logoView instanceof ZoomControls)) {
            logoView.setVisibility(View.INVISIBLE);
        }


    }


    private void initData() {

        // The trip id is appended straight to the path; if the extra is absent, Java string
        // concatenation appends the text "null".
        StringRequest stringRequest = new StringRequest(Request.Method.GET, "https://api.example//app/243/trip/detail/" + getIntent().getStringExtra("id"), new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {

                // The dialog is closed first, so it is already gone whichever branch the parsed
                // reply takes.
                dismisProgressDialog();
                Log.i("订单详情-含轨迹", s);

                SharedCarOrderDetailBean bean = new Gson().fromJson(s, SharedCarOrderDetailBean.class);
                // Only code "200" fills the views; any other code shows the server's message and
                // leaves the layout defaults in place.
                if (bean.getCode().equals("200")) {
                    textView1.setText(bean.getData().getTrip().getId());//订单编号
                    textView2.setText(bean.getData().getTrip().getBeginTime());
                    textView3.setText(bean.getData().getTrip().getEndTime());
                    // Raw values get a unit suffix with no conversion, so tripTimes "125" shows
                    // "125s" and tripDistance "3400" shows "3400m".
                    textView4.setText(bean.getData().getTrip().getTripTimes() + "s");
                    textView5.setText(bean.getData().getTrip().getTripDistance() + "m");
                    textView6.setText("¥" + bean.getData().getTrip().getStartPrice());
                    // A null price hides the whole row instead of showing "¥null", which plain
                    // concatenation would produce.
                    if (bean.getData().getTrip().getFencePrice() == null) {
                        ll7.setVisibility(View.GONE);
                    } else {
                        textView7.setText("¥" + bean.getData().getTrip().getFencePrice());
                    }
                    if (bean.getData().getTrip().getTimePrice() == null) {
                        ll8.setVisibility(View.GONE);
                    } else {
                        textView8.setText("¥" + bean.getData().getTrip().getTimePrice());
                    }
                    if (bean.getData().getTrip().getDistancePrice() == null) {
                        ll9.setVisibility(View.GONE);
                    } else {

                        textView9.setText("¥" + bean.getData().getTrip().getDistancePrice());
                    }

                    textView10.setText("¥" + bean.getData().getTrip().getTotalPrice());
                    textView11.setText(bean.getData().getTrip().getPayTranTime());
                    // tripType "0" picks the direct-scan label; any other value picks the
                    // reservation label.
                    textView12.setText(bean.getData().getTrip().getTripType().equals("0") ? "直接扫码订单" : "预约订单");
                    textView13.setText(bean.getData().getTrip().getStartAddress());
                    if (bean.getData().getTrip().getEndAddress() == null) {
                        ll14.setVisibility(View.GONE);
                    } else {

                        textView14.setText(bean.getData().getTrip().getEndAddress());
                    }
                    // payState "0" shows the unpaid label; any other value shows the paid label.
                    textView15.setText(bean.getData().getTrip().getPayState().equals("0") ? "未支付" : "已支付");

                    // With no track points there is nothing to draw, so the map is hidden rather
                    // than shown blank.
                    if (bean.getData().getLocus().size() != 0) {

                        //百度地图画轨迹折线
                        List<LatLng> polylineList = new ArrayList<>();

                        // Points are added in list order and parsed from strings, so the line
                        // joins them in the order the server sent them.
                        for (int i = 0; i < bean.getData().getLocus().size(); i++) {

                            double latitude = Double.parseDouble(bean.getData().getLocus().get(i).getLatitude());
                            double longitude = Double.parseDouble(bean.getData().getLocus().get(i).getLongitude());
                            LatLng latLng = new LatLng(latitude, longitude);
                            polylineList.add(latLng);
                        }
                        // The line is 5 pixels wide in a fully opaque orange (alpha 255, red 244,
                        // green 128, blue 15).
                        PolylineOptions polylineOpt = new PolylineOptions().width(5).color(Color.argb(255, 244, 128, 15)).points(polylineList);
                        baiduMap.addOverlay(polylineOpt);


                        //以轨迹起点为地图中心
                        double latitude = Double.parseDouble(bean.getData().getLocus().get(0).getLatitude());
                        double longitude = Double.parseDouble(bean.getData().getLocus().get(0).getLongitude());
                        LatLng trackStart = new LatLng(latitude, longitude);

                        MapStatus.Builder builder = new MapStatus.Builder();
                        builder.target(trackStart).zoom(17f);
                        MapStatusUpdate update = MapStatusUpdateFactory.newMapStatus(builder.build());
                        baiduMap.animateMapStatus(update);


                    } else {
                        mapView.setVisibility(View.GONE);
                    }


                } else {
                    Tools.toast(bean.getMessage());
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // On a network error only the dialog is closed; the views keep their layout
                // defaults and no message is shown.
                dismisProgressDialog();

            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {

                Map<String, String> headers = new HashMap<>();
                headers.put("TOKEN_XCX_SHARE", SharedCarActivity.token);
                return headers;
            }
        };

        // The request goes through the app's shared queue; its callbacks run on the main thread,
        // so they may touch the views directly.
        SingleVolleyRequestQueue.getInstance(this).addToRequestQueue(stringRequest);

    }

    @Override
    protected void onResume() {
        //在activity执行onResume时执行mapView.onResume()，实现地图生命周期管理
        mapView.onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        //在activity执行onPause时执行mapView.onPause()，实现地图生命周期管理
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        //在activity执行onDestroy时执行mapView.onDestroy()，实现地图生命周期管理
        mapView.onDestroy();
        super.onDestroy();
    }

    /**
     * The toolbar back arrow just closes this screen.
     */
    @OnClick(R.id.toolber_color_back)
    public void onViewClicked() {
        finish();
    }
}
