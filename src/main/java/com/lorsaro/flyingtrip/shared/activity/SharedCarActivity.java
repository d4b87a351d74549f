/*
 * Shows a map of nearby shared scooters and lets the user unlock one by QR code and end the trip.
 * At start it sends a POST whose path holds the phone number and an MD5 hash, and stores the
 * returned token. It then asks for trip status to choose between the unlock and end buttons. Each
 * device fix or finished map move writes the point into the Latitude and Longitude strings, and
 * initLogLan reads them to fetch scooters and fences. Points go to the server converted from BD-09
 * to GCJ-02 and come back converted for drawing. Ending a trip takes two steps: the dialog sets a
 * flag and asks for a fix, and the location listener sends the end request once that fix arrives.
 */
package com.lorsaro.flyingtrip.shared.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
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
import com.baidu.mapapi.map.Polygon;
import com.baidu.mapapi.map.PolygonOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.model.LatLng;
import com.lorsaro.flyingtrip.R;
import com.lorsaro.flyingtrip.activity.BaseActivity;
import com.lorsaro.flyingtrip.constants.Constants;
import com.lorsaro.flyingtrip.shared.bean.SharedCarFenceBean;
import com.lorsaro.flyingtrip.shared.bean.SharedCarInfoBean;
import com.lorsaro.flyingtrip.shared.bean.SharedCarLogLanBean;
import com.lorsaro.flyingtrip.utils.BcUtils;
import com.lorsaro.flyingtrip.utils.CustomDialog;
import com.lorsaro.flyingtrip.utils.Tools;
import com.lorsaro.flyingtrip.utils.VolleyErrorUtils;
import com.lorsaro.flyingtrip.widge.SingleVolleyRequestQueue;
import com.google.gson.Gson;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every request goes through the app's single Volley queue, and its listener updates the map
 * overlays and buttons directly. The screen's state lives in fields that the request callbacks,
 * the location listener and the map listener all share.
 */
