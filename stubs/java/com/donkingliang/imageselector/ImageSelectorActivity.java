// Stand-in for ImageSelector's picker screen: the person names a picture file.
package com.donkingliang.imageselector;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.donkingliang.imageselector.utils.ImageSelector;

import java.io.File;
import java.util.ArrayList;

/**
 * Asks for a typed file path instead of showing a gallery, and returns that path as the only pick.
 */
public class ImageSelectorActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.stub_input_ok);
        final EditText text = findViewById(R.id.stub_text);
        text.setHint("图片文件路径");
        findViewById(R.id.stub_ok).setOnClickListener(v -> {
            String path = text.getText().toString().trim();
            if (!new File(path).isFile()) {
                text.setError("没有这个文件");
                return;
            }
            ArrayList<String> picked = new ArrayList<>();
            picked.add(new File(path).getAbsolutePath());
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(ImageSelector.SELECT_RESULT, picked));
            finish();
        });
    }
}
