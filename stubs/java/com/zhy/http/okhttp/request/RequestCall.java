// Stand-in for okhttputils' RequestCall: sends the request and answers on the main thread.
package com.zhy.http.okhttp.request;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

public class RequestCall {
    private final Request request;

    public RequestCall(Request request) {
        this.request = request;
    }

    /** Asynchronous; onResponse gets the body of a 2xx answer, onError everything else. */
    public void execute(final StringCallback callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        // Every call reports id 0, while the library passes the id set on its builder and uses 0
        // only when none was set.
        final int id = 0;
        OkHttpUtils.getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> callback.onError(call, e, id));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    String body = response.body().string();
                    main.post(() -> callback.onResponse(body, id));
                } catch (IOException e) {
                    main.post(() -> callback.onError(call, e, id));
                } finally {
                    response.close();
                }
            }
        });
    }
}
