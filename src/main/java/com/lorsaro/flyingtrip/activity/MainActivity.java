/*
 * Shows a map of stations of one of four types ("0" to "3") near the map centre, marks one the
 * user taps, and plans a biking route to it. onCreate reads the type from the intent, highlights
 * its tab and sets up the map and location. The first finished map move calls volleyZhandian,
 * whose reply fills list_LatLng, listCity and cityMapZddm; showLineMarker then draws one marker
 * per station, titled with its site number. A marker tap looks the station up by that title, fills
 * the station panel and starts a route search. The route result flows into checkRoute, which
 * places an info window above targetNode. siteType, the selection pair markerNot/cityBeanNot and
 * bikingRouteOverlay are shared by all of these steps.
 */
package com.lorsaro.flyingtrip.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ZoomControls;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.BindViews;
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
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MapViewLayoutParams;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.BikingRouteLine;
import com.baidu.mapapi.search.route.BikingRoutePlanOption;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.bumptech.glide.Glide;
import com.lorsaro.flyingtrip.R;
import com.lorsaro.flyingtrip.constants.Constants;
import com.lorsaro.flyingtrip.javabean.CityBean;
import com.lorsaro.flyingtrip.javabean.UserInfoBean;
import com.lorsaro.flyingtrip.utils.BcUtils;
import com.lorsaro.flyingtrip.utils.DataCheck;
import com.lorsaro.flyingtrip.utils.DistanceUtils;
import com.lorsaro.flyingtrip.utils.MapHelper;
import com.lorsaro.flyingtrip.utils.Tools;
import com.lorsaro.flyingtrip.utils.VolleyErrorUtils;
import com.lorsaro.flyingtrip.utils.map.BikingRouteOverlay;
import com.lorsaro.flyingtrip.utils.map.DrivingRouteOverlay;
import com.lorsaro.flyingtrip.widge.SingleVolleyRequestQueue;
import com.google.gson.Gson;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;
import com.zaaach.citypicker.CityPickerActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 首页
 */
public class MainActivity extends BaseActivity {
    /**
     * ButterKnife binds this map view; onResume, onPause and onDestroy pass their lifecycle calls
     * on to it.
     */
    @BindView(R.id.bmapView)
    MapView mMapView;
    /**
     * Row holding the battery count; the marker click handler shows it only for site type "0".
     */
    @BindView(R.id.fl_station_info_batteryll)
    LinearLayout batteryll;
    /**
     * Gets "距您" plus the distance and time text that checkRoute builds for the current route.
     */
    @BindView(R.id.fl_station_info_distance)
    TextView Infodistance;
    @BindView(R.id.drawerlayout_main_layout)
    LinearLayout drawerlayoutMainLayout;
    @BindView(R.id.btn_jiahao)
    ImageView btnJiahao;
    /**
     * Set to a new image in init, and its click finishes this activity.
     */
    @BindView(R.id.btn_my)
    ImageView btnMy;
    @BindView(R.id.btn_message)
    ImageView btnMessage;
    /**
     * Its click clears movedToLocation and asks the location client for a new fix, so the map
     * recentres once more.
     */
    @BindView(R.id.btn_dingwei)
    LinearLayout btnDingwei;
    /**
     * Opens the city picker with request code 233, which onActivityResult matches.
     */
    @BindView(R.id.btn_city)
    LinearLayout btnCity;
    @BindView(R.id.btn_shaoma)
    LinearLayout btnShaoma;
    @BindView(R.id.btn_shiming)
    LinearLayout btnShiming;
    /**
     * Gets a click listener only after the customer-service phone query returns code "1"; until
     * then a tap does nothing.
     */
    @BindView(R.id.btn_kefu)
    LinearLayout btnKefu;
    @BindView(R.id.btn_xiangling)
    LinearLayout btnXiangling;
    /**
     * Its click listener only shows a toast.
     */
    @BindView(R.id.btn_shuaxin)
    LinearLayout btnShuaxin;
    @BindView(R.id.btn_zuche)
    ImageView btnZuche;
    @BindView(R.id.fl_station_info)
    LinearLayout flStationInfo;
    @BindView(R.id.cehualin)
    LinearLayout cehualin;
    /**
     * Shows the city from each accepted location fix, or the city picked in the city picker.
     */
    @BindView(R.id.txt_city)
    TextView txtCity;
    /**
     * Its listener is replaced on each marker click, so it opens the details of the station
     * selected last.
     */
    @BindView(R.id.btn_xiangqing)
    TextView btnXiangqing;

