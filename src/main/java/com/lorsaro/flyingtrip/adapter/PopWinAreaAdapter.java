/*
 * Lists areas as text items in a RecyclerView and marks one of them as selected. The selected row
 * gets orange text on white, and every other row gets dark text on a light grey background. A tap
 * only reports the position to the caller's listener. The caller moves the highlight through
 * setSelectedPosition and must then refresh the adapter for rows to repaint.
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
import com.lorsaro.flyingtrip.javabean.BuycarAreaBean;

import java.util.List;

public class PopWinAreaAdapter extends RecyclerView.Adapter<PopWinAreaAdapter.MyHolder> {
    private Context context;
    /**
     * Starts at 0, so the first area is highlighted before any selection is made.
     */
    private int selectedPosition=0;//选中的位置
    private List<BuycarAreaBean.DataBean> dataBeans;

    public PopWinAreaAdapter(Context context, List<BuycarAreaBean.DataBean> dataBeans) {
        this.context = context;
        this.dataBeans = dataBeans;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public OnItemClickListener onItemClickListener;

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.item_popwin_buycar_recycler1, null));
    }

    @Override
    public void onBindViewHolder(@NonNull final MyHolder holder, final int position) {
        // Both colour and background are set on every bind, because recycled holders would
        // otherwise keep the previous row's highlight.
        if (selectedPosition == position) {
            holder.textView.setTextColor(ContextCompat.getColor(context, R.color.color_f3800f));
            holder.textView.setBackground(ContextCompat.getDrawable(context, R.color.white));
        } else {
            holder.textView.setTextColor(ContextCompat.getColor(context, R.color.color_333));
            holder.textView.setBackground(ContextCompat.getDrawable(context, R.color.color_f5));
        }
        holder.textView.setText(dataBeans.get(position).getAreaName());
        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping does not change selectedPosition here. The listener, which must already
                // be set, is told the position and handles the selection.
                onItemClickListener.onItemClick(view,position);
            }
        });


    }

    @Override
    public int getItemCount() {
        return dataBeans.size();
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
     * Only stores the index. Rows show the new highlight when they are next bound, for example
     * after the caller notifies the adapter.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }
}
