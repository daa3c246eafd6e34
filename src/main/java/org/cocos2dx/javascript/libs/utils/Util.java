/*
 * Static helpers for data from the game scripts: millisecond time text to seconds, and the top
 * level of a JSONObject copied into a HashMap.
 */
package org.cocos2dx.javascript.libs.utils;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class Util {

    /**
     * The game gives the role's creation time in milliseconds; the platform takes seconds.
     * Anything that is not a number gives "0".
     */
    public static String getCreateTime(String time) {
        try {
            // Integer division truncates, so "1700000000123" gives "1700000000"; null or
            // out-of-range text throws inside the try and gives "0".
            return String.valueOf(Long.parseLong(time.trim()) / 1000);
        } catch (RuntimeException e) {
            return "0";
        }
    }

    public static Map<String, Object> jsonToMap(JSONObject json) {
        Map<String, Object> map = new HashMap<>();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            // Shallow copy: nested objects and arrays stay org.json values, and the HashMap keeps
            // no key order.
            map.put(key, json.opt(key));
        }
        return map;
    }
}
