/*
 * Runs the home screen of a vehicle rental app. It shows weather, a notice marquee and two vehicle
 * lists, and handles a QR scan flow. onCreateView binds the views, builds the adapters and
 * dialogs, and queues Volley POST or GET requests. Each response callback fills a field list in
 * place and refreshes the matching view. Scanning is driven by option dialogs: each sets four mark
 * fields (sweepMark, batteryVoltage, battry, powerChangeMark) and then opens CaptureActivity.
 * onActivityResult sends the scanned content, along with those marks, to the sweepcode endpoint.
 * The static userStart and the stored user state decide which menu entries open and whether the
 * real-name banner shows.
 */
package com.lorsaro.flyingtrip.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.lorsaro.flyingtrip.R;
import com.lorsaro.flyingtrip.activity.CarDetailActivity;
import com.lorsaro.flyingtrip.activity.HomeIndulgenceActivity;
import com.lorsaro.flyingtrip.activity.HomeNewsActivity;
import com.lorsaro.flyingtrip.activity.HomeNewsDetailActivity;
import com.lorsaro.flyingtrip.activity.HomePayActivity;
import com.lorsaro.flyingtrip.activity.HomePopularActivity;
import com.lorsaro.flyingtrip.activity.MainActivity;
import com.lorsaro.flyingtrip.activity.NameRenzhengActivity;
import com.lorsaro.flyingtrip.activity.OrderActity;
import com.lorsaro.flyingtrip.adapter.DialogAdapter;
import com.lorsaro.flyingtrip.adapter.HomeAdapter;
import com.lorsaro.flyingtrip.adapter.HomeIndulgenceAdapter;
import com.lorsaro.flyingtrip.constants.Constants;
import com.lorsaro.flyingtrip.javabean.HomeGetnoticeBean;
import com.lorsaro.flyingtrip.javabean.HomeIndulgenceBean;
import com.lorsaro.flyingtrip.javabean.HomePopularBean;
import com.lorsaro.flyingtrip.shared.activity.SharedCarActivity;
import com.lorsaro.flyingtrip.utils.BcUtils;
import com.lorsaro.flyingtrip.utils.CustomDialog;
import com.lorsaro.flyingtrip.utils.DataCheck;
import com.lorsaro.flyingtrip.utils.Tools;
import com.lorsaro.flyingtrip.utils.VolleyErrorUtils;
import com.lorsaro.flyingtrip.view.UPMarqueeView;
import com.lorsaro.flyingtrip.widge.SingleVolleyRequestQueue;
import com.google.gson.Gson;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment whose list fields are created once and handed to adapters, so later loads must mutate
 * them rather than replace them.
 */
