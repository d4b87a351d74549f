/*
 * Shows a shop's bicycles in a RecyclerView, each with a Glide-loaded picture, name, description
 * with battery model, and a price line. The usedType field chooses between a rent price per period
 * and a sale price, both passed through StringUtils.stripTrailingZeros. Taps on a row's container
 * report its position to the listener set by the caller.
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

public class ServiceShopDetailAdapter extends RecyclerView.Adapter<ServiceShopDetailAdapter.MyHolder> {
    private Context context;
    private List<BuycarBean.DataBean.ListBean> list;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Private and set only through setOnItemClickListener. The row click handler calls it without
     * a check, so it must be set before rows are tapped.
     */
    private OnItemClickListener onItemClickListener;

    public ServiceShopDetailAdapter(Context context, List<BuycarBean.DataBean.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.item_buycar_recyclerview, null));
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, final int position) {
        Glide.with(context).load(list.get(position).getBicyclePictureUrl()).into(holder.imageView);
        holder.name.setText(list.get(position).getBicycleName());
        // The description is the bicycle description, three spaces and a fixed label, followed by
        // the battery value. A null field is joined as the text "null" by Java string
        // concatenation.
        holder.description.setText(list.get(position).getBicycleDescribe() + "   电池型号" + list.get(position).getBicycleBattery());
        // Only "0" selects the rental display. Any other usedType, including an empty one, shows
        // the sale price instead.
        if (list.get(position).getUsedType().equals("0")) {
            holder.moneyText.setText("现租价");
            // A rental shows rent per period, for example rent 99 with use days 30 gives
            // "<stripTrailingZeros(99)>/30天".
            holder.money.setText(StringUtils.stripTrailingZeros(list.get(position).getBicycleRent())+"/"+list.get(position).getBicycleUseDays()+"天");
        } else {
            holder.moneyText.setText("现售价");
            // The sale price is shown by itself, with no period suffix.
            holder.money.setText(StringUtils.stripTrailingZeros(list.get(position).getBicyclePrice()));
        }
        // The tap target is the whole row container, and the position is bound at this time.
        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onItemClick(view, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        TextView name, description, money, moneyText;
        ImageView imageView;
        LinearLayout linearLayout;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.item_buycar_recyclerview_imageView);
            name = (TextView) itemView.findViewById(R.id.item_buycar_recyclerview_name);
            description = (TextView) itemView.findViewById(R.id.item_buycar_recyclerview_description);
            money = (TextView) itemView.findViewById(R.id.item_buycar_recyclerview_money);
            moneyText = (TextView) itemView.findViewById(R.id.item_buycar_recyclerview_moneyText);
            linearLayout = (LinearLayout) itemView.findViewById(R.id.item_buycar_recyclerview_ll);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
