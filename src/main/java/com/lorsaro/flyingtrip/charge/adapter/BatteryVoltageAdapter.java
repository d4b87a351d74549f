/*
 * Lists battery-voltage codes as selectable rows: "1" shows 48V, "2" shows 60V and "3" shows 72V.
 * Selection works as in BatteryTypeAdapter: a tap on a row's text tells the listener, then moves
 * positionSelect to that row and redraws all rows. setList replaces the codes and redraws without
 * resetting the selected index.
 */
package com.lorsaro.flyingtrip.charge.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsaro.flyingtrip.R;

import java.util.List;

public class BatteryVoltageAdapter extends RecyclerView.Adapter<BatteryVoltageAdapter.MyHolder> {

    private List<String> list;
    private Context context;

    public OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setList(List<String> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public BatteryVoltageAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Row drawn with the choice icon; 0 at start, so the first voltage appears chosen before any
     * tap.
     */
    private int positionSelect = 0;

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.item_battery_recyclerview, null));
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        // The codes start at "1" here, while battery-type codes start at "0"; an unmatched code
        // such as "0" sets no text, leaving a recycled holder's old label.
        if ("1".equals(list.get(position))) {
            holder.textView.setText("48V");
        } else if ("2".equals(list.get(position))) {
            holder.textView.setText("60V");
        } else if ("3".equals(list.get(position))) {
            holder.textView.setText("72V");
        }
        if (position == positionSelect) {
            holder.imageView.setBackground(ContextCompat.getDrawable(context,R.mipmap.choice));
        } else {
            holder.imageView.setBackground(ContextCompat.getDrawable(context,R.mipmap.not_selected));
        }
        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener sees the tapped position before the adapter's own selection moves
                // to it.
                onItemClickListener.onItemClick(v, position);
                positionSelect = position;
                // Redraws every row so exactly one row keeps the choice icon when the index is in
                // range.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder {

        TextView textView;
        ImageView imageView;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.item_battery_recyclerview_textView);
            imageView = itemView.findViewById(R.id.iv_choose);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

}
