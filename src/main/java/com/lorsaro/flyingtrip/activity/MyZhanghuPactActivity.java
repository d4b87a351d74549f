/*
 * Shows the rental agreement, collects a hand-drawn signature and uploads it. onCreate sets the
 * title, fetches the agreement text with Volley, and installs listeners that record in signState
 * whether the pad holds a signature. Tapping agree reveals the signing area. Tapping complete,
 * once signed, captures the whole window, shrinks it to about 200 KB of JPEG, writes it to
 * external storage with saveFile and hands the file to initComplete. initComplete uploads the file
 * with OkHttpUtils. A successful upload marks the cached user info as signed and finishes the
 * screen, returning to the screen that opened it.
 */
package com.lorsaro.flyingtrip.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.lorsaro.flyingtrip.R;
import com.lorsaro.flyingtrip.utils.BcUtils;
import com.lorsaro.flyingtrip.utils.DataCheck;
import com.lorsaro.flyingtrip.utils.VolleyErrorUtils;
import com.lorsaro.flyingtrip.widge.SingleVolleyRequestQueue;
import com.github.gcacace.signaturepad.views.SignaturePad;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class MyZhanghuPactActivity extends BaseActivity {

    @BindView(R.id.toolber_color_title)
    TextView title;
    @BindView(R.id.activity_my_zhanghu_pact_textView)
    TextView textView;//内容
    @BindView(R.id.activity_my_zhanghu_pact_agree)
    TextView agree;                     //同意
    @BindView(R.id.activity_my_zhanghu_pact_signature)
    SignaturePad signatureView; //电子签名
    @BindView(R.id.activity_my_zhanghu_pact_nestedScrollView)
    NestedScrollView scrollView;        //滚动
    @BindView(R.id.activity_my_zhanghu_pact_agreell)
    LinearLayout agreell;//同意后出现布局

    /**
     * Only "1" (pad empty) and "2" (pad has a signature) occur. onSigned and onClear keep the
     * value in step with the pad, and the cancel and complete buttons read it.
     */
    private String signState = "1";   //判断是否签名 1则没有

    /**
     * Set by the complete button just before initComplete, which uploads this file.
     */
    private File file;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_zhanghu_pact);
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }

    private void initListener() {

        // While a stroke is in progress, the parent is told not to intercept touches, so the
        // NestedScrollView draws instead of scrolling; the block is lifted on ACTION_UP.
        signatureView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (v.getId() == R.id.activity_my_zhanghu_pact_signature) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    int action = event.getAction();
                    if (action == MotionEvent.ACTION_UP) {
                        //Use 'false' parameter to allow parent intercept touch event
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                // Returning false lets the event continue to SignaturePad's own touch handling,
                // which draws the stroke.
                return false;
            }
        });

        signatureView.setOnSignedListener(new SignaturePad.OnSignedListener() {
            @Override
            public void onStartSigning() {

            }

            @Override
            public void onSigned() {
                signState = "2";
            }

            @Override
            public void onClear() {
                signState = "1";
            }
        });
    }

    private void initView() {
        title.setText("租车协议");
    }


    //获取协议文本
    private void initData() {
        // Posts with no parameters. On code "1" the data string becomes the agreement text; any
        // other code or a parse error leaves the text view unchanged.
        Gson mGson = new Gson();
        StringRequest request = new StringRequest(Request.Method.POST, "https://rental.example/rentcar/useragreement.action", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                dismisProgressDialog();
                Log.i("协议", response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String code = jsonObject.getString("code");
                    String msg = jsonObject.getString("msg");
                    if (code.equals("1")) {
                        String data = jsonObject.getString("data");
                        textView.setText(data);
                    } else {
                        Log.i("站好", "账号");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    dismisProgressDialog();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                dismisProgressDialog();
                VolleyErrorUtils.checkError(volleyError);
            }
        });
        SingleVolleyRequestQueue.getInstance(MyZhanghuPactActivity.this).addToRequestQueue(request);
    }


    @OnClick({R.id.activity_my_zhanghu_pact_agree, R.id.activity_my_zhanghu_pact_cancel, R.id.activity_my_zhanghu_pact_complete, R.id.activity_my_zhanghu_pact_disagree, R.id.toolber_color_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_my_zhanghu_pact_agree:               //同意
                //小细节，字体选择变化
                agree.setTextColor(ContextCompat.getColor(MyZhanghuPactActivity.this, R.color.dengluse));
                agree.setBackground(ContextCompat.getDrawable(MyZhanghuPactActivity.this, R.drawable.shape_10_fd5boe_border));
                // Reveals the signing layout. The scroll is posted so that it runs after the
                // layout pass that gives the new content its height; otherwise fullScroll would
                // stop at the old bottom.
                agreell.setVisibility(View.VISIBLE);
                //将scrollview自动下滑至底部方法
                scrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        scrollView.fullScroll(View.FOCUS_DOWN);
                    }
                });
                break;
            case R.id.activity_my_zhanghu_pact_cancel:              //取消
                // The pad is cleared only when it holds a signature; an empty pad needs no
                // clearing.
                if (signState.equals("1")) {

                } else {
                    signatureView.clear();
                }
                break;
            case R.id.activity_my_zhanghu_pact_complete:            //确定
                // Uploading needs a signature; with signState "1" only a toast is shown.
                if (signState.equals("1")) {
                    toast("请先签名！");
                } else {
                    createLoadingDialog(MyZhanghuPactActivity.this, "上传图片中,请稍后...", true);
                    //确定，则将截图保存，进行上传
                    try {

                        Bitmap bitmap = signatureView.getSignatureBitmap();
                        // The image sent is a capture of the whole window, taken from the decor
                        // view's drawing cache, so the agreement and the signature appear
                        // together.
                        getWindow().getDecorView().setDrawingCacheEnabled(true);
                        Bitmap bmp = getWindow().getDecorView().getDrawingCache();
                        // Re-encoded as JPEG until it is at most 200 KB, then decoded back to a
                        // Bitmap for saveFile.
                        bmp = compressBitmap(bmp, 200);

                        // getTime supplies the file name. An IOException from writing closes the
                        // loading dialog and shows a failure toast.
                        file = saveFile(bmp, getTime());
                        initComplete();
                    } catch (IOException e) {
                        e.printStackTrace();
                        dismisProgressDialog();
                        toast("保存失败！");
                    }
                }
                break;
            case R.id.activity_my_zhanghu_pact_disagree:            //不同意
                finish();
                break;
            case R.id.toolber_color_back:           //返回
                finish();
                break;
        }
    }

    private void initComplete() {
        // The user id and suffix go as signed JSON in inputParameter. The saved file goes as
        // uploadImage under a millisecond-timestamp name ending in .png.
        JSONObject params = new JSONObject();
        try {
            params.put("userId", BcUtils.getUid());
            params.put("suffix", ".png");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // OkHttpUtils runs the request asynchronously, so this method returns before either
        // callback.
        OkHttpUtils.post()
                .addParams("inputParameter", DataCheck.signCheck(params.toString()))
                .addFile("uploadImage", System.currentTimeMillis() + ".png", file)
                .url("https://rental.example/rentcar/uploadsign.action")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("上传签名照片", e + "");
                        dismisProgressDialog();
                        toast("网络错误，请稍后重试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("上传签名照片", response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String code = jsonObject.getString("code");
                            // On code "1" the cached user info gets sign state "1", which
                            // MyZhanghuActivity's pay buttons treat as signed, and the screen
                            // closes. With other codes the screen stays open and the loading
                            // dialog is dismissed.
                            if (code.equals("1")) {
                                //修改本地的信息
                                BcUtils.getUserInfo().setUserSignState("1");
                                finish();
                            } else {
                                Log.i("站好", "账号");
                            }
                            dismisProgressDialog();
                        } catch (Exception e) {
                            e.printStackTrace();
                            dismisProgressDialog();
                        }
                    }
                });
    }

    /**
     * 保存bitmap到本地
     */
    public File saveFile(Bitmap bm, String picName) throws IOException {
        // Files go into an Ask folder at the external storage root. mkdir creates only that last
        // folder, and an existing file with the same name is overwritten.
        String fileName = Environment.getExternalStorageDirectory() + "/Ask";
        File path = new File(fileName);
        if(!path.exists()){//判断是否存在
            path.mkdir();//不存在 生产一个新的
        }
        File f = new File(fileName + "/" + picName);
        // The file on disk has no extension; the .png name exists only in the upload call.
        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(f));
        bm.compress(Bitmap.CompressFormat.PNG, 80, bos);
        bos.flush();
        bos.close();

        return f;
    }


    /**
     * Formats the current time with seconds, then parses it back with a pattern that stops at
     * minutes, so the seconds are dropped from the returned millisecond count. A parse failure
     * returns null.
     */
    public String getTime() {
        // 时间戳转字符串再转时间戳
        String timestampStr = "";
        long timeStamp = System.currentTimeMillis();//获取当前时间戳
        String sd = null;
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
        /** 日期变量转成日期字符串 */
        sd = sdf1.format(new Date(timeStamp));    // 时间戳转换成时间

        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy年MM月dd日 hh:mm");
        try {
            timestampStr = String.valueOf(sdf2.parse(sd).getTime());
        } catch (ParseException e) {
            e.printStackTrace();
            timestampStr = null;
        }
        return timestampStr;
    }

    /**
     * Starts at quality 100. While the encoded size in whole KB exceeds maxSize, it re-encodes at
     * the current quality and then lowers the quality by 10, so the passes run at 100, 100, 90, 80
     * and so on. The size uses integer division: 205,000 bytes counts as 200 KB and stops the loop
     * at maxSize 200, while 205,824 bytes counts as 201 KB and forces another pass.
     */
    private Bitmap compressBitmap(Bitmap image, long maxSize) {

        ByteArrayOutputStream baos = new ByteArrayOutputStream();// 字节输出流
        int quality = 100;
        image.compress(Bitmap.CompressFormat.JPEG, quality, baos);// 质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
        while (baos.toByteArray().length / 1024 > maxSize) { // 循环判断压缩后图片是否大于maxSize KB,大于继续压缩
            baos.reset();// 重置baos即让下一次的写入覆盖之前的内容
            image.compress(Bitmap.CompressFormat.JPEG, quality, baos);// 将压缩后的图片保存到baos中
            quality -= 10;// 图片质量每次减少10
        }

        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());// 把压缩后的数据baos存放到ByteArrayInputStream中
        // Decoding the JPEG bytes yields the Bitmap that saveFile writes, so its pixels keep the
        // JPEG loss even though saveFile writes PNG.
        return BitmapFactory.decodeStream(isBm, null, null);// 把ByteArrayInputStream数据生成图片
    }
}
