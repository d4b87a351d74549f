/*
 * Shows a fixed array of option labels as tappable text items in a RecyclerView, each styled as
 * selected or not from a parallel flag array. The adapter never changes the flags itself. A tap
 * only reports the item's position to the listener given through setOnItemClickListener, and the
 * caller decides what the tap means.
 */
package com.lorsaro.flyingtrip.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsaro.flyingtrip.R;

/**
 * Shows strings[i] as a tappable item, styled by booleans[i]. booleans must be at least as long as
 * strings, since getItemCount uses strings alone.
 */
public class OptionUserFKAdapter extends RecyclerView.Adapter<OptionUserFKAdapter.MyHolder> {
    private Context context;
    private String[] strings;
    private boolean[] booleans;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Null until setOnItemClickListener is called. The click handler calls it with no check, so it
     * must be set before the first tap.
     */
    public OnItemClickListener onItemClickListener;
    public OptionUserFKAdapter(Context context, String[] strings, boolean[] booleans) {
        this.context = context;
        this.strings=strings;
        this.booleans=booleans;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.item_userfk_recyclerview,null));
    }

    @Override
    public void onBindViewHolder(@NonNull final MyHolder holder, final int position) {
        holder.textView.setText(strings[position]);
        // A false flag gives the grey shape with dark text, and a true flag gives the orange shape
        // with white text. Both branches set background and colour because holders are recycled
        // and would otherwise keep the previous item's style.
        if(!booleans[position]){
            holder.textView.setBackground(ContextCompat.getDrawable(context,R.drawable.shape_5_edf0f0_by));
            holder.textView.setTextColor(ContextCompat.getColor(context,R.color.color_333));
        }else{
            holder.textView.setBackground(ContextCompat.getDrawable(context,R.drawable.shape_5_f3800f_by));
            holder.textView.setTextColor(ContextCompat.getColor(context,R.color.white));
        }
        // A new listener is attached on every bind and captures the position at bind time, so it
        // reports that position until the row is bound again.
        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onItemClick(view,position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count comes from strings alone, so an index past the end of booleans is only reached
        // if booleans is shorter.
        return strings.length;
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        TextView textView;
        public MyHolder(@NonNull View itemView) {
            super(itemView);
            textView=itemView.findViewById(R.id.item_userfk_recyclerview_textView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
