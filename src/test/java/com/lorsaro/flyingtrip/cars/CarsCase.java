package com.lorsaro.flyingtrip.cars;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lorsaro.flyingtrip.AppCase;
import com.lorsaro.flyingtrip.Host;
import com.lorsaro.flyingtrip.activity.CarDetailActivity;

import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.stream.Collectors;

import stubserver.HomeApi;
import stubserver.StubServer;
import stubserver.UserApi;

/** What the cars tests share: the catalogue as the server has it, the Alipay app, and a person's gestures. */
abstract class CarsCase extends AppCase {

    /** The cars of Shenyang of one use ("0" rent, "1" sale), at a shop when given, in the server's order. */
    static List<JsonObject> cars(String usedType, String shop) {
        return HomeApi.cars().stream().filter(c -> c.get("city").getAsString().equals("210100")
                && c.get("usedType").getAsString().equals(usedType)
                && (shop == null || c.get("shop").getAsString().equals(shop))).collect(Collectors.toList());
    }

    /** From the main screen: the buy (usedType "1") or rent ("0") tab, its first car's detail. */
    static Host openCar(Host host, String usedType) {
        boolean rent = usedType.equals("0");
        host.click(rent ? "activity_main_tab3" : "activity_main_tab2");
        String name = cars(usedType, null).get(0).get("bicycleName").getAsString();
        host.waitFor(name).clickText(name);
        host.waitFor(CarDetailActivity.class);
        return host.waitFor(rent ? "立即租车" : "立即买车");
    }

    /** The logged-in user's record on the server. */
    static JsonObject serverUser() {
        StubServer.Req r = new StubServer.Req();
        r.params.addProperty("userPhone", PHONE);
        return UserApi.user(r);
    }

    static void installAlipay() {
        PackageInfo p = new PackageInfo();
        p.packageName = "com.eg.android.AlipayGphone";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(p);
    }

    static int rows(Host host, String list) {
        return ((RecyclerView) host.find(list)).getAdapter().getItemCount();
    }

    /** Scrolls the list to its last row, as a fling to the end would. */
    static void scrollToEnd(Host host, String list) {
        RecyclerView rv = (RecyclerView) host.find(list);
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        host.settle();
    }

    /** A finger drag over the view by dy pixels (down the screen when positive). */
    static void drag(Host host, View v, float x, float y, float dy) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 4; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x + i * 10, y + dy * i / 4, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x + 40, y + dy, 0));
        host.settle();
    }
}
