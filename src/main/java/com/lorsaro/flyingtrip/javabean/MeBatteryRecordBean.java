/*
 * Gson model of one page of battery borrow-and-return records, with data.hasNextPage for paging
 * and data.list for the rows.
 */
package com.lorsaro.flyingtrip.javabean;

import java.util.List;

/**
 * 电池借还记录（分页）
 */
public class MeBatteryRecordBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private boolean hasNextPage;
        private List<ListBean> list;

        public boolean isHasNextPage() {
            return hasNextPage;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            /**
             * The code here is a field of each row, not a response status code.
             */
            private String code;
            /**
             * Each record carries a borrow cabinet and time plus a return cabinet and time, all as
             * strings.
             */
            private String borrowCabinet;
            private String borrowTime;
            private String returnCabinet;
            private String returnTime;

            public String getCode() {
                return code;
            }

            public String getBorrowCabinet() {
                return borrowCabinet;
            }

            public String getBorrowTime() {
                return borrowTime;
            }

            public String getReturnCabinet() {
                return returnCabinet;
            }

            public String getReturnTime() {
                return returnTime;
            }
        }
    }
}
