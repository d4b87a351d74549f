/*
 * Runs a real-name verification screen. It reads both sides of a Chinese ID card through the
 * card-recognition library, shows the name, sex, ID number and address read from the front, and
 * uploads the two card images with those fields. Tapping either card image sets lastType and
 * starts live capture; the shared captureCallback reads lastType to decide which side's flag,
 * views and cache file to update. A second path through onActivityResult takes image bytes from
 * another screen, compresses and saves them on a worker thread, then recognizes them on the UI
 * thread with frontCallback or backCallback. frontResult and backResult act as flags that the
 * submit button checks before volleyLogin posts one multipart request.
 */
package com.lorsaro.flyingtrip.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorsaro.flyingtrip.R;
import com.lorsaro.flyingtrip.fragment.HomeFragment;
import com.lorsaro.flyingtrip.javabean.UserInfoBean;
import com.lorsaro.flyingtrip.utils.BcUtils;
import com.lorsaro.flyingtrip.utils.DataCheck;
import com.lorsaro.flyingtrip.utils.Tools;
import com.huawei.hms.mlplugin.card.icr.cn.MLCnIcrCapture;
import com.huawei.hms.mlplugin.card.icr.cn.MLCnIcrCaptureConfig;
import com.huawei.hms.mlplugin.card.icr.cn.MLCnIcrCaptureFactory;
import com.huawei.hms.mlplugin.card.icr.cn.MLCnIcrCaptureResult;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *  实名认证
 *
 */
public class NameRenzhengActivity extends BaseActivity {

    @BindView(R.id.toolber_color_title)
    TextView title;
    @BindView(R.id.btn_one)
    ImageView btnOne;
    @BindView(R.id.edit_name)
    TextView editName;
    @BindView(R.id.edit_sex)
    TextView editSex;
    @BindView(R.id.edit_sfzh)
    TextView editSfzh;
    @BindView(R.id.eidt_city)
    TextView eidtCity;
    @BindView(R.id.btn_two)
    ImageView btnTwo;
    @BindView(R.id.btn_res)
    Button btnRes;

    /**
     * Rows holding the recognized front-side fields; the front callbacks show or hide them, and
     * the city row is shown only when an address was read.
     */
    @BindView(R.id.name_renzheng_namell)
    LinearLayout namell;
    @BindView(R.id.name_renzheng_sexll)
    LinearLayout sexll;
    @BindView(R.id.name_renzheng_sfzhll)
    LinearLayout sfzhll;
    @BindView(R.id.name_renzheng_cityll)
    LinearLayout cityll;

    private List<String> path = new ArrayList<>();
    private List<String> pathUrl = new ArrayList<>();
    /**
     * Gets one stream appended per gallery pick handled in onActivityResult for request codes 1
     * and 2.
     */
    private List<FileInputStream> filelist = new ArrayList<>();
    /**
     * Opened on the cache files that recognition and recognitionTwo save from image bytes passed
     * back by another screen.
     */
    private FileInputStream frontStream,backStream;
    /**
     * Computed once at class load from the external storage root; LANGUAGE_PATH builds on it a
     * path under a tessdata folder, which assets2SD writes and checkTraineddataExists tests.
     */
    private static final String DATAPATH = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator;
    private static final String tessdata = DATAPATH + File.separator + "tessdata";
    private static String DEFAULT_LANGUAGE = "chi_sim";
    private static String DEFAULT_LANGUAGE_NAME = DEFAULT_LANGUAGE + ".traineddata";
    private static String LANGUAGE_PATH = tessdata + File.separator + DEFAULT_LANGUAGE_NAME;

