// Stand-in for Huawei ML Kit's card capture screen: the person types the card's fields.
package com.huawei.hms.mlplugin.card.icr.cn;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

public class MLCnIcrCaptureActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.stub_icr);
        // the back of the card carries only the valid date
        if (!getIntent().getBooleanExtra("front", true)) {
            for (int id : new int[]{R.id.stub_name, R.id.stub_sex, R.id.stub_id_num, R.id.stub_address}) {
                findViewById(id).setVisibility(View.GONE);
            }
        }
        findViewById(R.id.stub_ok).setOnClickListener(v -> {
            MLCnIcrCaptureResult result = new MLCnIcrCaptureResult();
            result.name = text(R.id.stub_name);
            result.sex = text(R.id.stub_sex);
            result.idNum = text(R.id.stub_id_num);
            result.address = text(R.id.stub_address);
            result.validDate = text(R.id.stub_valid_date);
            result.cardBitmap = Bitmap.createBitmap(428, 270, Bitmap.Config.ARGB_8888);
            // the two sides are two pictures: white front, grey back
            result.cardBitmap.eraseColor(getIntent().getBooleanExtra("front", true) ? Color.WHITE : Color.LTGRAY);
            MLCnIcrCapture.CallBack cb = MLCnIcrCapture.pending;
            MLCnIcrCapture.pending = null;
            finish();
            if (cb != null) {
                cb.onSuccess(result);
            }
        });
    }

    private String text(int id) {
        TextView view = findViewById(id);
        return view.getVisibility() == View.VISIBLE ? view.getText().toString().trim() : "";
    }

    /** Leaving without OK is a cancel. */
    @Override
    protected void onDestroy() {
        MLCnIcrCapture.CallBack cb = MLCnIcrCapture.pending;
        if (isFinishing() && cb != null) {
            MLCnIcrCapture.pending = null;
            cb.onCanceled();
        }
        super.onDestroy();
    }
}
