/*
 * Parses a JSON string into a fastjson JSONObject.
 */
package com.brarerio.android.znet.net_test.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public class JSONUtil {
    public static JSONObject jsonStringToObject(String str) {
        return JSON.parseObject(str);
    }
}
