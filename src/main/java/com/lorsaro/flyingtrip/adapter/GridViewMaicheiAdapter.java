/*
 * Fills a list of vehicles for sale from MaiCheBean items: each row shows the name, price,
 * remaining count and picture. Tapping a row opens GoumaiActivity with the vehicle's id under the
 * extra key id. Rows are reused through a ViewHolder kept in the view's tag.
 */
package com.lorsaro.flyingtrip.adapter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorsaro.flyingtrip.R;
import com.lorsaro.flyingtrip.activity.BaseActivity;
import com.lorsaro.flyingtrip.activity.GoumaiActivity;
import com.lorsaro.flyingtrip.javabean.MaiCheBean;
import com.lorsaro.flyingtrip.utils.Tools;

import java.util.List;

public class GridViewMaicheiAdapter extends BaseAdapter {
    private BaseActivity context;
    private List<MaiCheBean> list;
    LayoutInflater layoutInflater;

    public GridViewMaicheiAdapter(BaseActivity context,List<MaiCheBean> list) {
        this.context = context;
        // The list is kept by reference; XincheActivity clears and refills the same list and
        // notifies this adapter.
        this.list = list;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @SuppressLint("ViewHolder")
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A new row is inflated only when no view is given to reuse; the holder then keeps its
        // four child views so later binds skip the lookups.
        if (view == null) {
            view = View.inflate(context, R.layout.item_fankuiimg, null);
            viewHolder = new GridViewMaicheiAdapter.ViewHolder();
            view.setTag(viewHolder);
            viewHolder.txt_name = view.findViewById(R.id.txt_name);
            viewHolder.txt_money = view.findViewById(R.id.txt_money);
            viewHolder.txt_shengyu = view.findViewById(R.id.txt_shengyu);
            viewHolder.img = view.findViewById(R.id.img);
        } else {
            viewHolder = (GridViewMaicheiAdapter.ViewHolder) view.getTag();
        }

        final MaiCheBean maiCheBean = list.get(i);
        viewHolder.txt_name.setText(maiCheBean.getBicycleName());
        viewHolder.txt_money.setText("价格："+maiCheBean.getBicyclePrice());
        viewHolder.txt_shengyu.setText("剩余"+maiCheBean.getBicycleSurplus()+"辆");
        Tools.loadImg(maiCheBean.getBicyclePictureUrl(),viewHolder.img);

        // The click listener is set on every bind, so a reused row opens the item it now shows
        // rather than the one it was first built for.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context,GoumaiActivity.class);
                intent.putExtra("id",maiCheBean.getBicycleId());
                context.startActivity(intent);
            }
        });

        return view;
    }

    /**
     * Caches the child views of one row; stored in the row's tag.
     */
    static class ViewHolder {
        TextView txt_name;
        TextView txt_money;
        TextView txt_shengyu;
        ImageView img;
    }
}
