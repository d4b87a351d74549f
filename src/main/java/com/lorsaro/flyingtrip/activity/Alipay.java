/*
 * Wraps Alipay payment for the pages. Each public method sends one order request through post,
 * which builds a JSON body from the user id, the payment way and the given key/value pairs, signs
 * it with DataCheck.signCheck and posts it as inputParameter. On a success code, the reply's data
 * is parsed into AlipayFormBean and its order string goes to payV2. payV2 runs the SDK payment on
 * a worker thread and reports the result on the main thread. The caller's loading dialog is closed
 * on every path: by payV2 after paying, or else right after the response or the error.
 */
package com.lorsaro.flyingtrip.activity;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.lorsaro.flyingtrip.constants.Constants;
import com.lorsaro.flyingtrip.javabean.AlipayFormBean;
import com.lorsaro.flyingtrip.utils.BcUtils;
import com.lorsaro.flyingtrip.utils.DataCheck;
import com.lorsaro.flyingtrip.utils.PayResult;
import com.lorsaro.flyingtrip.utils.Tools;
import com.lorsaro.flyingtrip.widge.SingleVolleyRequestQueue;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 将支付宝支付封装成单独的工具类：服务器下单返回订单字符串，再由支付宝 SDK 支付。
 * 调用前页面已显示加载框，每条路径都会关闭它。
 */
public class Alipay {
    /**
     * Page that owns the loading dialog; it is also the Context for the request queue and for
     * PayTask.
     */
    private BaseActivity context;
    private String money_fell;

    public Alipay(BaseActivity context, String money_fell) {
        this.context = context;
        this.money_fell = money_fell;
    }

    /**
     * 买车
     */
    public void volleyQueryZhifu(String bicycleId) {
        post(Constants.MAICHE, null, "bicycleId", bicycleId);
    }

    /**
     * 租车
     *
     * @param costType 支付类型 1为押金2为租金
     */
    public void volleyQueryzuche(String bmId, String costType) {
        post(Constants.ZHUCHE, null, "bicycleId", bmId, "costType", costType);
    }

    /**
     * 缴费（套餐）
     */
    public void volleyQueryJiaofei(String costId, String num, boolean batteryRent) {
        post(Constants.DIAOYONGZHIFUBAO, null, "costId", costId, "num", num, "batteryRent", batteryRent);
    }

    /**
     * 共享电单车行程支付，token 放在请求头 TOKEN_XCX_SHARE 中；该接口成功码为 200，提示在 message 中
     */
    public void volleyQueryShared(String token) {
        // A null token becomes the empty string so post still takes the shared-trip branch (code
        // 200, message, header sent), because a null token is what selects the rental branch.
        post(Constants.shared_payAli, token == null ? "" : token);
    }

    /**
     * 下单：userId、payWay（03 支付宝支付）和 keyValues 组成的 JSON 作为 inputParameter 提交；
     * token 为 null 时是租车接口（code "1"、msg），否则是共享接口（code 200、message）
     */
    private void post(String url, final String token, Object... keyValues) {
        final JSONObject json = new JSONObject();
        try {
            json.put("userId", BcUtils.getUid());
            json.put("payWay", "03");//03 支付宝支付
            // keyValues must alternate a String key and its value; for example ("costId", c,
            // "num", n) adds two entries. Values keep their type, so batteryRent goes in as a JSON
            // boolean.
            for (int i = 0; i < keyValues.length; i += 2) {
                json.put((String) keyValues[i], keyValues[i + 1]);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StringRequest request = new StringRequest(Request.Method.POST, url, response -> {
            Log.i("调取支付宝", response);
            try {
                JSONObject jsonObject = new JSONObject(response);
                // getString returns a numeric code as text, so a reply code of 200 still equals
                // "200".
                if (jsonObject.getString("code").equals(token == null ? "1" : "200")) {
                    AlipayFormBean bean = new Gson().fromJson(jsonObject.getString("data"), AlipayFormBean.class);
                    // The return skips the dismiss below, because payV2 closes the dialog once
                    // payment ends. If data is missing or does not parse, the exception goes to
                    // the catch and the dialog is closed below.
                    payV2(bean.getCurrency_type());
                    return;
                }
                Tools.toast(jsonObject.getString(token == null ? "msg" : "message"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Reached after a server message or any parse failure, so the dialog does not stay
            // open when no payment starts.
            context.dismisProgressDialog();
        }, error -> context.dismisProgressDialog()) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                // signCheck's result is the only form field sent.
                params.put("inputParameter", DataCheck.signCheck(json.toString()));
                return params;
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                // Purchase, rental and package calls pass a null token and send no extra headers.
                if (token != null) {
                    headers.put("TOKEN_XCX_SHARE", token);
                }
                return headers;
            }
        };
        SingleVolleyRequestQueue.getInstance(context).addToRequestQueue(request);
    }

    /**
     * PayTask.payV2 会阻塞到支付结束，所以在子线程中调用，结果回到主线程提示
     */
    private void payV2(final String orderInfo) {
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            // true asks the SDK to show its own loading view; the call blocks this worker thread
            // until the payment ends.
            Map<String, String> result = new PayTask(context).payV2(orderInfo, true);
            Log.i("msp", String.valueOf(result));
            // The dialog and the toast must be touched on the main thread, hence the handler bound
            // to the main looper.
            handler.post(() -> {
                context.dismisProgressDialog();
                // 判断resultStatus 为9000则代表支付成功
                boolean paid = TextUtils.equals(new PayResult(result).getResultStatus(), "9000");
                Toast.makeText(context, paid ? "支付成功" : "支付失败", Toast.LENGTH_SHORT).show();
            });
        }).start();
    }
}
