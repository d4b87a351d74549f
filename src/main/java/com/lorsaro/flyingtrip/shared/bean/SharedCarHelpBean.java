/*
 * Gson model of shared-vehicle help topics. Each entry pairs a title with its content.
 */
package com.lorsaro.flyingtrip.shared.bean;

import java.util.List;

/**
 * 共享车帮助列表（code 为数字）
 */
public class SharedCarHelpBean {
    /**
     * Unlike the other shared models, the code here is an int, so callers compare it with ==
     * rather than equals.
     */
    private int code;
    private String message;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String content;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
