/*
 * Reaches a station's car list through the station map: the station's marker is found by title
 * among the map overlays and clicked, then the panel's detail link opens the list. Row counts are
 * compared with the stub server's cars of that station for each use. The test checks that two
 * quick taps leave only the last-tapped type listed. It then buys a new car with Alipay marked
 * paid, after which the server's stock and orders change.
 */
package com.lorsaro.flyingtrip.cars;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.google.gson.JsonObject;
import com.lorsaro.flyingtrip.Host;
import com.lorsaro.flyingtrip.activity.GoumaiActivity;
import com.lorsaro.flyingtrip.activity.MainActivity;
import com.lorsaro.flyingtrip.activity.XincheActivity;
import com.lorsaro.flyingtrip.billing.PaidAlipay;

import org.junit.Test;

import java.util.List;

import stubserver.CarApi;
import stubserver.StubServer;

/** A service station's cars (station map → its panel → 详情): rent, new and used lists; buying one, paid. */
public class StationCarsTest extends CarsCase {

    /**
     * The list has no adapter until the first reply arrives, which counts as zero rows.
     */
    private static int rows(Host host) {
        return ((ListView) host.find("listview")).getAdapter() == null ? 0 : ((ListView) host.find("listview")).getAdapter().getCount();
    }

    @Test
    public void aStationListsItsCarsByUseAndOneIsBoughtPaid() {
        installAlipay();
        PaidAlipay.paid = true;
        Host host = login(true).waitFor("服务站");
        host.click("fragment_home_type1").waitFor(MainActivity.class);
        BaiduMap map = ((MapView) host.find("bmapView")).getMap();
        // Markers arrive asynchronously, so the test waits until the station's marker exists
        // before clicking it.
        host.waitFor(() -> map.getOverlays().stream().anyMatch(o -> o instanceof Marker && "SY0102".equals(((Marker) o).getTitle())), "中街服务站");
        map.getOverlays().stream().filter(o -> o instanceof Marker && "SY0102".equals(((Marker) o).getTitle()))
                .findFirst().ifPresent(o -> map.performMarkerClick((Marker) o));
        host.waitFor("中街服务站").clickText("详情");
        host.waitFor(XincheActivity.class);

        List<JsonObject> rent = cars("0", "SY0102"), sale = cars("1", "SY0102");
        host.waitFor(() -> rows(host) == rent.size(), "the station's rental cars");
        // two types tapped at once: only the last one's cars are listed
        host.click("btn_xinche").click("btn_zhulin");
        // Waits until the stub server has no request in flight and has served nothing for 300 ms,
        // so both taps' replies are in before the rows are counted.
        host.waitFor(() -> StubServer.busy.get() == 0 && System.currentTimeMillis() - StubServer.lastServed > 300, "both replies");
        assertEquals(rent.size(), rows(host.settle()));
        host.click("btn_ershou");
        host.waitFor(() -> rows(host) == 0, "no used cars");
        host.click("btn_xinche");
        host.waitFor(() -> rows(host) == sale.size(), "the station's new cars");

        JsonObject car = sale.get(0);
        int left = car.get("bicycleSurplus").getAsInt();
        host.clickText(car.get("bicycleName").getAsString());
        host.waitFor(GoumaiActivity.class);
        host.waitFor("剩余:" + left);
        host.click("btn_res").click("alipay_iv");
        host.waitFor("支付成功");
        // The same car object is expected to show one fewer left after the purchase, and the
        // user's first listed order has type 3.
        assertEquals(left - 1, car.get("bicycleSurplus").getAsInt());
        assertEquals("3", CarApi.orders(serverUser().get("userId").getAsString()).get(0).get("orderType").getAsString());
    }
}
