/*
 * Shows charging-cabinet sites on a Baidu map, the user's ongoing order, and a scan-to-open flow.
 * onCreate first binds views and asks for the current order. It then configures the map and moves
 * it to the last known device position, which also requests nearby sites, and starts the Baidu
 * location client. Later site requests come from the map-status listener after the first settle or
 * a large enough move; each successful reply refills sitePoints, sites and sitesByNum and redraws
 * the markers. The order reply caches orderCode and orderState, which decide what a tap on the
 * charge button does. A scan result goes either to BatteryInformationActivity or to the open-door
 * request, depending on unopenedDoorWarnings.
 */
package com.lorsaro.flyingtrip.charge.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ZoomControls;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.lorsaro.flyingtrip.R;
import com.lorsaro.flyingtrip.activity.BaseActivity;
import com.lorsaro.flyingtrip.charge.javabean.CabinetListBean;
import com.lorsaro.flyingtrip.charge.javabean.ProgressOrderBean;
import com.lorsaro.flyingtrip.constants.Constants;
import com.lorsaro.flyingtrip.utils.BcUtils;
import com.lorsaro.flyingtrip.utils.DataCheck;
import com.lorsaro.flyingtrip.utils.MapHelper;
import com.lorsaro.flyingtrip.utils.VolleyErrorUtils;
import com.lorsaro.flyingtrip.widge.SingleVolleyRequestQueue;
import com.google.gson.Gson;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/***
 * 描述：充电柜地图
 *
 */
