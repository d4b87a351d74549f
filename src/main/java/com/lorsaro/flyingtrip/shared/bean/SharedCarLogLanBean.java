/*
 * Gson model of the nearby vehicles and fences around a location, with a string code and message.
 * Under data, currentFenceId names a fence, bike lists vehicle positions, and fence lists fence
 * outlines with their types.
 */
package com.lorsaro.flyingtrip.shared.bean;

import java.util.List;

/**
 * 附近车辆和电子围栏
 */
public class SharedCarLogLanBean {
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
         * An id kept as a string. This class does not check it against the ids in the fence list.
         */
        private String currentFenceId;
        private List<BikeBean> bike;
        private List<FenceBean> fence;

        public String getCurrentFenceId() {
            return currentFenceId;
        }

        public List<BikeBean> getBike() {
            return bike;
        }

        public List<FenceBean> getFence() {
            return fence;
        }

        public static class BikeBean {
            /**
             * Longitude and latitude are strings, so callers parse them to numbers before placing
             * map points.
             */
            private String longitude;
            private String latitude;

            public String getLongitude() {
                return longitude;
            }

            public String getLatitude() {
                return latitude;
            }
        }

        public static class FenceBean {
            private String fencePoints;
            /**
             * The fence type is kept as raw text. Its meanings are not defined here.
             */
            private String fenceType;

            public String getFencePoints() {
                return fencePoints;
            }

            public String getFenceType() {
                return fenceType;
            }
        }
    }
}
