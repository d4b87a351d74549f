/*
 * Walks the home battery-fee screen with Alipay installed. It checks that only the city's own
 * packages are listed and that the quantity stepper stops at the city's battery limit. It also
 * checks that buying through Alipay ends in the failure message, since nothing here marks the
 * payment as paid.
 */
package com.lorsaro.flyingtrip.cars;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.lorsaro.flyingtrip.Host;
import com.lorsaro.flyingtrip.activity.HomePayActivity;

import org.junit.Test;

/** Fee packages of the city and the user's channel; battery quantity within the city's limit; buying one. */
public class HomePayTest extends CarsCase {

    @Test
    public void quantityStaysWithinTheCityLimitAndThePackageGoesToAlipay() {
        installAlipay();
        Host host = login(true);
        host.click("fragment_home_type6");
        host.waitFor(HomePayActivity.class);
        host.waitFor("电池押金，每块电池一份");
        assertFalse("another channel's package", host.texts().stream().anyMatch(t -> t.contains("合作渠道")));

        // One tap takes the count to 2 and the fee to ¥598.0; a second tap is refused with the
        // city-limit message and the count stays at 2.
        host.click("item_home_pay_recyclerview_icon2");
        assertEquals("2", host.text("item_home_pay_recyclerview_num"));
        assertEquals("费 用 金 额 ：¥598.0", host.text("item_home_pay_recyclerview_textView4"));
        host.click("item_home_pay_recyclerview_icon2");
        host.waitFor("租电池数量不能大于本城市的最大租电池数！");
        assertEquals("2", host.text("item_home_pay_recyclerview_num"));

        host.click("item_home_pay_recyclerview_buy").click("alipay_iv");
        host.waitFor("支付失败");
    }
}
