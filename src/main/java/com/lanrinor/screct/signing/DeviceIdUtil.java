/*
 * Supplies request-signing helpers: a device identifier, a second-resolution timestamp, and sign.
 * signature derives an HMAC key from the timestamp, nonce and secret, and sign builds the sorted
 * parameter string that the key is applied to, using MapUtil and HmacUtil.
 */
package com.lanrinor.screct.signing;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.lanrinor.screct.application.BaseApplication;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class DeviceIdUtil {

    public static String getDeviceId() {
        // The serial is used unless it is empty or the placeholder unknown, in which case the
        // Settings.Secure Android ID is returned, and that can be null.
        String deviceId = Build.SERIAL;
        if (!TextUtils.isEmpty(deviceId) && !deviceId.equals("unknown")) {
            return deviceId;
        } else {
            deviceId = getAndroidId(BaseApplication.getInstance());
            return deviceId;
        }
    }

    private static String getAndroidId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), "android_id");
        return androidId;
    }

    // Joins the non-empty parameters sorted by key as key=value pairs and signs them with HMAC-MD5.
    public static String sign(String timestamp, String nonce, String appSecret, Map<String, Object> map) {
        Map<String, String> params = MapUtil.toStringMap(map);
        params.put("timestamp", timestamp);
        params.put("nonce", nonce);
        // TreeMap sorts keys in String order, so the output does not depend on the caller's map
        // order, and a null key from MapUtil makes this constructor throw NullPointerException.
        Map<String, String> sortedParams = new TreeMap<>(params);
        StringBuilder basestring = new StringBuilder();
        Set<String> keys = sortedParams.keySet();
        Iterator<String> iterator = keys.iterator();

        while(iterator.hasNext()) {
            String key = iterator.next();
            String value = sortedParams.get(key);
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                if (basestring.length() > 0) {
                    basestring.append("&");
                }

                basestring.append(key).append("=").append(value);
            }
        }

        // Example: params {b=2, a=1, c=""} with timestamp T and nonce N give
        // a=1&b=2&nonce=N&timestamp=T&key=K, where c is dropped as empty. K is the uppercase MD5
        // hex of T#N#secret and also serves as the HMAC key.
        String key = signature(timestamp, nonce, params, appSecret);
        if (basestring.length() > 0) {
            basestring.append("&");
        }

        basestring.append("key=").append(key);
        return HmacUtil.hmacMd5Hex(basestring.toString(), key);
    }

    public static String signature(String timestamp, String nonce, Map<String, String> params, String appSecret) {
        StringBuilder sb = new StringBuilder();
        sb.append(timestamp).append("#").append(nonce);
        if (!TextUtils.isEmpty(appSecret)) {
            sb.append("#").append(appSecret);
        } else {
            sb.append(appSecret);
        }

        return PasswordEncoder.md5Hex(sb.toString()).toUpperCase();
    }

    public static String getCurrentTime() {
        // A fresh formatter is created on each call because SimpleDateFormat is not thread-safe,
        // and it gives 14 digits in the default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        String time = sdf.format(new Date(System.currentTimeMillis()));
        return time;
    }
}
