/*
 * Backs a list widget with order beans, building each row from the item_dingdan layout and a
 * static ViewHolder kept in the row's tag. A new row is inflated and its views are looked up once.
 * A reused row gets its holder back from the tag and is only refilled with the picture, name,
 * pick-up address, order time, order id and total amount.
 */
package com.lorsaro.flyingtrip.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorsaro.flyingtrip.R;
import com.lorsaro.flyingtrip.activity.BaseActivity;
import com.lorsaro.flyingtrip.javabean.DingdanBean;
import com.lorsaro.flyingtrip.utils.Tools;

import java.util.List;

public class MyDingdanAdapter extends BaseAdapter {

	private BaseActivity context;
	private List<DingdanBean> list;
	
	public MyDingdanAdapter(BaseActivity context, List<DingdanBean> list) {
		super();
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		// A list that Tools.isNotEmpty rejects gives a count of 0, so the widget asks for no rows.
		if (Tools.isNotEmpty(list)) {
			return list.size();
		}
		return 0;
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Item ids are just positions, so they change if the list is reordered.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.item_dingdan, null);
			holder = new ViewHolder();
			// The holder is stored as the tag when the row is created, which lets the else branch
			// recover it from convertView on reuse.
			convertView.setTag(holder);
			holder.txt_dp_name = convertView.findViewById(R.id.txt_dp_name);
			holder.txt_ddc_name = convertView.findViewById(R.id.txt_ddc_name);
			holder.txt_city = convertView.findViewById(R.id.txt_city);
			holder.txt_time = convertView.findViewById(R.id.txt_time);
			holder.txt_bianhao = convertView.findViewById(R.id.txt_bianhao);
			holder.txt_money = convertView.findViewById(R.id.txt_money);
			holder.img = convertView.findViewById(R.id.img);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		DingdanBean bean = list.get(position);

		Tools.loadImg(bean.getBicyclePictureUrl(), holder.img);
		holder.txt_ddc_name.setText(bean.getBicycleName());
		holder.txt_city.setText("取车地点:"+ bean.getBicycleExtractAddress());
		holder.txt_time.setText("下单时间:"+bean.getOrderCreateTime());
		holder.txt_bianhao.setText("订单编号:"+bean.getOrderId());
		// The total reads "共", then the amount, then "元"; if getOrderMoney gives 25, the text is
		// "共25元".
		holder.txt_money.setText("共"+bean.getOrderMoney()+"元");

		return convertView;
	}	
	
	public static final class ViewHolder {
		private TextView txt_dp_name;
		private TextView txt_ddc_name;
		private TextView txt_city;
		private TextView txt_time;
		private TextView txt_bianhao;
		private TextView txt_money;
		private ImageView img;
	}

}
