/*
 * Renders charge orders as display-only rows: order id, battery type, battery voltage and battery
 * time followed by 小时 (hours). The type and voltage codes are turned into labels with the same
 * tables as BatteryTypeAdapter ("0" and "1") and BatteryVoltageAdapter ("1" to "3" for 48V, 60V
 * and 72V). Rows carry no selection state; the list is taken by reference in the constructor.
 */
package com.lorsaro.flyingtrip.charge.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsaro.flyingtrip.R;
import com.lorsaro.flyingtrip.charge.javabean.ChargeOrderBean;

import java.util.List;

public class ChargeOrderAdapter extends RecyclerView.Adapter<ChargeOrderAdapter.MyHolder> {

    private List<ChargeOrderBean.DataBean.ListBean> list;

    private Context context;
    public OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public ChargeOrderAdapter(Context context, List<ChargeOrderBean.DataBean.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ChargeOrderAdapter.MyHolder(LayoutInflater.from(context).inflate(R.layout.item_charge_order_1, null));
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        // getOrderId is passed straight to setText, so it is shown exactly as received.
        holder.orderId.setText(list.get(position).getOrderId());
        // Type "0" is lithium iron phosphate and "1" lead-acid; any other code leaves the text a
        // recycled holder already had.
        if ("0".equals(list.get(position).getBatteryType())) {
            holder.type.setText("磷酸铁锂电池");
        } else if ("1".equals(list.get(position).getBatteryType())) {
            holder.type.setText("铅酸电池");
        }
        // Voltage "1", "2" and "3" map to 48V, 60V and 72V; other codes set nothing.
        if ("1".equals(list.get(position).getBatteryVoltage())) {
            holder.voltage.setText("48V");
        } else if ("2".equals(list.get(position).getBatteryVoltage())) {
            holder.voltage.setText("60V");
        } else if ("3".equals(list.get(position).getBatteryVoltage())) {
            holder.voltage.setText("72V");
        }
        // Concatenation turns batteryTime "6" into "6小时" with no parsing.
        holder.time.setText(list.get(position).getBatteryTime()+"小时");
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder {

        TextView orderId, type, voltage, time, money;

        /**
         * Views are looked up once per created holder and reused for every row bound to it.
         */
        public MyHolder(@NonNull View itemView) {
            super(itemView);
            orderId = itemView.findViewById(R.id.item_battery_orderId);
            type = itemView.findViewById(R.id.item_battery_type);
            voltage = itemView.findViewById(R.id.item_battery_voltage);
            time = itemView.findViewById(R.id.item_battery_time);
            money = itemView.findViewById(R.id.item_battery_money);
        }
    }

    /**
     * The method is named onClick here, not onItemClick as in the battery adapters, so a listener
     * written for those does not fit this interface.
     */
    public interface OnItemClickListener {
        void onClick(View v, int position);
    }

}
