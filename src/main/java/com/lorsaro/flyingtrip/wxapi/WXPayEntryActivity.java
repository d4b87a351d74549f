/*
 * Receives WeChat Pay results. onCreate and onNewIntent pass the incoming intent to the SDK's
 * IWXAPI, and the SDK reports the outcome through onResp. onResp sends a pay response's errCode to
 * handler, whose callback turns known codes into a toast. The activity then finishes whether or
 * not the response was a payment. onCreate must run first because onNewIntent uses the api it
 * creates.
 */
package com.lorsaro.flyingtrip.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.TextView;

import com.lorsaro.flyingtrip.R;
import com.lorsaro.flyingtrip.activity.BaseActivity;
import com.lorsaro.flyingtrip.constants.Constants;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付回调
 */

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";


    private IWXAPI api;
    private static int type;
    private TextView tip_tv;

    /**
     * Created without a Looper argument, so it uses the looper of the thread building the
     * activity, and the toasts run there. Codes other than 0, -1, -2 and 800 show nothing.
     * Returning false lets the Handler's own handleMessage run as well.
     */
    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            try {
                switch (msg.what) {
                    case -1:
                        toast("支付失败-1");
                        break;
                    case 0:
                        Log.i("支付", "," + "支付成功");
                        toast("支付成功");
                        break;
                    case -2:
                        toast("取消支付");
                        break;
                    case 800:
                        Log.i("支付", "," + "商户订单号重复或生成错误");
                        toast("支付失败,商户订单号重复或生成错误");
                        break;
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }
    });

    public static void setType(int type) {
        WXPayEntryActivity.type = type;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_pay_result);
        api = WXAPIFactory.createWXAPI(this, Constants.APPID);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this new intent rather than the one that
        // first started the activity.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        Log.d("weixin", "onPayFinish, errCode = " + resp.errCode);
        try {
            tip_tv = findViewById(R.id.tip_tv);
            // Only pay responses reach the handler. The message is queued, so its toast appears
            // after this method returns and after finish has been requested.
            if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
                handler.sendEmptyMessage(resp.errCode);
            }
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
