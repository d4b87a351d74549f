/*
 * Tests the user's records screens. Before each test a verified user is arranged on the server,
 * and records are added for it through RecordApi. Only then do home or me log in through the login
 * screen, so each screen's first request already finds the data. Paged lists are checked as on the
 * home tab: ten rows, a failed next page from CarApi.failNext that a second scroll retries, and a
 * pull that refreshes back to the first page. Other tests cover the empty views, an expired login,
 * pagers whose tabs follow the page, and screens recreated as on a device turn.
 */
package com.lorsaro.flyingtrip.records;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.lorsaro.flyingtrip.AppCase;
import com.lorsaro.flyingtrip.Host;
import com.lorsaro.flyingtrip.R;
import com.lorsaro.flyingtrip.activity.MainNewActivity;
import com.lorsaro.flyingtrip.activity.MeBatteryActivity;
import com.lorsaro.flyingtrip.activity.MeBatteryRecordActivity;
import com.lorsaro.flyingtrip.activity.MeCarActivity;
import com.lorsaro.flyingtrip.activity.MyCarActivity;
import com.lorsaro.flyingtrip.activity.MyDingdanActity;
import com.lorsaro.flyingtrip.activity.MyVehicleActivity;
import com.lorsaro.flyingtrip.activity.MyWallet;
import com.lorsaro.flyingtrip.activity.OrderActity;
import com.lorsaro.flyingtrip.activity.OrderDetailActity;
import com.lorsaro.flyingtrip.activity.PaymentRecordsActivity;
import com.lorsaro.flyingtrip.activity.QucheActivity;
import com.lorsaro.flyingtrip.activity.UserLogInActivity;
import com.lorsaro.flyingtrip.activity.XincheActivity;
import com.lorsaro.flyingtrip.constants.Constants;
import com.lorsaro.flyingtrip.utils.BcUtils;
import com.yzq.zxinglibrary.android.CaptureActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import stubserver.CarApi;
import stubserver.RecordApi;
import stubserver.StubServer;

/** My records: orders, vehicles, the bound vehicle, batteries and their records, wallet, car trading. */
public class RecordsTest extends AppCase {

    /** The user on the server and its id; records are arranged for it before logging in. */
    private JsonObject user;
    /**
     * Used as the owner id when arranging orders, vehicles, records and batteries.
     */
    private String id;

    @Before
    public void arrangeUser() {
        // Runs before each test, ahead of any login.
        user = user(true);
        id = user.get("userId").getAsString();
    }

    /** Logs the arranged user in through the login screen: on the home tab. */
    private static Host home() {
        Host host = new Host(UserLogInActivity.class);
        // The policy dialog is accepted before the phone and password fields are filled.
        host.click("dialog_userlogin_policy_yes");
        host.type("edit_phone", PHONE).type("edit_pwd", PASSWORD).click("btn_res");
        host.waitFor(MainNewActivity.class);
        // The home tab's text shows that the main screen has loaded its first tab.
        return host.waitFor("服务站");
    }

    /** Logged in, on the Me tab. */
    private static Host me() {
        // The fourth tab is the Me tab.
        return home().click("activity_main_tab4");
    }

    @Test
    public void ordersTenAPageThenMoreAndOneOpensItsDetail() {
        // Eleven orders of one type plus one of type 2 make twelve, which is two pages at ten a
        // page.
        for (int i = 0; i < 11; i++) {
            RecordApi.addOrder(id, "1", "1001");
        }
        String orderId = RecordApi.addOrder(id, "2", "1003").get("orderId").getAsString();
        Host host = home().click("fragment_home_type5");
        host.waitFor(OrderActity.class);
        RecyclerView list = (RecyclerView) host.find("activity_order_recyclerView");
        host.waitFor(() -> list.getAdapter().getItemCount() == 10, "ten orders");
        // The next more-orders request fails, so the first load-more shows the network error and
        // adds nothing.
        CarApi.failNext("getrentcarsuccesslist", null);
        list.scrollBy(0, 100000);
        host.waitFor("网络错误，请稍后重试");
        // Moving up a little and back to the end starts the load-more again; this time it succeeds
        // and the list holds all twelve.
        list.scrollBy(0, -100);
        list.scrollBy(0, 100000);
        host.waitFor(() -> list.getAdapter().getItemCount() == 12, "twelve orders");
        list.scrollBy(0, -100000);
        pull(host.find("activity_order_smartRefreshLayout"));
        // The scroll comes while the refresh is pending, and the list must still end with just the
        // first page, not a page added on top of it.
        list.scrollBy(0, 1000); // before the reply
        host.waitFor(() -> list.getAdapter().getItemCount() == 10, "first page again");
        // The last order added, of type 2, is opened by its row text, and its detail shows
        // rent-order fields.
        host.clickText("租车订单：" + orderId).waitFor(OrderDetailActity.class);
        assertEquals("订单详情（租车）", host.text("toolber_color_title"));
        assertEquals("飞行者 S3 红色", host.text("activity_order_detail_name"));
        assertEquals("129.00", host.text("activity_order_detail_money"));
        assertTrue(host.text("activity_order_detail_textView").contains("订单编码：" + orderId));
    }

