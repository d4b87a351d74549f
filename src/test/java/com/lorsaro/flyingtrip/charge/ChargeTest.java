/*
 * Tests the cabinet charging flow on the cabinet map, which each test opens directly after login.
 * Orders are arranged on the stub ChargeApi before the map opens. The map then asks for the user's
 * order, and its reply is logged under the tag that map waits for; a bar shows when an order is
 * running. Scanning goes through the capture screen, where the code is typed in. Door openings are
 * checked in the stub server's log, and Alipay outcomes follow PaidAlipay.paid.
 */
package com.lorsaro.flyingtrip.charge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.google.gson.JsonObject;
import com.lorsaro.flyingtrip.AppCase;
import com.lorsaro.flyingtrip.Host;
import com.lorsaro.flyingtrip.billing.PaidAlipay;
import com.lorsaro.flyingtrip.charge.activity.BatteryInformationActivity;
import com.lorsaro.flyingtrip.charge.activity.ChargeOrderActity;
import com.lorsaro.flyingtrip.charge.activity.MapActivity;
import com.lorsaro.flyingtrip.charge.activity.OrderInformationActivity;
import com.lorsaro.flyingtrip.charge.activity.OvertimePaymentActivity;
import com.lorsaro.flyingtrip.charge.activity.PaymentInformationActivity;
import com.lorsaro.flyingtrip.utils.BcUtils;
import com.yzq.zxinglibrary.android.CaptureActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.ChargeApi;
import stubserver.StubServer;
import stubserver.UserApi;

/** Battery charging cabinets: the map, a package chosen and paid, the running order, the overtime fee, the orders. */
public class ChargeTest extends AppCase {

    /**
     * The cabinet most tests scan and arrange their orders on.
     */
    private static final String CABINET = "CDZD08KXHD190401298";

    /** Opens the cabinet map (nothing in the app opens it); waits for its cabinets and its order reply. */
    private static Host map(Host host) {
        host.open(MapActivity.class);
        // Both the markers and the order log entry must be present, so later text checks do not
        // run before the order reply.
        return host.waitFor(() -> !markers(host).isEmpty() && !ShadowLog.getLogsForTag("判断订单").isEmpty(), "cabinets and order");
    }

    /**
     * Collects the titles of the map's overlays in the map's order, taking each overlay as a
     * marker.
     */
    private static List<String> markers(Host host) {
        List<String> out = new ArrayList<>();
        for (Overlay o : ((MapView) host.find("bmapView")).getMap().getOverlays()) {
            out.add(((Marker) o).getTitle());
        }
        return out;
    }

    /** The user's order of a package on the cabinet, its battery put in half an hour less than hoursAgo hours ago. */
    private static JsonObject order(String type, String voltage, int pkg, long hoursAgo) {
        // putTime never falls on whole hours: hoursAgo 6 puts it 5.5 hours back, 1 puts it half an
        // hour back, and 0 half an hour ahead of now.
        JsonObject o = ChargeApi.startOrder(BcUtils.getUid(), CABINET, type, voltage, ChargeApi.packages.get(pkg));
        o.addProperty("putTime", System.currentTimeMillis() - hoursAgo * 3600_000L + 1800_000L);
        return o;
    }

    /**
     * Types the cabinet code on the capture screen and waits for the screen the scan should lead
     * to.
     */
    private static Host scan(Host host, Class<? extends android.app.Activity> next) {
        host.waitFor(CaptureActivity.class);
        host.type("stub_text", CABINET).click("stub_ok").waitFor(next);
        return host;
    }

    private static void installAlipay() {
        PackageInfo alipay = new PackageInfo();
        alipay.packageName = "com.eg.android.AlipayGphone";
        // Registers Alipay's package name with the shadow package manager, so the app finds Alipay
        // installed.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(alipay);
    }

    private static boolean logged(String text) {
        // Matches any stub server log line that contains text, so a fragment such as "battery out"
        // covers every cabinet and door.
        return StubServer.log.stream().anyMatch(l -> l.contains(text));
    }

