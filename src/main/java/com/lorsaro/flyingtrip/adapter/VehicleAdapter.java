/*
 * Feeds a list of order beans to an AdapterView as single text rows showing the bicycle name. The
 * row at the checked index is drawn in an orange colour and the rest in a dark grey. Views are
 * reused through the convertView and a tagged holder. setChecked only stores the index, so the
 * caller refreshes the view to move the highlight.
 */
package com.lorsaro.flyingtrip.adapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorsaro.flyingtrip.R;
import com.lorsaro.flyingtrip.activity.BaseActivity;
import com.lorsaro.flyingtrip.javabean.DingdanBean;
import com.lorsaro.flyingtrip.utils.Tools;

import java.util.List;

public class VehicleAdapter extends BaseAdapter {

	private BaseActivity context;

	private List<DingdanBean> list;
	private OnItemClickListener onItemClickListener;

	public VehicleAdapter(BaseActivity context,OnItemClickListener onItemClickListener, List<DingdanBean> list) {
		this.context=context;
		this.list = list;
		this.onItemClickListener=onItemClickListener;
	}

	/**
	 * Starts at 0, so the first row is highlighted until setChecked is called.
	 */
	private int checked = 0;

	public void setChecked(int checked) {
		this.checked = checked;
	}

	@Override
	public int getCount() {
		// Reports 0 rows unless Tools.isNotEmpty accepts the list, and list.size() otherwise.
		if(Tools.isNotEmpty(list))
		return list.size();
		return 0;
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		ViewHolder holder;
		// A new row is inflated and tagged with a holder only when no view is offered for reuse. A
		// reused view brings its holder back through the tag.
		if(view==null){
			view=View.inflate(context, R.layout.item_title_txt, null);
			holder=new ViewHolder();
			view.setTag(holder);
		}else{
			holder=(ViewHolder) view.getTag();
		}
		// The text view is looked up again on every call, even for a reused view whose holder
		// already holds it.
		holder.txt_title=view.findViewById(R.id.txt_title);
		DingdanBean bean = list.get(position);
		holder.txt_title.setText(bean.getBicycleName());
		// The colour is set in both branches so a reused row does not keep the previous row's
		// highlight.
		if (checked == position) {
			holder.txt_title.setTextColor(Color.parseColor("#FD5B0E"));
		} else {
			holder.txt_title.setTextColor(Color.parseColor("#454C52"));
		}
		return view;
	}

	public static final class ViewHolder{
		private TextView txt_title;
	}

	public interface OnItemClickListener{
		void click(View view, int position);
	}
}
