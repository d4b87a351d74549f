package com.lorsaro.flyingtrip;

import com.alipay.sdk.app.PayTask;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.HashMap;
import java.util.Map;

import stubserver.StubServer;

/** Test only: the Alipay client answering paid (9000), and the billing side telling the server so. */
@Implements(PayTask.class)
public class PaidPayTask {

    @Implementation
    protected Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        StubServer.paid(orderInfo);
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "9000");
        result.put("result", "{\"out_trade_no\":\"" + orderInfo + "\"}");
        result.put("memo", "");
        return result;
    }
}
