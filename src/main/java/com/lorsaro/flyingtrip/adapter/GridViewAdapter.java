/*
 * Feeds a picture grid in MyfaultActivity: one cell per picture path in the list, plus a last cell
 * showing a fixed guzhang image with its delete button hidden. Tapping a picture's delete button
 * calls deleImg on the activity with that cell's position.
 */
package com.lorsaro.flyingtrip.adapter;

import android.annotation.SuppressLint;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.lorsaro.flyingtrip.R;
import com.lorsaro.flyingtrip.activity.MyfaultActivity;
import com.lorsaro.flyingtrip.utils.Tools;

import java.util.List;

public class GridViewAdapter extends BaseAdapter {
    private MyfaultActivity context;
    private List<String> list;
    private ImageView mImageView;
    private ImageView del;
    LayoutInflater layoutInflater;

    public GridViewAdapter(MyfaultActivity context,List<String> list) {
        this.context = context;
        this.list = list;
        layoutInflater = LayoutInflater.from(context);
    }

    // One extra cell at the end for the add-picture placeholder
    @Override
    public int getCount() {
        return list.size() + 1;
    }

    @Override
    public Object getItem(int i) {
        // Only positions below list.size() have an item; asking for the last, placeholder position
        // runs past the list.
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @SuppressLint("ViewHolder")
    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        Log.i("刷新",position+"");
        // A new row is inflated on every call rather than reusing the given view; mImageView and
        // del only hold the current row's views.
        view = layoutInflater.inflate(R.layout.item_img,viewGroup,false);
        mImageView = view.findViewById(R.id.img);
        del = view.findViewById(R.id.del);
        // Example: with 3 paths, positions 0 to 2 show pictures and position 3 is the placeholder.
        if(position<list.size())
        {
            Tools.loadImg(list.get(position),mImageView);
            del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    context.deleImg(position);

                }
            });
        }else{
            del.setVisibility(View.GONE);
            mImageView.setImageResource(R.mipmap.guzhang);
            mImageView.setAdjustViewBounds(true);
        }

        return view;
    }
}
