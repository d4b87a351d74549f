/*
 * Lists a user's saved addresses in a RecyclerView with name, phone, full address and a default
 * marker. Each row has separate modify and delete buttons, and these route to two different
 * methods of one listener. The adapter changes no data itself, so the caller acts on the reported
 * position and refreshes the list.
 */
package com.lorsaro.flyingtrip.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsaro.flyingtrip.R;
import com.lorsaro.flyingtrip.javabean.UserInfoAddressBean;

import java.util.List;

public class UserInfoAddressAdapter extends RecyclerView.Adapter<UserInfoAddressAdapter.MyHolder> {
    private Context context;
    private List<UserInfoAddressBean.DataBean> dataBeans;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Null until setOnItemClickListener is called. Both button handlers call it directly, so it
     * must be set before either button is tapped.
     */
    public OnItemClickListener onItemClickListener;

    public UserInfoAddressAdapter(Context context, List<UserInfoAddressBean.DataBean> dataBeans) {
        this.context = context;
        this.dataBeans = dataBeans;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.item_userinfo_address_recyclerview, null));
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, final int position) {
        holder.name.setText(dataBeans.get(position).getName());
        holder.phone.setText(dataBeans.get(position).getPhone());
        // Region and address are joined with no separator, so region "X" and address "Y" show as
        // "XY".
        holder.address.setText(dataBeans.get(position).getRegion()+dataBeans.get(position).getAddress());
        // Only "1" marks the default address. INVISIBLE rather than GONE keeps the marker's space,
        // so rows stay aligned whether or not they are the default.
        if(dataBeans.get(position).getAddressDefault().equals("1")){
            holder.defaultText.setVisibility(View.VISIBLE);
        }else{
            holder.defaultText.setVisibility(View.INVISIBLE);
        }
        // Modify and delete each get their own handler bound to this position, so one listener
        // tells the two actions apart by the method called.
        holder.modify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onModifyItemClick(view,position);
            }
        });
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onDeleteItemClick(view,position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataBeans.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        TextView name, phone, address, defaultText, modify, delete;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.item_userinfo_address_recyclerview_name);
            phone = itemView.findViewById(R.id.item_userinfo_address_recyclerview_phone);
            address = itemView.findViewById(R.id.item_userinfo_address_recyclerview_address);
            defaultText = itemView.findViewById(R.id.item_userinfo_address_recyclerview_default);
            modify = itemView.findViewById(R.id.item_userinfo_address_recyclerview_modify);
            delete = itemView.findViewById(R.id.item_userinfo_address_recyclerview_delete);
        }
    }

    /**
     * An implementation must handle both actions, since every row wires both buttons.
     */
    public interface OnItemClickListener {
        void onModifyItemClick(View view, int position);
        void onDeleteItemClick(View view, int position);
    }
}
