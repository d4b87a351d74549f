// Stand-in for Huawei ML Kit's MLCnIcrCapture: instead of the camera, a screen where the person types the card.
package com.huawei.hms.mlplugin.card.icr.cn;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

public class MLCnIcrCapture {
    public interface CallBack {
        void onSuccess(MLCnIcrCaptureResult result);

        void onCanceled();

        void onFailure(int retCode, Bitmap bitmap);

        void onDenied();
    }

    /** Failure code for a picture: the stand-in reads no text from images. */
    static final int NOT_RECOGNIZED = 1;
    /** The callback of the capture screen that is open. */
    static CallBack pending;
    private final MLCnIcrCaptureConfig config;

    MLCnIcrCapture(MLCnIcrCaptureConfig config) {
        this.config = config;
    }

    public void capture(CallBack callback, Context context) {
        pending = callback;
        Intent intent = new Intent(context, MLCnIcrCaptureActivity.class).putExtra("front", config.front);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public void captureImage(final Bitmap bitmap, final CallBack callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onFailure(NOT_RECOGNIZED, bitmap));
    }
}
