package com.lorsaro.flyingtrip.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lorsaro.flyingtrip.R;
import com.lorsaro.flyingtrip.activity.MyVehicleActivity;
import com.lorsaro.flyingtrip.javabean.DingdanBean;
import com.lorsaro.flyingtrip.utils.Tools;
import com.google.gson.Gson;

import java.util.List;

/**
 * Shows one order entry, the one at index position in the shared list, as kept in its arguments.
 */
public class Fragment_MyVehicle extends Fragment {

    private MyVehicleActivity myVehicleActivity;
    private List<DingdanBean> list;
    private int position;
    private View layoutView;
    private ImageView img_ddc;
    private TextView txt_title;
    private TextView txt_paizi;
    private TextView txt_jieshao;

    /**
     * The system recreates the fragment through this constructor; the vehicle comes back with the
     * arguments.
     */
    public Fragment_MyVehicle() {
    }

    /**
     * The list and index are kept as given, and the entry at position goes into the arguments, so a
     * recreated fragment shows it too. Throws if position is outside the list.
     */
    public Fragment_MyVehicle(MyVehicleActivity myVehicleActivity, List<DingdanBean> list, int position) {
        this.myVehicleActivity = myVehicleActivity;
        this.list = list;
        this.position = position;
        Bundle args = new Bundle();
        args.putString("bean", new Gson().toJson(list.get(position)));
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The view is inflated against the container without attaching, because the fragment
        // manager adds the returned view itself.
        layoutView = inflater.inflate(R.layout.fragment_vehicle, container,false);
        // init must come first, since it fills the view fields used just below.
        init();
        DingdanBean bean = new Gson().fromJson(getArguments().getString("bean"), DingdanBean.class);
        txt_title.setText(bean.getBicycleName());
        txt_paizi.setText("地址:" + bean.getBicycleExtractAddress());
        Tools.loadImg(bean.getBicyclePictureUrl(),img_ddc);
        return layoutView;
    }

    private void init() {
        txt_title = layoutView.findViewById(R.id.txt_title);
        img_ddc = layoutView.findViewById(R.id.img_ddc);
        txt_paizi= layoutView.findViewById(R.id.txt_paizi);
        txt_jieshao= layoutView.findViewById(R.id.txt_jieshao);


    }
}
