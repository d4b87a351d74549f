/*
 * Shows five wallet sections as a row of text buttons above a ViewPager that holds one fragment
 * per button, in the same order. Tapping a button moves the pager to its index and highlights that
 * button. When a swipe settles, the button whose index matches the page is highlighted. Button
 * index and page index are linked only by the matching order of the buttons array and the fragment
 * list.
 */
package com.lorsaro.flyingtrip.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorsaro.flyingtrip.R;
import com.lorsaro.flyingtrip.adapter.MyfragmentViewpageAdapter;
import com.lorsaro.flyingtrip.fragment.MyWallet_Jifen;
import com.lorsaro.flyingtrip.fragment.MyWallet_Mingxi;
import com.lorsaro.flyingtrip.fragment.MyWallet_Qianbao;
import com.lorsaro.flyingtrip.fragment.MyWallet_Yajin;
import com.lorsaro.flyingtrip.fragment.MyWallet_Youhuijuan;
import com.lorsaro.flyingtrip.utils.Tools;

import java.util.ArrayList;

public class MyWallet extends BaseActivity implements ViewPager.OnPageChangeListener{
    @BindView(R.id.cd_title_img) ImageView cdTitleImg;
    @BindView(R.id.cd_close)
    TextView cdClose;
    @BindView(R.id.cd_title_btn)
    TextView cdTitleBtn;
    @BindView(R.id.btn_yue)
    TextView btnYue;
    @BindView(R.id.btn_youhuijia)
    TextView btnYouhuijia;
    @BindView(R.id.btn_jifen)
    TextView btnJifen;
    @BindView(R.id.btn_yajin)
    TextView btnYajin;
    @BindView(R.id.btn_mingxi)
    TextView btnMingxi;
    @BindView(R.id.viewpage)
    ViewPager viewPager;
    /**
     * Page fragments, index-aligned with buttons: list.get(i) is the page that buttons[i] selects.
     */
    private ArrayList<Fragment> list;

    private MyfragmentViewpageAdapter adapter;
    FragmentManager fm = getSupportFragmentManager();
    /**
     * Filled once with the five buttons' widths on the first scroll-state change, by which time
     * layout has given them their sizes.
     */
    private int[] widths ;
    private float cursorX=0;
    /**
     * Tab buttons in page order; the highlight logic indexes this array by page position.
     */
    private TextView[] buttons;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mywallet);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        Tools.title_info(this,"钱包");//初始化标题
        // This order must match the fragment order below and the page indices in onClick, or a
        // highlight would land on the wrong button.
        buttons = new TextView[]{btnYue,btnYouhuijia,btnJifen,btnYajin,btnMingxi};

        list = new ArrayList<Fragment>();
        list.add(new MyWallet_Qianbao());
        list.add(new MyWallet_Youhuijuan());
        list.add(new MyWallet_Jifen());
        list.add(new MyWallet_Yajin(this));
        list.add(new MyWallet_Mingxi());

        adapter = new MyfragmentViewpageAdapter(fm, list);
        viewPager.setAdapter(adapter);
        viewPager.setOnPageChangeListener(this);

        // Resets all buttons to the default text color; a highlight is then applied by onClick or
        // by onPageScrolled.
        colorInit();
    }

    @OnClick({R.id.btn_yue, R.id.btn_youhuijia, R.id.btn_jifen, R.id.btn_yajin, R.id.btn_mingxi})
    public void onClick(View view) {
        // Each case maps a button to a fixed page index, for example btn_jifen to 2, which matches
        // its slot in buttons and in list.
        switch (view.getId()) {
            case R.id.btn_yue:
                viewPager.setCurrentItem(0);
                cursorAnim(0);
                break;
            case R.id.btn_youhuijia:
                viewPager.setCurrentItem(1);
                cursorAnim(1);
                break;
            case R.id.btn_jifen:
                viewPager.setCurrentItem(2);
                cursorAnim(2);
                break;
            case R.id.btn_yajin:
                viewPager.setCurrentItem(3);
                cursorAnim(3);
                break;
            case R.id.btn_mingxi:
                viewPager.setCurrentItem(4);
                cursorAnim(4);
                break;
        }
    }
    @SuppressLint("ResourceAsColor")
    private void colorInit(){

        // Resets every button to the unselected color, so that after the caller colors one button
        // only that button stands out.
        for (int i=0;i < buttons.length; i++){
            buttons[i].setTextColor(Color.parseColor("#454C52"));
        }
    }
    @Override
    public void onPageSelected(int position) {
    }
    @SuppressLint("ResourceAsColor")
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Runs only when the pager sits exactly on a page; position is then 0 to 4, because the
        // pager holds five pages, and so matches a slot in buttons.
        if (positionOffsetPixels == 0) {
            colorInit();
            buttons[position].setTextColor(Color.parseColor("#FD5B0E"));
        }

    }
    @Override
    public void onPageScrollStateChanged(int state) {
        // Widths are captured only once; later state changes keep the first values.
        if (widths == null)
        {
            widths = new int[]{btnYue.getWidth(),btnYouhuijia.getWidth(),btnJifen.getWidth(),btnYajin.getWidth(),btnMingxi.getWidth()};
        }
    }
    public void cursorAnim(int position) {
        cursorX = 0+0;
        colorInit();
        // Setting the highlight here as well gives immediate feedback on a tap, before the pager's
        // scroll callbacks arrive.
        buttons[position].setTextColor(Color.parseColor("#FD5B0E"));
    }
}
