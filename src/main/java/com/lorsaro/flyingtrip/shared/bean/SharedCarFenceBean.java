/*
 * Gson model of fence data with a string status code, a message, and data.fenceList.
 */
package com.lorsaro.flyingtrip.shared.bean;

import java.util.List;

/**
 * 电子围栏
 */
public class SharedCarFenceBean {
    private String code;
    private String message;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Null when the key is absent.
         */
        private List<FenceListBean> fenceList;

        public List<FenceListBean> getFenceList() {
            return fenceList;
        }

        public static class FenceListBean {
            /**
             * The fence points are kept as one unparsed string. This class does no splitting into
             * coordinates.
             */
            private String fencePoints;

            public String getFencePoints() {
                return fencePoints;
            }
        }
    }
}
