/*
 * Drives the app by hand instead of asserting anything. It starts the stub server, places the
 * device at a location and installs the Alipay package, then launches the login screen in a Host.
 * It can log in and open a screen first, then runs the semicolon-separated steps from -Dsteps.
 * After the start and after each step it waits 1.5 s for replies and calls show. show prints the
 * screen's texts, any map state, and the new toasts, outside intents and server log entries, then
 * writes a numbered PNG. The three static counters let show print only what is new since its last
 * call.
 */
package com.lorsaro.flyingtrip;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.location.Address;
import android.location.Geocoder;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.model.LatLng;
import com.lorsaro.flyingtrip.activity.MainNewActivity;
import com.lorsaro.flyingtrip.activity.UserLogInActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import stubserver.StubServer;
import stubserver.UserApi;

/**
 * The start (README): the server replacement, then the app's launcher on Robolectric, its host here. Prints what
 * the screen shows and writes target/start/0.png; then runs the steps given in -Dsteps, one screen and PNG each:
 * "type ID TEXT" ($sms: the last SMS code sent), "click ID", "tap TEXT" (what shows that text), "back", "wait TEXT".
 * The device stands at -Dlocation=lat,lng (default: Shenyang); its geocoder names the city -Dcity (default: 沈阳市).
 * -Dlogin=PHONE,PASSWORD registers that user and logs in first; -Dscreen=activity.X opens a screen that nothing in the app opens (MapActivity, MyServiceActivity).
 * On a map (the stand-in draws none; its centre and marker titles are printed): "marker TITLE" taps that marker,
 * "map LAT,LNG" drags the map there, "map" taps the map.
 */
@RunWith(AppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = Start.CityGeocoder.class)
public class Start {

    /** The device's geocoder: names the city of a place (-Dcity), as a phone's does. */
    @Implements(Geocoder.class)
    public static class CityGeocoder {
        /**
         * Reports that a geocoder is present, so code that checks Geocoder.isPresent before
         * geocoding goes on to call getFromLocation.
         */
        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        /**
         * Ignores max and returns exactly one address at the queried point, with its locality
         * taken from -Dcity. For example, -Dcity=大连市 makes every coordinate resolve to that city.
         */
        @Implementation
        protected List<Address> getFromLocation(double lat, double lng, int max) {
            Address city = new Address(Locale.CHINA);
            city.setLatitude(lat);
            city.setLongitude(lng);
            city.setLocality(System.getProperty("city", "沈阳市"));
            return Collections.singletonList(city);
        }
    }

