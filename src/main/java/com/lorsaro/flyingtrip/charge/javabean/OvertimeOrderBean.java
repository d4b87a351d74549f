/*
 * Gson model of an overdue battery pickup that still awaits payment. It carries a top-level msg
 * plus a data object whose fields are filled by reflection from keys of the same names.
 */
package com.lorsaro.flyingtrip.charge.javabean;

/**
 * 取电池超时待付订单
 */
public class OvertimeOrderBean {
    private String msg;
    private DataBean data;

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String userId;
        /**
         * Amount kept as text. Callers must parse it before doing any arithmetic.
         */
        private String money;
        private String overtime;
        private String batteryType;
        private String batteryV;
        private String cabinetDoor;
        /**
         * Cabinet and cabinetDoor are separate strings, so one locker is named by both together.
         */
        private String cabinet;

        public String getUserId() {
            return userId;
        }

        public String getMoney() {
            return money;
        }

        public String getOvertime() {
            return overtime;
        }

        public String getBatteryType() {
            return batteryType;
        }

        public String getBatteryV() {
            return batteryV;
        }

        public String getCabinetDoor() {
            return cabinetDoor;
        }

        public String getCabinet() {
            return cabinet;
        }
    }
}
