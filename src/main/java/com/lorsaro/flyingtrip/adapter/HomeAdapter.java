/*
 * Binds a list of popular-item beans into RecyclerView rows, each showing a Glide-loaded picture,
 * a name and a price line built from rent and use days. The caller supplies the context and list
 * at construction and registers an OnItemClickListener, which receives every tap on a row's
 * container with that row's bound position. The list is held by reference, so changes to it appear
 * only after the caller notifies the adapter.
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
import com.lorsaro.flyingtrip.javabean.HomePopularBean;
import com.lorsaro.flyingtrip.utils.StringUtils;

import java.util.List;

public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.MyHolder>{

    private Context context;
    private List<HomePopularBean.DataBean.ListBean> list;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Receives row taps; it is set through setOnItemClickListener and called directly from each
     * row's click handler, so it must be set before rows are tapped.
     */
    public OnItemClickListener onItemClickListener;

    public interface OnItemClickListener{
        void onItemClick(View view,int position);
    }

    public HomeAdapter(Context context, List<HomePopularBean.DataBean.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public HomeAdapter.MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Every row uses the same item layout, so the view type argument is not consulted.
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_recyclerview,null);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HomeAdapter.MyHolder myHolder, final int position) {
        // Glide loads the picture asynchronously into the recycled ImageView, with the request
        // bound to the adapter's context.
        Glide.with(context).load(list.get(position).getBicyclePictureUrl()).into(myHolder.imageView);
        myHolder.name.setText(list.get(position).getBicycleName());
        // The price line is currency, formatted rent, then use days. If stripTrailingZeros returns "99" and
        // there are 30 days, the text is "¥99/30天".
        myHolder.money.setText("¥"+StringUtils.stripTrailingZeros(list.get(position).getBicycleRent())+"/"+list.get(position).getBicycleUseDays()+"天");

        // The handler is replaced on each bind, so a recycled row reports the position it was last
        // bound to, not the one it was created for.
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
        LinearLayout linearLayout;
        ImageView imageView;
        TextView name;
        TextView money;
        public MyHolder(@NonNull View itemView) {
            super(itemView);

            linearLayout = itemView.findViewById(R.id.item_home_recyclerview_ll);
            imageView = itemView.findViewById(R.id.item_home_recyclerview_icon);
            name = itemView.findViewById(R.id.item_home_recyclerview_name);
            money = itemView.findViewById(R.id.item_home_recyclerview_money);
        }
    }
}
