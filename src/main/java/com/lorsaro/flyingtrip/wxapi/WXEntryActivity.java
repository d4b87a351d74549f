/*
 * Lets WeChat return to the app: the SDK parses the launch intent in onCreate and passes it to
 * onReq or onResp, which either shows a short toast or ends the activity.
 */
package com.lorsaro.flyingtrip.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.lorsaro.flyingtrip.constants.Constants;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Receives WeChat SDK callbacks. Any response closes this screen.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 把微信带来的请求或回应交给 onReq / onResp
        WXAPIFactory.createWXAPI(this, Constants.APPID).handleIntent(getIntent(), this);
    }

    public void onResp(BaseResp baseresp) {
        int errCode = baseresp.errCode;
        // Finishes whatever errCode the response carries.
        finish();
    }

    /**
     * Requests leave the activity open, because only onResp calls finish.
     */
    public void onReq(BaseReq baseReq) {
        // String concatenation prints "openid = null" when the request carries no openId.
        Toast.makeText(this, "openid = " + baseReq.openId, Toast.LENGTH_SHORT).show();
        baseReq.getType();
    }
}
