/*
 * String checks and a random alphanumeric string builder.
 */
package com.valnono.haide.lib_common.util;

import android.text.TextUtils;

import java.security.SecureRandom;
import java.util.regex.Pattern;

public class StringUtil {

    private static final String RANDOM_CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();
    //大陆手机号：1开头，第二位3-9，共11位
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * 为空时返回默认值
     */
    public static String checkEmpty(String value, String defaultValue) {
        // TextUtils.isEmpty is true only for null and "", so a string of spaces is returned as it
        // is.
        return TextUtils.isEmpty(value) ? defaultValue : value;
    }

    /**
     * 随机字符串（字母和数字）
     */
    public static String getRandomString(int length) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            // Each character is picked uniformly from the 62 letters and digits. A length of 0
            // gives an empty string, and a negative length throws from the StringBuilder
            // constructor.
            sb.append(RANDOM_CHARS.charAt(RANDOM.nextInt(RANDOM_CHARS.length())));
        }
        return sb.toString();
    }

    /**
     * 是否为大陆手机号（11位，1开头）
     */
    public static boolean isPhone(String phone) {
        // Example: "13812345678" matches, while "12812345678" fails on the second digit, and a
        // 12-digit string fails because the pattern is anchored at both ends.
        return phone != null && PHONE.matcher(phone).matches();
    }
}
