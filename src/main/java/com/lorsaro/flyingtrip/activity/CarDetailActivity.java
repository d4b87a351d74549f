/*
 * Shows one car fetched by id. onCreate binds the views, sets up an empty image banner and a map
 * with its gestures and controls switched off, posts a signed request for the car, and installs a
 * scroll listener that fades in the title bar. The response handler fills carBean and the views,
 * chooses rent or buy text from the used type, and drops a marker at the site coordinates. The buy
 * button reads carBean, so it does nothing until that response has arrived; choosing a pay way in
 * the dialog routes to volleyQueryFei. The map view receives the activity's resume, pause and
 * destroy calls.
 */
package com.lorsaro.flyingtrip.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ZoomControls;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.bumptech.glide.Glide;
import com.lorsaro.flyingtrip.R;
import com.lorsaro.flyingtrip.dialog.PayWayDialog;
import com.lorsaro.flyingtrip.javabean.CarBean;
import com.lorsaro.flyingtrip.utils.BcUtils;
import com.lorsaro.flyingtrip.utils.DataCheck;
import com.lorsaro.flyingtrip.utils.VolleyErrorUtils;
import com.lorsaro.flyingtrip.widge.SingleVolleyRequestQueue;
import com.google.gson.Gson;
import com.stx.xhb.xbanner.XBanner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 车辆详情
 */

public class CarDetailActivity extends BaseActivity {

    /**
     * These fields are filled by ButterKnife.bind in onCreate and stay null until then; the
     * binding's unbind clears them again.
     */
    @BindView(R.id.activity_car_detail_nestedScrollView) NestedScrollView scrollView;
    @BindView(R.id.activity_car_detail_titleRl) RelativeLayout titleRl;
    @BindView(R.id.activity_car_detail_titleView) View titleView;
    @BindView(R.id.activity_car_detail_icon) ImageView icon;
    @BindView(R.id.activity_car_detail_name) TextView name;
    @BindView(R.id.activity_car_detail_money) TextView money;
    @BindView(R.id.activity_car_detail_lave) TextView lave;
    @BindView(R.id.activity_car_detail_description) TextView description;
    @BindView(R.id.activity_car_detail_address) TextView address;
    @BindView(R.id.activity_car_detail_buy) TextView buy;
    @BindView(R.id.activity_car_detail_banner) XBanner xBanner;
    @BindView(R.id.activity_car_detail_mapView) MapView mapView;

    /**
     * Set only by a response with code "1", so it stays null before that and after a failed
     * request; onViewClicked checks for null before acting.
     */
    private CarBean carBean;
    private BaiduMap baiduMap;
    private UiSettings mUiSettings;

