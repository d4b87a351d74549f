/*
 * Shows the user's rented vehicles as a horizontal strip of items above a ViewPager with one page
 * per vehicle. onCreate binds the views and calls init, which sends a POST request and then puts
 * the strip adapter over the shared list. The response handler fills that list from the JSON data
 * array and notifies the strip. It then builds one Fragment_MyVehicle per entry and installs the
 * page-change and item-click listeners that keep the strip and the pager on the same index. The
 * strip adapter and every page share one list instance.
 */
package com.lorsaro.flyingtrip.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.lorsaro.flyingtrip.R;
import com.lorsaro.flyingtrip.adapter.MyfragmentViewpageAdapter;
import com.lorsaro.flyingtrip.adapter.VehicleAdapter;
import com.lorsaro.flyingtrip.fragment.Fragment_MyVehicle;
import com.lorsaro.flyingtrip.javabean.DingdanBean;
import com.lorsaro.flyingtrip.utils.BcUtils;
import com.lorsaro.flyingtrip.utils.DataCheck;
import com.lorsaro.flyingtrip.utils.Tools;
import com.lorsaro.flyingtrip.utils.VolleyErrorUtils;
import com.lorsaro.flyingtrip.widge.HorizontalListView;
import com.lorsaro.flyingtrip.widge.SingleVolleyRequestQueue;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyVehicleActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    @BindView(R.id.viewpage)
    ViewPager viewPager;
    @BindView(R.id.lsitview)
    HorizontalListView listView;

    private ArrayList<Fragment> list_Fragment;
    private MyfragmentViewpageAdapter adapter;

    private int[] widths ;
    private float cursorX=0;

    private VehicleAdapter vehicleAdapter;
    /**
     * Obtained when the activity object is constructed; it is passed to the pager adapter that the
     * response handler builds.
     */
    FragmentManager fm = getSupportFragmentManager();
    /**
     * Backing list shared by the strip adapter and every vehicle page; each request clears it and
     * then appends to it.
     */
    private List<DingdanBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myvehicle);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        Tools.title_info(this,"我的车辆");//初始化标题
        // The request runs asynchronously and Volley delivers its response on the main thread
        // after init returns, so vehicleAdapter, assigned below, is already set when onResponse
        // notifies it.
        volleyUserInfo();

        vehicleAdapter = new VehicleAdapter(this,null,list);
        listView.setAdapter(vehicleAdapter);
    }


    @SuppressLint("ResourceAsColor")
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // positionOffsetPixels is 0 only when the pager sits exactly on a page, so the strip's
        // checked item and selection follow the settled page instead of updating on every scroll
        // frame.
        if (positionOffsetPixels == 0) {
            vehicleAdapter.setChecked(position);
            listView.setSelection(position);
            vehicleAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    public void cursorAnim(int position) {

        cursorX = 0+0;
    }

    // 请求我的车辆列表
    public void volleyUserInfo() {
        // Cleared before the request so that results appended by onResponse don't stack onto the
        // entries from an earlier call.
        list.clear();
        Gson mGson = new Gson();

        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://api.example/rentcar/getrentcarsuccesslist.action",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The dialog is dismissed first, whether the body turns out to be a
                        // success, a failure code or unparseable.
                        dismisProgressDialog(); //关闭进度条
                        Log.i("我的订单",response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String code = jsonObject.getString("code");
                            String msg = jsonObject.getString("msg");

                            // Only code "1" counts as success; any other code is just logged and
                            // builds no pages.
                            if (code.equals("1")){
                                JSONArray jsonArray = jsonObject.getJSONArray("data");
                                for (int i = 0;i < jsonArray.length();i++){
                                    // Each array element is read back as a JSON string and parsed
                                    // by Gson into a DingdanBean, preserving the server's order.
                                    list.add(mGson.fromJson(jsonArray.getString(i), DingdanBean.class));
                                }

                                vehicleAdapter.notifyDataSetChanged();
                                list_Fragment = new ArrayList<Fragment>();
                                // Each page receives the whole list plus its index j, so three
                                // vehicles give three pages, 0 to 2, each aligned with the strip
                                // item at the same position.
                                for (int j = 0; j<list.size();j++){
                                    list_Fragment.add( new Fragment_MyVehicle(MyVehicleActivity.this,list,j));
                                }

                                adapter = new MyfragmentViewpageAdapter(fm, list_Fragment);
                                viewPager.setAdapter(adapter);
                                // The page listener is attached only after a successful response,
                                // so onPageScrolled never runs against an empty strip.
                                viewPager.setOnPageChangeListener(MyVehicleActivity.this);
                                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                        vehicleAdapter.setChecked(position);
                                        viewPager.setCurrentItem(position);
                                        listView.setSelection(position);
                                        vehicleAdapter.notifyDataSetChanged();
                                    }
                                });

                            }else {
                                Log.i("站好","账号");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            dismisProgressDialog(); //关闭进度条
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        dismisProgressDialog(); //关闭进度条
                        //错误提示
                        VolleyErrorUtils.checkError(error);
                    }
                }) {


            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                Map<String, String> map = new HashMap<String, String>();
                JSONObject object = new JSONObject();

                try {
                    object.put("userId", BcUtils.getUid());
                    object.put("userPhone", BcUtils.getUserInfo().getUserPhone());
                    object.put("token", BcUtils.getToken());
                } catch (JSONException e) {
                    // If a put fails, the object is sent with whatever keys were added before the
                    // failure.
                    e.printStackTrace();
                }
                map.put("inputParameter", DataCheck.signCheck(object.toString()));
                return map;
            }
        };
        // Adds the request to the queue held by SingleVolleyRequestQueue; nothing waits here, and
        // all UI work happens in the listeners above.
        SingleVolleyRequestQueue.getInstance(this).addToRequestQueue(stringRequest);
    }
}
