package com.lorsaro.flyingtrip.wxapy;

import android.app.Activity;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * Receives WeChat SDK callbacks. Any response closes this screen.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    public void onResp(BaseResp baseresp) {
        int errCode = baseresp.errCode;
        // Finishes whatever errCode the response carries.
        finish();
    }

    public void onReq(BaseReq baseReq) {
        Toast.makeText(this, "openid = " + baseReq.openId, Toast.LENGTH_SHORT).show();
        baseReq.getType();
    }
}
