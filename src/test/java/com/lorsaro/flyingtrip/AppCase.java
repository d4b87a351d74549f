package com.lorsaro.flyingtrip;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.lorsaro.flyingtrip.activity.MainNewActivity;
import com.lorsaro.flyingtrip.activity.UserLogInActivity;
import com.lorsaro.flyingtrip.billing.PaidAlipay;
import com.lorsaro.flyingtrip.constants.BaseUserInfo;
import com.lorsaro.flyingtrip.constants.Constants;
import com.lorsaro.flyingtrip.fragment.HomeFragment;
import com.lorsaro.flyingtrip.shared.activity.SharedCarActivity;
import com.lorsaro.flyingtrip.utils.BcUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import stubserver.StubServer;
import stubserver.UserApi;

/**
 * Tests run the app's own screens (through {@link Host}) against the server replacement, started once for the JVM
 * and emptied before each test. The device stands in Shenyang, the users' city.
 */
@RunWith(AppRunner.class)
public abstract class AppCase {

    public static final String PHONE = "13800000001";
    public static final String PASSWORD = "secret1";

    @Before
    public void startServer() throws Exception {
        StubServer.start();
        StubServer.reset();
        PaidAlipay.paid = false;
        // each test is a new app process: the app's own static state starts as it is written
        Constants.CITYID = "210100";
        BaseUserInfo.phone = "";
        HomeFragment.userStart = 2;
        SharedCarActivity.token = "";
        SharedCarActivity.currentFenceId = "";
        setLocation(41.8057, 123.4315);
    }

    /** The replies still on their way land in this test, not in the next one's new process (at most 5 s). */
    @After
    public void letRepliesLand() throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while ((StubServer.busy.get() > 0 || System.currentTimeMillis() - StubServer.lastServed < 300) && System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    public static void setLocation(double lat, double lng) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setTime(System.currentTimeMillis());
        // the person lets the app use the device's location
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Shadows.shadowOf(lm).simulateLocation(location);
    }

    /** A registered user on the server (verified: real-name checked), not yet logged in. */
    public static JsonObject user(boolean verified) {
        JsonObject u = UserApi.addUser(PHONE, PASSWORD);
        if (verified) {
            u.addProperty("userState", "1");
        }
        return u;
    }

    /** Logs the user in through the login screen (agreeing to the terms first); the host stands on the main screen. */
    public static Host login(boolean verified) {
        user(verified);
        Host host = new Host(UserLogInActivity.class);
        host.click("dialog_userlogin_policy_yes");
        host.type("edit_phone", PHONE).type("edit_pwd", PASSWORD).click("btn_res");
        host.waitFor(MainNewActivity.class);
        // the main screen is ready once it has the user's details and the city's battery limit
        return host.waitFor(() -> !BcUtils.getCityBatteryMax().isEmpty(), "the city's battery limit");
    }
}
