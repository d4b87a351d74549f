/*
 * Lists notice beans in a RecyclerView, one row per notice, with its title and time as text. The
 * context and list come in through the constructor, and the list is kept by reference. Taps on a
 * row's container go to the OnItemClickListener set through setOnItemClickListener, with the bound
 * position, so the caller can look the notice up in its own list.
 */
package com.lorsaro.flyingtrip.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsaro.flyingtrip.R;
import com.lorsaro.flyingtrip.javabean.HomeNewsBean;

import java.util.List;

public class HomeNewsAdapter extends RecyclerView.Adapter<HomeNewsAdapter.MyHolder>{

    private Context context;
    private List<HomeNewsBean.DataBean> dataBeans;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Must be set before rows are tapped, because the row click handler calls it directly.
     */
    public OnItemClickListener onItemClickListener;

    public interface OnItemClickListener{
        void onItemClick(View view,int position);
    }

    public HomeNewsAdapter(Context context, List<HomeNewsBean.DataBean> dataBeans) {
        this.context = context;
        this.dataBeans = dataBeans;
    }

    @NonNull
    @Override
    public HomeNewsAdapter.MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_news_recyclerview,null);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HomeNewsAdapter.MyHolder myHolder, final int position) {
        // Title and time are shown exactly as the bean returns them, with no formatting.
        myHolder.textView.setText(dataBeans.get(position).getNoticeTitle());
        myHolder.time.setText(dataBeans.get(position).getNoticeTime());
        myHolder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onItemClick(view,position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataBeans.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder{
        /**
         * textView holds the notice title and time holds its timestamp; both are looked up once
         * per holder.
         */
        TextView textView,time;
        LinearLayout linearLayout;
        public MyHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.item_home_news_recyclerview_textView);
            time = itemView.findViewById(R.id.item_home_news_recyclerview_time);
            linearLayout = itemView.findViewById(R.id.item_home_news_recyclerview_ll);
        }
    }
}