    @Test
    public void orderWithoutAFullPayTimeShowsWithoutItsPeriod() {
        JsonObject rent = RecordApi.addOrder(id, "2", "1003");
        // A pay time with only a day part and no time of day.
        rent.addProperty("orderPayTime", "2024-06-01");
        Host host = home().click("fragment_home_type5");
        host.waitFor(OrderActity.class);
        host.waitFor("租车订单：" + rent.get("orderId").getAsString());
        host.clickText("租车订单：" + rent.get("orderId").getAsString()).waitFor(OrderDetailActity.class);
        // The period is left out, and the label stands alone.
        assertEquals("租车日期：", host.text("activity_order_detail_time"));
    }

    /** Pulls the list down from its top: refresh. */
    private static void pull(View view) {
        // Down at y 100, a move to 250 and a lift at 400, 50 ms apart: a 300-pixel pull from the
        // list's top.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 250, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 400, 0));
    }

    @Test
    public void myOrdersShowPlaceTimeNumberAndMoney() {
        JsonObject buy = RecordApi.addOrder(id, "3", "2001");
        Host host = me().click("fragment_me_dingdan");
        host.waitFor(MyDingdanActity.class);
        // Each field shows with its label, and the total comes from the order's money.
        host.waitFor("订单编号:" + buy.get("orderId").getAsString());
        host.waitFor("共" + buy.get("orderMoney").getAsString() + "元");
        host.waitFor("下单时间:" + buy.get("orderPayTime").getAsString()).waitFor("取车地点:沈阳市和平区太原北街86号");
    }

