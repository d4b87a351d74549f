/*
 * Gson model of one page of popular rentals, with data.hasNextPage for paging and data.list for
 * the rows. Fields are filled by reflection from keys of the same names.
 */
package com.lorsaro.flyingtrip.javabean;

import java.util.List;

/**
 * 热门租车（分页）
 */
public class HomePopularBean {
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
         * One rental row. Rent and use days are strings, so callers parse them before computing a
         * price per day.
         */
        public static class ListBean {
            private String bicycleId;
            private String bicycleName;
            private String bicyclePictureUrl;
            private String bicycleRent;
            private String bicycleUseDays;

            public String getBicycleId() {
                return bicycleId;
            }

            public String getBicycleName() {
                return bicycleName;
            }

            public String getBicyclePictureUrl() {
                return bicyclePictureUrl;
            }

            public String getBicycleRent() {
                return bicycleRent;
            }

            public String getBicycleUseDays() {
                return bicycleUseDays;
            }
        }
    }
}
