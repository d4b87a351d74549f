/*
 * Shows a Baidu map centred on the device's position. init sets up the map first and then starts a
 * LocationClient whose listener pushes each usable fix onto the map. The first usable fix pans the
 * map to that point; later fixes only update the location marker until the locate button clears
 * movedToLocation and asks for a fresh fix. The map view is passed the onResume, onPause and
 * onDestroy calls, and onDestroy also stops the location client.
 */
package com.lorsaro.flyingtrip.activity;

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

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.lorsaro.flyingtrip.R;
import com.lorsaro.flyingtrip.utils.Tools;

public class MyServiceActivity extends BaseActivity {
    @BindView(R.id.bmapView)
    MapView mMapView;
    @BindView(R.id.cehualin)
    LinearLayout cehualin;
    @BindView(R.id.btn_dingwei)
    LinearLayout btnDingwei;
    @BindView(R.id.cd_title_img)
    ImageView cdTitleImg;
    @BindView(R.id.cd_close)
    TextView cdClose;
    @BindView(R.id.cd_title_btn)
    TextView cdTitleBtn;
    @BindView(R.id.lin_city)
    LinearLayout linCity;
    @BindView(R.id.fl_station_info)
    LinearLayout flStationInfo;
    private BaiduMap mBaiduMap;
    // 是否已移动到定位点
    private boolean movedToLocation;
    // 定位信息
    private BDLocation mBDLocationBean;
    // 定位中心点
    private LatLng currLatLng;
    // 定位
    private LocationClient mLocationClient;
    // 地图中心点
    private LatLng mapCenterLatLng;
    /**
     * Skip-one-fix flag: while it is true, the listener drops the next fix and sets it back to
     * false.
     */
    private boolean changeCity = false;
    @BindView(R.id.drawerlayout_main_layout)
    LinearLayout drawerlayoutMainLayout;
    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.txt_phone)
    TextView txtPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.service_activity);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        Tools.title_info(MyServiceActivity.this, "服务站");
        initMapBaidu();
        // initMapBaidu must run first because the location listener writes to mBaiduMap. The
        // client is made here, since Tools cannot hand a client it makes back to this field.
        mLocationClient = new LocationClient(getApplicationContext());
        Tools.initMapLocation(mLocationClient, new MyLocationListener());
    }

    private void initMapBaidu() {
        mMapView.showZoomControls(false);
        mMapView.showScaleControl(false);
        mBaiduMap = mMapView.getMap();
        // 地图加载完成
        mBaiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                MapView.setMapCustomEnable(true);
            }
        });
        // 隐藏地图的第二个子控件（图片或缩放控件）
        View child = mMapView.getChildAt(1);
        // Only the second child is checked, and only when it is an ImageView or ZoomControls;
        // INVISIBLE keeps its space in the layout, unlike GONE.
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        // Turns on the my-location layer that setMyLocationData draws into.
        mBaiduMap.setMyLocationEnabled(true);
    }

    // 百度地图定位监听
    public class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location != null) {
                if (changeCity) {
                    changeCity = false;
                    return;
                }
                // Fixes with a latitude or longitude below 10 fall into this empty branch and
                // change nothing; for example, a fix at 0.0, 0.0 neither moves the marker nor sets
                // mBDLocationBean.
                if (location.getLongitude() < 10 || location.getLatitude() < 10) {

                } else {
                    // The accuracy radius and heading come straight from the fix, and the builder
                    // puts them into the MyLocationData the map draws as the current position.
                    MyLocationData data =
                            new MyLocationData.Builder()
                                    .accuracy(location.getRadius())
                                    // 此处设置开发者获取到的方向信息，顺时针0-360
                                    .direction(location.getDirection())
                                    .latitude(location.getLatitude())
                                    .longitude(location.getLongitude())
                                    .build();

                    mBaiduMap.setMyLocationData(data);
                    // The logs cast to int, so a latitude of 31.8 is written as lat31.
                    Log.d("qyy", "lat" + (int) location.getLatitude());
                    Log.d("qyy", "lng" + (int) location.getLongitude());
                    mBDLocationBean = location;
                    // 定位当前位置
                    LocChangeAction(mBDLocationBean, true);
                }
            }
        }
    }

    /**
     * The switch below acts only on btn_dingwei and btn_my.
     */
    @OnClick({R.id.btn_my, R.id.btn_shuaxin, R.id.btn_dingwei, R.id.btn_shaoma, R.id.btn_kefu, R.id.btn_zuche})
    public void onClick(View view) {
        switch (view.getId()) {
            // Tapping locate clears movedToLocation before requesting, so the next usable fix pans
            // the map again instead of only moving the marker.
            case R.id.btn_dingwei:
                // 点击定位按钮
                toast("正在定位中 请稍等...");
                if (mLocationClient != null) {
                    movedToLocation = false;
                    mLocationClient.requestLocation();
                }
                break;
            case R.id.btn_my:
                startAction(MyselfCenterActivity.class);
                break;
        }
    }

    @Override
    protected void onResume() {
        // The map view gets the activity's lifecycle calls; here it is resumed before the
        // activity's own onResume.
        mMapView.onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // mLocationClient is non-null here because init created it during onCreate, and onDestroy
        // relies on that.
        mLocationClient.stop();
        mMapView.onDestroy();
        super.onDestroy();
    }

    // 移动到中心定位点
    private void LocChangeAction(BDLocation bdLocation, boolean isAnim) {
        try {
            // The map pans only while movedToLocation is false. The flag is set true afterward
            // even when isAnim is false, so such a call skips the pan but still blocks later pans
            // until the locate button resets it.
            if (!movedToLocation) {
                currLatLng = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
                MapStatusUpdate msUpdate = MapStatusUpdateFactory.newLatLng(currLatLng);
                if (isAnim) {
                    mBaiduMap.animateMapStatus(msUpdate);
                }
            }
            movedToLocation = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.btn_dingwei)
    public void onClick() {
    }
}
