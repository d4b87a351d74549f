/*
 * Shows a paged list of cars for sale and lets the user narrow it to one shop through a drop-down
 * popup of areas and shops. Every server call is a POST on the shared Volley queue, and its JSON
 * parameters are passed through DataCheck.signCheck. onCreateView binds the views, builds the list
 * adapter and the popup, queues the area and first-page list requests, then attaches listeners.
 * The area response loads shops for the first area. Tapping an area reloads the shops, tapping a
 * shop stores siteNum, and the popup button switches to shop mode. Refresh, load-more and the
 * response handlers all share page, listBeans, siteNum and isFiltered.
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
import com.lorsaro.flyingtrip.adapter.BuycarAdapter;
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
 * Buy-car list screen with two modes: the full list (initList) and one shop's list (initShopCars).
 * isFiltered picks the mode, and both modes page 10 rows at a time into the same listBeans.
 */
public class BuycarFragment extends Fragment {

    /**
     * These are filled in by ButterKnife.bind from fragment_buycar. linearLayout is where the
     * popup drops down, and no is shown in place of the list when no rows have been collected.
     */
    @BindView(R.id.fragment_buycar_linearLayout)
    LinearLayout linearLayout;
    @BindView(R.id.fragment_buycar_smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.fragment_buycar_recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.fragment_buycar_no)
    TextView no;

