/*
 * Shows help entries as a list with one title per row and passes taps on a row to a listener. The
 * adapter keeps the list handed to its constructor and reads it on each bind and count, so edits
 * to that list appear once the owner notifies the adapter. A listener has to be set through
 * setOnItemClickListener before any row is tapped, because the click handler calls it directly.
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
import com.lorsaro.flyingtrip.shared.bean.SharedCarHelpBean;

import java.util.List;

/**
 * @Describe:  RecyclerView适配器
 */

public class SharedCarHelpAdapter extends RecyclerView.Adapter<SharedCarHelpAdapter.MyHolder> {
    private Context context;
    public OnItemClickListener onItemClickListener;
    private List<SharedCarHelpBean.DataBean> dataBeans;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public SharedCarHelpAdapter(Context context, List<SharedCarHelpBean.DataBean> dataBeans) {
        this.context = context;
        this.dataBeans = dataBeans;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.item_sharedcar_help_recyclerview,null));
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, final int position) {
        holder.textView.setText(dataBeans.get(position).getTitle());

        // A fresh click handler is attached on every bind, replacing the one a recycled holder
        // carried from its previous row.
        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured at bind time, e.g. a tap on the third row passes
                // 2.
                onItemClickListener.onItemClick(v,position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataBeans.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        LinearLayout linearLayout;
        TextView textView;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            linearLayout = itemView.findViewById(R.id.item_sharedcar_help_recyclerview_ll);
            textView = itemView.findViewById(R.id.item_sharedcar_help_recyclerview_textView);
        }
    }
    //设置回调接口
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
