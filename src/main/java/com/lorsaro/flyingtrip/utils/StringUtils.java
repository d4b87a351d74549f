/*
 * Shortens decimal price text for display.
 */
package com.lorsaro.flyingtrip.utils;

public class StringUtils {

    /**
     * 去掉价格小数末尾的 0，如 "100.00" 显示为 "100"，"99.50" 显示为 "99.5"
     */
    public static String stripTrailingZeros(String price) {
        // Without the dot check, "100" would lose its zeros and become "1".
        if (price == null || price.indexOf('.') < 0) {
            return price;
        }
        // "100.00" first becomes "100." and then "100"; "99.50" becomes "99.5".
        return price.replaceAll("0+$", "").replaceAll("\\.$", "");
    }
}
