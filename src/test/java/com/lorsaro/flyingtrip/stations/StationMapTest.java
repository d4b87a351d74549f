/*
 * Tests the station map opened from the home tab, its city picker, and the service map against the
 * StationApi stub. Helpers find markers by their titles, which are station numbers, and wait until
 * the marker set matches. Some tests edit stub station data through site() or answerNext before
 * the map loads. One test moves the default time zone, and restoreZone puts it back after every
 * test.
 */
package com.lorsaro.flyingtrip.stations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.ListView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.model.LatLng;
import com.google.gson.JsonObject;
import com.lorsaro.flyingtrip.AppCase;
import com.lorsaro.flyingtrip.Host;
import com.lorsaro.flyingtrip.R;
import com.lorsaro.flyingtrip.activity.MainActivity;
import com.lorsaro.flyingtrip.activity.MyServiceActivity;
import com.lorsaro.flyingtrip.activity.MyselfCenterActivity;
import com.lorsaro.flyingtrip.activity.XincheActivity;
import com.lorsaro.flyingtrip.constants.Constants;
import com.lorsaro.flyingtrip.javabean.CityBean;
import com.zaaach.citypicker.CityPickerActivity;

import org.junit.After;
import org.junit.Test;

import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.TimeZone;
import java.util.TreeSet;
import java.util.stream.Collectors;

import stubserver.StationApi;

/** The station map (from the home tab's 服务站 shortcut), its city picker, and the service map. */
public class StationMapTest extends AppCase {

    /**
     * Service stations; the map shows them when it opens and on the index_linearLayout2 tab.
     */
    private static final String[] SERVICE = {"SY0101", "SY0102", "SY0103", "SY0104", "SY0105"};
    /** Swap stations within 5 km of the device (铁西 SY0205 and 浑南 SY0208 are farther). */
    private static final String[] SWAP = {"SY0201", "SY0202", "SY0203", "SY0204", "SY0206", "SY0207"};
    /**
     * Captured when each test instance is created, before any test changes it.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    /** Logged in, on the station map the home tab's 服务站 shortcut opens, its service stations shown. */
    private static Host stationMap() {
        Host host = login(true).waitFor("服务站");
        host.click("fragment_home_type1").waitFor(MainActivity.class);
        return markers(host, SERVICE);
    }

    private static BaiduMap map(Host host) {
        return ((MapView) host.find("bmapView")).getMap();
    }

    private static Set<String> titles(Host host) {
        // Titles go into a TreeSet, so a comparison ignores marker order.
        return map(host).getOverlays().stream().filter(o -> o instanceof Marker)
                .map(o -> ((Marker) o).getTitle()).collect(Collectors.toCollection(TreeSet::new));
    }

    /** Waits until the map shows exactly these stations' markers. */
    private static Host markers(Host host, String... siteNums) {
        Set<String> want = new TreeSet<>(Arrays.asList(siteNums));
        return host.waitFor(() -> titles(host).equals(want), "markers " + want + ", not " + titles(host));
    }

    private static Host tap(Host host, String siteNum) {
        for (Overlay o : map(host).getOverlays()) {
            if (o instanceof Marker && siteNum.equals(((Marker) o).getTitle())) {
                map(host).performMarkerClick((Marker) o);
            }
        }
        // Every station panel's distance line starts with 距您, so this text shows that the tapped
        // station's panel is open.
        return host.waitFor("距您");
    }

    /** A Shenyang station on the server. */
    private static JsonObject site(String siteNum) {
        return StationApi.sites.get("210100").stream().filter(s -> s.get("siteNum").getAsString().equals(siteNum)).findFirst().get();
    }

    private static boolean at(LatLng p, double lat, double lng) {
        // A 1e-6° tolerance is about 0.1 m, so this is an exact position check that allows for
        // floating-point rounding.
        return Math.abs(p.latitude - lat) < 1e-6 && Math.abs(p.longitude - lng) < 1e-6;
    }

