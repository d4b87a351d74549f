/*
 * Shows and edits the signed-in user's profile. On creation it posts a signed request for the
 * user's info, caches the parsed bean through BcUtils and fills the labels. Tapping btn_touxiang
 * opens a one-image picker with request code 11, and onActivityResult previews the pick and keeps
 * a downsampled copy in the bitmap field. Tapping btn_res then either closes the screen, when no
 * image was picked, or shows a loading dialog and calls initRes, which compresses, writes and
 * uploads the image. The bitmap field is the only state linking the picker result to the save
 * button.
 */
package com.lorsaro.flyingtrip.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.lorsaro.flyingtrip.R;
import com.lorsaro.flyingtrip.javabean.UserInfoBean;
import com.lorsaro.flyingtrip.utils.BcUtils;
import com.lorsaro.flyingtrip.utils.DataCheck;
import com.lorsaro.flyingtrip.utils.Tools;
import com.lorsaro.flyingtrip.utils.VolleyErrorUtils;
import com.lorsaro.flyingtrip.widge.SingleVolleyRequestQueue;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.donkingliang.imageselector.utils.ImageUtil;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfoActivity extends BaseActivity {
    @BindView(R.id.btn_touxiang)
    LinearLayout btnTouxiang;
    @BindView(R.id.btn_nicheng)
    LinearLayout btnNicheng;
    @BindView(R.id.btn_xingming)
    LinearLayout btnXingming;
    @BindView(R.id.btn_shenfenzheng)
    LinearLayout btnShenfenzheng;
    @BindView(R.id.btn_xingbie)
    LinearLayout btnXingbie;
    @BindView(R.id.btn_shouhuodizhi)
    LinearLayout btnShouhuodizhi;
    @BindView(R.id.btn_res)
    Button btnRes;
    @BindView(R.id.img_touxiang)
    CircleImageView imgTouxiang;
    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.txt_nicheng)
    TextView txtNicheng;
    @BindView(R.id.txt_xingming)
    TextView txtXingming;
    @BindView(R.id.txt_shenfenzheng)
    TextView txtShenfenzheng;
    @BindView(R.id.txt_xingbie)
    TextView txtXingbie;
    @BindView(R.id.txt_dizhi)
    TextView txtDizhi;
    @BindView(R.id.toolber_color_title)
    TextView title;

    private int num = 3;
    private List<String> path = new ArrayList<>();
    private List<String> pathUrl = new ArrayList<>();
    private int numDataImg = 0;
    private List<String> imgData = new ArrayList<>();
    /**
     * Set only by onActivityResult for request code 11; while it is null, btn_res just closes the
     * screen without uploading.
     */
    private Bitmap bitmap = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_userinfo);
        ButterKnife.bind(this);
        // Must run after ButterKnife.bind, because info writes to the bound title view and the
        // request callback later fills the bound labels.
        info();
    }

    private void info() {
        title.setText("个人信息");
        volleyUserInfo();
    }


    /**
     * btn_xingming, btn_xingbie and btn_shenfenzheng are routed here but have no case of their
     * own, so a tap on them reaches default and does nothing.
     */
    @OnClick({R.id.btn_touxiang, R.id.btn_nicheng, R.id.btn_res,
            R.id.btn_xingming, R.id.btn_xingbie, R.id.btn_shouhuodizhi, R.id.btn_shenfenzheng})
    public void onClick(View view) {
        switch (view.getId()) {
            // The request code 11 passed to start must match the check in onActivityResult, or the
            // picked image is never previewed or stored.
            case R.id.btn_touxiang:
                //上传头像
                ImageSelector.builder()
                        .useCamera(true) // 设置是否使用拍照
                        .setSingle(false)  //设置是否单选
                        .setMaxSelectCount(1) // 图片的最大选择数量
                        .canPreview(true) //是否可以预览图片
                        .start(this, 11); // 打开相册
                break;
            case R.id.btn_nicheng://昵称
                // The returned nickname is applied by the branch of onActivityResult that takes
                // any RESULT_OK result whose request code is not 11.
                startActivityForResult_Value(UserInfoEditActivity.class, "nicheng", 1);
                break;
            case R.id.btn_shouhuodizhi:
                startAction(UserInfoAddressActivity.class);
                break;
            case R.id.btn_res://保存
                if (bitmap == null) {
                    finish();
                    return;
                } else {
                    // The dialog is dismissed in both initRes callbacks, or when the file can't
                    // be written. This case has no break,
                    // so after upload starts it falls into default, which only breaks.
                    createLoadingDialog(this, "正在上传...", true);
                    initRes();
                }
            default:
                break;
        }
    }

    /**
     * 上传头像
     */
    private void initRes() {

        Log.e("上传头像", "上传头像开始");

        // Flow: shrink the bitmap to about 200 KB, write it as a file named from getTime, then
        // post it with userId; a file that can't be written stops here. On code "1" the returned
        // link is stored in the cached user info and the screen closes. Any other code shows the
        // server msg and stays open.
        File file = null;
        try {
            // The file name from getTime has no extension; the uploaded part is named separately
            // from currentTimeMillis with ".png", so the local name never reaches the server.
            file = saveFile(compressBitmap(bitmap, 200), getTime());
        } catch (IOException e) {

            e.printStackTrace();
            dismisProgressDialog();
            toast("保存失败！");
            return;
        }
        // userId comes from BcUtils at call time, and the file is sent as the multipart part
        // "uploadImage".
        OkHttpUtils.post()
                .addParams("userId", BcUtils.getUid())
                .addParams("suffix", ".png")
                .addFile("uploadImage", System.currentTimeMillis() + ".png", file)
                .url("https://service.example/rentcar/uploadhead.action")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network failure only closes the dialog and logs it, so the user stays
                        // on the screen with the picked image still held.
                        dismisProgressDialog();
                        Log.e("sss", e + "");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        dismisProgressDialog();
                        Log.i("上传头像", response);
                        JSONObject jsonObject;
                        try {
                            // A missing "code", "msg" or "data" key throws JSONException, which
                            // the catch below handles by closing the dialog again without a toast.
                            jsonObject = new JSONObject(response);
                            String code = jsonObject.getString("code");
                            String msg = jsonObject.getString("msg");
                            if (code.equals("1")) {//1: success
                                String data = jsonObject.getString("data");
                                // "data" is read as text and parsed a second time; getString on a
                                // nested object returns its JSON text, so this yields the same
                                // object.
                                JSONObject dataObject = new JSONObject(data);
                                String link = dataObject.getString("link");
                                // Writing the changed bean back means later BcUtils.getUserInfo
                                // calls return the new head link without refetching the profile.
                                UserInfoBean user = BcUtils.getUserInfo();
                                user.setUserHeadUrl(link);
                                BcUtils.setUserInfo(user);
                                toast("保存成功！");
                                finish();
                            } else {
                                toast(msg);
                                Log.i("站好", "账号");
                                return;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            dismisProgressDialog();
                        }
                    }
                });


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a non-null intent is handled here, so a picker closed without a result leaves the
        // old preview and bitmap unchanged; with a max count of 1, index 0 is the only selection.
        if (requestCode == 11 && data != null) {
            ArrayList<String> stringArrayList = data.getStringArrayListExtra("select_result");
            Log.i("上传头像", stringArrayList.get(0));
            Glide.with(this).load(stringArrayList.get(0)).into(imgTouxiang);
            // The picked file is decoded at a requested size of 700 by 700, which keeps the
            // in-memory copy small before compressBitmap runs.
            bitmap = ImageUtil.decodeSampledBitmapFromFile(this, stringArrayList.get(0), 700, 700);
        }
        // the image picker result carries no nickname
        if (requestCode != 11 && resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }
            // The label shows whatever the "data" extra holds; the cached UserInfoBean is not
            // updated here.
            txtNicheng.setText(data.getStringExtra("data"));

        }

    }


    /**
     * The profile is posted through Volley with one form field, and the response is handled on the
     * main thread, where it updates views directly.
     */
    public void volleyUserInfo() {
        final Gson mGson = new Gson();
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                "https://service.example/rentcar/getuserinfo.action", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                dismisProgressDialog();
                Log.i("用户信息", response);
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(response);
                    String code = jsonObject.getString("code");
                    String msg = jsonObject.getString("msg");
                    if (code.equals("1")) {//1: success
                        JSONObject dataObject = jsonObject.getJSONObject("data");
                        String data = jsonObject.getString("data");
                        UserInfoBean userInfoBean = mGson.fromJson(data, UserInfoBean.class);
                        // The whole cached bean is replaced by the server copy, so fields set
                        // locally before this call are overwritten.
                        BcUtils.setUserInfo(userInfoBean);
                        // The head image is loaded only when a URL is present, so an empty value
                        // leaves the view as the layout set it.
                        if (Tools.isNotEmpty(userInfoBean.getUserHeadUrl())) {
                            Glide.with(UserInfoActivity.this).load(userInfoBean.getUserHeadUrl()).into(imgTouxiang);
                        }
                        // txtName is filled with the phone number, not with a name field.
                        txtName.setText(userInfoBean.getUserPhone());
                        txtNicheng.setText(userInfoBean.getUserNickname());
                        txtXingming.setText(userInfoBean.getUserName());
                        txtShenfenzheng.setText(userInfoBean.getUserIdNum());
                        txtXingbie.setText(userInfoBean.getUserGender());
                    } else {
                        Log.i("站好", "账号");
                        toast(msg);
                        return;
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
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<String, String>();
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("userId", BcUtils.getUid());
                    jsonObject.put("userPhone", BcUtils.getUserInfo().getUserPhone());
                    jsonObject.put("token", BcUtils.getToken());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // signed JSON payload sent as a single form field
                map.put("inputParameter", DataCheck.signCheck(jsonObject.toString()));
                return map;
            }
        };
        // The app-wide queue returned by getInstance runs the request; the listeners above fire
        // when it completes.
        SingleVolleyRequestQueue.getInstance(this).addToRequestQueue(stringRequest);
    }


    /**
     * Writes the bitmap as PNG, which is lossless, so the quality value 80 has no effect. mkdir
     * creates only the last folder level, and any IOException reaches initRes, which shows the
     * failure toast.
     */
    public File saveFile(Bitmap bm, String fileName) throws IOException {
        String path = Environment.getExternalStorageDirectory() + "/Ask";
        File dirFile = new File(path);
        if (!dirFile.exists()) {
            dirFile.mkdir();
        }
        File myCaptureFile = new File(path + "/" + fileName);
        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(myCaptureFile));
        bm.compress(Bitmap.CompressFormat.PNG, 80, bos);
        bos.flush();
        bos.close();

        return myCaptureFile;
    }


    /**
     * Formats the current time, then parses it back with a minute pattern that drops the seconds,
     * and returns epoch milliseconds as text. For example, 09:05:42 yields the value for 09:05:00
     * that day, so two saves within one minute produce the same name. If parsing fails, this
     * returns null.
     */
    public String getTime() {
        SimpleDateFormat sdr = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
        Date currentTime = new Date(System.currentTimeMillis());
        String time = sdr.format(currentTime);
        String dd = null;
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日 hh:mm");
        Date d1;
        try {
            d1 = formatter.parse(time);
            dd = String.valueOf(d1.getTime());
        } catch (ParseException e) {
            e.printStackTrace();

        }

        return dd;
    }

    /**
     * Compresses to JPEG at quality 100, then, while the size in whole KB is over the limit,
     * re-encodes and lowers the quality by 10. The first pass re-encodes at 100 again, because
     * quality drops after each encode. For example, with a limit of 200, a 450 KB result retries
     * at 100 and then at 90. Integer division lets up to 200.99 KB pass. The limit applies to
     * these JPEG bytes, not to the PNG that saveFile writes from the decoded pixels.
     */
    private Bitmap compressBitmap(Bitmap bitmap, long size) {//size 单位为 KB
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
        int quality = 100;
        while (bos.toByteArray().length / 1024 > size) {
            bos.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bos);
            quality -= 10;
        }

        ByteArrayInputStream bis = new ByteArrayInputStream(
                bos.toByteArray());
        return BitmapFactory.decodeStream(bis, null, null);

    }

    protected String[] needPermissions = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.CAMERA,
    };

    private static final int PERMISSON_REQUESTCODE = 0;

    /**
     * The toolbar back button closes the screen without uploading a picked image.
     */
    @OnClick(R.id.toolber_color_back)
    public void onViewClicked() {
        finish();
    }
}
