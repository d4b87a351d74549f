/*
 * Gson model of the message list. Each entry has a title, a message body and a time, all strings.
 * The time is not parsed here, so any ordering or formatting is left to callers.
 */
package com.lorsaro.flyingtrip.javabean;

import java.util.List;

/**
 * 消息列表
 */
public class HomeNewsBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String noticeTitle;
        private String noticeMsg;
        private String noticeTime;

        public String getNoticeTitle() {
            return noticeTitle;
        }

        public String getNoticeMsg() {
            return noticeMsg;
        }

        public String getNoticeTime() {
            return noticeTime;
        }
    }
}