    @Test
    public void eachTabShowsItsStationsNearTheCentreAndAFarMoveReloads() {
        Host host = stationMap();
        markers(host.click("index_linearLayout1"), SWAP);
        markers(host.click("index_linearLayout3"), "SY0301", "SY0302", "SY0303");
        markers(host.click("index_linearLayout4"), "SY0401", "SY0402", "SY0403", "SY0404", "SY0405");
        markers(host.click("index_linearLayout2"), SERVICE);
        // Ending on the swap tab makes the following map move reload swap stations.
        markers(host.click("index_linearLayout1"), SWAP);
        // a drag 8.7 km south, to 浑南
        map(host).setMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(41.73, 123.456)));
        // After the move, SY0208, which was beyond 5 km of the device, appears; SY0202 is near
        // enough to both points to stay.
        markers(host, "SY0202", "SY0208");
    }

    @Test
    public void tappedStationShowsItsPanelAndRidingRouteUntilTheMapIsTapped() {
        // the device's clock shows 06:xx: round-the-clock stations are open, the others (from 07:00) not yet
        int offset = Math.floorMod(6 - ZonedDateTime.now(ZoneOffset.UTC).getHour(), 24);
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(offset > 12 ? offset - 24 : offset)));
        Host host = stationMap();
        markers(host.click("index_linearLayout1"), SWAP);
        tap(host, "SY0201");
        assertEquals(Arrays.asList("沈阳市沈河区市府大路260号", "市府广场换电站", "营业中", "00:00  —  23:59", "剩余10块电池",
                "地址：沈阳市沈河区市府大路260号", "电话：024-22860201"), Arrays.asList(host.text("txt_name"),
                host.text("fl_station_info_name"), host.text("fl_station_info_business"), host.text("fl_station_info_time"),
                host.text("fl_station_info_battery"), host.text("fl_station_info_address"), host.text("fl_station_info_phone")));
        assertTrue(host.text("fl_station_info_distance"), host.text("fl_station_info_distance").matches("距您4\\d\\d米 预计\\d分钟到达"));
        assertEquals("可用电池数量：10块\n营业时间：23小时", host.text("layout_info_window_textView"));
        List<LatLng> route = map(host).getOverlays().stream().filter(o -> o instanceof Polyline)
                .flatMap(o -> ((Polyline) o).getPoints().stream()).collect(Collectors.toList());
        // The riding route starts at the device's position and ends at SY0201's coordinates.
        assertTrue(at(route.get(0), 41.8057, 123.4315) && at(route.get(route.size() - 1), 41.8045, 123.4370));
        ImageView picture = (ImageView) host.find("fl_station_info_imageView");
        host.waitFor(() -> picture.getDrawable() != null, "the station's picture");

        // A tap on empty map must hide the panel and remove the route.
        map(host).performMapClick(new LatLng(41.81, 123.44));
        host.settle();
        assertFalse(host.top().findViewById(R.id.lin_city).isShown());
        assertTrue(map(host).getOverlays().stream().noneMatch(o -> o instanceof Polyline));

        tap(host, "SY0204");
        // At 06:xx this station is not round-the-clock, so it is still closed, and its battery
        // count is 0.
        assertEquals("休息中", host.text("fl_station_info_business"));
        assertEquals("剩余0块电池", host.text("fl_station_info_battery"));
    }

    @Test
    public void aStationWithoutHoursOrBatteryCountsStillShowsItsPanel() {
        // Empty strings replace the numbers to check that the panel still shows. For SY0103, an
        // empty start time must read as closed.
        site("SY0102").addProperty("siteFullBattery48", "");
        site("SY0102").addProperty("siteFullBattery60", "");
        site("SY0103").addProperty("siteBusinessStartTime", "");
        Host host = tap(stationMap(), "SY0102");
        // The first panel is closed with a map tap before the second station is tapped.
        map(host).performMapClick(new LatLng(41.81, 123.44));
        tap(host, "SY0103");
        assertEquals("休息中", host.text("fl_station_info_business"));
    }

    @Test
    public void aStationWithoutNumericCoordinatesLeavesTheOthersTheirOwnMarkers() {
        Host host = stationMap();
        // deepCopy keeps the empty latitude off the object site() returns. The broken entry sits
        // second, so the stations after it test that one bad row does not stop the rest.
        JsonObject broken = site("SY0104").deepCopy();
        broken.addProperty("siteLatitude", "");
        StationApi.answerNext(Arrays.asList(site("SY0101"), broken, site("SY0102"), site("SY0103")));
        markers(host.click("index_linearLayout2"), "SY0101", "SY0102", "SY0103");
    }

    @Test
    public void detailsAndAServiceStationsToHereOpenItsCarPage() {
        Host host = tap(stationMap(), "SY0102");
        host.clickText("到这里去");
        // The station's data goes to the car page as the Constants.POT_DETAIL extra.
        CityBean shop = (CityBean) host.waitFor(XincheActivity.class).getIntent().getSerializableExtra(Constants.POT_DETAIL);
        assertEquals("中街服务站", shop.getSiteName());
        host.back().clickText("详情");
        shop = (CityBean) host.waitFor(XincheActivity.class).getIntent().getSerializableExtra(Constants.POT_DETAIL);
        assertEquals("SY0102", shop.getSiteNum());
        // other types have no page behind 到这里去
        host.back();
        tap(markers(host.click("index_linearLayout1"), SWAP), "SY0201").clickText("到这里去");
        // For a swap station, 到这里去 opens nothing, so the map stays the top activity.
        assertEquals(MainActivity.class, host.top().getClass());
    }

    @Test
    public void pickedCityMovesTheMapThereWhenServedElseSaysNotYet() {
        Host host = stationMap();
        host.click("btn_city").waitFor(CityPickerActivity.class);
        ListView cities = (ListView) host.find("stub_list");
        // The stub picker lists 40 cities, and typing 大 filters them to one.
        assertEquals(40, cities.getCount());
        host.type("stub_text", "大");
        assertEquals(1, cities.getCount());
        host.clickText("大连").waitFor(MainActivity.class);
        host.waitFor(() -> host.text("txt_city").equals("大连"), "大连 shown");
        // A served city switches the global city id and moves the map to that city's centre before
        // its stations load.
        assertEquals("210200", Constants.CITYID);
        assertTrue(at(map(host).getMapStatus().target, 38.9140, 121.6147));
        markers(host, "DL0101");

        host.pause(1000); // the city button takes one tap a second
        host.click("btn_city").waitFor(CityPickerActivity.class);
        host.type("stub_text", "春").clickText("长春").waitFor(MainActivity.class);
        host.waitFor("该城市尚未开通服务");
        assertEquals("大连", host.text("txt_city"));
        // For an unserved city, the label, city and map centre stay on the previous city (大连).
        assertTrue(at(map(host).getMapStatus().target, 38.9140, 121.6147));
    }

    @Test
    public void locateMeBringsTheMapBackToTheDevice() {
        Host host = stationMap();
        BaiduMap map = map(host);
        map.setMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(41.73, 123.456)));
        host.click("btn_dingwei");
        // Locating first shows this toast; the map moves back to the device only after the
        // location arrives.
        assertEquals("正在定位中 请稍等...", host.toast());
        host.waitFor(() -> at(map.getMapStatus().target, 41.8057, 123.4315), "the map at the device");
    }

    @Test
    public void customerServiceDialsTheServersNumber() {
        Host host = stationMap();
        // Until the button has a click listener, a click does nothing, so the test waits for the
        // listener before dialling the number shown in the dialog.
        host.waitFor(() -> host.find("btn_kefu").hasOnClickListeners(), "the service phone");
        host.click("btn_kefu").waitFor("确认拨打客服电话400-024-8800");
        host.clickText("确定");
        // host.outside records intents sent outside the app; the last one must be the dial intent.
        Intent dial = host.outside.get(host.outside.size() - 1);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-024-8800", dial.getData().toString());
    }

    @Test
    public void serviceMapShowsTheDeviceAndOpensMyPage() {
        Host host = login(true).open(MyServiceActivity.class);
        BaiduMap map = map(host);
        // The device's location data must be set, not just the map centred on it.
        host.waitFor(() -> map.getLocationData() != null && at(map.getMapStatus().target, 41.8057, 123.4315), "the device on the map");
        map.setMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(41.73, 123.456)));
        host.click("btn_dingwei");
        host.waitFor(() -> at(map.getMapStatus().target, 41.8057, 123.4315), "the map back at the device");
        host.click("btn_my").waitFor(MyselfCenterActivity.class);
        host.waitFor("用户0001").waitFor(PHONE);
    }
}
