/*
 * Drives the two WeChat entry screens with hand-built responses, and shows the purchase-way dialog
 * and the update dialog by constructing them on the current screen. fromWeChat builds each
 * response as the intent extras the SDK reads. The update tests reach DownloadUtils' download
 * manager and request id through Robolectric's shadow to set progress and status. They then let
 * the main looper run for a while so the dialog reads the new state.
 */
package com.lorsaro.flyingtrip.cars;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.lorsaro.flyingtrip.Host;
import com.lorsaro.flyingtrip.dialog.GoumaiDialog;
import com.lorsaro.flyingtrip.dialog.UPDATEAPP;
import com.lorsaro.flyingtrip.utils.DownloadUtils;
import com.lorsaro.flyingtrip.wxapi.WXEntryActivity;
import com.lorsaro.flyingtrip.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The WeChat result screens, and the two dialogs nothing in this version shows, started directly. */
public class PayDialogsTest extends CarsCase {

    /** A response as WeChat hands it to the app's entry screen. */
    private static Intent fromWeChat(Class<? extends Activity> screen, int command, BaseResp resp) {
        // The response writes its own fields into this bundle, which becomes the intent's extras.
        Bundle b = new Bundle();
        resp.toBundle(b);
        String content = "weixin://sendresp";
        // The content, sdk version and app package set here must be the same values the checksum
        // on the last line is computed from.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), screen).putExtras(b)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content).putExtra("_mmessage_sdkVersion", 638058496)
                .putExtra("_mmessage_appPackage", "com.tencent.mm").putExtra("_wxapi_command_type", command);
        // The checksum comes from the SDK's own routine over content, version and package, so the
        // entry screen gets a message whose checksum agrees with its fields.
        return i.putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, 638058496, "com.tencent.mm"));
    }

    @Test
    public void weChatResultsShowAndClose() {
        login(true);
        PayResp paid = new PayResp();
        paid.errCode = 0;
        // The pay response (errCode 0) goes with command 5. setup runs the screen through resume,
        // and idling the main looper lets its toast appear before it is read.
        Activity pay = Robolectric.buildActivity(WXPayEntryActivity.class, fromWeChat(WXPayEntryActivity.class, 5, paid)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertTrue(pay.isFinishing());

        SendAuth.Resp auth = new SendAuth.Resp();
        // The auth response goes with command 1; the login entry screen is only expected to
        // finish.
        Activity entry = Robolectric.buildActivity(WXEntryActivity.class, fromWeChat(WXEntryActivity.class, 1, auth)).setup().get();
        assertTrue(entry.isFinishing());
    }

    @Test
    public void goumaiDialogReportsTheChosenWay() {
        Host host = login(true);
        // A one-element array lets the lambda store the way the dialog reports.
        String[] chosen = {null};
        new GoumaiDialog.Builder(host.top(), way -> chosen[0] = way).create().show();
        // WeChat is not installed, so its choice only shows the not-installed message; Alipay is
        // installed next, and choosing it reports "alipay".
        host.click("weixin_iv");
        host.waitFor("您未安装微信");
        installAlipay();
        host.click("alipay_iv");
        assertEquals("alipay", chosen[0]);
    }

    @Test
    public void updateDialogDownloadsAndShowsProgress() {
        Host host = login(true);
        Dialog update = new UPDATEAPP(host.top(), "发现新版本 2.0", "https://travel.rentals.example/app.apk");
        update.show();
        // The tap starts the download; the button is then disabled and relabelled while the
        // download runs.
        host.click("btn_res");
        assertEquals("正在升级中", host.text("btn_res"));
        assertFalse(host.find("btn_res").isEnabled());
        ShadowDownloadManager.ShadowRequest request = shadowOf(shadowOf(DownloadUtils.downloadManager).getRequest(DownloadUtils.downloadId));
        assertEquals("https://travel.rentals.example/app.apk", request.getUri().toString());
        // 500 of 2000 bytes gives 25% once a second of looper time has passed; 2000 of 2000 gives
        // 100% after half a second more.
        request.setTotalSize(2000);
        request.setBytesSoFar(500);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("25%", host.text("tnum"));
        request.setBytesSoFar(2000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("100%", host.text("tnum"));
    }

    @Test
    public void updateDialogOffersTheButtonAgainWhenTheDownloadFails() {
        Host host = login(true);
        new UPDATEAPP(host.top(), "发现新版本 2.0", "https://travel.rentals.example/app.apk").show();
        host.click("btn_res");
        // With the request failed, the dialog enables the button again and restores its first
        // label, so the person can retry.
        shadowOf(shadowOf(DownloadUtils.downloadManager).getRequest(DownloadUtils.downloadId)).setStatus(DownloadManager.STATUS_FAILED);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(host.find("btn_res").isEnabled());
        assertEquals("立即升级", host.text("btn_res"));
    }
}
