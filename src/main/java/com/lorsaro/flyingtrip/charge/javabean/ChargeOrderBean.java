/*
 * Gson model of one page of charge orders, filled by reflection from JSON keys that match the
 * field names. Under data, hasNextPage drives paging and list holds the rows.
 */
package com.lorsaro.flyingtrip.charge.javabean;

import java.util.List;

/**
 * 充电订单（分页）
 */
public class ChargeOrderBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Defaults to false when the key is absent, which ends paging.
         */
        private boolean hasNextPage;
        /**
         * Null when the key is absent.
         */
        private List<ListBean> list;

        public boolean isHasNextPage() {
            return hasNextPage;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One charge order. Every value, including voltage and time, is kept as a raw string.
         */
        public static class ListBean {
            private String orderId;
            private String batteryType;
            private String batteryVoltage;
            private String batteryTime;

            public String getOrderId() {
                return orderId;
            }

            public String getBatteryType() {
                return batteryType;
            }

            public String getBatteryVoltage() {
                return batteryVoltage;
            }

            public String getBatteryTime() {
                return batteryTime;
            }
        }
    }
}
