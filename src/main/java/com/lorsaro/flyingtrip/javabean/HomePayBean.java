/*
 * Gson model of the payment plans on offer. Each plan holds its id, amount, type and category,
 * refund flag, use and bonus days, description and city id, all read from keys of the same names.
 */
package com.lorsaro.flyingtrip.javabean;

import java.util.List;

/**
 * 缴费套餐列表
 */
public class HomePayBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String costId;
        private String costMoney;
        private String costType;
        /**
         * The refund flag is a string rather than a boolean, so callers compare its text.
         */
        private String costRefundFlg;
        private String costTypeCategory;
        /**
         * Use days and bonus days are separate strings. Any total needs both parsed and added.
         */
        private String costUseDays;
        private String costGiveDays;
        private String costDesc;
        private String cityId;

        public String getCostId() {
            return costId;
        }

        public String getCostMoney() {
            return costMoney;
        }

        public String getCostType() {
            return costType;
        }

        public String getCostRefundFlg() {
            return costRefundFlg;
        }

        public String getCostTypeCategory() {
            return costTypeCategory;
        }

        public String getCostUseDays() {
            return costUseDays;
        }

        public String getCostGiveDays() {
            return costGiveDays;
        }

        public String getCostDesc() {
            return costDesc;
        }

        public String getCityId() {
            return cityId;
        }
    }
}