    @Test
    public void myVehiclesOnePageEachAndTheStripFollows() {
        RecordApi.addOrder(id, "2", "1003");
        RecordApi.addOrder(id, "3", "2001");
        Host host = me().click("fragment_me_vehicle");
        host.waitFor(MyVehicleActivity.class);
        ViewPager pager = (ViewPager) host.find("viewpage");
        // One page per vehicle; the adapter is null until the reply arrives.
        host.waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2, "two vehicles");
        host.waitFor("飞行者 F1 红色").waitFor("地址:沈阳市和平区太原北街86号");
        // Tapping the second vehicle's name in the strip moves the pager to page 1.
        host.clickText("飞行者 S3 红色");
        assertEquals(1, pager.getCurrentItem());
        pager.setCurrentItem(0, false);
        host.settle();
        TextView first = (TextView) ((ViewGroup) host.find("lsitview")).getChildAt(0);
        // After moving back to page 0, the strip's first name takes the highlight colour.
        assertEquals(Color.parseColor("#FD5B0E"), first.getCurrentTextColor());
    }

    @Test
    public void recreatedMainScreenAndVehiclePagesRebuildTheirPagesOnce() {
        String name = RecordApi.addOrder(id, "3", "2001").get("bicycleName").getAsString();
        Host host = home();
        // the system recreates the screens (a turn of the device)
        ActivityController<MainNewActivity> main = Robolectric.buildActivity(MainNewActivity.class).setup();
        host.waitFor(() -> tabs(main.get()) == 1, "the home tab");
        // The cleared value is filled again only when the recreated screen reloads the user's
        // details, so the wait below marks that reload.
        BcUtils.setCityBatteryMax("");
        main.recreate();
        host.waitFor(() -> !BcUtils.getCityBatteryMax().isEmpty(), "the user's details again").settle();
        // After recreation the frame still holds one tab fragment, not one per creation.
        assertEquals(1, tabs(main.get()));
        ActivityController<MyVehicleActivity> vehicles = Robolectric.buildActivity(MyVehicleActivity.class).setup();
        host.waitFor(() -> vehicles.get().findViewById(R.id.txt_title) != null, "the vehicle page");
        vehicles.recreate();
        // The recreated vehicle page shows the vehicle's name again.
        host.waitFor(() -> name.equals(((TextView) vehicles.get().findViewById(R.id.txt_title)).getText().toString()), name);
    }

    /** The tab fragments the main screen holds. */
    private static long tabs(MainNewActivity main) {
        // Counts the fragments placed in the main frame layout.
        return main.getSupportFragmentManager().getFragments().stream().filter(f -> f.getId() == R.id.activity_main_frameLayout).count();
    }

    @Test
    public void boundVehicleDetailsAndItsRecordsTenAPage() {
        RecordApi.bindVehicle(id, "R2101003");
        for (int i = 1; i <= 11; i++) {
            // Day numbers 11 to 21, so the day part always has two digits.
            String day = "2024-05-" + (10 + i);
            RecordApi.addRecord(id, "4", "R2101003", "太原街服务站", day + " 09:00:00", "中街服务站", day + " 18:00:00");
        }
        // A twelfth record is still out, with no return place or time; it is listed first and
        // shows the no-return text.
        RecordApi.addRecord(id, "4", "R2101003", "太原街服务站", "2024-06-01 09:00:00", "", "");
        Host host = me().click("fragment_me_car");
        host.waitFor(MeCarActivity.class);
        host.waitFor("车辆名称：飞行者 S3 红色").waitFor("使用类型：租赁");
        host.click("toolber_color_right").waitFor(MeBatteryRecordActivity.class);
        // The record screen takes its title from the screen that opened it: rent records here,
        // battery-swap records from the battery screen.
        assertEquals("租车记录", host.text("toolber_color_title"));
        RecyclerView list = (RecyclerView) host.find("activity_me_battery_record_recyclerView");
        host.waitFor(() -> list.getAdapter().getItemCount() == 10, "ten records");
        host.waitFor("借取时间：2024-06-01 09:00:00\n归还地点：暂无归还");
        // As with the orders, the failed next page is retried by a second scroll, and the scroll
        // during the refresh still leaves only the first page.
        CarApi.failNext("allsortsofrecord", null);
        list.scrollBy(0, 100000);
        host.waitFor("网络错误，请稍后重试");
        list.scrollBy(0, -100);
        list.scrollBy(0, 100000);
        host.waitFor(() -> list.getAdapter().getItemCount() == 12, "twelve records");
        list.scrollBy(0, -100000);
        pull(host.find("activity_me_battery_record_smartRefreshLayout"));
        list.scrollBy(0, 1000); // before the reply
        host.waitFor(() -> list.getAdapter().getItemCount() == 10, "first page again");
    }

    @Test
    public void batteryReturnedToTheScannedCabinetLeavesTheList() {
        RecordApi.addBattery(id, "BT0001", "SY0201");
        RecordApi.addBattery(id, "BT0002", "SY0201");
        Host host = me().click("fragment_me_battery");
        host.waitFor(MeBatteryActivity.class);
        host.waitFor("BT0002").clickText("扫码退还").waitFor(CaptureActivity.class);
        // An unknown cabinet code is refused with the unrecognised-cabinet message.
        host.type("stub_text", "SY0101").click("stub_ok").waitFor("未识别的换电柜");
        // The next return request fails with a network error, and the battery stays on the list.
        CarApi.failNext("powerout", null);
        host.clickText("扫码退还").waitFor(CaptureActivity.class);
        host.type("stub_text", "SY0202").click("stub_ok").waitFor("网络错误，请稍后重试");
        host.clickText("扫码退还").waitFor(CaptureActivity.class);
        host.type("stub_text", "SY0202").click("stub_ok");
        // The scanned cabinet opens for the first battery, BT0001, and the stub server logs that
        // door.
        host.waitFor("柜门已打开，请将电池BT0001放入五里河换电站");
        assertTrue(StubServer.log.contains("cabinet SY0202: door opens to take battery BT0001"));
        host.back().click("fragment_me_battery").waitFor(MeBatteryActivity.class);
        host.waitFor("BT0002");
        // Reopened, the list keeps BT0002 and no longer shows BT0001.
        assertFalse(host.texts().contains("BT0001"));
        host.click("toolber_color_right").waitFor(MeBatteryRecordActivity.class);
        assertEquals("换电记录", host.text("toolber_color_title"));
        // Both batteries have swap records, and the returned one also shows the cabinet it went
        // back to.
        host.waitFor("电池编号：BT0001\n借取机柜：SY0201").waitFor("归还机柜：SY0202");
        host.waitFor("电池编号：BT0002\n借取机柜：SY0201");
    }

    @Test
    public void expiredSessionGoesToLogin() {
        Host host = me();
        // Replacing the token on the server makes the app's next request fail as signed in
        // elsewhere, which leads to the login screen.
        user.addProperty("token", "signed in elsewhere");
        host.click("fragment_me_battery");
        host.waitFor(UserLogInActivity.class);
    }

    @Test
    public void noRecordsShowTheEmptyViews() {
        Host host = home().click("fragment_home_type5");
        host.waitFor(OrderActity.class);
        RecyclerView list = (RecyclerView) host.find("activity_order_recyclerView");
        // There is no arrival to wait for, so a fixed half second passes before the empty list is
        // checked.
        host.pause(500);
        assertEquals(0, list.getAdapter().getItemCount());
        // Each empty screen shows its own empty text.
        host.back().click("activity_main_tab4").click("fragment_me_car").waitFor("暂无车辆");
        host.click("toolber_color_right").waitFor(MeBatteryRecordActivity.class);
        host.waitFor("暂无记录").back().back();
        host.click("fragment_me_battery").waitFor("暂无电池");
    }

    @Test
    public void walletTabsAndPagesFollowEachOtherAndDepositOpensPayWay() {
        Host host = me().click("fragment_me_wallet");
        host.waitFor(MyWallet.class);
        ViewPager pager = (ViewPager) host.find("viewpage");
        String[] tabs = {"btn_yue", "btn_youhuijia", "btn_jifen", "btn_yajin", "btn_mingxi"};
        for (int i = 0; i < tabs.length; i++) {
            host.click(tabs[i]);
            // Tab i selects page i, in the tab order above.
            assertEquals(i, pager.getCurrentItem());
        }
        pager.setCurrentItem(1, false);
        host.settle();
        // Setting the page directly recolours the tabs: the selected tab takes the highlight
        // colour and the others turn grey.
        assertEquals(Color.parseColor("#FD5B0E"), ((TextView) host.find("btn_youhuijia")).getCurrentTextColor());
        assertEquals(Color.parseColor("#454C52"), ((TextView) host.find("btn_mingxi")).getCurrentTextColor());
        // From the deposit page, recharge opens the choice of payment way.
        host.click("btn_yajin").click("btn_chongzhi").waitFor("选择支付方式");
    }

    @Test
    public void carTradingButtonsOpenTheStationsCarList() {
        Host host = me().click("fragment_me_mycar");
        MyCarActivity trading = host.waitFor(MyCarActivity.class);
        for (String button : new String[] {"btn_maiche", "btn_zhuce"}) {
            host.click(button);
            XincheActivity cars = host.waitFor(XincheActivity.class);
            // Both buttons pass the station detail extra on unchanged.
            assertEquals(trading.getIntent().getSerializableExtra(Constants.POT_DETAIL),
                    cars.getIntent().getSerializableExtra(Constants.POT_DETAIL));
            host.back().waitFor(MyCarActivity.class);
        }
    }

    @Test
    public void paymentRecordsAndPickUpShowTheirLayouts() {
        Host host = me().click("fragment_me_option").click("btn_e");
        host.waitFor(PaymentRecordsActivity.class);
        // The pick-up screen is opened directly rather than through a button.
        host.waitFor("缴费记录").open(QucheActivity.class).waitFor("取车");
    }
}