    /**
     * Empty means the side is not recognized. A successful read sets a fixed non-empty marker, and
     * the submit branch compares it only with the empty string.
     */
    private String frontResult = "";
    private String backResult = "";
    /**
     * Card image files that volleyLogin uploads; failures never reset them, so the result flags,
     * checked first on submit, decide whether an upload may start.
     */
    private File frontFile = null;
    private File backFile = null;
    /**
     * True while a front-side capture is pending, false for the back; captureCallback and getFile
     * both read it, so it must be set before a capture starts.
     */
    private boolean lastType = false;
    /**
     * Both request codes are 0, so onCreate's storage request, made with the first, is the one
     * matched against the second in onRequestPermissionsResult.
     */
    private static final int PERMISSON_REQUESTCODE = 0;
    private static final int PERMISSION_REQUEST_CODE = 0;
    /**
     * The full set that checkPermissions asks for after the storage request is denied.
     */
    protected String[] needPermissions = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.CAMERA,
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before bind so the views exist, and init must follow bind
        // because it writes to title.
        setContentView(R.layout.name_renzheng);
        ButterKnife.bind(this);
        init();

        // 申请SD卡读写权限
        if (Build.VERSION.SDK_INT >= 23) {
            // Runtime checks apply only from API 23; if either storage permission is missing, both
            // are requested together.
            int readPermission = checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
            int writePermission = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (writePermission != PackageManager.PERMISSION_GRANTED || readPermission != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE},
                        PERMISSON_REQUESTCODE);
            }
        }
        // requestPermissions returns at once, so this copy runs before the user answers; on a
        // first launch without storage access it can fail with the error only printed, and the
        // recognition threads copy again when the file is missing.
        assets2SD(getApplicationContext(), LANGUAGE_PATH, DEFAULT_LANGUAGE_NAME);

    }

    private void init(){
        title.setText("实名认证");
    }

    @OnClick({R.id.toolber_color_back, R.id.btn_one, R.id.btn_two, R.id.btn_res})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_res:
                // Upload needs both sides recognized and both card files written; the loading
                // dialog opened here is dismissed in onResponse or onError.
                if(frontResult.equals("")){
                    Toast.makeText(this, "请重新上传身份证人像面照片！", Toast.LENGTH_SHORT).show();
                    return;
                }
                if(backResult.equals("")){
                    Toast.makeText(this, "请重新上传身份证国徽面照片！", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Both files must be non-null; otherwise a message asks the user to contact
                // support and no upload starts.
                if(null != frontFile && null != backFile){
                    createLoadingDialog(this,"上传图片中,请稍后...",true);
                    volleyLogin();
                } else {
                    Toast.makeText(this, "请联系客服！", Toast.LENGTH_SHORT).show();
                }
                break;
            // The side is recorded before capture because the shared captureCallback has no other
            // way to tell which card it is handling; a later tap overwrites it.
            case R.id.btn_one:
                lastType = true;
                startCaptureNewActivity(captureCallback, lastType, false);
                break;
            case R.id.btn_two:
                lastType = false;
                startCaptureNewActivity(captureCallback, lastType, false);
                break;
            case R.id.toolber_color_back:
                finish();
                break;
        }
    }


    /**
     * 添加身份证正反面回调
     */
    private MLCnIcrCapture.CallBack captureCallback = new MLCnIcrCapture.CallBack() {
        /**
         * 综合识别成功处理
         * @param result 识别成功后返回的对象
         */
        @Override
        public void onSuccess(MLCnIcrCaptureResult result) {
            // A null result returns with no state change, leaving this side's previous flag as it
            // was.
            if (result == null) {
                return;
            }
            Bitmap cardBitmap = result.cardBitmap;
            if (lastType) {
                // A front read missing name, sex or ID number counts as a failure: rows hidden and
                // flag cleared, while the earlier frontFile and button image are kept.
                if(result.name.equals("") || result.sex.equals("") || result.idNum.equals("")){
                    namell.setVisibility(View.GONE);
                    sexll.setVisibility(View.GONE);
                    sfzhll.setVisibility(View.GONE);
                    cityll.setVisibility(View.GONE);
                    frontResult = "";
                    return;
                }
                btnOne.setImageBitmap(cardBitmap);
                namell.setVisibility(View.VISIBLE);
                sexll.setVisibility(View.VISIBLE);
                sfzhll.setVisibility(View.VISIBLE);

                editName.setText(result.name);
                editSex.setText(result.sex);
                editSfzh.setText(result.idNum);
                // This marker is never read for its content; only its being non-empty matters.
                frontResult = "111111111111111";
                // Address is optional, so its row appears only when one was read.
                if (!result.address.equals("")) {
                    eidtCity.setText(result.address);
                    cityll.setVisibility(View.VISIBLE);
                }
                // getFile runs with lastType true here, so the image goes to temp1.jpg.
                frontFile = getFile(cardBitmap);
            } else {
                // The back side is accepted without checking any field; validDate is only logged.
                Log.e("sss", result.validDate);
                btnTwo.setImageBitmap(cardBitmap);
                backResult = "22222222222222222222";
                // With lastType false, getFile writes temp2.jpg.
                backFile = getFile(cardBitmap);
            }
        }

        @Override
        public void onCanceled() {
            // Cancel, failure and denial clear only the pending side's flag; the front branch also
            // hides the field rows, while stored files and button images stay as they were.
            if (lastType) {
                frontResult = "";
                namell.setVisibility(View.GONE);
                sexll.setVisibility(View.GONE);
                sfzhll.setVisibility(View.GONE);
                cityll.setVisibility(View.GONE);
            } else {
                backResult = "";
            }
        }

        @Override
        public void onFailure(int retCode, Bitmap bitmap) {
            if (lastType) {
                frontResult = "";
                namell.setVisibility(View.GONE);
                sexll.setVisibility(View.GONE);
                sfzhll.setVisibility(View.GONE);
                cityll.setVisibility(View.GONE);
            } else {
                backResult = "";
            }
        }

        @Override
        public void onDenied() {
            if (lastType) {
                frontResult = "";
                namell.setVisibility(View.GONE);
                sexll.setVisibility(View.GONE);
                sfzhll.setVisibility(View.GONE);
                cityll.setVisibility(View.GONE);
            } else {
                backResult = "";
            }
        }
    };

    /**
     * 带可选参数跳转capture activity方法
     *
     * @param callback 识别结果回调
     * @param isfront 可选参数，设置身份证识别正反面，true:正面，false:反面
     * @param isTakePhoto 可选参数，传给setRemote
     */
    private void startCaptureNewActivity(MLCnIcrCapture.CallBack callback, boolean isfront, boolean isTakePhoto) {
        // Builds a config for live capture; the library's capture flow then reports to the
        // callback, not to this method.
        MLCnIcrCaptureConfig config = new MLCnIcrCaptureConfig.Factory()
                .setFront(isfront)
                .setRemote(isTakePhoto)
                .create();
        MLCnIcrCapture capture = MLCnIcrCaptureFactory.getInstance().getIcrCapture(config);
        capture.capture(callback, NameRenzhengActivity.this);
    }

    /**
     * Returns each permission that is not granted or for which the system says a rationale should
     * be shown; below API 23, or for a target SDK below 23, it returns an empty list. The methods
     * are found by reflection, and any throwable ends the loop silently with the permissions
     * collected so far.
     */
    private List<String> findDeniedPermissions(String[] permissions) {
        List<String> mDeniedPermission = new ArrayList<>();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.M) {
                try {
                    for (String val : permissions) {
                        Method checkSelfMethod = getClass().getMethod("checkSelfPermission", String.class);
                        Method shouldShowRequestPermissionRationaleMethod = getClass().getMethod("shouldShowRequestPermissionRationale", String.class);
                        if ((Integer) checkSelfMethod.invoke(this, val) != PackageManager.PERMISSION_GRANTED || (Boolean) shouldShowRequestPermissionRationaleMethod.invoke(this, val)) {
                            mDeniedPermission.add(val);
                        }
                    }
                } catch (Throwable e) {

                }
            }
        }

        return mDeniedPermission;
    }

    /**
     * An empty grantResults array, as delivered when a request is interrupted, yields true, so no
     * follow-up request is made.
     */
    private boolean verifyPermissions(int[] grantResults) {
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Requests, through reflection, every permission that findDeniedPermissions returns; any error
     * is swallowed and no request is made.
     */
    private void checkPermissions(String... permissions) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.M) {
                    List<String> needRequestPermissionList = findDeniedPermissions(permissions);
                    if (null != needRequestPermissionList
                            && needRequestPermissionList.size() > 0) {
                        // The list is non-empty here, so at least one permission is requested,
                        // with a code of its own, so that a denial here is not asked again.
                        String[] array = needRequestPermissionList.toArray(new String[needRequestPermissionList.size()]);
                        Method method = getClass().getMethod("requestPermissions", new Class[]{array.getClass(), int.class});

                        method.invoke(this, array, PERMISSION_REQUEST_CODE + 1);
                    }
                }
            }
        } catch (Throwable e) {
        }
    }

    @TargetApi(23)
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // On a denial of the storage request the full needPermissions list is asked for once
        // more, with another code, so a further denial does not ask again.
        if (requestCode == PERMISSION_REQUEST_CODE && !verifyPermissions(grantResults)) {
            checkPermissions(needPermissions);
        }
    }

    /**
     * Sends the recognized fields and both card images in one multipart POST. The JSON takes the
     * text currently shown in the four field views, so the address is whatever was last set there,
     * even if the latest front read had none.
     */
    public void volleyLogin() {
            Log.e("实名认证","实名认证开始");
            JSONObject object = new JSONObject();
            try {
                object.put("userName", editName.getText().toString());
                object.put("userId", BcUtils.getUid());
                object.put("userHomeAddress", eidtCity.getText().toString());
                object.put("userGender", editSex.getText().toString());
                object.put("userIdNum", editSfzh.getText().toString());
                object.put("suffix", ".png");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Both files use the same part name, with names built from the current milliseconds
            // plus 1.png or 2.png.
            OkHttpUtils.post()
                    .addParams("inputParameter", DataCheck.signCheck(object.toString()))
                    .addFile("upload", System.currentTimeMillis()+"1.png", frontFile)
                    .addFile("upload", System.currentTimeMillis()+"2.png",backFile)
                    .url("https://api.example/rentcar/authentication.action")
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Log.e("sss", e+"");
                            dismisProgressDialog();
                            toast("网络错误，请稍后重试");
                        }
                        @Override
                        public void onResponse(String response, int id) {
                            Log.i("实名认证",response);
                            try {
                                // The response must be JSON with code and msg; a missing key
                                // throws, and the catch only dismisses the dialog, with no message
                                // shown.
                                JSONObject object = new JSONObject(response);
                                String code = object.getString("code");
                                String msg = object.getString("msg");
                                // Code "1" stores the user with state "1", sets the static
                                // HomeFragment.userStart to 1 and closes this screen; any other
                                // code shows msg.
                                if (code.equals("1")) {
                                    toast("实名认证成功");
                                    UserInfoBean user = BcUtils.getUserInfo();
                                    user.setUserState("1");
                                    BcUtils.setUserInfo(user);
                                    HomeFragment.userStart = 1;
                                    NameRenzhengActivity.this.finish();
                                } else {
                                    toast(msg);
                                }
                                dismisProgressDialog();
                            } catch (Exception e) {
                                e.printStackTrace();
                                dismisProgressDialog();
                            }
                        }
                    });
    }


    //识别
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Codes 111 and 222 carry image bytes under "image" for the front and back; empty arrays
        // are ignored, and the bytes are decoded twice, once for recognition and once for the
        // button image.
        if (requestCode == 111 && data != null) {
           byte[] bitmap = data.getByteArrayExtra("image");
           if(bitmap.length == 0){
               return;
           }
            recognition(Bytes2Bimap(bitmap));
            btnOne.setImageBitmap(Bytes2Bimap(bitmap));
        }
        if (requestCode == 222 && data != null) {
            byte[] bitmap = data.getByteArrayExtra("image");
            if(bitmap.length == 0){
                return;
            }
            recognitionTwo(Bytes2Bimap(bitmap));
            btnTwo.setImageBitmap(Bytes2Bimap(bitmap));
        }

        // Codes 1 and 2 take the first path in "select_result", open a stream on it into filelist
        // and show it on the front or back button; this path neither recognizes the image nor
        // touches the flags or upload files.
        if (requestCode == 1) {
           if (resultCode == RESULT_OK) {
               List<String> stringArrayListExtra = data.getStringArrayListExtra("select_result");
               System.out.println("图片路径"+stringArrayListExtra);
               try {
                   FileInputStream inputStream = new FileInputStream(stringArrayListExtra.get(0));
                   filelist.add(inputStream);
               } catch (FileNotFoundException e) {
                   e.printStackTrace();
               }
               Tools.loadImg(stringArrayListExtra.get(0),btnOne);
           }

       }else if(requestCode == 2){
           if (resultCode == RESULT_OK) {
               List<String> stringArrayListExtra = data.getStringArrayListExtra("select_result");
               System.out.println("图片路径2"+stringArrayListExtra);
               Tools.loadImg(stringArrayListExtra.get(0),btnTwo);
               try {
                   FileInputStream inputStream = new FileInputStream(stringArrayListExtra.get(0));
                   filelist.add(inputStream);
               } catch (FileNotFoundException e) {
                   e.printStackTrace();
               }
           }

       }

    }




    //图片识别开启线程 .

    private void recognitionTwo(final Bitmap bitmap){
        // The language-file check, copy and compression run off the UI thread; recognition and
        // saving are posted back with runOnUiThread. The back side recognizes the compressed
        // bitmap and saves that same bitmap as getTime() plus "2".
        new Thread(new Runnable() {
            @Override
            public void run() {
                //需要要把字库放在内置SD上
                if(!checkTraineddataExists()){
                    assets2SD(getApplicationContext(), LANGUAGE_PATH, DEFAULT_LANGUAGE_NAME);
                }
                final Bitmap finalBitmap = compressBitmap(bitmap, 200);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        startCaptureActivity(backCallback,false,false,finalBitmap);
                        try {
                            backFile = saveFile(finalBitmap,getTime() + "2");

                            backStream = new FileInputStream(backFile);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }).start();
    }
    private void recognition (final Bitmap bitmap){
        new Thread(new Runnable() {
            @Override
            public void run() {
                //需要要把字库放在内置SD上
                if(!checkTraineddataExists()){
                    assets2SD(getApplicationContext(), LANGUAGE_PATH, DEFAULT_LANGUAGE_NAME);
                }
                final Bitmap finalBitmap = compressBitmap(bitmap, 200);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The front side recognizes the original bitmap and saves only the
                        // compressed copy, named getTime() plus "1".
                        startCaptureActivity(frontCallback, true, false,bitmap);
                        try {
                            frontFile = saveFile(finalBitmap,getTime() + "1");

                            // If saveFile throws, frontFile keeps its earlier value and the error
                            // is only printed.
                            frontStream = new FileInputStream(frontFile);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Applies the same front rules as captureCallback but sets no button image and writes no file,
     * since recognition saves the file itself.
     */
    private MLCnIcrCapture.CallBack frontCallback = new MLCnIcrCapture.CallBack() {

        @Override
        public void onSuccess(MLCnIcrCaptureResult idCardResult) {
            Log.e("sss","...........识别成功处理");
            if(idCardResult.name.equals("") || idCardResult.sex.equals("") || idCardResult.idNum.equals("")){
                namell.setVisibility(View.GONE);
                sexll.setVisibility(View.GONE);
                sfzhll.setVisibility(View.GONE);
                cityll.setVisibility(View.GONE);
                frontResult = "";
                return;
            }
            namell.setVisibility(View.VISIBLE);
            sexll.setVisibility(View.VISIBLE);
            sfzhll.setVisibility(View.VISIBLE);
            editName.setText(idCardResult.name);
            editSex.setText(idCardResult.sex);
            editSfzh.setText(idCardResult.idNum);
            frontResult = "111111111111111";
            if (!idCardResult.address.equals("")){
                eidtCity.setText(idCardResult.address);
                cityll.setVisibility(View.VISIBLE);
            }

        }

        @Override
        public void onCanceled() {
            Log.e("sss","...........用户取消处理");
            frontResult = "";
            namell.setVisibility(View.GONE);
            sexll.setVisibility(View.GONE);
            sfzhll.setVisibility(View.GONE);
            cityll.setVisibility(View.GONE);
        }

        @Override
        public void onFailure(int retCode, Bitmap bitmap) {
            Log.e("sss",retCode+"...........识别异常处理");
            frontResult = "";
            namell.setVisibility(View.GONE);
            sexll.setVisibility(View.GONE);
            sfzhll.setVisibility(View.GONE);
            cityll.setVisibility(View.GONE);
        }

        @Override
        public void onDenied() {
            Log.e("sss","...........相机不支持等场景处理");
            frontResult = "";
            namell.setVisibility(View.GONE);
            sexll.setVisibility(View.GONE);
            sfzhll.setVisibility(View.GONE);
            cityll.setVisibility(View.GONE);
        }
    };
    /**
     * Only toggles backResult: a success sets it, and every other outcome clears it.
     */
    private MLCnIcrCapture.CallBack backCallback = new MLCnIcrCapture.CallBack() {


        @Override
        public void onSuccess(MLCnIcrCaptureResult idCardResult) {
            Log.e("sss","...........识别成功处理");
            backResult = "22222222222222222222";

        }

        @Override
        public void onCanceled() {
            Log.e("sss","...........用户取消处理");
            backResult = "";
        }

        @Override
        public void onFailure(int retCode, Bitmap bitmap) {
            Log.e("sss",retCode+"...........识别异常处理");
            backResult = "";
        }

        @Override
        public void onDenied() {
            Log.e("sss","...........相机不支持等场景处理");
            backResult = "";
        }
    };

    /**
     * Returns null for an empty array; BitmapFactory also returns null for bytes it cannot decode.
     */
    public Bitmap Bytes2Bimap(byte[] b) {
        if (b.length != 0) {
            return BitmapFactory.decodeByteArray(b, 0, b.length);
        } else {
            return null;
        }
    }
    /**
     *从assets目录中复制文件到指定路径
     *@param context 上下文对象
     *@param filePath 文件绝对路径
     *@param assetsName 文件在assets中的名称
     */
    public static void assets2SD(Context context, String filePath, String assetsName) {
        // Always deletes and recreates the target, creating missing parent folders first, then
        // copies the asset in 2 KB chunks. IO errors are printed and swallowed, which can leave an
        // empty or partial file that checkTraineddataExists still reports as present.
        InputStream inputStream = null;
        FileOutputStream fileOutputStream = null;
        File file = new File(filePath);
        if (file.exists()) {
            file.delete();
        }
        if (!file.exists()) {
            File fileParent = new File(file.getParent());
            if (!fileParent.exists()) {
                fileParent.mkdirs();
            }
            try {
                file.createNewFile();
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }
        try {
            inputStream = context.getAssets().open(assetsName);
            file = new File(filePath);
            fileOutputStream = new FileOutputStream(file);
            byte[] buffer = new byte[2048];
            while (true) {
                int temp = inputStream.read(buffer);
                if (temp == -1) {
                    break;
                }
                fileOutputStream.write(buffer, 0, temp);
            }
            fileOutputStream.flush();
        } catch (IOException e1) {
            e1.printStackTrace();
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            } catch (IOException e2) {
                e2.printStackTrace();
            }
        }
    }
    //判断是否存在字体文件chi_sim.traineddata
    public boolean checkTraineddataExists(){
        // Tests only existence, so a zero-length file counts as present.
        File file = new File(LANGUAGE_PATH);
        return file.exists();
    }
    /**
     * 将图片转换成Base64编码的字符串
     */
    public static String convertIconToString(Bitmap bitmap)  {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();// 创建一个字节数组输出流
        // PNG is lossless, so the quality value has no effect; Base64.DEFAULT output also contains
        // line breaks.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);// 设置位图的压缩格式，质量为100%，并放入字节数组输出流中
        // Base64.encodeToString()来将字节流转换成Base64编码
        return Base64.encodeToString(outputStream.toByteArray(), Base64.DEFAULT);
    }
    //     压缩图片
    private Bitmap compressBitmap(Bitmap mBitmap, long maxSize) {
        // Example: with maxSize 200, a 600 KB first encoding makes the loop re-encode at falling
        // quality until the result is at most 200 whole KiB or quality is used up.
        int quality = 100;
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        mBitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);// 压缩图片
        // Size is compared in whole KiB by integer division, so 205,700 bytes counts as 200 and
        // passes a limit of 200. The first pass in the loop recompresses at 100 before quality
        // drops to 90, 80 and so on, down to 0 at the most.
        while (outputStream.toByteArray().length / 1024>maxSize && quality >= 0) {//图片大于maxSize时降低quality重新压缩
            outputStream.reset();// 重置baos即清空baos
            mBitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
            quality -= 10;// 每次都减少10
        }
        ByteArrayInputStream inputStream = new ByteArrayInputStream(outputStream.toByteArray());
        // Returns a new bitmap decoded from the final JPEG bytes, with the same pixel size; the
        // limit bounds the encoded bytes, not the memory of the decoded bitmap.
        return BitmapFactory.decodeStream(inputStream, null, null);
    }
    /**
     * 保存文件
     * @param bm
     * @throws IOException
     */
    public File saveFile(Bitmap bm, String fileName) throws IOException {
        // Files go to an Ask folder in the app cache directory; mkdir creates one level, which is
        // enough because getCacheDir returns an existing directory. The file name carries no
        // extension.
        String path = getCacheDir()+"/Ask";
        File dirPath = new File(path);
        if(!dirPath.exists()){
            dirPath.mkdir();
        }
        File myCaptureFile = new File(path + "/" + fileName);
        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(myCaptureFile));
        // PNG ignores the quality 80. The callers name the file by getTime's minute and the side
        // ("1" front, "2" back), so the two sides never share one path.
        bm.compress(Bitmap.CompressFormat.PNG, 80, bos);
        bos.flush();
        bos.close();
        return myCaptureFile;
    }

    /**
     * Formats the current time to seconds, then parses the text back with a pattern that stops at
     * minutes; parse ignores the trailing seconds. The result is a millisecond count with zero
     * seconds, as a decimal string, or null if parsing fails.
     */
    public String getTime(){
        // 日期和时间格式化类
        SimpleDateFormat formatter   =   new   SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
        Date date1 = new Date(System.currentTimeMillis());
        String date = formatter.format(date1);
        String nowTime = null;
        SimpleDateFormat formatter1 = new SimpleDateFormat("yyyy年MM月dd日 hh:mm");
        try {
            nowTime =   String.valueOf(formatter1.parse(date).getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return nowTime;
    }
    String res = "";

    /**
     * 带可选参数跳转capture activity方法
     *
     * @param callback
     * @param isfront
     */
    private void startCaptureActivity(MLCnIcrCapture.CallBack callback, boolean isfront, boolean isRemote, Bitmap bitmap) {
        // Uses the same config fields as startCaptureNewActivity, but captureImage recognizes the
        // given bitmap instead of starting capture; results still arrive through the callback.
        MLCnIcrCaptureConfig config = new MLCnIcrCaptureConfig.Factory()
                .setFront(isfront)
                .setRemote(isRemote)
                .create();
        MLCnIcrCapture caps = MLCnIcrCaptureFactory.getInstance().getIcrCapture(config);
        caps.captureImage(bitmap, callback);
    }

    public File getFile(Bitmap bmp) {
        // Writes the bitmap as JPEG at quality 50 to cacheDir/temp1.jpg (front) or temp2.jpg (back)
        // and returns that File even when writing failed, since errors are only printed.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();//对bitmap按照50的质量进行压缩
        bmp.compress(Bitmap.CompressFormat.JPEG, 50, baos);
        // The name depends only on the side, so each new capture of a side replaces the earlier
        // file, and frontFile or backFile keeps pointing at that path.
        File file = new File(getCacheDir(), lastType ? "temp1.jpg" : "temp2.jpg");
        try {
            file.createNewFile();
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            InputStream inputStream = new ByteArrayInputStream(baos.toByteArray());
            byte[] b = new byte[1024 * 100];
            int len;
            while ((len = inputStream.read(b)) != -1) {
                fileOutputStream.write(b, 0, len);
            }
            fileOutputStream.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return file;
    }
}
