/*
 * Gson model of the shared-vehicle user state, with a string code, a message, and data holding the
 * trip in progress.
 */
package com.lorsaro.flyingtrip.shared.bean;

/**
 * 共享车用户信息，processTrip 为空表示没有进行中的行程
 */
public class SharedCarInfoBean {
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
         * Null when the response has no trip in progress, so callers check it before reading trip
         * fields.
         */
        private ProcessTripBean processTrip;

        public ProcessTripBean getProcessTrip() {
            return processTrip;
        }

        public static class ProcessTripBean {
            /**
             * Trip times, mileage and real price are strings. Callers parse them before any
             * arithmetic.
             */
            private String tripTimes;
            private String tripMileage;
            private String realPrice;

            public String getTripTimes() {
                return tripTimes;
            }

            public String getTripMileage() {
                return tripMileage;
            }

            public String getRealPrice() {
                return realPrice;
            }
        }
    }
}
