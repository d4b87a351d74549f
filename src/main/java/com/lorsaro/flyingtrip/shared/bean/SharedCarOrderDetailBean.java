/*
 * Holds the reply for one shared-car trip: code, message and a data block with the trip itself,
 * using the same row type as the list, and its track as a list of points. Latitude and longitude
 * are strings, so a caller parses them to doubles before drawing or measuring.
 */
package com.lorsaro.flyingtrip.shared.bean;

import java.util.List;

/**
 * 共享车行程详情和轨迹
 */
public class SharedCarOrderDetailBean {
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
        /** 行程，与行程列表的一行相同 */
        private SharedCarOrderBean.DataBean.RowsBean trip;
        /**
         * Points keep the order the reply lists them in; null when the reply has no track.
         */
        private List<LocusBean> locus;

        public SharedCarOrderBean.DataBean.RowsBean getTrip() {
            return trip;
        }

        public List<LocusBean> getLocus() {
            return locus;
        }

        public static class LocusBean {
            private String latitude;
            private String longitude;

            public String getLatitude() {
                return latitude;
            }

            public String getLongitude() {
                return longitude;
            }
        }
    }
}
