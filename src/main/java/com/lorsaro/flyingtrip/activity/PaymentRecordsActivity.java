/*
 * Sets the payment records layout and attaches an ArrayAdapter to its list view, with payment_item
 * as the row layout.
 */
package com.lorsaro.flyingtrip.activity;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.lorsaro.flyingtrip.R;

public class PaymentRecordsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.payment_records);
        ListView listview = findViewById(R.id.payment_listview);
        // This ArrayAdapter constructor needs the root of payment_item to be a TextView.
        listview.setAdapter(new ArrayAdapter(this,R.layout.payment_item));
    }
}
