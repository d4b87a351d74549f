/*
 * Runs the main screen: a frame that holds one of four tab fragments, above a four-item tab bar.
 * On creation it posts a signed user-info request. A code "1" reply stores the user data in
 * BcUtils and Constants, shows the home tab, and then asks for the city's battery limit. Code "2"
 * sends the user to the login screen. Tab clicks hide every created fragment, then create the
 * chosen one on first use and show it. Back is intercepted: two presses within two seconds leave
 * the app.
 */
package com.lorsaro.flyingtrip.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.lorsaro.flyingtrip.R;
import com.lorsaro.flyingtrip.constants.Constants;
import com.lorsaro.flyingtrip.fragment.BuycarFragment;
import com.lorsaro.flyingtrip.fragment.CarentalFragment;
import com.lorsaro.flyingtrip.fragment.HomeFragment;
import com.lorsaro.flyingtrip.fragment.MeFragment;
import com.lorsaro.flyingtrip.javabean.UserInfoBean;
import com.lorsaro.flyingtrip.utils.BcUtils;
import com.lorsaro.flyingtrip.utils.DataCheck;
import com.lorsaro.flyingtrip.utils.Tools;
import com.lorsaro.flyingtrip.utils.VolleyErrorUtils;
import com.lorsaro.flyingtrip.widge.SingleVolleyRequestQueue;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MainNewActivity extends BaseActivity {

    @BindView(R.id.activity_main_frameLayout)
    FrameLayout frameLayout;
    /**
     * Tab image views in tab order; position i pairs with tabs[i] and not_tabs[i].
     */
    @BindViews({R.id.activity_main_tab1_imageView, R.id.activity_main_tab2_imageView, R.id.activity_main_tab3_imageView, R.id.activity_main_tab4_imageView})
    List<ImageView> imageViews;
    @BindViews({R.id.activity_main_tab1_textView, R.id.activity_main_tab2_textView, R.id.activity_main_tab3_textView, R.id.activity_main_tab4_textView})
    List<TextView> textViews;
    /**
     * Selected icons, indexed by tab position 0 to 3.
     */
    private int[] tabs = {R.mipmap.activity_main_tab_icon1, R.mipmap.activity_main_tab_icon2, R.mipmap.activity_main_tab_icon3, R.mipmap.activity_main_tab_icon4};
    /**
     * Unselected icons, in the same order; both arrays must be as long as the bound view lists.
     */
    private int[] not_tabs = {R.mipmap.activity_main_tabnot_icon1, R.mipmap.activity_main_tabnot_icon2, R.mipmap.activity_main_tabnot_icon3, R.mipmap.activity_main_tabnot_icon4};
    /**
     * Selected tab position; checkTab(index) in initView uses it, and tab clicks update it.
     */
    private int index = 0;

    private HomeFragment homeFragment;//首页
    private BuycarFragment buycarFragment;//买车
    private CarentalFragment carentalFragment;//租车
    private MeFragment meFragment;//个人

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The tabs' fragments are not restored: this screen tracks only the fragments it adds, and
        // builds them again once the user info arrives.
        super.onCreate(null);
        setContentView(R.layout.activity_main);
        // Binding must follow setContentView, because the bound ids are looked up in that layout.
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        // Created before the request but not added to the frame until initView runs on a
        // successful reply.
        homeFragment = new HomeFragment();

        volleyUserInfo();
    }

    /**
     * Posts the stored uid, phone and token, and picks an outcome from the reply's string code:
     * "1" stores the user data and builds the UI, "2" goes to login, "0" shows the server message;
     * other codes are ignored.
     */
    private void volleyUserInfo() {
        // Captured before sending so the reply handler can log the round-trip time in
        // milliseconds.
        final long startTime = System.currentTimeMillis();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://api.service.example/rentcar/getuserinfo.action",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        dismisProgressDialog();
                        long endTime = System.currentTimeMillis();
                        Log.i("用户信息请求时间", endTime - startTime + "");
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // getString throws JSONException when code or msg is missing; the
                            // catch below then skips all UI setup.
                            String code = jsonObject.getString("code");
                            String msg = jsonObject.getString("msg");
                            switch (code) {
                                case "1":
                                    JSONObject object = jsonObject.getJSONObject("data");
                                    // The data object is read again as its raw JSON text so Gson
                                    // can map it onto UserInfoBean.
                                    String userdata = jsonObject.getString("data");
                                    Gson gson = new Gson();
                                    UserInfoBean userInfoBean = gson.fromJson(userdata, UserInfoBean.class);
                                    // Global city id, read elsewhere as the user's area.
                                    Constants.CITYID = userInfoBean.getUserArea();
                                    BcUtils.setUserInfo(userInfoBean);
                                    BcUtils.setUid(userInfoBean.getUserId());
                                    BcUtils.setToken(userInfoBean.getToken());
                                    BcUtils.setPhone(userInfoBean.getUserPhone());
                                    BcUtils.setSignState(userInfoBean.getUserState());
                                    BcUtils.setuserRent(userInfoBean.getUserRent());
                                    BcUtils.setuserDeposit(userInfoBean.getUserDeposit());
                                    BcUtils.setbindingElectricBicycle(userInfoBean.getBindingElectricBicycle());
                                    // Parses the user state as an int; a non-numeric value throws
                                    // NumberFormatException, the catch swallows it, and initView
                                    // is never reached.
                                    HomeFragment.userStart = Integer.parseInt(userInfoBean.getUserState());
                                    // The tab bar highlight and the home fragment appear only on
                                    // this code "1" path.
                                    initView();
                                    initCityJudge(userInfoBean.getUserArea());
                                    break;
                                case "2":
                                    startActivity(new Intent(MainNewActivity.this, UserLogInActivity.class));//登录界面
                                    Tools.closeLogIN(MainNewActivity.this);
                                    // Finishing this screen keeps it out of the back stack behind
                                    // the login screen.
                                    finish();//结束当前页面
                                    break;
                                case "0":
                                    toast(msg);
                                    break;
                                default:
                                    break;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            dismisProgressDialog();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dismisProgressDialog();
                VolleyErrorUtils.checkError(error);
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("userId", BcUtils.getUid());
                    jsonObject.put("userPhone", BcUtils.getUserInfo().getUserPhone());
                    jsonObject.put("token", BcUtils.getToken());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                map.put("inputParameter", DataCheck.signCheck(jsonObject.toString()));
                return map;
            }
        };

        // Volley delivers the listeners' callbacks on the main thread, so the handlers may touch
        // views directly.
        SingleVolleyRequestQueue.getInstance(this).addToRequestQueue(stringRequest);
    }

    /**
     * Asks for the city's rental service info and keeps only cityBatteryMax in BcUtils; any code
     * other than "1" shows the server message.
     */
    private void initCityJudge(final String cityid) {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://api.service.example/rentcar/judgerentcarservice.action",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        dismisProgressDialog();
                        Log.i("获取该城市的最大租用电池数", response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String code = jsonObject.getString("code");
                            String msg = jsonObject.getString("msg");
                            switch (code) {
                                case "1":
                                    String data = jsonObject.getString("data");
                                    // The data field is itself a JSON object, so it is parsed a
                                    // second time to reach cityBatteryMax.
                                    JSONObject jsonObject1 = new JSONObject(data);
                                    String cityBatteryMax = jsonObject1.getString("cityBatteryMax");
                                    BcUtils.setCityBatteryMax(cityBatteryMax);
                                    break;
                                default:
                                    Tools.toast(msg);
                                    break;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Failures only close the dialog, so the stored battery maximum keeps whatever
                // value it had.
                dismisProgressDialog();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("userArea", cityid);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                map.put("inputParameter", DataCheck.signCheck(jsonObject.toString()));
                return map;
            }
        };
        SingleVolleyRequestQueue.getInstance(this).addToRequestQueue(stringRequest);
    }

    /**
     * Resets all four tabs to unselected, highlights index, and adds the home fragment to the
     * frame.
     */
    private void initView() {
        initTab();
        checkTab(index);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.activity_main_frameLayout, homeFragment);
        // Allowing state loss avoids an IllegalStateException when the reply arrives after the
        // activity's state has been saved.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Marks one tab selected: the color_f3800f text color and tabs[position] icon; position must
     * be 0 to 3.
     */
    private void checkTab(int position) {
        textViews.get(position).setTextColor(ContextCompat.getColor(this, R.color.color_f3800f));
        imageViews.get(position).setImageResource(tabs[position]);
    }

    private void initTab() {
        // Loops over textViews.size() but also indexes imageViews and not_tabs, so all three must
        // hold the same count.
        for (int i = 0; i < textViews.size(); i++) {
            textViews.get(i).setTextColor(ContextCompat.getColor(this, R.color.color_333));
            imageViews.get(i).setImageResource(not_tabs[i]);
        }
    }

    /**
     * Hiding runs as its own committed transaction before this one adds or shows the target.
     * Example: a first click on tab3 hides home, finds carentalFragment null, creates and adds it,
     * shows it, sets index to 2, and applies tabs[2] with the orange text. A later tab3 click only
     * shows the existing instance.
     */
    @OnClick({R.id.activity_main_tab1, R.id.activity_main_tab2, R.id.activity_main_tab3, R.id.activity_main_tab4})
    public void onViewClicked(View view) {
        hideAll();
        initTab();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        switch (view.getId()) {
            case R.id.activity_main_tab1:
                index = 0;
                transaction.show(homeFragment);
                checkTab(0);
                break;
            case R.id.activity_main_tab2:
                index = 1;
                // An existing fragment is reused; it was only hidden, so its view and state
                // survive tab switches.
                if (null != buycarFragment) {
                } else {
                    buycarFragment = new BuycarFragment();
                    transaction.add(R.id.activity_main_frameLayout, buycarFragment);
                }
                transaction.show(buycarFragment);
                checkTab(1);
                break;
            case R.id.activity_main_tab3:
                index = 2;
                if (carentalFragment != null) {
                } else {
                    carentalFragment = new CarentalFragment();
                    transaction.add(R.id.activity_main_frameLayout, carentalFragment);
                }
                transaction.show(carentalFragment);
                checkTab(2);
                break;
            case R.id.activity_main_tab4:
                index = 3;
                if (meFragment != null) {
                } else {
                    meFragment = new MeFragment();
                    transaction.add(R.id.activity_main_frameLayout, meFragment);
                }
                transaction.show(meFragment);
                checkTab(3);
                break;
            default:
                break;
        }
        transaction.commitAllowingStateLoss();
    }


    /**
     * Hides every fragment created so far; null checks skip tabs never opened.
     */
    private void hideAll() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (null != homeFragment) {
            transaction.hide(homeFragment);
        }
        if (null != buycarFragment) {
            transaction.hide(buycarFragment);
        }
        if (null != carentalFragment) {
            transaction.hide(carentalFragment);

        }
        if (null != meFragment) {
            transaction.hide(meFragment);
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * Any message clears the exit flag; exit() uses it as a two-second timer.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            isExit = false;
        }
    };

    /**
     * True only during the two seconds after a first back press.
     */
    private boolean isExit;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here and never reaches super, so the default back handling never
        // finishes this activity.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Example: a back press at 0 ms sets isExit, shows the toast, and schedules a reset at 2000
     * ms. A second press at 1500 ms opens the home screen and exits. A press at 2500 ms finds
     * isExit false and starts over.
     */
    private void exit() {
        if (!isExit) {
            isExit = true;
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            mHandler.sendEmptyMessageDelayed(0, 2000);
        } else {
            // Bringing the launcher forward first hides the app before System.exit(0) ends the
            // process.
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            startActivity(intent);
            System.exit(0);
        }
    }

}