public class HomeFragment extends Fragment {
    @BindView(R.id.fragment_home_weather_textView)
    TextView weatherTextView;
    @BindView(R.id.fragment_home_weather_icon)
    ImageView weatherIcon;
    @BindView(R.id.fragment_home_UPMarqueeView)
    UPMarqueeView upMarqueeView;
    /**
     * Holds the inflated marquee item views and is reused on each notice load; it is cleared
     * before it is refilled so that old titles do not pile up.
     */
    List<View> views = new ArrayList<>();
    @BindView(R.id.fragment_home_recyclerView)
    RecyclerView recyclerView;
    private HomeAdapter popularAdapter;
    /**
     * Backing list for HomeAdapter and for the popular-list click handler. It starts empty, so the
     * list shows nothing until the request succeeds.
     */
    private List<HomePopularBean.DataBean.ListBean> popularBeans = new ArrayList<>();
    @BindView(R.id.fragment_home_recyclerView1)
    RecyclerView recyclerView1;
    private HomeIndulgenceAdapter indulgenceAdapter;
    private List<HomeIndulgenceBean.DataBean.ListBean> indulgenceBeans = new ArrayList<>();
    /**
     * Source for both the marquee titles and the marquee click extras; position n in the marquee
     * maps to element n here.
     */
    private List<HomeGetnoticeBean.DataBean> noticeBeans = new ArrayList<>();
    @BindView(R.id.fragment_home_realName)
    LinearLayout realName;
    @BindView(R.id.fragment_home_icon)
    ImageView icon;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The order below matters. initView creates both adapters and all dialogs, and
        // initListener dereferences them, so it must run after initView.
        View view = inflater.inflate(R.layout.fragment_home, null);
        // Binding must come first because initView and initListener touch the bound RecyclerViews
        // and marquee view, which are null before this call.
        ButterKnife.bind(this, view);
        initView();
        // Only queues requests; responses arrive later on the main thread, after initListener has
        // run and the view has been returned.
        initData();
        initListener();
        return view;
    }

    private void initListener() {
        // Position indexes indulgenceBeans, the same list passed to HomeIndulgenceAdapter, so rows
        // and data stay aligned as long as that list object is never replaced.
        indulgenceAdapter.setOnItemClickListener(new HomeIndulgenceAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getActivity(), CarDetailActivity.class);
                intent.putExtra("id", indulgenceBeans.get(position).getBicycleId());
                startActivity(intent);
            }
        });
        popularAdapter.setOnItemClickListener(new HomeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getActivity(), CarDetailActivity.class);
                intent.putExtra("id", popularBeans.get(position).getBicycleId());
                startActivity(intent);
            }
        });
        // Position indexes noticeBeans. It lines up only because initNewsBean adds one marquee view
        // per notice, in list order.
        upMarqueeView.setOnItemClickListener(new UPMarqueeView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                Intent intent = new Intent(getActivity(), HomeNewsDetailActivity.class);
                intent.putExtra("title", noticeBeans.get(position).getNoticeTitle());
                intent.putExtra("text", noticeBeans.get(position).getNoticeMsg());
                startActivity(intent);
            }
        });
    }

    /**
     * Starts four independent requests; they may finish in any order, and each one updates only
     * its own list or view.
     */
    private void initData() {
        initWeather();
        initNews();
        initPopular();
        initIndulgence();
    }

    private void initIcon() {
        StringRequest request = new StringRequest(Request.Method.POST,
                "https://rental.example/rentcar/gethomepicture.action",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        Log.i("图片", s);
                        try {
                            JSONObject object = new JSONObject(s);
                            String code = object.getString("code");
                            String msg = object.getString("msg");
                            if (code.equals("1")) {

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Log.e("图片", "" + volleyError);
            }
        });
        SingleVolleyRequestQueue.getInstance(getActivity()).addToRequestQueue(request);
    }

    /**
     * Loads the discount vehicle list. The callback replaces the contents of indulgenceBeans when
     * the response code is "1" and otherwise leaves the list as it was.
     */
    private void initIndulgence() {
        StringRequest request = new StringRequest(Request.Method.POST,
                "https://rental.example/rentcar/fiveoffbicycleinfo.action",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        Log.i("特惠", s);
                        try {
                            JSONObject object = new JSONObject(s);
                            String code = object.getString("code");
                            String msg = object.getString("msg");
                            // Only code "1" counts as success. A missing "code" or "msg" key makes
                            // getString throw, and the catch below then leaves the list untouched.
                            if (code.equals("1")) {
                                HomeIndulgenceBean bean = new Gson().fromJson(s, HomeIndulgenceBean.class);
                                // Clear and addAll keep the same list object that was handed to
                                // HomeIndulgenceAdapter when it was built. Assigning a new list to
                                // the field would leave the adapter showing the old one.
                                indulgenceBeans.clear();
                                indulgenceBeans.addAll(bean.getData().getList());
                                if (indulgenceAdapter != null) {
                                    indulgenceAdapter.notifyDataSetChanged();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Log.e("特惠", "" + volleyError);
            }
        }) {
            @Nullable
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // The parameters are one JSON object, passed through DataCheck.signCheck and sent
                // as the single form field inputParameter. initPopular and initZxingData use the
                // same scheme.
                Map<String, String> map = new HashMap<>();
                JSONObject object = new JSONObject();
                try {
                    object.put("userId", BcUtils.getUid());
                    object.put("userArea", Constants.CITYID);
                    object.put("page", 1);
                    // Asks for page 1 with row 2; initPopular sends the same request with row 3,
                    // and nothing else differs between the two bodies.
                    object.put("row", 2);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                String inputParameter = DataCheck.signCheck(object.toString());
                map.put("inputParameter", inputParameter);
                return map;
            }
        };
        SingleVolleyRequestQueue.getInstance(getActivity()).addToRequestQueue(request);
    }

    /**
     * Loads the popular vehicle list into popularBeans through the same request, parse and notify
     * steps as initIndulgence.
     */
    private void initPopular() {
        StringRequest request = new StringRequest(Request.Method.POST,
                "https://rental.example/rentcar/hotrentcarinfo.action",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        Log.i("热门租车", s);
                        try {
                            JSONObject object = new JSONObject(s);
                            String code = object.getString("code");
                            String msg = object.getString("msg");
                            if (code.equals("1")) {
                                HomePopularBean bean = new Gson().fromJson(s, HomePopularBean.class);
                                popularBeans.clear();
                                // Same list-reuse rule as indulgenceBeans: popularBeans is the list
                                // given to HomeAdapter.
                                popularBeans.addAll(bean.getData().getList());
                                if (popularAdapter != null) {
                                    popularAdapter.notifyDataSetChanged();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Log.e("热门租车", "" + volleyError);
            }
        }) {
            @Nullable
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                JSONObject object = new JSONObject();
                try {
                    object.put("userId", BcUtils.getUid());
                    object.put("userArea", Constants.CITYID);
                    object.put("page", 1);
                    object.put("row", 3);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                String inputParameter = DataCheck.signCheck(object.toString());
                map.put("inputParameter", inputParameter);
                return map;
            }
        };
        SingleVolleyRequestQueue.getInstance(getActivity()).addToRequestQueue(request);
    }

    /**
     * Fetches notices with no form parameters. On code "1" it replaces noticeBeans and rebuilds
     * the marquee; on failure the earlier marquee stays.
     */
    private void initNews() {
        StringRequest request = new StringRequest(Request.Method.POST,
                "https://rental.example/rentcar/getnotice.action",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        Log.i("通知公告", s);
                        try {
                            JSONObject object = new JSONObject(s);
                            String code = object.getString("code");
                            String msg = object.getString("msg");
                            if (code.equals("1")) {
                                HomeGetnoticeBean bean = new Gson().fromJson(s, HomeGetnoticeBean.class);
                                noticeBeans.clear();
                                // noticeBeans feeds both the marquee text and the marquee click
                                // handler, so it must be filled before initNewsBean runs.
                                noticeBeans.addAll(bean.getData());
                                // Rebuilds the marquee only after noticeBeans holds the new data,
                                // so titles and click positions come from the same list.
                                initNewsBean();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Failures are only logged, at info level, so the marquee keeps whatever it showed
                // before.
                Log.i("通知公告", "" + volleyError);
            }
        });
        SingleVolleyRequestQueue.getInstance(getActivity()).addToRequestQueue(request);
    }

    private void initNewsBean() {
        // Builds one marquee item per notice title, in the same order as noticeBeans. Items of an
        // earlier load are dropped first.
        views.clear();
        for (int i = 0; i < noticeBeans.size(); i++) {
            LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.item_home_upmarqueeview, null);
            TextView textView = linearLayout.findViewById(R.id.item_home_upmarqueeview_textView);
            textView.setText(noticeBeans.get(i).getNoticeTitle());
            views.add(linearLayout);
        }
        // Hands over the whole freshly built list, so the marquee shows exactly one item per
        // current notice.
        upMarqueeView.setViews(views);
    }

    /**
     * GETs the weather JSON and shows the "wea" text. It then picks an icon resource by matching
     * the "wea_img" code.
     */
    private void initWeather() {
        StringRequest request = new StringRequest(Request.Method.GET,
                "https://tianqiapi.com/api?version=v6&appid=YOUR_APP_ID&appsecret=YOUR_APP_SECRET", new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                Log.i("天气预报", s);
                try {
                    JSONObject object = new JSONObject(s);
                    // A missing "wea" or "wea_img" key throws here, before either view changes, so
                    // both keep their previous content.
                    String wea = object.getString("wea");
                    String imageUrl = object.getString("wea_img");
                    weatherTextView.setText(wea);
                    // A code outside these nine cases matches nothing, and the icon keeps whatever
                    // image it had before.
                    switch (imageUrl) {
                        case "xue":
                            weatherIcon.setImageResource(R.mipmap.fragment_home_weather_icon1);
                            break;
                        case "lei":
                            weatherIcon.setImageResource(R.mipmap.fragment_home_weather_icon2);
                            break;
                        case "shachen":
                            weatherIcon.setImageResource(R.mipmap.fragment_home_weather_icon3);
                            break;
                        case "wu":
                            weatherIcon.setImageResource(R.mipmap.fragment_home_weather_icon4);
                            break;
                        case "bingbao":
                            weatherIcon.setImageResource(R.mipmap.fragment_home_weather_icon5);
                            break;
                        case "yun":
                            weatherIcon.setImageResource(R.mipmap.fragment_home_weather_icon6);
                            break;
                        case "yu":
                            weatherIcon.setImageResource(R.mipmap.fragment_home_weather_icon7);
                            break;
                        case "yin":
                            weatherIcon.setImageResource(R.mipmap.fragment_home_weather_icon8);
                            break;
                        case "qing":
                            weatherIcon.setImageResource(R.mipmap.fragment_home_weather_icon9);
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Log.e("天气预报", "" + volleyError);
            }
        });
        SingleVolleyRequestQueue.getInstance(getActivity()).addToRequestQueue(request);
    }

    /**
     * Builds the two list views, each around a field list, and then creates all four dialogs.
     * Everything here must exist before initListener or any click handler runs.
     */
    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        // The popular list scrolls sideways; the discount list below keeps the default vertical
        // orientation.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The fixed-size flag and disabled nested scrolling let the list sit inside the page's
        // outer scroll without driving its own scroll.
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        // The adapter keeps this exact list instance, which is why the response callbacks only
        // clear and refill popularBeans.
        popularAdapter = new HomeAdapter(getActivity(), popularBeans);
        recyclerView.setAdapter(popularAdapter);

        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getActivity());
        linearLayoutManager1.setSmoothScrollbarEnabled(true);
        linearLayoutManager1.setAutoMeasureEnabled(true);
        recyclerView1.setLayoutManager(linearLayoutManager1);
        recyclerView1.setHasFixedSize(true);
        recyclerView1.setNestedScrollingEnabled(false);
        // Same shared-list rule as popularAdapter, here for indulgenceBeans.
        indulgenceAdapter = new HomeIndulgenceAdapter(getActivity(), indulgenceBeans);
        recyclerView1.setAdapter(indulgenceAdapter);

        // Each dialog is built once and reused. The click handlers read the dialog fields when
        // clicked, so a handler may refer to a dialog built after it, as initDialog2 does with
        // dialog1.
        initDialog();
        initDialog1();
        initDialog2();
        initDialog3();
    }

    /**
     * Builds a two-button dialog: the first button only closes it, and the second closes it and
     * opens HomePayActivity.
     */
    private void initDialog3() {
        builder3 = new CustomDialog.Builder(getActivity())
                .cancelTouchout(false)
                .view(R.layout.dialog_me_client)
                .widthDimenRes(R.dimen.x520)
                .heightDimenRes(R.dimen.y360)
                .style(R.style.Dialog)
                .addViewOnclick(R.id.dialog_me_client_btn1, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog3.dismiss();
                    }
                })
                .addViewOnclick(R.id.dialog_me_client_btn2, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog3.dismiss();
                        startActivity(new Intent(getActivity(), HomePayActivity.class));
                    }
                });
        dialog3 = builder3.build();
        // The label is changed after build() through builder3.getView, so the layout's own text
        // for this button is overridden.
        TextView textView = (TextView) builder3.getView(R.id.dialog_me_client_btn2);
        textView.setText("去缴纳");
    }

    /**
     * Builds the first dialog of the scan choice. One option scans with every mark reset, one
     * moves on to the list in dialog1, and the button just closes.
     */
    private void initDialog2() {
        builder2 = new CustomDialog.Builder(getActivity())
                .cancelTouchout(false)
                .view(R.layout.dialog_zxing2)
                .widthDimenRes(R.dimen.x520)
                .heightDimenRes(R.dimen.y420)
                .style(R.style.Dialog)
                .addViewOnclick(R.id.dialog_zxing2_textView1, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Resets all four marks before scanning, so values left by an earlier
                        // choice cannot leak into this scan request.
                        powerChangeMark = "0";
                        sweepMark = "0";
                        batteryVoltage = "";
                        battry = "";
                        dialog2.dismiss();
                        initZxing();
                    }
                })
                .addViewOnclick(R.id.dialog_zxing2_textView2, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Sets only powerChangeMark here. The other marks are set when the user
                        // picks an entry in dialog1, which is the step that actually starts the
                        // scan.
                        powerChangeMark = "1";
                        dialog2.dismiss();
                        dialog1.show();
                    }
                })
                .addViewOnclick(R.id.dialog_zxing2_btn, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog2.dismiss();
                    }
                });
        dialog2 = builder2.build();
    }

    /**
     * Builds a dialog holding a list of entries from strings. Picking an entry records it in
     * battry and starts the scan.
     */
    private void initDialog1() {
        builder1 = new CustomDialog.Builder(getActivity())
                .cancelTouchout(false)
                .view(R.layout.dialog_zxing1)
                .widthDimenRes(R.dimen.x520)
                .heightDimenRes(R.dimen.y420)
                .style(R.style.Dialog)
                .addViewOnclick(R.id.dialog_zxing1_btn, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog1.dismiss();
                    }
                });
        dialog1 = builder1.build();

        RecyclerView recyclerView = (RecyclerView) builder1.getView(R.id.dialog_zxing1_rcyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // DialogAdapter gets the same strings list that the click handler indexes, so position n
        // always refers to strings.get(n).
        dialogAdapter = new DialogAdapter(getActivity(), strings);
        recyclerView.setAdapter(dialogAdapter);
        dialogAdapter.setOnItemClickListener(new DialogAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                sweepMark = "0";
                batteryVoltage = "";
                // battry holds the text of the chosen entry, and batteryVoltage is cleared, so the
                // scan request carries one of the two but not both.
                battry = strings.get(position);
                powerChangeMark = "1";
                dialog1.dismiss();
                initZxing();
            }
        });
    }

    private CustomDialog.Builder builder;
    private CustomDialog dialog;

    /**
     * Builds the dialog with the 48 and 60 choices. Each choice sets batteryVoltage to that text,
     * clears battry, sets both flags to "0" and launches the scanner.
     */
    private void initDialog() {
        builder = new CustomDialog.Builder(getActivity())
                .cancelTouchout(false)
                .view(R.layout.dialog_zxing)
                .widthDimenRes(R.dimen.x520)
                .heightDimenRes(R.dimen.y400)
                .style(R.style.Dialog)
                .addViewOnclick(R.id.dialog_zxing_48, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        sweepMark = "0";
                        // The value is sent as the string "48", not a number. initZxingData puts
                        // it into the JSON as-is.
                        batteryVoltage = "48";
                        battry = "";
                        powerChangeMark = "0";
                        dialog.dismiss();
                        initZxing();
                    }
                })
                .addViewOnclick(R.id.dialog_zxing_60, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        sweepMark = "0";
                        batteryVoltage = "60";
                        battry = "";
                        powerChangeMark = "0";
                        dialog.dismiss();
                        initZxing();
                    }
                })
                .addViewOnclick(R.id.dialog_zxing_btn, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
        dialog = builder.build();
    }

    /**
     * The weather entry is handled by no case in the switch below.
     */
    @OnClick({R.id.fragment_home_zxing, R.id.fragment_home_type1, R.id.fragment_home_type2, R.id.fragment_home_type3, R.id.fragment_home_type4, R.id.fragment_home_type5, R.id.fragment_home_type6, R.id.fragment_home_type7, R.id.fragment_home_type8, R.id.fragment_home_type9, R.id.fragment_home_type10, R.id.fragment_home_more1, R.id.fragment_home_more2, R.id.fragment_home_news, R.id.fragment_home_realName, R.id.fragment_home_icon, R.id.fragment_home_weather})
    public void onViewClicked(View view) {
        // ButterKnife routes every id in the annotation here. Ids with no case, such as the
        // weather entry, do nothing.
        switch (view.getId()) {
            case R.id.fragment_home_zxing:
                Tools.toast("待开发，敬请期待！");
                break;
            case R.id.fragment_home_news:
                startActivity(new Intent(getActivity(), HomeNewsActivity.class));
                break;
            case R.id.fragment_home_realName:
                // The user info is read on every click, so the result reflects the latest stored
                // state. State "2" opens verification, and any other state hides the banner.
                if (BcUtils.getUserInfo().getUserState().equals("2")) {
                    startActivity(new Intent(getActivity(), NameRenzhengActivity.class));
                } else {
                    realName.setVisibility(View.GONE);
                }
                break;
            case R.id.fragment_home_type1:
                // Reuses MainActivity and passes siteType "1" as a string extra.
                Intent intent = new Intent(getActivity(), MainActivity.class);
                intent.putExtra("siteType", "1");
                startActivity(intent);
                break;
            case R.id.fragment_home_type2:
                // Compares the shared static userStart. Only the value 1 opens SharedCarActivity;
                // any other value shows a toast instead, and type8 does the same.
                if (userStart == 1) {
                    startActivity(new Intent(getActivity(), SharedCarActivity.class));
                } else {
                    Tools.toast("请先实名认证！");
                }
                break;
            case R.id.fragment_home_type3:
                Tools.toast("待开发，敬请期待！");
                break;
            case R.id.fragment_home_type4:
                Tools.toast("待开发，敬请期待！");
                break;
            case R.id.fragment_home_type5:
                startActivity(new Intent(getActivity(), OrderActity.class));
                break;
            case R.id.fragment_home_type6:
                startActivity(new Intent(getActivity(), HomePayActivity.class));
                break;
            case R.id.fragment_home_type7:
                Tools.toast("待开发，敬请期待！");
                break;
            case R.id.fragment_home_type8:
                if (userStart == 1) {
                    startActivity(new Intent(getActivity(), SharedCarActivity.class));
                } else {
                    Tools.toast("请先实名认证！");
                }
                break;
            case R.id.fragment_home_type9:
                Tools.toast("待开发，敬请期待！");
                break;
            case R.id.fragment_home_type10:
                Tools.toast("待开发，敬请期待！");
                break;
            case R.id.fragment_home_more1:
                startActivity(new Intent(getActivity(), HomePopularActivity.class));
                break;
            case R.id.fragment_home_more2:
                startActivity(new Intent(getActivity(), HomeIndulgenceActivity.class));
                break;
        }
    }

    /**
     * Launches the ZXing capture screen with the album option turned off. The result comes back
     * through onActivityResult.
     */
    private void initZxing() {
        //跳转到扫描二维码页面
        Intent intent = new Intent(getActivity(), CaptureActivity.class);
            /*
            传递配置，当然也可以不传递，因为配有默认配置，
            要针对某一项修改就拿出这个类使用 set 方法修改就可以了
             */
        ZxingConfig config = new ZxingConfig();
        config.setShowAlbum(false);
        intent.putExtra("zxingConfig", config);
        // The request code must match the check in onActivityResult, or the scan result is
        // ignored.
        startActivityForResult(intent, Constants.ZXINGE_MAIN);
    }

    private String sweepMark = "0";//扫码标志
    private String batteryVoltage = "";//电瓶车电压
    /**
     * battry and powerChangeMark, like the two fields above, are written by the dialog handlers
     * and read by initZxingData when the scan request is sent.
     */
    private String battry = "";
    private String powerChangeMark = "";

    private CustomDialog.Builder builder1;
    private CustomDialog.Builder builder2;
    private CustomDialog.Builder builder3;
    private DialogAdapter dialogAdapter;
    private CustomDialog dialog1;
    private CustomDialog dialog2;
    private CustomDialog dialog3;
    /**
     * Item texts for dialog1. It is the same list instance that DialogAdapter displays.
     */
    private List<String> strings = new ArrayList<>();

    /**
     * Handles only scan results that come back with RESULT_OK. Results for other request codes,
     * and cancelled scans, are passed to super and otherwise ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Constants.ZXINGE_MAIN) {
            //处理扫描结果
            if (resultCode == Activity.RESULT_OK) {
                String result = data.getStringExtra("codedContent");
                try {
                    // If the scanned text is a JSON object with a "code" key, only that value is
                    // sent. For example, {"code":"A1"} sends A1.
                    JSONObject object = new JSONObject(result);
                    String code = object.getString("code");
                    initZxingData(code);
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Any scan that is not JSON, or is JSON without "code", falls back to sending
                    // the raw scanned text unchanged.
                    initZxingData(result);
                }
            }
        }
    }

    /**
     * Posts the scan content together with the current marks and the user's binding number. Only a
     * failure is shown to the user: a code other than "1" displays the server's msg as a toast.
     */
    private void initZxingData(String result) {
        StringRequest request = new StringRequest(Request.Method.POST,
                "https://rental.example/rentcar/sweepcode.action",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        Log.i("扫码功能", s);
                        try {
                            JSONObject object = new JSONObject(s);
                            String code = object.getString("code");
                            String msg = object.getString("msg");
                            // Success gives no feedback in the shown code; only codes other than
                            // "1" reach the user, as a toast.
                            if (!code.equals("1")) {
                                Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Network or HTTP errors are passed to VolleyErrorUtils.checkError rather than
                // only logged, unlike the home-list requests.
                VolleyErrorUtils.checkError(volleyError);
            }
        }) {
            @Nullable
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                JSONObject object = new JSONObject();
                try {
                    object.put("userId", BcUtils.getUid());
                    object.put("content", result);
                    object.put("sweepMark", sweepMark);
                    object.put("batteryVoltage", batteryVoltage);
                    object.put("userBindingNum", BcUtils.getUserInfo().getUserBindingNum());
                    object.put("battry", battry);
                    object.put("powerChangeMark", powerChangeMark);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                String inputParameter = DataCheck.signCheck(object.toString());
                map.put("inputParameter", inputParameter);
                return map;
            }
        };
        SingleVolleyRequestQueue.getInstance(getActivity()).addToRequestQueue(request);
    }

    /**
     * Static, so the value is shared by every HomeFragment instance and can be set from outside
     * this class. 1 unlocks the shared-car entries, and 2 lets onResume show the banner based on
     * user state.
     */
    public static int userStart = 2;

    /**
     * Runs on each return to the fragment, so the banner follows changes to userStart or the user
     * state made on other screens.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The banner shows only when userStart is 2 and the stored state is "2". Every other
        // combination hides it.
        if (userStart == 2) {
            String userState = BcUtils.getUserInfo().getUserState();
            if (userState.equals("2")) {
                realName.setVisibility(View.VISIBLE);
            } else {
                realName.setVisibility(View.GONE);
            }
        } else {
            realName.setVisibility(View.GONE);
        }
    }

    /**
     * Parses both strings as yyyy-MM-dd and compares their millisecond values, returning 1, -1 or
     * 0.
     */
    private int compare_date(String DATE1, String DATE2) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date dt1 = sdf.parse(DATE1);
            Date dt2 = sdf.parse(DATE2);
            if (dt1.getTime() > dt2.getTime()) {
                return 1;
            } else if (dt1.getTime() < dt2.getTime()) {
                return -1;
            } else {
                return 0;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        // Reached only after a parse failure, which returns 0, the same value as equal dates.
        return 0;
    }

    /**
     * Formats the current system time in the default time zone with the same yyyy-MM-dd pattern
     * that compare_date parses.
     */
    private String getCurrentTime() {
        long time = System.currentTimeMillis();
        return new SimpleDateFormat("yyyy-MM-dd").format(time);
    }
}
