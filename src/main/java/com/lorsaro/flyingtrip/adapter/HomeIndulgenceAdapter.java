/*
 * Shows indulgence-list beans as RecyclerView rows with a Glide-loaded picture, a name and a
 * single price, using an item layout separate from the popular list. Construction fixes the
 * context and the list, which is kept by reference. A listener set through setOnItemClickListener
 * receives each tap on a row's container with the position that row was bound to. Unlike the
 * popular list, the price has no per-days suffix.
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

import com.bumptech.glide.Glide;
import com.lorsaro.flyingtrip.R;
import com.lorsaro.flyingtrip.javabean.HomeIndulgenceBean;
import com.lorsaro.flyingtrip.utils.StringUtils;

import java.util.List;

public class HomeIndulgenceAdapter extends RecyclerView.Adapter<HomeIndulgenceAdapter.MyHolder>{

    private Context context;
    private List<HomeIndulgenceBean.DataBean.ListBean> list;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Target for row taps; it must be set before a row is clicked, since the click handler calls
     * it directly.
     */
    public OnItemClickListener onItemClickListener;

    public interface OnItemClickListener{
        void onItemClick(View view,int position);
    }

    public HomeIndulgenceAdapter(Context context, List<HomeIndulgenceBean.DataBean.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public HomeIndulgenceAdapter.MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_recyclerview1,null);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HomeIndulgenceAdapter.MyHolder myHolder, final int position) {
        Glide.with(context).load(list.get(position).getBicyclePictureUrl()).into(myHolder.imageView);
        myHolder.name.setText(list.get(position).getBicycleName());
        // The price is the bean's bicycle price passed through StringUtils.stripTrailingZeros and
        // prefixed with the yuan sign; if stripTrailingZeros returns "120", the text is "¥120".
        myHolder.money.setText("¥"+StringUtils.stripTrailingZeros(list.get(position).getBicyclePrice()));
        // Rebinding replaces the previous click handler, so the position sent matches this bind.
        myHolder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onItemClick(view,position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder{
        ImageView imageView;
        TextView name;
        TextView money;
        LinearLayout linearLayout;
        public MyHolder(@NonNull View itemView) {
            super(itemView);

            imageView = itemView.findViewById(R.id.item_home_recyclerview1_icon);
            name = itemView.findViewById(R.id.item_home_recyclerview1_name);
            money = itemView.findViewById(R.id.item_home_recyclerview1_money);
            linearLayout = itemView.findViewById(R.id.item_home_recyclerview1_ll);
        }
    }
}
