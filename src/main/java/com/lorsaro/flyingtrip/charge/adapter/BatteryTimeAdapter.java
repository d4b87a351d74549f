/*
 * Shows a RecyclerView list of ListMeal plans, each row giving the plan's costUseHour followed by
 * 小时 (hours) and a choice or not-selected icon. The marked row is held in positionSelect and
 * changes only when a caller invokes setPosition, which redraws every row. A tap on a row's text
 * only passes the view and position to the registered OnItemClickListener, so a listener that
 * wants the mark to follow the tap must call setPosition itself. setList swaps the backing list
 * and redraws.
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
import com.lorsaro.flyingtrip.charge.javabean.BatteryInformationBean;

import java.util.List;

public class BatteryTimeAdapter extends RecyclerView.Adapter<BatteryTimeAdapter.MyHolder> {

    /**
     * Read by position in onBindViewHolder and sized by getItemCount; the caller's list is kept by
     * reference, so changes made to it outside appear only after a notify call.
     */
    private List<BatteryInformationBean.Data.ListMeal> list;
    private Context context;

    public OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public BatteryTimeAdapter(Context context, List<BatteryInformationBean.Data.ListMeal> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Index of the row drawn with the choice icon. It starts at 0, so the first row looks chosen
     * before any setPosition call, and a value outside 0..size-1 marks no row.
     */
    private int positionSelect = 0;
    public void setPosition(int position) {
        positionSelect = position;
        // Rebinds all rows so the old row loses the choice icon and the new one gains it.
        notifyDataSetChanged();
    }

    public void setList(List<BatteryInformationBean.Data.ListMeal> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.item_battery_recyclerview, null));
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        // The hour string is shown as is, with no parsing; for example costUseHour "4" shows as
        // "4小时".
        holder.textView.setText(list.get(position).getCostUseHour()+"小时");
        if (position == positionSelect) {
            holder.imageView.setBackground(ContextCompat.getDrawable(context,R.mipmap.choice));
        } else {
            holder.imageView.setBackground(ContextCompat.getDrawable(context,R.mipmap.not_selected));
        }
        // Only the text view gets the listener, so taps on the icon are not reported; position is
        // the value captured when this row was bound.
        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(v, position);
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
