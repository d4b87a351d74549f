/*
 * Drives the real-name verification screen, opened from the home banner, through a Host. The first
 * test reads the portrait and emblem sides of an ID card through the capture screen's stub fields,
 * fails one upload with the network cut, then succeeds. It then checks the stub server's user
 * record, the cached user info and the home screen. The second test denies the permission requests
 * twice and delivers a cancelled capture result. offline swaps OkHttpUtils' static client by
 * reflection, so every use of it must be undone in a finally block before the next step or test.
 */
package com.lorsaro.flyingtrip.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageManager;

import com.google.gson.JsonObject;
import com.huawei.hms.mlplugin.card.icr.cn.MLCnIcrCaptureActivity;
import com.lorsaro.flyingtrip.AppCase;
import com.lorsaro.flyingtrip.Host;
import com.lorsaro.flyingtrip.activity.MainNewActivity;
import com.lorsaro.flyingtrip.activity.NameRenzhengActivity;
import com.lorsaro.flyingtrip.shared.activity.SharedCarActivity;
import com.lorsaro.flyingtrip.utils.BcUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Arrays;

import okhttp3.OkHttpClient;

import stubserver.UserApi;

/** The real-name check from the home banner: both sides of the ID card read, uploaded, the user verified. */
public class RealNameTest extends AppCase {

    /** The device without a network (or with it again): uploads reach no server. */
    public static void offline(boolean off) throws Exception {
        // The client lives in a private static field of OkHttpUtils, so reflection replaces it for
        // the whole process; passing false writes null back rather than a saved client.
        Field client = OkHttpUtils.class.getDeclaredField("client");
        client.setAccessible(true);
        // Every request through this client throws in its interceptor before any connection is
        // made, so the app sees an I/O failure just as with no network.
        client.set(null, off ? new OkHttpClient.Builder().addInterceptor(c -> {
            throw new IOException("no network");
        }).build() : null);
    }

    @Test
    public void readBothSidesAndUpload() throws Exception {
        // With login(false) the home screen still shows the not-yet-verified banner, which is the
        // way into the verification screen.
        Host host = login(false);
        host.waitFor("您还未实名认证").click("fragment_home_realName").waitFor(NameRenzhengActivity.class);
        // Submitting before any card is read is refused with the portrait-side prompt, so the
        // front side is checked first.
        host.click("btn_res").waitFor("请重新上传身份证人像面照片！");
        host.click("btn_one").waitFor(MLCnIcrCaptureActivity.class);
        // The stub fields of the capture screen stand for the recognised card; after OK the
        // verification screen must show the read name.
        host.type("stub_name", "王小明").type("stub_sex", "男").type("stub_id_num", "210102199001011234")
                .type("stub_address", "沈阳市和平区").click("stub_ok").waitFor(NameRenzhengActivity.class);
        assertEquals("王小明", host.text("edit_name"));
        // The same submit now asks for the emblem side: the front is recorded, the back is still
        // missing.
        host.click("btn_res").waitFor("请重新上传身份证国徽面照片！");
        host.click("btn_two").waitFor(MLCnIcrCaptureActivity.class);
        // For the emblem side only the validity period is typed.
        host.type("stub_valid_date", "2020.01.01-2040.01.01").click("stub_ok").waitFor(NameRenzhengActivity.class);
        // The upload fails with the network-error toast and must leave no progress dialog showing;
        // the finally block restores the client even if a wait fails.
        try {
            offline(true);
            host.click("btn_res").waitFor("网络错误，请稍后重试");
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        } finally {
            offline(false);
        }
        // The third submit, with the network back, succeeds and returns to the main screen.
        host.click("btn_res").waitFor("实名认证成功");
        host.waitFor(MainNewActivity.class);

        // The stub server's record now holds state "1" and the ID number, the cached user info
        // agrees, the banner text is gone and the shared-car entry opens its screen.
        JsonObject user = UserApi.users.get(PHONE);
        assertEquals("1", user.get("userState").getAsString());
        assertEquals("210102199001011234", user.get("userIdNum").getAsString());
        assertEquals("1", BcUtils.getUserInfo().getUserState());
        assertFalse(String.join("", host.texts()).contains("您还未实名认证"));
        host.click("fragment_home_type2").waitFor(SharedCarActivity.class);
    }

    @Test
    public void deniedPermissionsAreAskedOnceMoreAndACancelledPictureIsIgnored() {
        Host host = login(false).waitFor("您还未实名认证").click("fragment_home_realName");
        NameRenzhengActivity screen = host.waitFor(NameRenzhengActivity.class);
        // Opening the screen makes a first permission request, taken here as the storage one.
        ShadowActivity.PermissionsRequest storage = shadowOf(screen).getLastRequestedPermission();
        deny(screen, storage);
        ShadowActivity.PermissionsRequest all = shadowOf(screen).getLastRequestedPermission();
        // Denying it makes the screen ask again with a new request.
        assertNotSame(storage, all);
        deny(screen, all);
        // Denying the second request raises no third one, so the screen asks only once more.
        assertSame(all, shadowOf(screen).getLastRequestedPermission());

        // Request code 111 comes back cancelled with no data; the next submit still asks for the
        // portrait side, so nothing was recorded.
        shadowOf(screen).callOnActivityResult(111, Activity.RESULT_CANCELED, null);
        host.click("btn_res").waitFor("请重新上传身份证人像面照片！");
    }

    /**
     * Builds one PERMISSION_DENIED entry per requested permission and hands them straight to the
     * activity's callback under the request's own code, as the system would after a refusal.
     */
    private static void deny(Activity screen, ShadowActivity.PermissionsRequest request) {
        int[] denied = new int[request.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);
    }
}