    /**
     * Index i belongs to siteType "i"; initTab colours the entry whose index matches the current
     * type.
     */
    @BindViews({R.id.index_linearLayout1_textView, R.id.index_linearLayout2_textView, R.id.index_linearLayout3_textView, R.id.index_linearLayout4_textView})
    List<TextView> textViews;
    /**
     * Indicator under each tab, in the same order as textViews; only the selected one is visible.
     */
    @BindViews({R.id.index_linearLayout1_view, R.id.index_linearLayout2_view, R.id.index_linearLayout3_view, R.id.index_linearLayout4_view})
    List<View> views;
    /**
     * initTab sets its text for the type and then always hides it.
     */
    @BindView(R.id.index_more)
    TextView more;
    /**
     * Station panel; the back key and initGone hide it, and checkRoute(true) shows it.
     */
    @BindView(R.id.lin_city)
    LinearLayout linCity;
    /**
     * Shows the station's address, filled on each marker click.
     */
    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.fl_station_info_name)
    TextView name;
    /**
     * Shows opening hours as start, a dash, then end, taken straight from the station's time
     * strings.
     */
    @BindView(R.id.fl_station_info_time)
    TextView time;
    /**
     * 运营状态
     */
    @BindView(R.id.fl_station_info_business)
    TextView business;
    @BindView(R.id.fl_station_info_address)
    TextView address;
    @BindView(R.id.fl_station_info_phone)
    TextView phone;
    /**
     * Glide loads the station's picture into it from the site URL.
     */
    @BindView(R.id.fl_station_info_imageView)
    ImageView imageView;
    /**
     * 总共可用电池
     */
    @BindView(R.id.fl_station_info_battery)
    TextView battery;
    /**
     * City name of the last accepted location fix.
     */
    private String sCurrentCity;
    /**
     * Set in initMapBaidu; every method that draws on the map relies on init having run first.
     */
    private BaiduMap mBaiduMap;
    /**
     * Set after a city is picked so that the next location callback returns early and the map
     * stays on the picked city.
     */
    private boolean changeCity = false;
    /**
     * Last location fix that passed the coordinate check in MyLocationListener.
     */
    private BDLocation mBDLocationBean;
    private AlertDialog mDyDialog;
    private String kefuPhone = "";
    /**
     * Cleared together with hcbj whenever the countdown timer finishes.
     */
    private boolean isDC = false;
    /**
     * Points of the stations in the latest list, in the same order as listCity; a marker click
     * plans a route only to a point in this list.
     */
    private List<LatLng> list_LatLng = new ArrayList<>();
    /**
     * Station beans with valid coordinates; entry i is drawn at list_LatLng entry i.
     */
    private List<CityBean> listCity = new ArrayList<>();
    private MarkerOptions option;
    private Marker mMarkerA;
    private int BatteryType = 48;
    private int hcbj = 0;
    /**
     * Station of the last clicked marker, looked up by marker title; it is null when the title is
     * not a known site number.
     */
    private CityBean cityBean;
    private RoutePlanSearch mSearch;
    /**
     * Created on the first route result and reused; initGone and the back key set its data to
     * null, which makes checkRoute return early.
     */
    private BikingRouteOverlay bikingRouteOverlay;
    /**
     * Stations keyed by site number, which is also each marker's title. A duplicate number keeps
     * the later bean.
     */
    private Map<String, CityBean> cityMapZddm = new HashMap<>();
    private CountDownTimer countDownTimer = null;
    /**
     * Updated on every location callback, even one dropped by changeCity, and handed to the city
     * picker.
     */
    private String city = "";
    /**
     * Both start at 0.0, because firstLatitude's initializer also assigns firstLongitude; 0.0 in
     * both means no drag start is recorded.
     */
    private Double firstLongitude, firstLatitude = firstLongitude = 0.0;
    /**
     * Makes the first finished map move load stations whatever the distance moved.
     */
    private boolean firstStatusChange = true;
    /**
     * One of "0" to "3"; onCreate replaces this default with the intent extra.
     */
    private String siteType = "0";
    /**
     * Map centre sent with each station request; it is set on each finished map move.
     */
    private LatLng mapCenterLatLng;
    /**
     * Static reference to the running instance, set in onCreate.
     */
    public static MainActivity mainActivity;
    /**
     * Markers drawn by showLineMarker; the tab handlers remove them before loading another type.
     */
    private List<Marker> markers = new ArrayList<>();
    /**
     * 记录未点击的Marker
     */
    private Marker markerNot = null;
    /**
     * 记录未点击的城市信息
     */
    private CityBean cityBeanNot = null;

    /**
     * setContentView must come before ButterKnife.bind, and bind before initTab and init, which
     * touch the bound views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.index);
        mainActivity = this;
        ButterKnife.bind(this);
        // Overrides the "0" default; the tab text, marker icons and requests all follow this
        // value.
        siteType = getIntent().getStringExtra("siteType");
        initTab(siteType);
        Log.i("用户信息", Tools.getUser());
        init();
        btnDingwei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toast("正在定位中 请稍等...");
                if (mLocationClient != null) {
                    // Clearing the flag lets LocChangeAction move the map on the next fix.
                    movedToLocation = false;
                    mLocationClient.requestLocation();
                }
            }
        });
        btnShuaxin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toast("刷新成功...");
            }
        });
    }

    @SuppressLint("SetTextI18n")
    private void init() {
        // The image changes, and the click listener below makes this button close the screen.
        btnMy.setImageResource(R.mipmap.activity_registered_icon1);
        // Sent early so the customer-service button is ready soon; a failed request leaves it
        // without a listener.
        volleQuery_Kefu();
        btnMy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btnCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tools.isFastClick decides whether this tap may open the picker again.
                if (Tools.isFastClick()) {
                    Intent intent = new Intent(MainActivity.this, CityPickerActivity.class);
                    //是否从字母开始
                    intent.putExtra("type", "a");
                    intent.putExtra("city", city);
                    // 233 must match the request code checked in onActivityResult.
                    startActivityForResult(intent, 233);
                }
            }
        });
        /* 初始化地图 */
        initMapBaidu();
        getLocation();
        /* 初始化定位 */
        initMapLocation();
    }

    /**
     * Matches each tab index as a string against siteType; for "2" the third tab turns orange with
     * its indicator, and the others grey. An unknown type leaves every tab grey.
     */
    private void initTab(String siteType) {
        switch (siteType) {
            case "0":
                more.setText("查看更多换电站");
                break;
            case "1":
                more.setText("查看更多服务站");
                break;
            case "2":
                more.setText("查看更多维修站");
                break;
            case "3":
                more.setText("查看更多驿站");
                break;
            default:
                break;
        }
        // Runs after the switch, so the text set above is never visible.
        more.setVisibility(View.GONE);
        for (int i = 0; i < textViews.size(); i++) {
            if (siteType.equals(i + "")) {
                textViews.get(i).setTextColor(ContextCompat.getColor(this, R.color.color_f3800f));
                views.get(i).setVisibility(View.VISIBLE);
            } else {
                textViews.get(i).setTextColor(ContextCompat.getColor(this, R.color.color_333));
                views.get(i).setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * 个人资料
     */
    public void volleyUserInfo() {
        // Posts the signed user id, phone and token. On code "1" it stores the "data" object as a
        // UserInfoBean through BcUtils. onRestart and onResume call it.
        final Gson mGson = new Gson();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://service.example/rentcar/getuserinfo.action", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                dismisProgressDialog();
                Log.i("用户信息", response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String code = jsonObject.getString("code");
                    String msg = jsonObject.getString("msg");
                    if (code.equals("1")) {
                        // Its result is not kept, but it throws when "data" is missing or not an
                        // object, so setUserInfo is skipped in that case.
                        jsonObject.getJSONObject("data");
                        BcUtils.setUserInfo(mGson.fromJson(jsonObject.getString("data"), UserInfoBean.class));
                    } else {
                        Log.i("站好", "账号");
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
                // Volley calls this when it sends the request, so the values are read then, not
                // when the request is queued.
                Map<String, String> map = new HashMap<>();
                JSONObject mJsonParams = new JSONObject();
                try {
                    mJsonParams.put("userId", BcUtils.getUid());
                    // The phone comes from the user info stored by an earlier call to this method
                    // or elsewhere through BcUtils.
                    mJsonParams.put("userPhone", BcUtils.getUserInfo().getUserPhone());
                    mJsonParams.put("token", BcUtils.getToken());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The whole JSON goes through DataCheck.signCheck and is sent as a single form
                // field, "inputParameter".
                map.put("inputParameter", DataCheck.signCheck(mJsonParams.toString()));
                return map;
            }
        };
        SingleVolleyRequestQueue.getInstance(this).addToRequestQueue(stringRequest);
    }

    /**
     * 查询客服
     */
    public void volleQuery_Kefu() {
        Gson mGson = new Gson();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://service.example/rentcar/getcustomerphone.action", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                dismisProgressDialog();
                Log.i("查询客服电话", response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String code = jsonObject.getString("code");
                    // Only code "1" attaches the listener, which captures the returned phone
                    // string as data.
                    if (code.equals("1")) {
                        final String data = jsonObject.getString("data");
                        btnKefu.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // A confirm dialog shows the number; only the positive button
                                // calls Tools.callPhone with it.
                                new AlertDialog.Builder(MainActivity.this).setTitle("确认拨打客服电话" + data).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        Tools.callPhone(MainActivity.this, data);
                                        dialog.dismiss();
                                    }
                                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).show();
                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            // Errors are ignored, so the customer-service button stays without a listener.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                JSONObject mJsonParams = new JSONObject();
                try {
                    mJsonParams.put("userId", BcUtils.getUid());
                    mJsonParams.put("token", BcUtils.getToken());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                map.put("inputParameter", DataCheck.signCheck(mJsonParams.toString()));
                return map;
            }
        };
        SingleVolleyRequestQueue.getInstance(this).addToRequestQueue(stringRequest);
    }

    /**
     * The map view resumes first, and user info is refreshed each time the screen returns.
     */
    @Override
    protected void onResume() {
        mMapView.onResume();
        volleyUserInfo();
        super.onResume();
    }

    @Override
    protected void onPause() {
        mMapView.onPause();
        super.onPause();
    }

    /**
     * onRestart is followed by onResume, which also calls volleyUserInfo.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        volleyUserInfo();
    }

    /**
     * Stops the location client and the route search, which initMapLocation and initMapBaidu
     * created, before destroying the map view.
     */
    @Override
    protected void onDestroy() {
        // Removes the stored id "timeYANZHENG" through BcUtils.
        BcUtils.deleteId("timeYANZHENG");
        mLocationClient.stop();
        mSearch.destroy();
        mMapView.onDestroy();
        super.onDestroy();
    }

    /**
     * 扫描结果处理
     *
     * @param codeStr
     */
    public void saomaHand(String codeStr) {
        // Parses the scan text as JSON and reads only "code" for the log; text that is not JSON is
        // logged as a stack trace and ignored.
        Log.i("扫描结果为", codeStr);
        String code;
        try {
            JSONObject jsonObject = new JSONObject(codeStr);
            code = jsonObject.getString("code");
            Log.i("扫描结果为JSON", code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each tab clears the selection, sets the type, restyles the tabs, removes the old markers,
     * loads stations of the new type and hides the panel.
     */
    @OnClick({R.id.index_linearLayout1, R.id.index_linearLayout2, R.id.index_linearLayout3, R.id.index_linearLayout4, R.id.index_more, R.id.fl_station_info_toHere})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.index_linearLayout1:
                // Cleared before initGone, so initGone does not redraw the icon of a marker that
                // has just been removed.
                markerNot = null;
                cityBeanNot = null;
                siteType = "0";
                initTab(siteType);
                // Removes the markers from the map; showLineMarker clears the list itself when it
                // redraws.
                for (int i = 0; i < markers.size(); i++) {
                    markers.get(i).remove();
                }
                volleyZhandian(siteType);
                initGone();
                break;
            case R.id.index_linearLayout2:
                markerNot = null;
                cityBeanNot = null;
                siteType = "1";
                initTab(siteType);
                for (int i = 0; i < markers.size(); i++) {
                    markers.get(i).remove();
                }
                volleyZhandian(siteType);
                initGone();
                break;
            case R.id.index_linearLayout3:
                markerNot = null;
                cityBeanNot = null;
                siteType = "2";
                initTab(siteType);
                for (int i = 0; i < markers.size(); i++) {
                    markers.get(i).remove();
                }
                volleyZhandian(siteType);
                initGone();
                break;
            case R.id.index_linearLayout4:
                markerNot = null;
                cityBeanNot = null;
                siteType = "3";
                initTab(siteType);
                for (int i = 0; i < markers.size(); i++) {
                    markers.get(i).remove();
                }
                volleyZhandian(siteType);
                initGone();
                break;
            // Only type "1" opens XincheActivity, passing the selected station under
            // Constants.POT_DETAIL; the other types do nothing.
            case R.id.fl_station_info_toHere:
                switch (siteType) {
                    case "0":
                        break;
                    case "1":
                        Intent intent = new Intent(this, XincheActivity.class);
                        intent.putExtra(Constants.POT_DETAIL, cityBean);
                        startActivity(intent);
                        break;
                    case "2":
                        break;
                    case "3":
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Zoom used when moving to a location or a picked city, and when all stations share one point;
     * getLevel also reduces any computed zoom above it by one.
     */
    public static final float MAP_ZOOM_DEFAULT = 12;

    // 声明LocationClient类
    private LocationClient mLocationClient;
    /**
     * False until the first fix moves the map; the locate button clears it again.
     */
    private boolean movedToLocation;
    private LatLng currLatLng;

    /**
     * The listener is registered before start so that the first fix reaches MyLocationListener.
     */
    private void initMapLocation() {
        // 首先实例化LocationClient类
        mLocationClient = new LocationClient(getApplicationContext());
        // 配置定位SDK
        LocationClientOption option = new LocationClientOption();
        option.setIsNeedAddress(true);
        option.setOpenGps(true);// 打开gps
        // Asks for coordinates in the same form that the map layer and setMyLocationData use.
        option.setCoorType("bd09ll"); // 设置坐标类型
        option.setScanSpan(0);
        option.setIsNeedAddress(true);//可选，是否需要地址信息，默认为不需要，即参数为false,如果开发者需要获得当前点的地址信息，此处必须为true
        option.setLocationNotify(false);//可选，设置是否当GPS有效时按照1S/1次频率输出GPS结果，默认false
        option.setIsNeedLocationDescribe(true);//可选，是否需要位置描述信息，默认为不需要，即参数为false
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//可选，设置定位模式，默认高精度，LocationMode.Hight_Accuracy：高精度；  LocationMode. Battery_Saving：低功耗；   LocationMode. Device_Sensors：仅使用设备；
        option.setIgnoreKillProcess(false);//可选，定位SDK内部是一个service，并放到了独立进程。//设置是否在stop的时候杀死这个进程，默认（建议）不杀死，即setIgnoreKillProcess(true)
        option.SetIgnoreCacheException(false);//可选，设置是否收集CRASH信息，默认收集，即参数为false
        option.setEnableSimulateGps(false);//可选，设置是否需要过滤GPS仿真结果，默认需要，即参数为false
        option.setAddrType("all");//返回的定位结果包含地址信息
        option.setProdName("ipark");
        // Every fix goes through MyLocationListener.onReceiveLocation.
        mLocationClient.registerLocationListener(new MyLocationListener());
        mLocationClient.setLocOption(option);
        //开启定位
        mLocationClient.start();

    }

    /**
     * bdmap 初始化
     */
    private void initMapBaidu() {
        //是否显示缩放控件
        mMapView.showZoomControls(false);
        //是否显示地图上比例尺
        mMapView.showScaleControl(false);
        //获取百度地图
        mBaiduMap = mMapView.getMap();
        //地图加载完成回调
        mBaiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                // Custom map style is switched on only once the map has finished loading.
                MapView.setMapCustomEnable(true);
            }
        });
        //习惯性关闭缩放按钮
        View child = mMapView.getChildAt(1);
        // Hides the view at child index 1 only when it is an ImageView or ZoomControls.
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        //开启地图中心位置显示我的位置图层
        mBaiduMap.setMyLocationEnabled(true);
        //关闭地图中的实时交通路况信息
        mBaiduMap.setTrafficEnabled(false);
        //关闭地图中的楼房信息
        mBaiduMap.setBuildingsEnabled(false);
        // Start records the map target, and finish decides from the distance moved whether to
        // reload stations.
        BaiduMap.OnMapStatusChangeListener onMapStatusChangeListener = new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {
                Log.e("sss", "---------------onMapStatusChangeStart");
                // Overwritten at every change start, so the distance is measured from the start of
                // the current gesture.
                firstLongitude = mapStatus.target.longitude;
                firstLatitude = mapStatus.target.latitude;
            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {
                Log.e("sss", "---------------onMapStatusChangeStart----------" + i);
            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {
                Log.e("sss", "---------------onMapStatusChange");
            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                Log.e("sss", "---------------onMapStatusChangeFinish");
                System.out.println("调用了请求获取站点信息");
                // Set before any volleyZhandian call below, because the request body reads this
                // centre.
                mapCenterLatLng = new LatLng(mapStatus.target.latitude, mapStatus.target.longitude);
                if (firstStatusChange) {
                    volleyZhandian(siteType);
                    firstStatusChange = false;
                }
                // With a recorded start, a move that MapHelper.distance rates below 8 returns
                // without a reload; a larger one resets the start to 0.0 and reloads around the
                // new centre.
                if (firstLongitude != 0 && firstLatitude != 0) {

                    Double distance = MapHelper.distance(firstLongitude, firstLatitude, mapStatus.target.longitude, mapStatus.target.latitude);
                    Log.e("sss", "距离：" + distance);
                    if (distance < 8) {
                        return;
                    } else {
                        firstLongitude = 0.0;
                        firstLatitude = 0.0;
                    }
                    volleyZhandian(siteType);
                }
            }
        };
        mBaiduMap.setOnMapStatusChangeListener(onMapStatusChangeListener);
        // onMarkerClickListener is a field initialised when the instance is built, so it already
        // exists when onCreate runs this.
        mBaiduMap.setOnMarkerClickListener(onMarkerClickListener);
        // One search object serves all route requests; onDestroy destroys it.
        mSearch = RoutePlanSearch.newInstance();
        // 设置路线规划监听
        mSearch.setOnGetRoutePlanResultListener(onGetRoutePlanResultListener);
        // 设置地图点击事件
        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {

            @Override
            public boolean onMapPoiClick(MapPoi arg0) {
                return false;
            }

            @Override
            public void onMapClick(LatLng arg0) {
                // Tapping empty map drops the selection, the route and the info window.
                initGone();
            }
        });
    }

    /**
     * Restores the last selected marker's icon, clears the route data and removes the info window.
     * The panel is hidden only when an info window was created. Any exception is logged.
     */
    private void initGone() {
        try {
            if (markerNot != null) {
                initNotMarker(markerNot, cityBeanNot, true);
            }
            if (bikingRouteOverlay != null) {
                bikingRouteOverlay.setData(null);
                bikingRouteOverlay.removeFromMap();
            }
            if (infoWindowView != null) {
                mMapView.removeView(infoWindowView);
                linCity.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String getCustomStyleFilePath(Context context, String customStyleFileName) {
        InputStream inputStream = null;
        FileOutputStream outputStream = null;
        String parentPath = null;
        try {
            // Copies asset "customConfigdir/" plus the name into the app's files directory,
            // replacing an existing file, and returns that path. An IOException while copying is
            // logged and the path is still returned; only a failure when closing returns null.
            inputStream = context.getAssets().open("customConfigdir/" + customStyleFileName);
            // The buffer is sized from available() and filled by a single read.
            byte[] b = new byte[inputStream.available()];
            inputStream.read(b);
            parentPath = context.getFilesDir().getAbsolutePath();
            File customStyleFile = new File(parentPath + "/" + customStyleFileName);
            if (customStyleFile.exists()) {
                customStyleFile.delete();
            }
            customStyleFile.createNewFile();
            outputStream = new FileOutputStream(customStyleFile);
            outputStream.write(b);
        } catch (IOException e) {
            Log.e("CustomMapDemo", "Copy custom style file failed", e);
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException e) {
                Log.e("CustomMapDemo", "Close stream failed", e);
                return null;
            }
        }
        return parentPath + "/" + customStyleFileName;
    }

    /**
     * Any message clears isExit; exit() sends one after 2000 ms, which opens a two-second window
     * for the second press.
     */
    Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            isExit = false;
        }
    };

    private boolean isExit;

    /**
     * Back first closes the route and info window while the station panel is visible, and consumes
     * the key; otherwise it finishes the activity. Other keys go to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            try {
                if (linCity.getVisibility() == View.VISIBLE) {
                    if (bikingRouteOverlay != null) {
                        bikingRouteOverlay.setData(null);
                        bikingRouteOverlay.removeFromMap();
                    }
                    if (infoWindowView != null) {
                        mMapView.removeView(infoWindowView);
                        linCity.setVisibility(View.GONE);
                    }
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The first call shows a toast and arms the flag; a second call within two seconds brings up
     * the home screen and ends the process with System.exit(0).
     */
    private void exit() {
        if (!isExit) {
            isExit = true;
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            mHandler.sendEmptyMessageDelayed(0, 2000);
        } else {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            startActivity(intent);
            System.exit(0);
        }
    }

    /**
     * Its start and terminal marker getters both return null.
     */
    public class MyDrivingRouteOverlay extends DrivingRouteOverlay {

        public MyDrivingRouteOverlay(BaiduMap baiduMap) {
            super(baiduMap);
        }

        @Override
        public BitmapDescriptor getStartMarker() {
            return null;
        }

        @Override
        public BitmapDescriptor getTerminalMarker() {
            return null;
        }
    }

    /**
     * Shows details of the tapped station and starts a biking route search from the current
     * location to it.
     */
    BaiduMap.OnMarkerClickListener onMarkerClickListener = new BaiduMap.OnMarkerClickListener() {
        @Override
        public boolean onMarkerClick(Marker marker) {
            Log.e("marker", "地图点击marker");
            // The previous selection goes back to its normal icon first, so one marker at most
            // shows the selected icon.
            if (markerNot != null) {
                initNotMarker(markerNot, cityBeanNot, true);
            }
            LatLng latLng = marker.getPosition();
            // Marker titles are the site numbers set in showLineMarker; a title not in cityMapZddm
            // gives null, and the branch below shows only a toast.
            cityBean = cityMapZddm.get(marker.getTitle());
            cityBeanNot = cityBean;
            markerNot = marker;

            // Whatever Tools.isNotEmpty accepts is shown; anything else gets the toast, and no
            // panel or route.
            if (!Tools.isNotEmpty(cityBean)) {
                toast("已为您规划路线...");
            } else {
                Log.i("城市信息", cityBean.toString());
                txtName.setText(cityBean.getSiteAddr());
                name.setText(cityBean.getSiteName());
                time.setText(cityBean.getSiteBusinessStartTime() + "  —  " + cityBean.getSiteBusinessEndTime());
                address.setText("地址：" + cityBean.getSiteAddr());
                phone.setText("电话：" + cityBean.getSitePhone());
                Glide.with(MainActivity.this).load(cityBean.getSiteUrl()).into(imageView);
                //营业中，休息中
                String timeStr = new SimpleDateFormat("HH:mm").format(Long.valueOf(System.currentTimeMillis()));
                // The site shows 营业中 only when start < now < end, all taken as seconds on the same
                // day. For 08:00 to 20:00 at 12:30, now is 16200 s after start and 27000 s before
                // end. At exactly 08:00 it shows 休息中. An end time earlier than the start time
                // always gives 休息中, and so does a missing or malformed time.
                try {
                    if (Integer.parseInt(date2TimeStamp(cityBean.getSiteBusinessStartTime(), "HH:mm")) < Integer.parseInt(date2TimeStamp(timeStr, "HH:mm"))) {
                        if (Integer.parseInt(date2TimeStamp(timeStr, "HH:mm")) < Integer.parseInt(date2TimeStamp(cityBean.getSiteBusinessEndTime(), "HH:mm"))) {
                            business.setText("营业中");
                        } else {
                            business.setText("休息中");
                        }
                    } else {
                        business.setText("休息中");
                    }
                } catch (NumberFormatException e) {
                    business.setText("休息中");
                }
                // Type "0" sums the two battery counts, so "3" and "5" show "剩余8块电池"; other types
                // hide the row.
                if (siteType.equals("0")) {
                    int count = Integer.parseInt(cityBean.getSiteFullBattery48()) + Integer.parseInt(cityBean.getSiteFullBattery60());
                    battery.setText("剩余" + count + "块电池");
                    batteryll.setVisibility(View.VISIBLE);
                } else {
                    batteryll.setVisibility(View.GONE);
                }
                // Gives the tapped marker the selected icon; the next click or initGone restores
                // it.
                initNotMarker(marker, cityBean, false);
                /**
                 * 判断是否是站点图标，点击事件
                 */
                btnXiangqing.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(MainActivity.this, XincheActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable(Constants.POT_DETAIL, cityBean);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                });
                boolean isMark = false;
                // Compares the tapped position with equals against each station point; a marker
                // not in the list returns true without a route search.
                for (int i = 0; i < list_LatLng.size(); i++) {
                    if (latLng.equals(list_LatLng.get(i))) {
                        isMark = true;
                    }
                }
                if (!isMark) {
                    return true;
                }
                try {
                    // The start point is the current location data on the map layer; any exception
                    // while building the search is caught and reported with a toast.
                    MyLocationData locationData = mBaiduMap.getLocationData();
                    PlanNode stNode = PlanNode.withLocation(new LatLng(locationData.latitude, locationData
                            .longitude));
                    PlanNode enNode = PlanNode.withLocation(latLng);
                    // Kept so that checkRoute can place the info window at the route's end point.
                    targetNode = enNode;
                    mSearch.bikingSearch((new BikingRoutePlanOption()).from(stNode).to(enNode).
                            ridingType(1));
                } catch (Exception e) {
                    e.printStackTrace();
                    toast("网络不流畅..请稍后再试");
                }

            }
            // Also reached after a successful search and after the not-empty toast.
            return false;
        }
    };
    /**
     * End node of the last route search; checkRoute reads its location.
     */
    private PlanNode targetNode;

    /**
     * Only the biking callback is used; the other route results are ignored.
     */
    private OnGetRoutePlanResultListener onGetRoutePlanResultListener = new OnGetRoutePlanResultListener() {

        @Override
        public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {

        }

        @Override
        public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {

        }

        @Override
        public void onGetMassTransitRouteResult(MassTransitRouteResult massTransitRouteResult) {

        }

        @Override
        public void onGetDrivingRouteResult(DrivingRouteResult drivingRouteResult) {

        }

        @Override
        public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {

        }

        /**
         * 获得骑行路线规划结果 回调
         *
         * @param bikingRouteResult 结果
         */
        @Override
        public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {

            // The overlay is built once and reused. Only the first route line is used, and an
            // empty list changes nothing. Any exception shows a failure toast.
            try {
                if (bikingRouteOverlay == null) {
                    bikingRouteOverlay = new BikingRouteOverlay(mBaiduMap);
                }
                //路线加入
                if (bikingRouteResult.getRouteLines().size() > 0) {
                    bikingRouteOverlay.setData(bikingRouteResult.getRouteLines().get(0));
                    // true makes checkRoute show the station panel as well as the info window.
                    checkRoute(true);
                }
            } catch (Exception e) {
                e.printStackTrace();
                toast("路线规划失败");
            }
        }
    };
    /**
     * Inflated once by checkRoute and then reused; it is removed and re-added on every rebuild.
     */
    private View infoWindowView;
    /**
     * Set by setCenter to the middle of the station bounds.
     */
    private LatLng center;

    /**
     * Rebuilds the route info window from bikingRouteOverlay's data and cityBeanNot, the last
     * clicked station. Does nothing while no route is set. The route result calls it with showPanel
     * true, which also shows the station panel. A station reload calls it with false.
     */
    private synchronized void checkRoute(boolean showPanel) {
        try {
            if (bikingRouteOverlay == null || bikingRouteOverlay.getData() == null) {
                return;
            }
            // Removing before re-adding keeps the window attached to the map view once at most.
            if (infoWindowView == null) {
                infoWindowView = getLayoutInflater().inflate(R.layout.layout_info_window, null);
            } else {
                mMapView.removeView(infoWindowView);
            }
            TextView textViewTX = infoWindowView.findViewById(R.id.tv_info);
            TextView batteryCount = infoWindowView.findViewById(R.id.layout_info_window_textView);

            BikingRouteLine itemData = bikingRouteOverlay.getData();
            StringBuffer trip = new StringBuffer();
            // Below 1000 m the whole metres are shown, e.g. "850米 "; otherwise kilometres with up
            // to two decimals, so 2340 gives "2.34公里 " and 2000 gives "2公里 ".
            if (itemData.getDistance() < 1000) {
                trip.append(Integer.toString(itemData.getDistance()));
                trip.append("米 ");
            } else {
                DecimalFormat df = new DecimalFormat("0.##");
                trip.append(df.format(itemData.getDistance() / 1000.0));
                trip.append("公里 ");
            }
            // Tools.getDuration formats the route's duration.
            trip.append("预计" + Tools.getDuration(itemData.getDuration()) + "到达");
            textViewTX.setText(trip.toString());
            // Opening hours are whole hours, truncated by integer division: 08:00 to 20:30 is
            // 45000 s / 3600 = 12. A missing or malformed time gives 0, as the panel shows 休息中.
            int time = 0;
            try {
                time = (Integer.parseInt(date2TimeStamp(cityBeanNot.getSiteBusinessEndTime(), "HH:mm")) - Integer.parseInt(date2TimeStamp(cityBeanNot.getSiteBusinessStartTime(), "HH:mm"))) / 3600;
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            if (siteType.equals("0")) {
                // Only swap stations count batteries; the other types may leave the counts empty.
                int count = Integer.parseInt(cityBeanNot.getSiteFullBattery48()) + Integer.parseInt(cityBeanNot.getSiteFullBattery60());
                batteryCount.setText("可用电池数量：" + count + "块" + "\n" + "营业时间：" + time + "小时");
            } else {
                batteryCount.setText("营业时间：" + time + "小时");
            }
            // The panel line reuses the same text as the info window.
            Infodistance.setText("距您" + trip.toString());
            // 创建InfoWindow属性
            MapViewLayoutParams layoutParam = new MapViewLayoutParams.Builder()
                    .layoutMode(MapViewLayoutParams.ELayoutMode.mapMode).position(targetNode.getLocation())
                    .width(ViewGroup.LayoutParams.WRAP_CONTENT).height(ViewGroup.LayoutParams.WRAP_CONTENT).yOffset(-80)
                    .build();
            // With showPanel false the panel keeps its current visibility. In the params above,
            // yOffset -80 places the window above targetNode, the end point of the last planned
            // route.
            if (showPanel) {
                linCity.setVisibility(View.VISIBLE);
            }
            // Adds the window in map mode at targetNode, so it moves with the map.
            mMapView.addView(infoWindowView, layoutParam);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * normalIcon true sets the normal icon for the current siteType. false sets the "main_not" icon that
     * marks the selected station. Any other siteType leaves the layout's own image.
     */
    private void initNotMarker(Marker marker, CityBean cityBean, boolean normalIcon) {
        // Each call inflates a new marker layout, then turns the chosen image into the icon.
        View inflate = LayoutInflater.from(this).inflate(R.layout.layout_map_maker, null);
        final ImageView imageView = inflate.findViewById(R.id.iv_battery);
        if (normalIcon) {
            switch (siteType) {
                case "0":
                    imageView.setImageResource(R.mipmap.main0);
                    break;
                case "1":
                    imageView.setImageResource(R.mipmap.main2);
                    break;
                case "2":
                    imageView.setImageResource(R.mipmap.main3);
                    break;
                case "3":
                    imageView.setImageResource(R.mipmap.main4);
                    break;
                default:
                    break;
            }
        } else {
            switch (siteType) {
                case "0":
                    imageView.setImageResource(R.mipmap.main_not0);
                    break;
                case "1":
                    imageView.setImageResource(R.mipmap.main_not2);
                    break;
                case "2":
                    imageView.setImageResource(R.mipmap.main_not3);
                    break;
                case "3":
                    imageView.setImageResource(R.mipmap.main_not4);
                    break;
                default:
                    break;
            }
        }
        // Replaces only the icon; position and title stay the same, so later lookups by title
        // still work.
        marker.setIcon(BitmapDescriptorFactory.fromView(inflate));
    }

    //地图定位事件
    public class MyLocationListener extends BDAbstractLocationListener {
        /**
         * Stores the city, drops one fix after a city pick, ignores implausible coordinates, then
         * updates the location layer, the city text and possibly the map position.
         */
        @Override
        public void onReceiveLocation(BDLocation location) {
            //此处的BDLocation为定位结果信息类，通过它的各种get方法可获取定位相关的全部结果
            //以下只列举部分获取经纬度相关（常用）的结果信息
            //更多结果信息获取说明，请参照类参考中BDLocation类中的说明
            if (location != null) {
                city = location.getCity();
                // Drops exactly one fix after a city pick, because the flag resets here.
                if (changeCity) {
                    changeCity = false;
                    return;
                }
                // A fix with either coordinate below 10 degrees, such as 0,0, changes nothing
                // else.
                if (location.getLongitude() < 10 || location.getLatitude() < 10) {

                } else {
                    //当前位置
                    // 构造定位数据
                    MyLocationData locData = new MyLocationData.Builder()
                            .accuracy(location.getRadius())
                            // 此处设置开发者获取到的方向信息，顺时针0-360
                            .direction(location.getDirection()).latitude(location.getLatitude())
                            .longitude(location.getLongitude()).build();
                    // 设置定位数据
                    mBaiduMap.setMyLocationData(locData);
                    Log.d("qyy", "lat" + (int) location.getLatitude());
                    Log.d("qyy", "lng" + (int) location.getLongitude());
                    sCurrentCity = location.getCity();
                    txtCity.setText(sCurrentCity);
                    mBDLocationBean = location;
                    // The only caller, and it always passes true, so the first accepted fix
                    // animates the map there.
                    LocChangeAction(mBDLocationBean, true);
                }
            }
        }
    }

    /**
     * Moves the map to the fix only while movedToLocation is false, then sets it, so later fixes
     * update only the location layer.
     */
    private void LocChangeAction(BDLocation location, boolean isMoveMap) {
        try {
            // Only the first fix after movedToLocation is cleared moves the map. The locate
            // button clears the flag to recentre once more.
            if (!movedToLocation) {
                currLatLng = new LatLng(location.getLatitude(), location.getLongitude());
                MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(currLatLng);
                // 移到当前位置
                if (isMoveMap) {
                    mBaiduMap.animateMapStatus(u);
                }
            }
            // Set even when isMoveMap is false, so that fix still counts as the move.
            movedToLocation = true;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 获取站点信息
     */
    public void volleyZhandian(final String siteType1) {
        // Maps each element of the "data" array onto a CityBean.
        Gson mGson = new Gson();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://service.example/rentcar/getsitelist.action", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Only code "1" with a non-empty array replaces the lists and redraws; an empty
                // array, another code or a network error keeps the old markers.
                dismisProgressDialog();
                Log.i("获取站点信息", response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String code = jsonObject.getString("code");
                    if (code.equals("1")) {
                        JSONArray data = jsonObject.getJSONArray("data");
                        if (data.length() > 0) {
                            // All three collections are cleared together so their entries describe
                            // the same reply.
                            list_LatLng.clear();
                            cityMapZddm.clear();
                            listCity.clear();
                            for (int i = 0; i < data.length(); i++) {
                                JSONObject jsonObject1 = data.getJSONObject(i);
                                CityBean cityBean = mGson.fromJson(String.valueOf(jsonObject1), CityBean.class);
                                Log.i("城市位置信息", cityBean.toString());
                                try {
                                    // Latitude comes first in LatLng. A blank or non-numeric
                                    // coordinate throws, shows a toast and skips this station's
                                    // marker.
                                    LatLng latLng = new LatLng(Double.parseDouble(cityBean.getSiteLatitude()), Double.parseDouble(cityBean.getSiteLongitude()));
                                    list_LatLng.add(latLng);
                                    // Kept only with its point, so entry i of listCity stays the
                                    // station drawn at entry i of list_LatLng.
                                    listCity.add(cityBean);
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                    toast("数据解析失败");
                                }
                                // Stored even when the coordinates failed, keyed by site number; a
                                // repeated number keeps the later bean.
                                cityMapZddm.put(cityBean.getSiteNum(), cityBean);
                            }
                            // clear removes every overlay, old markers included; checkRoute(false)
                            // rebuilds the info window from the kept route data without forcing
                            // the panel open, and startMapAction redraws the markers.
                            mBaiduMap.clear();
                            checkRoute(false);
                            startMapAction(false);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                JSONObject mJsonParams = new JSONObject();
                try {
                    mJsonParams.put("userId", BcUtils.getUid());
                    // mapCenterLatLng is read when Volley builds the body, so it is the centre at
                    // send time.
                    mJsonParams.put("latitude", mapCenterLatLng.latitude);
                    mJsonParams.put("longitude", mapCenterLatLng.longitude);
                    //换电：0，服务：1，维修：2，驿站：3
                    mJsonParams.put("siteType", siteType1);
                    // Constants.CITYID is replaced by volleQuery_City when a city query succeeds.
                    mJsonParams.put("userArea", Constants.CITYID);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Sent like the other requests, as one signed "inputParameter" field.
                map.put("inputParameter", DataCheck.signCheck(mJsonParams.toString()));
                return map;
            }
        };
        SingleVolleyRequestQueue.getInstance(this).addToRequestQueue(stringRequest);
    }

    @SuppressLint("InflateParams")
    private void showLineMarker() {
        // Walks the parallel lists by index; a null bean stops the loop and leaves the remaining
        // stations undrawn.
        Log.i("sizeList", list_LatLng.size() + "");
        Log.i("sizeList", listCity.size() + "");
        // The old markers are already off the map through clear() or the tab loop; this only drops
        // their references.
        markers.clear();
        for (int i = 0; i < list_LatLng.size(); i++) {
            View inflate = LayoutInflater.from(this).inflate(R.layout.layout_map_maker, null);
            CityBean cityBean = listCity.get(i);
            if (cityBean == null) {
                return;
            }
            ImageView imageView = inflate.findViewById(R.id.iv_battery);
            LinearLayout markerLinearLayout = inflate.findViewById(R.id.linbuju);
            TextView fl_text = inflate.findViewById(R.id.tv_right);
            // The icon follows the current siteType, using the same images as the normal icons in
            // initNotMarker.
            switch (siteType) {
                case "0":
                    imageView.setImageResource(R.mipmap.main0);
                    break;
                case "1":
                    imageView.setImageResource(R.mipmap.main2);
                    break;
                case "2":
                    imageView.setImageResource(R.mipmap.main3);
                    break;
                case "3":
                    imageView.setImageResource(R.mipmap.main4);
                    break;
                default:
                    break;
            }
            option = new MarkerOptions().icon(BitmapDescriptorFactory.fromView(inflate)).position(list_LatLng.get(i));
            //在地图上添加Marker，并显示
            mMarkerA = (Marker) mBaiduMap.addOverlay(option);
            markers.add(mMarkerA);
            mMarkerA.setPerspective(true);
            mMarkerA.setToTop();
            mMarkerA.setFlat(true);
            // The title is the site number, which the click listener uses as the cityMapZddm key.
            mMarkerA.setTitle(cityBean.getSiteNum());
            option.zIndex(999);
        }
    }

    /**
     * Bounds of the current station points, filled by getMax.
     */
    private double maxLatitude;
    private double maxLongitude;
    private double minLatitude;
    private double minLongitude;
    /**
     * Distance between the bound corners from DistanceUtils.GetDistance; getLevel compares it
     * times 1000 with its table.
     */
    private double distance;

    /**
     * Draws the markers, then computes the bounds and their diagonal; getMax must run before
     * calculateDistance, which reads the bounds.
     */
    private void startMapAction(boolean isMoveCenter) {
        showLineMarker();
        getMax();
        calculateDistance();
    }

    private void calculateDistance() {
        // Measures from the max corner to the min corner of the bounds.
        distance = DistanceUtils.GetDistance(maxLatitude, maxLongitude, minLatitude,
                minLongitude);
    }

    private List<Double> latitudeList = new ArrayList<>();
    private List<Double> longitudeList = new ArrayList<>();

    /**
     * Fills the two lists and takes their extremes; with no points the previous bounds stay, and
     * any exception is logged.
     */
    private void getMax() {
        try {
            latitudeList.clear();
            longitudeList.clear();
            if (list_LatLng.size() > 0) {
                for (int i = 0; i < list_LatLng.size(); i++) {
                    double temp1 = list_LatLng.get(i).latitude;
                    double temp2 = list_LatLng.get(i).longitude;
                    latitudeList.add(temp1);
                    longitudeList.add(temp2);
                }
                maxLatitude = Collections.max(latitudeList);
                minLatitude = Collections.min(latitudeList);
                maxLongitude = Collections.max(longitudeList);
                minLongitude = Collections.min(longitudeList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Zoom chosen by getLevel.
     */
    private float level;

    /**
     * 设置地图缩放级别
     */
    private void getLevel() {

        /**
         * *
         * 级别      单位
         * 18级       20m
         * 15级       200m
         * 12级       2km
         * 9级        25km
         * 6级        200km
         * 3级        2000km
         */
        int level[] = new int[]{10, 20, 50, 100, 200, 500, 1000, 2000, 5000, 1000,
                2000, 25000, 50000, 100000, 200000, 500000, 1000000, 2000000};
        // Logs the bounds and distance that the zoom choice below uses.
        Log.i("info", "maxLatitude==" + maxLatitude + ";minLatitude==" + minLatitude
                + ";maxLongitude==" + maxLongitude + ";minLongitude==" + minLongitude);
        Log.i("info", "distance==" + distance);
        // All stations on one point give no spread, so the default zoom is used.
        if (maxLatitude == minLatitude && maxLongitude == minLongitude) {
            mBaiduMap.setMapStatus(MapStatusUpdateFactory
                    .newMapStatus(new MapStatus.Builder().zoom(MAP_ZOOM_DEFAULT).build()));
            return;
        }
        // The first entry above distance*1000 picks zoom 24 - i, minus one when above 12; 800
        // stops at 1000 (i=6), giving 18 and then 17. With no larger entry the zoom stays
        // unchanged.
        for (int i = 0; i < level.length; i++) {
            if ((level[i] - distance * 1000) > 0) {
                this.level = 18 - i + 6;
                if (this.level > MAP_ZOOM_DEFAULT) {
                    this.level = this.level - 1;
                }
                mBaiduMap.setMapStatus(MapStatusUpdateFactory
                        .newMapStatus(new MapStatus.Builder().zoom(this.level).build()));
                break;
            }
        }
    }

    /**
     * Centre is the midpoint of the bounds, e.g. latitudes 30.0 and 30.2 give 30.1; only
     * isMoveCenter true animates there, over 500 ms.
     */
    private void setCenter(boolean isMoveCenter) {
        center = new LatLng((maxLatitude + minLatitude) / 2,
                (maxLongitude + minLongitude) / 2);
        Log.i("info", "center==" + center);
        MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(center);
        if (isMoveCenter) {
            mBaiduMap.animateMapStatus(u, 500);
        }
    }

    /**
     * With repeat -1 the pattern plays once: wait 1000 ms, vibrate 1000 ms, pause 2000 ms, vibrate
     * 50 ms.
     */
    private void zhendong() {

        Vibrator vibrator;   //声明一个Vibrator对象
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);  //赋值震动服务
        long[] pattern = {1000, 1000, 2000, 50};            //自己设置震动模式
        vibrator.vibrate(pattern, -1);        //开启震动
    }

    /**
     * -1 means no battery type chosen in showDyDialog.
     */
    private int selectDy = -1;

    /**
     * Single-choice dialog of two battery types that cannot be cancelled with back; OK opens the
     * scanner only after a choice.
     */
    private void showDyDialog() {
        final String[] items = {"48V电池", "60V电池"}; //创建item
        selectDy = -1;
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
        alertBuilder.setTitle("请选择首放电池类型");
        alertBuilder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() { //第二个参数-1表示默认不选中
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                selectDy = i;
            }
        });
        alertBuilder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // With no choice, the OK handler returns before dismissing or opening the scanner.
                if (selectDy < 0) {
                    return;
                }
                mDyDialog.dismiss();
                tzErweima();
            }
        });
        alertBuilder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                mDyDialog.dismiss();
            }
        });
        alertBuilder.setCancelable(false);
        mDyDialog = alertBuilder.create();
        // The window attributes are set before show so that the dialog appears centred on a white
        // background.
        WindowManager.LayoutParams attributesParams = mDyDialog.getWindow()
                .getAttributes();
        attributesParams.gravity = Gravity.CENTER; // 设置dialog 在布局中的位置
        mDyDialog.getWindow().setBackgroundDrawableResource(R.color.white);
        mDyDialog.getWindow().setAttributes(attributesParams);
        selectDy = -1;
        mDyDialog.show();
    }

    /**
     * Index of the chosen binding method; 0 is the default.
     */
    int yourChoice;

    /**
     * Only choice 0 opens the scanner; choice 1 closes the dialog with no further action here.
     */
    private void showSingleChoiceDialog() {

        final String[] items = {"扫描电池码", "手动输入电池码"}; //创建item
        // 默认选择0;
        yourChoice = 0;
        AlertDialog.Builder singleChoiceDialog = new AlertDialog.Builder(this);
        singleChoiceDialog.setTitle("请选择绑定电池方式");
        // 第二个参数是默认选项，此处设置为0
        singleChoiceDialog.setSingleChoiceItems(items, 0, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //点击选项后，将which赋值给yourChoice
                yourChoice = which;
            }
        });
        singleChoiceDialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (yourChoice == 0) {
                    tzErweima();
                }
            }
        });
        singleChoiceDialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                dialog.dismiss();
            }
        });
        singleChoiceDialog.show();

    }

    /**
     * An existing timer is cancelled and its onFinish run first, which resets the flags, then a
     * new 29000 ms timer clears isDC and hcbj when it ends.
     */
    private void timeOpen() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer.onFinish();
            countDownTimer = null;
        }
        countDownTimer = new CountDownTimer(1000 * 29, 1000) {
            @Override
            public void onTick(long l) {
            }

            @Override
            public void onFinish() {
                isDC = false;
                hcbj = 0;
            }
        }.start();
    }

    /**
     * Ends a running timer at once, resetting isDC and hcbj; with no timer it does nothing.
     */
    private void closeTime() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer.onFinish();
            countDownTimer = null;
            isDC = false;
            hcbj = 0;
        }
    }

    /**
     * Uses the platform LocationManager's last known fix to centre the map before the first fix
     * from the location client.
     */
    private void getLocation() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        // 定义Criteria对象
        Criteria criteria = new Criteria();
        criteria.setAccuracy(Criteria.ACCURACY_FINE);  // 高精度
        criteria.setAltitudeRequired(false);
        criteria.setBearingRequired(false);
        criteria.setSpeedRequired(true);
        criteria.setCostAllowed(true);
        criteria.setPowerRequirement(Criteria.POWER_LOW);  // 低功耗

        // 获取定位提供者
        String provider = locationManager.getBestProvider(criteria, true);

        // With neither fine nor coarse location permission granted, the map is not moved.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // 没有定位权限时直接返回
            return;
        }
        Location location = locationManager.getLastKnownLocation(provider);

        updateLocation(location);
    }

    /**
     * A null location leaves the map as it is; otherwise it animates to the point at zoom 12.
     */
    private void updateLocation(Location location) {
        if (location != null) {
            double latitude = location.getLatitude();
            double longitude = location.getLongitude();

            // 将地图移动到定位点
            LatLng latLng = new LatLng(latitude, longitude);
            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(latLng).zoom(MAP_ZOOM_DEFAULT);
            MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(builder.build());
            mBaiduMap.animateMapStatus(mapStatusUpdate);
        }
    }

    /**
     * 查询城市
     */
    public void volleQuery_City(final String cityCode, final String cityName) {
        // Posts the picked city code and, on success, either moves the map to the city or reports
        // the service as not open there.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Constants.QUERY_CITY_CODE, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                dismisProgressDialog();
                Log.i("查询城市", response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String code = jsonObject.getString("code");
                    String msg = jsonObject.getString("message");
                    if (code.equals("1")) {
                        // Set on any code "1" reply, even when the flag below says the city is not
                        // open.
                        Constants.CITYID = cityCode;
                        JSONObject data = jsonObject.getJSONObject("data");
                        double cswd = data.getDouble("cswd");
                        double csjd = data.getDouble("csjd");
                        String scbj = data.getString("scbj");
                        // Only "0" moves the map to the returned coordinates and sets changeCity,
                        // so the next location fix does not pull the map back.
                        if (scbj.equals("0")) {
                            LatLng latLng = new LatLng(cswd, csjd);
                            MapStatus.Builder builder = new MapStatus.Builder();
                            builder.target(latLng).zoom(MAP_ZOOM_DEFAULT);
                            MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(builder.build());
                            mBaiduMap.animateMapStatus(mapStatusUpdate);
                            changeCity = true;
                            txtCity.setText(cityName);
                        } else {
                            toast("该城市尚未开通服务");
                        }
                    } else {
                        // Any other code shows the server's message.
                        Tools.toast(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                // Built by concatenation and sent unsigned, e.g. code "123" gives {"csdm":"123"}.
                map.put("inputParameter", "{\"csdm\":" + "\"" + cityCode + "\"}");
                return map;
            }
        };
        SingleVolleyRequestQueue.getInstance(this).addToRequestQueue(stringRequest);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 233 is the city picker; the "picked_city" code and "picked_name" name go on to
        // volleQuery_City.
        if (requestCode == 233) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    String code = data.getStringExtra("picked_city");
                    String cityName = data.getStringExtra("picked_name");
                    System.out.println("城市----" + code);
                    volleQuery_City(code, cityName);
                }
            }
        }
        // The scanner result's "codedContent" text goes to saomaHand.
        if (requestCode == Constants.ZXINGE_MAIN) {
            if (resultCode == RESULT_OK) {
                // 处理扫描结果
                if (data != null) {
                    String codeStr = data.getStringExtra("codedContent");
                    saomaHand(codeStr);
                }

            }

        }
    }

    private void tzErweima() {
        // Opens the scanner with the album option off; the result returns under
        // Constants.ZXINGE_MAIN.
        Intent intent = new Intent(this, CaptureActivity.class);
        ZxingConfig config = new ZxingConfig();
        config.setShowAlbum(false);
        intent.putExtra("zxingConfig", config);
        startActivityForResult(intent, Constants.ZXINGE_MAIN);
    }

    //将时间转为时间戳（秒）
    private String date2TimeStamp(String date_str, String format) {
        // Parses the text as a time on the epoch day in the default time zone and returns seconds,
        // e.g. "08:30" gives 30600 in UTC. A bad or null time returns "", which Integer.parseInt
        // rejects, sending callers to their fallback.
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            return String.valueOf(sdf.parse(date_str).getTime() / 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

}