    /**
     * Built in initView over listBeans, and every change to listBeans below is followed by its
     * notifyDataSetChanged.
     */
    private BuycarAdapter adapter;
    /**
     * The popup's two adapters, created in initPopWin over areaBeans and shopBeans, and each keeps
     * the highlighted row.
     */
    private PopWinAreaAdapter areaAdapter;
    private PopWinShopAdapter shopAdapter;
    /**
     * Created once in initPopWin and shown again each time the area button is tapped.
     */
    private PopupWindow popupWindow;
    /**
     * Replaced as a whole by each successful area response.
     */
    private List<BuycarAreaBean.DataBean> areaBeans = new ArrayList<>();
    /**
     * Holds the shops of whichever area was requested last, and each shop response replaces the
     * whole list.
     */
    private List<BuycarShopBean.DataBean> shopBeans = new ArrayList<>();
    /**
     * A 1-based page number sent with each list request. Load-more adds one before sending, while
     * refresh and applying a shop reset it to 1. A failed request from page 2 or higher takes one
     * back: if page 2 fails, page returns to 1 and the next load-more asks for 2 again.
     */
    private int page = 1;
    /**
     * Rows gathered from all pages in the current mode. Responses only append, so every path that
     * resets page to 1 clears this first. Item clicks index into it by adapter position.
     */
    private List<BuycarBean.DataBean.ListBean> listBeans = new ArrayList<>();
    /**
     * Site number of the picked shop. The empty string means no shop is picked, and the popup
     * button refuses to apply it.
     */
    private String siteNum = "";
    /**
     * Set when a shop filter is applied, so refresh and load-more keep requesting that shop's
     * list; cleared with siteNum when another area is tapped.
     */
    private boolean isFiltered = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_buycar, null);
        // Fills the @BindView fields and wires the @OnClick handler, and it must run before
        // initView because initView uses recyclerView.
        ButterKnife.bind(this, view);

        // The order matters. initView creates adapter and the popup adapters before any request
        // can answer, and initListener needs adapter to exist already.
        initView();
        initData();
        initListener();

        return view;
    }

    private void initListener() {
        // Opens CarDetailActivity with the tapped row's bicycle id under the extra "id".
        adapter.setOnItemClickListener(new BuycarAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getActivity(), CarDetailActivity.class);
                intent.putExtra("id", listBeans.get(position).getBicycleId());
                startActivity(intent);
            }
        });

        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before the request because getParams reads page when the body is built.
                page++;

                // The current mode is reloaded so the appended rows come from the same source as
                // the ones already shown.
                if (isFiltered) {
                    initShopCars();
                } else {
                    initList();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Re-enabled because the last page's response may have turned load-more off. The
                // list is cleared so page 1 replaces the old rows instead of being appended to
                // them, and the adapter is told at once.
                smartRefreshLayout.setEnableLoadMore(true);
                page = 1;
                listBeans.clear();
                adapter.notifyDataSetChanged();
                if (isFiltered) {
                    initShopCars();
                } else {
                    initList();
                }
            }
        });
    }

    private void initData() {
        // Both requests are queued independently, so the list does not wait for the areas.
        initArea();

        initList();
    }

    /**
     * Requests page page of the full list (10 rows, usedType 1) and appends the rows to listBeans.
     * On success, load-more stays on only while the server reports a next page, and both
     * indicators are finished. For example, page 1 returns 10 rows with hasNextPage true and gives
     * 10 rows with load-more on. Page 2 then returns 3 rows with false, giving 13 rows with
     * load-more off.
     */
    private void initList() {
        // 买车列表
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://rental.example/rentcar/getallbicycleinfo.action", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.i("买车列表", response);

                try {
                    JSONObject jsonObject = new JSONObject(response);

                    String code = jsonObject.getString("code");
                    String msg = jsonObject.getString("msg");
                    // Only code "1" counts as success; any other code leaves the list unchanged
                    // and shows the server's msg.
                    if (code.equals("1")) {
                        BuycarBean buycarBean = new Gson().fromJson(response, BuycarBean.class);

                        // View fields are null-checked because the binding's unbind sets them to
                        // null.
                        if (smartRefreshLayout != null)
                            smartRefreshLayout.setEnableLoadMore(buycarBean.getData().isHasNextPage());

                        // Appends instead of replacing, because clearing is left to the callers
                        // that reset page.
                        listBeans.addAll(buycarBean.getData().getList());

                        if (adapter != null)
                            adapter.notifyDataSetChanged();

                        if (smartRefreshLayout != null) {
                            smartRefreshLayout.finishLoadMore();
                            smartRefreshLayout.finishRefresh();
                        }

                        // Tests the running total, so an empty later page still leaves the earlier
                        // rows visible.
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
                            smartRefreshLayout.finishLoadMore();
                            smartRefreshLayout.finishRefresh();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyErrorUtils.checkError(error);
                // A failed load more gives its page back, so the next one asks for it again.
                if (page > 1)
                    page--;

                if (smartRefreshLayout != null) {
                    smartRefreshLayout.finishLoadMore();
                    smartRefreshLayout.finishRefresh();
                }

                // After a network error the list is shown and the empty text hidden, whatever
                // listBeans holds.
                recyclerView.setVisibility(View.VISIBLE);
                no.setVisibility(View.GONE);
            }
        }) {
            // Volley calls this when it builds the POST body, so page is read at send time, not
            // when the request object is created.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                JSONObject jsonObject = new JSONObject();

                try {
                    jsonObject.put("userId", BcUtils.getUid());
                    jsonObject.put("userArea", Constants.CITYID);
                    jsonObject.put("page", page);
                    jsonObject.put("row", 10);
                    jsonObject.put("usedType", 1);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The whole JSON object goes out as one form field, inputParameter, and the other
                // three requests use the same shape.
                params.put("inputParameter", DataCheck.signCheck(jsonObject.toString()));
                return params;
            }
        };
        SingleVolleyRequestQueue.getInstance(getActivity()).addToRequestQueue(stringRequest);
    }

    /**
     * Loads the areas for Constants.CITYID into areaBeans. If any come back, it requests shops for
     * the first area at once so the popup's shop column is filled before any tap. A non-"1" code
     * or an error leaves the earlier areas in place.
     */
    private void initArea() {
        // 地市区域
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://rental.example/rentcar/getareaid.action", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.i("地市区域", response);

                try {
                    JSONObject jsonObject = new JSONObject(response);

                    String code = jsonObject.getString("code");
                    String msg = jsonObject.getString("msg");
                    if (code.equals("1")) {
                        BuycarAreaBean buycarAreaBean = new Gson().fromJson(response, BuycarAreaBean.class);

                        areaBeans.clear();
                        areaBeans.addAll(buycarAreaBean.getData());

                        if (areaAdapter != null)
                            areaAdapter.notifyDataSetChanged();

                        // An empty area list requests no shops, which also keeps get(0) from
                        // running on an empty list.
                        if (areaBeans.size() != 0)
                            initShop(areaBeans.get(0).getAreaCode());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("地市区域", error + "");
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                JSONObject jsonObject = new JSONObject();

                try {
                    jsonObject.put("userId", BcUtils.getUid());
                    jsonObject.put("userArea", Constants.CITYID);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                params.put("inputParameter", DataCheck.signCheck(jsonObject.toString()));
                return params;
            }
        };
        SingleVolleyRequestQueue.getInstance(getActivity()).addToRequestQueue(stringRequest);
    }

    /**
     * Replaces shopBeans with the shops of areaCode, and it is called after the areas load and on
     * each area tap. It does not touch the current shop choice, because the area tap handler
     * resets that. areaCode is final so getParams can capture it.
     */
    private void initShop(final String areaCode) {
        // 地市区域商家
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://rental.example/rentcar/getbusinessbyareacode.action", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.i("地市区域商家", response);

                try {
                    JSONObject jsonObject = new JSONObject(response);

                    String code = jsonObject.getString("code");
                    String msg = jsonObject.getString("msg");

                    if (code.equals("1")) {
                        BuycarShopBean buycarShopBean = new Gson().fromJson(response, BuycarShopBean.class);

                        // Cleared first so the column lists only the most recently requested
                        // area's shops.
                        shopBeans.clear();
                        shopBeans.addAll(buycarShopBean.getData());

                        if (shopAdapter != null)
                            shopAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("地市区域商家", error + "");
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                JSONObject jsonObject = new JSONObject();

                try {
                    jsonObject.put("userId", BcUtils.getUid());
                    jsonObject.put("areaCode", areaCode);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                params.put("inputParameter", DataCheck.signCheck(jsonObject.toString()));
                return params;
            }
        };
        SingleVolleyRequestQueue.getInstance(getActivity()).addToRequestQueue(stringRequest);
    }

    private void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new BuycarAdapter(getActivity(), listBeans);
        recyclerView.setAdapter(adapter);

        // The popup is built here, before initData sends anything, so its adapters exist when the
        // area and shop responses arrive.
        initPopWin();
    }

    /**
     * Builds the area popup: areas on one side, the chosen area's shops on the other, a confirm
     * button, and a view that closes it. Focus, outside touch and a non-null background drawable
     * are set so a touch outside the window dismisses it.
     */
    private void initPopWin() {
        View view = getLayoutInflater().inflate(R.layout.popwin_fragment_buycar_area, null);

        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        RecyclerView recyclerView1 = view.findViewById(R.id.popwin_fragment_buycar_area_recyclerView1);

        recyclerView1.setLayoutManager(new LinearLayoutManager(getActivity()));
        areaAdapter = new PopWinAreaAdapter(getActivity(), areaBeans);
        recyclerView1.setAdapter(areaAdapter);

        areaAdapter.setOnItemClickListener(new PopWinAreaAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The response for this area replaces shopBeans, which fills the shop column.
                initShop(areaBeans.get(position).getAreaCode());

                // Highlights the tapped area and redraws the list so the previous highlight is
                // removed.
                areaAdapter.setSelectedPosition(position);
                areaAdapter.notifyDataSetChanged();

                if (shopAdapter != null) {
                    // A shop chosen under the previous area no longer applies, so the choice is
                    // dropped, the button again demands a new pick, and refresh and load-more go
                    // back to the full list.
                    siteNum = "";
                    isFiltered = false;
                    shopAdapter.setSelectedPosition(-1);
                    shopAdapter.notifyDataSetChanged();
                }
            }
        });

        RecyclerView recyclerView2 = view.findViewById(R.id.popwin_fragment_buycar_area_recyclerView2);

        recyclerView2.setLayoutManager(new LinearLayoutManager(getActivity()));
        shopAdapter = new PopWinShopAdapter(getActivity(), shopBeans);
        recyclerView2.setAdapter(shopAdapter);

        shopAdapter.setOnItemClickListener(new PopWinShopAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Only stores the choice and loads nothing, because the button below applies it.
                siteNum = shopBeans.get(position).getSiteNum();

                shopAdapter.setSelectedPosition(position);
                shopAdapter.notifyDataSetChanged();
            }
        });

        TextView btn = view.findViewById(R.id.popwin_fragment_buycar_area_btn);

        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // siteNum is empty if no shop has been tapped since the popup was built or since
                // the last area tap.
                if (siteNum.equals("")) {
                    Toast.makeText(getActivity(), "请先选择商家！", Toast.LENGTH_SHORT).show();
                } else {
                    // The flag, page reset and clear must come before initShopCars, so the request
                    // asks for page 1 and the shop's rows do not mix with unfiltered ones.
                    isFiltered = true;
                    page = 1;
                    listBeans.clear();
                    adapter.notifyDataSetChanged();
                    initShopCars();
                    // Closed right after the request is queued, and the response fills the list
                    // behind it.
                    popupWindow.dismiss();
                }
            }
        });

        LinearLayout linearLayout = view.findViewById(R.id.popwin_fragment_buycar_area_ll);

        // Consumes clicks so taps on the content do not fall through to the dismiss area
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // Tapping this view closes the popup and changes neither the selection nor the list.
        View view1 = view.findViewById(R.id.popwin_fragment_buycar_area_view);

        view1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Requests page page of the chosen shop's cars (cityId, carType 1, siteNum, 10 rows). A
     * success is handled the same way as in initList: append, set load-more from hasNextPage,
     * finish the indicators, and switch between list and empty text. Its network errors are logged
     * instead of passed to VolleyErrorUtils.
     */
    private void initShopCars() {
        // 商家卖车列表
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://rental.example/rentcar/getsellcarlist.action", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.i("商家卖车列表", response);

                try {
                    JSONObject jsonObject = new JSONObject(response);

                    String code = jsonObject.getString("code");
                    String msg = jsonObject.getString("msg");
                    if (code.equals("1")) {
                        BuycarBean buycarBean = new Gson().fromJson(response, BuycarBean.class);

                        if (smartRefreshLayout != null)
                            smartRefreshLayout.setEnableLoadMore(buycarBean.getData().isHasNextPage());

                        listBeans.addAll(buycarBean.getData().getList());

                        if (adapter != null)
                            adapter.notifyDataSetChanged();

                        if (smartRefreshLayout != null) {
                            smartRefreshLayout.finishLoadMore();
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
                            smartRefreshLayout.finishLoadMore();
                            smartRefreshLayout.finishRefresh();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("商家卖车列表", error + "");
                if (page > 1)
                    page--;

                if (smartRefreshLayout != null) {
                    smartRefreshLayout.finishLoadMore();
                    smartRefreshLayout.finishRefresh();
                }

                recyclerView.setVisibility(View.VISIBLE);
                no.setVisibility(View.GONE);
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                JSONObject jsonObject = new JSONObject();

                try {
                    jsonObject.put("userId", BcUtils.getUid());
                    jsonObject.put("cityId", Constants.CITYID);
                    jsonObject.put("carType", 1);
                    // Read at send time, and it is non-empty whenever the button turned isFiltered
                    // on.
                    jsonObject.put("siteNum", siteNum);
                    jsonObject.put("page", page);
                    jsonObject.put("row", 10);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                params.put("inputParameter", DataCheck.signCheck(jsonObject.toString()));
                return params;
            }
        };
        SingleVolleyRequestQueue.getInstance(getActivity()).addToRequestQueue(stringRequest);
    }

    @OnClick(R.id.fragment_buycar_area)
    public void onViewClicked() {
        // Drops the same popup under linearLayout each time, full width with content height.
        popupWindow.showAsDropDown(linearLayout);
    }
}
