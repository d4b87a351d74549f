/*
 * Shows a paged list of rental cars for Constants.CITYID, with pull-to-refresh and load-more, and
 * an area popup that narrows the list to one shop. onCreateView binds the views, then builds the
 * car adapter and the popup, then starts initArea (which goes on to initShop for the first area)
 * and initList, then attaches the listeners. Each car response adds its page to listBeans, which
 * the adapter reads directly, and the refresh listener chooses initList or initShopCars by
 * isShopMode. Every request puts its JSON through DataCheck.signCheck, sends it as one form field,
 * and goes through the shared SingleVolleyRequestQueue.
 */
package com.lorsaro.flyingtrip.fragment;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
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
import com.lorsaro.flyingtrip.adapter.CarentalAdapter;
import com.lorsaro.flyingtrip.adapter.PopWinAreaAdapter;
import com.lorsaro.flyingtrip.adapter.PopWinShopAdapter;
import com.lorsaro.flyingtrip.constants.Constants;
import com.lorsaro.flyingtrip.javabean.BuycarAreaBean;
import com.lorsaro.flyingtrip.javabean.BuycarBean;
import com.lorsaro.flyingtrip.javabean.BuycarShopBean;
import com.lorsaro.flyingtrip.utils.BcUtils;
import com.lorsaro.flyingtrip.utils.DataCheck;
import com.lorsaro.flyingtrip.utils.VolleyErrorUtils;
import com.lorsaro.flyingtrip.widge.SingleVolleyRequestQueue;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists rental cars in two modes that share one list and one page counter: the city-wide list
 * (initList) and shop mode (initShopCars), which starts once a shop is confirmed in the area popup.
 */
public class CarentalFragment extends Fragment {

