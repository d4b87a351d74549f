/*
 * Gson model of the battery swap order in progress. Its single data object holds state, battery
 * details, overtime and money.
 */
package com.lorsaro.flyingtrip.charge.javabean;

/**
 * 进行中的换电订单
 */
public class ProgressOrderBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The state is a raw string. This class gives none of its values any meaning.
         */
        private String state;
        private String batteryType;
        private String batteryV;
        private String overtime;
        /**
         * Money is text and must be parsed before any arithmetic.
         */
        private String money;

        public String getState() {
            return state;
        }

        public String getBatteryType() {
            return batteryType;
        }

        public String getBatteryV() {
            return batteryV;
        }

        public String getOvertime() {
            return overtime;
        }

        public String getMoney() {
            return money;
        }
    }
}
