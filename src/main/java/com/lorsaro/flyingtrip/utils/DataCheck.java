/*
 * Adds an MD5 "sign" member to a JSON object string before it is sent, using MD5.getMessageDigest
 * for the digest.
 */
package com.lorsaro.flyingtrip.utils;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class DataCheck {

    /**
     * 参数签名，返回值作为表单字段 inputParameter 发送：原 JSON 加一个 "sign" 成员，
     * sign = MD5(按键名排序的全部成员 key=value 以 & 连接，value 为其 JSON 文本、字符串不带引号，UTF-8)，
     * 大写十六进制；没有密钥。
     */
    public static String signCheck(String json) {
        try {
            JSONObject object = new JSONObject(json);
            List<String> keys = new ArrayList<>();
            for (Iterator<String> it = object.keys(); it.hasNext(); ) {
                keys.add(it.next());
            }
            // Sorting makes the signed text independent of the order JSONObject iterates, for
            // example {"b":2,"a":"x"} signs "a=x&b=2".
            Collections.sort(keys);
            StringBuilder sb = new StringBuilder();
            for (String key : keys) {
                if (sb.length() > 0) {
                    sb.append('&');
                }
                Object value = object.get(key);
                // JSONObject.NULL appends as "null"; nested objects and arrays append as their
                // JSON text.
                sb.append(key).append('=').append(value instanceof Number ? JSONObject.numberToString((Number) value) : value);
            }
            // If the input already has a "sign" member, it is part of the signed text and is then
            // replaced by the new value.
            object.put("sign", MD5.getMessageDigest(sb.toString().getBytes(StandardCharsets.UTF_8)).toUpperCase());
            return object.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            // Text that does not parse as a JSON object is returned unchanged, with no sign added.
            return json;
        }
    }
}
