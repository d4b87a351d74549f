/*
 * Lists order records in a RecyclerView and lays out each row by its order type. Types "1" and "2"
 * show different sub-rows of the ll1 block, and type "3" shows the ll2 block instead. Every row
 * gets the bicycle name, a Glide-loaded picture, the order money and a service period. The period
 * is built by parsing the pay time and adding the bought days through the two private date
 * helpers, both in GMT+8. Taps on a row's ll container go to the caller's listener with the row
 * position.
 */
package com.lorsaro.flyingtrip.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lorsaro.flyingtrip.R;
import com.lorsaro.flyingtrip.javabean.OrderBean;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.MyHolder> {
    private Context context;
    private List<OrderBean.DataBean.ListBean> list;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Null until setOnItemClickListener is called. The row click handler calls it directly, so it
     * must be set before rows can be tapped.
     */
    public OnItemClickListener onItemClickListener;

    public OrderAdapter(Context context, List<OrderBean.DataBean.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.item_order, null));
    }

    @Override
    public void onBindViewHolder(@NonNull final MyHolder holder, final int position) {
        // The string switch matches only "1", "2" and "3". Any other type changes neither the
        // order id text nor the visibilities, so the row keeps whatever the recycled holder last
        // showed.
        switch (list.get(position).getOrderType()) {
            case "1":
                // Type "1" shows only the ll1_ll1 sub-row of the ll1 block and hides both divider
                // views.
                holder.orderId.setText("押金订单：" + list.get(position).getOrderId());
                holder.ll1.setVisibility(View.VISIBLE);
                holder.ll2.setVisibility(View.GONE);
                holder.ll1_ll1.setVisibility(View.VISIBLE);
                holder.ll1_ll2.setVisibility(View.GONE);
                holder.ll1_ll3.setVisibility(View.GONE);

                holder.ll1_view1.setVisibility(View.GONE);
                holder.ll1_view2.setVisibility(View.GONE);
                break;
            case "2":
                // Type "2" hides ll1_ll1, shows the ll1_ll2 and ll1_ll3 sub-rows, and shows only
                // the second divider.
                holder.orderId.setText("租车订单：" + list.get(position).getOrderId());
                holder.ll1.setVisibility(View.VISIBLE);
                holder.ll2.setVisibility(View.GONE);
                holder.ll1_ll1.setVisibility(View.GONE);
                holder.ll1_ll2.setVisibility(View.VISIBLE);
                holder.ll1_ll3.setVisibility(View.VISIBLE);
                holder.ll1_view1.setVisibility(View.GONE);
                holder.ll1_view2.setVisibility(View.VISIBLE);
                break;
            case "3":
                holder.orderId.setText("买车订单：" + list.get(position).getOrderId());
                // Type "3" hides the whole ll1 block, so its sub-rows are left as they were and
                // are not seen.
                holder.ll1.setVisibility(View.GONE);
                holder.ll2.setVisibility(View.VISIBLE);
                break;
        }

        holder.name.setText(list.get(position).getBicycleName());
        Glide.with(context).load(list.get(position).getBicyclePictureUrl()).into(holder.icon);

        // The same money value goes into all three money views whatever the type, because which of
        // them is visible depends on the block chosen above.
        holder.ll2_textView1.setText(list.get(position).getOrderMoney());
        holder.ll1_textView1.setText(list.get(position).getOrderMoney());
        holder.ll1_textView2.setText(list.get(position).getOrderMoney());
        int days=0;
        // An empty bought-days string counts as zero days, so the end date equals the pay date.
        // Any other text must be a plain integer, or parseInt throws NumberFormatException.
        if(list.get(position).getOrderBuyDays().equals("")){
            days=0;
        }else {
            days=Integer.parseInt(list.get(position).getOrderBuyDays());
        }
        // The end date is the pay time plus the bought days. For example, paying on day 30 of a
        // 30-day month with 3 days bought gives day 3 of the next month, because Calendar rolls
        // over.
        // A pay time that is empty or not a full date-time gives no period.
        Date payTime=parseServerTime(list.get(position).getOrderPayTime(),"yyyy-MM-dd HH:mm:ss");
        String endDate=payTime==null?"":getOldDateByDay(payTime,days,"yyyy.MM.dd");
        // Cuts year, month and day from fixed offsets 0-4, 5-7 and 8-10 of a pay time that parsed
        // in the full "yyyy-MM-dd HH:mm:ss" form.
        holder.ll1_textView3.setText(payTime==null?"":list.get(position).getOrderPayTime().substring(0,4)+"."+list.get(position).getOrderPayTime().substring(5,7)+"."+list.get(position).getOrderPayTime().substring(8,10)+"-"+endDate);

        // The whole row container is the tap target, and the bound position is passed on.
        holder.ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onClick(view, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        TextView ll2_textView1, ll1_textView1, ll1_textView2, ll1_textView3, orderId, name;
        ImageView icon;
        LinearLayout ll, ll1, ll1_ll1, ll1_ll2, ll1_ll3, ll2;
        View ll1_view1, ll1_view2;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            orderId = itemView.findViewById(R.id.item_order_orderId);
            name = itemView.findViewById(R.id.item_order_name);
            ll1_textView1 = itemView.findViewById(R.id.item_order_ll1_textView1);
            ll1_textView2 = itemView.findViewById(R.id.item_order_ll1_textView2);
            ll1_textView3 = itemView.findViewById(R.id.item_order_ll1_textView3);
            ll2_textView1 = itemView.findViewById(R.id.item_order_ll2_textView1);
            icon = itemView.findViewById(R.id.item_order_icon);
            ll = itemView.findViewById(R.id.item_order_ll);
            ll1 = itemView.findViewById(R.id.item_order_ll1);
            ll1_ll1 = itemView.findViewById(R.id.item_order_ll1_ll1);
            ll1_ll2 = itemView.findViewById(R.id.item_order_ll1_ll2);
            ll1_ll3 = itemView.findViewById(R.id.item_order_ll1_ll3);
            ll2 = itemView.findViewById(R.id.item_order_ll2);

            ll1_view1 = itemView.findViewById(R.id.item_order_ll1_view1);
            ll1_view2 = itemView.findViewById(R.id.item_order_ll1_view2);
        }
    }

    /**
     * Parses a server time string in GMT+8. It falls back to the full "yyyy-MM-dd HH:mm:ss"
     * pattern when style is null or empty. Any exception from parsing is caught and printed, and
     * null is returned, which the bind code treats as no period.
     */
    private Date parseServerTime(String time, String style) {
        Date date = null;
        if (style == null || "".equals(style)){
            style = "yyyy-MM-dd HH:mm:ss";
        }
        SimpleDateFormat format = new SimpleDateFormat(style, Locale.CHINESE);
        //设置时间时区（北京时间）
        format.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        try {
            date = format.parse(time);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Adds day days to date on a GMT+8 calendar and returns the result formatted with style, or
     * with "yyyy-MM-dd" when style is null or empty. For example, day 28 plus 5 days in a 31-day
     * month gives day 2 of the next month.
     */
    private String getOldDateByDay(Date date, int day, String style) {
        if (style == null || "".equals(style)){
            style = "yyyy-MM-dd";
        }
        SimpleDateFormat dateFormat = new SimpleDateFormat(style);
        // Counted and formatted in GMT+8, the zone parseServerTime reads the pay time in.
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
        calendar.setTime(date);
        // Setting DAY_OF_MONTH past the month's length relies on the lenient default Calendar,
        // which carries the overflow into later months rather than failing.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH)+day);
        Date date1 = null;
        try {
            // Formatting and then parsing drops any field the pattern lacks, such as the time of
            // day. The string returned below is therefore the date in style.
            date1 = dateFormat.parse(dateFormat.format(calendar.getTime()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dateFormat.format(date1);
    }

    public interface OnItemClickListener {
        void onClick(View view, int position);
    }
}
