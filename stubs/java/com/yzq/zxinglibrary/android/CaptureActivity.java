// Stand-in for zxinglibrary's CaptureActivity: the person types what the camera would read.
package com.yzq.zxinglibrary.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.yzq.zxinglibrary.R;

public class CaptureActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.stub_input_ok);
        final EditText text = findViewById(R.id.stub_text);
        text.setHint("二维码内容");
        findViewById(R.id.stub_ok).setOnClickListener(v -> {
            // Even an empty field returns RESULT_OK; the library answers only after decoding a
            // code.
            setResult(RESULT_OK, new Intent().putExtra("codedContent", text.getText().toString()));
            finish();
        });
    }
}
