/*
 * Shows a shared-car order history, one order per row, filling fifteen labels from each order and
 * reporting taps to a listener. Each bind reads the order at that position from the list given to
 * the constructor, formats numbers with a unit or currency mark, turns coded fields into fixed
 * text and hides rows for absent values. Holders look up their views once and keep them, so bind
 * only sets text and visibility. Taps go to the listener set through setOnItemClickListener, which
 * has to be set before a row is tapped.
 */
package com.lorsaro.flyingtrip.shared.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsaro.flyingtrip.R;
import com.lorsaro.flyingtrip.shared.bean.SharedCarOrderBean;

import java.util.List;

/**
 * @Describe:  RecyclerView适配器
 */

public class SharedCarOrderAdapter extends RecyclerView.Adapter<SharedCarOrderAdapter.MyHolder> {
    private Context context;
    public SharedCarOrderAdapter.OnItemClickListener onItemClickListener;
    private List<SharedCarOrderBean.DataBean.RowsBean> list;

    public void setOnItemClickListener(SharedCarOrderAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public SharedCarOrderAdapter(Context context, List<SharedCarOrderBean.DataBean.RowsBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.item_sharedcar_order_recyclerview,null));
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, final int position) {
        holder.textView1.setText(list.get(position).getId());
        holder.textView2.setText(list.get(position).getBeginTime());
        holder.textView3.setText(list.get(position).getEndTime());
        // Trip time and distance are shown as the raw value plus a unit mark, e.g. a tripTimes of
        // 300 shows "300s" and a tripDistance of 1200 shows "1200m".
        holder.textView4.setText(list.get(position).getTripTimes()+"s");
        holder.textView5.setText(list.get(position).getTripDistance()+"m");
        // Prices get a "¥" prefix through string concatenation, so a startPrice of 5 shows "¥5".
        holder.textView6.setText("¥"+list.get(position).getStartPrice());
        // Fence, time and distance charges are optional. A null value hides its whole row rather
        // than showing an empty amount; a present one shows the row again, as a recycled holder may
        // have hidden it.
        if(list.get(position).getFencePrice() == null){
            holder.ll7.setVisibility(View.GONE);
        }else{
            holder.ll7.setVisibility(View.VISIBLE);
            holder.textView7.setText("¥"+list.get(position).getFencePrice());
        }
        if(list.get(position).getTimePrice() == null){
            holder.ll8.setVisibility(View.GONE);
        }else{
            holder.ll8.setVisibility(View.VISIBLE);
            holder.textView8.setText("¥"+list.get(position).getTimePrice());
        }
        if(list.get(position).getDistancePrice() == null){
            holder.ll9.setVisibility(View.GONE);
        }else{
            holder.ll9.setVisibility(View.VISIBLE);
            holder.textView9.setText("¥"+list.get(position).getDistancePrice());
        }
        // The total is always shown, unlike the three optional charges above it.
        holder.textView10.setText("¥"+list.get(position).getTotalPrice());
        holder.textView11.setText(list.get(position).getPayTranTime());
        // A tripType of "0" shows the direct scan-code order text and any other value shows the
        // reservation order text; tripType must not be null, since equals is called on it.
        holder.textView12.setText(list.get(position).getTripType().equals("0") ? "直接扫码订单" : "预约订单");
        holder.textView13.setText(list.get(position).getStartAddress());
        // The end address uses the same hide-or-show handling as the optional charges, so a null
        // address removes its row.
        if(list.get(position).getEndAddress() == null){
            holder.ll14.setVisibility(View.GONE);
        }else{
            holder.ll14.setVisibility(View.VISIBLE);
            holder.textView14.setText(list.get(position).getEndAddress());
        }
        // A payState of "0" shows unpaid and any other value shows paid; like tripType it must not
        // be null.
        holder.textView15.setText(list.get(position).getPayState().equals("0") ? "未支付" : "已支付");

        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position this holder was bound at, the same index used to read the
                // list above.
                onItemClickListener.onItemClick(v,position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the views of one order row, looked up once when the holder is created so later binds
     * reuse them.
     */
    public class MyHolder extends RecyclerView.ViewHolder {
        LinearLayout linearLayout;
        /**
         * The rows that bind hides or shows, each paired by number with the text view it gates,
         * e.g. ll7 with textView7 for the fence price.
         */
        LinearLayout ll7,ll8,ll9,ll14;
        TextView textView1,textView2,textView3,textView4,textView5,textView6,textView7,textView8,textView9,textView10;
        TextView textView11,textView12,textView13,textView14,textView15;
        public MyHolder(@NonNull View itemView) {
            super(itemView);
            // linearLayout is the whole row and is the view that receives taps.
            linearLayout = itemView.findViewById(R.id.item_sharedcar_order_recyclerview_ll);
            ll7 = itemView.findViewById(R.id.item_sharedcar_order_recyclerview_ll7);
            ll8 = itemView.findViewById(R.id.item_sharedcar_order_recyclerview_ll8);
            ll9 = itemView.findViewById(R.id.item_sharedcar_order_recyclerview_ll9);
            ll14 = itemView.findViewById(R.id.item_sharedcar_order_recyclerview_ll14);
            textView1 = itemView.findViewById(R.id.item_sharedcar_order_recyclerview_textView1);
            textView2 = itemView.findViewById(R.id.item_sharedcar_order_recyclerview_textView2);
            textView3 = itemView.findViewById(R.id.item_sharedcar_order_recyclerview_textView3);
            textView4 = itemView.findViewById(R.id.item_sharedcar_order_recyclerview_textView4);
            textView5 = itemView.findViewById(R.id.item_sharedcar_order_recyclerview_textView5);
            textView6 = itemView.findViewById(R.id.item_sharedcar_order_recyclerview_textView6);
            textView7 = itemView.findViewById(R.id.item_sharedcar_order_recyclerview_textView7);
            textView8 = itemView.findViewById(R.id.item_sharedcar_order_recyclerview_textView8);
            textView9 = itemView.findViewById(R.id.item_sharedcar_order_recyclerview_textView9);
            textView10 = itemView.findViewById(R.id.item_sharedcar_order_recyclerview_textView10);
            textView11 = itemView.findViewById(R.id.item_sharedcar_order_recyclerview_textView11);
            textView12 = itemView.findViewById(R.id.item_sharedcar_order_recyclerview_textView12);
            textView13 = itemView.findViewById(R.id.item_sharedcar_order_recyclerview_textView13);
            textView14 = itemView.findViewById(R.id.item_sharedcar_order_recyclerview_textView14);
            textView15 = itemView.findViewById(R.id.item_sharedcar_order_recyclerview_textView15);
        }
    }
    //设置回调接口
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
