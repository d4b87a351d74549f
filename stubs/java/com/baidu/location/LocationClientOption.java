// Stand-in for the Baidu location SDK's LocationClientOption (the stand-in client locates once per request).
package com.baidu.location;

/**
 * Every setter here keeps nothing, whereas Baidu's option stores these settings for the client.
 */
public class LocationClientOption {
    public enum LocationMode { Hight_Accuracy }

    public void setIsNeedAddress(boolean need) {
    }

    public void setOpenGps(boolean open) {
    }

    public void setCoorType(String type) {
    }

    public void setScanSpan(int ms) {
    }

    public void setLocationNotify(boolean notify) {
    }

    public void setIsNeedLocationDescribe(boolean need) {
    }

    public void setLocationMode(LocationMode mode) {
    }

    public void setIgnoreKillProcess(boolean ignore) {
    }

    public void SetIgnoreCacheException(boolean ignore) {
    }

    public void setEnableSimulateGps(boolean enable) {
    }

    public void setAddrType(String type) {
    }

    public void setProdName(String name) {
    }
}
