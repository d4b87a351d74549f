/*
 * Drives the shared-scooter screens end to end against the stub scooter server, one fresh login
 * per test. The helpers build on each other: open() signs in and reaches the scooter map, unlock()
 * and ride() carry a scooter from unlock to the pay screen, and trips() goes on to the trip list.
 * Map checks read the Baidu map's overlays directly. List tests hold the ShareApi class lock to
 * delay the server's replies at chosen moments.
 */
package com.lorsaro.flyingtrip.shared;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.Polygon;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.model.LatLng;
import com.lorsaro.flyingtrip.AppCase;
import com.lorsaro.flyingtrip.Host;
import com.lorsaro.flyingtrip.R;
import com.lorsaro.flyingtrip.billing.PaidAlipay;
import com.lorsaro.flyingtrip.shared.activity.SharedCarActivity;
import com.lorsaro.flyingtrip.shared.activity.SharedCarHelpDetailActivity;
import com.lorsaro.flyingtrip.shared.activity.SharedCarOrderActivity;
import com.lorsaro.flyingtrip.shared.activity.SharedCarOrderDetailActivity;
import com.lorsaro.flyingtrip.shared.activity.SharedCarPayActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
import java.util.Set;

import stubserver.ShareApi;
import stubserver.StubServer;

/** The shared scooter: sign-in, scooters and areas on the map, unlock, end, pay, trips, help. */
public class SharedCarTest extends AppCase {

    /** The device's position (AppCase), where the map centres. */
    private static final LatLng ME = new LatLng(41.8057, 123.4315);

    @Before
    public void freshApp() {
        // the Alipay app is installed
        PackageInfo alipay = new PackageInfo();
        // Registering a package under Alipay's package name makes the app's package manager report
        // Alipay as installed for every test.
        alipay.packageName = "com.eg.android.AlipayGphone";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(alipay);
    }

    /** Logs in, opens the scooter map from the home shortcut and waits for the scooter service's sign-in. */
    private static Host open() {
        Host host = login(true).waitFor("共享滑板车").click("fragment_home_type2");
        host.waitFor(SharedCarActivity.class);
        // The map activity can show before the scooter service's sign-in reply arrives, so this
        // waits until the activity's static token is non-empty; tests that call the server need
        // that token.
        return host.waitFor(() -> !SharedCarActivity.token.isEmpty(), "scooter sign-in");
    }

    private static void unlock(Host host, String code) {
        host.click("activity_sharedcar_unlock").type("stub_text", code).click("stub_ok");
    }

    /** Opens the map, unlocks a scooter and ends the ride: the pay screen shows the trip. */
    private static Host ride() {
        Host host = open();
        unlock(host, "SC0002");
        // Waiting for the unlock message first makes sure the ride exists before it is ended;
        // dialog_me_client_btn2 confirms the end-ride dialog.
        host.waitFor("开锁成功！").click("activity_sharedcar_end").click("dialog_me_client_btn2");
        host.waitFor(SharedCarPayActivity.class);
        // The pay screen opens before its figures load, so the price text is the signal that the
        // trip's numbers are filled in.
        return host.waitFor(() -> !host.text("activity_sharedcar_pay_money").isEmpty(), "the trip's price");
    }

    private static boolean shown(Host host, String id) {
        try {
            return host.find(id) != null;
        } catch (AssertionError e) {
            // find fails by throwing AssertionError, so a missing view is reported as false rather
            // than failing the test.
            return false;
        }
    }

    private static BaiduMap map(Host host, String id) {
        return ((MapView) host.find(id)).getMap();
    }

    /** Scooter markers (all markers but the device's own) within 3 km of a point. */
    private static int scootersNear(BaiduMap map, LatLng p) {
        Set<LatLng> at = new HashSet<>();
        for (Overlay o : map.getOverlays()) {
            // Only markers count, and the device's own marker at ME is skipped. The set counts
            // several markers at the same position as one scooter.
            LatLng m = o instanceof Marker ? ((Marker) o).getPosition() : null;
            // The bounds make roughly 3 km each way: 0.027° of latitude × 111 km ≈ 3 km, and at
            // 41.8° north 0.036° of longitude × 111 km × cos 41.8° ≈ 3 km.
            if (m != null && !m.equals(ME) && Math.abs(m.latitude - p.latitude) < 0.027 && Math.abs(m.longitude - p.longitude) < 0.036) {
                at.add(m);
            }
        }
        return at.size();
    }

