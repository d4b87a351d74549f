/*
 * Starts an Alipay payment for either a battery package or an overtime charge. Each request method
 * POSTs a signed JSON body, takes the order string from the response's data object and hands it to
 * payV2. payV2 runs the SDK's blocking PayTask on a new thread and posts the result map to a
 * Handler. The Handler closes the activity's progress dialog, shows a toast and calls paySuccess
 * or payFail on the callback. The failure branches in the response handlers also dismiss the
 * dialog.
 */
package com.lorsaro.flyingtrip.charge.activity;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.RequiresApi;

import com.alipay.sdk.app.PayTask;
import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.lorsaro.flyingtrip.activity.BaseActivity;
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

public class ChargeAlipay {
    private AlipayFormBean alipayFormBean;
    private String money_fell;
    private BaseActivity context;
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    private payInterface payInterface;
    /**
     * The context serves as the request queue's context, the activity handed to PayTask, the
     * source of the cabinet extra and the owner of the progress dialog.
     */
    public ChargeAlipay(BaseActivity context, String money_fell,payInterface payInterface) {
        this.context = context;
        this.money_fell=money_fell;
        this.payInterface=payInterface;
    }


    /**
     * The arguments go into the body as batteryType, batteryV, batteryT and costId. The user id
     * and city id are taken from BcUtils and Constants instead of the arguments.
     */
    public void volleyChargePay(String costId, String tyoe,String volage,String time) {
        Gson gson = new Gson();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://app.example/rentcar/appPay.action",
                new Response.Listener<String>() {
                    @RequiresApi(api = Build.VERSION_CODES.O)
                    @Override
                    public void onResponse(String response) {
                        Log.i("调取支付宝", response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String code = jsonObject.getString("code");
                            String msg = jsonObject.getString("msg");
                            // Only code "1" goes on to payment; any other code shows msg and
                            // closes the dialog, because no payment result will follow.
                            if (code.equals("1")) {
                                String data = jsonObject.getString("data");
                                Log.i("调取支付宝Data", data);
                                // data is parsed as a JSON object, and its currency_type field
                                // holds the order string that is handed to the SDK.
                                alipayFormBean = gson.fromJson(data, AlipayFormBean.class);
                                Log.i("调取支付宝Mod", alipayFormBean.toString());
                                String orderInfo =alipayFormBean.getCurrency_type();
                                payV2(orderInfo);

                            } else {
                                Tools.toast(msg);
                                context.dismisProgressDialog();
                            }
                        } catch (JSONException e) {
                            context.dismisProgressDialog();
                            e.printStackTrace();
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
                    json.put("payWay", "03");//03 支付宝支付
                    json.put("userId", BcUtils.getUid());
                    json.put("userArea", Constants.CITYID);
                    json.put("batteryType", tyoe);//电池类型	电池电压	时长
                    json.put("batteryV", volage);
                    json.put("batteryT", time);
                    json.put("costId", costId);
                    // The cabinet id comes from the intent that started the context activity.
                    // volleyOvertimePay takes it as an argument instead.
                    json.put("cabinetId", context.getIntent().getStringExtra("cabinet"));//扫码的电柜，由支付页面传来
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                params.put("inputParameter", DataCheck.signCheck(json.toString()));
                Log.i("获取支付宝传值", json.toString());
                return params;
            }
        };
        SingleVolleyRequestQueue.getInstance(context).addToRequestQueue(stringRequest);
    }
 /**
  * Overtime variant: the user id, amount, overtime, type, voltage, door and cabinet all come from
  * the arguments. It sends no userArea or costId, and it handles the response exactly as
  * volleyChargePay does.
  */
 public void volleyOvertimePay(String id,String  money,String  overtime,String  tyoe,String volage,String duanzi,String cabinet) {
        Gson gson = new Gson();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://app.example/rentcar/appPayOverTime.action",
                new Response.Listener<String>() {
                    @RequiresApi(api = Build.VERSION_CODES.O)
                    @Override
                    public void onResponse(String response) {
                        Log.i("调取支付宝", response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String code = jsonObject.getString("code");
                            String msg = jsonObject.getString("msg");
                            if (code.equals("1")) {
                                String data = jsonObject.getString("data");
                                Log.i("调取支付宝Data", data);
                                alipayFormBean = gson.fromJson(data, AlipayFormBean.class);
                                Log.i("调取支付宝Mod", alipayFormBean.toString());
                                String orderInfo =alipayFormBean.getCurrency_type();
                                payV2(orderInfo);
                            } else {
                                Tools.toast(msg);
                                context.dismisProgressDialog();
                            }
                        } catch (JSONException e) {
                            context.dismisProgressDialog();
                            e.printStackTrace();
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
                    json.put("payWay", "03");//03 支付宝支付
                    json.put("userId", id);
                    json.put("money", money);
                    json.put("overtime", overtime);
                    json.put("batteryType", tyoe);
                    json.put("batteryV", volage);
                    json.put("cabinetDoor", duanzi);
                    json.put("cabinet", cabinet);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Both requests send the signed JSON as the single inputParameter form field.
                params.put("inputParameter", DataCheck.signCheck(json.toString()));
                Log.i("获取支付宝传值", json.toString());
                return params;
            }
        };
        SingleVolleyRequestQueue.getInstance(context).addToRequestQueue(stringRequest);
    }


    /**
     * PayTask.payV2 blocks until the user finishes in the Alipay flow, so it runs on its own
     * thread. The true argument lets the SDK show its own loading indicator.
     */
    public void payV2(final String orderInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(context);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("msp", result.toString());

                // The result travels as a Message so the toasts and callbacks run on the Handler's
                // thread, not on the payment thread.
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 支付宝 异步的
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        // The Handler is created without a Looper argument, so it runs on the looper of the thread
        // that built this object. Only SDK_PAY_FLAG messages are acted on.
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // The dialog is dismissed before the status check so it closes on both success
                    // and failure.
                    context.dismisProgressDialog();
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     　　*/
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    // The status is compared as text, and any value other than the success one
                    // goes to the failure branch and payFail.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(context,
                                "支付成功", Toast.LENGTH_SHORT).show();
                        // A null callback is allowed; then only the toast appears.
                        if (payInterface != null) {
                            payInterface.paySuccess();
                        }
                    } else {
                        Toast.makeText(context,
                                "支付失败",
                                Toast.LENGTH_SHORT).show();
                        if (payInterface != null) {
                            payInterface.payFail();
                        }
                    }
                    break;
                }
            }
        }
    };
    /**
     * Receives the payment outcome; both methods are called from the Handler, after the progress
     * dialog has been dismissed.
     */
    public interface payInterface{
        void paySuccess();
        void payFail();
    }

}
