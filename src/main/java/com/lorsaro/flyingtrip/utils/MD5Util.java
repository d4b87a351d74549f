/*
 * Encodes a string to bytes in the given charset and returns the lowercase hex MD5 from MD5.
 */
package com.lorsaro.flyingtrip.utils;

import java.io.UnsupportedEncodingException;

public class MD5Util {

    /**
     * 按指定字符编码取 MD5，字符编码为空时用默认编码
     */
    public static String MD5Encode(String origin, String charsetName) {
        try {
            byte[] bytes = charsetName == null || charsetName.isEmpty()
                    ? origin.getBytes() : origin.getBytes(charsetName);
            return MD5.getMessageDigest(bytes);
        } catch (UnsupportedEncodingException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