    /**
     * Kept in a field so that the dialog's callback can reach the same builder and dismiss the
     * dialog.
     */
    private PayWayDialog.Builder pb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_detail);
        ButterKnife.bind(this);
        // ButterKnife.bind must run first so the bound fields are non-null, and initView assigns
        // baiduMap, which the response handler from initData later uses to add the marker.
        initView();
        initData();
        initListener();
    }

    private void initView() {
        // Each banner item is cast to CarBean.IMGBean, so setBannerData must only receive lists of
        // that type; Glide loads the item's picture URL into the item view.
        xBanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                CarBean.IMGBean image = (CarBean.IMGBean) model;
                Glide.with(CarDetailActivity.this).load(image.getBicyclePictureUrl()).into((ImageView) view);
            }
        });

        // The banner starts empty until the car response supplies its image list.
        ArrayList list = new ArrayList<>();
        xBanner.setBannerData(list);

        // All gestures and the zoom and scale controls are turned off, so the map only shows the
        // position the response moves it to and the user cannot pan it.
        baiduMap = mapView.getMap();
        mUiSettings = baiduMap.getUiSettings();
        mUiSettings.setAllGesturesEnabled(false);
        mapView.showZoomControls(false);
        mapView.showScaleControl(false);

        // hide the map logo
        View child = mapView.getChildAt(1);
        // The second child is hidden only when it is an image or zoom control; a view of any other
        // type in that slot is left alone.
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
    }

    private void initData() {
        // POST request whose form data carries the signed car id; Volley delivers both listeners
        // on the main thread, so they can touch the views directly.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://api.example/rentcar/getonecarinfo.action", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.i("车辆详情", response);
                try {
                    JSONObject object = new JSONObject(response);
                    String code = object.getString("code");
                    object.getString("msg");
                    // Only code "1" is handled; any other code leaves the views in their initial
                    // state, and JSON that fails to parse is only printed.
                    if (code.equals("1")) {
                        String data = object.getString("data");
                        carBean = new Gson().fromJson(data, CarBean.class);

                        // The banner auto-plays only with two or more images; a list of one image
                        // stays still.
                        xBanner.setAutoPlayAble(carBean.getIMG().size() > 1);
                        xBanner.setBannerData(carBean.getIMG());

                        Glide.with(CarDetailActivity.this).load(carBean.getBicyclePictureUrl()).into(icon);
                        name.setText(carBean.getBicycle_name());
                        lave.setText("剩余：" + carBean.getBicycle_surplus() + "辆");
                        address.setText(carBean.getBicycle_extract_address());

                        // "0" is the rental layout: rent per rental days (for example rent 50 and
                        // use days 30 give "¥50/30天"), a deposit and refund line, and the
                        // remaining-count label hidden. "1" shows the sale price, a shorter
                        // description and the remaining count. Any other value leaves these views
                        // unchanged.
                        switch (carBean.getUsed_type()) {
                            case "0":
                                buy.setText("立即租车");
                                money.setText("¥" + carBean.getBicycle_rent() + "/" + carBean.getBicycle_use_days() + "天");
                                // A refund flag of "0" picks the non-refundable text; any other
                                // value picks the refundable one.
                                description.setText("本车押金：¥" + carBean.getBicycleDeposit()
                                        + "\n租金是否可退：" + (carBean.getBicycle_refund_flg().equals("0") ? "不可退" : "可退")
                                        + "\n车辆描述：" + carBean.getBicycle_describe()
                                        + "\n使用电池型号：" + carBean.getBicycleBattery()
                                        + "\n联系电话：" + carBean.getSitePhone());
                                lave.setVisibility(View.GONE);
                                break;
                            case "1":
                                buy.setText("立即买车");
                                money.setText("¥" + carBean.getBicycle_price());
                                description.setText("车辆描述：" + carBean.getBicycle_describe()
                                        + "\n使用电池型号：" + carBean.getBicycleBattery()
                                        + "\n联系电话：" + carBean.getSitePhone());
                                lave.setVisibility(View.VISIBLE);
                                break;
                        }

                        // Latitude and longitude arrive as strings and are parsed to doubles to
                        // place the marker.
                        LatLng point = new LatLng(Double.parseDouble(carBean.getSiteLatitude()), Double.parseDouble(carBean.getSiteLongitude()));

                        // The marker icon is a view inflated from a layout with its image swapped;
                        // fromView then renders it to a bitmap.
                        View view = LayoutInflater.from(CarDetailActivity.this).inflate(R.layout.layout_map_maker, null);
                        ((ImageView) view.findViewById(R.id.iv_battery)).setImageResource(R.mipmap.main2);

                        BitmapDescriptor mCurrentMarker = BitmapDescriptorFactory.fromView(view);
                        MarkerOptions options = new MarkerOptions().icon(mCurrentMarker).position(point);
                        // addOverlay returns the added overlay, which is cast to Marker so
                        // perspective, flat drawing and top-most order can be set.
                        Marker marker = (Marker) baiduMap.addOverlay(options);
                        marker.setPerspective(true);
                        marker.setToTop();
                        marker.setFlat(true);
                        options.zIndex(999);
                        // Centers the map on the site at zoom level 16 with an animation.
                        MapStatus.Builder builder = new MapStatus.Builder();
                        builder.target(point).zoom(16);
                        MapStatusUpdate update = MapStatusUpdateFactory.newMapStatus(builder.build());
                        baiduMap.animateMapStatus(update);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyErrorUtils.checkError(error);
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Builds {"bicycleId": <intent id>} as JSON, runs that string through
                // DataCheck.signCheck and sends the result as the single form field
                // inputParameter; Volley calls getParams when it builds the body, so the intent is
                // read at that moment.
                HashMap<String, String> hashMap = new HashMap<>();
                JSONObject object = new JSONObject();
                try {
                    object.put("bicycleId", getIntent().getStringExtra("id"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                hashMap.put("inputParameter", DataCheck.signCheck(object.toString()));
                return hashMap;
            }
        };
        SingleVolleyRequestQueue.getInstance(this).addToRequestQueue(stringRequest);
    }

    private void initListener() {
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // At the very top the title bar is fully hidden; below that its alpha grows with
                // the scroll position. For example, with a banner 600 high and a title 100 high,
                // scrollY 250 gives an alpha of 250/500 = 0.5.
                if (scrollY == 0) {
                    titleView.setVisibility(View.INVISIBLE);
                    titleView.setAlpha(0);
                } else {
                    titleView.setVisibility(View.VISIBLE);
                    float percent = 1.0f * scrollY / (xBanner.getHeight() - titleView.getHeight());
                    titleView.setAlpha(percent);
                }
            }
        });
    }

    /**
     * Back closes the screen. Buy is stopped with a toast when the user state is "2", and does
     * nothing until the car info response has filled carBean.
     */
    @OnClick({R.id.activity_car_detail_back, R.id.activity_car_detail_buy}) public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_car_detail_back:
                finish();
                break;
            case R.id.activity_car_detail_buy:
                // This state is checked before carBean, so its message appears even when the car
                // data has not loaded.
                if (BcUtils.getUserInfo().getUserState().equals("2")) {
                    toast("请先实名认证！");
                } else if (carBean != null) {
                    switch (carBean.getUsed_type()) {
                        case "0":
                            buy.setText("立即租车");
                            // Rental opens MyZhanghuActivity with the car id, the bound bicycle
                            // code, and deposit and rent strings formatted like the price label.
                            Intent intent = new Intent(this, MyZhanghuActivity.class);
                            intent.putExtra("id", carBean.getBicycle_id());
                            intent.putExtra("code", carBean.getBindingElectricBicycle());
                            intent.putExtra("deposit", "¥" + carBean.getBicycleDeposit());
                            intent.putExtra("rent", "¥" + carBean.getBicycle_rent() + "/" + carBean.getBicycle_use_days() + "天");
                            startActivity(intent);
                            break;
                        case "1":
                            buy.setText("立即买车");
                            // Sale shows the pay-way dialog; the code it reports is passed with
                            // the car id to volleyQueryFei.
                            pb = new PayWayDialog.Builder(this, new PayWayDialog.Builder.PriorityListener() {
                                @Override public void refreshPriorityUI(String code) {
                                    volleyQueryFei(carBean.getBicycle_id(), code);
                                    pb.create().dismiss();
                                }
                            });
                            pb.create().show();
                            break;
                    }
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        // Forwards each lifecycle step to the map view, which needs these calls to pause, resume
        // and release the map.
        mapView.onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
    }

    /**
     * 支付
     */
    private void volleyQueryFei(String orderId, String type) {
        // Only "weixin" and "alipay" do anything: "weixin" just closes the progress dialog, and
        // "alipay" shows a loading dialog and passes orderId (the car id here) to
        // Alipay.volleyQueryZhifu. Any other code does nothing.
        if (type.equals("weixin")) {
            // 微信支付
            dismisProgressDialog();
        } else if (type.equals("alipay")) {
            // 支付宝支付
            createLoadingDialog(CarDetailActivity.this, "正在支付中...", true);
            new Alipay(CarDetailActivity.this, "").volleyQueryZhifu(orderId);
        }
    }
}
