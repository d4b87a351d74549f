package com.lorsaro.flyingtrip;

import android.app.Application;

import com.lorsaro.flyingtrip.utils.BcUtils;

/**
 * 应用入口：启动时初始化持久化存储，Tools 等无 Context 的工具类经 BcUtils.context 取得上下文
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        BcUtils.bcLoad(this);
    }
}