public class MapActivity extends BaseActivity {
    /**
     * These view fields are package-private because MapActivity_ViewBinding assigns them directly
     * when ButterKnife.bind runs.
     */
    @BindView(R.id.bmapView)
    MapView mMapView;
    @BindView(R.id.toolber_color_title)
    TextView title;
    @BindView(R.id.toolber_color_right)
    TextView right;
    @BindView(R.id.rl_ordering)
    RelativeLayout rlOrdering;
    private BaiduMap mBaiduMap;
    /**
     * Map target recorded when a gesture starts. Zero in either coordinate counts as "no start
     * recorded", and both are reset to zero after a distance-triggered site request.
     */
    private Double firstLatitude = (double) 0, firstLongitude = (double) 0;
    /**
     * Makes the first finished status change request sites whatever the distance moved; it is
     * cleared after that request.
     */
    private boolean isFirstLoad = true;
    private LatLng mapCenterLatLng;
    /**
     * sitePoints and sites are read by the same index in showLineMarker, so they are cleared
     * and refilled together.
     */
    private List<LatLng> sitePoints = new ArrayList<>();
    private List<CabinetListBean> sites = new ArrayList<>();
    /**
     * Keyed by site number, the same value each marker carries as its title; a later site with a
     * repeated number replaces the earlier entry.
     */
    private Map<String, CabinetListBean> sitesByNum = new HashMap<>();
    /**
     * Builder of the marker drawn last; rebuilt for every site in showLineMarker.
     */
    private MarkerOptions option;
    private Marker mMarkerA = null;
    /**
     * Markers added by the latest showLineMarker run; emptied at the start of each run.
     */
    private List<Marker> markers = new ArrayList<>();
    /**
     * Order fields are set only from a reply with code "1". Other codes leave the detail fields at
     * their previous values and only hide the bar.
     */
    private String orderCode, orderMsg;
    private String orderState;
    private String orderType;
    private String orderV;
    private String orderTime;
    private String orderMoney;
    /**
     * Created in initMapLocation during onCreate and stopped in onDestroy, so onDestroy relies on
     * onCreate having reached that call.
     */
    private LocationClient mLocationClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_code);
        ButterKnife.bind(this);
        // initMapBaidu must run before getLocation, because updateLocation animates mBaiduMap and
        // would otherwise use a null map.
        initView();
        initOrder();
        initMapBaidu();
        getLocation();
        initMapLocation();
    }

    @Override
    protected void onResume() {
        //在activity执行onResume时执行mMapView. onResume ()，实现地图生命周期管理
        mMapView.onResume();
        // The order is fetched again on every resume. Since onRestart also calls initOrder and is
        // followed by onResume, returning to this screen sends two order requests.
        initOrder();
        super.onResume();
    }

    @Override
    protected void onPause() {
        //在activity执行onPause时执行mMapView. onPause ()，实现地图生命周期管理
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        initOrder();
    }

    @Override
    protected void onDestroy() {
        //在activity执行onDestroy时停止定位并执行mMapView.onDestroy()，实现地图生命周期管理
        mLocationClient.stop();
        mMapView.onDestroy();
        super.onDestroy();
    }

    private void initView() {
        title.setText("充电柜");
        right.setVisibility(View.VISIBLE);
        right.setText("充电订单");
    }

    /**
     * Fetches the user's current order. Each call sends a new request. On code "1" it shows the
     * ongoing-order bar and caches the details that the tv_ordering click passes on; other codes
     * hide the bar.
     */
    private void initOrder() {
        Gson mGson = new Gson();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://api.charge.example/rentcar/order_xcx.action", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                dismisProgressDialog();
                Log.i("判断订单", response);
                try {
                    JSONObject object = new JSONObject(response);
                    // getString throws when the key is absent; the catch below then leaves the bar
                    // as it was.
                    orderCode = object.getString("code");
                    orderMsg = object.getString("msg");
                    if (orderCode.equals("1")) {
                        // getData() returning null would throw here; the broad catch swallows it
                        // after the bar was already made visible.
                        ProgressOrderBean progressOrderBean = new Gson().fromJson(response, ProgressOrderBean.class);
                        rlOrdering.setVisibility(View.VISIBLE);
                        orderState = progressOrderBean.getData().getState();
                        orderType = progressOrderBean.getData().getBatteryType();
                        orderV = progressOrderBean.getData().getBatteryV();
                        orderTime = progressOrderBean.getData().getOvertime();
                        orderMoney = progressOrderBean.getData().getMoney();
                    } else {
                        rlOrdering.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    dismisProgressDialog();
                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dismisProgressDialog();
                VolleyErrorUtils.checkError(error);
            }
        }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                JSONObject jsonObject = new JSONObject();
                try {
                    // The body is one form field, "inputParameter", holding DataCheck.signCheck
                    // applied to JSON text such as {"userId":"…"}.
                    jsonObject.put("userId", BcUtils.getUid());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                params.put("inputParameter", DataCheck.signCheck(jsonObject.toString()));
                return params;
            }
        };
        SingleVolleyRequestQueue.getInstance(this).addToRequestQueue(stringRequest);
    }

    /**
     * Set from the open-door reply; openMsg is shown to the user as a toast.
     */
    private String openCode, openMsg;

    //滑动地图获取定位点的站点信息
    public void volleyZhandian(final LatLng mapCenterLatLng) {
        // The parameter shadows the mapCenterLatLng field, so the request uses the point passed
        // in, not whatever the field holds when getParams runs.
        final Gson mGson = new Gson();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://api.charge.example/rentcar/getsitelist_xcx.action", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                dismisProgressDialog();
                Log.i("获取站点信息", response);
                try {
                    JSONObject object = new JSONObject(response);
                    String code = object.getString("code");
                    String msg = object.getString("msg");
                    // Only code "1" with a non-empty data array replaces the sites; an empty array
                    // or another code keeps the current lists and markers on screen.
                    if (code.equals("1")) {
                        JSONArray dataArray = object.getJSONArray("data");
                        if (dataArray.length() > 0) {
                            sitePoints.clear();
                            sitesByNum.clear();
                            sites.clear();
                            for (int i = 0; i < dataArray.length(); i++) {
                                // Each element is turned back into JSON text so Gson can map it
                                // onto CabinetListBean.
                                String data = String.valueOf(dataArray.getJSONObject(i));
                                CabinetListBean mCabinetListBean = mGson.fromJson(data, CabinetListBean.class);
                                Log.i("城市位置信息", mCabinetListBean.toString());
                                // A site is added to sites and sitesByNum even when its
                                // coordinates fail to parse and it gets no point.
                                sites.add(mCabinetListBean);
                                try {
                                    LatLng latLng = new LatLng(Double.parseDouble(mCabinetListBean.getLatitude())
                                            , Double.parseDouble(mCabinetListBean.getLongitude()));
                                    sitePoints.add(latLng);
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                    toast("数据解析失败");
                                }
                                sitesByNum.put(mCabinetListBean.getSiteNum(), mCabinetListBean);
                            }
                            Log.i("listCity", sites.get(0).toString());
                            // Sites whose coordinates failed to parse have no point, so the
                            // point list can be empty here.
                            if (!sitePoints.isEmpty()) {
                                Log.i("list_LatLng", sitePoints.get(0).toString());
                            }
                            // Removes every overlay on the map, not only site markers, before the
                            // new set is drawn.
                            mBaiduMap.clear();
                            startMapAction(false);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            // A failed site request leaves the map, lists and markers unchanged and shows nothing
            // to the user.
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                JSONObject jsonObject = new JSONObject();
                try {
                    // The point is sent as numeric latitude and longitude inside the same signed
                    // inputParameter field as the other requests.
                    jsonObject.put("latitude", mapCenterLatLng.latitude);
                    jsonObject.put("longitude", mapCenterLatLng.longitude);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                params.put("inputParameter", DataCheck.signCheck(jsonObject.toString()));
                return params;
            }
        };
        SingleVolleyRequestQueue.getInstance(this).addToRequestQueue(stringRequest);
    }

    //初始化地图的一些参数设置
    private void initMapBaidu() {
        mMapView.showZoomControls(false);
        mMapView.showScaleControl(false);

        mBaiduMap = mMapView.getMap();
        mBaiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                //地图加载完成
                MapView.setMapCustomEnable(true);
            }
        });
        // Hides the MapView's second child only when it is an ImageView or ZoomControls; a child
        // of any other type stays visible.
        View child = mMapView.getChildAt(1);
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        mBaiduMap.setMyLocationEnabled(true);
        mBaiduMap.setTrafficEnabled(false);//实时交通图默认不开启
        mBaiduMap.setBuildingsEnabled(false);//楼快、俯视互斥 默认不选中

        //设置地图滑动监听，滑动结束后移动距离足够大时重新调取接口请求站点信息
        BaiduMap.OnMapStatusChangeListener listener = new BaiduMap.OnMapStatusChangeListener() {
            /**
             * 手势操作地图，设置地图状态等操作导致地图状态开始改变。
             * @param status 地图状态改变开始时的地图状态
             */
            @Override
            public void onMapStatusChangeStart(MapStatus status) {
                Log.e("sss", "---------------onMapStatusChangeStart");
                // Records where the gesture began, which the finish callback measures against.
                firstLongitude = status.target.longitude;
                firstLatitude = status.target.latitude;
            }

            /**
             * 地图状态开始改变
             * @param status 地图状态改变开始时的地图状态
             * @param reason 地图状态改变的原因
             */
            @Override
            public void onMapStatusChangeStart(MapStatus status, int reason) {
                Log.e("sss", "---------------onMapStatusChangeStart----------" + reason);
            }

            /**
             * 地图状态变化中
             * @param status 当前地图状态
             */
            @Override
            public void onMapStatusChange(MapStatus status) {
                Log.e("sss", "---------------onMapStatusChange");
            }

            /**
             * 地图状态改变结束
             * @param status 地图状态改变结束后的地图状态
             */
            @Override
            public void onMapStatusChangeFinish(MapStatus status) {
                Log.e("sss", "---------------onMapStatusChangeFinish");
                //获取地图中心点经纬度 获取站点信息
                System.out.println("调用了请求获取站点信息");
                // Stored in the field as the latest settled map center.
                mapCenterLatLng = new LatLng(status.target.latitude, status.target.longitude);
                // The first settle always triggers a request, even if no start point was recorded.
                if (isFirstLoad) {
                    volleyZhandian(mapCenterLatLng);
                    isFirstLoad = false;
                }
                // The distance check runs only when a start point exists. If the first settle also
                // has one that moved 8 or more, two site requests go out.
                if (firstLongitude != 0 && firstLatitude != 0) {
                    Double distance = MapHelper.distance(firstLongitude, firstLatitude, status.target.longitude, status.target.latitude);
                    Log.e("sss", "距离：" + distance);
                    // With MapHelper.distance giving 5, nothing is requested and the start point
                    // stays. With 12.5, the start point is zeroed and sites are requested for the
                    // new center, so a later settle without a fresh start does not request again.
                    if (distance < 8) {
                        return;
                    } else {
                        firstLongitude = (double) 0;
                        firstLatitude = (double) 0;
                        volleyZhandian(mapCenterLatLng);
                    }
                }
            }
        };
        mBaiduMap.setOnMapStatusChangeListener(listener);
    }

    /**
     * 在地图上显示Marker点
     *
     * @param iszd 未使用
     */
    private void startMapAction(boolean iszd) {
        showLineMarker();
    }

    /**
     * 在地图上显示marker
     */
    @SuppressLint("InflateParams")
    private void showLineMarker() {
        Log.i("sizeList", sitePoints.size() + "");
        Log.i("sizeList", sites.size() + "");

        // Only the list is emptied here; the old overlays were already removed by
        // mBaiduMap.clear() in the caller.
        markers.clear();
        // The loop is bounded by sitePoints, and sites is read at the same index.
        for (int i = 0; i < sitePoints.size(); i++) {
            // A fresh view is inflated for every site because BitmapDescriptorFactory.fromView
            // renders it into a separate bitmap.
            View view = LayoutInflater.from(this).inflate(R.layout.layout_map_maker, null);
            CabinetListBean site = sites.get(i);
            // A null entry ends the whole loop, so sites after it get no marker.
            if (site == null) {
                return;
            }
            ImageView mIvBattery = view.findViewById(R.id.iv_battery);
            mIvBattery.setImageResource(R.mipmap.exchange);
            BitmapDescriptor bitmapBase = BitmapDescriptorFactory.fromView(view);
            option = new MarkerOptions().icon(bitmapBase).position(sitePoints.get(i));
            mMarkerA = (Marker) mBaiduMap.addOverlay(option);
            markers.add(mMarkerA);
            mMarkerA.setPerspective(true);
            mMarkerA.setToTop();
            mMarkerA.setFlat(true);
            // The title carries the site number, which is the key into sitesByNum.
            mMarkerA.setTitle(site.getSiteNum());
            option.zIndex(999);
        }
    }

    /**
     * 定位获取经纬度
     **/
    private void getLocation() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        Criteria criteria = new Criteria();
        criteria.setAccuracy(Criteria.ACCURACY_FINE);//设置为最大精度
        criteria.setAltitudeRequired(false);//不要求海拔信息
        criteria.setBearingRequired(false);//不要求方位信息
        criteria.setSpeedRequired(true);
        criteria.setCostAllowed(true);//是否允许付费
        criteria.setPowerRequirement(Criteria.POWER_LOW);//对电量的要求
        // With enabledOnly true, only enabled providers are considered, so the result is null when
        // none is on.
        String provider = locationManager.getBestProvider(criteria, true);
        // Without either location permission the map is not moved and no site request is made
        // here; this method does not ask for the permission.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // With every provider disabled there is no best provider, and so no last known fix.
        Location location = provider == null ? null : locationManager.getLastKnownLocation(provider);
        // A null location, from no provider or no cached fix, leaves the map unmoved.
        updateLocation(location);
    }


    /**
     * 根据位置移动地图中心点并设置地图级别，然后请求站点信息
     *
     * @param location 位置
     */
    private void updateLocation(Location location) {
        if (location != null) {
            double latitude = location.getLatitude();
            double longitude = location.getLongitude();

            LatLng latLng = new LatLng(latitude, longitude);
            MapStatus.Builder builder = new MapStatus.Builder();
            // Zooms to level 12 centered on the fix; the animation also fires the status listener,
            // which may request sites again on the first settle.
            builder.target(latLng).zoom(12f);
            MapStatusUpdate msu = MapStatusUpdateFactory.newMapStatus(builder.build());
            mBaiduMap.animateMapStatus(msu);
            // Sites are requested for the fix directly instead of waiting for the animation to
            // settle.
            volleyZhandian(latLng);
        }
    }

    /**
     * 初始化定位
     */
    private void initMapLocation() {
        // Uses the application context so the client does not hold this activity; the options
        // below are applied before start().
        mLocationClient = new LocationClient(getApplicationContext());
        //通过LocationClientOption设置LocationClient相关参数
        LocationClientOption option = new LocationClientOption();
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        //可选，设置返回经纬度坐标类型，默认gcj02
        option.setCoorType("bd09ll");
        //可选，设置发起定位请求的间隔，int类型，单位ms
        //如果设置为0，则代表单次定位，即仅定位一次，默认为0
        //如果设置非0，需设置1000ms以上才有效
        option.setScanSpan(0);
        //可选，设置是否当GPS有效时按照1S/1次频率输出GPS结果，默认false
        option.setLocationNotify(false);
        //可选，定位SDK内部是一个service，并放到了独立进程。
        //设置是否在stop的时候杀死这个进程，默认（建议）不杀死，即setIgnoreKillProcess(true)
        option.setIgnoreKillProcess(false);
        //可选，设置是否收集Crash信息，默认收集，即参数为false
        option.SetIgnoreCacheException(false);
        //可选，设置是否允许模拟GPS结果
        option.setEnableSimulateGps(false);
        option.setAddrType("all");
        option.setIsNeedLocationDescribe(true);
        option.setIsNeedAddress(true);
        option.setProdName("ipark");
        //可选，设置定位模式：高精度
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        mLocationClient.setLocOption(option);
        // With a scan span of 0 the client delivers a single fix after start.
        mLocationClient.start();
    }

    //打开扫码界面
    private void tzErweima() {
        // The scanner's result returns to onActivityResult under request code
        // Constants.ZXINGE_MAIN.
        Intent intent = new Intent(this, CaptureActivity.class);
/*
 * ZxingConfig是配置类
 */
        ZxingConfig config = new ZxingConfig();
        config.setShowAlbum(false);//是否显示相册
        // CaptureActivity reads its configuration from the "zxingConfig" extra.
        intent.putExtra("zxingConfig", config);
        startActivityForResult(intent, Constants.ZXINGE_MAIN);
    }

    //扫码结果，以及是否已提示过重新扫码
    private String scannedCabinet;
    /**
     * Starts at 0 and becomes 1 after the state-"0" warning in onViewClicked. Nothing in this
     * class resets it, so later scans go to the open-door request.
     */
    private int unopenedDoorWarnings = 0;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only scanner results are handled; the result of BatteryInformationActivity, requested
        // with code 1000, is ignored here.
        if (requestCode == Constants.ZXINGE_MAIN) {
            if (resultCode == RESULT_OK) {
                if (data == null) {
                    return;
                }
                // The decoded text is kept in the field because initOpenDoor reads it later,
                // inside getParams.
                scannedCabinet = data.getStringExtra("codedContent");
                //未运行过 扫描二维码进入界面   运行过 调用开门接口
                if (unopenedDoorWarnings == 0) {
                    Intent intent = new Intent(MapActivity.this, BatteryInformationActivity.class);
                    intent.putExtra("cabinet", scannedCabinet);
                    startActivityForResult(intent, 1000);
                } else {
                    initOpenDoor();
                }
            }
        }
    }

    /**
     * ButterKnife routes all four of these views' clicks here through MapActivity_ViewBinding.
     */
    @OnClick({R.id.toolber_color_back, R.id.toolber_color_right, R.id.rl_charge, R.id.tv_ordering})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolber_color_back:
                finish();
                break;
            case R.id.toolber_color_right:
                Intent intent = new Intent(MapActivity.this, ChargeOrderActity.class);
                startActivity(intent);
                break;
            case R.id.tv_ordering:
                // Passes the details cached by initOrder; they are null if no reply with code "1"
                // has arrived yet.
                Intent intents = new Intent(MapActivity.this, OrderInformationActivity.class);
                intents.putExtra("orderType", orderType);
                intents.putExtra("orderV", orderV);
                intents.putExtra("orderMoney", orderMoney);
                intents.putExtra("orderTime", orderTime);
                startActivity(intents);
                break;
            case R.id.rl_charge:
                // "0" means no ongoing order, so scanning starts directly; otherwise the order
                // state decides. State "0": the first tap only warns and sets
                // unopenedDoorWarnings, and the next tap opens the scanner. States "1" and "2" show the order message, "3" scans
                // again, and other values do nothing. Before the order reply, after a failed one
                // or after a reply without an order state, the tap does nothing.
                if ("0".equals(orderCode)) {
                    tzErweima();
                } else if (orderState != null) {
                    switch (orderState) {
                        case "0":
                            if (unopenedDoorWarnings == 0) {
                                toast("支付未开门,请重新扫码");
                                unopenedDoorWarnings = 1;
                            } else {
                                tzErweima();
                            }
                            break;
                        case "1":
                        case "2":
                            toast(orderMsg);
                            break;
                        case "3":
                            tzErweima();
                            break;
                        default:
                            break;
                    }
                }
                break;
        }
    }

    /***
     * 描述：一插入，开门接口
     */
    private void initOpenDoor() {

        Gson mGson = new Gson();
        // Sends the user id and the last scanned cabinet content. The reply's msg is always
        // toasted, whatever its code.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://api.charge.example/rentcar/putBattery.action", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                dismisProgressDialog();
                Log.i("开门", response);
                try {
                    JSONObject object = new JSONObject(response);
                    openCode = object.getString("code");
                    openMsg = object.getString("msg");
                    toast(openMsg);
                } catch (Exception e) {
                    e.printStackTrace();
                    dismisProgressDialog();
                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dismisProgressDialog();
                VolleyErrorUtils.checkError(error);
            }
        }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("userId", BcUtils.getUid());
                    jsonObject.put("cabinet", scannedCabinet);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                params.put("inputParameter", DataCheck.signCheck(jsonObject.toString()));
                return params;
            }
        };
        SingleVolleyRequestQueue.getInstance(this).addToRequestQueue(stringRequest);
    }
}
