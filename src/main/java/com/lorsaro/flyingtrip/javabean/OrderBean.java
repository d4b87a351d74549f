/*
 * Gson model of one page of rental orders, with data.hasNextPage for paging and data.list for the
 * rows. Each row implements Serializable so it can travel in an Intent extra to the order detail
 * screen.
 */
package com.lorsaro.flyingtrip.javabean;

import java.io.Serializable;
import java.util.List;

/**
 * 租车订单（分页），ListBean 作为 Intent 数据传给订单详情
 */
public class OrderBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Defaults to false when the key is absent.
         */
        private boolean hasNextPage;
        private List<ListBean> list;

        public boolean isHasNextPage() {
            return hasNextPage;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Serializable lets a row be put into an Intent as a whole. Every field is a String, which
         * itself serializes, so the row can be written out.
         */
        public static class ListBean implements Serializable {
            private String orderId;
            private String orderType;
            private String paymentWay;
            /**
             * Money, pay time and buy days are all text. Callers format or parse them as needed.
             */
            private String orderMoney;
            private String orderPayTime;
            private String orderBuyDays;
            private String bicycleName;
            private String bicyclePictureUrl;
            private String bicycleDepreciation;
            private String bicycleExtractAddress;
            private String sellPhone;

            public String getOrderId() {
                return orderId;
            }

            public String getOrderType() {
                return orderType;
            }

            public String getPaymentWay() {
                return paymentWay;
            }

            public String getOrderMoney() {
                return orderMoney;
            }

            public String getOrderPayTime() {
                return orderPayTime;
            }

            public String getOrderBuyDays() {
                return orderBuyDays;
            }

            public String getBicycleName() {
                return bicycleName;
            }

            public String getBicyclePictureUrl() {
                return bicyclePictureUrl;
            }

            public String getBicycleDepreciation() {
                return bicycleDepreciation;
            }

            public String getBicycleExtractAddress() {
                return bicycleExtractAddress;
            }

            public String getSellPhone() {
                return sellPhone;
            }
        }
    }
}
