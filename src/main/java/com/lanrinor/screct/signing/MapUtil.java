/*
 * Flattens an arbitrary map into String keys and values so that the result can be sorted and
 * signed.
 */
package com.lanrinor.screct.signing;

import com.google.gson.Gson;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class MapUtil {
    public static Map<String, String> toStringMap(Map<?, ?> map) {
        // LinkedHashMap keeps the source map's iteration order and accepts the null key and null
        // values produced below.
        Map<String, String> stringMap = new LinkedHashMap<>();
        Iterator iterator = map.entrySet().iterator();
        while(true) {
            while(true) {
                while(iterator.hasNext()) {
                    Map.Entry<?, ?> entry = (Map.Entry)iterator.next();
                    String key = entry.getKey() == null ? null : entry.getKey().toString();
                    String value = null;
                    Object v = entry.getValue();
                    if (v != null) {
                        Class<?> cls = v.getClass();
                        // Numbers and CharSequences use toString, while anything else becomes Gson
                        // JSON: Boolean true gives true, and a List of 1 and 2 gives [1,2].
                        if (!cls.isPrimitive() && !Number.class.isAssignableFrom(cls) && !CharSequence.class.isAssignableFrom(cls)) {
                            value = new Gson().toJson(v);
                        } else {
                            value = v.toString();
                        }
                    }

                    stringMap.put(key, value);
                }

                return stringMap;
            }
        }
    }
}
