/*
 * Lists shops by site name as text items in a RecyclerView, with one optional highlighted row.
 * Unlike the area list, every row keeps a white background, and selection shows only as orange
 * text. Taps pass the position to the caller's listener. The highlight moves only through
 * setSelectedPosition followed by a refresh from the caller.
 */
package com.lorsaro.flyingtrip.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsaro.flyingtrip.R;
import com.lorsaro.flyingtrip.javabean.BuycarShopBean;

import java.util.List;

public class PopWinShopAdapter extends RecyclerView.Adapter<PopWinShopAdapter.MyHolder> {
    private Context context;
    /**
     * -1 matches no position, so nothing is highlighted until setSelectedPosition is called.
     */
    private int selectedPosition =-1;
    private List<BuycarShopBean.DataBean> list;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public OnItemClickListener onItemClickListener;

    public PopWinShopAdapter(Context context, List<BuycarShopBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.item_popwin_buycar_recycler1, null));
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, final int position) {
        holder.textView.setText(list.get(position).getSiteName());
        // The background is white for every row, so text colour is the only thing that marks the
        // selected shop.
        holder.textView.setBackground(ContextCompat.getDrawable(context,R.color.white));
        // Text colour is set in both branches so a recycled holder does not keep the orange of a
        // previously selected row.
        if (selectedPosition==position){
            holder.textView.setTextColor(ContextCompat.getColor(context, R.color.color_f3800f));
        }else{
            holder.textView.setTextColor(ContextCompat.getColor(context, R.color.color_333));
        }
        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap does not select the row here. The listener must be set, and it decides
                // whether to call setSelectedPosition.
                onItemClickListener.onItemClick(view,position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        TextView textView;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.item_popwin_buycar_recycler1_textView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
    /**
     * Stores the index only. A row repaints in the new colour when it is next bound.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }
}
