/*
 * Shows a list of strings as numbered battery rows, each with a button whose tap is forwarded,
 * with the row position, to an OnItemClickListener set through setOnItemClickListener. The strings
 * are shown as given, and the numbering comes from the position alone, not from the data.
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

import java.util.List;

public class MeBatteryAdapter extends RecyclerView.Adapter<MeBatteryAdapter.MyHolder>{

    private Context context;
    private List<String> list;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public OnItemClickListener onItemClickListener;

    public interface OnItemClickListener{
        void onItemClick(View view,int position);
    }

    public MeBatteryAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public MeBatteryAdapter.MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_me_battery_recyclerview,null);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder myHolder, final int position) {
        // Labels are one-based: position 0 shows "电池1" and position 2 shows "电池3".
        myHolder.num.setText("电池"+(position+1));
        myHolder.textView.setText(list.get(position));
        // Only the button reports taps, not the whole row; the handler is replaced on every bind,
        // so the position matches the current string.
        myHolder.btn.setOnClickListener(new View.OnClickListener() {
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

        /**
         * num is the battery label, textView shows the string from the list, and btn is the
         * tappable control.
         */
        TextView num,textView,btn;
        public MyHolder(@NonNull View itemView) {
            super(itemView);

            num = itemView.findViewById(R.id.item_me_battery_recyclerview_num);
            textView = itemView.findViewById(R.id.item_me_battery_recyclerview_textView);
            btn = itemView.findViewById(R.id.item_me_battery_recyclerview_btn);
        }
    }
}
