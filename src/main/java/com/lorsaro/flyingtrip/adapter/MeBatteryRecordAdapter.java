/*
 * Formats borrow-and-return records into one multi-line text per row, with labels chosen by a type
 * string fixed at construction. Type "1" labels the places as cabinets and type "4" labels them as
 * locations. The code, borrow place and time, and return place and time each appear on their own
 * line. Rows have no click handling.
 */
package com.lorsaro.flyingtrip.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsaro.flyingtrip.R;
import com.lorsaro.flyingtrip.javabean.MeBatteryRecordBean;

import java.util.List;

public class MeBatteryRecordAdapter extends RecyclerView.Adapter<MeBatteryRecordAdapter.MyHolder>{

    private Context context;
    private List<MeBatteryRecordBean.DataBean.ListBean> listBeans;
    /**
     * Set once by the constructor; it selects the label set used for every row.
     */
    private String type="";

    public MeBatteryRecordAdapter(Context context, List<MeBatteryRecordBean.DataBean.ListBean> listBeans,String type) {
        this.context = context;
        this.listBeans = listBeans;
        this.type = type;
    }

    @NonNull
    @Override
    public MeBatteryRecordAdapter.MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_me_battery_record_recyclerview,null);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder myHolder, int i) {
        // "1": battery record, "4": vehicle record, other types leave the text unchanged
        switch (type){
            case "1":
                // An empty return cabinet or return time is replaced by "暂无归还", so a record not
                // yet returned shows that phrase on both return lines; for example, an empty
                // return time gives "归还时间：暂无归还".
                myHolder.textView.setText("电池编号："+listBeans.get(i).getCode()+"\n"
                +"借取机柜："+listBeans.get(i).getBorrowCabinet()+"\n"
                +"借取时间："+listBeans.get(i).getBorrowTime()+"\n"
                +"归还机柜："+(listBeans.get(i).getReturnCabinet().equals("")?"暂无归还":listBeans.get(i).getReturnCabinet())+"\n"
                +"归还时间："+(!listBeans.get(i).getReturnTime().equals("")?listBeans.get(i).getReturnTime():"暂无归还"));
                break;
            case "4":
                // The same five lines as type 1, with 借取地点 and 归还地点 in place of the cabinet labels
                // and the same fallbacks for empty values.
                myHolder.textView.setText("车辆编号："+listBeans.get(i).getCode()+"\n"
                        +"借取地点："+listBeans.get(i).getBorrowCabinet()+"\n"
                        +"借取时间："+listBeans.get(i).getBorrowTime()+"\n"
                        +"归还地点："+(listBeans.get(i).getReturnCabinet().equals("")?"暂无归还":listBeans.get(i).getReturnCabinet())+"\n"
                        +"归还时间："+(!listBeans.get(i).getReturnTime().equals("")?listBeans.get(i).getReturnTime():"暂无归还"));
                break;
        }

    }

    @Override
    public int getItemCount() {
        return listBeans.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder{

        TextView textView;
        public MyHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.item_me_battery_record_recyclerview_textView);
        }
    }
}