    @Test
    public void mapShowsNearCabinetsAndRunningOrderWhoseBatteryIsTaken() {
        Host host = login(true);
        // A running order on package 0, put in half an hour ago, so the order screen shows 0 hours
        // and ¥0.
        order("0", "1", 0, 1);
        map(host);
        // The markers come in the order the server lists its cabinets.
        assertEquals(Arrays.asList("123", CABINET, "CDZD08KXHD190401305"), markers(host));
        host.waitFor("您有进行中的订单").clickText("查看").waitFor(OrderInformationActivity.class);
        assertTrue(host.texts().containsAll(Arrays.asList("磷酸铁锂电池", "48V", "0小时", "¥0")));
        // a code that names no cabinet (a scooter's) is refused
        host.click("rl_take").waitFor(CaptureActivity.class);
        host.type("stub_text", "SC0002").click("stub_ok").waitFor("电柜不存在");
        assertFalse(logged("battery out"));
        host.click("rl_take");
        scan(host, OrderInformationActivity.class).waitFor("柜门已打开，请取走电池");
        // Rescanning the order's own cabinet opens door 6 so the battery can be taken out.
        assertTrue(logged("cabinet " + CABINET + " door 6 opened: battery out"));
        host.back().waitFor(MapActivity.class);
        // With the battery out the order is over, so the map back on top loses its bar.
        host.waitFor(() -> !host.texts().contains("您有进行中的订单"), "order bar gone");
    }

    @Test
    public void chargeWithoutOrderScansAndChoosesPackage() {
        Host host = login(true);
        List<JsonObject> packages = new ArrayList<>(ChargeApi.packages);
        // The packages are copied before clearing so they can be put back after the empty case.
        ChargeApi.packages.clear();
        map(host);
        assertFalse(host.texts().contains("您有进行中的订单"));
        host.click("rl_charge");
        scan(host, BatteryInformationActivity.class).waitFor("暂无数据！").back().waitFor(MapActivity.class);
        ChargeApi.packages.addAll(packages);
        host.click("rl_charge");
        // The first package is selected by default: 2 hours for ¥3.
        scan(host, BatteryInformationActivity.class).waitFor("¥3");
        assertTrue(host.texts().containsAll(Arrays.asList("2小时", "4小时", "8小时", "磷酸铁锂电池", "铅酸电池", "48V", "60V", "72V")));
        host.click("btn_sumit").waitFor(PaymentInformationActivity.class);
        assertTrue(host.texts().containsAll(Arrays.asList("磷酸铁锂电池", "48V", "2小时", "¥3")));
        host.back().waitFor(BatteryInformationActivity.class);
        // Choosing 8 hours, lead-acid and 72V changes the price to ¥9, and the payment screen
        // carries all three choices.
        host.clickText("8小时").waitFor("¥9").clickText("铅酸电池").clickText("72V").click("btn_sumit").waitFor(PaymentInformationActivity.class);
        assertTrue(host.texts().containsAll(Arrays.asList("铅酸电池", "72V", "8小时", "¥9")));
    }

    @Test
    public void paidPackageStartsRunningOrder() {
        Host host = login(true);
        installAlipay();
        map(host);
        host.click("rl_charge").waitFor(CaptureActivity.class);
        // another cabinet than the first: its packages are paid there and its door opens
        host.type("stub_text", "CDZD08KXHD190401305").click("stub_ok").waitFor(BatteryInformationActivity.class);
        host.waitFor("¥3").click("btn_sumit").waitFor(PaymentInformationActivity.class);
        // A failed payment keeps the payment screen on top and creates no order.
        host.click("btn_pay").click("alipay_iv").waitFor("支付失败");
        host.top(PaymentInformationActivity.class);
        assertTrue(ChargeApi.orders.isEmpty());
        PaidAlipay.paid = true;
        host.click("btn_pay").click("alipay_iv").waitFor(MapActivity.class);
        assertEquals("支付成功", host.toast());
        host.waitFor("您有进行中的订单");
        // The paid package at the second cabinet opens its door 1 so the battery can be put in.
        assertTrue(logged("cabinet CDZD08KXHD190401305 door 1 opened: battery in"));
    }

