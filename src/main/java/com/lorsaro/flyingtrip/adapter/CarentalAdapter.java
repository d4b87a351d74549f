/*
 * Shows rental vehicle rows in a RecyclerView, using the same row layout and item type as
 * BuycarAdapter. Each row loads the picture with Glide and shows the name and a description with
 * the battery model. It also replaces the price label with 现租价 and the price with the rent per
 * number of days. A row tap goes with its position to the listener set through
 * setOnItemClickListener.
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
import com.lorsaro.flyingtrip.javabean.BuycarBean;
import com.lorsaro.flyingtrip.utils.StringUtils;

import java.util.List;

public class CarentalAdapter extends RecyclerView.Adapter<CarentalAdapter.MyHolder> {
    private List<BuycarBean.DataBean.ListBean> list;
    private Context context;
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public CarentalAdapter(Context context, List<BuycarBean.DataBean.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public CarentalAdapter.MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.item_buycar_recyclerview,null));
    }

    @Override
    public void onBindViewHolder(@NonNull CarentalAdapter.MyHolder myHolder, final int i) {
        Glide.with(context).load(list.get(i).getBicyclePictureUrl()).into(myHolder.imageView);
        myHolder.name.setText(list.get(i).getBicycleName());
        myHolder.description.setText(list.get(i).getBicycleDescribe() +"   电池型号"+list.get(i).getBicycleBattery());
        // The label is set on every bind; the row layout is shared with BuycarAdapter, which
        // leaves this view as the layout defines it.
        myHolder.moneyText.setText("现租价");
        // Example: if the stripped rent reads 99 and use days is 7, the text is 99/7天.
        myHolder.money.setText(StringUtils.stripTrailingZeros(list.get(i).getBicycleRent())+"/"+list.get(i).getBicycleUseDays()+"天");
        // A listener must be set before any tap, since it is called without a null check; i is the
        // position at bind time.
        myHolder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onItemClick(view,i);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder{
        ImageView imageView;
        TextView name,description,money,moneyText;
        LinearLayout linearLayout;
        public MyHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.item_buycar_recyclerview_imageView);
            name = itemView.findViewById(R.id.item_buycar_recyclerview_name);
            description = itemView.findViewById(R.id.item_buycar_recyclerview_description);
            money = itemView.findViewById(R.id.item_buycar_recyclerview_money);
            // Only this holder looks up moneyText; BuycarAdapter's holder skips it.
            moneyText = itemView.findViewById(R.id.item_buycar_recyclerview_moneyText);
            linearLayout = itemView.findViewById(R.id.item_buycar_recyclerview_ll);

        }
    }

    public interface OnItemClickListener{
        void onItemClick(View view,int i);
    }
}
