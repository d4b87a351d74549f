/*
 * Wraps payment calls through an IWXAPI created for a BaseActivity. volleyDINGDAN posts a signed
 * order request, and when the service answers with code "1" it copies the returned payment fields
 * into a PayReq and hands it to the API. It closes the owning activity's progress dialog on a
 * failure code, after success, on a JSON parse error and on a network error. genPayReq and
 * genAppSign instead build and sign a PayReq locally from weixinBean, and createSign signs a
 * sorted parameter map with the key held in weixinBean.
 */
package com.lorsaro.flyingtrip.activity;

import android.annotation.SuppressLint;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.lorsaro.flyingtrip.constants.Constants;
import com.lorsaro.flyingtrip.javabean.PayReqBean;
import com.lorsaro.flyingtrip.javabean.WeixinBean;
import com.lorsaro.flyingtrip.utils.BcUtils;
import com.lorsaro.flyingtrip.utils.DataCheck;
import com.lorsaro.flyingtrip.utils.MD5;
import com.lorsaro.flyingtrip.utils.MD5Util;
import com.lorsaro.flyingtrip.widge.SingleVolleyRequestQueue;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.SortedMap;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>
 * 将微信支付封装成单独的工具类
 */
public class Weixin {
    /**
     * Supplies the toasts, the progress dialog and the Context for both the API and the request
     * queue.
     */
    private BaseActivity context;
    private IWXAPI api;
    private String money_fell;
    private PayReqBean payReqBean;
    private PayReq req;
    private WeixinBean weixinBean;


    Weixin(BaseActivity context, String money_fell) {
        this.context = context;
        this.money_fell = money_fell;

        // requireNonNull throws NullPointerException when no activity is given, before the SDK
        // factory receives it.
        api = WXAPIFactory.createWXAPI(Objects.requireNonNull(context), Constants.APPID, false);
    }

    /**
     * 订单
     */
    public void volleyDINGDAN(final String id) {
        final Gson gson = new Gson();
        StringRequest mStringRequest = new StringRequest(Request.Method.POST,
                "https://service.example/app/rentcarpayment.action",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.i("我的订单", response);
                        try {
                            Log.i("调取微信获取", response);
                            JSONObject json = new JSONObject(response);
                            String code = json.getString("code");

                            // Code "0" shows the response's message field, not msg as the other
                            // screens read, and stops here; codes other than "0" and "1" fall
                            // through and only close the dialog.
                            if (code.equals("0")) {
                                context.toast(json.getString("message"));
                                context.dismisProgressDialog();
                                return;
                            } else if (code.equals("1")) {

                                String data = json.getString("data");
                                // The data field holds a JSON string that Gson parses into
                                // PayReqBean; the PayReq built from it is local, separate from the
                                // req field.
                                payReqBean = gson.fromJson(data, PayReqBean.class);

                                PayReq req = new PayReq();
                                req.packageValue = payReqBean.getPackageValue();
                                req.appId = payReqBean.getAppid();
                                req.partnerId = payReqBean.getPartnerid();
                                req.sign = payReqBean.getSign();
                                req.timeStamp = payReqBean.getTimestamp();
                                req.prepayId = payReqBean.getPrepayid();
                                req.nonceStr = payReqBean.getNoncestr();
                                api.sendReq(req);

                            }

                            context.dismisProgressDialog();

                        } catch (JSONException e) {
                            e.printStackTrace();
                            context.dismisProgressDialog();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                context.dismisProgressDialog();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                Map<String, String> params = new HashMap<>();
                JSONObject json = new JSONObject();
                try {
                    // This method always sends payWay "2", together with the given id and the uid
                    // from BcUtils.
                    json.put("bicycleId", id);
                    json.put("userId", BcUtils.getUid());
                    json.put("payWay", "2");
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
                // The signed JSON text travels as the single form field inputParameter, as in the
                // registration requests.
                params.put("inputParameter", DataCheck.signCheck(json.toString()));
                return params;
            }
        };
        SingleVolleyRequestQueue.getInstance(context).addToRequestQueue(mStringRequest);
    }

    private long genTimeStamp() {
        // Whole seconds since the epoch, for example 1700000000999 ms becomes 1700000000.
        return System.currentTimeMillis() / 1000;
    }


    private void genPayReq() {
        req = new PayReq();

        req.appId = weixinBean.getAppid();
        req.partnerId = weixinBean.getMch_id();
        req.prepayId = weixinBean.getPrepay_id();
        req.packageValue = "Sign=WXPay";
        req.nonceStr = weixinBean.getNonce_str();
        req.timeStamp = String.valueOf(genTimeStamp());

        // Pairs are added already in ascending name order, because genAppSign concatenates them in
        // list order without sorting.
        List<NameValuePair> signParams = new LinkedList<>();
        signParams.add(new BasicNameValuePair("appid", req.appId));
        Log.i("微信id", req.appId + "------------");
        signParams.add(new BasicNameValuePair("noncestr", req.nonceStr));
        signParams.add(new BasicNameValuePair("package", req.packageValue));
        signParams.add(new BasicNameValuePair("partnerid", req.partnerId));
        signParams.add(new BasicNameValuePair("prepayid", req.prepayId));
        signParams.add(new BasicNameValuePair("timestamp", req.timeStamp));

        req.sign = genAppSign(signParams);
        //微信支付跳转
        api.registerApp(weixinBean.getAppid());
        api.sendReq(req);

        context.dismisProgressDialog();
    }

    @SuppressLint("DefaultLocale")
    private String genAppSign(List<NameValuePair> params) {
        // Builds name=value& for each pair and then key plus the API key; for pairs appid=A and
        // noncestr=N with key K the text is appid=A&noncestr=N&key=K, whose MD5 hex digest is then
        // uppercased.
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < params.size(); i++) {
            builder.append(params.get(i).getName());
            builder.append('=');
            builder.append(params.get(i).getValue());
            builder.append('&');
        }
        builder.append("key=");
        builder.append(weixinBean.getApi_key());

        // getBytes uses the platform default charset, so non-ASCII values are hashed in that
        // encoding.
        String appSign = MD5.getMessageDigest(builder.toString().getBytes()).toUpperCase();
        Log.e("orion-appSign-->", appSign);
        return appSign;
    }

