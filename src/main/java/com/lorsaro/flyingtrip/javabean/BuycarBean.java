/*
 * Gson model of one page of vehicles, filled by reflection from JSON keys that match the field
 * names. It has the same paging shape as the other page models: data.hasNextPage says whether more
 * pages exist, and data.list holds this page's rows.
 */
package com.lorsaro.flyingtrip.javabean;

import java.util.List;

/**
 * 车辆列表（分页）
 */
public class BuycarBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Defaults to false when absent, which a caller using it for load-more reads as the last
         * page.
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
         * One vehicle row. Price, rent, days and battery are all strings, so callers parse them
         * before comparing or computing.
         */
        public static class ListBean {
            private String bicycleId;
            private String bicycleName;
            private String bicyclePictureUrl;
            private String bicycleDescribe;
            private String bicycleBattery;
            private String bicyclePrice;
            private String bicycleRent;
            private String bicycleUseDays;
            /**
             * The used type is kept as a raw string. This class does not interpret its values.
             */
            private String usedType;

            public String getBicycleId() {
                return bicycleId;
            }

            public String getBicycleName() {
                return bicycleName;
            }

            public String getBicyclePictureUrl() {
                return bicyclePictureUrl;
            }

            public String getBicycleDescribe() {
                return bicycleDescribe;
            }

            public String getBicycleBattery() {
                return bicycleBattery;
            }

            public String getBicyclePrice() {
                return bicyclePrice;
            }

            public String getBicycleRent() {
                return bicycleRent;
            }

            public String getBicycleUseDays() {
                return bicycleUseDays;
            }

            public String getUsedType() {
                return usedType;
            }
        }
    }
}