public class SharedCarActivity extends BaseActivity {
    @BindView(R.id.toolber_color_title)
    TextView title;
    @BindView(R.id.toolber_color_right)
    TextView right;
    @BindView(R.id.activity_sharedcar_mapView)
    MapView mapView;
    @BindView(R.id.activity_sharedcar_icon)
    ImageView icon;
    @BindView(R.id.activity_sharedcar_end)
    LinearLayout end;
    @BindView(R.id.activity_sharedcar_unlock)
    LinearLayout unlock;
    /**
     * Map handle taken from mapView in initMapBaidu; every marker and polygon overlay is added
     * through it.
     */
    private BaiduMap mBaiduMap;
    /**
     * Created in initMapLocation during onCreate, so onDestroy uses it without a null check; the
     * other callers still guard against null.
     */
    private LocationClient mLocationClient;
    /**
     * Created with the activity, so the same instance is registered in initMapLocation and
     * unregistered in onDestroy.
     */
    private MyLocationListener myLocationListener = new MyLocationListener();
    //纬度
    private String Latitude = "0.0";
    //经度
    private String Longitude = "0.0";
    /**
     * Scooter positions in BD-09, cleared and rebuilt on each successful scooter-list response
     * before markers are drawn from it.
     */
    private List<LatLng> list_LatLng = new ArrayList<>();
    /**
     * Holds the last scooter marker and its options; each new scooter overwrites them, so only the
     * markers list keeps every scooter marker.
     */
    private Marker mMarkerA = null;
    private MarkerOptions option;
    /**
     * Marker for the user's own fix, replaced on every fix that MyLocationListener receives.
     */
    private Marker mMarkerB = null;
    private MarkerOptions optionB;
    /**
     * Last polygon drawn from the scooter-list response. While it stays null, each successful
     * response draws the fences again, so fences appear once a response yields at least one
     * polygon.
     */
    private Polygon fencePolygon;
    /**
     * Last agent fence polygon; initLogLan requests agent fences for as long as this stays null.
     */
    private Polygon agentFencePolygon;
    /**
     * Session token from the sync request. It is static, so it outlives this activity instance,
     * and it is sent as a header in the status, unlock and end requests.
     */
    public static String token = "";
    /**
     * Fence id from the latest scooter-list response; it is public and static, so other classes
     * can read it.
     */
    public static String currentFenceId = "";
    /**
     * Scooter markers, removed at the start of each initLogLan call.
     */
    private List<Marker> markers = new ArrayList<>();
    /**
     * Markers for the user's own position, removed before each new one is added so that one stays
     * on the map.
     */
    private List<Marker> markersB = new ArrayList<>();
    /**
     * Set when the user confirms ending the trip. The next fix delivered to MyLocationListener
     * clears it and sends the end request, so the trip ends at a fresh position.
     */
    private boolean endTripPending = false;
    /**
     * False until the camera has moved to a fix. After that, fixes update the data but not the
     * view, until the refresh button clears the flag.
     */
    private boolean mapCentred = false;
    private CustomDialog.Builder builder;
    private CustomDialog dialog;
    /**
     * Created on the main thread with the activity and used only to delay locationRefresh.
     */
    private Handler handler = new Handler();
    /**
     * Asks the location client for one more fix. It does not repost itself, so each onResume
     * schedules a single refresh ten seconds later. The back, order, help, key and end-confirm
     * handlers remove it if it has not run yet.
     */
    Runnable locationRefresh = new Runnable() {

        @Override
        public void run() {
            if (mLocationClient != null) {
                mLocationClient.requestLocation();
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sharedcar);
        // Binding must come before initView, which writes to the bound title, right and map views.
        ButterKnife.bind(this);
        // initView starts location before initData's request returns, so scooter and fence
        // requests can run before the token exists; they send no token header anyway.
        initView();
        initData();
    }

    /**
     * Syncs the user and gets the token. The path holds the phone number and the MD5 hex of the
     * phone number with a fixed suffix, and the POST body has no parameters. On code 200 the token
     * is stored and initInfo runs; any other code shows the server message, and a JSON parse error
     * is only printed.
     */
    private void initData() {
        StringRequest request = new StringRequest(Request.Method.POST, "https://bike-share.example//app/243/user/sync/" + BcUtils.getUserInfo().getUserPhone() + "/" + MD5(BcUtils.getUserInfo().getUserPhone() + "243"), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String code = jsonObject.getString("code");
                    String message = jsonObject.getString("message");
                    if (code.equals("200")) {
                        String data = jsonObject.getString("data");
                        JSONObject json = new JSONObject(data);
                        token = json.getString("token");
                        // Trip status can only be fetched once the token is set, because initInfo
                        // sends it as a header.
                        initInfo();
                    } else {
                        Tools.toast(message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network errors go to the shared error helper; no token is stored, so initInfo
                // does not run from this path.
                VolleyErrorUtils.checkError(error);
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                return new HashMap<>();
            }
        };
        SingleVolleyRequestQueue.getInstance(this).addToRequestQueue(request);
    }

    /**
     * Order matters: the map must exist before getLocation, because a last known fix animates
     * mBaiduMap and triggers initLogLan.
     */
    private void initView() {
        title.setText("共享滑板车");
        right.setVisibility(View.VISIBLE);
        right.setText("共享订单");
        initMapBaidu();
        //判断当前是否有定位权限
        getLocation();
        //初始化位置服务
        initMapLocation();
        // The dialog is built last; its confirm button uses mLocationClient, which initMapLocation
        // has just created.
        initDialog();
    }

    /**
     * Builds the end-trip confirmation dialog once; the end button only shows it.
     */
    private void initDialog() {
        builder = new CustomDialog.Builder(this)
                .cancelTouchout(false)
                .view(R.layout.dialog_me_client)
                .widthDimenRes(R.dimen.x520)
                .heightDimenRes(R.dimen.y360)
                .style(R.style.Dialog)
                .addViewOnclick(R.id.dialog_me_client_btn1, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                })
                .addViewOnclick(R.id.dialog_me_client_btn2, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The end request is not sent here. It waits for the fix requested next,
                        // so the position sent is current rather than the last map centre.
                        endTripPending = true;
                        if (mLocationClient != null) {
                            mLocationClient.requestLocation();
                        }
                        handler.removeCallbacks(locationRefresh);
                        dialog.dismiss();
                    }
                });
        dialog = builder.build();
        TextView textView = (TextView) builder.getView(R.id.dialog_me_client_textView);
        textView.setText("确定结束用车吗？");
    }

    /**
     * Sets up the map view and makes the scooter search follow the map: when a pan or zoom
     * finishes, the map centre becomes the search point.
     */
    private void initMapBaidu() {
        mapView.showZoomControls(false);  //是否显示放大缩小工具条。
        mapView.showScaleControl(false);  //是否显示比例尺控件。
        mBaiduMap = mapView.getMap();
        mBaiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                // setMapCustomEnable is static, so it switches custom styling for every MapView
                // once this map has loaded.
                MapView.setMapCustomEnable(true);
            }
        });
        // Hides the map view's child at index 1 only when it is an ImageView or ZoomControls, so
        // any other child at that index is left alone.
        View child = mapView.getChildAt(1);
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }

        mBaiduMap.setMyLocationEnabled(true);
        mBaiduMap.setTrafficEnabled(false);//关闭交通图
        //关闭3D楼块效果
        mBaiduMap.setBuildingsEnabled(false);

        BaiduMap.OnMapStatusChangeListener onMapStatusChangeListener = new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {
                Log.e("sss", "-------------------onMapStatusChangeStart");
            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {
                Log.e("sss", "-------------------onMapStatusChangeStart--------" + i);
            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {
                Log.e("sss", "-------------------onMapStatusChange");
            }

            /**
             * 地图状态改变结束    mapStatus  改变结束后的地图状态
             */
            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                Log.e("sss", "-------------------onMapStatusChangeFinish");
                //拖动地图的时候更变取车中心点
                Latitude = mapStatus.target.latitude + "";
                Longitude = mapStatus.target.longitude + "";
                Log.e("sss", Latitude + "       " +
                        "onMapStatusChangeFinish      " + Longitude);
                // Each finished map move therefore removes the scooter markers and fetches the
                // list again for the new centre.
                initLogLan();
            }
        };
        mBaiduMap.setOnMapStatusChangeListener(onMapStatusChangeListener);
    }

    /**
     * Seeds the position from the platform's last known fix before the map SDK's client reports
     * one. It does nothing if neither fine nor coarse location permission is granted, and it does
     * not ask for permission.
     */
    private void getLocation() {
        // Get the location manager
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        Criteria criteria = new Criteria();
        criteria.setAccuracy(Criteria.ACCURACY_FINE);
        criteria.setAltitudeRequired(false);
        criteria.setBearingRequired(false);
        //setCostAllowed - if this is set to false, only those providers that do
        // not cost
        //  are considered, if true,  all providers are considered.
        //setPowerRequirement - this defines the maximum allowed power requirement
        // for the provider (ie high, medium low).
        criteria.setSpeedRequired(true);
        criteria.setCostAllowed(true);
        criteria.setPowerRequirement(Criteria.POWER_LOW);


        // Passing true limits the choice to enabled providers; the criteria prefer fine accuracy
        // and low power and require speed.
        String bestProvider = locationManager.getBestProvider(criteria, true);
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest
                .permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // With every provider disabled there is no best provider, and so no last known fix.
        Location location = bestProvider == null ? null : locationManager.getLastKnownLocation(bestProvider);
        updateLocation(location);
    }

    /**
     * Copies a platform fix into the shared strings, centres the map on it once at zoom 16, and
     * refreshes scooters. A null fix changes nothing; getLocation passes null when there is no
     * provider or no cached fix.
     */
    private void updateLocation(Location location) {
        Log.e("sss", "-----------------------" + location);
        if (location != null) {
            //纬度
            Latitude = location.getLatitude() + "";
            //经度
            Longitude = location.getLongitude() + "";
            // Only the first fix after start, or after the refresh button, moves the camera; both
            // this method and MyLocationListener set the flag.
            if (!mapCentred) {
                double latitude = location.getLatitude();
                double longitude = location.getLongitude();
                LatLng point = new LatLng(latitude, longitude);
                MapStatus.Builder builder = new MapStatus.Builder();
                builder.target(point).zoom(16f);
                MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(builder.build());
                mBaiduMap.animateMapStatus(mapStatusUpdate);
                Log.e("sss", location.getLatitude() + "         ----        " +
                        location.getLongitude());
                mapCentred = true;
            }
            // Runs on every non-null fix, even when the camera does not move.
            initLogLan();
        }
    }

    /**
     * Configures and starts the map SDK's location client, which delivers fixes to
     * myLocationListener in BD-09, the map's own coordinates.
     */
    private void initMapLocation() {
        mLocationClient = new LocationClient(getApplicationContext());
        //声明LocationClientOption对象
        LocationClientOption option = new LocationClientOption();
        //可选，是否需要地址信息，默认为不需要，即参数为false
        //如果开发者需要获得当前点的地址信息，此处必须为true
        option.setIsNeedAddress(true);
        //打开GPS
        option.setOpenGps(true);
        //设置返回的定位结果坐标系
        option.setCoorType("bd09ll");
        //单次定位，定时刷新由 locationRefresh 和手动请求触发
        option.setScanSpan(0);
        option.setIsNeedAddress(true);
        //可选，默认false，设置是否当GPS有效时按照1S1次频率输出GPS结果
        option.setLocationNotify(false);
        //可选，设置是否需要位置语义化结果，可以在BDLocation.getLocationDescribe里得到
        option.setIsNeedLocationDescribe(true);
        //设置定位模式为高精度
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //可选，定位SDK内部是一个service，并放到了独立进程。
        //设置是否在stop的时候杀死这个进程
        option.setIgnoreKillProcess(false);
        option.SetIgnoreCacheException(false);
        //可选，设置是否需要过滤GPS仿真结果，默认需要，即参数为false
        option.setEnableSimulateGps(false);
        option.setAddrType("all");
        option.setProdName("ipark");
        // The listener and the options are set before start, which begins delivering fixes.
        mLocationClient.registerLocationListener(myLocationListener);
        mLocationClient.setLocOption(option);
        mLocationClient.start();
    }

    /**
     * Handles each fix from the location client: it stores the fix, centres the map once,
     * refreshes scooters, sends a pending end-trip request and redraws the user's marker. Fixes
     * need no conversion for drawing because initMapLocation asks for bd09ll coordinates.
     */
    public class MyLocationListener extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location != null) {
                Log.e("sss", location.getLatitude() + "                 " + location.getLongitude());
                //纬度
                Latitude = location.getLatitude() + "";
                //经度
                Longitude = location.getLongitude() + "";
                if (!mapCentred) {
                    LatLng point = new LatLng(location.getLatitude(), location.getLongitude());    //传入百度的经纬度
                    MapStatus.Builder builder = new MapStatus.Builder();
                    builder.target(point).zoom(16f);
                    MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(builder.build());
                    mBaiduMap.animateMapStatus(mapStatusUpdate);
                    mapCentred = true;
                }
                // The scooter refresh comes before the end request, and both read the strings just
                // set from this fix.
                initLogLan();

                // The flag is cleared before initEnd, so a later fix sends no second end request
                // unless the dialog is confirmed again.
                if (endTripPending) {
                    endTripPending = false;
                    initEnd();
                }

                // Removes earlier position markers before adding one for this fix.
                for (int i = 0; i < markersB.size(); i++) {
                    Marker marker = markersB.get(i);
                    marker.remove();
                }

                // Parses back the strings set above; they hold this same fix.
                LatLng latLng = new LatLng(Double.parseDouble(Latitude), Double.parseDouble(Longitude));

                View inflate = LayoutInflater.from(SharedCarActivity.this).inflate(R.layout.layout_map_maker, null);
                ImageView iv_battery = inflate.findViewById(R.id.iv_battery);
                iv_battery.setImageResource(R.mipmap.activity_sharedcar_icon4);
                BitmapDescriptor bitmap = BitmapDescriptorFactory.fromView(inflate);
                optionB = new MarkerOptions()
                        .icon(bitmap)
                        .position(latLng);
                // The added overlay is kept in markersB so the next fix can remove it.
                mMarkerB = (Marker) mBaiduMap.addOverlay(optionB);
                markersB.add(mMarkerB);
                mMarkerB.setPerspective(true);
                mMarkerB.setToTop();
                mMarkerB.setFlat(true);
                optionB.zIndex(999);
            }
        }

    }

    /**
     * Refreshes scooters around the current Latitude and Longitude. It removes old scooter
     * markers, requests agent fences if none have been drawn, and asks the server for the scooter
     * list at that point converted to GCJ-02. A success response sets currentFenceId, draws one
     * marker per scooter and, while fencePolygon is null, draws the fences; other codes show the
     * server message.
     */
    private void initLogLan() {
        for (int i = 0; i < markers.size(); i++) {
            Marker marker = markers.get(i);
            marker.remove();
        }

        if (agentFencePolygon == null) {
            initAgentFence();
        }
        // bdToGaoDe takes latitude first and returns longitude first, so the query uses doubles[1]
        // for latitude and doubles[0] for longitude. For example, a BD-09 point at latitude 0.006
        // and longitude 0.0065 becomes [0, 0].
        double[] doubles = bdToGaoDe(Double.parseDouble(Latitude), Double.parseDouble(Longitude));
        StringRequest request = new StringRequest(Request.Method.GET, "https://bike-share.example/app/243/bike/list?latitude=" + doubles[1] + "&&longitude=" + doubles[0], new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                dismisProgressDialog();
                Log.i("共享车辆列表", response);
                // Gson maps the whole body, and its code and message fields decide the branch
                // below.
                SharedCarLogLanBean sharedCarLogLanBean = new Gson().fromJson(response, SharedCarLogLanBean.class);
                if (sharedCarLogLanBean.getCode().equals("200")) {
                    currentFenceId = sharedCarLogLanBean.getData().getCurrentFenceId();
                    list_LatLng.clear();
                    for (int i = 0; i < sharedCarLogLanBean.getData().getBike().size(); i++) {
                        // gaoDeToBaidu takes longitude first, so each scooter's longitude and
                        // latitude go in that order, and the [lon, lat] result is swapped into
                        // LatLng(lat, lon).
                        double[] doubles1 = gaoDeToBaidu(Double.parseDouble(sharedCarLogLanBean.getData().getBike().get(i).getLongitude()), Double.parseDouble(sharedCarLogLanBean.getData().getBike().get(i).getLatitude()));
                        LatLng point = new LatLng(doubles1[1], doubles1[0]);    //传入百度的经纬度
                        list_LatLng.add(point);
                    }
                    for (int i = 0; i < list_LatLng.size(); i++) {
                        View inflate = LayoutInflater.from(SharedCarActivity.this).inflate(R.layout.layout_map_maker, null);
                        ImageView iv_battery = inflate.findViewById(R.id.iv_battery);
                        iv_battery.setImageResource(R.mipmap.activity_sharedcar_icon1);
                        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromView(inflate);
                        option = new MarkerOptions()
                                .icon(bitmap)
                                .position(list_LatLng.get(i));
                        mMarkerA = (Marker) mBaiduMap.addOverlay(option);
                        markers.add(mMarkerA);
                        mMarkerA.setPerspective(true);
                        mMarkerA.setFlat(true);
                        option.zIndex(998);
                    }

                    // Fences are parsed and drawn only while no fence polygon exists, so later
                    // refreshes leave the drawn fences in place.
                    if (fencePolygon == null) {
                        for (int i = 0; i < sharedCarLogLanBean.getData().getFence().size(); i++) {
                            //fencePoints 以 | 分隔多个围栏，每个围栏以 ; 分隔坐标点，坐标格式为 经度,纬度
                            String[] split = sharedCarLogLanBean.getData().getFence().get(i).getFencePoints().split("\\|");
                            for (int j = 0; j < split.length; j++) {
                                // 跳过空段，避免画出错误的区域
                                if (!split[j].equals("")) {
                                    String[] s = split[j].split(";");
                                    List<LatLng> latLngList = new ArrayList();
                                    // For a segment "120.1,30.2;120.2,30.2;120.2,30.3", this loop
                                    // builds three points, each converted to BD-09 and stored as
                                    // LatLng(lat, lon).
                                    for (int k = 0; k < s.length; k++) {
                                        String[] split1 = s[k].split(","); //根据逗号分割经度和纬度
                                        //高德坐标转换为百度坐标
                                        double[] doubles1 = gaoDeToBaidu(Double.parseDouble(split1[0]), Double.parseDouble(split1[1]));
                                        latLngList.add(new LatLng(doubles1[1], doubles1[0]));
                                    }
                                    String fenceType = sharedCarLogLanBean.getData().getFence().get(i).getFenceType();
                                    PolygonOptions polygonOption = null;
                                    // Fence types "1", "2" and "3" each get a solid stroke and a
                                    // fill of the same colour at alpha 50 out of 255.
                                    switch (fenceType) {
                                        case "1":
                                            polygonOption = new PolygonOptions().points(latLngList)
                                                    .stroke(new Stroke(2, Color.argb(255, 252, 253, 17)))//画线
                                                    .fillColor(Color.argb(50, 252, 253, 17));//画多边形
                                            break;
                                        case "2":
                                            polygonOption = new PolygonOptions().points(latLngList)
                                                    .stroke(new Stroke(2, Color.argb(255, 245, 51, 2)))//画线
                                                    .fillColor(Color.argb(50, 245, 51, 2));//画多边形
                                            break;
                                        case "3":
                                            polygonOption = new PolygonOptions().points(latLngList)
                                                    .stroke(new Stroke(2, Color.argb(255, 0, 0, 0)))//画线
                                                    .fillColor(Color.argb(50, 0, 0, 0));//画多边形
                                            break;
                                    }
                                    // Each drawn fence overwrites fencePolygon, so it refers to
                                    // the last one; in this file it is read only by the null check
                                    // above.
                                    fencePolygon = (Polygon) mBaiduMap.addOverlay(polygonOption);
                                }
                            }
                        }
                    }


                } else {
                    Tools.toast(sharedCarLogLanBean.getMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A failed request draws nothing, and the old scooter markers were already removed
                // at the start of initLogLan.
                dismisProgressDialog();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // The scooter list is requested without a token header.
                return new HashMap<>();
            }
        };
        SingleVolleyRequestQueue.getInstance(this).addToRequestQueue(request);
    }

    /**
     * Fetches the agent's operating fences around the current point, converted to GCJ-02 like the
     * scooter query, and draws every non-empty segment of every fence in one colour. The
     * fencePoints format and the coordinate order match the scooter-list fences.
     */
    private void initAgentFence() {
        double[] doubles = bdToGaoDe(Double.parseDouble(Latitude), Double.parseDouble(Longitude));
        StringRequest request = new StringRequest(Request.Method.GET, "https://bike-share.example/app/243/fence?latitude=" + doubles[1] + "&&longitude=" + doubles[0], new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                dismisProgressDialog();
                Log.i("获取共享代理商所有运营围栏", response);
                SharedCarFenceBean bean = new Gson().fromJson(response, SharedCarFenceBean.class);
                if (bean.getCode().equals("200")) {
                    for (int i = 0; i < bean.getData().getFenceList().size(); i++) {
                        String[] split = bean.getData().getFenceList().get(i).getFencePoints().split("\\|");
                        for (int j = 0; j < split.length; j++) {
                            if (!split[j].equals("")) {
                                String[] split1 = split[j].split(";");
                                List<LatLng> latLngs = new ArrayList<>();
                                for (int k = 0; k < split1.length; k++) {
                                    String[] split2 = split1[k].split(","); //根据逗号分割经度和纬度
                                    //高德坐标转换为百度坐标
                                    double[] doubles1 = gaoDeToBaidu(Double.parseDouble(split2[0]), Double.parseDouble(split2[1]));
                                    latLngs.add(new LatLng(doubles1[1], doubles1[0]));
                                }
                                PolygonOptions ooPolygon = new PolygonOptions().points(latLngs)
                                        .stroke(new Stroke(2, Color.argb(255, 91, 91, 242)))//画线
                                        .fillColor(Color.argb(50, 91, 91, 242));//画多边形
                                // Once any polygon is stored here, initLogLan stops requesting
                                // agent fences.
                                agentFencePolygon = (Polygon) mBaiduMap.addOverlay(ooPolygon);
                            }
                        }
                    }
                } else {
                    Tools.toast(bean.getMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dismisProgressDialog();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return new HashMap<>();
            }
        };
        SingleVolleyRequestQueue.getInstance(this).addToRequestQueue(request);
    }

    /**
     * Back, order list and help cancel the pending refresh before leaving. Refresh forces a
     * re-centre, unlock opens the scanner, and end opens the confirm dialog.
     */
    @OnClick({R.id.toolber_color_back, R.id.toolber_color_right, R.id.activity_sharedcar_help, R.id.activity_sharedcar_refresh, R.id.activity_sharedcar_unlock, R.id.activity_sharedcar_end})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolber_color_back:
                handler.removeCallbacks(locationRefresh);
                finish();
                break;
            case R.id.toolber_color_right:
                handler.removeCallbacks(locationRefresh);
                startActivity(new Intent(SharedCarActivity.this, SharedCarOrderActivity.class));
                break;
            case R.id.activity_sharedcar_help:
                handler.removeCallbacks(locationRefresh);
                startActivity(new Intent(SharedCarActivity.this, SharedCarHelpActivity.class));
                break;
            case R.id.activity_sharedcar_refresh:
                toast("正在定位中 请稍等...");
                // Clearing the flag makes the next fix animate the camera back to the user.
                mapCentred = false;
                if (mLocationClient != null) {
                    mLocationClient.requestLocation();
                }
                break;
            case R.id.activity_sharedcar_unlock:
                initZxing();
                break;
            case R.id.activity_sharedcar_end:
                dialog.show();
                break;
        }
    }

    /**
     * Sends the end-trip request with the fix that MyLocationListener has just stored, converted
     * to GCJ-02, plus the token header. Code 30, or code 100 with the exact message matched below,
     * opens the pay screen; any other response shows the server message.
     */
    private void initEnd() {
        double[] doubles = bdToGaoDe(Double.parseDouble(Latitude), Double.parseDouble(Longitude));
        StringRequest request = new StringRequest(Request.Method.GET, "https://bike-share.example//app/243/trip/end?latitude=" + doubles[1] + "&&longitude=" + doubles[0] + "&confirm=confirm", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                dismisProgressDialog();
                Log.i("共享关锁结束行程", response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String code = jsonObject.getString("code");
                    String message = jsonObject.getString("message");
                    switch (code) {
                        case "100":
                            // Code 100 also carries other messages, which are only shown.
                            if (message.equals("行程已结束，请刷新客户端")) {
                                Intent intent = new Intent(SharedCarActivity.this, SharedCarPayActivity.class);
                                startActivity(intent);
                            } else {
                                Tools.toast(message);
                            }
                            break;
                        case "30":
                            Intent intent = new Intent(SharedCarActivity.this, SharedCarPayActivity.class);
                            startActivity(intent);
                            break;
                        default:
                            Tools.toast(message);
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dismisProgressDialog();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("TOKEN_XCX_SHARE", token);
                return headers;
            }
        };
        SingleVolleyRequestQueue.getInstance(this).addToRequestQueue(request);
    }

    /**
     * Opens the QR scanner with the album option off; the result comes back to onActivityResult
     * under Constants.ZXINGE_MAIN.
     */
    private void initZxing() {
        Intent intent = new Intent(SharedCarActivity.this, CaptureActivity.class);
        //回传的数据 直接在onActivityResult的data里获取
        ZxingConfig config = new ZxingConfig();
        config.setShowAlbum(false);
        intent.putExtra("zxingConfig", config);
        startActivityForResult(intent, Constants.ZXINGE_MAIN);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful scan for this request code starts a trip; cancelled scans are ignored.
        if (requestCode == Constants.ZXINGE_MAIN) {
            if (resultCode == RESULT_OK) {
                // The scanner puts the decoded text under codedContent.
                String content = data.getStringExtra("codedContent");
                Log.e("共享二维码", content);
                initStart(content);
            }
        }
    }

    /**
     * Starts a trip from the scanned code with the token header. On code 200 the unlock button
     * hides and the end button shows; otherwise the server message is shown.
     */
    private void initStart(String content) {
        /**
         * 扫描二维码开启服务
         */
        String qrCode = content;
        if (content != null) {
            try {
                // Encoding keeps the code as one query value. For example, "a b&c" becomes
                // "a+b%26c", so a raw & cannot start a new parameter.
                qrCode = URLEncoder.encode(content, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        StringRequest request = new StringRequest(Request.Method.GET, "https://bike-share.example//app/243/trip/start?qrCode=" + qrCode, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                dismisProgressDialog();
                Log.i("开始骑行：根据二维码开始骑行", response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String code = jsonObject.getString("code");
                    String message = jsonObject.getString("message");
                    if (code.equals("200")) {
                        unlock.setVisibility(View.GONE);
                        end.setVisibility(View.VISIBLE);
                        Tools.toast("开锁成功！");
                    } else {
                        Tools.toast(message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dismisProgressDialog();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("TOKEN_XCX_SHARE", token);
                return headers;
            }
        };
        SingleVolleyRequestQueue.getInstance(this).addToRequestQueue(request);
    }

    /**
     * Returns the lowercase hex MD5 of the text's bytes in the platform default charset. It
     * returns an empty string for null or empty input, or if MD5 is unavailable.
     */
    public String MD5(String plainText) {
        if (TextUtils.isEmpty(plainText)) return "";
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(plainText
                    .getBytes());
            StringBuilder hex = new StringBuilder();
            for (byte d : digest) {
                // Masking with 0xFF maps a negative byte into 0 to 255, so -1 becomes 255 and
                // prints as ff. A value below 16, such as 10, prints as the single digit a and is
                // padded to 0a, so a hash is always 32 characters.
                String h = Integer.toHexString(d & 0xFF);
                if (h.length() == 1) {
                    h = "0" + h;
                }
                hex.append(h);
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Asks for the user's trip status with the token and picks the action button: no trip in
     * progress shows unlock, and a trip in progress shows end. A non-200 code shows the server
     * message and leaves both buttons as they were.
     */
    private void initInfo() {
        StringRequest request = new StringRequest(Request.Method.GET, "https://bike-share.example//app/243/user/info", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                dismisProgressDialog();
                Log.i("共享用户信息", response);
                SharedCarInfoBean sharedCarInfoBean = new Gson().fromJson(response, SharedCarInfoBean.class);
                if (sharedCarInfoBean.getCode().equals("200")) {
                    if (sharedCarInfoBean.getData().getProcessTrip() == null) {
                        unlock.setVisibility(View.VISIBLE);
                        end.setVisibility(View.GONE);
                    } else {
                        unlock.setVisibility(View.GONE);
                        end.setVisibility(View.VISIBLE);
                    }
                } else {
                    Tools.toast(sharedCarInfoBean.getMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dismisProgressDialog();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("TOKEN_XCX_SHARE", token);
                return headers;
            }
        };
        SingleVolleyRequestQueue.getInstance(this).addToRequestQueue(request);
    }

    /**
     * Resumes map rendering, schedules one location refresh ten seconds later, and refreshes trip
     * status when a token exists, so the buttons match the trip after returning from another
     * screen. On first start the token is still empty, and initData calls initInfo once the token
     * arrives.
     */
    @Override
    protected void onResume() {
        //在activity执行onResume时执行mMapView. onResume ()，实现地图生命周期管理
        mapView.onResume();
        super.onResume();
        handler.postDelayed(locationRefresh, 10000);
        if (!TextUtils.isEmpty(token)) {
            initInfo();
        }
    }

    @Override
    protected void onPause() {
        //在activity执行onPause时执行mMapView. onPause ()，实现地图生命周期管理
        mapView.onPause();
        super.onPause();
    }

    /**
     * Unregisters the listener and stops the client before destroying the map that the listener
     * draws on.
     */
    @Override
    protected void onDestroy() {
        //在activity执行onDestroy时停止定位并执行mapView.onDestroy()，实现地图生命周期管理
        mLocationClient.unRegisterLocationListener(myLocationListener);
        mLocationClient.stop();
        mapView.onDestroy();
        super.onDestroy();
    }

    /**
     * Any key press, not only back, cancels the pending refresh before normal key handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        handler.removeCallbacks(locationRefresh);
        return super.onKeyDown(keyCode, event);
    }

    //gcj02坐标转bd09坐标
    //第一个参数是经度，第二个参数是纬度；返回 [经度, 纬度]
    private double[] gaoDeToBaidu(double gg_lon, double gg_lat) {
        // Adjusts the point's radius and angle by small sine and cosine terms, then shifts it by
        // 0.0065 in longitude and 0.006 in latitude; x_pi is π·3000/180, about 52.36. For example,
        // (0, 0) gives z = 0, so the result is [0.0065, 0.006], the inverse of the bdToGaoDe
        // example in initLogLan.
        double x_pi = Math.PI * 3000.0 / 180.0;
        double bd_lat;
        double bd_lon;
        double[] doubles = new double[2];
        double x = gg_lon, y = gg_lat;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * x_pi);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * x_pi);
        bd_lon = z * Math.cos(theta) + 0.0065;
        bd_lat = z * Math.sin(theta) + 0.006;
        doubles[0] = bd_lon;
        doubles[1] = bd_lat;
        return doubles;
    }

    //bd09坐标转gcj02坐标，返回 [经度, 纬度]
    private double[] bdToGaoDe(double bd_lat, double bd_lon) {
        // Reverses gaoDeToBaidu: it removes the 0.0065 and 0.006 shifts first, then subtracts the
        // same small terms from radius and angle. Callers pass latitude first, the reverse of
        // gaoDeToBaidu's order, while both methods return longitude first.
        double[] gcj = new double[2];
        double x_pi = Math.PI * 3000.0 / 180.0;
        double x = bd_lon - 0.0065, y = bd_lat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * x_pi);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * x_pi);
        double gg_lng = z * Math.cos(theta);
        double gg_lat = z * Math.sin(theta);
        gcj[0] = gg_lng;
        gcj[1] = gg_lat;
        return gcj;
    }

}
