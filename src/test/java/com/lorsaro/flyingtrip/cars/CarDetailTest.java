/*
 * Tests CarDetailActivity against the stub server's catalogue. The first test compares the
 * rendered name, rent, deposit, shop address, banner page count and shop marker with the first
 * rent car's JSON, then scrolls to bring in the title bar. The second removes a car from HomeApi's
 * list after the buy list showed it and checks that buying from its page leaves the user there.
 * The third checks that an unverified user is told to verify first.
 */
package com.lorsaro.flyingtrip.cars;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.google.gson.JsonObject;
import com.lorsaro.flyingtrip.Host;
import com.lorsaro.flyingtrip.activity.CarDetailActivity;
import com.stx.xhb.xbanner.XBanner;

import org.junit.Test;

import stubserver.HomeApi;

/** One car: its pictures, price or rent, deposit, description and shop on the map; the title bar on scroll. */
public class CarDetailTest extends CarsCase {

    @Test
    public void showsTheCarAndItsShopAndFadesTheTitleInOnScroll() {
        JsonObject car = cars("0", null).get(0);
        Host host = openCar(login(true), "0");
        assertEquals(car.get("bicycleName").getAsString(), host.text("activity_car_detail_name"));
        // The rent text is "¥", the rent string as the server gives it, "/", the days and the unit
        // for days; the list strips trailing zeros, this page does not.
        assertEquals("¥" + car.get("bicycleRent").getAsString() + "/" + car.get("bicycleUseDays").getAsString() + "天",
                host.text("activity_car_detail_money"));
        assertTrue(host.text("activity_car_detail_description").startsWith("本车押金：¥" + car.get("bicycleDeposit").getAsString()));
        assertEquals("沈阳市和平区太原北街86号", host.text("activity_car_detail_address"));
        // The banner's first child is its ViewPager, whose adapter count must equal the car's IMG
        // array length.
        ViewPager pager = (ViewPager) ((XBanner) host.find("activity_car_detail_banner")).getChildAt(0);
        assertEquals(car.getAsJsonArray("IMG").size(), pager.getAdapter().getCount());
        // The first map overlay is the shop's marker; its coordinates are compared within 1e-6.
        Overlay shop = ((MapView) host.find("activity_car_detail_mapView")).getMap().getOverlays().get(0);
        assertEquals(41.7993, ((Marker) shop).getPosition().latitude, 1e-6);
        assertEquals(123.4068, ((Marker) shop).getPosition().longitude, 1e-6);

        View title = host.top().findViewById(com.lorsaro.flyingtrip.R.id.activity_car_detail_titleView);
        // At the top of the page the title bar is invisible; a 40-pixel scroll and a settle make
        // it visible with a positive alpha.
        assertEquals(View.INVISIBLE, title.getVisibility());
        ((NestedScrollView) host.find("activity_car_detail_nestedScrollView")).scrollTo(0, 40);
        host.settle();
        assertEquals(View.VISIBLE, title.getVisibility());
        assertTrue(title.getAlpha() > 0);
    }

    @Test
    public void aCarGoneFromTheServerIsNotBoughtFromItsEmptyPage() {
        Host host = login(true);
        host.click("activity_main_tab2");
        JsonObject car = cars("1", null).get(0);
        String name = car.get("bicycleName").getAsString();
        host.waitFor(name);
        // The car is removed only after its row is listed, so the row still opens the detail while
        // the server no longer has the car; after a 500 ms pause, buying keeps the user on the
        // detail screen.
        HomeApi.cars().remove(car);
        host.clickText(name).waitFor(CarDetailActivity.class);
        host.pause(500).click("activity_car_detail_buy");
        host.top(CarDetailActivity.class);
    }

    @Test
    public void anUnverifiedUserIsAskedToVerifyBeforeRenting() {
        // With an unverified user, the rent car's action button gives the verify-first toast and
        // stays on the detail.
        Host host = openCar(login(false), "0");
        host.click("activity_car_detail_buy");
        host.waitFor("请先实名认证！");
        host.top(CarDetailActivity.class);
    }
}
