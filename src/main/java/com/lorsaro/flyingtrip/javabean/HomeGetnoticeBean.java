/*
 * Gson model of home-page notices. Each entry holds a title and a message as strings, and data is
 * null when the key is absent.
 */
package com.lorsaro.flyingtrip.javabean;

import java.util.List;

/**
 * 首页公告
 */
public class HomeGetnoticeBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String noticeTitle;
        private String noticeMsg;

        public String getNoticeTitle() {
            return noticeTitle;
        }

        public String getNoticeMsg() {
            return noticeMsg;
        }
    }
}