    @Test
    public void opensSignedInToTheScooterServiceWithUnlock() {
        Host host = open().pause(500);
        assertEquals("共享滑板车", host.text("toolber_color_title"));
        assertTrue(shown(host, "activity_sharedcar_unlock"));
        assertFalse(shown(host, "activity_sharedcar_end"));
        assertNull("no error on the first screen", host.toast());
    }

    @Test
    public void showsNearbyScootersAndAreasAndReloadsWhenTheMapMoves() {
        Host host = open();
        BaiduMap map = map(host, "activity_sharedcar_mapView");
        host.waitFor(() -> scootersNear(map, ME) > 10, "scooters around me");
        Set<Object> areas = new HashSet<>();
        host.waitFor(() -> {
            // The set keeps filling across polls and is keyed by each polygon's point list, so the
            // same zone drawn again is not counted twice.
            map.getOverlays().stream().filter(o -> o instanceof Polygon).forEach(o -> areas.add(((Polygon) o).getPoints()));
            return areas.size() == 4;
        }, "two operating areas, a parking and a no-parking zone");
        LatLng south = new LatLng(41.751, 123.4565);
        map.setMapStatus(MapStatusUpdateFactory.newLatLng(south));
        // The new centre lies 0.0547° south of ME, which is more than the 0.027° box, so the two
        // areas do not overlap. Passing therefore needs the old scooters removed and the new ones
        // loaded.
        host.waitFor(() -> scootersNear(map, south) > 0 && scootersNear(map, ME) == 0, "the scooters there");
    }

    @Test
    public void unlocksTheScannedScooterOrShowsTheServersMessage() {
        Host host = open();
        // An unknown code must show the server's message and leave the unlock button in place;
        // only after that does a real code unlock.
        unlock(host, "XX9999");
        host.waitFor("车辆不存在");
        assertTrue(shown(host, "activity_sharedcar_unlock"));
        unlock(host, "SC0002");
        host.waitFor("开锁成功！");
        assertTrue(shown(host, "activity_sharedcar_end"));
        assertFalse(shown(host, "activity_sharedcar_unlock"));
        assertTrue(StubServer.log.stream().anyMatch(l -> l.startsWith("lock SC0002: open")));
    }

    @Test
    public void endedRideShowsItsFiguresAndStaysUnpaidWhenPaymentFails() {
        Host host = ride();
        assertTrue(StubServer.log.stream().anyMatch(l -> l.startsWith("lock SC0002: closed")));
        assertTrue(host.text("activity_sharedcar_pay_time").matches("00:00:0\\d"));
        assertTrue(Integer.parseInt(host.text("activity_sharedcar_pay_distance")) > 0);
        // The time reads "00:00:0d", so substring(6) is the two-digit seconds field; "00:00:07"
        // gives 7.
        int seconds = Integer.parseInt(host.text("activity_sharedcar_pay_time").substring(6));
        double km = Integer.parseInt(host.text("activity_sharedcar_pay_distance")) / 1000.0;
        // Speed in km/h is km × 3600 / seconds, to two places. For example, 500 m in 5 s gives 0.5
        // × 3600 / 5 = "360.00". At zero seconds the int 0 is promoted to the double 0.0 and gives
        // "0.00".
        assertEquals(String.format("%.2f", seconds == 0 ? 0 : km * 3600 / seconds), host.text("activity_sharedcar_pay_speed"));
        assertTrue(Double.parseDouble(host.text("activity_sharedcar_pay_money")) > 1.5);
        host.click("activity_sharedcar_pay_btn").click("alipay_iv").waitFor("支付失败");
        host.away();
        host.pause(500);
        // After away() and a pause, the pay screen must still be on top: a failed payment leaves
        // the trip to be paid.
        host.top(SharedCarPayActivity.class);
    }

    @Test
    public void paidTripClosesThePayScreen() {
        Host host = ride();
        // Setting this flag makes the stubbed Alipay payment succeed.
        PaidAlipay.paid = true;
        host.click("activity_sharedcar_pay_btn").click("alipay_iv").waitFor("支付成功");
        host.away().waitFor("支付完成！");
        host.waitFor(SharedCarActivity.class);
        host.waitFor(() -> shown(host, "activity_sharedcar_unlock"), "unlock for the next ride");
    }

