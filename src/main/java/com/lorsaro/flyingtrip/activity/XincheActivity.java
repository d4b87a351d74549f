/*
 * Shows a list of vehicles fetched from a server for one of three listing kinds, switched by three
 * buttons. init reads the city record passed in the intent and asks for kind "0". Each button
 * stores its kind in the type field and calls volleyCar again. volleyCar empties the shared list
 * and posts a signed request through the app-wide Volley queue. A successful reply fills the list
 * with MaiCheBean rows and hands it to a fresh GridViewMaicheiAdapter on the list view, while
 * replies whose kind no longer matches the type field are dropped.
 */
package com.lorsaro.flyingtrip.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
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
import com.lorsaro.flyingtrip.R;
import com.lorsaro.flyingtrip.adapter.GridViewMaicheiAdapter;
import com.lorsaro.flyingtrip.constants.Constants;
import com.lorsaro.flyingtrip.javabean.CityBean;
import com.lorsaro.flyingtrip.javabean.MaiCheBean;
import com.lorsaro.flyingtrip.utils.BcUtils;
import com.lorsaro.flyingtrip.utils.DataCheck;
import com.lorsaro.flyingtrip.utils.Tools;
import com.lorsaro.flyingtrip.utils.VolleyErrorUtils;
import com.lorsaro.flyingtrip.widge.MyListView;
import com.lorsaro.flyingtrip.widge.SingleVolleyRequestQueue;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class XincheActivity extends BaseActivity {
    @BindView(R.id.cd_title_img)
    ImageView cdTitleImg;
    @BindView(R.id.cd_close)
    TextView cdClose;
    @BindView(R.id.cd_title_btn)
    TextView cdTitleBtn;

    @BindView(R.id.bottom_img_s1)
    ImageView bottomImgS1;


    /**
     * Set once in init from the intent extra; getParams reads its site number for every request,
     * so the activity must be started with that extra.
     */
    private CityBean cityBean;

    @BindView(R.id.btn_xinche)
    LinearLayout btnXinche;
    @BindView(R.id.btn_ershou)
    LinearLayout btnErshou;
    @BindView(R.id.listview)
    MyListView listview;
    private GridViewMaicheiAdapter gridViewMaicheiAdapter;
    private List<MaiCheBean> list = new ArrayList<>();
    /**
     * Listing kind last asked for; onClick sets it before each request and onResponse compares
     * replies against it.
     */
    private String type = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xinche);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        Tools.title_info(this, "租车买车");
        cityBean = (CityBean) getIntent().getSerializableExtra(Constants.POT_DETAIL);
        volleyCar(type);
    }

    /**
     * list is emptied (and the adapter told) at the start of every call and refilled by the
     * response, so rows from earlier types do not remain. Only the reply for the type last asked
     * for fills it, and it replaces what an earlier reply put there.
     */
    public void volleyCar(final String type) {
        list.clear();
        if (gridViewMaicheiAdapter != null)
            gridViewMaicheiAdapter.notifyDataSetChanged();
        final Gson mGson = new Gson();
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                "https://service.example/rentcar/getsellcarlist.action",
                new Response.Listener<String>() {


                    @Override
                    public void onResponse(String s) {
                        // The dialog is closed before the kind check, so it also closes when the
                        // reply is dropped.
                        dismisProgressDialog();
                        Log.i("车辆返回", s);
                        // Example: tap btn_xinche then btn_ershou quickly; when the "1" reply
                        // arrives the field already holds "2", so it returns here and only the "2"
                        // reply fills the list.
                        if (!type.equals(XincheActivity.this.type))
                            return;

                        try {
                            JSONObject baseBean = new JSONObject(s);
                            // getString throws if code or msg is absent, which sends the reply to
                            // the catch block before the list is touched here.
                            String code = baseBean.getString("code");
                            baseBean.getString("msg");
                            // Only code "1" fills the list; any other code leaves it as it was and
                            // only logs.
                            if (code.equals("1")) {
                                JSONArray dataBeans = baseBean.getJSONArray("data");
                                list.clear();

                                for (int i = 0; i < dataBeans.length(); i++) {
                                    MaiCheBean dataBean = mGson.fromJson(dataBeans.getString(i), MaiCheBean.class);
                                    list.add(dataBean);
                                }
                                // A new adapter is built over the same list object on each
                                // success, so the list view stays bound to the list that volleyCar
                                // clears at the start of each call.
                                gridViewMaicheiAdapter = new GridViewMaicheiAdapter(XincheActivity.this, list);
                                listview.setAdapter(gridViewMaicheiAdapter);
                                gridViewMaicheiAdapter.notifyDataSetChanged();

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
                // Errors only close the dialog and go to VolleyErrorUtils; nothing is retried and
                // the list is not refilled.
                VolleyErrorUtils.checkError(volleyError);
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                JSONObject object = new JSONObject();
                try {
                    object.put("userId", BcUtils.getUid());
                    object.put("cityId", Constants.CITYID);
                    object.put("siteNum", cityBean.getSiteNum());
                    // carType is the volleyCar argument captured for this request, not the field,
                    // so it matches the kind the reply will be checked against.
                    object.put("carType", type);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                params.put("inputParameter", DataCheck.signCheck(object.toString()));
                return params;
            }
        };
        SingleVolleyRequestQueue.getInstance(this).addToRequestQueue(stringRequest);
    }

    @OnClick({R.id.btn_ershou, R.id.btn_xinche, R.id.btn_zhulin})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_ershou:
                type = "2";
                volleyCar(type);
                break;
            case R.id.btn_xinche:
                type = "1";
                volleyCar(type);
                break;
            case R.id.btn_zhulin:
                type = "0";
                volleyCar(type);
                break;
        }
    }
}
