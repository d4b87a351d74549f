/*
 * Renders fee options as RecyclerView rows, turning each bean's cost type, refund flag and
 * category codes into Chinese labels and choosing which parts of the row are visible. Each row has
 * three controls, a buy button and less and add icons. Their taps go to one OnItemClickListener
 * together with the row position and the row's own quantity and amount views, so the listener can
 * read or change those views in place. Every bind resets the quantity to 1, which leaves any
 * running count to the listener. The context and list are set once in the constructor, and the
 * list is read by reference.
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

import com.lorsaro.flyingtrip.R;
import com.lorsaro.flyingtrip.javabean.HomePayBean;
import com.lorsaro.flyingtrip.utils.CityTable;
import com.lorsaro.flyingtrip.utils.StringUtils;

import java.util.List;

public class HomePayAdapter extends RecyclerView.Adapter<HomePayAdapter.MyHolder>{

    private Context context;
    private List<HomePayBean.DataBean> dataBeans;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public OnItemClickListener onItemClickListener;

    /**
     * onClick passes only the quantity view, while onLessClick and onAddClick also pass the amount
     * view (textView4), so a quantity change can update the displayed amount too.
     */
    public interface OnItemClickListener{
        void onClick(View view,int position, TextView num);
        void onLessClick(View view,int position, TextView num, TextView money);
        void onAddClick(View view,int position, TextView num, TextView money);
    }

    public HomePayAdapter(Context context, List<HomePayBean.DataBean> dataBeans) {
        this.context = context;
        this.dataBeans = dataBeans;
    }

    @NonNull
    @Override
    public HomePayAdapter.MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_pay_recyclerview,null);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HomePayAdapter.MyHolder holder, final int position) {
        //costType	费用类型： 1/押金，2/租金
        String costType ="";
        // costType and costRefund start empty, so a cost type other than 1 or 2 shows blank type
        // and refund labels.
        String costRefund = "";
        switch (dataBeans.get(position).getCostType()){
            case "1":
                costType = "押金";
                costRefund = "可退";
                // Deposits show linearLayout and hide the use-day and gift-day lines; the rent
                // case below does the reverse.
                holder.linearLayout.setVisibility(View.VISIBLE);
                holder.textView5.setVisibility(View.GONE);
                holder.textView6.setVisibility(View.GONE);
                break;
            case "2":
                costType = "租金";
                holder.linearLayout.setVisibility(View.GONE);
                holder.textView5.setVisibility(View.VISIBLE);
                holder.textView6.setVisibility(View.VISIBLE);
                //费用退款标识： 0/不可退款，1/可退款
                switch (dataBeans.get(position).getCostRefundFlg()){
                    case "0":
                        costRefund = "不可退";
                        break;
                    case "1":
                        costRefund = "可退";
                        break;
                }
                break;
        }
        String costCategory = "";
        // This switch runs after the cost-type one and can hide linearLayout again. For cost type
        // 1 with category 12, the first switch shows it and this one hides it, so for a deposit it
        // stays visible in category 11 and is hidden in 12 and 13. Of the three categories, only
        // 11 shows the buy button.
        switch (dataBeans.get(position).getCostTypeCategory()){
            //11/电池  12/电动车  13/通用
            case "11":
                costCategory = "电池";
                holder.buy.setVisibility(View.VISIBLE);
                break;
            case "12":
                costCategory = "电动车";
                holder.linearLayout.setVisibility(View.GONE);
                holder.buy.setVisibility(View.GONE);
                break;
            case "13":
                costCategory = "通用";
                holder.linearLayout.setVisibility(View.GONE);
                holder.buy.setVisibility(View.GONE);
                break;
        }


        // The city label comes from CityTable.getCityName, called with the bean's city id.
        holder.textView1.setText("城 市 名 称 ："+ CityTable.getCityName(dataBeans.get(position).getCityId()));
        holder.textView2.setText("费 用 类 型 ："+ costType);
        holder.textView3.setText("费 用 类 别 ："+ costCategory);
        // textView4 first shows the one-unit amount; onLessClick and onAddClick receive this view
        // so they can replace it.
        holder.textView4.setText("费 用 金 额 ："+ "¥"+ StringUtils.stripTrailingZeros(dataBeans.get(position).getCostMoney()));
        // A recycled row may still show another item's quantity, so it starts again at 1 with the
        // one-unit amount above.
        holder.num.setText("1");
        holder.textView5.setText("使 用 天 数 ："+dataBeans.get(position).getCostUseDays()+ "天");
        holder.textView6.setText("赠 送 天 数 ："+dataBeans.get(position).getCostGiveDays()+ "天");
        holder.textView7.setText("是否可退款：" + costRefund);
        holder.textView8.setText("费 用 描 述 ："+dataBeans.get(position).getCostDesc());

        // All three handlers capture this bind's position and the holder's own views, so the
        // listener acts on the row that was tapped.
        holder.buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onClick(view,position,holder.num);
            }
        });
        holder.icon1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onLessClick(view,position,holder.num,holder.textView4);
            }
        });
        holder.icon2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onAddClick(view,position,holder.num,holder.textView4);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataBeans.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder{
        TextView textView1, textView2, textView3, textView4, textView5, textView6, textView7, textView8, buy, num;
        LinearLayout linearLayout;
        ImageView icon1, icon2;
        public MyHolder(@NonNull View itemView) {
            super(itemView);

            textView1 = itemView.findViewById(R.id.item_home_pay_recyclerview_textView1);
            textView2 = itemView.findViewById(R.id.item_home_pay_recyclerview_textView2);
            textView3 = itemView.findViewById(R.id.item_home_pay_recyclerview_textView3);
            textView4 = itemView.findViewById(R.id.item_home_pay_recyclerview_textView4);
            textView5 = itemView.findViewById(R.id.item_home_pay_recyclerview_textView5);
            textView6 = itemView.findViewById(R.id.item_home_pay_recyclerview_textView6);
            textView7 = itemView.findViewById(R.id.item_home_pay_recyclerview_textView7);
            textView8 = itemView.findViewById(R.id.item_home_pay_recyclerview_textView8);

            buy = itemView.findViewById(R.id.item_home_pay_recyclerview_buy);
            linearLayout = itemView.findViewById(R.id.item_home_pay_recyclerview_ll);
            icon1 = itemView.findViewById(R.id.item_home_pay_recyclerview_icon1);
            icon2 = itemView.findViewById(R.id.item_home_pay_recyclerview_icon2);
            num = itemView.findViewById(R.id.item_home_pay_recyclerview_num);
        }
    }
}