    @Test
    public void overtimeFeeIsPaidBeforeTheBatteryComesOut() {
        Host host = login(true);
        installAlipay();
        // Put in 5.5 hours ago on package 0 (2 hours), so the order screen shows 4 hours and ¥8.
        order("0", "1", 0, 6);
        map(host);
        host.waitFor("您有进行中的订单").clickText("查看").waitFor(OrderInformationActivity.class);
        assertTrue(host.texts().containsAll(Arrays.asList("4小时", "¥8")));
        host.click("rl_take");
        // Scanning with overtime leads to the overtime screen instead of opening a door.
        scan(host, OvertimePaymentActivity.class).waitFor("已超时4小时，需支付超时费¥8后取电池");
        host.click("btn_pay").click("alipay_iv").waitFor("支付失败");
        host.top(OvertimePaymentActivity.class);
        // No door opens while the fee is unpaid.
        assertFalse(logged("battery out"));
        PaidAlipay.paid = true;
        host.click("btn_pay").click("alipay_iv").waitFor(MapActivity.class);
        assertEquals("支付成功", host.toast());
        assertTrue(logged("cabinet " + CABINET + " door 6 opened: battery out"));
        host.waitFor(() -> !host.texts().contains("您有进行中的订单"), "order bar gone");
    }

    @Test
    public void paidOrderWithoutFreeDoorOpensOneOnRescan() {
        Host host = login(true);
        JsonObject cabinet = ChargeApi.cabinets.get(CABINET);
        // Doors 6 through 12 of the cabinet are marked used, so the rescan below finds no free
        // door.
        for (int door = 6; door <= 12; door++) {
            cabinet.getAsJsonArray("usedDoors").add(door);
        }
        order("0", "1", 0, 0);
        map(host);
        // With the order paid but no door opened, tapping charge asks for a new scan.
        host.waitFor("您有进行中的订单").click("rl_charge").waitFor("支付未开门,请重新扫码");
        host.click("rl_charge");
        // Rescanning the full cabinet stays on the map with the no-free-door message.
        scan(host, MapActivity.class).waitFor("电柜暂无空闲柜门，请稍后再试");
        // the person takes the battery to a cabinet with free doors
        host.click("rl_charge").waitFor(CaptureActivity.class);
        // Another cabinet with free doors opens its door 1 so the battery can be put in.
        host.type("stub_text", "CDZD08KXHD190401305").click("stub_ok").waitFor("柜门已打开，请放入电池");
        assertTrue(logged("cabinet CDZD08KXHD190401305 door 1 opened: battery in"));
    }

    @Test
    public void chargeTappedAfterAnInvalidLoginReplyDoesNothing() {
        Host host = login(true);
        // the server no longer knows the login: the order reply says so (code "2") and brings no order
        UserApi.users.clear();
        map(host).click("rl_charge");
        // The tap opens nothing, so the map stays on top.
        host.top(MapActivity.class);
    }

    @Test
    public void chargeOrdersListed() {
        Host host = login(true);
        // A finished order (state 3) put in 9.5 hours ago, and a running order on package 2 with
        // type "1" and voltage "3".
        order("0", "1", 0, 10).addProperty("state", "3");
        JsonObject running = order("1", "3", 2, 1);
        map(host);
        host.click("toolber_color_right").waitFor(ChargeOrderActity.class);
        host.waitFor(running.get("orderId").getAsString());
        List<String> texts = host.texts();
        // Each row's values sit two texts apart after the order id, with labels between them, and
        // the next row starts ten texts later; so the running order is listed first and the
        // finished one second.
        int first = texts.indexOf(running.get("orderId").getAsString());
        assertEquals(Arrays.asList("铅酸电池", "72V", "8小时"), Arrays.asList(texts.get(first + 2), texts.get(first + 4), texts.get(first + 6)));
        assertEquals(Arrays.asList("磷酸铁锂电池", "48V", "2小时"), Arrays.asList(texts.get(first + 12), texts.get(first + 14), texts.get(first + 16)));
    }
}
