/*
 * Gson model of one page of discounted vehicles, with data.hasNextPage for paging and data.list
 * for the rows. Fields are filled by reflection from keys of the same names.
 */
package com.lorsaro.flyingtrip.javabean;

import java.util.List;

/**
 * 特惠车辆（分页）
 */
public class HomeIndulgenceBean {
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
         * One discounted vehicle: id, name, picture URL and price, with the price held as text.
         */
        public static class ListBean {
            private String bicycleId;
            private String bicycleName;
            private String bicyclePictureUrl;
            private String bicyclePrice;

            public String getBicycleId() {
                return bicycleId;
            }

            public String getBicycleName() {
                return bicycleName;
            }

            public String getBicyclePictureUrl() {
                return bicyclePictureUrl;
            }

            public String getBicyclePrice() {
                return bicyclePrice;
            }
        }
    }
}
