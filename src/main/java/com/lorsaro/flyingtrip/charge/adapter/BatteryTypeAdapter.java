/*
 * Lists battery-type codes as selectable rows: "0" shows 磷酸铁锂电池 (lithium iron phosphate battery)
 * and "1" shows 铅酸电池 (lead-acid battery). A tap on a row's text reports the view and position to
 * the listener, then moves positionSelect to that row and redraws, so the adapter tracks its own
 * selection. setList replaces the codes and redraws with the same selected index.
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

public class BatteryTypeAdapter extends RecyclerView.Adapter<BatteryTypeAdapter.MyHolder> {

    private List<String> list;
    private Context context;

    /**
     * Index of the row drawn with the choice icon; 0 at start, so the first code appears chosen
     * before any tap, and it is not reset by setList.
     */
    private int positionSelect = 0;

    public OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setList(List<String> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public BatteryTypeAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.item_battery_recyclerview, null));
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        // A code other than "0" or "1" sets no text, so a recycled holder keeps whatever label it
        // showed before.
        if ("0".equals(list.get(position))) {
            holder.textView.setText("磷酸铁锂电池");
        } else if ("1".equals(list.get(position))) {
            holder.textView.setText("铅酸电池");
        }
        if (position == positionSelect) {
            holder.imageView.setBackground(ContextCompat.getDrawable(context,R.mipmap.choice));
        } else {
            holder.imageView.setBackground(ContextCompat.getDrawable(context,R.mipmap.not_selected));
        }
        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before positionSelect changes, so inside the callback the
                // adapter still reports the previous row as selected.
                onItemClickListener.onItemClick(v, position);
                positionSelect = position;
                // Rebinds every row, which clears the choice icon from the previously chosen row.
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
