/*
 * Keeps one Volley queue for the application context. getInstance is synchronized, so concurrent
 * first calls create a single queue. Contexts are compared by identity, and a different one stops
 * the old queue before creating a new one.
 */
package com.lorsaro.flyingtrip.widge;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * 全局唯一的 Volley 请求队列，由 Application 上下文创建
 */
public class SingleVolleyRequestQueue {

    private static SingleVolleyRequestQueue mInstance;
    private final Context mContext;
    private final RequestQueue mRequestQueue;

    private SingleVolleyRequestQueue(Context context) {
        mContext = context;
        // Volley.newRequestQueue also starts the queue's dispatcher threads.
        mRequestQueue = Volley.newRequestQueue(context);
    }

    public static synchronized SingleVolleyRequestQueue getInstance(Context context) {
        // Using the application context avoids keeping an Activity alive through the static
        // instance.
        Context app = context.getApplicationContext();
        // 应用上下文变了（新的 Application）时重建队列
        if (mInstance == null || mInstance.mContext != app) {
            if (mInstance != null) {
                // Requests still waiting in the old queue are no longer dispatched.
                mInstance.mRequestQueue.stop();
            }
            mInstance = new SingleVolleyRequestQueue(app);
        }
        return mInstance;
    }

    public <T> void addToRequestQueue(Request<T> request) {
        mRequestQueue.add(request);
    }
}
