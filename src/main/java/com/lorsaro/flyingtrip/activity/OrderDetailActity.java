/*
 * Shows one order passed in the launching intent under the key "text". onCreate sets the layout,
 * binds the views and then calls initData. initData maps the payment code to a label and fills the
 * title and detail text for the order's type. For rental orders, parseServerTime and
 * getOldDateByDay both work in GMT+8 to turn the pay time plus the bought days into a start-end
 * period. The toolbar back button finishes the activity.
 */
package com.lorsaro.flyingtrip.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lorsaro.flyingtrip.R;
import com.lorsaro.flyingtrip.javabean.OrderBean;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class OrderDetailActity extends BaseActivity {

    @BindView(R.id.toolber_color_title)
    TextView title;
    @BindView(R.id.activity_order_detail_icon)
    ImageView icon;
    @BindView(R.id.activity_order_detail_name)
    TextView name;
    @BindView(R.id.activity_order_detail_time)
    TextView time;
    @BindView(R.id.activity_order_detail_money)
    TextView money;
    @BindView(R.id.activity_order_detail_textView)
    TextView textView;

    private OrderBean.DataBean.ListBean listBean = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        // Binding must follow setContentView so the views exist, and initData writes into the
        // bound fields, so it must come after binding.
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        // Every later line in this method reads from this bean.
        listBean = (OrderBean.DataBean.ListBean) getIntent().getSerializableExtra("text");
        // Payment codes other than "02" and "03" leave the label empty.
        String paymentMethod = "";
        switch (listBean.getPaymentWay()) {
            case "02":
                paymentMethod = "微信";
                break;
            case "03":
                paymentMethod = "支付宝";
                break;
        }
        // Types "1", "2" and "3" select the deposit, rental and purchase views. Any other type
        // leaves the title and detail text as the layout set them, though the picture, name and
        // money below are still filled.
        switch (listBean.getOrderType()) {
            case "1":
                title.setText("订单详情（押金）");
                textView.setText("订单编码：" + listBean.getOrderId() + "\n" +
                        "支付方式：" + paymentMethod + "\n" +
                        "支付时间：" + listBean.getOrderPayTime());
                break;
            case "2":
                title.setText("订单详情（租车）");
                // An empty day count stays 0, so the end date equals the start date.
                int days = 0;
                if (!listBean.getOrderBuyDays().equals("")) {
                    days = Integer.parseInt(listBean.getOrderBuyDays());
                }
                // A pay time that is empty or not a full date-time gives no period.
                Date payTime = parseServerTime(listBean.getOrderPayTime(), "yyyy-MM-dd HH:mm:ss");
                String endDate = payTime == null ? "" : getOldDateByDay(payTime, days, "yyyy.MM.dd");
                // A parsed pay time starts "yyyy-MM-dd": positions 0-4, 5-7 and 8-10 give the
                // start as "yyyy.MM.dd", matching the end date's format.
                time.setText("租车日期：" + (payTime == null ? "" : listBean.getOrderPayTime().substring(0, 4) + "." + listBean.getOrderPayTime().substring(5, 7)
                        + "." + listBean.getOrderPayTime().substring(8, 10) + "-" + endDate));
                textView.setText("订单编码：" + listBean.getOrderId() + "\n" +
                        "支付方式：" + paymentMethod + "\n" +
                        "支付时间：" + listBean.getOrderPayTime() + "\n" +
                        "新旧程度：" + listBean.getBicycleDepreciation() + "%\n" +
                        "租车电话：" + listBean.getSellPhone() + "\n" +
                        "租车地址：" + listBean.getBicycleExtractAddress());
                break;
            case "3":
                title.setText("订单详情（买车）");
                textView.setText("订单编码：" + listBean.getOrderId() + "\n" +
                        "支付方式：" + paymentMethod + "\n" +
                        "支付时间：" + listBean.getOrderPayTime() + "\n" +
                        "新旧程度：" + listBean.getBicycleDepreciation() + "%\n" +
                        "提车电话：" + listBean.getSellPhone() + "\n" +
                        "提车地址：" + listBean.getBicycleExtractAddress());
                break;
        }
        // Glide loads the picture asynchronously into icon.
        Glide.with(this).load(listBean.getBicyclePictureUrl()).into(icon);
        name.setText(listBean.getBicycleName());
        money.setText(listBean.getOrderMoney());
    }

    @OnClick(R.id.toolber_color_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * 将一个日期样式的字符串转时间
     */
    private Date parseServerTime(String time, String style) {
        // A null or empty pattern falls back to the full date-time pattern.
        if (style == null || style.isEmpty()) {
            style = "yyyy-MM-dd HH:mm:ss";
        }
        SimpleDateFormat formatter = new SimpleDateFormat(style, Locale.CHINESE);
        // Parses as GMT+8 whatever the device zone; getOldDateByDay counts and formats in GMT+8
        // too.
        formatter.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        Date date = null;
        try {
            // Parse failures, including a null time, are caught and logged, and the method returns
            // null. initData treats null as no rental period.
            date = formatter.parse(time);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * 获取oldDate日期的day天后的日期
     * 按style格式返回，默认yyyy-MM-dd
     */
    private String getOldDateByDay(Date oldDate, int day, String style) {
        // A null or empty pattern falls back to date only.
        if (style == null || style.isEmpty()) {
            style = "yyyy-MM-dd";
        }
        // With no locale given, the formatter uses the device's default locale.
        SimpleDateFormat sdf = new SimpleDateFormat(style);
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        Calendar c = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
        c.setTime(oldDate);
        // Days are added to the day of the month, and the lenient Calendar carries any overflow
        // into later months: day 30 plus 3 in a 31-day month gives 33, which becomes day 2 of the
        // next month.
        c.set(Calendar.DAY_OF_MONTH, c.get(Calendar.DAY_OF_MONTH) + day);
        Date newDate = null;
        try {
            // Formatting and parsing back drops the fields the pattern lacks. Formatting newDate
            // again at the return gives the same string as formatting c.getTime() directly.
            newDate = sdf.parse(sdf.format(c.getTime()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sdf.format(newDate);
    }
}