    /**
     * CarentalFragment_ViewBinding sets these four views in its constructor and sets them back to
     * null in unbind.
     */
    @BindView(R.id.fragment_carental_recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.fragment_carental_smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Empty-state text. It replaces recyclerView when a successful car response leaves listBeans
     * with no rows.
     */
    @BindView(R.id.fragment_carental_no)
    TextView no;
    /**
     * The area popup drops down below this view.
     */
    @BindView(R.id.fragment_carental_linearLayout)
    LinearLayout linearLayout;
    /**
     * Built in initView on the listBeans instance, so a clear or addAll followed by
     * notifyDataSetChanged changes what is shown.
     */
    private CarentalAdapter adapter;
    private PopupWindow popupWindow;
    private PopWinAreaAdapter areaAdapter;
    /**
     * Rows for the popup's first list. areaAdapter gets this same instance, so the list is only
     * cleared and refilled, never reassigned.
     */
    private List<BuycarAreaBean.DataBean> areaBeans = new ArrayList<>();
    private PopWinShopAdapter shopAdapter;
    /**
     * Rows for the popup's second list, shared with shopAdapter in the same way as areaBeans.
     */
    private List<BuycarShopBean.DataBean> shopBeans = new ArrayList<>();
    /**
     * 1-based page number that the next car request sends. Load-more raises it before the request,
     * refresh and popup confirm set it back to 1, and a network error on any page after the first
     * lowers it by one.
     */
    private int page = 1;
    /**
     * Every row loaded so far in the current mode, in page order. Item clicks use the adapter
     * position as an index into this list.
     */
    private List<BuycarBean.DataBean.ListBean> listBeans = new ArrayList<>();
    /**
     * The picked shop's siteNum. The empty string means no shop is picked in the current area.
     */
    private String siteNum = "";
    /**
     * Refresh and load-more go to initShopCars while this is true. The popup confirm sets it, and
     * picking another area sets it back to false along with siteNum.
     */
    private boolean isShopMode = false;//商家经营模式

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_carental, null);
        ButterKnife.bind(this, view);
        // initView has to run before initListener, because it creates adapter, which initListener
        // attaches its item listener to.
        initView();
        initData();
        initListener();
        return view;
    }

    private void initListener() {
        adapter.setOnItemClickListener(new CarentalAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int index) {
                // The position is read as an index into listBeans, and that car's bicycleId goes
                // to CarDetailActivity as the "id" extra.
                Intent intent = new Intent(getActivity(), CarDetailActivity.class);
                intent.putExtra("id", listBeans.get(index).getBicycleId());
                startActivity(intent);
            }
        });
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // getParams reads the page field when Volley builds the body, so the increment has
                // to happen before the request goes out.
                page++;
                if (isShopMode) {
                    initShopCars();
                } else {
                    initList();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Load-more is switched back on because an earlier last page may have switched it
                // off through setEnableLoadMore(hasNextPage).
                smartRefreshLayout.setEnableLoadMore(true);
                page = 1;
                // The list is emptied before the request because responses only append. The
                // adapter is told at once, so no stale rows stay on screen.
                listBeans.clear();
                adapter.notifyDataSetChanged();
                if (isShopMode) {
                    initShopCars();
                } else {
                    initList();
                }
            }
        });
    }

    private void initData() {
        // The two requests are independent and can finish in either order. initList loads page 1
        // of the city-wide cars.
        initArea();
        initList();
    }

    /**
     * Asks for page `page` of the city's rental cars, 10 rows per page, and adds the result to the
     * end of listBeans. Callers that start over must clear listBeans and set page first.
     */
    private void initList() {
        // The JSON built in getParams travels as a single form field.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://api.rental.example/rentcar/getallbicycleinfo.action", new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                Log.i("租车列表", s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    String code = jsonObject.getString("code");
//                    错误信息
                    String msg = jsonObject.getString("msg");
                    // With any code other than "1", msg is shown as a toast, the refresh
                    // indicators are stopped, and listBeans is left as it was.
                    if (code.equals("1")) {
//                  正确返回消息
                        BuycarBean bean = new Gson().fromJson(s, BuycarBean.class);
//                      刷新控件状态,如果还存在下一页，则开启上拉加载更多功能，否则关闭上拉加载更多功能
                        if (smartRefreshLayout != null) {
                            smartRefreshLayout.setEnableLoadMore(bean.getData().isHasNextPage());
                        }
                        // Rows are added, not swapped in. Each response holds one page, and
                        // refresh has already emptied the list before asking for page 1.
                        listBeans.addAll(bean.getData().getList());
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                        if (smartRefreshLayout != null) {
                            smartRefreshLayout.finishLoadMore();//刷新完成
                            smartRefreshLayout.finishRefresh();
                        }
                        // Example: a refresh empties the list and page 1 comes back with no rows,
                        // so the size is 0 and the empty-state text takes the RecyclerView's
                        // place.
                        if (listBeans.size() == 0) {
                            recyclerView.setVisibility(View.GONE);
                            no.setVisibility(View.VISIBLE);
                        } else {
                            recyclerView.setVisibility(View.VISIBLE);
                            no.setVisibility(View.GONE);
                        }
                    } else {
                        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                        if (smartRefreshLayout != null) {
                            smartRefreshLayout.finishLoadMore();//刷新完成
                            smartRefreshLayout.finishRefresh();
                        }
                    }
                } catch (Exception e) {
                    // A body that is not JSON, or one missing "code" or "msg", ends up here, and
                    // only the stack trace is printed.
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                VolleyErrorUtils.checkError(volleyError);
                // A failed load more gives its page back, so the next one asks for it again.
                if (page > 1) {
                    page--;
                }
                if (smartRefreshLayout != null) {
                    smartRefreshLayout.finishLoadMore();//刷新完成
                    smartRefreshLayout.finishRefresh();
                }
                // After a network error the list stays visible with the rows already loaded,
                // instead of showing the empty-state text.
                recyclerView.setVisibility(View.VISIBLE);
                no.setVisibility(View.GONE);
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                JSONObject json = new JSONObject();
                try {
                    json.put("userId", BcUtils.getUid());
                    json.put("userArea", Constants.CITYID);
                    json.put("page", page);
                    // row sets the page size, 10 cars, which each page increment moves through.
                    json.put("row", 10);
                    json.put("usedType", 0);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // signCheck runs on the whole JSON text, and its result is the only form
                // parameter, under the key inputParameter.
                params.put("inputParameter", DataCheck.signCheck(json.toString()));
                return params;
            }
        };
        // Every request in this class goes through the one queue from SingleVolleyRequestQueue,
        // obtained with the host activity.
        SingleVolleyRequestQueue.getInstance(getActivity()).addToRequestQueue(stringRequest);
    }

    /**
     * 获取地市区域
     */
    private void initArea() {
        // Loads the city's areas into the popup's first list. On success it asks for the first
        // area's shops, so the second list has rows before the user taps an area.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://api.rental.example/rentcar/getareaid.action", new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                Log.i("地市区域", s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    String code = jsonObject.getString("code");
//                    错误信息
                    String msg = jsonObject.getString("msg");
                    // A code other than "1" changes nothing and shows no message.
                    if (code.equals("1")) {
//                  正确返回消息
                        BuycarAreaBean bean = new Gson().fromJson(s, BuycarAreaBean.class);
                        // Clearing and refilling in place keeps the list instance that
                        // areaAdapter holds.
                        areaBeans.clear();
                        areaBeans.addAll(bean.getData());
                        if (areaAdapter != null) {
                            areaAdapter.notifyDataSetChanged();
                        }
                        // If no areas come back, the shop request is skipped and shopBeans stays
                        // as it was.
                        if (areaBeans.size() != 0) {
//                                获取第一个地市的商家
                            initShop(areaBeans.get(0).getAreaCode());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // The error is only logged. The popup keeps whatever areas it had before, which is
                // none at startup.
                Log.e("地市区域", volleyError + "");
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                JSONObject json = new JSONObject();
                try {
                    json.put("userId", BcUtils.getUid());
                    json.put("userArea", Constants.CITYID);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                params.put("inputParameter", DataCheck.signCheck(json.toString()));
                return params;
            }
        };
        SingleVolleyRequestQueue.getInstance(getActivity()).addToRequestQueue(stringRequest);
    }

    /**
     * 地市ID获取绑定该地市的商家
     */
    private void initShop(String areaCode) {
        // Fetches the shops bound to areaCode and swaps them into shopBeans. It runs for the first
        // area after initArea and again for each tapped area, and whichever response is handled
        // last decides the list.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://api.rental.example/rentcar/getbusinessbyareacode.action", new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                Log.i("地市区域商家", s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    String code = jsonObject.getString("code");
//                    错误信息
                    String msg = jsonObject.getString("msg");
                    if (code.equals("1")) {
//                  正确返回消息
                        BuycarShopBean bean = new Gson().fromJson(s, BuycarShopBean.class);
                        // The shop list is replaced, not appended, so only the latest area's shops
                        // remain. shopAdapter holds this same instance.
                        shopBeans.clear();
                        shopBeans.addAll(bean.getData());
                        if (shopAdapter != null) {
                            shopAdapter.notifyDataSetChanged();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // The error is only logged. The shop list still shows the previous area's shops.
                Log.e("地市区域商家", volleyError + "");
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                JSONObject json = new JSONObject();
                try {
                    json.put("userId", BcUtils.getUid());
                    // areaCode is the method parameter, captured by this anonymous request.
                    json.put("areaCode", areaCode);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                params.put("inputParameter", DataCheck.signCheck(json.toString()));
                return params;
            }
        };
        SingleVolleyRequestQueue.getInstance(getActivity()).addToRequestQueue(stringRequest);
    }

    private void initView() {
//        设置recyclerview属性
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter gets the listBeans instance that every car response adds to.
        adapter = new CarentalAdapter(getActivity(), listBeans);
        recyclerView.setAdapter(adapter);
        initPopWin();
    }

    /**
     * Builds the popup once. It has an area list, the shop list for the chosen area, a confirm
     * button that switches to shop mode, and a backdrop view that closes it.
     */
    private void initPopWin() {
        final View view = getLayoutInflater().inflate(R.layout.popwin_fragment_buycar_area, null);
        // Full width, height set by its content, and focusable, so it takes key and touch focus
        // while showing.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // An empty BitmapDrawable gives the popup a background, which outside-touch dismissal
        // needs on older Android versions.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        RecyclerView recyclerView1 = view.findViewById(R.id.popwin_fragment_buycar_area_recyclerView1);
        recyclerView1.setLayoutManager(new LinearLayoutManager(getActivity()));
        areaAdapter = new PopWinAreaAdapter(getActivity(), areaBeans);
        recyclerView1.setAdapter(areaAdapter);
        areaAdapter.setOnItemClickListener(new PopWinAreaAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int index) {
                // Picking an area reloads its shops. The shop selection is cleared because the old
                // siteNum belongs to the previous area, and shop mode ends with it.
                initShop(areaBeans.get(index).getAreaCode());
                // Marks the tapped area as selected so the adapter can highlight it on the next
                // bind.
                areaAdapter.setSelectedPosition(index);
                areaAdapter.notifyDataSetChanged();
                // Leaving shop mode does not reload the cars on screen. Only the next refresh will
                // go through initList.
                if (shopAdapter != null) {
                    siteNum = "";
                    isShopMode = false;
                    shopAdapter.setSelectedPosition(-1);
                    shopAdapter.notifyDataSetChanged();
                }
            }
        });
//            第二列表
        RecyclerView recyclerView2 = view.findViewById(R.id.popwin_fragment_buycar_area_recyclerView2);
        recyclerView2.setLayoutManager(new LinearLayoutManager(getActivity()));
        shopAdapter = new PopWinShopAdapter(getActivity(), shopBeans);
        recyclerView2.setAdapter(shopAdapter);
        shopAdapter.setOnItemClickListener(new PopWinShopAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The chosen shop's siteNum is what initShopCars sends. Confirm stays blocked until
                // this is set.
                siteNum = shopBeans.get(position).getSiteNum();
                shopAdapter.setSelectedPosition(position);
                shopAdapter.notifyDataSetChanged();
            }
        });

        TextView btn = view.findViewById(R.id.popwin_fragment_buycar_area_btn);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // siteNum is "" until a shop is tapped, and it goes back to "" after any area
                // change, so confirm needs a shop picked in the current area.
                if (siteNum.equals("")) {
                    Toast.makeText(getActivity(), "请先选择商家！", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The same reset that onRefresh does, plus entering shop mode. The popup closes
                // right after the first shop page is queued.
                isShopMode = true;
                page = 1;
                listBeans.clear();
                adapter.notifyDataSetChanged();
                initShopCars();
                popupWindow.dismiss();
            }
        });

        LinearLayout linearLayout = view.findViewById(R.id.popwin_fragment_buycar_area_ll);
        // Consumes clicks so taps on the content don't reach the dismiss area
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // The backdrop view closes the popup and leaves the area, shop and mode as they were.
        view.findViewById(R.id.popwin_fragment_buycar_area_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

    /**
     * 商家模式 确定
     */
    private void initShopCars() {
        // Loads page `page` of cars for shop siteNum and adds them to listBeans in the same way
        // initList does. It differs in its endpoint, its request fields and its error handler,
        // which logs the error instead of passing it to VolleyErrorUtils.checkError.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://api.rental.example/rentcar/getsellcarlist.action", new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                Log.i("商家租车列表", s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    String code = jsonObject.getString("code");
//                    错误信息
                    String msg = jsonObject.getString("msg");
                    if (code.equals("1")) {
//                  正确返回消息
                        BuycarBean bean = new Gson().fromJson(s, BuycarBean.class);
//                      刷新控件状态,如果还存在下一页，则开启上拉加载更多功能，否则关闭上拉加载更多功能
                        if (smartRefreshLayout != null) {
                            smartRefreshLayout.setEnableLoadMore(bean.getData().isHasNextPage());
                        }
                        // Adds the rows after the earlier pages. The confirm button and refresh
                        // have already emptied the list before asking for page 1.
                        listBeans.addAll(bean.getData().getList());
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }

                        if (smartRefreshLayout != null) {
                            smartRefreshLayout.finishLoadMore();//刷新完成
                            smartRefreshLayout.finishRefresh();
                        }
                        if (listBeans.size() == 0) {
                            recyclerView.setVisibility(View.GONE);
                            no.setVisibility(View.VISIBLE);
                        } else {
                            recyclerView.setVisibility(View.VISIBLE);
                            no.setVisibility(View.GONE);
                        }
                    } else {
                        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                        if (smartRefreshLayout != null) {
                            smartRefreshLayout.finishLoadMore();//刷新完成
                            smartRefreshLayout.finishRefresh();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Log.e("商家租车列表", volleyError + "");
                // The same rollback as initList. If page 3 fails, page goes back to 2, so the next
                // load-more asks for page 3 again.
                if (page > 1) {
                    page--;
                }
                if (smartRefreshLayout != null) {
                    smartRefreshLayout.finishLoadMore();//刷新完成
                    smartRefreshLayout.finishRefresh();
                }
                recyclerView.setVisibility(View.VISIBLE);
                no.setVisibility(View.GONE);
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                JSONObject json = new JSONObject();
                try {
                    json.put("userId", BcUtils.getUid());
                    // Here the city goes under the key cityId, where initList uses userArea. The
                    // shop is picked out by the current siteNum.
                    json.put("cityId", Constants.CITYID);
                    json.put("carType", 0);
                    json.put("siteNum", siteNum);
                    json.put("page", page);
                    json.put("row", 10);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                params.put("inputParameter", DataCheck.signCheck(json.toString()));
                return params;
            }
        };
        SingleVolleyRequestQueue.getInstance(getActivity()).addToRequestQueue(stringRequest);
    }

    @OnClick(R.id.fragment_carental_area)
    public void onViewClicked() {
        // Opens the popup below linearLayout. It still holds the last loaded areas and shops and
        // the last selections.
        popupWindow.showAsDropDown(linearLayout);
    }
}
