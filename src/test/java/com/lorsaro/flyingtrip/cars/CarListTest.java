/*
 * Tests the buy-tab and rent-tab car lists by counting adapter rows through CarsCase's helpers
 * against the stub catalogue. One test pages by ten to the last page, pulls to refresh and opens a
 * row. Another makes the stub's next getallbicycleinfo answer fail, once on a refresh and once on
 * a load-more. The rent-tab tests also cover rent per days and the area and shop filter popup,
 * including a shop with no cars.
 */
package com.lorsaro.flyingtrip.cars;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lorsaro.flyingtrip.Host;
import com.lorsaro.flyingtrip.R;
import com.lorsaro.flyingtrip.activity.CarDetailActivity;
import com.lorsaro.flyingtrip.utils.StringUtils;

import org.junit.Test;

import stubserver.CarApi;

/** The buy and rent tabs: the city's cars ten a page, refresh, the area and shop filter, a row to its car. */
public class CarListTest extends CarsCase {

    @Test
    public void buyTabPagesToTheLastPageRefreshesAndOpensACar() {
        int all = cars("1", null).size();
        Host host = login(true);
        host.click("activity_main_tab2");
        String list = "fragment_buycar_recyclerView";
        // The expected rows grow by ten per page up to the catalogue size: with 23 sale cars, 10,
        // then 20, then 23, and the loop stops once shown reaches 23.
        host.waitFor(() -> rows(host, list) == Math.min(10, all), "first page");
        for (int shown = 10; shown < all; shown += 10) {
            int next = Math.min(shown + 10, all);
            scrollToEnd(host, list);
            host.waitFor(() -> rows(host, list) == next, "page to " + next);
        }
        scrollToEnd(host, list);
        // Scrolling to the end of the last page starts no further load, so the loading footer
        // never appears.
        assertFalse("no load past the last page", host.texts().contains("正在加载…"));
        ((RecyclerView) host.find(list)).scrollToPosition(0);
        // The list is scrolled back to the top so that a 300-pixel drag downward from y=50 pulls
        // the refresh header; the refresh must leave exactly ten rows, which expects at least ten
        // sale cars.
        drag(host, host.settle().find("fragment_buycar_smartRefreshLayout"), 100, 50, 300);
        host.waitFor(() -> rows(host, list) == 10 && !host.texts().contains("正在刷新…"), "refreshed first page");

        String name = cars("1", null).get(0).get("bicycleName").getAsString();
        host.clickText(name);
        host.waitFor(CarDetailActivity.class);
        host.waitFor("立即买车");
    }

    @Test
    public void buyTabFailuresStopTheSpinnerEmptyTheRowsAndKeepThePage() {
        // The buy tab runs the shared failure scenario with sale cars.
        failuresStopTheSpinnerEmptyTheRowsAndKeepThePage("activity_main_tab2", "fragment_buycar", "1");
    }

    @Test
    public void rentTabFailuresStopTheSpinnerEmptyTheRowsAndKeepThePage() {
        // The rent tab runs the same scenario with rent cars; view ids come from the fragment
        // prefix.
        failuresStopTheSpinnerEmptyTheRowsAndKeepThePage("activity_main_tab3", "fragment_carental", "0");
    }

    /** A refresh answered with another code, then a load-more that meets a network error, on one car tab. */
    private void failuresStopTheSpinnerEmptyTheRowsAndKeepThePage(String tab, String fragment, String usedType) {
        Host host = login(true);
        host.click(tab);
        String list = fragment + "_recyclerView", layout = fragment + "_smartRefreshLayout";
        host.waitFor(() -> rows(host, list) == 10, "first page");
        // The next list request is answered with another code and this message; the toast shows,
        // the spinner stops and the emptied list no longer contains the first car.
        CarApi.failNext("getallbicycleinfo", "系统繁忙");
        drag(host, host.find(layout), 100, 50, 300);
        host.waitFor("系统繁忙").waitFor(() -> !host.texts().contains("正在刷新…"), "the refresh to stop");
        assertFalse("rows of the emptied list", host.texts().contains(cars(usedType, null).get(0).get("bicycleName").getAsString()));
        // A plain second refresh brings the first page back.
        drag(host, host.find(layout), 100, 50, 300);
        host.waitFor(() -> rows(host, list) == 10, "first page again");
        // With no message the next request fails as a network error on load-more, and the loading
        // footer must go away.
        CarApi.failNext("getallbicycleinfo", null);
        scrollToEnd(host, list);
        host.waitFor(() -> !host.texts().contains("正在加载…"), "the load to stop");
        // An upward drag of 300 pixels from y=400 pulls for more again; reaching twenty rows shows
        // the retried load fetched the second page.
        drag(host, host.find(layout), 100, 400, -300);
        host.waitFor(() -> rows(host, list) == 20, "the second page");
    }

    @Test
    public void rentTabShowsRentPerDaysAndFiltersByShop() {
        Host host = login(true);
        host.click("activity_main_tab3");
        JsonObject car = cars("0", null).get(0);
        // The list shows the rent with trailing zeros stripped, then "/", the days and the unit
        // for days.
        host.waitFor(StringUtils.stripTrailingZeros(car.get("bicycleRent").getAsString()) + "/" + car.get("bicycleUseDays").getAsString() + "天");
        host.click("fragment_carental_area");
        host.waitFor("太原街服务站");
        // Confirming the filter before a shop is chosen is refused with the choose-a-shop-first
        // toast.
        host.click("popwin_fragment_buycar_area_btn");
        host.waitFor("请先选择商家！");

        host.clickText("沈河区");
        host.waitFor("中街服务站");
        host.clickText("中街服务站");
        host.click("popwin_fragment_buycar_area_btn");
        int atShop = cars("0", "SY0102").size();
        // After picking an area and its shop, the list holds just the cars of shop SY0102, first
        // row in server order.
        host.waitFor(() -> rows(host, "fragment_carental_recyclerView") == atShop, "the shop's cars");
        String first = cars("0", "SY0102").get(0).get("bicycleName").getAsString();
        assertEquals(first, host.text("item_buycar_recyclerview_name"));
        // another area, closed without a shop: a refresh lists the whole city again
        host.click("fragment_carental_area").clickText("和平区");
        // The popup is closed through its outside view without a shop; the following refresh lists
        // the whole city's first page.
        host.click("popwin_fragment_buycar_area_view");
        drag(host, host.find("fragment_carental_smartRefreshLayout"), 100, 50, 300);
        host.waitFor(() -> rows(host, "fragment_carental_recyclerView") == 10, "the city's first page");
    }

    @Test
    public void aShopWithoutCarsShowsTheNoCarsView() {
        Host host = login(true);
        host.click("activity_main_tab2");
        host.waitFor(() -> rows(host, "fragment_buycar_recyclerView") > 0, "cars");
        host.click("fragment_buycar_area");
        host.waitFor("西塔服务站");
        host.clickText("西塔服务站");
        host.click("popwin_fragment_buycar_area_btn");
        // A shop with no sale cars shows the no-cars view instead of rows.
        host.waitFor(() -> host.top().findViewById(R.id.fragment_buycar_no).isShown(), "暂无车辆");
        // another area, closed without a shop: a refresh lists the whole city again
        host.click("fragment_buycar_area").clickText("沈河区");
        host.click("popwin_fragment_buycar_area_view");
        drag(host, host.find("fragment_buycar_smartRefreshLayout"), 100, 50, 300);
        // Closing without a shop and refreshing brings back the city's first sale car.
        host.waitFor(cars("1", null).get(0).get("bicycleName").getAsString());
    }
}
