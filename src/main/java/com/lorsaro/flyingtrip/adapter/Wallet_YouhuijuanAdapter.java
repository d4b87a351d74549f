/*
 * Backs a fixed list of ten rows, each holding one radio button. getView reuses row views through
 * a ViewHolder, marks only the row whose position equals the stored checked index, and forwards
 * each radio click with its row position to the OnRadioClickListener. The adapter never changes
 * checked itself; the caller has to call setChecked and get the list redrawn.
 */
package com.lorsaro.flyingtrip.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;

import com.lorsaro.flyingtrip.R;
import com.lorsaro.flyingtrip.activity.BaseActivity;

public class Wallet_YouhuijuanAdapter extends BaseAdapter {
    private BaseActivity context;
    //当前选中的位置
    private int checked = -1;
    private OnRadioClickListener listener;


    public Wallet_YouhuijuanAdapter(BaseActivity context, OnRadioClickListener listener) {
        this.context = context;
        this.listener = listener;
    }


    /**
     * Only stores the index; the rows change on screen the next time the list calls getView for
     * them.
     */
    public void setChecked(int checked) {
        this.checked = checked;
    }

    public interface OnRadioClickListener {
        void click(View v, int position);
    }

    @Override
    public int getCount() {
        // The row count is fixed at 10 whatever data exists, and getItem and getItemId both return
        // the position itself.
        return 10;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_youhuijuan, null);

            viewHolder = new ViewHolder();
            convertView.setTag(viewHolder);

            viewHolder.radio = convertView.findViewById(R.id.radio);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Both branches are needed because a recycled row still carries the checked state of the
        // row it last showed.
        if (checked == position) {//判断是否是当前Item
            viewHolder.radio.setChecked(true);
        } else {
            viewHolder.radio.setChecked(false);
        }
        // The listener is set again on every bind so a recycled button reports its current
        // position, not the one it was first inflated for.
        viewHolder.radio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.click(v, position);
            }
        });
        return convertView;
    }

    public static final class ViewHolder {

        RadioButton radio;
    }
}
