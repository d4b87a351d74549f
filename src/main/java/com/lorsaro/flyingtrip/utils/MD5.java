/*
 * Returns the MD5 digest of a byte array as a 32-character lowercase hex string.
 */
package com.lorsaro.flyingtrip.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5 {

    /**
     * MD5 摘要，返回小写十六进制字符串
     */
    public static String getMessageDigest(byte[] buffer) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(buffer)) {
                // b & 0xff turns the signed byte into 0–255, so -1 prints as "ff", and %02x pads,
                // so 5 prints as "05".
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Java platforms must provide MD5, so this is not expected; it is rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }
}