    @Test
    public void start() throws Exception {
        StubServer.start();
        // The default splits into lat 41.8057 and lng 123.4315. A value without a comma fails on
        // at[1].
        String[] at = System.getProperty("location", "41.8057,123.4315").split(",");
        AppCase.setLocation(Double.parseDouble(at[0]), Double.parseDouble(at[1]));
        // the device has the Alipay app (its billing answers unpaid here)
        PackageInfo alipay = new PackageInfo();
        // Only the package name is set, and registering it with the shadow package manager makes
        // lookups of this package succeed inside the run.
        alipay.packageName = "com.eg.android.AlipayGphone";
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(alipay);
        // The login screen is the bottom of the stack, and every later step starts from it unless
        // -Dlogin moves on.
        Host host = new Host(UserLogInActivity.class);
        String login = System.getProperty("login", "");
        if (!login.isEmpty()) {
            // The phone is before the comma and the password after it. A value with no comma fails
            // on pw[1].
            String[] pw = login.split(",");
            UserApi.addUser(pw[0], pw[1]);
            // Clicks the policy dialog's yes button before typing, then submits. The waitFor on
            // the next line fails after 15 s if the main screen never appears.
            host.click("dialog_userlogin_policy_yes").type("edit_phone", pw[0]).type("edit_pwd", pw[1]).click("btn_res");
            host.waitFor(MainNewActivity.class);
        }
        String screen = System.getProperty("screen", "");
        if (!screen.isEmpty()) {
            // The name is relative to the app package, so -Dscreen=activity.MapActivity loads
            // com.lorsaro.flyingtrip.activity.MapActivity. asSubclass throws for a class that is
            // not an Activity.
            host.open(Class.forName("com.lorsaro.flyingtrip." + screen).asSubclass(Activity.class));
        }
        // Gives replies already on their way 1.5 s to arrive before snapshot 0.
        host.pause(1500);
        show(host, 0, "start");
        int n = 0;
        // An empty -Dsteps splits into a single empty string, which the isEmpty check below skips.
        for (String step : System.getProperty("steps", "").split(";")) {
            // Splits into the verb and the rest at most once, so the argument keeps its inner
            // spaces.
            String[] w = step.trim().split("\\s+", 2);
            if (w[0].isEmpty()) {
                continue;
            }
            String arg = w.length > 1 ? w[1] : "";
            switch (w[0]) {
                case "type":
                    // The first word is the view id and the rest is the text. $sms becomes the
                    // last value of UserApi.smsCodes in iteration order, or nothing if none was
                    // sent.
                    String[] t = arg.split("\\s+", 2);
                    String text = t.length > 1 ? t[1] : "";
                    List<String> codes = new ArrayList<>(UserApi.smsCodes.values());
                    host.type(t[0], text.replace("$sms", codes.isEmpty() ? "" : codes.get(codes.size() - 1)));
                    break;
                case "click":
                    host.click(arg);
                    break;
                case "tap":
                    host.clickText(arg);
                    break;
                case "back":
                    host.back();
                    break;
                case "wait":
                    host.waitFor(arg);
                    break;
                case "marker":
                    // Clicks only the first Marker whose title equals the argument exactly, and no
                    // match does nothing. Any map step needs a MapView on the top screen, since
                    // map(host) returns null otherwise.
                    map(host).getOverlays().stream().filter(o -> o instanceof Marker && arg.equals(((Marker) o).getTitle()))
                            .findFirst().ifPresent(o -> map(host).performMarkerClick((Marker) o));
                    break;
                case "map":
                    // "map 41.8,123.4" moves the centre there. Any other argument, including none,
                    // clicks the map at its current centre.
                    String[] ll = arg.isEmpty() ? new String[0] : arg.split(",");
                    if (ll.length == 2) {
                        map(host).setMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(Double.parseDouble(ll[0]), Double.parseDouble(ll[1]))));
                    } else {
                        map(host).performMapClick(map(host).getMapStatus().target);
                    }
                    break;
                case "swipe":
                    String[] sw = arg.split("\\s+");
                    View v = host.find(sw[0]);
                    // A positive dy starts 10 px below the view's top and moves down. A negative
                    // dy starts 10 px above its bottom and moves up. x starts at the view's
                    // middle.
                    float dy = Float.parseFloat(sw[1]), x = v.getWidth() / 2f, y = dy > 0 ? 10 : v.getHeight() - 10;
                    long t0 = SystemClock.uptimeMillis();
                    // Sends six events 30 ms apart: down at i=0, moves for 1 to 4, and up at 5. y
                    // reaches its end at i=4 and stays there, while x drifts 8 px per event. For
                    // dy=200 from y=10, y runs 10, 60, 110, 160, 210, 210.
                    for (int i = 0; i <= 5; i++) {
                        int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 5 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
                        v.dispatchTouchEvent(MotionEvent.obtain(t0, t0 + i * 30, action, x + i * 8, y + dy * Math.min(i, 4) / 4, 0));
                    }
                    break;
                default:
                    // An unknown verb stops the run and shows the whole step.
                    throw new IllegalArgumentException("unknown step: " + step);
            }
            // Each step gets the same 1.5 s wait, and its snapshot is numbered one higher than the
            // last.
            host.pause(1500);
            show(host, ++n, step.trim());
        }
    }

    /**
     * Counts how many server log entries have been printed; toasts and opened do the same for
     * toasts and outside intents. show advances each counter, so every entry is printed once per
     * run.
     */
    private static int logged;
    private static int toasts;
    private static int opened;

    private static void show(Host host, int n, String step) throws Exception {
        System.out.println("== " + n + ". " + step + " -> " + host.name());
        for (String t : host.texts()) {
            System.out.println("   " + t.replace("\n", " "));
        }
        BaiduMap map = map(host);
        if (map != null) {
            StringBuilder markers = new StringBuilder();
            for (Overlay o : map.getOverlays()) {
                markers.append(o instanceof Marker ? " " + ((Marker) o).getTitle() : "");
            }
            LatLng c = map.getMapStatus().target;
            System.out.println("   map at " + c.latitude + "," + c.longitude + ", markers:" + markers);
        }
        // A toast is printed only when the shown count grew, so a toast left over from an earlier
        // step is not repeated.
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("   toast: " + host.toast());
        }
        for (; opened < host.outside.size(); opened++) {
            System.out.println("   to another app: " + host.outside.get(opened).getAction() + " " + host.outside.get(opened).getData());
        }
        for (; logged < StubServer.log.size(); logged++) {
            System.out.println("   server: " + StubServer.log.get(logged));
        }
        // Snapshot n goes to target/start/n.png and overwrites any file of that name;
        // Host.screenshot creates the directory.
        File png = new File("target/start/" + n + ".png");
        host.screenshot(png);
        System.out.println("   screenshot: " + png.getPath());
    }

    /** The map on the screen, or null. */
    private static BaiduMap map(Host host) {
        // Searches breadth-first from the top screen's decor view, with next as a FIFO queue. The
        // first MapView found supplies the map, and no screen or no MapView gives null.
        View v = host.top() == null ? null : host.top().getWindow().getDecorView();
        for (List<View> next = new ArrayList<>(); v != null; v = next.isEmpty() ? null : next.remove(0)) {
            if (v instanceof MapView) {
                return ((MapView) v).getMap();
            }
            for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
                next.add(((ViewGroup) v).getChildAt(i));
            }
        }
        return null;
    }
}
