/*
 * Holds a battery-information reply: an int code, a message, and a Data payload that carries a
 * list of ListMeal price plans and a single ListCabinet summary. Every class here only stores
 * values through plain setters and getters, with no checks or conversions. BatteryTimeAdapter
 * reads getListMeal entries and shows getCostUseHour for each row. Data, ListMeal and ListCabinet
 * are non-static inner classes, so building one with new needs an enclosing instance, for example
 * outer.new Data().
 */
package com.lorsaro.flyingtrip.charge.javabean;

import java.util.List;

/**
 * 电池信息
 */
public class BatteryInformationBean {

    /**
     * Null until setData is called, so callers reach the plans or cabinet only through a non-null
     * getData().
     */
    private Data data;
    private String msg;
    /**
     * An int, so it reads 0 when never set.
     */
    private int code;

    public void setData(Data data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public Data getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getCode() {
        return code;
    }

    /**
     * Non-static: each Data object is tied to an outer BatteryInformationBean instance.
     */
    public class Data {

        /**
         * One ListMeal per row of BatteryTimeAdapter in list order, so the index given to that
         * adapter's setPosition indexes this list.
         */
        private List<ListMeal> listMeal;
        /**
         * A single ListCabinet object, not a list, despite the field name.
         */
        private ListCabinet listCabinet;

        public void setListMeal(List<ListMeal> listMeal) {
            this.listMeal = listMeal;
        }

        public void setListCabinet(ListCabinet listCabinet) {
            this.listCabinet = listCabinet;
        }

        public List<ListMeal> getListMeal() {
            return listMeal;
        }

        public ListCabinet getListCabinet() {
            return listCabinet;
        }

        /**
         * One price plan; non-static, so each instance needs an enclosing Data instance.
         */
        public class ListMeal {

            private String costDesc;
            private String costType;
            private String costTypeCategory;
            private String costId;
            /**
             * The only numeric field in ListMeal; every other value, hours and day counts
             * included, is kept as a string.
             */
            private int costMoney;
            private String cityId;
            private String costRefundFlg;
            private String costGiveDays;
            /**
             * Kept as text; BatteryTimeAdapter appends 小时 to it without converting it to a number.
             */
            private String costUseHour;

            public void setCostDesc(String costDesc) {
                this.costDesc = costDesc;
            }

            public void setCostType(String costType) {
                this.costType = costType;
            }

            public void setCostTypeCategory(String costTypeCategory) {
                this.costTypeCategory = costTypeCategory;
            }

            public void setCostId(String costId) {
                this.costId = costId;
            }

            public void setCostMoney(int costMoney) {
                this.costMoney = costMoney;
            }

            public void setCityId(String cityId) {
                this.cityId = cityId;
            }

            public void setCostRefundFlg(String costRefundFlg) {
                this.costRefundFlg = costRefundFlg;
            }

            public void setCostGiveDays(String costGiveDays) {
                this.costGiveDays = costGiveDays;
            }

            public void setCostUseHour(String costUseHour) {
                this.costUseHour = costUseHour;
            }

            public String getCostDesc() {
                return costDesc;
            }

            public String getCostType() {
                return costType;
            }

            public String getCostTypeCategory() {
                return costTypeCategory;
            }

            public String getCostId() {
                return costId;
            }

            public int getCostMoney() {
                return costMoney;
            }

            public String getCityId() {
                return cityId;
            }

            public String getCostRefundFlg() {
                return costRefundFlg;
            }

            public String getCostGiveDays() {
                return costGiveDays;
            }

            public String getCostUseHour() {
                return costUseHour;
            }
        }

        /**
         * Non-static like ListMeal; the two door counts are strings, so any arithmetic on them
         * needs parsing first.
         */
        public class ListCabinet {

            private String cabinetBatteryType;
            private String cabinetDoorUnuseCount;
            /**
             * Kept as a raw code string; nothing here converts it to a voltage label.
             */
            private String cabinetBatteryVoltage;
            private String cabinetDoorUseCount;
            private String cabinet;

            public void setCabinetBatteryType(String cabinetBatteryType) {
                this.cabinetBatteryType = cabinetBatteryType;
            }

            public void setCabinetDoorUnuseCount(String cabinetDoorUnuseCount) {
                this.cabinetDoorUnuseCount = cabinetDoorUnuseCount;
            }

            public void setCabinetBatteryVoltage(String cabinetBatteryVoltage) {
                this.cabinetBatteryVoltage = cabinetBatteryVoltage;
            }

            public void setCabinetDoorUseCount(String cabinetDoorUseCount) {
                this.cabinetDoorUseCount = cabinetDoorUseCount;
            }

            public void setCabinet(String cabinet) {
                this.cabinet = cabinet;
            }

            public String getCabinetBatteryType() {
                return cabinetBatteryType;
            }

            public String getCabinetDoorUnuseCount() {
                return cabinetDoorUnuseCount;
            }

            public String getCabinetBatteryVoltage() {
                return cabinetBatteryVoltage;
            }

            public String getCabinetDoorUseCount() {
                return cabinetDoorUseCount;
            }

            public String getCabinet() {
                return cabinet;
            }
        }
    }
}