    /** Opens 共享订单 and waits for its first ten trips. */
    private static RecyclerView trips(Host host) {
        host.click("toolber_color_right").waitFor(SharedCarOrderActivity.class);
        RecyclerView list = (RecyclerView) host.find("activity_sharedcar_order_recyclerView");
        // Ten is one page, so the list then holds exactly the first page.
        host.waitFor(() -> list.getAdapter().getItemCount() == 10, "the first ten trips");
        return list;
    }

    @Test
    public void listsTripsTenAPageAndOpensOneWithItsTrack() {
        ShareApi.addTrips(PHONE, 12);
        Host host = open();
        RecyclerView list = trips(host);
        // Scrolling to the last row of the first page loads the next page; with 12 trips it adds
        // the remaining 2.
        list.scrollToPosition(9);
        host.waitFor(() -> list.getAdapter().getItemCount() == 12, "the next page");
        list.scrollToPosition(0);
        host.settle().clickText("1012");
        host.waitFor(SharedCarOrderDetailActivity.class);
        host.waitFor("1012").waitFor("已支付");
        Polyline track = (Polyline) map(host, "activity_sharedcar_order_detail_mapView").getOverlays().get(0);
        // The detail map's first overlay is the trip's track, and the stub trip has two points.
        assertEquals(2, track.getPoints().size());
    }

    @Test
    public void refreshEmptiesTheTripsAtOnceAndAFailedPageLoadsAgain() {
        ShareApi.addTrips(PHONE, 12);
        Host host = open();
        RecyclerView list = trips(host);
        // the scooter server answers one request at a time: while the test holds it, replies wait
        synchronized (ShareApi.class) {
            pull(host.find("activity_sharedcar_order_smartRefreshLayout"));
            assertFalse("no old rows while refreshing", host.settle().texts().contains("1012"));
        }
        host.waitFor(() -> list.getAdapter().getItemCount() == 10, "the first ten trips again");
        // held past the app's waiting time, the next page fails as on a network error
        synchronized (ShareApi.class) {
            list.scrollToPosition(9);
            host.waitFor("正在加载…").waitFor(() -> !host.texts().contains("正在加载…"), "the next page to fail");
        }
        list.scrollToPosition(0);
        host.settle();
        list.scrollToPosition(9);
        // Scrolling away and back to the end retries the failed page, which must now load both
        // remaining trips.
        host.waitFor(() -> list.getAdapter().getItemCount() == 12, "the next page");
    }

    @Test
    public void tripRowsShowTheFenceFeeOfTheirOwnTrip() {
        // trips 1020 and 1022 end outside the operating areas: only they carry a fence fee
        ShareApi.addTrips(PHONE, 22);
        Host host = open();
        RecyclerView list = trips(host);
        // Jumping between positions in this order makes the RecyclerView rebind recycled rows to
        // other trips. A fee view left visible from an earlier trip would then fail the check for
        // the row's own id.
        for (int position : new int[]{9, 0, 5, 2}) {
            list.scrollToPosition(position);
            host.settle();
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                String id = ((TextView) row.findViewById(R.id.item_sharedcar_order_recyclerview_textView1)).getText().toString();
                // The row's own trip id serves as the failure message.
                assertEquals(id, id.equals("1020") || id.equals("1022"), row.findViewById(R.id.item_sharedcar_order_recyclerview_ll7).isShown());
            }
        }
    }

    /** Pulls the list down from its top: refresh. */
    private static void pull(View view) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 250, 0));
        // A 300 px drag from y=100 to y=400 within 100 ms, starting at the list's top, is enough
        // for the refresh layout to start a refresh.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 400, 0));
    }

    @Test
    public void helpListsArticlesAndOpensOne() {
        Host host = open().click("activity_sharedcar_help");
        // The help list loads from the server, so the test waits for the article title before
        // clicking it.
        host.waitFor("如何结束行程？").clickText("如何结束行程？");
        host.waitFor(SharedCarHelpDetailActivity.class);
        assertEquals("如何结束行程？", host.text("toolber_color_title"));
        host.waitFor("点击“结束用车”并确认");
    }
}
