package com.lorsaro.flyingtrip.shared.bean;

import java.util.List;

/**
 * 共享车行程详情和轨迹
 */
public class SharedCarOrderDetailBean {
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
        private TripBean trip;
        private List<LocusBean> locus;

        public TripBean getTrip() {
            return trip;
        }

        public List<LocusBean> getLocus() {
            return locus;
        }

        public static class TripBean {
            private String id;
            private String beginTime;
            private String endTime;
            private String tripTimes;
            private String tripDistance;
            private String startPrice;
            private String fencePrice;
            private String timePrice;
            private String distancePrice;
            private String totalPrice;
            private String payTranTime;
            private String tripType;
            private String startAddress;
            private String endAddress;
            private String payState;

            public String getId() {
                return id;
            }

            public String getBeginTime() {
                return beginTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public String getTripTimes() {
                return tripTimes;
            }

            public String getTripDistance() {
                return tripDistance;
            }

            public String getStartPrice() {
                return startPrice;
            }

            public String getFencePrice() {
                return fencePrice;
            }

            public String getTimePrice() {
                return timePrice;
            }

            public String getDistancePrice() {
                return distancePrice;
            }

            public String getTotalPrice() {
                return totalPrice;
            }

            public String getPayTranTime() {
                return payTranTime;
            }

            public String getTripType() {
                return tripType;
            }

            public String getStartAddress() {
                return startAddress;
            }

            public String getEndAddress() {
                return endAddress;
            }

            public String getPayState() {
                return payState;
            }
        }

        public static class LocusBean {
            private String latitude;
            private String longitude;

            public String getLatitude() {
                return latitude;
            }

            public String getLongitude() {
                return longitude;
            }
        }
    }
}
