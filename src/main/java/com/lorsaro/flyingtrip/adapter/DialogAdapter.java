/*
 * Lists plain strings in a RecyclerView, one text view per row, and reports a tap on a row's text
 * with its position to a listener. The listener can be set through setOnItemClickListener or
 * directly, since the field is public.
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

public class DialogAdapter extends RecyclerView.Adapter<DialogAdapter.MyHolder> {
    private Context context;
    private List<String> strings;
    public OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public DialogAdapter(Context context, List<String> strings) {
        this.context = context;
        // The list is kept by reference; getItemCount reads its size on every call.
        this.strings = strings;
    }

    @NonNull
    @Override
    public DialogAdapter.MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.item_dialog_zxing1_rcyclerview,null));
    }

    @Override
    public void onBindViewHolder(@NonNull DialogAdapter.MyHolder myHolder, final int i) {
        myHolder.textView.setText(strings.get(i));
        // The listener is called without a null check, so it must be set before a row is tapped; i
        // is the position when the row was bound.
        myHolder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onClick(view,i);
            }
        });
    }

    @Override
    public int getItemCount() {
        return strings.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder{
        TextView textView;
        public MyHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.item_dialog_zxing1_rcyclerview_textView);
        }
    }

    public interface OnItemClickListener{
        void onClick(View view, int i);
    }
}