    /**
     * 微信创建签名
     * 签名生成的通用步骤如下：
     * 第一步：设所有发送或者接收到的数据为集合M，将集合M内非空参数值的参数按照参数名ASCII码从小到大排序（字典序），
     * 使用URL键值对的格式（即key1=value1&key2=value2…）拼接成字符串stringA。
     * 特别注意以下重要规则：
     * ◆ 参数名ASCII码从小到大排序（字典序）；
     * ◆ 如果参数的值为空不参与签名；
     * ◆ 参数名区分大小写；
     * ◆ 验证调用返回或微信主动通知签名时，传送的sign参数不参与签名，将生成的签名与该sign值作校验。
     * ◆ 微信接口可能增加字段，验证签名时必须支持增加的扩展字段
     * 第二步：在stringA最后拼接上key得到stringSignTemp字符串，并对stringSignTemp进行MD5运算，
     * 再将得到的字符串所有字符转换为大写，得到sign值signValue。
     *
     * @param characterEncoding 字符编码
     * @param parameters        请求参数
     */
    public String createSign(String characterEncoding, SortedMap<Object, Object> parameters) {
        StringBuffer sb = new StringBuffer();
        @SuppressWarnings("rawtypes")
        Set es = parameters.entrySet();
        @SuppressWarnings("rawtypes")
        Iterator it = es.iterator();
        // Walks the entries in the map's own key order; every key must be a String, or the cast
        // below throws ClassCastException.
        while (it.hasNext()) {
            @SuppressWarnings("rawtypes")
            Map.Entry entry = (Map.Entry) it.next();
            String k = (String) entry.getKey();
            Object v = entry.getValue();
            // For example, {a=1, b="", sign=X} with key K gives a=1&key=K before hashing.
            if (null != v && !"".equals(v)
                    && !"sign".equals(k) && !"key".equals(k)) {
                sb.append(k + "=" + v + "&");
            }
        }
        sb.append("key=" + weixinBean.getApi_key());
        // Hashing uses the caller's character encoding, and the hex digest is uppercased.
        return MD5Util.MD5Encode(sb.toString(), characterEncoding).toUpperCase();
    }


}
