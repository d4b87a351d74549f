/*
 * Takes a logged-in user from a car's detail screen to the account screen and through renting. The
 * agreement must be ticked, signed on the pad, saved to storage and sent to the server before rent
 * can be tried, and the deposit must be paid before rent. One test runs the failures: no
 * signature, unwritable storage, no network and a failed Alipay payment. The other marks Alipay as
 * paid and checks that the server records a deposit order and then a rent order.
 */
package com.lorsaro.flyingtrip.cars;

import static org.junit.Assert.assertEquals;

import android.os.Environment;
import android.view.View;

import com.google.gson.JsonObject;
import com.lorsaro.flyingtrip.Host;
import com.lorsaro.flyingtrip.account.RealNameTest;
import com.lorsaro.flyingtrip.activity.MyZhanghuActivity;
import com.lorsaro.flyingtrip.activity.MyZhanghuPactActivity;
import com.lorsaro.flyingtrip.billing.PaidAlipay;
import com.lorsaro.flyingtrip.utils.BcUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Paths;
import java.util.stream.Collectors;

import stubserver.CarApi;

/** Renting a car: the agreement signed on the pad first, then deposit and rent through Alipay. */
public class RentTest extends CarsCase {

    /**
     * Opens car "0" for the logged-in user and taps buy; the account screen starts with the
     * deposit unpaid.
     */
    private Host openAccount() {
        Host host = openCar(login(true), "0");
        host.click("activity_car_detail_buy");
        host.waitFor(MyZhanghuActivity.class);
        host.waitFor("未缴纳押金");
        return host;
    }

    @Test
    public void rentNeedsTheSignedAgreementThenTheDepositWhichStaysUnpaid() throws Exception {
        installAlipay();
        Host host = openAccount();
        host.click("btn_zujin");
        host.waitFor(MyZhanghuPactActivity.class);
        host.waitFor("电动车租赁协议");
        host.click("activity_my_zhanghu_pact_agree");
        host.click("activity_my_zhanghu_pact_complete");
        host.waitFor("请先签名！");
        View pad = host.find("activity_my_zhanghu_pact_signature");
        // drag draws a stroke on the pad, so the next confirm has a signature to save.
        drag(host, pad, 20, 20, 60);
        // storage that can't be written, then no network: each is said, and the person confirms again
        File storage = Environment.getExternalStorageDirectory();
        ShadowEnvironment.setExternalStorageDirectory(Paths.get("/unmounted/storage"));
        host.click("activity_my_zhanghu_pact_complete").waitFor("保存失败！");
        // The real directory is put back before the next try, so the save then gets past storage.
        ShadowEnvironment.setExternalStorageDirectory(storage.toPath());
        try {
            // The finally block turns the network back on even if the wait fails, so later steps
            // and tests are not left offline.
            RealNameTest.offline(true);
            host.click("activity_my_zhanghu_pact_complete").waitFor("网络错误，请稍后重试");
        } finally {
            RealNameTest.offline(false);
        }
        host.click("activity_my_zhanghu_pact_complete");
        host.waitFor(MyZhanghuActivity.class);
        assertEquals("1", serverUser().get("userSignState").getAsString());

        // The account screen reads the user from BcUtils, so rent is tapped only once that copy
        // has reloaded the signed state.
        host.waitFor(() -> BcUtils.getUserInfo().getUserSignState().equals("1"), "the account's user info reloaded");
        host.click("btn_zujin");
        host.waitFor("请先缴纳押金！");
        host.click("btn_yajin");
        host.click("alipay_iv");
        host.waitFor("支付失败");
        assertEquals("0", serverUser().get("userCarDeposit").getAsString());
    }

    @Test
    public void paidDepositThenRentAreTheUsersOrders() {
        installAlipay();
        PaidAlipay.paid = true;
        Host host = openAccount();
        // The sign state is set on the server and the account screen is opened again, so it loads
        // a signed user without using the pad.
        serverUser().addProperty("userSignState", "1");
        host.back().click("activity_car_detail_buy");
        host.waitFor("未缴纳租金");
        host.click("btn_yajin").click("alipay_iv");
        host.waitFor("支付成功");

        host.back().click("activity_car_detail_buy");
        host.waitFor("已缴纳押金");
        // Clears earlier toasts so the next wait cannot match the deposit's success message.
        ShadowToast.reset();
        host.click("btn_zujin").click("alipay_iv");
        host.waitFor("支付成功");
        host.back().click("activity_car_detail_buy");
        host.waitFor("已缴纳租金");
        host.click("btn_zujin").waitFor("已缴纳租金！");
        JsonObject user = serverUser();
        // The server's orders for this user, with their types in list order: the deposit (1), then
        // the rent (2).
        assertEquals("[1, 2]", CarApi.orders(user.get("userId").getAsString()).stream()
                .map(o -> o.get("orderType").getAsString()).collect(Collectors.toList()).toString());
    }
}
