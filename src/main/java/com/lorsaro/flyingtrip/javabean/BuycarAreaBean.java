/*
 * Gson model of a list of areas. Each entry pairs an areaCode with an areaName, both strings, and
 * data is null when the key is absent.
 */
package com.lorsaro.flyingtrip.javabean;

import java.util.List;

/**
 * 区域列表
 */
public class BuycarAreaBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String areaCode;
        private String areaName;

        public String getAreaCode() {
            return areaCode;
        }

        public String getAreaName() {
            return areaName;
        }
    }
}
