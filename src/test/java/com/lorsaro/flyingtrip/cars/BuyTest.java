/*
 * Opens the first sale car's detail as a verified user, taps WeChat and then Alipay with neither
 * app installed, and then installs only an Alipay package. The payment then ends in the failure
 * toast, and the stub server keeps no order for the user.
 */
package com.lorsaro.flyingtrip.cars;

import static org.junit.Assert.assertTrue;

import com.lorsaro.flyingtrip.Host;

import org.junit.Test;

import stubserver.CarApi;

/** Buying a car from its detail: the pay-way dialog, then Alipay, which answers unpaid. */
public class BuyTest extends CarsCase {

    @Test
    public void thePayWayDialogNeedsAnAppAndThePaymentStaysUnpaid() {
        Host host = openCar(login(true), "1");
        host.click("activity_car_detail_buy");
        host.click("weixin_iv");
        host.waitFor("您未安装微信");
        host.click("alipay_iv");
        host.waitFor("您未安装支付宝");

        installAlipay();
        host.click("alipay_iv");
        host.waitFor("支付失败");
        assertTrue(CarApi.orders(serverUser().get("userId").getAsString()).isEmpty());
    }
}
