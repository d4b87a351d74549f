/*
 * Gson model of the user's delivery address list. Each entry is Serializable so it can be passed
 * whole in an Intent to the edit screen.
 */
package com.lorsaro.flyingtrip.javabean;

import java.io.Serializable;
import java.util.List;

/**
 * 收货地址列表，DataBean 作为 Intent 数据传给编辑页
 */
public class UserInfoAddressBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Serializable lets an entry go into an Intent extra. All its fields are Strings, which
     * serialize.
     */
    public static class DataBean implements Serializable {
        private String addressId;
        private String name;
        private String phone;
        private String region;
        private String address;
        /**
         * The default marker is a string flag, so callers compare its text to tell the default
         * address.
         */
        private String addressDefault;

        public String getAddressId() {
            return addressId;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getRegion() {
            return region;
        }

        public String getAddress() {
            return address;
        }

        public String getAddressDefault() {
            return addressDefault;
        }
    }
}
